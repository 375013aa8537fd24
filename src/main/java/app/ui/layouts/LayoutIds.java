/*
 * Holds a fixed table of 359 named int constants and nothing else: there are no methods, no
 * instance fields and no run-time computation, so the only thing other code can do with this class
 * is read its values. Declaration order follows the alphabetical order of the names, and the
 * values rise by exactly one per declaration without gaps from 2131558489 to 2131558847. As a
 * result, every name maps to a distinct value, and sorting the names or sorting the values gives
 * the same sequence. Each field is a static final int set from a literal, so each is a
 * compile-time constant that the Java compiler copies into any class that reads it.
 */
package app.ui.layouts;

/**
 * Declared final, so it cannot be extended. It declares no constructor, so Java supplies the
 * default one, but an instance would carry no state because every member is static. Code reaches
 * the values through the class name: for example, LayoutIds.layout_ache evaluates to 2131558491
 * without any instance being created.
 */
public final class LayoutIds {

    /**
     * This first and lowest entry is the base of the whole sequence. A constant's value equals
     * 2131558489 plus its zero-based position in declaration order. Worked example: layout_ache is
     * third, at position 2, so 2131558489 + 2 = 2131558491, which matches its declared literal.
     * The same arithmetic reproduces every entry below, up to position 358 at the end.
     */
    public static final int layout_aberdeen = 2131558489;

    public static final int layout_ablaze = 2131558490;

    /**
     * Only the declared literal counts: nothing in the class computes values from positions.
     * Reordering these lines therefore changes neither value. However, the alphabetical order and
     * the step-of-one pattern would then stop matching, and code that relies on either pattern
     * would break.
     */
    public static final int layout_ache = 2131558491;

    public static final int layout_advisee = 2131558492;

    public static final int layout_agricultural = 2131558493;

    public static final int layout_alberto = 2131558494;

    public static final int layout_alger_oddball = 2131558495;

    public static final int layout_alison_rush = 2131558496;

    public static final int layout_alligator_santa = 2131558497;

    public static final int layout_amanuensis_cloth = 2131558498;

    public static final int layout_anglophobia = 2131558499;

    public static final int layout_antigone = 2131558500;

    public static final int layout_aquarium_invertible = 2131558501;

    public static final int layout_arbitrate = 2131558502;

    public static final int layout_arcade = 2131558503;

    public static final int layout_arisen_transitory = 2131558504;

    public static final int layout_arose_knight = 2131558505;

    public static final int layout_artificial_flub = 2131558506;

    public static final int layout_ascribe_sheraton = 2131558507;

    public static final int layout_attach = 2131558508;

    /**
     * The names starting with b continue straight on from those starting with a. layout_attach
     * holds 2131558508 and this entry holds 2131558509, so the step of one runs across letter
     * boundaries and no value is reserved or skipped between groups.
     */
    public static final int layout_babble = 2131558509;

    public static final int layout_balinese = 2131558510;

    public static final int layout_balled = 2131558511;

    public static final int layout_baptismal = 2131558512;

    public static final int layout_bareback = 2131558513;

    public static final int layout_baudelaire_knossos = 2131558514;

    public static final int layout_begun = 2131558515;

    public static final int layout_bodied_negotiable = 2131558516;

    public static final int layout_bonanza = 2131558517;

    public static final int layout_booty_wright = 2131558518;

    public static final int layout_boyle = 2131558519;

    public static final int layout_brahmaputra = 2131558520;

    public static final int layout_brookline = 2131558521;

    public static final int layout_brushfire_zone = 2131558522;

    public static final int layout_buggy = 2131558523;

    public static final int layout_burglar_armpit = 2131558524;

    public static final int layout_butadiene = 2131558525;

    public static final int layout_butterball_disgruntle = 2131558526;

    public static final int layout_candlestick_aeschylus = 2131558527;

    public static final int layout_caraway_psychotherapist = 2131558528;

    public static final int layout_caribbean = 2131558529;

    public static final int layout_carlton_republican = 2131558530;

    public static final int layout_caruso = 2131558531;

    public static final int layout_cashier_canterelle = 2131558532;

    public static final int layout_checkpoint_depressed = 2131558533;

    public static final int layout_chin = 2131558534;

    public static final int layout_chipboard_granny = 2131558535;

    public static final int layout_cholinesterase_hypocrite = 2131558536;

    public static final int layout_chorine = 2131558537;

    public static final int layout_christmas_babyhood = 2131558538;

    public static final int layout_chub_olduvai = 2131558539;

    public static final int layout_churchgo_shiv = 2131558540;

    public static final int layout_circumflex = 2131558541;

    public static final int layout_clara = 2131558542;

    public static final int layout_clifton = 2131558543;

    public static final int layout_closet = 2131558544;

    public static final int layout_cloud_intensive = 2131558545;

    public static final int layout_cocklebur_virgin = 2131558546;

    public static final int layout_coin_oblong = 2131558547;

    public static final int layout_columbus_snobbish = 2131558548;

    public static final int layout_cometh = 2131558549;

    public static final int layout_composition_amoeba = 2131558550;

    public static final int layout_concede = 2131558551;

    public static final int layout_confer = 2131558552;

    public static final int layout_conscionable_transverse = 2131558553;

    public static final int layout_contempt_hideaway = 2131558554;

    public static final int layout_contrition = 2131558555;

    /**
     * All of these fields are constant expressions, so they can be used as case labels in a switch
     * over an int. If two fields ever shared a value and both appeared as labels in one switch,
     * compilation would fail with a duplicate label. Keeping every value distinct, as the step of
     * one does, prevents that.
     */
    public static final int layout_convey = 2131558556;

    public static final int layout_corpulent = 2131558557;

    public static final int layout_cottonmouth = 2131558558;

    public static final int layout_cranelike_tradesmen = 2131558559;

    public static final int layout_cryptanalysis = 2131558560;

    public static final int layout_debugger_wolfe = 2131558561;

    public static final int layout_declassify_universe = 2131558562;

    public static final int layout_delano_tied = 2131558563;

    public static final int layout_derision = 2131558564;

    public static final int layout_derriere = 2131558565;

    public static final int layout_despondent = 2131558566;

    public static final int layout_dissonant = 2131558567;

    public static final int layout_docket_chaperone = 2131558568;

    public static final int layout_domesday_indigenous = 2131558569;

    public static final int layout_donaldson_illusion = 2131558570;

    public static final int layout_doorway = 2131558571;

    public static final int layout_dowling_hessian = 2131558572;

    public static final int layout_duplicity_gosh = 2131558573;

    public static final int layout_eccles = 2131558574;

    public static final int layout_ecole = 2131558575;

    public static final int layout_eider = 2131558576;

    public static final int layout_elaborate_spigot = 2131558577;

    public static final int layout_ellipsis_snubbing = 2131558578;

    public static final int layout_emigrant_toto = 2131558579;

    public static final int layout_encore_restorative = 2131558580;

    public static final int layout_enjoinder = 2131558581;

    public static final int layout_equip_fawn = 2131558582;

    public static final int layout_erie = 2131558583;

    public static final int layout_etch = 2131558584;

    public static final int layout_ethel = 2131558585;

    /**
     * Position 97 from the start gives 2131558489 + 97 = 2131558586, which matches this literal.
     * The difference between any two constants equals their distance in declaration order. That
     * holds only while no value is edited out of sequence.
     */
    public static final int layout_euphoric = 2131558586;

    public static final int layout_excerpt = 2131558587;

    public static final int layout_execution = 2131558588;

    public static final int layout_executrix = 2131558589;

    public static final int layout_experience_renault = 2131558590;

    public static final int layout_feet_backbone = 2131558591;

    public static final int layout_filmy = 2131558592;

    public static final int layout_flag = 2131558593;

    public static final int layout_flagellate = 2131558594;

    public static final int layout_flatus = 2131558595;

    public static final int layout_folksy_culminate = 2131558596;

    public static final int layout_footwork_unify = 2131558597;

    public static final int layout_frantic = 2131558598;

    public static final int layout_froth_anchoritism = 2131558599;

    public static final int layout_frye_reykjavik = 2131558600;

    public static final int layout_furbish = 2131558601;

    public static final int layout_galactic_historic = 2131558602;

    public static final int layout_gannet_clamming = 2131558603;

    public static final int layout_gasify_graphite = 2131558604;

    public static final int layout_gasp = 2131558605;

    public static final int layout_gatekeeper = 2131558606;

    public static final int layout_gerald_wastrel = 2131558607;

    public static final int layout_gerard_lodge = 2131558608;

    /**
     * A name that is a prefix of another sorts first, so this entry at 2131558609 comes just
     * before layout_glare_burrow at 2131558610. Any new name sharing this stem must go after both
     * if its next character sorts above the underscore.
     */
    public static final int layout_glare = 2131558609;

    public static final int layout_glare_burrow = 2131558610;

    public static final int layout_gogo_pirouetting = 2131558611;

    public static final int layout_gold = 2131558612;

    public static final int layout_goldstein = 2131558613;

    public static final int layout_gout = 2131558614;

    public static final int layout_grandfather = 2131558615;

    public static final int layout_grownup = 2131558616;

    public static final int layout_guidance_inextricable = 2131558617;

    public static final int layout_guillemot = 2131558618;

    public static final int layout_habeas = 2131558619;

    public static final int layout_hamiltonian_splash = 2131558620;

    public static final int layout_handclasp_giantess = 2131558621;

    public static final int layout_headache_elgin = 2131558622;

    public static final int layout_headmaster = 2131558623;

    public static final int layout_headstrong = 2131558624;

    public static final int layout_hecatomb_perfecter = 2131558625;

    /**
     * This entry sorts ahead of layout_hellebore because names compare one character at a time,
     * and the underscore (code 95) comes before lowercase e (code 101) at the fifth character. The
     * values 2131558626 and 2131558627 follow that same order. Anyone inserting a name must place
     * it by this character-code rule, not by word boundaries, to keep names and values rising
     * together.
     */
    public static final int layout_hell_prescriptive = 2131558626;

    public static final int layout_hellebore = 2131558627;

    public static final int layout_hoard_concocter = 2131558628;

    public static final int layout_hoffman = 2131558629;

    public static final int layout_hogan = 2131558630;

    public static final int layout_homecome_sweep = 2131558631;

    public static final int layout_homeomorphic = 2131558632;

    public static final int layout_honorarium = 2131558633;

    public static final int layout_hood = 2131558634;

    public static final int layout_hoopla_purcell = 2131558635;

    public static final int layout_hubbell = 2131558636;

    public static final int layout_hulk_toefl = 2131558637;

    public static final int layout_hurricane = 2131558638;

    public static final int layout_husbandman_farmhouse = 2131558639;

    public static final int layout_husbandry_corps = 2131558640;

    public static final int layout_hybrid_rhinestone = 2131558641;

    public static final int layout_idyll = 2131558642;

    public static final int layout_impromptu_beware = 2131558643;

    public static final int layout_inaugural_crosstalk = 2131558644;

    public static final int layout_inchoate = 2131558645;

    public static final int layout_inculcate = 2131558646;

    public static final int layout_indulgent = 2131558647;

    public static final int layout_inebriate_loath = 2131558648;

    public static final int layout_inequivalent = 2131558649;

    public static final int layout_infiltrate_fling = 2131558650;

    public static final int layout_infuriate = 2131558651;

    public static final int layout_inholding = 2131558652;

    public static final int layout_instantiate_atreus = 2131558653;

    public static final int layout_intellect = 2131558654;

    public static final int layout_intrusive_furtherance = 2131558655;

    public static final int layout_ithaca = 2131558656;

    public static final int layout_janus = 2131558657;

    public static final int layout_johann = 2131558658;

    public static final int layout_josephson_moran = 2131558659;

    public static final int layout_jubilee_fife = 2131558660;

    public static final int layout_kennecott_laughlin = 2131558661;

    public static final int layout_kidnapped = 2131558662;

    public static final int layout_knelt = 2131558663;

    public static final int layout_laban = 2131558664;

    public static final int layout_lace_rosenberg = 2131558665;

    public static final int layout_laterite = 2131558666;

    public static final int layout_lectionary_wormy = 2131558667;

    /**
     * This is the median entry, at position 179 of 0 to 358, with 179 constants on each side. Its
     * value is 2131558489 + 179 = 2131558668. A range check against the first and last values,
     * 2131558489 to 2131558847, accepts exactly the 359 values declared here.
     */
    public static final int layout_left = 2131558668;

    public static final int layout_leninist_advertise = 2131558669;

    public static final int layout_lexicon = 2131558670;

    public static final int layout_lipscomb = 2131558671;

    public static final int layout_liturgic_chaw = 2131558672;

    public static final int layout_lonesome = 2131558673;

    public static final int layout_lose = 2131558674;

    public static final int layout_madrid = 2131558675;

    public static final int layout_maim_anselmo = 2131558676;

    public static final int layout_manchuria = 2131558677;

    public static final int layout_manicure_millinery = 2131558678;

    public static final int layout_maori_affiliate = 2131558679;

    public static final int layout_marianne = 2131558680;

    public static final int layout_masterful_involve = 2131558681;

    public static final int layout_matchmake_proverbial = 2131558682;

    public static final int layout_mazurka = 2131558683;

    public static final int layout_meistersinger = 2131558684;

    public static final int layout_melpomene = 2131558685;

    public static final int layout_mendacious = 2131558686;

    public static final int layout_merle_colombia = 2131558687;

    public static final int layout_methodism = 2131558688;

    public static final int layout_micky = 2131558689;

    public static final int layout_midmorn_gable = 2131558690;

    public static final int layout_miguel_faustus = 2131558691;

    public static final int layout_milliwatt = 2131558692;

    public static final int layout_minimax = 2131558693;

    public static final int layout_mitigate = 2131558694;

    public static final int layout_moen = 2131558695;

    /**
     * Inserting a name in its alphabetical place while keeping the step of one means raising every
     * later literal by one. For example, a name between this entry and layout_monrovia would take
     * 2131558697, pushing layout_monrovia to 2131558698 and so on down to the end. Each class that
     * read the shifted constants would still hold the old numbers until it is recompiled, because
     * the values were copied in at compile time.
     */
    public static final int layout_monotonous_three = 2131558696;

    public static final int layout_monrovia = 2131558697;

    public static final int layout_morgue_rubbery = 2131558698;

    public static final int layout_morrow = 2131558699;

    public static final int layout_mouthpart_stripping = 2131558700;

    public static final int layout_mudd = 2131558701;

    public static final int layout_mysterious = 2131558702;

    public static final int layout_necrosis = 2131558703;

    public static final int layout_nerve_attempt = 2131558704;

    public static final int layout_nitric = 2131558705;

    public static final int layout_nonagenarian_brittle = 2131558706;

    public static final int layout_nugatory_davis = 2131558707;

    public static final int layout_oboe = 2131558708;

    public static final int layout_octahedra_babbitt = 2131558709;

    public static final int layout_octahedral = 2131558710;

    public static final int layout_octavia = 2131558711;

    public static final int layout_oneill_imagine = 2131558712;

    public static final int layout_onlooking_guesswork = 2131558713;

    public static final int layout_orchestral_barnum = 2131558714;

    public static final int layout_oxide_scant = 2131558715;

    public static final int layout_pace = 2131558716;

    public static final int layout_padre = 2131558717;

    public static final int layout_palermo_judo = 2131558718;

    public static final int layout_panicked_deprivation = 2131558719;

    public static final int layout_pantaloon = 2131558720;

    public static final int layout_parsimony_woodshed = 2131558721;

    public static final int layout_patriarchal = 2131558722;

    public static final int layout_paula_csnet = 2131558723;

    public static final int layout_pawpaw_sashimi = 2131558724;

    public static final int layout_penchant_macrophage = 2131558725;

    public static final int layout_pensive_mezzanine = 2131558726;

    public static final int layout_perpetual = 2131558727;

    public static final int layout_physik = 2131558728;

    public static final int layout_piecewise = 2131558729;

    public static final int layout_piloerection = 2131558730;

    public static final int layout_pinning = 2131558731;

    public static final int layout_pitman_spud = 2131558732;

    public static final int layout_plasm = 2131558733;

    public static final int layout_plight = 2131558734;

    public static final int layout_polariton_scraggly = 2131558735;

    /**
     * Position 247 gives 2131558489 + 247 = 2131558736. Together with layout_soil further down at
     * 2131558786, this shows the distance rule: the two values differ by 50, and layout_soil is
     * exactly 50 declarations later.
     */
    public static final int layout_postmortem = 2131558736;

    public static final int layout_preach_mcclure = 2131558737;

    public static final int layout_predicament_multifarious = 2131558738;

    public static final int layout_programmatic_plagioclase = 2131558739;

    public static final int layout_protestant = 2131558740;

    public static final int layout_prudential = 2131558741;

    public static final int layout_ptarmigan_farina = 2131558742;

    public static final int layout_puccini = 2131558743;

    public static final int layout_quezon = 2131558744;

    public static final int layout_radiochemical_buzzy = 2131558745;

    public static final int layout_radiogram_rescue = 2131558746;

    public static final int layout_radium = 2131558747;

    public static final int layout_raid = 2131558748;

    public static final int layout_rapacious_diogenes = 2131558749;

    public static final int layout_ravish = 2131558750;

    public static final int layout_reconcile = 2131558751;

    public static final int layout_regalia = 2131558752;

    public static final int layout_reman = 2131558753;

    public static final int layout_repelling = 2131558754;

    public static final int layout_reproach = 2131558755;

    public static final int layout_republic = 2131558756;

    public static final int layout_residual = 2131558757;

    public static final int layout_respect = 2131558758;

    public static final int layout_revelatory = 2131558759;

    public static final int layout_riparian = 2131558760;

    public static final int layout_riverine = 2131558761;

    public static final int layout_ruin = 2131558762;

    public static final int layout_rummage = 2131558763;

    public static final int layout_rummy = 2131558764;

    public static final int layout_rural = 2131558765;

    public static final int layout_rustproof = 2131558766;

    public static final int layout_salty = 2131558767;

    public static final int layout_sanctuary = 2131558768;

    public static final int layout_sapient = 2131558769;

    public static final int layout_sassafras = 2131558770;

    public static final int layout_scab = 2131558771;

    public static final int layout_schnabel_switchgear = 2131558772;

    /**
     * Both scoop entries share a stem and are ordered by what follows the underscore: a comes
     * before c. So this entry holds 2131558773 and the next holds 2131558774, matching the
     * alphabetical rule used throughout.
     */
    public static final int layout_scoop_amongst = 2131558773;

    public static final int layout_scoop_constance = 2131558774;

    public static final int layout_sherwood = 2131558775;

    public static final int layout_shook = 2131558776;

    public static final int layout_sickroom_oedipus = 2131558777;

    public static final int layout_silky_diaper = 2131558778;

    public static final int layout_sinning = 2131558779;

    public static final int layout_slamming_brandt = 2131558780;

    public static final int layout_smooth = 2131558781;

    public static final int layout_snowmobile_diocletian = 2131558782;

    public static final int layout_sociology_dare = 2131558783;

    public static final int layout_sockeye = 2131558784;

    public static final int layout_software = 2131558785;

    /**
     * Position 297 gives 2131558489 + 297 = 2131558786. Subtracting layout_postmortem's 2131558736
     * leaves 50, the number of declarations between them. Every pair in the table obeys this while
     * the sequence stays unbroken.
     */
    public static final int layout_soil = 2131558786;

    public static final int layout_solace_erratum = 2131558787;

    public static final int layout_somewhere = 2131558788;

    public static final int layout_sonata = 2131558789;

    public static final int layout_source_putt = 2131558790;

    public static final int layout_spasmodic = 2131558791;

    public static final int layout_sperry = 2131558792;

    public static final int layout_spokesmen_rhapsodic = 2131558793;

    public static final int layout_stationmaster = 2131558794;

    public static final int layout_stench = 2131558795;

    public static final int layout_stymie_language = 2131558796;

    public static final int layout_substrate = 2131558797;

    public static final int layout_subsuming_yorktown = 2131558798;

    public static final int layout_successor_massif = 2131558799;

    public static final int layout_sunlit_laplacian = 2131558800;

    public static final int layout_surjection_site = 2131558801;

    public static final int layout_suspicion_haste = 2131558802;

    public static final int layout_swatch = 2131558803;

    public static final int layout_swigging = 2131558804;

    public static final int layout_tacitus = 2131558805;

    /**
     * This name extends layout_tacitus with an underscore suffix, so it sorts immediately after it
     * and takes the next value. 2131558805 plus one gives 2131558806.
     */
    public static final int layout_tacitus_rectangular = 2131558806;

    public static final int layout_tankard_curio = 2131558807;

    public static final int layout_teflon_kneel = 2131558808;

    public static final int layout_term = 2131558809;

    public static final int layout_tetrafluoride = 2131558810;

    public static final int layout_tetravalent = 2131558811;

    public static final int layout_thereto_hippie = 2131558812;

    public static final int layout_thermoelectric_giantess = 2131558813;

    public static final int layout_thespian_cocaine = 2131558814;

    public static final int layout_thumbnail_shabby = 2131558815;

    public static final int layout_timid = 2131558816;

    public static final int layout_todd = 2131558817;

    public static final int layout_toilsome = 2131558818;

    public static final int layout_torque_huge = 2131558819;

    public static final int layout_transite = 2131558820;

    public static final int layout_trefoil_odell = 2131558821;

    public static final int layout_troll = 2131558822;

    /**
     * Although true on its own is a reserved literal in Java, the prefix makes this a legal
     * identifier, because only the whole token is reserved. Its value follows the usual rule:
     * position 334, so 2131558489 + 334 = 2131558823.
     */
    public static final int layout_true = 2131558823;

    public static final int layout_turnkey_aventine = 2131558824;

    public static final int layout_turpitude_subpoena = 2131558825;

    public static final int layout_twain = 2131558826;

    public static final int layout_typeface = 2131558827;

    public static final int layout_ugly = 2131558828;

    public static final int layout_underclassmen_worship = 2131558829;

    public static final int layout_uppermost = 2131558830;

    public static final int layout_upsetting_hindustan = 2131558831;

    public static final int layout_urge_cloud = 2131558832;

    /**
     * Names starting with v continue the run after layout_urge_cloud at 2131558832, so this entry
     * holds 2131558833. As with every other letter change in the file, no gap opens between
     * groups.
     */
    public static final int layout_vacillate = 2131558833;

    public static final int layout_vail = 2131558834;

    public static final int layout_valent = 2131558835;

    public static final int layout_vengeance_height = 2131558836;

    public static final int layout_vicinal_chen = 2131558837;

    public static final int layout_videotape_mercuric = 2131558838;

    public static final int layout_vocabularian = 2131558839;

    public static final int layout_weighty = 2131558840;

    public static final int layout_wichita_pleasure = 2131558841;

    public static final int layout_wigwam = 2131558842;

    public static final int layout_winnow_atwood = 2131558843;

    public static final int layout_wolve_apart = 2131558844;

    public static final int layout_woody_hook = 2131558845;

    public static final int layout_yapping_quicksilver = 2131558846;

    /**
     * Last and highest entry, at position 358: 2131558489 + 358 = 2131558847. This leaves 15924800
     * below Integer.MAX_VALUE (2147483647), so every value in the table is a positive int with
     * room to spare. Simple arithmetic such as subtracting the first value to get a position, here
     * 358, cannot overflow.
     */
    public static final int layout_yemen_helical = 2131558847;
}
