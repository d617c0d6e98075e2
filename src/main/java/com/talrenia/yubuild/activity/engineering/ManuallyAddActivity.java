/*
 * Screen for entering a new member by hand: a name, a phone number and an email. Tapping the
 * toolbar's save text hides the keyboard and checks that name and phone are non-empty after
 * trimming. It then builds an AddOrEditMemberRequest and passes it to the presenter. The presenter
 * reports back through the ManuallyAddView callbacks: success shows a toast and closes the screen,
 * and errors show toasts. The presenter is created in initView, so that must run before any save
 * tap.
 */
package com.talrenia.yubuild.activity.engineering;

import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrenia.netlib.bean.request.engineering.AddOrEditMemberRequest;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.engineering.presenter.ManuallyAddPresenter;
import com.talrenia.yubuild.activity.engineering.view.ManuallyAddView;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;
import com.talrenia.yubuild.ui.DelEditText;
import com.talrenia.yubuild.utils.KeyBoardUtil;

public class ManuallyAddActivity extends BaseMvpActivity<ManuallyAddPresenter> implements ManuallyAddView {

    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_text)
    TextView toolbarRightText;
    @BindView(R.id.det_member_name)
    DelEditText detMemberName;
    @BindView(R.id.det_member_phone)
    DelEditText detMemberPhone;
    @BindView(R.id.det_member_emil)
    DelEditText detMemberEmil;


    @Override
    protected void initView() {
       // mPresenter is null until this line runs, and the save branch of onClick calls it.
       mPresenter = new ManuallyAddPresenter();
        toolbarTitle.setText(R.string.add_member_manage);
        toolbarRightText.setText(R.string.save);
        toolbarRightText.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_manually_add;
    }

    @OnClick({R.id.toolbar_back, R.id.toolbar_right_text})
    public void onClick(View view) {
        // Runs for both buttons before the switch, so the keyboard is dismissed whether the screen
        // closes or a save request goes out.
        KeyBoardUtil.hideKeyBoard(ManuallyAddActivity.this, view);
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.toolbar_right_text:
                // Nothing is sent when validation fails; judgeView has already shown a toast
                // saying why.
                if (judgeView()) {
                    AddOrEditMemberRequest addOrEditMemberRequest = new AddOrEditMemberRequest();
                    addOrEditMemberRequest.setName(detMemberName.getText().toString().trim());
                    addOrEditMemberRequest.setPhone(detMemberPhone.getText().toString().trim());
                    // Email is not validated and is sent trimmed, possibly as an empty string.
                    addOrEditMemberRequest.setEmile(detMemberEmil.getText().toString().trim());
                    mPresenter.addMember(addOrEditMemberRequest);
                }
                break;
        }
    }

    /**
     * Checks the fields in order and stops at the first failure, so only one toast appears. Input
     * made only of spaces counts as empty because of trim: a name of "  " fails the first check
     * even when a phone number is filled in.
     */
    public boolean judgeView() {
        if (TextUtils.isEmpty(detMemberName.getText().toString().trim())) {
            Toast.makeText(ManuallyAddActivity.this, R.string.xmbnwk, Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(detMemberPhone.getText().toString().trim())) {
            Toast.makeText(ManuallyAddActivity.this, R.string.dhbnwk, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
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
    public void onMsg(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void needLogin() {
        Intent intent = new Intent(ManuallyAddActivity.this, LoginActivity.class);
        // Passes jumpType 1 to LoginActivity. This screen is not finished, so it stays beneath the
        // login screen.
        intent.putExtra("jumpType", 1);
        startActivity(intent);
    }

    @Override
    public void onAddMemberSuccess() {
        Toast.makeText(ManuallyAddActivity.this, R.string.add_success, Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        KeyBoardUtil.hideKeyBoard(ManuallyAddActivity.this, toolbarRightText);
        return super.onTouchEvent(event);
    }
}
