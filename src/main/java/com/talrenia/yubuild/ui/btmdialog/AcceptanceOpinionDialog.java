/*
 * A bottom popup for typing an opinion. The yes button posts the trimmed text as a type 534
 * MessageEvent on the default EventBus and then closes; the no button only closes. ButterKnife
 * binds the views in onCreate and unbinds them in onDismiss, which clears the bound fields once
 * the popup is dismissed.
 */
package com.talrenia.yubuild.ui.btmdialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lxj.xpopup.core.BottomPopupView;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.entity.MessageEvent;

import org.greenrobot.eventbus.EventBus;

public class AcceptanceOpinionDialog extends BottomPopupView {

    private Unbinder unbinder;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_yes)
    TextView tvYes;
    @BindView(R.id.et_content)
    EditText etContent;
    Context context;

    public AcceptanceOpinionDialog(Context context) {
        super(context);
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        unbinder = ButterKnife.bind(this);
        // These lookups assign the same views the ButterKnife binding has just set, since both
        // search this popup by the same ids.
        tvText = findViewById(R.id.tv_text);
        tvNo = findViewById(R.id.tv_no);
        tvYes = findViewById(R.id.tv_yes);
        etContent = findViewById(R.id.et_content);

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

        return R.layout.dialog_acceptance_opinion;
    }

    @OnClick({R.id.tv_no, R.id.tv_yes})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_no:
                dismiss();
                break;
            case R.id.tv_yes:
                MessageEvent event = new MessageEvent();
                event.setTYPE(534);
                // Trimming turns input of only spaces into an empty string, and an empty string is
                // still posted.
                event.setObject(etContent.getText().toString().trim());
                EventBus.getDefault().post(event);
                dismiss();
                break;
        }
    }

}
