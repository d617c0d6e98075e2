/*
 * Search screen for construction work: the user types a query or taps a chip from past searches,
 * and the trimmed query is sent to the presenter with a fixed status "2". Results fill a list, and
 * the history panel is hidden while they show. Search history is stored as LitePal SqlSearchName
 * rows tagged with type 106. Those rows are loaded newest first into sqlSearchNames, and
 * createSearch turns them into chips in the same order, so a chip's position indexes that list.
 * Clearing the text field brings the history panel back, and tapping a result opens
 * WaitingConstructionActivity with that item's engineering id.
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
import com.talrenia.yubuild.activity.construction.adapter.ConstructionWorkAdapter;
import com.talrenia.yubuild.activity.construction.presenter.ConstructionWorkSearchPresenter;
import com.talrenia.yubuild.activity.construction.view.ConstructionWorkSearchView;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;
import com.talrenia.yubuild.entity.sql.SqlSearchName;
import com.talrenia.yubuild.ui.DelEditText;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.litepal.LitePal;

public class ConstructionWorkSearchActivity extends BaseMvpActivity<ConstructionWorkSearchPresenter> implements ConstructionWorkSearchView {

    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.det_text)
    DelEditText detText;
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.tv_clear_all)
    TextView tvClearAll;
    @BindView(R.id.cg_search)
    ChipGroup cgSearch;
    @BindView(R.id.search_history)
    LinearLayout searchHistory;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * History rows in display order. The chip listener uses a chip's index to look up element i
     * here, so this list must be reloaded and the chips rebuilt together.
     */
    List<SqlSearchName> sqlSearchNames;

    /**
     * Status value sent with every search request; nothing in this screen changes it.
     */
    String status = "2";
    ConstructionWorkAdapter adapter;
    /**
     * Backing list shared with the adapter. It is cleared and refilled in place, so the adapter
     * keeps the same reference.
     */
    List<ConstructionWorkResponse> listConstructionWork = new ArrayList<>();

    @Override
    protected void initView() {
        // The presenter is created here, before any click or chip selection can call it.
        mPresenter = new ConstructionWorkSearchPresenter();
        // Loads history newest first, so the most recent query becomes the first chip.
        sqlSearchNames = LitePal.where("type = ?", String.valueOf(106)).order("createTime desc")
                .find(SqlSearchName.class);
        createSearch();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvList.setLayoutManager(manager);
        adapter = new ConstructionWorkAdapter(R.layout.item_construction_work, listConstructionWork);
        View view = LayoutInflater.from(this).inflate(R.layout.item_empty_view, null);
        adapter.setEmptyView(view);
        rvList.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(ConstructionWorkSearchActivity.this, WaitingConstructionActivity.class);
                // position indexes listConstructionWork directly, which is the same list the
                // adapter displays.
                intent.putExtra("projectId", listConstructionWork.get(position).getEngineeringId());
                startActivity(intent);
            }
        });

        cgSearch.setOnCheckedChangeListener(new ChipGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(ChipGroup group, int checkedId) {

                // Maps the checked chip back to its position. When a selection is cleared,
                // checkedId matches no child, so findViewById returns null, indexOfChild gives -1
                // and the guard skips the search.
                int index = group.indexOfChild(cgSearch.findViewById(checkedId));
                if (index >= 0) {
                    // The chip's name is written into the field first and then read back trimmed
                    // for the request. A chip search does not touch the stored history.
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
                // Only an empty field switches back to history. Typing alone does not hide the
                // results; the next successful search shows them again.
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

    @OnClick({R.id.toolbar_back, R.id.tv_search, R.id.tv_clear_all})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.tv_clear_all:
                // Deletes every stored history row of type 106 and removes all chips, while
                // sqlSearchNames keeps the rows it already loaded.
                LitePal.deleteAll(SqlSearchName.class, "type = ?", String.valueOf(106));
                cgSearch.removeAllViews();

                break;
            case R.id.tv_search:
                // A blank or whitespace-only query does nothing at all.
                if (!TextUtils.isEmpty(detText.getText().toString().trim())) {
                    List<SqlSearchName> names = LitePal.where("name = ? and type = ?", detText.getText().toString().trim(), String.valueOf(106))
                            .find(SqlSearchName.class);
                    // A repeated query only gets a fresh createTime and the chips are not rebuilt,
                    // so its new position shows only once the list is next loaded from the
                    // database.
                    if (names.size() > 0) {
                        names.get(0).setCreateTime(new Date());
                        names.get(0).save();
                    } else {
                        // A new query is saved as a type 106 row, then the list is reloaded newest
                        // first and the chips rebuilt, so the new query appears as the first chip.
                        SqlSearchName name = new SqlSearchName();
                        name.setName(detText.getText().toString().trim());
                        name.setCreateTime(new Date());
                        name.setType(106);
                        name.save();
                        sqlSearchNames = LitePal.where("type = ?", String.valueOf(106)).order("createTime desc")
                                .find(SqlSearchName.class);
                        createSearch();
                    }
                    mPresenter.getConstructionWorkList(status, detText.getText().toString().trim());
                }
                break;
            default:
        }
    }

    @Override
    public void onGetConstructionWorkListSuccess(List<ConstructionWorkResponse> data) {
        // Success hides history, shows results, replaces the list contents and refreshes the
        // adapter. An empty result list shows the adapter's empty view.
        searchHistory.setVisibility(View.GONE);
        rvList.setVisibility(View.VISIBLE);
        listConstructionWork.clear();
        listConstructionWork.addAll(data);
        adapter.notifyDataSetChanged();
    }

    public void createSearch() {
        // Returns without touching the chips when no history list has been loaded.
        if (sqlSearchNames == null) {
            return;
        }
        // Old chips are removed first so a rebuild does not duplicate them. Chip i is inserted at
        // index i to keep positions aligned with sqlSearchNames.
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
        // Errors show the throwable's text; network failures use a fixed string resource instead.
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
        // Opens LoginActivity with jumpType 1 and leaves this screen on the back stack.
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("jumpType", 1);
        startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_construction_work_search;
    }
}
