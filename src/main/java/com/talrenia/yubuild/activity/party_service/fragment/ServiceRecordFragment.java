/*
 * Shows one tab's list of service records in a paged, pull-to-refresh RecyclerView, and opens the
 * matching screen when a row or one of its two links is tapped. initView attaches the presenter,
 * reads the tab's "index" argument and copies it into the request's status filter. onResume and
 * the refresh and load-more listeners then call the presenter with the inherited page and limit
 * counters. The presenter answers through the view callbacks: onGetServiceRecordSuccess replaces
 * or extends listRecords, which the adapter shares, hideLoading stops both indicators, and the
 * error callbacks give back a failed load-more page.
 */
package com.talrenia.yubuild.activity.party_service.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.talrenia.netlib.bean.request.party_service.ServiceRecordRequest;
import com.talrenia.netlib.bean.response.party_service.ServiceRecord;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.enterprise.EnterprisePageActivity;
import com.talrenia.yubuild.activity.party_service.StockUpActivity;
import com.talrenia.yubuild.activity.party_service.UnderConstructionActivity;
import com.talrenia.yubuild.activity.party_service.UnderReviewActivity;
import com.talrenia.yubuild.activity.party_service.WaitReceivingActivity;
import com.talrenia.yubuild.activity.party_service.WaitReceivingFinishActivity;
import com.talrenia.yubuild.activity.party_service.fragment.adapter.ServiceRecordAdapter;
import com.talrenia.yubuild.activity.party_service.fragment.presenter.ServiceRecordFragmentPresenter;
import com.talrenia.yubuild.activity.party_service.fragment.view.ServiceRecordFragmentView;
import com.talrenia.yubuild.base.fragment.BaseMvpFragment;
import com.talrenia.yubuild.ui.btmdialog.ServiceRecordDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 党务服务 内页面，服务列表
 */

public class ServiceRecordFragment extends BaseMvpFragment<ServiceRecordFragmentPresenter> implements ServiceRecordFragmentView {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    ServiceRecordAdapter adapterServiceRecord;
    /**
     * Shared with the adapter and read by adapter position in the click handlers, so it is only
     * changed in place (clear and addAll) before a notify.
     */
    List<ServiceRecord> listRecords = new ArrayList<>();
    /**
     * Request body reused for every page; only its status is set here, at the end of initView.
     */
    ServiceRecordRequest recordRequest = new ServiceRecordRequest();

    //代表几个标签中的哪个，因为复用了同一个fragment 复用时需要这个标识 和本次列表的刷新对应
    int index;

    @Override
    protected void initView(View view) {
        mPresenter = new ServiceRecordFragmentPresenter();
        mPresenter.attachView(this);


        // The creator must put "index" in the arguments; Bundle.getInt gives 0 when the key is
        // absent.
        index = getArguments().getInt("index");

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(layoutManager);
        adapterServiceRecord = new ServiceRecordAdapter(R.layout.item_service_record, listRecords);

        // Inflated without a parent; the adapter shows it while listRecords is empty, e.g. when
        // page 1 comes back with no rows.
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.item_empty_view, null);
        adapterServiceRecord.setEmptyView(emptyView);
        rvList.setAdapter(adapterServiceRecord);

        // Only taps on these two ids reach onItemChildClick below.
        adapterServiceRecord.addChildClickViewIds(R.id.tv_scene_nmame, R.id.tv_dept_name);
        adapterServiceRecord.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_scene_nmame) {

                    ServiceRecordDialog dialog = new ServiceRecordDialog(getActivity(), listRecords.get(position));

                    // Drag is allowed, but neither an outside touch nor Back closes the dialog, so
                    // it has to close itself.
                    new XPopup.Builder(getActivity())
                            .moveUpToKeyboard(false)
                            .enableDrag(true)
                            .dismissOnTouchOutside(false)
                            .dismissOnBackPressed(false)
                            .asCustom(dialog)
                            .show();
                } else if (view.getId() == R.id.tv_dept_name) {
                    // Opens the enterprise page by the record's pick dept id.
                    Intent intent = new Intent(getActivity(), EnterprisePageActivity.class);
                    intent.putExtra("deptId", listRecords.get(position).getPickDeptId());
                    startActivity(intent);
                }
            }
        });

        adapterServiceRecord.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A purchase record (detail name 安全用具采购) goes by status: 1 to StockUpActivity, 7
                // to WaitReceivingActivity, 10 to WaitReceivingFinishActivity, and any other
                // status leaves intent null so the tap does nothing. Every other record goes to
                // UnderReviewActivity for status 1, 2 or 3, and to UnderConstructionActivity
                // otherwise, including a null status.
                Intent intent = null;
                if("安全用具采购".equals(listRecords.get(position).getDetailName())){
                   //1 备货中  7 待收货 10 已完成
                    if("1".equals(listRecords.get(position).getStatus())){
                        intent = new Intent(getActivity(), StockUpActivity.class);
                    }else  if("7".equals(listRecords.get(position).getStatus())){
                        //可以确认收货
                        intent = new Intent(getActivity(), WaitReceivingActivity.class);
                    } else if("10".equals(listRecords.get(position).getStatus())){
                        //已完成
                        intent = new Intent(getActivity(), WaitReceivingFinishActivity.class);
                    }
                }else {

                    if ("1".equals(listRecords.get(position).getStatus())) {
                        intent = new Intent(getActivity(), UnderReviewActivity.class);
                    } else if ("2".equals(listRecords.get(position).getStatus())) {
                        intent = new Intent(getActivity(), UnderReviewActivity.class);
                    } else if ("3".equals(listRecords.get(position).getStatus())) {
                        intent = new Intent(getActivity(), UnderReviewActivity.class);
                    } else if ("4".equals(listRecords.get(position).getStatus())||
                            "6".equals(listRecords.get(position).getStatus())||
                         "5".equals(listRecords.get(position).getStatus())
                    ) {
                        intent = new Intent(getActivity(), UnderConstructionActivity.class);

                    } else {
                        intent = new Intent(getActivity(), UnderConstructionActivity.class);
                    }
                }

                if (intent != null) {
                    // The opened screen gets the whole tapped record under the "record" key.
                    intent.putExtra("record", listRecords.get(position));
                    startActivity(intent);
                }
            }
        });

        srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Moves to the next page before asking; if the request fails, onError or
                // onNetError step page back, e.g. page 3 fails, page returns to 2, and the next
                // load-more asks for 3 again.
                page++;
                mPresenter.getServiceRecord(page, limit, recordRequest);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1, which makes onGetServiceRecordSuccess clear
                // the list before adding.
                page = 1;
                mPresenter.getServiceRecord(page, limit, recordRequest);
            }
        });

        // The tab index becomes the status filter, e.g. index 2 sends status "2"; it has to be set
        // before the first getServiceRecord call, which onResume makes.
        recordRequest.setStatus(String.valueOf(index));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each resume reloads from page 1, so the list is current whenever the fragment comes back
        // into view; rows from later pages are dropped.
        page = 1;
        mPresenter.getServiceRecord(page, limit, recordRequest);
    }

    @Override
    public void onGetServiceRecordSuccess(List<ServiceRecord> list) {
        try {

            // Page 1 replaces the list and any later page appends, e.g. 10 rows on page 1 then 10
            // on page 2 leave 20 rows; an empty page 1 shows the empty view.
            if (page == 1) {
                listRecords.clear();
            }
            listRecords.addAll(list);

            adapterServiceRecord.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideLoading() {
        // Both are finished because the callback does not say whether a refresh or a load-more was
        // running.
        srlRefresh.finishLoadMore();
        srlRefresh.finishRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_service_record;
    }


    @Override
    public void onError(Throwable throwable) {
        // A failed load-more gives its page back, so the next load-more asks for the same page.
        if (page > 1) {
            page--;
        }
        Toast.makeText(getActivity(), throwable.toString(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNetError() {
        // A failed load-more gives its page back, so the next load-more asks for the same page.
        if (page > 1) {
            page--;
        }
        Toast.makeText(getActivity(), R.string.net_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onMsg(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void needLogin() {
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        // LoginActivity reads jumpType; this screen always sends 1.
        intent.putExtra("jumpType", 1);
        startActivity(intent);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Streams converted with this are disposed at the host activity's ON_DESTROY, not at any
        // lifecycle event of this fragment.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getActivity(), Lifecycle.Event.ON_DESTROY));
    }
}
