/*
 * Search screen for construction quantity items within one project, with a search history stored
 * locally through LitePal. initView reads projectId and type from the intent, loads the history
 * rows tagged 108 newest first, shows them as chips, and sets up either the completed adapter
 * (type "2") or the unfinished one. Tapping search with a non-blank term saves or refreshes that
 * term in history and asks the presenter for matches; tapping a chip fills the field and asks
 * directly. onGetStayConstructionSuccess then swaps the history panel for the result list, and
 * clearing the text field swaps it back.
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
import com.lxj.xpopup.XPopup;
import com.talrenia.netlib.bean.response.construction.StayConstructionResponse;
import com.talrenia.netlib.bean.response.suppliers.QuantitiesResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.construction.adapter.CompletedListAdapter;
import com.talrenia.yubuild.activity.construction.adapter.UnfinishedListAdapter;
import com.talrenia.yubuild.activity.construction.presenter.WaitingConstructionPresenter;
import com.talrenia.yubuild.activity.construction.view.WaitingConstructionView;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;
import com.talrenia.yubuild.entity.sql.SqlSearchName;
import com.talrenia.yubuild.ui.DelEditText;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.litepal.LitePal;

public class WaitingConstructionSearchActivity extends BaseMvpActivity<WaitingConstructionPresenter> implements WaitingConstructionView {
  @BindView(R.id.toolbar_back)
  ImageView toolbarBack;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.det_text)
  DelEditText detText;
  @BindView(R.id.rv_list)
  RecyclerView rvList;
  @BindView(R.id.tv_search)
  TextView tvSearch;
  @BindView(R.id.cg_search)
  ChipGroup cgSearch;
  @BindView(R.id.search_history)
  LinearLayout searchHistory;
  @BindView(R.id.tv_clear_all)
  TextView tvClearAll;

  /**
   * Both values come from the launching intent and are passed unchanged into every presenter
   * query. type also decides which list and adapter are used.
   */
  private String projectId;
  private String type;

  /**
   * initView creates only one adapter and list pair, chosen by type. The other adapter stays null
   * and its list stays empty.
   */
  CompletedListAdapter adapterCompletedList;
  List<QuantitiesResponse> listCompletedList = new ArrayList<>();
  UnfinishedListAdapter adapterUnfinishedList;
  List<QuantitiesResponse> listUnfinishedList = new ArrayList<>();


  /**
   * Chip i shows element i, so the chip listener maps a child index straight back into this list.
   * The list is replaced only when it is re-queried from the database.
   */
  List<SqlSearchName> sqlSearchNames; //搜索历史

  @Override
  protected void initView() {
    mPresenter = new WaitingConstructionPresenter();
    projectId = getIntent().getStringExtra("projectId");
    type = getIntent().getStringExtra("type");

    // History rows are filtered by type 108, the same value used for every save and delete in this
    // class. Ordering by createTime descending makes the newest term the first chip.
    sqlSearchNames
            = LitePal.where("type = ?", String.valueOf(108))
            .order("createTime desc")
            .find(SqlSearchName.class);
    createSearch();

    cgSearch.setOnCheckedChangeListener(new ChipGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(ChipGroup group, int checkedId) {
        // Gets the child index of the checked chip. For example, with history [b, a], checking the
        // second chip gives 1 and searches for a. When the selection is cleared, no child matches
        // and the index is negative, so nothing runs.
        int flag = group.indexOfChild(cgSearch.findViewById(checkedId));
        if (flag >= 0) {
          // Setting the text fires afterTextChanged, but that listener does nothing for non-empty
          // text. The history panel stays visible until results arrive.
          detText.setText(sqlSearchNames.get(flag).getName());
          mPresenter.stayConstruction(projectId,type,detText.getText().toString().trim());
        }
      }
    });

    detText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void afterTextChanged(Editable editable) {
        // Only emptying the field switches back to the history panel. Results become visible again
        // only through onGetStayConstructionSuccess.
        if (editable.length() == 0) {
          rvList.setVisibility(View.GONE);
          searchHistory.setVisibility(View.VISIBLE);
        }
      }
    });

    // Any value other than "2", including null, takes the unfinished branch. The completed branch
    // opens ConstructionCompleteDetailActivity with three ids, while the unfinished branch opens
    // ConstructionDetailActivity with the whole item and its name.
    if ("2".equals(type)) {
      LinearLayoutManager layoutManager = new LinearLayoutManager(WaitingConstructionSearchActivity.this);
      rvList.setLayoutManager(layoutManager);
      adapterCompletedList = new CompletedListAdapter(R.layout.item_quantities_list, listCompletedList);
      LayoutInflater inflater = LayoutInflater.from(WaitingConstructionSearchActivity.this);
      // The adapter shows the empty view while its list has no items, for example before the first
      // search or when a query matches nothing.
      View emptyView = inflater.inflate(R.layout.item_empty_view, null);
      adapterCompletedList.setEmptyView(emptyView);
      View viewBean = inflater.inflate(R.layout.view_foot_stepping_stone, null);
      adapterCompletedList.setFooterView(viewBean);
      rvList.setAdapter(adapterCompletedList);
      adapterCompletedList.setOnItemClickListener(new OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
          Intent intent = new Intent(WaitingConstructionSearchActivity.this, ConstructionCompleteDetailActivity.class);
          intent.putExtra("engineeringId", listCompletedList.get(position).getEngineeringId());
          intent.putExtra("progressId", listCompletedList.get(position).getProgressId());
          intent.putExtra("quantitiesId", listCompletedList.get(position).getQuantitiesId());
          startActivity(intent);
        }
      });
    } else {
      LinearLayoutManager layoutManager = new LinearLayoutManager(WaitingConstructionSearchActivity.this);
      rvList.setLayoutManager(layoutManager);
      adapterUnfinishedList = new UnfinishedListAdapter(R.layout.item_quantities_saiting_list, listUnfinishedList);
      LayoutInflater inflater = LayoutInflater.from(WaitingConstructionSearchActivity.this);
      View emptyView = inflater.inflate(R.layout.item_empty_view, null);
      adapterUnfinishedList.setEmptyView(emptyView);
      View viewBean = inflater.inflate(R.layout.view_foot_stepping_stone, null);
      adapterUnfinishedList.setFooterView(viewBean);
      rvList.setAdapter(adapterUnfinishedList);
      adapterUnfinishedList.setOnItemClickListener(new OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
          Intent intent = new Intent(WaitingConstructionSearchActivity.this, ConstructionDetailActivity.class);
          intent.putExtra("projectId", projectId);
          intent.putExtra("title", listUnfinishedList.get(position).getName());
          intent.putExtra("list", listUnfinishedList.get(position));
          startActivity(intent);
        }
      });
    }
  }

  @Override
  protected void initData() {

  }

  @OnClick({R.id.toolbar_back, R.id.tv_clear_all, R.id.tv_search})
  public void onClick(View view) {
    int id = view.getId();
    if (id == R.id.toolbar_back) {
      finish();
    } else if (id == R.id.tv_clear_all) {
      // Deletes every stored term of type 108 and removes the chips from the group.
      LitePal.deleteAll(SqlSearchName.class, "type = ?", String.valueOf(108));
      cgSearch.removeAllViews();
    } else if (id == R.id.tv_search) {
      // Blank or whitespace-only input is ignored: no history row is written and no request is
      // sent.
      if (TextUtils.isEmpty(detText.getText().toString().trim()))
        return;
      // Looks up the trimmed term so it is not stored twice. An existing row only gets a new
      // createTime; a new term is saved and the chips are rebuilt from a fresh query.
      List<SqlSearchName> sqlSearchName
              = LitePal.where("name = ? and type = ?", detText.getText().toString().trim(), String.valueOf(108))
              .find(SqlSearchName.class);
      if (sqlSearchName.size() > 0) {
        sqlSearchName.get(0).setCreateTime(new Date());
        sqlSearchName.get(0).save();
      } else {
        SqlSearchName sqlSearchName1 = new SqlSearchName();
        sqlSearchName1.setName(detText.getText().toString().trim());
        sqlSearchName1.setCreateTime(new Date());
        sqlSearchName1.setType(108);
        sqlSearchName1.save();

        sqlSearchNames
                = LitePal.where("type = ?", String.valueOf(108))
                .order("createTime desc")
                .find(SqlSearchName.class);
        createSearch();
      }
      // The request runs in both branches with the same trimmed text.
      mPresenter.stayConstruction(projectId,type,detText.getText().toString().trim());
    }
  }

  @Override
  public void onGetStayConstructionSuccess(StayConstructionResponse response) {
    searchHistory.setVisibility(View.GONE);
    rvList.setVisibility(View.VISIBLE);
    if ("2".equals(type)) {
      listCompletedList.clear();
      listCompletedList.addAll(response.getQuantities());
      adapterCompletedList.notifyDataSetChanged();
    } else {
      listUnfinishedList.clear();
      listUnfinishedList.addAll(response.getQuantities());
      adapterUnfinishedList.notifyDataSetChanged();
    }
  }

  /**
   * Rebuilds the chips from scratch. Removing the old ones first keeps each chip's position equal
   * to its list index. Does nothing when the history has not been loaded.
   */
  public void createSearch() {
    if (sqlSearchNames == null) {
      return;
    }
    cgSearch.removeAllViews();
    for (int i = 0; i < sqlSearchNames.size(); i++) {
      Chip chip = (Chip) getLayoutInflater().inflate(R.layout.item_chip, null);
      chip.setText(sqlSearchNames.get(i).getName());
      cgSearch.addView(chip, i);
    }
  }


  @Override
  public int getLayoutId() {
    return R.layout.activity_waiting_construction_search;
  }

  @Override
  public void showLoading() {
    // Keeps the popup in popupView so hideLoading can dismiss it.
    popupView = new XPopup.Builder(WaitingConstructionSearchActivity.this)
            .asLoading("正在加载中")
            .show();
  }

  @Override
  public void hideLoading() {
    if (popupView != null) {
      popupView.dismiss();
    }
  }

  @Override
  public void onError(Throwable e) {
    // Shows the throwable's toString, which is the class name followed by the message.
    Toast.makeText(WaitingConstructionSearchActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onNetError() {
    Toast.makeText(WaitingConstructionSearchActivity.this, R.string.net_error, Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onMsg(String msg) {
    Toast.makeText(WaitingConstructionSearchActivity.this, msg, Toast.LENGTH_SHORT).show();
  }

  @Override
  public void needLogin() {
    // Opens the login screen with jumpType 1. This activity is not finished, so it stays
    // underneath.
    Intent intent1 = new Intent(WaitingConstructionSearchActivity.this, LoginActivity.class);
    intent1.putExtra("jumpType", 1);
    startActivity(intent1);
  }

}
