/*
 * Lists brands for the component and project named in an incoming request and lets the user check
 * several suppliers, then submits them as one add request. The request, the owned-department list
 * and, for request type "3", an already-offered brand list all arrive as Intent extras in
 * initView. initData asks the presenter for the list. onGetBrandListSuccess pre-checks owned
 * departments and drops rows already offered, then fills the shared list that backs the adapter.
 * countCheck carries the number of checked rows between the checkbox handler, the list load and
 * the confirm button. An EventBus message of type 524 reports a successful add, and one of type
 * 526 closes this screen.
 */
package com.talrenia.yubuild.activity.supplier;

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
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.flyco.roundview.RoundTextView;
import com.lxj.xpopup.XPopup;
import com.talrenia.netlib.bean.request.suppliers.AddBrandsRequest;
import com.talrenia.netlib.bean.request.suppliers.BrandsListRequest;
import com.talrenia.netlib.bean.response.party_service.DeptDetailResponse;
import com.talrenia.netlib.bean.response.suppliers.BrandsListResponse;
import com.talrenia.netlib.bean.response.suppliers.ComponentsBrandResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.enterprise.EnterprisePageActivity;
import com.talrenia.yubuild.activity.supplier.adapter.BrandsListAdapter;
import com.talrenia.yubuild.activity.supplier.presenter.BrandsListPresenter;
import com.talrenia.yubuild.activity.supplier.view.BrandsListView;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;
import com.talrenia.yubuild.entity.MessageEvent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BrandsListActivity extends BaseMvpActivity<BrandsListPresenter> implements BrandsListView {

    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_search)
    ImageView toolbarRightSearch;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.rtv_selected)
    RoundTextView rtvSelected;

    BrandsListAdapter adapterBrandsList;
    List<BrandsListResponse> listResponses = new ArrayList<>();
    /**
     * Number of checked rows, rebuilt from scratch by a full scan each time rather than adjusted
     * by one per click.
     */
    int countCheck = 0;
    /**
     * Comes from the "request" extra, and initView dereferences it straight away, so a caller must
     * always supply it.
     */
    BrandsListRequest request;
    //已经拥有的部门
    List<DeptDetailResponse> deptList;
    /**
     * Brands already offered, filled only when the request type is "3"; otherwise it stays null,
     * and every use checks for that.
     */
    List<ComponentsBrandResponse> offerList;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Event type 526 from elsewhere in the app closes this screen.
        if (event.getTYPE() == 526) {
            finish();
        }
    }

    @Override
    protected void initView() {
        mPresenter = new BrandsListPresenter();
        // Must come first, because the type check and the title both read this request.
        request = (BrandsListRequest) getIntent().getSerializableExtra("request");
        if ("3".equals(request.getType())) {
            offerList = (List<ComponentsBrandResponse>) getIntent().getSerializableExtra("offerList");
        }
        // The owned departments arrive under the "list" extra; when it is absent nothing is
        // pre-checked and the label is not recounted on load.
        deptList = (List<DeptDetailResponse>) getIntent().getSerializableExtra("list");
        toolbarTitle.setText(request.getName());
        toolbarRightSearch.setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(layoutManager);
        // The adapter keeps listResponses itself, so later loads must change that same list object
        // in place and never replace it.
        adapterBrandsList = new BrandsListAdapter(this, R.layout.item_brands_list, listResponses);
        View view = LayoutInflater.from(this).inflate(R.layout.item_empty_view, null);
        adapterBrandsList.setEmptyView(view);
        rvList.setAdapter(adapterBrandsList);
        // Only these two child ids produce item-child callbacks.
        adapterBrandsList.addChildClickViewIds(R.id.iv_three_point, R.id.cb_check);
        adapterBrandsList.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.cb_check) {
                    // Recounts over every row's isCheck flag, so the label reflects whatever the
                    // rows hold when the click arrives, whatever the position.
                    countCheck = 0;
                    for (int i = 0; i < listResponses.size(); i++) {
                        if (listResponses.get(i).isCheck()) {
                            countCheck++;
                        }
                    }
                    rtvSelected.setText("确定  (已选 " + countCheck + " 家供应商)");
                } else if (view.getId() == R.id.iv_three_point) {
                    Intent intent = new Intent(BrandsListActivity.this, EnterprisePageActivity.class);
                    // position indexes listResponses directly, which holds because the adapter
                    // shows that same list.
                    intent.putExtra("deptId", listResponses.get(position).getDeptId());
                    startActivity(intent);
                }
            }
        });
    }

    @OnClick({R.id.toolbar_back, R.id.toolbar_right_search, R.id.rtv_selected})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.toolbar_right_search:
                Intent intent = new Intent(this, BrandsListSearchActivity.class);
                intent.putExtra("request", request);
                // A null offerList is passed along as a null extra.
                intent.putExtra("offerList", (Serializable) offerList);
                startActivity(intent);
                break;
            case R.id.rtv_selected:
                // countCheck is set by the checkbox handler above and after each list load.
                if (countCheck == 0) {
                    Toast.makeText(this, R.string.qzxcs, Toast.LENGTH_SHORT).show();
                } else {
                    AddBrandsRequest request1 = new AddBrandsRequest();
                    // Component, type and project are copied from the incoming request; addType is
                    // fixed at "1".
                    request1.setComponentsId(request.getComponentsId());
                    request1.setAddType("1");
                    request1.setType(request.getType());
                    // Ids are appended to the list the new request returns: the checked rows' dept
                    // ids first, then every offered brand id. For example, two checked rows and
                    // one offered brand give three ids.
                    List<String> brandLists = request1.getBrandLists();
                    for (int i = 0; i < listResponses.size(); i++) {
                        if (listResponses.get(i).isCheck()) {
                            brandLists.add(listResponses.get(i).getDeptId());
                        }
                    }
                    // Offered brands were removed from the visible list on load, so they are added
                    // back here to be part of the submission.
                    if(offerList!=null){
                        for (int i = 0; i < offerList.size(); i++) {
                            brandLists.add(offerList.get(i).getBrandId());
                        }
                    }
                    request1.setProjectId(request.getProjectId());
                    mPresenter.addBrands(request1);
                }
                break;
        }
    }

    public void changeView() {

    }

    @Override
    protected void initData() {
        // The loading popup opens before the request; this class never closes it itself.
        showLoading();
        mPresenter.getBrandList(request);
    }

    @Override
    public void onGetBrandListSuccess(List<BrandsListResponse> list) {
        // Pre-checks rows whose deptId matches an owned dept. The label is recounted from the
        // checked rows shown once the list is filled below.
        if(deptList != null) {
            for (int i = 0; i < deptList.size(); i++) {
                String deptId = deptList.get(i).getDeptId();
                for (int t=0;t<list.size();t++){
                    if (deptId.equals(list.get(t).getDeptId())){
                        list.get(t).setCheck(true);
                    }
                }
            }
            // deptList.size() can exceed the number of matching rows, which is why the recount
            // below replaces this text.
            rtvSelected.setText("确定  (已选 " + deptList.size() + " 家供应商)");
        }
        if(offerList != null) {
            for (int i = 0; i < offerList.size(); i++) {
                for (int t = 0; t < list.size(); t++) {
                    // Compares an offered brandId with a row's deptId; the break removes at most
                    // one row per offered brand and avoids skipping an index after the removal.
                    if (offerList.get(i).getBrandId().equals(list.get(t).getDeptId())) {
                        list.remove(t);
                        break;
                    }
                }
            }
        }
        // Removal runs after pre-checking, so a checked row that was also offered is gone before
        // the recount. For example, with 3 rows checked, one of which was offered, countCheck
        // becomes 2.
        listResponses.clear();
        listResponses.addAll(list);
        if (deptList != null) {
            // Recounting only when deptList exists means countCheck stays 0 after a load without
            // owned departments.
            countCheck = 0;
            for (int i = 0; i < listResponses.size(); i++) {
                if (listResponses.get(i).isCheck()) {
                    countCheck++;
                }
            }
            rtvSelected.setText("确定  (已选 " + countCheck + " 家供应商)");
        }
        // Required because the backing list was changed in place and not through the adapter.
        adapterBrandsList.notifyDataSetChanged();
    }

    @Override
    public void onAddBrandsSuccess() {
        Toast.makeText(this, R.string.add_success, Toast.LENGTH_SHORT).show();
        MessageEvent messageEvent = new MessageEvent();
        // Type 524 tells other listeners that the add succeeded; this screen then closes.
        messageEvent.setTYPE(524);
        EventBus.getDefault().post(messageEvent);
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_brands_list;
    }

    @Override
    public void showLoading() {
        // Stores the popup in popupView so that hideLoading can dismiss it.
        popupView = new XPopup.Builder(this).asLoading("正在加载中").show();
    }

    @Override
    public void hideLoading() {
        // Errors from dismissing, for example after the window is gone, are printed and not
        // thrown.
        try {
            if (popupView != null) {
                popupView.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // Shows the throwable's toString, which includes its class name, not just its message.
        Toast.makeText(this, throwable.toString(), Toast.LENGTH_SHORT).show();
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
        Intent intent = new Intent(this, LoginActivity.class);
        // The jumpType value of 1 tells LoginActivity how it was reached.
        intent.putExtra("jumpType", 1);
        startActivity(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
        // 注册
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 解除注册
        EventBus.getDefault().unregister(this);
    }
}
