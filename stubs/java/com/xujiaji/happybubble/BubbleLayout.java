// Stand-in for HappyBubble's BubbleLayout (com.xujiaji.happybubble): a FrameLayout drawn as a
// rounded bubble of the bubble colour, with an elevation shadow of the shadow colour.
package com.xujiaji.happybubble;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.widget.FrameLayout;

public class BubbleLayout extends FrameLayout {
    private final GradientDrawable background = new GradientDrawable();

    public BubbleLayout(Context context) {
        super(context);
        float dp = context.getResources().getDisplayMetrics().density;
        background.setCornerRadius(8 * dp);
        setBackground(background);
        setElevation(4 * dp);
        int pad = (int) (8 * dp);
        setPadding(pad, pad, pad, pad);
    }

    public void setBubbleColor(int color) {
        background.setColor(color);
    }

    public void setShadowColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            setOutlineAmbientShadowColor(color);
            setOutlineSpotShadowColor(color);
        }
    }
}
