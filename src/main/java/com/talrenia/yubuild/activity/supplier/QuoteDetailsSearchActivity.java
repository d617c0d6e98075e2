/*
 * Searches the component-brand details of a project and keeps a local history of search terms. The
 * project id and the request object come from the launching intent. History rows of type 102 are
 * read from LitePal newest first into sqlSearchNames, and createSearch turns them into chips in
 * cgSearch. A typed search or a tapped chip calls the presenter, which answers through
 * onGetComponentsBrandDetailSuccess; that hides the history panel and shows the result list, and
 * emptying the text field switches back. Tapping a result opens a QuoteDetailsDialog popup for
 * that item.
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
import com.talrenia.netlib.bean.response.engineering.TechnicalDocumentResponse;
import com.talrenia.netlib.bean.response.suppliers.ComponentsBrandDetailResponse;
import com.talrenia.netlib.bean.response.suppliers.ComponentsBrandResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.supplier.adapter.ComponentsBrandDetailAdapter;
import com.talrenia.yubuild.activity.supplier.presenter.QuoteDetailsSearchPresenter;
import com.talrenia.yubuild.activity.supplier.view.QuoteDetailsSearchView;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;
import com.talrenia.yubuild.entity.sql.SqlSearchName;
import com.talrenia.yubuild.ui.DelEditText;
import com.talrenia.yubuild.ui.btmdialog.QuoteDetailsDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.litepal.LitePal;

/**
 * description：组件搜索
 */

public class QuoteDetailsSearchActivity extends BaseMvpActivity<QuoteDetailsSearchPresenter> implements QuoteDetailsSearchView {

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
     * Both values are passed unchanged to every presenter call. request is dereferenced on each
     * search, so the intent must carry it under "request".
     */
    String projectId;
    ComponentsBrandResponse request;

    /**
     * This list is the adapter's backing list and is only changed in place, so the adapter always
     * sees the current results.
     */
    List<TechnicalDocumentResponse> componentsList = new ArrayList<>();
    ComponentsBrandDetailAdapter adapter;
    /**
     * Ordered by createTime descending. Position i here matches chip i in cgSearch, and the chip
     * listener depends on that.
     */
    List<SqlSearchName> sqlSearchNames;

    @Override
    protected void initView() {
        mPresenter = new QuoteDetailsSearchPresenter();
        projectId = getIntent().getStringExtra("projectId");
        request = (ComponentsBrandResponse) getIntent().getSerializableExtra("request");
        //获取历史搜索
        sqlSearchNames = LitePal.where("type = ?", String.valueOf(102))
                .order("createTime desc").find(SqlSearchName.class);
        // Must run after sqlSearchNames is loaded; createSearch does nothing if the list is null.
        createSearch();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(linearLayoutManager);
        adapter = new ComponentsBrandDetailAdapter(R.layout.item_components_brand_detail, componentsList);
        // The adapter shows this view while componentsList is empty, for example when a search
        // returns no items.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.item_empty_view, null, false);
        adapter.setEmptyView(emptyView);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position indexes the same componentsList the adapter renders, so the dialog gets
                // the tapped item.
                QuoteDetailsDialog quoteDetailsDialog = new QuoteDetailsDialog(QuoteDetailsSearchActivity.this, componentsList.get(position));
                // Outside touches and the back button do not close this popup, and dragging is
                // enabled.
                new XPopup.Builder(QuoteDetailsSearchActivity.this)
                        .moveUpToKeyboard(false)
                        .enableDrag(true)
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .asCustom(quoteDetailsDialog)
                        .show();
            }
        });

        cgSearch.setOnCheckedChangeListener(new ChipGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(ChipGroup group, int checkedId) {
                // Unchecking a chip passes View.NO_ID, so findViewById returns null and
                // indexOfChild gives -1, which the check below skips.
                int select = group.indexOfChild(cgSearch.findViewById(checkedId));
                if (select >= 0) {
                    // For example, the first chip maps to index 0, the newest term. setText fires
                    // afterTextChanged, but the text is not empty, so the panels stay as they are.
                    detText.setText(sqlSearchNames.get(select).getName());
                    mPresenter.getComponentsBrandDetail(projectId, request.getComponentsId(),request.getBrandId(), detText.getText().toString().trim());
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
                // Only an empty field brings back the history. Other edits leave the old results
                // on screen until the next search.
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

    @Override
    public int getLayoutId() {
        return R.layout.activity_quote_details_search;
    }

    @OnClick({R.id.toolbar_back, R.id.tv_clear_all, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.tv_clear_all:
                // Deletes every stored row of type 102 and removes the chips from the screen.
                LitePal.deleteAll(SqlSearchName.class, "type = ?", String.valueOf(102));
                cgSearch.removeAllViews();
                break;
            case R.id.tv_search:
                // Blank or whitespace-only input does nothing.
                if (!TextUtils.isEmpty(detText.getText().toString().trim())) {
                    // An exact match on the trimmed name and type 102 only gets a new createTime,
                    // so it sorts first on the next load. This branch does not rebuild the chips.
                    List<SqlSearchName> list = LitePal.where("name = ? and type = ?", detText.getText().toString().trim(), String.valueOf(102)).find(SqlSearchName.class);
                    if (list.size() > 0) {
                        list.get(0).setCreateTime(new Date());
                        list.get(0).save();
                    } else {
                        SqlSearchName sqlSearchName = new SqlSearchName();
                        sqlSearchName.setName(detText.getText().toString().trim());
                        sqlSearchName.setCreateTime(new Date());
                        sqlSearchName.setType(102);
                        sqlSearchName.save();
                        // Reloads the list after the insert so the new term becomes the first
                        // chip.
                        sqlSearchNames = LitePal.where("type = ?", String.valueOf(102))
                                .order("createTime desc").find(SqlSearchName.class);
                        createSearch();
                    }
                    // The request is sent in both branches, whether the term was new or already
                    // stored.
                    mPresenter.getComponentsBrandDetail(projectId, request.getComponentsId(),request.getBrandId(), detText.getText().toString().trim());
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

    @Override
    public void onGetComponentsBrandDetailSuccess(ComponentsBrandDetailResponse response) {
        searchHistory.setVisibility(View.GONE);
        rvList.setVisibility(View.VISIBLE);
        // Replaces the contents in place, then redraws the whole list.
        componentsList.clear();
        componentsList.addAll(response.getComponentsList());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(Throwable e) {
        // Shows the throwable's toString(), which includes its class name and message.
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
        // Opens the login screen with jumpType 1 and leaves this activity on the back stack.
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("jumpType", 1);
        startActivity(intent);
    }

    /**
     * Rebuilds every chip from sqlSearchNames, adding chip i at index i so the indices stay
     * aligned. A null list leaves the existing chips as they are.
     */
    public void createSearch() {
        if (sqlSearchNames == null) {
            return;
        }
        cgSearch.removeAllViews();
        for (int i = 0; i < sqlSearchNames.size(); i++) {
            // Inflated without a parent; addView applies the group's layout parameters.
            Chip chip = (Chip) getLayoutInflater().inflate(R.layout.item_chip, null);
            chip.setText(sqlSearchNames.get(i).getName());
            cgSearch.addView(chip, i);
        }
    }

}
