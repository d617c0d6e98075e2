/*
 * Lets the user edit one text field of an enterprise record, chosen by the integer "type" extra: 1
 * edits the short name and 2 the description. initView reads the extras, copies the record's dept
 * id into a reusable request and fills the edit box with the current value, which becomes the
 * baseline for spotting edits. The back and save toolbar buttons compare the trimmed input with
 * that baseline and, when it differs, put it into the request and pass it to the presenter. The
 * presenter answers through the view callbacks: success closes the screen, and needLogin opens the
 * login screen.
 */
package com.talrenia.yubuild.activity.enterprise;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrenia.netlib.bean.request.enterprise.EnterpriseInfoRequest;
import com.talrenia.netlib.bean.response.enterprise.EnterpriseInfoResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.enterprise.presenter.ChangeInfoPresenter;
import com.talrenia.yubuild.activity.enterprise.view.ChangeInfoView;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;
import com.talrenia.yubuild.ui.ConfirmCancel2Dialog;
import com.talrenia.yubuild.ui.inter.OnClickConfirmCancelDialog;
import com.talrenia.yubuild.utils.KeyBoardUtil;

public class ChangeInfoActivity extends BaseMvpActivity<ChangeInfoPresenter> implements ChangeInfoView {

    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_text)
    TextView toolbarRightText;
    @BindView(R.id.et_text)
    EditText etText;
    /**
     * Read from the "response" serializable extra; initView dereferences it at once, so the extra
     * must be present.
     */
    EnterpriseInfoResponse response;
    /**
     * Only 1 and 2 pick a field; any other value, including the default 0, leaves the box empty
     * and sets neither field on the request.
     */
    int type;

    /**
     * Built once and reused; only deptId and the field for the current type are ever set on it.
     */
    EnterpriseInfoRequest request = new EnterpriseInfoRequest();
    /**
     * text holds the starting value and is never updated, so later comparisons always measure
     * against what the screen opened with.
     */
    String title, text;

    @Override
    protected void initView() {
        mPresenter = new ChangeInfoPresenter();
        title = getIntent().getStringExtra("title");
        response = (EnterpriseInfoResponse) getIntent().getSerializableExtra("response");
        type = getIntent().getIntExtra("type",0);
        request.setDeptId(response.getDeptId());
        toolbarTitle.setText(title);
        toolbarRightText.setText(R.string.save);
        toolbarRightText.setVisibility(View.VISIBLE);

        if (type==1){
            text = response.getSimpleName();
        } else if (type==2){
            text = response.getDescription();
        }

        // Turning null into "" keeps text.equals in onClick from throwing, and means a blank box
        // counts as unchanged.
        if (text == null) {
            text = "";
        }
        etText.setText(text);

    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.toolbar_back, R.id.toolbar_right_text})
    public void onClick(View view) {
        // The keyboard is hidden before either branch so that it does not stay over the dialog or
        // the next screen.
        KeyBoardUtil.hideKeyBoard(ChangeInfoActivity.this, view);
        switch (view.getId()) {
            case R.id.toolbar_back:

                // The comparison trims the input, so typing "Acme " over "Acme" counts as
                // unchanged and closes without asking.
                if (text.equals(etText.getText().toString().trim())) {
                    finish();
                } else {
                    ConfirmCancel2Dialog dialog = new ConfirmCancel2Dialog(ChangeInfoActivity.this);
                    dialog.show();
                    dialog.setTitleMsg(R.string.modify_reminder, R.string.nyxgxx);
                    dialog.setOnDialogClickListener(new OnClickConfirmCancelDialog() {
                        @Override
                        public void onClick(View view, Object data) {
                            // A data value of 1 saves the edit just as the save button would; any
                            // other value discards it and closes.
                            if ((int) data == 1) {
                                // This path skips the save button's blank check, so the check is
                                // repeated here before sending.
                                if (etText.getText().toString().trim().length() < 1) {
                                    Toast.makeText(ChangeInfoActivity.this, "内容不能为空", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                if (type==1) {
                                    request.setSimpleName(etText.getText().toString().trim());
                                } else if (type==2){
                                    request.setDescription(etText.getText().toString().trim());
                                }
                                mPresenter.editEnterpriseInfo(request);
                            } else {
                                finish();
                            }
                        }
                    });
                }

                break;
            case R.id.toolbar_right_text:

                // Blank input is rejected before the comparison, so clearing the field can never
                // be saved.
                if (etText.getText().toString().trim().length() < 1) {
                    Toast.makeText(ChangeInfoActivity.this, R.string.content_cannot_empty, Toast.LENGTH_SHORT).show();
                    return;
                }

                // Unchanged input sends nothing and leaves the screen open.
                if (text.equals(etText.getText().toString().trim())) {
                } else {
                    if (type==1) {
                        request.setSimpleName(etText.getText().toString().trim());
                    } else if (type==2){
                        request.setDescription(etText.getText().toString().trim());
                    }
                    // The outcome arrives later through onEditEnterpriseInfoSuccess or the error
                    // callbacks.
                    mPresenter.editEnterpriseInfo(request);
                }

                break;
        }
    }

    @Override
    public void onEditEnterpriseInfoSuccess() {
        Toast.makeText(ChangeInfoActivity.this, R.string.edit_success, Toast.LENGTH_SHORT).show();
        // The screen closes only after the server confirms the edit.
        finish();
    }

    @Override
    public void onError(Throwable e) {
        Toast.makeText(ChangeInfoActivity.this,e.toString(),Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNetError() {

        Toast.makeText(ChangeInfoActivity.this, R.string.net_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onMsg(String msg) {
        Toast.makeText(ChangeInfoActivity.this,msg,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void needLogin() {
        Intent intent = new Intent(ChangeInfoActivity.this,LoginActivity.class);
        intent.putExtra("jumpType",1);
        startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_change_info;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
