package com.quanovo.androidutils;

public final class R {
    public static final class drawable {
        public static final int updatepanel_back_01 = 2130771968;
        public static final int updatepanel_button1 = 2130771969;
        public static final int updatepanel_button2 = 2130771970;

        private drawable() {}
    }

    public static final class id {
        public static final int button = 2130837504;
        public static final int button_cancel = 2130837505;
        public static final int button_confirm = 2130837506;
        public static final int grant_scroll = 2130837507;
        public static final int imageView = 2130837508;
        public static final int scroll_content = 2130837509;
        public static final int text_content = 2130837510;
        public static final int text_title = 2130837511;
        public static final int webView = 2130837518;

        private id() {}
    }

    public static final class layout {
        public static final int activity_user_grant = 2130903040;
        public static final int activity_user_proto = 2130903041;
        public static final int activity_web       = 2130903042;

        private layout() {}
    }

    public static final class string {
        public static final int app_name = 2131034112;

        private string() {}
    }

    public static final class style {
        public static final int BaseUnityTheme                  = 2131099648;
        public static final int UnityThemeSelector              = 2131099649;
        public static final int UnityThemeSelector_Translucent  = 2131099650;

        private style() {}
    }

    private R() {}
}
