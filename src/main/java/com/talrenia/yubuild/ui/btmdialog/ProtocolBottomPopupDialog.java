/*
 * Bottom popup for the protocol text, whose only action, the have-read button, dismisses it.
 * onCreate attaches that listener directly, and onDismiss has nothing to release.
 */
package com.talrenia.yubuild.ui.btmdialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import com.lxj.xpopup.core.BottomPopupView;
import com.talrenia.yubuild.R;

/**
 * 协议弹框
 */
public class ProtocolBottomPopupDialog extends BottomPopupView {
    TextView tvHaveRead;

    public ProtocolBottomPopupDialog(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_protocol_bottom_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvHaveRead = findViewById(R.id.tv_have_read);
        tvHaveRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {

    }

    /**
     * This also dismisses; ProtocolBottomPopupDialog_ViewBinding attaches this method to the
     * have-read button.
     */
    @OnClick(R.id.tv_have_read)
    public void onClick() {
        dismiss();
    }
}
