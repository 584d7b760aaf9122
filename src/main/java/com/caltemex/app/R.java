package com.caltemex.app;

public final class R {
    private R() {}

    public static final class anim {
        public static int fade_in = 2130771996;
        public static int fade_in_up = 2130771997;
        public static int scale_in = 2130772014;

        private anim() {}
    }

    public static final class color {
        public static int black = 2131099681;
        public static int btn_caltemex_fill_text = 2131099688;
        public static int btn_caltemex_invert_text = 2131099689;
        public static int caltemexMagenta = 2131099754;
        public static int purple_200 = 2131100420;
        public static int purple_500 = 2131100421;
        public static int purple_700 = 2131100422;
        public static int teal_200 = 2131100435;
        public static int teal_700 = 2131100436;
        public static int white = 2131100439;

        private color() {}
    }

    public static final class drawable {
        public static int btn_caltemex = 2131230846;
        public static int btn_caltemex_fill = 2131230847;
        public static int btn_caltemex_invert = 2131230848;
        public static int btn_caltemex_pressed = 2131230849;
        public static int ic_launcher_background = 2131230948;
        public static int ic_launcher_foreground = 2131230949;
        public static int caltemex_logo = 2131230959;
        public static int landing_banner = 2131230960;
        public static int landing_scrim = 2131230961;
        public static int offline = 2131231034;
        public static int splash_logo = 2131231035;

        private drawable() {}
    }

    public static final class id {
        public static int bgVideo = 2131361878;
        public static int btnCabinet = 2131361882;
        public static int btnPoliticas = 2131361883;
        public static int btnPrivacidad = 2131361884;
        public static int btnWhatsapp = 2131361885;
        public static int buttonsContainer = 2131361887;
        public static int hero = 2131362037;
        public static int logo = 2131362068;
        public static int offlineImage = 2131362145;
        public static int webview = 2131362314;

        private id() {}
    }

    public static final class layout {
        public static int activity_landing = 2131558428;
        public static int activity_main = 2131558429;
        public static int activity_splash = 2131558430;

        private layout() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 2131689472;
        public static int ic_launcher_foreground = 2131689473;
        public static int ic_launcher_round = 2131689474;

        private mipmap() {}
    }

    public static final class raw {
        public static int bgvideo = 2131820544;

        private raw() {}
    }

    public static final class string {
        public static int app_name = 2131886108;
        public static int btn_cabinet = 2131886116;
        public static int btn_politicas = 2131886117;
        public static int btn_privacidad = 2131886118;
        public static int btn_whatsapp = 2131886119;

        private string() {}
    }

    public static final class style {
        public static int Theme_CALTEMEX = 2131952204;

        private style() {}
    }

    public static final class xml {
        public static int backup_rules = 2132082688;
        public static int data_extraction_rules = 2132082689;

        private xml() {}
    }
}
