/*
 * Lets the user search suppliers by name, check some of them, and add them in one request. A query
 * comes from the search button or a history chip: search() records it in the LitePal history under
 * type 101 and rebuilds the chips, and the presenter's getBrandList reply arrives in
 * onGetBrandListSuccess, which filters the list, shows the results and resets the selected count.
 * The request object from the intent is shared: each query overwrites its name, and addBrands
 * reads its component, type and project ids. Emptying the text box switches back from results to
 * history.
 */
package com.talrenia.yubuild.activity.supplier;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.talrenia.netlib.bean.request.suppliers.AddBrandsRequest;
import com.talrenia.netlib.bean.request.suppliers.BrandsListRequest;
import com.talrenia.netlib.bean.response.suppliers.BrandsListResponse;
import com.talrenia.netlib.bean.response.suppliers.ComponentsBrandResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.enterprise.EnterprisePageActivity;
import com.talrenia.yubuild.activity.supplier.adapter.BrandsListAdapter;
import com.talrenia.yubuild.activity.supplier.presenter.BrandsListSearchPresenter;
import com.talrenia.yubuild.activity.supplier.view.BrandsListSearchView;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;
import com.talrenia.yubuild.entity.MessageEvent;
import com.talrenia.yubuild.entity.sql.SqlSearchName;
import com.talrenia.yubuild.utils.KeyBoardUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

/**
 * Search variant of BrandsListAddActivity: searches suppliers by name (history shared with the
 * supplier search, type 101), hides those in offerList / noQuotationList, and adds the checked
 * ones. After the add it posts 524 and 526, which also closes BrandsListAddActivity. Its presenter
 * is the search screen's, whose list call sends the name.
 */
public class BrandsListSearchAddActivity extends BaseMvpActivity<BrandsListSearchPresenter> implements BrandsListSearchView {

    EditText detText;
    ChipGroup cgSearch;
    View searchHistory, llSearch;
    TextView rtvSelected;
    BrandsListAdapter adapterBrandsList;

    /**
     * Must come in the intent extras; the search, chip and add paths all dereference it.
     */
    BrandsListRequest request;
    /**
     * These two lists may be null if the extras are missing; removeBrands skips a null list.
     */
    List<ComponentsBrandResponse> offerList;
    List<ComponentsBrandResponse> noQuotationList;
    /**
     * The adapter holds this exact list object, so results are cleared and refilled in place and
     * the list is never replaced.
     */
    List<BrandsListResponse> listResponses = new ArrayList<>();
    /**
     * History newest first; chip i shows entry i.
     */
    List<SqlSearchName> sqlSearchNames;

    @Override
    public int getLayoutId() {
        return R.layout.activity_brands_list_search_add;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initView() {
        mPresenter = new BrandsListSearchPresenter();
        request = (BrandsListRequest) getIntent().getSerializableExtra("request");
        offerList = (List<ComponentsBrandResponse>) getIntent().getSerializableExtra("offerList");
        noQuotationList = (List<ComponentsBrandResponse>) getIntent().getSerializableExtra("noQuotationList");

        detText = findViewById(R.id.det_text);
        cgSearch = findViewById(R.id.cg_search);
        searchHistory = findViewById(R.id.search_history);
        llSearch = findViewById(R.id.ll_search);
        rtvSelected = findViewById(R.id.rtv_selected);
        findViewById(R.id.toolbar_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_search).setOnClickListener(v -> {
            KeyBoardUtil.hideKeyBoard(this, v);
            search(detText.getText().toString().trim());
        });
        findViewById(R.id.tv_clear_all).setOnClickListener(v -> {
            // Deletes only rows of type 101, so other search histories are kept. sqlSearchNames
            // still holds the old entries, but with no chips left nothing can index it until a new
            // search reloads it.
            LitePal.deleteAll(SqlSearchName.class, "type = ?", String.valueOf(101));
            cgSearch.removeAllViews();
        });
        rtvSelected.setOnClickListener(v -> addBrands());

        sqlSearchNames = LitePal.where("type = ?", String.valueOf(101)).order("createTime desc").find(SqlSearchName.class);
        createSearch();
        cgSearch.setOnCheckedChangeListener((group, checkedId) -> {
            // createSearch adds chip i at position i, so the child index equals the index in
            // sqlSearchNames. When a chip is unchecked, checkedId is -1, findViewById returns null
            // and indexOfChild gives -1, which is skipped. Unlike search(), a chip query neither
            // updates the entry's time nor shows the loading view.
            int position = group.indexOfChild(cgSearch.findViewById(checkedId));
            if (position >= 0) {
                detText.setText(sqlSearchNames.get(position).getName());
                request.setName(sqlSearchNames.get(position).getName());
                mPresenter.getBrandList(request);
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
                // Only fully empty text restores the history; while the user edits, the previous
                // results stay on screen.
                if (s.length() == 0) {
                    llSearch.setVisibility(View.GONE);
                    searchHistory.setVisibility(View.VISIBLE);
                }
            }
        });

        RecyclerView rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapterBrandsList = new BrandsListAdapter(this, R.layout.item_brands_list, listResponses);
        // The empty view shows whenever listResponses has no rows, including before the first
        // search.
        adapterBrandsList.setEmptyView(LayoutInflater.from(this).inflate(R.layout.item_empty_view, null));
        rvList.setAdapter(adapterBrandsList);
        adapterBrandsList.addChildClickViewIds(R.id.iv_three_point, R.id.cb_check);
        adapterBrandsList.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.cb_check) {
                // The count is recomputed from the whole list on every click, e.g. two checked
                // rows give "确定  (已选 2 家供应商)".
                rtvSelected.setText("确定  (已选 " + countCheck() + " 家供应商)");
            } else if (view.getId() == R.id.iv_three_point) {
                // Opens the tapped supplier's page, identified by its deptId.
                startActivity(new Intent(this, EnterprisePageActivity.class).putExtra("deptId", listResponses.get(position).getDeptId()));
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * Stores the name in the history (a repeated name only gets a new time) and searches it.
     */
    private void search(String name) {
        // A blank query (the callers trim it first) is neither stored nor searched.
        if (TextUtils.isEmpty(name)) {
            return;
        }
        // Looks up the name within type 101 only, so the same text saved under another type counts
        // as new here.
        List<SqlSearchName> s = LitePal.where("name = ? and type = ?", name, String.valueOf(101)).find(SqlSearchName.class);
        if (s.size() > 0) {
            // A repeated name only gets a new time. The chips are not rebuilt, so its chip stays
            // where it was, and because sqlSearchNames is also unchanged, chip positions still
            // match list indices.
            s.get(0).setCreateTime(new Date());
            s.get(0).save();
        } else {
            SqlSearchName sqlSearchName = new SqlSearchName();
            sqlSearchName.setName(name);
            sqlSearchName.setCreateTime(new Date());
            sqlSearchName.setType(101);
            sqlSearchName.save();
            // A new name is inserted, then the list is reloaded newest first and the chips
            // rebuilt, so the new entry becomes chip 0 and the indices stay aligned.
            sqlSearchNames = LitePal.where("type = ?", String.valueOf(101)).order("createTime desc").find(SqlSearchName.class);
            createSearch();
        }
        request.setName(name);
        showLoading();
        mPresenter.getBrandList(request);
    }

    private void createSearch() {
        // Clearing first stops a rebuild from adding the same chips again after the old ones.
        cgSearch.removeAllViews();
        for (int i = 0; i < sqlSearchNames.size(); i++) {
            Chip chip = (Chip) getLayoutInflater().inflate(R.layout.item_chip, null, false);
            chip.setText(sqlSearchNames.get(i).getName());
            cgSearch.addView(chip, i);
        }
    }

    private int countCheck() {
        int count = 0;
        for (BrandsListResponse response : listResponses) {
            if (response.isCheck()) {
                count++;
            }
        }
        return count;
    }

    private void addBrands() {
        // With nothing checked, only a toast is shown and no request is sent.
        if (countCheck() == 0) {
            Toast.makeText(this, R.string.qzxcs, Toast.LENGTH_SHORT).show();
            return;
        }
        AddBrandsRequest addBrandsRequest = new AddBrandsRequest();
        addBrandsRequest.setComponentsId(request.getComponentsId());
        addBrandsRequest.setAddType("2");
        addBrandsRequest.setType(request.getType());
        for (BrandsListResponse response : listResponses) {
            if (response.isCheck()) {
                // Only the deptIds of checked rows in the current results are sent; a row checked
                // in earlier results is gone once the list has been replaced.
                addBrandsRequest.getBrandLists().add(response.getDeptId());
            }
        }
        addBrandsRequest.setProjectId(request.getProjectId());
        mPresenter.addBrands(addBrandsRequest);
    }

    @Override
    public void onGetBrandListSuccess(List<BrandsListResponse> responses) {
        // Suppliers already offered or refused are left out, as on the add screen.
        removeBrands(responses, offerList);
        removeBrands(responses, noQuotationList);
        // A reply always switches the screen from history to results, even when the filtered list
        // is empty, in which case the empty view shows.
        searchHistory.setVisibility(View.GONE);
        llSearch.setVisibility(View.VISIBLE);
        // Refilled in place because the adapter holds this list object.
        listResponses.clear();
        listResponses.addAll(responses);
        adapterBrandsList.notifyDataSetChanged();
        // The count is read from the new list, so checks made on the previous results no longer
        // count.
        rtvSelected.setText("确定  (已选 " + countCheck() + " 家供应商)");
    }

    /**
     * For each brand, removes the first response whose deptId equals the brand's brandId; break
     * stops after one removal per brand. Example: brands [A] and responses [A, B, A] give [B, A].
     * The responses list is changed in place.
     */
    private void removeBrands(List<BrandsListResponse> responses, List<ComponentsBrandResponse> brands) {
        if (brands == null) {
            return;
        }
        for (ComponentsBrandResponse brand : brands) {
            for (int j = 0; j < responses.size(); j++) {
                if (brand.getBrandId().equals(responses.get(j).getDeptId())) {
                    responses.remove(j);
                    break;
                }
            }
        }
    }

    @Override
    public void onAddBrandsSuccess() {
        // 524 is posted before 526, and both are posted before finish().
        Toast.makeText(this, R.string.add_success, Toast.LENGTH_SHORT).show();
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setTYPE(524);
        EventBus.getDefault().post(messageEvent);
        messageEvent = new MessageEvent();
        messageEvent.setTYPE(526);
        EventBus.getDefault().post(messageEvent);
        // Closes this screen once the events are posted; per the class comment, 526 also closes
        // BrandsListAddActivity.
        finish();
    }
}
