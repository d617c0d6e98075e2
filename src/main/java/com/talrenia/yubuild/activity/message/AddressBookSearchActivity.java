/*
 * Searches the contact book by keyword and keeps a search history in the local LitePal database as
 * SqlSearchName rows of type 112, shown as chips newest first. Tapping search or a history chip
 * sends the trimmed text to the presenter. onGetContactBookListSuccess then hides the history
 * panel and shows the results. Emptying the text field brings the history back, and tapping a
 * result opens a chat. sqlSearchNames and the chips in cgSearch must stay in the same order,
 * because a chip's child index is used to look up its history record.
 */
package com.talrenia.yubuild.activity.message;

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
import com.lxj.xpopup.XPopup;
import com.talrenia.netlib.bean.response.message.Communication;
import com.talrenia.netlib.bean.response.message.ContactBookListResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.message.adapter.AddressBookSearchAdapter;
import com.talrenia.yubuild.activity.message.presenter.AddressBookPresenter;
import com.talrenia.yubuild.activity.message.view.AddressBookView;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;
import com.talrenia.yubuild.entity.sql.SqlSearchName;
import com.talrenia.yubuild.ui.DelEditText;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.litepal.LitePal;

public class AddressBookSearchActivity extends BaseMvpActivity<AddressBookPresenter> implements AddressBookView {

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
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.search_history)
    LinearLayout searchHistory;
    /**
     * Shared with the adapter and refilled in place on every result.
     */
    List<Communication> listData = new ArrayList<>();
    /**
     * History records in createTime-descending order. Index i corresponds to the i-th chip in
     * cgSearch, so after reloading this list createSearch must run to rebuild the chips.
     */
    List<SqlSearchName> sqlSearchNames;
    AddressBookSearchAdapter adapter;

    @Override
    protected void initView() {
        mPresenter = new AddressBookPresenter();
        // Loads the newest entry first, so the first chip is the most recent search.
        sqlSearchNames = LitePal.where("type = ?", String.valueOf(112)).order("createTime desc").find(SqlSearchName.class);
        createSearch();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(linearLayoutManager);
        adapter = new AddressBookSearchAdapter(R.layout.item_address_book, listData);
        // The adapter shows this view in place of rows while listData is empty.
        View viewNoContent = LayoutInflater.from(this).inflate(R.layout.view_no_content, null);
        adapter.setEmptyView(viewNoContent);
        rvList.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(AddressBookSearchActivity.this, MessageChatActivity.class);
                // Unlike the address book screen, only the contact id and simpleName are passed
                // here; no projectId extra is sent.
                intent.putExtra("rightBrandId", listData.get(position).getId());
                intent.putExtra("simpleName", listData.get(position).getSimpleName());
                startActivity(intent);
            }
        });


        cgSearch.setOnCheckedChangeListener(new ChipGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(ChipGroup group, int checkedId) {
                // When a chip is unchecked, checkedId is View.NO_ID, findViewById returns null and
                // indexOfChild gives -1. The guard therefore only searches when a chip is actually
                // selected.
                int i = group.indexOfChild(cgSearch.findViewById(checkedId));
                if (i >= 0) {
                    // For example, the third chip (index 2) shows sqlSearchNames.get(2).getName().
                    // Searching from a chip does not update that record's timestamp.
                    detText.setText(sqlSearchNames.get(i).getName());
                    mPresenter.getContactBookList(detText.getText().toString().trim());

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
                // Only the empty case switches panels. Typed text keeps the current panel until a
                // search result arrives.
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
                // Removes only type 112 history rows and every chip. sqlSearchNames keeps its
                // records until the next reload after a new search.
                LitePal.deleteAll(SqlSearchName.class, "type = ?", String.valueOf(112));
                cgSearch.removeAllViews();
                break;
            case R.id.tv_search:
                // Blank or whitespace-only input does nothing, so empty terms are never saved or
                // searched.
                if (!TextUtils.isEmpty(detText.getText().toString().trim())) {
                    // A repeated term only gets a new timestamp. The list and chips are not
                    // reloaded in this branch, so its chip keeps its old position until a later
                    // reload.
                    List<SqlSearchName> matchedNames = LitePal.where("name = ? and type = ?", detText.getText().toString().trim(), String.valueOf(112)).find(SqlSearchName.class);
                    if (matchedNames.size() > 0) {
                        matchedNames.get(0).setCreateTime(new Date());
                        matchedNames.get(0).save();
                    } else {
                        SqlSearchName sqlSearchName = new SqlSearchName();
                        sqlSearchName.setName(detText.getText().toString().trim());
                        sqlSearchName.setCreateTime(new Date());
                        sqlSearchName.setType(112);
                        sqlSearchName.save();
                        // Reloads after the insert so the new term appears as the first chip.
                        sqlSearchNames = LitePal.where("type = ?", String.valueOf(112)).order("createTime desc").find(SqlSearchName.class);
                        createSearch();
                    }
                    // The query runs for both new and repeated terms.
                    mPresenter.getContactBookList(detText.getText().toString().trim());
                }
                break;
        }
    }

    @Override
    public void onGetContactBookListSuccess(ContactBookListResponse response) {
        // Switches from the history panel to the results list whenever a response arrives.
        searchHistory.setVisibility(View.GONE);
        rvList.setVisibility(View.VISIBLE);
        listData.clear();
        // Only the response's Communication entries are listed. The CommunicationTwo and
        // CommunicationFour entries that the address book screen groups are not shown here.
        listData.addAll(response.getCommunication());
        adapter.notifyDataSetChanged();
    }

    public void createSearch() {
        // Returns without touching the chips when no history list has been assigned.
        if (sqlSearchNames == null) {
            return;
        }
        cgSearch.removeAllViews();
        for (int i = 0; i < sqlSearchNames.size(); i++) {
            // Each chip is inflated without a parent and inserted at index i, so chip order
            // matches sqlSearchNames exactly.
            Chip chip = (Chip) getLayoutInflater().inflate(R.layout.item_chip, null);
            chip.setText(sqlSearchNames.get(i).getName());
            cgSearch.addView(chip, i);
        }
    }

    @Override
    public void showLoading() {
        popupView = new XPopup.Builder(this).asLoading("正在加载中").show();
    }

    @Override
    public void hideLoading() {
        if (popupView != null) {
            popupView.dismiss();
        }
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
        return R.layout.activity_address_book_search;
    }
}
