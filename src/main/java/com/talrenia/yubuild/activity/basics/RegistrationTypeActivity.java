/*
 * Role picker built on the MVP base activity: initView creates the presenter and routes the back
 * button and both role rows to this activity's single onClick, which chooses the action by the
 * clicked view's id.
 */
package com.talrenia.yubuild.activity.basics;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.presenter.RegistrationTypePresenter;
import com.talrenia.yubuild.activity.basics.view.RegistrationTypeView;
import com.talrenia.yubuild.activity.enterprise.CreateEnterpriseActivity;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;

/**
 * 注册身份选择页: an account without a role picks one. The owner creates an enterprise
 * (CreateEnterpriseActivity, type "1"); the construction party is told to register on the web
 * (ConstructionRegisterActivity).
 */
public class RegistrationTypeActivity extends BaseMvpActivity<RegistrationTypePresenter> implements RegistrationTypeView, View.OnClickListener {

    @Override
    public int getLayoutId() {
        return R.layout.activity_registration_type;
    }

    @Override
    protected void initView() {
        // The presenter is created before any listener is set, so it exists before any click can
        // reach it.
        mPresenter = new RegistrationTypePresenter();
        ((TextView) findViewById(R.id.toolbar_title)).setText(R.string.registration_type_title);
        findViewById(R.id.toolbar_back).setOnClickListener(this);
        findViewById(R.id.ll_owner).setOnClickListener(this);
        findViewById(R.id.ll_construction).setOnClickListener(this);
    }

    /**
     * Nothing is loaded here, because the screen shows only static choices from its layout.
     */
    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {
        // Ids not listed in the cases are ignored, so a view given this listener without a
        // matching case does nothing.
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.ll_owner:
                Intent intent = new Intent(this, CreateEnterpriseActivity.class);
                // The type is put as the String "1", not an int, so the receiving screen must read
                // it with getStringExtra.
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            case R.id.ll_construction:
                startActivity(new Intent(this, ConstructionRegisterActivity.class));
                break;
        }
    }
}
