package com.elvonia.niit;

public final class R {

    public static final class id {
        public static int action_settings = 2131296330;
        public static int landing_splash_screen = 2131296574;
        public static int progress_bar = 2131296780;
        public static int reportBtn = 2131296795;
        public static int splash_screen_image = 2131296865;
        public static int ui_text = 2131296955;

        private id() {
        }
    }

    public static final class color {
        public static int background = 2131034142;
        public static int darkblue = 2131034189;
        public static int ic_launcher_background = 2131034239;
        public static int primary = 2131034917;
        public static int solid_blue = 2131034933;
        public static int white = 2131034942;

        private color() {
        }
    }

    public static final class dimen {
        public static int activity_horizontal_margin = 2131099729;
        public static int activity_vertical_margin = 2131099730;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int background = 2131165309;
        public static int dialog = 2131165355;
        public static int ic_launcher = 2131165414;
        public static int ic_launcher_background = 2131165415;
        public static int ic_launcher_foreground = 2131165416;
        public static int ic_launcher_round = 2131165417;
        public static int ic_stat_notification = 2131165565;
        public static int mobilebackgroundsplash = 2131165605;

        private drawable() {
        }
    }

    public static final class layout {
        public static int activity_main = 2131492894;
        public static int splash_screen = 2131493026;

        private layout() {
        }
    }

    public static final class menu {
        public static int main = 2131623938;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131689472;
        public static int ic_launcher_round = 2131689473;

        private mipmap() {
        }
    }

    public static final class string {
        public static int action_settings = 2131886107;
        public static int app_name = 2131886111;
        public static int gcm_defaultSenderId = 2131886180;
        public static int google_api_key = 2131886182;
        public static int google_app_id = 2131886183;
        public static int google_crash_reporting_api_key = 2131886184;
        public static int google_storage_bucket = 2131886185;
        public static int hello_world = 2131886186;
        public static int keystore_no_alias_error = 2131886199;
        public static int project_id = 2131886366;
        public static int splash_tag = 2131886395;

        private string() {
        }
    }

    public static final class style {
        public static int AlertAppTheme = 2131951618;
        public static int AppBaseTheme = 2131951631;
        public static int AppTheme = 2131951632;
        public static int CustomAlertDialogStyle = 2131951914;
        public static int MyTheme = 2131951940;
        public static int SplashScreenTheme = 2131952035;

        private style() {
        }
    }

    public static final class xml {
        public static int file_paths = 2132082689;
        public static int network_security_config = 2132082692;

        private xml() {
        }
    }

    private R() {
    }
}
