/*
 * Implements the sign-contract search screen, where the user types a term or taps a past one and
 * the presenter fetches matching contracts. Past terms are stored with LitePal as SqlSearchName
 * rows of type 113, read newest first into sqlSearchNames, and drawn by createSearch as chips
 * whose child index equals their list position. Tapping search either refreshes a stored term's
 * createTime or saves a new term and rebuilds the chips, then asks the presenter for the list.
 * When the list arrives, onGetSignContractListSuccess hides the history panel and refills the
 * adapter's list in place. Emptying the input field brings the history panel back.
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
import com.talrenia.netlib.bean.response.construction.SignContractResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.construction.adapter.SignContractFragmentAdapter;
import com.talrenia.yubuild.activity.construction.presenter.SignContractFragmentPresenter;
import com.talrenia.yubuild.activity.construction.view.SignContractFragmentView;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;
import com.talrenia.yubuild.entity.sql.SqlSearchName;
import com.talrenia.yubuild.ui.DelEditText;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.litepal.LitePal;

public class SignContractSearchActivity extends BaseMvpActivity<SignContractFragmentPresenter> implements SignContractFragmentView{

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
     * The adapter holds listSignContract itself, so results must be changed with clear and addAll
     * on this same list; assigning a new list would leave the adapter showing the old one.
     */
    SignContractFragmentAdapter adapterSignContract;
    List<SignContractResponse> listSignContract = new ArrayList<>();

    /**
     * The order of this list matches the chip order in cgSearch, and the chip listener looks up
     * the tapped term by that shared index.
     */
    List<SqlSearchName> sqlSearchNames;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_contract_search;
    }

    @Override
    protected void initView() {
        // The presenter is created before any listener below can call getSignContractList through
        // it.
        mPresenter = new SignContractFragmentPresenter();
        // 113 is the search history type used for sign contract searches
        sqlSearchNames = LitePal.where("type = ?", String.valueOf(113)).order("createTime desc").
                find(SqlSearchName.class);
        // This must run after sqlSearchNames is loaded, because createSearch returns without
        // drawing anything while the list is still null.
        createSearch();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(layoutManager);
        adapterSignContract = new SignContractFragmentAdapter(R.layout.item_sign_contract_f,listSignContract);
        // The adapter shows this view in place of rows whenever listSignContract is empty, such as
        // before the first search or when a search finds nothing.
        View view_empty = LayoutInflater.from(this).inflate(R.layout.item_empty_view,null);
        adapterSignContract.setEmptyView(view_empty);
        rvList.setAdapter(adapterSignContract);
        adapterSignContract.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(SignContractSearchActivity.this,ConstructionContractActivity.class);
                // The position indexes listSignContract, which is the same list the adapter
                // displays, so the tapped row's SignContractResponse is the one passed on.
                intent.putExtra("response", listSignContract.get(position));
                startActivity(intent);
            }
        });

        cgSearch.setOnCheckedChangeListener(new ChipGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(ChipGroup group, int checkedId) {
                // When a chip is unchecked, no child matches checkedId, so index is -1 and no
                // search runs.
                int index = group.indexOfChild(cgSearch.findViewById(checkedId));
                if (index >= 0) {
                    // Chip i was added at position i from sqlSearchNames.get(i). For example, with
                    // stored terms "B", "A" (newest first), checking the second chip puts "A" into
                    // the field.
                    detText.setText(sqlSearchNames.get(index).getName());
                    // The search uses the trimmed field text, which now equals the chosen term.
                    mPresenter.getSignContractList("", detText.getText().toString().trim());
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
                // Only an empty field changes the view; typing does not start a search, which runs
                // only from tv_search or a chip.
                if(s.length() == 0){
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
                // Removes every stored type-113 term and its chips in one step.
                LitePal.deleteAll(SqlSearchName.class, "type = ?", String.valueOf(113));
                cgSearch.removeAllViews();
                break;
            case R.id.tv_search:
                // Blank or whitespace-only input is ignored: nothing is saved and no request is
                // made.
                if (!TextUtils.isEmpty(detText.getText().toString().trim())) {
                    // Looks for a stored term with the same trimmed text, so repeating a search
                    // never adds a second row.
                    List<SqlSearchName> list = LitePal.where("name = ? and type = ?", detText.getText().toString().trim(), String.valueOf(113)).find(SqlSearchName.class);
                    if (list.size() > 0) {
                        // A repeated term only gets a new createTime, and the chips are not
                        // rebuilt, so their on-screen order stays as it is until the list is next
                        // loaded.
                        list.get(0).setCreateTime(new Date());
                        list.get(0).save();
                    } else {
                        // For a new term, the row is saved and the list is re-read newest first,
                        // so the new chip appears at index 0 after createSearch.
                        SqlSearchName entity = new SqlSearchName();
                        entity.setName(detText.getText().toString().trim());
                        entity.setCreateTime(new Date());
                        entity.setType(113);
                        entity.save();
                        this.sqlSearchNames = LitePal.where("type = ?", String.valueOf(113)).order("createTime desc").
                                find(SqlSearchName.class);
                        createSearch();
                    }
                    // The request is sent whether or not the term was already stored.
                    mPresenter.getSignContractList("", detText.getText().toString().trim());
                }
                break;
            default:
                break;

        }
    }

    public void createSearch() {
        if (sqlSearchNames == null) return;
        // Old chips are removed first, so redrawing never duplicates them.
        cgSearch.removeAllViews();
        for (int i = 0; i < sqlSearchNames.size(); i++) {
            Chip chip = (Chip) getLayoutInflater().inflate(R.layout.item_chip, null);
            chip.setText(sqlSearchNames.get(i).getName());
            // Inserting at index i keeps the chip index equal to the list index, which the
            // checked-change listener relies on.
            cgSearch.addView(chip, i);
        }
    }

    @Override
    public void onGetSignContractListSuccess(List<SignContractResponse> list) {
        // Every successful result, including an empty one, switches from the history panel to the
        // result list.
        searchHistory.setVisibility(View.GONE);
        rvList.setVisibility(View.VISIBLE);
        this.listSignContract.clear();
        this.listSignContract.addAll(list);
        adapterSignContract.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(final Throwable e) {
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
        // Opens the login screen with jumpType 1 when the presenter reports that login is
        // required.
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("jumpType", 1);
        startActivity(intent);
    }
}
