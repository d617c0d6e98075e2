/*
 * Supplies the shared BaseView behaviour for presenter screens: one loading popup at a time,
 * toasts for errors and messages, a jump to login, and a converter that disposes subscriptions
 * with the screen. Subclasses only need the layout id, initView and initData.
 */
package com.talrenia.yubuild.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.base.BasePresenter;
import com.talrenia.yubuild.base.BaseView;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

/**
 * Screen with a presenter. initView creates mPresenter; onCreate then attaches this view to it and
 * calls initData, so requests made in initData can reach the view. onDestroy detaches it.
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends BaseActivity implements BaseView {

    /**
     * Stays null if initView doesn't create it; then onCreate and onDestroy skip attach and
     * detach.
     */
    protected P mPresenter;

    /**
     * The loading popup that showLoading opened last.
     */
    protected BasePopupView popupView;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        initData();
    }

    protected abstract void initData();

    @Override
    protected void onDestroy() {
        // Detached before super.onDestroy, so results arriving later find mView null and the
        // presenter's isViewAttached checks drop them.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        // Closing the earlier popup first keeps repeated showLoading calls from stacking spinners
        // that hideLoading could not reach.
        if (popupView != null) {
            popupView.dismiss();
        }
        popupView = new XPopup.Builder(this).asLoading("正在加载中").show();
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
        // The login screen opens on top, and this screen stays on the back stack underneath.
        intent.putExtra("jumpType", 1);
        startActivity(intent);
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Streams converted with .as(mView.bindAutoDispose()) are disposed when this activity
        // reaches ON_DESTROY.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }
}
