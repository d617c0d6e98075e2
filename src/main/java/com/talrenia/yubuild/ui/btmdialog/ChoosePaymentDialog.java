/*
 * A bottom popup that shows an amount and three radio options. Picking an option posts a
 * MessageEvent of type 510 with flag 1, 2 or 3 on the default EventBus and closes the popup;
 * cancel only closes it. The amount string is shown as given, and type 1 replaces the caption
 * above it. ButterKnife binds the views in onCreate, and they stay usable until onDismiss unbinds
 * them.
 */
package com.talrenia.yubuild.ui.btmdialog;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lxj.xpopup.core.BottomPopupView;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.entity.MessageEvent;

import org.greenrobot.eventbus.EventBus;

public class ChoosePaymentDialog extends BottomPopupView {
    @BindView(R.id.tv_margin)
    TextView tvMargin;
    @BindView(R.id.rb_weixin)
    RadioButton rbWeixin;
    @BindView(R.id.rb_zfb)
    RadioButton rbZfb;
    @BindView(R.id.rb_bank)
    RadioButton rbBank;
    @BindView(R.id.rg_type)
    RadioGroup rgType;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    private Unbinder unbinder;
    String margin;
    /**
     * Stays 0 when the two-argument constructor is used, which keeps the layout's caption; only
     * the value 1 changes it.
     */
    int type;
    Context context;


    public ChoosePaymentDialog(Context context, String margin) {
        super(context);
        this.margin = margin;
    }
    public ChoosePaymentDialog(Context context, String margin,int type) {
        super(context);
        this.margin = margin;
        this.type = type;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        unbinder = ButterKnife.bind(this);
        tvMargin.setText(margin);
        if (type==1){
            tvTip.setText("商品总价（元）");
        }
        rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                MessageEvent event = new MessageEvent();
                event.setTYPE(510);
                switch (checkedId) {

                    case R.id.rb_weixin://微信
                        event.setFlag(1);
                        EventBus.getDefault().post(event);

                        break;
                    case R.id.rb_zfb://支付宝
                        event.setFlag(2);
                        EventBus.getDefault().post(event);

                        break;
                    case R.id.rb_bank://银行卡
                        event.setFlag(3);
                        EventBus.getDefault().post(event);
                        break;
                }
                // Dismissing on every change means a single tap both chooses the option and closes
                // the popup.
                dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        unbinder.unbind();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_choose_payment;
    }
}
