/*
 * Lets the user pick a service type from a grouped list with sticky group headers. The caller may
 * pass a previously chosen `ServiceListMenu` and a detail index. When the list arrives, that
 * detail is marked selected in the first group with the same name, and only then is the list
 * handed to the adapter. `initView` creates the presenter and the adapter before `initData` shows
 * the loading popup and requests the list, so the success callback always finds `listData` wired
 * to the adapter.
 */
package com.talrenia.yubuild.activity.engineer;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.donkingliang.groupedadapter.widget.StickyHeaderLayout;
import com.lxj.xpopup.XPopup;
import com.talrenia.netlib.bean.response.party_service.ServiceListMenu;
import com.talrenia.netlib.bean.response.party_service.ServiceListResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.engineer.adapter.ServiceTypeChooseAdapter;
import com.talrenia.yubuild.activity.engineer.presenter.ServiceTypeChoosePresenter;
import com.talrenia.yubuild.activity.engineer.view.ServiceTypeChooseView;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

public class ServiceTypeChooseActivity extends BaseMvpActivity<ServiceTypeChoosePresenter> implements ServiceTypeChooseView {
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.sticky_layout)
    StickyHeaderLayout stickyLayout;

    ServiceTypeChooseAdapter adapter;
    /**
     * Backing list owned by the adapter, refilled in place on each response.
     */
    List<ServiceListMenu> listData = new ArrayList<>();

    /**
     * The group chosen earlier, or null when the caller passed none; in that case nothing is
     * preselected.
     */
    ServiceListMenu serviceListMenu;
    int serviceIndex;

    @Override
    public int getLayoutId() {
        return R.layout.activity_service_type_choose;
    }

    @Override
    protected void initView() {
        mPresenter = new ServiceTypeChoosePresenter();

        serviceListMenu = (ServiceListMenu) getIntent().getSerializableExtra("serviceListMenu");
        // The detail index within that group, -1 when the extra is absent.
        serviceIndex = getIntent().getIntExtra("serviceIndex", -1);

        toolbarTitle.setText(R.string.service_type);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ServiceTypeChooseAdapter(this, listData);
        rvList.setAdapter(adapter);

        stickyLayout.setSticky(true);
    }

    @Override
    protected void initData() {
        showLoading();
        mPresenter.getServiceList();
    }

    @Override
    public void onGetServiceListSuccess(ServiceListResponse response) {
        if (serviceListMenu != null) {
            List<ServiceListMenu> list = response.getList();
            for (int i = 0; i < list.size(); i++) {
                // Groups are matched by name. For example, a passed menu named "A" with index 2
                // marks detail 2 of the first group named "A", and `break` stops at that match.
                if (list.get(i).getName().equals(serviceListMenu.getName())) {
                    list.get(i).getDetailList().get(serviceIndex).setSelected(true);
                    break;
                }
            }
        }
        listData.clear();
        listData.addAll(response.getList());
        // This is the grouped adapter's own refresh call.
        adapter.notifyDataChanged();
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
    public void showLoading() {
        // The popup is kept in `popupView` so that `hideLoading` can dismiss it.
        popupView = new XPopup.Builder(this).asLoading("正在加载中").show();
    }

    @Override
    public void hideLoading() {
        // The null check covers a call made before any popup was shown.
        if (popupView != null) popupView.dismiss();
    }

    @Override
    public void needLogin() {
        // Opens login with `jumpType` 1 and then closes this screen, unlike the search screen,
        // which stays open.
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("jumpType", 1);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.toolbar_back)
    public void onClick() {
        finish();
    }
}
