/*
 * Bottom popup that collects a typed reason. ButterKnife.bind in onCreate routes the no and yes
 * buttons to onClick. No closes the popup. Yes checks the trimmed text: if it is empty, it shows a
 * toast and keeps the popup open; otherwise it posts a MessageEvent of type 533 with that text and
 * closes. onDismiss releases the binding.
 */
package com.talrenia.yubuild.ui.btmdialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lxj.xpopup.core.BottomPopupView;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.entity.MessageEvent;

import org.greenrobot.eventbus.EventBus;

public class ContractErrorDialog extends BottomPopupView {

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

    public ContractErrorDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_contract_error;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The binding must exist before any tap, because it supplies the listeners that call
        // onClick.
        unbinder = ButterKnife.bind(this);
        tvText = findViewById(R.id.tv_text);
        tvNo = findViewById(R.id.tv_no);
        tvYes = findViewById(R.id.tv_yes);
        etContent = findViewById(R.id.et_content);
    }

    @OnClick({R.id.tv_no, R.id.tv_yes})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_no:
                dismiss();
                break;
            case R.id.tv_yes:
                // Trimming first means input made only of spaces, such as "   ", has length 0 and
                // is rejected like empty input.
                if (etContent.getText().toString().trim().length() < 1) {
                    Toast.makeText(getContext(), R.string.h_qsrhtywyy, Toast.LENGTH_SHORT).show();
                } else {
                    MessageEvent messageEvent = new MessageEvent();
                    messageEvent.setTYPE(533);
                    // The text is trimmed again here, so the posted string has no leading or
                    // trailing spaces.
                    messageEvent.setObject(etContent.getText().toString().trim());
                    EventBus.getDefault().post(messageEvent);
                    dismiss();
                }
                break;
        }
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {
        // Clears the four view fields and the two click listeners set up in onCreate.
        unbinder.unbind();
    }
}
