/*
 * Bottom popup that shows a service explanation text. Its close view dismisses it, and its submit
 * view posts an EventBus MessageEvent of type 571 while leaving the popup open. The ImageView
 * passed in belongs to the caller and acts as an arrow: it gets the down icon when the popup shows
 * and the up icon when it is dismissed.
 */
package com.talrenia.yubuild.ui.btmdialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.entity.MessageEvent;

import org.greenrobot.eventbus.EventBus;

public class EarnestMoneyDialog extends BottomPopupView {
    ImageView imageView;
    String serviceExplain;
    TextView tvServiceExplain;
    View vClose;
    View vSubmit;

    public EarnestMoneyDialog(Context context, ImageView imageView, String serviceExplain) {
        super(context);
        this.imageView = imageView;
        this.serviceExplain = serviceExplain;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvServiceExplain = findViewById(R.id.tv_service_explain);
        vClose = findViewById(R.id.v_close);
        vSubmit = findViewById(R.id.v_submit);

        // Turns each literal backslash-n pair into a real line break, so a text holding "a\nb" as
        // four characters shows on two lines.
        String str = serviceExplain.replace("\\n", "\n");
        tvServiceExplain.setText(str);

        vClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        vSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageEvent event = new MessageEvent();
                event.setTYPE(571);
                EventBus.getDefault().post(event);
            }
        });

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_earnest_money;
    }

    @Override
    protected void onShow() {
        super.onShow();
        imageView.setImageResource(R.drawable.ico_bottom_down);
    }

    @Override
    protected void onDismiss() {
        imageView.setImageResource(R.drawable.ico_bottom_up);
    }
}
