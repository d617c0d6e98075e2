/*
 * Shows the EngineeringBean records for one status taken from the fragment arguments, loading them
 * through ApplyRecordPresenter each time the fragment resumes. The presenter answers through the
 * ApplyRecordView callbacks: on success the shared list is replaced in place and the adapter is
 * notified, and on errors, network failures or server messages a toast is shown and the refresh
 * layout's spinners are stopped. Tapping a row opens a screen chosen from the row's status string
 * and passes it the row's bean. Requests are tied to the host activity's ON_DESTROY through
 * AutoDispose.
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
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.talrenia.netlib.bean.general.EngineeringBean;
import com.talrenia.netlib.bean.response.construction.ConstructionEngineeringResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.construction.RecordAuditActivity;
import com.talrenia.yubuild.activity.construction.RecordDesignateActivity;
import com.talrenia.yubuild.activity.construction.RegistrationSuccessActivity;
import com.talrenia.yubuild.activity.construction.fragment.adapter.ApplyRecordAdapter;
import com.talrenia.yubuild.activity.construction.fragment.presenter.ApplyRecordPresenter;
import com.talrenia.yubuild.activity.construction.fragment.view.ApplyRecordView;
import com.talrenia.yubuild.base.fragment.BaseMvpFragment;
import com.talrenia.yubuild.entity.MessageEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ApplyRecordFragment extends BaseMvpFragment<ApplyRecordPresenter> implements ApplyRecordView {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    ApplyRecordAdapter adapterApplyRecord;
    /**
     * Status filter read once from the arguments and sent unchanged with every list request.
     */
    String status;
    /**
     * The adapter holds this same list instance, so it must be changed in place with clear and
     * addAll; assigning a new list here would leave the adapter showing the old rows.
     */
    List<EngineeringBean> listEngineeringBean = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_apply_record;
    }

    @Override
    protected void initView(View view) {
        // The presenter is created and attached only if none exists yet, and it must be attached
        // before onResume sends the first request so that the callbacks reach this view.
        if (mPresenter == null) {
            mPresenter = new ApplyRecordPresenter();
            mPresenter.attachView(this);
        }
        // This needs the arguments to be set, or getArguments() returns null and this line throws;
        // if the "status" key is missing, a null status is sent as the filter.
        status = getArguments().getString("status");
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(manager);
        adapterApplyRecord = new ApplyRecordAdapter(R.layout.item_apply_record, listEngineeringBean);
        // The empty view is inflated without a parent and the adapter shows it while the list has
        // no rows.
        View view1 = LayoutInflater.from(getActivity()).inflate(R.layout.item_empty_view, null);
        adapterApplyRecord.setEmptyView(view1);
        rvList.setAdapter(adapterApplyRecord);
        adapterApplyRecord.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = null;
                // Status codes map to screens: "1" opens RecordAuditActivity with type 0, "5"
                // opens it with type 1, "3" opens RecordDesignateActivity with type 0, "4" opens
                // it with type 1, and "2" opens RegistrationSuccessActivity with no type; for
                // example, a row with status "4" opens RecordDesignateActivity with type 1.
                if ("1".equals(listEngineeringBean.get(position).getStatus())) {
                    intent = new Intent(getActivity(), RecordAuditActivity.class);
                    intent.putExtra("type", 0);
                } else if ("5".equals(listEngineeringBean.get(position).getStatus())) {
                    intent = new Intent(getActivity(), RecordAuditActivity.class);
                    intent.putExtra("type", 1);
                } else if ("3".equals(listEngineeringBean.get(position).getStatus())) {
                    intent = new Intent(getActivity(), RecordDesignateActivity.class);
                    intent.putExtra("type", 0);
                } else if ("4".equals(listEngineeringBean.get(position).getStatus())) {
                    intent = new Intent(getActivity(), RecordDesignateActivity.class);
                    intent.putExtra("type", 1);
                } else if ("2".equals(listEngineeringBean.get(position).getStatus())) {
                    intent = new Intent(getActivity(), RegistrationSuccessActivity.class);
                }

                // Any other status, null included, leaves intent null, so tapping such a row does
                // nothing.
                if (intent != null) {
                    intent.putExtra("engineering", listEngineeringBean.get(position));
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list reloads on every resume, so it is refreshed after returning from a detail
        // screen; the second argument is always sent as an empty string.
        mPresenter.getApplyRecordList(status, "");
    }

    @Override
    public void onGetApplyRecordListSuccess(ConstructionEngineeringResponse response) {
        // The rows are replaced, not appended, so each response becomes the whole list, and an
        // empty response shows the empty view.
        listEngineeringBean.clear();
        listEngineeringBean.addAll(response.getList());
        adapterApplyRecord.notifyDataSetChanged();

        // After every successful load an event of type 558 with no payload is posted on the
        // default EventBus.
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setTYPE(558);
        EventBus.getDefault().post(messageEvent);
    }

    @Override
    public void hideLoading() {
        // Both the load-more and refresh states are finished, so whichever one is active stops.
        srlRefresh.finishLoadMore();
        srlRefresh.finishRefresh();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void onError(Throwable e) {
        // e.toString() shows the exception's class name and message in the toast.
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
        // Subscriptions are disposed when the host activity reaches ON_DESTROY, not at the
        // fragment's own destruction.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getActivity(), Lifecycle.Event.ON_DESTROY));
    }
}
