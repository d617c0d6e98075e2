/*
 * A bottom popup that asks the user to confirm dialing a phone number. Confirming opens the system
 * dialer with the number filled in, and declining only closes the popup. ButterKnife binds the
 * views in onCreate and unbinds them in onDismiss.
 */
package com.talrenia.yubuild.ui.btmdialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lxj.xpopup.core.BottomPopupView;
import com.talrenia.yubuild.R;

public class CallPhoneDialog extends BottomPopupView {

    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_yes)
    TextView tvYes;
    private Unbinder unbinder;
    String phone;
    Context context;

    public CallPhoneDialog(Context context, String phone) {
        super(context);
        this.phone = phone;
        this.context = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        unbinder = ButterKnife.bind(this);
        tvText = findViewById(R.id.tv_text);
        // The prompt embeds phone exactly as given, with no formatting or check.
        tvText.setText("您确定要拨打：" + phone + " 吗？");
        tvNo = findViewById(R.id.tv_no);
        tvYes = findViewById(R.id.tv_yes);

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
        return R.layout.dialog_call_phone;
    }

    @OnClick({R.id.tv_no, R.id.tv_yes})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_no:
                dismiss();
                break;
            case R.id.tv_yes:
                // ACTION_DIAL only opens the dialer with the number prefilled and needs no call
                // permission; the user still places the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                // FLAG_ACTIVITY_NEW_TASK lets the stored context start the activity even when that
                // context is not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                dismiss();
                break;
        }
    }

}
