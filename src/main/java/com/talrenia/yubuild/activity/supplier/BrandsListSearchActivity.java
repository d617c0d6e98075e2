/*
 * Lets the user search brands by name for the request passed in the Intent, keep a search history
 * in a local LitePal table, tick results and submit them as an add request. initView loads the
 * history rows tagged with type 101, newest first, and turns them into chips. Tapping a chip or
 * the search button sets the request's name and asks the presenter for the list.
 * onGetBrandListSuccess swaps the history panel for the results and recounts the ticks. Nothing
 * loads until a search runs, because initData is empty. After a successful add it posts events 524
 * and 526, the second one closing BrandsListAddActivity, and then finishes.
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
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.flyco.roundview.RoundTextView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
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
import com.talrenia.yubuild.activity.supplier.presenter.BrandsListSearchPresenter;
import com.talrenia.yubuild.activity.supplier.view.BrandsListSearchView;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;
import com.talrenia.yubuild.entity.MessageEvent;
import com.talrenia.yubuild.entity.sql.SqlSearchName;
import com.talrenia.yubuild.ui.DelEditText;
import com.talrenia.yubuild.utils.KeyBoardUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

/**
 * Acts as the view for BrandsListSearchPresenter; list and add results arrive through the
 * callbacks below.
 */
public class BrandsListSearchActivity extends BaseMvpActivity<BrandsListSearchPresenter> implements BrandsListSearchView {

    @BindView(R.id.det_text)
    DelEditText detText;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.cg_search)
    ChipGroup cgSearch;
    @BindView(R.id.tv_clear_all)
    TextView tvClearAll;
    @BindView(R.id.search_history)
    LinearLayout searchHistory;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    BrandsListAdapter adapterBrandsList;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;

    /**
     * The adapter holds this same instance, so results are copied into it in place rather than
     * assigned.
     */
    List<BrandsListResponse> listResponses = new ArrayList<>();

    /**
     * Holds the history rows in the order the chips were built: chip child index i corresponds to
     * element i, and the chip listener depends on that.
     */
    List<SqlSearchName> sqlSearchNames;

    BrandsListRequest request;

    /**
     * Only this list is read here, and on submit its brand ids are sent along with the ticked
     * rows.
     */
    List<ComponentsBrandResponse> offerList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_brands_list_search;
    }

    @BindView(R.id.rtv_selected)
    RoundTextView rtvSelected;
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;

    @Override
    protected void initView() {
        mPresenter = new BrandsListSearchPresenter();
        request = (BrandsListRequest) getIntent().getSerializableExtra("request");
        offerList = (List<ComponentsBrandResponse>) getIntent().getSerializableExtra("offerList");
        // Loads history newest first, so the most recent search becomes the first chip.
        sqlSearchNames = LitePal.where("type = ?", String.valueOf(101)).order("createTime desc").find(SqlSearchName.class);
        createSearch();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvList.setLayoutManager(manager);
        adapterBrandsList = new BrandsListAdapter(this, R.layout.item_brands_list, listResponses);
        // Uses its own layout for the empty view, shown when a search returns no rows.
        View view = LayoutInflater.from(this).inflate(R.layout.view_no_content, null);
        adapterBrandsList.setEmptyView(view);
        rvList.setAdapter(adapterBrandsList);
        adapterBrandsList.addChildClickViewIds(R.id.iv_three_point, R.id.cb_check);
        adapterBrandsList.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.cb_check) {
                    // Recounts all flags after each checkbox tap, as in BrandsListAddActivity; the
                    // result gates the submit button.
                    countCheck = 0;
                    for (int i = 0; i < listResponses.size(); i++) {
                        if (listResponses.get(i).isCheck()) {
                            countCheck++;
                        }
                    }
                    rtvSelected.setText("确定  (已选 " + countCheck + " 家供应商)");
                } else if (view.getId() == R.id.iv_three_point) {
                    startActivity(new Intent(BrandsListSearchActivity.this, EnterprisePageActivity.class).putExtra("deptId", listResponses.get(position).getDeptId()));
                }
            }
        });
        cgSearch.setOnCheckedChangeListener(new ChipGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(ChipGroup group, int checkedId) {
                // Maps the checked chip back to its history row by child position. When the
                // selection is cleared, checkedId is View.NO_ID, findViewById returns null,
                // indexOfChild gives -1, and the guard skips the fetch.
                int position = group.indexOfChild(cgSearch.findViewById(checkedId));
                if (position >= 0) {
                    // Puts the chip's name in the box first, so the request carries the same
                    // trimmed text the user sees.
                    detText.setText(sqlSearchNames.get(position).getName());
                    request.setName(detText.getText().toString().trim());
                    mPresenter.getBrandList(request);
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
                // Emptying the box brings back the history panel and hides the results; any other
                // edit leaves the current results in place.
                if (s.length() == 0) {
                    llSearch.setVisibility(View.GONE);
                    searchHistory.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Opens BrandsListActivity with the request and a department list, then closes this screen.
     */
    public void getActivity(BrandsListRequest request, List<DeptDetailResponse> list) {
        startActivity(new Intent(this, BrandsListActivity.class).putExtra("request", request).putExtra("list", (Serializable) list));
        finish();
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.toolbar_back, R.id.tv_clear_all, R.id.tv_search, R.id.rtv_selected})
    public void onClick(View view) {
        // Hides the keyboard for every handled click before acting.
        KeyBoardUtil.hideKeyBoard(this, view);
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.tv_clear_all:
                // Deletes type 101 rows from storage and removes their chips. sqlSearchNames keeps
                // the old rows, but no chip is left to index into them until the next reload.
                LitePal.deleteAll(SqlSearchName.class, "type = ?", String.valueOf(101));
                cgSearch.removeAllViews();
                break;
            case R.id.tv_search:
                // A blank or whitespace-only query does nothing at all.
                if(TextUtils.isEmpty(detText.getText().toString().trim()))return;
                List<SqlSearchName> s = LitePal.where("name = ? and type = ?", detText.getText().toString().trim(), String.valueOf(101)).find(SqlSearchName.class);
                // For a name already stored, only its createTime is refreshed and the chips are
                // not rebuilt. For example, searching an older name keeps its chip in place until
                // history is next loaded.
                if (s.size() > 0) {
                    s.get(0).setCreateTime(new Date());
                    s.get(0).save();
                } else {
                    SqlSearchName sqlSearchName = new SqlSearchName();
                    sqlSearchName.setName(detText.getText().toString().trim());
                    sqlSearchName.setCreateTime(new Date());
                    sqlSearchName.setType(101);
                    sqlSearchName.save();
                    // Reloads and rebuilds the chips so that the new name appears first and chip
                    // indices still line up with sqlSearchNames.
                    sqlSearchNames = LitePal.where("type = ?", String.valueOf(101)).order("createTime desc").find(SqlSearchName.class);
                    createSearch();
                }
                request.setName(detText.getText().toString().trim());
                mPresenter.getBrandList(request);
                break;
            case R.id.rtv_selected:
                if (countCheck == 0) {
                    Toast.makeText(this, R.string.qzxcs, Toast.LENGTH_SHORT).show();
                } else {
                    AddBrandsRequest addBrandsRequest = new AddBrandsRequest();
                    addBrandsRequest.setComponentsId(request.getComponentsId());
                    addBrandsRequest.setAddType("2");
                    addBrandsRequest.setType(request.getType());
                    List<String> strings = addBrandsRequest.getBrandLists();
                    for (int i = 0; i < listResponses.size(); i++) {
                        if (listResponses.get(i).isCheck()) {
                            strings.add(listResponses.get(i).getDeptId());
                        }
                    }
                    // Offer brand ids are appended after the ticked ones without removing
                    // duplicates: two ticked rows plus offers [X] send three ids.
                    if (offerList != null)
                        for (int i = 0; i < offerList.size(); i++) {
                            strings.add(offerList.get(i).getBrandId());
                        }
                    addBrandsRequest.setProjectId(request.getProjectId());
                    mPresenter.addBrands(addBrandsRequest);
                }
                break;
        }
    }

    int countCheck = 0;

    @Override
    public void onAddBrandsSuccess() {
        Toast.makeText(this, R.string.add_success, Toast.LENGTH_SHORT).show();
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setTYPE(524);
        EventBus.getDefault().post(messageEvent);
        // Posts a second event of type 526 so that the list screen listening for it closes along
        // with this one.
        messageEvent = new MessageEvent();
        messageEvent.setTYPE(526);
        EventBus.getDefault().post(messageEvent);
        finish();
    }

    @Override
    public void onGetBrandListSuccess(List<BrandsListResponse> responses) {
        // Results replace the history panel; emptying the box later reverses this.
        searchHistory.setVisibility(View.GONE);
        llSearch.setVisibility(View.VISIBLE);
        listResponses.clear();
        listResponses.addAll(responses);
        // Recounts from the new rows' isCheck flags, so that the label and the submit gate reflect
        // this result set and not the previous search.
        countCheck = 0;
        for (int i = 0; i < listResponses.size(); i++) {
            if (listResponses.get(i).isCheck()) {
                countCheck++;
            }
        }
        rtvSelected.setText("确定  (已选 " + countCheck + " 家供应商)");
        adapterBrandsList.notifyDataSetChanged();
    }

    public void createSearch() {
        // The null guard allows this to run before any history has been loaded.
        if (sqlSearchNames == null) return;
        cgSearch.removeAllViews();
        for (int i = 0; i < sqlSearchNames.size(); i++) {
            // Each chip is inflated without a parent and added at index i, keeping chip order
            // equal to list order.
            final Chip chip = (Chip) getLayoutInflater().inflate(R.layout.item_chip, null, false);
            chip.setText(sqlSearchNames.get(i).getName());
            cgSearch.addView(chip, i);
        }
    }

    @Override
    public void showLoading() {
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
}
