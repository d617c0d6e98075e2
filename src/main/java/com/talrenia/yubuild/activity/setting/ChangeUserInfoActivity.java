/*
 * Edits one profile field, the name or the email, chosen by the integer type extra and started
 * from the LoginResponse passed in the intent. initView fills the text box with the current value
 * and shows a save action in the toolbar. On save, onClick validates the trimmed input, copies it
 * into the shared UserUpdateRequest and hands it to the presenter. The presenter answers through
 * the ChangeUserInfoView callbacks below: success closes the screen, errors appear as toasts, and
 * needLogin opens the login screen.
 */
package com.talrenia.yubuild.activity.setting;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrenia.netlib.bean.request.setting.UserUpdateRequest;
import com.talrenia.netlib.bean.response.basics.LoginResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.setting.presenter.ChangeUserInfoPresenter;
import com.talrenia.yubuild.activity.setting.view.ChangeUserInfoView;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;
import com.talrenia.yubuild.utils.KeyBoardUtil;
import com.talrenia.yubuild.utils.RegexUtils;

public class ChangeUserInfoActivity extends BaseMvpActivity<ChangeUserInfoPresenter> implements ChangeUserInfoView {
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_text)
    TextView toolbarRightText;
    @BindView(R.id.et_text)
    EditText etText;
    /**
     * Supplies the starting value for the field being edited and is read only in initView.
     */
    LoginResponse response;
    /**
     * 1 edits the name and 2 the email; any other value, including the default 0 when the extra is
     * missing, sets no title and leaves text null.
     */
    int type;
    /**
     * Only the field for the current type is set on this request, so it carries just the name or
     * just the email.
     */
    UserUpdateRequest request = new UserUpdateRequest();
    /**
     * Original value, compared with the edited text so that saving an unchanged value sends
     * nothing.
     */
    String text;

    @Override
    protected void initView() {
        mPresenter = new ChangeUserInfoPresenter();
        response = (LoginResponse) getIntent().getSerializableExtra("response");
        type = getIntent().getIntExtra("type", 0);
        toolbarRightText.setText(R.string.save);
        toolbarRightText.setVisibility(View.VISIBLE);
        if (type == 1) {
            text = response.getName();
            toolbarTitle.setText(R.string.change_name);
        } else if (type == 2) {
            text = response.getEmail();
            toolbarTitle.setText(R.string.change_email);
        }
        etText.setText(text);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_user_info;
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.toolbar_back, R.id.toolbar_right_text})
    public void onClick(View v) {
        // Runs before the id switch, so the keyboard is hidden for the back button as well.
        KeyBoardUtil.hideKeyBoard(this, v);
        switch (v.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.toolbar_right_text:
                // Input made only of spaces counts as empty because the check is on the trimmed
                // text.
                if (etText.getText().toString().trim().length() < 1) {
                    Toast.makeText(this, R.string.content_cannot_empty, Toast.LENGTH_SHORT).show();
                } else {
                    // Comparison is on trimmed text: with an original name of "Ann", entering "
                    // Ann " matches, so no request is sent, no toast appears and the screen stays
                    // open.
                    if (!etText.getText().toString().trim().equals(text)) {
                        if (type == 1) {
                            request.setName(etText.getText().toString().trim());
                        } else if (type == 2) {
                            // Only the email path is format-checked; an invalid address returns
                            // before the presenter is called, and its value is not written into
                            // request.
                            if (RegexUtils.isEmail(etText.getText().toString().trim())) {
                                request.setEmail(etText.getText().toString().trim());
                            } else {
                                Toast.makeText(this, R.string.email_error, Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                        mPresenter.updateUserInfo(request);
                    }
                }
                break;
        }
    }

    @Override
    public void onError(Throwable throwable) {
        Toast.makeText(this, throwable.toString(), Toast.LENGTH_SHORT).show();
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
        Intent intent = new Intent(this, LoginActivity.class);
        // LoginActivity receives jumpType 1, and this screen is not finished, so it remains
        // beneath the login screen.
        intent.putExtra("jumpType", 1);
        startActivity(intent);
    }

    @Override
    public void onUpdateUserInfoSuccess() {
        Toast.makeText(this, R.string.edit_success, Toast.LENGTH_SHORT).show();
        finish();
    }
}
