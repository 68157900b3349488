/*
 * Groups fixed int identifiers into nested holder classes by kind, and adds a set of int[] tables
 * in Styleable. No method does any work: every constructor is private and empty, and each nested
 * class serves only as a namespace for its fields. Each int field is a constant variable under the
 * Java rules, so code that reads it gets the value fixed when that code was compiled; changing a
 * number here reaches a caller only after the caller is recompiled. The int[] fields are
 * different: Styleable builds them when it is first initialized, and callers reach those shared
 * arrays through the field reference.
 */
package app.resources;

/**
 * Declared final with a private constructor, so it can neither be subclassed nor instantiated from
 * outside. Its only job is to enclose the holder classes below, which callers reach as
 * Resources2.Attributes, Resources2.Drawables and so on.
 */
public final class Resources2 {
  /**
   * Empty and private, so only code inside Resources2 and its nested classes could call it. No
   * shown code does.
   */
  private Resources2() { }

  /**
   * Holds 24 int constants, attr1 to attr24. All 24 values are distinct and lie between 2130771968
   * and 2130771995. The numbering in the names does not follow the values: attr17 holds the
   * smallest value and attr14 the largest. Nothing can be inferred about one field's value from
   * its position or name suffix.
   */
  public static final class Attributes {
    /**
     * Each holder repeats the outer pattern of a final class with a private, empty constructor, so
     * none of them is ever instantiated.
     */
    private Attributes() { }

    /**
     * These fields are compile-time constants, so they can serve as case labels in a switch. Two
     * labels with equal values in one switch fail to compile, and that stays true as long as every
     * value in this holder remains distinct.
     */
    public static final int attr1 = 2130771987;
    public static final int attr2 = 2130771970;
    public static final int attr3 = 2130771972;
    public static final int attr4 = 2130771986;
    public static final int attr5 = 2130771990;
    public static final int attr6 = 2130771976;
    public static final int attr7 = 2130771973;
    public static final int attr8 = 2130771969;
    public static final int attr9 = 2130771993;
    public static final int attr10 = 2130771988;
    public static final int attr11 = 2130771971;
    public static final int attr12 = 2130771991;
    public static final int attr13 = 2130771992;
    public static final int attr14 = 2130771995;
    public static final int attr15 = 2130771978;
    public static final int attr16 = 2130771979;
    /**
     * attr17 is declared seventeenth but holds 2130771968, the lowest value in the group. Sorting
     * by name and sorting by value give different orders here.
     */
    public static final int attr17 = 2130771968;
    public static final int attr18 = 2130771975;
    public static final int attr19 = 2130771984;
    public static final int attr20 = 2130771989;
    public static final int attr21 = 2130771994;
    public static final int attr22 = 2130771985;
    public static final int attr23 = 2130771977;
    public static final int attr24 = 2130771974;
  }

  /**
   * Holds 463 int constants, drawable1 to drawable463. Declaration order does not follow the
   * numbering, because drawable463 sits between drawable296 and drawable297. Declaration order of
   * constant fields has no effect on their values or on callers.
   */
  public static final class Drawables {
    private Drawables() { }

    /**
     * Some of these values appear again inside Styleable's arrays. For example, every entry of
     * array1 equals one of the values declared in this holder. Changing a value here does not
     * change any array entry, because the arrays hold their own literal copies.
     */
    public static final int drawable1 = 2130903763;
    public static final int drawable2 = 2130903760;
    public static final int drawable3 = 2130903097;
    public static final int drawable4 = 2130903771;
    public static final int drawable5 = 2130903954;
    public static final int drawable6 = 2130903238;
    public static final int drawable7 = 2130903883;
    public static final int drawable8 = 2130903493;
    public static final int drawable9 = 2130903325;
    public static final int drawable10 = 2130903796;
    public static final int drawable11 = 2130903446;
    public static final int drawable12 = 2130903729;
    public static final int drawable13 = 2130903783;
    public static final int drawable14 = 2130903447;
    public static final int drawable15 = 2130903570;
    public static final int drawable16 = 2130903208;
    public static final int drawable17 = 2130903774;
    public static final int drawable18 = 2130903590;
    public static final int drawable19 = 2130903055;
    public static final int drawable20 = 2130903579;
    public static final int drawable21 = 2130903955;
    public static final int drawable22 = 2130904018;
    public static final int drawable23 = 2130904032;
    public static final int drawable24 = 2130903759;
    public static final int drawable25 = 2130903601;
    public static final int drawable26 = 2130903336;
    public static final int drawable27 = 2130903340;
    public static final int drawable28 = 2130903344;
    public static final int drawable29 = 2130903690;
    public static final int drawable30 = 2130903300;
    public static final int drawable31 = 2130903151;
    public static final int drawable32 = 2130903636;
    public static final int drawable33 = 2130903187;
    public static final int drawable34 = 2130903177;
    public static final int drawable35 = 2130904034;
    public static final int drawable36 = 2130903429;
    public static final int drawable37 = 2130903042;
    public static final int drawable38 = 2130903376;
    public static final int drawable39 = 2130903810;
    public static final int drawable40 = 2130904063;
    public static final int drawable41 = 2130903509;
    public static final int drawable42 = 2130903044;
    public static final int drawable43 = 2130903054;
    public static final int drawable44 = 2130903814;
    public static final int drawable45 = 2130904039;
    public static final int drawable46 = 2130903059;
    public static final int drawable47 = 2130903068;
    public static final int drawable48 = 2130903487;
    public static final int drawable49 = 2130903374;
    public static final int drawable50 = 2130903583;
    public static final int drawable51 = 2130903048;
    public static final int drawable52 = 2130904065;
    public static final int drawable53 = 2130904003;
    public static final int drawable54 = 2130903045;
    public static final int drawable55 = 2130903041;
    public static final int drawable56 = 2130903062;
    public static final int drawable57 = 2130903088;
    public static final int drawable58 = 2130903301;
    public static final int drawable59 = 2130904051;
    public static final int drawable60 = 2130903854;
    public static final int drawable61 = 2130903265;
    public static final int drawable62 = 2130903824;
    public static final int drawable63 = 2130903994;
    public static final int drawable64 = 2130903784;
    public static final int drawable65 = 2130903615;
    public static final int drawable66 = 2130904042;
    public static final int drawable67 = 2130903707;
    public static final int drawable68 = 2130903507;
    public static final int drawable69 = 2130903647;
    public static final int drawable70 = 2130903240;
    public static final int drawable71 = 2130903077;
    public static final int drawable72 = 2130903470;
    public static final int drawable73 = 2130903995;
    public static final int drawable74 = 2130903891;
    public static final int drawable75 = 2130903631;
    public static final int drawable76 = 2130903841;
    public static final int drawable77 = 2130903322;
    public static final int drawable78 = 2130903877;
    public static final int drawable79 = 2130903777;
    public static final int drawable80 = 2130903094;
    public static final int drawable81 = 2130903951;
    public static final int drawable82 = 2130903558;
    public static final int drawable83 = 2130903342;
    public static final int drawable84 = 2130903468;
    public static final int drawable85 = 2130903997;
    public static final int drawable86 = 2130904036;
    public static final int drawable87 = 2130904041;
    public static final int drawable88 = 2130903056;
    public static final int drawable89 = 2130903043;
    public static final int drawable90 = 2130904060;
    public static final int drawable91 = 2130903709;
    public static final int drawable92 = 2130903732;
    public static final int drawable93 = 2130903785;
    public static final int drawable94 = 2130903728;
    public static final int drawable95 = 2130903752;
    public static final int drawable96 = 2130903958;
    public static final int drawable97 = 2130904050;
    public static final int drawable98 = 2130904014;
    public static final int drawable99 = 2130903708;
    public static final int drawable100 = 2130903354;
    public static final int drawable101 = 2130903762;
    public static final int drawable102 = 2130903635;
    public static final int drawable103 = 2130903072;
    public static final int drawable104 = 2130903845;
    public static final int drawable105 = 2130904011;
    public static final int drawable106 = 2130903329;
    public static final int drawable107 = 2130903060;
    public static final int drawable108 = 2130903463;
    /**
     * drawable109 holds 2130903100, which is also the first entry of Styleable.array1. The two are
     * separate literals, so editing one leaves the other as it was.
     */
    public static final int drawable109 = 2130903100;
    public static final int drawable110 = 2130903799;
    public static final int drawable111 = 2130903505;
    public static final int drawable112 = 2130903573;
    public static final int drawable113 = 2130903506;
    public static final int drawable114 = 2130903626;
    public static final int drawable115 = 2130903440;
    public static final int drawable116 = 2130903572;
    public static final int drawable117 = 2130904049;
    public static final int drawable118 = 2130903286;
    public static final int drawable119 = 2130903065;
    public static final int drawable120 = 2130903345;
    public static final int drawable121 = 2130903161;
    public static final int drawable122 = 2130903110;
    public static final int drawable123 = 2130903363;
    public static final int drawable124 = 2130903592;
    public static final int drawable125 = 2130903107;
    public static final int drawable126 = 2130903474;
    public static final int drawable127 = 2130903075;
    public static final int drawable128 = 2130903448;
    public static final int drawable129 = 2130903741;
    public static final int drawable130 = 2130903791;
    public static final int drawable131 = 2130904010;
    public static final int drawable132 = 2130903733;
    public static final int drawable133 = 2130903959;
    public static final int drawable134 = 2130903594;
    public static final int drawable135 = 2130903775;
    public static final int drawable136 = 2130903576;
    public static final int drawable137 = 2130903809;
    public static final int drawable138 = 2130903840;
    public static final int drawable139 = 2130903338;
    public static final int drawable140 = 2130903559;
    public static final int drawable141 = 2130903895;
    public static final int drawable142 = 2130903856;
    public static final int drawable143 = 2130903228;
    public static final int drawable144 = 2130903698;
    public static final int drawable145 = 2130903061;
    public static final int drawable146 = 2130903279;
    public static final int drawable147 = 2130903361;
    public static final int drawable148 = 2130904037;
    public static final int drawable149 = 2130903589;
    public static final int drawable150 = 2130904048;
    public static final int drawable151 = 2130903886;
    public static final int drawable152 = 2130903835;
    public static final int drawable153 = 2130904053;
    public static final int drawable154 = 2130903343;
    public static final int drawable155 = 2130903469;
    public static final int drawable156 = 2130904033;
    public static final int drawable157 = 2130903362;
    public static final int drawable158 = 2130903064;
    public static final int drawable159 = 2130903457;
    public static final int drawable160 = 2130903602;
    public static final int drawable161 = 2130903320;
    public static final int drawable162 = 2130903725;
    public static final int drawable163 = 2130903587;
    public static final int drawable164 = 2130903159;
    public static final int drawable165 = 2130903371;
    public static final int drawable166 = 2130903581;
    public static final int drawable167 = 2130903082;
    public static final int drawable168 = 2130903459;
    public static final int drawable169 = 2130904054;
    public static final int drawable170 = 2130903079;
    public static final int drawable171 = 2130903089;
    public static final int drawable172 = 2130903712;
    public static final int drawable173 = 2130903360;
    public static final int drawable174 = 2130903702;
    public static final int drawable175 = 2130903630;
    public static final int drawable176 = 2130903050;
    public static final int drawable177 = 2130903811;
    public static final int drawable178 = 2130903092;
    public static final int drawable179 = 2130903443;
    public static final int drawable180 = 2130903977;
    public static final int drawable181 = 2130903399;
    public static final int drawable182 = 2130903713;
    public static final int drawable183 = 2130904004;
    public static final int drawable184 = 2130904017;
    public static final int drawable185 = 2130903156;
    public static final int drawable186 = 2130903773;
    public static final int drawable187 = 2130903280;
    public static final int drawable188 = 2130903596;
    public static final int drawable189 = 2130903747;
    public static final int drawable190 = 2130904058;
    public static final int drawable191 = 2130903927;
    public static final int drawable192 = 2130903749;
    public static final int drawable193 = 2130903571;
    public static final int drawable194 = 2130903882;
    public static final int drawable195 = 2130903051;
    public static final int drawable196 = 2130903353;
    public static final int drawable197 = 2130903214;
    public static final int drawable198 = 2130903616;
    public static final int drawable199 = 2130903282;
    public static final int drawable200 = 2130903096;
    public static final int drawable201 = 2130903837;
    public static final int drawable202 = 2130903816;
    public static final int drawable203 = 2130903612;
    public static final int drawable204 = 2130903605;
    public static final int drawable205 = 2130903095;
    public static final int drawable206 = 2130904061;
    /**
     * drawable207 holds 2130903040, the same number as the third entry (index 2) of
     * Styleable.array14.
     */
    public static final int drawable207 = 2130903040;
    public static final int drawable208 = 2130903462;
    public static final int drawable209 = 2130903756;
    public static final int drawable210 = 2130903498;
    public static final int drawable211 = 2130903593;
    public static final int drawable212 = 2130903461;
    public static final int drawable213 = 2130904023;
    public static final int drawable214 = 2130903358;
    public static final int drawable215 = 2130903356;
    public static final int drawable216 = 2130903633;
    public static final int drawable217 = 2130903364;
    public static final int drawable218 = 2130903770;
    public static final int drawable219 = 2130903047;
    public static final int drawable220 = 2130903090;
    public static final int drawable221 = 2130903287;
    public static final int drawable222 = 2130904005;
    public static final int drawable223 = 2130903993;
    public static final int drawable224 = 2130903080;
    public static final int drawable225 = 2130903857;
    public static final int drawable226 = 2130903607;
    public static final int drawable227 = 2130903825;
    public static final int drawable228 = 2130903781;
    public static final int drawable229 = 2130903071;
    public static final int drawable230 = 2130903584;
    public static final int drawable231 = 2130903600;
    public static final int drawable232 = 2130903926;
    public static final int drawable233 = 2130903084;
    public static final int drawable234 = 2130903793;
    public static final int drawable235 = 2130903453;
    public static final int drawable236 = 2130903613;
    public static final int drawable237 = 2130903925;
    public static final int drawable238 = 2130903154;
    public static final int drawable239 = 2130903627;
    public static final int drawable240 = 2130903644;
    public static final int drawable241 = 2130903620;
    public static final int drawable242 = 2130903275;
    public static final int drawable243 = 2130903928;
    public static final int drawable244 = 2130903327;
    public static final int drawable245 = 2130903641;
    public static final int drawable246 = 2130904006;
    public static final int drawable247 = 2130903727;
    public static final int drawable248 = 2130903117;
    public static final int drawable249 = 2130904056;
    public static final int drawable250 = 2130903692;
    public static final int drawable251 = 2130903735;
    public static final int drawable252 = 2130903748;
    public static final int drawable253 = 2130903243;
    public static final int drawable254 = 2130903823;
    public static final int drawable255 = 2130903967;
    public static final int drawable256 = 2130903244;
    public static final int drawable257 = 2130903604;
    public static final int drawable258 = 2130903283;
    public static final int drawable259 = 2130903706;
    public static final int drawable260 = 2130903866;
    public static final int drawable261 = 2130903957;
    public static final int drawable262 = 2130903323;
    public static final int drawable263 = 2130903078;
    public static final int drawable264 = 2130903346;
    public static final int drawable265 = 2130904055;
    public static final int drawable266 = 2130903365;
    public static final int drawable267 = 2130903979;
    public static final int drawable268 = 2130903449;
    public static final int drawable269 = 2130903067;
    public static final int drawable270 = 2130904022;
    public static final int drawable271 = 2130903753;
    public static final int drawable272 = 2130903367;
    public static final int drawable273 = 2130903133;
    public static final int drawable274 = 2130903988;
    public static final int drawable275 = 2130903569;
    public static final int drawable276 = 2130903953;
    public static final int drawable277 = 2130903860;
    public static final int drawable278 = 2130903120;
    public static final int drawable279 = 2130903162;
    public static final int drawable280 = 2130903052;
    public static final int drawable281 = 2130904059;
    public static final int drawable282 = 2130903643;
    public static final int drawable283 = 2130903645;
    public static final int drawable284 = 2130903839;
    public static final int drawable285 = 2130903370;
    public static final int drawable286 = 2130903227;
    public static final int drawable287 = 2130903442;
    public static final int drawable288 = 2130903464;
    public static final int drawable289 = 2130903375;
    public static final int drawable290 = 2130903960;
    public static final int drawable291 = 2130903981;
    public static final int drawable292 = 2130903377;
    public static final int drawable293 = 2130903152;
    public static final int drawable294 = 2130903789;
    public static final int drawable295 = 2130903057;
    public static final int drawable296 = 2130903153;
    /**
     * drawable463 is declared out of sequence, between drawable296 and drawable297. Moving the
     * line would change nothing for callers, since each constant is looked up by name and its
     * value is fixed by its own initializer.
     */
    public static final int drawable463 = 2130904057;
    public static final int drawable297 = 2130903155;
    public static final int drawable298 = 2130903091;
    public static final int drawable299 = 2130903578;
    public static final int drawable300 = 2130904052;
    public static final int drawable301 = 2130903466;
    public static final int drawable302 = 2130903632;
    public static final int drawable303 = 2130903858;
    public static final int drawable304 = 2130903588;
    public static final int drawable305 = 2130903745;
    public static final int drawable306 = 2130903560;
    public static final int drawable307 = 2130903893;
    public static final int drawable308 = 2130903808;
    public static final int drawable309 = 2130904040;
    public static final int drawable310 = 2130903585;
    public static final int drawable311 = 2130903608;
    public static final int drawable312 = 2130903480;
    public static final int drawable313 = 2130903278;
    public static final int drawable314 = 2130903321;
    public static final int drawable315 = 2130903736;
    public static final int drawable316 = 2130903444;
    public static final int drawable317 = 2130903567;
    public static final int drawable318 = 2130903073;
    public static final int drawable319 = 2130903108;
    public static final int drawable320 = 2130903157;
    public static final int drawable321 = 2130904015;
    public static final int drawable322 = 2130903290;
    public static final int drawable323 = 2130903241;
    public static final int drawable324 = 2130903458;
    public static final int drawable325 = 2130903158;
    public static final int drawable326 = 2130903699;
    public static final int drawable327 = 2130903504;
    public static final int drawable328 = 2130903150;
    public static final int drawable329 = 2130904008;
    public static final int drawable330 = 2130903328;
    public static final int drawable331 = 2130903291;
    public static final int drawable332 = 2130903366;
    public static final int drawable333 = 2130903887;
    public static final int drawable334 = 2130903326;
    public static final int drawable335 = 2130904012;
    public static final int drawable336 = 2130903549;
    public static final int drawable337 = 2130903606;
    public static final int drawable338 = 2130903119;
    public static final int drawable339 = 2130903750;
    public static final int drawable340 = 2130903580;
    public static final int drawable341 = 2130903070;
    public static final int drawable342 = 2130903465;
    public static final int drawable343 = 2130903989;
    public static final int drawable344 = 2130903820;
    public static final int drawable345 = 2130903451;
    public static final int drawable346 = 2130903285;
    public static final int drawable347 = 2130903263;
    public static final int drawable348 = 2130903610;
    public static final int drawable349 = 2130903454;
    public static final int drawable350 = 2130903455;
    public static final int drawable351 = 2130903591;
    public static final int drawable352 = 2130903450;
    public static final int drawable353 = 2130903597;
    public static final int drawable354 = 2130903226;
    public static final int drawable355 = 2130903281;
    public static final int drawable356 = 2130903792;
    public static final int drawable357 = 2130904035;
    public static final int drawable358 = 2130903173;
    public static final int drawable359 = 2130904007;
    public static final int drawable360 = 2130903574;
    public static final int drawable361 = 2130903603;
    public static final int drawable362 = 2130903637;
    public static final int drawable363 = 2130903595;
    public static final int drawable364 = 2130903642;
    public static final int drawable365 = 2130903577;
    public static final int drawable366 = 2130903118;
    public static final int drawable367 = 2130903815;
    public static final int drawable368 = 2130903324;
    public static final int drawable369 = 2130903066;
    public static final int drawable370 = 2130903800;
    public static final int drawable371 = 2130903892;
    public static final int drawable372 = 2130903764;
    public static final int drawable373 = 2130903063;
    public static final int drawable374 = 2130903822;
    public static final int drawable375 = 2130903219;
    public static final int drawable376 = 2130903966;
    public static final int drawable377 = 2130903530;
    public static final int drawable378 = 2130903160;
    public static final int drawable379 = 2130903476;
    public static final int drawable380 = 2130904062;
    public static final int drawable381 = 2130903473;
    public static final int drawable382 = 2130903085;
    public static final int drawable383 = 2130903441;
    public static final int drawable384 = 2130903999;
    public static final int drawable385 = 2130903848;
    public static final int drawable386 = 2130903355;
    public static final int drawable387 = 2130903245;
    public static final int drawable388 = 2130903738;
    public static final int drawable389 = 2130903494;
    public static final int drawable390 = 2130903337;
    public static final int drawable391 = 2130903710;
    /**
     * drawable392 holds 2130904066, the same number as the last entry of Styleable.array14, which
     * is at index 126.
     */
    public static final int drawable392 = 2130904066;
    public static final int drawable393 = 2130903083;
    public static final int drawable394 = 2130903556;
    public static final int drawable395 = 2130903331;
    public static final int drawable396 = 2130904064;
    public static final int drawable397 = 2130903998;
    public static final int drawable398 = 2130903452;
    public static final int drawable399 = 2130903617;
    public static final int drawable400 = 2130903099;
    public static final int drawable401 = 2130903348;
    public static final int drawable402 = 2130904020;
    public static final int drawable403 = 2130903731;
    public static final int drawable404 = 2130903700;
    public static final int drawable405 = 2130903053;
    public static final int drawable406 = 2130903730;
    public static final int drawable407 = 2130903894;
    public static final int drawable408 = 2130903798;
    public static final int drawable409 = 2130903634;
    public static final int drawable410 = 2130903746;
    public static final int drawable411 = 2130903239;
    public static final int drawable412 = 2130903711;
    public static final int drawable413 = 2130903586;
    public static final int drawable414 = 2130903640;
    public static final int drawable415 = 2130903568;
    public static final int drawable416 = 2130903049;
    public static final int drawable417 = 2130903924;
    public static final int drawable418 = 2130903734;
    public static final int drawable419 = 2130903694;
    public static final int drawable420 = 2130903081;
    public static final int drawable421 = 2130903357;
    public static final int drawable422 = 2130903582;
    public static final int drawable423 = 2130903517;
    public static final int drawable424 = 2130903109;
    public static final int drawable425 = 2130903330;
    public static final int drawable426 = 2130903611;
    public static final int drawable427 = 2130903575;
    public static final int drawable428 = 2130903697;
    public static final int drawable429 = 2130903638;
    public static final int drawable430 = 2130903456;
    public static final int drawable431 = 2130904025;
    public static final int drawable432 = 2130903098;
    public static final int drawable433 = 2130903821;
    public static final int drawable434 = 2130903284;
    public static final int drawable435 = 2130903076;
    public static final int drawable436 = 2130903289;
    public static final int drawable437 = 2130903885;
    public static final int drawable438 = 2130903163;
    public static final int drawable439 = 2130903751;
    public static final int drawable440 = 2130903359;
    public static final int drawable441 = 2130903639;
    public static final int drawable442 = 2130903987;
    public static final int drawable443 = 2130903351;
    public static final int drawable444 = 2130904024;
    public static final int drawable445 = 2130903599;
    public static final int drawable446 = 2130903515;
    public static final int drawable447 = 2130903046;
    public static final int drawable448 = 2130903460;
    public static final int drawable449 = 2130903794;
    public static final int drawable450 = 2130903855;
    public static final int drawable451 = 2130903339;
    public static final int drawable452 = 2130903614;
    public static final int drawable453 = 2130903246;
    public static final int drawable454 = 2130903598;
    public static final int drawable455 = 2130903288;
    public static final int drawable456 = 2130903776;
    public static final int drawable457 = 2130903093;
    public static final int drawable458 = 2130903372;
    public static final int drawable459 = 2130903754;
    public static final int drawable460 = 2130903341;
    public static final int drawable461 = 2130903772;
    public static final int drawable462 = 2130903445;
  }

  /**
   * Holds two constants whose values are adjacent integers. color2 holds the smaller one, so again
   * the name suffix runs opposite to the value order.
   */
  public static final class Colors {
    private Colors() { }

    public static final int color1 = 2130968577;
    public static final int color2 = 2130968576;
  }

  /**
   * Holds 87 int constants, id1 to id87, declared in name order. Their values are not in ascending
   * order.
   */
  public static final class Ids {
    private Ids() { }

    public static final int id1 = 2131034533;
    public static final int id2 = 2131034707;
    public static final int id3 = 2131034132;
    public static final int id4 = 2131034690;
    public static final int id5 = 2131034706;
    public static final int id6 = 2131034705;
    public static final int id7 = 2131034119;
    public static final int id8 = 2131034121;
    public static final int id9 = 2131034131;
    public static final int id10 = 2131034135;
    public static final int id11 = 2131034144;
    public static final int id12 = 2131034125;
    public static final int id13 = 2131034122;
    public static final int id14 = 2131034118;
    public static final int id15 = 2131034138;
    public static final int id16 = 2131034206;
    public static final int id17 = 2131034151;
    public static final int id18 = 2131034212;
    public static final int id19 = 2131034133;
    public static final int id20 = 2131034120;
    public static final int id21 = 2131034147;
    public static final int id22 = 2131034136;
    public static final int id23 = 2131034537;
    public static final int id24 = 2131034141;
    public static final int id25 = 2131034701;
    public static final int id26 = 2131034607;
    public static final int id27 = 2131034604;
    public static final int id28 = 2131034149;
    public static final int id29 = 2131034137;
    public static final int id30 = 2131034140;
    public static final int id31 = 2131034699;
    public static final int id32 = 2131034156;
    public static final int id33 = 2131034153;
    public static final int id34 = 2131034207;
    public static final int id35 = 2131034127;
    public static final int id36 = 2131034210;
    public static final int id37 = 2131034695;
    public static final int id38 = 2131034128;
    public static final int id39 = 2131034708;
    public static final int id40 = 2131034532;
    public static final int id41 = 2131034213;
    public static final int id42 = 2131034117;
    public static final int id43 = 2131034124;
    public static final int id44 = 2131034208;
    public static final int id45 = 2131034154;
    public static final int id46 = 2131034146;
    public static final int id47 = 2131034204;
    public static final int id48 = 2131034693;
    public static final int id49 = 2131034608;
    public static final int id50 = 2131034152;
    public static final int id51 = 2131034143;
    public static final int id52 = 2131034688;
    public static final int id53 = 2131034687;
    public static final int id54 = 2131034702;
    public static final int id55 = 2131034129;
    public static final int id56 = 2131034714;
    public static final int id57 = 2131034691;
    public static final int id58 = 2131034134;
    public static final int id59 = 2131034692;
    public static final int id60 = 2131034694;
    public static final int id61 = 2131034209;
    public static final int id62 = 2131034148;
    public static final int id63 = 2131034605;
    public static final int id64 = 2131034696;
    public static final int id65 = 2131034698;
    public static final int id66 = 2131034689;
    public static final int id67 = 2131034610;
    public static final int id68 = 2131034145;
    public static final int id69 = 2131034713;
    public static final int id70 = 2131034704;
    public static final int id71 = 2131034609;
    public static final int id72 = 2131034142;
    public static final int id73 = 2131034139;
    public static final int id74 = 2131034709;
    public static final int id75 = 2131034700;
    public static final int id76 = 2131034205;
    public static final int id77 = 2131034157;
    public static final int id78 = 2131034536;
    public static final int id79 = 2131034130;
    public static final int id80 = 2131034126;
    public static final int id81 = 2131034155;
    public static final int id82 = 2131034606;
    public static final int id83 = 2131034534;
    public static final int id84 = 2131034150;
    public static final int id85 = 2131034703;
    public static final int id86 = 2131034123;
    public static final int id87 = 2131034211;
  }

  /**
   * Holds 117 int constants, dimen1 to dimen117. The last two are declared out of name order.
   */
  public static final class Dimensions {
    private Dimensions() { }

    public static final int dimen1 = 2131099718;
    public static final int dimen2 = 2131099816;
    public static final int dimen3 = 2131099757;
    public static final int dimen4 = 2131099681;
    public static final int dimen5 = 2131100250;
    public static final int dimen6 = 2131099735;
    public static final int dimen7 = 2131099756;
    public static final int dimen8 = 2131099755;
    public static final int dimen9 = 2131099668;
    public static final int dimen10 = 2131099670;
    public static final int dimen11 = 2131099680;
    public static final int dimen12 = 2131099684;
    public static final int dimen13 = 2131099693;
    public static final int dimen14 = 2131099674;
    public static final int dimen15 = 2131099671;
    public static final int dimen16 = 2131099667;
    public static final int dimen17 = 2131099687;
    public static final int dimen18 = 2131099709;
    public static final int dimen19 = 2131100251;
    public static final int dimen20 = 2131100221;
    public static final int dimen21 = 2131099818;
    public static final int dimen22 = 2131099700;
    public static final int dimen23 = 2131099715;
    public static final int dimen24 = 2131099682;
    public static final int dimen25 = 2131099669;
    public static final int dimen26 = 2131099696;
    public static final int dimen27 = 2131099685;
    public static final int dimen28 = 2131099721;
    public static final int dimen29 = 2131100231;
    public static final int dimen30 = 2131099690;
    public static final int dimen31 = 2131099745;
    public static final int dimen32 = 2131099728;
    public static final int dimen33 = 2131099722;
    public static final int dimen34 = 2131099698;
    public static final int dimen35 = 2131099815;
    public static final int dimen36 = 2131099686;
    public static final int dimen37 = 2131100224;
    public static final int dimen38 = 2131099689;
    public static final int dimen39 = 2131100252;
    public static final int dimen40 = 2131099743;
    public static final int dimen41 = 2131099705;
    public static final int dimen42 = 2131099702;
    public static final int dimen43 = 2131099710;
    public static final int dimen44 = 2131099676;
    public static final int dimen45 = 2131099713;
    public static final int dimen46 = 2131099740;
    public static final int dimen47 = 2131100225;
    public static final int dimen48 = 2131099677;
    public static final int dimen49 = 2131099758;
    public static final int dimen50 = 2131100227;
    public static final int dimen51 = 2131099717;
    public static final int dimen52 = 2131099716;
    public static final int dimen53 = 2131099666;
    public static final int dimen54 = 2131099673;
    public static final int dimen55 = 2131099711;
    public static final int dimen56 = 2131100232;
    public static final int dimen57 = 2131099703;
    public static final int dimen58 = 2131099695;
    public static final int dimen59 = 2131099707;
    public static final int dimen60 = 2131099738;
    public static final int dimen61 = 2131100222;
    public static final int dimen62 = 2131099729;
    public static final int dimen63 = 2131099820;
    public static final int dimen64 = 2131099821;
    public static final int dimen65 = 2131100228;
    public static final int dimen66 = 2131099701;
    public static final int dimen67 = 2131099692;
    public static final int dimen68 = 2131099733;
    public static final int dimen69 = 2131099732;
    public static final int dimen70 = 2131099746;
    public static final int dimen71 = 2131099678;
    public static final int dimen72 = 2131099811;
    public static final int dimen73 = 2131099736;
    public static final int dimen74 = 2131099683;
    public static final int dimen75 = 2131099737;
    public static final int dimen76 = 2131099739;
    public static final int dimen77 = 2131099712;
    public static final int dimen78 = 2131100223;
    public static final int dimen79 = 2131100253;
    public static final int dimen80 = 2131099697;
    public static final int dimen81 = 2131099723;
    public static final int dimen82 = 2131099741;
    public static final int dimen83 = 2131100248;
    public static final int dimen84 = 2131099819;
    public static final int dimen85 = 2131099742;
    public static final int dimen86 = 2131099734;
    public static final int dimen87 = 2131100249;
    public static final int dimen88 = 2131099731;
    public static final int dimen89 = 2131099694;
    public static final int dimen90 = 2131100230;
    public static final int dimen91 = 2131100220;
    public static final int dimen92 = 2131099810;
    public static final int dimen93 = 2131100226;
    public static final int dimen94 = 2131099754;
    public static final int dimen95 = 2131099730;
    public static final int dimen96 = 2131099691;
    public static final int dimen97 = 2131099688;
    public static final int dimen98 = 2131099759;
    public static final int dimen99 = 2131099744;
    public static final int dimen100 = 2131099708;
    public static final int dimen101 = 2131100218;
    public static final int dimen102 = 2131099706;
    public static final int dimen103 = 2131099720;
    public static final int dimen104 = 2131099679;
    public static final int dimen105 = 2131099817;
    public static final int dimen106 = 2131099675;
    public static final int dimen107 = 2131099704;
    public static final int dimen108 = 2131099724;
    public static final int dimen109 = 2131099719;
    public static final int dimen110 = 2131100229;
    public static final int dimen111 = 2131099699;
    public static final int dimen112 = 2131100247;
    public static final int dimen113 = 2131099753;
    public static final int dimen114 = 2131099672;
    public static final int dimen115 = 2131100219;
    /**
     * dimen117 is declared before dimen116. As with drawable463, the position of a constant
     * declaration has no effect on its value or on how callers resolve it.
     */
    public static final int dimen117 = 2131100246;
    public static final int dimen116 = 2131099714;
  }

  /**
   * Holds 96 int constants, integer1 to integer96, declared in name order. Their values are not
   * sorted.
   */
  public static final class Integers {
    private Integers() { }

    public static final int integer1 = 2131165242;
    public static final int integer2 = 2131165439;
    public static final int integer3 = 2131165433;
    public static final int integer4 = 2131165205;
    public static final int integer5 = 2131165258;
    public static final int integer6 = 2131165322;
    public static final int integer7 = 2131165321;
    public static final int integer8 = 2131165192;
    public static final int integer9 = 2131165194;
    public static final int integer10 = 2131165204;
    public static final int integer11 = 2131165208;
    public static final int integer12 = 2131165217;
    public static final int integer13 = 2131165198;
    public static final int integer14 = 2131165195;
    public static final int integer15 = 2131165191;
    public static final int integer16 = 2131165211;
    public static final int integer17 = 2131165233;
    public static final int integer18 = 2131165441;
    public static final int integer19 = 2131165224;
    public static final int integer20 = 2131165239;
    public static final int integer21 = 2131165206;
    public static final int integer22 = 2131165193;
    public static final int integer23 = 2131165220;
    public static final int integer24 = 2131165209;
    public static final int integer25 = 2131165245;
    public static final int integer26 = 2131165214;
    public static final int integer27 = 2131165298;
    public static final int integer28 = 2131165249;
    public static final int integer29 = 2131165246;
    public static final int integer30 = 2131165222;
    public static final int integer31 = 2131165438;
    public static final int integer32 = 2131165210;
    public static final int integer33 = 2131165213;
    public static final int integer34 = 2131165296;
    public static final int integer35 = 2131165229;
    public static final int integer36 = 2131165226;
    public static final int integer37 = 2131165234;
    public static final int integer38 = 2131165200;
    public static final int integer39 = 2131165237;
    public static final int integer40 = 2131165266;
    public static final int integer41 = 2131165201;
    public static final int integer42 = 2131165434;
    public static final int integer43 = 2131165241;
    public static final int integer44 = 2131165240;
    public static final int integer45 = 2131165190;
    public static final int integer46 = 2131165197;
    public static final int integer47 = 2131165235;
    public static final int integer48 = 2131165227;
    public static final int integer49 = 2131165219;
    public static final int integer50 = 2131165231;
    public static final int integer51 = 2131165264;
    public static final int integer52 = 2131165250;
    public static final int integer53 = 2131165443;
    public static final int integer54 = 2131165444;
    public static final int integer55 = 2131165225;
    public static final int integer56 = 2131165216;
    public static final int integer57 = 2131165256;
    public static final int integer58 = 2131165255;
    public static final int integer59 = 2131165299;
    public static final int integer60 = 2131165202;
    public static final int integer61 = 2131165437;
    public static final int integer62 = 2131165259;
    public static final int integer63 = 2131165207;
    public static final int integer64 = 2131165263;
    public static final int integer65 = 2131165265;
    public static final int integer66 = 2131165236;
    public static final int integer67 = 2131165221;
    public static final int integer68 = 2131165247;
    public static final int integer69 = 2131165267;
    public static final int integer70 = 2131165442;
    public static final int integer71 = 2131165268;
    public static final int integer72 = 2131165257;
    public static final int integer73 = 2131165252;
    public static final int integer74 = 2131165218;
    public static final int integer75 = 2131165436;
    public static final int integer76 = 2131165320;
    public static final int integer77 = 2131165251;
    public static final int integer78 = 2131165215;
    public static final int integer79 = 2131165212;
    public static final int integer80 = 2131165435;
    public static final int integer81 = 2131165297;
    public static final int integer82 = 2131165232;
    public static final int integer83 = 2131165464;
    public static final int integer84 = 2131165230;
    public static final int integer85 = 2131165244;
    public static final int integer86 = 2131165203;
    public static final int integer87 = 2131165440;
    public static final int integer88 = 2131165199;
    public static final int integer89 = 2131165228;
    public static final int integer90 = 2131165248;
    public static final int integer91 = 2131165243;
    public static final int integer92 = 2131165223;
    public static final int integer93 = 2131165319;
    public static final int integer94 = 2131165196;
    public static final int integer95 = 2131165465;
    public static final int integer96 = 2131165238;
  }

  /**
   * Holds 214 int constants, layout1 to layout214, declared in name order with unsorted values.
   */
  public static final class Layouts {
    private Layouts() { }

    public static final int layout1 = 2131231041;
    public static final int layout2 = 2131231127;
    public static final int layout3 = 2131231380;
    public static final int layout4 = 2131231200;
    public static final int layout5 = 2131231337;
    public static final int layout6 = 2131231339;
    public static final int layout7 = 2131231104;
    public static final int layout8 = 2131231004;
    public static final int layout9 = 2131231258;
    public static final int layout10 = 2131231271;
    public static final int layout11 = 2131231277;
    public static final int layout12 = 2131231189;
    public static final int layout13 = 2131231059;
    public static final int layout14 = 2131231101;
    public static final int layout15 = 2131231100;
    public static final int layout16 = 2131231319;
    public static final int layout17 = 2131230988;
    public static final int layout18 = 2131231316;
    public static final int layout19 = 2131231399;
    public static final int layout20 = 2131230993;
    public static final int layout21 = 2131231003;
    public static final int layout22 = 2131231007;
    public static final int layout23 = 2131231016;
    public static final int layout24 = 2131231378;
    public static final int layout25 = 2131231314;
    public static final int layout26 = 2131230997;
    public static final int layout27 = 2131230994;
    public static final int layout28 = 2131230987;
    public static final int layout29 = 2131231010;
    public static final int layout30 = 2131231032;
    public static final int layout31 = 2131231191;
    public static final int layout32 = 2131231139;
    public static final int layout33 = 2131231398;
    public static final int layout34 = 2131231129;
    public static final int layout35 = 2131231023;
    public static final int layout36 = 2131231367;
    public static final int layout37 = 2131231196;
    public static final int layout38 = 2131231038;
    public static final int layout39 = 2131231427;
    public static final int layout40 = 2131231273;
    public static final int layout41 = 2131231362;
    public static final int layout42 = 2131231005;
    public static final int layout43 = 2131230989;
    public static final int layout44 = 2131231287;
    public static final int layout45 = 2131231019;
    public static final int layout46 = 2131231225;
    public static final int layout47 = 2131231008;
    public static final int layout48 = 2131231358;
    public static final int layout49 = 2131231044;
    public static final int layout50 = 2131231395;
    public static final int layout51 = 2131231396;
    public static final int layout52 = 2131231320;
    public static final int layout53 = 2131231181;
    public static final int layout54 = 2131231013;
    public static final int layout55 = 2131231279;
    public static final int layout56 = 2131231084;
    public static final int layout57 = 2131231048;
    public static final int layout58 = 2131231299;
    public static final int layout59 = 2131231045;
    public static final int layout60 = 2131231370;
    public static final int layout61 = 2131231021;
    public static final int layout62 = 2131231340;
    public static final int layout63 = 2131231269;
    public static final int layout64 = 2131231428;
    public static final int layout65 = 2131231114;
    public static final int layout66 = 2131231009;
    public static final int layout67 = 2131231149;
    public static final int layout68 = 2131231296;
    public static final int layout69 = 2131231274;
    public static final int layout70 = 2131231363;
    public static final int layout71 = 2131231297;
    public static final int layout72 = 2131231012;
    public static final int layout73 = 2131231349;
    public static final int layout74 = 2131231193;
    public static final int layout75 = 2131231077;
    public static final int layout76 = 2131231311;
    public static final int layout77 = 2131231028;
    public static final int layout78 = 2131231352;
    public static final int layout79 = 2131231025;
    public static final int layout80 = 2131231033;
    public static final int layout81 = 2131231295;
    public static final int layout82 = 2131230999;
    public static final int layout83 = 2131231036;
    public static final int layout84 = 2131231323;
    public static final int layout85 = 2131231318;
    public static final int layout86 = 2131231068;
    public static final int layout87 = 2131231162;
    public static final int layout88 = 2131231000;
    public static final int layout89 = 2131231285;
    public static final int layout90 = 2131231105;
    public static final int layout91 = 2131231170;
    public static final int layout92 = 2131231040;
    public static final int layout93 = 2131231039;
    public static final int layout94 = 2131230985;
    public static final int layout95 = 2131231357;
    public static final int layout96 = 2131231393;
    public static final int layout97 = 2131231354;
    public static final int layout98 = 2131231292;
    public static final int layout99 = 2131231290;
    public static final int layout100 = 2131231300;
    public static final int layout101 = 2131230996;
    public static final int layout102 = 2131231034;
    public static final int layout103 = 2131231182;
    public static final int layout104 = 2131231026;
    public static final int layout105 = 2131231018;
    public static final int layout106 = 2131231030;
    public static final int layout107 = 2131231345;
    public static final int layout108 = 2131231066;
    public static final int layout109 = 2131231143;
    public static final int layout110 = 2131231202;
    public static final int layout111 = 2131231051;
    public static final int layout112 = 2131231131;
    public static final int layout113 = 2131231132;
    public static final int layout114 = 2131231173;
    public static final int layout115 = 2131231197;
    public static final int layout116 = 2131231024;
    public static final int layout117 = 2131231280;
    public static final int layout118 = 2131231305;
    public static final int layout119 = 2131231341;
    public static final int layout120 = 2131231015;
    public static final int layout121 = 2131231309;
    public static final int layout122 = 2131231057;
    public static final int layout123 = 2131231055;
    public static final int layout124 = 2131231094;
    public static final int layout125 = 2131231001;
    public static final int layout126 = 2131231310;
    public static final int layout127 = 2131231108;
    public static final int layout128 = 2131231322;
    public static final int layout129 = 2131231359;
    public static final int layout130 = 2131231315;
    public static final int layout131 = 2131231317;
    public static final int layout132 = 2131231061;
    public static final int layout133 = 2131231006;
    public static final int layout134 = 2131231065;
    public static final int layout135 = 2131231067;
    public static final int layout136 = 2131231035;
    public static final int layout137 = 2131231361;
    public static final int layout138 = 2131231377;
    public static final int layout139 = 2131231148;
    public static final int layout140 = 2131231194;
    public static final int layout141 = 2131231326;
    public static final int layout142 = 2131231020;
    public static final int layout143 = 2131231046;
    public static final int layout144 = 2131231070;
    public static final int layout145 = 2131231186;
    public static final int layout146 = 2131231130;
    public static final int layout147 = 2131231351;
    public static final int layout148 = 2131231075;
    public static final int layout149 = 2131231394;
    public static final int layout150 = 2131231058;
    public static final int layout151 = 2131231203;
    public static final int layout152 = 2131231188;
    public static final int layout153 = 2131231307;
    public static final int layout154 = 2131231201;
    public static final int layout155 = 2131231412;
    public static final int layout156 = 2131231054;
    public static final int layout157 = 2131231017;
    public static final int layout158 = 2131231360;
    public static final int layout159 = 2131231343;
    public static final int layout160 = 2131231180;
    public static final int layout161 = 2131231138;
    public static final int layout162 = 2131231346;
    public static final int layout163 = 2131231347;
    public static final int layout164 = 2131231342;
    public static final int layout165 = 2131231107;
    public static final int layout166 = 2131231164;
    public static final int layout167 = 2131231098;
    public static final int layout168 = 2131231052;
    public static final int layout169 = 2131231199;
    public static final int layout170 = 2131231014;
    public static final int layout171 = 2131231011;
    public static final int layout172 = 2131231106;
    public static final int layout173 = 2131231410;
    public static final int layout174 = 2131231078;
    public static final int layout175 = 2131231371;
    public static final int layout176 = 2131231369;
    public static final int layout177 = 2131231031;
    public static final int layout178 = 2131231321;
    public static final int layout179 = 2131231289;
    public static final int layout180 = 2131231136;
    public static final int layout181 = 2131231381;
    public static final int layout182 = 2131231268;
    public static final int layout183 = 2131231029;
    public static final int layout184 = 2131231423;
    public static final int layout185 = 2131231234;
    public static final int layout186 = 2131231344;
    public static final int layout187 = 2131231043;
    public static final int layout188 = 2131231281;
    public static final int layout189 = 2131231002;
    public static final int layout190 = 2131231128;
    public static final int layout191 = 2131230998;
    public static final int layout192 = 2131231027;
    public static final int layout193 = 2131231291;
    public static final int layout194 = 2131231409;
    public static final int layout195 = 2131231047;
    public static final int layout196 = 2131231226;
    public static final int layout197 = 2131231348;
    public static final int layout198 = 2131231042;
    public static final int layout199 = 2131231178;
    public static final int layout200 = 2131231022;
    public static final int layout201 = 2131231185;
    public static final int layout202 = 2131231095;
    public static final int layout203 = 2131231293;
    public static final int layout204 = 2131231284;
    public static final int layout205 = 2131231408;
    public static final int layout206 = 2131230995;
    public static final int layout207 = 2131231353;
    public static final int layout208 = 2131231270;
    public static final int layout209 = 2131231137;
    public static final int layout210 = 2131231184;
    public static final int layout211 = 2131231037;
    public static final int layout212 = 2131231313;
    public static final int layout213 = 2131231272;
    public static final int layout214 = 2131231330;
  }

  /**
   * Holds five constants. Their values are not a consecutive run: four of them fall between
   * 2131296256 and 2131296261, while animator2 stands apart at 2131296308.
   */
  public static final class Animators {
    private Animators() { }

    public static final int animator1 = 2131296260;
    public static final int animator2 = 2131296308;
    public static final int animator3 = 2131296257;
    public static final int animator4 = 2131296261;
    public static final int animator5 = 2131296256;
  }

  /**
   * Holds seven constants whose values form an unbroken run from 2131361792 to 2131361798 with no
   * repeats. menu6 holds the lowest value and menu7 the highest.
   */
  public static final class Menus {
    private Menus() { }

    public static final int menu1 = 2131361794;
    public static final int menu2 = 2131361796;
    public static final int menu3 = 2131361797;
    public static final int menu4 = 2131361793;
    public static final int menu5 = 2131361795;
    public static final int menu6 = 2131361792;
    public static final int menu7 = 2131361798;
  }

  /**
   * Holds 39 constants, interpolator1 to interpolator39, in name order. Most values fall in one
   * block and a smaller group lies higher, from 2131427477 upward.
   */
  public static final class Interpolators {
    private Interpolators() { }

    public static final int interpolator1 = 2131427343;
    public static final int interpolator2 = 2131427330;
    public static final int interpolator3 = 2131427332;
    public static final int interpolator4 = 2131427342;
    public static final int interpolator5 = 2131427346;
    public static final int interpolator6 = 2131427355;
    public static final int interpolator7 = 2131427336;
    public static final int interpolator8 = 2131427333;
    public static final int interpolator9 = 2131427329;
    public static final int interpolator10 = 2131427349;
    public static final int interpolator11 = 2131427482;
    public static final int interpolator12 = 2131427344;
    public static final int interpolator13 = 2131427331;
    public static final int interpolator14 = 2131427478;
    public static final int interpolator15 = 2131427347;
    public static final int interpolator16 = 2131427352;
    public static final int interpolator17 = 2131427480;
    public static final int interpolator18 = 2131427348;
    public static final int interpolator19 = 2131427351;
    public static final int interpolator20 = 2131427484;
    public static final int interpolator21 = 2131427338;
    public static final int interpolator22 = 2131427339;
    public static final int interpolator23 = 2131427328;
    public static final int interpolator24 = 2131427335;
    public static final int interpolator25 = 2131427485;
    public static final int interpolator26 = 2131427477;
    public static final int interpolator27 = 2131427483;
    public static final int interpolator28 = 2131427354;
    public static final int interpolator29 = 2131427340;
    public static final int interpolator30 = 2131427345;
    public static final int interpolator31 = 2131427479;
    public static final int interpolator32 = 2131427377;
    public static final int interpolator33 = 2131427353;
    public static final int interpolator34 = 2131427350;
    public static final int interpolator35 = 2131427341;
    public static final int interpolator36 = 2131427337;
    public static final int interpolator37 = 2131427486;
    public static final int interpolator38 = 2131427481;
    public static final int interpolator39 = 2131427334;
  }

  /**
   * Holds 29 constants, raw1 to raw29. Most values fall between 2131689506 and 2131689532, but
   * raw6 and raw24 stand apart, at 2131689632 and 2131689633.
   */
  public static final class Raws {
    private Raws() { }

    public static final int raw1 = 2131689521;
    public static final int raw2 = 2131689508;
    public static final int raw3 = 2131689510;
    public static final int raw4 = 2131689520;
    public static final int raw5 = 2131689524;
    public static final int raw6 = 2131689632;
    public static final int raw7 = 2131689514;
    public static final int raw8 = 2131689511;
    public static final int raw9 = 2131689507;
    public static final int raw10 = 2131689527;
    public static final int raw11 = 2131689522;
    public static final int raw12 = 2131689509;
    public static final int raw13 = 2131689525;
    public static final int raw14 = 2131689530;
    public static final int raw15 = 2131689526;
    public static final int raw16 = 2131689529;
    public static final int raw17 = 2131689516;
    public static final int raw18 = 2131689517;
    public static final int raw19 = 2131689506;
    public static final int raw20 = 2131689513;
    public static final int raw21 = 2131689532;
    public static final int raw22 = 2131689518;
    public static final int raw23 = 2131689523;
    public static final int raw24 = 2131689633;
    public static final int raw25 = 2131689531;
    public static final int raw26 = 2131689528;
    public static final int raw27 = 2131689519;
    public static final int raw28 = 2131689515;
    public static final int raw29 = 2131689512;
  }

  /**
   * Holds 350 constants, string1 to string350, declared in name order with unsorted values.
   */
  public static final class Strings {
    private Strings() { }

    public static final int string1 = 2131755773;
    public static final int string2 = 2131755771;
    public static final int string3 = 2131755070;
    public static final int string4 = 2131755776;
    public static final int string5 = 2131755170;
    public static final int string6 = 2131755410;
    public static final int string7 = 2131755204;
    public static final int string8 = 2131755792;
    public static final int string9 = 2131755320;
    public static final int string10 = 2131755749;
    public static final int string11 = 2131755784;
    public static final int string12 = 2131755321;
    public static final int string13 = 2131755429;
    public static final int string14 = 2131755157;
    public static final int string15 = 2131755779;
    public static final int string16 = 2131755449;
    public static final int string17 = 2131755033;
    public static final int string18 = 2131755438;
    public static final int string19 = 2131755770;
    public static final int string20 = 2131755625;
    public static final int string21 = 2131755213;
    public static final int string22 = 2131755217;
    public static final int string23 = 2131755221;
    public static final int string24 = 2131755730;
    public static final int string25 = 2131755199;
    public static final int string26 = 2131755127;
    public static final int string27 = 2131755540;
    public static final int string28 = 2131755165;
    public static final int string29 = 2131755094;
    public static final int string30 = 2131755313;
    public static final int string31 = 2131755013;
    public static final int string32 = 2131755246;
    public static final int string33 = 2131755417;
    public static final int string34 = 2131755015;
    public static final int string35 = 2131755032;
    public static final int string36 = 2131755036;
    public static final int string37 = 2131755045;
    public static final int string38 = 2131755409;
    public static final int string39 = 2131755244;
    public static final int string40 = 2131755442;
    public static final int string41 = 2131755022;
    public static final int string42 = 2131755019;
    public static final int string43 = 2131755011;
    public static final int string44 = 2131755039;
    public static final int string45 = 2131755061;
    public static final int string46 = 2131755200;
    public static final int string47 = 2131755182;
    public static final int string48 = 2131755785;
    public static final int string49 = 2131755528;
    public static final int string50 = 2131755739;
    public static final int string51 = 2131755416;
    public static final int string52 = 2131755729;
    public static final int string53 = 2131755176;
    public static final int string54 = 2131755052;
    public static final int string55 = 2131755404;
    public static final int string56 = 2131755535;
    public static final int string57 = 2131755201;
    public static final int string58 = 2131755782;
    public static final int string59 = 2131755067;
    public static final int string60 = 2131755423;
    public static final int string61 = 2131755219;
    public static final int string62 = 2131755402;
    public static final int string63 = 2131755034;
    public static final int string64 = 2131755014;
    public static final int string65 = 2131755741;
    public static final int string66 = 2131755752;
    public static final int string67 = 2131755786;
    public static final int string68 = 2131755748;
    public static final int string69 = 2131755766;
    public static final int string70 = 2131755740;
    public static final int string71 = 2131755227;
    public static final int string72 = 2131755772;
    public static final int string73 = 2131755539;
    public static final int string74 = 2131755048;
    public static final int string75 = 2131755210;
    public static final int string76 = 2131755037;
    public static final int string77 = 2131755337;
    public static final int string78 = 2131755073;
    public static final int string79 = 2131755794;
    public static final int string80 = 2131755414;
    public static final int string81 = 2131755432;
    public static final int string82 = 2131755415;
    public static final int string83 = 2131755532;
    public static final int string84 = 2131755314;
    public static final int string85 = 2131755431;
    public static final int string86 = 2131755193;
    public static final int string87 = 2131755042;
    public static final int string88 = 2131755222;
    public static final int string89 = 2131755091;
    public static final int string90 = 2131755081;
    public static final int string91 = 2131755236;
    public static final int string92 = 2131755451;
    public static final int string93 = 2131755074;
    public static final int string94 = 2131755406;
    public static final int string95 = 2131755050;
    public static final int string96 = 2131755322;
    public static final int string97 = 2131755758;
    public static final int string98 = 2131755788;
    public static final int string99 = 2131755753;
    public static final int string100 = 2131755517;
    public static final int string101 = 2131755780;
    public static final int string102 = 2131755435;
    public static final int string103 = 2131755215;
    public static final int string104 = 2131755424;
    public static final int string105 = 2131755169;
    public static final int string106 = 2131755732;
    public static final int string107 = 2131755038;
    public static final int string108 = 2131755186;
    public static final int string109 = 2131755234;
    public static final int string110 = 2131755448;
    public static final int string111 = 2131755220;
    public static final int string112 = 2131755403;
    public static final int string113 = 2131755235;
    public static final int string114 = 2131755041;
    public static final int string115 = 2131755330;
    public static final int string116 = 2131755626;
    public static final int string117 = 2131755206;
    public static final int string118 = 2131755746;
    public static final int string119 = 2131755446;
    public static final int string120 = 2131755089;
    public static final int string121 = 2131755242;
    public static final int string122 = 2131755440;
    public static final int string123 = 2131755057;
    public static final int string124 = 2131755332;
    public static final int string125 = 2131755054;
    public static final int string126 = 2131755062;
    public static final int string127 = 2131755744;
    public static final int string128 = 2131755233;
    public static final int string129 = 2131755735;
    public static final int string130 = 2131755534;
    public static final int string131 = 2131755026;
    public static final int string132 = 2131755065;
    public static final int string133 = 2131755317;
    public static final int string134 = 2131755308;
    public static final int string135 = 2131755745;
    public static final int string136 = 2131755085;
    public static final int string137 = 2131755778;
    public static final int string138 = 2131755187;
    public static final int string139 = 2131755620;
    public static final int string140 = 2131755761;
    public static final int string141 = 2131755763;
    public static final int string142 = 2131755430;
    public static final int string143 = 2131755025;
    public static final int string144 = 2131755226;
    public static final int string145 = 2131755158;
    public static final int string146 = 2131755531;
    public static final int string147 = 2131755189;
    public static final int string148 = 2131755069;
    public static final int string149 = 2131755524;
    public static final int string150 = 2131755519;
    public static final int string151 = 2131755068;
    public static final int string152 = 2131755010;
    public static final int string153 = 2131755336;
    public static final int string154 = 2131755769;
    public static final int string155 = 2131755412;
    public static final int string156 = 2131755516;
    public static final int string157 = 2131755334;
    public static final int string158 = 2131755231;
    public static final int string159 = 2131755229;
    public static final int string160 = 2131755536;
    public static final int string161 = 2131755237;
    public static final int string162 = 2131755775;
    public static final int string163 = 2131755021;
    public static final int string164 = 2131755063;
    public static final int string165 = 2131755194;
    public static final int string166 = 2131755055;
    public static final int string167 = 2131755521;
    public static final int string168 = 2131755783;
    public static final int string169 = 2131755047;
    public static final int string170 = 2131755443;
    public static final int string171 = 2131755624;
    public static final int string172 = 2131755059;
    public static final int string173 = 2131755790;
    public static final int string174 = 2131755327;
    public static final int string175 = 2131755525;
    public static final int string176 = 2131755084;
    public static final int string177 = 2131755533;
    public static final int string178 = 2131755727;
    public static final int string179 = 2131755530;
    public static final int string180 = 2131755183;
    public static final int string181 = 2131755208;
    public static final int string182 = 2131755724;
    public static final int string183 = 2131755747;
    public static final int string184 = 2131755121;
    public static final int string185 = 2131755731;
    public static final int string186 = 2131755755;
    public static final int string187 = 2131755762;
    public static final int string188 = 2131755178;
    public static final int string189 = 2131755179;
    public static final int string190 = 2131755628;
    public static final int string191 = 2131755190;
    public static final int string192 = 2131755736;
    public static final int string193 = 2131755202;
    public static final int string194 = 2131755053;
    public static final int string195 = 2131755223;
    public static final int string196 = 2131755238;
    public static final int string197 = 2131755323;
    public static final int string198 = 2131755044;
    public static final int string199 = 2131755767;
    public static final int string200 = 2131755240;
    public static final int string201 = 2131755125;
    public static final int string202 = 2131755428;
    public static final int string203 = 2131755124;
    public static final int string204 = 2131755095;
    public static final int string205 = 2131755030;
    public static final int string206 = 2131755726;
    public static final int string207 = 2131755728;
    public static final int string208 = 2131755241;
    public static final int string209 = 2131755168;
    public static final int string210 = 2131755316;
    public static final int string211 = 2131755399;
    public static final int string212 = 2131755245;
    public static final int string213 = 2131755307;
    public static final int string214 = 2131755082;
    public static final int string215 = 2131755787;
    public static final int string216 = 2131755035;
    public static final int string217 = 2131755083;
    public static final int string218 = 2131755088;
    public static final int string219 = 2131755064;
    public static final int string220 = 2131755437;
    public static final int string221 = 2131755401;
    public static final int string222 = 2131755538;
    public static final int string223 = 2131755447;
    public static final int string224 = 2131755759;
    public static final int string225 = 2131755425;
    public static final int string226 = 2131755444;
    public static final int string227 = 2131755522;
    public static final int string228 = 2131755408;
    public static final int string229 = 2131755184;
    public static final int string230 = 2131755207;
    public static final int string231 = 2131755756;
    public static final int string232 = 2131755318;
    public static final int string233 = 2131755426;
    public static final int string234 = 2131755049;
    public static final int string235 = 2131755079;
    public static final int string236 = 2131755086;
    public static final int string237 = 2131755197;
    public static final int string238 = 2131755177;
    public static final int string239 = 2131755331;
    public static final int string240 = 2131755087;
    public static final int string241 = 2131755733;
    public static final int string242 = 2131755413;
    public static final int string243 = 2131755126;
    public static final int string244 = 2131755209;
    public static final int string245 = 2131755198;
    public static final int string246 = 2131755239;
    public static final int string247 = 2131755205;
    public static final int string248 = 2131755421;
    public static final int string249 = 2131755520;
    public static final int string250 = 2131755123;
    public static final int string251 = 2131755764;
    public static final int string252 = 2131755439;
    public static final int string253 = 2131755046;
    public static final int string254 = 2131755400;
    public static final int string255 = 2131755325;
    public static final int string256 = 2131755192;
    public static final int string257 = 2131755181;
    public static final int string258 = 2131755523;
    public static final int string259 = 2131755328;
    public static final int string260 = 2131755329;
    public static final int string261 = 2131755450;
    public static final int string262 = 2131755324;
    public static final int string263 = 2131755621;
    public static final int string264 = 2131755160;
    public static final int string265 = 2131755188;
    public static final int string266 = 2131755789;
    public static final int string267 = 2131755093;
    public static final int string268 = 2131755433;
    public static final int string269 = 2131755627;
    public static final int string270 = 2131755720;
    public static final int string271 = 2131755518;
    public static final int string272 = 2131755725;
    public static final int string273 = 2131755436;
    public static final int string274 = 2131755122;
    public static final int string275 = 2131755203;
    public static final int string276 = 2131755043;
    public static final int string277 = 2131755774;
    public static final int string278 = 2131755040;
    public static final int string279 = 2131755159;
    public static final int string280 = 2131755420;
    public static final int string281 = 2131755090;
    public static final int string282 = 2131755407;
    public static final int string283 = 2131755405;
    public static final int string284 = 2131755060;
    public static final int string285 = 2131755315;
    public static final int string286 = 2131755228;
    public static final int string287 = 2131755180;
    public static final int string288 = 2131755757;
    public static final int string289 = 2131755411;
    public static final int string290 = 2131755214;
    public static final int string291 = 2131755742;
    public static final int string292 = 2131755058;
    public static final int string293 = 2131755422;
    public static final int string294 = 2131755212;
    public static final int string295 = 2131755326;
    public static final int string296 = 2131755529;
    public static final int string297 = 2131755072;
    public static final int string298 = 2131755224;
    public static final int string299 = 2131755751;
    public static final int string300 = 2131755734;
    public static final int string301 = 2131755031;
    public static final int string302 = 2131755750;
    public static final int string303 = 2131755793;
    public static final int string304 = 2131755537;
    public static final int string305 = 2131755760;
    public static final int string306 = 2131755171;
    public static final int string307 = 2131755743;
    public static final int string308 = 2131755445;
    public static final int string309 = 2131755723;
    public static final int string310 = 2131755427;
    public static final int string311 = 2131755023;
    public static final int string312 = 2131755754;
    public static final int string313 = 2131755737;
    public static final int string314 = 2131755056;
    public static final int string315 = 2131755230;
    public static final int string316 = 2131755441;
    public static final int string317 = 2131755419;
    public static final int string318 = 2131755080;
    public static final int string319 = 2131755211;
    public static final int string320 = 2131755526;
    public static final int string321 = 2131755434;
    public static final int string322 = 2131755738;
    public static final int string323 = 2131755721;
    public static final int string324 = 2131755335;
    public static final int string325 = 2131755071;
    public static final int string326 = 2131755191;
    public static final int string327 = 2131755051;
    public static final int string328 = 2131755196;
    public static final int string329 = 2131755092;
    public static final int string330 = 2131755765;
    public static final int string331 = 2131755232;
    public static final int string332 = 2131755722;
    public static final int string333 = 2131755225;
    public static final int string334 = 2131755623;
    public static final int string335 = 2131755418;
    public static final int string336 = 2131755020;
    public static final int string337 = 2131755333;
    public static final int string338 = 2131755791;
    public static final int string339 = 2131755216;
    public static final int string340 = 2131755527;
    public static final int string341 = 2131755185;
    public static final int string342 = 2131755622;
    public static final int string343 = 2131755195;
    public static final int string344 = 2131755781;
    public static final int string345 = 2131755066;
    public static final int string346 = 2131755243;
    public static final int string347 = 2131755768;
    public static final int string348 = 2131755218;
    public static final int string349 = 2131755777;
    public static final int string350 = 2131755319;
  }

  /**
   * Mixes 982 small int constants, styleable1 to styleable982, with 67 int[] tables, array1 to
   * array67. The ints are constant variables, so reading one does not initialize this class.
   * Reading any array field does, and initialization creates all 67 arrays at once, in declaration
   * order. Every array lists its entries in strictly ascending order with no repeats within one
   * array. As a result, all 8-digit entries come before the 10-digit ones.
   */
  public static final class Styleable {
    /**
     * Private and empty like the other holder constructors. Class initialization, which builds the
     * arrays, happens without any instance being created.
     */
    private Styleable() { }

    /**
     * Values in this run are small, from 0 to 126, and they repeat often. For example, styleable1,
     * styleable88, styleable566 and styleable971 all hold 77. A value therefore cannot identify a
     * field, and a switch that used two of these names as case labels with the same value would
     * not compile.
     */
    public static final int styleable1 = 77;
    public static final int styleable2 = 75;
    /**
     * styleable3 holds 0, a value shared by dozens of other fields in this class, including
     * styleable49 and styleable63.
     */
    public static final int styleable3 = 0;
    public static final int styleable4 = 15;
    public static final int styleable5 = 27;
    public static final int styleable6 = 80;
    public static final int styleable7 = 35;
    public static final int styleable8 = 18;
    public static final int styleable9 = 38;
    public static final int styleable10 = 19;
    public static final int styleable11 = 4;
    public static final int styleable12 = 96;
    public static final int styleable13 = 53;
    public static final int styleable14 = 23;
    public static final int styleable15 = 6;
    public static final int styleable16 = 88;
    public static final int styleable17 = 83;
    public static final int styleable18 = 20;
    public static final int styleable19 = 11;
    public static final int styleable20 = 36;
    public static final int styleable21 = 67;
    public static final int styleable22 = 73;
    public static final int styleable23 = 3;
    public static final int styleable24 = 74;
    public static final int styleable25 = 4;
    public static final int styleable26 = 1;
    public static final int styleable27 = 22;
    public static final int styleable28 = 18;
    public static final int styleable29 = 16;
    public static final int styleable30 = 10;
    public static final int styleable31 = 23;
    public static final int styleable32 = 1;
    public static final int styleable33 = 5;
    public static final int styleable34 = 75;
    public static final int styleable35 = 7;
    public static final int styleable36 = 43;
    public static final int styleable37 = 8;
    public static final int styleable38 = 45;
    /**
     * styleable39 holds 102, as do styleable541 and styleable600. Which name is read makes no
     * difference to the number a caller gets.
     */
    public static final int styleable39 = 102;
    public static final int styleable40 = 104;
    public static final int styleable41 = 79;
    public static final int styleable42 = 9;
    public static final int styleable43 = 9;
    public static final int styleable44 = 7;
    public static final int styleable45 = 4;
    public static final int styleable46 = 5;
    public static final int styleable47 = 2;
    public static final int styleable48 = 5;
    public static final int styleable49 = 0;
    public static final int styleable50 = 55;
    public static final int styleable51 = 8;
    public static final int styleable52 = 17;
    public static final int styleable53 = 10;
    public static final int styleable54 = 8;
    public static final int styleable55 = 15;
    public static final int styleable56 = 3;
    public static final int styleable57 = 8;
    public static final int styleable58 = 86;
    public static final int styleable59 = 10;
    public static final int styleable60 = 10;
    public static final int styleable61 = 1;
    public static final int styleable62 = 50;
    public static final int styleable63 = 0;
    public static final int styleable64 = 4;
    public static final int styleable65 = 10;
    public static final int styleable66 = 89;
    public static final int styleable67 = 82;
    public static final int styleable68 = 10;
    public static final int styleable69 = 3;
    public static final int styleable70 = 2;
    public static final int styleable71 = 33;
    public static final int styleable72 = 29;
    public static final int styleable73 = 51;
    public static final int styleable74 = 23;
    public static final int styleable75 = 18;
    public static final int styleable76 = 7;
    public static final int styleable77 = 14;
    public static final int styleable78 = 12;
    public static final int styleable79 = 2;
    public static final int styleable80 = 1;
    public static final int styleable81 = 86;
    public static final int styleable82 = 33;
    public static final int styleable83 = 2;
    public static final int styleable84 = 1;
    public static final int styleable85 = 3;
    public static final int styleable86 = 5;
    public static final int styleable87 = 52;
    public static final int styleable88 = 77;
    public static final int styleable89 = 81;
    public static final int styleable90 = 0;
    public static final int styleable91 = 19;
    public static final int styleable92 = 7;
    public static final int styleable93 = 56;
    public static final int styleable94 = 0;
    public static final int styleable95 = 3;
    public static final int styleable96 = 6;
    public static final int styleable97 = 5;
    public static final int styleable98 = 90;
    public static final int styleable99 = 52;
    public static final int styleable100 = 70;
    public static final int styleable101 = 38;
    public static final int styleable102 = 85;
    public static final int styleable103 = 64;
    public static final int styleable104 = 15;
    public static final int styleable105 = 76;
    public static final int styleable106 = 22;
    public static final int styleable107 = 49;
    public static final int styleable108 = 2;
    public static final int styleable109 = 8;
    public static final int styleable110 = 62;
    public static final int styleable111 = 98;
    public static final int styleable112 = 8;
    public static final int styleable113 = 1;
    public static final int styleable114 = 24;
    public static final int styleable115 = 15;
    public static final int styleable116 = 1;
    public static final int styleable117 = 9;
    public static final int styleable118 = 84;
    public static final int styleable119 = 44;
    public static final int styleable120 = 9;
    public static final int styleable121 = 8;
    public static final int styleable122 = 2;
    public static final int styleable123 = 19;
    public static final int styleable124 = 6;
    public static final int styleable125 = 4;
    public static final int styleable126 = 62;
    public static final int styleable127 = 6;
    public static final int styleable128 = 92;
    public static final int styleable129 = 61;
    public static final int styleable130 = 4;
    public static final int styleable131 = 57;
    public static final int styleable132 = 39;
    public static final int styleable133 = 1;
    public static final int styleable134 = 16;
    public static final int styleable135 = 84;
    public static final int styleable136 = 101;
    public static final int styleable137 = 6;
    public static final int styleable138 = 2;
    public static final int styleable139 = 27;
    public static final int styleable140 = 12;
    public static final int styleable141 = 78;
    public static final int styleable142 = 83;
    public static final int styleable143 = 21;
    public static final int styleable144 = 0;
    public static final int styleable145 = 19;
    public static final int styleable146 = 3;
    public static final int styleable147 = 1;
    public static final int styleable148 = 24;
    public static final int styleable149 = 3;
    public static final int styleable150 = 88;
    public static final int styleable151 = 6;
    public static final int styleable152 = 74;
    public static final int styleable153 = 8;
    public static final int styleable154 = 17;
    public static final int styleable155 = 0;
    public static final int styleable156 = 48;
    public static final int styleable157 = 10;
    public static final int styleable158 = 5;
    public static final int styleable159 = 4;
    public static final int styleable160 = 89;
    public static final int styleable161 = 5;
    public static final int styleable162 = 0;
    public static final int styleable163 = 21;
    public static final int styleable164 = 17;
    public static final int styleable165 = 103;
    public static final int styleable166 = 43;
    public static final int styleable167 = 0;
    public static final int styleable168 = 3;
    public static final int styleable169 = 56;
    public static final int styleable170 = 66;
    public static final int styleable171 = 2;
    public static final int styleable172 = 82;
    public static final int styleable173 = 65;
    public static final int styleable174 = 1;
    public static final int styleable175 = 1;
    public static final int styleable176 = 4;
    public static final int styleable177 = 56;
    public static final int styleable178 = 31;
    public static final int styleable179 = 12;
    public static final int styleable180 = 67;
    public static final int styleable181 = 37;
    public static final int styleable182 = 19;
    public static final int styleable183 = 18;
    public static final int styleable184 = 13;
    public static final int styleable185 = 8;
    public static final int styleable186 = 25;
    public static final int styleable187 = 4;
    public static final int styleable188 = 106;
    public static final int styleable189 = 8;
    public static final int styleable190 = 2;
    public static final int styleable191 = 8;
    public static final int styleable192 = 1;
    public static final int styleable193 = 73;
    public static final int styleable194 = 7;
    public static final int styleable195 = 70;
    public static final int styleable196 = 20;
    public static final int styleable197 = 79;
    public static final int styleable198 = 2;
    public static final int styleable199 = 11;
    public static final int styleable200 = 57;
    public static final int styleable201 = 49;
    public static final int styleable202 = 13;
    public static final int styleable203 = 41;
    public static final int styleable204 = 4;
    public static final int styleable205 = 47;
    public static final int styleable206 = 2;
    public static final int styleable207 = 87;
    public static final int styleable208 = 30;
    public static final int styleable209 = 11;
    public static final int styleable210 = 2;
    public static final int styleable211 = 94;
    public static final int styleable212 = 29;
    public static final int styleable213 = 4;
    public static final int styleable214 = 3;
    public static final int styleable215 = 5;
    public static final int styleable216 = 7;
    public static final int styleable217 = 16;
    public static final int styleable218 = 31;
    public static final int styleable219 = 3;
    public static final int styleable220 = 14;
    public static final int styleable221 = 32;
    public static final int styleable222 = 7;
    public static final int styleable223 = 9;
    public static final int styleable224 = 22;
    public static final int styleable225 = 2;
    public static final int styleable226 = 61;
    public static final int styleable227 = 28;
    public static final int styleable228 = 58;
    public static final int styleable229 = 0;
    public static final int styleable230 = 59;
    public static final int styleable231 = 66;
    public static final int styleable232 = 8;
    public static final int styleable233 = 0;
    public static final int styleable234 = 42;
    public static final int styleable235 = 46;
    public static final int styleable236 = 1;
    public static final int styleable237 = 16;
    public static final int styleable238 = 4;
    public static final int styleable239 = 1;
    public static final int styleable240 = 37;
    public static final int styleable241 = 0;
    public static final int styleable242 = 13;
    public static final int styleable243 = 44;
    public static final int styleable244 = 69;
    public static final int styleable245 = 71;
    public static final int styleable246 = 0;
    public static final int styleable247 = 9;
    public static final int styleable248 = 0;
    public static final int styleable249 = 47;
    public static final int styleable250 = 3;
    public static final int styleable251 = 10;
    public static final int styleable252 = 2;
    public static final int styleable253 = 57;
    public static final int styleable254 = 34;
    public static final int styleable255 = 15;
    public static final int styleable256 = 30;
    public static final int styleable257 = 1;
    public static final int styleable258 = 32;
    public static final int styleable259 = 5;
    public static final int styleable260 = 11;
    public static final int styleable261 = 17;
    public static final int styleable262 = 5;
    public static final int styleable263 = 7;
    public static final int styleable264 = 6;
    public static final int styleable265 = 40;
    public static final int styleable266 = 45;
    public static final int styleable267 = 91;
    public static final int styleable268 = 6;
    public static final int styleable269 = 54;
    public static final int styleable270 = 1;
    public static final int styleable271 = 0;
    public static final int styleable272 = 16;
    public static final int styleable273 = 2;
    public static final int styleable274 = 87;
    public static final int styleable275 = 62;
    public static final int styleable276 = 3;
    public static final int styleable277 = 1;
    public static final int styleable278 = 19;
    public static final int styleable279 = 14;
    public static final int styleable280 = 14;
    public static final int styleable281 = 63;
    public static final int styleable282 = 25;
    public static final int styleable283 = 100;
    public static final int styleable284 = 80;
    public static final int styleable285 = 28;
    public static final int styleable286 = 5;
    public static final int styleable287 = 0;
    public static final int styleable288 = 5;
    public static final int styleable289 = 7;
    public static final int styleable290 = 15;
    public static final int styleable291 = 60;
    public static final int styleable292 = 7;
    public static final int styleable293 = 1;
    public static final int styleable294 = 59;
    public static final int styleable295 = 65;
    public static final int styleable296 = 5;
    public static final int styleable297 = 3;
    public static final int styleable298 = 5;
    public static final int styleable299 = 18;
    public static final int styleable300 = 39;
    public static final int styleable301 = 2;
    public static final int styleable302 = 60;
    public static final int styleable303 = 6;
    public static final int styleable304 = 7;
    public static final int styleable305 = 22;
    public static final int styleable306 = 13;
    public static final int styleable307 = 63;
    public static final int styleable308 = 3;
    public static final int styleable309 = 0;
    public static final int styleable310 = 0;
    public static final int styleable311 = 21;
    public static final int styleable312 = 68;
    public static final int styleable313 = 13;
    public static final int styleable314 = 42;
    public static final int styleable315 = 40;
    public static final int styleable316 = 48;
    /**
     * styleable317 holds 107, the same value as styleable758 and styleable867.
     */
    public static final int styleable317 = 107;
    public static final int styleable318 = 17;
    public static final int styleable319 = 2;
    public static final int styleable320 = 9;
    public static final int styleable321 = 11;
    public static final int styleable322 = 27;
    public static final int styleable323 = 6;
    public static final int styleable324 = 3;
    public static final int styleable325 = 14;
    public static final int styleable326 = 93;
    public static final int styleable327 = 1;
    public static final int styleable328 = 36;
    public static final int styleable329 = 76;
    public static final int styleable330 = 59;
    public static final int styleable331 = 0;
    public static final int styleable332 = 24;
    public static final int styleable333 = 29;
    public static final int styleable334 = 33;
    public static final int styleable335 = 6;
    public static final int styleable336 = 0;
    public static final int styleable337 = 99;
    public static final int styleable338 = 4;
    public static final int styleable339 = 16;
    public static final int styleable340 = 24;
    public static final int styleable341 = 78;
    public static final int styleable342 = 26;
    public static final int styleable343 = 41;
    public static final int styleable344 = 28;
    public static final int styleable345 = 10;
    public static final int styleable346 = 55;
    public static final int styleable347 = 0;
    public static final int styleable348 = 4;
    public static final int styleable349 = 54;
    public static final int styleable350 = 9;
    public static final int styleable351 = 3;
    public static final int styleable352 = 61;
    public static final int styleable353 = 0;
    public static final int styleable354 = 60;
    public static final int styleable355 = 58;
    public static final int styleable356 = 17;
    public static final int styleable357 = 12;
    public static final int styleable358 = 4;
    public static final int styleable359 = 6;
    public static final int styleable360 = 53;
    public static final int styleable361 = 13;
    public static final int styleable362 = 5;
    public static final int styleable363 = 4;
    public static final int styleable364 = 35;
    public static final int styleable365 = 68;
    public static final int styleable366 = 55;
    public static final int styleable367 = 54;
    public static final int styleable368 = 5;
    public static final int styleable369 = 26;
    public static final int styleable370 = 97;
    public static final int styleable371 = 21;
    public static final int styleable372 = 3;
    public static final int styleable373 = 64;
    public static final int styleable374 = 23;
    public static final int styleable375 = 4;
    public static final int styleable376 = 34;
    public static final int styleable377 = 3;
    public static final int styleable378 = 27;
    public static final int styleable379 = 9;
    public static final int styleable380 = 28;
    public static final int styleable381 = 58;
    public static final int styleable382 = 0;
    public static final int styleable383 = 1;
    public static final int styleable384 = 7;
    public static final int styleable385 = 7;
    public static final int styleable386 = 25;
    public static final int styleable387 = 20;
    public static final int styleable388 = 12;
    public static final int styleable389 = 9;
    public static final int styleable390 = 72;
    public static final int styleable391 = 0;
    public static final int styleable392 = 0;
    public static final int styleable393 = 108;
    public static final int styleable394 = 2;
    public static final int styleable395 = 20;
    public static final int styleable396 = 6;
    public static final int styleable397 = 69;
    public static final int styleable398 = 26;
    public static final int styleable399 = 46;
    public static final int styleable400 = 4;
    public static final int styleable401 = 71;
    public static final int styleable402 = 1;
    public static final int styleable403 = 95;
    public static final int styleable404 = 11;
    public static final int styleable405 = 11;
    public static final int styleable406 = 1;
    public static final int styleable407 = 18;
    public static final int styleable408 = 8;
    public static final int styleable409 = 1;
    public static final int styleable410 = 85;
    public static final int styleable411 = 50;
    public static final int styleable412 = 72;
    public static final int styleable413 = 81;
    public static final int styleable414 = 7;
    public static final int styleable415 = 7;
    public static final int styleable416 = 0;
    public static final int styleable417 = 5;
    public static final int styleable418 = 65;
    public static final int styleable419 = 43;
    public static final int styleable420 = 72;
    public static final int styleable421 = 70;
    public static final int styleable422 = 3;
    public static final int styleable423 = 1;
    public static final int styleable424 = 109;
    public static final int styleable425 = 1;
    public static final int styleable426 = 2;
    public static final int styleable427 = 89;
    public static final int styleable428 = 10;
    public static final int styleable429 = 1;
    public static final int styleable430 = 60;
    public static final int styleable431 = 6;
    public static final int styleable432 = 7;
    public static final int styleable433 = 88;
    public static final int styleable434 = 61;
    public static final int styleable435 = 108;
    public static final int styleable436 = 3;
    public static final int styleable437 = 12;
    public static final int styleable438 = 45;
    public static final int styleable439 = 30;
    public static final int styleable440 = 0;
    public static final int styleable441 = 38;
    public static final int styleable442 = 14;
    public static final int styleable443 = 3;
    public static final int styleable444 = 117;
    public static final int styleable445 = 1;
    public static final int styleable446 = 15;
    public static final int styleable447 = 29;
    public static final int styleable448 = 2;
    public static final int styleable449 = 3;
    public static final int styleable450 = 14;
    public static final int styleable451 = 17;
    public static final int styleable452 = 16;
    public static final int styleable453 = 21;
    public static final int styleable454 = 25;
    public static final int styleable455 = 5;
    public static final int styleable456 = 3;
    public static final int styleable457 = 34;
    public static final int styleable458 = 94;
    public static final int styleable459 = 3;
    public static final int styleable460 = 14;
    public static final int styleable461 = 1;
    public static final int styleable462 = 2;
    public static final int styleable463 = 2;
    public static final int styleable464 = 10;
    public static final int styleable465 = 35;
    public static final int styleable466 = 2;
    public static final int styleable467 = 1;
    public static final int styleable468 = 53;
    public static final int styleable469 = 1;
    public static final int styleable470 = 1;
    public static final int styleable471 = 10;
    public static final int styleable472 = 30;
    public static final int styleable473 = 50;
    public static final int styleable474 = 0;
    public static final int styleable475 = 3;
    public static final int styleable476 = 4;
    public static final int styleable477 = 2;
    public static final int styleable478 = 5;
    public static final int styleable479 = 13;
    public static final int styleable480 = 56;
    public static final int styleable481 = 1;
    public static final int styleable482 = 64;
    public static final int styleable483 = 9;
    public static final int styleable484 = 59;
    public static final int styleable485 = 4;
    public static final int styleable486 = 1;
    public static final int styleable487 = 96;
    public static final int styleable488 = 3;
    public static final int styleable489 = 13;
    public static final int styleable490 = 17;
    public static final int styleable491 = 62;
    public static final int styleable492 = 26;
    public static final int styleable493 = 6;
    public static final int styleable494 = 3;
    public static final int styleable495 = 7;
    public static final int styleable496 = 1;
    public static final int styleable497 = 88;
    public static final int styleable498 = 55;
    public static final int styleable499 = 48;
    public static final int styleable500 = 121;
    public static final int styleable501 = 7;
    public static final int styleable502 = 6;
    public static final int styleable503 = 0;
    public static final int styleable504 = 13;
    public static final int styleable505 = 4;
    public static final int styleable506 = 0;
    public static final int styleable507 = 20;
    public static final int styleable508 = 1;
    public static final int styleable509 = 4;
    public static final int styleable510 = 2;
    /**
     * styleable511 holds 108, as do styleable393 and styleable435.
     */
    public static final int styleable511 = 108;
    public static final int styleable512 = 11;
    public static final int styleable513 = 101;
    public static final int styleable514 = 10;
    public static final int styleable515 = 2;
    public static final int styleable516 = 53;
    public static final int styleable517 = 48;
    public static final int styleable518 = 26;
    public static final int styleable519 = 11;
    public static final int styleable520 = 0;
    public static final int styleable521 = 11;
    public static final int styleable522 = 9;
    public static final int styleable523 = 2;
    public static final int styleable524 = 43;
    public static final int styleable525 = 95;
    public static final int styleable526 = 16;
    public static final int styleable527 = 3;
    public static final int styleable528 = 2;
    public static final int styleable529 = 83;
    public static final int styleable530 = 1;
    public static final int styleable531 = 21;
    public static final int styleable532 = 66;
    public static final int styleable533 = 7;
    public static final int styleable534 = 17;
    public static final int styleable535 = 2;
    public static final int styleable536 = 63;
    public static final int styleable537 = 8;
    public static final int styleable538 = 15;
    public static final int styleable539 = 4;
    public static final int styleable540 = 63;
    public static final int styleable541 = 102;
    public static final int styleable542 = 23;
    public static final int styleable543 = 81;
    public static final int styleable544 = 7;
    public static final int styleable545 = 110;
    public static final int styleable546 = 3;
    public static final int styleable547 = 12;
    public static final int styleable548 = 15;
    public static final int styleable549 = 97;
    public static final int styleable550 = 2;
    public static final int styleable551 = 1;
    public static final int styleable552 = 45;
    public static final int styleable553 = 75;
    public static final int styleable554 = 3;
    public static final int styleable555 = 4;
    public static final int styleable556 = 89;
    public static final int styleable557 = 79;
    public static final int styleable558 = 44;
    public static final int styleable559 = 11;
    public static final int styleable560 = 31;
    public static final int styleable561 = 6;
    public static final int styleable562 = 99;
    public static final int styleable563 = 4;
    public static final int styleable564 = 14;
    public static final int styleable565 = 18;
    public static final int styleable566 = 77;
    public static final int styleable567 = 1;
    public static final int styleable568 = 69;
    public static final int styleable569 = 93;
    public static final int styleable570 = 111;
    public static final int styleable571 = 94;
    public static final int styleable572 = 54;
    public static final int styleable573 = 110;
    public static final int styleable574 = 106;
    public static final int styleable575 = 20;
    public static final int styleable576 = 23;
    public static final int styleable577 = 26;
    public static final int styleable578 = 2;
    public static final int styleable579 = 0;
    public static final int styleable580 = 2;
    public static final int styleable581 = 5;
    public static final int styleable582 = 2;
    public static final int styleable583 = 8;
    public static final int styleable584 = 40;
    public static final int styleable585 = 3;
    public static final int styleable586 = 1;
    public static final int styleable587 = 28;
    public static final int styleable588 = 87;
    public static final int styleable589 = 0;
    public static final int styleable590 = 10;
    public static final int styleable591 = 2;
    public static final int styleable592 = 85;
    public static final int styleable593 = 62;
    public static final int styleable594 = 32;
    public static final int styleable595 = 0;
    public static final int styleable596 = 0;
    public static final int styleable597 = 54;
    public static final int styleable598 = 1;
    public static final int styleable599 = 2;
    public static final int styleable600 = 102;
    public static final int styleable601 = 60;
    public static final int styleable602 = 114;
    public static final int styleable603 = 19;
    public static final int styleable604 = 2;
    public static final int styleable605 = 103;
    public static final int styleable606 = 44;
    public static final int styleable607 = 0;
    public static final int styleable608 = 38;
    public static final int styleable609 = 84;
    public static final int styleable610 = 19;
    public static final int styleable611 = 13;
    public static final int styleable612 = 61;
    public static final int styleable613 = 38;
    public static final int styleable614 = 4;
    public static final int styleable615 = 0;
    public static final int styleable616 = 5;
    public static final int styleable617 = 5;
    public static final int styleable618 = 2;
    public static final int styleable619 = 4;
    public static final int styleable620 = 11;
    public static final int styleable621 = 7;
    public static final int styleable622 = 71;
    public static final int styleable623 = 15;
    public static final int styleable624 = 51;
    public static final int styleable625 = 24;
    public static final int styleable626 = 8;
    public static final int styleable627 = 74;
    public static final int styleable628 = 7;
    public static final int styleable629 = 82;
    public static final int styleable630 = 39;
    public static final int styleable631 = 58;
    public static final int styleable632 = 22;
    public static final int styleable633 = 71;
    public static final int styleable634 = 16;
    public static final int styleable635 = 5;
    public static final int styleable636 = 50;
    /**
     * styleable637 holds 125, the second-largest value among these int fields. Only styleable789
     * is higher.
     */
    public static final int styleable637 = 125;
    public static final int styleable638 = 0;
    public static final int styleable639 = 0;
    public static final int styleable640 = 46;
    public static final int styleable641 = 119;
    public static final int styleable642 = 4;
    public static final int styleable643 = 73;
    public static final int styleable644 = 1;
    public static final int styleable645 = 48;
    public static final int styleable646 = 3;
    public static final int styleable647 = 52;
    public static final int styleable648 = 1;
    public static final int styleable649 = 81;
    public static final int styleable650 = 29;
    public static final int styleable651 = 37;
    public static final int styleable652 = 41;
    public static final int styleable653 = 9;
    public static final int styleable654 = 14;
    public static final int styleable655 = 2;
    public static final int styleable656 = 57;
    public static final int styleable657 = 1;
    public static final int styleable658 = 64;
    public static final int styleable659 = 52;
    public static final int styleable660 = 49;
    public static final int styleable661 = 52;
    public static final int styleable662 = 1;
    public static final int styleable663 = 14;
    public static final int styleable664 = 2;
    public static final int styleable665 = 33;
    public static final int styleable666 = 14;
    public static final int styleable667 = 4;
    public static final int styleable668 = 34;
    public static final int styleable669 = 14;
    public static final int styleable670 = 86;
    public static final int styleable671 = 6;
    public static final int styleable672 = 109;
    public static final int styleable673 = 1;
    public static final int styleable674 = 8;
    public static final int styleable675 = 10;
    public static final int styleable676 = 30;
    public static final int styleable677 = 4;
    public static final int styleable678 = 12;
    public static final int styleable679 = 16;
    public static final int styleable680 = 4;
    public static final int styleable681 = 46;
    public static final int styleable682 = 6;
    public static final int styleable683 = 26;
    public static final int styleable684 = 39;
    public static final int styleable685 = 6;
    public static final int styleable686 = 5;
    public static final int styleable687 = 2;
    public static final int styleable688 = 76;
    public static final int styleable689 = 91;
    public static final int styleable690 = 1;
    public static final int styleable691 = 75;
    public static final int styleable692 = 35;
    public static final int styleable693 = 33;
    public static final int styleable694 = 1;
    public static final int styleable695 = 0;
    public static final int styleable696 = 5;
    public static final int styleable697 = 14;
    public static final int styleable698 = 41;
    public static final int styleable699 = 0;
    public static final int styleable700 = 78;
    public static final int styleable701 = 6;
    public static final int styleable702 = 0;
    public static final int styleable703 = 21;
    public static final int styleable704 = 2;
    public static final int styleable705 = 8;
    public static final int styleable706 = 7;
    public static final int styleable707 = 5;
    public static final int styleable708 = 92;
    public static final int styleable709 = 28;
    public static final int styleable710 = 8;
    public static final int styleable711 = 122;
    public static final int styleable712 = 2;
    public static final int styleable713 = 24;
    public static final int styleable714 = 12;
    public static final int styleable715 = 5;
    public static final int styleable716 = 42;
    public static final int styleable717 = 67;
    public static final int styleable718 = 9;
    public static final int styleable719 = 20;
    public static final int styleable720 = 18;
    public static final int styleable721 = 0;
    public static final int styleable722 = 11;
    public static final int styleable723 = 82;
    public static final int styleable724 = 12;
    public static final int styleable725 = 51;
    public static final int styleable726 = 22;
    public static final int styleable727 = 35;
    public static final int styleable728 = 9;
    public static final int styleable729 = 6;
    public static final int styleable730 = 1;
    public static final int styleable731 = 85;
    public static final int styleable732 = 5;
    public static final int styleable733 = 11;
    public static final int styleable734 = 95;
    public static final int styleable735 = 11;
    public static final int styleable736 = 0;
    public static final int styleable737 = 6;
    public static final int styleable738 = 17;
    public static final int styleable739 = 57;
    public static final int styleable740 = 42;
    public static final int styleable741 = 0;
    public static final int styleable742 = 2;
    public static final int styleable743 = 8;
    public static final int styleable744 = 0;
    public static final int styleable745 = 4;
    public static final int styleable746 = 27;
    public static final int styleable747 = 42;
    public static final int styleable748 = 63;
    public static final int styleable749 = 25;
    public static final int styleable750 = 25;
    public static final int styleable751 = 44;
    public static final int styleable752 = 53;
    public static final int styleable753 = 0;
    public static final int styleable754 = 0;
    public static final int styleable755 = 73;
    public static final int styleable756 = 0;
    public static final int styleable757 = 36;
    public static final int styleable758 = 107;
    public static final int styleable759 = 104;
    public static final int styleable760 = 15;
    public static final int styleable761 = 4;
    public static final int styleable762 = 3;
    public static final int styleable763 = 11;
    public static final int styleable764 = 0;
    public static final int styleable765 = 45;
    public static final int styleable766 = 96;
    public static final int styleable767 = 56;
    public static final int styleable768 = 78;
    public static final int styleable769 = 49;
    public static final int styleable770 = 105;
    public static final int styleable771 = 51;
    public static final int styleable772 = 3;
    public static final int styleable773 = 2;
    public static final int styleable774 = 16;
    public static final int styleable775 = 4;
    public static final int styleable776 = 2;
    public static final int styleable777 = 1;
    public static final int styleable778 = 1;
    public static final int styleable779 = 27;
    public static final int styleable780 = 6;
    public static final int styleable781 = 1;
    public static final int styleable782 = 68;
    public static final int styleable783 = 9;
    public static final int styleable784 = 116;
    public static final int styleable785 = 6;
    public static final int styleable786 = 80;
    public static final int styleable787 = 3;
    public static final int styleable788 = 51;
    /**
     * styleable789 holds 126, the largest value among the int fields of this class. The smallest
     * is 0.
     */
    public static final int styleable789 = 126;
    public static final int styleable790 = 104;
    public static final int styleable791 = 0;
    public static final int styleable792 = 13;
    public static final int styleable793 = 123;
    public static final int styleable794 = 87;
    public static final int styleable795 = 20;
    public static final int styleable796 = 12;
    public static final int styleable797 = 49;
    public static final int styleable798 = 6;
    public static final int styleable799 = 23;
    public static final int styleable800 = 3;
    public static final int styleable801 = 58;
    public static final int styleable802 = 9;
    public static final int styleable803 = 105;
    public static final int styleable804 = 0;
    public static final int styleable805 = 3;
    public static final int styleable806 = 3;
    public static final int styleable807 = 1;
    public static final int styleable808 = 4;
    public static final int styleable809 = 8;
    public static final int styleable810 = 4;
    public static final int styleable811 = 72;
    public static final int styleable812 = 39;
    public static final int styleable813 = 10;
    public static final int styleable814 = 0;
    public static final int styleable815 = 92;
    public static final int styleable816 = 1;
    public static final int styleable817 = 13;
    public static final int styleable818 = 2;
    public static final int styleable819 = 6;
    public static final int styleable820 = 43;
    public static final int styleable821 = 11;
    public static final int styleable822 = 4;
    public static final int styleable823 = 1;
    public static final int styleable824 = 100;
    public static final int styleable825 = 66;
    public static final int styleable826 = 1;
    public static final int styleable827 = 5;
    public static final int styleable828 = 0;
    public static final int styleable829 = 118;
    public static final int styleable830 = 9;
    public static final int styleable831 = 27;
    public static final int styleable832 = 0;
    public static final int styleable833 = 4;
    public static final int styleable834 = 19;
    public static final int styleable835 = 79;
    public static final int styleable836 = 8;
    public static final int styleable837 = 65;
    public static final int styleable838 = 19;
    public static final int styleable839 = 10;
    public static final int styleable840 = 9;
    public static final int styleable841 = 3;
    public static final int styleable842 = 4;
    public static final int styleable843 = 68;
    public static final int styleable844 = 69;
    public static final int styleable845 = 64;
    public static final int styleable846 = 6;
    public static final int styleable847 = 15;
    public static final int styleable848 = 21;
    public static final int styleable849 = 2;
    public static final int styleable850 = 67;
    public static final int styleable851 = 0;
    public static final int styleable852 = 112;
    public static final int styleable853 = 65;
    public static final int styleable854 = 31;
    public static final int styleable855 = 91;
    public static final int styleable856 = 1;
    public static final int styleable857 = 3;
    public static final int styleable858 = 4;
    public static final int styleable859 = 115;
    public static final int styleable860 = 0;
    public static final int styleable861 = 105;
    public static final int styleable862 = 9;
    public static final int styleable863 = 24;
    public static final int styleable864 = 3;
    public static final int styleable865 = 41;
    public static final int styleable866 = 0;
    public static final int styleable867 = 107;
    public static final int styleable868 = 1;
    public static final int styleable869 = 7;
    public static final int styleable870 = 21;
    public static final int styleable871 = 5;
    public static final int styleable872 = 99;
    public static final int styleable873 = 1;
    public static final int styleable874 = 86;
    public static final int styleable875 = 3;
    public static final int styleable876 = 84;
    public static final int styleable877 = 16;
    public static final int styleable878 = 10;
    public static final int styleable879 = 10;
    public static final int styleable880 = 0;
    public static final int styleable881 = 25;
    public static final int styleable882 = 22;
    public static final int styleable883 = 55;
    public static final int styleable884 = 100;
    public static final int styleable885 = 32;
    public static final int styleable886 = 1;
    public static final int styleable887 = 3;
    public static final int styleable888 = 17;
    public static final int styleable889 = 1;
    public static final int styleable890 = 7;
    public static final int styleable891 = 0;
    public static final int styleable892 = 12;
    public static final int styleable893 = 2;
    public static final int styleable894 = 90;
    public static final int styleable895 = 19;
    public static final int styleable896 = 18;
    public static final int styleable897 = 4;
    public static final int styleable898 = 9;
    public static final int styleable899 = 46;
    public static final int styleable900 = 7;
    public static final int styleable901 = 6;
    public static final int styleable902 = 7;
    public static final int styleable903 = 5;
    public static final int styleable904 = 13;
    public static final int styleable905 = 101;
    public static final int styleable906 = 12;
    public static final int styleable907 = 16;
    public static final int styleable908 = 5;
    public static final int styleable909 = 0;
    public static final int styleable910 = 103;
    public static final int styleable911 = 66;
    public static final int styleable912 = 13;
    public static final int styleable913 = 6;
    public static final int styleable914 = 0;
    public static final int styleable915 = 28;
    public static final int styleable916 = 40;
    public static final int styleable917 = 76;
    public static final int styleable918 = 12;
    public static final int styleable919 = 5;
    public static final int styleable920 = 2;
    public static final int styleable921 = 98;
    public static final int styleable922 = 18;
    public static final int styleable923 = 2;
    public static final int styleable924 = 47;
    public static final int styleable925 = 11;
    public static final int styleable926 = 124;
    public static final int styleable927 = 106;
    public static final int styleable928 = 8;
    public static final int styleable929 = 31;
    public static final int styleable930 = 36;
    public static final int styleable931 = 3;
    public static final int styleable932 = 34;
    public static final int styleable933 = 120;
    public static final int styleable934 = 98;
    public static final int styleable935 = 4;
    public static final int styleable936 = 15;
    public static final int styleable937 = 113;
    public static final int styleable938 = 93;
    public static final int styleable939 = 5;
    public static final int styleable940 = 0;
    public static final int styleable941 = 37;
    public static final int styleable942 = 70;
    public static final int styleable943 = 7;
    public static final int styleable944 = 15;
    public static final int styleable945 = 3;
    public static final int styleable946 = 13;
    public static final int styleable947 = 5;
    public static final int styleable948 = 37;
    public static final int styleable949 = 32;
    public static final int styleable950 = 18;
    public static final int styleable951 = 0;
    public static final int styleable952 = 0;
    public static final int styleable953 = 90;
    public static final int styleable954 = 80;
    public static final int styleable955 = 36;
    public static final int styleable956 = 8;
    public static final int styleable957 = 40;
    public static final int styleable958 = 8;
    public static final int styleable959 = 83;
    public static final int styleable960 = 29;
    public static final int styleable961 = 5;
    public static final int styleable962 = 12;
    public static final int styleable963 = 1;
    public static final int styleable964 = 97;
    public static final int styleable965 = 5;
    public static final int styleable966 = 74;
    public static final int styleable967 = 3;
    public static final int styleable968 = 20;
    public static final int styleable969 = 10;
    public static final int styleable970 = 17;
    public static final int styleable971 = 77;
    public static final int styleable972 = 47;
    public static final int styleable973 = 8;
    public static final int styleable974 = 0;
    public static final int styleable975 = 0;
    public static final int styleable976 = 2;
    public static final int styleable977 = 9;
    public static final int styleable978 = 50;
    public static final int styleable979 = 3;
    public static final int styleable980 = 47;
    public static final int styleable981 = 22;
    /**
     * styleable982 is the last int constant. Every field declared after it is an int[] built
     * during class initialization rather than a compile-time constant.
     */
    public static final int styleable982 = 59;
    /**
     * Holds 29 entries in ascending order. Each one equals the value of some Drawables field: the
     * first, 2130903100, equals drawable109, and the last, 2130904012, equals drawable335. The
     * field is final, which fixes only the reference. The elements live in one shared array, so a
     * write to any element is seen by every reader.
     */
    public static final int[] array1 = new int[] {
      2130903100, 2130903107, 2130903108, 2130903286, 2130903287, 2130903288, 2130903289, 2130903290, 2130903291, 2130903329,
      2130903345, 2130903346, 2130903377, 2130903480, 2130903487, 2130903493, 2130903494, 2130903498, 2130903509, 2130903530,
      2130903645, 2130903738, 2130903784, 2130903791, 2130903792, 2130903883, 2130903887, 2130903999, 2130904012 };
    /**
     * Holds a single 8-digit entry, 16842931, which is also the first entry of array36. The two
     * are still separate arrays.
     */
    public static final int[] array2 = new int[] {
      16842931 };
    /**
     * Holds a single entry, 16843071. That number also appears inside array18, array19 and
     * array21.
     */
    public static final int[] array3 = new int[] {
      16843071 };
    /**
     * Holds six ascending entries. Five of them, 2130903100, 2130903107, 2130903480, 2130903887
     * and 2130904012, also appear in array1; 2130903226 does not.
     */
    public static final int[] array4 = new int[] {
      2130903100, 2130903107, 2130903226, 2130903480, 2130903887, 2130904012 };
    /**
     * Two entries in ascending order. Neither value appears in array1.
     */
    public static final int[] array5 = new int[] {
      2130903399, 2130903515 };
    /**
     * Eight entries: one 8-digit value first, then seven 10-digit values, as ascending order
     * requires. Two of those are adjacent pairs: 2130903158 with 2130903159, and 2130903634 with
     * 2130903635.
     */
    public static final int[] array6 = new int[] {
      16842994, 2130903158, 2130903159, 2130903634, 2130903635, 2130903734, 2130903841, 2130903845 };
    /**
     * Six 8-digit entries, with the same contents in the same order as array56. Because each field
     * gets its own new int[], array7 == array56 is false, while java.util.Arrays.equals(array7,
     * array56) is true. Editing one does not change the other.
     */
    public static final int[] array7 = new int[] {
      16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
    /**
     * Two entries. The second, 16843161, is also the whole of array57 and the first entry of
     * array9.
     */
    public static final int[] array8 = new int[] {
      16842960, 16843161 };
    /**
     * Four 8-digit entries. The last three, 16843849 to 16843851, are consecutive.
     */
    public static final int[] array9 = new int[] {
      16843161, 16843849, 16843850, 16843851 };
    /**
     * One 8-digit entry followed by three 10-digit ones. The last two, 2130903997 and 2130903998,
     * are adjacent.
     */
    public static final int[] array10 = new int[] {
      16843033, 2130903858, 2130903997, 2130903998 };
    /**
     * Same shape as array10, with one 8-digit entry and then three 10-digit ones. Here the three,
     * 2130903993 to 2130903995, are consecutive.
     */
    public static final int[] array11 = new int[] {
      16843074, 2130903993, 2130903994, 2130903995 };
    /**
     * Seven entries, all 8-digit, so this array has no 10-digit values. Positions 1 to 4 hold the
     * consecutive run 16843117 to 16843120.
     */
    public static final int[] array12 = new int[] {
      16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667 };
    /**
     * Holds 22 entries: one 8-digit value, then 21 10-digit values. Its last four entries that are
     * also in array60 (2130903460, 2130903469, 2130903928 and 2130903977) appear there in the same
     * relative order.
     */
    public static final int[] array13 = new int[] {
      16842804, 2130903094, 2130903095, 2130903096, 2130903097, 2130903098, 2130903358, 2130903359, 2130903360, 2130903361,
      2130903363, 2130903364, 2130903365, 2130903366, 2130903381, 2130903429, 2130903460, 2130903469, 2130903556, 2130903627,
      2130903928, 2130903977 };
    /**
     * Holds 127 entries, the most of any array here, so valid positions run from 0 to 126. The
     * first two are 8-digit and the rest 10-digit. The final entry, 2130904066, equals
     * drawable392. Because the order is strictly ascending, inserting a value shifts the position
     * of every later entry by one.
     */
    public static final int[] array14 = new int[] {
      16842839, 16842926, 2130903040, 2130903041, 2130903042, 2130903043, 2130903044, 2130903045, 2130903046, 2130903047,
      2130903048, 2130903049, 2130903050, 2130903051, 2130903052, 2130903054, 2130903055, 2130903056, 2130903057, 2130903058,
      2130903059, 2130903060, 2130903061, 2130903062, 2130903063, 2130903064, 2130903065, 2130903066, 2130903067, 2130903068,
      2130903069, 2130903070, 2130903071, 2130903072, 2130903076, 2130903077, 2130903078, 2130903079, 2130903080, 2130903093,
      2130903133, 2130903151, 2130903152, 2130903153, 2130903154, 2130903155, 2130903160, 2130903161, 2130903177, 2130903187,
      2130903239, 2130903240, 2130903241, 2130903243, 2130903244, 2130903245, 2130903246, 2130903263, 2130903265, 2130903275,
      2130903301, 2130903342, 2130903343, 2130903344, 2130903348, 2130903353, 2130903370, 2130903371, 2130903374, 2130903375,
      2130903376, 2130903493, 2130903507, 2130903630, 2130903631, 2130903632, 2130903633, 2130903636, 2130903637, 2130903638,
      2130903639, 2130903640, 2130903641, 2130903642, 2130903643, 2130903644, 2130903762, 2130903763, 2130903764, 2130903783,
      2130903785, 2130903796, 2130903798, 2130903799, 2130903800, 2130903822, 2130903823, 2130903824, 2130903825, 2130903855,
      2130903856, 2130903894, 2130903951, 2130903953, 2130903954, 2130903955, 2130903957, 2130903958, 2130903959, 2130903960,
      2130903966, 2130903967, 2130904014, 2130904015, 2130904017, 2130904018, 2130904048, 2130904057, 2130904058, 2130904059,
      2130904060, 2130904061, 2130904062, 2130904063, 2130904064, 2130904065, 2130904066 };
    /**
     * A single 10-digit entry, 2130903081.
     */
    public static final int[] array15 = new int[] {
      2130903081 };
    /**
     * Five entries, with three 8-digit values before two 10-digit ones.
     */
    public static final int[] array16 = new int[] {
      16843173, 16843551, 16844359, 2130903082, 2130903552 };
    /**
     * Four entries: one 8-digit value and then three 10-digit values.
     */
    public static final int[] array17 = new int[] {
      16843015, 2130903156, 2130903162, 2130903163 };
    /**
     * Holds 109 entries, 27 of them 8-digit. It shares most of its contents with array21 but
     * differs in a few places; see array21 for how positions shift as a result.
     */
    public static final int[] array18 = new int[] {
      16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039,
      16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557,
      16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130903085, 2130903118, 2130903119,
      2130903120, 2130903173, 2130903282, 2130903357, 2130903440, 2130903441, 2130903442, 2130903443, 2130903444, 2130903445,
      2130903446, 2130903447, 2130903448, 2130903449, 2130903450, 2130903451, 2130903452, 2130903454, 2130903455, 2130903456,
      2130903457, 2130903458, 2130903567, 2130903568, 2130903569, 2130903570, 2130903571, 2130903572, 2130903573, 2130903574,
      2130903575, 2130903576, 2130903577, 2130903578, 2130903579, 2130903580, 2130903581, 2130903582, 2130903583, 2130903584,
      2130903585, 2130903586, 2130903587, 2130903588, 2130903589, 2130903590, 2130903591, 2130903592, 2130903593, 2130903594,
      2130903595, 2130903596, 2130903597, 2130903598, 2130903599, 2130903600, 2130903601, 2130903602, 2130903603, 2130903604,
      2130903605, 2130903606, 2130903607, 2130903608, 2130903610, 2130903611, 2130903612, 2130903613, 2130903614, 2130903615,
      2130903616, 2130903617, 2130903728, 2130903729, 2130903770, 2130903777, 2130904035, 2130904037, 2130904049 };
    /**
     * Holds 90 entries. Compared with array18 it also contains 2130903279, 2130903559 and
     * 2130903620, which array18 lacks, and its 8-digit part is a different mix of values.
     */
    public static final int[] array19 = new int[] {
      16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16843039, 16843040, 16843071,
      16843072, 16843699, 16843700, 16843840, 2130903118, 2130903119, 2130903120, 2130903173, 2130903279, 2130903282,
      2130903440, 2130903441, 2130903442, 2130903443, 2130903444, 2130903445, 2130903446, 2130903447, 2130903448, 2130903449,
      2130903450, 2130903451, 2130903452, 2130903454, 2130903455, 2130903456, 2130903457, 2130903458, 2130903559, 2130903567,
      2130903568, 2130903569, 2130903570, 2130903571, 2130903572, 2130903573, 2130903574, 2130903575, 2130903576, 2130903577,
      2130903578, 2130903579, 2130903580, 2130903581, 2130903582, 2130903583, 2130903584, 2130903585, 2130903586, 2130903587,
      2130903588, 2130903589, 2130903590, 2130903591, 2130903592, 2130903593, 2130903594, 2130903595, 2130903596, 2130903597,
      2130903598, 2130903599, 2130903600, 2130903601, 2130903602, 2130903603, 2130903604, 2130903605, 2130903606, 2130903607,
      2130903608, 2130903610, 2130903611, 2130903612, 2130903613, 2130903614, 2130903615, 2130903616, 2130903617, 2130903620 };
    /**
     * Two 10-digit entries in ascending order.
     */
    public static final int[] array20 = new int[] {
      2130903284, 2130903781 };
    /**
     * Holds 111 entries. Compared with array18 it adds 16843189, 16843190 and 2130903341 and drops
     * 2130904049. The shared entries therefore sit at different positions. For example, 16843551
     * is at index 13 in array18 but at index 15 here, because the two added 8-digit values land
     * just before it. A position valid for one array cannot be reused for the other.
     */
    public static final int[] array21 = new int[] {
      16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039,
      16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555,
      16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130903085, 2130903118, 2130903119,
      2130903120, 2130903173, 2130903282, 2130903341, 2130903357, 2130903440, 2130903441, 2130903442, 2130903443, 2130903444,
      2130903445, 2130903446, 2130903447, 2130903448, 2130903449, 2130903450, 2130903451, 2130903452, 2130903454, 2130903455,
      2130903456, 2130903457, 2130903458, 2130903567, 2130903568, 2130903569, 2130903570, 2130903571, 2130903572, 2130903573,
      2130903574, 2130903575, 2130903576, 2130903577, 2130903578, 2130903579, 2130903580, 2130903581, 2130903582, 2130903583,
      2130903584, 2130903585, 2130903586, 2130903587, 2130903588, 2130903589, 2130903590, 2130903591, 2130903592, 2130903593,
      2130903594, 2130903595, 2130903596, 2130903597, 2130903598, 2130903599, 2130903600, 2130903601, 2130903602, 2130903603,
      2130903604, 2130903605, 2130903606, 2130903607, 2130903608, 2130903610, 2130903611, 2130903612, 2130903613, 2130903614,
      2130903615, 2130903616, 2130903617, 2130903728, 2130903729, 2130903770, 2130903777, 2130904035, 2130904037 };
    /**
     * Nine entries: 2130903092, then 2130903323 to 2130903331 with 2130903329 skipped.
     */
    public static final int[] array22 = new int[] {
      2130903092, 2130903323, 2130903324, 2130903325, 2130903326, 2130903327, 2130903328, 2130903330, 2130903331 };
    /**
     * Eight 10-digit entries in ascending order. 2130903090 and 2130903091 are adjacent.
     */
    public static final int[] array23 = new int[] {
      2130903090, 2130903091, 2130903117, 2130903238, 2130903362, 2130903474, 2130903854, 2130903981 };
    /**
     * Seven entries forming one unbroken run, from 2130903461 to 2130903467, so each entry is
     * exactly one more than the one before it.
     */
    public static final int[] array24 = new int[] {
      2130903461, 2130903462, 2130903463, 2130903464, 2130903465, 2130903466, 2130903467 };
    /**
     * Ten entries, with five 8-digit values first. The 10-digit part includes the consecutive run
     * 2130903468 to 2130903470.
     */
    public static final int[] array25 = new int[] {
      16844082, 16844083, 16844095, 16844143, 16844144, 2130903459, 2130903468, 2130903469, 2130903470, 2130904042 };
    /**
     * Twelve entries, all 8-digit. The last four, 16844048 to 16844051, are consecutive.
     */
    public static final int[] array26 = new int[] {
      16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049,
      16844050, 16844051 };
    /**
     * Two 8-digit entries. The first, 16843173, is also the first entry of array16.
     */
    public static final int[] array27 = new int[] {
      16843173, 16844052 };
    /**
     * Nine 10-digit entries, including the consecutive run 2130903814 to 2130903816.
     */
    public static final int[] array28 = new int[] {
      2130903084, 2130903150, 2130903300, 2130903320, 2130903753, 2130903814, 2130903815, 2130903816, 2130904051 };
    /**
     * Holds 18 entries. The first ten are the unbroken run 16843551 to 16843560, followed by two
     * more 8-digit values and then six 10-digit ones.
     */
    public static final int[] array29 = new int[] {
      16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
      16843770, 16843840, 2130903322, 2130903473, 2130903728, 2130903730, 2130904035, 2130904037 };
    /**
     * Holds 20 entries. Its first 16 match array32 exactly: 8-digit values, then 2130903322
     * through 2130904037. It ends with 2130904053 to 2130904056.
     */
    public static final int[] array30 = new int[] {
      16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840,
      2130903322, 2130903473, 2130903728, 2130903730, 2130904035, 2130904037, 2130904053, 2130904054, 2130904055, 2130904056 };
    /**
     * Twelve 10-digit entries. The run 2130903772 to 2130903775 sits in the middle.
     */
    public static final int[] array31 = new int[] {
      2130903322, 2130903357, 2130903473, 2130903549, 2130903730, 2130903770, 2130903772, 2130903773, 2130903774, 2130903775,
      2130903848, 2130904035 };
    /**
     * Holds 20 entries, the first 16 equal to array30's. The tails differ by one step: here they
     * are 2130904052 to 2130904055, while array30 has 2130904053 to 2130904056. So 2130904053 is
     * at index 17 here and at index 16 in array30.
     */
    public static final int[] array32 = new int[] {
      16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840,
      2130903322, 2130903473, 2130903728, 2130903730, 2130904035, 2130904037, 2130904052, 2130904053, 2130904054, 2130904055 };
    /**
     * Ten 10-digit entries, ending with the consecutive run 2130904039 to 2130904041.
     */
    public static final int[] array33 = new int[] {
      2130903473, 2130903730, 2130903731, 2130903732, 2130903746, 2130903748, 2130903749, 2130904039, 2130904040, 2130904041 };
    /**
     * Holds 67 entries: nine 8-digit values first, then 10-digit ones. Unlike array18, array19 and
     * array21, it skips 2130903598 between 2130903597 and 2130903599.
     */
    public static final int[] array34 = new int[] {
      16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130903118,
      2130903119, 2130903120, 2130903173, 2130903282, 2130903567, 2130903568, 2130903569, 2130903570, 2130903571, 2130903572,
      2130903573, 2130903574, 2130903575, 2130903576, 2130903577, 2130903578, 2130903579, 2130903580, 2130903581, 2130903582,
      2130903583, 2130903584, 2130903585, 2130903586, 2130903587, 2130903588, 2130903589, 2130903590, 2130903591, 2130903592,
      2130903593, 2130903594, 2130903595, 2130903596, 2130903597, 2130903599, 2130903600, 2130903601, 2130903602, 2130903603,
      2130903604, 2130903605, 2130903606, 2130903607, 2130903608, 2130903610, 2130903611, 2130903612, 2130903613, 2130903614,
      2130903615, 2130903616, 2130903617, 2130903694, 2130903698, 2130903702, 2130903706 };
    /**
     * Nine entries, with five 8-digit values first. 16843046 to 16843048 are consecutive.
     */
    public static final int[] array35 = new int[] {
      16842927, 16842948, 16843046, 16843047, 16843048, 2130903346, 2130903351, 2130903699, 2130903837 };
    /**
     * Four 8-digit entries. The first is the sole entry of array2.
     */
    public static final int[] array36 = new int[] {
      16842931, 16842996, 16842997, 16843137 };
    /**
     * Two consecutive 8-digit entries.
     */
    public static final int[] array37 = new int[] {
      16843436, 16843437 };
    /**
     * Six 8-digit entries. Five of them also appear in array39; the last, 16843232, does not.
     */
    public static final int[] array38 = new int[] {
      16842766, 16842960, 16843156, 16843230, 16843231, 16843232 };
    /**
     * Holds 23 entries, thirteen 8-digit values followed by ten 10-digit ones. 16843233 to
     * 16843237 form a consecutive run.
     */
    public static final int[] array39 = new int[] {
      16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235,
      16843236, 16843237, 16843375, 2130903053, 2130903073, 2130903075, 2130903083, 2130903285, 2130903504, 2130903505,
      2130903745, 2130903835, 2130904020 };
    /**
     * Nine entries: seven 8-digit values, with 16843052 to 16843057 consecutive, then two 10-digit
     * values.
     */
    public static final int[] array40 = new int[] {
      16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130903789, 2130903877 };
    /**
     * Six entries forming the unbroken run 2130903707 to 2130903712.
     */
    public static final int[] array41 = new int[] {
      2130903707, 2130903708, 2130903709, 2130903710, 2130903711, 2130903712 };
    /**
     * Six 10-digit entries in ascending order.
     */
    public static final int[] array42 = new int[] {
      2130903085, 2130903357, 2130903727, 2130903729, 2130903770, 2130904035 };
    /**
     * Two 10-digit entries.
     */
    public static final int[] array43 = new int[] {
      2130903747, 2130903750 };
    /**
     * Six 10-digit entries in ascending order.
     */
    public static final int[] array44 = new int[] {
      2130903088, 2130903321, 2130903559, 2130903713, 2130903728, 2130903839 };
    /**
     * Two 10-digit entries.
     */
    public static final int[] array45 = new int[] {
      2130903336, 2130903560 };
    /**
     * Three consecutive entries, 2130903925 to 2130903927.
     */
    public static final int[] array46 = new int[] {
      2130903925, 2130903926, 2130903927 };
    /**
     * Two entries, the second of which, 2130903924, directly precedes the first entry of array46.
     */
    public static final int[] array47 = new int[] {
      2130903214, 2130903924 };
    /**
     * Twelve 10-digit entries. It opens with the run 2130903354 to 2130903356 and closes with the
     * run 2130904022 to 2130904024.
     */
    public static final int[] array48 = new int[] {
      2130903354, 2130903355, 2130903356, 2130903626, 2130903690, 2130903697, 2130903733, 2130903741, 2130903751, 2130904022,
      2130904023, 2130904024 };
    /**
     * Three entries: two 8-digit values, then one 10-digit value.
     */
    public static final int[] array49 = new int[] {
      16843126, 16843465, 2130903752 };
    /**
     * A single 10-digit entry.
     */
    public static final int[] array50 = new int[] {
      2130903866 };
    /**
     * Five entries: two 8-digit values, then three 10-digit ones.
     */
    public static final int[] array51 = new int[] {
      16842972, 16843551, 2130903598, 2130903728, 2130904049 };
    /**
     * Two 10-digit entries.
     */
    public static final int[] array52 = new int[] {
      2130903754, 2130903760 };
    /**
     * Holds 17 entries: four 8-digit values, then thirteen 10-digit ones.
     */
    public static final int[] array53 = new int[] {
      16842970, 16843039, 16843296, 16843364, 2130903219, 2130903278, 2130903337, 2130903476, 2130903506, 2130903558,
      2130903793, 2130903794, 2130903820, 2130903821, 2130903882, 2130903891, 2130904050 };
    /**
     * Five entries: four 8-digit values, then 2130903784. That last value also appears in array1.
     */
    public static final int[] array54 = new int[] {
      16842930, 16843126, 16843131, 16843362, 2130903784 };
    /**
     * Two entries. The second, 2130903283, is also the first entry of array64.
     */
    public static final int[] array55 = new int[] {
      16842960, 2130903283 };
    /**
     * Contents match array7 exactly, but this is a separate array object with its own storage.
     */
    public static final int[] array56 = new int[] {
      16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
    /**
     * A single entry equal to the second entry of array8.
     */
    public static final int[] array57 = new int[] {
      16843161 };
    /**
     * A single 10-digit entry.
     */
    public static final int[] array58 = new int[] {
      2130903338 };
    /**
     * Holds 14 entries: three 8-digit values, then eleven 10-digit ones. These include the runs
     * 2130903987 to 2130903989 and 2130904032 to 2130904033.
     */
    public static final int[] array59 = new int[] {
      16843044, 16843045, 16843074, 2130903840, 2130903857, 2130903892, 2130903893, 2130903895, 2130903987, 2130903988,
      2130903989, 2130904025, 2130904032, 2130904033 };
    /**
     * Holds 16 entries: twelve 8-digit values, then four 10-digit ones that also appear in
     * array13.
     */
    public static final int[] array60 = new int[] {
      16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108,
      16843692, 16844165, 2130903460, 2130903469, 2130903928, 2130903977 };
    /**
     * Holds 30 entries: two 8-digit values, then 28 10-digit ones, ending with the runs 2130904003
     * to 2130904008 and 2130904010 to 2130904011.
     */
    public static final int[] array61 = new int[] {
      16842927, 16843072, 2130903157, 2130903227, 2130903228, 2130903286, 2130903287, 2130903288, 2130903289, 2130903290,
      2130903291, 2130903645, 2130903647, 2130903692, 2130903700, 2130903735, 2130903736, 2130903784, 2130903883, 2130903885,
      2130903886, 2130903999, 2130904003, 2130904004, 2130904005, 2130904006, 2130904007, 2130904008, 2130904010, 2130904011 };
    /**
     * Eleven entries, all 8-digit. They are the first twelve entries of array29 without its first
     * entry, 16843551. So each shared value sits one position earlier here than in array29.
     */
    public static final int[] array62 = new int[] {
      16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
      16843840 };
    /**
     * Eleven entries: one 8-digit value, then ten 10-digit ones.
     */
    public static final int[] array63 = new int[] {
      16842960, 2130903099, 2130903280, 2130903281, 2130903372, 2130903560, 2130903725, 2130903770, 2130903860, 2130904034,
      2130904036 };
    /**
     * Five entries: 2130903283, then the consecutive run 2130903808 to 2130903811.
     */
    public static final int[] array64 = new int[] {
      2130903283, 2130903808, 2130903809, 2130903810, 2130903811 };
    /**
     * Five entries: two 8-digit values, then three 10-digit ones.
     */
    public static final int[] array65 = new int[] {
      16842752, 16842970, 2130903756, 2130903759, 2130903979 };
    /**
     * Three entries: one 8-digit value, then the adjacent pair 2130903109 and 2130903110.
     */
    public static final int[] array66 = new int[] {
      16842964, 2130903109, 2130903110 };
    /**
     * Three 8-digit entries, the last two adjacent. This is the last field, so it is the last
     * array created when Styleable initializes.
     */
    public static final int[] array67 = new int[] {
      16842960, 16842994, 16842995 };
  }
}
