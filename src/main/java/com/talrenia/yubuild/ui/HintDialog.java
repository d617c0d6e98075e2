/*
 * Reuses the two-button centre-confirm layout, hides the cancel button and its divider, and leaves
 * one confirm button whose only action is dismiss. Callers fill the texts with either setTitleMsg
 * overload before show(). There is no listener, so code that must run after the user closes it
 * needs its own OnDismissListener.
 */
package com.talrenia.yubuild.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talrenia.yubuild.R;

/**
 * Centred notice with a title, a message and one button that closes it.
 */
public class HintDialog extends Dialog {

    private final TextView tvTitle;
    private final TextView tvMsg;

    public HintDialog(@NonNull Context context) {
        super(context);
        // Must precede setContentView, or Dialog throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_center_confirm);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        tvTitle = findViewById(R.id.tv_title);
        tvMsg = findViewById(R.id.tv_msg);
        // One button only.
        findViewById(R.id.tv_cancel).setVisibility(View.GONE);
        // GONE rather than INVISIBLE, so neither the cancel button nor the divider takes up space.
        findViewById(R.id.v_divider).setVisibility(View.GONE);
        TextView tvConfirm = findViewById(R.id.tv_confirm);
        tvConfirm.setText(R.string.ui_i_know);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Text is shown as passed; null shows an empty view.
     */
    public void setTitleMsg(String title, String msg) {
        tvTitle.setText(title);
        tvMsg.setText(msg);
    }

    /**
     * Resource-id overload; an invalid id makes setText throw Resources.NotFoundException.
     */
    public void setTitleMsg(int title, int msg) {
        tvTitle.setText(title);
        tvMsg.setText(msg);
    }
}
