package com.talrenia.yubuild.base.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.base.BasePresenter;
import com.talrenia.yubuild.base.BaseView;
import com.talrenia.yubuild.ui.LoadingDialog;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

/**
 * Fragment with a presenter. onCreateView inflates getLayoutId, binds the @BindView fields and
 * calls initView, where subclasses create and attach mPresenter. The views are unbound (set to
 * null) in onDestroyView; the presenter is detached in onDestroy.
 */
public abstract class BaseMvpFragment<P extends BasePresenter> extends Fragment implements BaseView {

    protected P mPresenter;

    /**
     * Paging state of the list fragments: page starts at 1, limit is the page size.
     */
    protected int page = 1;
    protected int limit = 10;

    /**
     * True until the fragment has added the status-bar padding to its header once.
     */
    protected boolean isAdd = true;

    /**
     * Set by subclasses that want showLoading to show a dialog.
     */
    protected LoadingDialog loadingDialog;

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    protected abstract int getLayoutId();

    protected abstract void initView(View view);

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        Toast.makeText(getActivity(), throwable.toString(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNetError() {
        Toast.makeText(getActivity(), R.string.net_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onMsg(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void needLogin() {
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        intent.putExtra("jumpType", 1);
        startActivity(intent);
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }
}
