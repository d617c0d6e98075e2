/*
 * Shows a paged, searchable list of equipment for one scene log and lets the user set a quantity
 * for each item. Every quantity change is sent to the server right away. The list request carries
 * the scene log id from the launching intent, an optional name typed into the search box, and an
 * optional brand department that arrives as an EventBus event. The presenter answers through
 * onGetMaterialListSuccess, which replaces the list on page 1 and appends on later pages. Quantity
 * changes from the plus, minus and first-add buttons, and from typed input delivered as an event,
 * all go through addWorkHour.
 */
package com.talrenia.yubuild.activity.engineer;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.flyco.roundview.RoundTextView;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.talrenia.netlib.bean.request.engineering.MaterialListRequest;
import com.talrenia.netlib.bean.request.engineering.SceneLogMaterialRequest;
import com.talrenia.netlib.bean.response.engineering.ListMaterial;
import com.talrenia.netlib.bean.response.engineering.SelectMaterialResponse;
import com.talrenia.netlib.bean.response.suppliers.BrandsListResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.engineer.adapter.AddEquipmentListAdapter;
import com.talrenia.yubuild.activity.engineer.presenter.AddEquipmentListPresenter;
import com.talrenia.yubuild.activity.engineer.view.AddEquipmentListView;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;
import com.talrenia.yubuild.entity.MessageEvent;
import com.talrenia.yubuild.ui.DelEditText;
import com.talrenia.yubuild.ui.LastInputEditText;
import com.talrenia.yubuild.ui.btmdialog.MaterialDetailDialog;
import com.talrenia.yubuild.utils.GlideRoundTransform;
import com.talrenia.yubuild.utils.KeyBoardUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 添加设备详情
 */
public class AddEquipmentListActivity extends BaseMvpActivity<AddEquipmentListPresenter> implements AddEquipmentListView {


    /**
     * Read once in initView and copied into both requests, so every list load and quantity update
     * is tied to the same scene log.
     */
    String sceneLogId;
    /**
     * One request object is reused for every quantity update; addWorkHour overwrites its fields
     * before each send.
     */
    SceneLogMaterialRequest sceneLogMaterialRequest = new SceneLogMaterialRequest();
    /**
     * Holds the current filters (scene log, name, brand department) between loads, so paging,
     * refreshing and a new brand keep the other filters.
     */
    MaterialListRequest request = new MaterialListRequest();
    /**
     * Backing data for the adapter; each change made here is followed by a notify call on the
     * adapter so the list redraws.
     */
    List<ListMaterial> listData = new ArrayList<>();
    AddEquipmentListAdapter adapter;


    /**
     * Not bound by Butter Knife: it lives in the empty view inflated in initView. It is kept so
     * the empty message can be changed after each load.
     */
    TextView tvText;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_search)
    RoundTextView tvSearch;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_all_brands)
    TextView tvAllBrands;
    @BindView(R.id.et_input_key)
    DelEditText etInputKey;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    /**
     * Runs on the main thread because both cases touch views and the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {

        switch (event.getTYPE()) {
            // quantity typed into an item
            case 550:

                // The event's flag is the list position of the edited item and is used directly as
                // an index into listData.
                int flag = event.getFlag();
                LastInputEditText et = (LastInputEditText) event.getObject();
                // The trimmed text is sent as typed, then parsed and stored back in normal form.
                // For example, an entry of "007" is sent as "007" but stored and shown as "7".
                addWorkHour(et.getText().toString().trim(), listData.get(flag).getMaterialId());
                int num = Integer.parseInt(et.getText().toString().trim());
                listData.get(flag).setNum(String.valueOf(num));
                adapter.notifyItemChanged(flag);

                break;
            // brand selected
            case 551:

                BrandsListResponse response = (BrandsListResponse) event.getObject();
                // A new brand restarts paging at page 1, so the previous rows are cleared when the
                // result arrives; the name filter already in request is kept.
                page = 1;
                request.setDeptId(response.getDeptId());
                mPresenter.getMaterialList(request, page, limit);
                tvAllBrands.setText(response.getSimpleName());
                Glide.with(this).load(response.getLogo()).apply(RequestOptions.bitmapTransform(new GlideRoundTransform(3))).transition(DrawableTransitionOptions.withCrossFade()).into(ivLogo);

                break;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_add_equipment_list;
    }

    @Override
    protected void initView() {
        // The presenter is created here, before initData issues the first load.
        mPresenter = new AddEquipmentListPresenter();

        sceneLogId = getIntent().getStringExtra("sceneLogId");
        request.setSceneLogId(sceneLogId);
        sceneLogMaterialRequest.setSceneLogId(sceneLogId);

        etInputKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // The name filter follows the field on every edit, but a non-empty value only
                // restyles the search button; loading waits for a tap on it.
                request.setName(s.toString());
                if (s.length() > 0) {
                    tvSearch.getDelegate().setBackgroundColor(getResources().getColor(R.color.c_0080FF));
                    tvSearch.setTextColor(getResources().getColor(R.color.white));
                } else {
                    // Clearing the field switches the header back to the recommended-list text. It
                    // also reloads page 1 straight away with an empty name filter.
                    tvTip.setText(R.string.recommend_equipment);
                    tvSearch.getDelegate().setBackgroundColor(getResources().getColor(R.color.c_f0f2f6));
                    tvSearch.setTextColor(getResources().getColor(R.color.c_CCCDCE));
                    page = 1;
                    mPresenter.getMaterialList(request, page, limit);
                }

            }
        });

        rvList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                KeyBoardUtil.hideKeyBoard(AddEquipmentListActivity.this, v);
                // Returning false leaves the touch unconsumed, so the list still scrolls and its
                // items still receive clicks after the keyboard is hidden.
                return false;
            }
        });
        srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // page is advanced before the request, so onGetMaterialListSuccess appends because
                // page is no longer 1.
                page++;
                mPresenter.getMaterialList(request, page, limit);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                mPresenter.getMaterialList(request, page, limit);
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvList.setLayoutManager(manager);

        adapter = new AddEquipmentListAdapter(R.layout.item_add_equipment_list, listData);

        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_no_content_view, null);
        tvText = emptyView.findViewById(R.id.tv_text);
        adapter.setEmptyView(emptyView);
        rvList.setAdapter(adapter);


        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                MaterialDetailDialog dialog = new MaterialDetailDialog(AddEquipmentListActivity.this, listData.get(position));
                new XPopup.Builder(AddEquipmentListActivity.this).moveUpToKeyboard(false)
                        .enableDrag(true).hasBlurBg(false).dismissOnTouchOutside(true).dismissOnBackPressed(true)
                        .asCustom(dialog).show();
            }
        });


        // Only these three child views report through the child click listener below; other taps
        // on a row reach the item click that opens the detail dialog.
        adapter.addChildClickViewIds(R.id.iv_minus, R.id.iv_add, R.id.iv_add_num);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                if (view.getId() == R.id.iv_minus) {
                    // Quantities are stored as strings and parsed on each tap. From "2" the minus
                    // gives 1 and only that row is redrawn. From "1" it gives 0, which is sent to
                    // the server and the row is removed. From "0" it gives -1 and nothing happens.
                    int number = Integer.parseInt(listData.get(position).getNum()) - 1;
                    if (number >= 0) {
                        listData.get(position).setNum(String.valueOf(number));
                        addWorkHour(listData.get(position).getNum(), listData.get(position).getMaterialId());
                        if (number == 0) {
                            listData.remove(position);
                            // A removal shifts the positions of all later rows, so the whole list
                            // is refreshed rather than one item.
                            adapter.notifyDataSetChanged();
                        } else {
                            adapter.notifyItemChanged(position);
                        }
                    }

                } else if (view.getId() == R.id.iv_add) {

                    int number = Integer.parseInt(listData.get(position).getNum()) + 1;
                    listData.get(position).setNum(String.valueOf(number));
                    adapter.notifyItemChanged(position);
                    addWorkHour(listData.get(position).getNum(), listData.get(position).getMaterialId());

                } else if (view.getId() == R.id.iv_add_num) {
                    // The first add sets the quantity to exactly 1, whatever the stored value was.
                    listData.get(position).setNum("1");
                    addWorkHour("1", listData.get(position).getMaterialId());
                    adapter.notifyItemChanged(position);

                }
            }
        });

    }


    @OnClick({R.id.iv_back, R.id.tv_all_brands, R.id.tv_search})
    public void onClick(View view) {
        // The keyboard is hidden before any of the three actions.
        KeyBoardUtil.hideKeyBoard(AddEquipmentListActivity.this, view);
        switch (view.getId()) {

            case R.id.iv_back:

                finish();
                break;

            case R.id.tv_all_brands:

                startActivity(new Intent(this, BrandListActivity.class));

                break;

            case R.id.tv_search:


                // A search tap with an empty field does nothing; the unfiltered list was already
                // reloaded when the field was cleared.
                if (!TextUtils.isEmpty(request.getName())) {
                    tvTip.setText(R.string.search_result);
                    page = 1;
                    mPresenter.getMaterialList(request, page, limit);
                }


                break;


        }
    }

    @Override
    protected void initData() {
        // The loading popup opened here is closed by hideLoading.
        showLoading();
        mPresenter.getMaterialList(request, page, limit);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the screen returns to the foreground, so the check prevents a
        // second registration. Registration lasts until onDestroy, so events posted while another
        // screen is on top still reach this one.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void addWorkHour(String num, String materialId) {
        // Type "0" is sent with every update. num carries the item's full quantity after the
        // change, not the step.
        sceneLogMaterialRequest.setType("0");
        sceneLogMaterialRequest.setNum(num);
        sceneLogMaterialRequest.setMaterialId(materialId);
        mPresenter.addSceneLogMaterial(sceneLogMaterialRequest);
    }

    @Override
    public void onAddSceneLogMaterialSuccess(String result) {

    }

    @Override
    public void onGetMaterialListSuccess(SelectMaterialResponse result) {
        // Page 1 replaces the list and later pages append, so an empty later page leaves the list
        // as it was.
        if (page == 1) {
            listData.clear();
        }
        listData.addAll(result.getList().getRecords());
        adapter.notifyDataSetChanged();
        // The no-match text is chosen only when a name filter is set and this page returned no
        // records; otherwise the general empty text is used.
        if (!TextUtils.isEmpty(request.getName()) && result.getList().getRecords().size() == 0) {
            tvText.setText(R.string.wssdxgnr);
        } else {
            tvText.setText(R.string.myxgnr);
        }

    }





    @Override
    public void showLoading() {
        popupView = new XPopup.Builder(this)
                .asLoading("正在加载中").show();

    }

    @Override
    public void hideLoading() {
        if (popupView != null)
            popupView.dismiss();
        // Both finish calls run whichever gesture started the load, so one hide call ends either
        // indicator.
        srlRefresh.finishLoadMore();
        srlRefresh.finishRefresh();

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
    public void needLogin() {

        Intent intent = new Intent(this, LoginActivity.class);
        // The login screen receives jumpType 1, and this screen finishes so it is not left beneath
        // the login screen.
        intent.putExtra("jumpType", 1);
        startActivity(intent);
        finish();

    }
}
