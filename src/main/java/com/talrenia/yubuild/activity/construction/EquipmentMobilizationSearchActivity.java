/*
 * Lets the user search a project's equipment by name and shows the results in the same two-section
 * grid as the main list, with earlier search terms kept as chips. Terms are stored through LitePal
 * as SqlSearchName rows of type 107 and loaded newest first into sqlSearchNames. createSearch
 * builds one chip per row in that same order, so a chip's index is its row's index. Tapping search
 * or a chip sends the term to the presenter, whose reply in onGetEquipmentDetailSuccess fills
 * listData and swaps the history panel for the results; clearing the text swaps them back.
 */
package com.talrenia.yubuild.activity.construction;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.lxj.xpopup.XPopup;
import com.talrenia.netlib.bean.response.construction.GetTechnologiesResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.construction.adapter.EquipmentMobilizationSectionAdapter;
import com.talrenia.yubuild.activity.construction.presenter.EquipmentMobilizationSearchPresenter;
import com.talrenia.yubuild.activity.construction.view.EquipmentMobilizationView;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;
import com.talrenia.yubuild.entity.EquipmentMobilizationSection;
import com.talrenia.yubuild.entity.sql.SqlSearchName;
import com.talrenia.yubuild.ui.DelEditText;
import com.talrenia.yubuild.ui.btmdialog.EquipmentMobilizationDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.litepal.LitePal;

public class EquipmentMobilizationSearchActivity extends BaseMvpActivity<EquipmentMobilizationSearchPresenter> implements
        EquipmentMobilizationView {

    @BindView(R.id.toolbar)
    Toolbar     toolbar;
    @BindView(R.id.toolbar_back)
    ImageView   toolbarBack;
    @BindView(R.id.det_text)
    DelEditText detText;
    @BindView(R.id.tv_search)
    TextView    tvSearch;
    @BindView(R.id.cg_search)
    ChipGroup   cgSearch;
    @BindView(R.id.tv_clear_all)
    TextView    tvClearAll;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.search_history)
    LinearLayout searchHistory;

    List<EquipmentMobilizationSection> listData = new ArrayList<>();
    EquipmentMobilizationSectionAdapter adapter;
    /**
     * Must stay in the same order as the chips in cgSearch, because the chip listener maps a
     * chip's position straight to an entry here.
     */
    List<SqlSearchName>                 sqlSearchNames;
    String projectId;

    @Override
    protected void initView() {
        mPresenter = new EquipmentMobilizationSearchPresenter();
        projectId = getIntent().getStringExtra("projectId");
        // Loaded before createSearch, which returns without building chips while this is null.
        sqlSearchNames = LitePal.where("type = ?", String.valueOf(107)).order("createTime desc").find(SqlSearchName.class);
        createSearch();
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        rvList.setLayoutManager(manager);
        adapter =
                new EquipmentMobilizationSectionAdapter(R.layout.item_equipment_mobilization_head, R.layout.item_equipment_mobilization_layout,
                        listData);
        rvList.setAdapter(adapter);
        // Opens the same detail dialog as the main screen; position indexes listData because the
        // adapter was built on it.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                EquipmentMobilizationDialog dialog =
                        new EquipmentMobilizationDialog(EquipmentMobilizationSearchActivity.this, listData.get(position).getResponse());
                new XPopup.Builder(EquipmentMobilizationSearchActivity.this)
                        .moveUpToKeyboard(false)
                        .enableDrag(true)
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .asCustom(dialog)
                        .show();
            }
        });
        cgSearch.setOnCheckedChangeListener(new ChipGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(ChipGroup group, @IdRes int checkedId) {
                // When the selection is cleared, checkedId is View.NO_ID, so findViewById returns
                // null, indexOfChild gives -1 and nothing is searched.
                int position = group.indexOfChild(cgSearch.findViewById(checkedId));
                if (position >= 0) {
                    // Setting the text fires afterTextChanged, but the term is not empty, so the
                    // history panel stays until results arrive.
                    detText.setText(sqlSearchNames.get(position).getName());
                    mPresenter.getEquipmentDetail(projectId, detText.getText().toString().trim());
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
                // Only an emptied box switches back to history; typing alone never shows results,
                // which need a search.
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
                // Deletes only type 107 rows, so terms saved under other types stay.
                // sqlSearchNames itself is not cleared, but with no chips left the chip listener
                // has nothing to index.
                LitePal.deleteAll(SqlSearchName.class, "type = ?", String.valueOf(107));
                cgSearch.removeAllViews();
                break;
            case R.id.tv_search:
                // Blank or whitespace-only input does nothing; the trimmed term is used for the
                // lookup, the stored row and the request.
                if (!TextUtils.isEmpty(detText.getText().toString().trim())) {
                    List<SqlSearchName> sqlSearchName = LitePal.where("name = ? and type = ?", detText.getText().toString().trim(),
                            String.valueOf(107)).find(SqlSearchName.class);
                    // A repeated term only gets a fresh createTime. The chips and sqlSearchNames
                    // are not reloaded, so its chip keeps its old place until the list is next
                    // rebuilt.
                    if (sqlSearchName.size() > 0) {
                        sqlSearchName.get(0).setCreateTime(new Date());
                        sqlSearchName.get(0).save();
                    } else {
                        SqlSearchName searchName = new SqlSearchName();
                        searchName.setName(detText.getText().toString().trim());
                        searchName.setCreateTime(new Date());
                        searchName.setType(107);
                        searchName.save();
                        // A new term is saved, the list is reloaded newest first and the chips are
                        // rebuilt, so the new chip comes first. For example, with chips B, A,
                        // searching C gives chips C, B, A.
                        sqlSearchNames =
                                LitePal.where("type = ?", String.valueOf(107)).order("createTime desc").find(SqlSearchName.class);
                        createSearch();
                    }
                    mPresenter.getEquipmentDetail(projectId, detText.getText().toString().trim());
                }
                break;
        }
    }

    public void createSearch() {
        // A null list leaves any existing chips in place.
        if (sqlSearchNames == null) {
            return;
        }
        // Removing the old chips first keeps chip positions equal to list indices.
        cgSearch.removeAllViews();
        for (int i = 0; i < sqlSearchNames.size(); i++) {
            // The chip is inflated with no parent, so the layout's root params are dropped and the
            // chip group supplies its own.
            Chip chip = (Chip) getLayoutInflater().inflate(R.layout.item_chip, null);
            chip.setText(sqlSearchNames.get(i).getName());
            cgSearch.addView(chip, i);
        }
    }

    @Override
    public void onGetEquipmentDetailSuccess(GetTechnologiesResponse response) {
        searchHistory.setVisibility(View.GONE);
        rvList.setVisibility(View.VISIBLE);
        listData.clear();
        EquipmentMobilizationSection headSection = new EquipmentMobilizationSection();
        headSection.setHeader(true);
        headSection.setTitle("待进场设备");
        headSection.setCount(response.getTechnologiesOne().size());
        listData.add(headSection);
        for (int i = 0; i < response.getTechnologiesOne().size(); i++) {
            EquipmentMobilizationSection section = new EquipmentMobilizationSection();
            response.getTechnologiesOne().get(i).setState("待进场");
            section.setResponse(response.getTechnologiesOne().get(i));
            listData.add(section);
        }
        EquipmentMobilizationSection headSection2 = new EquipmentMobilizationSection();
        headSection2.setHeader(true);
        headSection2.setTitle("已进场设备");
        headSection2.setCount(response.getTechnologiesTwo().size());
        listData.add(headSection2);
        for (int i = 0; i < response.getTechnologiesTwo().size(); i++) {
            EquipmentMobilizationSection section = new EquipmentMobilizationSection();
            response.getTechnologiesTwo().get(i).setState("已进场");
            section.setResponse(response.getTechnologiesTwo().get(i));
            listData.add(section);
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onGetScanUrlSuccess() {

    }

    @Override
    public void onError(Throwable t) {
        Toast.makeText(this, t.toString(), Toast.LENGTH_SHORT).show();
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
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void needLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("jumpType", 1);
        startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_equipment_mobilization_search;
    }
}
