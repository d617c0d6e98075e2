/*
 * Search screen for projects that are in use. Both the search button and a tapped history chip
 * call the presenter's getConstructionWorkList with the fixed status "1", and the results come
 * back through onGetConstructionWorkListSuccess, which hides the history panel and shows the
 * result list. History is stored with LitePal as SqlSearchName rows of type 109 and loaded newest
 * first into sqlSearchNames. createSearch builds one chip per row in that same order, so a chip's
 * position in the ChipGroup is also its index in the list. Clearing the text field brings the
 * history panel back.
 */
package com.talrenia.yubuild.activity.construction;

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

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.talrenia.netlib.bean.response.construction.ConstructionWorkResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.construction.adapter.IntoUseEngineeringAdapter;
import com.talrenia.yubuild.activity.construction.presenter.IntoUseEngineeringPresenter;
import com.talrenia.yubuild.activity.construction.view.IntoUseEngineeringView;
import com.talrenia.yubuild.activity.engineering.MyEngineeringIntoActivity;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;
import com.talrenia.yubuild.entity.sql.SqlSearchName;
import com.talrenia.yubuild.ui.DelEditText;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.litepal.LitePal;

public class IntoUseEngineeringSearchActivity extends BaseMvpActivity<IntoUseEngineeringPresenter> implements IntoUseEngineeringView {
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.det_text)
    DelEditText detText;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_clear_all)
    TextView tvClearAll;
    @BindView(R.id.cg_search)
    ChipGroup cgSearch;
    @BindView(R.id.search_history)
    LinearLayout searchHistory;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    IntoUseEngineeringAdapter adapter;

    /**
     * The adapter was built over this same list, so new results are copied into it in place rather
     * than replacing it.
     */
    List<ConstructionWorkResponse> listData = new ArrayList<>();

    /**
     * Holds history rows in chip order. It must be reloaded before createSearch is called, or chip
     * indexes will no longer match the rows.
     */
    List<SqlSearchName> sqlSearchNames;
    /**
     * Status filter sent with every query from this screen.
     */
    String status = "1";

    @Override
    public int getLayoutId() {
        return R.layout.activity_into_use_engineering_search;
    }

    @Override
    protected void initView() {
        mPresenter = new IntoUseEngineeringPresenter();
        // 109 is the search-history type used by this screen
        sqlSearchNames = LitePal.where("type = ?", String.valueOf(109)).order("createTime desc").find(SqlSearchName.class);
        createSearch();

        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvList.setLayoutManager(manager);

        adapter = new IntoUseEngineeringAdapter(R.layout.item_into_use_engineering, listData);
        // The adapter shows this view while listData is empty.
        View emptyView = LayoutInflater.from(this)
                .inflate(R.layout.item_empty_into_use, null);
        TextView tvText = emptyView.findViewById(R.id.tv_text);
        tvText.setText("暂时没有已投用的工程");
        adapter.setEmptyView(emptyView);
        rvList.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(IntoUseEngineeringSearchActivity.this, MyEngineeringIntoActivity.class);
                // position indexes listData, the list the adapter shares.
                intent.putExtra("projectId", listData.get(position).getEngineeringId());
                startActivity(intent);
            }
        });

        cgSearch.setOnCheckedChangeListener(new ChipGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(@NonNull ChipGroup group, int checkedId) {
                Chip chip = cgSearch.findViewById(checkedId);
                // A cleared selection gives an id with no matching child, so indexOfChild returns
                // -1 and no search runs. A chip search does not save or reorder history.
                int index = group.indexOfChild(chip);

                if (index >= 0) {
                    detText.setText(sqlSearchNames.get(index).getName());
                    mPresenter.getConstructionWorkList(status, detText.getText().toString().trim());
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
                // Only an empty field changes the view. Typing alone never starts a search.
                if (s.length() == 0) {
                    rvList.setVisibility(View.GONE);
                    searchHistory.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.toolbar_back, R.id.tv_clear_all, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.tv_clear_all:
                LitePal.deleteAll(SqlSearchName.class, "type = ?", String.valueOf(109));
                cgSearch.removeAllViews();
                break;
            case R.id.tv_search:
                // Blank or whitespace-only input does nothing.
                if (!TextUtils.isEmpty(detText.getText().toString().trim())) {
                    List<SqlSearchName> temp = LitePal.where("name = ? and type = ?", detText.getText().toString().trim(), String.valueOf(109)).find(SqlSearchName.class);

                    // For a term already in history, only its createTime is refreshed. The chips
                    // are not rebuilt, so the new order shows the next time the screen opens.
                    if (temp.size() > 0) {
                        temp.get(0).setCreateTime(new Date());
                        temp.get(0).save();
                    }
                    else {
                        SqlSearchName sqlSearchName = new SqlSearchName();
                        sqlSearchName.setName(detText.getText().toString().trim());
                        sqlSearchName.setCreateTime(new Date());
                        sqlSearchName.setType(109);
                        sqlSearchName.save();

                        // Reloaded after each insert so the new term comes first and chip indexes
                        // still match. For example, with history [b, a], searching "c" gives [c,
                        // b, a], and tapping chip 0 searches "c".
                        sqlSearchNames = LitePal.where("type = ?", String.valueOf(109)).order("createTime desc").find(SqlSearchName.class);
                        createSearch();
                    }

                    // The query is sent whether or not the term was already in history.
                    mPresenter.getConstructionWorkList(status, detText.getText().toString().trim());
                }
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Errors are shown as a short toast of the exception's text, and the screen stays as it was.
     */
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
        // jumpType 1 is passed to LoginActivity, and this screen stays on the back stack.
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("jumpType", 1);
        startActivity(intent);
    }

    @Override
    public void onGetConstructionWorkListSuccess(List<ConstructionWorkResponse> constructionWorkResponses) {
        // A successful result always swaps history for the list, even when the list is empty, in
        // which case the empty view shows.
        searchHistory.setVisibility(View.GONE);
        rvList.setVisibility(View.VISIBLE);

        listData.clear();
        listData.addAll(constructionWorkResponses);
        adapter.notifyDataSetChanged();
    }

    public void createSearch(){
        if (sqlSearchNames == null) {
            return;
        }
        // Old chips are removed first, so calling this again does not duplicate them.
        cgSearch.removeAllViews();

        for (int i = 0; i < sqlSearchNames.size(); i++) {
            Chip chip = (Chip) getLayoutInflater().inflate(R.layout.item_chip, null);
            chip.setText(sqlSearchNames.get(i).getName());

            // Inserting at i keeps chip order equal to list order, which the checked-change
            // listener relies on.
            cgSearch.addView(chip, i);
        }
    }
}
