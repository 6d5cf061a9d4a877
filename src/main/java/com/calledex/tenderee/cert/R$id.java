/*
 * Holds a flat table of named int identifiers as public static final fields, with no methods, no
 * shared mutable state and no required call order. Other code reads a field by name. Because each
 * field is a compile-time constant, javac copies its number into the reading class instead of
 * loading it at run time, so a changed value reaches only callers that are recompiled. Names run
 * in character-code order and values rise strictly with them. Every value has the high half
 * 0x7f09, so each name maps to its own number. The numbering has gaps and does not follow the
 * digits in names.
 */
package com.calledex.tenderee.cert;

/**
 * The class is final, has only static fields and has a private constructor, so it cannot be
 * subclassed or instantiated from outside and its fields are its whole surface. The smallest
 * value, 0x7f090001, is 2131296257 in decimal, and the largest, 0x7f090555, is 2131297621. Both
 * are positive ints because the top byte 0x7f is below 0x80, so comparing them as signed ints
 * gives the same order as comparing the hex.
 */
public final class R$id {
    /**
     * These four fields hold 0x7f090001 to 0x7f090004 with no gap. The next field, FixedBehind,
     * jumps to 0x7f090007, and no field holds 0x05 or 0x06. Names that start with a capital letter
     * come before every lowercase name, because 'B', 'F', 'M', 'N', 'S' and 'T' have lower
     * character codes than 'a'. That keeps the file's pairing of sorted names with rising values.
     */
    public static final int BaseQuickAdapter_databinding_support = 0x7f090001;
    public static final int BaseQuickAdapter_dragging_support = 0x7f090002;
    public static final int BaseQuickAdapter_swiping_support = 0x7f090003;
    public static final int BaseQuickAdapter_viewholder_support = 0x7f090004;
    public static final int FixedBehind = 0x7f090007;
    public static final int FixedFront = 0x7f090008;
    public static final int MatchLayout = 0x7f09000a;
    /**
     * All-caps names such as NO_DEBUG and SHOW_ALL sit in the same table as camelCase and
     * snake_case names, and Java gives the style no meaning. NO_DEBUG is 0x0b and SHOW_ALL is
     * 0x0d, with 0x0c unused. SHOW_ALL, SHOW_PATH and SHOW_PROGRESS then run 0x0d, 0x0e, 0x0f
     * without a gap.
     */
    public static final int NO_DEBUG = 0x7f09000b;
    public static final int SHOW_ALL = 0x7f09000d;
    public static final int SHOW_PATH = 0x7f09000e;
    public static final int SHOW_PROGRESS = 0x7f09000f;
    public static final int Scale = 0x7f090011;
    public static final int Translate = 0x7f090012;
    public static final int accelerate = 0x7f090015;
    public static final int accessibility_action_clickable_span = 0x7f090016;
    /**
     * Thirty-two fields, _0 through _31, fill 0x7f090017 to 0x7f090036 with no gap, but they are
     * ordered by characters, not by number. So _1 is 0x18, _10 is 0x19 and _2 is 0x23. Adding an
     * index to the _0 value does not reach the matching name. For example, 0x17 + 2 = 0x19 lands
     * on _10, not _2. An index maps to a field here only by its spelled-out name.
     */
    public static final int accessibility_custom_action_0 = 0x7f090017;
    public static final int accessibility_custom_action_1 = 0x7f090018;
    public static final int accessibility_custom_action_10 = 0x7f090019;
    public static final int accessibility_custom_action_11 = 0x7f09001a;
    public static final int accessibility_custom_action_12 = 0x7f09001b;
    public static final int accessibility_custom_action_13 = 0x7f09001c;
    public static final int accessibility_custom_action_14 = 0x7f09001d;
    public static final int accessibility_custom_action_15 = 0x7f09001e;
    public static final int accessibility_custom_action_16 = 0x7f09001f;
    public static final int accessibility_custom_action_17 = 0x7f090020;
    public static final int accessibility_custom_action_18 = 0x7f090021;
    public static final int accessibility_custom_action_19 = 0x7f090022;
    public static final int accessibility_custom_action_2 = 0x7f090023;
    public static final int accessibility_custom_action_20 = 0x7f090024;
    public static final int accessibility_custom_action_21 = 0x7f090025;
    public static final int accessibility_custom_action_22 = 0x7f090026;
    public static final int accessibility_custom_action_23 = 0x7f090027;
    public static final int accessibility_custom_action_24 = 0x7f090028;
    public static final int accessibility_custom_action_25 = 0x7f090029;
    public static final int accessibility_custom_action_26 = 0x7f09002a;
    public static final int accessibility_custom_action_27 = 0x7f09002b;
    public static final int accessibility_custom_action_28 = 0x7f09002c;
    public static final int accessibility_custom_action_29 = 0x7f09002d;
    public static final int accessibility_custom_action_3 = 0x7f09002e;
    public static final int accessibility_custom_action_30 = 0x7f09002f;
    public static final int accessibility_custom_action_31 = 0x7f090030;
    public static final int accessibility_custom_action_4 = 0x7f090031;
    public static final int accessibility_custom_action_5 = 0x7f090032;
    public static final int accessibility_custom_action_6 = 0x7f090033;
    public static final int accessibility_custom_action_7 = 0x7f090034;
    public static final int accessibility_custom_action_8 = 0x7f090035;
    public static final int accessibility_custom_action_9 = 0x7f090036;
    /**
     * action0 (0x37) sorts before action_bar (0x38) because '0' (0x30) has a lower code than '_'
     * (0x5f). From action0 to actions (0x49), nineteen fields are contiguous.
     * activity_chooser_view_content then skips 0x4a and takes 0x4b.
     */
    public static final int action0 = 0x7f090037;
    public static final int action_bar = 0x7f090038;
    public static final int action_bar_activity_content = 0x7f090039;
    public static final int action_bar_container = 0x7f09003a;
    public static final int action_bar_root = 0x7f09003b;
    public static final int action_bar_spinner = 0x7f09003c;
    public static final int action_bar_subtitle = 0x7f09003d;
    public static final int action_bar_title = 0x7f09003e;
    public static final int action_container = 0x7f09003f;
    public static final int action_context_bar = 0x7f090040;
    public static final int action_divider = 0x7f090041;
    public static final int action_image = 0x7f090042;
    public static final int action_menu_divider = 0x7f090043;
    public static final int action_menu_presenter = 0x7f090044;
    public static final int action_mode_bar = 0x7f090045;
    public static final int action_mode_bar_stub = 0x7f090046;
    public static final int action_mode_close_button = 0x7f090047;
    public static final int action_text = 0x7f090048;
    public static final int actions = 0x7f090049;
    public static final int activity_chooser_view_content = 0x7f09004b;
    public static final int add = 0x7f09004c;
    /**
     * After add at 0x4c, the seven values 0x4d to 0x53 are held by no field, and alertTitle takes
     * 0x54. Further on, app_bar_btn (0x5c) sorts before applicationReason (0x5d) because '_'
     * (0x5f) has a lower code than 'l' (0x6c).
     */
    public static final int alertTitle = 0x7f090054;
    public static final int aligned = 0x7f090055;
    public static final int always = 0x7f090057;
    public static final int animateToEnd = 0x7f090058;
    public static final int animateToStart = 0x7f090059;
    public static final int app_bar_btn = 0x7f09005c;
    public static final int applicationReason = 0x7f09005d;
    public static final int asConfigured = 0x7f090062;
    public static final int async = 0x7f090063;
    /**
     * The fifteen authsdk_ fields run 0x65 to 0x73 without a gap, one value per name in
     * alphabetical order. The next name, auto, follows at 0x74.
     */
    public static final int authsdk_back_btn = 0x7f090065;
    public static final int authsdk_checkbox_view = 0x7f090066;
    public static final int authsdk_iv_loading = 0x7f090067;
    public static final int authsdk_lly_loading = 0x7f090068;
    public static final int authsdk_login_view = 0x7f090069;
    public static final int authsdk_logorl_view = 0x7f09006a;
    public static final int authsdk_nologobg_view = 0x7f09006b;
    public static final int authsdk_number_view = 0x7f09006c;
    public static final int authsdk_progressBar = 0x7f09006d;
    public static final int authsdk_protocol_view = 0x7f09006e;
    public static final int authsdk_switch_view = 0x7f09006f;
    public static final int authsdk_title_rl = 0x7f090070;
    public static final int authsdk_title_tv = 0x7f090071;
    public static final int authsdk_title_view = 0x7f090072;
    public static final int authsdk_webview = 0x7f090073;
    public static final int auto = 0x7f090074;
    public static final int autoComplete = 0x7f090075;
    public static final int autoCompleteToEnd = 0x7f090076;
    public static final int autoCompleteToStart = 0x7f090077;
    public static final int back = 0x7f090079;
    public static final int bar_view = 0x7f09007b;
    public static final int baseline = 0x7f09007d;
    public static final int beginning = 0x7f09007f;
    public static final int bgText = 0x7f090080;
    public static final int bg_dialog_top = 0x7f090081;
    public static final int blocking = 0x7f090083;
    /**
     * bottom (0x85), bottomLine (0x86) and bottom_line (0x87) are three separate fields one value
     * apart. Using one in place of another compiles without any error but yields a neighbouring
     * number. bottomLine sorts before bottom_line because 'L' (0x4c) has a lower code than '_'
     * (0x5f).
     */
    public static final int bottom = 0x7f090085;
    public static final int bottomLine = 0x7f090086;
    public static final int bottom_line = 0x7f090087;
    public static final int bounce = 0x7f090088;
    public static final int browesPhotoVideoIv = 0x7f090089;
    public static final int browesPhotoVp = 0x7f09008a;
    /**
     * btnOk (0x8f) and btn_ok (0xb4) are distinct fields 0x25 (37) apart, so their similar
     * spelling does not mean the same value. The camelCase btn names come before every btn_ name
     * because capitals sort below '_'.
     */
    public static final int btn = 0x7f09008b;
    public static final int btnCheck = 0x7f09008e;
    public static final int btnOk = 0x7f09008f;
    public static final int btn_all_platform = 0x7f090094;
    public static final int btn_apply = 0x7f090097;
    public static final int btn_background_update = 0x7f090098;
    public static final int btn_cancel = 0x7f09009c;
    public static final int btn_cancel_dialog = 0x7f09009d;
    public static final int btn_commit = 0x7f0900a0;
    public static final int btn_confirm = 0x7f0900a1;
    public static final int btn_handle = 0x7f0900ab;
    public static final int btn_modify = 0x7f0900b0;
    public static final int btn_myinfo_sure = 0x7f0900b1;
    public static final int btn_ok = 0x7f0900b4;
    public static final int btn_record = 0x7f0900c2;
    public static final int btn_reset = 0x7f0900c4;
    public static final int btn_return = 0x7f0900c5;
    public static final int btn_select_photo = 0x7f0900c7;
    public static final int btn_take_photo = 0x7f0900ca;
    public static final int btn_update = 0x7f0900cb;
    public static final int buttonPanel = 0x7f0900cd;
    /**
     * cameraView (0xd2) precedes camera_close (0xd3) because 'V' (0x56) has a lower code than '_'.
     * No field holds 0xd4, so camera_crop is 0xd5.
     */
    public static final int cameraView = 0x7f0900d2;
    public static final int camera_close = 0x7f0900d3;
    public static final int camera_crop = 0x7f0900d5;
    public static final int camera_crop_container = 0x7f0900d6;
    public static final int camera_option = 0x7f0900d7;
    public static final int camera_surface = 0x7f0900d8;
    public static final int camera_take = 0x7f0900d9;
    public static final int cancel_action = 0x7f0900db;
    public static final int capture_layout = 0x7f0900dc;
    public static final int cbLoopViewPager = 0x7f0900de;
    public static final int cb_item_tag = 0x7f0900df;
    public static final int cb_original = 0x7f0900e0;
    public static final int center = 0x7f0900e2;
    public static final int centerCrop = 0x7f0900e3;
    public static final int centerInside = 0x7f0900e4;
    /**
     * Between centerInside (0xe4) and cert_state (0xed), the eight values 0xe5 to 0xec are unused.
     * cert_state and the six certificate_ fields then run 0xed to 0xf3 contiguously, because
     * "cert_" sorts before "certi" ('_' is below 'i').
     */
    public static final int cert_state = 0x7f0900ed;
    public static final int certificate_empower = 0x7f0900ee;
    public static final int certificate_limit_time = 0x7f0900ef;
    public static final int certificate_manager = 0x7f0900f0;
    public static final int certificate_name = 0x7f0900f1;
    public static final int certificate_reason = 0x7f0900f2;
    public static final int certificate_time = 0x7f0900f3;
    public static final int chain = 0x7f0900f4;
    public static final int check = 0x7f0900f6;
    public static final int checkbox = 0x7f0900f8;
    public static final int checked = 0x7f0900f9;
    public static final int chronometer = 0x7f0900fa;
    public static final int clean = 0x7f0900fb;
    public static final int collapseActionView = 0x7f090100;
    /**
     * As a decimal check, content is 0x7f09010d, which is 2131296256 + 269 = 2131296525. container
     * is one lower at 0x10c, and contentPanel is one higher at 0x10e.
     */
    public static final int container = 0x7f09010c;
    public static final int content = 0x7f09010d;
    public static final int contentPanel = 0x7f09010e;
    public static final int content_container = 0x7f09010f;
    public static final int controls_shadow = 0x7f090110;
    public static final int controls_wrapper = 0x7f090111;
    public static final int coordinator = 0x7f090112;
    public static final int cos = 0x7f090113;
    public static final int custom = 0x7f090115;
    public static final int customPanel = 0x7f090116;
    public static final int dataBinding = 0x7f090118;
    public static final int date = 0x7f090119;
    public static final int day = 0x7f09011b;
    public static final int decelerate = 0x7f09011c;
    public static final int decelerateAndComplete = 0x7f09011d;
    public static final int decor_content_parent = 0x7f090121;
    public static final int default_activity_button = 0x7f090122;
    public static final int deltaRelative = 0x7f090126;
    public static final int design_bottom_sheet = 0x7f090128;
    public static final int design_menu_item_action_area = 0x7f090129;
    public static final int design_menu_item_action_area_stub = 0x7f09012a;
    public static final int design_menu_item_text = 0x7f09012b;
    public static final int design_navigation_view = 0x7f09012c;
    public static final int dialog_button = 0x7f09012e;
    public static final int dialog_content = 0x7f09012f;
    public static final int dialog_title = 0x7f090130;
    public static final int disableHome = 0x7f090133;
    public static final int dragDown = 0x7f090138;
    public static final int dragEnd = 0x7f090139;
    public static final int dragLeft = 0x7f09013a;
    public static final int dragRight = 0x7f09013b;
    public static final int dragStart = 0x7f09013c;
    public static final int dragUp = 0x7f09013d;
    public static final int dynamic_footer_view = 0x7f09013f;
    public static final int dynamic_header_view = 0x7f090140;
    public static final int easeIn = 0x7f090141;
    public static final int easeInOut = 0x7f090142;
    public static final int easeOut = 0x7f090143;
    /**
     * From easeOut (0x143) to edit_query (0x151), the thirteen values 0x144 to 0x150 are unused. A
     * field's value therefore cannot be inferred from its position in the list.
     */
    public static final int edit_query = 0x7f090151;
    public static final int edit_security_code = 0x7f090152;
    public static final int enable_service_text = 0x7f090159;
    public static final int end = 0x7f09015c;
    public static final int endTime = 0x7f09015d;
    public static final int end_padder = 0x7f09015e;
    public static final int errorLayout = 0x7f090166;
    public static final int et = 0x7f090168;
    public static final int et_count_input = 0x7f09016b;
    public static final int et_search = 0x7f090174;
    public static final int examine = 0x7f090177;
    public static final int example = 0x7f090178;
    public static final int expand_activities_button = 0x7f09017a;
    public static final int expanded_menu = 0x7f09017b;
    public static final int expect_time = 0x7f09017c;
    public static final int fill = 0x7f090183;
    public static final int filled = 0x7f090186;
    public static final int first_image = 0x7f090188;
    public static final int fixed = 0x7f090189;
    public static final int fl_container = 0x7f09018a;
    public static final int fl_content = 0x7f09018b;
    public static final int fl_main_right = 0x7f09018e;
    public static final int fl_title_bar = 0x7f09018f;
    public static final int fl_title_bar_container = 0x7f090190;
    public static final int flip = 0x7f090193;
    public static final int folder_list = 0x7f090194;
    public static final int forever = 0x7f090195;
    public static final int forgetPassword = 0x7f090196;
    public static final int front = 0x7f090198;
    public static final int ghost_view = 0x7f090199;
    public static final int ghost_view_holder = 0x7f09019a;
    public static final int glide_custom_view_target_tag = 0x7f09019b;
    public static final int gone = 0x7f09019c;
    public static final int group_divider = 0x7f09019f;
    /**
     * home (0x1a4) comes before homeAsUp (0x1a5) because a name that is a prefix of another sorts
     * first. honorRequest (0x1a7) follows after an unused 0x1a6.
     */
    public static final int home = 0x7f0901a4;
    public static final int homeAsUp = 0x7f0901a5;
    public static final int honorRequest = 0x7f0901a7;
    public static final int hour = 0x7f0901a8;
    public static final int ib_delete = 0x7f0901aa;
    public static final int icon = 0x7f0901ab;
    public static final int icon_group = 0x7f0901ad;
    public static final int id_recycler = 0x7f0901af;
    public static final int ifRoom = 0x7f0901b1;
    public static final int ignore = 0x7f0901b2;
    public static final int ignoreRequest = 0x7f0901b3;
    public static final int image = 0x7f0901b4;
    public static final int image_flash = 0x7f0901b7;
    public static final int image_preview = 0x7f0901b8;
    public static final int image_switch = 0x7f0901ba;
    public static final int image_type = 0x7f0901bb;
    public static final int image_view_crop = 0x7f0901bc;
    public static final int image_view_logo = 0x7f0901bd;
    public static final int image_view_state_aspect_ratio = 0x7f0901be;
    public static final int image_view_state_rotate = 0x7f0901bf;
    public static final int image_view_state_scale = 0x7f0901c0;
    public static final int img = 0x7f0901c1;
    public static final int img_about = 0x7f0901c3;
    public static final int img_cancel = 0x7f0901cd;
    public static final int img_close = 0x7f0901ce;
    public static final int img_error = 0x7f0901d2;
    public static final int info = 0x7f0901e5;
    public static final int invisible = 0x7f0901e7;
    public static final int invitation = 0x7f0901e8;
    public static final int invitation_single = 0x7f0901e9;
    public static final int italic = 0x7f0901fa;
    /**
     * item_code_iv1 to item_code_iv6 run 0x1fb to 0x200 in number order, because each suffix is
     * one digit. So ivN equals 0x7f0901fa + N; for example, iv4 is 0x1fa + 4 = 0x1fe. This holds
     * only while the suffixes stay single digits, unlike the custom action fields above.
     */
    public static final int item_code_iv1 = 0x7f0901fb;
    public static final int item_code_iv2 = 0x7f0901fc;
    public static final int item_code_iv3 = 0x7f0901fd;
    public static final int item_code_iv4 = 0x7f0901fe;
    public static final int item_code_iv5 = 0x7f0901ff;
    public static final int item_code_iv6 = 0x7f090200;
    public static final int item_touch_helper_previous_elevation = 0x7f090201;
    /**
     * The camelCase ivArrow to ivPlay (0x204 to 0x207) come before iv_apply_status (0x20a) because
     * capitals sort below '_'. ivPlay (0x207) and iv_play (0x22a) are different fields 0x23 apart.
     */
    public static final int ivArrow = 0x7f090204;
    public static final int ivImage = 0x7f090205;
    public static final int ivPicture = 0x7f090206;
    public static final int ivPlay = 0x7f090207;
    public static final int iv_apply_status = 0x7f09020a;
    public static final int iv_avatar = 0x7f09020b;
    public static final int iv_bga_adapter_empty_view_icon = 0x7f09020d;
    public static final int iv_block = 0x7f09020e;
    public static final int iv_cert_logo = 0x7f090212;
    public static final int iv_cert_type = 0x7f090213;
    public static final int iv_close = 0x7f090214;
    public static final int iv_cover = 0x7f090215;
    public static final int iv_dot = 0x7f090216;
    public static final int iv_empty_preview = 0x7f090217;
    public static final int iv_hl_tag = 0x7f09021a;
    public static final int iv_icon = 0x7f09021b;
    public static final int iv_main_back = 0x7f090220;
    public static final int iv_mark = 0x7f090221;
    public static final int iv_photo = 0x7f090228;
    public static final int iv_platform_logo = 0x7f090229;
    public static final int iv_play = 0x7f09022a;
    public static final int iv_revert = 0x7f09022c;
    public static final int iv_right_arrow = 0x7f09022d;
    public static final int iv_selected = 0x7f090230;
    public static final int iv_title_back = 0x7f090233;
    public static final int iv_title_icon = 0x7f090234;
    public static final int iv_top = 0x7f090236;
    public static final int iv_video = 0x7f090239;
    public static final int jumpToEnd = 0x7f09023c;
    public static final int jumpToStart = 0x7f09023d;
    public static final int labeled = 0x7f090240;
    public static final int largeLabel = 0x7f090241;
    public static final int layout = 0x7f090243;
    public static final int layout_aspect_ratio = 0x7f090244;
    public static final int layout_rotate_wheel = 0x7f090247;
    public static final int layout_scale_wheel = 0x7f090248;
    public static final int left = 0x7f090249;
    public static final int left_back = 0x7f09024a;
    /**
     * line1 is 0x250 and line3 is 0x251. The values are adjacent even though the name digits skip
     * 2, so a digit in a name is not an offset. linear (0x253) comes after both because digits
     * sort below letters.
     */
    public static final int line = 0x7f09024f;
    public static final int line1 = 0x7f090250;
    public static final int line3 = 0x7f090251;
    public static final int linear = 0x7f090253;
    public static final int listMode = 0x7f090255;
    public static final int list_item = 0x7f090256;
    public static final int listview_header_arrow = 0x7f090257;
    public static final int listview_header_content = 0x7f090258;
    public static final int listview_header_progressbar = 0x7f090259;
    public static final int llBtn = 0x7f09025e;
    public static final int ll_apply_info = 0x7f09026b;
    public static final int ll_apply_num = 0x7f09026c;
    public static final int ll_bga_adapter_empty_view_root = 0x7f090271;
    public static final int ll_cert_info = 0x7f090273;
    public static final int ll_close = 0x7f090274;
    public static final int ll_count_input = 0x7f090275;
    public static final int ll_expect = 0x7f09027b;
    public static final int ll_itemView = 0x7f090282;
    public static final int ll_item_content = 0x7f090283;
    public static final int ll_search_group = 0x7f09029b;
    public static final int ll_success = 0x7f09029d;
    public static final int ll_time_selector = 0x7f0902a2;
    public static final int ll_top = 0x7f0902a3;
    public static final int ll_unit = 0x7f0902a6;
    public static final int loPageTurningPoint = 0x7f0902aa;
    public static final int load_more_load_end_view = 0x7f0902ab;
    public static final int load_more_load_fail_view = 0x7f0902ac;
    public static final int load_more_loading_view = 0x7f0902ad;
    public static final int loading = 0x7f0902ae;
    public static final int loading_progress = 0x7f0902b0;
    public static final int loading_text = 0x7f0902b1;
    public static final int longImg = 0x7f0902b4;
    /**
     * mSubFragment (0x2b7), mTabLayout and mTitleBar sort before masked (0x2bc) because 'S' and
     * 'T' have lower codes than 'a'. The lowercase-then-capital prefix does not change their place
     * among other m names.
     */
    public static final int mSubFragment = 0x7f0902b7;
    public static final int mTabLayout = 0x7f0902b8;
    public static final int mTitleBar = 0x7f0902ba;
    public static final int masked = 0x7f0902bc;
    public static final int media_actions = 0x7f0902bd;
    public static final int menu_container = 0x7f0902bf;
    public static final int menu_crop = 0x7f0902c0;
    public static final int menu_loader = 0x7f0902c1;
    public static final int message = 0x7f0902c2;
    public static final int middle = 0x7f0902c5;
    public static final int min = 0x7f0902c6;
    public static final int mini = 0x7f0902c7;
    public static final int mixed = 0x7f0902c8;
    public static final int month = 0x7f0902c9;
    public static final int motion_base = 0x7f0902cc;
    public static final int mtrl_child_content_container = 0x7f0902cd;
    public static final int mtrl_internal_children_alpha_tag = 0x7f0902ce;
    public static final int multiply = 0x7f0902cf;
    public static final int musicSeekBar = 0x7f0902d0;
    public static final int navigation_header_container = 0x7f0902d3;
    public static final int never = 0x7f0902d4;
    public static final int none = 0x7f0902d6;
    public static final int normal = 0x7f0902d7;
    public static final int notification_background = 0x7f0902d8;
    public static final int notification_bar_image = 0x7f0902d9;
    public static final int notification_main_column = 0x7f0902da;
    public static final int notification_main_column_container = 0x7f0902db;
    /**
     * npb_progress (0x2dc) is followed by off at 0x303. The thirty-eight values 0x2dd to 0x302 are
     * held by no field, the widest gap in the table.
     */
    public static final int npb_progress = 0x7f0902dc;
    public static final int off = 0x7f090303;
    public static final int on = 0x7f090304;
    public static final int onAttachStateChangeListener = 0x7f090305;
    public static final int onDateChanged = 0x7f090306;
    public static final int operate = 0x7f090308;
    public static final int options1 = 0x7f09030a;
    public static final int options2 = 0x7f09030b;
    public static final int options3 = 0x7f09030c;
    public static final int optionspicker = 0x7f09030d;
    public static final int outline = 0x7f090314;
    public static final int outmost_container = 0x7f090315;
    public static final int packed = 0x7f090316;
    public static final int pageerrLayout = 0x7f090317;
    public static final int parallax = 0x7f090318;
    public static final int parent = 0x7f090319;
    public static final int parentPanel = 0x7f09031a;
    public static final int parentRelative = 0x7f09031b;
    public static final int parent_matrix = 0x7f09031c;
    public static final int path = 0x7f09031d;
    public static final int pathRelative = 0x7f09031e;
    public static final int pb_show_load = 0x7f090320;
    public static final int percent = 0x7f090322;
    public static final int person_reg = 0x7f090323;
    /**
     * pictureLeftBack (0x328) sorts before picture_id_preview (0x329) because 'L' is below '_'.
     * From pictureLeftBack through platformName (0x335), fourteen fields run without a gap,
     * including pin at 0x333.
     */
    public static final int pictureLeftBack = 0x7f090328;
    public static final int picture_id_preview = 0x7f090329;
    public static final int picture_recycler = 0x7f09032a;
    public static final int picture_right = 0x7f09032b;
    public static final int picture_send = 0x7f09032c;
    public static final int picture_title = 0x7f09032d;
    public static final int picture_tvMediaNum = 0x7f09032e;
    public static final int picture_tv_cancel = 0x7f09032f;
    public static final int picture_tv_ok = 0x7f090330;
    public static final int picture_tv_photo = 0x7f090331;
    public static final int picture_tv_video = 0x7f090332;
    public static final int pin = 0x7f090333;
    public static final int platformImg = 0x7f090334;
    public static final int platformName = 0x7f090335;
    public static final int pns_nav_return = 0x7f090337;
    public static final int pns_nav_title = 0x7f090338;
    public static final int pns_optional_layer_container = 0x7f090339;
    public static final int pns_protocol_checkbox = 0x7f09033a;
    public static final int pns_protocol_textview = 0x7f09033b;
    public static final int position = 0x7f09033d;
    public static final int postLayout = 0x7f09033e;
    public static final int preview_image = 0x7f090340;
    public static final int preview_pager = 0x7f090341;
    public static final int progress_bar = 0x7f090343;
    public static final int progress_circular = 0x7f090344;
    public static final int progress_horizontal = 0x7f090345;
    public static final int ptr_refresh_base = 0x7f090346;
    public static final int radio = 0x7f090349;
    public static final int record_drawer_layout = 0x7f09034e;
    public static final int record_name = 0x7f09034f;
    public static final int record_time = 0x7f090350;
    public static final int rectangles = 0x7f090351;
    public static final int recycler_view = 0x7f090357;
    public static final int reverseSawtooth = 0x7f09035e;
    public static final int rfv_filter = 0x7f09035f;
    public static final int right = 0x7f090360;
    public static final int right_icon = 0x7f090361;
    public static final int right_side = 0x7f090362;
    public static final int rlAlbum = 0x7f090364;
    public static final int rlSeekBar = 0x7f090366;
    public static final int rl_bottom = 0x7f09036a;
    public static final int rl_progress_bar = 0x7f09037c;
    /**
     * rootView (0x385), rootViewBg (0x386), root_view (0x387) and rotateLoading (0x388) are
     * adjacent but distinct. rootView and root_view differ only by an underscore and a capital,
     * and they resolve to numbers two apart.
     */
    public static final int rootView = 0x7f090385;
    public static final int rootViewBg = 0x7f090386;
    public static final int root_view = 0x7f090387;
    public static final int rotateLoading = 0x7f090388;
    public static final int rotate_scroll_wheel = 0x7f090389;
    public static final int rv_base_list = 0x7f09038c;
    public static final int rv_cert_list = 0x7f09038d;
    public static final int rv_content = 0x7f09038e;
    public static final int rv_count = 0x7f09038f;
    public static final int rv_filter_child = 0x7f090392;
    public static final int rv_filters = 0x7f090393;
    public static final int rv_gallery = 0x7f090394;
    public static final int rv_sheet = 0x7f09039a;
    public static final int save_non_transition_alpha = 0x7f09039e;
    public static final int save_overlay_view = 0x7f09039f;
    public static final int sawtooth = 0x7f0903a0;
    public static final int scale_scroll_wheel = 0x7f0903a3;
    public static final int scan = 0x7f0903a4;
    public static final int screen = 0x7f0903a6;
    public static final int scrollIndicatorDown = 0x7f0903ab;
    public static final int scrollIndicatorUp = 0x7f0903ac;
    public static final int scrollView = 0x7f0903ad;
    public static final int scrollable = 0x7f0903ae;
    public static final int search_badge = 0x7f0903bc;
    public static final int search_bar = 0x7f0903bd;
    public static final int search_button = 0x7f0903c0;
    public static final int search_close_btn = 0x7f0903c1;
    public static final int search_edit_frame = 0x7f0903c2;
    public static final int search_go_btn = 0x7f0903c3;
    public static final int search_mag_icon = 0x7f0903c4;
    public static final int search_plate = 0x7f0903c5;
    public static final int search_src_text = 0x7f0903c6;
    public static final int search_voice_btn = 0x7f0903c7;
    public static final int second = 0x7f0903c8;
    public static final int sectioning_adapter_tag_key_view_viewholder = 0x7f0903c9;
    public static final int seek_bar = 0x7f0903ca;
    public static final int select_bar_layout = 0x7f0903cd;
    public static final int select_dialog_listview = 0x7f0903ce;
    public static final int selected = 0x7f0903cf;
    public static final int shortcut = 0x7f0903d3;
    public static final int showCustom = 0x7f0903d4;
    public static final int showHome = 0x7f0903d5;
    public static final int showTitle = 0x7f0903d6;
    public static final int sin = 0x7f0903d9;
    public static final int smallLabel = 0x7f0903db;
    public static final int snackbar_action = 0x7f0903dd;
    public static final int snackbar_text = 0x7f0903de;
    public static final int spacer = 0x7f0903e1;
    public static final int spline = 0x7f0903e2;
    public static final int split_action_bar = 0x7f0903e3;
    public static final int spread = 0x7f0903e5;
    public static final int spread_inside = 0x7f0903e6;
    public static final int square = 0x7f0903e7;
    public static final int src_atop = 0x7f0903e8;
    public static final int src_in = 0x7f0903e9;
    public static final int src_over = 0x7f0903ea;
    public static final int srl_classics_arrow = 0x7f0903eb;
    public static final int srl_classics_center = 0x7f0903ec;
    public static final int srl_classics_progress = 0x7f0903ed;
    public static final int srl_classics_title = 0x7f0903ee;
    public static final int srl_classics_update = 0x7f0903ef;
    public static final int standard = 0x7f0903f0;
    public static final int start = 0x7f0903f1;
    public static final int startHorizontal = 0x7f0903f2;
    public static final int startTime = 0x7f0903f3;
    public static final int startVertical = 0x7f0903f4;
    public static final int state_aspect_ratio = 0x7f0903f6;
    public static final int state_rotate = 0x7f0903f7;
    public static final int state_scale = 0x7f0903f8;
    public static final int staticLayout = 0x7f0903f9;
    public static final int staticPostLayout = 0x7f0903fa;
    public static final int status_bar_latest_event_content = 0x7f0903fb;
    public static final int statusbarutil_translucent_view = 0x7f0903fc;
    public static final int stop = 0x7f0903fd;
    public static final int stretch = 0x7f0903fe;
    public static final int submenuarrow = 0x7f090400;
    public static final int submit = 0x7f090401;
    public static final int submit_area = 0x7f090402;
    public static final int sure = 0x7f090405;
    public static final int surfaceView = 0x7f090406;
    public static final int sv_search = 0x7f090407;
    public static final int switch_finger = 0x7f090408;
    public static final int tabMode = 0x7f090409;
    public static final int tab_cert = 0x7f09040a;
    public static final int tag_accessibility_actions = 0x7f090411;
    public static final int tag_accessibility_clickable_spans = 0x7f090412;
    public static final int tag_accessibility_heading = 0x7f090413;
    public static final int tag_accessibility_pane_title = 0x7f090414;
    public static final int tag_screen_reader_focusable = 0x7f090415;
    public static final int tag_transition_group = 0x7f090416;
    public static final int tag_unhandled_key_event_manager = 0x7f090417;
    public static final int tag_unhandled_key_listeners = 0x7f090418;
    /**
     * text (0x41d) and text2 (0x41e) come first. The textSpacer and textWatcher names follow, then
     * the text_ names, then textinput_ (0x430), because capitals are below '_' and '_' (0x5f) is
     * below 'i' (0x69). textureView (0x433) follows textinput_helper_text (0x432) since 'u' is
     * above 'i'.
     */
    public static final int text = 0x7f09041d;
    public static final int text2 = 0x7f09041e;
    public static final int textSpacerNoButtons = 0x7f090421;
    public static final int textSpacerNoTitle = 0x7f090422;
    public static final int textWatcher = 0x7f090425;
    public static final int text_input_password_toggle = 0x7f090428;
    public static final int text_tip = 0x7f09042a;
    public static final int text_view_crop = 0x7f09042b;
    public static final int text_view_rotate = 0x7f09042c;
    public static final int text_view_scale = 0x7f09042d;
    public static final int textinput_counter = 0x7f090430;
    public static final int textinput_error = 0x7f090431;
    public static final int textinput_helper_text = 0x7f090432;
    public static final int textureView = 0x7f090433;
    public static final int time = 0x7f090434;
    public static final int timepicker = 0x7f090435;
    public static final int title = 0x7f090437;
    public static final int titleDividerNoCustom = 0x7f090439;
    public static final int titleViewBg = 0x7f09043a;
    public static final int title_template = 0x7f09043d;
    public static final int toolbar = 0x7f090440;
    public static final int toolbar_title = 0x7f090441;
    public static final int top = 0x7f090442;
    public static final int topPanel = 0x7f090443;
    public static final int top_btn = 0x7f090444;
    public static final int top_line = 0x7f090445;
    public static final int touch_outside = 0x7f090447;
    public static final int transition_current_scene = 0x7f09044e;
    public static final int transition_layout_save = 0x7f09044f;
    public static final int transition_position = 0x7f090450;
    public static final int transition_scene_layoutid_cache = 0x7f090451;
    public static final int transition_transform = 0x7f090452;
    public static final int triangle = 0x7f090453;
    /**
     * The camelCase tv names (0x459 to 0x469) come before every tv_ name. Within tv_, the
     * capitalised tv_PlayPause, tv_Quit and tv_Stop (0x46a to 0x46c) come before
     * tv_actionbar_title (0x46f). Similar names are separate fields: tvTitle is 0x464, tv_title is
     * 0x4fe and title is 0x437, while tvCancel is 0x45a and tv_cancel is 0x488.
     */
    public static final int tvCamera = 0x7f090459;
    public static final int tvCancel = 0x7f09045a;
    public static final int tvCheck = 0x7f09045b;
    public static final int tvMediaNum = 0x7f09045e;
    public static final int tvName = 0x7f090460;
    public static final int tvTip = 0x7f090463;
    public static final int tvTitle = 0x7f090464;
    public static final int tvUsefulPlatform = 0x7f090469;
    public static final int tv_PlayPause = 0x7f09046a;
    public static final int tv_Quit = 0x7f09046b;
    public static final int tv_Stop = 0x7f09046c;
    public static final int tv_actionbar_title = 0x7f09046f;
    public static final int tv_affirm = 0x7f090471;
    public static final int tv_already_take_back = 0x7f090473;
    public static final int tv_apply_status = 0x7f090479;
    public static final int tv_bga_adapter_empty_view_msg = 0x7f090481;
    public static final int tv_cancel = 0x7f090488;
    public static final int tv_cert_expiry_date = 0x7f09048a;
    public static final int tv_cert_name = 0x7f09048b;
    public static final int tv_confirm = 0x7f090492;
    public static final int tv_content = 0x7f090494;
    public static final int tv_count = 0x7f090495;
    public static final int tv_crop_hint = 0x7f090497;
    public static final int tv_desc = 0x7f09049a;
    public static final int tv_duration = 0x7f09049c;
    public static final int tv_empty = 0x7f09049e;
    public static final int tv_empty_content = 0x7f09049f;
    public static final int tv_end_time = 0x7f0904a0;
    public static final int tv_error_message = 0x7f0904a1;
    public static final int tv_fail = 0x7f0904a4;
    public static final int tv_filter_name = 0x7f0904a6;
    public static final int tv_folder_name = 0x7f0904a8;
    public static final int tv_forgetPassword = 0x7f0904a9;
    public static final int tv_frozen_balance = 0x7f0904ab;
    public static final int tv_gif = 0x7f0904ac;
    public static final int tv_handle_time = 0x7f0904ad;
    public static final int tv_ignore = 0x7f0904b3;
    public static final int tv_info = 0x7f0904b4;
    public static final int tv_isGif = 0x7f0904b6;
    public static final int tv_long_chart = 0x7f0904bc;
    public static final int tv_main_title = 0x7f0904be;
    public static final int tv_management_fee = 0x7f0904c1;
    public static final int tv_message = 0x7f0904c3;
    public static final int tv_money = 0x7f0904c4;
    public static final int tv_msg = 0x7f0904c6;
    public static final int tv_musicStatus = 0x7f0904c8;
    public static final int tv_musicTime = 0x7f0904c9;
    public static final int tv_musicTotal = 0x7f0904ca;
    /**
     * After tv_ok (0x4cd), the fifteen values 0x4ce to 0x4dc are unused, and tv_platform_name
     * takes 0x4dd.
     */
    public static final int tv_ok = 0x7f0904cd;
    public static final int tv_platform_name = 0x7f0904dd;
    public static final int tv_prompt = 0x7f0904df;
    public static final int tv_right_text = 0x7f0904e4;
    public static final int tv_selected = 0x7f0904eb;
    public static final int tv_sign = 0x7f0904ee;
    public static final int tv_start_time = 0x7f0904f2;
    public static final int tv_success = 0x7f0904f5;
    public static final int tv_sure = 0x7f0904f7;
    public static final int tv_take_back = 0x7f0904f8;
    public static final int tv_time = 0x7f0904fb;
    public static final int tv_time_title = 0x7f0904fc;
    public static final int tv_tips = 0x7f0904fd;
    public static final int tv_title = 0x7f0904fe;
    public static final int tv_title_text = 0x7f0904ff;
    public static final int tv_type_name = 0x7f090505;
    public static final int tv_uname = 0x7f090506;
    public static final int tv_unit = 0x7f090507;
    public static final int tv_update_info = 0x7f09050b;
    public static final int tv_user = 0x7f09050c;
    public static final int tv_valid_date = 0x7f090511;
    public static final int tv_validity = 0x7f090512;
    public static final int tv_value = 0x7f090513;
    /**
     * The five u_push_notification_ fields run 0x518 to 0x51c. They sort before ucrop (0x51d)
     * because '_' (0x5f) has a lower code than 'c' (0x63).
     */
    public static final int u_push_notification_banner_image = 0x7f090518;
    public static final int u_push_notification_content = 0x7f090519;
    public static final int u_push_notification_icon = 0x7f09051a;
    public static final int u_push_notification_title = 0x7f09051b;
    public static final int u_push_notification_top = 0x7f09051c;
    public static final int ucrop = 0x7f09051d;
    public static final int ucrop_frame = 0x7f09051e;
    public static final int ucrop_photobox = 0x7f09051f;
    public static final int unchecked = 0x7f090520;
    public static final int uniform = 0x7f090521;
    public static final int unlabeled = 0x7f090523;
    public static final int up = 0x7f090524;
    public static final int useLogo = 0x7f090526;
    public static final int v_flash = 0x7f09052b;
    public static final int video = 0x7f09052d;
    public static final int video_line = 0x7f09052e;
    public static final int video_play_preview = 0x7f09052f;
    public static final int video_view = 0x7f090530;
    public static final int viewBorder = 0x7f090536;
    public static final int view_count_tag = 0x7f090537;
    public static final int view_divider = 0x7f090538;
    public static final int view_index_tag = 0x7f090539;
    public static final int view_line = 0x7f09053a;
    public static final int view_offset_helper = 0x7f09053b;
    public static final int view_overlay = 0x7f09053c;
    public static final int view_status_bar = 0x7f09053d;
    public static final int view_tag = 0x7f09053e;
    public static final int visible = 0x7f090540;
    public static final int widget_right_image = 0x7f09054a;
    public static final int widget_right_textview = 0x7f09054c;
    public static final int withText = 0x7f09054d;
    public static final int wrap = 0x7f09054e;
    public static final int wrap_content = 0x7f09054f;
    public static final int wrapper_controls = 0x7f090550;
    public static final int wrapper_reset_rotate = 0x7f090551;
    public static final int wrapper_rotate_by_angle = 0x7f090552;
    public static final int wrapper_states = 0x7f090553;
    /**
     * year is the last name and holds the highest value, 0x7f090555. The low half 0x555 is 1365,
     * so the 666 fields here use 666 of the values 0x001 to 0x555 and leave 699 unused.
     */
    public static final int year = 0x7f090555;

    /**
     * The empty private constructor can be called only from inside this class, and nothing here
     * calls it, so no instance is ever made. An instance would carry no data anyway, since every
     * field is static.
     */
    private R$id() {
    }
}
