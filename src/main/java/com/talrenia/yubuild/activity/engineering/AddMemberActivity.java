/*
 * Screen for inviting members. On load it asks the presenter for a QR code; the response fills the
 * name, logo and code image and is kept for sharing. The share action opens a share dialog with
 * the response's share path. Manual add opens ManuallyAddActivity and closes this screen.
 * Presenter results and failures come back through the AddMemberView callbacks as toasts or a
 * login redirect.
 */
package com.talrenia.yubuild.activity.engineering;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.lxj.xpopup.XPopup;
import com.talrenia.netlib.bean.general.QRcodeResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.engineering.presenter.AddMemberPresenter;
import com.talrenia.yubuild.activity.engineering.view.AddMemberView;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;
import com.talrenia.yubuild.ui.btmdialog.ShareDialog;

public class AddMemberActivity extends BaseMvpActivity<AddMemberPresenter> implements AddMemberView {
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.tv_share_invite)
    TextView tvShareInvite;

    @BindView(R.id.tv_manually_add)
    TextView tvManuallyAdd;

    @BindView(R.id.tv_link_invite)
    TextView tvLinkInvite;

    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    /**
     * Null until onGetQRcodeSuccess runs; the share action does nothing while it is null.
     */
    QRcodeResponse rcodeResponse;


    @Override
    protected void initView() {
        // initData calls getQRcode on mPresenter, so the presenter must be assigned before
        // initData runs.
        mPresenter = new AddMemberPresenter();
        toolbarTitle.setText(R.string.add_member_manage);
    }

    @OnClick({R.id.toolbar_back, R.id.tv_link_invite, R.id.tv_share_invite, R.id.tv_manually_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.tv_link_invite:
                // Link invite has no action.
                break;
            case R.id.tv_manually_add:
                startActivity(new Intent(this, ManuallyAddActivity.class));
                // Finishing right after the start means pressing back on the manual add screen
                // skips this one.
                finish();
                break;
            case R.id.tv_share_invite:
                if (rcodeResponse == null) {
                    break;
                }
                final ShareDialog shareDialog = new ShareDialog(this);
                shareDialog.FLAG = 0;
                // The share target is the response's share path, not the QR image path shown on
                // screen.
                shareDialog.shareUrl(rcodeResponse.getSharePath());
                shareDialog.setTitle("加入企业");
                shareDialog.setShareTitle("加入企业");
                new XPopup.Builder(this)
                        .moveUpToKeyboard(false)
                        .enableDrag(true)
                        .dismissOnTouchOutside(true)
                        .dismissOnBackPressed(true)
                        .asCustom(shareDialog)
                        .show();
                break;
        }
    }


    @Override
    protected void initData() {
        mPresenter.getQRcode();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_member;
    }


    @Override
    public void onGetQRcodeSuccess(QRcodeResponse qRcodeResponse) {
        try {
            // Stored before the UI updates, so sharing works even if a later step throws. A null
            // response leaves the field null, fails at the first getter, and the exception is only
            // logged.
            rcodeResponse = qRcodeResponse;
            tvName.setText(qRcodeResponse.getSimpleName());
            // Logo and QR image load asynchronously through Glide with a cross-fade.
            Glide.with(this).load(qRcodeResponse.getLogo()).transition(DrawableTransitionOptions.withCrossFade()).into(ivLogo);
            Glide.with(this).load(qRcodeResponse.getPath()).transition(DrawableTransitionOptions.withCrossFade()).into(ivQrcode);
        } catch (Exception e) {
            e.printStackTrace();
        }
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
    public void onMsg(String s) {
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void needLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("jumpType", 1);
        startActivity(intent);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
