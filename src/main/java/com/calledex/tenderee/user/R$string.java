/*
 * Holds int constants that each identify one string resource; the class carries only these numbers
 * and has no behaviour of its own. Every field is a public static final int set from a literal, so
 * each is a compile-time constant. Java copies that value into any class that reads it, so a
 * changed value reaches readers only after they are recompiled. The values rise as the field names
 * go up in character order, with upper case sorting before lower case. Nothing here can change at
 * run time, so there is no shared state and no call order to respect.
 */
package com.calledex.tenderee.user;

/**
 * Being final with only a private constructor, the class can be neither subclassed nor
 * instantiated, so its fields are always read through the class name. Because they are constant
 * expressions, they can also serve as case labels in a switch.
 */
public final class R$string {
  /**
   * At 2131755008 this is the lowest value in the class. It sorts ahead of every abc_ field
   * because the character 'W' comes before 'a' in character order, even though it comes later in
   * the alphabet.
   */
  public static final int WX_APP_ID = 2131755008;

  /**
   * From here on each value is larger than the one before it, in step with the names. This field
   * is 2131755009, one past WX_APP_ID, and abc_action_bar_up_description follows at 2131755010.
   */
  public static final int abc_action_bar_home_description = 2131755009;

  public static final int abc_action_bar_up_description = 2131755010;

  public static final int abc_action_menu_overflow_description = 2131755011;

  public static final int abc_action_mode_done = 2131755012;

  public static final int abc_activity_chooser_view_see_all = 2131755013;

  public static final int abc_activitychooserview_choose_application = 2131755014;

  public static final int abc_capital_off = 2131755015;

  public static final int abc_capital_on = 2131755016;

  public static final int abc_menu_alt_shortcut_label = 2131755017;

  public static final int abc_menu_ctrl_shortcut_label = 2131755018;

  public static final int abc_menu_delete_shortcut_label = 2131755019;

  public static final int abc_menu_enter_shortcut_label = 2131755020;

  public static final int abc_menu_function_shortcut_label = 2131755021;

  public static final int abc_menu_meta_shortcut_label = 2131755022;

  public static final int abc_menu_shift_shortcut_label = 2131755023;

  public static final int abc_menu_space_shortcut_label = 2131755024;

  public static final int abc_menu_sym_shortcut_label = 2131755025;

  public static final int abc_prepend_shortcut_label = 2131755026;

  public static final int abc_search_hint = 2131755027;

  public static final int abc_searchview_description_clear = 2131755028;

  public static final int abc_searchview_description_query = 2131755029;

  public static final int abc_searchview_description_search = 2131755030;

  public static final int abc_searchview_description_submit = 2131755031;

  public static final int abc_searchview_description_voice = 2131755032;

  public static final int abc_shareactionprovider_share_with = 2131755033;

  public static final int abc_shareactionprovider_share_with_application = 2131755034;

  public static final int abc_toolbar_collapse_description = 2131755035;

  public static final int alphabet_and_number = 2131755036;

  public static final int androidx_camera_default_config_provider = 2131755037;

  public static final int app_name = 2131755038;

  public static final int appbar_scrolling_view_behavior = 2131755039;

  public static final int authsdk_app_name = 2131755040;

  public static final int bad_brightness = 2131755041;

  public static final int bad_eye_openness = 2131755042;

  public static final int bad_pitch = 2131755043;

  public static final int bad_quality = 2131755044;

  public static final int bad_yaw = 2131755045;

  public static final int blink_openness = 2131755046;

  public static final int bottom_sheet_behavior = 2131755047;

  public static final int brvah_app_name = 2131755048;

  public static final int brvah_load_end = 2131755049;

  public static final int brvah_load_failed = 2131755050;

  public static final int brvah_loading = 2131755051;

  /**
   * Neighbouring values are not always consecutive. For example, brvah_loading is 2131755051 while
   * cancel is 2131755054, so code must not compute one constant from another by adding an offset.
   * Refer to each one by name.
   */
  public static final int cancel = 2131755054;

  public static final int character_counter_pattern = 2131755057;

  public static final int customer_service = 2131755058;

  public static final int distance_too_close = 2131755060;

  public static final int distance_too_far = 2131755061;

  public static final int error_cert_empty = 2131755062;

  public static final int error_person_seal_empty = 2131755063;

  public static final int error_seal_empty = 2131755064;

  public static final int error_seal_empty_member = 2131755065;

  public static final int error_search_empty = 2131755066;

  public static final int error_sign_empty = 2131755067;

  public static final int error_view_load_error_click_to_refresh = 2131755068;

  public static final int error_view_loading = 2131755069;

  public static final int error_view_network_error_click_to_refresh = 2131755070;

  public static final int error_view_no_data = 2131755071;

  public static final int fab_transformation_scrim_behavior = 2131755072;

  public static final int fab_transformation_sheet_behavior = 2131755073;

  public static final int face_comm_tips_text = 2131755074;

  public static final int face_init_text = 2131755075;

  public static final int face_not_in_center = 2131755076;

  public static final int hide_bottom_view_on_scroll_behavior = 2131755077;

  public static final int hms_apk_not_installed_hints = 2131755078;

  public static final int hms_bindfaildlg_message = 2131755079;

  public static final int hms_bindfaildlg_title = 2131755080;

  public static final int hms_confirm = 2131755081;

  public static final int hms_is_spoof = 2131755082;

  public static final int hms_push_channel = 2131755083;

  public static final int hms_spoof_hints = 2131755084;

  public static final int is_blur = 2131755085;

  public static final int is_moving = 2131755086;

  public static final int message_box_btn_cancel_tip = 2131755088;

  public static final int message_box_btn_confirm = 2131755089;

  public static final int message_box_btn_exit = 2131755090;

  public static final int message_box_btn_i_know = 2131755091;

  public static final int message_box_btn_ok_tip = 2131755092;

  public static final int message_box_btn_retry_exit = 2131755093;

  public static final int message_box_btn_retry_ok = 2131755094;

  public static final int message_box_message_btn_retry_ok_time_out = 2131755095;

  public static final int message_box_message_exit_tip = 2131755096;

  public static final int message_box_message_network = 2131755097;

  public static final int message_box_message_not_support = 2131755098;

  public static final int message_box_message_operation_fail = 2131755099;

  public static final int message_box_message_operation_time_out = 2131755100;

  public static final int message_box_message_retry_face_scan = 2131755101;

  public static final int message_box_message_retry_face_scan_time_out = 2131755102;

  public static final int message_box_message_sys_error = 2131755103;

  public static final int message_box_message_verify = 2131755104;

  public static final int message_box_title_exit_tip = 2131755105;

  public static final int message_box_title_network = 2131755106;

  public static final int message_box_title_not_support = 2131755107;

  public static final int message_box_title_operation_fail = 2131755108;

  public static final int message_box_title_operation_time_out = 2131755109;

  public static final int message_box_title_retry_face_scan = 2131755110;

  public static final int message_box_title_retry_face_scan_time_out = 2131755111;

  public static final int message_box_title_sys_error = 2131755112;

  public static final int message_box_title_verify = 2131755113;

  public static final int message_secret = 2131755114;

  public static final int mtrl_chip_close_icon_content_description = 2131755115;

  public static final int my_customer_qq = 2131755120;

  public static final int next = 2131755127;

  public static final int no_cert = 2131755128;

  public static final int no_data = 2131755129;

  public static final int no_face = 2131755130;

  public static final int ocr_bottom_tips_back = 2131755131;

  public static final int ocr_bottom_tips_front = 2131755132;

  public static final int ocr_take_photo_back_tips = 2131755133;

  public static final int ocr_take_photo_front_tips = 2131755134;

  public static final int ocr_top_tips_back = 2131755135;

  public static final int ocr_top_tips_front = 2131755136;

  /**
   * Here too the step is not one: ocr_top_tips_front is 2131755136 and this field is 2131755181.
   * Ordering still holds, because "pa" sorts after "oc".
   */
  public static final int password_toggle_content_description = 2131755181;

  public static final int path_password_eye = 2131755182;

  public static final int path_password_eye_mask_strike_through = 2131755183;

  public static final int path_password_eye_mask_visible = 2131755184;

  public static final int path_password_strike_through = 2131755185;

  /**
   * Names sharing a prefix still sort character by character. In the same way,
   * appbar_scrolling_view_behavior follows app_name because '_' sorts before 'b'. pickerview_year
   * at 2131755193 sits above pickerview_seconds at 2131755191.
   */
  public static final int pickerview_day = 2131755187;

  public static final int pickerview_hours = 2131755188;

  public static final int pickerview_minutes = 2131755189;

  public static final int pickerview_month = 2131755190;

  public static final int pickerview_seconds = 2131755191;

  public static final int pickerview_year = 2131755193;

  /**
   * Each picture_ field sorts after every pickerview_ field, since 't' follows 'k' at the position
   * where the names first differ. A shorter name that is a prefix of a longer one comes first, as
   * picture_camera (2131755198) does before picture_camera_roll (2131755199).
   */
  public static final int picture_all_audio = 2131755194;

  public static final int picture_audio = 2131755195;

  public static final int picture_audio_empty = 2131755196;

  public static final int picture_audio_error = 2131755197;

  public static final int picture_camera = 2131755198;

  public static final int picture_camera_roll = 2131755199;

  public static final int picture_camera_roll_num = 2131755200;

  public static final int picture_cancel = 2131755201;

  public static final int picture_choose_limit_seconds = 2131755202;

  public static final int picture_choose_max_seconds = 2131755203;

  public static final int picture_choose_min_seconds = 2131755204;

  public static final int picture_completed = 2131755205;

  public static final int picture_confirm = 2131755206;

  public static final int picture_data_exception = 2131755207;

  public static final int picture_data_null = 2131755208;

  public static final int picture_done = 2131755209;

  public static final int picture_done_front_num = 2131755210;

  public static final int picture_empty = 2131755211;

  public static final int picture_empty_audio_title = 2131755212;

  public static final int picture_empty_title = 2131755213;

  public static final int picture_error = 2131755214;

  public static final int picture_gif_tag = 2131755215;

  public static final int picture_go_setting = 2131755216;

  public static final int picture_jurisdiction = 2131755217;

  public static final int picture_know = 2131755218;

  public static final int picture_long_chart = 2131755219;

  public static final int picture_message_audio_max_num = 2131755220;

  public static final int picture_message_max_num = 2131755221;

  public static final int picture_message_video_max_num = 2131755222;

  public static final int picture_min_img_num = 2131755223;

  public static final int picture_min_video_num = 2131755224;

  public static final int picture_not_crop_data = 2131755225;

  public static final int picture_original_image = 2131755226;

  public static final int picture_pause_audio = 2131755227;

  public static final int picture_photo_camera = 2131755228;

  public static final int picture_photo_pictures = 2131755229;

  public static final int picture_photo_recording = 2131755230;

  public static final int picture_photograph = 2131755231;

  public static final int picture_play_audio = 2131755232;

  public static final int picture_please = 2131755233;

  public static final int picture_please_select = 2131755234;

  public static final int picture_preview = 2131755235;

  public static final int picture_preview_image_num = 2131755236;

  public static final int picture_preview_num = 2131755237;

  public static final int picture_prompt = 2131755238;

  public static final int picture_prompt_content = 2131755239;

  public static final int picture_quit_audio = 2131755240;

  public static final int picture_record_video = 2131755241;

  public static final int picture_recording_time_is_short = 2131755242;

  public static final int picture_rule = 2131755243;

  public static final int picture_save_error = 2131755244;

  public static final int picture_save_success = 2131755245;

  public static final int picture_select = 2131755246;

  public static final int picture_send = 2131755247;

  public static final int picture_send_num = 2131755248;

  public static final int picture_stop_audio = 2131755249;

  public static final int picture_take_picture = 2131755250;

  public static final int picture_tape = 2131755251;

  public static final int picture_video_error = 2131755252;

  public static final int picture_video_toast = 2131755253;

  public static final int picture_warning = 2131755254;

  public static final int platformId = 2131755255;

  public static final int push_cat_body = 2131755257;

  public static final int push_cat_head = 2131755258;

  public static final int search_menu_title = 2131755270;

  public static final int srl_component_falsify = 2131755271;

  public static final int srl_content_empty = 2131755272;

  public static final int srl_footer_failed = 2131755273;

  public static final int srl_footer_finish = 2131755274;

  public static final int srl_footer_loading = 2131755275;

  public static final int srl_footer_nothing = 2131755276;

  public static final int srl_footer_pulling = 2131755277;

  public static final int srl_footer_refreshing = 2131755278;

  public static final int srl_footer_release = 2131755279;

  public static final int srl_header_failed = 2131755280;

  public static final int srl_header_finish = 2131755281;

  public static final int srl_header_loading = 2131755282;

  public static final int srl_header_pulling = 2131755283;

  public static final int srl_header_refreshing = 2131755284;

  public static final int srl_header_release = 2131755285;

  public static final int srl_header_secondary = 2131755286;

  public static final int srl_header_update = 2131755287;

  public static final int stack_time = 2131755288;

  public static final int status_bar_notification_info_overflow = 2131755289;

  public static final int sure = 2131755291;

  public static final int svg = 2131755292;

  /**
   * The capital 'T' inside this name does not affect its place among the others. Comparison has
   * already settled at the second character, 'o' against 'v' in svg, which places it after svg at
   * 2131755292.
   */
  public static final int topText_do_photinus = 2131755293;

  public static final int ucrop_crop = 2131755294;

  public static final int ucrop_error_input_data_is_absent = 2131755295;

  public static final int ucrop_gif_tag = 2131755296;

  public static final int ucrop_label_edit_photo = 2131755297;

  public static final int ucrop_label_original = 2131755298;

  public static final int ucrop_menu_crop = 2131755299;

  public static final int ucrop_mutate_exception_hint = 2131755300;

  public static final int ucrop_rotate = 2131755301;

  public static final int ucrop_scale = 2131755302;

  public static final int umeng_app_id = 2131755303;

  public static final int umeng_secret = 2131755304;

  public static final int user_admin_identity_prove_title = 2131755305;

  public static final int user_aut_des = 2131755307;

  public static final int user_error_face_idcard = 2131755308;

  public static final int user_error_mobile = 2131755309;

  public static final int user_id_number_distinguish = 2131755310;

  public static final int user_person_identity_prove_title = 2131755311;

  /**
   * person sorts before phone because 'e' precedes 'h', which gives
   * user_person_identity_prove_title 2131755311 and this field 2131755312.
   */
  public static final int user_phone_changge_tip = 2131755312;

  public static final int user_touch_to_focus_back = 2131755313;

  public static final int user_touch_to_focus_face = 2131755314;

  public static final int user_update = 2131755315;

  public static final int user_update_emblem_idcard = 2131755316;

  public static final int user_update_face_idcard = 2131755317;

  public static final int user_update_new_emblem_idcard = 2131755318;

  public static final int user_update_new_face_idcard = 2131755319;

  public static final int xupdate_connecting_service = 2131755320;

  public static final int xupdate_download_complete = 2131755321;

  public static final int xupdate_error_check_apk_cache_dir_empty = 2131755322;

  public static final int xupdate_error_check_ignored_version = 2131755323;

  public static final int xupdate_error_check_json_empty = 2131755324;

  public static final int xupdate_error_check_net_request = 2131755325;

  public static final int xupdate_error_check_no_network = 2131755326;

  public static final int xupdate_error_check_no_new_version = 2131755327;

  public static final int xupdate_error_check_no_wifi = 2131755328;

  public static final int xupdate_error_check_parse = 2131755329;

  public static final int xupdate_error_check_updating = 2131755330;

  public static final int xupdate_error_download_failed = 2131755331;

  public static final int xupdate_error_download_permission_denied = 2131755332;

  public static final int xupdate_error_install_failed = 2131755333;

  public static final int xupdate_error_prompt_activity_destroy = 2131755334;

  public static final int xupdate_error_prompt_unknown = 2131755335;

  public static final int xupdate_lab_background_update = 2131755336;

  public static final int xupdate_lab_downloading = 2131755337;

  public static final int xupdate_lab_ignore = 2131755338;

  public static final int xupdate_lab_install = 2131755339;

  public static final int xupdate_lab_new_version_size = 2131755340;

  public static final int xupdate_lab_ready_update = 2131755341;

  public static final int xupdate_lab_update = 2131755342;

  public static final int xupdate_start_download = 2131755343;

  public static final int xupdate_tip_download_url_error = 2131755344;

  public static final int xupdate_tip_permissions_reject = 2131755345;

  public static final int yunceng_appkey = 2131755346;

  /**
   * Holds 2131755347, the highest value in the class, because "zf" sorts after every other name
   * listed.
   */
  public static final int zface_processing = 2131755347;

  /**
   * Empty and private, this constructor only keeps the class from being instantiated. Reading the
   * constants never runs it.
   */
  private R$string() {}
}
