/*
 * An attached popup menu with three text options. Each option closes the popup and then posts a
 * MessageEvent on the default EventBus, and subscribers act on its type and flag. The
 * direct-message option sends type 563 with no flag. The certificate and share options both send
 * type 531 and differ only by flag 0 or 1.
 */
package com.talrenia.yubuild.ui.attchdialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.AttachPopupView;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.entity.MessageEvent;

import org.greenrobot.eventbus.EventBus;

public class ConstructionContractAttachDialog extends AttachPopupView {

    TextView tvCertificate, tvShare,tvDirectMessage;


    public ConstructionContractAttachDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvCertificate = findViewById(R.id.tv_certificate);
        tvShare = findViewById(R.id.tv_share);
        tvDirectMessage = findViewById(R.id.tv_direct_message);


        // dismiss runs before the event is posted, so the popup is already closing when
        // subscribers react.
        tvDirectMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                MessageEvent event=new MessageEvent();
                event.setTYPE(563);
                EventBus.getDefault().post(event);
            }
        });
        tvCertificate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                MessageEvent event=new MessageEvent();
                // Subscribers can tell this option from share only by the flag: 0 here and 1 for
                // share.
                event.setTYPE(531);
                event.setFlag(0);
                EventBus.getDefault().post(event);
            }
        });
        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                MessageEvent event=new MessageEvent();
                event.setTYPE(531);
                event.setFlag(1);
                EventBus.getDefault().post(event);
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
        return R.layout.dialog_attach_construction_contract;
    }
}
