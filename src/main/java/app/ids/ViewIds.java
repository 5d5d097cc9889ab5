/*
 * Holds view ids as static final int fields grouped by a letter code, each group a base field plus
 * 0 and 1 variants, except X, Y and Z, which stop at 0. The literal fields are compile-time
 * constants copied into reading classes when those are compiled, while the last field reads the
 * generated R class. Read by value, the literals interleave in this order: L bases, letter bases,
 * L 0-variants, letter 0-variants, L 1-variants, then letter 1-variants.
 */
package app.ids;

// View resource ids.
public final class ViewIds {

	/**
	 * Values rise with the suffix in every group, as in 2131361847, 2131362212 and 2131362586 for
	 * viewA, viewA0 and viewA1.
	 */
	public final static int viewA = 2131361847;
	public final static int viewA0 = 2131362212;
	/**
	 * viewA1 at 2131362586 sits one above viewLz1 at 2131362585, so the letter 1-variants continue
	 * straight on from the L 1-variants.
	 */
	public final static int viewA1 = 2131362586;

	public final static int viewB = 2131361848;
	public final static int viewB0 = 2131362214;
	public final static int viewB1 = 2131362587;

	public final static int viewC = 2131361849;
	public final static int viewC0 = 2131362215;
	public final static int viewC1 = 2131362588;

	/**
	 * viewD at 2131361851 skips 2131361850, which no field here names.
	 */
	public final static int viewD = 2131361851;
	public final static int viewD0 = 2131362216;
	public final static int viewD1 = 2131362589;

	public final static int viewE = 2131361853;
	public final static int viewE0 = 2131362217;
	public final static int viewE1 = 2131362590;

	public final static int viewF = 2131361854;
	public final static int viewF0 = 2131362218;
	public final static int viewF1 = 2131362591;

	public final static int viewG = 2131361855;
	public final static int viewG0 = 2131362219;
	public final static int viewG1 = 2131362592;

	public final static int viewH = 2131361857;
	public final static int viewH0 = 2131362221;
	public final static int viewH1 = 2131362593;

	public final static int viewI = 2131361858;
	public final static int viewI0 = 2131362222;
	public final static int viewI1 = 2131362594;

	/**
	 * viewJ's base 2131361908 is 50 above viewI's 2131361858.
	 */
	public final static int viewJ = 2131361908;
	public final static int viewJ0 = 2131362223;
	public final static int viewJ1 = 2131362600;

	public final static int viewK = 2131361939;
	public final static int viewK0 = 2131362224;
	public final static int viewK1 = 2131362616;

	public final static int viewL = 2131361940;
	public final static int viewL0 = 2131362225;
	public final static int viewL1 = 2131362617;

	public final static int viewM = 2131361955;
	public final static int viewM0 = 2131362226;
	public final static int viewM1 = 2131362618;

	public final static int viewN = 2131361963;
	public final static int viewN0 = 2131362243;
	public final static int viewN1 = 2131362619;

	public final static int viewO = 2131361967;
	public final static int viewO0 = 2131362246;
	public final static int viewO1 = 2131362620;

	public final static int viewP = 2131361985;
	public final static int viewP0 = 2131362247;
	public final static int viewP1 = 2131362624;

	/**
	 * viewQ to viewY take nine consecutive bases, 2131361987 to 2131361995.
	 */
	public final static int viewQ = 2131361987;
	public final static int viewQ0 = 2131362248;
	public final static int viewQ1 = 2131362625;

	public final static int viewR = 2131361988;
	public final static int viewR0 = 2131362249;
	public final static int viewR1 = 2131362646;

	public final static int viewS = 2131361989;
	public final static int viewS0 = 2131362250;
	public final static int viewS1 = 2131362653;

	public final static int viewT = 2131361990;
	public final static int viewT0 = 2131362251;
	public final static int viewT1 = 2131362672;

	public final static int viewU = 2131361991;
	public final static int viewU0 = 2131362252;
	public final static int viewU1 = 2131362701;

	public final static int viewV = 2131361992;
	public final static int viewV0 = 2131362253;
	public final static int viewV1 = 2131362812;

	public final static int viewW = 2131361993;
	public final static int viewW0 = 2131362256;
	/**
	 * viewW1 at 2131362813 is the largest value in this class; viewLa at 2131361808 is the
	 * smallest.
	 */
	public final static int viewW1 = 2131362813;

	/**
	 * viewX, viewY and viewZ have no 1-variant field.
	 */
	public final static int viewX = 2131361994;
	public final static int viewX0 = 2131362257;

	public final static int viewY = 2131361995;
	public final static int viewY0 = 2131362258;

	/**
	 * viewZ at 2131362022 lies well above viewY at 2131361995 yet below viewLa0 at 2131362024, so
	 * it still falls in the letter-base range.
	 */
	public final static int viewZ = 2131362022;
	/**
	 * viewZ0 at 2131362259 is followed directly by viewLa1 at 2131362260.
	 */
	public final static int viewZ0 = 2131362259;

	/**
	 * The L groups come after Z in the source but start lower: viewLa at 2131361808 is below viewA
	 * at 2131361847.
	 */
	public final static int viewLa = 2131361808;
	public final static int viewLa0 = 2131362024;
	public final static int viewLa1 = 2131362260;

	public final static int viewLb = 2131361809;
	public final static int viewLb0 = 2131362025;
	public final static int viewLb1 = 2131362264;

	public final static int viewLc = 2131361811;
	public final static int viewLc0 = 2131362027;
	public final static int viewLc1 = 2131362265;

	public final static int viewLd = 2131361812;
	public final static int viewLd0 = 2131362028;
	public final static int viewLd1 = 2131362336;

	public final static int viewLe = 2131361814;
	public final static int viewLe0 = 2131362029;
	public final static int viewLe1 = 2131362339;

	public final static int viewLf = 2131361815;
	public final static int viewLf0 = 2131362030;
	public final static int viewLf1 = 2131362340;

	public final static int viewLg = 2131361817;
	public final static int viewLg0 = 2131362031;
	public final static int viewLg1 = 2131362367;

	public final static int viewLh = 2131361820;
	public final static int viewLh0 = 2131362033;
	public final static int viewLh1 = 2131362368;

	public final static int viewLi = 2131361821;
	public final static int viewLi0 = 2131362034;
	public final static int viewLi1 = 2131362369;

	public final static int viewLj = 2131361822;
	public final static int viewLj0 = 2131362036;
	public final static int viewLj1 = 2131362371;

	public final static int viewLk = 2131361823;
	/**
	 * viewLk0 at 2131362103 jumps 67 above viewLj0 at 2131362036.
	 */
	public final static int viewLk0 = 2131362103;
	public final static int viewLk1 = 2131362399;

	public final static int viewLl = 2131361826;
	public final static int viewLl0 = 2131362104;
	public final static int viewLl1 = 2131362453;

	public final static int viewLm = 2131361827;
	public final static int viewLm0 = 2131362105;
	public final static int viewLm1 = 2131362454;

	public final static int viewLn = 2131361829;
	public final static int viewLn0 = 2131362112;
	public final static int viewLn1 = 2131362455;

	public final static int viewLo = 2131361830;
	public final static int viewLo0 = 2131362131;
	public final static int viewLo1 = 2131362459;

	public final static int viewLp = 2131361832;
	public final static int viewLp0 = 2131362147;
	public final static int viewLp1 = 2131362499;

	public final static int viewLq = 2131361833;
	public final static int viewLq0 = 2131362188;
	public final static int viewLq1 = 2131362559;

	public final static int viewLr = 2131361834;
	public final static int viewLr0 = 2131362189;
	public final static int viewLr1 = 2131362574;

	public final static int viewLs = 2131361835;
	public final static int viewLs0 = 2131362204;
	public final static int viewLs1 = 2131362575;

	public final static int viewLt = 2131361837;
	public final static int viewLt0 = 2131362205;
	public final static int viewLt1 = 2131362576;

	public final static int viewLu = 2131361838;
	public final static int viewLu0 = 2131362206;
	public final static int viewLu1 = 2131362580;

	public final static int viewLv = 2131361840;
	public final static int viewLv0 = 2131362207;
	public final static int viewLv1 = 2131362581;

	public final static int viewLw = 2131361841;
	public final static int viewLw0 = 2131362208;
	public final static int viewLw1 = 2131362582;

	public final static int viewLx = 2131361843;
	public final static int viewLx0 = 2131362209;
	public final static int viewLx1 = 2131362583;

	public final static int viewLy = 2131361845;
	public final static int viewLy0 = 2131362210;
	public final static int viewLy1 = 2131362584;

	/**
	 * viewLz at 2131361846 is one below viewA at 2131361847, where the letter bases begin.
	 */
	public final static int viewLz = 2131361846;
	/**
	 * viewLz0 at 2131362211 is one below viewA0 at 2131362212.
	 */
	public final static int viewLz0 = 2131362211;
	public final static int viewLz1 = 2131362585;

	/**
	 * Unlike the literal fields, this one takes its value from the generated R class entry of the
	 * same name.
	 */
	public final static int button_background_holder = com.smart.clock.big.alarm.timer.max.flip.clock.R.id.button_background_holder;
}
