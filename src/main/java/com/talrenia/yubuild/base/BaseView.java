package com.talrenia.yubuild.base;

import com.uber.autodispose.AutoDisposeConverter;

/**
 * What every presenter calls on its view.
 */
public interface BaseView {

    void showLoading();

    void hideLoading();

    void onError(Throwable throwable);

    void onNetError();

    void onMsg(String msg);

    /**
     * Server code 1401: the token is missing or expired.
     */
    void needLogin();

    /**
     * Ties a presenter's subscription to the view's lifecycle: {@code .as(mView.bindAutoDispose())}.
     */
    <T> AutoDisposeConverter<T> bindAutoDispose();
}
