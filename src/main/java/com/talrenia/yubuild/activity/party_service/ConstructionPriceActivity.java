/*
 * Shows the construction price entries for one scene log as an expandable list with every group
 * opened. The presenter fetches the list on each resume, so returning from the add screen reloads
 * it. The toolbar add action is set up only when the intent's type is 1, and it opens
 * FieldInvestigationHalfActivity for the same sceneLogId. Results and failures come back through
 * the ConstructionPriceView callbacks below.
 */
package com.talrenia.yubuild.activity.party_service;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.talrenia.netlib.bean.response.party_service.PlanAffirmResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.engineer.FieldInvestigationHalfActivity;
import com.talrenia.yubuild.activity.party_service.adapter.ConstructionExpandableAdapter;
import com.talrenia.yubuild.activity.party_service.presenter.ConstructionPricePresenter;
import com.talrenia.yubuild.activity.party_service.view.ConstructionPriceView;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class ConstructionPriceActivity extends BaseMvpActivity<ConstructionPricePresenter> implements ConstructionPriceView {

    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_text)
    TextView toolbarRightText;
    @BindView(R.id.el_list)
    ExpandableListView elList;
    ConstructionExpandableAdapter adapter;
    String sceneLogId;
    int type = 0;
    /**
     * The adapter is built on this list object, so updates refill it in place instead of replacing
     * it.
     */
    List<PlanAffirmResponse> listPlanAffirmResponse = new ArrayList<>();
    @Override
    protected void initView() {
        // The presenter must exist before onResume calls it.
        mPresenter = new ConstructionPricePresenter();
        toolbarTitle.setText(R.string.construction_price);
        sceneLogId = getIntent().getStringExtra("sceneLogId");
        // Defaults to 0 when the extra is absent, which skips setting up the add action.
        type = getIntent().getIntExtra("type", 0);
        if (type == 1){
            toolbarRightText.setText(R.string.add);
            toolbarRightText.setVisibility(View.VISIBLE);
        }
        adapter = new ConstructionExpandableAdapter(this, listPlanAffirmResponse);
        elList.setAdapter(adapter);
    }

    @OnClick({R.id.toolbar_back, R.id.toolbar_right_text})
    public void onClick(View view) {
        if (view.getId() == R.id.toolbar_back){
            finish();
        } else if (view.getId() == R.id.toolbar_right_text){
            Intent intent2=new Intent(this, FieldInvestigationHalfActivity.class);
            intent2.putExtra("sceneLogId",sceneLogId);
            startActivity(intent2);
        }
    }

    @Override
    protected void initData() {
        // Only shows the loading popup; the request itself is made in onResume.
        showLoading();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first show and again after each return, for example after adding an entry on
        // FieldInvestigationHalfActivity.
        mPresenter.getConstructionPrice(sceneLogId);
    }

    @Override
    public void onGetConstructionPriceSuccess(List<PlanAffirmResponse> planAffirmResponses) {
        try {
            // Clears before adding so a reload replaces the old entries instead of appending to
            // them; a null list throws inside the try and is only printed.
            listPlanAffirmResponse.clear();
            listPlanAffirmResponse.addAll(planAffirmResponses);
            adapter.notifyDataSetChanged();
            // Expands one group per entry: with 3 entries, groups 0, 1 and 2 open.
            for (int i = 0; i < listPlanAffirmResponse.size(); i++) {
                elList.expandGroup(i);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showLoading() {
        // The popup is kept in popupView so hideLoading can dismiss it.
        popupView = new XPopup.Builder(this).asLoading("正在加载中").show();
    }

    @Override
    public void hideLoading() {
        if (popupView != null)
            popupView.dismiss();
    }

    @Override
    public void onError(Throwable e) {
        Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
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

    @Override
    public int getLayoutId() {
        return R.layout.activity_construction_price;
    }
}
