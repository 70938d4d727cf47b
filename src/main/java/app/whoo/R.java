package app.whoo;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int alignment = 2130903087;
        public static final int exponent = 2130903483;
        public static final int isTracking = 2130903621;
        public static final int radius = 2130903998;

        private attr() {
        }
    }

    public static final class id {
        public static final int accept_button = 2131230735;
        public static final int accept_friend_fragment = 2131230736;
        public static final int account_counter = 2131230770;
        public static final int acquaintance_textView = 2131230771;
        public static final int action_InputNameFragment_to_Next = 2131230775;
        public static final int action_InputNameMailAddress_to_Next = 2131230776;
        public static final int action_InputPassword_to_Next = 2131230777;
        public static final int action_InputWhooIdFragment_to_Next = 2131230778;
        public static final int action_create_account = 2131230788;
        public static final int action_first_boot = 2131230790;
        public static final int action_input_password = 2131230792;
        public static final int action_input_profile_icon_fragment_to_next = 2131230793;
        public static final int action_login = 2131230794;
        public static final int action_login_successful = 2131230795;
        public static final int action_no_credential = 2131230801;
        public static final int action_no_location_permission = 2131230802;
        public static final int action_setup_location_permission_fragment_to_next = 2131230803;
        public static final int action_setup_notification_permission_fragment_to_next = 2131230804;
        public static final int add_friend_button = 2131230809;
        public static final int add_friend_cardView = 2131230810;
        public static final int add_friend_textView = 2131230811;
        public static final int add_friend_title_textView = 2131230812;
        public static final int agreement_terms = 2131230815;
        public static final int alert_dialog_force_update = 2131230817;
        public static final int alert_dialog_recommend_update = 2131230818;
        public static final int app_icon_imageView1 = 2131230830;
        public static final int app_icon_imageView2 = 2131230831;
        public static final int app_icon_imageView3 = 2131230832;
        public static final int app_icon_imageView4 = 2131230833;
        public static final int app_name = 2131230834;
        public static final int apply_button = 2131230835;
        public static final int apply_for_friend_fragment = 2131230836;
        public static final int apply_for_text_view = 2131230837;
        public static final int back_button = 2131230846;
        public static final int banner_image = 2131230847;
        public static final int birthday_imageView = 2131230853;
        public static final int black_face_imageView = 2131230854;
        public static final int block = 2131230855;
        public static final int block_release = 2131230856;
        public static final int blue_face_imageView = 2131230858;
        public static final int body_textView = 2131230859;
        public static final int bottom_sheet = 2131230861;
        public static final int bottom_textView = 2131230862;
        public static final int button = 2131230872;
        public static final int button_back = 2131230874;
        public static final int button_cardView = 2131230875;
        public static final int button_next = 2131230876;
        public static final int button_open_settings = 2131230877;
        public static final int buttons_container = 2131230878;
        public static final int cancel = 2131230881;
        public static final int cancel_button = 2131230882;
        public static final int change_app_cardView = 2131230892;
        public static final int change_app_icon_bottom_textView = 2131230893;
        public static final int change_app_icon_button1 = 2131230894;
        public static final int change_app_icon_button2 = 2131230895;
        public static final int change_app_icon_button3 = 2131230896;
        public static final int change_app_icon_button4 = 2131230897;
        public static final int change_app_icon_cardView = 2131230898;
        public static final int change_app_icon_title_textView = 2131230899;
        public static final int chat_badge = 2131230900;
        public static final int chat_button = 2131230901;
        public static final int chat_horizontal_barrier = 2131230902;
        public static final int chat_nav_graph = 2131230903;
        public static final int chat_vertical_barrier = 2131230904;
        public static final int close = 2131230913;
        public static final int close_button = 2131230914;
        public static final int close_cardView = 2131230915;
        public static final int close_image_view = 2131230916;
        public static final int container = 2131230924;
        public static final int contents = 2131230927;
        public static final int coordinator = 2131230932;
        public static final int count1 = 2131230934;
        public static final int count1_sub = 2131230935;
        public static final int date = 2131230944;
        public static final int debug_menu_fragment = 2131230946;
        public static final int debug_menu_nav_graph = 2131230947;
        public static final int debug_move_to_room_list = 2131230948;
        public static final int decline = 2131230951;
        public static final int delete = 2131230954;
        public static final int delete_account_fragment = 2131230955;
        public static final int delete_cardView = 2131230956;
        public static final int description = 2131230959;
        public static final int display_name = 2131230974;
        public static final int display_name_text_view = 2131230975;
        public static final int editText = 2131230989;
        public static final int edit_button = 2131230990;
        public static final int edit_profile_cardView = 2131230991;
        public static final int edit_text = 2131230993;
        public static final int edit_text_display_name = 2131230994;
        public static final int edit_text_mail_address = 2131230995;
        public static final int edit_text_password = 2131230996;
        public static final int edit_text_user_name = 2131230997;
        public static final int edit_user_name_fragment = 2131230998;
        public static final int edit_whoo_id = 2131230999;
        public static final int edit_whoo_id_fragment = 2131231000;
        public static final int ellipsesImageView = 2131231002;
        public static final int emoticon = 2131231004;
        public static final int footer_space = 2131231028;
        public static final int friend_cardView = 2131231031;
        public static final int friend_count_button = 2131231032;
        public static final int friend_count_textView = 2131231033;
        public static final int friend_imageView = 2131231034;
        public static final int friend_list_fragment = 2131231035;
        public static final int friend_list_title_textView = 2131231036;
        public static final int friend_name_textView = 2131231037;
        public static final int friend_qr_menu_fragment = 2131231038;
        public static final int friend_qr_scan_fragment = 2131231039;
        public static final int friend_recyclerView = 2131231040;
        public static final int friend_title_textView = 2131231041;
        public static final int ghost_button = 2131231044;
        public static final int guideline_vertical1 = 2131231055;
        public static final int guideline_vertical2 = 2131231056;
        public static final int handle = 2131231057;
        public static final int header = 2131231059;
        public static final int hint_textView = 2131231063;
        public static final int host_fragment = 2131231068;
        public static final int ib_stamp = 2131231070;
        public static final int icon = 2131231071;
        public static final int icon_count1 = 2131231072;
        public static final int icon_count2 = 2131231073;
        public static final int icon_count3 = 2131231074;
        public static final int icon_count_count1 = 2131231075;
        public static final int icon_count_count3 = 2131231076;
        public static final int icon_count_icon1 = 2131231077;
        public static final int icon_count_icon2 = 2131231078;
        public static final int icon_count_icon3 = 2131231079;
        public static final int icon_counts_container = 2131231080;
        public static final int imageView = 2131231088;
        public static final int indicator = 2131231097;
        public static final int input_layout = 2131231099;
        public static final int input_mail_address_fragment = 2131231100;
        public static final int input_message_area = 2131231101;
        public static final int input_name_fragment = 2131231102;
        public static final int input_password_fragment = 2131231103;
        public static final int input_profile_icon_fragment = 2131231104;
        public static final int input_status_area = 2131231105;
        public static final int input_user_icon = 2131231106;
        public static final int input_whoo_id_fragment = 2131231107;
        public static final int inquiry_cardView = 2131231108;
        public static final int instagram_cardView = 2131231110;
        public static final int invalid_mail_address = 2131231112;
        public static final int invalid_password = 2131231113;
        public static final int invalid_whoo_id = 2131231114;
        public static final int invite_cardView = 2131231116;
        public static final int invite_layout = 2131231117;
        public static final int item_text = 2131231120;
        public static final int last_posted_at = 2131231125;
        public static final int last_posted_message = 2131231126;
        public static final int launcher_fragment = 2131231127;
        public static final int launcher_view = 2131231128;
        public static final int left = 2131231133;
        public static final int left_effect = 2131231135;
        public static final int links = 2131231141;
        public static final int loaded_layout = 2131231144;
        public static final int log_button = 2131231146;
        public static final int login_button = 2131231147;
        public static final int login_mail_address_fragment = 2131231148;
        public static final int login_password_fragment = 2131231149;
        public static final int logout_cardView = 2131231150;
        public static final int logout_fragment = 2131231151;
        public static final int main_area = 2131231154;
        public static final int maintenance_fragment = 2131231155;
        public static final int map = 2131231156;
        public static final int map_button = 2131231157;
        public static final int map_layers = 2131231158;
        public static final int maps_fragment = 2131231159;
        public static final int maps_friend_list_fragment = 2131231160;
        public static final int message = 2131231186;
        public static final int message_count = 2131231187;
        public static final int message_room_fragment = 2131231188;
        public static final int message_user_icon = 2131231189;
        public static final int move_to_accept_friend = 2131231199;
        public static final int move_to_account = 2131231200;
        public static final int move_to_apply_for_friend = 2131231201;
        public static final int move_to_debug_menu = 2131231202;
        public static final int move_to_delete_account = 2131231203;
        public static final int move_to_edit_user_name = 2131231204;
        public static final int move_to_edit_whoo_id = 2131231205;
        public static final int move_to_force_update = 2131231206;
        public static final int move_to_friend_apply_page = 2131231207;
        public static final int move_to_friend_list = 2131231208;
        public static final int move_to_friend_qr_code = 2131231209;
        public static final int move_to_logout = 2131231210;
        public static final int move_to_maintenance = 2131231211;
        public static final int move_to_maps = 2131231212;
        public static final int move_to_maps_friend_list = 2131231213;
        public static final int move_to_message_room = 2131231214;
        public static final int move_to_my_page = 2131231215;
        public static final int move_to_my_qr_code = 2131231216;
        public static final int move_to_privacy_policy = 2131231217;
        public static final int move_to_profile_edit = 2131231218;
        public static final int move_to_qr_code = 2131231219;
        public static final int move_to_recommend_update = 2131231220;
        public static final int move_to_render_type = 2131231221;
        public static final int move_to_restricting = 2131231222;
        public static final int move_to_search_friend = 2131231223;
        public static final int move_to_settings = 2131231224;
        public static final int move_to_share_qr_code = 2131231225;
        public static final int move_to_start = 2131231226;
        public static final int move_to_terms = 2131231227;
        public static final int move_to_user = 2131231228;
        public static final int my_icon = 2131231253;
        public static final int my_image = 2131231254;
        public static final int my_location_button = 2131231255;
        public static final int my_page_button = 2131231256;
        public static final int my_page_fragment = 2131231257;
        public static final int my_qr_button = 2131231258;
        public static final int my_qr_fragment = 2131231259;
        public static final int my_qr_imageView = 2131231260;
        public static final int mypage_nav_graph = 2131231261;
        public static final int name = 2131231262;
        public static final int name_textView = 2131231263;
        public static final int nav_graph = 2131231265;
        public static final int page_guide1 = 2131231294;
        public static final int page_guide2 = 2131231295;
        public static final int page_guide3 = 2131231296;
        public static final int page_guide4 = 2131231297;
        public static final int page_guide5 = 2131231298;
        public static final int page_guide6 = 2131231299;
        public static final int page_guide7 = 2131231300;
        public static final int pager = 2131231301;
        public static final int pending = 2131231311;
        public static final int pink_face_imageView = 2131231315;
        public static final int pink_heart_lock_imageView = 2131231316;
        public static final int plus_button = 2131231317;
        public static final int preview_view = 2131231324;
        public static final int privacy = 2131231325;
        public static final int privacy_policy_cardView = 2131231326;
        public static final int privacy_policy_fragment = 2131231327;
        public static final int profile_edit_fragment = 2131231328;
        public static final int profile_edit_title_textView = 2131231329;
        public static final int profile_icon = 2131231330;
        public static final int qr_cardView = 2131231336;
        public static final int qr_code = 2131231337;
        public static final int qr_code_area = 2131231338;
        public static final int qr_image_card_view = 2131231339;
        public static final int qr_image_view = 2131231340;
        public static final int qr_layout = 2131231341;
        public static final int qr_menu_button = 2131231342;
        public static final int qr_scan_fragment = 2131231343;
        public static final int recommendation = 2131231346;
        public static final int recommendation_recyclerView = 2131231347;
        public static final int recyclerView = 2131231349;
        public static final int recyclerview = 2131231351;
        public static final int registered_count_text_view = 2131231352;
        public static final int relation_text = 2131231353;
        public static final int render_type_fragment = 2131231354;
        public static final int render_type_satellite = 2131231355;
        public static final int render_type_standard = 2131231356;
        public static final int reset_message = 2131231357;
        public static final int restricted_start_fragment = 2131231359;
        public static final int restricting_fragment = 2131231360;
        public static final int right = 2131231363;
        public static final int right_effect = 2131231365;
        public static final int rocket = 2131231368;
        public static final int room_list_fragment = 2131231369;
        public static final int rv_stamp = 2131231374;
        public static final int save_button = 2131231376;
        public static final int scan_qr = 2131231382;
        public static final int scan_qr_menu_nav_graph = 2131231383;
        public static final int scream_imageView = 2131231384;
        public static final int scrollView = 2131231389;
        public static final int search_cardView = 2131231394;
        public static final int search_editText = 2131231396;
        public static final int search_friend_fragment = 2131231398;
        public static final int select_qr_image = 2131231407;
        public static final int send_to_friend = 2131231410;
        public static final int setting_button = 2131231411;
        public static final int settings_button = 2131231412;
        public static final int settings_fragment = 2131231413;
        public static final int setup_location_permission_fragment = 2131231414;
        public static final int setup_notification_permission_fragment = 2131231415;
        public static final int share_background = 2131231416;
        public static final int share_instagram_button = 2131231417;
        public static final int share_qr_code_fragment = 2131231418;
        public static final int share_qr_nav_graph = 2131231419;
        public static final int show_qr = 2131231426;
        public static final int show_stats = 2131231427;
        public static final int sns_layout = 2131231438;
        public static final int sp_edit = 2131231441;
        public static final int sp_title = 2131231442;
        public static final int stamp_aria = 2131231455;
        public static final int stamp_bottom_sheet = 2131231456;
        public static final int stamp_count = 2131231457;
        public static final int start_by_mail_button = 2131231463;
        public static final int start_fragment = 2131231464;
        public static final int stats = 2131231470;
        public static final int stats_text_view = 2131231471;
        public static final int stats_viewer = 2131231472;
        public static final int stats_viewer_fragment = 2131231473;
        public static final int status_body_textView = 2131231474;
        public static final int status_cardView = 2131231475;
        public static final int status_title_textView = 2131231476;
        public static final int submit = 2131231480;
        public static final int subtract_button = 2131231482;
        public static final int terms = 2131231499;
        public static final int terms_cardView = 2131231500;
        public static final int terms_fragment = 2131231501;
        public static final int textView = 2131231510;
        public static final int text_description = 2131231512;
        public static final int text_method = 2131231516;
        public static final int title = 2131231527;
        public static final int title_text = 2131231530;
        public static final int title_textView = 2131231531;
        public static final int top_layout = 2131231537;
        public static final int twitter_cardView = 2131231547;
        public static final int typing_status_text = 2131231548;
        public static final int update_button = 2131231556;
        public static final int user_fragment = 2131231558;
        public static final int user_icon = 2131231559;
        public static final int user_image = 2131231560;
        public static final int user_imageView = 2131231561;
        public static final int user_me_icon = 2131231562;
        public static final int user_me_text = 2131231563;
        public static final int user_name_cardView = 2131231564;
        public static final int user_name_editText = 2131231565;
        public static final int user_name_textView = 2131231566;
        public static final int user_name_text_view = 2131231567;
        public static final int user_name_title_textView = 2131231568;
        public static final int username = 2131231569;
        public static final int value = 2131231570;
        public static final int whoo_id_cardView = 2131231583;
        public static final int whoo_id_textView = 2131231584;
        public static final int whoo_id_title_textView = 2131231585;
        public static final int whoo_schedule_cardView = 2131231586;
        public static final int yellow_face_imageView = 2131231602;

        private id() {
        }
    }

    public static final class dimen {
        public static final int bias_negative_large = 2131099730;
        public static final int bias_negative_medium = 2131099731;
        public static final int bias_negative_small = 2131099732;
        public static final int bias_negative_tiny = 2131099733;
        public static final int font_size_body1 = 2131099801;
        public static final int font_size_body2 = 2131099802;
        public static final int font_size_button = 2131099803;
        public static final int font_size_caption = 2131099804;
        public static final int font_size_h1 = 2131099805;
        public static final int font_size_h2 = 2131099806;
        public static final int font_size_h3 = 2131099807;
        public static final int font_size_h4 = 2131099808;
        public static final int font_size_h5 = 2131099809;
        public static final int font_size_h6 = 2131099810;
        public static final int font_size_overline = 2131099811;
        public static final int font_size_subtitle1 = 2131099812;
        public static final int font_size_subtitle2 = 2131099813;
        public static final int radius_small = 2131100285;
        public static final int spacing_large = 2131100287;
        public static final int spacing_medium = 2131100288;
        public static final int spacing_small = 2131100289;
        public static final int spacing_tiny = 2131100290;
        public static final int submit_button_width = 2131100291;

        private dimen() {
        }
    }

    public static final class raw {
        public static final int badge = 2131820544;

        private raw() {
        }
    }

    public static final class drawable {
        public static final int approval = 2131165352;
        public static final int background_dark_blue_radius_8dp = 2131165355;
        public static final int background_pale_white_radius_8dp = 2131165356;
        public static final int background_pink_radius_8dp = 2131165357;
        public static final int banner_location_settings = 2131165358;
        public static final int battery_20 = 2131165359;
        public static final int battery_30 = 2131165360;
        public static final int battery_50 = 2131165361;
        public static final int battery_60 = 2131165362;
        public static final int battery_80 = 2131165363;
        public static final int battery_90 = 2131165364;
        public static final int battery_alert = 2131165365;
        public static final int battery_charging_20 = 2131165366;
        public static final int battery_charging_30 = 2131165367;
        public static final int battery_charging_50 = 2131165368;
        public static final int battery_charging_60 = 2131165369;
        public static final int battery_charging_80 = 2131165370;
        public static final int battery_charging_90 = 2131165371;
        public static final int battery_charging_full = 2131165372;
        public static final int battery_full = 2131165373;
        public static final int battery_unknown = 2131165374;
        public static final int button_round_10 = 2131165383;
        public static final int button_round_30 = 2131165384;
        public static final int default_profile_icon = 2131165404;
        public static final int dialog_fragment_shape = 2131165410;
        public static final int donut = 2131165411;
        public static final int ellipse_image_view_background = 2131165412;
        public static final int ic_add_friend = 2131165415;
        public static final int ic_app_icon_empty = 2131165416;
        public static final int ic_back = 2131165418;
        public static final int ic_birthday = 2131165419;
        public static final int ic_black_face = 2131165420;
        public static final int ic_blue_face = 2131165421;
        public static final int ic_bored = 2131165422;
        public static final int ic_camera = 2131165423;
        public static final int ic_chat = 2131165424;
        public static final int ic_close = 2131165426;
        public static final int ic_edit = 2131165427;
        public static final int ic_garally = 2131165428;
        public static final int ic_ghost = 2131165429;
        public static final int ic_heart = 2131165430;
        public static final int ic_hello = 2131165431;
        public static final int ic_home = 2131165432;
        public static final int ic_instagram = 2131165433;
        public static final int ic_invite_friends = 2131165434;
        public static final int ic_lamacorn = 2131165436;
        public static final int ic_laugh = 2131165437;
        public static final int ic_launcher_background = 2131165438;
        public static final int ic_launcher_foreground = 2131165439;
        public static final int ic_map_layers = 2131165443;
        public static final int ic_mask = 2131165444;
        public static final int ic_my_location = 2131165449;
        public static final int ic_my_qr = 2131165450;
        public static final int ic_next = 2131165451;
        public static final int ic_next_disable = 2131165452;
        public static final int ic_next_with_state = 2131165453;
        public static final int ic_notification_permission = 2131165454;
        public static final int ic_pain = 2131165455;
        public static final int ic_pink_face = 2131165456;
        public static final int ic_pink_heart_lock = 2131165457;
        public static final int ic_qr = 2131165458;
        public static final int ic_round_add = 2131165459;
        public static final int ic_search_qr = 2131165460;
        public static final int ic_setting = 2131165461;
        public static final int ic_settings = 2131165462;
        public static final int ic_smiley_happy = 2131165463;
        public static final int ic_stamp_history = 2131165464;
        public static final int ic_stamp_lock = 2131165465;
        public static final int ic_stamp_page = 2131165466;
        public static final int ic_star = 2131165467;
        public static final int ic_subtract = 2131165468;
        public static final int ic_super_ellipse_button = 2131165469;
        public static final int ic_surprised = 2131165470;
        public static final int ic_tears = 2131165471;
        public static final int ic_twitter = 2131165472;
        public static final int ic_user_chat = 2131165473;
        public static final int ic_yellow_face = 2131165474;
        public static final int marker_default = 2131165483;
        public static final int marker_info_bubble = 2131165484;
        public static final int marker_ripple_effect_for_friend = 2131165485;
        public static final int marker_ripple_effect_for_me = 2131165486;
        public static final int marker_speed_background = 2131165487;
        public static final int marker_state_bottom = 2131165488;
        public static final int marker_staying_minutes_background = 2131165489;
        public static final int notification_icon = 2131165545;
        public static final int rectangle_14 = 2131165552;
        public static final int share_background_0 = 2131165553;
        public static final int share_background_1 = 2131165554;
        public static final int share_background_2 = 2131165555;
        public static final int share_background_3 = 2131165556;
        public static final int share_background_4 = 2131165557;
        public static final int share_background_5 = 2131165558;
        public static final int share_background_6 = 2131165559;
        public static final int share_background_7 = 2131165560;
        public static final int share_background_8 = 2131165561;
        public static final int share_background_9 = 2131165562;
        public static final int user_name_radius = 2131165585;

        private drawable() {
        }
    }

    public static final class navigation {
        public static final int chat_nav_graph = 2131689472;
        public static final int debug_menu_nav_graph = 2131689473;
        public static final int mypage_nav_graph = 2131689474;
        public static final int nav_graph = 2131689475;
        public static final int scan_qr_menu_nav_graph = 2131689476;
        public static final int share_qr_nav_graph = 2131689477;

        private navigation() {
        }
    }

    public static final class color {
        public static final int black = 2131034145;
        public static final int black_50 = 2131034146;
        public static final int black_transparent = 2131034147;
        public static final int brand_purple = 2131034148;
        public static final int colorPrimary = 2131034165;
        public static final int color_map_render_type_background = 2131034166;
        public static final int color_map_render_type_title = 2131034167;
        public static final int color_my_location_background = 2131034168;
        public static final int color_my_location_foreground = 2131034169;
        public static final int dark_blue = 2131034181;
        public static final int dark_blue_50 = 2131034182;
        public static final int dark_blue_70 = 2131034183;
        public static final int dark_purple = 2131034184;
        public static final int disabled_button_title = 2131034227;
        public static final int ic_launcher_background = 2131034234;
        public static final int light_blue = 2131034235;
        public static final int light_gray = 2131034236;
        public static final int light_purple = 2131034237;
        public static final int lime = 2131034238;
        public static final int pale_white = 2131034727;
        public static final int pink = 2131034728;
        public static final int purple_200 = 2131034738;
        public static final int purple_500 = 2131034739;
        public static final int purple_700 = 2131034740;
        public static final int red = 2131034741;
        public static final int search_field_gray = 2131034744;
        public static final int teal_200 = 2131034755;
        public static final int teal_700 = 2131034756;
        public static final int transparent = 2131034759;
        public static final int white = 2131034785;
        public static final int white_80 = 2131034786;

        private color() {
        }
    }

    public static final class layout {
        public static final int activity_data_access_rationale = 2131427356;
        public static final int activity_main = 2131427357;
        public static final int alert_dialog_force_update = 2131427358;
        public static final int alert_dialog_recommend_update = 2131427359;
        public static final int bottom_sheet_handle = 2131427363;
        public static final int custom_view_my_location_button = 2131427367;
        public static final int dialog_fragment_map_render_type = 2131427383;
        public static final int dialog_friend_request_actions = 2131427384;
        public static final int dialog_user_page_setting = 2131427385;
        public static final int dummy_layout = 2131427386;
        public static final int fragment_accept_friend = 2131427389;
        public static final int fragment_apply_for_friend = 2131427390;
        public static final int fragment_debug_menu = 2131427391;
        public static final int fragment_delete_account = 2131427392;
        public static final int fragment_edit_user_name = 2131427393;
        public static final int fragment_edit_whoo_id = 2131427394;
        public static final int fragment_friend_list = 2131427395;
        public static final int fragment_friend_qr_menu = 2131427396;
        public static final int fragment_input_icon = 2131427397;
        public static final int fragment_input_login_mail_address = 2131427398;
        public static final int fragment_input_login_password = 2131427399;
        public static final int fragment_input_mail_address = 2131427400;
        public static final int fragment_input_name = 2131427401;
        public static final int fragment_input_password = 2131427402;
        public static final int fragment_input_whoo_id = 2131427403;
        public static final int fragment_launcher = 2131427404;
        public static final int fragment_logout = 2131427405;
        public static final int fragment_maintenance = 2131427406;
        public static final int fragment_maps = 2131427407;
        public static final int fragment_maps_friend_list = 2131427408;
        public static final int fragment_message_room = 2131427409;
        public static final int fragment_my_page = 2131427410;
        public static final int fragment_my_qr = 2131427411;
        public static final int fragment_privacy_policy = 2131427412;
        public static final int fragment_profile_edit = 2131427413;
        public static final int fragment_restricted_start = 2131427414;
        public static final int fragment_restricting = 2131427415;
        public static final int fragment_room_list = 2131427416;
        public static final int fragment_scan_friend_qr = 2131427417;
        public static final int fragment_scan_qr = 2131427418;
        public static final int fragment_search_friend = 2131427419;
        public static final int fragment_settings = 2131427420;
        public static final int fragment_setup_location_permission = 2131427421;
        public static final int fragment_setup_notification_permission = 2131427422;
        public static final int fragment_share_qr_code = 2131427423;
        public static final int fragment_stamp_sheet = 2131427424;
        public static final int fragment_start = 2131427425;
        public static final int fragment_stats_viewer = 2131427426;
        public static final int fragment_terms = 2131427427;
        public static final int fragment_user = 2131427428;
        public static final int info_window_empty = 2131427430;
        public static final int item_search_edit_text = 2131427431;
        public static final int item_stamp = 2131427432;
        public static final int layout_date_message_item = 2131427433;
        public static final int layout_debug_menu_nav_item = 2131427434;
        public static final int layout_debug_menu_section_item = 2131427435;
        public static final int layout_debug_menu_sp_item = 2131427436;
        public static final int layout_debug_menu_text_item = 2131427437;
        public static final int layout_friend_list_item = 2131427438;
        public static final int layout_maps_friend_list_item = 2131427439;
        public static final int layout_my_message_item = 2131427440;
        public static final int layout_others_message_item = 2131427441;
        public static final int layout_room_list_item = 2131427442;
        public static final int layout_user_page_header = 2131427443;
        public static final int layout_user_page_recommendation = 2131427444;
        public static final int layout_user_page_recommendation_item = 2131427445;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int cluster_marker = 2131623936;
        public static final int ic_launcher = 2131623937;
        public static final int ic_launcher_foreground = 2131623938;
        public static final int ic_launcher_round = 2131623939;
        public static final int image_app_icon_donut = 2131623940;
        public static final int image_birthday = 2131623941;
        public static final int image_eyes = 2131623942;
        public static final int image_instagram = 2131623943;
        public static final int image_scream = 2131623944;
        public static final int marker_purple = 2131623945;
        public static final int marker_yellow = 2131623946;
        public static final int online_bubble = 2131623947;
        public static final int rocket = 2131623948;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int accept = 2131886107;
        public static final int accounts_are_full = 2131886108;
        public static final int action_block = 2131886109;
        public static final int action_block_release = 2131886110;
        public static final int action_cancel = 2131886111;
        public static final int action_delete = 2131886112;
        public static final int agreement_terms = 2131886113;
        public static final int alert_message__empty = 2131886114;
        public static final int alert_message__missing_camera_permission = 2131886115;
        public static final int alert_message__missing_icon = 2131886116;
        public static final int app_description = 2131886118;
        public static final int app_name = 2131886119;
        public static final int apply = 2131886122;
        public static final int apply_for_friend = 2131886123;
        public static final int choose_image = 2131886133;
        public static final int com_google_firebase_crashlytics_mapping_file_id = 2131886137;
        public static final int contains_invalid_char = 2131886156;
        public static final int days_before = 2131886159;
        public static final int debug_menu_fragment = 2131886160;
        public static final int default_notification_channel_id = 2131886162;
        public static final int default_web_client_id = 2131886163;
        public static final int dialog_negative_button_block = 2131886165;
        public static final int dialog_negative_button_block_release = 2131886166;
        public static final int dialog_negative_button_delete_friend = 2131886167;
        public static final int dialog_positive_button_block = 2131886168;
        public static final int dialog_positive_button_block_release = 2131886169;
        public static final int dialog_positive_button_delete_friend = 2131886170;
        public static final int dialog_positive_button_not_released = 2131886171;
        public static final int dialog_title_block = 2131886172;
        public static final int dialog_title_block_release = 2131886173;
        public static final int dialog_title_delete_friend = 2131886174;
        public static final int dialog_title_not_released = 2131886175;
        public static final int error_title = 2131886178;
        public static final int friend = 2131886187;
        public static final int friend__add = 2131886188;
        public static final int friend__requesting = 2131886189;
        public static final int friend_list_title = 2131886190;
        public static final int friend_request_action__cancel = 2131886191;
        public static final int friend_request_action__decline = 2131886192;
        public static final int friend_request_action__pending = 2131886193;
        public static final int friend_state_approve = 2131886194;
        public static final int friend_state_blocked = 2131886195;
        public static final int friend_state_blocking = 2131886196;
        public static final int friend_state_nothing_or_rejected = 2131886197;
        public static final int friend_state_own = 2131886198;
        public static final int friend_state_requested = 2131886199;
        public static final int friend_state_requesting = 2131886200;
        public static final int gcm_defaultSenderId = 2131886201;
        public static final int google_api_key = 2131886202;
        public static final int google_app_id = 2131886203;
        public static final int google_crash_reporting_api_key = 2131886204;
        public static final int google_storage_bucket = 2131886205;
        public static final int guide_password = 2131886206;
        public static final int guide_whoo_id = 2131886207;
        public static final int hint_mail_address = 2131886209;
        public static final int hint_password = 2131886210;
        public static final int hint_user_name = 2131886211;
        public static final int hint_whoo_id = 2131886212;
        public static final int hours_before = 2131886213;
        public static final int i_got_it = 2131886214;
        public static final int input_login_mail_address = 2131886218;
        public static final int input_login_password = 2131886219;
        public static final int instagram_package = 2131886220;
        public static final int instagram_url = 2131886221;
        public static final int instagram_whoo_url = 2131886222;
        public static final int invalid_mail_address = 2131886226;
        public static final int invalid_password_1 = 2131886227;
        public static final int location_permission_description = 2131886238;
        public static final int location_permission_description_legacy = 2131886239;
        public static final int location_permission_method = 2131886240;
        public static final int location_permission_method_legacy = 2131886241;
        public static final int location_service_description = 2131886242;
        public static final int location_service_title = 2131886243;
        public static final int maintenance_body = 2131886255;
        public static final int maintenance_bottom_text = 2131886256;
        public static final int map_friend_list_title = 2131886257;
        public static final int map_online = 2131886258;
        public static final int map_render_type__satellite = 2131886259;
        public static final int map_render_type__standard = 2131886260;
        public static final int map_staying_time__dates = 2131886261;
        public static final int map_staying_time__hours = 2131886262;
        public static final int map_staying_time__minutes = 2131886263;
        public static final int message_input = 2131886284;
        public static final int minutes_before = 2131886285;
        public static final int my_page_add_friend = 2131886342;
        public static final int my_page_bottom_message = 2131886343;
        public static final int my_page_change_app_icon = 2131886344;
        public static final int my_page_edit_whoo_id_title = 2131886345;
        public static final int my_page_friend_title = 2131886346;
        public static final int my_page_qr_code = 2131886347;
        public static final int my_page_status_title = 2131886348;
        public static final int my_page_status_unimplemented = 2131886349;
        public static final int notification_permission_description = 2131886355;
        public static final int open_notification_settings = 2131886359;
        public static final int open_settings = 2131886360;
        public static final int privacy_policy = 2131886367;
        public static final int privacy_policy_url = 2131886368;
        public static final int profile_edit_title = 2131886369;
        public static final int profile_edit_user_name_title = 2131886370;
        public static final int profile_edit_whoo_id_title = 2131886371;
        public static final int project_id = 2131886373;
        public static final int qr_code_not_found = 2131886374;
        public static final int qr_menu_my_qr = 2131886375;
        public static final int qr_menu_scan_qr = 2131886376;
        public static final int qr_menu_select_photo = 2131886377;
        public static final int qr_menu_title = 2131886378;
        public static final int qr_share_title = 2131886379;
        public static final int recommendation_title = 2131886380;
        public static final int requested_by_friend = 2131886381;
        public static final int reset_timing_description = 2131886382;
        public static final int restricted_account_description = 2131886383;
        public static final int room_message_input_text_hint = 2131886385;
        public static final int room_message_submit_button_text = 2131886386;
        public static final int search_friend_invite = 2131886387;
        public static final int search_friend_qr = 2131886388;
        public static final int search_friend_title = 2131886389;
        public static final int search_text = 2131886391;
        public static final int seconds_before = 2131886392;
        public static final int select_profile_image = 2131886393;
        public static final int send_qr_code_to_friend = 2131886395;
        public static final int set_profile_icon = 2131886396;
        public static final int settings_delete = 2131886397;
        public static final int settings_delete_body = 2131886398;
        public static final int settings_delete_button = 2131886399;
        public static final int settings_delete_dialog_negative = 2131886400;
        public static final int settings_delete_dialog_positive = 2131886401;
        public static final int settings_delete_dialog_title = 2131886402;
        public static final int settings_edit_profile = 2131886403;
        public static final int settings_inquiry = 2131886404;
        public static final int settings_logout = 2131886405;
        public static final int settings_logout_body = 2131886406;
        public static final int settings_logout_button = 2131886407;
        public static final int settings_logout_dialog_negative = 2131886408;
        public static final int settings_logout_dialog_positive = 2131886409;
        public static final int settings_logout_dialog_title = 2131886410;
        public static final int settings_privacy_policy = 2131886411;
        public static final int settings_terms = 2131886412;
        public static final int settings_whoo_schedule = 2131886413;
        public static final int share_qr_code_fragment = 2131886414;
        public static final int stamp_coming_soon = 2131886415;
        public static final int start_app_by_login = 2131886416;
        public static final int start_app_by_mail = 2131886417;
        public static final int tell_me_mail_address = 2131886421;
        public static final int tell_me_password = 2131886422;
        public static final int tell_me_user_name = 2131886423;
        public static final int tell_me_whoo_id = 2131886424;
        public static final int terms = 2131886426;
        public static final int terms_url = 2131886427;
        public static final int trimming = 2131886428;
        public static final int twitter_package = 2131886429;
        public static final int twitter_url = 2131886430;
        public static final int twitter_whoo_url = 2131886431;
        public static final int unexpected_error_msg = 2131886440;
        public static final int update_whoo_id_button = 2131886441;
        public static final int user_fragment = 2131886442;
        public static final int user_not_found = 2131886443;
        public static final int version_control__force__title = 2131886446;
        public static final int version_control__recommend__submit = 2131886447;
        public static final int version_control__recommend__title = 2131886448;

        private string() {
        }
    }

    public static final class style {
        public static final int BaseBottomSheetDialog = 2131951886;
        public static final int BottomSheet = 2131951888;
        public static final int BottomSheetDialogIOSAligned = 2131951889;
        public static final int ShapeAppearanceOverlay_App_QrCodeBackground = 2131952003;
        public static final int Theme_Whoo_android = 2131952238;
        public static final int Whoo_Account_InputField = 2131952346;
        public static final int Whoo_Account_Invalid = 2131952347;
        public static final int Whoo_Account_TextView = 2131952348;
        public static final int Whoo_Account_TextView_Guide = 2131952349;
        public static final int Whoo_Account_TextView_Title = 2131952350;
        public static final int Whoo_Qr_TextView = 2131952351;
        public static final int Whoo_Qr_TextView_Item = 2131952352;
        public static final int Whoo_Qr_TextView_Title = 2131952353;

        private style() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2132082688;
        public static final int data_extraction_rules = 2132082689;
        public static final int provider_paths = 2132082691;

        private xml() {
        }
    }

    public static final class styleable {
        public static final int BezierZoomEffectView_alignment = 0;
        public static final int EllipseView_exponent = 0;
        public static final int EllipseView_radius = 1;
        public static final int MyLocationButton_isTracking = 0;
        public static final int[] BezierZoomEffectView = {R.attr.alignment};
        public static final int[] EllipseView = {R.attr.exponent, R.attr.radius};
        public static final int[] MyLocationButton = {R.attr.isTracking};

        private styleable() {
        }
    }

    public static final class animator {
        public static final int button_state_animator = 2130837504;
        public static final int ellipse_button_state_list_animator = 2130837508;

        private animator() {
        }
    }
}
