package com.norradex.saradhamma;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int animation_back = 2130771980;
        public static int animation_next = 2130771981;

        private anim() {
        }
    }

    public static final class array {
        public static int FontSize = 2130903040;
        public static int FontSizeValues = 2130903041;
        public static int FontType = 2130903042;
        public static int FontTypeValues = 2130903043;
        public static int ListLine = 2130903044;
        public static int ListLineValues = 2130903045;

        private array() {
        }
    }

    public static final class color {
        public static int black = 2131099681;
        public static int colorAccent = 2131099698;
        public static int colorPrimary = 2131099699;
        public static int colorPrimaryDark = 2131099700;
        public static int white = 2131100435;

        private color() {
        }
    }

    public static final class drawable {
        public static int bg60 = 2131230843;
        public static int bg620x480_a01 = 2131230844;
        public static int bg620x480_a02 = 2131230845;
        public static int bg620x480_b01 = 2131230846;
        public static int bg620x480_b02 = 2131230847;
        public static int bg620x480_p01 = 2131230848;
        public static int bg620x480_p02 = 2131230849;
        public static int bg620x480_s01 = 2131230850;
        public static int bg620x480_s02 = 2131230851;
        public static int bg620x480_w01 = 2131230852;
        public static int bg620x480_w02 = 2131230853;
        public static int bg620x480_y01 = 2131230854;
        public static int bg620x480_y02 = 2131230855;
        public static int bg_footer = 2131230856;
        public static int bg_header1 = 2131230857;
        public static int bg_header2 = 2131230858;
        public static int blank = 2131230859;
        public static int button_next = 2131230868;
        public static int button_pause = 2131230869;
        public static int button_play = 2131230870;
        public static int button_previous = 2131230871;
        public static int d_line = 2131230891;
        public static int d_line2 = 2131230892;
        public static int d_next = 2131230893;
        public static int d_next_on = 2131230894;
        public static int d_pause = 2131230895;
        public static int d_pause_on = 2131230896;
        public static int d_play = 2131230897;
        public static int d_play_on = 2131230898;
        public static int d_previous = 2131230899;
        public static int d_previous_on = 2131230900;
        public static int d_time_player = 2131230901;
        public static int ic_a01 = 2131230909;
        public static int ic_b01 = 2131230911;
        public static int ic_launcher72x72 = 2131230915;
        public static int ic_onepra_link = 2131230923;
        public static int ic_p01 = 2131230924;
        public static int ic_s01 = 2131230925;
        public static int ic_save = 2131230926;
        public static int ic_share = 2131230928;
        public static int ic_w01 = 2131230929;
        public static int ic_y01 = 2131230930;
        public static int intro_bg = 2131230931;
        public static int intro_com = 2131230932;
        public static int intro_logo = 2131230933;
        public static int list_ic_a01 = 2131230934;
        public static int list_ic_b01 = 2131230935;
        public static int list_ic_f01 = 2131230936;
        public static int list_ic_p01 = 2131230937;
        public static int list_ic_s01 = 2131230938;
        public static int list_ic_w01 = 2131230939;
        public static int list_ic_y01 = 2131230940;
        public static int list_line1 = 2131230941;
        public static int list_line2 = 2131230942;
        public static int list_line3 = 2131230943;
        public static int list_line4 = 2131230944;
        public static int list_line5 = 2131230945;
        public static int menu_button = 2131230967;
        public static int menu_button_off2 = 2131230968;
        public static int menu_button_on2 = 2131230969;
        public static int menu_button_share = 2131230970;
        public static int menu_button_share_off = 2131230971;
        public static int menu_button_share_on = 2131230972;
        public static int seekbar_background = 2131231023;
        public static int seekbar_color = 2131231024;
        public static int seekbar_thumb = 2131231025;
        public static int shape_detail = 2131231026;

        private drawable() {
        }
    }

    public static final class id {
        public static int LinearLayoutButton = 2131296261;
        public static int LinearLayoutFooter = 2131296262;
        public static int LinearLayoutNextPrevious = 2131296263;
        public static int RelativeLayoutDetail = 2131296266;
        public static int RelativeLayoutDetail2 = 2131296267;
        public static int RelativeLayoutHeader = 2131296268;
        public static int RelativeLayoutNextPrevious = 2131296269;
        public static int adView = 2131296333;
        public static int color_picker_view = 2131296392;
        public static int imageView1 = 2131296492;
        public static int imageView2 = 2131296493;
        public static int iv_blank = 2131296502;
        public static int iv_bullet = 2131296503;
        public static int iv_detail_line = 2131296504;
        public static int iv_ic_onepra_link = 2131296505;
        public static int iv_icon = 2131296506;
        public static int iv_line2 = 2131296507;
        public static int iv_list_ic = 2131296508;
        public static int iv_menu_button = 2131296509;
        public static int iv_next = 2131296510;
        public static int iv_next_line = 2131296511;
        public static int iv_player = 2131296512;
        public static int iv_previous = 2131296513;
        public static int iv_privious_line = 2131296514;
        public static int iv_save = 2131296515;
        public static int iv_share = 2131296516;
        public static int iv_volume = 2131296517;
        public static int linearLayoutFooter4 = 2131296529;
        public static int linearLayoutFooterLine1 = 2131296530;
        public static int linearLayoutFooterLine2 = 2131296531;
        public static int linearLayoutFooterTimer = 2131296532;
        public static int linearLayoutseekPlayer = 2131296533;
        public static int ll_banner = 2131296536;
        public static int new_color_panel = 2131296607;
        public static int old_color_panel = 2131296617;
        public static int scrollView1 = 2131296674;
        public static int seekBarPlayer1 = 2131296686;
        public static int textView1 = 2131296749;
        public static int textView3 = 2131296750;
        public static int textView4 = 2131296751;
        public static int textView5 = 2131296752;
        public static int tvDetail = 2131296778;
        public static int tvHeader2 = 2131296779;
        public static int tvShowText = 2131296780;
        public static int tvTitle = 2131296781;
        public static int tv_blank = 2131296782;
        public static int tv_blank2 = 2131296783;
        public static int tv_current_timer = 2131296784;
        public static int tv_length_timer = 2131296785;
        public static int tv_list_item = 2131296786;
        public static int wvDhammaHelp = 2131296809;
        public static int wvDhammaRef = 2131296810;

        private id() {
        }
    }

    public static final class integer {
        public static int COLOR_BLACK = 2131361792;
        public static int COLOR_BLUE = 2131361793;
        public static int COLOR_BROWN = 2131361794;
        public static int COLOR_RED = 2131361795;

        private integer() {
        }
    }

    public static final class layout {
        public static int about = 2131492892;
        public static int activity_introduction = 2131492893;
        public static int dialog_color_picker = 2131492913;
        public static int help = 2131492914;
        public static int itemdetail = 2131492915;
        public static int itemlist = 2131492916;
        public static int itemlist_item_in_list = 2131492917;
        public static int maincategory = 2131492923;
        public static int maincategory_item_in_list = 2131492924;
        public static int myitemlist = 2131492971;
        public static int myitemlist_item_in_list = 2131492972;
        public static int ref = 2131492979;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131623936;
        public static int ic_launcher_round = 2131623937;

        private mipmap() {
        }
    }

    public static final class raw {
        public static int a001 = 2131755008;
        public static int a002 = 2131755009;
        public static int a003 = 2131755010;
        public static int a004 = 2131755011;
        public static int a005 = 2131755012;
        public static int a007 = 2131755013;
        public static int a008 = 2131755014;
        public static int a009 = 2131755015;
        public static int a010 = 2131755016;
        public static int a011 = 2131755017;
        public static int a012 = 2131755018;
        public static int a013 = 2131755019;
        public static int a014 = 2131755020;
        public static int a015 = 2131755021;
        public static int a016 = 2131755022;
        public static int a019 = 2131755023;
        public static int a020 = 2131755024;
        public static int a021 = 2131755025;
        public static int a022 = 2131755026;
        public static int a024 = 2131755027;
        public static int a027 = 2131755028;
        public static int a028 = 2131755029;
        public static int a029 = 2131755030;
        public static int a030 = 2131755031;
        public static int b001 = 2131755032;
        public static int b002 = 2131755033;
        public static int b003 = 2131755034;
        public static int b004 = 2131755035;
        public static int b005 = 2131755036;
        public static int b006 = 2131755037;
        public static int b007 = 2131755038;
        public static int b008 = 2131755039;
        public static int b009 = 2131755040;
        public static int b010 = 2131755041;
        public static int b011 = 2131755042;
        public static int b012 = 2131755043;
        public static int b013 = 2131755044;
        public static int b014 = 2131755045;
        public static int b015 = 2131755046;
        public static int b016 = 2131755047;
        public static int b017 = 2131755048;
        public static int b018 = 2131755049;
        public static int b019 = 2131755050;
        public static int b020 = 2131755051;
        public static int b021 = 2131755052;
        public static int b022 = 2131755053;
        public static int b023 = 2131755054;
        public static int b024 = 2131755055;
        public static int b025 = 2131755056;
        public static int b026 = 2131755057;
        public static int b027 = 2131755058;
        public static int b028 = 2131755059;
        public static int b029 = 2131755060;
        public static int b030 = 2131755061;
        public static int p001 = 2131755063;
        public static int p002 = 2131755064;
        public static int p003 = 2131755065;
        public static int p004 = 2131755066;
        public static int p005 = 2131755067;
        public static int p006 = 2131755068;
        public static int p007 = 2131755069;
        public static int p008 = 2131755070;
        public static int p009 = 2131755071;
        public static int p010 = 2131755072;
        public static int p011 = 2131755073;
        public static int p012 = 2131755074;
        public static int p013 = 2131755075;
        public static int p014 = 2131755076;
        public static int p015 = 2131755077;
        public static int p016 = 2131755078;
        public static int p017 = 2131755079;
        public static int p018 = 2131755080;
        public static int p019 = 2131755081;
        public static int p020 = 2131755082;
        public static int p021 = 2131755083;
        public static int p022 = 2131755084;
        public static int p023 = 2131755085;
        public static int p024 = 2131755086;
        public static int p025 = 2131755087;
        public static int p026 = 2131755088;
        public static int p027 = 2131755089;
        public static int p028 = 2131755090;
        public static int p029 = 2131755091;
        public static int p030 = 2131755092;
        public static int s000 = 2131755093;
        public static int s001 = 2131755094;
        public static int s002 = 2131755095;
        public static int s003 = 2131755096;
        public static int s004 = 2131755097;
        public static int s005 = 2131755098;
        public static int s006 = 2131755099;
        public static int s007 = 2131755100;
        public static int s008 = 2131755101;
        public static int s009 = 2131755102;
        public static int s010 = 2131755103;
        public static int s011 = 2131755104;
        public static int s012 = 2131755105;
        public static int s013 = 2131755106;
        public static int s014 = 2131755107;
        public static int s015 = 2131755108;
        public static int s016 = 2131755109;
        public static int s017 = 2131755110;
        public static int s018 = 2131755111;
        public static int s019 = 2131755112;
        public static int s020 = 2131755113;
        public static int s021 = 2131755114;
        public static int s022 = 2131755115;
        public static int s023 = 2131755116;
        public static int s024 = 2131755117;
        public static int s025 = 2131755118;
        public static int s026 = 2131755119;
        public static int s027 = 2131755120;
        public static int s028 = 2131755121;
        public static int s029 = 2131755122;
        public static int s030 = 2131755123;
        public static int w001 = 2131755124;
        public static int w002 = 2131755125;
        public static int w003 = 2131755126;
        public static int w004 = 2131755127;
        public static int w005 = 2131755128;
        public static int w006 = 2131755129;
        public static int w007 = 2131755130;
        public static int w008 = 2131755131;
        public static int w009 = 2131755132;
        public static int w010 = 2131755133;
        public static int w011 = 2131755134;
        public static int w012 = 2131755135;
        public static int w013 = 2131755136;
        public static int w014 = 2131755137;
        public static int w015 = 2131755138;
        public static int w016 = 2131755139;
        public static int w017 = 2131755140;
        public static int w018 = 2131755141;
        public static int w019 = 2131755142;
        public static int w020 = 2131755143;
        public static int w021 = 2131755144;
        public static int w022 = 2131755145;
        public static int w023 = 2131755146;
        public static int w024 = 2131755147;
        public static int w025 = 2131755148;
        public static int w026 = 2131755149;
        public static int w027 = 2131755150;
        public static int w028 = 2131755151;
        public static int w029 = 2131755152;
        public static int w030 = 2131755153;
        public static int y001 = 2131755154;
        public static int y002 = 2131755155;
        public static int y003 = 2131755156;
        public static int y004 = 2131755157;
        public static int y005 = 2131755158;
        public static int y006 = 2131755159;
        public static int y007 = 2131755160;
        public static int y008 = 2131755161;
        public static int y009 = 2131755162;
        public static int y010 = 2131755163;
        public static int y011 = 2131755164;

        private raw() {
        }
    }

    public static final class string {
        public static int ad_test_device1 = 2131820571;
        public static int ad_test_device2 = 2131820572;
        public static int ad_test_device3 = 2131820573;
        public static int ad_test_device4 = 2131820574;
        public static int ad_test_device5 = 2131820575;
        public static int ad_unit_id_banner = 2131820576;
        public static int ad_unit_id_interstitial = 2131820577;
        public static int admob_app_id = 2131820578;
        public static int app_name = 2131820580;
        public static int blank = 2131820582;
        public static int dialog_color_picker = 2131820612;
        public static int menu_about = 2131820662;
        public static int menu_apps = 2131820663;
        public static int menu_help = 2131820664;
        public static int menu_reference = 2131820665;
        public static int menu_settings = 2131820666;
        public static int menu_version = 2131820667;
        public static int page_about = 2131820743;
        public static int press_color_to_apply = 2131820749;
        public static int str_accept = 2131820764;
        public static int str_cancel = 2131820765;
        public static int str_continue = 2131820766;
        public static int str_delete = 2131820767;
        public static int str_delete_desc = 2131820768;
        public static int str_delete_title = 2131820769;
        public static int str_exit = 2131820770;
        public static int str_exit_desc = 2131820771;
        public static int str_exit_title = 2131820772;
        public static int str_next_onepra = 2131820773;
        public static int str_saradham_end = 2131820774;
        public static int str_saradham_start = 2131820775;
        public static int str_save = 2131820776;
        public static int str_save_empty = 2131820777;
        public static int str_share_desc = 2131820778;
        public static int str_share_desc_by = 2131820779;
        public static int str_share_title = 2131820780;
        public static int str_update = 2131820781;
        public static int str_update_title = 2131820782;
        public static int str_url_help = 2131820783;
        public static int str_url_ref = 2131820784;

        private string() {
        }
    }

    public static final class style {
        public static int AppTheme = 2131886091;
        public static int Base_Theme_SaraDhamma2024 = 2131886201;
        public static int Theme_SaraDhamma2024 = 2131886708;
        public static int header1 = 2131887200;
        public static int header2 = 2131887201;
        public static int timer_text = 2131887202;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132017152;
        public static int data_extraction_rules = 2132017153;
        public static int network_security_config = 2132017157;
        public static int prefs = 2132017158;

        private xml() {
        }
    }
}
