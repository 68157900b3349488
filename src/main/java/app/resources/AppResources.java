/*
 * Maps short names to fixed int identifiers, grouped into static nested holder classes, so other
 * code can name an identifier by holder and field instead of by raw number. Nothing here runs
 * logic or keeps mutable state. The only run-time work is class initialization, which fills five
 * blank finals in Id and Layout and builds the Styleable arrays. Outside Styleable, each holder's
 * values sit in a band of their own, and the bands rise in declaration order from Anim's
 * 2130771968 to Xml's 2131886086, so equal names in different holders never share a number.
 * Styleable instead holds small index numbers and int arrays whose larger elements repeat Attr
 * values.
 */
package app.resources;

/**
 * Generated resource identifiers, grouped by resource type.
 */
public final class AppResources {
    /**
     * Private and empty, so no code outside this class can create an AppResources; together with
     * final it leaves the class usable only through its static nested holders.
     */
    private AppResources() {}

    /**
     * Sixteen identifiers, no two equal, from 2130771968 (gpc) to 2130771999 (aqy). Like every
     * literal-initialized static final int in this file, each is a compile-time constant. The
     * number is compiled into every class that reads it, so a changed value reaches callers only
     * after they are recompiled. The same rule lets these fields serve as switch case labels and
     * annotation values.
     */
    public static final class Anim {
        /**
         * Highest Anim value. Attr.aqy is 2130903055 and Color.aqy is 2131034134, so one short
         * name stands for a different number in each holder and always needs its holder prefix; a
         * bare int gives no compile-time check that the right holder was used.
         */
        public static final int aqy = 2130771999;
        /**
         * At 2130771970 this ranks third in Anim, just as Animator.beg (2130837506), Attr.beg
         * (2130903042) and Bool.beg (2130968578) rank third in theirs; a name keeps its rank
         * across holders while its number changes.
         */
        public static final int beg = 2130771970;
        public static final int bli = 2130771972;
        public static final int bmd = 2130771998;
        public static final int brs = 2130771976;
        public static final int buz = 2130771973;
        /**
         * Second-lowest in Anim at 2130771969; bvo also directly follows gpc in Animator
         * (2130837505), Attr (2130903041), Bool (2130968577) and Interpolator (2131361800).
         */
        public static final int bvo = 2130771969;
        public static final int del = 2130771971;
        public static final int fte = 2130771978;
        public static final int gix = 2130771979;
        /**
         * Lowest Anim value. gpc is also the lowest entry of every other holder that has an int
         * gpc, from Animator's 2130837504 to Xml's single 2131886086; Styleable's gpc is an int
         * array instead.
         */
        public static final int gpc = 2130771968;
        public static final int gvc = 2130771975;
        /**
         * Sixteen numbers, 2130771980 through 2130771995, separate gix (2130771979) from ikp
         * (2130771996) and have no name in Anim. Testing whether an int belongs to Anim by
         * comparing it with the lowest and highest values would therefore accept numbers that no
         * field holds.
         */
        public static final int ikp = 2130771996;
        public static final int mja = 2130771997;
        public static final int muk = 2130771977;
        public static final int ntd = 2130771974;

        private Anim() {}
    }

    /**
     * Ten identifiers from 2130837504 (gpc) to 2130837535 (muk), all with names also used in Anim
     * but none with Anim's numbers: Anim.beg is 2130771970 while Animator.beg is 2130837506. Both
     * are plain int, so passing one where the other belongs compiles without complaint and only
     * the holder name tells them apart.
     */
    public static final class Animator {
        public static final int beg = 2130837506;
        public static final int bli = 2130837524;
        public static final int brs = 2130837534;
        public static final int buz = 2130837526;
        public static final int bvo = 2130837505;
        /**
         * Jumps from 2130837506 (beg) to 2130837523, whereas Anim.del sits right after Anim.beg;
         * gaps inside one holder do not predict gaps in another.
         */
        public static final int del = 2130837523;
        public static final int gpc = 2130837504;
        public static final int gvc = 2130837533;
        /**
         * Top Animator value, 31 above gpc at 2130837504; with ntd, gvc and brs it forms the
         * consecutive run 2130837532 to 2130837535.
         */
        public static final int muk = 2130837535;
        public static final int ntd = 2130837532;

        private Animator() {}
    }

    /**
     * Identifiers from 2130903040 (gpc) to 2130904066 (fst). Many of these numbers reappear
     * verbatim as elements of the Styleable arrays; 2130903109 (aaw), for instance, is listed in
     * Styleable.jkt, mlp, kzh, apy, iny and lwg. The arrays hold literal copies of the numbers,
     * not references to these fields, so changing a value here leaves the matching array elements
     * as they were and the two stop agreeing.
     */
    public static final class Attr {
        /**
         * 2130903796 opens a cluster that Styleable.lwd lists in the same order: aah, lhi
         * (2130903798), gub (2130903799) and ada (2130903800).
         */
        public static final int aah = 2130903796;
        public static final int aaj = 2130903793;
        public static final int aaw = 2130903109;
        public static final int ada = 2130903800;
        public static final int adc = 2130903913;
        public static final int aea = 2130903164;
        public static final int afd = 2130903896;
        public static final int ahk = 2130903422;
        public static final int ahl = 2130903220;
        public static final int aid = 2130903841;
        public static final int ajf = 2130903346;
        public static final int akl = 2130903740;
        public static final int anf = 2130903822;
        public static final int anj = 2130903348;
        public static final int aoz = 2130903470;
        public static final int apa = 2130903158;
        public static final int ape = 2130903817;
        /**
         * 2130904065 is the second-to-last element of Styleable.lwd, at index 125, preceded by ezc
         * (2130904064) at 124 and ayl (2130904063) at 123.
         */
        public static final int apt = 2130904065;
        /**
         * 2130903500 is in Styleable.apy, which carries kuh (2130903501), efa (2130903502), eoa
         * (2130903504) and lbp (2130903505) right after it.
         */
        public static final int aqj = 2130903500;
        /**
         * 2130903055 is in Styleable.lwd, which lists the unbroken run 2130903054 to 2130903072
         * with bmd first and this value second.
         */
        public static final int aqy = 2130903055;
        public static final int ary = 2130903486;
        public static final int asd = 2130903914;
        public static final int asm = 2130903966;
        public static final int att = 2130903981;
        public static final int aui = 2130903792;
        public static final int aup = 2130903517;
        public static final int avk = 2130903227;
        public static final int avt = 2130903238;
        public static final int awe = 2130903243;
        public static final int awz = 2130903637;
        public static final int ayl = 2130904063;
        public static final int ayp = 2130903201;
        public static final int azn = 2130903138;
        public static final int bag = 2130903619;
        public static final int bcv = 2130903157;
        public static final int bdb = 2130903155;
        public static final int bdd = 2130903988;
        public static final int bdz = 2130903318;
        /**
         * Sits at index 4 of Styleable.lwd. The array opens with two smaller values at indices 0
         * and 1, then 2130903040 (gpc) at index 2, 2130903041 (bvo) at 3 and this value at 4.
         */
        public static final int beg = 2130903042;
        public static final int bfc = 2130903314;
        public static final int bhp = 2130904058;
        public static final int bjq = 2130904043;
        public static final int bjr = 2130903853;
        public static final int bkm = 2130904020;
        public static final int bkt = 2130903429;
        public static final int bli = 2130903044;
        public static final int bmd = 2130903054;
        public static final int bnm = 2130903855;
        public static final int bnn = 2130903995;
        public static final int bof = 2130903059;
        public static final int bpb = 2130903068;
        public static final int br = 2130903421;
        public static final int brk = 2130903302;
        public static final int brq = 2130903490;
        public static final int brs = 2130903048;
        /**
         * bsk (2130904032) and lyi (2130904033) are the last two elements of Styleable.hxd, just
         * after mcw at 2130904025.
         */
        public static final int bsk = 2130904032;
        public static final int btp = 2130903944;
        public static final int buj = 2130904062;
        public static final int buz = 2130903045;
        public static final int bvo = 2130903041;
        public static final int bvp = 2130903062;
        public static final int bwd = 2130903093;
        public static final int bxc = 2130903202;
        public static final int ccp = 2130904005;
        public static final int ccx = 2130903883;
        /**
         * 2130903180 is shared by Styleable.jna and Styleable.kxa at different positions, index 7
         * of jna and index 2 of kxa, so one Attr value does not map to one fixed index.
         */
        public static final int cdn = 2130903180;
        /**
         * 2130903868 is the second of Styleable.nmq's four elements, which are hsv (2130903867),
         * this value, gzv (2130903870) and ezy (2130903871). Styleable also has an int array named
         * cev, and that array does not contain this number.
         */
        public static final int cev = 2130903868;
        public static final int cgc = 2130903939;
        public static final int chu = 2130904050;
        public static final int cic = 2130903823;
        public static final int cjy = 2130903551;
        /**
         * 2130903999 is in Styleable.gpc, cev and mrn, yet not in the Styleable array also named
         * cmt, whose seven elements run from 2130903461 to 2130903467.
         */
        public static final int cmt = 2130903999;
        public static final int cmw = 2130903680;
        public static final int cnf = 2130903428;
        public static final int cp = 2130903636;
        public static final int cpa = 2130903166;
        /**
         * 2130903077 is an element of Styleable.lwd. The same name in Styleable is an empty int
         * array, so Attr.cpb and Styleable.cpb differ in both type and content.
         */
        public static final int cpb = 2130903077;
        public static final int cph = 2130903407;
        public static final int cqf = 2130903940;
        public static final int cs = 2130903900;
        public static final int csh = 2130903564;
        public static final int ctg = 2130903876;
        public static final int cvt = 2130903205;
        public static final int cvy = 2130903894;
        public static final int cyd = 2130903820;
        /**
         * 2130903100 is the first element of both Styleable.gpc and Styleable.hxv, at index 0 in
         * each.
         */
        public static final int cym = 2130903100;
        public static final int cyr = 2130903911;
        public static final int czj = 2130903463;
        public static final int daa = 2130903240;
        public static final int dag = 2130903405;
        public static final int dbx = 2130903941;
        public static final int dby = 2130903993;
        public static final int dce = 2130903998;
        public static final int ddp = 2130904057;
        public static final int de = 2130903056;
        public static final int del = 2130903043;
        public static final int dfa = 2130904015;
        public static final int dff = 2130903692;
        public static final int dfq = 2130903754;
        public static final int dig = 2130903824;
        public static final int dis = 2130903738;
        public static final int diu = 2130903785;
        public static final int djj = 2130903916;
        public static final int dku = 2130904004;
        public static final int dlc = 2130903960;
        public static final int dly = 2130903691;
        public static final int dnd = 2130903269;
        public static final int dnt = 2130903794;
        /**
         * dnv (2130903618) and bag (2130903619) are the last two elements of Styleable.htp, at
         * indices 5 and 6.
         */
        public static final int dnv = 2130903618;
        public static final int dnw = 2130903072;
        public static final int dou = 2130903877;
        public static final int drd = 2130903958;
        public static final int drs = 2130903224;
        public static final int dsf = 2130903060;
        public static final int dso = 2130903400;
        public static final int dst = 2130903121;
        public static final int dsw = 2130903846;
        public static final int dut = 2130903426;
        public static final int dwd = 2130903476;
        public static final int dwm = 2130903427;
        /**
         * 2130903561 is in Styleable.lqq, between 2130903428 and 2130903812.
         */
        public static final int dwu = 2130903561;
        public static final int dx = 2130903329;
        public static final int dxt = 2130903474;
        public static final int dyo = 2130904003;
        public static final int dzr = 2130903194;
        public static final int dzz = 2130903065;
        public static final int eac = 2130903244;
        public static final int eae = 2130903151;
        public static final int ebj = 2130903129;
        public static final int ebr = 2130903291;
        public static final int efa = 2130903502;
        public static final int eh = 2130904048;
        public static final int ehq = 2130903125;
        public static final int eht = 2130903417;
        public static final int eig = 2130903075;
        public static final int eih = 2130903351;
        public static final int ejf = 2130903764;
        public static final int ek = 2130903835;
        public static final int ekk = 2130903957;
        /**
         * 2130903756 is in Styleable.eol, next to 2130903759 (mvr) and 2130903979 (nge).
         */
        public static final int end = 2130903756;
        public static final int enp = 2130903917;
        public static final int eoa = 2130903504;
        public static final int eom = 2130904061;
        public static final int epi = 2130903818;
        public static final int epx = 2130903481;
        public static final int epy = 2130903851;
        public static final int eqf = 2130903875;
        public static final int eql = 2130903230;
        public static final int ere = 2130903464;
        public static final int es = 2130903905;
        /**
         * 2130903886 sits at index 20 of Styleable.mrn, right after 2130903885.
         */
        public static final int esc = 2130903886;
        public static final int esi = 2130903163;
        public static final int esm = 2130903642;
        public static final int etb = 2130903061;
        public static final int eue = 2130903187;
        public static final int evs = 2130903289;
        public static final int ewi = 2130903994;
        public static final int exd = 2130903499;
        public static final int exk = 2130904002;
        public static final int exz = 2130903898;
        public static final int ezc = 2130904064;
        public static final int ezy = 2130903871;
        public static final int fcv = 2130904007;
        public static final int fda = 2130903241;
        public static final int fft = 2130903406;
        public static final int fgk = 2130903987;
        public static final int fgs = 2130903290;
        public static final int fhs = 2130903064;
        /**
         * 2130903377 is listed in seven Styleable arrays: gpc, hid, jkt, kzh, apy, jjp and iny, at
         * a different index in most of them.
         */
        public static final int fin = 2130903377;
        public static final int fja = 2130903521;
        public static final int fkc = 2130903203;
        public static final int fkf = 2130903735;
        public static final int fmh = 2130903497;
        public static final int fmk = 2130903146;
        public static final int fml = 2130903299;
        public static final int fmr = 2130903488;
        public static final int fnd = 2130903082;
        public static final int fny = 2130903390;
        public static final int fob = 2130904008;
        public static final int foi = 2130903079;
        public static final int for_ = 2130903094;
        public static final int fpk = 2130903700;
        /**
         * Attr.fsb is an ordinary constant, 2130903288, unlike Id.fsb, which receives 2131231417
         * in Id's static block. This number lies in the run 2130903286 to 2130903291 that
         * Styleable.gpc and Styleable.mrn both hold.
         */
        public static final int fsb = 2130903288;
        public static final int fse = 2130903647;
        /**
         * Highest Attr value and the last element of Styleable.lwd, at index 126.
         */
        public static final int fst = 2130904066;
        public static final int fsx = 2130903563;
        public static final int fte = 2130903050;
        public static final int fve = 2130904059;
        public static final int fvh = 2130903854;
        public static final int fwc = 2130903097;
        public static final int fwf = 2130903343;
        public static final int fwx = 2130903922;
        public static final int fxj = 2130903316;
        public static final int fxk = 2130903734;
        public static final int fxm = 2130903951;
        public static final int fxr = 2130903962;
        public static final int gaf = 2130903143;
        /**
         * 2130903813 appears in four arrays: Styleable.jna, kzh, apy and kxa.
         */
        public static final int gau = 2130903813;
        public static final int gb = 2130903188;
        public static final int gc = 2130903506;
        public static final int gcd = 2130903767;
        public static final int gdt = 2130904013;
        public static final int gfr = 2130903909;
        public static final int gfz = 2130903769;
        public static final int ggg = 2130903472;
        public static final int gih = 2130903895;
        public static final int gix = 2130903051;
        public static final int gj = 2130903265;
        public static final int gjc = 2130903159;
        public static final int gju = 2130903555;
        public static final int gkf = 2130903190;
        public static final int gll = 2130903108;
        public static final int glo = 2130903872;
        public static final int gnl = 2130903857;
        public static final int gnn = 2130903545;
        public static final int gon = 2130903525;
        public static final int gov = 2130903107;
        public static final int goz = 2130904017;
        /**
         * Lowest Attr value. It is an element of Styleable.lwd (index 2), not of the int array
         * Styleable.gpc, which starts at 2130903100.
         */
        public static final int gpc = 2130903040;
        /**
         * 2130903399 is the first of Styleable.lor's two elements; the second is 2130903515.
         */
        public static final int gpz = 2130903399;
        public static final int gqj = 2130903791;
        public static final int gqk = 2130903424;
        public static final int gqm = 2130903503;
        public static final int gqx = 2130903397;
        public static final int gra = 2130903976;
        /**
         * 2130903286 opens a run of six consecutive values, grw, nnw, fsb, evs, fgs and ebr
         * (2130903286 to 2130903291), that Styleable.gpc and Styleable.mrn each list in full.
         */
        public static final int grw = 2130903286;
        public static final int gs = 2130903278;
        public static final int gtr = 2130903566;
        public static final int gtz = 2130903292;
        public static final int gub = 2130903799;
        public static final int gvc = 2130903047;
        public static final int gvd = 2130903095;
        public static final int gvp = 2130903195;
        public static final int gwa = 2130903953;
        public static final int gwk = 2130903935;
        public static final int gwr = 2130903080;
        public static final int gxb = 2130903887;
        public static final int gxw = 2130903527;
        public static final int gzv = 2130903870;
        public static final int hat = 2130903821;
        public static final int hbg = 2130903071;
        public static final int hcm = 2130903491;
        public static final int hcr = 2130903516;
        public static final int hcv = 2130903908;
        public static final int hdj = 2130903090;
        public static final int hf = 2130903838;
        public static final int hfh = 2130903371;
        public static final int hfz = 2130903546;
        public static final int hgg = 2130903907;
        public static final int hid = 2130903141;
        public static final int hio = 2130903562;
        public static final int hiq = 2130903634;
        public static final int hjv = 2130903558;
        public static final int hjy = 2130903181;
        public static final int hky = 2130903910;
        public static final int hmz = 2130903222;
        public static final int hnr = 2130903628;
        public static final int hnv = 2130903954;
        public static final int hny = 2130903736;
        public static final int hoq = 2130903131;
        public static final int hpi = 2130904011;
        public static final int hpq = 2130903638;
        public static final int hps = 2130903760;
        public static final int hrc = 2130903768;
        public static final int hrx = 2130903169;
        public static final int hsv = 2130903867;
        public static final int htp = 2130903921;
        public static final int htt = 2130903170;
        public static final int hvf = 2130903524;
        public static final int hvr = 2130903191;
        public static final int hvx = 2130903660;
        public static final int hvy = 2130903893;
        public static final int hxt = 2130903915;
        public static final int hxu = 2130903206;
        public static final int hxv = 2130903078;
        public static final int hyp = 2130903245;
        public static final int hyv = 2130904010;
        public static final int hzk = 2130903293;
        public static final int hzt = 2130903923;
        public static final int hzy = 2130903353;
        public static final int iag = 2130903067;
        public static final int ial = 2130903968;
        public static final int ibd = 2130903789;
        public static final int idc = 2130903296;
        public static final int ifu = 2130903136;
        public static final int igd = 2130903930;
        public static final int ii = 2130903469;
        public static final int ija = 2130903912;
        public static final int ike = 2130903892;
        public static final int ikh = 2130903134;
        public static final int ikn = 2130903152;
        public static final int ikp = 2130903052;
        public static final int ilh = 2130904014;
        public static final int ily = 2130903633;
        public static final int imf = 2130903635;
        public static final int imr = 2130903874;
        public static final int ind = 2130903298;
        public static final int ioe = 2130903162;
        public static final int iqi = 2130903342;
        public static final int iqs = 2130903402;
        /**
         * 2130903308 appears in Styleable.apy, between 2130903110 and 2130903377.
         */
        public static final int iqx = 2130903308;
        public static final int irr = 2130903919;
        public static final int irt = 2130903928;
        public static final int ise = 2130903315;
        public static final int isi = 2130903139;
        public static final int isx = 2130903825;
        public static final int isy = 2130903057;
        public static final int itf = 2130903140;
        public static final int iw = 2130904012;
        public static final int iwo = 2130903142;
        public static final int izl = 2130903096;
        public static final int jau = 2130903483;
        public static final int jbb = 2130904006;
        public static final int jdi = 2130903404;
        public static final int je = 2130903565;
        public static final int jec = 2130903891;
        public static final int jfq = 2130903498;
        public static final int jft = 2130903765;
        public static final int jgc = 2130903465;
        public static final int jgi = 2130903902;
        public static final int jhu = 2130903850;
        public static final int jim = 2130903997;
        public static final int jkg = 2130903493;
        public static final int jkt = 2130903530;
        public static final int jlj = 2130903420;
        public static final int jlp = 2130903186;
        public static final int jlq = 2130904060;
        public static final int jmw = 2130903204;
        public static final int jna = 2130903762;
        public static final int jpg = 2130903344;
        public static final int jpu = 2130903466;
        public static final int jqe = 2130903073;
        public static final int jql = 2130903127;
        public static final int jqm = 2130903144;
        public static final int jqp = 2130903961;
        public static final int jqv = 2130903199;
        public static final int jrr = 2130903168;
        public static final int jsi = 2130904042;
        public static final int jtm = 2130903389;
        public static final int juv = 2130903145;
        public static final int jvh = 2130903643;
        public static final int jws = 2130903425;
        public static final int jwt = 2130903137;
        public static final int jwu = 2130903956;
        public static final int jwy = 2130903223;
        public static final int jxm = 2130903200;
        public static final int kam = 2130903295;
        public static final int kau = 2130903899;
        public static final int kba = 2130903221;
        public static final int kcq = 2130903959;
        public static final int kct = 2130903461;
        public static final int kdc = 2130903526;
        public static final int kga = 2130903133;
        public static final int kgh = 2130903783;
        public static final int kia = 2130903487;
        public static final int kis = 2130903070;
        /**
         * 2130903403 lies inside the span 2130903402 to 2130903409 that Styleable.cev lists,
         * together with iqs (2130903402), jdi (2130903404), dag (2130903405), fft (2130903406),
         * cph (2130903407) and lls (2130903408).
         */
        public static final int kjx = 2130903403;
        public static final int kld = 2130903934;
        public static final int kma = 2130903858;
        public static final int kob = 2130903367;
        public static final int kor = 2130903193;
        public static final int kqx = 2130903179;
        public static final int kre = 2130903541;
        public static final int ksz = 2130903374;
        public static final int kts = 2130903375;
        public static final int kuh = 2130903501;
        public static final int kvz = 2130903362;
        public static final int kwa = 2130903507;
        public static final int kwb = 2130903161;
        public static final int kwq = 2130903189;
        public static final int kwt = 2130903837;
        public static final int kyh = 2130903989;
        public static final int kyl = 2130903154;
        public static final int kzh = 2130903955;
        public static final int kzk = 2130903479;
        public static final int lah = 2130903523;
        public static final int lbc = 2130903622;
        /**
         * 2130903505 is in both Styleable.apy and Styleable.amr, each time right after eoa at
         * 2130903504.
         */
        public static final int lbp = 2130903505;
        public static final int lbr = 2130903630;
        public static final int lcm = 2130903482;
        public static final int ldb = 2130903132;
        public static final int ldh = 2130903856;
        public static final int ldl = 2130903219;
        public static final int ldp = 2130903066;
        public static final int ldu = 2130903847;
        public static final int lgh = 2130903901;
        public static final int lhi = 2130903798;
        public static final int lho = 2130903063;
        public static final int lhy = 2130903866;
        public static final int li = 2130903160;
        public static final int lih = 2130903920;
        public static final int liw = 2130903460;
        public static final int ljk = 2130903148;
        public static final int ljq = 2130903419;
        public static final int llc = 2130904018;
        public static final int lls = 2130903408;
        public static final int lor = 2130903091;
        public static final int lph = 2130903337;
        public static final int lpp = 2130903943;
        public static final int lps = 2130903882;
        public static final int lqn = 2130903275;
        public static final int lsi = 2130903171;
        public static final int lsv = 2130903763;
        public static final int lvo = 2130903423;
        /**
         * 2130903228 is an element of Styleable.mrn, not of the Styleable array that shares the
         * name lwd; a shared name does not tie a value to an array.
         */
        public static final int lwd = 2130903228;
        public static final int lxw = 2130903695;
        public static final int lyi = 2130904033;
        public static final int lzb = 2130903083;
        public static final int mba = 2130903462;
        /**
         * 2130903226 is the one element of Styleable.hxv that Styleable.gpc lacks; the other five
         * values of hxv all appear in gpc.
         */
        public static final int mcb = 2130903226;
        public static final int mcw = 2130904025;
        public static final int mdr = 2130903942;
        public static final int mee = 2130903370;
        public static final int mel = 2130903556;
        public static final int mgt = 2130903117;
        public static final int mhg = 2130903246;
        public static final int mhs = 2130903967;
        public static final int mig = 2130903752;
        public static final int mii = 2130903645;
        public static final int mja = 2130903053;
        public static final int mjd = 2130903745;
        public static final int mju = 2130903904;
        public static final int mjv = 2130903845;
        public static final int mlp = 2130903609;
        /**
         * 2130903766 is one of the consecutive values 2130903765 to 2130903769 (jft, mno, gcd,
         * hrc, gfz) that Styleable.eiv holds.
         */
        public static final int mno = 2130903766;
        public static final int mpx = 2130903165;
        public static final int mqt = 2130903699;
        public static final int mru = 2130903494;
        public static final int mrx = 2130903627;
        public static final int msh = 2130903468;
        public static final int muk = 2130903049;
        public static final int mvl = 2130903906;
        public static final int mvr = 2130903759;
        public static final int mw = 2130903639;
        public static final int mwc = 2130903081;
        /**
         * Attr.mxo (2130903285) is an element of Styleable.amr; Id.mxo is a different number,
         * 2131231414, set in Id's static block.
         */
        public static final int mxo = 2130903285;
        public static final int myb = 2130903489;
        public static final int myc = 2130903459;
        public static final int myf = 2130903128;
        public static final int myo = 2130903225;
        public static final int myq = 2130903544;
        public static final int mzf = 2130903480;
        public static final int nbe = 2130903640;
        public static final int nbw = 2130903623;
        public static final int neg = 2130903376;
        public static final int nge = 2130903979;
        /**
         * One above aaw at 2130903109. The pair appears together, in that order, in Styleable.kzh,
         * apy, iny and lwg, while jkt and mlp hold aaw without it.
         */
        public static final int njg = 2130903110;
        /**
         * 2130903859 is the last element of Styleable.lqq, at index 11.
         */
        public static final int njq = 2130903859;
        public static final int nk = 2130903192;
        public static final int nlx = 2130903076;
        /**
         * 2130903197 is listed in Styleable.jna between 2130903196 and 2130903198.
         */
        public static final int nlz = 2130903197;
        /**
         * 2130903897 is the second element of Styleable.iez, whose 26 values start at 2130903896
         * (afd).
         */
        public static final int nma = 2130903897;
        public static final int nmq = 2130903153;
        public static final int nnv = 2130903784;
        /**
         * Attr.nnw, 2130903287, is a plain constant found in Styleable.gpc and Styleable.mrn,
         * whereas Id.nnw is a blank final set to 2131231416 while Id initializes.
         */
        public static final int nnw = 2130903287;
        public static final int nri = 2130903624;
        public static final int nrl = 2130903929;
        public static final int nro = 2130903263;
        public static final int nru = 2130903978;
        public static final int nt = 2130903515;
        public static final int ntb = 2130903437;
        public static final int ntd = 2130903046;
        public static final int nz = 2130903393;
        public static final int oq = 2130903840;
        public static final int pm = 2130903885;
        public static final int rk = 2130903231;
        public static final int rv = 2130903547;
        public static final int uv = 2130903177;
        public static final int v = 2130903509;
        public static final int wk = 2130903196;
        public static final int xa = 2130903819;
        public static final int yr = 2130903098;
        public static final int yt = 2130903301;
        public static final int zh = 2130903790;
        public static final int zm = 2130903239;
        public static final int zp = 2130903812;
        public static final int zv = 2130903345;

        private Attr() {}
    }

    /**
     * Three consecutive identifiers, 2130968576 (gpc) to 2130968578 (beg), in the same gpc, bvo,
     * beg order that Anim, Animator and Attr use for their lowest three.
     */
    public static final class Bool {
        public static final int beg = 2130968578;
        public static final int bvo = 2130968577;
        public static final int gpc = 2130968576;

        private Bool() {}
    }

    /**
     * Identifiers from 2131034117 (gpc) to 2131034714 (ahl). The sixteen names gpc through aqy
     * take 2131034117 to 2131034134 in the same order as in Anim, with only 2131034122 and
     * 2131034123, between bli and buz, left unnamed.
     */
    public static final class Color {
        /**
         * One name, eight numbers: aaw is 2130903109 in Attr, 2131034203 here, 2131099721 in
         * Dimen, 2131165244 in Drawable, 2131231178 in Id, 2131427486 in Layout, 2131755067 in
         * Style and 6 in Styleable.
         */
        public static final int aaw = 2131034203;
        public static final int aea = 2131034677;
        /**
         * Highest Color value, 2131034714, which is 597 above gpc at 2131034117.
         */
        public static final int ahl = 2131034714;
        public static final int apa = 2131034648;
        public static final int aqy = 2131034134;
        public static final int ayp = 2131034704;
        public static final int azn = 2131034536;
        public static final int bcv = 2131034643;
        public static final int bdb = 2131034642;
        public static final int beg = 2131034119;
        public static final int bli = 2131034121;
        public static final int bmd = 2131034133;
        public static final int bof = 2131034137;
        public static final int bpb = 2131034148;
        public static final int brs = 2131034127;
        /**
         * 2131034124 follows bli (2131034121) with two unnamed numbers in between, the one break
         * in Color's gpc-to-aqy run.
         */
        public static final int buz = 2131034124;
        public static final int bvo = 2131034118;
        public static final int bvp = 2131034140;
        public static final int bwd = 2131034189;
        public static final int bxc = 2131034705;
        public static final int cdn = 2131034687;
        public static final int cpa = 2131034679;
        public static final int cpb = 2131034155;
        public static final int cvt = 2131034708;
        public static final int cym = 2131034199;
        public static final int de = 2131034135;
        public static final int del = 2131034120;
        public static final int dnw = 2131034151;
        public static final int dsf = 2131034138;
        public static final int dst = 2131034206;
        public static final int dzr = 2131034698;
        public static final int dzz = 2131034143;
        public static final int eae = 2131034637;
        public static final int ebj = 2131034210;
        public static final int ehq = 2131034207;
        public static final int eig = 2131034153;
        public static final int esi = 2131034676;
        public static final int etb = 2131034139;
        public static final int eue = 2131034690;
        public static final int fhs = 2131034142;
        public static final int fkc = 2131034706;
        public static final int fmk = 2131034610;
        public static final int fnd = 2131034160;
        public static final int foi = 2131034157;
        public static final int for_ = 2131034194;
        public static final int fte = 2131034129;
        public static final int fwc = 2131034197;
        public static final int gaf = 2131034607;
        public static final int gb = 2131034691;
        public static final int gix = 2131034130;
        public static final int gjc = 2131034649;
        public static final int gkf = 2131034693;
        public static final int gll = 2131034201;
        public static final int gov = 2131034200;
        public static final int gpc = 2131034117;
        public static final int gvc = 2131034126;
        public static final int gvd = 2131034195;
        public static final int gvp = 2131034699;
        public static final int gwr = 2131034158;
        public static final int hbg = 2131034150;
        public static final int hdj = 2131034166;
        public static final int hid = 2131034605;
        public static final int hjy = 2131034688;
        public static final int hoq = 2131034211;
        public static final int hrx = 2131034681;
        public static final int htt = 2131034682;
        public static final int hvr = 2131034694;
        public static final int hxu = 2131034709;
        public static final int hxv = 2131034156;
        public static final int iag = 2131034147;
        public static final int ifu = 2131034533;
        public static final int ikh = 2131034532;
        public static final int ikn = 2131034638;
        public static final int ikp = 2131034131;
        public static final int ioe = 2131034675;
        public static final int isi = 2131034537;
        public static final int isy = 2131034136;
        public static final int itf = 2131034604;
        public static final int iwo = 2131034606;
        public static final int izl = 2131034196;
        public static final int jlp = 2131034689;
        public static final int jmw = 2131034707;
        public static final int jqe = 2131034152;
        public static final int jql = 2131034208;
        public static final int jqm = 2131034608;
        public static final int jqv = 2131034702;
        public static final int jrr = 2131034680;
        public static final int juv = 2131034609;
        public static final int jwt = 2131034534;
        public static final int jxm = 2131034703;
        public static final int kga = 2131034213;
        public static final int kis = 2131034149;
        public static final int kor = 2131034696;
        public static final int kqx = 2131034686;
        public static final int kwb = 2131034658;
        public static final int kwq = 2131034692;
        public static final int kyl = 2131034641;
        public static final int ldb = 2131034212;
        public static final int ldl = 2131034713;
        public static final int ldp = 2131034146;
        public static final int lho = 2131034141;
        public static final int li = 2131034651;
        public static final int ljk = 2131034636;
        public static final int lor = 2131034188;
        public static final int lsi = 2131034683;
        public static final int lzb = 2131034161;
        public static final int mgt = 2131034205;
        public static final int mja = 2131034132;
        public static final int mpx = 2131034678;
        public static final int muk = 2131034128;
        public static final int mwc = 2131034159;
        public static final int myf = 2131034209;
        public static final int njg = 2131034204;
        public static final int nk = 2131034695;
        public static final int nlx = 2131034154;
        public static final int nlz = 2131034701;
        public static final int nmq = 2131034640;
        public static final int ntd = 2131034125;
        public static final int uv = 2131034684;
        public static final int wk = 2131034700;
        public static final int yr = 2131034198;

        private Color() {}
    }

    /**
     * Identifiers from 2131099666 (gpc) to 2131100253 (czj). The top eight, cnf, bkt, ntb, myc,
     * liw, kct, mba and czj, are consecutive from 2131100246 to 2131100253.
     */
    public static final class Dimen {
        public static final int aaw = 2131099721;
        public static final int aea = 2131099765;
        public static final int ahk = 2131100227;
        public static final int ahl = 2131099801;
        public static final int ajf = 2131100066;
        public static final int anj = 2131100113;
        public static final int apa = 2131099757;
        public static final int aqy = 2131099681;
        public static final int avk = 2131099808;
        public static final int avt = 2131099812;
        public static final int awe = 2131099816;
        public static final int ayp = 2131099793;
        public static final int azn = 2131099738;
        public static final int bcv = 2131099756;
        public static final int bdb = 2131099755;
        public static final int bdz = 2131100058;
        public static final int beg = 2131099668;
        public static final int bfc = 2131100055;
        public static final int bkt = 2131100247;
        public static final int bli = 2131099670;
        public static final int bmd = 2131099680;
        public static final int bof = 2131099684;
        public static final int bpb = 2131099693;
        public static final int br = 2131100226;
        public static final int brk = 2131100052;
        public static final int brs = 2131099674;
        public static final int buz = 2131099671;
        public static final int bvo = 2131099667;
        public static final int bvp = 2131099687;
        public static final int bwd = 2131099709;
        public static final int bxc = 2131099794;
        public static final int cdn = 2131099776;
        public static final int cnf = 2131100246;
        public static final int cpa = 2131099767;
        public static final int cpb = 2131099700;
        public static final int cph = 2131100221;
        public static final int cvt = 2131099798;
        public static final int cym = 2131099718;
        /**
         * Highest Dimen value. At 2131100253 it is still below Drawable's lowest, 2131165190, so
         * the Dimen and Drawable bands do not meet.
         */
        public static final int czj = 2131100253;
        public static final int daa = 2131099814;
        public static final int dag = 2131100219;
        public static final int de = 2131099682;
        public static final int del = 2131099669;
        public static final int dnd = 2131099822;
        public static final int dnw = 2131099696;
        public static final int drs = 2131099805;
        public static final int dsf = 2131099685;
        public static final int dso = 2131100206;
        public static final int dst = 2131099724;
        public static final int dut = 2131100231;
        public static final int dwm = 2131100232;
        public static final int dx = 2131100059;
        public static final int dzr = 2131099786;
        public static final int dzz = 2131099690;
        public static final int eac = 2131099817;
        public static final int eae = 2131099750;
        public static final int ebj = 2131099731;
        public static final int ebr = 2131100044;
        public static final int ehq = 2131099728;
        public static final int eht = 2131100223;
        public static final int eig = 2131099698;
        public static final int eih = 2131100114;
        public static final int eql = 2131099810;
        public static final int esi = 2131099764;
        public static final int etb = 2131099686;
        public static final int eue = 2131099779;
        public static final int evs = 2131100042;
        public static final int fda = 2131099815;
        public static final int fft = 2131100220;
        public static final int fgs = 2131100043;
        public static final int fhs = 2131099689;
        public static final int fin = 2131100196;
        public static final int fkc = 2131099796;
        public static final int fmk = 2131099746;
        public static final int fml = 2131100050;
        public static final int fnd = 2131099705;
        public static final int fny = 2131100202;
        public static final int foi = 2131099702;
        public static final int for_ = 2131099710;
        public static final int fsb = 2131100041;
        public static final int fte = 2131099676;
        public static final int fwc = 2131099713;
        public static final int fwf = 2131100063;
        public static final int fxj = 2131100057;
        public static final int gaf = 2131099743;
        public static final int gb = 2131099780;
        public static final int gix = 2131099677;
        public static final int gj = 2131099821;
        public static final int gjc = 2131099758;
        public static final int gkf = 2131099782;
        public static final int gll = 2131099720;
        public static final int gov = 2131099719;
        public static final int gpc = 2131099666;
        public static final int gpz = 2131100205;
        public static final int gqk = 2131100229;
        public static final int gqx = 2131100204;
        public static final int grw = 2131100039;
        public static final int gs = 2131099824;
        public static final int gtz = 2131100045;
        public static final int gvc = 2131099673;
        public static final int gvd = 2131099711;
        public static final int gvp = 2131099787;
        public static final int gwr = 2131099703;
        public static final int hbg = 2131099695;
        public static final int hdj = 2131099707;
        public static final int hfh = 2131100140;
        public static final int hid = 2131099741;
        public static final int hjy = 2131099777;
        public static final int hmz = 2131099803;
        public static final int hoq = 2131099732;
        public static final int hrx = 2131099769;
        public static final int htt = 2131099770;
        public static final int hvr = 2131099783;
        public static final int hxu = 2131099799;
        public static final int hxv = 2131099701;
        public static final int hyp = 2131099818;
        public static final int hzk = 2131100046;
        public static final int hzy = 2131100115;
        public static final int iag = 2131099692;
        public static final int idc = 2131100048;
        public static final int ifu = 2131099736;
        public static final int ikh = 2131099735;
        public static final int ikn = 2131099751;
        public static final int ikp = 2131099678;
        public static final int ind = 2131100049;
        public static final int ioe = 2131099763;
        public static final int iqi = 2131100062;
        public static final int iqs = 2131100209;
        public static final int iqx = 2131100053;
        public static final int ise = 2131100056;
        public static final int isi = 2131099739;
        public static final int isy = 2131099683;
        public static final int itf = 2131099740;
        public static final int iwo = 2131099742;
        public static final int izl = 2131099712;
        public static final int jdi = 2131100218;
        public static final int jlj = 2131100225;
        public static final int jlp = 2131099778;
        public static final int jmw = 2131099797;
        public static final int jpg = 2131100064;
        public static final int jqe = 2131099697;
        public static final int jql = 2131099729;
        public static final int jqm = 2131099744;
        public static final int jqv = 2131099791;
        public static final int jrr = 2131099768;
        public static final int jtm = 2131100198;
        public static final int juv = 2131099745;
        public static final int jws = 2131100230;
        public static final int jwt = 2131099737;
        public static final int jwy = 2131099804;
        public static final int jxm = 2131099792;
        public static final int kam = 2131100047;
        public static final int kba = 2131099802;
        public static final int kct = 2131100251;
        public static final int kga = 2131099734;
        public static final int kis = 2131099694;
        public static final int kjx = 2131100211;
        public static final int kob = 2131100137;
        public static final int kor = 2131099785;
        public static final int kqx = 2131099774;
        public static final int ksz = 2131100153;
        public static final int kts = 2131100154;
        public static final int kvz = 2131100116;
        public static final int kwb = 2131099762;
        public static final int kwq = 2131099781;
        public static final int kyl = 2131099754;
        public static final int ldb = 2131099733;
        public static final int ldl = 2131099800;
        public static final int ldp = 2131099691;
        public static final int lho = 2131099688;
        public static final int li = 2131099759;
        public static final int liw = 2131100250;
        public static final int ljk = 2131099749;
        public static final int ljq = 2131100224;
        public static final int lls = 2131100222;
        public static final int lor = 2131099708;
        public static final int lph = 2131100061;
        public static final int lqn = 2131099823;
        public static final int lsi = 2131099772;
        public static final int lvo = 2131100228;
        public static final int lwd = 2131099809;
        public static final int lzb = 2131099706;
        public static final int mba = 2131100252;
        public static final int mcb = 2131099807;
        public static final int mee = 2131100139;
        public static final int mgt = 2131099723;
        public static final int mhg = 2131099819;
        public static final int mja = 2131099679;
        public static final int mpx = 2131099766;
        public static final int muk = 2131099675;
        public static final int mwc = 2131099704;
        public static final int mxo = 2131100037;
        public static final int myc = 2131100249;
        public static final int myf = 2131099730;
        public static final int myo = 2131099806;
        public static final int neg = 2131100155;
        public static final int njg = 2131099722;
        public static final int nk = 2131099784;
        public static final int nlx = 2131099699;
        public static final int nlz = 2131099789;
        public static final int nmq = 2131099753;
        public static final int nnw = 2131100040;
        public static final int nro = 2131099820;
        public static final int ntb = 2131100248;
        public static final int ntd = 2131099672;
        public static final int nz = 2131100203;
        public static final int rk = 2131099811;
        public static final int uv = 2131099773;
        public static final int wk = 2131099788;
        public static final int yr = 2131099717;
        public static final int yt = 2131100051;
        public static final int zm = 2131099813;
        public static final int zv = 2131100065;

        private Dimen() {}
    }

    /**
     * Identifiers from 2131165190 (gpc) to 2131165467 (hjy). A Drawable field and a Color or Dimen
     * field of the same name hold different numbers: Drawable.gpc is 2131165190, Color.gpc
     * 2131034117 and Dimen.gpc 2131099666.
     */
    public static final class Drawable {
        public static final int aaw = 2131165244;
        public static final int aea = 2131165437;
        public static final int apa = 2131165430;
        public static final int aqy = 2131165207;
        public static final int azn = 2131165263;
        public static final int bcv = 2131165353;
        public static final int bdb = 2131165352;
        public static final int beg = 2131165192;
        public static final int bli = 2131165195;
        public static final int bmd = 2131165206;
        public static final int bof = 2131165210;
        public static final int bpb = 2131165219;
        public static final int brs = 2131165199;
        public static final int buz = 2131165196;
        public static final int bvo = 2131165191;
        public static final int bvp = 2131165213;
        public static final int bwd = 2131165235;
        public static final int cdn = 2131165465;
        public static final int cpa = 2131165439;
        public static final int cpb = 2131165226;
        public static final int cym = 2131165241;
        public static final int de = 2131165208;
        public static final int del = 2131165193;
        public static final int dnw = 2131165222;
        public static final int dsf = 2131165211;
        public static final int dst = 2131165247;
        public static final int dzz = 2131165216;
        public static final int eae = 2131165333;
        public static final int ebj = 2131165251;
        public static final int ehq = 2131165248;
        public static final int eig = 2131165224;
        public static final int esi = 2131165436;
        public static final int etb = 2131165212;
        public static final int fhs = 2131165215;
        public static final int fmk = 2131165331;
        public static final int fnd = 2131165231;
        public static final int foi = 2131165228;
        public static final int for_ = 2131165236;
        public static final int fte = 2131165202;
        public static final int fwc = 2131165239;
        public static final int gaf = 2131165268;
        public static final int gix = 2131165203;
        public static final int gjc = 2131165431;
        public static final int gll = 2131165243;
        public static final int gov = 2131165242;
        public static final int gpc = 2131165190;
        public static final int gvc = 2131165198;
        public static final int gvd = 2131165237;
        public static final int gwr = 2131165229;
        public static final int hbg = 2131165221;
        public static final int hdj = 2131165233;
        public static final int hid = 2131165266;
        public static final int hjy = 2131165467;
        public static final int hoq = 2131165252;
        public static final int hrx = 2131165441;
        public static final int htt = 2131165442;
        public static final int hxv = 2131165227;
        public static final int iag = 2131165218;
        public static final int ifu = 2131165258;
        public static final int ikh = 2131165257;
        public static final int ikn = 2131165334;
        public static final int ikp = 2131165204;
        public static final int ioe = 2131165435;
        public static final int isi = 2131165264;
        public static final int isy = 2131165209;
        public static final int itf = 2131165265;
        public static final int iwo = 2131165267;
        public static final int izl = 2131165238;
        public static final int jqe = 2131165223;
        public static final int jql = 2131165249;
        public static final int jqm = 2131165269;
        public static final int jrr = 2131165440;
        public static final int juv = 2131165270;
        public static final int jwt = 2131165259;
        public static final int kga = 2131165256;
        public static final int kis = 2131165220;
        public static final int kqx = 2131165464;
        public static final int kwb = 2131165434;
        public static final int kyl = 2131165351;
        public static final int ldb = 2131165255;
        public static final int ldp = 2131165217;
        public static final int lho = 2131165214;
        public static final int li = 2131165433;
        public static final int ljk = 2131165332;
        public static final int lor = 2131165234;
        public static final int lsi = 2131165443;
        public static final int lzb = 2131165232;
        public static final int mgt = 2131165246;
        public static final int mja = 2131165205;
        public static final int mpx = 2131165438;
        public static final int muk = 2131165201;
        public static final int mwc = 2131165230;
        public static final int myf = 2131165250;
        public static final int njg = 2131165245;
        public static final int nlx = 2131165225;
        public static final int nmq = 2131165335;
        public static final int ntd = 2131165197;
        public static final int uv = 2131165444;
        public static final int yr = 2131165240;

        private Drawable() {}
    }

    /**
     * Identifiers from 2131231027 (gpc) to 2131231428 (ebr). Most are literal constants, but fsb,
     * grw, mxo and nnw are declared without a value and set in the static block at the end, which
     * changes how callers see them.
     */
    public static final class Id {
        public static final int aaw = 2131231178;
        public static final int aea = 2131231303;
        public static final int ahl = 2131231370;
        public static final int apa = 2131231291;
        public static final int aqy = 2131231042;
        public static final int avk = 2131231388;
        public static final int avt = 2131231395;
        public static final int awe = 2131231400;
        public static final int ayp = 2131231346;
        public static final int azn = 2131231225;
        public static final int bcv = 2131231288;
        public static final int bdb = 2131231282;
        public static final int beg = 2131231029;
        public static final int bli = 2131231031;
        public static final int bmd = 2131231041;
        public static final int bof = 2131231045;
        public static final int bpb = 2131231077;
        public static final int brs = 2131231035;
        public static final int buz = 2131231032;
        public static final int bvo = 2131231028;
        public static final int bvp = 2131231055;
        public static final int bwd = 2131231143;
        public static final int bxc = 2131231348;
        public static final int cdn = 2131231316;
        public static final int cpa = 2131231309;
        public static final int cpb = 2131231101;
        public static final int cvt = 2131231358;
        public static final int cym = 2131231164;
        public static final int daa = 2131231398;
        public static final int de = 2131231043;
        public static final int del = 2131231030;
        public static final int dnd = 2131231410;
        public static final int dnw = 2131231094;
        public static final int drs = 2131231380;
        public static final int dsf = 2131231046;
        public static final int dst = 2131231186;
        public static final int dzr = 2131231333;
        public static final int dzz = 2131231066;
        public static final int eac = 2131231403;
        public static final int eae = 2131231272;
        public static final int ebj = 2131231195;
        /**
         * Highest Id value. The four static-block values, 2131231414 to 2131231417, sit between
         * 2131231412 and evs at 2131231418.
         */
        public static final int ebr = 2131231428;
        public static final int ehq = 2131231188;
        public static final int eig = 2131231097;
        public static final int eql = 2131231393;
        public static final int esi = 2131231300;
        public static final int etb = 2131231047;
        public static final int eue = 2131231319;
        public static final int evs = 2131231418;
        public static final int fda = 2131231399;
        public static final int fgs = 2131231423;
        public static final int fhs = 2131231065;
        public static final int fkc = 2131231355;
        public static final int fmk = 2131231270;
        public static final int fnd = 2131231111;
        public static final int foi = 2131231107;
        public static final int for_ = 2131231148;
        /**
         * Blank final: with no initializer, Id.fsb is not a compile-time constant. Reads are not
         * compiled into callers, so the number is fetched from Id at run time and the first such
         * read initializes Id. Unlike the literal fields, it cannot appear as a switch case label
         * or annotation value.
         */
        public static final int fsb;
        public static final int fte = 2131231037;
        public static final int fwc = 2131231155;
        public static final int gaf = 2131231265;
        public static final int gb = 2131231320;
        public static final int gix = 2131231038;
        public static final int gj = 2131231407;
        public static final int gjc = 2131231292;
        public static final int gkf = 2131231322;
        public static final int gll = 2131231173;
        public static final int gov = 2131231167;
        /**
         * Lowest Id value, 2131231027. As a literal constant it can be a case label, unlike the
         * four blank finals of this holder.
         */
        public static final int gpc = 2131231027;
        /**
         * Also a blank final, set to 2131231415 in the static block; code that branches over Id
         * values has to test it with if/else instead of a case label.
         */
        public static final int grw;
        public static final int gs = 2131231412;
        public static final int gvc = 2131231034;
        public static final int gvd = 2131231149;
        public static final int gvp = 2131231334;
        public static final int gwr = 2131231109;
        public static final int hbg = 2131231093;
        public static final int hdj = 2131231113;
        public static final int hid = 2131231246;
        public static final int hjy = 2131231317;
        public static final int hmz = 2131231377;
        public static final int hoq = 2131231197;
        public static final int hrx = 2131231311;
        public static final int htt = 2131231312;
        public static final int hvr = 2131231323;
        public static final int hxu = 2131231359;
        public static final int hxv = 2131231106;
        public static final int hyp = 2131231404;
        public static final int iag = 2131231070;
        public static final int ifu = 2131231203;
        public static final int ikh = 2131231202;
        public static final int ikn = 2131231275;
        public static final int ikp = 2131231039;
        public static final int ioe = 2131231299;
        public static final int isi = 2131231227;
        public static final int isy = 2131231044;
        public static final int itf = 2131231245;
        public static final int iwo = 2131231258;
        public static final int izl = 2131231151;
        public static final int jlp = 2131231318;
        public static final int jmw = 2131231357;
        public static final int jqe = 2131231095;
        public static final int jql = 2131231191;
        public static final int jqm = 2131231268;
        public static final int jqv = 2131231344;
        public static final int jrr = 2131231310;
        public static final int juv = 2131231269;
        public static final int jwt = 2131231204;
        public static final int jwy = 2131231378;
        public static final int jxm = 2131231345;
        public static final int kba = 2131231371;
        public static final int kga = 2131231200;
        public static final int kis = 2131231084;
        public static final int kor = 2131231326;
        public static final int kqx = 2131231315;
        public static final int kwb = 2131231297;
        public static final int kwq = 2131231321;
        public static final int kyl = 2131231280;
        public static final int ldb = 2131231199;
        public static final int ldl = 2131231369;
        public static final int ldp = 2131231068;
        public static final int lho = 2131231056;
        public static final int li = 2131231293;
        public static final int ljk = 2131231271;
        public static final int lor = 2131231139;
        public static final int lqn = 2131231411;
        public static final int lsi = 2131231313;
        public static final int lwd = 2131231389;
        public static final int lzb = 2131231112;
        public static final int mcb = 2131231387;
        public static final int mgt = 2131231182;
        public static final int mhg = 2131231405;
        public static final int mja = 2131231040;
        public static final int mpx = 2131231307;
        public static final int muk = 2131231036;
        public static final int mwc = 2131231110;
        /**
         * Blank final set to 2131231414, the lowest of the four static-block values.
         */
        public static final int mxo;
        public static final int myf = 2131231192;
        public static final int myo = 2131231381;
        public static final int njg = 2131231181;
        public static final int nk = 2131231324;
        public static final int nlx = 2131231100;
        public static final int nlz = 2131231340;
        public static final int nmq = 2131231278;
        /**
         * Blank final set to 2131231416. Because Id.nnw is read from the field at run time, a new
         * number in the static block reaches callers without recompiling them, unlike the literal
         * constants around it.
         */
        public static final int nnw;
        public static final int nro = 2131231406;
        public static final int ntd = 2131231033;
        public static final int rk = 2131231394;
        public static final int uv = 2131231314;
        public static final int wk = 2131231337;
        public static final int yr = 2131231161;
        public static final int zm = 2131231396;

        static {
            // Each blank final must be definitely assigned exactly once by the end of static
            // initialization, or the class fails to compile; the four assignments are independent,
            // so their order has no effect.
            fsb = 2131231417;
            grw = 2131231415;
            mxo = 2131231414;
            nnw = 2131231416;
        }

        private Id() {}
    }

    /**
     * Identifiers from 2131296256 (gpc) to 2131296308 (bmd). Because this holder is named Integer,
     * the simple name Integer inside AppResources means this class, so a call such as
     * Integer.parseInt written there fails to compile and needs java.lang.Integer. A wildcard
     * import of AppResources members in another file makes Integer ambiguous with
     * java.lang.Integer, which the compiler reports wherever the name is used.
     */
    public static final class Integer {
        public static final int beg = 2131296258;
        public static final int bli = 2131296260;
        public static final int bmd = 2131296308;
        public static final int brs = 2131296264;
        public static final int buz = 2131296261;
        public static final int bvo = 2131296257;
        public static final int del = 2131296259;
        public static final int fte = 2131296296;
        public static final int gix = 2131296302;
        public static final int gpc = 2131296256;
        public static final int gvc = 2131296263;
        public static final int ikp = 2131296303;
        public static final int mja = 2131296307;
        /**
         * 2131296295 follows a gap after brs (2131296264), the end of the run from gpc; fte, gix,
         * ikp, mja and bmd come after at 2131296296, 2131296302, 2131296303, 2131296307 and
         * 2131296308.
         */
        public static final int muk = 2131296295;
        public static final int ntd = 2131296262;

        private Integer() {}
    }

    /**
     * Four consecutive identifiers, 2131361799 (gpc) to 2131361802 (del), in the same gpc, bvo,
     * beg, del order as Anim's lowest four.
     */
    public static final class Interpolator {
        public static final int beg = 2131361801;
        public static final int bvo = 2131361800;
        public static final int del = 2131361802;
        public static final int gpc = 2131361799;

        private Interpolator() {}
    }

    /**
     * Identifiers from 2131427328 (gpc) to 2131427503 (njg). njg alone is a blank final set in the
     * static block, so, like Id's four, it is read at run time and cannot be a switch case label.
     */
    public static final class Layout {
        public static final int aaw = 2131427486;
        public static final int aqy = 2131427343;
        public static final int beg = 2131427330;
        public static final int bli = 2131427332;
        public static final int bmd = 2131427342;
        public static final int bof = 2131427346;
        public static final int bpb = 2131427355;
        public static final int brs = 2131427336;
        public static final int buz = 2131427333;
        public static final int bvo = 2131427329;
        public static final int bvp = 2131427349;
        public static final int bwd = 2131427477;
        public static final int cpb = 2131427384;
        public static final int cym = 2131427483;
        public static final int de = 2131427344;
        public static final int del = 2131427331;
        public static final int dnw = 2131427380;
        public static final int dsf = 2131427347;
        public static final int dzz = 2131427352;
        public static final int eig = 2131427382;
        public static final int etb = 2131427348;
        public static final int fhs = 2131427351;
        public static final int fnd = 2131427389;
        public static final int foi = 2131427386;
        public static final int for_ = 2131427478;
        public static final int fte = 2131427338;
        public static final int fwc = 2131427481;
        public static final int gix = 2131427339;
        public static final int gll = 2131427485;
        public static final int gov = 2131427484;
        public static final int gpc = 2131427328;
        public static final int gvc = 2131427335;
        public static final int gvd = 2131427479;
        public static final int gwr = 2131427387;
        public static final int hbg = 2131427379;
        public static final int hdj = 2131427464;
        public static final int hxv = 2131427385;
        public static final int iag = 2131427354;
        public static final int ikp = 2131427340;
        public static final int isy = 2131427345;
        public static final int izl = 2131427480;
        public static final int jqe = 2131427381;
        public static final int kis = 2131427378;
        public static final int ldp = 2131427353;
        public static final int lho = 2131427350;
        public static final int lor = 2131427465;
        public static final int lzb = 2131427390;
        public static final int mja = 2131427341;
        public static final int muk = 2131427337;
        public static final int mwc = 2131427388;
        /**
         * Receives 2131427503, the highest Layout value, which is 17 above aaw (2131427486), the
         * highest literal-initialized Layout value.
         */
        public static final int njg;
        public static final int nlx = 2131427383;
        public static final int ntd = 2131427334;
        public static final int yr = 2131427482;

        static {
            // Runs once, when Layout is initialized by the first access to a member that is not a
            // compile-time constant, and gives njg its only assignment. Reading the literal Layout
            // fields from other classes does not trigger it, because their values are compiled
            // into the readers.
            njg = 2131427503;
        }

        private Layout() {}
    }

    /**
     * Identifiers from 2131689506 (gpc) to 2131689633 (hdj). The name String shadows
     * java.lang.String everywhere inside AppResources, so a field or parameter typed String there
     * would have this holder's type, and text values need java.lang.String written out. A wildcard
     * import of AppResources members elsewhere makes String ambiguous in the same way as Integer.
     */
    public static final class String {
        public static final int aqy = 2131689521;
        public static final int beg = 2131689508;
        public static final int bli = 2131689510;
        public static final int bmd = 2131689520;
        public static final int bof = 2131689524;
        public static final int bpb = 2131689540;
        public static final int brs = 2131689514;
        public static final int buz = 2131689511;
        public static final int bvo = 2131689507;
        public static final int bvp = 2131689527;
        public static final int cpb = 2131689592;
        public static final int de = 2131689522;
        public static final int del = 2131689509;
        public static final int dnw = 2131689545;
        public static final int dsf = 2131689525;
        public static final int dzz = 2131689530;
        public static final int eig = 2131689551;
        public static final int etb = 2131689526;
        public static final int fhs = 2131689529;
        public static final int fnd = 2131689631;
        public static final int foi = 2131689628;
        public static final int fte = 2131689516;
        public static final int gix = 2131689517;
        /**
         * String.gpc is an int like every field here; the holder's name does not make any of its
         * members text.
         */
        public static final int gpc = 2131689506;
        public static final int gvc = 2131689513;
        public static final int gwr = 2131689629;
        public static final int hbg = 2131689543;
        public static final int hdj = 2131689633;
        public static final int hxv = 2131689627;
        public static final int iag = 2131689532;
        public static final int ikp = 2131689518;
        public static final int isy = 2131689523;
        public static final int jqe = 2131689550;
        public static final int kis = 2131689541;
        public static final int ldp = 2131689531;
        public static final int lho = 2131689528;
        public static final int lzb = 2131689632;
        public static final int mja = 2131689519;
        public static final int muk = 2131689515;
        public static final int mwc = 2131689630;
        public static final int nlx = 2131689552;
        public static final int ntd = 2131689512;

        private String() {}
    }

    /**
     * Identifiers from 2131755009 (gpc) to 2131756067 (gnm). The fifteen values from 2131756025
     * upward carry names that Attr does not use.
     */
    public static final class Style {
        public static final int aah = 2131755521;
        public static final int aaj = 2131755519;
        public static final int aaw = 2131755067;
        public static final int ada = 2131755526;
        public static final int adc = 2131755742;
        public static final int aea = 2131755104;
        public static final int afd = 2131755726;
        public static final int ahk = 2131755308;
        public static final int ahl = 2131755171;
        public static final int aid = 2131755541;
        public static final int ajf = 2131755225;
        public static final int akl = 2131755516;
        public static final int anf = 2131755533;
        public static final int anj = 2131755226;
        public static final int aoz = 2131755327;
        public static final int apa = 2131755095;
        public static final int ape = 2131755527;
        public static final int apt = 2131755977;
        public static final int aq = 2131756039;
        public static final int aqj = 2131755408;
        public static final int aqv = 2131756062;
        public static final int aqy = 2131755030;
        public static final int ary = 2131755336;
        public static final int asd = 2131755743;
        public static final int asm = 2131755774;
        public static final int att = 2131755780;
        public static final int aui = 2131755712;
        public static final int aup = 2131755419;
        public static final int avk = 2131755181;
        public static final int avt = 2131755186;
        public static final int awe = 2131755190;
        public static final int awv = 2131755979;
        public static final int awz = 2131755455;
        public static final int ayl = 2131755975;
        public static final int ayp = 2131755157;
        public static final int azn = 2131755124;
        public static final int bag = 2131755444;
        public static final int bas = 2131756044;
        public static final int bcv = 2131755091;
        public static final int bdb = 2131755090;
        public static final int bdd = 2131755782;
        public static final int bdz = 2131755218;
        public static final int beg = 2131755011;
        public static final int bfc = 2131755215;
        public static final int bhp = 2131755968;
        public static final int bjq = 2131755964;
        public static final int bjr = 2131755571;
        public static final int bkm = 2131755956;
        public static final int bkt = 2131755315;
        public static final int bli = 2131755014;
        public static final int bmd = 2131755025;
        public static final int bnm = 2131755573;
        public static final int bnn = 2131755786;
        public static final int bof = 2131755033;
        public static final int bpb = 2131755042;
        public static final int br = 2131755307;
        public static final int brk = 2131755213;
        public static final int brq = 2131755401;
        public static final int brs = 2131755020;
        public static final int bsk = 2131755959;
        public static final int btp = 2131755762;
        public static final int buj = 2131755974;
        public static final int buz = 2131755015;
        public static final int bvo = 2131755010;
        public static final int bvp = 2131755036;
        public static final int bwd = 2131755058;
        public static final int bxc = 2131755158;
        public static final int ccp = 2131755794;
        public static final int ccx = 2131755617;
        public static final int cdn = 2131755114;
        public static final int cev = 2131755602;
        public static final int cgc = 2131755757;
        public static final int chu = 2131755966;
        public static final int cic = 2131755534;
        public static final int cjy = 2131755432;
        public static final int cmt = 2131755790;
        public static final int cmw = 2131755501;
        public static final int cnf = 2131755314;
        public static final int cp = 2131755454;
        public static final int cpa = 2131755110;
        public static final int cpb = 2131755049;
        public static final int cph = 2131755277;
        public static final int cqf = 2131755758;
        public static final int cs = 2131755730;
        public static final int csh = 2131755439;
        public static final int ctg = 2131755607;
        public static final int cvt = 2131755168;
        public static final int cvy = 2131755724;
        public static final int cyd = 2131755529;
        public static final int cym = 2131755064;
        public static final int cyr = 2131755740;
        public static final int czj = 2131755321;
        public static final int daa = 2131755188;
        public static final int dag = 2131755247;
        public static final int dbx = 2131755759;
        public static final int dby = 2131755784;
        public static final int dce = 2131755788;
        public static final int ddp = 2131755967;
        public static final int de = 2131755031;
        public static final int del = 2131755013;
        public static final int dfa = 2131755803;
        public static final int dff = 2131755503;
        public static final int dfq = 2131755620;
        public static final int dig = 2131755535;
        public static final int dis = 2131755510;
        public static final int diu = 2131755708;
        public static final int djj = 2131755745;
        public static final int dku = 2131755793;
        public static final int dlc = 2131755771;
        public static final int dly = 2131755502;
        public static final int dnd = 2131755196;
        public static final int dnt = 2131755520;
        public static final int dnv = 2131755443;
        public static final int dnw = 2131755045;
        public static final int dou = 2131755612;
        public static final int drd = 2131755769;
        public static final int drs = 2131755179;
        public static final int dsf = 2131755034;
        public static final int dso = 2131755242;
        public static final int dst = 2131755070;
        public static final int dsw = 2131755543;
        public static final int dut = 2131755312;
        public static final int dwd = 2131755335;
        public static final int dwm = 2131755313;
        public static final int dwu = 2131755436;
        public static final int dx = 2131755219;
        public static final int dxt = 2131755329;
        public static final int dyo = 2131755792;
        public static final int dzr = 2131755145;
        public static final int dzz = 2131755039;
        public static final int eac = 2131755191;
        public static final int eae = 2131755085;
        public static final int ebj = 2131755074;
        public static final int ebr = 2131755203;
        public static final int efa = 2131755410;
        public static final int eh = 2131755965;
        public static final int ehq = 2131755071;
        public static final int eht = 2131755280;
        public static final int eig = 2131755047;
        public static final int eih = 2131755227;
        public static final int ejf = 2131755628;
        public static final int ek = 2131755536;
        public static final int ekk = 2131755768;
        public static final int end = 2131755621;
        public static final int enp = 2131755746;
        public static final int eoa = 2131755412;
        public static final int eom = 2131755973;
        public static final int epi = 2131755528;
        public static final int epx = 2131755332;
        public static final int epy = 2131755546;
        public static final int eqf = 2131755614;
        public static final int eql = 2131755183;
        public static final int ere = 2131755322;
        public static final int es = 2131755732;
        public static final int esc = 2131755619;
        public static final int esi = 2131755103;
        public static final int esm = 2131755462;
        public static final int etb = 2131755035;
        public static final int eue = 2131755116;
        public static final int evs = 2131755201;
        public static final int ewi = 2131755785;
        public static final int exd = 2131755407;
        public static final int exk = 2131755791;
        public static final int exz = 2131755728;
        public static final int ezc = 2131755981;
        public static final int ezy = 2131755604;
        /**
         * Style.fcd (2131755992), kqw (2131756034) and nhg (2131756048) share names with Styleable
         * int arrays. Because the types differ, mixing them up fails to compile, unlike a mix-up
         * between two int holders.
         */
        public static final int fcd = 2131755992;
        public static final int fcv = 2131755796;
        public static final int fda = 2131755189;
        public static final int fft = 2131755268;
        public static final int fgk = 2131755781;
        public static final int fgs = 2131755202;
        public static final int fhs = 2131755038;
        public static final int fin = 2131755236;
        public static final int fja = 2131755420;
        public static final int fkc = 2131755159;
        public static final int fkf = 2131755508;
        public static final int fmh = 2131755405;
        public static final int fmk = 2131755084;
        public static final int fml = 2131755211;
        public static final int fmr = 2131755399;
        public static final int fnd = 2131755054;
        public static final int fny = 2131755238;
        public static final int fob = 2131755797;
        public static final int foi = 2131755051;
        public static final int for_ = 2131755059;
        public static final int fpk = 2131755506;
        public static final int frw = 2131756037;
        public static final int fsb = 2131755207;
        public static final int fse = 2131755499;
        public static final int fst = 2131755978;
        public static final int fsx = 2131755438;
        public static final int fte = 2131755022;
        public static final int fve = 2131755970;
        public static final int fvh = 2131755572;
        public static final int fwc = 2131755062;
        public static final int fwf = 2131755222;
        public static final int fwx = 2131755750;
        public static final int fxj = 2131755217;
        public static final int fxk = 2131755507;
        public static final int fxm = 2131755763;
        public static final int fxr = 2131755773;
        public static final int gaf = 2131755133;
        public static final int gau = 2131755525;
        public static final int gav = 2131756042;
        public static final int gb = 2131755118;
        public static final int gc = 2131755414;
        public static final int gcb = 2131756043;
        public static final int gcd = 2131755691;
        public static final int gdt = 2131755801;
        public static final int gfr = 2131755736;
        public static final int gfz = 2131755694;
        public static final int ggg = 2131755328;
        public static final int gih = 2131755725;
        public static final int gix = 2131755023;
        public static final int gj = 2131755195;
        public static final int gjc = 2131755092;
        public static final int gju = 2131755433;
        public static final int gkf = 2131755154;
        public static final int gll = 2131755066;
        public static final int glo = 2131755605;
        public static final int gmk = 2131756033;
        public static final int gnl = 2131755591;
        /**
         * Highest Style value, 2131756067; Styleable.gnm is the unrelated index number 1.
         */
        public static final int gnm = 2131756067;
        public static final int gnn = 2131755429;
        public static final int gon = 2131755423;
        public static final int gov = 2131755065;
        public static final int goz = 2131755805;
        /**
         * Lowest Style value. Style.gpc and Attr.gpc (2130903040) differ although each opens its
         * holder.
         */
        public static final int gpc = 2131755009;
        public static final int gpz = 2131755241;
        public static final int gqj = 2131755711;
        public static final int gqk = 2131755310;
        public static final int gqm = 2131755411;
        public static final int gqx = 2131755240;
        public static final int gra = 2131755777;
        public static final int grw = 2131755200;
        public static final int gs = 2131755198;
        public static final int gtr = 2131755441;
        public static final int gtz = 2131755204;
        public static final int gub = 2131755523;
        public static final int gvc = 2131755019;
        public static final int gvd = 2131755060;
        public static final int gvp = 2131755147;
        public static final int gwa = 2131755764;
        public static final int gwk = 2131755756;
        public static final int gwr = 2131755052;
        public static final int gxb = 2131755720;
        public static final int gxw = 2131755425;
        public static final int gzv = 2131755603;
        public static final int hat = 2131755530;
        public static final int hbg = 2131755044;
        public static final int hcm = 2131755402;
        public static final int hcr = 2131755418;
        public static final int hcv = 2131755735;
        public static final int hdj = 2131755056;
        public static final int hf = 2131755539;
        public static final int hfh = 2131755232;
        public static final int hfz = 2131755430;
        public static final int hgg = 2131755734;
        public static final int hid = 2131755127;
        public static final int hio = 2131755437;
        public static final int hiq = 2131755452;
        public static final int hjv = 2131755435;
        public static final int hjy = 2131755115;
        public static final int hky = 2131755739;
        public static final int hmz = 2131755177;
        public static final int hnr = 2131755449;
        public static final int hnv = 2131755765;
        public static final int hny = 2131755509;
        public static final int hoq = 2131755079;
        public static final int hpi = 2131755799;
        public static final int hpq = 2131755456;
        public static final int hps = 2131755623;
        public static final int hrc = 2131755692;
        public static final int hrx = 2131755108;
        public static final int hsv = 2131755600;
        public static final int htp = 2131755749;
        public static final int htt = 2131755109;
        public static final int hvf = 2131755422;
        public static final int hvr = 2131755155;
        public static final int hvx = 2131755500;
        public static final int hvy = 2131755723;
        public static final int hxt = 2131755744;
        public static final int hxu = 2131755169;
        public static final int hxv = 2131755050;
        public static final int hyp = 2131755192;
        public static final int hyv = 2131755798;
        public static final int hzk = 2131755205;
        public static final int hzt = 2131755751;
        public static final int hzy = 2131755228;
        public static final int i = 2131756025;
        public static final int iag = 2131755041;
        public static final int ial = 2131755776;
        public static final int ibd = 2131755709;
        public static final int idc = 2131755209;
        public static final int ifu = 2131755122;
        public static final int igd = 2131755754;
        public static final int ihp = 2131756047;
        public static final int ii = 2131755326;
        public static final int ija = 2131755741;
        public static final int ike = 2131755722;
        public static final int ikh = 2131755121;
        public static final int ikn = 2131755086;
        public static final int ikp = 2131755024;
        public static final int ilh = 2131755802;
        public static final int ily = 2131755451;
        public static final int imf = 2131755453;
        public static final int imr = 2131755606;
        public static final int ind = 2131755210;
        public static final int ioe = 2131755102;
        public static final int iqi = 2131755221;
        public static final int iqs = 2131755244;
        public static final int iqx = 2131755214;
        public static final int irr = 2131755747;
        public static final int irt = 2131755752;
        public static final int ise = 2131755216;
        public static final int isi = 2131755125;
        public static final int isx = 2131755538;
        public static final int isy = 2131755032;
        public static final int itf = 2131755126;
        public static final int iw = 2131755800;
        public static final int iwo = 2131755132;
        public static final int izl = 2131755061;
        public static final int jau = 2131755334;
        public static final int jbb = 2131755795;
        public static final int jdi = 2131755246;
        public static final int je = 2131755440;
        public static final int jec = 2131755721;
        public static final int jfq = 2131755406;
        public static final int jft = 2131755679;
        public static final int jgc = 2131755323;
        public static final int jgi = 2131755737;
        public static final int jhu = 2131755545;
        public static final int jim = 2131755787;
        public static final int jix = 2131756036;
        public static final int jkg = 2131755403;
        public static final int jkt = 2131755426;
        public static final int jlj = 2131755282;
        public static final int jlp = 2131755120;
        public static final int jlq = 2131755971;
        public static final int jmw = 2131755160;
        public static final int jna = 2131755626;
        public static final int jpg = 2131755223;
        public static final int jpu = 2131755324;
        public static final int jqe = 2131755046;
        public static final int jql = 2131755072;
        public static final int jqm = 2131755082;
        public static final int jqp = 2131755772;
        public static final int jqv = 2131755150;
        public static final int jrr = 2131755106;
        public static final int jsi = 2131755963;
        public static final int jtm = 2131755237;
        public static final int juv = 2131755083;
        public static final int jvh = 2131755497;
        public static final int jws = 2131755311;
        public static final int jwt = 2131755123;
        public static final int jwu = 2131755767;
        public static final int jwy = 2131755178;
        public static final int jxm = 2131755165;
        public static final int kam = 2131755208;
        public static final int kau = 2131755729;
        public static final int kba = 2131755176;
        public static final int kcq = 2131755770;
        public static final int kct = 2131755319;
        public static final int kdc = 2131755424;
        public static final int kga = 2131755081;
        public static final int kgh = 2131755695;
        public static final int kia = 2131755337;
        public static final int kis = 2131755043;
        public static final int kjx = 2131755245;
        public static final int kld = 2131755755;
        public static final int kma = 2131755599;
        public static final int kob = 2131755230;
        public static final int kor = 2131755144;
        public static final int kqw = 2131756034;
        public static final int kqx = 2131755113;
        public static final int kre = 2131755427;
        public static final int ksz = 2131755233;
        public static final int kts = 2131755234;
        public static final int kuh = 2131755409;
        public static final int kvz = 2131755229;
        public static final int kwa = 2131755415;
        public static final int kwb = 2131755094;
        public static final int kwq = 2131755119;
        public static final int kwt = 2131755537;
        public static final int kyh = 2131755783;
        public static final int kyl = 2131755089;
        public static final int kzh = 2131755766;
        public static final int kzk = 2131755330;
        public static final int lah = 2131755421;
        public static final int lbc = 2131755445;
        public static final int lbp = 2131755413;
        public static final int lbr = 2131755450;
        public static final int lcm = 2131755333;
        public static final int ldb = 2131755080;
        public static final int ldh = 2131755574;
        public static final int ldl = 2131755170;
        public static final int ldp = 2131755040;
        public static final int ldu = 2131755544;
        public static final int lgh = 2131755731;
        public static final int lhi = 2131755522;
        public static final int lho = 2131755037;
        public static final int lhy = 2131755597;
        public static final int li = 2131755093;
        public static final int lih = 2131755748;
        public static final int liw = 2131755318;
        public static final int ljk = 2131755088;
        public static final int ljq = 2131755281;
        public static final int llc = 2131755955;
        public static final int lls = 2131755278;
        public static final int lor = 2131755057;
        public static final int lph = 2131755220;
        public static final int lpp = 2131755761;
        public static final int lps = 2131755616;
        public static final int lqn = 2131755197;
        public static final int lsi = 2131755111;
        public static final int lsv = 2131755627;
        public static final int lvo = 2131755309;
        public static final int lwd = 2131755182;
        public static final int lxw = 2131755504;
        public static final int lyi = 2131755962;
        public static final int lzb = 2131755055;
        public static final int mba = 2131755320;
        public static final int mcb = 2131755185;
        public static final int mcw = 2131755958;
        public static final int mdr = 2131755760;
        public static final int mee = 2131755231;
        public static final int mel = 2131755434;
        public static final int mgt = 2131755069;
        public static final int mhg = 2131755193;
        public static final int mhs = 2131755775;
        public static final int mig = 2131755518;
        public static final int mii = 2131755498;
        public static final int mja = 2131755026;
        public static final int mjd = 2131755517;
        public static final int mju = 2131755738;
        public static final int mjv = 2131755542;
        public static final int mlp = 2131755442;
        public static final int mno = 2131755680;
        public static final int mnt = 2131755980;
        public static final int mpx = 2131755105;
        public static final int mqt = 2131755505;
        public static final int mru = 2131755404;
        public static final int mrx = 2131755448;
        public static final int msh = 2131755325;
        public static final int muk = 2131755021;
        public static final int mvl = 2131755733;
        public static final int mvr = 2131755622;
        public static final int mvv = 2131756040;
        public static final int mw = 2131755457;
        public static final int mwc = 2131755053;
        public static final int mxo = 2131755199;
        public static final int myb = 2131755400;
        public static final int myc = 2131755317;
        public static final int myf = 2131755073;
        public static final int myo = 2131755180;
        public static final int myq = 2131755428;
        public static final int mzf = 2131755331;
        public static final int nbe = 2131755460;
        public static final int nbw = 2131755446;
        public static final int neg = 2131755235;
        public static final int nge = 2131755779;
        public static final int nhg = 2131756048;
        public static final int nib = 2131756041;
        public static final int njg = 2131755068;
        public static final int njq = 2131755592;
        public static final int nk = 2131755143;
        public static final int nlx = 2131755048;
        public static final int nlz = 2131755149;
        public static final int nma = 2131755727;
        public static final int nmq = 2131755087;
        public static final int nnv = 2131755697;
        public static final int nnw = 2131755206;
        public static final int nri = 2131755447;
        public static final int nrl = 2131755753;
        public static final int nro = 2131755194;
        public static final int nru = 2131755778;
        public static final int nt = 2131755417;
        public static final int ntb = 2131755316;
        public static final int ntd = 2131755016;
        public static final int nz = 2131755239;
        public static final int oq = 2131755540;
        public static final int pm = 2131755618;
        public static final int rk = 2131755184;
        public static final int rv = 2131755431;
        public static final int uv = 2131755112;
        public static final int v = 2131755416;
        public static final int wk = 2131755148;
        public static final int xa = 2131755531;
        public static final int yr = 2131755063;
        public static final int yt = 2131755212;
        public static final int zh = 2131755710;
        public static final int zm = 2131755187;
        public static final int zp = 2131755524;
        public static final int zv = 2131755224;

        private Style() {}
    }

    /**
     * Holds two kinds of field. The int fields are small numbers from 0 to 126 that repeat freely;
     * bvo, bwd, dst, adc and aea, for example, are all 0 and can't be told apart by value. The
     * int[] fields are built once when Styleable initializes, since array creation is not a
     * constant expression, and every reader shares those array objects. Each array lists its
     * elements in ascending order, so values below Attr's range (under 2130903040) always come
     * before the Attr-range ones.
     */
    public static final class Styleable {
        public static final int aa = 34;
        public static final int aah = 16;
        public static final int aaj = 14;
        public static final int aas = 6;
        public static final int aaw = 6;
        public static final int abr = 13;
        public static final int acj = 19;
        /**
         * 0 is the first index of any non-empty array here; used with Styleable.cpb, which is
         * empty, it throws ArrayIndexOutOfBoundsException.
         */
        public static final int acn = 0;
        public static final int acq = 11;
        public static final int acu = 4;
        public static final int ada = 19;
        public static final int adc = 0;
        public static final int adh = 2;
        public static final int ads = 56;
        public static final int adz = 6;
        public static final int aea = 0;
        public static final int aeu = 5;
        public static final int afd = 17;
        public static final int agz = 20;
        public static final int ahd = 13;
        /**
         * 70 exceeds the last index of every array in Styleable except lwd. eiv, the next longest,
         * has 67 elements and accepts only 0 to 66, so indexing it with 70 throws
         * ArrayIndexOutOfBoundsException.
         */
        public static final int ahk = 70;
        public static final int ahl = 14;
        public static final int aid = 35;
        public static final int ajf = 41;
        public static final int akl = 6;
        public static final int ams = 7;
        public static final int anc = 16;
        public static final int anf = 27;
        public static final int anj = 42;
        public static final int anp = 22;
        public static final int aoz = 89;
        public static final int apa = 3;
        public static final int ape = 22;
        public static final int apt = 8;
        public static final int aq = 2;
        public static final int aqj = 109;
        public static final int aqv = 0;
        public static final int aqy = 14;
        public static final int arl = 22;
        public static final int ary = 98;
        public static final int asd = 1;
        public static final int asm = 7;
        public static final int att = 13;
        public static final int atz = 1;
        public static final int aui = 13;
        /**
         * 120 is a valid index only for lwd, whose 127 elements run from index 0 to 126; at that
         * position lwd holds 2130904060 (Attr.jlq).
         */
        public static final int aup = 120;
        public static final int auz = 0;
        public static final int avk = 21;
        public static final int avt = 2;
        public static final int awe = 6;
        public static final int awj = 4;
        public static final int awv = 10;
        public static final int awz = 12;
        public static final int axu = 5;
        public static final int ayl = 6;
        public static final int ayp = 7;
        public static final int ayq = 7;
        public static final int azk = 9;
        public static final int azn = 1;
        public static final int ba = 14;
        public static final int bag = 1;
        public static final int bam = 23;
        public static final int bas = 7;
        public static final int bbx = 3;
        public static final int bcv = 2;
        public static final int bdb = 1;
        public static final int bdd = 15;
        public static final int bdo = 5;
        public static final int bdz = 34;
        public static final int bec = 54;
        /**
         * Styleable.beg is 1 while Attr.beg is 2130903042. The int fields of Styleable are plain
         * small numbers, not copies of the identifiers with the same names.
         */
        public static final int beg = 1;
        public static final int bfb = 14;
        public static final int bfc = 31;
        public static final int bfp = 12;
        public static final int bfq = 19;
        public static final int bg = 10;
        public static final int bgw = 55;
        public static final int bhp = 1;
        public static final int bhz = 2;
        public static final int bia = 10;
        public static final int bii = 18;
        public static final int bjh = 12;
        public static final int bjq = 1;
        public static final int bjr = 41;
        public static final int bkk = 13;
        public static final int bkm = 7;
        public static final int bko = 46;
        public static final int bkt = 77;
        public static final int bli = 3;
        public static final int bmd = 13;
        public static final int bnm = 0;
        public static final int bnx = 0;
        public static final int bof = 17;
        public static final int bos = 16;
        public static final int bpb = 26;
        public static final int bpq = 1;
        public static final int bqg = 38;
        public static final int bqh = 19;
        public static final int bqp = 51;
        public static final int br = 69;
        public static final int bre = 9;
        public static final int brk = 29;
        public static final int bro = 1;
        public static final int brq = 102;
        public static final int brs = 7;
        public static final int brt = 4;
        public static final int bsk = 9;
        public static final int bsn = 0;
        public static final int btp = 4;
        public static final int buj = 5;
        public static final int buz = 4;
        public static final int bvo = 0;
        public static final int bvp = 20;
        public static final int bwd = 0;
        public static final int bwn = 8;
        public static final int bwp = 3;
        public static final int bxc = 8;
        public static final int bxe = 62;
        public static final int bxl = 14;
        public static final int bya = 19;
        public static final int ca = 6;
        public static final int cab = 26;
        public static final int ccp = 3;
        public static final int ccu = 2;
        public static final int ccx = 8;
        public static final int cdh = 12;
        public static final int cea = 10;
        public static final int ceh = 20;
        public static final int cej = 2;
        public static final int cel = 1;
        public static final int cgo = 2;
        public static final int cgq = 15;
        public static final int ch = 4;
        public static final int cic = 28;
        public static final int cjy = 5;
        public static final int cmw = 21;
        public static final int cnf = 76;
        public static final int coh = 4;
        public static final int cp = 11;
        public static final int cpa = 2;
        public static final int cpd = 13;
        public static final int cph = 64;
        public static final int cqf = 0;
        public static final int cqk = 17;
        public static final int cs = 21;
        public static final int ctg = 5;
        public static final int cto = 20;
        public static final int ctq = 5;
        public static final int ctv = 0;
        public static final int cvt = 11;
        public static final int cvy = 15;
        public static final int cxw = 30;
        public static final int cyd = 25;
        public static final int cym = 3;
        public static final int cyq = 17;
        public static final int cyr = 4;
        public static final int czj = 83;
        public static final int daa = 4;
        public static final int dag = 62;
        public static final int dbb = 1;
        public static final int dbd = 3;
        public static final int dbx = 1;
        public static final int dbz = 21;
        public static final int dce = 1;
        public static final int ddp = 0;
        public static final int ddv = 2;
        public static final int de = 15;
        public static final int deb = 8;
        public static final int del = 2;
        public static final int dfa = 4;
        public static final int dfb = 0;
        public static final int dff = 0;
        public static final int dfk = 7;
        public static final int dfq = 9;
        public static final int dft = 0;
        public static final int dgn = 3;
        public static final int dgt = 48;
        public static final int dia = 3;
        public static final int dig = 29;
        public static final int dis = 5;
        public static final int diu = 9;
        public static final int djj = 3;
        public static final int dka = 0;
        public static final int dku = 2;
        public static final int dlc = 4;
        public static final int dll = 11;
        public static final int dlq = 13;
        public static final int dnd = 12;
        public static final int dnt = 15;
        public static final int dnv = 0;
        public static final int doa = 66;
        public static final int dog = 16;
        public static final int don = 2;
        public static final int dou = 6;
        public static final int dpe = 10;
        public static final int drd = 2;
        public static final int drs = 18;
        public static final int dsf = 18;
        public static final int dso = 58;
        public static final int dst = 0;
        public static final int dsw = 37;
        public static final int dtg = 6;
        public static final int dtw = 1;
        public static final int duc = 11;
        public static final int duf = 8;
        public static final int dut = 74;
        public static final int dwd = 92;
        public static final int dwm = 75;
        public static final int dwu = 9;
        public static final int dx = 35;
        public static final int dxt = 91;
        public static final int dyo = 1;
        public static final int dzl = 17;
        public static final int dzr = 1;
        public static final int dzz = 23;
        public static final int eaa = 11;
        public static final int eac = 7;
        public static final int eae = 6;
        public static final int ebb = 53;
        public static final int ebg = 1;
        public static final int ebj = 4;
        public static final int ebr = 21;
        public static final int ecf = 30;
        public static final int edu = 5;
        public static final int eek = 1;
        public static final int eep = 0;
        /**
         * 111 fits only lwd, where it selects 2130903967, the element just before lwd jumps to
         * 2130904014.
         */
        public static final int efa = 111;
        public static final int efr = 10;
        public static final int efy = 3;
        public static final int eh = 2;
        public static final int ehq = 1;
        public static final int eht = 66;
        public static final int ehy = 14;
        public static final int eie = 15;
        public static final int eih = 43;
        public static final int ejf = 1;
        public static final int ejk = 60;
        public static final int ejv = 0;
        public static final int ek = 31;
        public static final int ekk = 1;
        public static final int elq = 0;
        public static final int emv = 8;
        public static final int end = 10;
        public static final int eno = 0;
        public static final int eoa = 113;
        public static final int eom = 4;
        public static final int eoo = 13;
        public static final int eou = 14;
        public static final int epi = 23;
        public static final int epx = 95;
        public static final int epy = 40;
        public static final int eqf = 4;
        public static final int eql = 0;
        public static final int equ = 37;
        public static final int ere = 84;
        public static final int err = 24;
        public static final int es = 1;
        public static final int esb = 1;
        public static final int esc = 10;
        public static final int esm = 16;
        public static final int esq = 2;
        public static final int etb = 19;
        public static final int eue = 2;
        public static final int evd = 15;
        public static final int evs = 19;
        public static final int ew = 20;
        public static final int ewi = 0;
        public static final int ewj = 58;
        public static final int exd = 108;
        public static final int exk = 0;
        public static final int exz = 19;
        public static final int eyf = 29;
        public static final int ezc = 7;
        public static final int ezy = 1;
        public static final int ezz = 57;
        public static final int fbg = 3;
        public static final int fci = 1;
        public static final int fcv = 5;
        public static final int fcx = 5;
        public static final int fda = 5;
        public static final int fdl = 24;
        public static final int fef = 6;
        public static final int feh = 42;
        public static final int fft = 63;
        public static final int fgk = 14;
        public static final int fgq = 0;
        public static final int fgs = 20;
        public static final int fgx = 12;
        public static final int fhj = 22;
        public static final int fhs = 22;
        public static final int fin = 52;
        public static final int fja = 121;
        public static final int fjx = 15;
        public static final int fkc = 9;
        public static final int fkf = 3;
        public static final int fkj = 8;
        public static final int fmh = 106;
        public static final int fmk = 4;
        public static final int fml = 27;
        public static final int fmr = 100;
        public static final int fnd = 3;
        public static final int fnt = 4;
        public static final int fny = 54;
        public static final int fob = 6;
        public static final int foi = 0;
        public static final int for_ = 1;
        public static final int fpk = 1;
        public static final int fpm = 11;
        public static final int fps = 6;
        public static final int frc = 28;
        public static final int frv = 0;
        public static final int frw = 1;
        public static final int fsb = 18;
        public static final int fse = 19;
        public static final int fst = 9;
        public static final int fsx = 11;
        public static final int fte = 9;
        public static final int fui = 52;
        public static final int fve = 2;
        public static final int fwc = 1;
        public static final int fwf = 38;
        public static final int fwk = 28;
        public static final int fwm = 31;
        public static final int fwx = 0;
        public static final int fxh = 11;
        public static final int fxj = 33;
        public static final int fxk = 2;
        public static final int fxm = 5;
        public static final int fxr = 6;
        public static final int fya = 19;
        public static final int fyg = 2;
        public static final int fzg = 2;
        public static final int gaf = 1;
        public static final int gau = 21;
        public static final int gav = 5;
        public static final int gb = 3;
        public static final int gc = 115;
        public static final int gcb = 6;
        public static final int gcd = 4;
        public static final int gdq = 25;
        public static final int gdt = 2;
        public static final int gec = 26;
        public static final int gex = 4;
        public static final int gfi = 23;
        public static final int gfr = 2;
        public static final int gfv = 3;
        public static final int gfz = 6;
        public static final int ggd = 5;
        public static final int ggg = 90;
        public static final int gho = 4;
        public static final int gic = 7;
        public static final int gih = 16;
        public static final int gix = 10;
        public static final int gj = 11;
        public static final int gjb = 4;
        public static final int gju = 6;
        public static final int gkf = 5;
        public static final int gkk = 64;
        public static final int gl = 0;
        public static final int glk = 9;
        public static final int gll = 5;
        public static final int glo = 2;
        public static final int gmk = 1;
        public static final int gnl = 2;
        public static final int gnm = 1;
        public static final int gnn = 2;
        public static final int goa = 33;
        /**
         * 124 lies within lwd, where index 124 holds 2130904064; every other array here is too
         * short for it.
         */
        public static final int gon = 124;
        public static final int got = 19;
        public static final int gov = 4;
        public static final int goz = 5;
        public static final int gpl = 0;
        public static final int gpz = 57;
        public static final int gqj = 12;
        public static final int gqk = 72;
        public static final int gqm = 112;
        public static final int gqq = 18;
        public static final int gqx = 56;
        public static final int gra = 10;
        public static final int grw = 16;
        public static final int gs = 14;
        public static final int gtr = 1;
        public static final int gtz = 22;
        public static final int gub = 18;
        public static final int gui = 50;
        public static final int gul = 10;
        public static final int gun = 0;
        public static final int gus = 9;
        public static final int gvc = 6;
        public static final int gvp = 2;
        public static final int gwa = 6;
        public static final int gwk = 6;
        public static final int gwr = 1;
        public static final int gws = 0;
        public static final int gxb = 11;
        public static final int gxv = 8;
        /**
         * Largest int value in Styleable, equal to lwd's last index; lwd[126] is 2130904066, the
         * same number as Attr.fst.
         */
        public static final int gxw = 126;
        public static final int gze = 65;
        public static final int gzm = 3;
        public static final int gzs = 14;
        public static final int gzv = 0;
        public static final int hat = 26;
        public static final int hbg = 28;
        public static final int hcm = 103;
        public static final int hcr = 119;
        public static final int hcv = 1;
        public static final int hdj = 5;
        public static final int he = 21;
        public static final int hf = 33;
        public static final int hff = 21;
        public static final int hfh = 48;
        public static final int hfz = 3;
        public static final int hgg = 0;
        public static final int hgr = 2;
        public static final int hhq = 25;
        public static final int hhz = 3;
        public static final int hig = 4;
        public static final int hij = 7;
        public static final int hio = 10;
        public static final int hiq = 9;
        public static final int hje = 13;
        public static final int hjo = 44;
        public static final int hjv = 8;
        public static final int hjy = 0;
        public static final int hky = 3;
        public static final int hlg = 6;
        public static final int hlm = 9;
        public static final int hlw = 0;
        public static final int hma = 6;
        public static final int hmd = 0;
        public static final int hmz = 16;
        public static final int hnb = 28;
        public static final int hnr = 6;
        public static final int hnv = 7;
        public static final int hny = 4;
        public static final int hoq = 5;
        public static final int hos = 10;
        public static final int hpi = 0;
        public static final int hpq = 13;
        public static final int hps = 12;
        public static final int hpw = 0;
        public static final int hpy = 41;
        public static final int hrc = 5;
        public static final int hrl = 36;
        public static final int hro = 3;
        public static final int hrq = 7;
        public static final int hsv = 6;
        public static final int hsy = 6;
        public static final int htq = 13;
        public static final int htt = 0;
        public static final int hvf = 123;
        public static final int hvr = 6;
        public static final int hvt = 11;
        public static final int hvx = 20;
        public static final int hvy = 14;
        public static final int hwz = 2;
        public static final int hxt = 2;
        public static final int hxu = 12;
        public static final int hya = 16;
        public static final int hyb = 11;
        public static final int hyp = 8;
        public static final int hz = 1;
        public static final int hzk = 23;
        public static final int hzt = 1;
        public static final int hzy = 44;
        public static final int i = 0;
        public static final int iag = 25;
        public static final int ial = 9;
        public static final int ibd = 10;
        public static final int icu = 20;
        public static final int idc = 25;
        public static final int idh = 10;
        public static final int idn = 7;
        public static final int idy = 8;
        public static final int ifa = 5;
        public static final int ifl = 59;
        public static final int igd = 4;
        public static final int igo = 2;
        public static final int ihp = 8;
        public static final int ii = 88;
        public static final int iid = 15;
        public static final int iiv = 3;
        public static final int iiz = 24;
        public static final int ike = 13;
        public static final int ikh = 1;
        public static final int ikn = 7;
        public static final int ikp = 11;
        public static final int ilh = 3;
        public static final int ilk = 7;
        public static final int ily = 8;
        public static final int imf = 10;
        public static final int imr = 3;
        public static final int imx = 49;
        public static final int ind = 26;
        public static final int ioe = 2;
        public static final int ioo = 5;
        public static final int ipf = 7;
        public static final int iqi = 37;
        public static final int iqs = 59;
        public static final int iqv = 17;
        public static final int iqx = 30;
        public static final int irm = 16;
        public static final int irr = 0;
        public static final int irt = 2;
        public static final int ise = 32;
        public static final int isi = 2;
        public static final int isx = 30;
        public static final int isy = 16;
        public static final int itf = 3;
        public static final int itp = 0;
        public static final int iuf = 18;
        public static final int iuq = 21;
        public static final int iw = 1;
        public static final int iwo = 0;
        public static final int iyz = 0;
        public static final int izl = 0;
        public static final int izn = 0;
        public static final int izr = 0;
        public static final int jau = 97;
        public static final int jbb = 4;
        public static final int jbc = 29;
        public static final int jbr = 14;
        public static final int jdi = 61;
        public static final int jdv = 9;
        public static final int jdx = 15;
        public static final int je = 0;
        public static final int jec = 12;
        public static final int jer = 18;
        public static final int jfq = 107;
        public static final int jfs = 12;
        public static final int jft = 2;
        public static final int jgc = 85;
        public static final int jhu = 39;
        public static final int jim = 0;
        public static final int jix = 0;
        public static final int jkc = 16;
        public static final int jkg = 104;
        public static final int jlj = 68;
        public static final int jlo = 8;
        public static final int jlp = 1;
        public static final int jlq = 3;
        public static final int jlw = 3;
        public static final int jmw = 10;
        public static final int job = 5;
        public static final int jpg = 39;
        public static final int jph = 26;
        public static final int jpk = 1;
        public static final int jpu = 86;
        public static final int jqe = 0;
        public static final int jql = 2;
        public static final int jqm = 2;
        public static final int jqp = 5;
        public static final int jqv = 5;
        public static final int jrr = 3;
        public static final int js = 27;
        public static final int jsi = 0;
        public static final int jsn = 5;
        public static final int jso = 31;
        public static final int jsw = 2;
        public static final int jtm = 53;
        public static final int juc = 6;
        public static final int juv = 3;
        public static final int jvh = 17;
        public static final int jwf = 16;
        public static final int jwp = 13;
        public static final int jws = 73;
        public static final int jwt = 0;
        public static final int jwu = 0;
        public static final int jwy = 17;
        public static final int jxm = 6;
        public static final int jxv = 6;
        public static final int kae = 18;
        public static final int kam = 24;
        public static final int kau = 20;
        public static final int kba = 15;
        public static final int kbq = 24;
        public static final int kcq = 3;
        public static final int kct = 81;
        public static final int kcw = 33;
        public static final int kdc = 125;
        public static final int kdp = 8;
        public static final int keb = 29;
        public static final int kfj = 5;
        public static final int kga = 0;
        public static final int kgh = 7;
        public static final int kgv = 45;
        public static final int kia = 99;
        public static final int kid = 11;
        public static final int kil = 25;
        public static final int kis = 27;
        public static final int kiv = 27;
        public static final int kix = 12;
        public static final int kjt = 9;
        public static final int kjx = 60;
        public static final int kkr = 7;
        public static final int kld = 5;
        public static final int kma = 3;
        public static final int knb = 8;
        public static final int knm = 12;
        public static final int knt = 3;
        public static final int kob = 46;
        public static final int kor = 0;
        public static final int kot = 1;
        public static final int kqu = 2;
        public static final int kqx = 3;
        public static final int kre = 0;
        public static final int ksj = 39;
        public static final int ksz = 49;
        public static final int ktp = 1;
        public static final int kts = 50;
        public static final int kuh = 110;
        public static final int kum = 2;
        public static final int kvz = 45;
        public static final int kwa = 116;
        public static final int kwb = 1;
        public static final int kwq = 4;
        public static final int kwt = 32;
        public static final int kwx = 9;
        public static final int ky = 3;
        public static final int kyh = 16;
        public static final int kyl = 0;
        public static final int kzk = 93;
        public static final int la = 32;
        public static final int lac = 15;
        public static final int lah = 122;
        public static final int lb = 2;
        public static final int lbc = 2;
        public static final int lbp = 114;
        public static final int lbr = 7;
        public static final int lbs = 0;
        public static final int lcm = 96;
        public static final int lcx = 4;
        public static final int ldh = 1;
        public static final int ldl = 13;
        public static final int ldp = 24;
        public static final int ldu = 38;
        public static final int leb = 3;
        public static final int leh = 3;
        public static final int les = 4;
        public static final int let = 35;
        public static final int lfo = 18;
        public static final int lfz = 6;
        public static final int lgh = 22;
        public static final int lhi = 17;
        public static final int lho = 21;
        public static final int lhq = 10;
        public static final int lhy = 5;
        public static final int li = 0;
        public static final int lih = 1;
        public static final int liw = 80;
        public static final int ljk = 5;
        public static final int ljq = 67;
        public static final int ljy = 12;
        public static final int llc = 6;
        public static final int lls = 65;
        public static final int lmf = 21;
        public static final int lmu = 22;
        public static final int lnf = 2;
        public static final int loz = 0;
        public static final int lpe = 2;
        public static final int lph = 36;
        public static final int lpp = 3;
        public static final int lps = 7;
        public static final int lqg = 11;
        public static final int lqn = 13;
        public static final int lrd = 63;
        public static final int lrg = 5;
        public static final int lrr = 61;
        public static final int lsi = 1;
        public static final int lsv = 0;
        public static final int lvo = 71;
        public static final int lvz = 7;
        public static final int lwf = 3;
        public static final int lwo = 27;
        public static final int lwt = 25;
        public static final int lxp = 1;
        public static final int lyb = 22;
        public static final int lyo = 23;
        public static final int lzb = 4;
        public static final int lzz = 5;
        public static final int mba = 82;
        public static final int mby = 0;
        public static final int mcb = 20;
        public static final int mcw = 8;
        public static final int mdr = 2;
        public static final int mec = 14;
        public static final int mee = 47;
        public static final int mel = 7;
        public static final int mgd = 1;
        public static final int mge = 2;
        public static final int mhg = 9;
        public static final int mhs = 8;
        public static final int mig = 8;
        public static final int mii = 18;
        public static final int mis = 8;
        public static final int mja = 12;
        public static final int mjd = 7;
        public static final int mji = 17;
        public static final int mjn = 8;
        public static final int mjq = 15;
        public static final int mju = 0;
        public static final int mjv = 36;
        public static final int mmc = 47;
        public static final int mme = 1;
        public static final int mnl = 1;
        public static final int mno = 3;
        public static final int mnt = 11;
        public static final int moa = 9;
        public static final int moh = 4;
        public static final int mpu = 6;
        public static final int mpx = 1;
        public static final int mqp = 1;
        public static final int mqt = 0;
        public static final int mrl = 7;
        public static final int mrm = 2;
        public static final int mru = 105;
        public static final int mrx = 5;
        public static final int msh = 87;
        public static final int muf = 11;
        public static final int muk = 8;
        public static final int mun = 7;
        public static final int mvr = 11;
        public static final int mvv = 3;
        public static final int mw = 14;
        public static final int mwc = 2;
        public static final int mx = 10;
        public static final int mxo = 15;
        public static final int myb = 101;
        public static final int myc = 79;
        public static final int myf = 3;
        public static final int myo = 19;
        public static final int myq = 1;
        public static final int mzf = 94;
        public static final int nai = 4;
        public static final int nak = 32;
        public static final int nbb = 9;
        public static final int nbe = 15;
        public static final int nbw = 3;
        public static final int ncp = 4;
        public static final int ndx = 10;
        public static final int neg = 51;
        public static final int nei = 23;
        public static final int nge = 12;
        public static final int nib = 4;
        public static final int nid = 1;
        public static final int njg = 7;
        public static final int njq = 4;
        public static final int njr = 0;
        public static final int nlx = 0;
        public static final int nlz = 4;
        public static final int nma = 18;
        public static final int nmh = 1;
        public static final int nms = 12;
        public static final int nnd = 4;
        public static final int nnv = 8;
        public static final int nnw = 17;
        public static final int noc = 20;
        public static final int nor = 2;
        public static final int npc = 43;
        public static final int nqs = 1;
        public static final int nri = 4;
        public static final int nrl = 3;
        public static final int nrm = 2;
        public static final int nro = 10;
        public static final int nru = 11;
        public static final int nsg = 40;
        public static final int nt = 118;
        public static final int ntb = 78;
        public static final int ntd = 5;
        public static final int nz = 55;
        public static final int oq = 34;
        public static final int pd = 5;
        public static final int pm = 9;
        public static final int re = 2;
        public static final int rk = 1;
        public static final int rv = 4;
        public static final int sc = 1;
        public static final int ti = 9;
        public static final int tr = 1;
        public static final int ug = 1;
        public static final int uv = 2;
        public static final int v = 117;
        public static final int vy = 34;
        public static final int wk = 3;
        public static final int wy = 12;
        public static final int xa = 24;
        public static final int xw = 17;
        public static final int yl = 4;
        public static final int yr = 2;
        public static final int yt = 28;
        public static final int zh = 11;
        public static final int zm = 3;
        public static final int zp = 20;
        public static final int zv = 40;
        /**
         * 29 ascending values, valid indices 0 to 28, each also an Attr constant; index 0 is
         * 2130903100 (Attr.cym) and index 28 is 2130904012. final fixes only the reference, so a
         * write such as Styleable.gpc[0] = 0 compiles and changes the value every reader sees;
         * treat the elements as read-only.
         */
        public static final int[] gpc = {2130903100, 2130903107, 2130903108, 2130903286, 2130903287, 2130903288,
                2130903289, 2130903290, 2130903291, 2130903329, 2130903345, 2130903346, 2130903377, 2130903480,
                2130903487, 2130903493, 2130903494, 2130903498, 2130903509, 2130903530, 2130903645, 2130903738,
                2130903784, 2130903791, 2130903792, 2130903883, 2130903887, 2130903999, 2130904012};
        /**
         * A single element, 16842931, below Attr's range. The same number opens Styleable.htp, nhg
         * and jjp.
         */
        public static final int[] dnw = {16842931};
        /**
         * One element, 16843071, which also appears at index 0 of lxw and index 3 of eiv.
         */
        public static final int[] eig = {16843071};
        /**
         * Empty: length 0, so a loop over it runs no iterations and any index, even 0, throws
         * ArrayIndexOutOfBoundsException. Attr.cpb, by contrast, is the int 2130903077.
         */
        public static final int[] cpb = new int[0];
        /**
         * Six values, each also an Attr constant: cym, gov, mcb, mzf, gxb and 2130904012. Five of
         * them recur in Styleable.gpc in the same relative order.
         */
        public static final int[] hxv = {2130903100, 2130903107, 2130903226, 2130903480, 2130903887, 2130904012};
        /**
         * Two values: 2130903399 (Attr.gpz) at index 0 and 2130903515 at index 1.
         */
        public static final int[] lor = {2130903399, 2130903515};
        /**
         * Eight values: one below Attr's range, then apa, gjc, hiq, imf, fxk, aid and mjv from
         * Attr, so indices 1 to 7 all match Attr fields.
         */
        public static final int[] gvd = {16842994, 2130903158, 2130903159, 2130903634, 2130903635, 2130903734,
                2130903841, 2130903845};
        /**
         * Six values below Attr's range, equal element by element to Styleable.bqy. They remain
         * two separate arrays: mgt == bqy is false while java.util.Arrays.equals(mgt, bqy) is
         * true, and a write to one leaves the other unchanged.
         */
        public static final int[] mgt = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        /**
         * Two values; the second, 16843161, also opens ifu and is the whole of bwq.
         */
        public static final int[] ldb = {16842960, 16843161};
        /**
         * Four values, all below Attr's range: 16843161 followed by 16843849 to 16843851.
         */
        public static final int[] ifu = {16843161, 16843849, 16843850, 16843851};
        /**
         * Eight values: three below Attr's range at indices 0 to 2, then fin (2130903377), dso
         * (2130903400), nri (2130903624), 2130903625 and 2130903873.
         */
        public static final int[] hid = {16842964, 16843919, 16844096, 2130903377, 2130903400, 2130903624, 2130903625,
                2130903873};
        /**
         * Indices 0 to 3. With nothing below Attr's range, index 0 is already an Attr value,
         * unlike arrays such as gvd that start with a smaller number.
         */
        public static final int[] nmq = {2130903867, 2130903868, 2130903870, 2130903871};
        /**
         * Three consecutive values, 2130903621 to 2130903623; the last two equal Attr.lbc and
         * Attr.nbw, while the first matches no Attr field.
         */
        public static final int[] gjc = {2130903621, 2130903622, 2130903623};
        /**
         * One value below Attr's range, then Attr.kma, jim and dce. Attr.esi itself (2130903163)
         * belongs to Styleable.ija instead.
         */
        public static final int[] esi = {16843033, 2130903858, 2130903997, 2130903998};
        /**
         * One smaller value, then the consecutive Attr.dby, ewi and bnn (2130903993 to
         * 2130903995). Attr.hrx (2130903169) sits in lxw.
         */
        public static final int[] hrx = {16843074, 2130903993, 2130903994, 2130903995};
        /**
         * Seven values, all below Attr's range; the first, 16842804, also begins jna and fam.
         */
        public static final int[] cdn = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
        public static final int[] nk = {16842804, 2130903094, 2130903095, 2130903096, 2130903097, 2130903098,
                2130903358, 2130903359, 2130903360, 2130903361, 2130903363, 2130903364, 2130903365, 2130903366,
                2130903381, 2130903429, 2130903460, 2130903469, 2130903556, 2130903627, 2130903928, 2130903977};
        /**
         * The longest array: 127 values, indices 0 to 126, so it is the only array here long
         * enough for indices above 66. Indices 0 and 1 hold values below Attr's range; from index
         * 2 on every element is at least 2130903040, starting with Attr.gpc.
         */
        public static final int[] lwd = {16842839, 16842926, 2130903040, 2130903041, 2130903042, 2130903043, 2130903044,
                2130903045, 2130903046, 2130903047, 2130903048, 2130903049, 2130903050, 2130903051, 2130903052,
                2130903054, 2130903055, 2130903056, 2130903057, 2130903058, 2130903059, 2130903060, 2130903061,
                2130903062, 2130903063, 2130903064, 2130903065, 2130903066, 2130903067, 2130903068, 2130903069,
                2130903070, 2130903071, 2130903072, 2130903076, 2130903077, 2130903078, 2130903079, 2130903080,
                2130903093, 2130903133, 2130903151, 2130903152, 2130903153, 2130903154, 2130903155, 2130903160,
                2130903161, 2130903177, 2130903187, 2130903239, 2130903240, 2130903241, 2130903243, 2130903244,
                2130903245, 2130903246, 2130903263, 2130903265, 2130903275, 2130903301, 2130903342, 2130903343,
                2130903344, 2130903348, 2130903353, 2130903370, 2130903371, 2130903374, 2130903375, 2130903376,
                2130903493, 2130903507, 2130903630, 2130903631, 2130903632, 2130903633, 2130903636, 2130903637,
                2130903638, 2130903639, 2130903640, 2130903641, 2130903642, 2130903643, 2130903644, 2130903762,
                2130903763, 2130903764, 2130903783, 2130903785, 2130903796, 2130903798, 2130903799, 2130903800,
                2130903822, 2130903823, 2130903824, 2130903825, 2130903855, 2130903856, 2130903894, 2130903951,
                2130903953, 2130903954, 2130903955, 2130903957, 2130903958, 2130903959, 2130903960, 2130903966,
                2130903967, 2130904014, 2130904015, 2130904017, 2130904018, 2130904048, 2130904057, 2130904058,
                2130904059, 2130904060, 2130904061, 2130904062, 2130904063, 2130904064, 2130904065, 2130904066};
        /**
         * Twelve values, all in Attr's range, opening with aaw and fin; its last three,
         * 2130903755, 2130903757 and 2130903758, also appear in mlp.
         */
        public static final int[] jkt = {2130903109, 2130903377, 2130903417, 2130903418, 2130903419, 2130903420,
                2130903421, 2130903488, 2130903737, 2130903755, 2130903757, 2130903758};
        /**
         * Two values: 16843072, shared with lxw and mrn at index 1, then Attr.hvf (2130903524).
         */
        public static final int[] csh = {16843072, 2130903524};
        /**
         * 22 values, three below Attr's range. It shares 2130903109 with jkt, and its final pair
         * 2130903828 and 2130903831 also appears in jna, kzh, apy, kxa, jjp and eiv.
         */
        public static final int[] mlp = {16843039, 16843040, 16843840, 2130903109, 2130903123, 2130903124, 2130903125,
                2130903126, 2130903127, 2130903129, 2130903130, 2130903131, 2130903475, 2130903650, 2130903651,
                2130903652, 2130903755, 2130903757, 2130903758, 2130903761, 2130903828, 2130903831};
        /**
         * A single element, Attr.mwc (2130903081); Attr.dly (2130903691) is the last element of
         * iny instead.
         */
        public static final int[] dly = {2130903081};
        /**
         * 13 values: two below Attr's range, then eleven Attr-range values in two clusters,
         * 2130903164 to 2130903170 and 2130903292 to 2130903298.
         */
        public static final int[] lxw = {16843071, 16843072, 2130903164, 2130903165, 2130903166, 2130903168, 2130903169,
                2130903170, 2130903292, 2130903293, 2130903295, 2130903296, 2130903298};
        /**
         * 42 values, valid indices 0 to 41. The first seven are below Attr's range, so index 7
         * holds the first Attr value, cdn (2130903180).
         */
        public static final int[] jna = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237,
                2130903180, 2130903181, 2130903185, 2130903186, 2130903188, 2130903189, 2130903190, 2130903192,
                2130903193, 2130903194, 2130903195, 2130903196, 2130903197, 2130903198, 2130903203, 2130903204,
                2130903205, 2130903207, 2130903219, 2130903220, 2130903221, 2130903222, 2130903223, 2130903224,
                2130903225, 2130903391, 2130903486, 2130903499, 2130903503, 2130903813, 2130903828, 2130903831,
                2130903838, 2130903968, 2130903978};
        /**
         * Seven Attr-range values: kqx, jqv, jxm, ayp, 2130903826, dsw and ldu.
         */
        public static final int[] fvh = {2130903179, 2130903199, 2130903200, 2130903201, 2130903826, 2130903846,
                2130903847};
        /**
         * 23 values, none below Attr's range, ending at 2130904013 (Attr.gdt).
         */
        public static final int[] cev = {2130903230, 2130903231, 2130903232, 2130903299, 2130903402, 2130903403,
                2130903404, 2130903405, 2130903406, 2130903407, 2130903408, 2130903409, 2130903416, 2130903471,
                2130903696, 2130903817, 2130903819, 2130903874, 2130903999, 2130904001, 2130904002, 2130904009,
                2130904013};
        /**
         * Two consecutive values, 2130903565 and gtr (2130903566).
         */
        public static final int[] jgi = {2130903565, 2130903566};
        /**
         * Five values: three below Attr's range, then fnd (2130903082) and 2130903552. The first,
         * 16843173, also begins fcd.
         */
        public static final int[] mvl = {16843173, 16843551, 16844359, 2130903082, 2130903552};
        /**
         * Four values: 16843015, then 2130903156, ioe (2130903162) and esi (2130903163).
         */
        public static final int[] ija = {16843015, 2130903156, 2130903162, 2130903163};
        /**
         * Two Attr values, cjy (2130903551) and glo (2130903872).
         */
        public static final int[] enp = {2130903551, 2130903872};
        /**
         * Seven values: 16842931 first, as in dnw, then hio, fsx, csh, mlp, dnv and bag from Attr.
         */
        public static final int[] htp = {16842931, 2130903562, 2130903563, 2130903564, 2130903609, 2130903618,
                2130903619};
        /**
         * Eight values, each an Attr constant: hdj, lor, mgt, avt, kvz, dxt, fvh and att.
         */
        public static final int[] cgc = {2130903090, 2130903091, 2130903117, 2130903238, 2130903362, 2130903474,
                2130903854, 2130903981};
        /**
         * 17 values, one below Attr's range; the aaw/njg pair sits at indices 1 and 2, and the
         * array ends with 2130904043 (Attr.bjq).
         */
        public static final int[] kzh = {16842766, 2130903109, 2130903110, 2130903132, 2130903377, 2130903391,
                2130903422, 2130903423, 2130903486, 2130903497, 2130903695, 2130903790, 2130903813, 2130903828,
                2130903831, 2130903838, 2130904043};
        /**
         * A single element, Attr.dst (2130903121).
         */
        public static final int[] dby = {2130903121};
        /**
         * Two Attr values, kre (2130903541) and hnr (2130903628). Attr.bnn (2130903995) is an
         * element of hrx instead.
         */
        public static final int[] bnn = {2130903541, 2130903628};
        /**
         * Seven consecutive values, 2130903461 to 2130903467; the first six equal Attr.kct, mba,
         * czj, ere, jgc and jpu.
         */
        public static final int[] cmt = {2130903461, 2130903462, 2130903463, 2130903464, 2130903465, 2130903466,
                2130903467};
        /**
         * Ten values: five below Attr's range, then myc, msh, 2130903469, aoz and jsi.
         */
        public static final int[] hyv = {16844082, 16844083, 16844095, 16844143, 16844144, 2130903459, 2130903468,
                2130903469, 2130903470, 2130904042};
        /**
         * Three values: two below Attr's range, then ggg (2130903472).
         */
        public static final int[] lyi = {16843017, 16843264, 2130903472};
        /**
         * Twelve values, all below Attr's range.
         */
        public static final int[] chu = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
                16844048, 16844049, 16844050, 16844051};
        /**
         * Two values below Attr's range, 16843173 and 16844052.
         */
        public static final int[] fcd = {16843173, 16844052};
        /**
         * Nine values: five below Attr's range, then ajf, eih, mqt and kwt.
         */
        public static final int[] kqw = {16842927, 16842948, 16843046, 16843047, 16843048, 2130903346, 2130903351,
                2130903699, 2130903837};
        /**
         * Four values, all below Attr's range, led by 16842931.
         */
        public static final int[] nhg = {16842931, 16842996, 16842997, 16843137};
        /**
         * Two consecutive values below Attr's range, 16843436 and 16843437.
         */
        public static final int[] heh = {16843436, 16843437};
        /**
         * 21 values, indices 0 to 20: six below Attr's range, then a run up to 2130903876 that
         * holds the aaw/njg pair at indices 6 and 7.
         */
        public static final int[] apy = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130903109,
                2130903110, 2130903308, 2130903377, 2130903498, 2130903500, 2130903501, 2130903502, 2130903504,
                2130903505, 2130903813, 2130903828, 2130903831, 2130903875, 2130903876};
        /**
         * 13 values; only the first, 16843237, is below Attr's range. It shares 2130903180,
         * 2130903185 and 2130903813 with jna.
         */
        public static final int[] kxa = {16843237, 2130903167, 2130903180, 2130903182, 2130903183, 2130903184,
                2130903185, 2130903813, 2130903828, 2130903831, 2130903869, 2130903875, 2130903876};
        /**
         * Six values below Attr's range; five of them also appear in amr, the exception being
         * 16843232.
         */
        public static final int[] frk = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
        /**
         * 23 values: thirteen below Attr's range, then ten Attr-range values from mja (2130903053)
         * to bkm (2130904020).
         */
        public static final int[] amr = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233,
                16843234, 16843235, 16843236, 16843237, 16843375, 2130903053, 2130903073, 2130903075, 2130903083,
                2130903285, 2130903504, 2130903505, 2130903745, 2130903835, 2130904020};
        /**
         * Nine values: seven below Attr's range, then ibd (2130903789) and dou (2130903877).
         */
        public static final int[] aam = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057,
                2130903789, 2130903877};
        /**
         * 35 values, indices 0 to 34: four below Attr's range, then runs such as 2130903533 to
         * 2130903540 and 2130903878 to 2130903881.
         */
        public static final int[] jjp = {16842931, 16842964, 16842973, 16843039, 2130903135, 2130903349, 2130903350,
                2130903368, 2130903377, 2130903479, 2130903521, 2130903523, 2130903525, 2130903526, 2130903527,
                2130903528, 2130903533, 2130903534, 2130903535, 2130903536, 2130903537, 2130903538, 2130903539,
                2130903540, 2130903544, 2130903547, 2130903548, 2130903700, 2130903828, 2130903831, 2130903878,
                2130903879, 2130903880, 2130903881, 2130904021};
        /**
         * Three values: two below Attr's range, then mig (2130903752).
         */
        public static final int[] hcf = {16843126, 16843465, 2130903752};
        /**
         * A single element, Attr.lhy (2130903866).
         */
        public static final int[] dyd = {2130903866};
        /**
         * Two Attr values, dfq (2130903754) and hps (2130903760).
         */
        public static final int[] fqa = {2130903754, 2130903760};
        /**
         * Twelve values, indices 0 to 11: three below Attr's range, then five consecutive from gqk
         * (2130903424) to cnf (2130903428).
         */
        public static final int[] lqq = {16842948, 16842987, 16842993, 2130903424, 2130903425, 2130903426, 2130903427,
                2130903428, 2130903561, 2130903812, 2130903853, 2130903859};
        /**
         * A single element, Attr.hcr (2130903516).
         */
        public static final int[] agr = {2130903516};
        /**
         * A single element, Attr.myf (2130903128).
         */
        public static final int[] ehk = {2130903128};
        public static final int[] wd = {16842970, 16843039, 16843296, 16843364, 2130903219, 2130903278, 2130903337,
                2130903476, 2130903506, 2130903558, 2130903793, 2130903794, 2130903820, 2130903821, 2130903882,
                2130903891, 2130904050};
        /**
         * Three consecutive values, 2130903850 to 2130903852; the first two equal Attr.jhu and
         * Attr.epy.
         */
        public static final int[] jyp = {2130903850, 2130903851, 2130903852};
        /**
         * Eight values: one below Attr's range, then Attr-range values ending at dly (2130903691),
         * with the aaw/njg pair at indices 4 and 5.
         */
        public static final int[] iny = {16843039, 2130903074, 2130903086, 2130903106, 2130903109, 2130903110,
                2130903377, 2130903691};
        /**
         * Five values: four below Attr's range, then nnv (2130903784).
         */
        public static final int[] dvp = {16842930, 16843126, 16843131, 16843362, 2130903784};
        /**
         * The same six values as mgt, in the same order, but held in a distinct array object.
         */
        public static final int[] bqy = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        /**
         * A single element, 16843161, which is also the second value of ldb and the first of ifu.
         */
        public static final int[] bwq = {16843161};
        /**
         * 14 values: three below Attr's range, then eleven Attr-range values ending with mcw, bsk
         * and lyi.
         */
        public static final int[] hxd = {16843044, 16843045, 16843074, 2130903840, 2130903857, 2130903892, 2130903893,
                2130903895, 2130903987, 2130903988, 2130903989, 2130904025, 2130904032, 2130904033};
        /**
         * Three values below Attr's range; the first, 16842754, also begins amr.
         */
        public static final int[] fjm = {16842754, 16842994, 16843087};
        /**
         * 26 Attr-range values packed between 2130903896 and 2130903923; within that span only
         * 2130903918 and 2130903920 are skipped.
         */
        public static final int[] iez = {2130903896, 2130903897, 2130903898, 2130903899, 2130903900, 2130903901,
                2130903902, 2130903903, 2130903904, 2130903905, 2130903906, 2130903907, 2130903908, 2130903909,
                2130903910, 2130903911, 2130903912, 2130903913, 2130903914, 2130903915, 2130903916, 2130903917,
                2130903919, 2130903921, 2130903922, 2130903923};
        /**
         * 16 values: twelve below Attr's range, then 2130903460, 2130903469, 2130903928 and
         * 2130903977.
         */
        public static final int[] fcq = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106,
                16843107, 16843108, 16843692, 16844165, 2130903460, 2130903469, 2130903928, 2130903977};
        /**
         * 67 values, indices 0 to 66, making it the second-longest array. Seven values below
         * Attr's range come first, so the Attr-range values start at index 7 with isi
         * (2130903139).
         */
        public static final int[] eiv = {16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098,
                2130903139, 2130903140, 2130903141, 2130903142, 2130903143, 2130903144, 2130903145, 2130903146,
                2130903147, 2130903148, 2130903149, 2130903314, 2130903315, 2130903316, 2130903317, 2130903318,
                2130903319, 2130903383, 2130903384, 2130903385, 2130903386, 2130903387, 2130903388, 2130903392,
                2130903393, 2130903394, 2130903395, 2130903396, 2130903397, 2130903398, 2130903401, 2130903481,
                2130903482, 2130903483, 2130903484, 2130903489, 2130903490, 2130903491, 2130903492, 2130903765,
                2130903766, 2130903767, 2130903768, 2130903769, 2130903778, 2130903779, 2130903780, 2130903786,
                2130903787, 2130903788, 2130903828, 2130903831, 2130903861, 2130903862, 2130903863, 2130903864,
                2130903865, 2130903888, 2130903889, 2130903890};
        /**
         * Three values: 16842804, then jtm (2130903389) and fny (2130903390).
         */
        public static final int[] fam = {16842804, 2130903389, 2130903390};
        /**
         * 30 values, indices 0 to 29: two below Attr's range, then Attr-range values that include
         * the grw-to-ebr run at indices 5 to 10.
         */
        public static final int[] mrn = {16842927, 16843072, 2130903157, 2130903227, 2130903228, 2130903286, 2130903287,
                2130903288, 2130903289, 2130903290, 2130903291, 2130903645, 2130903647, 2130903692, 2130903700,
                2130903735, 2130903736, 2130903784, 2130903883, 2130903885, 2130903886, 2130903999, 2130904003,
                2130904004, 2130904005, 2130904006, 2130904007, 2130904008, 2130904010, 2130904011};
        /**
         * Five values, the first two below Attr's range.
         */
        public static final int[] eol = {16842752, 16842970, 2130903756, 2130903759, 2130903979};
        /**
         * Three values: 16842964, then the aaw/njg pair.
         */
        public static final int[] lwg = {16842964, 2130903109, 2130903110};
        /**
         * Three values, all below Attr's range; 16842960 also appears in ldb, frk and amr.
         */
        public static final int[] gdz = {16842960, 16842994, 16842995};

        private Styleable() {}
    }

    /**
     * One identifier, 2131886086, the highest number in AppResources. It is 15597561 below
     * java.lang.Integer.MAX_VALUE (2147483647), so it fits a signed int and stays positive.
     */
    public static final class Xml {
        public static final int gpc = 2131886086;

        private Xml() {}
    }
}
