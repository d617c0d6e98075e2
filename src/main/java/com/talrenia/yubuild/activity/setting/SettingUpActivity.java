/*
 * Drives the settings screen. On every resume it loads the cached user record from preferences and
 * asks SettingUpPresenter for fresh user data, then fills name, account, email, cache size and two
 * notification switches once onGetUserInfoSuccess arrives. Switch changes send partial
 * UserUpdateRequest updates, and row clicks open the edit screens, clear the cache, show a confirm
 * dialog for the exit-dept action, or log out. The presenter reports back through the
 * SettingUpView callbacks. An EventBus subscription, registered in onStart and removed in
 * onDestroy, turns a type-572 MessageEvent into the exitDept request.
 */
package com.talrenia.yubuild.activity.setting;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.talrenia.netlib.bean.request.setting.UserUpdateRequest;
import com.talrenia.netlib.bean.response.basics.LoginResponse;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.setting.presenter.SettingUpPresenter;
import com.talrenia.yubuild.activity.setting.view.SettingUpView;
import com.talrenia.yubuild.base.Constants;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;
import com.talrenia.yubuild.entity.MessageEvent;
import com.talrenia.yubuild.ui.btmdialog.SubmitCancelBottomDialog;
import com.talrenia.yubuild.utils.CacheUtil;
import com.talrenia.yubuild.utils.PreferenceUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingUpActivity extends BaseMvpActivity<SettingUpPresenter> implements SettingUpView {

    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_text)
    TextView toolbarRightText;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_clear_cache)
    TextView tvClearCache;
    @BindView(R.id.ll_clear_cache)
    LinearLayout llClearCache;
    @BindView(R.id.sc_message_notice)
    SwitchCompat scMessageNotice;
    @BindView(R.id.sc_service_notice)
    SwitchCompat scServiceNotice;
    @BindView(R.id.tv_exit_dept)
    TextView tvExitDept;
    @BindView(R.id.tv_logout)
    TextView tvLogout;

    /**
     * Filled from the preference JSON in onResume and replaced in onGetUserInfoSuccess; the row
     * clicks and setViewData read from it.
     */
    LoginResponse loginResponse;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_up;
    }

    /**
     * Delivered on the main thread because of ThreadMode.MAIN. Only type 572, the same value given
     * to the exit-dept dialog, triggers mPresenter.exitDept(); other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        if (messageEvent.getTYPE() == 572) {
            mPresenter.exitDept();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The presenter is created here, and onResume, the switches and the click handlers all
        // call through mPresenter.
        mPresenter = new SettingUpPresenter();
        toolbarTitle.setText(R.string.setting_up);

        // Checked maps to "1" and unchecked to "2", and the request carries only that one field.
        // The listener also fires when setViewData calls setChecked and the state changes, so
        // loading server data can itself send an update.
        scMessageNotice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                UserUpdateRequest userUpdateRequest = new UserUpdateRequest();
                if (b) {
                    userUpdateRequest.setMessageNotice("1");
                } else {
                    userUpdateRequest.setMessageNotice("2");

                }
                mPresenter.updateUserInfo(userUpdateRequest);
            }
        });
        scServiceNotice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                UserUpdateRequest userUpdateRequest = new UserUpdateRequest();
                if (b) {
                    userUpdateRequest.setServiceNotice("1");
                } else {
                    userUpdateRequest.setServiceNotice("2");

                }
                mPresenter.updateUserInfo(userUpdateRequest);
            }
        });
    }

    @OnClick({R.id.toolbar_back, R.id.tv_name, R.id.tv_account, R.id.tv_email, R.id.ll_clear_cache, R.id.tv_exit_dept,
            R.id.tv_logout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            // tv_name and tv_email open the same ChangeUserInfoActivity with the whole
            // LoginResponse; the type extra, 1 for name and 2 for email, tells them apart.
            case R.id.tv_name:
                Intent intent = new Intent(this, ChangeUserInfoActivity.class);
                intent.putExtra("response", loginResponse);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.tv_account:
                Intent intent1 = new Intent(this, BindPhoneActivity.class);
                intent1.putExtra("phone", loginResponse.getAccount());
                startActivity(intent1);
                break;
            case R.id.tv_email:
                Intent intent2 = new Intent(this, ChangeUserInfoActivity.class);
                intent2.putExtra("response", loginResponse);
                intent2.putExtra("type", 2);
                startActivity(intent2);
                break;
            case R.id.ll_clear_cache:
                // The size label is set to "0KB" directly rather than measured again after
                // clearing.
                CacheUtil.clearAllCache(this);
                tvClearCache.setText("0KB");
                Toast.makeText(this, "清理完成", Toast.LENGTH_SHORT).show();
                break;
            case R.id.tv_exit_dept:
                // The dialog is tagged with type 572, which matches the type onMessageEvent reacts
                // to by calling exitDept.
                SubmitCancelBottomDialog submitCancelDialog = new SubmitCancelBottomDialog(this, R.string.qdytcqym);
                submitCancelDialog.setType(572);
                new XPopup.Builder(this)
                        .moveUpToKeyboard(false)
                        .enableDrag(true)
                        .dismissOnTouchOutside(true)
                        .dismissOnBackPressed(true)
                        .asCustom(submitCancelDialog)
                        .show();
                break;
            case R.id.tv_logout:
                // The logout call carries the token as a Bearer authorization value.
                String str = "Bearer " + DomainConstants.TOKEN;
                mPresenter.logOut(str);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // An empty stored record triggers needLogin, which starts the login screen without
        // finishing this one; the method then still parses the string and asks the presenter for
        // user info.
        String userInfo = PreferenceUtils.getString(Constants.USERINFO);
        if (TextUtils.isEmpty(userInfo)) {
            needLogin();
        }
        loginResponse = new Gson().fromJson(userInfo, LoginResponse.class);

        mPresenter.getUserInfo();
    }

    /**
     * Name and email fall back to a fixed placeholder text when empty; the account is shown as is.
     * The cache size lookup and the switch updates share one try block, so if getTotalCacheSize
     * throws, the exception is printed and the switches keep their previous state.
     */
    private void setViewData() {
        if (TextUtils.isEmpty(loginResponse.getName())) {
            tvName.setText("未填写");
        } else {
            tvName.setText(loginResponse.getName());
        }
        tvAccount.setText(loginResponse.getAccount());
        if (TextUtils.isEmpty(loginResponse.getEmail())) {
            tvEmail.setText("未填写");
        } else {
            tvEmail.setText(loginResponse.getEmail());
        }
        try {
            tvClearCache.setText(CacheUtil.getTotalCacheSize(this));
            // Only the exact string "1" counts as on; null, "2" or any other value turns the
            // switch off.
            if ("1".equals(loginResponse.getMessageNotice())) {
                scMessageNotice.setChecked(true);
            } else {
                scMessageNotice.setChecked(false);
            }

            if ("1".equals(loginResponse.getServiceNotice())) {
                scServiceNotice.setChecked(true);
            } else {
                scServiceNotice.setChecked(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onExitDeptSuccess() {

    }

    @Override
    public void onLogOutSuccess() {
        // Stored user info and auth are blanked and the shared token is nulled before the login
        // screen opens, and a type-522 event is posted for other subscribers.
        PreferenceUtils.putString(Constants.USERINFO, "");
        PreferenceUtils.putString(Constants.AUTH, "");
        DomainConstants.TOKEN = null;
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setTYPE(522);
        EventBus.getDefault().post(messageEvent);
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void onGetUserInfoSuccess(LoginResponse loginResponse) {
        // The fresh response replaces the preference copy, so later clicks pass the server's
        // values to the edit screens.
        this.loginResponse = loginResponse;

        setViewData();
    }

    @Override
    public void onUpdateUserInfoSuccess() {

    }

    @Override
    public void onError(Throwable e) {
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

    /**
     * jumpType 1 is passed to LoginActivity; this activity stays on the back stack.
     */
    @Override
    public void needLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("jumpType", 1);
        startActivity(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the screen becomes visible, and EventBus throws if the same
        // subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//加入订阅者
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering only here keeps the subscription alive while the activity is stopped but
        // not destroyed.
        EventBus.getDefault().unregister(this);//取消注册
    }
}
