// Stand-in for FlycoRoundView's RoundViewDelegate (com.flyco.roundview): a rounded background.
package com.flyco.roundview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * Paints its view's background as a rounded rectangle (GradientDrawable) with a fill colour and a
 * stroke. Layouts set it with framework attributes only: android:background (a colour, the fill),
 * android:radius (corner radius, default 4dp), android:strokeColor (default transparent) and
 * android:strokeWidth (a plain number of dp, default 1).
 */
public class RoundViewDelegate {
    /** Sorted ascending, as obtainStyledAttributes requires. */
    private static final int[] ATTRS = {android.R.attr.radius, android.R.attr.strokeColor, android.R.attr.strokeWidth};
    private final View view;
    private final GradientDrawable background = new GradientDrawable();
    private final int strokeWidth;
    private int strokeColor;

    RoundViewDelegate(View view, Context context, AttributeSet attrs) {
        this.view = view;
        float dp = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        background.setCornerRadius(a.getDimension(0, 4 * dp));
        strokeColor = a.getColor(1, Color.TRANSPARENT);
        strokeWidth = Math.round(a.getFloat(2, 1) * dp);
        a.recycle();
        // A colour background (or none) becomes the rounded fill; any other drawable is kept
        // until a colour is set through this delegate.
        Drawable old = view.getBackground();
        if (old == null || old instanceof ColorDrawable) {
            setBackgroundColor(old == null ? Color.TRANSPARENT : ((ColorDrawable) old).getColor());
        }
    }

    public void setBackgroundColor(int color) {
        background.setColor(color);
        background.setStroke(strokeWidth, strokeColor);
        view.setBackground(background);
    }

    public void setStrokeColor(int color) {
        strokeColor = color;
        background.setStroke(strokeWidth, strokeColor);
        view.setBackground(background);
    }
}
