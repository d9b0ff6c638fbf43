package com.zalrania.outdoor.wifiapp;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int launch_background = 2131230930;
        public static int normal_background = 2131230953;

        private drawable() {
        }
    }

    public static final class mipmap {
        public static int full_logo = 2131689512;
        public static int ic_launcher = 2131689531;
        public static int slogo = 2131689637;

        private mipmap() {
        }
    }

    public static final class xml {
        public static int filepaths = 2132082693;
        public static int network_security_config = 2132082696;
        public static int wifi_app_paths = 2132082703;

        private xml() {
        }
    }

    public static final class layout {
        public static int activity_test_video_player = 2131558435;

        private layout() {
        }
    }

    public static final class array {
        public static int bundled_in_assets = 2130903040;
        public static int bundled_in_lib = 2130903041;
        public static int bundled_libs = 2130903042;
        public static int qt_libs = 2130903043;
        public static int qt_sources = 2130903044;

        private array() {
        }
    }

    public static final class string {
        public static int app_name = 2131886132;
        public static int fatal_error_msg = 2131886207;
        public static int ministro_needed_msg = 2131886260;
        public static int ministro_not_found_msg = 2131886261;
        public static int unsupported_android_version = 2131886376;

        private string() {
        }
    }

    public static final class style {
        public static int LaunchTheme = 2131951854;
        public static int NormalTheme = 2131951866;

        private style() {
        }
    }

    public static final class id {
        public static int start_record = 2131362425;
        public static int stop_record = 2131362432;
        public static int takePicture = 2131362470;
        public static int video = 2131362559;

        private id() {
        }
    }
}
