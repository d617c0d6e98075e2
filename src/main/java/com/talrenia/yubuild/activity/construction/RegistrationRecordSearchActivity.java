/*
 * Search page for registration records. It keeps a local history of search terms in LitePal as
 * SqlSearchName rows of type 114 and shows them newest-first as chips. The chosen or typed term
 * goes to ApplyRecordPresenter.getApplyRecordList, and results come back through
 * onGetApplyRecordListSuccess, which swaps the history panel for the list. Emptying the input
 * swaps the panel back. The chip listener depends on chip positions in cgSearch matching indexes
 * in sqlSearchNames, which createSearch guarantees by building one from the other in order.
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
import com.talrenia.netlib.bean.general.EngineeringBean;
import com.talrenia.netlib.bean.response.construction.ConstructionEngineeringResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.construction.fragment.adapter.ApplyRecordAdapter;
import com.talrenia.yubuild.activity.construction.fragment.presenter.ApplyRecordPresenter;
import com.talrenia.yubuild.activity.construction.fragment.view.ApplyRecordView;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;
import com.talrenia.yubuild.entity.sql.SqlSearchName;
import com.talrenia.yubuild.ui.DelEditText;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.litepal.LitePal;

/**
 * 报名申请记录搜索页
 */
public class RegistrationRecordSearchActivity extends BaseMvpActivity<ApplyRecordPresenter> implements ApplyRecordView {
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
     * Loaded history rows, newest first; chip i in cgSearch was built from entry i, so this list
     * and the chips must be rebuilt together.
     */
    List<SqlSearchName> sqlSearchNames;

    /**
     * The adapter holds this exact instance, so it is refilled in place and never reassigned.
     */
    List<EngineeringBean> listEngineeringBean = new ArrayList<>();
    ApplyRecordAdapter adapterApplyRecord;

    @Override
    protected void initView() {
        // Assigned before any listener is registered, because the chip listener and the search
        // button both call mPresenter.
        mPresenter = new ApplyRecordPresenter();

        sqlSearchNames = LitePal.where("type = ?", String.valueOf(114)).order("createTime desc").find(SqlSearchName.class);
        createSearch();

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(mLayoutManager);

        adapterApplyRecord = new ApplyRecordAdapter(R.layout.item_apply_record, listEngineeringBean);
        // Inflated with no parent; the adapter shows it while listEngineeringBean is empty.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.item_empty_view, null);
        adapterApplyRecord.setEmptyView(emptyView);
        rvList.setAdapter(adapterApplyRecord);
        adapterApplyRecord.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Status "1" and "5" open RecordAuditActivity with type 0 and 1, "3" and "4" open
                // RecordDesignateActivity with type 0 and 1, and "2" opens
                // RegistrationSuccessActivity with no type; any other status, null included,
                // leaves intent null so the tap does nothing.
                Intent intent = null;
                if ("1".equals(listEngineeringBean.get(position).getStatus())) {//待审核
                    intent = new Intent(RegistrationRecordSearchActivity.this, RecordAuditActivity.class);
                    intent.putExtra("type", 0);
                } else if ("5".equals(listEngineeringBean.get(position).getStatus())) {
                    intent = new Intent(RegistrationRecordSearchActivity.this, RecordAuditActivity.class);
                    intent.putExtra("type", 1);
                } else if ("3".equals(listEngineeringBean.get(position).getStatus())) {
                    intent = new Intent(RegistrationRecordSearchActivity.this, RecordDesignateActivity.class);
                    intent.putExtra("type", 0);
                } else if ("4".equals(listEngineeringBean.get(position).getStatus())) {
                    intent = new Intent(RegistrationRecordSearchActivity.this, RecordDesignateActivity.class);
                    intent.putExtra("type", 1);
                } else if ("2".equals(listEngineeringBean.get(position).getStatus())) {
                    //成功
                    intent = new Intent(RegistrationRecordSearchActivity.this, RegistrationSuccessActivity.class);
                }
                if (intent != null) {
                    // Each target gets the tapped bean itself; RegistrationSuccessActivity reads
                    // it back with getSerializableExtra.
                    intent.putExtra("engineering", listEngineeringBean.get(position));
                    startActivity(intent);
                }
            }
        });

        cgSearch.setOnCheckedChangeListener(new ChipGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(ChipGroup group, int checkedId) {
                // When the selection is cleared, checkedId is View.NO_ID, findViewById returns
                // null and indexOfChild gives -1, so the guard skips it; otherwise the chip's
                // position picks the matching history entry, which is searched without touching
                // the stored history.
                Chip chip = cgSearch.findViewById(checkedId);
                int index = group.indexOfChild(chip);
                if (index >= 0) {
                    detText.setText(sqlSearchNames.get(index).getName());
                    mPresenter.getApplyRecordList("", detText.getText().toString().trim());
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
                // Only the emptied case is handled and typing does not search by itself; the list
                // returns only when a result arrives.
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
                // Removes every type-114 row and all chips, while sqlSearchNames keeps its old
                // entries until the next reload; with no chips left, nothing indexes into it.
                LitePal.deleteAll(SqlSearchName.class, "type = ?", String.valueOf(114));
                cgSearch.removeAllViews();
                break;
            case R.id.tv_search:
                if (!TextUtils.isEmpty(detText.getText().toString().trim())) {
                    // An empty or whitespace-only entry never reaches this point. An existing term
                    // only gets a new createTime, so it moves to the front the next time history
                    // loads, while the on-screen chip order stays as it is.
                    List<SqlSearchName> list = LitePal.where("name = ? and type = ?", detText.getText().toString().trim(), String.valueOf(114)).find(SqlSearchName.class);
                    if (list.size() > 0) {
                        list.get(0).setCreateTime(new Date());
                        list.get(0).save();
                    } else {
                        SqlSearchName sqlSearchName = new SqlSearchName();
                        sqlSearchName.setName(detText.getText().toString().trim());
                        sqlSearchName.setCreateTime(new Date());
                        sqlSearchName.setType(114);
                        sqlSearchName.save();
                        sqlSearchNames = LitePal.where("type = ?", String.valueOf(114)).order("createTime desc").find(SqlSearchName.class);
                        createSearch();
                    }
                    mPresenter.getApplyRecordList("", detText.getText().toString().trim());
                }
                break;
        }
    }


    @Override
    public void onGetApplyRecordListSuccess(ConstructionEngineeringResponse response) {
        searchHistory.setVisibility(View.GONE);
        rvList.setVisibility(View.VISIBLE);

        // With an empty response the list stays empty and the adapter's empty view appears.
        listEngineeringBean.clear();
        listEngineeringBean.addAll(response.getList());
        adapterApplyRecord.notifyDataSetChanged();
    }

    @Override
    protected void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_registration_record_search;
    }

    public void createSearch() {
        if (sqlSearchNames == null) {
            return;
        }
        // Clearing first stops repeated calls from adding duplicates, and inserting at index i
        // keeps chip order equal to list order.
        cgSearch.removeAllViews();
        for (int i = 0; i < sqlSearchNames.size(); i++) {
            Chip chip = (Chip) getLayoutInflater().inflate(R.layout.item_chip, null);
            chip.setText(sqlSearchNames.get(i).getName());
            cgSearch.addView(chip, i);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        Toast.makeText(this, throwable.toString(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNetError() {
        Toast.makeText(this, R.string.net_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onMsg(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void needLogin() {
        // Opens login with jumpType 1 and leaves this page on the back stack.
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("jumpType", 1);
        startActivity(intent);
    }
}
