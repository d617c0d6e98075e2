package com.talrenia.yubuild.ui.btmdialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.entity.MessageEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Bottom sheet asking to confirm the question in a string resource. Yes posts an event of the
 * type from setType (525 when not set) with the object from setData, then closes.
 */
public class SubmitCancelBottomDialog extends BottomPopupView {

    int text;
    int type = 525;
    Object data;

    public SubmitCancelBottomDialog(@NonNull Context context, int text) {
        super(context);
        this.text = text;
    }

    @Override
    protected int getImplLayoutId() {
        // Same three views as ConfirmCancelBottomDialog: tv_text, tv_no, tv_yes.
        return R.layout.dialog_confirm_cancel_bottom;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvText = findViewById(R.id.tv_text);
        tvText.setText(text);
        findViewById(R.id.tv_no).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_yes).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closed first, so a receiver that finishes the screen finds no popup left.
                dismiss();
                MessageEvent messageEvent = new MessageEvent();
                messageEvent.setTYPE(type);
                messageEvent.setObject(data);
                EventBus.getDefault().post(messageEvent);
            }
        });
    }

    /**
     * The event type posted on yes; receivers match it in their onMessageEvent.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * The object posted with the event, e.g. the list position the question is about.
     */
    public void setData(Object data) {
        this.data = data;
    }
}
