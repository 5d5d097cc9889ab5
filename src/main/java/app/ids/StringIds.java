/*
 * Holds string resource ids as static final int fields grouped by a letter code. Each group has a
 * base field plus variants suffixed 0 and 1, and groups La to Lt add a 2. All but one field use
 * int literals, which makes them compile-time constants that javac copies into every class reading
 * them, so a changed value takes effect only after those classes are recompiled. The last field
 * instead reads the generated R class.
 */
package app.ids;

// String resource ids.
public final class StringIds {

	/**
	 * Within a group the values rise with the suffix, here 2131820660, then 2131820987 for
	 * stringA0 and 2131821264 for stringA1; every group in this class follows that order.
	 */
	public final static int stringA = 2131820660;
	/**
	 * The A to Z 0-variants continue straight after the L 0-variants: stringLz0 is 2131820986 and
	 * stringA0 is 2131820987.
	 */
	public final static int stringA0 = 2131820987;
	/**
	 * The 1-variants do the same, with stringLz1 at 2131821263 directly below stringA1 at
	 * 2131821264.
	 */
	public final static int stringA1 = 2131821264;

	/**
	 * Bases are not contiguous: between stringA at 2131820660 and stringB at 2131820669 lie eight
	 * values that no field here names.
	 */
	public final static int stringB = 2131820669;
	public final static int stringB0 = 2131820994;
	public final static int stringB1 = 2131821271;

	public final static int stringC = 2131820706;
	public final static int stringC0 = 2131820995;
	public final static int stringC1 = 2131821272;

	public final static int stringD = 2131820727;
	public final static int stringD0 = 2131820996;
	public final static int stringD1 = 2131821273;

	/**
	 * stringD, stringE, stringF and stringG take four consecutive bases, 2131820727 to 2131820730.
	 */
	public final static int stringE = 2131820728;
	public final static int stringE0 = 2131820997;
	public final static int stringE1 = 2131821274;

	public final static int stringF = 2131820729;
	public final static int stringF0 = 2131820999;
	public final static int stringF1 = 2131821275;

	public final static int stringG = 2131820730;
	public final static int stringG0 = 2131821007;
	public final static int stringG1 = 2131821276;

	public final static int stringH = 2131820735;
	public final static int stringH0 = 2131821008;
	public final static int stringH1 = 2131821277;

	public final static int stringI = 2131820736;
	public final static int stringI0 = 2131821009;
	public final static int stringI1 = 2131821278;

	public final static int stringJ = 2131820753;
	public final static int stringJ0 = 2131821012;
	public final static int stringJ1 = 2131821279;

	public final static int stringK = 2131820758;
	public final static int stringK0 = 2131821107;
	public final static int stringK1 = 2131821280;

	public final static int stringL = 2131820768;
	public final static int stringL0 = 2131821116;
	public final static int stringL1 = 2131821284;

	public final static int stringM = 2131820769;
	public final static int stringM0 = 2131821118;
	public final static int stringM1 = 2131821286;

	public final static int stringN = 2131820782;
	public final static int stringN0 = 2131821120;
	public final static int stringN1 = 2131821290;

	public final static int stringO = 2131820783;
	public final static int stringO0 = 2131821125;
	public final static int stringO1 = 2131821292;

	/**
	 * stringP to stringU hold six consecutive bases, 2131820785 to 2131820790, while their
	 * 0-variants are spread out, for example 2131821129 for stringP0 and 2131821135 for stringQ0.
	 */
	public final static int stringP = 2131820785;
	public final static int stringP0 = 2131821129;
	public final static int stringP1 = 2131821293;

	public final static int stringQ = 2131820786;
	public final static int stringQ0 = 2131821135;
	public final static int stringQ1 = 2131821307;

	public final static int stringR = 2131820787;
	public final static int stringR0 = 2131821136;
	public final static int stringR1 = 2131821313;

	public final static int stringS = 2131820788;
	public final static int stringS0 = 2131821154;
	public final static int stringS1 = 2131821317;

	public final static int stringT = 2131820789;
	public final static int stringT0 = 2131821155;
	public final static int stringT1 = 2131821318;

	public final static int stringU = 2131820790;
	public final static int stringU0 = 2131821156;
	public final static int stringU1 = 2131821320;

	public final static int stringV = 2131820795;
	public final static int stringV0 = 2131821158;
	public final static int stringV1 = 2131821333;

	public final static int stringW = 2131820796;
	public final static int stringW0 = 2131821165;
	public final static int stringW1 = 2131821349;

	public final static int stringX = 2131820797;
	public final static int stringX0 = 2131821166;
	public final static int stringX1 = 2131821353;

	/**
	 * stringY's base 2131820864 sits 67 above stringX's 2131820797, the widest gap between
	 * neighbouring A to Z bases.
	 */
	public final static int stringY = 2131820864;
	public final static int stringY0 = 2131821167;
	public final static int stringY1 = 2131821354;

	/**
	 * stringZ at 2131820865 is one below stringLa0 at 2131820866, so the letter bases fill the
	 * range between the L bases and the L 0-variants.
	 */
	public final static int stringZ = 2131820865;
	public final static int stringZ0 = 2131821173;
	/**
	 * stringZ1 at 2131821355 is the largest 1-variant; the 2-variants start higher, at 2131821373.
	 */
	public final static int stringZ1 = 2131821355;

	/**
	 * The L groups come last in the source but hold the smallest values: stringLa at 2131820574 is
	 * below stringA at 2131820660, so declaration order does not follow numeric order.
	 */
	public final static int stringLa = 2131820574;
	public final static int stringLa0 = 2131820866;
	public final static int stringLa1 = 2131821174;
	/**
	 * Only the twenty groups La to Lt declare a 2-variant; groups Lu to Lz end at suffix 1.
	 */
	public final static int stringLa2 = 2131821373;

	public final static int stringLb = 2131820575;
	public final static int stringLb0 = 2131820867;
	public final static int stringLb1 = 2131821175;
	public final static int stringLb2 = 2131821374;

	public final static int stringLc = 2131820580;
	public final static int stringLc0 = 2131820910;
	public final static int stringLc1 = 2131821185;
	public final static int stringLc2 = 2131821375;

	public final static int stringLd = 2131820585;
	public final static int stringLd0 = 2131820911;
	public final static int stringLd1 = 2131821187;
	public final static int stringLd2 = 2131821382;

	public final static int stringLe = 2131820596;
	public final static int stringLe0 = 2131820912;
	public final static int stringLe1 = 2131821188;
	public final static int stringLe2 = 2131821383;

	public final static int stringLf = 2131820597;
	public final static int stringLf0 = 2131820913;
	public final static int stringLf1 = 2131821189;
	public final static int stringLf2 = 2131821384;

	public final static int stringLg = 2131820598;
	public final static int stringLg0 = 2131820914;
	public final static int stringLg1 = 2131821190;
	public final static int stringLg2 = 2131821393;

	public final static int stringLh = 2131820600;
	public final static int stringLh0 = 2131820915;
	public final static int stringLh1 = 2131821191;
	public final static int stringLh2 = 2131821403;

	public final static int stringLi = 2131820601;
	public final static int stringLi0 = 2131820916;
	public final static int stringLi1 = 2131821192;
	/**
	 * stringLi2 jumps to 2131821529, which is 126 above stringLh2 at 2131821403 and the largest
	 * step between neighbouring 2-variants.
	 */
	public final static int stringLi2 = 2131821529;

	public final static int stringLj = 2131820602;
	public final static int stringLj0 = 2131820917;
	public final static int stringLj1 = 2131821193;
	public final static int stringLj2 = 2131821542;

	public final static int stringLk = 2131820609;
	public final static int stringLk0 = 2131820918;
	public final static int stringLk1 = 2131821194;
	public final static int stringLk2 = 2131821548;

	public final static int stringLl = 2131820620;
	public final static int stringLl0 = 2131820923;
	public final static int stringLl1 = 2131821195;
	public final static int stringLl2 = 2131821562;

	public final static int stringLm = 2131820621;
	public final static int stringLm0 = 2131820924;
	public final static int stringLm1 = 2131821196;
	public final static int stringLm2 = 2131821563;

	public final static int stringLn = 2131820622;
	public final static int stringLn0 = 2131820925;
	public final static int stringLn1 = 2131821197;
	public final static int stringLn2 = 2131821576;

	public final static int stringLo = 2131820623;
	public final static int stringLo0 = 2131820927;
	public final static int stringLo1 = 2131821198;
	public final static int stringLo2 = 2131821615;

	public final static int stringLp = 2131820625;
	public final static int stringLp0 = 2131820961;
	public final static int stringLp1 = 2131821199;
	public final static int stringLp2 = 2131821616;

	public final static int stringLq = 2131820626;
	public final static int stringLq0 = 2131820962;
	public final static int stringLq1 = 2131821201;
	public final static int stringLq2 = 2131821617;

	public final static int stringLr = 2131820627;
	public final static int stringLr0 = 2131820963;
	public final static int stringLr1 = 2131821203;
	public final static int stringLr2 = 2131821618;

	public final static int stringLs = 2131820628;
	public final static int stringLs0 = 2131820964;
	public final static int stringLs1 = 2131821215;
	public final static int stringLs2 = 2131821619;

	public final static int stringLt = 2131820630;
	public final static int stringLt0 = 2131820966;
	public final static int stringLt1 = 2131821217;
	/**
	 * stringLt2 at 2131821620 is the largest value in this class and stringLa the smallest, so
	 * every literal field lies within that span.
	 */
	public final static int stringLt2 = 2131821620;

	/**
	 * The Lu group has three fields, like the A to Z groups.
	 */
	public final static int stringLu = 2131820631;
	public final static int stringLu0 = 2131820971;
	public final static int stringLu1 = 2131821230;

	public final static int stringLv = 2131820632;
	public final static int stringLv0 = 2131820977;
	public final static int stringLv1 = 2131821242;

	public final static int stringLw = 2131820636;
	public final static int stringLw0 = 2131820978;
	public final static int stringLw1 = 2131821260;

	public final static int stringLx = 2131820637;
	public final static int stringLx0 = 2131820979;
	public final static int stringLx1 = 2131821261;

	public final static int stringLy = 2131820640;
	public final static int stringLy0 = 2131820985;
	public final static int stringLy1 = 2131821262;

	public final static int stringLz = 2131820641;
	public final static int stringLz0 = 2131820986;
	/**
	 * stringLz1 at 2131821263 closes the L 1-variants just below stringA1, which completes the
	 * interleaved numeric order: L bases, letter bases, L 0-variants, letter 0-variants, L
	 * 1-variants, letter 1-variants, then L 2-variants.
	 */
	public final static int stringLz1 = 2131821263;

	/** Name of the alarm_notification channel. */
	public final static int alarmChannelName = com.smart.clock.big.alarm.timer.max.flip.clock.R.string.alarm_channel_name;
}
