/*
 * An attached popup with two options, certificate and share. Each closes the popup and posts a
 * MessageEvent of type 531 on the default EventBus, and the two are told apart by flag 0 or 1.
 */
package com.talrenia.yubuild.ui.attchdialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.AttachPopupView;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.entity.MessageEvent;

import org.greenrobot.eventbus.EventBus;

public class LookContractAttachDialog extends AttachPopupView {

    TextView tvCertificate, tvShare;


    public LookContractAttachDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvCertificate = findViewById(R.id.tv_certificate);
        tvShare = findViewById(R.id.tv_share);

        tvCertificate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                MessageEvent event=new MessageEvent();
                event.setTYPE(531);
                event.setFlag(0);
                EventBus.getDefault().post(event);
            }
        });
        // The certificate option dismisses first, but this one posts before calling dismiss. With
        // EventBus's default delivery, subscribers run inside post, so they see the popup still
        // showing.
        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageEvent event=new MessageEvent();
                event.setTYPE(531);
                event.setFlag(1);
                EventBus.getDefault().post(event);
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
        super.onDismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_attach_look_contract;
    }
}
