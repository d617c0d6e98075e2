/*
 * Shows the brands fetched for the request passed in the launching Intent, leaves out those
 * already present in the offer or no-quotation lists, and lets the user tick rows and submit them
 * as one add request. initView reads the Intent extras and wires the adapter, initData asks the
 * presenter for the list, and onGetBrandListSuccess fills listResponses, which the adapter, the
 * checkbox handler and the submit handler all read. countCheck is recounted on each checkbox tap
 * and gates submission. A successful add posts an event of type 524 and finishes, and an incoming
 * event of type 526 also closes the screen.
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

/**
 * Acts as the view for BrandsListPresenter: after initView, the presenter's callbacks below (list
 * loaded, add succeeded, errors, login needed) drive the screen.
 */
public class BrandsListAddActivity extends BaseMvpActivity<BrandsListPresenter> implements BrandsListView {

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

    /**
     * Runs on the main thread because it calls finish. It receives events only between onStart,
     * where it registers, and onDestroy, where it unregisters. BrandsListSearchActivity posts type
     * 526 after its own add succeeds, so this screen closes as well; other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        switch (messageEvent.getTYPE()) {
            case 526:
                finish();
                break;
        }
    }

    BrandsListAdapter adapterBrandsList;

    /**
     * Comes from the "request" extra and is dereferenced at once for the title, so launching
     * without it fails in initView. It is reused for the fetch and for the add request's ids.
     */
    BrandsListRequest request;

    /**
     * The initial empty lists are replaced in initView by the Intent extras, which may be null
     * when absent; the null checks before each loop cover that case.
     */
    private List<ComponentsBrandResponse> offerList = new ArrayList<>();
    private List<ComponentsBrandResponse> noQuotationList = new ArrayList<>();

    /**
     * The adapter holds this same list instance, so refreshes must change it in place and then
     * call notifyDataSetChanged rather than assign a new list.
     */
    List<BrandsListResponse> listResponses = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_brands_list;
    }

    @Override
    protected void initView() {
        mPresenter = new BrandsListPresenter();
        request = (BrandsListRequest) getIntent().getSerializableExtra("request");
        offerList = (List<ComponentsBrandResponse>) getIntent().getSerializableExtra("offerList");
        noQuotationList = (List<ComponentsBrandResponse>) getIntent().getSerializableExtra("noQuotationList");
        toolbarTitle.setText(request.getName());
        toolbarRightSearch.setVisibility(View.VISIBLE);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvList.setLayoutManager(manager);
        adapterBrandsList = new BrandsListAdapter(this, R.layout.item_brands_list, listResponses);
        View view = LayoutInflater.from(this).inflate(R.layout.item_empty_view, null);
        adapterBrandsList.setEmptyView(view);
        rvList.setAdapter(adapterBrandsList);
        // Only these two child ids reach the listener below; taps elsewhere on a row are not
        // handled here.
        adapterBrandsList.addChildClickViewIds(R.id.iv_three_point, R.id.cb_check);
        adapterBrandsList.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.cb_check) {
                    // Rescans every row's isCheck flag rather than adjusting by one, so the count
                    // always matches the list. For example, rows ticked, ticked, unticked give 2.
                    countCheck = 0;
                    for (int i = 0; i < listResponses.size(); i++) {
                        if (listResponses.get(i).isCheck()) {
                            countCheck++;
                        }
                    }
                    rtvSelected.setText("确定  (已选 " + countCheck + " 家供应商)");
                } else if (view.getId() == R.id.iv_three_point) {
                    // Opens the enterprise page for the tapped row, identified by its deptId.
                    startActivity(new Intent(BrandsListAddActivity.this, EnterprisePageActivity.class).putExtra("deptId", listResponses.get(position).getDeptId()));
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
                // The lists are cast to Serializable because putExtra has no List overload; the
                // search screen receives the same three extras.
                startActivity(new Intent(this, BrandsListSearchAddActivity.class).putExtra("request", request).putExtra("offerList", (Serializable) offerList).putExtra("noQuotationList", (Serializable) noQuotationList));
                break;
            case R.id.rtv_selected:
                // countCheck changes only on checkbox taps, so with nothing ticked a toast is
                // shown and no request is sent.
                if (countCheck == 0) {
                    Toast.makeText(this, R.string.qzxcs, Toast.LENGTH_SHORT).show();
                } else {
                    AddBrandsRequest addBrandsRequest = new AddBrandsRequest();
                    addBrandsRequest.setComponentsId(request.getComponentsId());
                    addBrandsRequest.setAddType("2");
                    addBrandsRequest.setType(request.getType());
                    // Ids are appended to the list that getBrandLists returns rather than set
                    // afterwards, so that getter must hand back the request's own mutable list.
                    List<String> strings = addBrandsRequest.getBrandLists();
                    for (int i = 0; i < listResponses.size(); i++) {
                        if (listResponses.get(i).isCheck()) {
                            strings.add(listResponses.get(i).getDeptId());
                        }
                    }
                    if (noQuotationList != null)
                        for (int i = 0; i < noQuotationList.size(); i++) {
                        }
                    addBrandsRequest.setProjectId(request.getProjectId());
                    // The presenter answers through onAddBrandsSuccess or the error callbacks
                    // below.
                    mPresenter.addBrands(addBrandsRequest);
                }
                break;
        }
    }

    @Override
    protected void initData() {
        // Shows the loading popup before the fetch so that hideLoading has a popup to dismiss.
        showLoading();
        mPresenter.getBrandList(request);
    }

    @Override
    public void onGetBrandListSuccess(List<BrandsListResponse> responses) {
        // For each offer entry, removes the first response whose deptId equals its brandId, then
        // breaks so that the index shift caused by remove never skips a row. Each entry removes at
        // most one row: offers [A] with responses [A, B, A] leave [B, A].
        if (offerList != null)
            for (int i = 0; i < offerList.size(); i++) {
                for (int j = 0; j < responses.size(); j++) {
                    if (offerList.get(i).getBrandId().equals(responses.get(j).getDeptId())) {
                        responses.remove(j);
                        break;
                    }
                }
            }
        // Applies the same one-match removal for entries with no quotation.
        if (noQuotationList != null)
            for (int i = 0; i < noQuotationList.size(); i++) {
                for (int j = 0; j < responses.size(); j++) {
                    if (noQuotationList.get(i).getBrandId().equals(responses.get(j).getDeptId())) {
                        responses.remove(j);
                        break;
                    }
                }
            }
        // Clears and refills in place so that the adapter's shared reference sees the new rows.
        listResponses.clear();
        listResponses.addAll(responses);
        adapterBrandsList.notifyDataSetChanged();
    }

    /**
     * Holds the number of ticked rows as last counted by the checkbox handler; the submit button
     * reads it.
     */
    int countCheck = 0;

    @Override
    public void onAddBrandsSuccess() {
        Toast.makeText(this, R.string.add_success, Toast.LENGTH_SHORT).show();
        MessageEvent messageEvent = new MessageEvent();
        // Announces the add with event type 524 before the screen closes.
        messageEvent.setTYPE(524);
        EventBus.getDefault().post(messageEvent);
        finish();
    }

    @Override
    public void showLoading() {
        // Keeps the popup in popupView so that hideLoading can dismiss it later.
        popupView = new XPopup.Builder(this).asLoading("正在加载中").show();
    }

    @Override
    public void hideLoading() {
        // Any exception from dismiss is caught and printed, so closing the popup cannot crash the
        // screen.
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
        // Shows the raw exception text, including its class name, to the user.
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
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("jumpType", 1);
        startActivity(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the screen becomes visible, and EventBus rejects a second
        // registration of the same subscriber, so registration is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onStart so that the bus drops its reference to this
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
