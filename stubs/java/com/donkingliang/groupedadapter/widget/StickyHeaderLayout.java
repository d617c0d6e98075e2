// Stand-in for GroupedRecyclerViewAdapter's StickyHeaderLayout (com.donkingliang.groupedadapter.widget):
// a FrameLayout around the RecyclerView. Headers do not stick here; setSticky only records the flag.
package com.donkingliang.groupedadapter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class StickyHeaderLayout extends FrameLayout {
    private boolean sticky = true;

    public StickyHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSticky(boolean sticky) {
        this.sticky = sticky;
    }
}
