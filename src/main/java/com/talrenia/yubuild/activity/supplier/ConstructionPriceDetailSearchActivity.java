/*
 * Searches a project's construction price details and keeps a local history of past search terms.
 * Saved terms of type 103 are read through LitePal, newest first, and shown as chips. Tapping a
 * chip or the search button sends the trimmed term, with the intent's project id, to the
 * presenter. A successful reply swaps the history panel for the result list, and emptying the text
 * box brings the history back. Tapping a result opens a bottom dialog for that row, and the
 * presenter's error, network and login callbacks show toasts or open the login screen.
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
import com.lxj.xpopup.XPopup;
import com.talrenia.netlib.bean.response.engineering.QuantityDocumentDetail;
import com.talrenia.netlib.bean.response.suppliers.ConstructionDetailResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.supplier.adapter.ConstructionPriceDetailAdapter;
import com.talrenia.yubuild.activity.supplier.presenter.ConstructionPriceDetailPresenter;
import com.talrenia.yubuild.activity.supplier.view.ConstructionPriceDetailView;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;
import com.talrenia.yubuild.entity.sql.SqlSearchName;
import com.talrenia.yubuild.ui.DelEditText;
import com.talrenia.yubuild.ui.btmdialog.ConstructionDetailDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.litepal.LitePal;

/**
 * 搜索施工报价明细
 */
public class ConstructionPriceDetailSearchActivity extends BaseMvpActivity<ConstructionPriceDetailPresenter> implements ConstructionPriceDetailView {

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


    /**
     * History rows behind the chips; chip i in cgSearch matches element i here, so the chip
     * listener reads the term from this list by child index.
     */
    List<SqlSearchName> sqlSearchNames;
    String name;
    /**
     * Read once from the launching intent's "projectId" extra and sent with every search request.
     */
    String projectId;


    /**
     * Shared with the adapter, so it is cleared and refilled in place rather than replaced; a new
     * list object would not be seen by the adapter.
     */
    List<QuantityDocumentDetail> listData = new ArrayList<>();
    ConstructionPriceDetailAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_construction_price_detail_search;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mPresenter = new ConstructionPriceDetailPresenter();
        projectId = getIntent().getStringExtra("projectId");

        // Loads history before the chips are built; createTime descending puts the most recently
        // used term in the first chip.
        sqlSearchNames = LitePal.where("type = ?", String.valueOf(103)).order("createTime desc").find(SqlSearchName.class);
        createSearch();

        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvList.setLayoutManager(manager);
        adapter = new ConstructionPriceDetailAdapter(R.layout.item_construction_price_detail, listData);
        // Shown by the adapter whenever listData has no rows, for example when a search returns an
        // empty list.
        View inflate = LayoutInflater.from(this).inflate(R.layout.item_empty_view, null);
        adapter.setEmptyView(inflate);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position indexes listData directly, which holds because the adapter was built on
                // this same list.
                ConstructionDetailDialog btmDialog = new ConstructionDetailDialog(ConstructionPriceDetailSearchActivity.this, listData.get(position));
                // Dragging is allowed, but outside taps and the back key do not dismiss, so the
                // dialog has to close itself.
                new XPopup.Builder(ConstructionPriceDetailSearchActivity.this)
                        .moveUpToKeyboard(false)
                        .enableDrag(true)
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .asCustom(btmDialog)
                        .show();
            }
        });

        cgSearch.setOnCheckedChangeListener(new ChipGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(ChipGroup group, int checkedId) {
                // When the selection is cleared, checkedId matches no chip, indexOfChild gives -1
                // and the guard below skips the search.
                Chip chip = cgSearch.findViewById(checkedId);
                int tag = group.indexOfChild(chip);
                if (tag >= 0) {
                    // Setting the text also fires afterTextChanged, but the text is not empty, so
                    // the history panel stays until the result arrives.
                    detText.setText(sqlSearchNames.get(tag).getName());
                    mPresenter.getConstructionDetail(projectId, detText.getText().toString().trim());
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
                // Only the empty case is handled: clearing the field hides results and shows
                // history, while typing alone never starts a search.
                if (s.length() == 0) {
                    rvList.setVisibility(View.GONE);
                    searchHistory.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @OnClick({R.id.toolbar_back, R.id.tv_clear_all, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.tv_clear_all:
                // Deletes only history rows of type 103 from the database, then removes every chip
                // from the group.
                LitePal.deleteAll(SqlSearchName.class, "type = ?", String.valueOf(103));
                cgSearch.removeAllViews();
                break;
            case R.id.tv_search:
                // Blank or whitespace-only input does nothing.
                if (!TextUtils.isEmpty(detText.getText().toString().trim())) {
                    // Looks for a saved row with the same text and type so each term is stored
                    // once; a repeated term only gets a fresh createTime.
                    List<SqlSearchName> sqlSearchNameList = LitePal.where("name = ? and type = ?", detText.getText().toString().trim(), String.valueOf(103)).find(SqlSearchName.class);
                    if (sqlSearchNameList.size() > 0) {
                        sqlSearchNameList.get(0).setCreateTime(new Date());
                        sqlSearchNameList.get(0).save();
                    } else {
                        SqlSearchName sqlSearchName = new SqlSearchName();
                        sqlSearchName.setName(detText.getText().toString().trim());
                        sqlSearchName.setCreateTime(new Date());
                        sqlSearchName.setType(103);
                        sqlSearchName.save();
                        // After a new row is saved, the list is queried again and the chips are
                        // rebuilt so the new term shows up as the first chip.
                        sqlSearchNames = LitePal.where("type = ?", String.valueOf(103)).order("createTime desc").find(SqlSearchName.class);
                        createSearch();
                    }
                    // The request is sent for both new and repeated terms.
                    mPresenter.getConstructionDetail(projectId, detText.getText().toString().trim());
                }
                break;
        }
    }

    @Override
    public void onGetConstructionDetailSuccess(ConstructionDetailResponse response) {
        // Hides history and shows results; the old rows are removed first so each search shows
        // only its own results.
        searchHistory.setVisibility(View.GONE);
        rvList.setVisibility(View.VISIBLE);
        listData.clear();
        listData.addAll(response.getList());
        adapter.notifyDataSetChanged();
    }

    /**
     * Chip添加，删除
     */
    public void createSearch() {
        // Nothing is built until the history has been loaded.
        if (sqlSearchNames == null) {
            return;
        }
        // Clears the old chips so a rebuild does not duplicate them; adding chip i at index i
        // keeps the same order as sqlSearchNames.
        cgSearch.removeAllViews();
        for (int i = 0; i < sqlSearchNames.size(); i++) {
            Chip mChip = (Chip) getLayoutInflater().inflate(R.layout.item_chip, null);
            mChip.setText(sqlSearchNames.get(i).getName());
            cgSearch.addView(mChip, i);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // Shows the throwable's toString, which includes its class name and message.
        Toast.makeText(this, throwable.toString(), Toast.LENGTH_SHORT).show();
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
        Intent intent = new Intent(this, LoginActivity.class);//跳转到登陆界面
        // Opens the login screen with a jumpType extra of 1.
        intent.putExtra("jumpType", 1);
        startActivity(intent);
    }
}
