/*
 * Shows a project's equipment price quote: a total price and a list of items, with tapping an item
 * opening its quote details and the search icon opening a search page. initView sets up the
 * presenter, status bar, toolbar and list; initData then shows a loading popup and asks the
 * presenter for prices using the project id read in initView. The presenter reports back through
 * the EquipmentPriceView callbacks, and onGetEquipmentPriceSuccess replaces the rows of the shared
 * listData list. The toolbar switches between a blue and a white style as the page scrolls.
 */
package com.talrenia.yubuild.activity.supplier;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;
import com.talrenia.netlib.bean.response.suppliers.ComponentsBrandResponse;
import com.talrenia.netlib.bean.response.suppliers.EquipmentPriceListResponse;
import com.talrenia.netlib.bean.response.suppliers.EquipmentPriceResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.supplier.adapter.EquipmentPriceAdapter;
import com.talrenia.yubuild.activity.supplier.presenter.EquipmentPricePresenter;
import com.talrenia.yubuild.activity.supplier.view.EquipmentPriceView;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;
import com.talrenia.yubuild.ui.ScrollViewScroll;
import com.zackratos.ultimatebarx.ultimatebarx.UltimateBarX;

import java.util.ArrayList;
import java.util.List;

public class EquipmentPriceActivity extends BaseMvpActivity<EquipmentPricePresenter>
    implements EquipmentPriceView {

  @BindView(R.id.toolbar_back)
  ImageView toolbarBack;
  @BindView(R.id.toolbar_title)
  TextView toolbarTitle;
  @BindView(R.id.toolbar_right_logo)
  ImageView toolbarRightLogo;
  @BindView(R.id.tv_total_price)
  TextView tvTotalPrice;
  @BindView(R.id.rv_list)
  RecyclerView rvList;
  @BindView(R.id.svs_scroll)
  ScrollViewScroll svsScroll;
  @BindView(R.id.toolbar)
  Toolbar toolbar;

  /**
   * The same list object is given to the adapter, and item clicks index into it by position, so it
   * must be updated in place and stay in the order shown.
   */
  List<EquipmentPriceListResponse> listData = new ArrayList<>();
  EquipmentPriceAdapter adapter;
  /**
   * Project id from the "id" intent extra; it is null if the extra is absent and is passed on to
   * the presenter, the details screen and the search screen.
   */
  String id;
  /**
   * Sent as the third argument of every getEquipmentPrice request from this screen.
   */
  String type = "2";

  @Override
  protected void initView() {
    mPresenter = new EquipmentPricePresenter();
    UltimateBarX.with(this)
        .transparent()
        .applyStatusBar();
    // isAdd is cleared after the first use, so toolbar top padding for the transparent status bar
    // is added only once.
    if (isAdd) {
      UltimateBarX.addStatusBarTopPadding(toolbar);
      isAdd = false;
    }

    id = getIntent().getStringExtra("id");
    toolbarRightLogo.setImageResource(R.drawable.ico_search_w);
    toolbarRightLogo.setVisibility(View.VISIBLE);
    toolbar.setBackgroundResource(R.color.c_0080FF);
    // The threshold is 100 pixels of vertical scroll: at 150 the toolbar turns white with dark
    // icons and a title, and at 80 it goes back to blue with white icons and no title.
    svsScroll.setOnScrollChangedCallback(new ScrollViewScroll.OnScrollChangedCallback() {
      @Override
      public void onScroll(int l, int t) {
        // This reads the scroll view's current offset instead of the callback's t argument.
        if (svsScroll.getScrollY() > 100) {
          toolbar.setBackgroundResource(R.color.white);
          toolbarBack.setImageResource(R.drawable.nav_back_b);
          toolbarRightLogo.setImageResource(R.drawable.ico_search_b);
          toolbarTitle.setText("工程  |  设备报价明细");
          toolbarTitle.setTextColor(getResources().getColor(R.color.black));
        } else {
          toolbar.setBackgroundResource(R.color.c_0080FF);
          toolbarBack.setImageResource(R.drawable.nav_back_w);
          toolbarRightLogo.setImageResource(R.drawable.ico_search_w);
          toolbarTitle.setText("");
        }
      }
    });

    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    rvList.setLayoutManager(layoutManager);
    adapter = new EquipmentPriceAdapter(R.layout.item_equipment_price, listData);
    // The adapter shows this layout in place of rows while listData is empty.
    View emptyView = LayoutInflater.from(this).inflate(R.layout.item_empty_view, null);
    adapter.setEmptyView(emptyView);
    rvList.setAdapter(adapter);
    adapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The details screen receives the project id and a ComponentsBrandResponse built from the
        // tapped row; the row's deptId is stored as the brand id.
        Intent intent = new Intent(EquipmentPriceActivity.this,QuoteDetailsActivity.class);
        intent.putExtra("projectId",id);
        ComponentsBrandResponse componentsBrandResponse = new ComponentsBrandResponse();
        componentsBrandResponse.setComponentsId(listData.get(position).getComponentsId());
        componentsBrandResponse.setBrandId(listData.get(position).getDeptId());
        componentsBrandResponse.setFullName(listData.get(position).getComponentsName());
        intent.putExtra("request",componentsBrandResponse);
        startActivity(intent);
      }
    });
    // With nested scrolling off, the outer ScrollViewScroll does all scrolling, which is what
    // drives the toolbar style change; the list is also kept from taking focus.
    rvList.setHasFixedSize(true);
    rvList.setNestedScrollingEnabled(false);
    rvList.setFocusable(false);
  }

  @OnClick({
      R.id.toolbar_back, R.id.toolbar_right_logo
  })
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.toolbar_back:
        finish();
        break;
      case R.id.toolbar_right_logo:
        // The search screen gets the same project id as this screen.
        Intent intent = new Intent(this,EquipmentPriceSearchActivity.class);
        intent.putExtra("id",id);
        startActivity(intent);
        break;
    }
  }

  @Override
  public void onGetEquipmentPriceSuccess(EquipmentPriceResponse equipmentPriceResponse) {
    // The total is shown as the text the response gives, with no formatting here.
    tvTotalPrice.setText(equipmentPriceResponse.getEquipmentPrice());
    // getList() must not be null, since addAll throws on null; clearing first means each response
    // replaces the rows instead of appending.
    listData.clear();
    listData.addAll(equipmentPriceResponse.getList());
    adapter.notifyDataSetChanged();
  }

  @Override
  protected void initData() {
    showLoading();
    // Passes the project id, an empty second argument and the type field.
    mPresenter.getEquipmentPrice(id,"",type);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_equipment_price;
  }

  @Override
  public void showLoading() {
    // Each call builds a new popup and overwrites popupView, so hideLoading dismisses only the
    // latest one.
    popupView = new XPopup.Builder(this)
        .asLoading("正在加载中")
        .show();
  }

  @Override
  public void hideLoading() {
    // Any exception thrown while dismissing is printed and swallowed.
    try {
      if (popupView != null) {
        popupView.dismiss();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onError(Throwable throwable) {
    // The toast shows throwable.toString(), which is the exception class name plus its message.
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
  public void needLogin() {
    Intent intent = new Intent(this,LoginActivity.class);
    // The login screen is opened with jumpType 1; this screen stays on the back stack.
    intent.putExtra("jumpType",1);
    startActivity(intent);
  }

}
