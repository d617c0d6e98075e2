/*
 * Shows engineers in a three-column grid; tapping one opens EngineerHomePageActivity with that
 * engineer passed as the "engineerResponse" extra. initView creates the presenter, the adapter and
 * the click handler. initData then shows a loading popup and requests the list through that
 * presenter, so it needs initView to have run first. The success callback replaces listData in
 * place and refreshes the adapter, and an empty result shows the adapter's empty view.
 */
package com.talrenia.yubuild.activity.construction;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.talrenia.netlib.bean.response.enterprise.EngineerResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.construction.adapter.EngineerListAdapter;
import com.talrenia.yubuild.activity.construction.presenter.EngineerListPresenter;
import com.talrenia.yubuild.activity.construction.view.EngineerListView;
import com.talrenia.yubuild.activity.engineer.EngineerHomePageActivity;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

public class EngineerListActivity extends BaseMvpActivity<EngineerListPresenter> implements EngineerListView {

    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    EngineerListAdapter adapter;
    /**
     * Same list instance the adapter holds. It is refilled, never replaced, so the adapter sees
     * each update.
     */
    List<EngineerResponse> listData = new ArrayList<>();

    @Override
    protected void initView() {
        mPresenter = new EngineerListPresenter();
        toolbarTitle.setText(R.string.engineer);

        // Three engineers per row.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        rvList.setLayoutManager(manager);
        adapter = new EngineerListAdapter(R.layout.item_engineer_list, listData);
        View view = LayoutInflater.from(this).inflate(R.layout.item_empty_view, null);
        adapter.setEmptyView(view);
        rvList.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(EngineerListActivity.this, EngineerHomePageActivity.class);
                // Passes the whole EngineerResponse at the tapped position rather than an id.
                intent.putExtra("engineerResponse", listData.get(position));
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        showLoading();
        mPresenter.getSceneWorksList();
    }

    @OnClick(R.id.toolbar_back)
    public void onClick() {
        finish();
    }

    @Override
    public void onGetSceneWorksListSuccess(List<EngineerResponse> data) {
        // Clearing before adding makes repeated loads replace the list instead of appending to it.
        listData.clear();
        listData.addAll(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
        popupView = new XPopup.Builder(this)
                .asLoading("正在加载中")
                .show();
    }

    @Override
    public void hideLoading() {
        // An exception from dismissing the popup is printed instead of propagating, and the null
        // check covers a hide with no prior show.
        try {
            if (popupView != null) {
                popupView.dismiss();
            }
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
        // Opens login with jumpType 1 without finishing this screen.
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("jumpType", 1);
        startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_engineer_list;
    }
}
