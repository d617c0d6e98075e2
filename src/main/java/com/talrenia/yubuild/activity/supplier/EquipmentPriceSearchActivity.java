/*
 * Lets a user search equipment prices within one project and keeps a local search history.
 * initView loads past terms from LitePal (rows with type 104, newest first), turns them into
 * chips, and wires the list, chip and text listeners. Typing a term and tapping search saves it to
 * the history and asks the presenter for prices. Tapping a chip reruns a past term. The presenter
 * answers through the view callbacks, and onGetEquipmentPriceSuccess swaps the history panel for
 * the result list, whose rows open QuoteDetailsActivity.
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
import com.talrenia.netlib.bean.response.suppliers.ComponentsBrandResponse;
import com.talrenia.netlib.bean.response.suppliers.EquipmentPriceListResponse;
import com.talrenia.netlib.bean.response.suppliers.EquipmentPriceResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.supplier.adapter.EquipmentPriceAdapter;
import com.talrenia.yubuild.activity.supplier.presenter.EquipmentPricePresenter;
import com.talrenia.yubuild.activity.supplier.view.EquipmentPriceView;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;
import com.talrenia.yubuild.entity.sql.SqlSearchName;
import com.talrenia.yubuild.ui.DelEditText;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.litepal.LitePal;

public class EquipmentPriceSearchActivity extends BaseMvpActivity<EquipmentPricePresenter> implements EquipmentPriceView {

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
     * Project id from the launching intent's "id" extra; it goes with every price query and is
     * passed on as "projectId" to the details screen.
     */
    String id;
    
    /**
     * Fixed third argument of every getEquipmentPrice call.
     */
    String type="2";
    
    /**
     * History rows in the order their chips were added, so a chip's child index in cgSearch is
     * also its index in this list.
     */
    List<SqlSearchName> sqlSearchNames;
    
    /**
     * The list given to the adapter; it is refilled in place so the adapter and the item click
     * listener read the same rows by position.
     */
    List<EquipmentPriceListResponse> listData=new ArrayList<>();

    EquipmentPriceAdapter adapter;


    @Override
    protected void initView() {
        mPresenter = new EquipmentPricePresenter();
        id=getIntent().getStringExtra("id");
        // 查询历史搜索name
        sqlSearchNames = LitePal.where("type = ?", String.valueOf(104)).
                order("createTime desc")
                .find(SqlSearchName.class);
        
        // Must run after the query above, because createSearch returns early while sqlSearchNames
        // is null.
        createSearch();


        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvList.setLayoutManager(manager);
        adapter = new EquipmentPriceAdapter(R.layout.item_equipment_price, listData);
        View view = LayoutInflater.from(this).inflate(R.layout.item_empty_view, null);
        // The adapter shows this view while listData is empty, for example when a query returns no
        // rows.
        adapter.setEmptyView(view);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(EquipmentPriceSearchActivity.this, QuoteDetailsActivity.class);
                intent.putExtra("projectId",id);
                // Repackages the tapped row for QuoteDetailsActivity: componentsId is copied as
                // is, deptId becomes brandId and componentsName becomes fullName.
                ComponentsBrandResponse response=new ComponentsBrandResponse();
                response.setComponentsId(listData.get(position).getComponentsId());
                response.setBrandId(listData.get(position).getDeptId());
                response.setFullName(listData.get(position).getComponentsName());
                intent.putExtra("request",response);
                startActivity(intent);
            }
        });

        cgSearch.setOnCheckedChangeListener(new ChipGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(ChipGroup group, int checkedId) {
                // Maps the checked chip back to its history entry by position. If the id matches
                // no child, as when the selection is cleared, indexOfChild returns -1 and the
                // guard skips the search.
                int i = group.indexOfChild(cgSearch.findViewById(checkedId));
                if (i >= 0) {
                    // Setting the text fires afterTextChanged, but a non-empty name changes
                    // nothing there. The query goes straight to the presenter, so picking a chip
                    // leaves the stored history untouched.
                    detText.setText(sqlSearchNames.get(i).getName());
                    mPresenter.getEquipmentPrice(id,detText.getText().toString().trim(),type);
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
                // Emptying the box hides the results and brings the history back; non-empty text
                // leaves the current panel as it is.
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
                // Deletes only the type 104 rows, so history stored under other types is kept.
                LitePal.deleteAll(SqlSearchName.class, "type = ?", String.valueOf(104));
                cgSearch.removeAllViews();
                break;
            case R.id.tv_search:
                // The term is trimmed everywhere, so "  pump " and "pump" are the same history
                // entry and the same query; a blank term does nothing.
                if (!TextUtils.isEmpty(detText.getText().toString().trim())) {
                    List<SqlSearchName> find = LitePal.where("name = ? and type = ?",
                            detText.getText().toString().trim(), String.valueOf(104))
                            .find(SqlSearchName.class);
                    // An existing term only gets a fresh createTime. Only a new term reloads the
                    // list and rebuilds the chips, which keeps chip positions and sqlSearchNames
                    // in step.
                    if (find.size() > 0) {
                        find.get(0).setCreateTime(new Date());
                        find.get(0).save();
                    } else {
                        SqlSearchName searchName = new SqlSearchName();
                        searchName.setName(detText.getText().toString().trim());
                        searchName.setCreateTime(new Date());
                        searchName.setType(104);
                        searchName.save();
                        sqlSearchNames = LitePal.where("type = ?", String.valueOf(104))
                                .order("createTime desc")
                                .find(SqlSearchName.class);
                        createSearch();
                    }
                    mPresenter.getEquipmentPrice(id,detText.getText().toString().trim(),type);
                }
                break;
        }
    }

    @Override
    public void onGetEquipmentPriceSuccess(EquipmentPriceResponse request) {
        // Switches from the history panel to the results; afterTextChanged switches back once the
        // box is emptied.
        searchHistory.setVisibility(View.GONE);
        rvList.setVisibility(View.VISIBLE);
        listData.clear();
        // Replaces rather than appends, so each response fully defines the rows shown.
        listData.addAll(request.getList());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    public void createSearch() {
        if (sqlSearchNames == null) {
            return;
        }
        // Clearing first keeps repeated calls from stacking duplicate chips.
        cgSearch.removeAllViews();
        for (int i = 0; i < sqlSearchNames.size(); i++) {
            Chip chip = (Chip) getLayoutInflater().inflate(R.layout.item_chip,
                    null);
            chip.setText(sqlSearchNames.get(i).getName());
            // Inserting at index i makes each chip's child index equal its list index, which
            // onCheckedChanged relies on.
            cgSearch.addView(chip, i);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // Shows the throwable's toString, which includes its class name and message.
        Toast.makeText(EquipmentPriceSearchActivity.this,throwable.toString(),Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNetError() {
        Toast.makeText(EquipmentPriceSearchActivity.this,R.string.net_error,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onMsg(String msg) {
        Toast.makeText(EquipmentPriceSearchActivity.this,msg,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void needLogin() {
        Intent intent=new Intent(EquipmentPriceSearchActivity.this,LoginActivity.class);
        // This screen is not finished, so it stays on the back stack under the login screen.
        intent.putExtra("jumpType",1);
        startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_equipment_price_search;
    }
}
