package com.talrenia.yubuild.base;

/**
 * Holds the view between attachView and detachView. Results that arrive after detachView find
 * mView null, so callbacks that can outlive the screen check isViewAttached first.
 */
public class BasePresenter<V extends BaseView> {

    protected V mView;

    public void attachView(V view) {
        this.mView = view;
    }

    public void detachView() {
        this.mView = null;
    }

    public boolean isViewAttached() {
        return mView != null;
    }
}
