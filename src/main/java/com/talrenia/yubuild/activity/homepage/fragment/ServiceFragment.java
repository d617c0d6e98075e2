/*
 * Shows a three-column grid of service types loaded through ServicePresenter, plus a row of
 * order-status entries whose badges are shown or hidden from a second presenter call. initView
 * attaches the presenter, builds the grid over listService and requests the list. onResume
 * requests the badge data each time the fragment comes back. Tapping a grid cell opens one of
 * three screens chosen by the item's type string, passing the whole response and the tapped
 * position. The status entries and the "all" link open the service record screen with a fixed
 * index. Presenter failures are reported as toasts, and needLogin sends the user to the login
 * screen.
 */
package com.talrenia.yubuild.activity.homepage.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.flyco.roundview.RoundTextView;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.talrenia.netlib.bean.response.party_service.ServiceListMenu;
import com.talrenia.netlib.bean.response.party_service.ServiceListResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.basics.WebViewActivity;
import com.talrenia.yubuild.activity.homepage.fragment.adapter.ServiceListAdapter;
import com.talrenia.yubuild.activity.homepage.fragment.presenter.ServicePresenter;
import com.talrenia.yubuild.activity.homepage.fragment.view.ServiceView;
import com.talrenia.yubuild.activity.party_service.FieldServiceActivity;
import com.talrenia.yubuild.activity.party_service.RestsServiceActivity;
import com.talrenia.yubuild.activity.party_service.ServiceRecordFragmentActivity;
import com.talrenia.yubuild.activity.shop.GoodsListActivity;
import com.talrenia.yubuild.base.fragment.BaseMvpFragment;
import com.zackratos.ultimatebarx.ultimatebarx.UltimateBarX;

import java.util.ArrayList;
import java.util.List;

public class ServiceFragment extends BaseMvpFragment<ServicePresenter> implements ServiceView {

    private int[] ico = new int[]{R.drawable.ico_system_maintenance, R.drawable.ico_inspection_service,
            R.drawable.ico_preventive_trial, R.drawable.ico_repair_24,
            R.drawable.ico_component_failure, R.drawable.ico_procurement,
            R.drawable.ico_other_service};

    private int[] name = new int[]{R.string.system_maintenance, R.string.inspection_service,
            R.string.preventive_trial, R.string.repair_24,
            R.string.component_failure, R.string.procurement,
            R.string.other_service};
    @BindView(R.id.head)
    RelativeLayout head;
    @BindView(R.id.rv_service_list)
    RecyclerView rvServiceList;
    /**
     * Limits the status-bar top padding to the first initView on this fragment instance, so
     * recreating the view does not add the padding again.
     */
    boolean isAdd = true;
    ServiceListAdapter adapterListAdapter;
    @BindView(R.id.tv_service_all)
    TextView tvServiceAll;
    @BindView(R.id.rl_survey)
    RelativeLayout rlSurvey;
    @BindView(R.id.rl_under_construction)
    RelativeLayout rlUnderConstruction;
    @BindView(R.id.rl_for_acceptance)
    RelativeLayout rlForAcceptance;
    @BindView(R.id.rl_wait_payment)
    RelativeLayout rlWaitPayment;
    @BindView(R.id.rl_service_completed)
    RelativeLayout rlServiceCompleted;
    @BindView(R.id.rtv_service_description)
    RoundTextView rtvServiceDescription;
    @BindView(R.id.rtv_survey)
    RoundTextView rtvSurvey;
    @BindView(R.id.rtv_under_construction)
    RoundTextView rtvUnderConstruction;
    @BindView(R.id.rtv_for_acceptance)
    RoundTextView rtvForAcceptance;
    @BindView(R.id.rtv_wait_payment)
    RoundTextView rtvWaitPayment;
    @BindView(R.id.rtv_service_completed)
    RoundTextView rtvServiceCompleted;

    @Override
    protected int getLayoutId() {
        return R.layout.fragmentent_party_service;
    }

    /**
     * The adapter is built over this same list object, so onGetServiceListSuccess refills it in
     * place and then has to notify the adapter.
     */
    List<ServiceListMenu> listService=new ArrayList<>();

    /**
     * Null until the first successful list response; the description button checks it before use.
     */
    ServiceListResponse serviceListResponse;

    @Override
    protected void initView(View view) {


        // A new presenter is created and attached on every initView, and it must be attached
        // before the getServiceList call at the end of this method.
        mPresenter = new ServicePresenter();
        mPresenter.attachView(this);

        //状态栏基于全面屏手机，需要为HEAD增加padding值
        if (isAdd) {

            UltimateBarX.addStatusBarTopPadding(head);
            isAdd = false;
        }

        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);

        rvServiceList.setLayoutManager(manager);

        adapterListAdapter = new ServiceListAdapter(R.layout.item_service_list, listService);

        // BaseQuickAdapter shows this empty view while listService has no items, for example
        // before the first response arrives.
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.item_empty_view, null);
        adapterListAdapter.setEmptyView(emptyView);
        rvServiceList.setAdapter(adapterListAdapter);

        adapterListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                // Only types "1", "2" and "3" open a screen; a tap on any other type does nothing.
                // The position is valid against the response because listService is filled from
                // getList() in the same order, so tapping the third cell with type "2" opens
                // GoodsListActivity with index 2.
                if("1".equals(listService.get(position).getType())){
                    Intent intent=new Intent(getActivity(),FieldServiceActivity.class);
                    intent.putExtra("response",serviceListResponse);
                    intent.putExtra("index",position);
                    startActivity(intent);
                }else if("2".equals(listService.get(position).getType())){
                    Intent intent=new Intent(getActivity(), GoodsListActivity.class);
                    intent.putExtra("response",serviceListResponse);
                    intent.putExtra("index",position);
                    startActivity(intent);
                }else if("3".equals(listService.get(position).getType())){
                    Intent intent=new Intent(getActivity(), RestsServiceActivity.class);
                    intent.putExtra("response",serviceListResponse);
                    intent.putExtra("index",position);
                    startActivity(intent);
                }
            }
        });


        // Only the first load of the grid happens here; onResume refreshes just the status badges.
        mPresenter.getServiceList();
    }


    @OnClick({R.id.tv_service_all, R.id.rl_survey, R.id.rl_under_construction,
            R.id.rl_for_acceptance, R.id.rl_wait_payment, R.id.rl_service_completed,
            R.id.rtv_service_description})
    public void onClick(View view) {
        // The "all" link passes index 0 and the five status rows pass 3 to 7 in their layout
        // order, e.g. the wait-payment row opens the record screen with index 6.
        switch (view.getId()) {
            case R.id.tv_service_all:
                Intent intent = new Intent(getActivity(), ServiceRecordFragmentActivity.class);
                intent.putExtra("index",0);
                startActivity(intent);
                break;
            case R.id.rl_survey:
                intent = new Intent(getActivity(), ServiceRecordFragmentActivity.class);
                intent.putExtra("index",3);
                startActivity(intent);
                break;
            case R.id.rl_under_construction:
                intent = new Intent(getActivity(), ServiceRecordFragmentActivity.class);
                intent.putExtra("index",4);
                startActivity(intent);
                break;
            case R.id.rl_for_acceptance:
                intent = new Intent(getActivity(), ServiceRecordFragmentActivity.class);
                intent.putExtra("index",5);
                startActivity(intent);
                break;
            case R.id.rl_wait_payment:
                intent = new Intent(getActivity(), ServiceRecordFragmentActivity.class);
                intent.putExtra("index",6);
                startActivity(intent);
                break;
            case R.id.rl_service_completed:
                intent = new Intent(getActivity(), ServiceRecordFragmentActivity.class);
                intent.putExtra("index",7);
                startActivity(intent);
                break;
            case R.id.rtv_service_description:
                // A tap before the first list response has arrived is ignored, since the URL comes
                // from that response.
                if (serviceListResponse == null) {
                    break;
                }
                intent=new Intent(getActivity(),WebViewActivity.class);
                intent.putExtra("url",serviceListResponse.getServiceExplain());
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the badges reflect changes made on screens opened from here
        // once the user comes back.
        mPresenter.getServiceList2();
    }

    /**
    * 描述: 获取服务类型列表
    * */
    @Override
    public void onGetServiceListSuccess(ServiceListResponse serviceListResponse) {
        try {
            // The response is stored before the list is refilled, so later grid taps pass the same
            // response their positions were taken from.
            this.serviceListResponse=serviceListResponse;
            listService.clear();

            if (serviceListResponse.getList() != null)
                listService.addAll(serviceListResponse.getList());

            // The callback can arrive after the view is torn down, since subscriptions are only
            // disposed at the activity's ON_DESTROY; the refresh is skipped when the list view is
            // no longer bound.
            if (rvServiceList != null && adapterListAdapter != null)
                adapterListAdapter.notifyDataSetChanged();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onGetServiceListSuccess2(ServiceListResponse serviceListResponse) {
        // A null badge view means the views are no longer bound, so the update is dropped.
        if(rtvSurvey==null){
            return;
        }
        // sceneStatus must hold at least five comma-separated values, where "0" hides a badge and
        // any other value shows it. For example, "0,2,0,1,0" shows only the under-construction and
        // wait-payment badges. String.split drops trailing empty strings, so "1,0,0,0," yields
        // four entries and state[4] throws.
        String[] state = serviceListResponse.getSceneStatus().split(",");
        if ("0".equals(state[0])) {
            rtvSurvey.setVisibility(View.GONE);
        } else {
            rtvSurvey.setVisibility(View.VISIBLE);
        }
        if ("0".equals(state[1])) {
            rtvUnderConstruction.setVisibility(View.GONE);
        } else {
            rtvUnderConstruction.setVisibility(View.VISIBLE);
        }
        if ("0".equals(state[2])) {
            rtvForAcceptance.setVisibility(View.GONE);
        } else {
            rtvForAcceptance.setVisibility(View.VISIBLE);
        }
        if ("0".equals(state[3])) {
            rtvWaitPayment.setVisibility(View.GONE);
        } else {
            rtvWaitPayment.setVisibility(View.VISIBLE);
        }

        if ("0".equals(state[4])) {
            rtvServiceCompleted.setVisibility(View.GONE);
        } else {
            rtvServiceCompleted.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onError(Throwable e) {
        // The toast shows the throwable's class name and message as given by toString.
        Toast.makeText(getActivity(),e.toString(),Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNetError() {
        Toast.makeText(getActivity(),R.string.net_error,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onMsg(String msg) {
        Toast.makeText(getActivity(),msg,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Finishing the host activity after starting login removes it from the back stack, so pressing
     * back from login does not return to this screen.
     */
    @Override
    public void needLogin() {
        Intent intent=new Intent(getActivity(), LoginActivity.class);
        intent.putExtra("jumpType",0);
        startActivity(intent);
        getActivity().finish();

    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Subscriptions are tied to the host activity's ON_DESTROY, not to this fragment's view,
        // which is why the success callbacks check for unbound views.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getActivity(), Lifecycle.Event.ON_DESTROY));
    }
}
