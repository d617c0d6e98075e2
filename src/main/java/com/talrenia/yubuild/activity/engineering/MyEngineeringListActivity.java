/*
 * Lists the user's engineering records in a paged, pull-to-refresh RecyclerView and opens a screen
 * chosen by the tapped record's status string. The presenter fetches pages through
 * getEngineeringList, and the results come back through the view callbacks.
 * onGetEngineeringListSuccess replaces the list on page 1 and appends on later pages, while the
 * error callbacks step the page counter back. The inherited page counter is state shared by the
 * refresh listener, onResume and those callbacks. Every onResume reloads page 1, so coming back
 * from a status screen shows fresh data.
 */
package com.talrenia.yubuild.activity.engineering;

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
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.talrenia.netlib.bean.general.EngineeringBean;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.engineering.adapter.MyEngineeringAdapter;
import com.talrenia.yubuild.activity.engineering.presenter.MyEngineeringListPresenter;
import com.talrenia.yubuild.activity.engineering.view.MyEngineeringListView;
import com.talrenia.yubuild.activity.supplier.ConstructionApplyActivity;
import com.talrenia.yubuild.activity.supplier.EngineeringProgressActivity;
import com.talrenia.yubuild.activity.supplier.InvitationSignActivity;
import com.talrenia.yubuild.activity.supplier.StartConstructionDemandActivity;
import com.talrenia.yubuild.activity.supplier.SupplierQuotationActivity;
import com.talrenia.yubuild.base.Constants;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

public class MyEngineeringListActivity extends BaseMvpActivity<MyEngineeringListPresenter> implements MyEngineeringListView {

    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;


    /**
     * Backing list handed to the adapter by reference; it is changed in place and then
     * notifyDataSetChanged is called, so the adapter always shows this list.
     */
    List<EngineeringBean> listEngineering = new ArrayList<>();
    MyEngineeringAdapter myEngineeringAdapter;
    /**
     * Loading popup created by showLoading; hideLoading dismisses only the instance held here.
     */
    BasePopupView popupView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_engineering_list;
    }

    @Override
    protected void initView() {
        // onResume and the refresh listeners call mPresenter, so it must be set before either of
        // them runs.
        mPresenter = new MyEngineeringListPresenter();
        toolbarTitle.setText(R.string.engineering_record);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvList.setLayoutManager(manager);
        myEngineeringAdapter = new MyEngineeringAdapter(R.layout.item_my_engineering, listEngineering);
        // Inflated with no parent; the adapter shows it in place of rows while listEngineering is
        // empty.
        View view = LayoutInflater.from(this).inflate(R.layout.item_empty_view, null);
        myEngineeringAdapter.setEmptyView(view);
        rvList.setAdapter(myEngineeringAdapter);

        // Open the screen that matches the engineering's current status
        myEngineeringAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The static Constants.projectId is written before any branch, so it changes on
                // every tap, even when the status matches no branch below.
                Constants.projectId = listEngineering.get(position).getEngineeringId();
                // Status is compared as an exact string. "1.1" and "1.3" both open
                // CadInDrawingActivity, and a null or unlisted status opens nothing.
                if ("1".equals(listEngineering.get(position).getStatus())) {
                    Intent intent = new Intent(MyEngineeringListActivity.this, EngineeringAuditIngActivity.class);
                    // Only the status "1" screen gets a "type" extra.
                    intent.putExtra("type", 1);
                    intent.putExtra("projectId", Constants.projectId);
                    intent.putExtra("engineering", listEngineering.get(position));
                    startActivity(intent);
                } else if ("1.1".equals(listEngineering.get(position).getStatus())) {
                    Intent intent = new Intent(MyEngineeringListActivity.this, CadInDrawingActivity.class);
                    intent.putExtra("projectId", Constants.projectId);
                    intent.putExtra("engineering", listEngineering.get(position));
                    startActivity(intent);
                } else if ("1.2".equals(listEngineering.get(position).getStatus())) {
                    Intent intent = new Intent(MyEngineeringListActivity.this, DraftNotConfirmedActivity.class);
                    intent.putExtra("projectId", Constants.projectId);
                    intent.putExtra("engineering", listEngineering.get(position));
                    startActivity(intent);
                } else if ("1.3".equals(listEngineering.get(position).getStatus())) {
                    Intent intent = new Intent(MyEngineeringListActivity.this, CadInDrawingActivity.class);
                    intent.putExtra("projectId", Constants.projectId);
                    intent.putExtra("engineering", listEngineering.get(position));
                    startActivity(intent);
                } else if ("2".equals(listEngineering.get(position).getStatus())) {
                    // Status "2" passes only the record, with no projectId extra.
                    Intent intent = new Intent(MyEngineeringListActivity.this, EngineeringAuditFailureActivity.class);
                    intent.putExtra("engineering", listEngineering.get(position));
                    startActivity(intent);
                } else if ("3".equals(listEngineering.get(position).getStatus())) {
                    Intent intent = new Intent(MyEngineeringListActivity.this, EngineeringInfoActivity.class);
                    // Status "3" passes only the status string, not the record or projectId.
                    intent.putExtra("status", listEngineering.get(position).getStatus());
                    startActivity(intent);
                } else if ("4".equals(listEngineering.get(position).getStatus())) {
                    // From status "4" on, the target screens get only projectId, not the record.
                    Intent intent = new Intent(MyEngineeringListActivity.this, SupplierQuotationActivity.class);
                    intent.putExtra("projectId", Constants.projectId);
                    startActivity(intent);
                } else if ("5".equals(listEngineering.get(position).getStatus())) {
                    Intent intent = new Intent(MyEngineeringListActivity.this, StartConstructionDemandActivity.class);
                    intent.putExtra("projectId", Constants.projectId);
                    startActivity(intent);
                } else if ("6".equals(listEngineering.get(position).getStatus())) {
                    Intent intent = new Intent(MyEngineeringListActivity.this, ConstructionApplyActivity.class);
                    intent.putExtra("projectId", Constants.projectId);
                    startActivity(intent);
                } else if ("7".equals(listEngineering.get(position).getStatus())) {
                    Intent intent = new Intent(MyEngineeringListActivity.this, InvitationSignActivity.class);
                    intent.putExtra("projectId", Constants.projectId);
                    startActivity(intent);
                } else if ("8".equals(listEngineering.get(position).getStatus())) {
                    Intent intent = new Intent(MyEngineeringListActivity.this, EngineeringProgressActivity.class);
                    intent.putExtra("projectId", Constants.projectId);
                    startActivity(intent);
                } else if ("9".equals(listEngineering.get(position).getStatus())) {
                    Intent intent = new Intent(MyEngineeringListActivity.this, MyEngineeringIntoActivity.class);
                    intent.putExtra("projectId", Constants.projectId);
                    startActivity(intent);
                }
            }
        });

        srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter moves forward before the request. If the request fails, the error
                // callbacks move it back, so a failed page is asked for again: page 2 fails, page
                // returns to 1, and the next load-more requests 2 again.
                page++;
                mPresenter.getEngineeringList(page, limit);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh restarts at page 1, which makes onGetEngineeringListSuccess
                // clear the list before adding the results.
                page = 1;
                mPresenter.getEngineeringList(page, limit);
            }
        });
    }

    @Override
    public void onGetEngineeringListSuccess(List<EngineeringBean> list) {
        // Clearing only on page 1 turns later pages into appends. For example, page 1 returning 10
        // rows and then page 2 returning 10 rows leaves 20 rows.
        if (page == 1) {
            listEngineering.clear();
        }
        listEngineering.addAll(list);
        myEngineeringAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initData() {
        // Only the popup is shown here; onResume makes the first request.
        showLoading();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting to page 1 makes each return to this screen replace the list instead of
        // appending to it.
        page = 1;
        mPresenter.getEngineeringList(page, limit);
    }

    @Override
    public void showLoading() {
        // A new popup is built on each call, replacing the reference in popupView.
        popupView = new XPopup.Builder(this)
                .asLoading("正在加载中");
        popupView.show();
    }

    @Override
    public void hideLoading() {
        // Both indicators are finished because this is called after refreshes and load-mores
        // alike.
        srlRefresh.finishRefresh();
        srlRefresh.finishLoadMore();
        if (popupView != null) {
            popupView.dismiss();
        }
    }

    @Override
    public void onError(Throwable e) {
        Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
        // Page 1 is never stepped below 1; only later pages roll back, so the next load-more
        // retries the page that failed.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void onNetError() {
        Toast.makeText(this, R.string.net_error, Toast.LENGTH_SHORT).show();
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void onMsg(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void needLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        // jumpType 1 is passed to the login screen; this screen stays on the back stack under it.
        intent.putExtra("jumpType", 1);
        startActivity(intent);
    }

    @OnClick({R.id.toolbar_back})
    public void onClick() {
        finish();
    }
}
