package com.miratia.client.thbase.api;

public final class R {
    public static final class anim {
        public static final int alpha_fragment_enter = 0x49030000;
        public static final int alpha_fragment_exit = 0x49030001;
        public static final int h_fragment_enter = 0x49030002;
        public static final int h_fragment_exit = 0x49030003;
        public static final int h_fragment_pop_enter = 0x49030004;
        public static final int h_fragment_pop_exit = 0x49030005;
        public static final int no_anim = 0x49030006;
        public static final int v_fragment_enter = 0x49030007;
        public static final int v_fragment_exit = 0x49030008;
        public static final int v_fragment_pop_enter = 0x49030009;
        public static final int v_fragment_pop_exit = 0x4903000a;
    }

    public static final class drawable {
        public static final int fragmentation_help = 0x49020000;
        public static final int fragmentation_ic_expandable = 0x49020001;
        public static final int fragmentation_ic_right = 0x49020002;
        public static final int fragmentation_ic_stack = 0x49020003;
    }

    public static final class id {
        public static final int hierarchy = 0x49040000;
        public static final int isexpand = 0x49040001;
    }
}
