/*
 * Maps each string resource name to the integer ID that the Android resource system uses to look
 * up its text, as a flat set of public int constants with no methods or state. Every value follows
 * the standard Android layout 0xPPTTEEEE: package byte 0x7f, a type byte of 0x0b shared by all
 * constants here, and a 16-bit entry index. Code refers to a string by constant name, and the
 * resource system resolves the ID at runtime to text for the active configuration, such as locale.
 * The values run from 0x7f0b0000 to 0x7f0b00f0 and must agree with the resource table packaged
 * with the app.
 */
package com.jalberel.newfind.main;

/**
 * Declared final with only static members, so it serves purely as a namespace and no instance is
 * needed to read a constant. Each field is a static final int set from a literal, which Java
 * treats as a compile-time constant and copies into every class that uses it, so a changed value
 * here only reaches callers once they are recompiled too.
 */
public final class R$string {
	/**
	 * Fields are ordered by name by character code, so this capitalised name sorts ahead of every
	 * lowercase one; the order says nothing about the values. Its ID splits into 0x7f, 0x0b and
	 * entry 0x00d0, which is 208, well after abc_action_mode_done below at entry 0x0000.
	 */
	public static final int Upload_the_picture = 0x7f0b00d0;
	public static final int abc_action_bar_home_description = 0x7f0b0001;
	public static final int abc_action_bar_up_description = 0x7f0b0002;
	public static final int abc_action_menu_overflow_description = 0x7f0b0003;
	/**
	 * Holds the lowest value in the class, entry 0. Together with the other abc_ names, which
	 * reach 0x000c at abc_shareactionprovider_share_with, the thirteen abc_ constants fill entries
	 * 0x0000 to 0x000c without a gap, though the name order scatters them.
	 */
	public static final int abc_action_mode_done = 0x7f0b0000;
	public static final int abc_activity_chooser_view_see_all = 0x7f0b000a;
	public static final int abc_activitychooserview_choose_application = 0x7f0b0009;
	public static final int abc_searchview_description_clear = 0x7f0b0006;
	public static final int abc_searchview_description_query = 0x7f0b0005;
	public static final int abc_searchview_description_search = 0x7f0b0004;
	public static final int abc_searchview_description_submit = 0x7f0b0007;
	public static final int abc_searchview_description_voice = 0x7f0b0008;
	public static final int abc_shareactionprovider_share_with = 0x7f0b000c;
	public static final int abc_shareactionprovider_share_with_application = 0x7f0b000b;
	public static final int action_settings = 0x7f0b0060;
	public static final int addfriend_fail = 0x7f0b00ef;
	public static final int addfriend_succeed = 0x7f0b00ee;
	public static final int app_name = 0x7f0b005f;
	public static final int attach_file = 0x7f0b0081;
	public static final int attach_location = 0x7f0b0080;
	public static final int attach_picture = 0x7f0b007e;
	public static final int attach_smile = 0x7f0b007d;
	public static final int attach_take_pic = 0x7f0b007f;
	public static final int attach_voice_call = 0x7f0b0082;
	public static final int back = 0x7f0b0079;
	public static final int back_home = 0x7f0b00ea;
	public static final int baidutieba = 0x7f0b00bf;
	public static final int baidutieba_client_inavailable = 0x7f0b00be;
	public static final int bluetooth = 0x7f0b004d;
	public static final int button_add = 0x7f0b00a2;
	public static final int button_cancel = 0x7f0b009f;
	public static final int button_logout = 0x7f0b0090;
	public static final int button_pushtotalk = 0x7f0b007b;
	public static final int button_save = 0x7f0b00a0;
	public static final int button_search = 0x7f0b00a1;
	public static final int button_send = 0x7f0b007c;
	public static final int button_uploadlog = 0x7f0b0091;
	/**
	 * cancel (0x000d) and button_cancel (0x009f) are separate entries, so each resolves to its own
	 * text; both are plain ints, so swapping one for the other compiles without complaint but may
	 * show different wording. The same holds for ok, text_theok and signsuccess_ok.
	 */
	public static final int cancel = 0x7f0b000d;
	public static final int clear_all_records = 0x7f0b0095;
	public static final int clear_records = 0x7f0b0094;
	public static final int confirm_forward_to = 0x7f0b00a7;
	public static final int confirm_resend = 0x7f0b008c;
	public static final int connect_conflict = 0x7f0b00ad;
	public static final int connect_failuer_toast = 0x7f0b008d;
	public static final int copy = 0x7f0b006f;
	public static final int copy_message = 0x7f0b0088;
	public static final int delete = 0x7f0b006e;
	public static final int delete_message = 0x7f0b0087;
	public static final int delete_video = 0x7f0b008a;
	public static final int delete_voice = 0x7f0b0089;
	public static final int dissolution_group_hint = 0x7f0b00ab;
	public static final int douban = 0x7f0b0039;
	public static final int dropbox = 0x7f0b0044;
	public static final int editor_choosetext = 0x7f0b00ed;
	public static final int edittext_notice_0 = 0x7f0b006c;
	public static final int edittext_password = 0x7f0b00c8;
	public static final int edittext_phone = 0x7f0b00c7;
	public static final int email = 0x7f0b0035;
	public static final int evernote = 0x7f0b003b;
	public static final int exit_group = 0x7f0b00ac;
	public static final int exit_group_hint = 0x7f0b00aa;
	public static final int facebook = 0x7f0b0031;
	public static final int facebookmessenger = 0x7f0b0056;
	public static final int file = 0x7f0b009d;
	public static final int finish = 0x7f0b000e;
	public static final int flickr = 0x7f0b0042;
	public static final int forward = 0x7f0b008f;
	public static final int foursquare = 0x7f0b003e;
	/**
	 * The *_client_inavailable constants from 0x0020 through 0x002a occupy eleven consecutive
	 * entries, but one more with that suffix sits apart at 0x00be, so a shared suffix does not
	 * mean adjacent values and no ID can be computed from another by adding an offset.
	 */
	public static final int google_plus_client_inavailable = 0x7f0b0021;
	public static final int googleplus = 0x7f0b003d;
	public static final int hello_world = 0x7f0b0061;
	public static final int instagram = 0x7f0b0046;
	public static final int instagram_client_inavailable = 0x7f0b0024;
	public static final int instapager_email_or_password_incorrect = 0x7f0b0055;
	public static final int instapaper = 0x7f0b0050;
	public static final int instapaper_email = 0x7f0b0051;
	public static final int instapaper_login = 0x7f0b0053;
	public static final int instapaper_logining = 0x7f0b0054;
	public static final int instapaper_pwd = 0x7f0b0052;
	public static final int it_nickname = 0x7f0b00db;
	public static final int kaixin = 0x7f0b0034;
	public static final int kakaostory = 0x7f0b004b;
	public static final int kakaostory_client_inavailable = 0x7f0b0028;
	public static final int kakaotalk = 0x7f0b004a;
	public static final int kakaotalk_client_inavailable = 0x7f0b0027;
	public static final int keep_photo_success = 0x7f0b00eb;
	public static final int laiwang = 0x7f0b0057;
	public static final int laiwang_client_inavailable = 0x7f0b002a;
	public static final int laiwangmoments = 0x7f0b0058;
	public static final int line = 0x7f0b004c;
	public static final int line_client_inavailable = 0x7f0b0026;
	public static final int linkedin = 0x7f0b003c;
	public static final int list_friends = 0x7f0b0016;
	public static final int location_message = 0x7f0b0097;
	public static final int location_prefix = 0x7f0b0099;
	public static final int location_recv = 0x7f0b0096;
	public static final int loginnew_et_verification = 0x7f0b00cf;
	public static final int loginnew_instructions = 0x7f0b00cd;
	public static final int loginnew_tv_forget = 0x7f0b00cb;
	public static final int loginnew_tv_registered = 0x7f0b00cc;
	public static final int logout = 0x7f0b00a8;
	public static final int logout_hint = 0x7f0b00a9;
	public static final int mingdao = 0x7f0b0049;
	public static final int mingdao_share_content = 0x7f0b005b;
	public static final int modify_tv_headtext = 0x7f0b00d1;
	public static final int move_up_to_cancel = 0x7f0b0084;
	public static final int multi_share = 0x7f0b0012;
	public static final int neteasemicroblog = 0x7f0b0038;
	/**
	 * network_unavailable (0x008e) and network_isnot_available (0x00a4) are two distinct entries
	 * despite similar names; each is resolved on its own.
	 */
	public static final int network_isnot_available = 0x7f0b00a4;
	public static final int network_unavailable = 0x7f0b008e;
	public static final int obtain_photo_success = 0x7f0b00ec;
	public static final int ok = 0x7f0b0092;
	/**
	 * The eight p2refresh_ constants take entries 0x00b4 to 0x00bb in an order unlike their names:
	 * p2refresh_head_load_more is first at 0x00b4 and p2refresh_refresh_lasttime last at 0x00bb.
	 * They are separate from pull_to_refresh (0x0018) and release_to_refresh (0x0019), despite the
	 * similar wording.
	 */
	public static final int p2refresh_doing_end_refresh = 0x7f0b00ba;
	public static final int p2refresh_doing_head_refresh = 0x7f0b00b9;
	public static final int p2refresh_end_click_load_more = 0x7f0b00b6;
	public static final int p2refresh_end_load_more = 0x7f0b00b5;
	public static final int p2refresh_head_load_more = 0x7f0b00b4;
	public static final int p2refresh_pull_to_refresh = 0x7f0b00b8;
	public static final int p2refresh_refresh_lasttime = 0x7f0b00bb;
	public static final int p2refresh_release_refresh = 0x7f0b00b7;
	/**
	 * Identifiers are case-sensitive, so personald_LL_tophoto and personald_ll_addfriends must be
	 * used exactly as written. The personald_ group spans 0x00d7 to 0x00e2 but is interrupted by
	 * it_nickname, tv_gender and tv_age at 0x00db to 0x00dd, so its values are not one contiguous
	 * run.
	 */
	public static final int personald_LL_tophoto = 0x7f0b00e1;
	public static final int personald_ll_addfriends = 0x7f0b00e2;
	public static final int personald_tv_Introduction = 0x7f0b00da;
	public static final int personald_tv_debris = 0x7f0b00de;
	public static final int personald_tv_gift = 0x7f0b00e0;
	public static final int personald_tv_lucky = 0x7f0b00df;
	public static final int personald_tv_professional = 0x7f0b00d9;
	public static final int personald_tv_signature = 0x7f0b00d7;
	public static final int personald_tv_state = 0x7f0b00d8;
	public static final int picture = 0x7f0b009b;
	public static final int pinterest = 0x7f0b0041;
	public static final int pinterest_client_inavailable = 0x7f0b0023;
	public static final int pocket = 0x7f0b004f;
	public static final int praise_noneed = 0x7f0b00c6;
	public static final int praise_succeed = 0x7f0b00c5;
	public static final int prompt = 0x7f0b0093;
	public static final int pull_to_refresh = 0x7f0b0018;
	public static final int pull_to_refresh_footer_pull_label = 0x7f0b0074;
	public static final int pull_to_refresh_footer_refreshing_label = 0x7f0b0076;
	public static final int pull_to_refresh_refreshing_label = 0x7f0b0075;
	public static final int qiurenshi_nogift = 0x7f0b00c3;
	public static final int qiurenshi_succeed = 0x7f0b00c4;
	public static final int qq = 0x7f0b003f;
	public static final int qq_client_inavailable = 0x7f0b0022;
	public static final int qzone = 0x7f0b002d;
	public static final int receive_the_passthrough = 0x7f0b00bd;
	public static final int recoding_fail = 0x7f0b00a5;
	public static final int recording_video = 0x7f0b0098;
	public static final int refreshing = 0x7f0b001a;
	/**
	 * The registered_ fields take 0x00d2 to 0x00d6 in the order nickname, gender, age, thelogin,
	 * Verification. tegistered_instructions sits at 0x00ce among the loginnew_ entries (0x00cb to
	 * 0x00cf), so a search on the registered_ prefix does not find it.
	 */
	public static final int registered_et_age = 0x7f0b00d4;
	public static final int registered_et_gender = 0x7f0b00d3;
	public static final int registered_et_nickname = 0x7f0b00d2;
	public static final int registered_tv_Verification = 0x7f0b00d6;
	public static final int registered_tv_thelogin = 0x7f0b00d5;
	public static final int release_to_cancel = 0x7f0b0085;
	public static final int release_to_refresh = 0x7f0b0019;
	public static final int renren = 0x7f0b0033;
	public static final int resend = 0x7f0b008b;
	public static final int save = 0x7f0b007a;
	public static final int search_header = 0x7f0b00a3;
	public static final int select_a_friend = 0x7f0b001c;
	public static final int select_contacts = 0x7f0b00a6;
	public static final int select_one_plat_at_least = 0x7f0b0015;
	public static final int send = 0x7f0b006d;
	public static final int send_fail = 0x7f0b0086;
	public static final int shake2share = 0x7f0b001b;
	public static final int share = 0x7f0b0011;
	public static final int share_canceled = 0x7f0b0014;
	public static final int share_completed = 0x7f0b0013;
	public static final int share_failed = 0x7f0b0017;
	public static final int share_to = 0x7f0b0010;
	public static final int share_to_baidutieba = 0x7f0b00c0;
	public static final int share_to_mingdao = 0x7f0b005c;
	public static final int share_to_qq = 0x7f0b005a;
	public static final int share_to_qzone = 0x7f0b0059;
	public static final int share_to_qzone_default = 0x7f0b005d;
	public static final int sharing = 0x7f0b000f;
	public static final int shortmessage = 0x7f0b0036;
	/**
	 * signsuccess_ entries run from 0x00e3 to 0x00e7 and then 0x00e9 for signsuccess_ok, with
	 * success_sharetext taking 0x00e8 between them.
	 */
	public static final int signsuccess_congratulations = 0x7f0b00e3;
	public static final int signsuccess_introduce1 = 0x7f0b00e4;
	public static final int signsuccess_introduce2 = 0x7f0b00e5;
	public static final int signsuccess_introduce3 = 0x7f0b00e6;
	public static final int signsuccess_ok = 0x7f0b00e9;
	public static final int signsuccess_sharetext = 0x7f0b00e7;
	public static final int sinaweibo = 0x7f0b002b;
	public static final int sohumicroblog = 0x7f0b0037;
	public static final int sohusuishenkan = 0x7f0b0040;
	public static final int success_sharetext = 0x7f0b00e8;
	public static final int tegistered_instructions = 0x7f0b00ce;
	public static final int tencentweibo = 0x7f0b002c;
	public static final int text_ack_msg = 0x7f0b0077;
	public static final int text_delivered_msg = 0x7f0b0078;
	public static final int text_thelogin = 0x7f0b00c9;
	public static final int text_theok = 0x7f0b00ca;
	/**
	 * title_activity_ constants are spread across the range, from 0x0068 for
	 * title_activity_xiang_si_person to 0x00c2 for title_activity_label, so they form no single
	 * block and each must be referred to by name.
	 */
	public static final int title_activity_chat = 0x7f0b0071;
	public static final int title_activity_che_xiao = 0x7f0b00b0;
	public static final int title_activity_finish_photo = 0x7f0b00bc;
	public static final int title_activity_finish_renling = 0x7f0b00b2;
	public static final int title_activity_ju_bao = 0x7f0b00af;
	public static final int title_activity_label = 0x7f0b00c2;
	public static final int title_activity_main_m = 0x7f0b00b1;
	public static final int title_activity_probably = 0x7f0b006b;
	public static final int title_activity_qiurenshi = 0x7f0b0069;
	public static final int title_activity_ren_ling = 0x7f0b00ae;
	public static final int title_activity_scpic = 0x7f0b00b3;
	public static final int title_activity_show_big_image = 0x7f0b0072;
	public static final int title_activity_success = 0x7f0b006a;
	public static final int title_activity_welcome = 0x7f0b00c1;
	public static final int title_activity_xiang_si_person = 0x7f0b0068;
	public static final int title_activity_yi_jian = 0x7f0b0070;
	public static final int title_alert_dialog = 0x7f0b0073;
	public static final int tumblr = 0x7f0b0043;
	public static final int tv_age = 0x7f0b00dd;
	public static final int tv_gender = 0x7f0b00dc;
	public static final int twitter = 0x7f0b0032;
	public static final int use_login_button = 0x7f0b005e;
	public static final int user_card = 0x7f0b0083;
	public static final int video = 0x7f0b009c;
	public static final int vkontakte = 0x7f0b0045;
	public static final int voice = 0x7f0b009a;
	public static final int voice_call = 0x7f0b009e;
	public static final int website = 0x7f0b001e;
	public static final int wechat = 0x7f0b002e;
	public static final int wechat_client_inavailable = 0x7f0b0020;
	public static final int wechatfavorite = 0x7f0b0030;
	public static final int wechatmoments = 0x7f0b002f;
	public static final int weibo_oauth_regiseter = 0x7f0b001d;
	public static final int weibo_upload_content = 0x7f0b001f;
	/**
	 * Highest value in the class, entry 0x00f0, which is 240. With entry 0 as the lowest, the 241
	 * constants here and the 241 entries from 0 to 240 are equal in number, so unique values would
	 * leave no gap in that range.
	 */
	public static final int welcome_experience = 0x7f0b00f0;
	public static final int whatsapp = 0x7f0b004e;
	public static final int whatsapp_client_inavailable = 0x7f0b0029;
	/**
	 * The six xlistview_ constants fill 0x0062 to 0x0067 as one block: first the four header ones
	 * (hint_normal, hint_ready, hint_loading, last_time), then the two footer hints. Sorting by
	 * name reverses this and lists the footer pair first.
	 */
	public static final int xlistview_footer_hint_normal = 0x7f0b0066;
	public static final int xlistview_footer_hint_ready = 0x7f0b0067;
	public static final int xlistview_header_hint_loading = 0x7f0b0064;
	public static final int xlistview_header_hint_normal = 0x7f0b0062;
	public static final int xlistview_header_hint_ready = 0x7f0b0063;
	public static final int xlistview_header_last_time = 0x7f0b0065;
	public static final int yixin = 0x7f0b0047;
	public static final int yixin_client_inavailable = 0x7f0b0025;
	public static final int yixinmoments = 0x7f0b0048;
	public static final int youdao = 0x7f0b003a;
}
