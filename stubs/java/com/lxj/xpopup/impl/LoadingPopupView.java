// Stand-in for XPopup's LoadingPopupView (com.lxj.xpopup.impl): a centred box with a spinner and
// the title text, built in code.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;

/**
 * A null or empty title still adds an empty text line below the spinner, where XPopup hides it;
 * this stub also has no way to change the title once built, unlike XPopup's setTitle.
 */
public class LoadingPopupView extends BasePopupView {

    public LoadingPopupView(@NonNull Context context, String title) {
        super(context);
        LinearLayout box = box(context, 0xCC000000);
        box.setGravity(Gravity.CENTER_HORIZONTAL);
        box.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(title);
        text.setTextColor(Color.WHITE);
        box.addView(text);
        addView(box, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** A clickable vertical box with rounded corners, padding and the given fill. */
    static LinearLayout box(Context context, int color) {
        float dp = context.getResources().getDisplayMetrics().density;
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setClickable(true);
        int pad = (int) (20 * dp);
        box.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(color);
        bg.setCornerRadius(8 * dp);
        box.setBackground(bg);
        return box;
    }
}
