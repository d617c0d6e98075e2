/*
 * Searches a project's construction-unit sign-ups by name and keeps a search history as
 * SqlSearchName rows stored through LitePal, all with type 105 and shown as chips. initView loads
 * that history newest first, builds the chips with createSearch and sets up the result list. The
 * search button or a chip tap sends the keyword to the presenter. A successful reply swaps the
 * history panel for the result list, and emptying the text box swaps them back. Nothing is
 * requested when the screen opens, since initData is empty.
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

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.talrenia.netlib.bean.response.party_service.DeptDetailResponse;
import com.talrenia.netlib.bean.response.suppliers.SupplierQuotationResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.enterprise.EnterprisePageActivity;
import com.talrenia.yubuild.activity.supplier.adapter.ConstructionApplyAdapter;
import com.talrenia.yubuild.activity.supplier.presenter.ConstructionApplySearchPresenter;
import com.talrenia.yubuild.activity.supplier.view.ConstructionApplySearchView;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;
import com.talrenia.yubuild.entity.sql.SqlSearchName;
import com.talrenia.yubuild.ui.DelEditText;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.litepal.LitePal;

public class ConstructionApplySearchActivity extends BaseMvpActivity<ConstructionApplySearchPresenter> implements ConstructionApplySearchView {

    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.det_text)
    DelEditText detText;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_clear_all)
    TextView tvClearAll;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.cg_search)
    ChipGroup cgSearch;
    @BindView(R.id.search_history)
    LinearLayout searchHistory;

    ConstructionApplyAdapter adapter;
    List<DeptDetailResponse> deptList = new ArrayList<>();

    /**
     * Kept in the same order as the chips, because the chip listener turns a chip's child index
     * into a position in this list.
     */
    List<SqlSearchName> sqlSearchNames;
    String projectId;

    @Override
    protected void initView() {
        mPresenter = new ConstructionApplySearchPresenter();

        projectId = getIntent().getStringExtra("projectId");

        // Newest first, so the most recent search becomes the first chip.
        sqlSearchNames = LitePal.where("type = ?", String.valueOf(105)).order("createTime desc").find(SqlSearchName.class);

        createSearch();

        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvList.setLayoutManager(manager);
        adapter = new ConstructionApplyAdapter(R.layout.item_construction_apply, deptList);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.item_empty_view, null);
        adapter.setEmptyView(emptyView);
        rvList.setAdapter(adapter);
        adapter.addChildClickViewIds(R.id.iv_three_point);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(ConstructionApplySearchActivity.this, EnterprisePageActivity.class);
                // Here a tap anywhere on a row opens the unit's page.
                intent.putExtra("deptId", deptList.get(position).getDeptId());
                startActivity(intent);
            }
        });

        //点击时监听Chip
        cgSearch.setOnCheckedChangeListener(new ChipGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(ChipGroup chipGroup, int checkedId) {
                // Maps the checked chip back to its history entry. When no chip is checked,
                // nothing is found, the index is negative and nothing happens.
                int childIndex = chipGroup.indexOfChild(cgSearch.findViewById(checkedId));
                if (childIndex >= 0) {
                    // Setting a non-empty text fires afterTextChanged but does not switch the
                    // panels, because only a length of 0 does that.
                    detText.setText(sqlSearchNames.get(childIndex).getName());
                    mPresenter.getSupplierQuotationList(projectId, "", detText.getText().toString().trim());
                }
            }
        });
        detText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only an empty box brings the history back; typing alone leaves the current
                // results on screen.
                if (editable.length() == 0) {
                    rvList.setVisibility(View.GONE);
                    searchHistory.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @OnClick({R.id.toolbar_back, R.id.tv_search, R.id.tv_clear_all})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.tv_search: // 搜索
                // A blank or whitespace-only keyword does nothing at all.
                if (!TextUtils.isEmpty(detText.getText().toString().trim())) {
                    // A name already saved under type 105 only gets a new createTime, and the
                    // chips are not rebuilt in that branch. A new name is saved, then the history
                    // is reloaded and the chips rebuilt so it appears first.
                    List<SqlSearchName> list = LitePal.where("name = ? and type = ?", detText.getText().toString().trim(), String.valueOf(105)).find(SqlSearchName.class);
                    if (list.size() > 0) {
                        list.get(0).setCreateTime(new Date());
                        list.get(0).save();
                    } else {
                        SqlSearchName sqlSearchName = new SqlSearchName();
                        sqlSearchName.setName(detText.getText().toString().trim());
                        sqlSearchName.setCreateTime(new Date());
                        sqlSearchName.setType(105);
                        sqlSearchName.save();

                        sqlSearchNames = LitePal.where("type = ?", String.valueOf(105)).order("createTime desc").find(SqlSearchName.class);
                        createSearch();
                    }
                    mPresenter.getSupplierQuotationList(projectId, "", detText.getText().toString().trim());
                }
                break;
            case R.id.tv_clear_all: // 清空历史记录
                // Only rows of type 105 are deleted, so history saved under other types stays.
                LitePal.deleteAll(SqlSearchName.class, "type = ?", String.valueOf(105));
                cgSearch.removeAllViews();
                break;
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onGetSupplierQuotationListSuccess(SupplierQuotationResponse response) {
        // The result list takes the place of the history panel.
        searchHistory.setVisibility(View.GONE);
        rvList.setVisibility(View.VISIBLE);

        deptList.clear();
        // Unlike the main screen, the reply's list is shown as it comes, with no chosen unit moved
        // to the top.
        deptList.addAll(response.getDeptList());
        adapter.notifyDataSetChanged();
    }

    public void createSearch() {
        if (sqlSearchNames == null)  return;

        // Old chips are removed first so rebuilding never duplicates them, and inserting at index
        // i keeps each chip's index equal to its position in sqlSearchNames.
        cgSearch.removeAllViews();
        for (int i = 0; i < sqlSearchNames.size(); i++) {
            Chip chip = (Chip) getLayoutInflater().inflate(R.layout.item_chip, null);
            chip.setText(sqlSearchNames.get(i).getName());
            cgSearch.addView(chip, i);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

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

    @Override
    public int getLayoutId() {
        return R.layout.activity_construction_apply_search;
    }
}
