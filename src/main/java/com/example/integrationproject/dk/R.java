package com.example.integrationproject.dk;

public final class R {
    private R() {}

    public static final class color {
        public static int dkplayer_background_color = 2131099768;
        public static int dkplayer_theme_color = 2131099769;
        public static int dkplayer_theme_color_translucent = 2131099770;

        private color() {}
    }

    public static final class dimen {
        public static int dkplayer_controller_height = 2131165335;
        public static int dkplayer_controller_icon_padding = 2131165336;
        public static int dkplayer_controller_seekbar_max_size = 2131165337;
        public static int dkplayer_controller_seekbar_size_n = 2131165338;
        public static int dkplayer_controller_seekbar_size_s = 2131165339;
        public static int dkplayer_controller_text_size = 2131165340;
        public static int dkplayer_controller_time_text_size = 2131165341;
        public static int dkplayer_default_spacing = 2131165342;
        public static int dkplayer_play_btn_size = 2131165343;

        private dimen() {}
    }

    public static final class drawable {
        public static int dkplayer_battery_level = 2131230867;
        public static int dkplayer_ic_action_arrow_back = 2131230868;
        public static int dkplayer_ic_action_autorenew = 2131230869;
        public static int dkplayer_ic_action_battery = 2131230870;
        public static int dkplayer_ic_action_battery_10 = 2131230871;
        public static int dkplayer_ic_action_battery_20 = 2131230872;
        public static int dkplayer_ic_action_battery_30 = 2131230873;
        public static int dkplayer_ic_action_battery_40 = 2131230874;
        public static int dkplayer_ic_action_battery_50 = 2131230875;
        public static int dkplayer_ic_action_battery_60 = 2131230876;
        public static int dkplayer_ic_action_battery_70 = 2131230877;
        public static int dkplayer_ic_action_battery_80 = 2131230878;
        public static int dkplayer_ic_action_battery_90 = 2131230879;
        public static int dkplayer_ic_action_brightness = 2131230880;
        public static int dkplayer_ic_action_close = 2131230881;
        public static int dkplayer_ic_action_fast_forward = 2131230882;
        public static int dkplayer_ic_action_fast_rewind = 2131230883;
        public static int dkplayer_ic_action_fullscreen = 2131230884;
        public static int dkplayer_ic_action_fullscreen_exit = 2131230885;
        public static int dkplayer_ic_action_lock_close = 2131230886;
        public static int dkplayer_ic_action_lock_open = 2131230887;
        public static int dkplayer_ic_action_pause = 2131230888;
        public static int dkplayer_ic_action_play_arrow = 2131230889;
        public static int dkplayer_ic_action_replay = 2131230890;
        public static int dkplayer_ic_action_volume_off = 2131230891;
        public static int dkplayer_ic_action_volume_up = 2131230892;
        public static int dkplayer_layer_progress_bar = 2131230893;
        public static int dkplayer_progress_loading = 2131230894;
        public static int dkplayer_seekbar_thumb = 2131230895;
        public static int dkplayer_seekbar_thumb_normal = 2131230896;
        public static int dkplayer_seekbar_thumb_pressed = 2131230897;
        public static int dkplayer_selector_full_screen_button = 2131230898;
        public static int dkplayer_selector_lock_button = 2131230899;
        public static int dkplayer_selector_play_button = 2131230900;
        public static int dkplayer_shape_back_bg = 2131230901;
        public static int dkplayer_shape_play_bg = 2131230902;
        public static int dkplayer_shape_standard_controller_top_bg = 2131230903;
        public static int dkplayer_shape_stardard_controller_bottom_bg = 2131230904;
        public static int dkplayer_shape_status_view_btn = 2131230905;
        public static int ic_launcher_foreground = 2131230914;

        private drawable() {}
    }

    public static final class id {
        public static int back = 2131361895;
        public static int bottom_container = 2131361905;
        public static int bottom_progress = 2131361906;
        public static int center_container = 2131361936;
        public static int complete_container = 2131361965;
        public static int curr_time = 2131361975;
        public static int fullscreen = 2131362050;
        public static int iv_battery = 2131362110;
        public static int iv_icon = 2131362116;
        public static int iv_play = 2131362127;
        public static int iv_refresh = 2131362128;
        public static int iv_replay = 2131362129;
        public static int loading = 2131362171;
        public static int lock = 2131362173;
        public static int message = 2131362207;
        public static int net_warning_layout = 2131362258;
        public static int pro_percent = 2131362299;
        public static int seekBar = 2131362379;
        public static int start_play = 2131362424;
        public static int status_btn = 2131362429;
        public static int stop_fullscreen = 2131362431;
        public static int sys_time = 2131362455;
        public static int thumb = 2131362496;
        public static int title = 2131362500;
        public static int title_container = 2131362504;
        public static int total_time = 2131362513;
        public static int tv_percent = 2131362535;

        private id() {}
    }

    public static final class layout {
        public static int dkplayer_layout_complete_view = 2131558460;
        public static int dkplayer_layout_error_view = 2131558461;
        public static int dkplayer_layout_gesture_control_view = 2131558462;
        public static int dkplayer_layout_live_control_view = 2131558463;
        public static int dkplayer_layout_prepare_view = 2131558464;
        public static int dkplayer_layout_standard_controller = 2131558465;
        public static int dkplayer_layout_title_view = 2131558466;
        public static int dkplayer_layout_vod_control_view = 2131558467;

        private layout() {}
    }

    public static final class string {
        public static int dkplayer_continue_play = 2131886181;
        public static int dkplayer_error_message = 2131886182;
        public static int dkplayer_lock_tip = 2131886183;
        public static int dkplayer_locked = 2131886184;
        public static int dkplayer_replay = 2131886185;
        public static int dkplayer_retry = 2131886186;
        public static int dkplayer_unlocked = 2131886187;
        public static int dkplayer_wifi_tip = 2131886188;
        public static int ijkplayer_dummy = 2131886224;

        private string() {}
    }
}
