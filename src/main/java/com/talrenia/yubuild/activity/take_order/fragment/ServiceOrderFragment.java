/*
 * Shows the user's service records in a pull-to-refresh list and opens a detail screen for a
 * tapped record. One ServiceRecordRequest, given type "0" in initView, is reused for every fetch.
 * Fetches start on each onResume, on pull-to-refresh, on EventBus events of type 539, and on type
 * 538 events with flag 1. Results land in onGetSceneLogSecondListSuccess, which refills the list
 * shared with the adapter and posts the record count as a type 537 event with flag 1. hideLoading
 * is where the pull-to-refresh spinner is stopped.
 */
package com.talrenia.yubuild.activity.take_order.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.talrenia.netlib.bean.request.party_service.ServiceRecordRequest;
import com.talrenia.netlib.bean.response.party_service.ServiceRecord;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.take_order.OrderDetailsActivity;
import com.talrenia.yubuild.activity.take_order.adapter.ServiceOrderAdapter;
import com.talrenia.yubuild.activity.take_order.presenter.ServiceOrderPresenter;
import com.talrenia.yubuild.activity.take_order.view.ServiceOrderView;
import com.talrenia.yubuild.base.fragment.BaseMvpFragment;
import com.talrenia.yubuild.entity.MessageEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ServiceOrderFragment extends BaseMvpFragment<ServiceOrderPresenter> implements ServiceOrderView {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    /**
     * Built in initView over listRecords.
     */
    ServiceOrderAdapter adapterServiceOrder;
    /**
     * Shared query; a name set by an event stays in it for later resumes and refreshes.
     */
    ServiceRecordRequest request = new ServiceRecordRequest();
    /**
     * Backs both the adapter and the click handler, so it is refilled in place, never replaced.
     */
    List<ServiceRecord>listRecords = new ArrayList<>();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        switch (messageEvent.getTYPE()) {
            case 539:
                // Unlike the engineering list, both branches refetch here: flag 0 clears the name,
                // and any other flag sets it from the event object's text.
                if (messageEvent.getFlag() == 0) {
                    request.setName("");
                    mPresenter.getSceneLogSecondList(request);
                }else {
                    request.setName(messageEvent.getObject().toString());
                    mPresenter.getSceneLogSecondList(request);
                }
                break;

            /*
             * 刷新
             * */
            case 538:
                // Only flag 1 refreshes; the engineering list answers flag 0 of this type.
                if (messageEvent.getFlag() == 1){
                    refreshData();
                }
                break;
        }
    }

    @Override
    protected void initView(View view) {
        // A presenter is created and attached only when the base class has not already supplied
        // one.
        if (mPresenter == null){
            mPresenter = new ServiceOrderPresenter();
            mPresenter.attachView(this);
        }
        // Set once, so every fetch carries type "0".
        request.setType("0");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(linearLayoutManager);
        adapterServiceOrder = new ServiceOrderAdapter(R.layout.item_service_order, listRecords);
        // The adapter shows this view whenever listRecords is empty.
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.view_no_content_view, null);
        adapterServiceOrder.setEmptyView(inflate);
        rvList.setAdapter(adapterServiceOrder);

        adapterServiceOrder.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent  intent = new Intent(getActivity(), OrderDetailsActivity.class);
                // The position indexes listRecords, the list passed to the adapter, so the two
                // must remain the same object.
                intent.putExtra("serviceRecord", listRecords.get(position));
                startActivity(intent);
            }
        });

        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reuses the current request; the spinner keeps running until
                // hideLoading calls finishRefresh.
                mPresenter.getSceneLogSecondList(request);
            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
        // initView does not fetch, so this is also the first load. It repeats every time the
        // fragment resumes, for example after the detail screen closes.
        mPresenter.getSceneLogSecondList(request);
    }
    @Override
    public void onGetSceneLogSecondListSuccess(List<ServiceRecord> list) {
        // The count is posted before the refill, so zero is posted for an empty result.
        sendMsgCount(list.size());
        // Refilled in place; notifyDataSetChanged then redraws every row, or the empty view when
        // the list is empty.
        listRecords.clear();
        listRecords.addAll(list);
        adapterServiceOrder.notifyDataSetChanged();
    }

    /**
     * 发送消息量
     *
     * @param count 消息量
     */
    public void sendMsgCount(int count) {
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setTYPE(537);
        // Flag 1 tells this count apart from the engineering list's, which posts the same type
        // with flag 0.
        messageEvent.setFlag(1);
        messageEvent.setObject(count);
        EventBus.getDefault().post(messageEvent);
    }

    /*
     * 刷新界面
     * */
    public void refreshData(){
        // Same fetch as onResume and pull-to-refresh, using the request as last set.
        mPresenter.getSceneLogSecondList(request);
    }

    /**
     * 停止刷新功能
     */
    @Override
    public void hideLoading() {

        // The binding's unbind sets srlRefresh to null, so a call that arrives after the views are
        // released skips it instead of throwing.
        if (srlRefresh != null) {
            srlRefresh.finishRefresh();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws on a second registration of the same subscriber, and onStart runs on
        // every return to the foreground.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering only here keeps the fragment receiving events while it is stopped.
        EventBus.getDefault().unregister(this);
    }
    @Override
    public void onError(Throwable e) {
        Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
    }

    /**
     * Nothing is shown when loading starts; only the end of loading is handled, in hideLoading.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void onNetError() {
        Toast.makeText(getActivity(), R.string.net_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onMsg(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void needLogin() {
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        intent.putExtra("jumpType", 1);
        startActivity(intent);
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Tied to the host activity's ON_DESTROY, not the fragment's lifecycle.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getActivity(), Lifecycle.Event.ON_DESTROY));
    }


    @Override
    protected int getLayoutId() {
        // The layout must contain rv_list and srl_refresh for the binding's lookups to succeed.
        return R.layout.fragment_service_order;
    }
}
