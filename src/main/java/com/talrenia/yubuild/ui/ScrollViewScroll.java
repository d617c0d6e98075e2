package com.talrenia.yubuild.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports every scroll change to one callback, which screens use to restyle
 * their toolbar by getScrollY().
 */
public class ScrollViewScroll extends ScrollView {

    private OnScrollChangedCallback onScrollChangedCallback;

    public ScrollViewScroll(Context context) {
        super(context);
    }

    public ScrollViewScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollViewScroll(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangedCallback != null) {
            onScrollChangedCallback.onScroll(l, t);
        }
    }

    public void setOnScrollChangedCallback(OnScrollChangedCallback onScrollChangedCallback) {
        this.onScrollChangedCallback = onScrollChangedCallback;
    }

    /**
     * Gets the new horizontal and vertical scroll positions.
     */
    public interface OnScrollChangedCallback {
        void onScroll(int l, int t);
    }
}
