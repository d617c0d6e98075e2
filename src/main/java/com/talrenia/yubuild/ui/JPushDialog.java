/*
 * Builds a push notice on the shared centre-confirm layout with a fixed title, an ignore button
 * and a view button, and setMsg fills in the message. The view button's listener keeps the
 * JPushResponse passed to the constructor. On a tap it closes the dialog, then posts a
 * MessageEvent of type 569 carrying that response on the default EventBus, with flag left at 0.
 * The post is not sticky, so only subscribers registered at that moment receive it.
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
import com.talrenia.yubuild.jpush.JPushResponse;

import org.greenrobot.eventbus.EventBus;

/**
 * In-app notice for a push message received while the app is open. View posts event 569 with the
 * push, which the home screens route to the matching screen; ignore just closes.
 */
public class JPushDialog extends Dialog {

    private final TextView tvMsg;

    /**
     * response is final so the anonymous listener can keep it. The event carries the same object,
     * so any change made to it before the tap shows up in what subscribers get.
     */
    public JPushDialog(@NonNull Context context, final JPushResponse response) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_center_confirm);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(R.string.ui_push_title);
        tvMsg = findViewById(R.id.tv_msg);
        TextView tvCancel = findViewById(R.id.tv_cancel);
        tvCancel.setText(R.string.ui_ignore);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView tvConfirm = findViewById(R.id.tv_confirm);
        tvConfirm.setText(R.string.ui_view);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss runs before the post, so the dialog is already closing when subscribers
                // react.
                dismiss();
                MessageEvent messageEvent = new MessageEvent();
                messageEvent.setTYPE(569);
                messageEvent.setObject(response);
                EventBus.getDefault().post(messageEvent);
            }
        });
    }

    /**
     * Null shows an empty message.
     */
    public void setMsg(String msg) {
        tvMsg.setText(msg);
    }
}
