/*
 * Three-step flow for replacing the account's phone number, driven by the step field and the
 * rtv_submit button. Step 1 shows the current number. The first submit reveals the new-number
 * field. Submitting an 11-character number that differs from the current one asks the presenter
 * for a code, and onGetCodeSuccess moves to step 3. Submitting a 6-character code there calls
 * updatePhone. On success the returned token is saved, and the cached user info gets the new
 * account number before the screen closes.
 */
package com.talrenia.yubuild.activity.setting;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.tuo.customview.VerificationCodeView;
import com.talrenia.netlib.bean.request.basics.GetCodeRequest;
import com.talrenia.netlib.bean.response.basics.GetCodeResponse;
import com.talrenia.netlib.bean.response.basics.LoginResponse;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.setting.presenter.BindPhonePresenter;
import com.talrenia.yubuild.activity.setting.view.BindPhoneView;
import com.talrenia.yubuild.base.Constants;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;
import com.talrenia.yubuild.ui.DelEditText;
import com.talrenia.yubuild.utils.KeyBoardUtil;
import com.talrenia.yubuild.utils.PreferenceUtils;

public class BindPhoneActivity extends BaseMvpActivity<BindPhonePresenter> implements BindPhoneView {

    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_old_phone)
    TextView tvOldPhone;
    @BindView(R.id.rl_phone1)
    RelativeLayout rlPhone1;
    @BindView(R.id.det_new_phone)
    DelEditText detNewPhone;
    @BindView(R.id.rl_phone2)
    RelativeLayout rlPhone2;
    @BindView(R.id.new_phone)
    TextView newPhone;
    @BindView(R.id.icv_code)
    VerificationCodeView icvCode;
    @BindView(R.id.rl_phone3)
    RelativeLayout rlPhone3;
    @BindView(R.id.rtv_submit)
    RoundTextView rtvSubmit;
    @BindView(R.id.tv_ret_code)
    TextView tvRetCode;
    @BindView(R.id.tv_input)
    TextView tvInput;
    @BindView(R.id.tv_tip_new)
    TextView tvTipNew;

    /**
     * Current number from the "phone" intent extra. It is shown in step 1 and compared against the
     * new entry in step 2.
     */
    String phone;
    /**
     * 1 means the current number is shown, 2 means the new number is being entered, 3 means the
     * code is being entered. Only onClick and onGetCodeSuccess change it.
     */
    int step = 1;
    /**
     * Holds the new number between step 2 and step 3, because the code request and the update must
     * use the same phone.
     */
    GetCodeRequest request = new GetCodeRequest();

    @Override
    protected void initView() {
        mPresenter = new BindPhonePresenter();
        phone = getIntent().getStringExtra("phone");
        toolbar.setBackgroundResource(R.color.c_0080FF);
        toolbarTitle.setText(R.string.change_phone);
        tvOldPhone.setText(phone);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.toolbar_back, R.id.toolbar, R.id.rtv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.rtv_submit:
                if (step == 1) {
                    rlPhone1.setVisibility(View.GONE);
                    rlPhone2.setVisibility(View.VISIBLE);
                    rlPhone3.setVisibility(View.GONE);
                    rtvSubmit.setText(R.string.get_code);
                    tvTipNew.setText("更换手机号后，下次登录请使用新手机号登录，当前手机号：" + phone);
                    step = 2;
                } else if (step == 2) {
                    // Anything but exactly 11 characters after trimming is ignored without a
                    // message. For example, a 10-digit entry leaves the screen as it is.
                    if (detNewPhone.getText().toString().trim().length() != 11) {
                        break;
                    }
                    // Entering the current number again only shows a toast asking for a new one.
                    if (detNewPhone.getText().toString().trim().equals(phone)) {
                        Toast.makeText(this, "请填写新手机号", Toast.LENGTH_SHORT).show();
                    } else {
                        // step stays 2 until onGetCodeSuccess runs, so each further tap in the
                        // meantime sends another code request.
                        request.setPhone(detNewPhone.getText().toString().trim());
                        mPresenter.getCode(request);
                    }
                } else if (step == 3) {
                    String code = icvCode.getInputContent();
                    // A code that is not 6 characters long is ignored without a message.
                    if (code.length() == 6) {
                        // A fresh request carries the stored phone plus the code, so the step-2
                        // request object is left unchanged.
                        GetCodeRequest req = new GetCodeRequest();
                        req.setPhone(request.getPhone());
                        req.setSms(code);
                        mPresenter.updatePhone(req);
                    }
                }
                break;
        }
    }


    @Override
    public void onGetCodeSuccess(GetCodeResponse data) {
        // Advancing here rather than in onClick means a failed code request keeps the user on step
        // 2 to retry.
        step = 3;
        rlPhone2.setVisibility(View.GONE);
        rlPhone3.setVisibility(View.VISIBLE);
        tvInput.setText("请输入 " + request.getPhone() + " 收到的验证码，请勿泄露！");
        rtvSubmit.setText(R.string.replace);
    }

    @Override
    public void onUpdatePhoneSuccess(Object data) {
        try {
            // The update result is stored as the new auth token both in memory and in preferences,
            // so later requests use it.
            DomainConstants.TOKEN = String.valueOf(data);
            PreferenceUtils.putString(Constants.AUTH, DomainConstants.TOKEN);

            // Gson returns null for a missing userinfo string. setAccount then throws, and the
            // catch below skips the toast and finish, even though the token was already saved.
            String userinfo = PreferenceUtils.getString(Constants.USERINFO);
            LoginResponse response = new Gson().fromJson(userinfo, LoginResponse.class);
            // The new number is read again from the edit field. That field is hidden but unchanged
            // during step 3, so it matches request's phone.
            response.setAccount(detNewPhone.getText().toString().trim());
            // Written back as response.toString(), so the stored user-info format depends on how
            // LoginResponse renders itself.
            PreferenceUtils.putString(Constants.USERINFO, response.toString());

            Toast.makeText(this, "更换成功", Toast.LENGTH_SHORT).show();
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // throwable.toString() gives the exception class name plus its message, and that is the
        // toast text.
        Toast.makeText(BindPhoneActivity.this, throwable.toString(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNetError() {
        Toast.makeText(BindPhoneActivity.this, R.string.net_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onMsg(String msg) {
        Toast.makeText(BindPhoneActivity.this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void needLogin() {
        // Opens login with jumpType 1 without finishing this screen.
        Intent i = new Intent(BindPhoneActivity.this, LoginActivity.class);
        i.putExtra("jumpType", 1);
        startActivity(i);
    }

    @Override
    public void hideLoading() {

    }

    /**
     * Touches that reach the activity, not consumed by a child view, hide the soft keyboard before
     * normal handling continues.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        KeyBoardUtil.hideKeyBoard(this, toolbar);
        return super.onTouchEvent(event);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

}
