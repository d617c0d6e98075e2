/*
 * Lets the user enter or edit the bank number, account name and bank name for the contract given
 * by the contractId extra, then save them. initView fills the fields and a single
 * BrandContractRequest from intent extras. Tapping save validates the three inputs, copies their
 * trimmed text into that request and hands it to the presenter behind a loading popup.
 * onSaveBrandContractSuccess shows a toast and closes the screen; errors are shown as toasts.
 */
package com.talrenia.yubuild.activity.supplier;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.roundview.RoundTextView;
import com.lxj.xpopup.XPopup;
import com.talrenia.netlib.bean.request.suppliers.BrandContractRequest;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.supplier.presenter.PublicAccountPresenter;
import com.talrenia.yubuild.activity.supplier.view.PublicAccountView;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;
import com.talrenia.yubuild.ui.DelEditText;

/**
 * 绑定公户
 */
public class PublicAccountAddActivity extends BaseMvpActivity<PublicAccountPresenter> implements PublicAccountView {

    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.det_bank_number)
    DelEditText detBankNumber;
    @BindView(R.id.det_bank_name)
    DelEditText detBankName;
    @BindView(R.id.det_bank_account)
    DelEditText detBankAccount;
    @BindView(R.id.rtv_save)
    RoundTextView rtvSave;

    String bankName;
    String bankAccount;
    String bankNumber;
    String contractId;// 关联合同id

    /**
     * One request object serves the whole screen: contractId is set once, and the bank fields are
     * overwritten on every valid save.
     */
    BrandContractRequest request = new BrandContractRequest();

    @Override
    protected void initView() {
        mPresenter = new PublicAccountPresenter();
        contractId = getIntent().getStringExtra("contractId");
        bankAccount = getIntent().getStringExtra("bankAccount");
        bankName = getIntent().getStringExtra("bankName");
        bankNumber = getIntent().getStringExtra("bankNumber");
        // A missing extra leaves contractId null in the request.
        request.setContractId(contractId);

        // Only non-empty extras prefill; the others leave the field blank and the request field
        // unset until a save.
        if (!TextUtils.isEmpty(bankAccount)) {
            detBankAccount.setText(bankAccount);
            request.setBankAccount(bankAccount);
        }
        if (!TextUtils.isEmpty(bankName)) {
            detBankName.setText(bankName);
            request.setBankName(bankName);
        }
        if (!TextUtils.isEmpty(bankNumber)) {
            detBankNumber.setText(bankNumber);
            request.setBankNumber(bankNumber);
        }

    }

    @Override
    protected void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_public_account_add;
    }

    @OnClick({R.id.toolbar_back, R.id.rtv_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;

            case R.id.rtv_save:
                // When validation fails, nothing is sent and no popup is shown.
                if (judgeViewData()) {
                    showLoading();
                    mPresenter.saveBrandContract(request);
                }
                break;
        }
    }

    // 验证输入信息
    private boolean judgeViewData() {
        // Checks run in the order number, account name, bank name, and only the first failure is
        // reported. Each trimmed value needs at least two characters; for example " 7 " trims to
        // "7", length 1, and is rejected.
        if (detBankNumber.getText().toString().trim().length() < 2) {
            Toast.makeText(PublicAccountAddActivity.this, R.string.h_qsrdgzh, Toast.LENGTH_SHORT).show();
            return false;
        } else if (detBankAccount.getText().toString().trim().length() < 2) {
            Toast.makeText(PublicAccountAddActivity.this, R.string.h_qsrkhmc, Toast.LENGTH_SHORT).show();
            return false;
        } else if (detBankName.getText().toString().trim().length() < 2) {
            Toast.makeText(PublicAccountAddActivity.this, R.string.h_qsrkhyhmc, Toast.LENGTH_SHORT).show();
            return false;
        }
        // Runs only after all three checks pass, and overwrites any values prefilled in initView
        // with the current trimmed text.
        request.setBankAccount(detBankAccount.getText().toString().trim());
        request.setBankName(detBankName.getText().toString().trim());
        request.setBankNumber(detBankNumber.getText().toString().trim());
        return true;
    }

    @Override
    public void onSaveBrandContractSuccess() {
        // Closes the screen once the presenter reports the save.
        Toast.makeText(PublicAccountAddActivity.this, R.string.save_success, Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void showLoading() {
        // Replaces popupView on each call, so hideLoading dismisses only the latest popup.
        popupView = new XPopup.Builder(this).
                asLoading("正在保存...").
                show();
    }

    @Override
    public void hideLoading() {
        // Dismissal errors are printed instead of thrown, so a failed dismiss cannot crash the
        // callback that called it.
        try {
            if (popupView != null) {
                popupView.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable e) {
        Toast.makeText(PublicAccountAddActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNetError() {
        Toast.makeText(PublicAccountAddActivity.this, R.string.net_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onMsg(String message) {
        Toast.makeText(PublicAccountAddActivity.this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void needLogin() {
        // Passes jumpType 1 to the login screen; this activity is not finished, so it stays on the
        // back stack.
        Intent intent = new Intent(PublicAccountAddActivity.this, LoginActivity.class);
        intent.putExtra("jumpType", 1);
        startActivity(intent);
    }

}
