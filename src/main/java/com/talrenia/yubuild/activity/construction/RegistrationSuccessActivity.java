/*
 * Shows a countdown after a successful registration. The EngineeringBean passed as the
 * "engineering" extra supplies the starting number of seconds. A CountDownTimer lowers that count
 * by one each second and redraws it as two-digit day, hour, minute and second boxes. When the
 * count drops below zero the timer stops and a toast appears, and the timer is also cancelled when
 * the page is destroyed.
 */
package com.talrenia.yubuild.activity.construction;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.roundview.RoundTextView;
import com.lxj.xpopup.XPopup;
import com.talrenia.netlib.bean.general.EngineeringBean;
import com.talrenia.netlib.bean.response.engineering.EngineeringInfoResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.construction.presenter.RegistrationSuccessPresenter;
import com.talrenia.yubuild.activity.construction.view.RegistrationSuccessView;
import com.talrenia.yubuild.activity.engineering.EngineeringInfo1Activity;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;

/**
 * 报名成功
 */
public class RegistrationSuccessActivity extends BaseMvpActivity<RegistrationSuccessPresenter> implements RegistrationSuccessView {

    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_right_text)
    TextView toolbarRightText;
    @BindView(R.id.tv_day1)
    RoundTextView tvDay1;
    @BindView(R.id.tv_day2)
    RoundTextView tvDay2;
    @BindView(R.id.tv_hour1)
    RoundTextView tvHour1;
    @BindView(R.id.tv_hour2)
    RoundTextView tvHour2;
    @BindView(R.id.tv_minute1)
    RoundTextView tvMinute1;
    @BindView(R.id.tv_minute2)
    RoundTextView tvMinute2;
    @BindView(R.id.tv_second1)
    RoundTextView tvSecond1;
    @BindView(R.id.tv_second2)
    RoundTextView tvSecond2;
    @BindView(R.id.tv_tip)
    TextView tvTip;

    /**
     * Read from the intent in initView; the countdown start and the toolbar click both depend on
     * it.
     */
    EngineeringBean engineering;

    CountDownTimer timer;
    /**
     * Seconds left; only onTick changes it.
     */
    int totalSecond = 0;

    @Override
    protected void initView() {
        mPresenter = new RegistrationSuccessPresenter();

        engineering = (EngineeringBean) getIntent().getSerializableExtra("engineering");

        toolbarRightText.setVisibility(View.VISIBLE);
        toolbarRightText.setText(R.string.engineering_info);

        // The length is Integer.MAX_VALUE ms, about 24.8 days, so the timer does not end the
        // countdown itself; formatSecond cancels it once totalSecond goes below zero, and onFinish
        // stays empty.
        timer = new CountDownTimer(Integer.MAX_VALUE, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                try {
                    // Decrements before drawing, so each tick shows one second less than the count
                    // held before it.
                    totalSecond--;
                    formatSecond(totalSecond);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {

            }
        };
        // Set before start so that the first tick counts down from the bean's value.
        totalSecond = engineering.getAsofTime();
        timer.start();
    }

    @OnClick({R.id.toolbar_back, R.id.toolbar_right_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.toolbar_right_text:
                Intent intent = new Intent(RegistrationSuccessActivity.this, EngineeringInfo1Activity.class);
                // Only the engineering id is passed on, as "projectId".
                intent.putExtra("projectId", engineering.getEngineeringId());
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onGetEngineeringDetailSuccess(EngineeringInfoResponse response) {

    }

    @Override
    public void showLoading() {
        // The dialog is kept in popupView so that hideLoading can dismiss it.
        popupView = new XPopup.Builder(this)
                .asLoading("正在加载中")
                .show();
    }

    @Override
    public void hideLoading() {
        if (popupView != null) {
            popupView.dismiss();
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
        intent.putExtra("jumpType", 1);
        startActivity(intent);
    }

    public void formatSecond(int second) {
        if (second < 0) {
            // Stops ticking and leaves the boxes at the last value drawn; if the start value was
            // zero or less, this happens on the first tick.
            timer.cancel();
            Toast.makeText(this, R.string.djsjs, Toast.LENGTH_LONG).show();
            return;
        }
        //天
        Integer day = second / (24 * 60 * 60);
        //时
        Integer hour = (second / (60 * 60) - day * 24);
        //分
        Integer minute = (second / 60 - day * 24 * 60 - hour * 60);
        //秒
        Integer s = second - day * 24 * 60 * 60 - hour * 60 * 60 - minute * 60;

        // With second = 90061 the steps give day = 1, hour = 25 − 24 = 1, minute = 1501 − 1440 −
        // 60 = 1 and s = 90061 − 86400 − 3600 − 60 = 1, so every pair shows 01. Hour, minute and
        // second always split into two single digits, but a day count of 100 or more puts several
        // digits in the first day box.
        int mDay = day / 10;
        int mDay1 = day % 10;
        tvDay1.setText(mDay + "");
        tvDay2.setText(mDay1 + "");

        int mHour = hour / 10;
        int mHour1 = hour % 10;
        tvHour1.setText(mHour + "");
        tvHour2.setText(mHour1 + "");

        int mMinute = minute / 10;
        int mMinute1 = minute % 10;
        tvMinute1.setText(mMinute + "");
        tvMinute2.setText(mMinute1 + "");

        int mSecond = s / 10;
        int mSecond1 = s % 10;
        tvSecond1.setText(mSecond + "");
        tvSecond2.setText(mSecond1 + "");
    }

    @Override
    protected void onDestroy() {
        // Cancelling keeps onTick from writing to views after destruction; any exception is
        // swallowed so super.onDestroy still runs.
        try {
            timer.cancel();
        } catch (Exception e) {

        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_registration_success;
    }

}
