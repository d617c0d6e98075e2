/*
 * Bottom popup that shows a price string and asks the user to confirm. onCreate binds the views,
 * shows the price and attaches plain listeners. No only closes the popup. Yes posts a MessageEvent
 * of type 552 with no object attached, and onDismiss releases the binding.
 */
package com.talrenia.yubuild.ui.btmdialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lxj.xpopup.core.BottomPopupView;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.entity.MessageEvent;

import org.greenrobot.eventbus.EventBus;

public class ConfirmReferDialog extends BottomPopupView {

    private Unbinder unbinder;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_yes)
    TextView tvYes;
    @BindView(R.id.tv_price)
    TextView tvPrice;

    /**
     * Shown exactly as given, with no formatting or parsing.
     */
    String price;

    public ConfirmReferDialog(@NonNull Context context, String price) {
        super(context);
        this.price = price;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_confirm_refer;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The fields below are read right after this call, so it has to come first.
        unbinder = ButterKnife.bind(this);
        tvPrice.setText(price);
        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike no, this tap leaves the popup open.
                MessageEvent messageEvent = new MessageEvent();
                messageEvent.setTYPE(552);
                EventBus.getDefault().post(messageEvent);
            }
        });
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {
        // Clears the three view fields that ButterKnife.bind filled.
        unbinder.unbind();
    }
}
