/*
 * Shows the supplier brands for one project component in two lists, those with an offer and those
 * without, and lets the user pick a supplier or go add one. On every onResume it shows a loading
 * popup and asks the presenter for the brand list. onGetComponentsBrandListSuccess then refills
 * both backing lists in place and notifies the adapters. Choosing a supplier in the offer list
 * posts a check through the presenter, and success finishes the activity. An EventBus subscriber
 * registered in onStart also finishes the activity when event type 527 arrives.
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

import com.lxj.xpopup.XPopup;
import com.talrenia.netlib.bean.request.suppliers.BrandsListRequest;
import com.talrenia.netlib.bean.response.suppliers.ComponentsBrandListResponse;
import com.talrenia.netlib.bean.response.suppliers.ComponentsBrandResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.supplier.adapter.SupplierQuotationAddNAdapter;
import com.talrenia.yubuild.activity.supplier.adapter.SupplierQuotationAddYAdapter;
import com.talrenia.yubuild.activity.supplier.presenter.SupplierQuotationAddPresenter;
import com.talrenia.yubuild.activity.supplier.view.SupplierQuotationAddView;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;
import com.talrenia.yubuild.entity.MessageEvent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SupplierQuotationAddActivity extends BaseMvpActivity<SupplierQuotationAddPresenter> implements SupplierQuotationAddView {
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_text)
    TextView toolbarRightText;
    @BindView(R.id.rv_offer_list)
    RecyclerView rvOfferList;
    @BindView(R.id.rv_no_quotation_list)
    RecyclerView rvNoQuotationList;

    /**
     * These are the same list objects passed to the adapters, which is why results are cleared and
     * refilled in place rather than replaced.
     */
    private List<ComponentsBrandResponse> noQuotationList = new ArrayList<>();
    private List<ComponentsBrandResponse> offerList = new ArrayList<>();
    SupplierQuotationAddNAdapter adapterN;
    SupplierQuotationAddYAdapter adapterY;

    /**
     * Read from the launching intent in initView. They stay null if an extra is missing and are
     * passed on as they are to the presenter and outgoing requests.
     */
    String projectId, componentsId, componentsName;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Only type 527 is acted on; every other event type falls through and is ignored.
        switch (event.getTYPE()) {
            case 527:
                finish();
                break;
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // The presenter is created here, not in initData; onResume calls it, so it must exist by
        // then.
        mPresenter = new SupplierQuotationAddPresenter();

        projectId = getIntent().getStringExtra("projectId");
        componentsId = getIntent().getStringExtra("componentsId");
        componentsName = getIntent().getStringExtra("componentsName");
        toolbarTitle.setText(componentsName);
        toolbarRightText.setVisibility(View.VISIBLE);
        toolbarRightText.setText("添加供应商");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvOfferList.setLayoutManager(linearLayoutManager);
        adapterY = new SupplierQuotationAddYAdapter(R.layout.item_supplier_quotation_add_y, offerList);
        // Each adapter gets its own inflated empty view, because a single view can have only one
        // parent.
        View emptyViewR = LayoutInflater.from(this).inflate(R.layout.item_empty_view, null);
        adapterY.setEmptyView(emptyViewR);
        rvOfferList.setAdapter(adapterY);
        // Child clicks reach the listener only for registered ids; without this line the select
        // button would do nothing.
        adapterY.addChildClickViewIds(R.id.rtv_selected_supplier);
        adapterY.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.rtv_selected_supplier) {
                // The position indexes offerList directly, so a tap on the button in the third row
                // sends the brand id of offerList.get(2).
                mPresenter.postComponentsBrandCheck(projectId, componentsId, offerList.get(position).getBrandId());
            }
        });
        adapterY.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(this, QuoteDetailsActivity.class);
            intent.putExtra("projectId", projectId);
            // The cast requires ComponentsBrandResponse to be Serializable; otherwise it throws
            // ClassCastException at tap time.
            intent.putExtra("request", (Serializable) offerList.get(position));
            startActivity(intent);
        });

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        rvNoQuotationList.setLayoutManager(linearLayoutManager2);
        adapterN = new SupplierQuotationAddNAdapter(R.layout.item_supplier_quotation_add_n, noQuotationList);
        View emptyViewR2 = LayoutInflater.from(this).inflate(R.layout.item_empty_view, null);
        adapterN.setEmptyView(emptyViewR2);
        rvNoQuotationList.setAdapter(adapterN);
        adapterN.setOnItemClickListener((adapter, view, position) -> {
        });

        // Nested scrolling is turned off so these lists do not take part in nested scrolling with
        // an enclosing scrolling view. Making them non-focusable keeps either list from taking
        // focus during layout.
        rvNoQuotationList.setHasFixedSize(true);
        rvOfferList.setHasFixedSize(true);
        rvNoQuotationList.setNestedScrollingEnabled(false);
        rvOfferList.setNestedScrollingEnabled(false);
        rvNoQuotationList.setFocusable(false);
        rvOfferList.setFocusable(false);
    }

    @OnClick({R.id.toolbar_back, R.id.toolbar_right_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.toolbar_right_text:
                // Builds a type "3" brand request for this project and component, with a fixed
                // name label. Both current lists go along as Serializable extras, so each element
                // must be serializable too.
                BrandsListRequest request2 = new BrandsListRequest();
                request2.setProjectId(projectId);
                request2.setComponentsId(componentsId);
                request2.setName("供应商名称");
                Intent intent = new Intent(this, BrandsListAddActivity.class);
                request2.setType("3");
                intent.putExtra("request", request2);
                intent.putExtra("offerList", (Serializable) offerList);
                intent.putExtra("noQuotationList", (Serializable) noQuotationList);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onResume() {
        // 正在加载中
        showLoading();
        // The loading popup is shown before the fetch starts. Because the fetch runs on every
        // resume, the lists are reloaded after returning from QuoteDetailsActivity or
        // BrandsListAddActivity.
        super.onResume();
        mPresenter.getComponentsBrandList(projectId, componentsId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_supplier_quotation_add;
    }

    @Override
    public void onGetComponentsBrandListSuccess(ComponentsBrandListResponse response) {
        // Clearing first keeps repeated resumes from duplicating rows. addAll throws
        // NullPointerException if the response carries a null list.
        offerList.clear();
        noQuotationList.clear();
        offerList.addAll(response.getOfferList());
        noQuotationList.addAll(response.getNoQuotationList());
        adapterY.notifyDataSetChanged();
        adapterN.notifyDataSetChanged();
    }

    @Override
    public void onPostComponentsBrandCheckSuccess() {
        //供应商选用成功, 销毁界面
        finish();
    }

    @Override
    public void showLoading() {
        // Each call replaces popupView with a new popup, so hideLoading dismisses only the most
        // recent one.
        popupView = new XPopup.Builder(SupplierQuotationAddActivity.this)
                .asLoading("正在加载中")
                .show();
    }

    @Override
    public void hideLoading() {
        // Any exception from dismissing is caught and printed, so it cannot crash the activity.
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
        // Shows the throwable's toString, that is, its class name followed by its message.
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
        // Finishing after the login screen is started means going back from login does not return
        // to this screen.
        finish();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs again after each onStop, and EventBus throws if the same subscriber
        // registers twice, so registration is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering only here keeps the subscriber active while the activity is stopped, so
        // event 527 can still finish it from the background.
        EventBus.getDefault().unregister(this);
    }
}
