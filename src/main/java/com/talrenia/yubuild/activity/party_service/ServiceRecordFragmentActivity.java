/*
 * Shows service records in eight swipeable tabs, one ServiceRecordFragment per label, and colours
 * the tab of the current page. initView builds the pages from tabName, attaches them to the
 * ViewPager and SmartTabLayout, and opens on the tab named by the "index" intent extra. From then
 * on, the page-change listener keeps tab colours in step with the page. The other methods
 * implement ServiceRecordView: they show or hide a loading popup, toast errors and messages, or
 * open LoginActivity.
 */
package com.talrenia.yubuild.activity.party_service;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.party_service.fragment.ServiceRecordFragment;
import com.talrenia.yubuild.activity.party_service.presenter.ServiceRecordPresenter;
import com.talrenia.yubuild.activity.party_service.view.ServiceRecordView;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;

public class ServiceRecordFragmentActivity extends BaseMvpActivity<ServiceRecordPresenter>
    implements ServiceRecordView {

  @BindView(R.id.toolbar_back)
  ImageView toolbarBack;

  @BindView(R.id.toolbar_title)
  TextView toolbarTitle;

  @BindView(R.id.view_pager_tab)
  SmartTabLayout viewPagerTab;

  @BindView(R.id.viewpager)
  ViewPager viewpager;

  @BindView(R.id.toolbar_right_search)
  ImageView toolbarRightSearch;

  /**
   * Tab labels in page order. A label's position in the array is the "index" its fragment
   * receives. The array length sets the page count, the offscreen limit and how many tabs
   * changeTabStyle recolours.
   */
  String[] tabName = {"全部", "审核中", "派单中", "现场勘察", "施工中", "待验收", "待付款", "已完工"};
  /**
   * Page to open first; it stays 0 when the intent carries no "index" extra.
   */
  int index = 0;

  @Override
  protected void initView() {
    mPresenter = new ServiceRecordPresenter();

    index = getIntent().getIntExtra("index", 0);
    toolbarTitle.setText(R.string.service_log);
    toolbarRightSearch.setVisibility(View.VISIBLE);

    FragmentPagerItems.Creator creator = FragmentPagerItems.with(this);
    // Each page gets its own Bundle. The fourth label, for example, creates a fragment whose
    // "index" argument is 3.
    for (int i = 0; i < tabName.length; i++) {
      Bundle bundle1 = new Bundle(); //创建新的界面，可通过设置Bundle传递值
      bundle1.putInt("index", i);
      creator.add(tabName[i], ServiceRecordFragment.class, bundle1);
    }

    FragmentPagerItemAdapter adapter =
        new FragmentPagerItemAdapter(getSupportFragmentManager(), creator.create());
    viewpager.setAdapter(adapter);
    viewPagerTab.setViewPager(viewpager);
    // A limit equal to the page count keeps every fragment alive once created, so switching tabs
    // does not rebuild pages.
    viewpager.setOffscreenPageLimit(tabName.length);
    // The starting tab is coloured directly because the page-change listener is attached only
    // further down. With index 0, setCurrentItem would not report a page change anyway.
    changeTabStyle(index, tabName.length);
    viewpager.setCurrentItem(index);

    viewPagerTab.setOnTabClickListener(
        new SmartTabLayout.OnTabClickListener() {
          @Override
          public void onTabClicked(int position) {
            // Tab taps jump to the page without the smooth-scroll animation.
            viewpager.setCurrentItem(position, false);
          }
        });

    viewPagerTab.setOnPageChangeListener(
        new ViewPager.OnPageChangeListener() {
          @Override
          public void onPageScrolled(int i, float v, int i1) {}

          @Override
          public void onPageSelected(int i) {
            // Every swipe or tap recolours all tabs so that only the selected one is dark.
            changeTabStyle(i, tabName.length);
          }

          @Override
          public void onPageScrollStateChanged(int i) {}
        });
  }

  @Override
  protected void initData() {}

  @OnClick({R.id.toolbar_back, R.id.toolbar_right_search})
  public void onClick(View view) {
    // Only the back button has an action; a tap on the search icon reaches here and matches no
    // branch.
    if (view.getId() == R.id.toolbar_back) {
      finish();
    }
  }

  /**
   * Gives the tab at position the dark colour and every other tab the grey one. A position outside
   * 0..count-1, such as 8, leaves all eight tabs grey. Each tab view must contain a TextView with
   * id tv_tab.
   */
  private void changeTabStyle(int position, int count) {
    for (int i = 0; i < count; i++) {
      TextView view1 = viewPagerTab.getTabAt(i).findViewById(R.id.tv_tab);
      if (i == position) {
        view1.setTextColor(getResources().getColor(R.color.c_000a1f));
      } else {
        view1.setTextColor(getResources().getColor(R.color.c_9a9b9c));
      }
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_service_record_fragment;
  }

  @Override
  public void showLoading() {
    // The popup is kept in popupView so hideLoading can dismiss this same instance.
    popupView = new XPopup.Builder(this).asLoading("正在加载中").show();
  }

  @Override
  public void hideLoading() {
    // The null check lets hideLoading run before any showLoading without failing.
    if (popupView != null) {
      popupView.dismiss();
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
  public void onMsg(String msg) {
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
  }

  @Override
  public void needLogin() {
    Intent intent = new Intent(this, LoginActivity.class);
    // The jumpType value of 1 is passed on to LoginActivity unchanged.
    intent.putExtra("jumpType", 1);
    startActivity(intent);
  }
}
