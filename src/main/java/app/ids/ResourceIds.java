/*
 * Gives a fixed int value a name for each letter, in upper and lower case, and for each letter
 * paired with a digit from 0 to 5. Nothing runs here: every field is a public static final int
 * with a literal value, so it is a compile-time constant that Java copies into each class that
 * reads it, and a changed value reaches those classes only when they are recompiled. The values
 * rise in rows of consecutive numbers, but the rows have gaps and some letters have no digit 5, so
 * look each constant up by name and derive one from another by arithmetic only within the ranges
 * noted below.
 */
package app.ids;

/**
 * A final class with no instance fields. Every value is distinct, because each group holds its own
 * range between 2131886092 and 2131886699, so any of them can be case labels in one switch
 * statement without a duplicate-label compile error.
 */
public final class ResourceIds {
    // Upper case letters resource IDs
    public static final int resourceIdUpperA = 2131886121;
    /**
     * Upper-case plain letters run with no gaps from A = 2131886121 to Z = 2131886146, so only in
     * this group the letter's position gives the value: M is 12 letters after A, and 2131886121 +
     * 12 = 2131886133 matches the field below.
     */
    public static final int resourceIdUpperB = 2131886122;
    public static final int resourceIdUpperC = 2131886123;
    public static final int resourceIdUpperD = 2131886124;
    public static final int resourceIdUpperE = 2131886125;
    public static final int resourceIdUpperF = 2131886126;
    public static final int resourceIdUpperG = 2131886127;
    public static final int resourceIdUpperH = 2131886128;
    public static final int resourceIdUpperI = 2131886129;
    public static final int resourceIdUpperJ = 2131886130;
    public static final int resourceIdUpperK = 2131886131;
    public static final int resourceIdUpperL = 2131886132;
    public static final int resourceIdUpperM = 2131886133;
    public static final int resourceIdUpperN = 2131886134;
    public static final int resourceIdUpperO = 2131886135;
    public static final int resourceIdUpperP = 2131886136;
    public static final int resourceIdUpperQ = 2131886137;
    public static final int resourceIdUpperR = 2131886138;
    public static final int resourceIdUpperS = 2131886139;
    public static final int resourceIdUpperT = 2131886140;
    public static final int resourceIdUpperU = 2131886141;
    public static final int resourceIdUpperV = 2131886142;
    public static final int resourceIdUpperW = 2131886143;
    public static final int resourceIdUpperX = 2131886144;
    public static final int resourceIdUpperY = 2131886145;
    /**
     * Z closes this run at 2131886146, and lower-case a0 takes the very next value, 2131886147.
     * Lower-case z, at 2131886120, sits directly below A, so the plain groups lie back to back
     * just below the digit rows.
     */
    public static final int resourceIdUpperZ = 2131886146;

    // Lower case letters resource IDs
    public static final int resourceIdLowerA = 2131886092;
    /**
     * Lower-case plain letters start at a = 2131886092 and stay consecutive only from a to r,
     * which is 2131886109. Past r the position from a no longer gives the value, so a table
     * indexed by letter cannot be filled by adding an offset to a.
     */
    public static final int resourceIdLowerB = 2131886093;
    public static final int resourceIdLowerC = 2131886094;
    public static final int resourceIdLowerD = 2131886095;
    public static final int resourceIdLowerE = 2131886096;
    public static final int resourceIdLowerF = 2131886097;
    public static final int resourceIdLowerG = 2131886098;
    public static final int resourceIdLowerH = 2131886099;
    public static final int resourceIdLowerI = 2131886100;
    public static final int resourceIdLowerJ = 2131886101;
    public static final int resourceIdLowerK = 2131886102;
    public static final int resourceIdLowerL = 2131886103;
    public static final int resourceIdLowerM = 2131886104;
    public static final int resourceIdLowerN = 2131886105;
    public static final int resourceIdLowerO = 2131886106;
    public static final int resourceIdLowerP = 2131886107;
    public static final int resourceIdLowerQ = 2131886108;
    public static final int resourceIdLowerR = 2131886109;
    /**
     * s is not a + 18 = 2131886110: the values 2131886110 and 2131886111 are unused, so s =
     * 2131886112, and t to w each sit two above their position from a.
     */
    public static final int resourceIdLowerS = 2131886112;
    public static final int resourceIdLowerT = 2131886113;
    public static final int resourceIdLowerU = 2131886114;
    public static final int resourceIdLowerV = 2131886115;
    public static final int resourceIdLowerW = 2131886116;
    /**
     * A second gap, the single value 2131886117, falls between w and x, so x to z sit three above
     * their position from a: a + 23 gives 2131886115, but x = 2131886118.
     */
    public static final int resourceIdLowerX = 2131886118;
    public static final int resourceIdLowerY = 2131886119;
    public static final int resourceIdLowerZ = 2131886120;

    // Upper case letters with digit suffix: IDs
    public static final int resourceIdUpperA0 = 2131886173;
    /**
     * Each digit row lists A to Z consecutively, and upper-case rows alternate with lower-case
     * ones. So for digits 0 to 3 the same letter one digit higher is 52 further on: A0 =
     * 2131886173, A1 = 2131886225, A2 = 2131886277, A3 = 2131886329.
     */
    public static final int resourceIdUpperA1 = 2131886225;
    public static final int resourceIdUpperA2 = 2131886277;
    public static final int resourceIdUpperA3 = 2131886329;
    /**
     * The step from digit 3 to digit 4 is 56, not 52, because the lower-case digit-4 row between
     * them spans 30 values, 2131886355 to 2131886384, and four of them are unused: A4 = 2131886329
     * + 56 = 2131886385.
     */
    public static final int resourceIdUpperA4 = 2131886385;
    /**
     * For A to L, digit 5 is 53 above digit 4, since the lower-case digit-5 row between them spans
     * 27 values with one unused: 2131886385 + 53 = 2131886438.
     */
    public static final int resourceIdUpperA5 = 2131886438;

    /**
     * Fields are grouped by letter, but values are ordered by digit first. B0 is A0 + 1 =
     * 2131886174, not A5 + 1, so neighbouring lines in one block are a whole row apart in value.
     */
    public static final int resourceIdUpperB0 = 2131886174;
    public static final int resourceIdUpperB1 = 2131886226;
    public static final int resourceIdUpperB2 = 2131886278;
    public static final int resourceIdUpperB3 = 2131886330;
    public static final int resourceIdUpperB4 = 2131886386;
    public static final int resourceIdUpperB5 = 2131886439;

    public static final int resourceIdUpperC0 = 2131886175;
    public static final int resourceIdUpperC1 = 2131886227;
    public static final int resourceIdUpperC2 = 2131886279;
    public static final int resourceIdUpperC3 = 2131886331;
    public static final int resourceIdUpperC4 = 2131886387;
    public static final int resourceIdUpperC5 = 2131886440;

    public static final int resourceIdUpperD0 = 2131886176;
    public static final int resourceIdUpperD1 = 2131886228;
    public static final int resourceIdUpperD2 = 2131886280;
    public static final int resourceIdUpperD3 = 2131886332;
    public static final int resourceIdUpperD4 = 2131886388;
    public static final int resourceIdUpperD5 = 2131886441;

    public static final int resourceIdUpperE0 = 2131886177;
    public static final int resourceIdUpperE1 = 2131886229;
    public static final int resourceIdUpperE2 = 2131886281;
    public static final int resourceIdUpperE3 = 2131886333;
    public static final int resourceIdUpperE4 = 2131886389;
    public static final int resourceIdUpperE5 = 2131886442;

    public static final int resourceIdUpperF0 = 2131886178;
    public static final int resourceIdUpperF1 = 2131886230;
    public static final int resourceIdUpperF2 = 2131886282;
    public static final int resourceIdUpperF3 = 2131886334;
    public static final int resourceIdUpperF4 = 2131886390;
    public static final int resourceIdUpperF5 = 2131886443;

    public static final int resourceIdUpperG0 = 2131886179;
    public static final int resourceIdUpperG1 = 2131886231;
    public static final int resourceIdUpperG2 = 2131886283;
    public static final int resourceIdUpperG3 = 2131886335;
    public static final int resourceIdUpperG4 = 2131886391;
    public static final int resourceIdUpperG5 = 2131886444;

    public static final int resourceIdUpperH0 = 2131886180;
    public static final int resourceIdUpperH1 = 2131886232;
    public static final int resourceIdUpperH2 = 2131886284;
    public static final int resourceIdUpperH3 = 2131886336;
    public static final int resourceIdUpperH4 = 2131886392;
    public static final int resourceIdUpperH5 = 2131886445;

    public static final int resourceIdUpperI0 = 2131886181;
    public static final int resourceIdUpperI1 = 2131886233;
    public static final int resourceIdUpperI2 = 2131886285;
    public static final int resourceIdUpperI3 = 2131886337;
    public static final int resourceIdUpperI4 = 2131886393;
    public static final int resourceIdUpperI5 = 2131886446;

    public static final int resourceIdUpperJ0 = 2131886182;
    public static final int resourceIdUpperJ1 = 2131886234;
    public static final int resourceIdUpperJ2 = 2131886286;
    public static final int resourceIdUpperJ3 = 2131886338;
    public static final int resourceIdUpperJ4 = 2131886394;
    public static final int resourceIdUpperJ5 = 2131886447;

    public static final int resourceIdUpperK0 = 2131886183;
    public static final int resourceIdUpperK1 = 2131886235;
    public static final int resourceIdUpperK2 = 2131886287;
    public static final int resourceIdUpperK3 = 2131886339;
    public static final int resourceIdUpperK4 = 2131886395;
    public static final int resourceIdUpperK5 = 2131886448;

    public static final int resourceIdUpperL0 = 2131886184;
    public static final int resourceIdUpperL1 = 2131886236;
    public static final int resourceIdUpperL2 = 2131886288;
    public static final int resourceIdUpperL3 = 2131886340;
    public static final int resourceIdUpperL4 = 2131886396;
    public static final int resourceIdUpperL5 = 2131886449;

    /**
     * M0 to M4 keep the row layout, and each is the matching A value plus 12: for example M0 =
     * 2131886173 + 12 = 2131886185 and M4 = 2131886385 + 12 = 2131886397.
     */
    public static final int resourceIdUpperM0 = 2131886185;
    public static final int resourceIdUpperM1 = 2131886237;
    public static final int resourceIdUpperM2 = 2131886289;
    public static final int resourceIdUpperM3 = 2131886341;
    public static final int resourceIdUpperM4 = 2131886397;
    /**
     * M5 leaves the digit-5 run: L5 is 2131886449 but M5 is 2131886696. M5 to P5 are consecutive
     * from there up to 2131886699, the largest value in the class, so A5 plus the letter position
     * is right only from A5 to L5.
     */
    public static final int resourceIdUpperM5 = 2131886696;

    public static final int resourceIdUpperN0 = 2131886186;
    public static final int resourceIdUpperN1 = 2131886238;
    public static final int resourceIdUpperN2 = 2131886290;
    public static final int resourceIdUpperN3 = 2131886342;
    public static final int resourceIdUpperN4 = 2131886398;
    public static final int resourceIdUpperN5 = 2131886697;

    public static final int resourceIdUpperO0 = 2131886187;
    public static final int resourceIdUpperO1 = 2131886239;
    public static final int resourceIdUpperO2 = 2131886291;
    public static final int resourceIdUpperO3 = 2131886343;
    public static final int resourceIdUpperO4 = 2131886399;
    public static final int resourceIdUpperO5 = 2131886698;

    public static final int resourceIdUpperP0 = 2131886188;
    public static final int resourceIdUpperP1 = 2131886240;
    public static final int resourceIdUpperP2 = 2131886292;
    public static final int resourceIdUpperP3 = 2131886344;
    public static final int resourceIdUpperP4 = 2131886400;
    public static final int resourceIdUpperP5 = 2131886699;

    /**
     * In upper case, letters Q to Z stop at digit 4, with no Q5 through Z5. A lookup over
     * upper-case digit 5 therefore has 16 entries, A to P, while one over lower-case digit 5 has
     * all 26.
     */
    public static final int resourceIdUpperQ0 = 2131886189;
    public static final int resourceIdUpperQ1 = 2131886241;
    public static final int resourceIdUpperQ2 = 2131886293;
    public static final int resourceIdUpperQ3 = 2131886345;
    public static final int resourceIdUpperQ4 = 2131886401;

    public static final int resourceIdUpperR0 = 2131886190;
    public static final int resourceIdUpperR1 = 2131886242;
    public static final int resourceIdUpperR2 = 2131886294;
    public static final int resourceIdUpperR3 = 2131886346;
    public static final int resourceIdUpperR4 = 2131886402;

    public static final int resourceIdUpperS0 = 2131886191;
    public static final int resourceIdUpperS1 = 2131886243;
    public static final int resourceIdUpperS2 = 2131886295;
    public static final int resourceIdUpperS3 = 2131886347;
    public static final int resourceIdUpperS4 = 2131886403;

    public static final int resourceIdUpperT0 = 2131886192;
    public static final int resourceIdUpperT1 = 2131886244;
    public static final int resourceIdUpperT2 = 2131886296;
    public static final int resourceIdUpperT3 = 2131886348;
    public static final int resourceIdUpperT4 = 2131886404;

    public static final int resourceIdUpperU0 = 2131886193;
    public static final int resourceIdUpperU1 = 2131886245;
    public static final int resourceIdUpperU2 = 2131886297;
    public static final int resourceIdUpperU3 = 2131886349;
    public static final int resourceIdUpperU4 = 2131886405;

    public static final int resourceIdUpperV0 = 2131886194;
    public static final int resourceIdUpperV1 = 2131886246;
    public static final int resourceIdUpperV2 = 2131886298;
    public static final int resourceIdUpperV3 = 2131886350;
    public static final int resourceIdUpperV4 = 2131886406;

    public static final int resourceIdUpperW0 = 2131886195;
    public static final int resourceIdUpperW1 = 2131886247;
    public static final int resourceIdUpperW2 = 2131886299;
    public static final int resourceIdUpperW3 = 2131886351;
    public static final int resourceIdUpperW4 = 2131886407;

    public static final int resourceIdUpperX0 = 2131886196;
    public static final int resourceIdUpperX1 = 2131886248;
    public static final int resourceIdUpperX2 = 2131886300;
    public static final int resourceIdUpperX3 = 2131886352;
    /**
     * Unlike the lower-case digit-4 row, the upper-case digit-4 row has no gap: X4 = A4 + 23 =
     * 2131886385 + 23 = 2131886408, and Z4 closes the row at 2131886410.
     */
    public static final int resourceIdUpperX4 = 2131886408;

    public static final int resourceIdUpperY0 = 2131886197;
    public static final int resourceIdUpperY1 = 2131886249;
    public static final int resourceIdUpperY2 = 2131886301;
    public static final int resourceIdUpperY3 = 2131886353;
    public static final int resourceIdUpperY4 = 2131886409;

    public static final int resourceIdUpperZ0 = 2131886198;
    public static final int resourceIdUpperZ1 = 2131886250;
    public static final int resourceIdUpperZ2 = 2131886302;
    public static final int resourceIdUpperZ3 = 2131886354;
    public static final int resourceIdUpperZ4 = 2131886410;

    // Lower case letters with digit suffix: IDs
    public static final int resourceIdLowerA0 = 2131886147;
    /**
     * Each lower-case digit row comes directly before the upper-case row of the same digit and
     * ends one value below it. So z0 = 2131886172 and A0 = 2131886173, and the same holds for z1
     * and A1 through z5 and A5. Row 0 also follows plain upper-case Z directly, with a0 =
     * 2131886147.
     */
    public static final int resourceIdLowerA1 = 2131886199;
    public static final int resourceIdLowerA2 = 2131886251;
    public static final int resourceIdLowerA3 = 2131886303;
    public static final int resourceIdLowerA4 = 2131886355;
    /**
     * Every lower-case letter has all six digits. The step from digit 4 to digit 5 depends on the
     * letter: 56 for a to o (a4 = 2131886355, a5 = 2131886411), 52 for p to t, and 53 for u to z.
     */
    public static final int resourceIdLowerA5 = 2131886411;

    /**
     * For every lower-case letter, digits 0 to 3 step by 52, as in upper case: b0 = 2131886148, b1
     * = 2131886200, b2 = 2131886252, b3 = 2131886304.
     */
    public static final int resourceIdLowerB0 = 2131886148;
    public static final int resourceIdLowerB1 = 2131886200;
    public static final int resourceIdLowerB2 = 2131886252;
    public static final int resourceIdLowerB3 = 2131886304;
    public static final int resourceIdLowerB4 = 2131886356;
    public static final int resourceIdLowerB5 = 2131886412;

    public static final int resourceIdLowerC0 = 2131886149;
    public static final int resourceIdLowerC1 = 2131886201;
    public static final int resourceIdLowerC2 = 2131886253;
    public static final int resourceIdLowerC3 = 2131886305;
    public static final int resourceIdLowerC4 = 2131886357;
    public static final int resourceIdLowerC5 = 2131886413;

    public static final int resourceIdLowerD0 = 2131886150;
    public static final int resourceIdLowerD1 = 2131886202;
    public static final int resourceIdLowerD2 = 2131886254;
    public static final int resourceIdLowerD3 = 2131886306;
    public static final int resourceIdLowerD4 = 2131886358;
    public static final int resourceIdLowerD5 = 2131886414;

    public static final int resourceIdLowerE0 = 2131886151;
    public static final int resourceIdLowerE1 = 2131886203;
    public static final int resourceIdLowerE2 = 2131886255;
    public static final int resourceIdLowerE3 = 2131886307;
    public static final int resourceIdLowerE4 = 2131886359;
    public static final int resourceIdLowerE5 = 2131886415;

    public static final int resourceIdLowerF0 = 2131886152;
    public static final int resourceIdLowerF1 = 2131886204;
    public static final int resourceIdLowerF2 = 2131886256;
    public static final int resourceIdLowerF3 = 2131886308;
    public static final int resourceIdLowerF4 = 2131886360;
    public static final int resourceIdLowerF5 = 2131886416;

    public static final int resourceIdLowerG0 = 2131886153;
    public static final int resourceIdLowerG1 = 2131886205;
    public static final int resourceIdLowerG2 = 2131886257;
    public static final int resourceIdLowerG3 = 2131886309;
    public static final int resourceIdLowerG4 = 2131886361;
    public static final int resourceIdLowerG5 = 2131886417;

    public static final int resourceIdLowerH0 = 2131886154;
    public static final int resourceIdLowerH1 = 2131886206;
    public static final int resourceIdLowerH2 = 2131886258;
    public static final int resourceIdLowerH3 = 2131886310;
    public static final int resourceIdLowerH4 = 2131886362;
    public static final int resourceIdLowerH5 = 2131886418;

    public static final int resourceIdLowerI0 = 2131886155;
    public static final int resourceIdLowerI1 = 2131886207;
    public static final int resourceIdLowerI2 = 2131886259;
    public static final int resourceIdLowerI3 = 2131886311;
    public static final int resourceIdLowerI4 = 2131886363;
    public static final int resourceIdLowerI5 = 2131886419;

    public static final int resourceIdLowerJ0 = 2131886156;
    public static final int resourceIdLowerJ1 = 2131886208;
    public static final int resourceIdLowerJ2 = 2131886260;
    public static final int resourceIdLowerJ3 = 2131886312;
    public static final int resourceIdLowerJ4 = 2131886364;
    public static final int resourceIdLowerJ5 = 2131886420;

    public static final int resourceIdLowerK0 = 2131886157;
    public static final int resourceIdLowerK1 = 2131886209;
    public static final int resourceIdLowerK2 = 2131886261;
    public static final int resourceIdLowerK3 = 2131886313;
    public static final int resourceIdLowerK4 = 2131886365;
    public static final int resourceIdLowerK5 = 2131886421;

    public static final int resourceIdLowerL0 = 2131886158;
    public static final int resourceIdLowerL1 = 2131886210;
    public static final int resourceIdLowerL2 = 2131886262;
    public static final int resourceIdLowerL3 = 2131886314;
    public static final int resourceIdLowerL4 = 2131886366;
    public static final int resourceIdLowerL5 = 2131886422;

    public static final int resourceIdLowerM0 = 2131886159;
    public static final int resourceIdLowerM1 = 2131886211;
    public static final int resourceIdLowerM2 = 2131886263;
    public static final int resourceIdLowerM3 = 2131886315;
    public static final int resourceIdLowerM4 = 2131886367;
    public static final int resourceIdLowerM5 = 2131886423;

    public static final int resourceIdLowerN0 = 2131886160;
    public static final int resourceIdLowerN1 = 2131886212;
    public static final int resourceIdLowerN2 = 2131886264;
    public static final int resourceIdLowerN3 = 2131886316;
    public static final int resourceIdLowerN4 = 2131886368;
    public static final int resourceIdLowerN5 = 2131886424;

    public static final int resourceIdLowerO0 = 2131886161;
    public static final int resourceIdLowerO1 = 2131886213;
    public static final int resourceIdLowerO2 = 2131886265;
    public static final int resourceIdLowerO3 = 2131886317;
    public static final int resourceIdLowerO4 = 2131886369;
    public static final int resourceIdLowerO5 = 2131886425;

    public static final int resourceIdLowerP0 = 2131886162;
    public static final int resourceIdLowerP1 = 2131886214;
    public static final int resourceIdLowerP2 = 2131886266;
    public static final int resourceIdLowerP3 = 2131886318;
    /**
     * The lower-case digit-4 row skips 2131886370 to 2131886373 after o4 = 2131886369, so p4 =
     * 2131886374. From p4 to z4 each value is its digit-3 value plus 56, while a4 to o4 are their
     * digit-3 values plus 52.
     */
    public static final int resourceIdLowerP4 = 2131886374;
    public static final int resourceIdLowerP5 = 2131886426;

    public static final int resourceIdLowerQ0 = 2131886163;
    public static final int resourceIdLowerQ1 = 2131886215;
    public static final int resourceIdLowerQ2 = 2131886267;
    public static final int resourceIdLowerQ3 = 2131886319;
    public static final int resourceIdLowerQ4 = 2131886375;
    public static final int resourceIdLowerQ5 = 2131886427;

    public static final int resourceIdLowerR0 = 2131886164;
    public static final int resourceIdLowerR1 = 2131886216;
    public static final int resourceIdLowerR2 = 2131886268;
    public static final int resourceIdLowerR3 = 2131886320;
    public static final int resourceIdLowerR4 = 2131886376;
    public static final int resourceIdLowerR5 = 2131886428;

    public static final int resourceIdLowerS0 = 2131886165;
    public static final int resourceIdLowerS1 = 2131886217;
    public static final int resourceIdLowerS2 = 2131886269;
    public static final int resourceIdLowerS3 = 2131886321;
    public static final int resourceIdLowerS4 = 2131886377;
    public static final int resourceIdLowerS5 = 2131886429;

    public static final int resourceIdLowerT0 = 2131886166;
    public static final int resourceIdLowerT1 = 2131886218;
    public static final int resourceIdLowerT2 = 2131886270;
    public static final int resourceIdLowerT3 = 2131886322;
    public static final int resourceIdLowerT4 = 2131886378;
    public static final int resourceIdLowerT5 = 2131886430;

    public static final int resourceIdLowerU0 = 2131886167;
    public static final int resourceIdLowerU1 = 2131886219;
    public static final int resourceIdLowerU2 = 2131886271;
    public static final int resourceIdLowerU3 = 2131886323;
    public static final int resourceIdLowerU4 = 2131886379;
    /**
     * The lower-case digit-5 row skips 2131886431 after t5 = 2131886430, so u5 = 2131886432. From
     * u5 to z5 each value is one above a5 plus its letter position: 2131886411 + 20 = 2131886431,
     * one short of u5.
     */
    public static final int resourceIdLowerU5 = 2131886432;

    public static final int resourceIdLowerV0 = 2131886168;
    public static final int resourceIdLowerV1 = 2131886220;
    public static final int resourceIdLowerV2 = 2131886272;
    public static final int resourceIdLowerV3 = 2131886324;
    public static final int resourceIdLowerV4 = 2131886380;
    public static final int resourceIdLowerV5 = 2131886433;

    public static final int resourceIdLowerW0 = 2131886169;
    public static final int resourceIdLowerW1 = 2131886221;
    public static final int resourceIdLowerW2 = 2131886273;
    public static final int resourceIdLowerW3 = 2131886325;
    public static final int resourceIdLowerW4 = 2131886381;
    public static final int resourceIdLowerW5 = 2131886434;

    public static final int resourceIdLowerX0 = 2131886170;
    public static final int resourceIdLowerX1 = 2131886222;
    public static final int resourceIdLowerX2 = 2131886274;
    public static final int resourceIdLowerX3 = 2131886326;
    public static final int resourceIdLowerX4 = 2131886382;
    public static final int resourceIdLowerX5 = 2131886435;

    public static final int resourceIdLowerY0 = 2131886171;
    public static final int resourceIdLowerY1 = 2131886223;
    public static final int resourceIdLowerY2 = 2131886275;
    public static final int resourceIdLowerY3 = 2131886327;
    public static final int resourceIdLowerY4 = 2131886383;
    public static final int resourceIdLowerY5 = 2131886436;

    public static final int resourceIdLowerZ0 = 2131886172;
    public static final int resourceIdLowerZ1 = 2131886224;
    public static final int resourceIdLowerZ2 = 2131886276;
    public static final int resourceIdLowerZ3 = 2131886328;
    public static final int resourceIdLowerZ4 = 2131886384;
    /**
     * z5 = 2131886437 is the highest lower-case value and sits one below upper-case A5 =
     * 2131886438. The largest value overall belongs to upper-case P5, not to any field in this
     * group.
     */
    public static final int resourceIdLowerZ5 = 2131886437;

}
