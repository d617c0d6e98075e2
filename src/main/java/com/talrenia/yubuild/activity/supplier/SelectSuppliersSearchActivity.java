/*
 * Lets the user search components by name, keeps a local history of past search terms, and opens
 * the brand list for a chosen component. initView reads type, typeCheck and projectId from the
 * launching intent into one shared SelectSuppliersRequest, loads the history rows with type 100
 * newest first, and shows them as chips. A search, typed or picked from a chip, sets the request
 * name and asks the presenter for the component list. onGetComponentsListSuccess then swaps the
 * history panel for the result list. Tapping a result builds a BrandsListRequest, opens
 * BrandsListActivity and closes this screen.
 */
package com.talrenia.yubuild.activity.supplier;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.lxj.xpopup.XPopup;
import com.talrenia.netlib.bean.request.suppliers.BrandsListRequest;
import com.talrenia.netlib.bean.request.suppliers.SelectSuppliersRequest;
import com.talrenia.netlib.bean.response.party_service.DeptDetailResponse;
import com.talrenia.netlib.bean.response.suppliers.ComponentResponse;
import com.talrenia.netlib.bean.response.suppliers.SuppliersComponentResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.supplier.adapter.EquipmentAdapter;
import com.talrenia.yubuild.activity.supplier.presenter.SelectSuppliersSearchPresenter;
import com.talrenia.yubuild.activity.supplier.view.SelectSuppliersSearchView;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;
import com.talrenia.yubuild.entity.sql.SqlSearchName;
import com.talrenia.yubuild.ui.DelEditText;
import com.talrenia.yubuild.utils.KeyBoardUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.litepal.LitePal;

public class SelectSuppliersSearchActivity extends BaseMvpActivity<SelectSuppliersSearchPresenter> implements SelectSuppliersSearchView {
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.det_text)
    DelEditText detText;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_clear_all)
    TextView tvClearAll;
    @BindView(R.id.cg_search)
    ChipGroup cgSearch;
    @BindView(R.id.search_history)
    LinearLayout searchHistory;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * History rows for this screen, newest createTime first; chip i in cgSearch is built from
     * element i, and the chip listener relies on that matching order.
     */
    List<SqlSearchName> sqlSearchNames;
    /**
     * Shared query for every search: project id and type are set once in initView, and only the
     * name changes per search.
     */
    SelectSuppliersRequest request;
    EquipmentAdapter adapterEquipment;
    /**
     * Backing list of adapterEquipment; it is cleared and refilled in place so the adapter keeps
     * the same reference.
     */
    List<ComponentResponse> listEquipment;
    /**
     * Sent as the type of the component search request.
     */
    String type;
    /**
     * Sent as the type of the BrandsListRequest built when a result is tapped, not used for the
     * search itself.
     */
    String typeCheck;
    String projectId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_suppliers_search;
    }

    @Override
    protected void initView() {
        request = new SelectSuppliersRequest();
        listEquipment = new ArrayList<>();
        mPresenter = new SelectSuppliersSearchPresenter();
        type = getIntent().getStringExtra("type");
        typeCheck = getIntent().getStringExtra("typeCheck");
        projectId = getIntent().getStringExtra("projectId");
        request.setProjectId(projectId);
        request.setType(type);
        // Type 100 marks this screen's history; the same filter is used when saving, looking up
        // and clearing terms.
        sqlSearchNames = LitePal.where("type = ?",String.valueOf(100)).order("createTime desc").find(SqlSearchName.class);

        // Must run after sqlSearchNames is loaded, since the chips are built from it.
        createSearch();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvList.setLayoutManager(manager);
        adapterEquipment = new EquipmentAdapter(this, R.layout.item_ss_equipment, listEquipment);
        // Shown by the adapter in place of rows whenever listEquipment is empty.
        View noDataView = LayoutInflater.from(this).inflate(R.layout.view_no_content, null);
        adapterEquipment.setEmptyView(noDataView);
        rvList.setAdapter(adapterEquipment);
        adapterEquipment.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // This local request shadows the field, so the project id is read through
                // SelectSuppliersSearchActivity.this.request.
                BrandsListRequest request = new BrandsListRequest();
                request.setProjectId(SelectSuppliersSearchActivity.this.request.getProjectId());
                request.setName(listEquipment.get(position).getComponentsName());
                request.setType(typeCheck);
                request.setComponentsId(listEquipment.get(position).getComponentsId());
                getActivity(request, listEquipment.get(position).getDeptList());
            }
        });

        cgSearch.setOnCheckedChangeListener(new ChipGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(ChipGroup group, int checkedId) {
                // The chip's position in the group is the index into sqlSearchNames; when no child
                // matches checkedId, indexOfChild gives -1 and nothing is searched.
                int id = group.indexOfChild(cgSearch.findViewById(checkedId));
                if (id >= 0){
                    // Filling the field does not search by itself; the text watcher only reacts to
                    // empty text, so the search is started explicitly below.
                    detText.setText(sqlSearchNames.get(id).getName());
                    SelectSuppliersSearchActivity.this.request.setName(detText.getText().toString().trim());
                    mPresenter.getComponentsList(SelectSuppliersSearchActivity.this.request);
                }
            }
        });

        detText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the field brings the history back; non-empty edits change nothing here,
                // and results appear only after a search succeeds.
                if (s.length() == 0){
                    rvList.setVisibility(View.GONE);
                    searchHistory.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    @Override
    protected void initData() {

    }

    /**
     * The dept list goes in as a Serializable extra, so the cast throws ClassCastException if the
     * runtime list type is not Serializable. finish() removes this screen, so leaving the brand
     * list does not return here.
     */
    public void getActivity(BrandsListRequest request, List<DeptDetailResponse> list) {
        Intent intent = new Intent(this, BrandsListActivity.class);
        intent.putExtra("request", request);
        intent.putExtra("list", (Serializable) list);
        startActivity(intent);
        finish();
    }

    @OnClick({R.id.toolbar_back, R.id.tv_clear_all, R.id.tv_search})
    public void onClick(View view) {
        // The keyboard is hidden for every button, back included.
        KeyBoardUtil.hideKeyBoard(this, view);
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.tv_clear_all:
                // Removes only type 100 rows from the database, then empties the chip group.
                LitePal.deleteAll(SqlSearchName.class, "type = ?", String.valueOf(100));
                cgSearch.removeAllViews();
                break;
            case R.id.tv_search:
                // Blank or whitespace-only input does nothing.
                if (!TextUtils.isEmpty(detText.getText().toString().trim())) {
                    // A term already saved with the same name and type is not duplicated. Only its
                    // createTime is refreshed, and since the chips are not rebuilt in that branch,
                    // its chip stays where it was until the history is reloaded.
                    List<SqlSearchName> list = LitePal.where("name = ? and type = ?", detText.getText().toString().trim(), String.valueOf(100)).find(SqlSearchName.class);
                    if (list.size() > 0) {
                        list.get(0).setCreateTime(new Date());
                        list.get(0).save();
                    } else {
                        SqlSearchName sqlSearchName = new SqlSearchName();
                        sqlSearchName.setName(detText.getText().toString().trim());
                        sqlSearchName.setCreateTime(new Date());
                        sqlSearchName.setType(100);
                        sqlSearchName.save();
                        // A new term reloads the history and rebuilds the chips, so it shows up
                        // first.
                        sqlSearchNames = LitePal.where("type = ?",String.valueOf(100)).order("createTime desc").find(SqlSearchName.class);
                        createSearch();
                    }
                    // Both branches then search with the same trimmed text.
                    request.setName(detText.getText().toString().trim());
                    mPresenter.getComponentsList(request);
                }
                break;
        }
    }

    @Override
    public void onGetComponentsListSuccess(SuppliersComponentResponse suppliersComponentResponse) {
        // A successful search always hides the history panel and shows the result list.
        searchHistory.setVisibility(View.GONE);
        rvList.setVisibility(View.VISIBLE);
        listEquipment.clear();
        // Replaces earlier results rather than appending to them.
        listEquipment.addAll(suppliersComponentResponse.getComponents());
        adapterEquipment.notifyDataSetChanged();
    }

    public void createSearch(){
        // removeAllViews before adding means repeated calls never duplicate chips; adding at index
        // i keeps the chip order equal to the list order.
        if (sqlSearchNames == null) return;
        cgSearch.removeAllViews();
        for (int i = 0;i < sqlSearchNames.size();i++){
            Chip chip = (Chip) getLayoutInflater().inflate(R.layout.item_chip, null);
            chip.setText(sqlSearchNames.get(i).getName());
            cgSearch.addView(chip, i);
        }
    }

    @Override
    public void showLoading() {
        // Kept in popupView so hideLoading can dismiss it later.
        popupView = new XPopup.Builder(this)
                .asLoading("正在加载中")
                .show();
    }

    @Override
    public void hideLoading() {
        // A failure while dismissing is only printed, never propagated.
        try {
            if (popupView != null) {
                popupView.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable t) {
        // Shows the throwable's toString, which includes its class name and message.
        Toast.makeText(this, t.toString(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNetError() {
        Toast.makeText(this, R.string.net_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onMsg(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void needLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        // Login is started on top of this screen, which is not finished.
        intent.putExtra("jumpType", 1);
        startActivity(intent);
    }
}
