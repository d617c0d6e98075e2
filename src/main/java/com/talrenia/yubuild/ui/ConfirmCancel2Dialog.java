/*
 * Builds the dialog from the shared centre-confirm layout, relabels its two buttons as not-save
 * and save, and reports the choice through one OnClickConfirmCancelDialog. Callers set the texts
 * with setTitleMsg and set the listener before show(). A listener set later still works, because
 * each click reads the field at that moment. Each click dismisses first, so the dialog is already
 * closing when the listener runs.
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
import com.talrenia.yubuild.ui.inter.OnClickConfirmCancelDialog;

/**
 * Centred question about unsaved changes. The listener gets 1 for save and 0 for do not save;
 * the dialog closes either way.
 */
public class ConfirmCancel2Dialog extends Dialog {

    private final TextView tvTitle;
    private final TextView tvMsg;
    private OnClickConfirmCancelDialog onClickListener;

    public ConfirmCancel2Dialog(@NonNull Context context) {
        super(context);
        // Must come before setContentView, or Dialog throws because the content has already been
        // added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_center_confirm);
        // A transparent window background lets the layout's own background define the look, in
        // place of the default dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        tvTitle = findViewById(R.id.tv_title);
        tvMsg = findViewById(R.id.tv_msg);
        TextView tvCancel = findViewById(R.id.tv_cancel);
        tvCancel.setText(R.string.ui_not_save);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onClickListener != null) {
                    // 0 reports the not-save choice.
                    onClickListener.onClick(v, 0);
                }
            }
        });
        TextView tvConfirm = findViewById(R.id.tv_confirm);
        tvConfirm.setText(R.string.ui_save);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onClickListener != null) {
                    onClickListener.onClick(v, 1);
                }
            }
        });
    }

    /**
     * Both arguments are string resource ids; an int that is no valid id makes setText throw
     * Resources.NotFoundException.
     */
    public void setTitleMsg(int title, int msg) {
        tvTitle.setText(title);
        tvMsg.setText(msg);
    }

    public void setOnDialogClickListener(OnClickConfirmCancelDialog onClickListener) {
        this.onClickListener = onClickListener;
    }
}
