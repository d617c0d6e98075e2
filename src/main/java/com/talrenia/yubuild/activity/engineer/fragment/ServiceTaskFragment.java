/*
 * Shows the engineer's service records for one status in a pull-to-refresh list. The records are
 * loaded through ServiceTaskFragmentPresenter, and the results come back through the
 * ServiceTaskFragmentView callbacks. Status and distance are read from the fragment arguments in
 * initView, which must run before onResume because both reload paths pass status to the presenter.
 * A reload happens on every resume and on every pull, and the success callback refills
 * listRecords, the list the adapter was built on. Tapping a row opens a screen chosen by the
 * record's status; tapping the scene name opens a detail dialog.
 */
package com.talrenia.yubuild.activity.engineer.fragment;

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
import com.talrenia.netlib.bean.response.party_service.ServiceRecord;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.engineer.ConstructionPhaseActivity;
import com.talrenia.yubuild.activity.engineer.FieldInvestigationActivity;
import com.talrenia.yubuild.activity.engineer.ForAdmissionActivity;
import com.talrenia.yubuild.activity.engineer.SchemeOfferReviewActivity;
import com.talrenia.yubuild.activity.engineer.adapter.ServiceTaskAdapter;
import com.talrenia.yubuild.activity.engineer.presenter.ServiceTaskFragmentPresenter;
import com.talrenia.yubuild.activity.engineer.view.ServiceTaskFragmentView;
import com.talrenia.yubuild.base.fragment.BaseMvpFragment;
import com.talrenia.yubuild.ui.btmdialog.ServiceTaskDialog;

import java.util.ArrayList;
import java.util.List;

public class ServiceTaskFragment extends BaseMvpFragment<ServiceTaskFragmentPresenter> implements ServiceTaskFragmentView {
    /**
     * status filters the presenter's query; distance is only forwarded to the admission screen.
     */
    String status ;
    String distance;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    ServiceTaskAdapter adapterServiceOrder;
    /**
     * This list is shared by reference with the adapter, so it must be cleared and refilled rather
     * than reassigned.
     */
    List<ServiceRecord> listRecords = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_service_task;
    }

    @Override
    protected void initView(View view) {
        // The presenter is created and attached only once, so a second initView keeps the existing
        // one.
        if (mPresenter == null) {
            mPresenter = new ServiceTaskFragmentPresenter();
            mPresenter.attachView(this);
        }
        // With no arguments bundle this throws; a missing key just leaves the field null.
        status = getArguments().getString("status");
        distance = getArguments().getString("distance");

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(manager);
        adapterServiceOrder = new ServiceTaskAdapter(R.layout.item_service_task, listRecords);
        // The view is inflated with no parent; the adapter shows it whenever listRecords is empty.
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.view_no_content_view, null);
        adapterServiceOrder.setEmptyView(emptyView);
        rvList.setAdapter(adapterServiceOrder);

        // The child view id must be registered here, or the adapter never reports clicks on it.
        adapterServiceOrder.addChildClickViewIds(R.id.tv_scene_nmame);
        adapterServiceOrder.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_scene_nmame) {//进入详情
                    ServiceTaskDialog dialog = new ServiceTaskDialog(getActivity(),listRecords.get(position));
                    // The dialog can be dragged but cannot be dismissed by touching outside or
                    // pressing back, so it must close itself.
                    new XPopup.Builder(getActivity())
                            .moveUpToKeyboard(false)
                            .enableDrag(true)
                            .dismissOnTouchOutside(false)
                            .dismissOnBackPressed(false)
                            .asCustom(dialog)
                            .show();
                }
            }
        });
        adapterServiceOrder.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                // Status 5 routes to field investigation, 6 to scheme offer review, 7 through 10
                // to the construction phase, and 4 to admission. Any other status does nothing.
                // The first three screens receive only sceneLogId.
                if ("5".equals(listRecords.get(position).getStatus())){//现场勘查
                    Intent intent = new Intent(getActivity(), FieldInvestigationActivity.class);
                    intent.putExtra("sceneLogId",listRecords.get(position).getSceneLogId());
                    startActivity(intent);
                }else if ("6".equals(listRecords.get(position).getStatus())){//方案报价
                    Intent intent = new Intent(getActivity(), SchemeOfferReviewActivity.class);
                    intent.putExtra("sceneLogId",listRecords.get(position).getSceneLogId());
                    startActivity(intent);
                }else if ("7".equals(listRecords.get(position).getStatus())||
                        "8".equals(listRecords.get(position).getStatus())||
                        "9".equals(listRecords.get(position).getStatus())||
                        "10".equals(listRecords.get(position).getStatus())){//施工中
                    Intent intent = new Intent(getActivity(), ConstructionPhaseActivity.class);
                    intent.putExtra("sceneLogId",listRecords.get(position).getSceneLogId());
                    startActivity(intent);
                }else if ("4".equals(listRecords.get(position).getStatus())){//正在接入
                    Intent intent = new Intent(getActivity(), ForAdmissionActivity.class);
                    // Admission is the only screen given the whole record, so ServiceRecord must
                    // be Parcelable or Serializable to fit in the intent; it also receives
                    // distance.
                    intent.putExtra("serviceRecord",listRecords.get(position));
                    intent.putExtra("distance",distance);
                    startActivity(intent);
                }
            }
        });
        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // This makes the same call as onResume; hideLoading stops the spinner.
                mPresenter.getSceneLogWorkersList("",status);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.getSceneLogWorkersList("",status);
    }

    /**
     * Clearing and then calling addAll keeps the adapter's list reference. notifyDataSetChanged
     * then redraws every row, and shows the empty view when the list is empty.
     */
    @Override
    public void onGetSceneLogWorkersListSuccess(List<ServiceRecord> list) {
        listRecords.clear();
        listRecords.addAll(list);
        adapterServiceOrder.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {

    }

    /**
     * Ends the pull-to-refresh animation.
     */
    @Override
    public void hideLoading() {
        srlRefresh.finishRefresh();
    }

    @Override
    public void onError(Throwable e) {
        // This shows the throwable's toString, so the text includes the exception class name.
        Toast.makeText(getActivity(), e.toString(),Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onNetError() {
        Toast.makeText(getActivity(), R.string.net_error,Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onMsg(String string) {
        Toast.makeText(getActivity(), string,Toast.LENGTH_SHORT).show();

    }

    @Override
    public void needLogin() {
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        // Opens login with jumpType 1; this fragment stays underneath in the back stack.
        intent.putExtra("jumpType", 1);
        startActivity(intent);
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Streams bound with this converter are disposed when the hosting activity reaches
        // ON_DESTROY, not when this fragment is destroyed.
        return AutoDispose.autoDisposable(
                AndroidLifecycleScopeProvider.from(getActivity(), Lifecycle.Event.ON_DESTROY));
    }
}
