/*
 * Shows the review status of an engineering record, picked by the "type" extra. Type 0 shows the
 * under-review text with a Lottie animation and hides the resubmit button, and any other value
 * shows the failed text with a static image. For type 1, initData asks the presenter for
 * credential details, and onIsCredentialsSuccess replaces the tip with the remarks it returns. The
 * "engineering" extra is read in initView and passed on by the info and resubmit buttons, either
 * whole or as its id.
 */
package com.talrenia.yubuild.activity.construction;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.flyco.roundview.RoundTextView;
import com.lxj.xpopup.XPopup;
import com.talrenia.netlib.bean.general.EngineeringBean;
import com.talrenia.netlib.bean.response.construction.IsCredentialsResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.construction.presenter.RecordAuditPresenter;
import com.talrenia.yubuild.activity.construction.view.RecordAuditView;
import com.talrenia.yubuild.activity.engineering.EngineeringInfo1Activity;
import com.talrenia.yubuild.activity.take_order.ToSignUpActivity;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;
import com.talrenia.yubuild.utils.TextUtil;

public class RecordAuditActivity extends BaseMvpActivity<RecordAuditPresenter> implements RecordAuditView {
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_text)
    TextView toolbarRightText;
    @BindView(R.id.lav_animation)
    LottieAnimationView lavAnimation;
    @BindView(R.id.iv_animation)
    ImageView ivAnimation;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.rtv_resubmit)
    RoundTextView rtvResubmit;

    /**
     * 0 means under review. Any other value shows the failed state, but only 1 also fetches
     * remarks.
     */
    int type = 0;

    EngineeringBean engineering;

    @Override
    public int getLayoutId() {
        return R.layout.activity_record_audit;
    }

    @Override
    protected void initView() {
        mPresenter = new RecordAuditPresenter();
        type = getIntent().getIntExtra("type", 0);
        engineering = (EngineeringBean) getIntent().getSerializableExtra("engineering");

        toolbarRightText.setVisibility(View.VISIBLE);
        toolbarRightText.setText(R.string.engineering_info);

        if (type == 0) {
            tvTip.setText(R.string.bzjytjnxdd);
            tvStatus.setText("审核中");
            TextUtil.setTextColor(tvTip, "#FF9E00", 12, 17);

            lavAnimation.setVisibility(View.VISIBLE);
            rtvResubmit.setVisibility(View.GONE);
        }
        else {
            ivAnimation.setVisibility(View.VISIBLE);
            tvStatus.setText("审核失败");
        }
    }

    @Override
    protected void initData() {
        try {
            // The animation is loaded for every type, even when its view stays hidden. Any
            // exception from loading it, or from the presenter call, is caught and printed, so the
            // screen still opens.
            lavAnimation.setAnimation("cad-examine-fail.json");
            lavAnimation.setImageAssetsFolder("images");

            if (type == 1) {
                // Fetches the remarks that onIsCredentialsSuccess shows. A missing engineering
                // extra throws here and is caught below.
                mPresenter.isCredentials(engineering.getEngineeringId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.toolbar_back, R.id.toolbar_right_text, R.id.rtv_resubmit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.toolbar_right_text:
                Intent intent = new Intent(this, EngineeringInfo1Activity.class);
                intent.putExtra("projectId", engineering.getEngineeringId());
                startActivity(intent);
                break;
            case R.id.rtv_resubmit:
                // This reuses the intent declared in the case above, since all cases of a switch
                // share one scope.
                intent = new Intent(this, ToSignUpActivity.class);
                intent.putExtra("engineering", engineering);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void showLoading() {
        // The dialog is kept in popupView so hideLoading can dismiss it. The null check there
        // makes hideLoading safe to call before any showLoading.
        popupView = new XPopup.Builder(this).asLoading("正在加载中").show();
    }

    @Override
    public void hideLoading() {
        if (popupView != null) {
            popupView.dismiss();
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
    public void onMsg(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void needLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("jumpType", 1);
        startActivity(intent);
    }

    @Override
    public void onIsCredentialsSuccess(IsCredentialsResponse isCredentialsResponse) {
        // The server's remarks replace the default tip set in initView.
        tvTip.setText(isCredentialsResponse.getCredentialsRemarks());
    }
}
