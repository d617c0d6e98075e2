/*
 * Shows field service records in a tabbed pager where each tab is a FieldServiceFragment filtered
 * by one status value. initView builds the tabs from two parallel arrays, attaches them to the
 * ViewPager and the SmartTabLayout, and keeps the selected tab's text highlighted as pages change.
 * The toolbar opens FieldServiceSearchActivity or closes the screen. Loading, error and login
 * callbacks from the presenter are shown as popups, toasts or a jump to LoginActivity.
 */
package com.talrenia.yubuild.activity.construction;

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
import com.talrenia.yubuild.activity.construction.fragment.FieldServiceFragment;
import com.talrenia.yubuild.activity.construction.presenter.FieldServiceFragmentPresenter;
import com.talrenia.yubuild.activity.construction.view.FieldServiceFragmentView;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;

public class FieldServiceFragmentActivity extends BaseMvpActivity<FieldServiceFragmentPresenter> implements FieldServiceFragmentView{
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_search)
    ImageView toolbarRightSearch;
    @BindView(R.id.view_pager_tab)
    SmartTabLayout viewPagerTab;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Tab labels line up by index with tabValue, so both arrays must keep the same length and
     * order.
     */
    String[] tabName = new String[]{"全部", "待指派", "现场勘察", "施工中","待验收", "待付款", "已完工"};

    /**
     * Passed to each fragment as its status filter; the first tab gets an empty status.
     */
    String[] tabValue = new String[]{"", "2", "3", "4", "5","6", "7"};

    /**
     * Tab selected when the screen opens, and the starting point for the highlight.
     */
    int index = 0;

    @Override
    protected void initView() {
        // The presenter is created here, so no presenter call may come before initView.
        mPresenter = new FieldServiceFragmentPresenter();

        toolbarTitle.setText(R.string.live_service);
        toolbarRightSearch.setVisibility(View.VISIBLE);

        FragmentPagerItems.Creator creator = FragmentPagerItems.with(this);

        // Each page gets its own arguments Bundle holding its position and status. For i = 1, the
        // fragment receives index 1 and status "2".
        for (int i = 0; i < tabName.length; i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("index", i);
            bundle.putString("status", tabValue[i]);
            creator.add(tabName[i], FieldServiceFragment.class, bundle);
        }

        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), creator.create());
        viewpager.setAdapter(adapter);
        viewPagerTab.setViewPager(viewpager);

        // A limit equal to the tab count keeps every page's fragment alive once created, so
        // switching tabs does not rebuild them or reload their data.
        viewpager.setOffscreenPageLimit(tabName.length);

        // The page-change listener is attached only later, so the first highlight has to be
        // applied by hand.
        changeTabStyle(index, tabName.length);

        viewpager.setCurrentItem(index);

        viewPagerTab.setOnTabClickListener(new SmartTabLayout.OnTabClickListener() {
            @Override
            public void onTabClicked(int position) {
                // A tab click jumps straight to the page with no smooth-scroll animation; the
                // highlight still updates through onPageSelected.
                viewpager.setCurrentItem(position, false);
            }
        });

        viewPagerTab.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                changeTabStyle(position, tabName.length);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
        });
    }

    @OnClick({R.id.toolbar_back, R.id.toolbar_right_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.toolbar_right_search:
                startActivity(new Intent(this, FieldServiceSearchActivity.class));
                break;
        }
    }

    /**
     * Colours every tab's text: the selected position gets c_000a1f and all other tabs get
     * c_9a9b9c. This assumes each tab view contains a TextView with id tv_tab, otherwise the
     * setTextColor call throws.
     */
    private void changeTabStyle(int position, int size) {

        for (int i = 0; i < size; i++) {

            TextView textView = viewPagerTab.getTabAt(i).findViewById(R.id.tv_tab);

            if (i == position) {
                textView.setTextColor(getResources().getColor(R.color.c_000a1f));
            } else {
                textView.setTextColor(getResources().getColor(R.color.c_9a9b9c));
            }


        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_field_service_fragment;
    }

    @Override
    public void showLoading() {
        // The popup is kept in popupView so hideLoading can dismiss it.
        popupView = new XPopup.Builder(this)
                .asLoading("正在加载中")
                .show();
    }

    @Override
    public void hideLoading() {
        // The null check covers hideLoading arriving before any showLoading.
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
        // The jumpType extra is read by LoginActivity.
        intent.putExtra("jumpType", 1);
        startActivity(intent);
    }
}
