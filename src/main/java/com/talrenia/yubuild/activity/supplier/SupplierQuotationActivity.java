/*
 * Lists a project's supplier quotes and lets the user confirm the selection, after which
 * StartConstructionDemandActivity opens for the same project. Each resume, pull-to-refresh or
 * checkbox change asks the presenter for the quotation list with the current status. The reply is
 * stored, filtered if the checkbox is on, turned into adapter rows and shown, and it also sets the
 * confirm button's label. The confirm button opens a dialog with the total; an EventBus event of
 * type 528 submits signing, and success replaces this screen with the next one.
 */
package com.talrenia.yubuild.activity.supplier;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.flyco.roundview.RoundTextView;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.talrenia.netlib.bean.response.suppliers.OfferListResponse;
import com.talrenia.netlib.bean.response.suppliers.SupplierQuotationResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.engineering.EngineeringInfoActivity;
import com.talrenia.yubuild.activity.supplier.adapter.SupplierQuotationMultiAdapter;
import com.talrenia.yubuild.activity.supplier.adapter.SupplierQuotationMultiItem;
import com.talrenia.yubuild.activity.supplier.presenter.SupplierQuotationPresenter;
import com.talrenia.yubuild.activity.supplier.view.SupplierQuotationView;
import com.talrenia.yubuild.base.Constants;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;
import com.talrenia.yubuild.entity.MessageEvent;
import com.talrenia.yubuild.ui.btmdialog.SupplierQuotationDialog;
import com.talrenia.yubuild.utils.TextUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SupplierQuotationActivity extends BaseMvpActivity<SupplierQuotationPresenter> implements SupplierQuotationView {

    /**
     * Read from the intent; also copied into the static Constants.projectId before
     * EngineeringInfoActivity opens.
     */
    String projectId;

    @BindView(R.id.cb_check)
    AppCompatCheckBox cbCheck;

    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;

    @BindView(R.id.toolbar_right_text)
    TextView toolbarRightText;

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * The adapter is built on this exact list, and each reply clears and refills it in place
     * before notifyDataSetChanged, so it must never be reassigned.
     */
    List<SupplierQuotationMultiItem> listSupplierQuotation = new ArrayList<>();
    SupplierQuotationMultiAdapter adapter;

    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    /**
     * null until the checkbox is first toggled, then "1" when checked and "0" when not. It is sent
     * with every request, and "1" also hides offers whose status is "3".
     */
    String status;//状态

    @BindView(R.id.rtv_notarize)
    RoundTextView rtvNotarize;

    /**
     * Last reply from the presenter; null until one arrives, in which case the confirm click falls
     * back to a total of 0.
     */
    SupplierQuotationResponse response;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    /**
     * Only events of type 528 are acted on, on the main thread; all other types pass through
     * untouched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.getTYPE()) {
            case 528:
                mPresenter.submitSigning(projectId, "1");
                break;
        }
    }

    @Override
    protected void initView() {
        mPresenter = new SupplierQuotationPresenter();
        projectId = getIntent().getStringExtra("projectId");
        toolbarTitle.setText(R.string.selected_supplier);
        // A toggle both updates status and reloads at once; unlike onResume, no loading popup is
        // shown.
        cbCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    status = "1";
                } else {
                    status = "0";
                }
                mPresenter.getSupplierQuotationList(projectId, status);
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvList.setLayoutManager(manager);
        adapter = new SupplierQuotationMultiAdapter(this, listSupplierQuotation);
        // The adapter shows this view whenever the list holds no rows.
        View view = LayoutInflater.from(this).inflate(R.layout.item_empty_view, null);
        adapter.setEmptyView(view);
        rvList.setAdapter(adapter);
        // Reads the row from listSupplierQuotation at the clicked position, which matches the
        // adapter's rows because they share the list.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(SupplierQuotationActivity.this, SupplierQuotationAddActivity.class);
                intent.putExtra("projectId", projectId);
                intent.putExtra("componentsId", listSupplierQuotation.get(position).getComponentsId());
                intent.putExtra("componentsName", listSupplierQuotation.get(position).getComponentsName());
                startActivity(intent);
            }
        });
        // Pull-to-refresh reloads with whatever status is current; hideLoading stops the spinner.
        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.getSupplierQuotationList(projectId, status);
            }
        });
    }

    /**
     * Left empty because onResume, which the platform runs after creation and on every return,
     * does the loading; returning from the add screen therefore refreshes the list.
     */
    @Override
    protected void initData() {
    }

    @OnClick({R.id.rtv_notarize, R.id.toolbar_back, R.id.toolbar_right_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.rtv_notarize:

                // The total is the reply's equipmentPrice, the sum of the chosen quotes, for example
                // "1200.5" and "300" giving 1500.5. It stays whole while the checkbox leaves the
                // chosen items (status "3") out of the list. Before a reply, or with an empty value,
                // it is 0; a non-numeric one throws NumberFormatException.
                Double d = new Double(0);
                if (response != null && !TextUtils.isEmpty(response.getEquipmentPrice())) {
                    d = Double.valueOf(response.getEquipmentPrice());
                }
                new XPopup.Builder(this)
                        .moveUpToKeyboard(false)
                        .enableDrag(true)
                        .dismissOnTouchOutside(true)
                        .dismissOnBackPressed(true)
                        .asCustom(new SupplierQuotationDialog(this, R.string.tjhjyzdgysbh, TextUtil.formatDouble2String(d)))
                        .show();
                break;
            case R.id.toolbar_right_text:
                // Hands the id over through the shared static field rather than an intent extra,
                // overwriting any earlier value.
                Constants.projectId = projectId;
                startActivity(new Intent(this, EngineeringInfoActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A loading popup is shown on every resume, including the first.
        showLoading();
        mPresenter.getSupplierQuotationList(projectId, status);
    }

    @Override
    public void onGetSupplierQuotationListSuccess(SupplierQuotationResponse response) {
        this.response = response;
        // The list is cleared before refilling, so rows do not pile up across replies.
        listSupplierQuotation.clear();
        List<OfferListResponse> list = new ArrayList<>();
        // With the box checked, offers with statuses "1", "3" and "2" give two rows; unchecked,
        // all three are shown. Any status other than "3" is kept.
        if ("1".equals(status)) {
            for (int i = 0; i < response.getOfferList().size(); i++) {
                if (!"3".equals(response.getOfferList().get(i).getStatus())) {
                    list.add(response.getOfferList().get(i));
                }
            }
            // The adapter converts the offers into row items, which are appended to the cleared
            // list.
            listSupplierQuotation.addAll(adapter.setItemViewType(list));
        } else {
            listSupplierQuotation.addAll(adapter.setItemViewType(response.getOfferList()));
        }
        adapter.notifyDataSetChanged();

        // An empty or non-positive price gives the plain label. "1500.5" gives the label ending in
        // "（￥1500.5）", while "0" gives the plain one. A non-numeric price throws
        // NumberFormatException from parseDouble.
        if (TextUtils.isEmpty(response.getEquipmentPrice())) {
            rtvNotarize.setText("已选定，确认品牌");
        } else {
            if (Double.parseDouble(response.getEquipmentPrice()) > 0) {
                rtvNotarize.setText("已选定，确认品牌（￥" + response.getEquipmentPrice() + "）");
            } else {
                rtvNotarize.setText("已选定，确认品牌");
            }
        }
    }

    @Override
    public void onSubmitSigningSuccess() {
        // The activity finishes before the next screen starts, so backing out of
        // StartConstructionDemandActivity skips this list.
        finish();
        Intent intent = new Intent(this, StartConstructionDemandActivity.class);
        intent.putExtra("projectId", projectId);
        startActivity(intent);
    }

    @Override
    public void showLoading() {
        popupView = new XPopup.Builder(this).asLoading("正在加载中").show();
    }

    @Override
    public void hideLoading() {
        // Also stops the pull-to-refresh spinner. Both null checks let the call pass when either
        // is absent, and any exception is printed and swallowed.
        try {
            if (popupView != null) {
                popupView.dismiss();
            }
            if (srlRefresh != null) {
                srlRefresh.finishRefresh();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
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
    public void onMsg(String s) {
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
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
        // onStart runs on every return to the screen, and EventBus throws on registering the same
        // subscriber twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_supplier_quotation;
    }
}
