/*
 * Shows a waiting screen for the quote review of the record named by the "sceneLogId" intent
 * extra. It first fetches the confirmation status once behind a loading popup, then polls it from
 * a background thread that sleeps about 600 ms and posts each request to the UI thread. Each
 * status result is stored and turns the share and skip buttons on or off together. Share opens a
 * popup built from the stored result, and skip asks the presenter to skip the plan;
 * onSkipPlanSuccess then moves on to the construction screen. The loop flag is the only stop
 * signal shared between the UI thread and the polling thread.
 */
package com.talrenia.yubuild.activity.engineer;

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
import com.talrenia.netlib.bean.response.engineering.IsConfirmReferResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.engineer.presenter.SchemeOfferReviewPresenter;
import com.talrenia.yubuild.activity.engineer.view.SchemeOfferReviewView;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;
import com.talrenia.yubuild.ui.btmdialog.ShareDialog;

import io.reactivex.disposables.Disposable;

/**
 * 文件描述：方案报价审核
 */

public class SchemeOfferReviewActivity extends BaseMvpActivity<SchemeOfferReviewPresenter> implements SchemeOfferReviewView {


    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.lav_view)
    LottieAnimationView lavView;
    @BindView(R.id.rtv_share)
    RoundTextView rtvShare;
    @BindView(R.id.tv_skip)
    TextView tvSkip;

    private Disposable mAutoTask;

    /**
     * Read from the launching intent in initView, then passed unchanged to every presenter call
     * and to the next screen.
     */
    String sceneLogId;

    /**
     * Latest polled status. It stays null until the first response arrives and is read by the
     * share handler.
     */
    IsConfirmReferResponse referResponse;

    /**
     * Set true in initData just before the thread starts and cleared in onDestroy. The thread
     * reads it once per cycle, so a stop takes effect at the next check.
     */
    boolean loop = false;


    @Override
    protected void initView() {
        // Assigned here because initData and the click handlers call mPresenter directly.
        mPresenter = new SchemeOfferReviewPresenter();
        sceneLogId = getIntent().getStringExtra("sceneLogId");
    }


    @OnClick({R.id.toolbar_back, R.id.rtv_share, R.id.tv_skip})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.rtv_share:
                ShareDialog shareDialog = new ShareDialog(SchemeOfferReviewActivity.this);
                shareDialog.FLAG = 0;
                // Builds the share from the last polled response. The share button is made visible
                // only when that response's type is "1".
                shareDialog.shareUrl(referResponse.getPath());
                shareDialog.setTitle("分享服务");
                shareDialog.setShareTitle(referResponse.getContent());

                new XPopup.Builder(SchemeOfferReviewActivity.this)
                        .moveUpToKeyboard(false) //弹窗不随软键盘上移
                        .enableDrag(true)
                        .dismissOnTouchOutside(true)
                        .dismissOnBackPressed(true)
                        .asCustom(shareDialog)
                        .show();
                break;
            case R.id.tv_skip:
                // The outcome comes back through onSkipPlanSuccess.
                mPresenter.skipPlan(sceneLogId);
                break;
            default:
                break;
        }
    }


    /**
     * 开始循环
     */
    public void startAuto() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (loop) {
                    try {
                        // The sleep comes before each request, so the first polled request follows
                        // the initial fetch by about 600 ms. An interrupt is only logged, and the
                        // loop keeps going.
                        Thread.sleep(600);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // Requests are started on the UI thread. The isViewAttached check skips a
                    // cycle once the presenter has lost its view.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            //在UI线程轮询
                            if (mPresenter.isViewAttached()) {
                                mPresenter.loopIsConfirmRefer(sceneLogId);
                            }
                        }
                    });
                }
            }
        }).start();
    }


    @Override
    protected void initData() {

        // An animation load failure is logged and swallowed, so the status fetch below still runs.
        try {
            lavView.setAnimation("bond-success.json");
            lavView.setImageAssetsFolder("images");
        } catch (Exception e) {
            e.printStackTrace();
        }

        showLoading();
        //先获取一次
        mPresenter.loopIsConfirmRefer(sceneLogId);

        // The flag must be true before startAuto; otherwise the thread's while check fails at once
        // and no polling happens.
        loop = true;
        startAuto();
    }


    @Override
    public void onLoopIsConfirmReferSuccess(IsConfirmReferResponse response) {
        referResponse = response;
        // Type "1" shows both share and skip. Any other value, including null, hides both.
        if ("1".equals(response.getType())) {
            rtvShare.setVisibility(View.VISIBLE);
            tvSkip.setVisibility(View.VISIBLE);
        } else {
            rtvShare.setVisibility(View.GONE);
            tvSkip.setVisibility(View.GONE);
        }
    }


    @Override
    public void onSkipPlanSuccess() {
        //跳到施工页面
        Intent intent = new Intent(this, ConstructionPhaseActivity.class);
        intent.putExtra("sceneLogId", sceneLogId);
        startActivity(intent);

        // Finishing removes this screen from the back stack, and its onDestroy then stops polling.
        finish();
    }

    @Override
    public void showLoading() {
        // Kept in the inherited popupView so that hideLoading can dismiss it.
        popupView = new XPopup.Builder(this)
                .asLoading("正在加载中")
                .show();
    }


    @Override
    public void hideLoading() {
        if (popupView != null) popupView.dismiss();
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
        intent.putExtra("jumpType", 1);
        startActivity(intent);
        // Unlike ServiceTaskActivity.needLogin, this one also closes itself after opening login.
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The polling thread ends at its next check of loop.
        loop = false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scheme_offer_review;
    }
}
