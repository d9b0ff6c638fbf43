package com.example.integrationproject;

public final class R {
    private R() {
    }

    public static final class anim {
        private anim() {
        }

        public static int dialog_enter = 2130771996;
        public static int dialog_exit = 2130771997;
    }

    public static final class attr {
        private attr() {
        }

        public static int RMCoreMenuDrawable = 2130968576;
        public static int RMCoreMenuNormalBackgroundColor = 2130968577;
        public static int RMCoreMenuRoundRadius = 2130968578;
        public static int RMCoreMenuSelectedBackgroundColor = 2130968579;
        public static int RMCoreMenuStrokeColor = 2130968580;
        public static int RMCoreMenuStrokeSize = 2130968581;
        public static int RMHasCoreMenu = 2130968582;
        public static int RMIsDrawLineToCenter = 2130968583;
        public static int RMRoundMenuDeviationDegree = 2130968584;
        public static int RMRoundMenuDistance = 2130968585;
        public static int RMRoundMenuDrawable = 2130968586;
        public static int RMRoundMenuNormalBackgroundColor = 2130968587;
        public static int RMRoundMenuNumber = 2130968588;
        public static int RMRoundMenuSelectedBackgroundColor = 2130968589;
        public static int RMRoundMenuStrokeColor = 2130968590;
        public static int RMRoundMenuStrokeSize = 2130968591;
    }

    public static final class bool {
        private bool() {
        }

        public static int default_has_core_menu = 2131034115;
        public static int default_is_draw_line_to_center = 2131034116;
    }

    public static final class color {
        private color() {
        }

        public static int appBackGround = 2131099677;
        public static int bg_toast_font = 2131099682;
        public static int colorBlack = 2131099701;
        public static int colorBlue = 2131099702;
        public static int colorGray = 2131099703;
        public static int colorOrange = 2131099704;
        public static int colorWhite = 2131099707;
        public static int colorYellow = 2131099708;
        public static int default_core_menu_normal_background_color = 2131099720;
        public static int default_core_menu_selected_background_color = 2131099721;
        public static int default_core_menu_stroke_color = 2131099722;
        public static int default_round_menu_normal_background_color = 2131099723;
        public static int default_round_menu_selected_background_color = 2131099724;
        public static int default_round_menu_stroke_color = 2131099725;
        public static int fd_blue = 2131099773;
        public static int red = 2131099876;
        public static int transparent = 2131099893;
    }

    public static final class dimen {
        private dimen() {
        }

        public static int default_core_menu_round_radius = 2131165282;
        public static int default_core_menu_stroke_size = 2131165283;
        public static int default_round_menu_stroke_size = 2131165285;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int arrlaser = 2131230806;
        public static int arrright = 2131230807;
        public static int bg_dialog = 2131230810;
        public static int bg_dialog_image = 2131230811;
        public static int camera_selector = 2131230820;
        public static int camera_selector_bg = 2131230821;
        public static int circle_orange = 2131230830;
        public static int circle_purple = 2131230831;
        public static int circle_transparent = 2131230832;
        public static int custom_rectangle = 2131230853;
        public static int def = 2131230854;
        public static int def_icon = 2131230855;
        public static int default_arr_menu_drawable = 2131230856;
        public static int default_core_menu_drawable = 2131230857;
        public static int default_laser_menu_drawable = 2131230858;
        public static int default_round_menu_drawable = 2131230859;
        public static int dialog_loading = 2131230865;
        public static int dialog_privacy_bg = 2131230866;
        public static int fd_or_sx = 2131230906;
        public static int ic_launcher_background = 2131230913;
        public static int item_bottom_solid_line = 2131230925;
        public static int item_text_selector = 2131230926;
        public static int j_def = 2131230927;
        public static int lang_set = 2131230928;
        public static int laser_def = 2131230929;
        public static int loading_bg = 2131230931;
        public static int rel_enlarge_value = 2131230967;
        public static int rela_bg = 2131230968;
        public static int right = 2131230969;
        public static int round_background = 2131230970;
        public static int roundwhitebackground = 2131230971;
        public static int temp_mode_bg = 2131230972;
        public static int toast_background = 2131230975;
        public static int type_model_bg = 2131230979;
        public static int xwild_camera_selector = 2131230980;
    }

    public static final class fraction {
        private fraction() {
        }

        public static int default_round_menu_distance = 2131296256;
    }

    public static final class id {
        private id() {
        }

        public static int About = 2131361793;
        public static int HD_layout_type = 2131361798;
        public static int about = 2131361808;
        public static int aboutImg = 2131361809;
        public static int addpoint = 2131361870;
        public static int addpointMy = 2131361871;
        public static int ai_scan = 2131361875;
        public static int animation_menu = 2131361885;
        public static int animation_return = 2131361886;
        public static int animation_shutter = 2131361887;
        public static int baire = 2131361896;
        public static int blindSourceBack = 2131361901;
        public static int bottom_share = 2131361907;
        public static int bottom_toolbar = 2131361908;
        public static int bt_agreement = 2131361915;
        public static int bt_back = 2131361916;
        public static int bt_cancel = 2131361917;
        public static int bt_china = 2131361918;
        public static int bt_english = 2131361919;
        public static int bt_ok = 2131361920;
        public static int bt_pravicy = 2131361921;
        public static int bt_protocol = 2131361922;
        public static int bt_reset = 2131361923;
        public static int bt_title = 2131361924;
        public static int btn_enter = 2131361925;
        public static int btn_exit = 2131361926;
        public static int btn_send = 2131361927;
        public static int button_delete = 2131361930;
        public static int camera_view = 2131361931;
        public static int camera_view123 = 2131361932;
        public static int check_statue = 2131361941;
        public static int cjmod1 = 2131361951;
        public static int cjmod2 = 2131361952;
        public static int cjmod3 = 2131361953;
        public static int cjmodName = 2131361954;
        public static int cjms_layout_type = 2131361955;
        public static int closeJG = 2131361960;
        public static int color_button = 2131361962;
        public static int column_line = 2131361963;
        public static int column_line_other = 2131361964;
        public static int cross = 2131361974;
        public static int cw_1 = 2131361979;
        public static int cw_2 = 2131361980;
        public static int detectUpdates = 2131361994;
        public static int detectUpdatesImg = 2131361995;
        public static int deviceName = 2131361996;
        public static int devicesList = 2131361997;
        public static int dialog_loading_view = 2131361999;
        public static int dwfenhua = 2131362013;
        public static int eo = 2131362024;
        public static int et_content = 2131362025;
        public static int fdOrsx = 2131362030;
        public static int fenHua = 2131362031;
        public static int fh_add = 2131362032;
        public static int fh_laser = 2131362033;
        public static int fh_reduce = 2131362034;
        public static int fhys1 = 2131362035;
        public static int fhys2 = 2131362036;
        public static int fhys3 = 2131362037;
        public static int fhys_layout_type = 2131362038;
        public static int filename = 2131362039;
        public static int fx = 2131362051;
        public static int getcapture_button = 2131362052;
        public static int goCJMS = 2131362056;
        public static int goDown = 2131362057;
        public static int goDownMy = 2131362058;
        public static int goLeft = 2131362059;
        public static int goLeftMy = 2131362060;
        public static int goRight = 2131362061;
        public static int goRightMy = 2131362062;
        public static int goSet = 2131362063;
        public static int goUp = 2131362064;
        public static int goUpMy = 2131362065;
        public static int goXLink = 2131362066;
        public static int goXWild = 2131362067;
        public static int guanniao_mode_button_main = 2131362073;
        public static int hd1 = 2131362075;
        public static int hd2 = 2131362076;
        public static int hd3 = 2131362077;
        public static int hdName = 2131362078;
        public static int heire = 2131362080;
        public static int hongtou = 2131362084;
        public static int ibback = 2131362086;
        public static int image = 2131362094;
        public static int imgTab = 2131362095;
        public static int incenter = 2131362096;
        public static int incenter_my = 2131362097;
        public static int isCheck = 2131362101;
        public static int isCheckF = 2131362102;
        public static int iv_about = 2131362105;
        public static int iv_album = 2131362106;
        public static int iv_album_photo = 2131362107;
        public static int iv_automatic_shutter = 2131362108;
        public static int iv_background_correct = 2131362109;
        public static int iv_cold_warm = 2131362111;
        public static int iv_fh = 2131362112;
        public static int iv_forwardPage = 2131362113;
        public static int iv_hot_tracking = 2131362114;
        public static int iv_hotpoint = 2131362115;
        public static int iv_jiguang = 2131362117;
        public static int iv_jiguang_correct = 2131362118;
        public static int iv_large_mini = 2131362119;
        public static int iv_left = 2131362120;
        public static int iv_mangyuan_correct = 2131362121;
        public static int iv_menu = 2131362122;
        public static int iv_menu_more = 2131362123;
        public static int iv_nextPage = 2131362124;
        public static int iv_pip = 2131362125;
        public static int iv_pip_area = 2131362126;
        public static int iv_play = 2131362127;
        public static int iv_scan = 2131362130;
        public static int iv_scenes_mode = 2131362131;
        public static int iv_sharpness = 2131362132;
        public static int iv_ultra = 2131362133;
        public static int iv_video_record = 2131362134;
        public static int iv_zncd = 2131362135;
        public static int jgmodel = 2131362136;
        public static int kzq = 2131362139;
        public static int languageSet = 2131362141;
        public static int languageSetImg = 2131362142;
        public static int language_name = 2131362143;
        public static int language_set = 2131362144;
        public static int large_image = 2131362145;
        public static int laser = 2131362146;
        public static int layout_to_do = 2131362148;
        public static int leftPage = 2131362150;
        public static int left_Menu = 2131362152;
        public static int left_Menu_more = 2131362153;
        public static int line = 2131362155;
        public static int ll_about = 2131362161;
        public static int ll_aiscan = 2131362162;
        public static int ll_backcorrect = 2131362163;
        public static int ll_edit = 2131362164;
        public static int ll_hdplus = 2131362165;
        public static int ll_laser = 2131362166;
        public static int ll_page = 2131362167;
        public static int ll_rotate180 = 2131362168;
        public static int ll_title = 2131362169;
        public static int ll_video_control = 2131362170;
        public static int log_button = 2131362174;
        public static int mOne = 2131362177;
        public static int mThree = 2131362178;
        public static int mTwo = 2131362179;
        public static int mXP09_One = 2131362180;
        public static int mXP09_Three = 2131362181;
        public static int mXP09_Two = 2131362182;
        public static int menu_palette_layout_type = 2131362205;
        public static int message = 2131362207;
        public static int mod1 = 2131362210;
        public static int mod2 = 2131362211;
        public static int mod3 = 2131362212;
        public static int mod4 = 2131362213;
        public static int mod5 = 2131362214;
        public static int modName = 2131362215;
        public static int movementCode = 2131362223;
        public static int movementName = 2131362224;
        public static int myfps = 2131362249;
        public static int negtive = 2131362257;
        public static int nextTime = 2131362260;
        public static int nextTimeLogo = 2131362261;
        public static int operator = 2131362272;
        public static int operator_my = 2131362273;
        public static int pagenum = 2131362277;
        public static int pdfview = 2131362286;
        public static int photoList = 2131362289;
        public static int pnCode = 2131362291;
        public static int positive = 2131362293;
        public static int preview_button = 2131362298;
        public static int progressBar1 = 2131362302;
        public static int pt_pagenum = 2131362305;
        public static int pt_pdfview = 2131362306;
        public static int pzTP = 2131362308;
        public static int ratio = 2131362310;
        public static int rb_button = 2131362311;
        public static int rb_image = 2131362312;
        public static int rb_rotate_0 = 2131362313;
        public static int rb_rotate_180 = 2131362314;
        public static int rb_rotate_270 = 2131362315;
        public static int rb_rotate_90 = 2131362316;
        public static int rb_sharp = 2131362317;
        public static int rb_soft = 2131362318;
        public static int rd_One = 2131362319;
        public static int rd_Three = 2131362320;
        public static int rd_Two = 2131362321;
        public static int rel_distance = 2131362324;
        public static int rel_laser = 2131362325;
        public static int rel_scaleValue = 2131362326;
        public static int rel_shutter = 2131362327;
        public static int reset = 2131362329;
        public static int rg_hdplus = 2131362333;
        public static int rg_laser = 2131362334;
        public static int rl_album_list = 2131362339;
        public static int rl_mod1 = 2131362340;
        public static int rl_mod2 = 2131362341;
        public static int rl_mod3 = 2131362342;
        public static int rl_mod4 = 2131362343;
        public static int rl_mod5 = 2131362344;
        public static int rl_photo = 2131362345;
        public static int rl_video_view = 2131362346;
        public static int root = 2131362347;
        public static int sb_play_seek = 2131362354;
        public static int scaleValue = 2131362356;
        public static int scan_question = 2131362357;
        public static int scan_view = 2131362358;
        public static int scenes_1 = 2131362359;
        public static int scenes_2 = 2131362360;
        public static int scenes_3 = 2131362361;
        public static int scenes_4 = 2131362362;
        public static int seting = 2131362385;
        public static int sharpness = 2131362386;
        public static int sharpnessBack = 2131362387;
        public static int sharpnessLayout = 2131362388;
        public static int sharpnessValue = 2131362389;
        public static int showQY = 2131362393;
        public static int show_fileName = 2131362395;
        public static int show_fps = 2131362396;
        public static int shut_button = 2131362397;
        public static int snCode = 2131362401;
        public static int softwareHardwareVersion = 2131362406;
        public static int softwareVersion = 2131362407;
        public static int styleSelection = 2131362434;
        public static int styleSelectionImg = 2131362435;
        public static int styleSelectionT = 2131362436;
        public static int switch_High_Temperature = 2131362440;
        public static int switch_Object_Recognition = 2131362441;
        public static int switch_automatic_shutter = 2131362442;
        public static int switch_distance = 2131362443;
        public static int switch_image_flipping = 2131362444;
        public static int switch_laser = 2131362445;
        public static int switch_logo = 2131362446;
        public static int switch_picture_in_picture_ratio = 2131362447;
        public static int switch_pip = 2131362448;
        public static int switch_rotate180 = 2131362449;
        public static int switch_rotate90 = 2131362450;
        public static int switch_shutter = 2131362451;
        public static int switch_system_camera = 2131362452;
        public static int switch_time = 2131362453;
        public static int switch_verb = 2131362454;
        public static int text_desc = 2131362483;
        public static int text_message = 2131362487;
        public static int text_runtime = 2131362488;
        public static int textureView = 2131362495;
        public static int tiehong = 2131362497;
        public static int tipTextView = 2131362499;
        public static int title = 2131362500;
        public static int titleBar = 2131362501;
        public static int title_back = 2131362503;
        public static int title_content = 2131362505;
        public static int title_right = 2131362506;
        public static int toast_layout_root = 2131362508;
        public static int tv_1 = 2131362523;
        public static int tv_2 = 2131362524;
        public static int tv_3 = 2131362525;
        public static int tv_4 = 2131362526;
        public static int tv_current_time = 2131362527;
        public static int tv_detectupdates = 2131362528;
        public static int tv_distance = 2131362529;
        public static int tv_fileName = 2131362530;
        public static int tv_hardwareinfo = 2131362531;
        public static int tv_hardwareversion = 2131362532;
        public static int tv_note = 2131362533;
        public static int tv_pageNum = 2131362534;
        public static int tv_privacy_tips = 2131362536;
        public static int tv_problemcontent = 2131362537;
        public static int tv_productname = 2131362538;
        public static int tv_productsn = 2131362539;
        public static int tv_reset = 2131362540;
        public static int tv_softversion = 2131362541;
        public static int tv_timer = 2131362542;
        public static int tv_timer_bc = 2131362543;
        public static int tv_total_time = 2131362544;
        public static int tv_update = 2131362545;
        public static int tv_version = 2131362546;
        public static int tvdrag = 2131362547;
        public static int videoDuration = 2131362560;
        public static int video_view = 2131362561;
        public static int xwildControl = 2131362575;
        public static int xwildLaserControl = 2131362576;
        public static int zRight = 2131362577;
    }

    public static final class integer {
        private integer() {
        }

        public static int default_round_menu_deviation_degree = 2131427334;
        public static int default_round_menu_number = 2131427335;
    }

    public static final class layout {
        private layout() {
        }

        public static int act_custom_dialog = 2131558428;
        public static int activity_agreement = 2131558429;
        public static int activity_main2 = 2131558431;
        public static int activity_protocol = 2131558432;
        public static int activity_seek = 2131558433;
        public static int activity_splash = 2131558434;
        public static int custom_dialog = 2131558440;
        public static int dialog_agreement = 2131558456;
        public static int dialog_hdmode = 2131558457;
        public static int dialog_loading = 2131558458;
        public static int dialog_privacy = 2131558459;
        public static int filename_center_item = 2131558469;
        public static int item_album = 2131558473;
        public static int item_filename_center = 2131558474;
        public static int item_language_set = 2131558475;
        public static int item_stroke_style_selection = 2131558476;
        public static int java_custom_dialog = 2131558477;
        public static int java_entry_file = 2131558478;
        public static int java_item_devices_list = 2131558479;
        public static int java_language = 2131558480;
        public static int java_main = 2131558481;
        public static int java_protocol = 2131558482;
        public static int java_splash = 2131558483;
        public static int kt_about = 2131558484;
        public static int kt_agreement = 2131558485;
        public static int kt_album = 2131558486;
        public static int kt_languageset = 2131558487;
        public static int kt_showphoto = 2131558488;
        public static int kt_showvideo = 2131558489;
        public static int kt_stroke_style_selectio = 2131558490;
        public static int titlber = 2131558584;
        public static int toast_custom3 = 2131558586;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static int add = 2131689472;
        public static int ai_scan = 2131689473;
        public static int album = 2131689474;
        public static int album_sel = 2131689475;
        public static int ashutter = 2131689476;
        public static int background = 2131689477;
        public static int background_lens = 2131689478;
        public static int background_sel = 2131689479;
        public static int baire = 2131689480;
        public static int blackhot = 2131689481;
        public static int btback_click = 2131689482;
        public static int calibration = 2131689483;
        public static int calibration_sel = 2131689484;
        public static int changjingmoshin = 2131689485;
        public static int changjingmoshiy = 2131689486;
        public static int chaoqing = 2131689487;
        public static int checked = 2131689488;
        public static int city = 2131689489;
        public static int close_off = 2131689490;
        public static int close_on = 2131689491;
        public static int cold = 2131689492;
        public static int cold_off = 2131689493;
        public static int cold_on = 2131689494;
        public static int color = 2131689495;
        public static int conglin = 2131689496;
        public static int conglinn = 2131689497;
        public static int congliny = 2131689498;
        public static int cqn = 2131689499;
        public static int cqy = 2131689500;
        public static int cursorblue = 2131689501;
        public static int cursorgreen = 2131689502;
        public static int cursorred = 2131689503;
        public static int cursoryellow = 2131689504;
        public static int deletephoto = 2131689505;
        public static int dialog_loading_img = 2131689506;
        public static int fenhua = 2131689507;
        public static int fenhua1 = 2131689508;
        public static int fenhua2 = 2131689509;
        public static int fenhua3 = 2131689510;
        public static int fenhuay = 2131689511;
        public static int gaoqing = 2131689513;
        public static int get_question = 2131689514;
        public static int gj = 2131689515;
        public static int gqn = 2131689516;
        public static int gqy = 2131689517;
        public static int guanniao = 2131689518;
        public static int guanniaon = 2131689519;
        public static int guanniaoy = 2131689520;
        public static int hdmodel = 2131689521;
        public static int hdmodel_yes = 2131689522;
        public static int hdn = 2131689523;
        public static int hdy = 2131689524;
        public static int heire = 2131689525;
        public static int highlight = 2131689526;
        public static int hongtou = 2131689527;
        public static int hottrack = 2131689528;
        public static int hottrack_choose = 2131689529;
        public static int hottrack_sel = 2131689530;
        public static int ic_launcher = 2131689531;
        public static int imagemode_bg = 2131689532;
        public static int img = 2131689533;
        public static int incenter = 2131689534;
        public static int info = 2131689535;
        public static int info_bg = 2131689536;
        public static int info_sel = 2131689537;
        public static int intelligentcharging_no = 2131689538;
        public static int intelligentcharging_yes = 2131689539;
        public static int iv_scan = 2131689540;
        public static int jg = 2131689541;
        public static int jgn = 2131689542;
        public static int jgy = 2131689543;
        public static int km_a_n = 2131689544;
        public static int km_a_y = 2131689545;
        public static int km_m_n = 2131689546;
        public static int km_m_y = 2131689547;
        public static int kuaimenn = 2131689548;
        public static int kuaimeny = 2131689549;
        public static int laser = 2131689550;
        public static int laser_bg = 2131689551;
        public static int laser_circle = 2131689552;
        public static int laser_down = 2131689553;
        public static int laser_down1 = 2131689554;
        public static int laser_down_sel = 2131689555;
        public static int laser_down_sel1 = 2131689556;
        public static int laser_inring = 2131689557;
        public static int laser_inring1 = 2131689558;
        public static int laser_left = 2131689559;
        public static int laser_left1 = 2131689560;
        public static int laser_left_sel = 2131689561;
        public static int laser_left_sel1 = 2131689562;
        public static int laser_number = 2131689563;
        public static int laser_outring = 2131689564;
        public static int laser_right = 2131689565;
        public static int laser_right1 = 2131689566;
        public static int laser_right_sel = 2131689567;
        public static int laser_right_sel1 = 2131689568;
        public static int laser_sel = 2131689569;
        public static int laser_up = 2131689570;
        public static int laser_up1 = 2131689571;
        public static int laser_up_sel = 2131689572;
        public static int laser_up_sel1 = 2131689573;
        public static int lasercalibration = 2131689574;
        public static int lasercalibration_sel = 2131689575;
        public static int lasercursor = 2131689576;
        public static int location = 2131689577;
        public static int locationy = 2131689578;
        public static int luxiangn = 2131689579;
        public static int luxiangy = 2131689580;
        public static int lvjing = 2131689581;
        public static int lvre = 2131689582;
        public static int mb = 2131689583;
        public static int media_bg = 2131689584;
        public static int menu = 2131689585;
        public static int menu_bg = 2131689586;
        public static int menu_more = 2131689587;
        public static int menu_sel = 2131689588;
        public static int more = 2131689589;
        public static int more_album = 2131689590;
        public static int mshutter = 2131689591;
        public static int multi_media = 2131689592;
        public static int paizhaon = 2131689593;
        public static int paizhaoy = 2131689594;
        public static int photo = 2131689595;
        public static int photo_bg = 2131689596;
        public static int photo_bg_sel = 2131689597;
        public static int photo_left = 2131689598;
        public static int photo_left_non = 2131689599;
        public static int photo_right = 2131689600;
        public static int photo_right_non = 2131689601;
        public static int photo_sel = 2131689602;
        public static int pingyuan = 2131689603;
        public static int pingyuann = 2131689604;
        public static int pingyuany = 2131689605;
        public static int pip = 2131689606;
        public static int pip_area = 2131689607;
        public static int pip_sel = 2131689608;
        public static int pixel = 2131689609;
        public static int pixel_inring_add = 2131689610;
        public static int pixel_inring_add1 = 2131689611;
        public static int pixel_sel = 2131689612;
        public static int popout = 2131689613;
        public static int popouthd = 2131689614;
        public static int ptn = 2131689615;
        public static int pty = 2131689616;
        public static int putong = 2131689617;
        public static int quanpingyd = 2131689618;
        public static int redhot = 2131689619;
        public static int reduce = 2131689620;
        public static int right_no = 2131689621;
        public static int right_sure = 2131689622;
        public static int ruidu = 2131689623;
        public static int ruidu_circle = 2131689624;
        public static int ruidu_number = 2131689625;
        public static int ruidu_sel = 2131689626;
        public static int scal = 2131689627;
        public static int sebanc = 2131689628;
        public static int sebann = 2131689629;
        public static int sebanw = 2131689630;
        public static int sebany = 2131689631;
        public static int set = 2131689632;
        public static int sety = 2131689633;
        public static int shares = 2131689634;
        public static int shezhin = 2131689635;
        public static int shezhiy = 2131689636;
        public static int splash = 2131689638;
        public static int t1 = 2131689639;
        public static int t2 = 2131689640;
        public static int t3 = 2131689641;
        public static int tb1 = 2131689642;
        public static int tb10 = 2131689643;
        public static int tb11 = 2131689644;
        public static int tb12 = 2131689645;
        public static int tb13 = 2131689646;
        public static int tb15 = 2131689647;
        public static int tb2 = 2131689648;
        public static int tb6 = 2131689649;
        public static int tb61 = 2131689650;
        public static int tb7 = 2131689651;
        public static int tiehong = 2131689652;
        public static int toback = 2131689653;
        public static int tuxaingzengqiang = 2131689654;
        public static int ultra_clear_off = 2131689655;
        public static int ultra_clear_on = 2131689656;
        public static int unchecked = 2131689657;
        public static int video = 2131689658;
        public static int video_pause = 2131689659;
        public static int video_play = 2131689660;
        public static int video_play_1 = 2131689661;
        public static int video_time = 2131689662;
        public static int videobg = 2131689663;
        public static int videofile = 2131689664;
        public static int videoing = 2131689665;
        public static int videoprogressbar = 2131689666;
        public static int warm = 2131689667;
        public static int warm_off = 2131689668;
        public static int warm_on = 2131689669;
        public static int whitehot = 2131689670;
        public static int xiangcen = 2131689671;
        public static int xiangcey = 2131689672;
        public static int xtherm = 2131689673;
        public static int xthermbeta = 2131689674;
        public static int youjiantou = 2131689675;
        public static int zoom = 2131689676;
        public static int zoom_circle = 2131689677;
        public static int zoom_number = 2131689678;
        public static int zoom_sel = 2131689679;
    }

    public static final class raw {
        private raw() {
        }

        public static int camera_click = 2131820544;
    }

    public static final class string {
        private string() {
        }

        public static int About = 2131886080;
        public static int Automatic_Shutter = 2131886081;
        public static int English = 2131886082;
        public static int Picture_In_Picture = 2131886083;
        public static int Picture_In_Picture_Ratio = 2131886084;
        public static int Product_ID = 2131886085;
        public static int Product_SN = 2131886086;
        public static int Product_name = 2131886087;
        public static int Product_soft_version = 2131886088;
        public static int Rotate180 = 2131886089;
        public static int Rotate90 = 2131886090;
        public static int Russian = 2131886091;
        public static int Shutter = 2131886092;
        public static int Simple_Chinese = 2131886093;
        public static int Soft_version = 2131886094;
        public static int System_Camera = 2131886095;
        public static int Time = 2131886096;
        public static int Tip_to_agree = 2131886097;
        public static int album = 2131886130;
        public static int app_name = 2131886132;
        public static int back = 2131886134;
        public static int bird_pallete = 2131886135;
        public static int black_hot = 2131886136;
        public static int captureSuccess = 2131886139;
        public static int change_psw = 2131886140;
        public static int clicktocancel = 2131886146;
        public static int confirmchoices = 2131886165;
        public static int confirmdeletingthispicturevideo = 2131886166;
        public static int connect_failed = 2131886167;
        public static int connecting = 2131886168;
        public static int contact = 2131886169;
        public static int contactname = 2131886170;
        public static int dPhoto = 2131886173;
        public static int delete = 2131886174;
        public static int delete_success = 2131886175;
        public static int deviceDisconnect = 2131886176;
        public static int dig_no = 2131886177;
        public static int dig_reset = 2131886178;
        public static int dig_sure = 2131886179;
        public static int dig_tips = 2131886180;
        public static int failedToRefresh = 2131886203;
        public static int firmware_update = 2131886208;
        public static int firmwareupgradeinprogress = 2131886209;
        public static int fwcontents = 2131886210;
        public static int fwname = 2131886211;
        public static int getcaptureError = 2131886212;
        public static int gjgxts = 2131886213;
        public static int gjgxtswc = 2131886214;
        public static int gps_fail = 2131886215;
        public static int gps_service_close = 2131886216;
        public static int gps_time_out = 2131886217;
        public static int gxDown = 2131886218;
        public static int gxsjbkts = 2131886219;
        public static int gxts = 2131886220;
        public static int high_low_tracking = 2131886222;
        public static int image_rotation = 2131886225;
        public static int iron_raindow = 2131886226;
        public static int iscaptureing = 2131886227;
        public static int isnewhardware = 2131886228;
        public static int isrecording = 2131886229;
        public static int jungle_pallete = 2131886231;
        public static int languageSetting = 2131886232;
        public static int laser_distance = 2131886233;
        public static int laser_mode = 2131886234;
        public static int laser_switch = 2131886235;
        public static int light_permission = 2131886236;
        public static int loading = 2131886237;
        public static int logo = 2131886238;
        public static int must_ble = 2131886297;
        public static int must_location = 2131886298;
        public static int must_scan = 2131886299;
        public static int neterror = 2131886300;
        public static int noPhoto = 2131886301;
        public static int nopermission = 2131886302;
        public static int nopermission_android10 = 2131886303;
        public static int nopicturesvideosselected = 2131886304;
        public static int not_support_ble = 2131886306;
        public static int notfit10 = 2131886307;
        public static int old_delete_success = 2131886308;
        public static int onlysupportsimagesharing = 2131886309;
        public static int openhd = 2131886310;
        public static int per_audio = 2131886316;
        public static int per_camera = 2131886317;
        public static int per_location = 2131886318;
        public static int per_storage = 2131886319;
        public static int per_title = 2131886320;
        public static int permission_audio = 2131886321;
        public static int permission_audio_recording_reason = 2131886322;
        public static int permission_audio_recording_request = 2131886323;
        public static int permission_audio_streaming_reason = 2131886324;
        public static int permission_audio_streaming_request = 2131886325;
        public static int permission_camera = 2131886326;
        public static int permission_camera_finish = 2131886327;
        public static int permission_camera_reason = 2131886328;
        public static int permission_camera_request = 2131886329;
        public static int permission_ext_storage = 2131886330;
        public static int permission_ext_storage_finish = 2131886331;
        public static int permission_ext_storage_reason = 2131886332;
        public static int permission_ext_storage_request = 2131886333;
        public static int permission_location = 2131886334;
        public static int permission_location_finish = 2131886335;
        public static int permission_location_reason = 2131886336;
        public static int permission_location_request = 2131886337;
        public static int permission_network = 2131886338;
        public static int permission_network_finish = 2131886339;
        public static int permission_network_reason = 2131886340;
        public static int permission_network_request = 2131886341;
        public static int permission_title = 2131886342;
        public static int photopreview = 2131886343;
        public static int plain_pallete = 2131886344;
        public static int pleaseInsertDevice = 2131886345;
        public static int pluginnotinserted = 2131886346;
        public static int privacy = 2131886348;
        public static int privacy_agree = 2131886349;
        public static int privacy_exit = 2131886350;
        public static int privacy_tips = 2131886351;
        public static int privacy_tips_key1 = 2131886352;
        public static int privacy_tips_key2 = 2131886353;
        public static int problemcontent = 2131886354;
        public static int problemcontent2 = 2131886355;
        public static int problemname = 2131886356;
        public static int protocol = 2131886357;
        public static int red_hot = 2131886358;
        public static int setting = 2131886360;
        public static int share = 2131886361;
        public static int sharp_mode = 2131886362;
        public static int soft_mode = 2131886363;
        public static int softhardwareinfo = 2131886364;
        public static int suredownload = 2131886367;
        public static int suredownloadgj = 2131886368;
        public static int tips_psw = 2131886369;
        public static int todownload = 2131886370;
        public static int tooFrequent = 2131886371;
        public static int track_target_reminder = 2131886372;
        public static int track_vibration = 2131886373;
        public static int turnoffinfraredcamera = 2131886374;
        public static int ultra_clear = 2131886375;
        public static int updateSuccess = 2131886377;
        public static int updating = 2131886378;
        public static int upgradation = 2131886379;
        public static int upgrade = 2131886380;
        public static int users_note = 2131886381;
        public static int videopreview = 2131886384;
        public static int virtual_key = 2131886385;
        public static int volume_key = 2131886386;
        public static int waitUpdate = 2131886387;
        public static int white_hot = 2131886388;
    }

    public static final class style {
        private style() {
        }

        public static int Custodialog = 2131951849;
        public static int CustomDialog = 2131951850;
        public static int CustomProgressDialog = 2131951851;
        public static int MyDialogStyle = 2131951865;
        public static int PopWindowAnimStyle = 2131951881;
        public static int PrivacyThemeDialog = 2131951913;
        public static int Theme_AppCompat_Light_NoActionBar_FullScreen = 2131952073;
    }

    public static final class styleable {
        private styleable() {
        }

        public static int[] RoundMenuView = new int[]{2130968576, 2130968577, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591};
        public static int RoundMenuView_RMCoreMenuDrawable = 0;
        public static int RoundMenuView_RMCoreMenuNormalBackgroundColor = 1;
        public static int RoundMenuView_RMCoreMenuRoundRadius = 2;
        public static int RoundMenuView_RMCoreMenuSelectedBackgroundColor = 3;
        public static int RoundMenuView_RMCoreMenuStrokeColor = 4;
        public static int RoundMenuView_RMCoreMenuStrokeSize = 5;
        public static int RoundMenuView_RMHasCoreMenu = 6;
        public static int RoundMenuView_RMIsDrawLineToCenter = 7;
        public static int RoundMenuView_RMRoundMenuDeviationDegree = 8;
        public static int RoundMenuView_RMRoundMenuDistance = 9;
        public static int RoundMenuView_RMRoundMenuDrawable = 10;
        public static int RoundMenuView_RMRoundMenuNormalBackgroundColor = 11;
        public static int RoundMenuView_RMRoundMenuNumber = 12;
        public static int RoundMenuView_RMRoundMenuSelectedBackgroundColor = 13;
        public static int RoundMenuView_RMRoundMenuStrokeColor = 14;
        public static int RoundMenuView_RMRoundMenuStrokeSize = 15;
    }

    public static final class xml {
        private xml() {
        }

        public static int backup_rules = 2132082688;
        public static int data_extraction_rules = 2132082689;
        public static int device_filter = 2132082690;
        public static int file_paths = 2132082691;
        public static int file_paths_public = 2132082692;
    }
}
