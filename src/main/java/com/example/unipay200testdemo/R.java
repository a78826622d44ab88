package com.example.unipay200testdemo;

public final class R {
    public static final class drawable {
        public static final int tv_ad = 0x7f020003;
        public static final int tv_alipalogo = 0x7f020004;
        public static final int tv_alipay = 0x7f020005;
        public static final int tv_alipay_focused = 0x7f020006;
        public static final int tv_delete = 0x7f020007;
        public static final int tv_delete_focused = 0x7f020008;
        public static final int tv_fail = 0x7f020009;
        public static final int tv_info = 0x7f02000a;
        public static final int tv_launch_logo = 0x7f02000b;
        public static final int tv_loading = 0x7f02000c;
        public static final int tv_logo = 0x7f02000d;
        public static final int tv_pay = 0x7f02000e;
        public static final int tv_pay_focused = 0x7f02000f;
        public static final int tv_progress_logo = 0x7f020010;
        public static final int tv_success = 0x7f020011;
        public static final int tv_user_foucs = 0x7f020012;
        public static final int tv_user_normal = 0x7f020013;
    }
    public static final class string {
        public static final int g_class_name = 0x7f070000;
    }
    public static final class style {
        public static final int AppBaseTheme = 0x7f060000;
        public static final int AppTheme = 0x7f060001;
    }
}
