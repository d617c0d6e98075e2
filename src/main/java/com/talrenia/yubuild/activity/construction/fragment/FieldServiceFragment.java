/*
 * Lists ServiceRecord entries for one status and requests them through FieldServicePresenter with
 * a single ServiceRecordRequest, whose status comes from the fragment arguments and whose type is
 * fixed to "1". Data is reloaded on every resume and on pull-to-refresh, and the success callback
 * replaces the shared list in place before notifying the adapter. Tapping a row's scene name opens
 * a ServiceRecordDialog for that record, and tapping elsewhere in the row opens a detail screen
 * chosen from the record's status and type. The error, network-failure and message callbacks show
 * a toast and stop the refresh spinners.
 */
package com.talrenia.yubuild.activity.construction.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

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
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.talrenia.netlib.bean.request.party_service.ServiceRecordRequest;
import com.talrenia.netlib.bean.response.party_service.ServiceRecord;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.construction.fragment.adapter.FieldServiceAdapter;
import com.talrenia.yubuild.activity.construction.fragment.presenter.FieldServicePresenter;
import com.talrenia.yubuild.activity.construction.fragment.view.FieldServiceView;
import com.talrenia.yubuild.activity.engineering.WaitingAssignedActivity;
import com.talrenia.yubuild.activity.party_service.StockUpActivity;
import com.talrenia.yubuild.activity.party_service.UnderConstructionActivity;
import com.talrenia.yubuild.activity.party_service.UnderReviewActivity;
import com.talrenia.yubuild.base.fragment.BaseMvpFragment;
import com.talrenia.yubuild.ui.btmdialog.ServiceRecordDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 工地服务记录服务一
 */
public class FieldServiceFragment extends BaseMvpFragment<FieldServicePresenter> implements FieldServiceView {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    FieldServiceAdapter adapter;
    int index;
    String status;
    /**
     * One request object is reused for every load, so onResume and pull-to-refresh always send the
     * same status and type.
     */
    ServiceRecordRequest recordRequest = new ServiceRecordRequest();
    /**
     * The adapter holds this same list instance, so it is only ever cleared and refilled, never
     * reassigned.
     */
    List<ServiceRecord> listRecords = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_field_service;
    }

    @Override
    protected void initView(View view) {
        if (mPresenter == null) {
            mPresenter = new FieldServicePresenter();
            mPresenter.attachView(this);
        }
        // getInt returns 0 when "index" is absent; a null arguments bundle makes this line throw.
        index = getArguments().getInt("index");
        status = getArguments().getString("status");
        // Status and type are set here once, and every later request reuses these values.
        recordRequest.setStatus(status);
        recordRequest.setType("1");

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(manager);
        adapter = new FieldServiceAdapter(R.layout.item_field_service, listRecords);
        View view1 = LayoutInflater.from(getActivity()).inflate(R.layout.item_empty_view, null);
        adapter.setEmptyView(view1);
        rvList.setAdapter(adapter);
        // Child clicks reach the listener only for ids registered here, so only the scene-name
        // view triggers the dialog.
        adapter.addChildClickViewIds(R.id.tv_scene_name);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_scene_name:
                        // A new dialog is built on each tap and holds the tapped record.
                        ServiceRecordDialog dialog = new ServiceRecordDialog(getActivity(), listRecords.get(position));
                        // The popup is closed neither by outside touches nor by the back key, so
                        // it can only be dismissed from inside the dialog; it can be dragged, and
                        // it does not move up when the keyboard opens.
                        new XPopup.Builder(getActivity())
                                .moveUpToKeyboard(false)
                                .enableDrag(true)
                                .dismissOnTouchOutside(false)
                                .dismissOnBackPressed(false)
                                .asCustom(dialog)
                                .show();
                        break;
                }
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent;
                // A status of "1" or "2" opens StockUpActivity when the type is "2" and
                // UnderReviewActivity for any other type, "3" opens WaitingAssignedActivity, and
                // any other status, null included, opens UnderConstructionActivity; for example,
                // status "2" with type "1" gives UnderReviewActivity. Every tap therefore opens
                // some screen.
                if ("1".equals(listRecords.get(position).getStatus()) || "2".equals(listRecords.get(position).getStatus())) {
                    if ("2".equals(listRecords.get(position).getType())) {
                        intent = new Intent(getActivity(), StockUpActivity.class);
                    } else {
                        intent = new Intent(getActivity(), UnderReviewActivity.class);
                    }
                } else if ("3".equals(listRecords.get(position).getStatus())) {
                    intent = new Intent(getActivity(), WaitingAssignedActivity.class);
                } else {
                    intent = new Intent(getActivity(), UnderConstructionActivity.class);
                }

                // The tapped record travels as the "record" extra to whichever screen was chosen.
                intent.putExtra("record", listRecords.get(position));
                startActivity(intent);
            }
        });
        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh sends the same request again; the spinner is stopped by
                // hideLoading or by one of the error callbacks.
                mPresenter.getSceneLogSecondList(recordRequest);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up changes made on a detail screen after returning from
        // it.
        mPresenter.getSceneLogSecondList(recordRequest);
    }

    @Override
    public void onGetSceneLogSecondListSuccess(List<ServiceRecord> list) {
        // The rows are replaced, not appended, and an empty result shows the empty view.
        listRecords.clear();
        listRecords.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void hideLoading() {
        // Both states are finished so that a pull-to-refresh spinner stops once a request
        // completes.
        srlRefresh.finishLoadMore();
        srlRefresh.finishRefresh();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void onError(Throwable e) {
        // The toast shows the exception's class name and message.
        Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
        srlRefresh.finishLoadMore();
        srlRefresh.finishRefresh();
    }

    @Override
    public void onNetError() {
        Toast.makeText(getActivity(), R.string.net_error, Toast.LENGTH_SHORT).show();
        srlRefresh.finishLoadMore();
        srlRefresh.finishRefresh();
    }

    @Override
    public void onMsg(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        srlRefresh.finishLoadMore();
        srlRefresh.finishRefresh();
    }

    @Override
    public void needLogin() {
        // Opens the login screen with jumpType 1 and leaves this fragment in place.
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        intent.putExtra("jumpType", 1);
        startActivity(intent);
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Subscriptions are tied to the host activity's ON_DESTROY, not to the fragment's own
        // lifecycle.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getActivity(), Lifecycle.Event.ON_DESTROY));
    }
}
