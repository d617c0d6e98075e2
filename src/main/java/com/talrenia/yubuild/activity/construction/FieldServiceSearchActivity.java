/*
 * Searches field service records by name and keeps a local search history in LitePal rows of type
 * 110. Typing a name and tapping search, or tapping a history chip, sets the name on a shared
 * request and asks the presenter for matching records. onGetSceneLogSecondListSuccess then swaps
 * the history panel for the result list. An empty search box switches back to the history. Tapping
 * a result opens a detail screen chosen by the record's status and type, and tapping its scene
 * name opens a bottom dialog instead.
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
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.lxj.xpopup.XPopup;
import com.talrenia.netlib.bean.request.party_service.ServiceRecordRequest;
import com.talrenia.netlib.bean.response.party_service.ServiceRecord;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.construction.fragment.adapter.FieldServiceAdapter;
import com.talrenia.yubuild.activity.construction.presenter.FieldServiceSearchPresenter;
import com.talrenia.yubuild.activity.construction.view.FieldServiceSearchView;
import com.talrenia.yubuild.activity.engineering.WaitingAssignedActivity;
import com.talrenia.yubuild.activity.party_service.StockUpActivity;
import com.talrenia.yubuild.activity.party_service.UnderConstructionActivity;
import com.talrenia.yubuild.activity.party_service.UnderReviewActivity;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;
import com.talrenia.yubuild.entity.sql.SqlSearchName;
import com.talrenia.yubuild.ui.DelEditText;
import com.talrenia.yubuild.ui.btmdialog.ServiceRecordDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.litepal.LitePal;

public class FieldServiceSearchActivity extends BaseMvpActivity<FieldServiceSearchPresenter> implements FieldServiceSearchView{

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
     * History rows, newest first. Chip i in cgSearch is built from entry i, and the chip listener
     * relies on that match.
     */
    List<SqlSearchName> sqlSearchNames;

    /**
     * A single request is reused for every search; type is set once in initView and only the name
     * changes per search.
     */
    ServiceRecordRequest recordRequest = new ServiceRecordRequest();

    /**
     * The adapter holds this same list, so results must be copied into it in place rather than
     * replacing the reference.
     */
    List<ServiceRecord> listRecords = new ArrayList<>();

    FieldServiceAdapter adapter;

    @Override
    protected void initView() {

        mPresenter = new FieldServiceSearchPresenter();

        recordRequest.setType("1");

        // Loads the saved history before building the chips, ordered by createTime descending so
        // the latest search shows first.
        sqlSearchNames = LitePal.where("type = ?", String.valueOf(110))
                .order("createTime desc")
                .find(SqlSearchName.class);

        createSearch();

        cgSearch.setOnCheckedChangeListener(new ChipGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(ChipGroup group, int checkedId) {
                // Maps the checked chip back to its history entry by child index. When a chip is
                // unchecked, checkedId is View.NO_ID, findViewById finds nothing, indexOfChild
                // returns -1 and the guard skips the search.
                int position = group.indexOfChild(cgSearch.findViewById(checkedId));

                if (position >= 0) {
                    detText.setText(sqlSearchNames.get(position).getName());
                    recordRequest.setName(sqlSearchNames.get(position).getName());
                    mPresenter.getSceneLogSecondList(recordRequest);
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
                // Only clearing the box switches the view back to the history; a non-empty box
                // leaves the list hidden until results arrive.
                if (s.length() == 0) {
                    rvList.setVisibility(View.GONE);
                    searchHistory.setVisibility(View.VISIBLE);
                }
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvList.setLayoutManager(manager);

        adapter = new FieldServiceAdapter(R.layout.item_field_service, listRecords);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.item_empty_view, null);
        // The empty view appears whenever listRecords is empty, including after a search with no
        // matches.
        adapter.setEmptyView(emptyView);
        rvList.setAdapter(adapter);

        // The scene name must be registered as a child click view, or the child click listener
        // below never fires for it.
        adapter.addChildClickViewIds(R.id.tv_scene_name);

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_scene_name:
                        ServiceRecordDialog dialog = new ServiceRecordDialog(FieldServiceSearchActivity.this, listRecords.get(position));
                        // The dialog cannot be closed by an outside tap or the back key, so it has
                        // to dismiss itself.
                        new XPopup.Builder(FieldServiceSearchActivity.this)
                                .moveUpToKeyboard(false)
                                .enableDrag(true)
                                .dismissOnTouchOutside(false)
                                .dismissOnBackPressed(false)
                                .asCustom(dialog)
                                .show();
                        break;
                }
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent;
                // Status "1" or "2" opens StockUpActivity when the type is "3" and
                // UnderReviewActivity otherwise. Status "3" opens WaitingAssignedActivity. Any
                // other status, including null, opens UnderConstructionActivity.
                if ("1".equals(listRecords.get(position).getStatus())
                        || "2".equals(listRecords.get(position).getStatus())) {
                    if ("3".equals(listRecords.get(position).getType())) {
                        intent = new Intent(FieldServiceSearchActivity.this,
                                StockUpActivity.class);
                    } else {
                        intent = new Intent(FieldServiceSearchActivity.this,
                                UnderReviewActivity.class);
                    }
                } else if ("3".equals(listRecords.get(position).getStatus())) {
                    intent = new Intent(FieldServiceSearchActivity.this,
                            WaitingAssignedActivity.class);
                } else {
                    intent = new Intent(FieldServiceSearchActivity.this,
                            UnderConstructionActivity.class);
                }

                intent.putExtra("record", listRecords.get(position));
                startActivity(intent);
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
                // Deletes only history rows of type 110 and removes the chips. sqlSearchNames
                // itself keeps its old entries until the next reload.
                LitePal.deleteAll(SqlSearchName.class, "type = ?", String.valueOf(110));
                cgSearch.removeAllViews();
                break;
            case R.id.tv_search:
                // Whitespace-only input is ignored. Otherwise the trimmed text is used for the
                // lookup, the saved name and the request.
                if (!TextUtils.isEmpty(detText.getText().toString().trim())) {
                    List<SqlSearchName> searchNames = LitePal.where("name = ? and type = ?",
                            detText.getText().toString().trim(), String.valueOf(110))
                            .find(SqlSearchName.class);

                    // A repeated name only has its createTime refreshed, so no duplicate row is
                    // created. The chips are not rebuilt in this case, so the on-screen order
                    // stays as it was until the next reload.
                    if (searchNames.size() > 0) {
                        searchNames.get(0).setCreateTime(new Date());
                        searchNames.get(0).save();
                    } else {
                        SqlSearchName sqlSearchName = new SqlSearchName();
                        sqlSearchName.setName(detText.getText().toString().trim());
                        sqlSearchName.setCreateTime(new Date());
                        sqlSearchName.setType(110);
                        sqlSearchName.save();

                        // A new name triggers a reload and a chip rebuild, so it appears first.
                        // For example, a first search for "pump" inserts a row and puts its chip
                        // at index 0.
                        sqlSearchNames = LitePal.where("type = ?", String.valueOf(110))
                                .order("createTime desc")
                                .find(SqlSearchName.class);
                        createSearch();
                    }
                    recordRequest.setName(detText.getText().toString().trim());
                    mPresenter.getSceneLogSecondList(recordRequest);
                }
                break;
        }
    }

    /**
     * Rebuilds every chip from sqlSearchNames. It returns without touching the chips when the list
     * was never loaded.
     */
    public void createSearch() {
        if (sqlSearchNames == null) {
            return;
        }

        cgSearch.removeAllViews();

        for (int i = 0; i < sqlSearchNames.size(); i++) {
            Chip chip = (Chip) getLayoutInflater().inflate(R.layout.item_chip, null);
            chip.setText(sqlSearchNames.get(i).getName());

            // Each chip is inserted at its list index, so child order matches sqlSearchNames
            // order.
            cgSearch.addView(chip, i);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_field_service_search;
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

    /**
     * Hides the history, shows the list and replaces its contents with the returned records, then
     * refreshes the adapter.
     */
    @Override
    public void onGetSceneLogSecondListSuccess(List<ServiceRecord> records) {
        searchHistory.setVisibility(View.GONE);
        rvList.setVisibility(View.VISIBLE);

        listRecords.clear();
        listRecords.addAll(records);
        adapter.notifyDataSetChanged();
    }
}
