/*
 * Shows the construction units that have signed up for one project, whose id arrives as the
 * "projectId" intent extra, and lets the user go on to signing or start sign-ups again. initData
 * shows a loading popup and asks the presenter for the quotation list. Each successful reply is
 * stored, fills the header texts and the list, sets the submit button from getConstructionStatus,
 * and posts a delayed message to handler, which requests the list again while the presenter's view
 * is attached, so the screen keeps re-polling. Pull-to-refresh sends the same request, and
 * hideLoading ends both the popup and the refresh animation. The submit click reads the stored
 * reply, so a load must have succeeded first.
 */
package com.talrenia.yubuild.activity.supplier;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.flyco.roundview.RoundTextView;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.talrenia.netlib.bean.response.party_service.DeptDetailResponse;
import com.talrenia.netlib.bean.response.suppliers.SupplierQuotationResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.engineering.EngineeringInfo3Activity;
import com.talrenia.yubuild.activity.enterprise.EnterprisePageActivity;
import com.talrenia.yubuild.activity.supplier.adapter.ConstructionApplyAdapter;
import com.talrenia.yubuild.activity.supplier.presenter.ConstructionApplyPresenter;
import com.talrenia.yubuild.activity.supplier.view.ConstructionApplyView;
import com.talrenia.yubuild.base.Constants;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;
import com.talrenia.yubuild.ui.HintDialog;

import java.util.ArrayList;
import java.util.List;

public class ConstructionApplyActivity extends BaseMvpActivity<ConstructionApplyPresenter> implements ConstructionApplyView {

    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_search)
    ImageView toolbarRightSearch;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_engineering_info)
    TextView tvEngineeringInfo;
    @BindView(R.id.tv_applied_count)
    TextView tvAppliedCount;
    @BindView(R.id.rtv_explain)
    RoundTextView rtvExplain;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.rtv_submit)
    RoundTextView rtvSubmit;


    /**
     * Backs the adapter and is changed only in place (clear and addAll), so the adapter keeps the
     * same list; click positions index straight into it.
     */
    private List<DeptDetailResponse> deptList = new ArrayList<>();
    ConstructionApplyAdapter adapter;
    String projectId;
    TextView tvText;
    /**
     * Last successful reply, null until the first one arrives; the submit click reads its status.
     */
    SupplierQuotationResponse response;
    @Override
    protected void initView() {
        mPresenter = new ConstructionApplyPresenter();

        projectId = getIntent().getStringExtra("projectId");

        toolbarTitle.setText(R.string.construction_organization);
        toolbarRightSearch.setVisibility(View.VISIBLE);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvList.setLayoutManager(manager);
        adapter = new ConstructionApplyAdapter(R.layout.item_construction_apply, deptList);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.item_empty_view, null);
        // Kept so a status "5" reply can replace the empty-view text with the construction
        // remarks.
        tvText = emptyView.findViewById(R.id.tv_text);
        tvText.setText("施工单位报名中");
        adapter.setEmptyView(emptyView);
        rvList.setAdapter(adapter);
        // The child click listener below only fires for ids registered here.
        adapter.addChildClickViewIds(R.id.iv_three_point);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_three_point) {
                    Intent intent = new Intent(ConstructionApplyActivity.this, EnterprisePageActivity.class);
                    // When a construction unit is already chosen it sits at position 0, so a tap
                    // there opens that unit's page.
                    intent.putExtra("deptId", deptList.get(position).getDeptId());
                    startActivity(intent);
                }
            }
        });
        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Same request as initData, but without the loading popup; the refresh layout
                // shows progress and hideLoading stops it.
                mPresenter.getSupplierQuotationList(projectId, "");
            }
        });
    }

    @OnClick({R.id.toolbar_back, R.id.toolbar_right_search, R.id.rtv_submit, R.id.tv_engineering_info, R.id.rtv_explain})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.toolbar_right_search:
                Intent intent1 = new Intent(this, ConstructionApplySearchActivity.class);
                intent1.putExtra("projectId", projectId);
                startActivity(intent1);
                break;
            case R.id.rtv_submit:
                // Status "5" opens StartConstructionDemandActivity and closes this screen; any
                // other status submits signing with "2", which leads to onSubmitSigningSuccess,
                // and an empty list sends nothing.
                if ("5".equals(response.getConstructionStatus())) {
                    Intent intent = new Intent(this, StartConstructionDemandActivity.class);
                    intent.putExtra("projectId", projectId);
                    startActivity(intent);
                    finish();
                } else {
                    if (deptList.size() > 0)
                        mPresenter.submitSigning(projectId, "2");
                }
                break;
            case R.id.tv_engineering_info:
                Intent intent = new Intent(this, EngineeringInfo3Activity.class);
                intent.putExtra("projectId", projectId);
                startActivity(intent);
                break;
            case R.id.rtv_explain:// 规则说明
                HintDialog hintDialog = new HintDialog(this);
                hintDialog.show();
                hintDialog.setTitleMsg(R.string.xdgz, R.string.sjxzyjsgdw);
                break;
        }
    }

    @Override
    protected void initData() {
        showLoading();
        mPresenter.getSupplierQuotationList(projectId, "");
    }

    @Override
    public void onGetSupplierQuotationListSuccess(SupplierQuotationResponse response) {
        this.response = response;

        tvTotalPrice.setText(response.getTotalPrice());
        tvTime.setText(response.getConstructionTime());

        // Counted before the chosen unit is taken out below, so it includes that unit; with size 0
        // the label keeps whatever text it had.
        int size = response.getDeptList().size();
        if (size > 0)
            tvAppliedCount.setText("("+size+"家)");

        // Cleared before rebuilding so that repeated polls do not pile up entries.
        deptList.clear();
        // A non-empty getConstructions deptId puts that unit first, marked selected, and drops its
        // duplicate from the reply's list. Example: chosen "A" and a reply list [B, A, C] give [A
        // (selected), B, C], while the count label reads 3.
        if (!TextUtils.isEmpty(response.getConstructions().getDeptId())) {
            response.getConstructions().setSelected(true);
            deptList.add(response.getConstructions());
            for (int i = 0; i < response.getDeptList().size(); i++) {
                if (response.getConstructions().getDeptId().equals(response.getDeptList().get(i).getDeptId())) {
                    // Only the first match is removed, and breaking right away avoids stepping
                    // past the element that shifts into index i.
                    response.getDeptList().remove(i);
                    break;
                }
            }
        }
        deptList.addAll(response.getDeptList());
        adapter.notifyDataSetChanged();

        // Status "5" relabels and shows the button; status "2" shows it only when there are
        // entries. Nothing here hides it again, so once visible it stays visible across later
        // polls.
        if ("5".equals(response.getConstructionStatus())) {
            tvText.setText(response.getConstructionRemarks());
            rtvSubmit.setText("重新发起施工单位报名");
            rtvSubmit.setVisibility(View.VISIBLE);
        } else if ("2".equals(response.getConstructionStatus())) {
            if (deptList.size() > 0)
                rtvSubmit.setVisibility(View.VISIBLE);
        }


        // Every success schedules one more request after 700 ms, so polling goes on for as long as
        // requests keep succeeding.
        if (handler != null) {
            Message msg = handler.obtainMessage();
            msg.arg1 = Constants.LOOP_DATA;
            handler.sendMessageDelayed(msg, 700);
        }
    }

    @Override
    public void onSubmitSigningSuccess() {
        // A submitted signing moves on to the invitation screen, and finish removes this screen
        // from the back stack.
        Intent intent = new Intent(this, InvitationSignActivity.class);
        intent.putExtra("projectId", projectId);
        startActivity(intent);
        finish();
    }

    @Override
    public void showLoading() {
        // Keeps the popup in popupView so that hideLoading can dismiss it.
        popupView = new XPopup.Builder(this).asLoading("正在加载中").show();
    }

    @Override
    public void hideLoading() {
        // Exceptions are caught and printed, so a failing dismiss never reaches the caller; when
        // there is no popup, finishRefresh still runs.
        try {
            if (popupView != null)
                popupView.dismiss();
            srlRefresh.finishRefresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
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
        return R.layout.activity_construction_apply;
    }


    /**
     * Acts only on messages whose arg1 is Constants.LOOP_DATA; the isViewAttached check ends the
     * polling chain once the view is detached.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.arg1 == Constants.LOOP_DATA) {
                if (mPresenter.isViewAttached())
                    mPresenter.getSupplierQuotationList(projectId, "");
            }
        }
    };

}
