/*
 * Lists the construction work items with status "2" and opens WaitingConstructionActivity for the
 * tapped one. The list is fetched in onResume and again on pull-to-refresh, and each result
 * replaces the contents of the list the adapter holds. A loading popup is shown in initData and
 * dismissed in hideLoading, which also ends the refresh animation. The search icon opens
 * ConstructionWorkSearchActivity.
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
import com.talrenia.yubuild.activity.construction.adapter.ConstructionWorkAdapter;
import com.talrenia.yubuild.activity.construction.presenter.ConstructionWorkPresenter;
import com.talrenia.yubuild.activity.construction.view.ConstructionWorkView;
import com.talrenia.yubuild.base.Constants;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

public class ConstructionWorkActivity extends BaseMvpActivity<ConstructionWorkPresenter> implements ConstructionWorkView {


    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_search)
    ImageView toolbarRightSearch;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    /**
     * Same instance the adapter was built with. It is refilled in place and never reassigned here,
     * so the adapter keeps seeing it.
     */
    List<ConstructionWorkResponse> listConstructionWork = new ArrayList<>();
    ConstructionWorkAdapter adapter;

    /**
     * status is fixed to "2" in initView. name is not assigned in this class, so it is passed as
     * null to each request.
     */
    String status;
    String name;


    @Override
    public int getLayoutId() {
        return R.layout.activity_construction_work;
    }

    @Override
    protected void initView() {


        mPresenter = new ConstructionWorkPresenter();

        toolbarTitle.setText(R.string.construction_work);

        toolbarRightSearch.setVisibility(View.VISIBLE);

        status = "2";
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvList.setLayoutManager(manager);
        adapter = new ConstructionWorkAdapter(R.layout.item_construction_work, listConstructionWork);
        // Shown when the fetched list is empty.
        View inflate = LayoutInflater.from(this).inflate(R.layout.item_empty_view, null);
        adapter.setEmptyView(inflate);
        rvList.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@androidx.annotation.NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @androidx.annotation.NonNull View view, int i) {


                // The engineering id is stored in the static Constants.projectId as well as passed
                // as an intent extra, so code reading the shared field sees the project last
                // opened here.
                Constants.projectId = listConstructionWork.get(i).getEngineeringId();

                Intent intent = new Intent(ConstructionWorkActivity.this,WaitingConstructionActivity.class);
                intent.putExtra("projectId",listConstructionWork.get(i).getEngineeringId());
                startActivity(intent);


            }
        });


        //下拉
        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
                // The pull-to-refresh spinner is stopped in hideLoading, not here.
                mPresenter.getConstructionWorkList(status, name);
            }
        });


    }


    @OnClick({R.id.toolbar_back, R.id.toolbar_right_search})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.toolbar_right_search:  //搜索
                startActivity(new Intent(this,ConstructionWorkSearchActivity.class));
                break;
        }
    }

    @Override
    protected void initData() {
        // initData only shows the popup; the request itself is made in onResume. The list
        // therefore also reloads each time the user comes back from the detail or search screen.
        showLoading();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.getConstructionWorkList(status, name);
    }

    @Override
    public void onGetConstructionWorkListSuccess(List<ConstructionWorkResponse> list) {
        // Clearing before adding makes a refresh replace the old items instead of appending to
        // them. An empty result leaves the empty view showing.
        listConstructionWork.clear();
        listConstructionWork.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
        popupView = new XPopup.Builder(this)
                .asLoading("\u6b63\u5728\u52a0\u8f7d\u4e2d")
                .show();
    }

    @Override
    public void hideLoading() {
        if (popupView != null) {
            popupView.dismiss();
        }
        srlRefresh.finishRefresh();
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
        // Opens the login screen with jumpType 1 and leaves this list on the back stack, so
        // onResume fetches again when the user returns.
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("jumpType", 1);
        startActivity(intent);
    }
}
