package com.alridor.library;

public final class R {
    public static final class attr {
        public static final int button_end_color = 0x7f01019e;
        public static final int button_gradient_orientation = 0x7f0101a1;
        public static final int button_is_shadowed = 0x7f0101a6;
        public static final int button_press_end_color = 0x7f0101a0;
        public static final int button_press_start_color = 0x7f01019f;
        public static final int button_radius = 0x7f0101a2;
        public static final int button_shadow_angle = 0x7f0101a4;
        public static final int button_shadow_color = 0x7f0101a5;
        public static final int button_shadow_distance = 0x7f0101a3;
        public static final int button_shadow_radius = 0x7f0101a7;
        public static final int button_size = 0x7f01019b;
        public static final int button_start_color = 0x7f01019d;
        public static final int button_text = 0x7f01019a;
        public static final int button_text_color = 0x7f01019c;
    }
    public static final class id {
        public static final int BL_TR = 0x7f0d004c;
        public static final int BOTTOM_TOP = 0x7f0d004d;
        public static final int BR_TL = 0x7f0d004e;
        public static final int LEFT_RIGHT = 0x7f0d004f;
        public static final int RIGHT_LEFT = 0x7f0d0050;
        public static final int TL_BR = 0x7f0d0051;
        public static final int TOP_BOTTOM = 0x7f0d0052;
        public static final int TR_BL = 0x7f0d0053;
    }
    public static final class string {
        public static final int app_name = 0x7f070038;
    }
    public static final class styleable {
        public static final int[] GradientButton = {
                0x7f01019a, 0x7f01019b, 0x7f01019c, 0x7f01019d,
                0x7f01019e, 0x7f01019f, 0x7f0101a0, 0x7f0101a1,
                0x7f0101a2, 0x7f0101a3, 0x7f0101a4, 0x7f0101a5,
                0x7f0101a6, 0x7f0101a7
        };
        public static final int GradientButton_button_end_color = 4;
        public static final int GradientButton_button_gradient_orientation = 7;
        public static final int GradientButton_button_is_shadowed = 12;
        public static final int GradientButton_button_press_end_color = 6;
        public static final int GradientButton_button_press_start_color = 5;
        public static final int GradientButton_button_radius = 8;
        public static final int GradientButton_button_shadow_angle = 10;
        public static final int GradientButton_button_shadow_color = 11;
        public static final int GradientButton_button_shadow_distance = 9;
        public static final int GradientButton_button_shadow_radius = 13;
        public static final int GradientButton_button_size = 1;
        public static final int GradientButton_button_start_color = 3;
        public static final int GradientButton_button_text = 0;
        public static final int GradientButton_button_text_color = 2;
    }
}
