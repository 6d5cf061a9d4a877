/*
 * Holds integer identifiers keyed by name, one static int per name, in the shape of Android's R.id
 * resource-id table, so other code can refer to an id by symbol instead of by raw number. The
 * class has no behavior and keeps no state beyond these values. The first group is compile-time
 * constants whose values are copied into every class that reads them. The second group is blank
 * finals assigned once in the static initializer when the class is first initialized. Across both
 * groups the values rise with the names in character-code order, so listing order and numeric
 * order agree.
 */
package com.calledex.tenderee.service;

/**
 * Declared final with a private constructor, so the type cannot be subclassed or instantiated from
 * outside and every member is read statically as R$id.name. The dollar sign is a legal Java
 * identifier character, so source code can name this class exactly as written. Renaming a field
 * breaks every caller that names it. The numbers themselves are what callers compare against ids
 * stored elsewhere, so a value should not be changed on its own.
 */
public final class R$id {
    /**
     * Each field in this first block is a static final int with a literal initializer, which makes
     * it a constant variable under the Java language rules. javac copies the literal into every
     * class that reads it. A class compiled against an old value therefore keeps that old number
     * until it is recompiled. These fields can also serve as case labels in a switch, which the
     * second block's fields cannot.
     */
    public static final int BaseQuickAdapter_databinding_support = 2131296257;
    public static final int BaseQuickAdapter_dragging_support = 2131296258;
    public static final int BaseQuickAdapter_swiping_support = 2131296259;
    public static final int BaseQuickAdapter_viewholder_support = 2131296260;
    /**
     * The numbers do not step by one. BaseQuickAdapter_viewholder_support is 2131296260, and the
     * next name, FixedBehind, is 2131296263, a step of three. Code must not derive an id by adding
     * an offset to a neighbouring constant. It should always name the constant it needs.
     */
    public static final int FixedBehind = 2131296263;
    public static final int FixedFront = 2131296264;
    public static final int MatchLayout = 2131296266;
    public static final int NO_DEBUG = 2131296267;
    /**
     * Names are ordered by character code, and uppercase letters sort before lowercase ones. That
     * is why SHOW_ALL (2131296269), Scale (2131296273) and Translate (2131296274) all come before
     * accelerate (2131296277), and why the block opens with capitalised names rather than with the
     * a-words.
     */
    public static final int SHOW_ALL = 2131296269;
    public static final int SHOW_PATH = 2131296270;
    public static final int SHOW_PROGRESS = 2131296271;
    public static final int Scale = 2131296273;
    public static final int Translate = 2131296274;
    public static final int accelerate = 2131296277;
    public static final int accessibility_action_clickable_span = 2131296278;
    /**
     * The numeric suffixes sort as strings, not as numbers. accessibility_custom_action_1 is
     * 2131296280, then _10 through _19 take 2131296281 to 2131296290, and only then does _2 get
     * 2131296291. Mapping an action index to an id by base plus index is wrong. For example, _0
     * plus 2 gives 2131296281, which is _10, not _2. A lookup table of the named constants is
     * needed instead.
     */
    public static final int accessibility_custom_action_0 = 2131296279;
    public static final int accessibility_custom_action_1 = 2131296280;
    public static final int accessibility_custom_action_10 = 2131296281;
    public static final int accessibility_custom_action_11 = 2131296282;
    public static final int accessibility_custom_action_12 = 2131296283;
    public static final int accessibility_custom_action_13 = 2131296284;
    public static final int accessibility_custom_action_14 = 2131296285;
    public static final int accessibility_custom_action_15 = 2131296286;
    public static final int accessibility_custom_action_16 = 2131296287;
    public static final int accessibility_custom_action_17 = 2131296288;
    public static final int accessibility_custom_action_18 = 2131296289;
    public static final int accessibility_custom_action_19 = 2131296290;
    public static final int accessibility_custom_action_2 = 2131296291;
    public static final int accessibility_custom_action_20 = 2131296292;
    public static final int accessibility_custom_action_21 = 2131296293;
    public static final int accessibility_custom_action_22 = 2131296294;
    public static final int accessibility_custom_action_23 = 2131296295;
    public static final int accessibility_custom_action_24 = 2131296296;
    public static final int accessibility_custom_action_25 = 2131296297;
    public static final int accessibility_custom_action_26 = 2131296298;
    public static final int accessibility_custom_action_27 = 2131296299;
    public static final int accessibility_custom_action_28 = 2131296300;
    public static final int accessibility_custom_action_29 = 2131296301;
    public static final int accessibility_custom_action_3 = 2131296302;
    public static final int accessibility_custom_action_30 = 2131296303;
    public static final int accessibility_custom_action_31 = 2131296304;
    public static final int accessibility_custom_action_4 = 2131296305;
    public static final int accessibility_custom_action_5 = 2131296306;
    public static final int accessibility_custom_action_6 = 2131296307;
    public static final int accessibility_custom_action_7 = 2131296308;
    public static final int accessibility_custom_action_8 = 2131296309;
    public static final int accessibility_custom_action_9 = 2131296310;
    /**
     * A digit sorts before an underscore, so action0 (2131296311) precedes action_bar
     * (2131296312). An underscore in turn sorts before lowercase letters, so action_text
     * (2131296328) precedes actions (2131296329). Names that look related may sit far apart or
     * next to each other purely by this ordering.
     */
    public static final int action0 = 2131296311;
    public static final int action_bar = 2131296312;
    public static final int action_bar_activity_content = 2131296313;
    public static final int action_bar_container = 2131296314;
    public static final int action_bar_root = 2131296315;
    public static final int action_bar_spinner = 2131296316;
    public static final int action_bar_subtitle = 2131296317;
    public static final int action_bar_title = 2131296318;
    public static final int action_container = 2131296319;
    public static final int action_context_bar = 2131296320;
    public static final int action_divider = 2131296321;
    public static final int action_image = 2131296322;
    public static final int action_menu_divider = 2131296323;
    public static final int action_menu_presenter = 2131296324;
    public static final int action_mode_bar = 2131296325;
    public static final int action_mode_bar_stub = 2131296326;
    public static final int action_mode_close_button = 2131296327;
    public static final int action_text = 2131296328;
    public static final int actions = 2131296329;
    /**
     * activity_chooser_view_content is 2131296331 while actions just before it is 2131296329,
     * another uneven step. Equal-looking neighbours in this listing never guarantee consecutive
     * numbers.
     */
    public static final int activity_chooser_view_content = 2131296331;
    public static final int add = 2131296332;
    public static final int alertTitle = 2131296340;
    public static final int aligned = 2131296341;
    public static final int always = 2131296343;
    public static final int animateToEnd = 2131296344;
    public static final int animateToStart = 2131296345;
    public static final int app_bar_btn = 2131296348;
    public static final int asConfigured = 2131296354;
    public static final int async = 2131296355;
    /**
     * The authsdk_ names form a run of fifteen values stepping by exactly one, from
     * authsdk_back_btn at 2131296357 to authsdk_webview at 2131296371, and auto then follows at
     * 2131296372. This run is consecutive only as listed. Iterating over the range numerically
     * would also reach auto, so a loop should use the named fields, not the bounds.
     */
    public static final int authsdk_back_btn = 2131296357;
    public static final int authsdk_checkbox_view = 2131296358;
    public static final int authsdk_iv_loading = 2131296359;
    public static final int authsdk_lly_loading = 2131296360;
    public static final int authsdk_login_view = 2131296361;
    public static final int authsdk_logorl_view = 2131296362;
    public static final int authsdk_nologobg_view = 2131296363;
    public static final int authsdk_number_view = 2131296364;
    public static final int authsdk_progressBar = 2131296365;
    public static final int authsdk_protocol_view = 2131296366;
    public static final int authsdk_switch_view = 2131296367;
    public static final int authsdk_title_rl = 2131296368;
    public static final int authsdk_title_tv = 2131296369;
    public static final int authsdk_title_view = 2131296370;
    public static final int authsdk_webview = 2131296371;
    public static final int auto = 2131296372;
    public static final int autoComplete = 2131296373;
    public static final int autoCompleteToEnd = 2131296374;
    public static final int autoCompleteToStart = 2131296375;
    public static final int back = 2131296377;
    public static final int bar_view = 2131296379;
    public static final int baseline = 2131296381;
    public static final int beginning = 2131296383;
    public static final int bgText = 2131296384;
    public static final int bg_dialog_top = 2131296385;
    public static final int blocking = 2131296387;
    public static final int bottom = 2131296389;
    public static final int bottomLine = 2131296390;
    public static final int bottom_line = 2131296391;
    public static final int bounce = 2131296392;
    public static final int browesPhotoVideoIv = 2131296393;
    public static final int browesPhotoVp = 2131296394;
    /**
     * Uppercase letters also sort before the underscore. btnCheck (2131296398) and btnOk
     * (2131296399) therefore come before btn_all_platform (2131296404), even though the
     * underscored names look like the main btn group.
     */
    public static final int btnCheck = 2131296398;
    public static final int btnOk = 2131296399;
    public static final int btn_all_platform = 2131296404;
    public static final int btn_background_update = 2131296408;
    public static final int btn_cancel = 2131296412;
    public static final int btn_cancel_dialog = 2131296413;
    public static final int btn_commit = 2131296416;
    public static final int btn_confirm = 2131296417;
    public static final int btn_modify = 2131296432;
    public static final int btn_myinfo_sure = 2131296433;
    public static final int btn_ok = 2131296436;
    /**
     * btn_remove_grant is declared in the second block yet takes 2131296451. That value falls
     * between btn_ok (2131296436) and btn_reset (2131296452), exactly where "remove" sorts between
     * "ok" and "reset". Both blocks share one numbering sequence, so a value from either block can
     * be placed by its name alone.
     */
    public static final int btn_reset = 2131296452;
    public static final int btn_return = 2131296453;
    public static final int btn_select_photo = 2131296455;
    public static final int btn_take_photo = 2131296458;
    public static final int btn_update = 2131296459;
    public static final int buttonPanel = 2131296461;
    public static final int cameraView = 2131296466;
    public static final int camera_close = 2131296467;
    public static final int camera_crop = 2131296469;
    public static final int camera_crop_container = 2131296470;
    public static final int camera_option = 2131296471;
    public static final int camera_surface = 2131296472;
    public static final int camera_take = 2131296473;
    public static final int cancel_action = 2131296475;
    public static final int capture_layout = 2131296476;
    public static final int cbLoopViewPager = 2131296478;
    public static final int cb_item_tag = 2131296479;
    public static final int cb_original = 2131296480;
    public static final int center = 2131296482;
    public static final int centerCrop = 2131296483;
    public static final int centerInside = 2131296484;
    public static final int chain = 2131296500;
    /**
     * A name that is a prefix of another sorts first, and then the next character decides. check
     * is 2131296502, checkbox is 2131296504 and checked is 2131296505, because "check" is shortest
     * and 'b' comes before 'e'.
     */
    public static final int check = 2131296502;
    public static final int checkbox = 2131296504;
    public static final int checked = 2131296505;
    public static final int chronometer = 2131296506;
    public static final int clean = 2131296507;
    public static final int collapseActionView = 2131296512;
    public static final int container = 2131296524;
    public static final int content = 2131296525;
    public static final int contentPanel = 2131296526;
    public static final int content_container = 2131296527;
    public static final int controls_shadow = 2131296528;
    public static final int controls_wrapper = 2131296529;
    public static final int coordinator = 2131296530;
    public static final int cos = 2131296531;
    public static final int custom = 2131296533;
    public static final int customPanel = 2131296534;
    public static final int dataBinding = 2131296536;
    public static final int day = 2131296539;
    public static final int decelerate = 2131296540;
    public static final int decelerateAndComplete = 2131296541;
    public static final int decor_content_parent = 2131296545;
    public static final int default_activity_button = 2131296546;
    public static final int deltaRelative = 2131296550;
    public static final int design_bottom_sheet = 2131296552;
    public static final int design_menu_item_action_area = 2131296553;
    public static final int design_menu_item_action_area_stub = 2131296554;
    public static final int design_menu_item_text = 2131296555;
    public static final int design_navigation_view = 2131296556;
    public static final int dialog_button = 2131296558;
    public static final int dialog_content = 2131296559;
    public static final int dialog_title = 2131296560;
    public static final int disableHome = 2131296563;
    public static final int dragDown = 2131296568;
    public static final int dragEnd = 2131296569;
    public static final int dragLeft = 2131296570;
    public static final int dragRight = 2131296571;
    public static final int dragStart = 2131296572;
    public static final int dragUp = 2131296573;
    public static final int easeIn = 2131296577;
    public static final int easeInOut = 2131296578;
    public static final int easeOut = 2131296579;
    public static final int edit_query = 2131296593;
    public static final int edit_security_code = 2131296594;
    public static final int enable_service_text = 2131296601;
    public static final int end = 2131296604;
    public static final int end_padder = 2131296606;
    /**
     * et is 2131296616, and error_layout from the second block is 2131296615, one below it. "er"
     * sorts before "et", so the second-block field sits right next to this one in the shared
     * sequence.
     */
    public static final int et = 2131296616;
    public static final int et_search = 2131296628;
    public static final int examine = 2131296631;
    public static final int example = 2131296632;
    public static final int expand_activities_button = 2131296634;
    public static final int expanded_menu = 2131296635;
    public static final int fill = 2131296643;
    public static final int filled = 2131296646;
    public static final int first_image = 2131296648;
    public static final int fixed = 2131296649;
    public static final int fl_content = 2131296651;
    public static final int fl_main_right = 2131296654;
    public static final int fl_title_bar = 2131296655;
    public static final int fl_title_bar_container = 2131296656;
    public static final int flip = 2131296659;
    public static final int folder_list = 2131296660;
    public static final int forever = 2131296661;
    public static final int front = 2131296664;
    public static final int ghost_view = 2131296665;
    public static final int ghost_view_holder = 2131296666;
    public static final int glide_custom_view_target_tag = 2131296667;
    public static final int gone = 2131296668;
    public static final int group_divider = 2131296671;
    public static final int home = 2131296676;
    public static final int homeAsUp = 2131296677;
    public static final int honorRequest = 2131296679;
    public static final int hour = 2131296680;
    public static final int ib_delete = 2131296682;
    public static final int icon = 2131296683;
    public static final int icon_group = 2131296685;
    public static final int id_recycler = 2131296687;
    public static final int ifRoom = 2131296689;
    public static final int ignore = 2131296690;
    public static final int ignoreRequest = 2131296691;
    public static final int image = 2131296692;
    public static final int image_flash = 2131296695;
    public static final int image_preview = 2131296696;
    public static final int image_switch = 2131296698;
    public static final int image_type = 2131296699;
    public static final int image_view_crop = 2131296700;
    public static final int image_view_logo = 2131296701;
    public static final int image_view_state_aspect_ratio = 2131296702;
    public static final int image_view_state_rotate = 2131296703;
    public static final int image_view_state_scale = 2131296704;
    public static final int img = 2131296705;
    public static final int img_about = 2131296707;
    public static final int img_cancel = 2131296717;
    public static final int img_close = 2131296718;
    public static final int img_error = 2131296722;
    public static final int info = 2131296741;
    public static final int invisible = 2131296743;
    public static final int invitation = 2131296744;
    public static final int invitation_single = 2131296745;
    public static final int italic = 2131296762;
    /**
     * item_code_iv1 to item_code_iv6 take 2131296763 to 2131296768, one apart each. Here string
     * order and numeric order coincide only because every suffix is a single digit. Adding a tenth
     * entry with this scheme would sort it right after the first, as the
     * accessibility_custom_action names show.
     */
    public static final int item_code_iv1 = 2131296763;
    public static final int item_code_iv2 = 2131296764;
    public static final int item_code_iv3 = 2131296765;
    public static final int item_code_iv4 = 2131296766;
    public static final int item_code_iv5 = 2131296767;
    public static final int item_code_iv6 = 2131296768;
    public static final int item_touch_helper_previous_elevation = 2131296769;
    public static final int ivArrow = 2131296772;
    public static final int ivImage = 2131296773;
    public static final int ivPicture = 2131296774;
    public static final int ivPlay = 2131296775;
    public static final int iv_bga_adapter_empty_view_icon = 2131296781;
    public static final int iv_block = 2131296782;
    public static final int iv_close = 2131296788;
    public static final int iv_cover = 2131296789;
    public static final int iv_dot = 2131296790;
    public static final int iv_empty_preview = 2131296791;
    public static final int iv_icon = 2131296795;
    public static final int iv_main_back = 2131296800;
    public static final int iv_mark = 2131296801;
    public static final int iv_photo = 2131296808;
    public static final int iv_play = 2131296810;
    public static final int iv_revert = 2131296812;
    public static final int iv_right_arrow = 2131296813;
    public static final int iv_title_back = 2131296819;
    public static final int iv_title_icon = 2131296820;
    public static final int iv_top = 2131296822;
    public static final int iv_video = 2131296825;
    public static final int jumpToEnd = 2131296828;
    public static final int jumpToStart = 2131296829;
    public static final int labeled = 2131296832;
    public static final int largeLabel = 2131296833;
    public static final int layout = 2131296835;
    public static final int layout_aspect_ratio = 2131296836;
    public static final int layout_rotate_wheel = 2131296839;
    public static final int layout_scale_wheel = 2131296840;
    public static final int left = 2131296841;
    public static final int left_back = 2131296842;
    public static final int line = 2131296847;
    /**
     * line1 is 2131296848 and line3 is 2131296849, consecutive numbers for non-consecutive
     * suffixes. The suffix says nothing about the value, and there is no line2 field to fall back
     * on.
     */
    public static final int line1 = 2131296848;
    public static final int line3 = 2131296849;
    public static final int linear = 2131296851;
    public static final int listMode = 2131296853;
    public static final int list_item = 2131296854;
    public static final int listview_header_arrow = 2131296855;
    public static final int listview_header_content = 2131296856;
    public static final int listview_header_progressbar = 2131296857;
    public static final int ll_bga_adapter_empty_view_root = 2131296881;
    public static final int ll_close = 2131296884;
    public static final int ll_search_group = 2131296923;
    public static final int ll_success = 2131296925;
    public static final int ll_time_selector = 2131296930;
    public static final int ll_top = 2131296931;
    public static final int ll_unit = 2131296934;
    /**
     * loPageTurningPoint (2131296938) follows ll_unit (2131296934) and precedes
     * load_more_load_end_view (2131296939), because 'P' sorts before 'a'. Uppercase inside a name
     * affects ordering the same way it does at the start.
     */
    public static final int loPageTurningPoint = 2131296938;
    public static final int load_more_load_end_view = 2131296939;
    public static final int load_more_load_fail_view = 2131296940;
    public static final int load_more_loading_view = 2131296941;
    public static final int loading = 2131296942;
    public static final int loading_progress = 2131296944;
    public static final int loading_text = 2131296945;
    public static final int longImg = 2131296948;
    public static final int masked = 2131296956;
    public static final int media_actions = 2131296957;
    public static final int menu_container = 2131296959;
    public static final int menu_crop = 2131296960;
    public static final int menu_loader = 2131296961;
    public static final int message = 2131296962;
    public static final int middle = 2131296965;
    public static final int min = 2131296966;
    public static final int mini = 2131296967;
    public static final int mixed = 2131296968;
    public static final int month = 2131296969;
    public static final int motion_base = 2131296972;
    public static final int mtrl_child_content_container = 2131296973;
    public static final int mtrl_internal_children_alpha_tag = 2131296974;
    public static final int multiply = 2131296975;
    public static final int musicSeekBar = 2131296976;
    public static final int navigation_header_container = 2131296979;
    public static final int never = 2131296980;
    public static final int none = 2131296982;
    public static final int normal = 2131296983;
    public static final int notification_background = 2131296984;
    public static final int notification_bar_image = 2131296985;
    public static final int notification_main_column = 2131296986;
    public static final int notification_main_column_container = 2131296987;
    public static final int npb_progress = 2131296988;
    /**
     * off is 2131297027 while npb_progress just before it is 2131296988, a step of thirty-nine.
     * This is the widest step in this block. Range checks that assume a tightly packed id space
     * would misclassify values that fall in between.
     */
    public static final int off = 2131297027;
    public static final int on = 2131297028;
    public static final int onAttachStateChangeListener = 2131297029;
    public static final int onDateChanged = 2131297030;
    /**
     * options1 to options3 occupy 2131297034 to 2131297036, and optionspicker takes 2131297037.
     * Digits sort before letters, so the numbered options come first.
     */
    public static final int options1 = 2131297034;
    public static final int options2 = 2131297035;
    public static final int options3 = 2131297036;
    public static final int optionspicker = 2131297037;
    public static final int outline = 2131297044;
    public static final int outmost_container = 2131297045;
    public static final int packed = 2131297046;
    public static final int pageerrLayout = 2131297047;
    public static final int parallax = 2131297048;
    public static final int parent = 2131297049;
    public static final int parentPanel = 2131297050;
    public static final int parentRelative = 2131297051;
    public static final int parent_matrix = 2131297052;
    public static final int path = 2131297053;
    public static final int pathRelative = 2131297054;
    public static final int pb_show_load = 2131297056;
    public static final int percent = 2131297058;
    public static final int person_reg = 2131297059;
    /**
     * pictureLeftBack (2131297064) precedes picture_id_preview (2131297065), because the uppercase
     * 'L' sorts before the underscore. Code that groups constants by a picture_ prefix would miss
     * it.
     */
    public static final int pictureLeftBack = 2131297064;
    public static final int picture_id_preview = 2131297065;
    public static final int picture_recycler = 2131297066;
    public static final int picture_right = 2131297067;
    public static final int picture_send = 2131297068;
    public static final int picture_title = 2131297069;
    public static final int picture_tvMediaNum = 2131297070;
    public static final int picture_tv_cancel = 2131297071;
    public static final int picture_tv_ok = 2131297072;
    public static final int picture_tv_photo = 2131297073;
    public static final int picture_tv_video = 2131297074;
    public static final int pin = 2131297075;
    public static final int pns_nav_return = 2131297079;
    public static final int pns_nav_title = 2131297080;
    public static final int pns_optional_layer_container = 2131297081;
    public static final int pns_protocol_checkbox = 2131297082;
    public static final int pns_protocol_textview = 2131297083;
    public static final int position = 2131297085;
    public static final int postLayout = 2131297086;
    public static final int preview_image = 2131297088;
    public static final int preview_pager = 2131297089;
    public static final int progress_circular = 2131297092;
    public static final int progress_horizontal = 2131297093;
    public static final int radio = 2131297097;
    public static final int rectangles = 2131297105;
    public static final int reverseSawtooth = 2131297118;
    public static final int right = 2131297120;
    public static final int right_icon = 2131297121;
    public static final int right_side = 2131297122;
    public static final int rlAlbum = 2131297124;
    public static final int rlSeekBar = 2131297126;
    public static final int rl_bottom = 2131297130;
    public static final int rl_progress_bar = 2131297148;
    public static final int rootView = 2131297157;
    public static final int rootViewBg = 2131297158;
    public static final int rotateLoading = 2131297160;
    public static final int rotate_scroll_wheel = 2131297161;
    public static final int rv_content = 2131297166;
    public static final int rv_filter_child = 2131297170;
    public static final int rv_filters = 2131297171;
    public static final int rv_gallery = 2131297172;
    public static final int rv_sheet = 2131297178;
    public static final int save_non_transition_alpha = 2131297182;
    public static final int save_overlay_view = 2131297183;
    public static final int sawtooth = 2131297184;
    public static final int scale_scroll_wheel = 2131297187;
    public static final int screen = 2131297190;
    public static final int scrollIndicatorDown = 2131297195;
    public static final int scrollIndicatorUp = 2131297196;
    public static final int scrollView = 2131297197;
    public static final int scrollable = 2131297198;
    public static final int search_badge = 2131297212;
    public static final int search_bar = 2131297213;
    public static final int search_button = 2131297216;
    public static final int search_close_btn = 2131297217;
    public static final int search_edit_frame = 2131297218;
    public static final int search_go_btn = 2131297219;
    public static final int search_mag_icon = 2131297220;
    public static final int search_plate = 2131297221;
    public static final int search_src_text = 2131297222;
    public static final int search_voice_btn = 2131297223;
    public static final int second = 2131297224;
    public static final int sectioning_adapter_tag_key_view_viewholder = 2131297225;
    public static final int seek_bar = 2131297226;
    public static final int select_bar_layout = 2131297229;
    public static final int select_dialog_listview = 2131297230;
    public static final int selected = 2131297231;
    public static final int shortcut = 2131297235;
    public static final int showCustom = 2131297236;
    public static final int showHome = 2131297237;
    public static final int showTitle = 2131297238;
    public static final int sin = 2131297241;
    public static final int smallLabel = 2131297243;
    public static final int snackbar_action = 2131297245;
    public static final int snackbar_text = 2131297246;
    public static final int spacer = 2131297249;
    public static final int spline = 2131297250;
    public static final int split_action_bar = 2131297251;
    public static final int spread = 2131297253;
    public static final int spread_inside = 2131297254;
    public static final int square = 2131297255;
    public static final int src_atop = 2131297256;
    public static final int src_in = 2131297257;
    public static final int src_over = 2131297258;
    public static final int srl_classics_arrow = 2131297259;
    public static final int srl_classics_center = 2131297260;
    public static final int srl_classics_progress = 2131297261;
    public static final int srl_classics_title = 2131297262;
    public static final int srl_classics_update = 2131297263;
    public static final int standard = 2131297264;
    public static final int start = 2131297265;
    public static final int startHorizontal = 2131297266;
    public static final int startVertical = 2131297268;
    public static final int state_aspect_ratio = 2131297270;
    public static final int state_rotate = 2131297271;
    public static final int state_scale = 2131297272;
    public static final int staticLayout = 2131297273;
    public static final int staticPostLayout = 2131297274;
    /**
     * status_bar_latest_event_content (2131297275) comes before statusbarutil_translucent_view
     * (2131297276), because an underscore sorts before lowercase 'b'. Two names that differ only
     * by an underscore can therefore sit side by side.
     */
    public static final int status_bar_latest_event_content = 2131297275;
    public static final int statusbarutil_translucent_view = 2131297276;
    public static final int stop = 2131297277;
    public static final int stretch = 2131297278;
    public static final int submenuarrow = 2131297280;
    public static final int submit_area = 2131297282;
    public static final int subscribe = 2131297284;
    public static final int sure = 2131297285;
    public static final int surfaceView = 2131297286;
    public static final int tabMode = 2131297289;
    /**
     * The tag_ names run from 2131297297 to 2131297304 with step one. Like every field here they
     * are plain ints with no attached data, so whatever they key is kept elsewhere.
     */
    public static final int tag_accessibility_actions = 2131297297;
    public static final int tag_accessibility_clickable_spans = 2131297298;
    public static final int tag_accessibility_heading = 2131297299;
    public static final int tag_accessibility_pane_title = 2131297300;
    public static final int tag_screen_reader_focusable = 2131297301;
    public static final int tag_transition_group = 2131297302;
    public static final int tag_unhandled_key_event_manager = 2131297303;
    public static final int tag_unhandled_key_listeners = 2131297304;
    /**
     * text is 2131297309 and text2 is 2131297310. textSpacerNoButtons (2131297313) and textWatcher
     * (2131297317) come next, and text_input_password_toggle (2131297320) comes last. The order is
     * the full precedence in this table: end of name, then digit, then uppercase, then underscore.
     */
    public static final int text = 2131297309;
    public static final int text2 = 2131297310;
    public static final int textSpacerNoButtons = 2131297313;
    public static final int textSpacerNoTitle = 2131297314;
    public static final int textWatcher = 2131297317;
    public static final int text_input_password_toggle = 2131297320;
    public static final int text_tip = 2131297322;
    public static final int text_view_crop = 2131297323;
    public static final int text_view_rotate = 2131297324;
    public static final int text_view_scale = 2131297325;
    public static final int textinput_counter = 2131297328;
    public static final int textinput_error = 2131297329;
    public static final int textinput_helper_text = 2131297330;
    public static final int textureView = 2131297331;
    public static final int time = 2131297332;
    public static final int timepicker = 2131297333;
    public static final int title = 2131297335;
    public static final int titleDividerNoCustom = 2131297337;
    public static final int titleViewBg = 2131297338;
    public static final int title_template = 2131297341;
    public static final int toolbar = 2131297344;
    public static final int toolbar_title = 2131297345;
    public static final int top = 2131297346;
    public static final int topPanel = 2131297347;
    public static final int top_line = 2131297349;
    public static final int touch_outside = 2131297351;
    public static final int transition_current_scene = 2131297358;
    public static final int transition_layout_save = 2131297359;
    public static final int transition_position = 2131297360;
    public static final int transition_scene_layoutid_cache = 2131297361;
    public static final int transition_transform = 2131297362;
    public static final int triangle = 2131297363;
    public static final int tvCamera = 2131297369;
    public static final int tvCancel = 2131297370;
    public static final int tvCheck = 2131297371;
    public static final int tvMediaNum = 2131297374;
    public static final int tvTip = 2131297379;
    public static final int tvTitle = 2131297380;
    /**
     * tv_PlayPause (2131297386), tv_Quit (2131297387) and tv_Stop (2131297388) come before
     * tv_actionbar_title (2131297391), since uppercase after the underscore sorts before
     * lowercase. The tv_ names from the second block, such as tv_cancel at 2131297416, also
     * interleave through this range by name.
     */
    public static final int tv_PlayPause = 2131297386;
    public static final int tv_Quit = 2131297387;
    public static final int tv_Stop = 2131297388;
    public static final int tv_actionbar_title = 2131297391;
    public static final int tv_affirm = 2131297393;
    public static final int tv_bga_adapter_empty_view_msg = 2131297409;
    public static final int tv_confirm = 2131297426;
    public static final int tv_content = 2131297428;
    public static final int tv_crop_hint = 2131297431;
    public static final int tv_desc = 2131297434;
    public static final int tv_duration = 2131297436;
    public static final int tv_empty = 2131297438;
    public static final int tv_empty_content = 2131297439;
    public static final int tv_end_time = 2131297440;
    public static final int tv_error_message = 2131297441;
    public static final int tv_fail = 2131297444;
    public static final int tv_filter_name = 2131297446;
    public static final int tv_folder_name = 2131297448;
    public static final int tv_forgetPassword = 2131297449;
    public static final int tv_gif = 2131297452;
    public static final int tv_ignore = 2131297459;
    public static final int tv_isGif = 2131297462;
    public static final int tv_long_chart = 2131297468;
    public static final int tv_main_title = 2131297470;
    public static final int tv_message = 2131297475;
    public static final int tv_money = 2131297476;
    public static final int tv_musicStatus = 2131297480;
    public static final int tv_musicTime = 2131297481;
    public static final int tv_musicTotal = 2131297482;
    public static final int tv_ok = 2131297485;
    public static final int tv_prompt = 2131297503;
    public static final int tv_right_text = 2131297508;
    public static final int tv_selected = 2131297515;
    public static final int tv_sign = 2131297518;
    public static final int tv_start_time = 2131297522;
    public static final int tv_success = 2131297525;
    public static final int tv_time_title = 2131297532;
    public static final int tv_title_text = 2131297535;
    public static final int tv_type_name = 2131297541;
    public static final int tv_unit = 2131297543;
    public static final int tv_update_info = 2131297547;
    public static final int tv_user = 2131297548;
    public static final int tv_validity = 2131297554;
    public static final int tv_value = 2131297555;
    /**
     * The u_push_notification_ names end at 2131297564 and ucrop follows at 2131297565. "u_" sorts
     * before "uc" because the underscore sorts before lowercase 'c'.
     */
    public static final int u_push_notification_banner_image = 2131297560;
    public static final int u_push_notification_content = 2131297561;
    public static final int u_push_notification_icon = 2131297562;
    public static final int u_push_notification_title = 2131297563;
    public static final int u_push_notification_top = 2131297564;
    public static final int ucrop = 2131297565;
    public static final int ucrop_frame = 2131297566;
    public static final int ucrop_photobox = 2131297567;
    public static final int unchecked = 2131297568;
    public static final int uniform = 2131297569;
    public static final int unlabeled = 2131297571;
    public static final int up = 2131297572;
    public static final int useLogo = 2131297574;
    public static final int v_flash = 2131297579;
    public static final int video = 2131297581;
    public static final int video_line = 2131297582;
    public static final int video_play_preview = 2131297583;
    public static final int video_view = 2131297584;
    public static final int viewBorder = 2131297590;
    public static final int view_count_tag = 2131297591;
    public static final int view_divider = 2131297592;
    public static final int view_index_tag = 2131297593;
    public static final int view_offset_helper = 2131297595;
    public static final int view_overlay = 2131297596;
    public static final int view_status_bar = 2131297597;
    public static final int view_tag = 2131297598;
    public static final int visible = 2131297600;
    public static final int widget_right_image = 2131297610;
    public static final int widget_right_textview = 2131297612;
    public static final int withText = 2131297613;
    public static final int wrap = 2131297614;
    public static final int wrap_content = 2131297615;
    public static final int wrapper_controls = 2131297616;
    public static final int wrapper_reset_rotate = 2131297617;
    public static final int wrapper_rotate_by_angle = 2131297618;
    public static final int wrapper_states = 2131297619;
    /**
     * year at 2131297621 is the largest value in either block. The highest value the static
     * initializer assigns is view_line at 2131297594, so 2131297621 is the upper bound of every id
     * declared here.
     */
    public static final int year = 2131297621;

    /**
     * From here the fields have no initializer and are set in the static block, so they are not
     * constant variables. Readers load them from this class at run time instead of inlining the
     * number. A change in the static block therefore reaches callers without recompiling them.
     * These fields cannot be used as switch case labels, which require constant expressions. The
     * first read of any of them triggers initialization of R$id.
     */
    public static final int btn_remove_grant;
    public static final int cer_pub_web;
    public static final int error_layout;
    public static final int fl_web_container;
    public static final int iv_app_icon;
    public static final int iv_is_new;
    public static final int iv_logo;
    public static final int iv_service_logo;
    public static final int mTitleBar;
    public static final int progress_bar;
    public static final int ptr_refresh_base;
    public static final int rv_app_list;
    public static final int rv_base_list;
    public static final int tv_app_title;
    public static final int tv_auth_time;
    public static final int tv_cancel;
    public static final int tv_msg;
    public static final int tv_service_desc;
    public static final int tv_service_name;
    public static final int tv_sure;
    public static final int tv_title;
    public static final int view_line;

    static {
        // Each of the twenty-two blank finals declared above must be assigned exactly once in this
        // block. The compiler rejects the class if one is left unassigned or assigned twice.
        // Adding a field to the second group therefore requires a matching line here, and removing
        // a line requires removing its field.
        btn_remove_grant = 2131296451;
        cer_pub_web = 2131296487;
        error_layout = 2131296615;
        fl_web_container = 2131296657;
        iv_app_icon = 2131296777;
        iv_is_new = 2131296796;
        iv_logo = 2131296799;
        iv_service_logo = 2131296817;
        mTitleBar = 2131296954;
        // progress_bar gets 2131297091, between preview_pager (2131297089) and progress_circular
        // (2131297092). "progress_b" sorts before "progress_c", so even the late-assigned fields
        // keep the shared order.
        progress_bar = 2131297091;
        ptr_refresh_base = 2131297094;
        rv_app_list = 2131297163;
        rv_base_list = 2131297164;
        tv_app_title = 2131297397;
        tv_auth_time = 2131297406;
        // tv_cancel is 2131297416, between tv_bga_adapter_empty_view_msg (2131297409) and
        // tv_confirm (2131297426). tvCancel (2131297370) is a separate field with a different
        // value, so the two spellings are not interchangeable.
        tv_cancel = 2131297416;
        tv_msg = 2131297478;
        tv_service_desc = 2131297516;
        tv_service_name = 2131297517;
        tv_sure = 2131297527;
        // tv_title is 2131297534 and tv_title_text is 2131297535. The shorter name sorts first
        // because it is a prefix of the longer one, and the two values are still distinct.
        tv_title = 2131297534;
        // view_line takes 2131297594, which lies between view_index_tag (2131297593) and
        // view_offset_helper (2131297595). It sits right where "line" sorts between "index" and
        // "offset".
        view_line = 2131297594;
    }

    /**
     * This constructor is reachable only from inside this class and is never called here, so no
     * instance is ever created. Its only effect is to replace the public default constructor Java
     * would otherwise add.
     */
    private R$id() {
    }
}
