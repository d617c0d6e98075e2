/*
 * Shows a bottom popup with a message taken from a string resource and two choices. The no choice
 * only closes the popup. The yes choice posts a MessageEvent of type 517 carrying the object last
 * passed to setData, then closes. ButterKnife.bind in onCreate fills the fields and routes both
 * taps into onClick, and onDismiss releases that binding, so the popup's own lifecycle sets the
 * order: create, then taps, then dismiss.
 */
package com.talrenia.yubuild.ui.btmdialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lxj.xpopup.core.BottomPopupView;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.entity.MessageEvent;

import org.greenrobot.eventbus.EventBus;

public class ConfirmCancelBottomDialog extends BottomPopupView {

    private Unbinder unbinder;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_yes)
    TextView tvYes;
    /**
     * A string resource id, not literal text, because it goes through TextView.setText(int).
     */
    int text;
    /**
     * Stays null unless setData is called, and a null is posted unchanged on yes.
     */
    Object data;
    Context context;

    public ConfirmCancelBottomDialog(@NonNull Context context, int text) {
        super(context);
        this.text = text;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_confirm_cancel_bottom;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The binding must exist before any tap, because it is what connects both buttons to
        // onClick.
        unbinder = ButterKnife.bind(this);
        tvText = findViewById(R.id.tv_text);
        tvText.setText(text);
        tvNo = findViewById(R.id.tv_no);
        tvYes = findViewById(R.id.tv_yes);
    }

    @OnClick({R.id.tv_no, R.id.tv_yes})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_no:
                dismiss();
                break;
            case R.id.tv_yes:
                MessageEvent messageEvent = new MessageEvent();
                // The object is attached before posting, so subscribers receive it together with
                // the type.
                messageEvent.setTYPE(517);
                messageEvent.setObject(data);
                EventBus.getDefault().post(messageEvent);
                dismiss();
                break;
        }
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    public void setData(Object data) {
        this.data = data;
    }

    @Override
    protected void onDismiss() {
        // Releases the view references and click listeners that ButterKnife.bind set up in
        // onCreate.
        unbinder.unbind();
    }
}
