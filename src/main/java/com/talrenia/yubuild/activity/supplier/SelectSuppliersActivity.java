/*
 * Lets the user pick suppliers for one project across three tabs (equipment, components,
 * materials), each with its own list, adapter and RecyclerView. One shared SelectSuppliersRequest
 * carries the project id and the current tab's type code. The radio group and onResume send it to
 * the presenter, and onGetComponentsListSuccess fills the matching list by that same code. Tapping
 * a row opens BrandsListActivity with that row's component data and department list, and the
 * equipment tab also has a footer of extra "other" entries that open AddOtherActivity. A
 * MessageEvent of type 525 submits the selection, and on success the screen closes and opens
 * SupplierQuotationActivity.
 */
package com.talrenia.yubuild.activity.supplier;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.flyco.roundview.RoundTextView;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.talrenia.netlib.bean.request.suppliers.BrandsListRequest;
import com.talrenia.netlib.bean.request.suppliers.SelectSuppliersRequest;
import com.talrenia.netlib.bean.response.party_service.DeptDetailResponse;
import com.talrenia.netlib.bean.response.suppliers.ComponentResponse;
import com.talrenia.netlib.bean.response.suppliers.OtherComponentResponse;
import com.talrenia.netlib.bean.response.suppliers.SuppliersComponentResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.supplier.adapter.ComponentAdapter;
import com.talrenia.yubuild.activity.supplier.adapter.EquipmentAdapter;
import com.talrenia.yubuild.activity.supplier.adapter.MaterialAdapter;
import com.talrenia.yubuild.activity.supplier.presenter.SelectSuppliersPresenter;
import com.talrenia.yubuild.activity.supplier.view.SelectSuppliersView;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;
import com.talrenia.yubuild.entity.MessageEvent;
import com.talrenia.yubuild.ui.btmdialog.SubmitCancelBottomDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择零部件供应商 => Activity
 */
public class SelectSuppliersActivity extends BaseMvpActivity<SelectSuppliersPresenter> implements SelectSuppliersView {
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_search)
    ImageView toolbarRightSearch;

    @BindView(R.id.rb_equipment)
    RadioButton rbEquipment;
    @BindView(R.id.rb_components)
    RadioButton rbComponents;
    @BindView(R.id.rb_materials)
    RadioButton rbMaterials;
    @BindView(R.id.rg_select)
    RadioGroup rgSelect;
    @BindView(R.id.rv_equipment)
    RecyclerView rvEquipment;
    @BindView(R.id.rv_components)
    RecyclerView rvComponents;
    @BindView(R.id.rv_materials)
    RecyclerView rvMaterials;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.rtv_supplier_selected)
    RoundTextView rtvSupplierSelected;

    /**
     * Shared by every fetch: holds the project id from the intent and the visible tab's type code
     * (2 equipment, 1 component, 3 material). Item taps and the search button read the project id
     * back from it.
     */
    SelectSuppliersRequest request = new SelectSuppliersRequest();

    List<ComponentResponse> listEquipment = new ArrayList<>();// 设备 - list
    /**
     * Filled from each equipment response alongside listEquipment; setFootViewData draws these
     * entries as footer rows.
     */
    List<OtherComponentResponse> listEquipmentOther = new ArrayList<>();// 设备 - 其他 - list

    List<ComponentResponse> listComponent = new ArrayList<>();// 零件 - list
    List<OtherComponentResponse> listComponentOther = new ArrayList<>();// 零件 - 其他 - list

    List<ComponentResponse> listMaterial = new ArrayList<>();// 材料 - list
    List<OtherComponentResponse> listMaterialOther = new ArrayList<>();// 材料 - 其他 - list

    /**
     * Each adapter wraps its list object directly, so clear, addAll and notifyDataSetChanged on
     * that list change what the tab shows.
     */
    EquipmentAdapter adapterEquipment;// 设备 - adapter
    ComponentAdapter adapterComponent;// 零件 - adapter
    MaterialAdapter adapterMaterial;// 材料 - adapter

    /**
     * Container inside the equipment footer. It is assigned in initView, and setFootViewData
     * clears and refills it after each equipment response.
     */
    LinearLayout llOther;// 设备 - 其他

    /**
     * Uses different codes from the request type for the same tab: equipment 2 vs 3, component 1
     * vs 2, material 3 vs 5. This value goes to the search screen and into BrandsListRequest.
     */
    String typeCheck;// 筛选类型 3设备 2零件 5材料

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_suppliers;
    }

    @Override
    protected void initView() {
        // Created before any fetch; onResume and the tab listener both call into it.
        mPresenter = new SelectSuppliersPresenter();

        // Read once. The local copy is captured by the add-other listener, while other paths read
        // the id back from request.
        String projectId = getIntent().getStringExtra("projectId");
        request.setProjectId(projectId);

        toolbarTitle.setText(R.string.select_supplier);
        toolbarRightSearch.setVisibility(View.VISIBLE);

        // 类型筛选
        rgSelect.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each branch shows only its own RecyclerView, sets both type codes and fetches
                // that tab's list. No loading popup is shown for these fetches, unlike the one in
                // onResume.
                switch (checkedId) {
                    case R.id.rb_equipment:
                        rvEquipment.setVisibility(View.VISIBLE);
                        rvComponents.setVisibility(View.GONE);
                        rvMaterials.setVisibility(View.GONE);
                        // Must be set before the fetch, because onGetComponentsListSuccess picks
                        // which list to fill from this value; for example, 2 fills listEquipment.
                        request.setType("2");
                        mPresenter.getComponentsList(request);
                        typeCheck = "3";
                        break;
                    case R.id.rb_components:
                        rvEquipment.setVisibility(View.GONE);
                        rvComponents.setVisibility(View.VISIBLE);
                        rvMaterials.setVisibility(View.GONE);
                        request.setType("1");
                        mPresenter.getComponentsList(request);
                        typeCheck = "2";
                        break;
                    case R.id.rb_materials:
                        rvEquipment.setVisibility(View.GONE);
                        rvComponents.setVisibility(View.GONE);
                        rvMaterials.setVisibility(View.VISIBLE);
                        request.setType("3");
                        mPresenter.getComponentsList(request);
                        typeCheck = "5";
                        break;
                }
            }
        });

        // 默认是设备
        request.setType("2");

        // The defaults are assigned directly rather than by checking a radio button, so the
        // listener does not fire and no fetch starts here. The first equipment load comes from
        // onResume.
        typeCheck = "3";
        // 设备
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvEquipment.setLayoutManager(linearLayoutManager);

        adapterEquipment = new EquipmentAdapter(this, R.layout.item_ss_equipment, listEquipment);

        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // Inflated without a parent; the adapter shows it while listEquipment is empty.
        View emptyView = layoutInflater.inflate(R.layout.item_empty_view, null);
        adapterEquipment.setEmptyView(emptyView);
        rvEquipment.setAdapter(adapterEquipment);

        // Foot - item OTHER
        View footView = layoutInflater.inflate(R.layout.item_ss_equipment_other, null);
        RoundTextView rtvAdd = footView.findViewById(R.id.rtv_add);
        llOther = footView.findViewById(R.id.ll_other);

        // Opens AddOtherActivity with type 1 and no entry attached, unlike the type 2 row taps
        // built in setFootViewData.
        rtvAdd.setOnClickListener(new View.OnClickListener() {// 添加 其他
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SelectSuppliersActivity.this, AddOtherActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("projectId", projectId);
                startActivity(intent);
            }
        });

        adapterEquipment.setOnItemClickListener(new OnItemClickListener() {// item点击事件
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // 跳转至 品牌列表
                BrandsListRequest request = new BrandsListRequest();
                // This local BrandsListRequest shadows the field, so the outer request is reached
                // through SelectSuppliersActivity.this. Its type is filled in later by
                // getActivity.
                request.setProjectId(SelectSuppliersActivity.this.request.getProjectId());
                request.setName(listEquipment.get(position).getComponentsName());
                request.setComponentsId(listEquipment.get(position).getComponentsId());
                // The position indexes listEquipment directly, so the list must match the
                // adapter's rows at tap time.
                getActivity(request, listEquipment.get(position).getDeptList());
            }
        });
        // The footer's "other" rows stay empty until an equipment response arrives and
        // setFootViewData fills llOther.
        adapterEquipment.setFooterView(footView);

        // 零件
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        rvComponents.setLayoutManager(linearLayoutManager2);

        adapterComponent = new ComponentAdapter(this, R.layout.item_ss_component, listComponent);

        // Each tab inflates its own empty view, because a View can have only one parent.
        View emptyViewComponent = LayoutInflater.from(this).inflate(R.layout.item_empty_view, null);
        adapterComponent.setEmptyView(emptyViewComponent);
        rvComponents.setAdapter(adapterComponent);

        adapterComponent.setOnItemClickListener(new OnItemClickListener() {// item点击事件
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // 跳转至 品牌列表
                BrandsListRequest request = new BrandsListRequest();
                request.setProjectId(SelectSuppliersActivity.this.request.getProjectId());
                request.setName(listComponent.get(position).getComponentsName());
                request.setComponentsId(listComponent.get(position).getComponentsId());
                // Same pattern as the equipment tap, reading from listComponent.
                getActivity(request, listComponent.get(position).getDeptList());
            }
        });

        // 材料
        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(this);
        rvMaterials.setLayoutManager(linearLayoutManager3);

        // Materials reuse the component item layout but have their own adapter and list.
        adapterMaterial = new MaterialAdapter(this, R.layout.item_ss_component, listMaterial);

        View emptyViewMaterial = LayoutInflater.from(this).inflate(R.layout.item_empty_view, null);
        adapterMaterial.setEmptyView(emptyViewMaterial);
        rvMaterials.setAdapter(adapterMaterial);

        adapterMaterial.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // 跳转至 品牌列表
                BrandsListRequest request = new BrandsListRequest();
                request.setProjectId(SelectSuppliersActivity.this.request.getProjectId());
                request.setName(listMaterial.get(position).getComponentsName());
                request.setComponentsId(listMaterial.get(position).getComponentsId());
                getActivity(request, listMaterial.get(position).getDeptList());
            }
        });
    }

    /**
     * Left empty; all loading starts in onResume.
     */
    @Override
    protected void initData() {
    }

    @OnClick({R.id.toolbar_back, R.id.toolbar_right_search, R.id.rtv_supplier_selected})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.toolbar_right_search:
                // 搜索
                Intent intent = new Intent(this, SelectSuppliersSearchActivity.class);
                // Sends both codes for the current tab; for example, the equipment tab sends type
                // 2 and typeCheck 3.
                intent.putExtra("type", request.getType());
                intent.putExtra("typeCheck", typeCheck);
                intent.putExtra("projectId", request.getProjectId());
                startActivity(intent);
                break;
            // Shows a confirm/cancel bottom sheet. The submit call itself runs in onMessageEvent
            // when a type 525 event arrives.
            case R.id.rtv_supplier_selected:
                // 入围供应商的选择
                SubmitCancelBottomDialog bottomDialog = new SubmitCancelBottomDialog(this, R.string.sbkssjbjl);
                new XPopup.Builder(this)
                        .moveUpToKeyboard(false) // 弹窗是否移到键盘上
                        .enableDrag(true) // 是否启用拖动
                        .dismissOnTouchOutside(true) // 点击外部是否消失
                        .dismissOnBackPressed(true) // 返回键点击是否消失
                        .asCustom(bottomDialog)
                        .show();
                break;
        }
    }

    /**
     * 跳转至 品牌列表
     *
     * @param request request
     * @param list    list
     */
    public void getActivity(BrandsListRequest request, List<DeptDetailResponse> list) {
        Intent intent = new Intent(SelectSuppliersActivity.this, BrandsListActivity.class);
        // Overwrites the type with typeCheck, so BrandsListActivity receives 3, 2 or 5 rather than
        // the request code.
        request.setType(typeCheck);
        intent.putExtra("request", request);
        // The department list goes as a Serializable extra, so the list object passed in must
        // implement Serializable at runtime.
        intent.putExtra("list", (Serializable) list);
        startActivity(intent);
    }

    /**
     * 获得 零部件筛选 列表 成功
     *
     * @param response 零部件信息
     */
    @Override
    public void onGetComponentsListSuccess(SuppliersComponentResponse response) {
        // Routes by the type held in the shared request when the reply arrives. Each branch clears
        // both lists before addAll, so reloads replace entries rather than append them. Any other
        // type leaves every list untouched.
        if ("1".equals(request.getType())) {// 零件
            listComponent.clear();
            listComponentOther.clear();

            listComponent.addAll(response.getComponents());
            listComponentOther.addAll(response.getOtherComponents());

            adapterComponent.notifyDataSetChanged();
        } else if ("2".equals(request.getType())) {// 设备
            listEquipment.clear();
            listEquipmentOther.clear();

            listEquipment.addAll(response.getComponents());
            listEquipmentOther.addAll(response.getOtherComponents());

            adapterEquipment.notifyDataSetChanged();
            // Only the equipment branch redraws "other" entries, from listEquipmentOther.
            setFootViewData();
        } else if ("3".equals(request.getType())) {// 材料
            listMaterial.clear();
            listMaterialOther.clear();

            listMaterial.addAll(response.getComponents());
            listMaterialOther.addAll(response.getOtherComponents());

            adapterMaterial.notifyDataSetChanged();
        }
    }


    /**
     * 提交品牌选择 成功:跳转至报价页
     */
    @Override
    public void onPostComponentsCheckSuccess() {
        // finish only marks the activity to close. The rest of this method still runs, so the
        // quotation screen opens with the same project id.
        finish();
        Intent intent = new Intent(this, SupplierQuotationActivity.class);
        intent.putExtra("projectId", request.getProjectId());
        startActivity(intent);
    }

    // 提交品牌选择
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Every other event type is ignored; 525 submits the selection for this project through
        // the presenter.
        if (messageEvent.getTYPE() == 525) {// 提交品牌选择
            mPresenter.postComponentsCheck(request.getProjectId());
        }
    }

    // 添加FootView数据
    public void setFootViewData() {
        // Old rows are removed first so a reload does not duplicate them. One row is then inflated
        // per entry in listEquipmentOther, in list order.
        llOther.removeAllViews();
        View footView2;
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        for (int i = 0; i < listEquipmentOther.size(); i++) {
            footView2 = layoutInflater.inflate(R.layout.item_ss_equipment_other_item, null);
            TextView tvOtherName = footView2.findViewById(R.id.tv_other_name);
            TextView tvOtherAmount = footView2.findViewById(R.id.tv_other_amount);
            TextView tvReason = footView2.findViewById(R.id.tv_remarks);

            tvOtherName.setText(listEquipmentOther.get(i).getOtherName());
            tvOtherAmount.setText(listEquipmentOther.get(i).getOtherAmount());
            tvReason.setText(listEquipmentOther.get(i).getRemarks());

            // An index copy that the anonymous listener can capture. Each row reopens
            // AddOtherActivity with type 2 and its own entry.
            int finalI = i;
            footView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(SelectSuppliersActivity.this, AddOtherActivity.class);
                    intent.putExtra("type", 2);
                    intent.putExtra("projectId", request.getProjectId());

                    intent.putExtra("other", listEquipmentOther.get(finalI));
                    startActivity(intent);
                }
            });
            llOther.addView(footView2);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The popup is shown before the fetch, and hideLoading dismisses it. This runs on the
        // first display and on every return to the screen, for example after AddOtherActivity
        // closes, reloading whichever type the request holds.
        showLoading();
        mPresenter.getComponentsList(request);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground, so this check prevents a second
        // registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onStart.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showLoading() {
        // Stores the new popup in popupView so hideLoading can dismiss it.
        popupView = new XPopup.Builder(this)
                .asLoading("\u6b63\u5728\u52a0\u8f7d\u4e2d");
        popupView.show();
    }

    @Override
    public void hideLoading() {
        // Exceptions from dismissing the popup or ending the pull-to-refresh are caught and only
        // printed, so they do not propagate to the caller.
        try {
            if (popupView != null) popupView.dismiss();
            srlRefresh.finishRefresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable e) {
        // Shows the throwable's toString, which includes its class name and message.
        Toast.makeText(SelectSuppliersActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNetError() {
        Toast.makeText(SelectSuppliersActivity.this, R.string.net_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onMsg(String msg) {
        Toast.makeText(SelectSuppliersActivity.this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void needLogin() {
        // Opens login with jumpType 1 without finishing this screen.
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("jumpType", 1);
        startActivity(intent);
    }
}
