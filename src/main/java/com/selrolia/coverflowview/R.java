package com.selrolia.coverflowview;

public final class R {

    private R() {
    }

    public static final class styleable {
        public static final int CoverFlowView_coverflowGravity = 0;
        public static final int CoverFlowView_coverflowLayoutMode = 1;
        public static final int CoverFlowView_loopMode = 2;
        public static final int CoverFlowView_scaleRatio = 3;
        public static final int CoverFlowView_visibleViews = 4;

        public static final int[] CoverFlowView = {
            0x7f040085, 0x7f040086, 0x7f040155, 0x7f040198, 0x7f040212
        };

        private styleable() {
        }
    }

    public static final class string {
        public static final int app_name = 0x7f0e009f;

        private string() {
        }
    }

    public static final class id {
        public static final int bottom = 0x7f090057;
        public static final int center_vertical = 0x7f090095;
        public static final int match_parent = 0x7f09024b;
        public static final int top = 0x7f09048e;
        public static final int wrap_content = 0x7f090537;

        private id() {
        }
    }

    public static final class attr {
        public static final int coverflowGravity = 0x7f040085;
        public static final int coverflowLayoutMode = 0x7f040086;
        public static final int visibleViews = 0x7f040212;

        private attr() {
        }
    }
}
