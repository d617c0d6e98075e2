/*
 * Shows the outcome of one sign-up: initView reads the int "type" and the serialized project from
 * the intent, fills in the status text, tip and project name, and makes the toolbar's right text
 * open the project's info screen by its id.
 */
package com.talrenia.yubuild.activity.construction;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.talrenia.netlib.bean.general.EngineeringBean;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.construction.presenter.RecordDesignatePresenter;
import com.talrenia.yubuild.activity.construction.view.RecordDesignateView;
import com.talrenia.yubuild.activity.engineering.EngineeringInfo1Activity;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;

/**
 * 报名记录 选定结果: type 0 is a sign-up the owner selected (status 3), type 1 one it did not
 * select (status 4). The toolbar opens the project info of extra "engineering".
 */
public class RecordDesignateActivity extends BaseMvpActivity<RecordDesignatePresenter> implements RecordDesignateView {

    EngineeringBean engineering;

    @Override
    public int getLayoutId() {
        return R.layout.activity_record_designate;
    }

    @Override
    protected void initView() {
        mPresenter = new RecordDesignatePresenter();
        // A missing "type" extra defaults to 0, which shows the selected result. Any non-zero
        // value, not just 1, shows the unselected one.
        int type = getIntent().getIntExtra("type", 0);
        // engineering must be present, because both the name line below and the toolbar click
        // dereference it without a null check.
        engineering = (EngineeringBean) getIntent().getSerializableExtra("engineering");

        ((TextView) findViewById(R.id.toolbar_title)).setText(R.string.registration_record);
        TextView toolbarRightText = findViewById(R.id.toolbar_right_text);
        toolbarRightText.setVisibility(View.VISIBLE);
        toolbarRightText.setText(R.string.engineering_info);
        // The lambda reads engineering at tap time and sends its id as the "projectId" extra.
        toolbarRightText.setOnClickListener(v -> {
            Intent intent = new Intent(this, EngineeringInfo1Activity.class);
            intent.putExtra("projectId", engineering.getEngineeringId());
            startActivity(intent);
        });
        findViewById(R.id.toolbar_back).setOnClickListener(v -> finish());

        TextView tvStatus = findViewById(R.id.tv_status);
        TextView tvTip = findViewById(R.id.tv_tip);
        // The status texts are literals here, while the tips come from string resources.
        if (type == 0) {
            tvStatus.setText("已选定");
            tvTip.setText(R.string.record_designate_selected_tip);
        } else {
            tvStatus.setText("未选定");
            tvTip.setText(R.string.record_designate_unselected_tip);
        }
        ((TextView) findViewById(R.id.tv_name)).setText(engineering.getEngineeringName());
    }

    @Override
    protected void initData() {

    }
}
