package com.talrenia.yubuild.base.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Sets the layout from getLayoutId, binds the @BindView fields, then calls initView. The views are
 * unbound (set to null) in onDestroy.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Paging state of the list screens: page starts at 1, limit is the page size.
     */
    protected int page = 1;
    protected int limit = 10;

    /**
     * True until the screen has added the status-bar padding to its top bar once.
     */
    protected boolean isAdd = true;

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        initView();
    }

    public abstract int getLayoutId();

    protected abstract void initView();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
