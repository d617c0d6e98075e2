package com.xingliuhua.xlhratingbar;

public final class R {
    private R() {
    }

    public static final class styleable {
        public static final int XlHRatingBar_numStars = 0;
        public static final int XlHRatingBar_rating = 1;
        public static final int XlHRatingBar_ratingViewClass = 2;
        public static final int[] XlHRatingBar = {R.attr.numStars, R.attr.rating, R.attr.ratingViewClass};

        private styleable() {
        }
    }

    public static final class drawable {
        public static final int icon_star_full = 2131165534;
        public static final int icon_star_half = 2131165535;
        public static final int icon_star_none = 2131165536;

        private drawable() {
        }
    }

    public static final class layout {
        public static final int rating = 2131427820;

        private layout() {
        }
    }

    public static final class id {
        public static final int iv_star = 2131231183;
        public static final int tv_state = 2131232085;

        private id() {
        }
    }

    public static final class string {
        public static final int app_name = 2131689524;

        private string() {
        }
    }

    public static final class attr {
        public static final int numStars = 2130903757;
        public static final int rating = 2130903816;
        public static final int ratingViewClass = 2130903820;

        private attr() {
        }
    }
}
