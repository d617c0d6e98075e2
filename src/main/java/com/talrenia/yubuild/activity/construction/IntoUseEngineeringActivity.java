/*
 * Shows construction work entries fetched with status "1" in a pull-to-refresh list. initView
 * wires the adapter, the empty view, item clicks and refresh. initData shows the loading dialog
 * and makes the first request, and each refresh repeats the same request. Every successful
 * response replaces the list contents, and hideLoading ends both the dialog and the refresh
 * animation. Tapping an entry opens MyEngineeringIntoActivity with that entry's engineering id,
 * and the toolbar search icon opens IntoUseEngineeringSearchActivity.
 */
package com.talrenia.yubuild.activity.construction;

import android.content.Intent;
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
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.talrenia.netlib.bean.response.construction.ConstructionWorkResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.construction.adapter.IntoUseEngineeringAdapter;
import com.talrenia.yubuild.activity.construction.presenter.IntoUseEngineeringPresenter;
import com.talrenia.yubuild.activity.construction.view.IntoUseEngineeringView;
import com.talrenia.yubuild.activity.engineering.MyEngineeringIntoActivity;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 已投用工程列表
 */
public class IntoUseEngineeringActivity extends BaseMvpActivity<IntoUseEngineeringPresenter> implements IntoUseEngineeringView {
    /**
     * Sent on every request. Nothing on this screen changes it, and name stays null, so each call
     * uses the same parameters.
     */
    String status = "1";
    String name;

    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_search)
    ImageView toolbarRightSearch;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    IntoUseEngineeringAdapter adapter;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    /**
     * Handed to the adapter's constructor and only changed in place, so the adapter and the click
     * handler see the same entries.
     */
    List<ConstructionWorkResponse> listData = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_into_use_engineering;
    }

    @Override
    protected void initView() {
        mPresenter = new IntoUseEngineeringPresenter();
        toolbarTitle.setText(R.string.into_use_engineering);
        toolbarRightSearch.setVisibility(View.VISIBLE);
        LinearLayoutManager ms = new LinearLayoutManager(this);
        rvList.setLayoutManager(ms);
        adapter = new IntoUseEngineeringAdapter(R.layout.item_into_use_engineering, listData);
        // Inflated without a parent and handed to the adapter, which shows it whenever listData is
        // empty.
        View view = LayoutInflater.from(this).inflate(R.layout.item_empty_into_use, null);
        TextView tvText = view.findViewById(R.id.tv_text);
        tvText.setText("暂时没有已投用的工程");
        adapter.setEmptyView(view);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(IntoUseEngineeringActivity.this, MyEngineeringIntoActivity.class);
                // position indexes listData directly, which matches because the adapter was built
                // on this same list.
                intent.putExtra("projectId", listData.get(position).getEngineeringId());
                startActivity(intent);
            }
        });
        // Refresh reloads with the same status and name. It does not call showLoading, so only the
        // refresh header indicates the load.
        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.getConstructionWorkList(status, name);
            }
        });
    }

    @OnClick({R.id.toolbar_back, R.id.toolbar_right_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.toolbar_right_search:
                startActivity(new Intent(IntoUseEngineeringActivity.this, IntoUseEngineeringSearchActivity.class));
                break;
        }
    }

    @Override
    protected void initData() {
        showLoading();
        // This request and each refresh both end in hideLoading, which clears the dialog and the
        // refresh state.
        mPresenter.getConstructionWorkList(status, name);
    }

    @Override
    public void onGetConstructionWorkListSuccess(List<ConstructionWorkResponse> response) {
        // Replaces the contents instead of the list object, so the adapter keeps its reference. A
        // null response would fail in addAll.
        listData.clear();
        listData.addAll(response);
        adapter.notifyDataSetChanged();
    }


    @Override
    public void showLoading() {
        popupView = new XPopup.Builder(this).asLoading("正在加载中").show();
    }

    @Override
    public void hideLoading() {
        if (popupView != null) popupView.dismiss();
        // Called after every request, and also after the first one when no refresh is running.
        srlRefresh.finishRefresh();
    }

    @Override
    public void onError(Throwable error) {
        Toast.makeText(this, error.toString(), Toast.LENGTH_SHORT).show();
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
        // jumpType is passed to the login screen with the value 1.
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("jumpType", 1);
        startActivity(intent);
    }
}
