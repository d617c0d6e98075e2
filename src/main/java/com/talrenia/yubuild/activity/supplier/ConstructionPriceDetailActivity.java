/*
 * Shows a project's construction quotation, with management, tax and profit figures plus a list of
 * line items, loaded by a presenter for the project id taken from the launching intent. initView
 * creates the presenter and sets up the toolbar and list, and initData uses that presenter to
 * request the detail. onGetConstructionDetailSuccess fills the summary views and appends line
 * items to listData, which the adapter reads directly. The toolbar switches between a blue and a
 * white look as the scroll view passes 100 px. Tapping an item opens a bottom dialog for it, and
 * the search icon opens the detail search screen for the same project.
 */
package com.talrenia.yubuild.activity.supplier;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.flyco.roundview.RoundTextView;
import com.lxj.xpopup.XPopup;
import com.talrenia.netlib.bean.response.engineering.QuantityDocumentDetail;
import com.talrenia.netlib.bean.response.suppliers.ConstructionDetailResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.supplier.adapter.ConstructionPriceDetailAdapter;
import com.talrenia.yubuild.activity.supplier.presenter.ConstructionPriceDetailPresenter;
import com.talrenia.yubuild.activity.supplier.view.ConstructionPriceDetailView;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;
import com.talrenia.yubuild.ui.ScrollViewScroll;
import com.talrenia.yubuild.ui.btmdialog.ConstructionDetailDialog;
import com.zackratos.ultimatebarx.ultimatebarx.UltimateBarX;

import java.util.ArrayList;
import java.util.List;

public class ConstructionPriceDetailActivity extends BaseMvpActivity<ConstructionPriceDetailPresenter> implements ConstructionPriceDetailView {

    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_logo)
    ImageView toolbarRightLogo;
    @BindView(R.id.rtv_admin_fee)
    RoundTextView rtvAdminFee;
    @BindView(R.id.rtv_taxes)
    RoundTextView rtvTaxes;
    @BindView(R.id.rtv_profit)
    RoundTextView rtvProfit;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_management)
    TextView tvManagement;
    @BindView(R.id.tv_tax)
    TextView tvTax;
    @BindView(R.id.tv_profits)
    TextView tvProfits;
    @BindView(R.id.tv_construction_price)
    TextView tvConstructionPrice;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.svs_scroll)
    ScrollViewScroll svsScroll;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * The adapter is built on this same list object, so results must be added to it in place;
     * assigning a new list would leave the adapter showing the old one.
     */
    List<QuantityDocumentDetail> listData = new ArrayList<>();
    ConstructionPriceDetailAdapter adapter;
    /**
     * Comes from the "projectId" extra and is null if the caller sent none; it is passed to both
     * the presenter and the search screen.
     */
    String projectId;

    @Override
    protected void initView() {
        // initData calls mPresenter, so initView has to run first or that call would hit a null
        // presenter.
        mPresenter = new ConstructionPriceDetailPresenter();
        UltimateBarX.with(this)
                .transparent()
                .applyStatusBar();
        // isAdd is cleared after the first padding is added, so a later call does not add the
        // status-bar padding again.
        if (isAdd) {
            UltimateBarX.addStatusBarTopPadding(toolbar);
            isAdd = false;
        }
        projectId = getIntent().getStringExtra("projectId");
        toolbarRightLogo.setImageResource(R.drawable.ico_search_w);
        toolbarRightLogo.setVisibility(View.VISIBLE);
        // Starts in the blue, unscrolled look, which is the same state the scroll callback's else
        // branch sets.
        toolbar.setBackgroundResource(R.color.c_0080FF);
        svsScroll.setOnScrollChangedCallback(new ScrollViewScroll.OnScrollChangedCallback() {
            @Override
            public void onScroll(int l, int t) {
                // Reads getScrollY() rather than the callback's arguments: at scrollY 150 the
                // toolbar turns white with dark icons and the title shown, and at 80 it goes back
                // to blue with white icons and an empty title.
                if (svsScroll.getScrollY() > 100) {
                    toolbar.setBackgroundResource(R.color.white);
                    toolbarBack.setImageResource(R.drawable.nav_back_b);
                    toolbarRightLogo.setImageResource(R.drawable.ico_search_b);
                    toolbarTitle.setText("工程  |  施工报价明细");
                    toolbarTitle.setTextColor(getResources().getColor(R.color.black));
                } else {
                    toolbar.setBackgroundResource(R.color.c_0080FF);
                    toolbarBack.setImageResource(R.drawable.nav_back_w);
                    toolbarRightLogo.setImageResource(R.drawable.ico_search_w);
                    toolbarTitle.setText("");
                }
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(linearLayoutManager);
        adapter = new ConstructionPriceDetailAdapter(R.layout.item_construction_price_detail, listData);
        // The adapter shows this view while listData is empty, for example before the response
        // arrives or when the response has no items.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.item_empty_view, null);
        adapter.setEmptyView(emptyView);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position indexes listData directly, which is valid because the adapter displays
                // that exact list.
                ConstructionDetailDialog dialog = new ConstructionDetailDialog(ConstructionPriceDetailActivity.this, listData.get(position));
                // Outside taps and the back key do not close this dialog, and dragging is allowed.
                new XPopup.Builder(ConstructionPriceDetailActivity.this)
                        .moveUpToKeyboard(false) //是否移动到软键盘上面
                        .enableDrag(true)
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .asCustom(dialog)
                        .show();
            }
        });
        // Nested scrolling is off so the list moves with the outer ScrollViewScroll, whose scroll
        // position drives the toolbar look, and the list is made non-focusable so it does not take
        // focus.
        rvList.setHasFixedSize(true);
        rvList.setNestedScrollingEnabled(false);
        rvList.setFocusable(false);
    }

    @OnClick({R.id.toolbar_back, R.id.toolbar_right_logo})
    public void onClick(View v) {
        // Both ids reach here through the bound click listeners; any other id does nothing.
        switch (v.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.toolbar_right_logo:
                Intent intent = new Intent(this, ConstructionPriceDetailSearchActivity.class);
                intent.putExtra("projectId", projectId);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onGetConstructionDetailSuccess(ConstructionDetailResponse list) {
        // Each field is set straight from the response with no formatting; only the construction
        // price below is wrapped.
        rtvAdminFee.setText(list.getManagementLines());
        rtvTaxes.setText(list.getTaxLines());
        rtvProfit.setText(list.getProfitsLines());
        tvTotalPrice.setText(list.getTotalPrice());
        tvManagement.setText(list.getManagement());
        tvProfits.setText(list.getProfits());
        tvTax.setText(list.getTax());
        // For example, a construction price of 1200 is shown as "(￥1200)".
        tvConstructionPrice.setText("(￥" + list.getConstructionPrice() + ")");
        // Appends without clearing first, so each successful response adds its items after any
        // items already shown.
        listData.addAll(list.getList());
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initData() {
        showLoading();
        mPresenter.getConstructionDetail(projectId, "");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_construction_price_detail;
    }

    @Override
    public void showLoading() {
        // Keeps the popup in popupView so that hideLoading can dismiss this same loading dialog.
        popupView = new XPopup.Builder(this).asLoading("正在加载中").show();
    }

    @Override
    public void hideLoading() {
        // Any exception from dismissing is caught and printed, so hiding the loader never ends the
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
        // toString() shows the exception's class name together with its message.
        Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNetError() {
        Toast.makeText(this, R.string.net_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onMsg(String data) {
        Toast.makeText(this, data, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void needLogin() {
        // Opens the login screen with jumpType 1 and leaves this screen on the back stack.
        Intent it = new Intent(this, LoginActivity.class);
        it.putExtra("jumpType", 1);
        startActivity(it);
    }
}
