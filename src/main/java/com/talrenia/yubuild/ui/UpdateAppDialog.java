/*
 * Builds a centre dialog from the shared confirm layout and relabels its title and both buttons
 * for an update prompt. Each button goes through post, which closes the dialog and puts a
 * MessageEvent on the default EventBus with type 565 and a flag naming the button. The message
 * line stays as the layout defines it until setContentAndVersion fills it in.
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
import com.talrenia.yubuild.entity.MessageEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Mandatory update prompt that cannot be cancelled. Update posts event 565 with flag 0 (the home
 * screens open the app market); web download posts flag 1 (they open the download page).
 */
public class UpdateAppDialog extends Dialog {

    /**
     * Kept as a field because setContentAndVersion writes it after construction; the other views
     * are only needed inside the constructor.
     */
    private final TextView tvMsg;

    public UpdateAppDialog(@NonNull Context context) {
        super(context);
        // Must come before setContentView, because Android throws once content has been added to
        // the window.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_center_confirm);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(false);
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(R.string.ui_update_title);
        tvMsg = findViewById(R.id.tv_msg);
        TextView tvCancel = findViewById(R.id.tv_cancel);
        // The layout's cancel button is reused as the web download choice, so pressing it does not
        // simply close the dialog.
        tvCancel.setText(R.string.ui_update_web);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                post(1);
            }
        });
        TextView tvConfirm = findViewById(R.id.tv_confirm);
        tvConfirm.setText(R.string.ui_update_market);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                post(0);
            }
        });
    }

    /**
     * Dismissing first means the dialog is already closing when receivers react to the event.
     */
    private void post(int flag) {
        dismiss();
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setTYPE(565);
        messageEvent.setFlag(flag);
        EventBus.getDefault().post(messageEvent);
    }

    /**
     * Shows the installed version and the version the server requires.
     */
    public void setContentAndVersion(String versionName, String newVersion) {
        // The format string takes the installed version first and the required version second.
        tvMsg.setText(getContext().getString(R.string.ui_update_content, versionName, newVersion));
    }
}
