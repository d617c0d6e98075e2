/*
 * Shows why a project failed its audit and lets the user reopen the form to correct it. All
 * content comes from the "engineering" extra in initView; nothing is loaded, so initData stays
 * empty.
 */
package com.talrenia.yubuild.activity.engineering;

import android.content.Intent;
import android.widget.TextView;

import com.talrenia.netlib.bean.general.EngineeringBean;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.engineering.presenter.EngineeringAuditFailurePresenter;
import com.talrenia.yubuild.activity.engineering.view.EngineeringAuditFailureView;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;

/**
 * 工程审核失败: the project of extra "engineering" failed its audit. Shows the audit remark; edit
 * reopens the project form (CreateHaveDrawingActivity, which edits an "engineering" it is given).
 */
public class EngineeringAuditFailureActivity extends BaseMvpActivity<EngineeringAuditFailurePresenter> implements EngineeringAuditFailureView {

    /**
     * Set once from the intent and handed to the form unchanged when the user taps edit.
     */
    EngineeringBean engineering;

    @Override
    public int getLayoutId() {
        return R.layout.activity_engineering_audit_failure;
    }

    @Override
    protected void initView() {
        mPresenter = new EngineeringAuditFailurePresenter();
        // The extra is required: the next lines read its name and remark without a null check.
        engineering = (EngineeringBean) getIntent().getSerializableExtra("engineering");
        ((TextView) findViewById(R.id.toolbar_title)).setText(R.string.audit_failure_title);
        findViewById(R.id.toolbar_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_name)).setText(engineering.getEngineeringName());
        ((TextView) findViewById(R.id.tv_reason)).setText(engineering.getEngineeringRemark());
        findViewById(R.id.tv_edit).setOnClickListener(v -> {
            Intent intent = new Intent(this, CreateHaveDrawingActivity.class);
            intent.putExtra("engineering", engineering);
            startActivity(intent);
            // Finishing after the start means that backing out of the form skips this screen.
            finish();
        });
    }

    @Override
    protected void initData() {

    }
}
