/*
 * Yes/no bottom popup. The yes button posts a type 535 MessageEvent with no payload on the default
 * EventBus and dismisses; the no button only dismisses.
 */
package com.talrenia.yubuild.ui.btmdialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.entity.MessageEvent;

import org.greenrobot.eventbus.EventBus;

public class IntoUseDialog extends BottomPopupView {

    TextView tvYes;
    TextView tvNo;
    public IntoUseDialog(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_into_use;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Views are looked up after super.onCreate, once the popup layout has been inflated.
        // Nothing is bound through ButterKnife here, so onDismiss has nothing to release.
        tvYes = findViewById(R.id.tv_yes);
        tvNo = findViewById(R.id.tv_no);

        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageEvent messageEvent = new MessageEvent();
                messageEvent.setTYPE(535);
                EventBus.getDefault().post(messageEvent);
                dismiss();
            }
        });

        tvNo.setOnClickListener(new View.OnClickListener() {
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
}
