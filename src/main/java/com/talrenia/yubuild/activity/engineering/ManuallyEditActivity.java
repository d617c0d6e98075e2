/*
 * Shows one member received through the launching intent and lets the user change it in two ways:
 * tapping the status switch sends an edit request at once, and the right toolbar text switches
 * between a read-only panel and an edit form whose save sends the edited name and email. Both
 * paths build an AddOrEditMemberRequest and pass it to the presenter's editMember. The presenter
 * reports back through the view callbacks. onEditMemberSuccess then returns the screen to display
 * mode. The held memberManageResponse and the visibility of rlMember versus llEdit are the state
 * shared by all handlers, and that visibility decides which mode a toolbar tap acts on.
 */
package com.talrenia.yubuild.activity.engineering;

import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.talrenia.netlib.bean.request.engineering.AddOrEditMemberRequest;
import com.talrenia.netlib.bean.response.engineering.MemberManageResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.engineering.presenter.ManuallyEditPresenter;
import com.talrenia.yubuild.activity.engineering.view.ManuallyEditView;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;
import com.talrenia.yubuild.ui.DelEditText;
import com.talrenia.yubuild.ui.btmdialog.CallPhoneDialog;
import com.talrenia.yubuild.utils.KeyBoardUtil;

public class ManuallyEditActivity extends BaseMvpActivity<ManuallyEditPresenter> implements ManuallyEditView {

    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_text)
    TextView toolbarRightText;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.iv_call_phone)
    ImageView ivCallPhone;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.sw_status)
    Switch swStatus;
    @BindView(R.id.tv_emil)
    TextView tvEmil;
    @BindView(R.id.det_member_name)
    DelEditText detMemberName;
    @BindView(R.id.det_member_emil)
    DelEditText detMemberEmil;
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    @BindView(R.id.rl_member)
    RelativeLayout rlMember;

    /**
     * The member being shown, read from the intent in initView. Every request takes its phone and
     * userId from here. Its name and email change only after a successful save made from the edit
     * form.
     */
    MemberManageResponse memberManageResponse;

    @Override
    protected void initView() {
        // The presenter must exist before any switch tap or save can reach editMember.
        mPresenter = new ManuallyEditPresenter();
        toolbarRightText.setText(R.string.edit);
        toolbarRightText.setVisibility(View.VISIBLE);
        // Precondition: the intent must carry a MemberManageResponse under "membermanage", as
        // MemberManageActivity puts it. A missing extra gives null here, and the next line then
        // throws.
        memberManageResponse = (MemberManageResponse) getIntent().getSerializableExtra("membermanage");
        tvName.setText(memberManageResponse.getName());
        tvPhone.setText(memberManageResponse.getPhone());

        tvEmil.setText(memberManageResponse.getEmail());


        swStatus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

            }
        });
        // A click listener, not the checked-change one, sends the request, so only user taps send
        // it and the setChecked calls below do not. By the time this runs the switch has already
        // toggled. For example, a switch that was off and is tapped reads checked and sends status
        // "1". The name and email sent are the stored values, not the form fields.
        swStatus.setOnClickListener(v -> {
            AddOrEditMemberRequest request = new AddOrEditMemberRequest();
            if (swStatus.isChecked()) {
                request.setStatus("1");
            } else {
                request.setStatus("2");
            }
            request.setName(memberManageResponse.getName());
            request.setEmile(memberManageResponse.getEmail());
            request.setPhone(memberManageResponse.getPhone());
            request.setUserId(memberManageResponse.getUserId());
            mPresenter.editMember(request);
        });

        // Only the exact string "1" turns the switch on. Null or any other status leaves it off.
        if ("1".equals(memberManageResponse.getStatus())) {
            swStatus.setChecked(true);
        } else {
            swStatus.setChecked(false);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_manually_edit;
    }

    /**
     * Bound to the call icon. It opens a draggable bottom popup for the stored phone number, which
     * closes on an outside touch or the back key.
     */
    @OnClick(R.id.iv_call_phone)
    public void onClick() {
        CallPhoneDialog callPhoneDialog = new CallPhoneDialog(ManuallyEditActivity.this, memberManageResponse.getPhone());
        new XPopup.Builder(ManuallyEditActivity.this)
                .moveUpToKeyboard(false)
                .enableDrag(true)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .asCustom(callPhoneDialog)
                .show();
    }

    /**
     * Handles both toolbar buttons. For the right text, rlMember being visible means display mode,
     * so the first tap opens the form and the next tap saves.
     */
    @OnClick({R.id.toolbar_back, R.id.toolbar_right_text})
    public void onClick(View view) {
        // Hides the keyboard before either action, so it does not stay open over the next screen
        // or after saving.
        KeyBoardUtil.hideKeyBoard(this, view);
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.toolbar_right_text:
                // Entering edit mode fills the form from the stored member and relabels the button
                // as save.
                if (rlMember.getVisibility() == View.VISIBLE) {
                    rlMember.setVisibility(View.GONE);
                    llEdit.setVisibility(View.VISIBLE);
                    toolbarRightText.setText(R.string.save);
                    detMemberName.setText(memberManageResponse.getName());
                    detMemberEmil.setText(memberManageResponse.getEmail());
                } else {
                    // Saving sends the trimmed form values. Phone and userId still come from the
                    // stored member, and status comes from the switch's current state. The form
                    // stays open until onEditMemberSuccess closes it, so a failed save keeps the
                    // user's input.
                    if (judgeView()) {
                        AddOrEditMemberRequest request = new AddOrEditMemberRequest();
                        request.setName(detMemberName.getText().toString().trim());
                        request.setEmile(detMemberEmil.getText().toString().trim());
                        request.setPhone(memberManageResponse.getPhone());
                        request.setUserId(memberManageResponse.getUserId());

                        if (swStatus.isChecked()) {
                            request.setStatus("1");
                        } else {
                            request.setStatus("2");
                        }
                        mPresenter.editMember(request);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only the name is required. It must be non-blank after trimming, and email may be empty. On
     * failure the method shows a toast and returns false, and no request is sent.
     */
    public boolean judgeView() {
        if (TextUtils.isEmpty(detMemberName.getText().toString().trim())) {
            Toast.makeText(ManuallyEditActivity.this, R.string.xmbnwk, Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable e) {
        // Shows the throwable's toString, which is its class name plus its message.
        Toast.makeText(ManuallyEditActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNetError() {
        Toast.makeText(ManuallyEditActivity.this, R.string.net_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onMsg(String message) {
        Toast.makeText(ManuallyEditActivity.this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void needLogin() {
        // Opens the login screen with jumpType 1 and leaves this screen on the back stack.
        Intent intent = new Intent(ManuallyEditActivity.this, LoginActivity.class);
        intent.putExtra("jumpType", 1);
        startActivity(intent);
    }

    @Override
    public void onEditMemberSuccess() {
        Toast.makeText(ManuallyEditActivity.this, R.string.edit_success, Toast.LENGTH_SHORT).show();
        if (llEdit.getVisibility() == View.VISIBLE) {
            memberManageResponse.setName(detMemberName.getText().toString().trim());
            memberManageResponse.setEmail(detMemberEmil.getText().toString().trim());
            tvName.setText(memberManageResponse.getName());
            tvEmil.setText(memberManageResponse.getEmail());
        }
        llEdit.setVisibility(View.GONE);
        rlMember.setVisibility(View.VISIBLE);
        toolbarRightText.setText(R.string.edit);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        KeyBoardUtil.hideKeyBoard(this, toolbarRightText);
        return super.onTouchEvent(event);
    }
}
