package com.lannono.nbb;

public final class R {

    private R() {
    }

    public static final class color {
        public static int black = 2131034145;
        public static int blue = 2131034146;
        public static int gray = 2131034213;
        public static int green = 2131034216;
        public static int login_btn_bg = 2131034219;
        public static int purple_200 = 2131034873;
        public static int purple_500 = 2131034874;
        public static int purple_700 = 2131034875;
        public static int teal_200 = 2131034893;
        public static int teal_700 = 2131034894;
        public static int text_gray = 2131034896;
        public static int white = 2131034903;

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
        public static int btn_border = 2131165307;
        public static int btn_shape = 2131165316;
        public static int ckeck_yhxy = 2131165317;
        public static int dialog_shape = 2131165325;
        public static int dialog_title = 2131165326;
        public static int green_btn_bg = 2131165330;
        public static int ic_launcher_background = 2131165336;
        public static int ic_launcher_foreground = 2131165337;
        public static int progress_style = 2131165418;
        public static int white_radius_shape = 2131165428;

        private drawable() {
        }
    }

    public static final class id {
        public static int common_dialog_lin1 = 2131230842;
        public static int common_dialog_message = 2131230843;
        public static int common_dialog_progress = 2131230844;
        public static int common_dialog_title = 2131230845;
        public static int common_progress_number = 2131230846;
        public static int common_progress_percent = 2131230847;
        public static int dialog_message = 2131230880;
        public static int dialog_native = 2131230881;
        public static int dialog_posivate = 2131230882;
        public static int dialog_title = 2131230883;
        public static int login = 2131230975;
        public static int login_check = 2131230976;
        public static int login_login = 2131230977;
        public static int login_mobile = 2131230978;
        public static int login_submit = 2131230979;
        public static int login_yes = 2131230980;
        public static int login_yhxyTv = 2131230981;
        public static int login_ysxyTv = 2131230982;
        public static int login_yzm = 2131230983;
        public static int login_yzm_get = 2131230984;
        public static int main = 2131230986;
        public static int pass = 2131231093;
        public static int register = 2131231110;
        public static int register_check = 2131231111;
        public static int register_login = 2131231112;
        public static int register_mobile = 2131231113;
        public static int register_name = 2131231114;
        public static int register_submit = 2131231115;
        public static int register_yes = 2131231116;
        public static int register_yhxyTv = 2131231117;
        public static int register_ysxyTv = 2131231118;
        public static int register_yzm = 2131231119;
        public static int register_yzm_get = 2131231120;
        public static int webView = 2131231254;
        public static int yhxyView = 2131231266;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_base = 2131427356;
        public static int activity_login = 2131427357;
        public static int activity_main = 2131427358;
        public static int activity_no_network = 2131427359;
        public static int activity_pass = 2131427360;
        public static int activity_register = 2131427361;
        public static int activity_yhxy = 2131427362;
        public static int common_dialog_layout = 2131427364;
        public static int common_progress_dialog = 2131427365;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131558400;
        public static int ic_launcher_round = 2131558401;
        public static int icon = 2131558402;
        public static int login_bj = 2131558403;
        public static int login_icon = 2131558404;
        public static int login_radio = 2131558405;
        public static int login_radio_o = 2131558406;
        public static int login_sj = 2131558407;
        public static int login_user = 2131558408;
        public static int login_yzm = 2131558409;
        public static int net = 2131558410;
        public static int notice_icon = 2131558411;
        public static int tanchuang_top_bj = 2131558412;
        public static int w = 2131558413;
        public static int w_logo = 2131558414;

        private mipmap() {
        }
    }

    public static final class string {
        public static int action_sign_in = 2131689500;
        public static int action_sign_in_short = 2131689501;
        public static int app_name = 2131689503;
        public static int btn_cancel = 2131689511;
        public static int btn_cancel_download = 2131689512;
        public static int btn_confirm = 2131689513;
        public static int can_not_open_file = 2131689514;
        public static int choose_app = 2131689518;
        public static int clear_cache_clear = 2131689519;
        public static int clear_cache_title = 2131689520;
        public static int clear_cache_web = 2131689521;
        public static int dialog_title_download_file = 2131689527;
        public static int error_ssl_cert_invalid = 2131689530;
        public static int invalid_password = 2131689536;
        public static int invalid_username = 2131689537;
        public static int load_failed = 2131689539;
        public static int login_failed = 2131689540;
        public static int main_download_file = 2131689557;
        public static int main_no_mail = 2131689558;
        public static int main_no_sms = 2131689559;
        public static int main_no_tel = 2131689560;
        public static int main_permission_location = 2131689561;
        public static int main_permission_location_1 = 2131689562;
        public static int main_permission_photo_upload = 2131689563;
        public static int main_permission_photo_upload_1 = 2131689564;
        public static int main_permission_scan = 2131689565;
        public static int main_permission_scan_1 = 2131689566;
        public static int main_web_view = 2131689567;
        public static int main_web_view_upload = 2131689568;
        public static int main_web_view_video = 2131689569;
        public static int prompt_email = 2131689659;
        public static int prompt_password = 2131689660;
        public static int request_install_apk = 2131689661;
        public static int request_install_apk_fail = 2131689662;
        public static int scan_error = 2131689663;
        public static int scan_hint = 2131689664;
        public static int title_activity_login = 2131689672;
        public static int warning_network = 2131689673;
        public static int welcome = 2131689674;

        private string() {
        }
    }

    public static final class style {
        public static int CustomCheckboxTheme = 2131755298;
        public static int CustomDialog = 2131755299;
        public static int Theme_Nbb = 2131755635;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2131886080;
        public static int data_extraction_rules = 2131886081;
        public static int network_security_config = 2131886082;
        public static int provider_paths = 2131886083;

        private xml() {
        }
    }
}
