/*
 * Shows a sign-in screen that accepts either a phone number with an SMS code or one-tap carrier
 * authentication through JVerificationInterface, then sends the signed-in user onward. Input from
 * the phone and code fields passes through judgeLogin into a LoginRequest that goes to the
 * presenter. The presenter's results come back through the LoginView callbacks: onGetCodeSuccess,
 * onLoginSuccess, onPostLoginTokenVerifySuccess and the failure handlers. Every resume wipes the
 * stored authorization and user info, so reaching this screen drops any earlier session. The
 * shared timer field locks the get-code button for sixty seconds after a code request succeeds.
 */
package com.talrenia.yubuild.activity.basics;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.LoginSettings;
import cn.jiguang.verifysdk.api.PreLoginListener;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.flyco.roundview.RoundTextView;
import com.lxj.xpopup.XPopup;
import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.request.basics.GetCodeRequest;
import com.talrenia.netlib.bean.request.basics.LoginRequest;
import com.talrenia.netlib.bean.response.basics.GetCodeResponse;
import com.talrenia.netlib.bean.response.basics.LoginResponse;
import com.talrenia.netlib.bean.response.basics.LoginTokenVerifyResponse;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.presenter.LoginPresenter;
import com.talrenia.yubuild.activity.basics.view.LoginView;
import com.talrenia.yubuild.activity.homepage.HomePageActivity;
import com.talrenia.yubuild.base.Constants;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;
import com.talrenia.yubuild.entity.MessageEvent;
import com.talrenia.yubuild.ui.btmdialog.ProtocolBottomPopupDialog;
import com.talrenia.yubuild.utils.KeyBoardUtil;
import com.talrenia.yubuild.utils.PreferenceUtils;
import com.zackratos.ultimatebarx.ultimatebarx.UltimateBarX;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseMvpActivity<LoginPresenter> implements LoginView {
    public static String TAG = "LoginActivity";
    @BindView(R.id.rtv_login)
    RoundTextView rtvLogin;
    @BindView(R.id.tv_skip_login)
    TextView tvSkipLogin;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_edit_del)
    ImageView ivEditDel;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_auth)
    TextView tvAuth;
    @BindView(R.id.tv_switchover)
    TextView tvSwitchover;
    @BindView(R.id.rl_input)
    RelativeLayout rlInput;
    @BindView(R.id.ll_jiguang)
    LinearLayout llJiguang;
    /**
     * Null whenever no countdown is running. countDownCode will not start a second countdown while
     * this is set, so onGetCodeSuccess cancels and nulls it first to restart the sixty-second
     * window.
     */
    CountDownTimer timer;
    /**
     * Read from the launching intent's "jumpType" extra in initData; it stays 0 when the extra is
     * absent.
     */
    int jumpType = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        // Assigned here, before the text watcher and click handlers that call mPresenter are in
        // place.
        mPresenter = new LoginPresenter();
        UltimateBarX.with(this)
                .transparent()
                .applyStatusBar();
        // The FirstInstall preference defaults to true, so the protocol dialog appears on the
        // first launch. The flag is written false right after the dialog is shown, so later
        // launches skip it however the dialog was closed.
        if (PreferenceUtils.getBoolean(Constants.FirstInstall, true)) {
            showProtocolDialog();
            PreferenceUtils.putBoolean(Constants.FirstInstall, false);
        }
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Submits automatically once the code field holds exactly six characters, using
                // the same request the login button builds. For example, "12345" does nothing and
                // typing a sixth digit calls doLogin. A seventh character does not resubmit, but
                // deleting back to five and retyping does.
                if (!TextUtils.isEmpty(s) && s.length() == 6) {
                    KeyBoardUtil.hideKeyBoard(LoginActivity.this, etCode);
                    if (judgeLogin()) {
                        LoginRequest request = new LoginRequest();
                        request.setUsername(etPhone.getText().toString());
                        request.setSms(etCode.getText().toString());
                        // judgeLogin has already rejected an empty JPUSH_ID, so the "" default
                        // never reaches the request on this path.
                        request.setRegistrationId(PreferenceUtils.getString(Constants.JPUSH_ID, ""));
                        mPresenter.doLogin(request);
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        jumpType = getIntent().getIntExtra("jumpType", 0);
    }

    @Override
    protected void onResume() {
        // Clears the session on every resume, including a return from another screen. It removes
        // AUTH and USERINFO, blanks the static DomainConstants.TOKEN, and posts a MessageEvent of
        // type 522 on the default EventBus for its subscribers.
        super.onResume();
        PreferenceUtils.remove(Constants.AUTH);
        PreferenceUtils.remove(Constants.USERINFO);
        DomainConstants.TOKEN = "";
        MessageEvent event = new MessageEvent();
        event.setTYPE(522);
        EventBus.getDefault().post(event);
    }


    /**
     * One handler serves all six views, dispatching on the clicked view's id.
     */
    @OnClick({R.id.tv_switchover, R.id.et_edit_del, R.id.tv_get_code, R.id.tv_service_agreement, R.id.tv_skip_login, R.id.rtv_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_switchover:
                oneKeyLogin();
                break;
            case R.id.et_edit_del:
                etPhone.setText("");
                break;
            case R.id.tv_get_code:
                String ph = etPhone.getText().toString();
                // Only the length is checked: exactly 11 characters, with no digit test. A
                // 10-character entry gets the fill-in-phone toast. Before the request, the stored
                // AUTH and the static token are blanked so no earlier token remains.
                if (!TextUtils.isEmpty(ph) && ph.length() == 11) {
                    GetCodeRequest codeRequest = new GetCodeRequest();
                    codeRequest.setPhone(ph);
                    PreferenceUtils.putString(Constants.AUTH, "");
                    DomainConstants.TOKEN = "";
                    mPresenter.getCode(codeRequest);
                } else {
                    Toast.makeText(this, R.string.h_qzqtxsjh, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_skip_login:
                // This screen is not finished here, so pressing back returns to it and onResume
                // clears the session again.
                startActivity(new Intent(this, RegistrationTypeActivity.class));
                break;
            case R.id.rtv_login:
                if (judgeLogin()) {
                    LoginRequest loginRequest = new LoginRequest();
                    loginRequest.setUsername(etPhone.getText().toString());
                    loginRequest.setSms(etCode.getText().toString());
                    loginRequest.setRegistrationId(PreferenceUtils.getString(Constants.JPUSH_ID, ""));
                    mPresenter.doLogin(loginRequest);
                }
                break;
            case R.id.tv_service_agreement:
                showProtocolDialog();
                break;
        }
    }

    /**
     * 极光 预取号
     */
    public void preLogin() {
        // Waits up to 5000 ms and only logs the result code and message.
        JVerificationInterface.preLogin(this, 5000, new PreLoginListener() {
            @Override
            public void onResult(final int code, final String message) {
                Log.d(TAG, "[" + code + "]message=" + message);
            }
        });
    }

    /**
     * 极光 获取token
     */
    public void getToken() {
        JVerificationInterface.getToken(this, 5000, new VerifyListener() {
            @Override
            public void onResult(int code, String token, String operator) {
            }
        });
    }

    /**
     * 极光一键登录，授权成功后用token校验手机号
     */
    public void oneKeyLogin() {
        final LoginSettings settings = new LoginSettings();
        //设置自动关闭登录页
        settings.setAutoFinish(true);
        //设置超时时间
        settings.setTimeout(15 * 1000);
        //设置监听，提供触发的事件，如点击授权页返回按钮
        settings.setAuthPageEventListener(new AuthPageEventListener() {
            @Override
            public void onEvent(int cmd, String msg) {
            }
        });

        // Only result code 6000 forwards the token to the presenter for server-side verification;
        // every other code is just logged. A verified number comes back through
        // onPostLoginTokenVerifySuccess.
        JVerificationInterface.loginAuth(this, true, new VerifyListener() {
            @Override
            public void onResult(int code, String token, String operator) {
                if (code == 6000) {
                    Log.e(TAG, "code=" + code + " ,operator=" + operator);
                    mPresenter.postLoginTokenVerify(token);
                } else {
                    Log.d(TAG, "code=" + code + ", message=" + token);
                }
            }
        }, new AuthPageEventListener() {
            @Override
            public void onEvent(int cmd, String msg) {
                Log.e(TAG, "[onEvent]. [" + cmd + "]message=" + msg);
            }
        });
    }

    @Override
    public void onLoginSuccess(LoginResponse response) {
        // The session is stored in preferences and in the static token before navigating. The user
        // goes to HomePageActivity only when the type is non-empty and not "0"; a null, "" or "0"
        // type goes to RegistrationTypeActivity. Both paths finish this screen.
        PreferenceUtils.putString(Constants.USERINFO, response.toString());
        PreferenceUtils.putString(Constants.AUTH, response.getAuthorization());
        DomainConstants.TOKEN = response.getAuthorization();
        tvSkipLogin.setVisibility(View.GONE);
        if (!"0".equals(response.getType()) && !TextUtils.isEmpty(response.getType())) {
            startActivity(new Intent(this, HomePageActivity.class));
            finish();
        } else {
            startActivity(new Intent(this, RegistrationTypeActivity.class));
            finish();
        }
    }

    @Override
    public void onLoginFailed(BaseResponse response) {
        Toast.makeText(this, response.getMessage(), Toast.LENGTH_SHORT).show();
    }

    /**
     * Checks run in order: phone exactly 11 characters, code non-empty, JPUSH_ID present. The
     * first failing check shows its toast and returns false. For example, a valid phone with code
     * "1234" and no push id gets the push-registration toast. Code length is not checked here.
     */
    private boolean judgeLogin() {
        String ph = etPhone.getText().toString();
        if (!TextUtils.isEmpty(ph) && ph.length() == 11) {
            if (TextUtils.isEmpty(etCode.getText().toString())) {
                Toast.makeText(this, R.string.h_qzqtxyzm, Toast.LENGTH_SHORT).show();
                return false;
            }
            if (TextUtils.isEmpty(PreferenceUtils.getString(Constants.JPUSH_ID, ""))) {
                Toast.makeText(this, R.string.h_jgzcsb, Toast.LENGTH_SHORT).show();
                return false;
            }
            return true;
        } else {
            Toast.makeText(this, R.string.h_qzqtxsjh, Toast.LENGTH_SHORT).show();
            return false;
        }
    }


    @Override
    public void onGetCodeSuccess(GetCodeResponse response) {
        // Enables the login button, then discards any old timer so countDownCode is not blocked by
        // its non-null check.
        changeLogin(true);
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
        countDownCode();
    }

    @Override
    public void onPostLoginTokenVerifySuccess(LoginTokenVerifyResponse response) {
        // One-tap path: the username is the phone returned by verification, and no SMS code is
        // set.
        LoginRequest loginRequest = new LoginRequest();
        loginRequest.setUsername(response.getPhone());
        loginRequest.setRegistrationId(PreferenceUtils.getString(Constants.JPUSH_ID, ""));
        mPresenter.doLogin(loginRequest);
    }

    @Override
    public void onGetCodeFailed(BaseResponse response) {
        Toast.makeText(this, response.getMessage(), Toast.LENGTH_SHORT).show();
        // Greys out the login button and makes it unclickable after a failed code request.
        changeLogin(false);
    }

    /**
     * true makes the login button clickable with the active colours; false disables it and applies
     * the muted colours.
     */
    private void changeLogin(boolean bl) {
        if (bl) {
            rtvLogin.setClickable(true);
            rtvLogin.getDelegate().setBackgroundColor(getResources().getColor(R.color.c_0080FF));
            rtvLogin.setTextColor(getResources().getColor(R.color.white_t));
        } else {
            rtvLogin.setClickable(false);
            rtvLogin.getDelegate().setBackgroundColor(getResources().getColor(R.color.c_fff0f2f6));
            rtvLogin.setTextColor(getResources().getColor(R.color.c_ffddddde));
        }
    }

    private void countDownCode() {
        if (null != timer) {
            return;
        }
        // Runs 60,000 ms in total. Each tick shows whole seconds left by integer division (59,400
        // ms becomes "59s") and keeps the button unclickable. onFinish restores the label and
        // clickability. The null checks cover ticks arriving after the views were unbound.
        timer = new CountDownTimer(60 * 1000, 1) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (null != tvGetCode) {
                    tvGetCode.setText(millisUntilFinished / 1000 + "s");
                    tvGetCode.setClickable(false);
                }
            }

            @Override
            public void onFinish() {
                if (null != tvGetCode) {
                    tvGetCode.setText("重新获取");
                    tvGetCode.setClickable(true);
                }
            }
        }.start();
    }

    /**
     * Neither touching outside nor pressing back dismisses this dialog, and dragging is enabled.
     */
    private void showProtocolDialog() {
        ProtocolBottomPopupDialog dialog = new ProtocolBottomPopupDialog(this);
        new XPopup.Builder(this)
                .moveUpToKeyboard(false)
                .enableDrag(true)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(dialog).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The catch absorbs the NullPointerException thrown when no countdown was ever started.
        try {
            timer.cancel();//在activity销毁的时候，销毁
        } catch (Exception e) {
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable e) {
        // Shows the throwable's toString(), so the exception class name appears in the toast.
        Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNetError() {
        Toast.makeText(this, R.string.net_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onMsg(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void needLogin() {

    }
}
