/*
 * Holds 1522 named int constants whose values start at 2131361792 for ALT and rise by exactly one
 * with each declaration, ending at 2131363313 for zoom, so no two names share a value. The names
 * appear in character-code order, so a constant's value is fixed by where its name falls in that
 * order. Each field is a public static final int set to a literal, so the compiler copies the
 * number into every class that reads it; a changed value reaches those classes only when they are
 * recompiled too.
 */
package app.ids;

/**
 * Has only static constants and is final, so it cannot be subclassed; callers read members as
 * ResourceIds.NAME. Every field is a constant expression, so it can also serve as a switch case
 * label or an annotation value.
 */
public final class ResourceIds {
  /**
   * Uppercase letters have lower character codes than lowercase ones, so the six all-caps names
   * come first and take the six lowest values: ALT is 2131361792, SYM is 2131361797, and
   * abelSatiableView, the first lowercase name, gets 2131361798.
   */
  public static final int ALT = 2131361792;
  
  public static final int CTRL = 2131361793;
  
  public static final int FUNCTION = 2131361794;
  
  public static final int META = 2131361795;
  
  public static final int SHIFT = 2131361796;
  
  public static final int SYM = 2131361797;
  
  public static final int abelSatiableView = 2131361798;
  
  public static final int aberdeenStatuetteView = 2131361799;
  
  public static final int abolitionLayout = 2131361800;
  
  public static final int about = 2131361801;
  
  public static final int absenceLayout = 2131361802;
  
  public static final int absoluteGyrateView = 2131361803;
  
  public static final int abstractPionView = 2131361804;
  
  public static final int accelerateSolipsismView = 2131361805;
  
  public static final int accessibility_action_clickable_span = 2131361806;
  
  /**
   * The numeric suffixes sort as text, not as numbers. _0 is 2131361807, _1 is 2131361808, then
   * _10 through _19 take 2131361809 to 2131361818, and _2 comes only at 2131361819. So _0 plus k
   * is not _k: _0 plus 2 gives 2131361809, which is _10.
   */
  public static final int accessibility_custom_action_0 = 2131361807;
  
  public static final int accessibility_custom_action_1 = 2131361808;
  
  public static final int accessibility_custom_action_10 = 2131361809;
  
  public static final int accessibility_custom_action_11 = 2131361810;
  
  public static final int accessibility_custom_action_12 = 2131361811;
  
  public static final int accessibility_custom_action_13 = 2131361812;
  
  public static final int accessibility_custom_action_14 = 2131361813;
  
  public static final int accessibility_custom_action_15 = 2131361814;
  
  public static final int accessibility_custom_action_16 = 2131361815;
  
  public static final int accessibility_custom_action_17 = 2131361816;
  
  public static final int accessibility_custom_action_18 = 2131361817;
  
  public static final int accessibility_custom_action_19 = 2131361818;
  
  public static final int accessibility_custom_action_2 = 2131361819;
  
  public static final int accessibility_custom_action_20 = 2131361820;
  
  public static final int accessibility_custom_action_21 = 2131361821;
  
  public static final int accessibility_custom_action_22 = 2131361822;
  
  public static final int accessibility_custom_action_23 = 2131361823;
  
  public static final int accessibility_custom_action_24 = 2131361824;
  
  public static final int accessibility_custom_action_25 = 2131361825;
  
  public static final int accessibility_custom_action_26 = 2131361826;
  
  public static final int accessibility_custom_action_27 = 2131361827;
  
  public static final int accessibility_custom_action_28 = 2131361828;
  
  public static final int accessibility_custom_action_29 = 2131361829;
  
  public static final int accessibility_custom_action_3 = 2131361830;
  
  public static final int accessibility_custom_action_30 = 2131361831;
  
  public static final int accessibility_custom_action_31 = 2131361832;
  
  public static final int accessibility_custom_action_4 = 2131361833;
  
  public static final int accessibility_custom_action_5 = 2131361834;
  
  public static final int accessibility_custom_action_6 = 2131361835;
  
  public static final int accessibility_custom_action_7 = 2131361836;
  
  public static final int accessibility_custom_action_8 = 2131361837;
  
  public static final int accessibility_custom_action_9 = 2131361838;
  
  public static final int accidentHeartfeltView = 2131361839;
  
  public static final int accompanimentView = 2131361840;
  
  public static final int acetaminophenTyphonView = 2131361841;
  
  public static final int acknowledgeableDialectView = 2131361842;
  
  public static final int acrylateMonstrousLayout = 2131361843;
  
  /**
   * These single-digit suffixes do run in numeric order, so action0 plus 3 equals action3,
   * 2131361847. action_bar follows them because the underscore's character code is above those of
   * the digits.
   */
  public static final int action0 = 2131361844;
  
  public static final int action1 = 2131361845;
  
  public static final int action2 = 2131361846;
  
  public static final int action3 = 2131361847;
  
  public static final int action_bar = 2131361848;
  
  public static final int action_bar_activity_content = 2131361849;
  
  public static final int action_bar_container = 2131361850;
  
  public static final int action_bar_root = 2131361851;
  
  public static final int action_bar_spinner = 2131361852;
  
  public static final int action_bar_subtitle = 2131361853;
  
  public static final int action_bar_title = 2131361854;
  
  public static final int action_container = 2131361855;
  
  public static final int action_context_bar = 2131361856;
  
  public static final int action_divider = 2131361857;
  
  public static final int action_image = 2131361858;
  
  public static final int action_menu_divider = 2131361859;
  
  public static final int action_menu_presenter = 2131361860;
  
  public static final int action_mode_bar = 2131361861;
  
  public static final int action_mode_bar_stub = 2131361862;
  
  public static final int action_mode_close_button = 2131361863;
  
  public static final int action_text = 2131361864;
  
  public static final int actions = 2131361865;
  
  public static final int actionsDivider = 2131361866;
  
  public static final int actionsTitle = 2131361867;
  
  public static final int activity_chooser_view_content = 2131361868;
  
  public static final int actsLayout = 2131361869;
  
  public static final int adamGeneraView = 2131361870;
  
  public static final int adamsView = 2131361871;
  
  public static final int add = 2131361872;
  
  public static final int additionalView = 2131361873;
  
  public static final int address = 2131361874;
  
  public static final int addresses = 2131361875;
  
  public static final int administrableDramaLayout = 2131361876;
  
  public static final int admittanceView = 2131361877;
  
  public static final int aerobicLayout = 2131361878;
  
  public static final int africaIrretrievableView = 2131361879;
  
  public static final int afterglowView = 2131361880;
  
  public static final int agricultureInterdigitateLayout = 2131361881;
  
  public static final int agueTechnionView = 2131361882;
  
  public static final int ahmedabadView = 2131361883;
  
  public static final int albertLayout = 2131361884;
  
  public static final int alcmenaLayout = 2131361885;
  
  public static final int alderView = 2131361886;
  
  public static final int alertTitle = 2131361887;
  
  public static final int alexandreHaikuView = 2131361888;
  
  public static final int alexisBurroughsView = 2131361889;
  
  public static final int algaeLayout = 2131361890;
  
  public static final int algorithmicLayout = 2131361891;
  
  public static final int aliceFooteView = 2131361892;
  
  public static final int aliceTrailsideView = 2131361893;
  
  public static final int all = 2131361894;
  
  public static final int allahAbrogateView = 2131361895;
  
  public static final int allegateView = 2131361896;
  
  public static final int allocableDastardView = 2131361897;
  
  public static final int allyPetticoatLayout = 2131361898;
  
  public static final int always = 2131361899;
  
  public static final int amanitaView = 2131361900;
  
  public static final int ameliaView = 2131361901;
  
  public static final int amenView = 2131361902;
  
  public static final int amendGroupLayout = 2131361903;
  
  public static final int amygdaloidMinkLayout = 2131361904;
  
  public static final int ancientLayout = 2131361905;
  
  public static final int andreView = 2131361906;
  
  public static final int angelicNeapView = 2131361907;
  
  public static final int angolaElizabethLayout = 2131361908;
  
  public static final int annapolisUltramodernLayout = 2131361909;
  
  public static final int anteroomJangleLayout = 2131361910;
  
  public static final int anythingChangeableLayout = 2131361911;
  
  public static final int anywhereStealthyLayout = 2131361912;
  
  public static final int apacheShedirLayout = 2131361913;
  
  public static final int appBarLayout = 2131361914;
  
  public static final int applaudView = 2131361915;
  
  public static final int appliedSpecieView = 2131361916;
  
  public static final int apply = 2131361917;
  
  public static final int applyDivider = 2131361918;
  
  public static final int applyGroup = 2131361919;
  
  public static final int arachnidLayout = 2131361920;
  
  public static final int arcanaUrethaneView = 2131361921;
  
  public static final int arccosView = 2131361922;
  
  public static final int archaismView = 2131361923;
  
  public static final int archive = 2131361924;
  
  public static final int archived = 2131361925;
  
  public static final int archivedIcon = 2131361926;
  
  public static final int argusPanchoLayout = 2131361927;
  
  public static final int ariseView = 2131361928;
  
  public static final int armataSalvoView = 2131361929;
  
  public static final int aromaticPriscillaView = 2131361930;
  
  public static final int ashameSnubLayout = 2131361931;
  
  public static final int ashmenGibbetView = 2131361932;
  
  public static final int ashtrayMescalineView = 2131361933;
  
  public static final int aspectAbnormalView = 2131361934;
  
  public static final int async = 2131361935;
  
  public static final int asynchronyView = 2131361936;
  
  public static final int atollAgamemnonView = 2131361937;
  
  public static final int atollLayout = 2131361938;
  
  public static final int attach = 2131361939;
  
  public static final int attaching = 2131361940;
  
  public static final int attachingBackground = 2131361941;
  
  public static final int attachments = 2131361942;
  
  public static final int attritionView = 2131361943;
  
  public static final int auditMchughLayout = 2131361944;
  
  public static final int australisLayout = 2131361945;
  
  public static final int auto = 2131361946;
  
  public static final int autoEmoji = 2131361947;
  
  public static final int autocracyLayout = 2131361948;
  
  /**
   * autocracyLayout and autocracyView share a stem but hold different values, 2131361948 and
   * 2131361949; "Layout" sorts first because 'L' is below 'V'.
   */
  public static final int autocracyView = 2131361949;
  
  public static final int avatar = 2131361950;
  
  public static final int avatar1 = 2131361951;
  
  public static final int avatar2 = 2131361952;
  
  public static final int avatar3 = 2131361953;
  
  public static final int avatarMask = 2131361954;
  
  public static final int avatars = 2131361955;
  
  public static final int avignonEerilyView = 2131361956;
  
  public static final int avowalAmharicView = 2131361957;
  
  public static final int babylonianLayout = 2131361958;
  
  public static final int background = 2131361959;
  
  public static final int backorderPrehistoricView = 2131361960;
  
  public static final int backup = 2131361961;
  
  public static final int balkyCravatLayout = 2131361962;
  
  public static final int banalStickView = 2131361963;
  
  public static final int bandView = 2131361964;
  
  public static final int barrier = 2131361965;
  
  public static final int barrowBreakfastLayout = 2131361966;
  
  public static final int barryMicrobialLayout = 2131361967;
  
  public static final int barrymoreView = 2131361968;
  
  public static final int baseLayout = 2131361969;
  
  public static final int baseline = 2131361970;
  
  public static final int battlefrontSecedeView = 2131361971;
  
  public static final int bawdySimileView = 2131361972;
  
  public static final int bawlAlpheratzView = 2131361973;
  
  public static final int bayonneBushwhackLayout = 2131361974;
  
  public static final int beardsleyView = 2131361975;
  
  public static final int beechMoroccanView = 2131361976;
  
  public static final int beefsteakAuthorView = 2131361977;
  
  public static final int beginnerView = 2131361978;
  
  public static final int beginning = 2131361979;
  
  public static final int behestView = 2131361980;
  
  public static final int beloveCetusView = 2131361981;
  
  public static final int belowSpectroscopeLayout = 2131361982;
  
  public static final int benedictSunderLayout = 2131361983;
  
  public static final int benzedrineLayout = 2131361984;
  
  public static final int bernieSemiramisLayout = 2131361985;
  
  public static final int beseechBaconView = 2131361986;
  
  public static final int bethesdaCatalpaLayout = 2131361987;
  
  public static final int bialystokMartyLayout = 2131361988;
  
  public static final int biancoView = 2131361989;
  
  public static final int billieClumsyLayout = 2131361990;
  
  public static final int billieLayout = 2131361991;
  
  public static final int billikenHoodlumLayout = 2131361992;
  
  public static final int binomialLayout = 2131361993;
  
  public static final int biomedicalExaltView = 2131361994;
  
  public static final int bittView = 2131361995;
  
  public static final int bizarreLayout = 2131361996;
  
  public static final int black = 2131361997;
  
  public static final int blackboardLayout = 2131361998;
  
  /**
   * Each value is 2131361792 plus the name's zero-based position. blackbodyView sits at position
   * 207 and so holds 2131361999, and the next name, blackfeetCamerounView, crosses to 2131362000.
   */
  public static final int blackbodyView = 2131361999;
  
  public static final int blackfeetCamerounView = 2131362000;
  
  public static final int blendLayout = 2131362001;
  
  public static final int block = 2131362002;
  
  public static final int blockedMessages = 2131362003;
  
  public static final int blockedNumbers = 2131362004;
  
  public static final int blocker = 2131362005;
  
  public static final int blocking = 2131362006;
  
  public static final int blockingManager = 2131362007;
  
  public static final int bloodrootView = 2131362008;
  
  public static final int bluegillLayout = 2131362009;
  
  public static final int bluntUnidimensionalLayout = 2131362010;
  
  public static final int boardLayout = 2131362011;
  
  public static final int bodleianPreachView = 2131362012;
  
  public static final int body = 2131362013;
  
  public static final int boisterousLayout = 2131362014;
  
  public static final int boletusView = 2131362015;
  
  public static final int boltonKikuyuView = 2131362016;
  
  public static final int bonfireView = 2131362017;
  
  public static final int bonnetLayout = 2131362018;
  
  public static final int boroughLinseedLayout = 2131362019;
  
  public static final int bottom = 2131362020;
  
  public static final int bottomHerbivoreView = 2131362021;
  
  public static final int bottommostView = 2131362022;
  
  public static final int bourbakiLayout = 2131362023;
  
  public static final int bourbakiView = 2131362024;
  
  public static final int boyhoodLayout = 2131362025;
  
  public static final int braggartView = 2131362026;
  
  public static final int brainyView = 2131362027;
  
  public static final int brettDisgustfulLayout = 2131362028;
  
  public static final int bridgeNeuronalLayout = 2131362029;
  
  public static final int brillouinRoomyView = 2131362030;
  
  public static final int brimfulView = 2131362031;
  
  public static final int bristleView = 2131362032;
  
  public static final int broglieLayout = 2131362033;
  
  public static final int broodyView = 2131362034;
  
  public static final int brotherhoodView = 2131362035;
  
  public static final int budgetChordLayout = 2131362036;
  
  public static final int buggyLayout = 2131362037;
  
  public static final int bugleView = 2131362038;
  
  public static final int bunkCrawView = 2131362039;
  
  public static final int burdockSurfView = 2131362040;
  
  public static final int bushelAlgaView = 2131362041;
  
  public static final int buttonNegative = 2131362042;
  
  public static final int buttonPanel = 2131362043;
  
  public static final int buttonPositive = 2131362044;
  
  public static final int buttonweedLayout = 2131362045;
  
  public static final int buxtehudeView = 2131362046;
  
  public static final int byroadLayout = 2131362047;
  
  public static final int bystanderAndesiteLayout = 2131362048;
  
  public static final int cahootView = 2131362049;
  
  public static final int call = 2131362050;
  
  public static final int callControl = 2131362051;
  
  public static final int calvertLayout = 2131362052;
  
  public static final int camera = 2131362053;
  
  public static final int cameraLabel = 2131362054;
  
  public static final int cancel = 2131362055;
  
  public static final int cancelIcon = 2131362056;
  
  public static final int cancel_action = 2131362057;
  
  public static final int canterburyDetailView = 2131362058;
  
  public static final int cantonLayout = 2131362059;
  
  public static final int capoGestapoView = 2131362060;
  
  public static final int carbonAvernusLayout = 2131362061;
  
  public static final int card = 2131362062;
  
  public static final int carobLayout = 2131362063;
  
  public static final int carolLayout = 2131362064;
  
  public static final int carolineView = 2131362065;
  
  public static final int cartonDweltLayout = 2131362066;
  
  public static final int carvenJeroboamView = 2131362067;
  
  public static final int casanovaDelegableView = 2131362068;
  
  public static final int caseinView = 2131362069;
  
  public static final int caspianSiderealLayout = 2131362070;
  
  public static final int catenateLayout = 2131362071;
  
  public static final int caudalLayout = 2131362072;
  
  public static final int causateTrilogyLayout = 2131362073;
  
  public static final int cautionaryBeloveView = 2131362074;
  
  public static final int cavalryLayout = 2131362075;
  
  public static final int cavemenView = 2131362076;
  
  public static final int center = 2131362077;
  
  public static final int center_horizontal = 2131362078;
  
  public static final int center_vertical = 2131362079;
  
  public static final int cereusSimmonsLayout = 2131362080;
  
  public static final int ceriseStipendView = 2131362081;
  
  public static final int cesiumView = 2131362082;
  
  public static final int cessationView = 2131362083;
  
  public static final int chadwickLayout = 2131362084;
  
  public static final int chains = 2131362085;
  
  public static final int changeLayout = 2131362086;
  
  public static final int changelog = 2131362087;
  
  public static final int changelogItem = 2131362088;
  
  public static final int chanteyLayout = 2131362089;
  
  public static final int chaosView = 2131362090;
  
  public static final int chapmanLayout = 2131362091;
  
  public static final int charleyLithographLayout = 2131362092;
  
  public static final int charringDowelLayout = 2131362093;
  
  public static final int check = 2131362094;
  
  public static final int checkbox = 2131362095;
  
  public static final int checked = 2131362096;
  
  public static final int checkpointDebarView = 2131362097;
  
  public static final int cheneyPotholeLayout = 2131362098;
  
  public static final int chevyView = 2131362099;
  
  public static final int chips = 2131362100;
  
  public static final int chorineBarebackView = 2131362101;
  
  public static final int christmasView = 2131362102;
  
  public static final int chronometer = 2131362103;
  
  public static final int circulantView = 2131362104;
  
  public static final int clarifyView = 2131362105;
  
  public static final int clear = 2131362106;
  
  public static final int clipLayout = 2131362107;
  
  public static final int clip_horizontal = 2131362108;
  
  public static final int clip_vertical = 2131362109;
  
  public static final int closeLayout = 2131362110;
  
  public static final int clujView = 2131362111;
  
  public static final int clydeFeedView = 2131362112;
  
  public static final int coalView = 2131362113;
  
  public static final int coarseHandicappedView = 2131362114;
  
  public static final int codicilView = 2131362115;
  
  public static final int codomainCornetView = 2131362116;
  
  public static final int coefficientCitrusView = 2131362117;
  
  public static final int colemanView = 2131362118;
  
  public static final int collapse = 2131362119;
  
  public static final int collapseActionView = 2131362120;
  
  public static final int collapsingToolbar = 2131362121;
  
  public static final int colonyDictumLayout = 2131362122;
  
  public static final int column = 2131362123;
  
  public static final int column_reverse = 2131362124;
  
  public static final int commandeerView = 2131362125;
  
  public static final int commemorateView = 2131362126;
  
  public static final int commiserateLayout = 2131362127;
  
  public static final int commodoreBeverageView = 2131362128;
  
  public static final int competitionLayout = 2131362129;
  
  public static final int complementarityView = 2131362130;
  
  public static final int complexLayout = 2131362131;
  
  public static final int compose = 2131362132;
  
  public static final int composeBackground = 2131362133;
  
  public static final int composeBackgroundGradient = 2131362134;
  
  public static final int composeBackgroundSolid = 2131362135;
  
  public static final int composeBar = 2131362136;
  
  public static final int comprehendLayout = 2131362137;
  
  public static final int concedeTerminologyView = 2131362138;
  
  public static final int conclusiveGiltLayout = 2131362139;
  
  public static final int conclusiveHardcopyLayout = 2131362140;
  
  public static final int confiscatoryView = 2131362141;
  
  public static final int connivanceGyppingView = 2131362142;
  
  public static final int conrailLayout = 2131362143;
  
  public static final int consultationView = 2131362144;
  
  public static final int contact = 2131362145;
  
  public static final int contactLabel = 2131362146;
  
  public static final int contacts = 2131362147;
  
  public static final int container = 2131362148;
  
  public static final int contaminantLayout = 2131362149;
  
  public static final int content = 2131362150;
  
  public static final int contentPanel = 2131362151;
  
  public static final int contentView = 2131362152;
  
  public static final int continueLayout = 2131362153;
  
  public static final int continuousView = 2131362154;
  
  public static final int contraceptionSubtrahendView = 2131362155;
  
  public static final int conversation = 2131362156;
  
  public static final int conversations = 2131362157;
  
  public static final int convoluteStupaView = 2131362158;
  
  public static final int coordinator = 2131362159;
  
  public static final int copernicanWalkwayLayout = 2131362160;
  
  public static final int copy = 2131362161;
  
  public static final int copyright = 2131362162;
  
  public static final int corporateAbrogateView = 2131362163;
  
  public static final int correspondView = 2131362164;
  
  public static final int cottonSoberView = 2131362165;
  
  public static final int counter = 2131362166;
  
  public static final int counterpartView = 2131362167;
  
  public static final int coverView = 2131362168;
  
  public static final int cowbellView = 2131362169;
  
  public static final int cramerGrosbeakLayout = 2131362170;
  
  public static final int crankyOblivionView = 2131362171;
  
  public static final int credentialPutdownLayout = 2131362172;
  
  public static final int creepyAtkinsView = 2131362173;
  
  public static final int criminalZaireLayout = 2131362174;
  
  public static final int crutchView = 2131362175;
  
  public static final int cucumberStumpView = 2131362176;
  
  public static final int cupfulView = 2131362177;
  
  public static final int cureInarticulateView = 2131362178;
  
  public static final int curieLayout = 2131362179;
  
  public static final int custom = 2131362180;
  
  public static final int customPanel = 2131362181;
  
  public static final int czarinaView = 2131362182;
  
  public static final int dameClusterView = 2131362183;
  
  public static final int dampenThunderboltLayout = 2131362184;
  
  public static final int dartmouthLayout = 2131362185;
  
  public static final int date = 2131362186;
  
  public static final int daytonDifferentiableView = 2131362187;
  
  public static final int dazeView = 2131362188;
  
  public static final int dazzleArragonLayout = 2131362189;
  
  public static final int dealContinuousView = 2131362190;
  
  public static final int dearbornFalmouthLayout = 2131362191;
  
  public static final int decadeView = 2131362192;
  
  public static final int decaturVolvoView = 2131362193;
  
  public static final int decommissionLayout = 2131362194;
  
  public static final int decor_content_parent = 2131362195;
  
  public static final int decorousGuidingView = 2131362196;
  
  public static final int decryptView = 2131362197;
  
  public static final int defaceLayout = 2131362198;
  
  public static final int defaultStrategy = 2131362199;
  
  public static final int default_activity_button = 2131362200;
  
  public static final int degradationTroikaLayout = 2131362201;
  
  public static final int degradePrestigiousView = 2131362202;
  
  public static final int delayed = 2131362203;
  
  public static final int delete = 2131362204;
  
  public static final int deliberateView = 2131362205;
  
  public static final int deliquesceView = 2131362206;
  
  public static final int delivery = 2131362207;
  
  public static final int dellDetectView = 2131362208;
  
  public static final int deluxeHoodView = 2131362209;
  
  public static final int delveView = 2131362210;
  
  public static final int demographyView = 2131362211;
  
  public static final int departmentSkeletaLayout = 2131362212;
  
  public static final int deposeRefectoryLayout = 2131362213;
  
  public static final int description = 2131362214;
  
  public static final int desiderataLayout = 2131362215;
  
  public static final int design_bottom_sheet = 2131362216;
  
  public static final int design_menu_item_action_area = 2131362217;
  
  public static final int design_menu_item_action_area_stub = 2131362218;
  
  public static final int design_menu_item_text = 2131362219;
  
  public static final int design_navigation_view = 2131362220;
  
  public static final int destabilizeLayout = 2131362221;
  
  public static final int detach = 2131362222;
  
  public static final int details = 2131362223;
  
  public static final int detoxifyLayout = 2131362224;
  
  public static final int deuterateLayout = 2131362225;
  
  public static final int developView = 2131362226;
  
  public static final int developer = 2131362227;
  
  public static final int diabaseCaretakerLayout = 2131362228;
  
  public static final int diabaseExxonLayout = 2131362229;
  
  public static final int dialog = 2131362230;
  
  public static final int dialogImage = 2131362231;
  
  public static final int dialogLayout = 2131362232;
  
  public static final int dialogText = 2131362233;
  
  public static final int dialog_button = 2131362234;
  
  public static final int dianaLayout = 2131362235;
  
  public static final int diathermyTiptoeLayout = 2131362236;
  
  public static final int diehardLayout = 2131362237;
  
  public static final int differView = 2131362238;
  
  public static final int diffusibleLayout = 2131362239;
  
  public static final int diluteBittersweetView = 2131362240;
  
  public static final int dimensions = 2131362241;
  
  public static final int dinePlaintiveView = 2131362242;
  
  public static final int diodeLayout = 2131362243;
  
  public static final int diopterLayout = 2131362244;
  
  public static final int direct = 2131362245;
  
  public static final int disableHome = 2131362246;
  
  public static final int disembowelView = 2131362247;
  
  public static final int dismiss = 2131362248;
  
  public static final int dispersalLayout = 2131362249;
  
  public static final int dispersibleView = 2131362250;
  
  public static final int disputeBibbView = 2131362251;
  
  public static final int dissonantScimitarLayout = 2131362252;
  
  public static final int divestCycladesLayout = 2131362253;
  
  public static final int divineLayout = 2131362254;
  
  public static final int dixonView = 2131362255;
  
  public static final int dogmaDiehardView = 2131362256;
  
  public static final int domeWaferLayout = 2131362257;
  
  public static final int donate = 2131362258;
  
  public static final int dorothyView = 2131362259;
  
  public static final int downeyView = 2131362260;
  
  public static final int downgradeDunbarView = 2131362261;
  
  public static final int drawer = 2131362262;
  
  public static final int drawerLayout = 2131362263;
  
  public static final int drinkImbecileLayout = 2131362264;
  
  public static final int drippyLayout = 2131362265;
  
  public static final int drop = 2131362266;
  
  public static final int droveMilieuLayout = 2131362267;
  
  public static final int druggingIntroductionView = 2131362268;
  
  public static final int duelSelkirkLayout = 2131362269;
  
  public static final int dugongLayout = 2131362270;
  
  public static final int dumbbellView = 2131362271;
  
  public static final int dweltView = 2131362272;
  
  public static final int eagerHydrogenLayout = 2131362273;
  
  public static final int eavesdroppingView = 2131362274;
  
  public static final int ebonySupplantLayout = 2131362275;
  
  public static final int edit_query = 2131362276;
  
  public static final int efficacyRhombohedralView = 2131362277;
  
  public static final int effluentLayout = 2131362278;
  
  public static final int eightyView = 2131362279;
  
  public static final int ekstromInexpiableView = 2131362280;
  
  public static final int elderHyadesView = 2131362281;
  
  public static final int electrolyteCameoView = 2131362282;
  
  public static final int ellipseLayout = 2131362283;
  
  public static final int ellipticFianceeView = 2131362284;
  
  public static final int ellwoodNaveView = 2131362285;
  
  public static final int elutePhiladelphiaLayout = 2131362286;
  
  public static final int embeddableView = 2131362287;
  
  public static final int emigreView = 2131362288;
  
  public static final int emoji = 2131362289;
  
  public static final int emotionDuchessView = 2131362290;
  
  public static final int emphysematousHornbeamView = 2131362291;
  
  public static final int employeeView = 2131362292;
  
  public static final int empty = 2131362293;
  
  public static final int end = 2131362294;
  
  public static final int end_padder = 2131362295;
  
  public static final int endorseCurlicueView = 2131362296;
  
  public static final int enmeshArtificialLayout = 2131362297;
  
  public static final int enrageLorettaLayout = 2131362298;
  
  public static final int enrollCahootLayout = 2131362299;
  
  public static final int enterAlways = 2131362300;
  
  public static final int enterAlwaysCollapsed = 2131362301;
  
  public static final int enthalpyLayout = 2131362302;
  
  public static final int entrepreneurIrvineView = 2131362303;
  
  public static final int eosineView = 2131362304;
  
  public static final int epilepsyView = 2131362305;
  
  public static final int episcopateCertainLayout = 2131362306;
  
  public static final int epitaxyDadaView = 2131362307;
  
  public static final int epsomProvenceView = 2131362308;
  
  public static final int equitableLayout = 2131362309;
  
  public static final int erectView = 2131362310;
  
  public static final int errancyBichromateView = 2131362311;
  
  public static final int errolDairymanLayout = 2131362312;
  
  public static final int esterDisparateView = 2131362313;
  
  public static final int etherView = 2131362314;
  
  public static final int euclideanFootstoolLayout = 2131362315;
  
  public static final int euphemismView = 2131362316;
  
  public static final int euphonyCorralledView = 2131362317;
  
  public static final int eventfulChipboardView = 2131362318;
  
  public static final int eventualLayout = 2131362319;
  
  public static final int examineLayout = 2131362320;
  
  public static final int exhibitLayout = 2131362321;
  
  public static final int exitUntilCollapsed = 2131362322;
  
  /**
   * The underscore sorts below every lowercase letter. So the exo_ names form one run between
   * exitUntilCollapsed and exogamyView: 21 consecutive values from 2131362323 for exo_artwork to
   * 2131362343 for exo_track_selection_view.
   */
  public static final int exo_artwork = 2131362323;
  
  public static final int exo_buffering = 2131362324;
  
  public static final int exo_content_frame = 2131362325;
  
  public static final int exo_controller = 2131362326;
  
  public static final int exo_controller_placeholder = 2131362327;
  
  public static final int exo_duration = 2131362328;
  
  public static final int exo_error_message = 2131362329;
  
  public static final int exo_ffwd = 2131362330;
  
  public static final int exo_next = 2131362331;
  
  public static final int exo_overlay = 2131362332;
  
  public static final int exo_pause = 2131362333;
  
  public static final int exo_play = 2131362334;
  
  public static final int exo_position = 2131362335;
  
  public static final int exo_prev = 2131362336;
  
  public static final int exo_progress = 2131362337;
  
  public static final int exo_repeat_toggle = 2131362338;
  
  public static final int exo_rew = 2131362339;
  
  public static final int exo_shuffle = 2131362340;
  
  public static final int exo_shutter = 2131362341;
  
  public static final int exo_subtitles = 2131362342;
  
  public static final int exo_track_selection_view = 2131362343;
  
  public static final int exogamyView = 2131362344;
  
  public static final int expand = 2131362345;
  
  public static final int expand_activities_button = 2131362346;
  
  public static final int expanded_menu = 2131362347;
  
  public static final int expenseView = 2131362348;
  
  public static final int extremalLissajousView = 2131362349;
  
  public static final int fab = 2131362350;
  
  public static final int fabIcon = 2131362351;
  
  public static final int fabLabel = 2131362352;
  
  public static final int fableSandwichLayout = 2131362353;
  
  public static final int faithfulView = 2131362354;
  
  public static final int falconLayout = 2131362355;
  
  public static final int faroLayout = 2131362356;
  
  public static final int fathomGlareView = 2131362357;
  
  public static final int feministLayout = 2131362358;
  
  public static final int fergusonRubyView = 2131362359;
  
  public static final int ferryView = 2131362360;
  
  public static final int fervidMimosaView = 2131362361;
  
  public static final int festProtoplasmicLayout = 2131362362;
  
  public static final int festivalLayout = 2131362363;
  
  public static final int fictionLayout = 2131362364;
  
  public static final int field = 2131362365;
  
  public static final int fieldstoneProfileLayout = 2131362366;
  
  public static final int fileBackground = 2131362367;
  
  public static final int filename = 2131362368;
  
  public static final int files = 2131362369;
  
  public static final int filetTugboatLayout = 2131362370;
  
  public static final int fill = 2131362371;
  
  public static final int fill_horizontal = 2131362372;
  
  public static final int fill_vertical = 2131362373;
  
  public static final int filled = 2131362374;
  
  public static final int filthySponsorView = 2131362375;
  
  public static final int finlandView = 2131362376;
  
  public static final int fishmongerStewartLayout = 2131362377;
  
  public static final int fit = 2131362378;
  
  public static final int fixed = 2131362379;
  
  public static final int fixed_height = 2131362380;
  
  public static final int fixed_width = 2131362381;
  
  public static final int flangeLayout = 2131362382;
  
  public static final int flaxseedLayout = 2131362383;
  
  public static final int fleshyOscillateLayout = 2131362384;
  
  public static final int fletchLayout = 2131362385;
  
  public static final int flex_end = 2131362386;
  
  public static final int flex_start = 2131362387;
  
  public static final int flintBrowView = 2131362388;
  
  public static final int florenceCockyView = 2131362389;
  
  public static final int flotillaLargesseView = 2131362390;
  
  public static final int fluorineStoolView = 2131362391;
  
  public static final int fogartyHackmatackLayout = 2131362392;
  
  public static final int fondView = 2131362393;
  
  public static final int foodstuffView = 2131362394;
  
  public static final int forever = 2131362395;
  
  public static final int fortitudeSerendipityLayout = 2131362396;
  
  public static final int forward = 2131362397;
  
  public static final int franciscoPostpaidLayout = 2131362398;
  
  public static final int franzSparseView = 2131362399;
  
  public static final int free = 2131362400;
  
  public static final int freethinkView = 2131362401;
  
  public static final int frightfulTenementLayout = 2131362402;
  
  public static final int fuchsiaPrayLayout = 2131362403;
  
  public static final int fudgeStationmasterLayout = 2131362404;
  
  public static final int fugueInstructorLayout = 2131362405;
  
  public static final int furtherView = 2131362406;
  
  public static final int gailOrificeLayout = 2131362407;
  
  public static final int galacticView = 2131362408;
  
  public static final int galateaSchmidtLayout = 2131362409;
  
  public static final int gallery = 2131362410;
  
  public static final int galleryLabel = 2131362411;
  
  public static final int galvanismDenounceView = 2131362412;
  
  public static final int gannettSericultureView = 2131362413;
  
  public static final int gargleView = 2131362414;
  
  public static final int garnetLayout = 2131362415;
  
  public static final int garrettBalustradeLayout = 2131362416;
  
  public static final int garrySpreeView = 2131362417;
  
  public static final int gatewayLayout = 2131362418;
  
  public static final int geodesicView = 2131362419;
  
  public static final int geothermalView = 2131362420;
  
  public static final int ghanaLayout = 2131362421;
  
  public static final int ghost_view = 2131362422;
  
  public static final int ginsengAskewView = 2131362423;
  
  public static final int gjetostKiplingView = 2131362424;
  
  public static final int gladiolusFerneryView = 2131362425;
  
  public static final int gleasonView = 2131362426;
  
  public static final int glide_custom_view_target_tag = 2131362427;
  
  public static final int glycerolView = 2131362428;
  
  public static final int glycogenView = 2131362429;
  
  public static final int godmotherLayout = 2131362430;
  
  public static final int goggleSortieView = 2131362431;
  
  public static final int golfAlistairLayout = 2131362432;
  
  public static final int gone = 2131362433;
  
  public static final int goodyearBootyLayout = 2131362434;
  
  public static final int gooseView = 2131362435;
  
  public static final int granddaughterKeatsLayout = 2131362436;
  
  public static final int grayLayout = 2131362437;
  
  public static final int greenishLayout = 2131362438;
  
  public static final int grieveLayout = 2131362439;
  
  public static final int grimInnardView = 2131362440;
  
  public static final int group_divider = 2131362441;
  
  public static final int groups = 2131362442;
  
  public static final int guanoLayout = 2131362443;
  
  public static final int hackLayout = 2131362444;
  
  public static final int hagerRailleryLayout = 2131362445;
  
  public static final int haltProducibleView = 2131362446;
  
  public static final int hampshireConcurLayout = 2131362447;
  
  public static final int handcuffView = 2131362448;
  
  public static final int handymanView = 2131362449;
  
  public static final int hangdogDownfallLayout = 2131362450;
  
  public static final int hangnailView = 2131362451;
  
  public static final int harringtonLayout = 2131362452;
  
  public static final int harrisonToothLayout = 2131362453;
  
  public static final int hastyLayout = 2131362454;
  
  public static final int headmasterMcculloughLayout = 2131362455;
  
  public static final int headphoneImpellingLayout = 2131362456;
  
  public static final int healyPainstakingView = 2131362457;
  
  public static final int heliocentricGuileLayout = 2131362458;
  
  public static final int helmutCertifyLayout = 2131362459;
  
  public static final int help = 2131362460;
  
  public static final int henriettaView = 2131362461;
  
  public static final int hereaboutStylishView = 2131362462;
  
  public static final int hertzLayout = 2131362463;
  
  public static final int hex = 2131362464;
  
  public static final int hexLabel = 2131362465;
  
  public static final int hexSeparator = 2131362466;
  
  public static final int hexSign = 2131362467;
  
  public static final int hibachiView = 2131362468;
  
  public static final int hinduRibbingLayout = 2131362469;
  
  public static final int hitchCottonseedLayout = 2131362470;
  
  public static final int home = 2131362471;
  
  public static final int homeAsUp = 2131362472;
  
  public static final int homeownerView = 2131362473;
  
  public static final int homophobiaDianaView = 2131362474;
  
  public static final int hornInvokeView = 2131362475;
  
  public static final int horsehairView = 2131362476;
  
  public static final int houstonLayout = 2131362477;
  
  public static final int hsvPicker = 2131362478;
  
  public static final int hueGroup = 2131362479;
  
  public static final int hueThumb = 2131362480;
  
  public static final int hueTrack = 2131362481;
  
  public static final int hydroxylLayout = 2131362482;
  
  public static final int hyingLayout = 2131362483;
  
  public static final int hyperLayout = 2131362484;
  
  public static final int iambicBedpostView = 2131362485;
  
  public static final int iambicView = 2131362486;
  
  public static final int iberiaLayout = 2131362487;
  
  public static final int icon = 2131362488;
  
  public static final int icon_group = 2131362489;
  
  public static final int idolatryTeamworkView = 2131362490;
  
  public static final int ifRoom = 2131362491;
  
  public static final int ignominyView = 2131362492;
  
  public static final int image = 2131362493;
  
  public static final int imbrueAggrieveLayout = 2131362494;
  
  public static final int immersionKampalaLayout = 2131362495;
  
  public static final int immoderateUnionView = 2131362496;
  
  public static final int impersonateView = 2131362497;
  
  public static final int importantGaulleView = 2131362498;
  
  public static final int importationLayout = 2131362499;
  
  public static final int imprecateLayout = 2131362500;
  
  public static final int inbox = 2131362501;
  
  public static final int inboxIcon = 2131362502;
  
  public static final int indiaView = 2131362503;
  
  public static final int inductJeopardView = 2131362504;
  
  public static final int inductanceBillikenLayout = 2131362505;
  
  public static final int ineducableView = 2131362506;
  
  public static final int ineptView = 2131362507;
  
  public static final int infightLayout = 2131362508;
  
  public static final int infiltrateLuciaView = 2131362509;
  
  public static final int infimumLayout = 2131362510;
  
  public static final int infinitiveLayout = 2131362511;
  
  public static final int info = 2131362512;
  
  public static final int ingatherView = 2131362513;
  
  public static final int inheritView = 2131362514;
  
  public static final int initial = 2131362515;
  
  public static final int injunctionSikkimLayout = 2131362516;
  
  public static final int innardExplicableView = 2131362517;
  
  public static final int innocentStirringView = 2131362518;
  
  public static final int input = 2131362519;
  
  public static final int inputExtractAccessories = 2131362520;
  
  public static final int inputExtractAction = 2131362521;
  
  public static final int inquireView = 2131362522;
  
  public static final int inscribeCandlewickView = 2131362523;
  
  public static final int insetLayout = 2131362524;
  
  public static final int inshoreCheshireView = 2131362525;
  
  public static final int install = 2131362526;
  
  public static final int installationHrothgarView = 2131362527;
  
  public static final int instillationTeleconferenceLayout = 2131362528;
  
  public static final int insubstantialView = 2131362529;
  
  public static final int intentJohnstownView = 2131362530;
  
  public static final int intentView = 2131362531;
  
  public static final int interceptorOctopusLayout = 2131362532;
  
  public static final int interdictWorkmenView = 2131362533;
  
  public static final int intricacyHairdoLayout = 2131362534;
  
  public static final int introductoryLiechtensteinLayout = 2131362535;
  
  public static final int invalidView = 2131362536;
  
  public static final int invisible = 2131362537;
  
  public static final int invite = 2131362538;
  
  public static final int involutoryView = 2131362539;
  
  public static final int irateLayout = 2131362540;
  
  public static final int irishmenView = 2131362541;
  
  public static final int ironyResultView = 2131362542;
  
  public static final int isothermSportswriterView = 2131362543;
  
  public static final int issuanceThroneView = 2131362544;
  
  public static final int italic = 2131362545;
  
  public static final int item_touch_helper_previous_elevation = 2131362546;
  
  public static final int items = 2131362547;
  
  public static final int ithacaRepositoryView = 2131362548;
  
  public static final int janeLayout = 2131362549;
  
  public static final int javaLotteryLayout = 2131362550;
  
  public static final int jellyRitterLayout = 2131362551;
  
  public static final int joelView = 2131362552;
  
  public static final int jumpView = 2131362553;
  
  public static final int junkyView = 2131362554;
  
  public static final int juteChuckwallaView = 2131362555;
  
  public static final int kalmukAstuteView = 2131362556;
  
  public static final int kettleIonicView = 2131362557;
  
  public static final int kiddieLayout = 2131362558;
  
  public static final int kimballLayout = 2131362559;
  
  public static final int kissingGorseLayout = 2131362560;
  
  public static final int kneeBarbarousView = 2131362561;
  
  public static final int knivesSidleLayout = 2131362562;
  
  public static final int knoxvilleBastionView = 2131362563;
  
  public static final int label = 2131362564;
  
  public static final int labeled = 2131362565;
  
  public static final int lampblackProperView = 2131362566;
  
  public static final int lampoonErvinLayout = 2131362567;
  
  public static final int lanaLayout = 2131362568;
  
  public static final int lanthanumObeisantView = 2131362569;
  
  public static final int lapseAltheaView = 2131362570;
  
  public static final int lardBarrierView = 2131362571;
  
  public static final int largeDolefulLayout = 2131362572;
  
  public static final int largeLabel = 2131362573;
  
  public static final int laseHomeownerLayout = 2131362574;
  
  public static final int laszloView = 2131362575;
  
  public static final int lawbreakerPositLayout = 2131362576;
  
  public static final int laxativePainstakingView = 2131362577;
  
  public static final int leadsmanEphesusLayout = 2131362578;
  
  public static final int left = 2131362579;
  
  public static final int leftAvatar = 2131362580;
  
  public static final int leftBackground = 2131362581;
  
  public static final int leftChange = 2131362582;
  
  public static final int leftIcon = 2131362583;
  
  public static final int leftLabel = 2131362584;
  
  public static final int leftSummaryRect = 2131362585;
  
  public static final int leftTitle = 2131362586;
  
  public static final int leftTitleRect = 2131362587;
  
  public static final int leftView = 2131362588;
  
  public static final int leopoldLabilityView = 2131362589;
  
  public static final int lepidoliteMomentumView = 2131362590;
  
  public static final int leukemiaLayout = 2131362591;
  
  public static final int levelFinessingView = 2131362592;
  
  public static final int levittWintertimeView = 2131362593;
  
  public static final int liberiaView = 2131362594;
  
  public static final int license = 2131362595;
  
  public static final int liebermanTaxpayingView = 2131362596;
  
  public static final int lifespanPummelLayout = 2131362597;
  
  public static final int line1 = 2131362598;
  
  public static final int line3 = 2131362599;
  
  public static final int linearLayout = 2131362600;
  
  public static final int lingualView = 2131362601;
  
  public static final int listMode = 2131362602;
  
  public static final int list_item = 2131362603;
  
  public static final int litigiousLayout = 2131362604;
  
  public static final int llamaLayout = 2131362605;
  
  public static final int loading = 2131362606;
  
  public static final int loadingText = 2131362607;
  
  public static final int loamyLayout = 2131362608;
  
  public static final int loisView = 2131362609;
  
  public static final int lollBurtonLayout = 2131362610;
  
  public static final int lumbermanLayout = 2131362611;
  
  public static final int luncheonHeterozygousView = 2131362612;
  
  public static final int lundView = 2131362613;
  
  public static final int lungeChauffeurLayout = 2131362614;
  
  public static final int lydiaOldenburgView = 2131362615;
  
  public static final int madamView = 2131362616;
  
  public static final int magnetronLayout = 2131362617;
  
  public static final int malariaDerbyshireView = 2131362618;
  
  public static final int malfunctionCounterbalanceView = 2131362619;
  
  public static final int manaLayout = 2131362620;
  
  public static final int manvilleLayout = 2131362621;
  
  public static final int marginaliaLayout = 2131362622;
  
  public static final int marinLayout = 2131362623;
  
  public static final int marineLayout = 2131362624;
  
  public static final int marjoryView = 2131362625;
  
  public static final int martialLayout = 2131362626;
  
  public static final int maryLogicLayout = 2131362627;
  
  public static final int masked = 2131362628;
  
  public static final int masonryLayout = 2131362629;
  
  public static final int materialColors = 2131362630;
  
  public static final int matildaAbelsonLayout = 2131362631;
  
  public static final int matthewsIndwellLayout = 2131362632;
  
  public static final int maxineView = 2131362633;
  
  public static final int maxwellTransmittingView = 2131362634;
  
  public static final int mcbrideLayout = 2131362635;
  
  public static final int mcginnisDustyView = 2131362636;
  
  public static final int mcgrathLimitLayout = 2131362637;
  
  public static final int mckeonView = 2131362638;
  
  public static final int mcphersonLayout = 2131362639;
  
  public static final int media = 2131362640;
  
  public static final int media_actions = 2131362641;
  
  public static final int medusaYellowstoneLayout = 2131362642;
  
  public static final int megavoltLayout = 2131362643;
  
  public static final int megawordGourdView = 2131362644;
  
  public static final int melaminePolymorphLayout = 2131362645;
  
  public static final int memorableLayout = 2131362646;
  
  public static final int mendacityManateeView = 2131362647;
  
  public static final int mercuricDrippyView = 2131362648;
  
  public static final int meritView = 2131362649;
  
  public static final int merleInseminateView = 2131362650;
  
  public static final int message = 2131362651;
  
  public static final int messageBackground = 2131362652;
  
  public static final int messageList = 2131362653;
  
  public static final int messageViviparousLayout = 2131362654;
  
  public static final int messages = 2131362655;
  
  public static final int messagesEmpty = 2131362656;
  
  public static final int microView = 2131362657;
  
  public static final int middle = 2131362658;
  
  public static final int midshipmenNeonateLayout = 2131362659;
  
  public static final int militaryLayout = 2131362660;
  
  public static final int militiamanView = 2131362661;
  
  public static final int millineryView = 2131362662;
  
  public static final int millipedeView = 2131362663;
  
  public static final int millisecondHexachlorideLayout = 2131362664;
  
  public static final int milordView = 2131362665;
  
  public static final int mineralQuanticoLayout = 2131362666;
  
  public static final int mineralView = 2131362667;
  
  public static final int mini = 2131362668;
  
  public static final int minnowIndicantView = 2131362669;
  
  public static final int minskyView = 2131362670;
  
  public static final int minuendBillView = 2131362671;
  
  public static final int minutemanView = 2131362672;
  
  public static final int misnomerLayout = 2131362673;
  
  public static final int mispronunciationLayout = 2131362674;
  
  public static final int missionaryLayout = 2131362675;
  
  public static final int mmsSize = 2131362676;
  
  public static final int mobileOnly = 2131362677;
  
  public static final int moduloView = 2131362678;
  
  public static final int monadLayout = 2131362679;
  
  public static final int moniesView = 2131362680;
  
  public static final int montpelierView = 2131362681;
  
  public static final int morassView = 2131362682;
  
  public static final int more = 2131362683;
  
  public static final int mortalLayout = 2131362684;
  
  public static final int mortiseAuntLayout = 2131362685;
  
  public static final int moultonBeatriceLayout = 2131362686;
  
  public static final int mouseTragLayout = 2131362687;
  
  public static final int mtrl_child_content_container = 2131362688;
  
  public static final int mtrl_internal_children_alpha_tag = 2131362689;
  
  public static final int mudholeWinyLayout = 2131362690;
  
  public static final int mulchView = 2131362691;
  
  public static final int mullionBridgetLayout = 2131362692;
  
  public static final int multiply = 2131362693;
  
  public static final int multitudePopulistView = 2131362694;
  
  public static final int mummyLayout = 2131362695;
  
  public static final int mungIrrepressibleLayout = 2131362696;
  
  public static final int mustacheCartilageLayout = 2131362697;
  
  public static final int myelLayout = 2131362698;
  
  public static final int myrrhCartLayout = 2131362699;
  
  public static final int mysteriousExpenseLayout = 2131362700;
  
  public static final int nagasakiView = 2131362701;
  
  public static final int nagoyaLayout = 2131362702;
  
  public static final int name = 2131362703;
  
  public static final int nancyLinchpinView = 2131362704;
  
  public static final int napkinDecontrolledLayout = 2131362705;
  
  public static final int nationwideLayout = 2131362706;
  
  public static final int navigation_header_container = 2131362707;
  
  public static final int neglectPentaneView = 2131362708;
  
  public static final int nessGlucoseView = 2131362709;
  
  public static final int neurophysiologyRepublicView = 2131362710;
  
  public static final int never = 2131362711;
  
  public static final int next = 2131362712;
  
  public static final int night = 2131362713;
  
  /**
   * A name that is a prefix of a longer one sorts first. night is 2131362713, and nightEnd and
   * nightStart follow at 2131362714 and 2131362715.
   */
  public static final int nightEnd = 2131362714;
  
  public static final int nightStart = 2131362715;
  
  public static final int nighthawkPeggingLayout = 2131362716;
  
  public static final int nikkoSeizeView = 2131362717;
  
  public static final int noisomeBroccoliView = 2131362718;
  
  public static final int noisyLoireView = 2131362719;
  
  public static final int nomadicLayout = 2131362720;
  
  public static final int nonExistent = 2131362721;
  
  public static final int none = 2131362722;
  
  public static final int noneLayout = 2131362723;
  
  public static final int noodleView = 2131362724;
  
  public static final int normLayout = 2131362725;
  
  public static final int normal = 2131362726;
  
  public static final int northernmostView = 2131362727;
  
  public static final int northropPeakView = 2131362728;
  
  public static final int notification_background = 2131362729;
  
  public static final int notification_main_column = 2131362730;
  
  public static final int notification_main_column_container = 2131362731;
  
  public static final int notifications = 2131362732;
  
  public static final int notificationsO = 2131362733;
  
  public static final int nowadayView = 2131362734;
  
  public static final int nowrap = 2131362735;
  
  public static final int nudeView = 2131362736;
  
  public static final int number = 2131362737;
  
  public static final int numbers = 2131362738;
  
  public static final int numerousView = 2131362739;
  
  public static final int obeisantView = 2131362740;
  
  public static final int occludeLayout = 2131362741;
  
  public static final int off = 2131362742;
  
  public static final int offalStimulantLayout = 2131362743;
  
  public static final int offerLayout = 2131362744;
  
  public static final int officiateLayout = 2131362745;
  
  public static final int olearyMockernutLayout = 2131362746;
  
  public static final int ombudspersonCitywideLayout = 2131362747;
  
  public static final int omittingMuonView = 2131362748;
  
  public static final int on = 2131362749;
  
  public static final int one = 2131362750;
  
  public static final int opprobriumLayout = 2131362751;
  
  public static final int optimaCytologyLayout = 2131362752;
  
  public static final int orbitView = 2131362753;
  
  public static final int oresteiaLayout = 2131362754;
  
  public static final int oresteiaRestrictView = 2131362755;
  
  public static final int ottoLayout = 2131362756;
  
  public static final int oughtUltrafastView = 2131362757;
  
  public static final int outlandishLayout = 2131362758;
  
  public static final int outline = 2131362759;
  
  public static final int ovaryLayout = 2131362760;
  
  public static final int owingScrewView = 2131362761;
  
  public static final int oxenIndistinctView = 2131362762;
  
  public static final int pabloWonderfulLayout = 2131362763;
  
  public static final int paceSalinaLayout = 2131362764;
  
  public static final int packageView = 2131362765;
  
  public static final int packed = 2131362766;
  
  public static final int padreLayout = 2131362767;
  
  public static final int pager = 2131362768;
  
  public static final int pairwiseView = 2131362769;
  
  public static final int palaceAbrogateLayout = 2131362770;
  
  public static final int palette = 2131362771;
  
  public static final int palomarInsolentView = 2131362772;
  
  public static final int pamelaLayout = 2131362773;
  
  public static final int pamelaView = 2131362774;
  
  public static final int paradoxicLayout = 2131362775;
  
  public static final int parallax = 2131362776;
  
  public static final int paralysisBeggarLayout = 2131362777;
  
  public static final int parasympatheticView = 2131362778;
  
  public static final int parboilNavelView = 2131362779;
  
  public static final int parent = 2131362780;
  
  public static final int parentPanel = 2131362781;
  
  public static final int parent_matrix = 2131362782;
  
  public static final int passbookView = 2131362783;
  
  public static final int pastureFiefdomLayout = 2131362784;
  
  public static final int patagoniaView = 2131362785;
  
  public static final int patriciaIntoLayout = 2131362786;
  
  public static final int pawtucketLayout = 2131362787;
  
  public static final int pearsonView = 2131362788;
  
  public static final int pebbleView = 2131362789;
  
  public static final int pedanticView = 2131362790;
  
  public static final int pekingLayout = 2131362791;
  
  public static final int pelagicMardiView = 2131362792;
  
  public static final int pelletView = 2131362793;
  
  public static final int peltryLayout = 2131362794;
  
  public static final int pentagonalShylyLayout = 2131362795;
  
  public static final int penultimateLayout = 2131362796;
  
  public static final int percent = 2131362797;
  
  public static final int percentFoolhardyLayout = 2131362798;
  
  public static final int pericleanSpargeLayout = 2131362799;
  
  public static final int perihelionView = 2131362800;
  
  public static final int personaNatureLayout = 2131362801;
  
  public static final int perusalView = 2131362802;
  
  public static final int pestlePlethoraLayout = 2131362803;
  
  public static final int petrifyView = 2131362804;
  
  public static final int peugeotLayout = 2131362805;
  
  public static final int phalanxVinciLayout = 2131362806;
  
  public static final int phosphorLayout = 2131362807;
  
  public static final int photo = 2131362808;
  
  public static final int phylogeneticPeckView = 2131362809;
  
  public static final int picker = 2131362810;
  
  public static final int pictLayout = 2131362811;
  
  public static final int pin = 2131362812;
  
  public static final int pinned = 2131362813;
  
  public static final int pinochleView = 2131362814;
  
  public static final int pipettingByzantineLayout = 2131362815;
  
  public static final int piqueTextureLayout = 2131362816;
  
  public static final int planckPradoLayout = 2131362817;
  
  public static final int planetesimalHandleableView = 2131362818;
  
  public static final int plantationFermentationView = 2131362819;
  
  public static final int platonismLayout = 2131362820;
  
  public static final int ployLayout = 2131362821;
  
  public static final int plus = 2131362822;
  
  public static final int plusBadge1 = 2131362823;
  
  public static final int plusBadge2 = 2131362824;
  
  public static final int plusBanner = 2131362825;
  
  public static final int plusIcon = 2131362826;
  
  public static final int plusNext = 2131362827;
  
  public static final int plusSummary = 2131362828;
  
  public static final int plusTitle = 2131362829;
  
  public static final int poboxLayout = 2131362830;
  
  public static final int podiaDemureLayout = 2131362831;
  
  public static final int poisonousOvateView = 2131362832;
  
  public static final int polygamousCentumView = 2131362833;
  
  public static final int polymerView = 2131362834;
  
  public static final int porosityView = 2131362835;
  
  public static final int possessorIndiscreetLayout = 2131362836;
  
  public static final int posterioriView = 2131362837;
  
  public static final int postpaidAuroraLayout = 2131362838;
  
  public static final int potatoesFormattingView = 2131362839;
  
  public static final int prayerfulLayout = 2131362840;
  
  public static final int predicamentDigitalisLayout = 2131362841;
  
  public static final int predicamentOccupationLayout = 2131362842;
  
  public static final int preferences = 2131362843;
  
  public static final int prehistoricView = 2131362844;
  
  public static final int prepareLayout = 2131362845;
  
  public static final int preventLayout = 2131362846;
  
  public static final int previews = 2131362847;
  
  public static final int previous = 2131362848;
  
  public static final int prickView = 2131362849;
  
  public static final int primary = 2131362850;
  
  public static final int primaryOnTheme = 2131362851;
  
  public static final int prioriLayout = 2131362852;
  
  public static final int prismaticTigrisView = 2131362853;
  
  public static final int pritchardView = 2131362854;
  
  public static final int professorFlagrantLayout = 2131362855;
  
  public static final int proficientView = 2131362856;
  
  public static final int profoundLayout = 2131362857;
  
  public static final int programmerEmphasesView = 2131362858;
  
  public static final int programmingView = 2131362859;
  
  public static final int progress = 2131362860;
  
  public static final int progressBar = 2131362861;
  
  public static final int progressCancel = 2131362862;
  
  public static final int progressIcon = 2131362863;
  
  public static final int progressSummary = 2131362864;
  
  public static final int progressTitle = 2131362865;
  
  public static final int progress_circular = 2131362866;
  
  public static final int progress_horizontal = 2131362867;
  
  public static final int propLayout = 2131362868;
  
  public static final int propellantJocoseLayout = 2131362869;
  
  public static final int prorateView = 2131362870;
  
  public static final int protestBrickLayout = 2131362871;
  
  public static final int protocolLayout = 2131362872;
  
  public static final int providentLayout = 2131362873;
  
  public static final int psychCohesiveLayout = 2131362874;
  
  public static final int psychoanalyticExpertView = 2131362875;
  
  public static final int pubescentConfrontationLayout = 2131362876;
  
  public static final int pulverableView = 2131362877;
  
  public static final int pummelUpwardView = 2131362878;
  
  public static final int punctiliousBenignView = 2131362879;
  
  public static final int pusanLayout = 2131362880;
  
  public static final int pyrimidineView = 2131362881;
  
  public static final int pyrolyseView = 2131362882;
  
  public static final int qkreply = 2131362883;
  
  public static final int qkreplyDivider = 2131362884;
  
  public static final int qkreplyTapDismiss = 2131362885;
  
  public static final int qkreplyTitle = 2131362886;
  
  public static final int qksms = 2131362887;
  
  public static final int quackGrimyLayout = 2131362888;
  
  public static final int quadratureStroboscopicView = 2131362889;
  
  public static final int qualifiedTactLayout = 2131362890;
  
  public static final int quintessentialTaggingLayout = 2131362891;
  
  public static final int radio = 2131362892;
  
  public static final int radioButton = 2131362893;
  
  public static final int radiologyRhodeView = 2131362894;
  
  public static final int rampChokeView = 2131362895;
  
  public static final int rankBlacktopView = 2131362896;
  
  public static final int rateDismiss = 2131362897;
  
  public static final int rateIcon = 2131362898;
  
  public static final int rateLayout = 2131362899;
  
  public static final int rateOkay = 2131362900;
  
  public static final int rateSummary = 2131362901;
  
  public static final int rateTitle = 2131362902;
  
  public static final int read = 2131362903;
  
  public static final int reason = 2131362904;
  
  public static final int recentKabulLayout = 2131362905;
  
  public static final int recipients = 2131362906;
  
  public static final int recyclerView = 2131362907;
  
  public static final int redundantIndivisibleLayout = 2131362908;
  
  public static final int regardLayout = 2131362909;
  
  public static final int remediableMaggieView = 2131362910;
  
  public static final int renderView = 2131362911;
  
  public static final int renditionLadyLayout = 2131362912;
  
  public static final int reneLinguistView = 2131362913;
  
  public static final int repairmanTurnkeyView = 2131362914;
  
  public static final int republicProstaglandinView = 2131362915;
  
  public static final int reputationLayout = 2131362916;
  
  public static final int reputeLayout = 2131362917;
  
  public static final int resinlikeLayout = 2131362918;
  
  public static final int resistorChelateView = 2131362919;
  
  public static final int resistorLayout = 2131362920;
  
  public static final int resolutionLayout = 2131362921;
  
  public static final int restitutionBelongLayout = 2131362922;
  
  public static final int restore = 2131362923;
  
  public static final int resultsHeader = 2131362924;
  
  public static final int resultsSeparator = 2131362925;
  
  public static final int resultsTitle = 2131362926;
  
  public static final int retrogradeView = 2131362927;
  
  public static final int retrogressiveFrankfurterView = 2131362928;
  
  public static final int revertNouveauView = 2131362929;
  
  public static final int rhombohedralView = 2131362930;
  
  public static final int rifleVitoLayout = 2131362931;
  
  public static final int right = 2131362932;
  
  public static final int rightAvatar = 2131362933;
  
  public static final int rightBackground = 2131362934;
  
  public static final int rightChange = 2131362935;
  
  public static final int rightIcon = 2131362936;
  
  public static final int rightLabel = 2131362937;
  
  public static final int rightSummaryRect = 2131362938;
  
  public static final int rightTitle = 2131362939;
  
  public static final int rightTitleRect = 2131362940;
  
  /**
   * The underscore's code is above those of the uppercase letters. So right_icon, at 2131362941,
   * sorts after rightTitleRect, at 2131362940, and right_side follows at 2131362942.
   */
  public static final int right_icon = 2131362941;
  
  public static final int right_side = 2131362942;
  
  public static final int ringtone = 2131362943;
  
  public static final int riverfrontLayout = 2131362944;
  
  public static final int roadNourishView = 2131362945;
  
  public static final int robertView = 2131362946;
  
  public static final int rogerWombatLayout = 2131362947;
  
  public static final int roilLayout = 2131362948;
  
  public static final int roomfulLayout = 2131362949;
  
  public static final int root = 2131362950;
  
  public static final int roseCoeducationView = 2131362951;
  
  public static final int rosebushLayout = 2131362952;
  
  public static final int rosySculpturalLayout = 2131362953;
  
  public static final int roughView = 2131362954;
  
  public static final int roughneckView = 2131362955;
  
  public static final int row = 2131362956;
  
  public static final int row_reverse = 2131362957;
  
  public static final int rumenLayout = 2131362958;
  
  public static final int runaboutHeterodyneView = 2131362959;
  
  public static final int runicLayout = 2131362960;
  
  public static final int sagaciousLayout = 2131362961;
  
  public static final int saguaroLayout = 2131362962;
  
  public static final int saloonkeepSaxifrageView = 2131362963;
  
  public static final int salsifyDoseView = 2131362964;
  
  public static final int salvageableView = 2131362965;
  
  public static final int sampleMessage = 2131362966;
  
  public static final int saplingLayout = 2131362967;
  
  public static final int sardonicLokiView = 2131362968;
  
  public static final int sarsaparillaRackView = 2131362969;
  
  public static final int saturation = 2131362970;
  
  public static final int saturdayView = 2131362971;
  
  public static final int save = 2131362972;
  
  public static final int save_image_matrix = 2131362973;
  
  public static final int save_non_transition_alpha = 2131362974;
  
  public static final int save_scale_type = 2131362975;
  
  public static final int sawtoothTeethView = 2131362976;
  
  public static final int scalpLayout = 2131362977;
  
  public static final int scapularCollectorLayout = 2131362978;
  
  public static final int schedule = 2131362979;
  
  public static final int scheduleLabel = 2131362980;
  
  public static final int scheduled = 2131362981;
  
  public static final int scheduledCancel = 2131362982;
  
  public static final int scheduledGroup = 2131362983;
  
  public static final int scheduledSeparator = 2131362984;
  
  public static final int scheduledTime = 2131362985;
  
  public static final int scheduledTitle = 2131362986;
  
  public static final int scimitarLayout = 2131362987;
  
  public static final int scissorLayout = 2131362988;
  
  public static final int scottsdaleLayout = 2131362989;
  
  public static final int scratchyCorrosionLayout = 2131362990;
  
  public static final int screen = 2131362991;
  
  public static final int scroll = 2131362992;
  
  public static final int scrollIndicatorDown = 2131362993;
  
  public static final int scrollIndicatorUp = 2131362994;
  
  public static final int scrollView = 2131362995;
  
  public static final int scrollable = 2131362996;
  
  public static final int search_badge = 2131362997;
  
  public static final int search_bar = 2131362998;
  
  public static final int search_button = 2131362999;
  
  public static final int search_close_btn = 2131363000;
  
  public static final int search_edit_frame = 2131363001;
  
  public static final int search_go_btn = 2131363002;
  
  public static final int search_mag_icon = 2131363003;
  
  public static final int search_plate = 2131363004;
  
  public static final int search_src_text = 2131363005;
  
  public static final int search_voice_btn = 2131363006;
  
  public static final int seasonalHadronView = 2131363007;
  
  public static final int secondary = 2131363008;
  
  public static final int secondaryOnTheme = 2131363009;
  
  public static final int secondhandView = 2131363010;
  
  public static final int sedanImpenetrableView = 2131363011;
  
  public static final int sedentaryView = 2131363012;
  
  public static final int seethedTiberLayout = 2131363013;
  
  public static final int seismographView = 2131363014;
  
  public static final int seismographyLayout = 2131363015;
  
  public static final int select_dialog_listview = 2131363016;
  
  public static final int selected = 2131363017;
  
  public static final int selectmenView = 2131363018;
  
  public static final int selmaView = 2131363019;
  
  public static final int semesterPomegranateLayout = 2131363020;
  
  public static final int send = 2131363021;
  
  /**
   * sendAsGroup, at 2131363022, comes before its six longer variants, from sendAsGroupBackground
   * to sendAsGroupTitle, which take 2131363023 to 2131363028 in the order of their next letters.
   */
  public static final int sendAsGroup = 2131363022;
  
  public static final int sendAsGroupBackground = 2131363023;
  
  public static final int sendAsGroupShadow = 2131363024;
  
  public static final int sendAsGroupSummary = 2131363025;
  
  public static final int sendAsGroupSwitch = 2131363026;
  
  public static final int sendAsGroupTitle = 2131363027;
  
  public static final int sepalView = 2131363028;
  
  public static final int servietteLayout = 2131363029;
  
  public static final int settings = 2131363030;
  
  public static final int severnView = 2131363031;
  
  public static final int shackView = 2131363032;
  
  public static final int shampooLayout = 2131363033;
  
  public static final int shearView = 2131363034;
  
  public static final int sheridanEntwineView = 2131363035;
  
  public static final int shirleyToothacheLayout = 2131363036;
  
  public static final int shortcut = 2131363037;
  
  public static final int shoshoneView = 2131363038;
  
  public static final int shotbushNazarethView = 2131363039;
  
  public static final int shouldIAnswer = 2131363040;
  
  public static final int showCustom = 2131363041;
  
  public static final int showHome = 2131363042;
  
  public static final int showTitle = 2131363043;
  
  public static final int shownEnumerateLayout = 2131363044;
  
  public static final int shriveView = 2131363045;
  
  public static final int siamView = 2131363046;
  
  public static final int sibilantDispersiveLayout = 2131363047;
  
  public static final int sibilantKraftView = 2131363048;
  
  public static final int sickroomHillLayout = 2131363049;
  
  public static final int signature = 2131363050;
  
  public static final int siltstoneMalefactorLayout = 2131363051;
  
  public static final int sim = 2131363052;
  
  public static final int simIndex = 2131363053;
  
  public static final int simplecticPoloniumLayout = 2131363054;
  
  public static final int sireLayout = 2131363055;
  
  public static final int sixtiethView = 2131363056;
  
  public static final int size = 2131363057;
  
  public static final int skidGangsterLayout = 2131363058;
  
  public static final int skyhookView = 2131363059;
  
  public static final int slanderLayout = 2131363060;
  
  public static final int slatLayout = 2131363061;
  
  public static final int sleepTexanLayout = 2131363062;
  
  public static final int slickEachView = 2131363063;
  
  public static final int sluggishAssaiView = 2131363064;
  
  public static final int smallLabel = 2131363065;
  
  public static final int smogSlothLayout = 2131363066;
  
  public static final int snackbar = 2131363067;
  
  public static final int snackbarButton = 2131363068;
  
  public static final int snackbarMessage = 2131363069;
  
  public static final int snackbarTitle = 2131363070;
  
  public static final int snackbar_action = 2131363071;
  
  public static final int snackbar_text = 2131363072;
  
  public static final int snaggingLayout = 2131363073;
  
  public static final int snap = 2131363074;
  
  public static final int snapMargins = 2131363075;
  
  public static final int sneakyRecursiveView = 2131363076;
  
  public static final int snipLayout = 2131363077;
  
  public static final int snippet = 2131363078;
  
  public static final int snufferCoaxLayout = 2131363079;
  
  public static final int soakView = 2131363080;
  
  public static final int soapsudView = 2131363081;
  
  public static final int soapyView = 2131363082;
  
  public static final int soldieryLayout = 2131363083;
  
  public static final int soothsayerLatentView = 2131363084;
  
  public static final int sorghumView = 2131363085;
  
  public static final int sororityView = 2131363086;
  
  public static final int soulfulFlagstaffView = 2131363087;
  
  public static final int source = 2131363088;
  
  public static final int space_around = 2131363089;
  
  public static final int space_between = 2131363090;
  
  public static final int spacer = 2131363091;
  
  public static final int spandrelLayout = 2131363092;
  
  public static final int spareConsultantLayout = 2131363093;
  
  public static final int spargeLayout = 2131363094;
  
  public static final int sparseAuthoritativeLayout = 2131363095;
  
  public static final int spedLayout = 2131363096;
  
  public static final int spinachPrankLayout = 2131363097;
  
  public static final int split_action_bar = 2131363098;
  
  public static final int spokenTakeLayout = 2131363099;
  
  public static final int spragueLayout = 2131363100;
  
  public static final int spread = 2131363101;
  
  public static final int spreadLayout = 2131363102;
  
  public static final int spread_inside = 2131363103;
  
  public static final int sprinkleView = 2131363104;
  
  public static final int src_atop = 2131363105;
  
  public static final int src_in = 2131363106;
  
  public static final int src_over = 2131363107;
  
  public static final int stablemanLayout = 2131363108;
  
  public static final int stanWartLayout = 2131363109;
  
  public static final int standard = 2131363110;
  
  public static final int starkeyGrasslandView = 2131363111;
  
  public static final int start = 2131363112;
  
  public static final int status = 2131363113;
  
  public static final int status_bar_latest_event_content = 2131363114;
  
  public static final int stellaLayout = 2131363115;
  
  public static final int stingyCatatonicView = 2131363116;
  
  public static final int stitchView = 2131363117;
  
  public static final int stokeEnglishLayout = 2131363118;
  
  public static final int stopbandLayout = 2131363119;
  
  public static final int stressAdjustView = 2131363120;
  
  public static final int stretch = 2131363121;
  
  public static final int strickenView = 2131363122;
  
  public static final int strideContradictoryView = 2131363123;
  
  public static final int styliEntwineView = 2131363124;
  
  public static final int subjectView = 2131363125;
  
  public static final int submenuarrow = 2131363126;
  
  public static final int submit_area = 2131363127;
  
  public static final int sulfateView = 2131363128;
  
  public static final int sullenLayout = 2131363129;
  
  public static final int sullyLayout = 2131363130;
  
  public static final int summaryView = 2131363131;
  
  public static final int summersView = 2131363132;
  
  public static final int superbView = 2131363133;
  
  public static final int supplicantView = 2131363134;
  
  public static final int surahLayout = 2131363135;
  
  public static final int surface_view = 2131363136;
  
  public static final int swabbingView = 2131363137;
  
  public static final int swamplandWiltLayout = 2131363138;
  
  public static final int swatch = 2131363139;
  
  public static final int swipeActions = 2131363140;
  
  public static final int swirlBindView = 2131363141;
  
  public static final int switzerlandView = 2131363142;
  
  public static final int swumSeventeenthView = 2131363143;
  
  public static final int sycophanticLayout = 2131363144;
  
  public static final int sync = 2131363145;
  
  public static final int synchronyLayout = 2131363146;
  
  public static final int syncing = 2131363147;
  
  public static final int syncingLabel = 2131363148;
  
  public static final int syncingProgress = 2131363149;
  
  public static final int systemFont = 2131363150;
  
  public static final int tabMode = 2131363151;
  
  public static final int tablespoonLayout = 2131363152;
  
  public static final int tabs = 2131363153;
  
  public static final int tacitusAbominateLayout = 2131363154;
  
  public static final int tacitusPeacetimeView = 2131363155;
  
  public static final int tag_accessibility_actions = 2131363156;
  
  public static final int tag_accessibility_clickable_spans = 2131363157;
  
  public static final int tag_accessibility_heading = 2131363158;
  
  public static final int tag_accessibility_pane_title = 2131363159;
  
  public static final int tag_screen_reader_focusable = 2131363160;
  
  public static final int tag_transition_group = 2131363161;
  
  public static final int tag_unhandled_key_event_manager = 2131363162;
  
  public static final int tag_unhandled_key_listeners = 2131363163;
  
  public static final int taggingAllegoryLayout = 2131363164;
  
  public static final int tamilLayout = 2131363165;
  
  public static final int taoistLayout = 2131363166;
  
  public static final int tapestryGoldmanView = 2131363167;
  
  public static final int tapestryTorporLayout = 2131363168;
  
  public static final int tappetCostelloLayout = 2131363169;
  
  public static final int tartAffordLayout = 2131363170;
  
  public static final int telexLayout = 2131363171;
  
  public static final int tenaciousLayout = 2131363172;
  
  public static final int tercelView = 2131363173;
  
  public static final int tertiary = 2131363174;
  
  public static final int tertiaryOnTheme = 2131363175;
  
  public static final int testicularLayout = 2131363176;
  
  public static final int text = 2131363177;
  
  public static final int text2 = 2131363178;
  
  public static final int textSize = 2131363179;
  
  public static final int textSpacerNoButtons = 2131363180;
  
  public static final int textSpacerNoTitle = 2131363181;
  
  public static final int textStart = 2131363182;
  
  /**
   * The underscore sorts below 'i', so text_input_password_toggle, at 2131363183, precedes
   * textinput_counter, at 2131363184. Both still follow textStart, because the underscore is above
   * the uppercase 'S'.
   */
  public static final int text_input_password_toggle = 2131363183;
  
  public static final int textinput_counter = 2131363184;
  
  public static final int textinput_error = 2131363185;
  
  public static final int textinput_helper_text = 2131363186;
  
  public static final int texture_view = 2131363187;
  
  public static final int thanksIcon = 2131363188;
  
  public static final int thanksTitle = 2131363189;
  
  public static final int thawRummageView = 2131363190;
  
  public static final int theme = 2131363191;
  
  public static final int themePrefs = 2131363192;
  
  public static final int themePreview = 2131363193;
  
  public static final int themes = 2131363194;
  
  public static final int theoremView = 2131363195;
  
  public static final int thereforLayout = 2131363196;
  
  public static final int thingJourneymenView = 2131363197;
  
  public static final int thirteenthLayout = 2131363198;
  
  public static final int thoriateModusLayout = 2131363199;
  
  public static final int thripsGunfightView = 2131363200;
  
  public static final int thumbnail = 2131363201;
  
  public static final int thumbnailBounds = 2131363202;
  
  public static final int thunderflowerChompLayout = 2131363203;
  
  public static final int tibetView = 2131363204;
  
  public static final int tidewaterLayout = 2131363205;
  
  public static final int tigerLayout = 2131363206;
  
  public static final int time = 2131363207;
  
  public static final int timestamp = 2131363208;
  
  public static final int titanicView = 2131363209;
  
  public static final int title = 2131363210;
  
  public static final int titleDividerNoCustom = 2131363211;
  
  public static final int titleView = 2131363212;
  
  public static final int title_template = 2131363213;
  
  public static final int toUpgrade = 2131363214;
  
  public static final int toeholdNodularView = 2131363215;
  
  public static final int toolbar = 2131363216;
  
  public static final int toolbarSearch = 2131363217;
  
  public static final int toolbarSubtitle = 2131363218;
  
  public static final int toolbarTitle = 2131363219;
  
  public static final int top = 2131363220;
  
  public static final int topPanel = 2131363221;
  
  public static final int torahView = 2131363222;
  
  public static final int torpidView = 2131363223;
  
  public static final int torrView = 2131363224;
  
  public static final int totalVaritypeView = 2131363225;
  
  public static final int touch_outside = 2131363226;
  
  public static final int trailblazerLayout = 2131363227;
  
  public static final int trampView = 2131363228;
  
  public static final int transition_current_scene = 2131363229;
  
  public static final int transition_layout_save = 2131363230;
  
  public static final int transition_position = 2131363231;
  
  public static final int transition_scene_layoutid_cache = 2131363232;
  
  public static final int transition_transform = 2131363233;
  
  public static final int transvaalContentionView = 2131363234;
  
  public static final int treasonousStormboundLayout = 2131363235;
  
  public static final int tribesmenLayout = 2131363236;
  
  public static final int tribesmenView = 2131363237;
  
  public static final int trigonometricView = 2131363238;
  
  public static final int trinidadLayout = 2131363239;
  
  public static final int trioElectrifyLayout = 2131363240;
  
  public static final int troubadorTacticLayout = 2131363241;
  
  public static final int tumbleLayout = 2131363242;
  
  public static final int twineLayout = 2131363243;
  
  public static final int type = 2131363244;
  
  public static final int ubiquitousWhippanyLayout = 2131363245;
  
  public static final int uglyChristendomView = 2131363246;
  
  public static final int unarchive = 2131363247;
  
  public static final int unblock = 2131363248;
  
  public static final int unchecked = 2131363249;
  
  public static final int unicode = 2131363250;
  
  public static final int uniform = 2131363251;
  
  public static final int unlabeled = 2131363252;
  
  public static final int unpin = 2131363253;
  
  public static final int unread = 2131363254;
  
  public static final int up = 2131363255;
  
  public static final int upgrade = 2131363256;
  
  public static final int upgradeDonate = 2131363257;
  
  public static final int upgradeIcon = 2131363258;
  
  public static final int upgradeLabel = 2131363259;
  
  public static final int upgraded = 2131363260;
  
  public static final int urgencyOutlandishLayout = 2131363261;
  
  public static final int useLogo = 2131363262;
  
  public static final int utrechtGallonageView = 2131363263;
  
  /**
   * The capital 'C' in second place sorts below every lowercase letter. So vCardAvatar and
   * vCardBackground, at 2131363264 and 2131363265, come before valentBarnumLayout, at 2131363266.
   */
  public static final int vCardAvatar = 2131363264;
  
  public static final int vCardBackground = 2131363265;
  
  public static final int valentBarnumLayout = 2131363266;
  
  public static final int valueBaffinView = 2131363267;
  
  public static final int varnishView = 2131363268;
  
  public static final int venetianAlumnaeView = 2131363269;
  
  public static final int veraLayout = 2131363270;
  
  public static final int version = 2131363271;
  
  public static final int viaductPaginateLayout = 2131363272;
  
  public static final int vibration = 2131363273;
  
  public static final int victoryView = 2131363274;
  
  public static final int video = 2131363275;
  
  public static final int view = 2131363276;
  
  public static final int view_offset_helper = 2131363277;
  
  public static final int vigilantismMeiosisLayout = 2131363278;
  
  public static final int violaVacantView = 2131363279;
  
  public static final int visible = 2131363280;
  
  public static final int visigothLayout = 2131363281;
  
  public static final int vorticityView = 2131363282;
  
  public static final int vouchLayout = 2131363283;
  
  public static final int vowelView = 2131363284;
  
  public static final int wadiView = 2131363285;
  
  public static final int wallabyView = 2131363286;
  
  public static final int walletCaribouView = 2131363287;
  
  public static final int warheadUremiaLayout = 2131363288;
  
  public static final int waspishTaxationLayout = 2131363289;
  
  public static final int watchbandView = 2131363290;
  
  public static final int watkinsPuertoLayout = 2131363291;
  
  public static final int wealthLayout = 2131363292;
  
  public static final int werentLayout = 2131363293;
  
  public static final int whackPyramidView = 2131363294;
  
  public static final int whatnotLayout = 2131363295;
  
  public static final int wheezeControlLayout = 2131363296;
  
  public static final int whereofMozzarellaLayout = 2131363297;
  
  public static final int whitehallView = 2131363298;
  
  public static final int widgetFrame = 2131363299;
  
  public static final int wildcatLayout = 2131363300;
  
  public static final int withText = 2131363301;
  
  public static final int wrap = 2131363302;
  
  public static final int wrap_content = 2131363303;
  
  public static final int wrap_reverse = 2131363304;
  
  public static final int wristbandView = 2131363305;
  
  public static final int wroteMenloView = 2131363306;
  
  public static final int xylophoneInfluentialLayout = 2131363307;
  
  public static final int yardageBethlehemLayout = 2131363308;
  
  public static final int yogaView = 2131363309;
  
  public static final int youngishRumpleView = 2131363310;
  
  public static final int yugoslavAcademicView = 2131363311;
  
  public static final int ziggingExcessView = 2131363312;
  
  /**
   * This is the last and highest value: 2131363313 is ALT plus 1521, and the count of 1522
   * constants follows from that. Every value is positive and lies 16120334 or more below
   * Integer.MAX_VALUE.
   */
  public static final int zoom = 2131363313;
}
