// Stand-in for XPopup's ConfirmPopupView (com.lxj.xpopup.impl): a centred box with title, content
// and cancel / confirm buttons, built in code. Confirm calls the listener, then dismisses.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * Builds its box in code, with fixed cancel and confirm labels and no cancel listener, where
 * XPopup inflates a layout and lets both labels be changed.
 */
public class ConfirmPopupView extends BasePopupView {

    public ConfirmPopupView(@NonNull Context context, String title, String content, OnConfirmListener listener) {
        super(context);
        LinearLayout box = LoadingPopupView.box(context, Color.WHITE);
        TextView tvTitle = new TextView(context);
        // A null or empty title still leaves an empty bold line here; XPopup hides the title view
        // instead.
        tvTitle.setText(title);
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        box.addView(tvTitle);
        TextView tvContent = new TextView(context);
        tvContent.setText(content);
        box.addView(tvContent);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> dismiss());
        Button confirm = new Button(context);
        confirm.setText("确定");
        confirm.setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfirm();
            }
            dismiss();
        });
        buttons.addView(cancel);
        buttons.addView(confirm);
        box.addView(buttons);
        int margin = (int) (32 * context.getResources().getDisplayMetrics().density);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        lp.leftMargin = margin;
        lp.rightMargin = margin;
        addView(box, lp);
    }
}
