/*
 * Tabbed list of sign-up records: initView adds one ApplyRecordFragment page per tab, each given
 * its own "status" argument, then attaches the pages to a ViewPager through SmartTabLayout and
 * recolours the tab labels each time a page is selected.
 */
package com.talrenia.yubuild.activity.construction;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.construction.fragment.ApplyRecordFragment;
import com.talrenia.yubuild.activity.construction.presenter.RegistrationRecordPresenter;
import com.talrenia.yubuild.activity.construction.view.RegistrationRecordView;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;

/**
 * 报名记录: one ApplyRecordFragment per sign-up status tab; the toolbar search opens
 * RegistrationRecordSearchActivity.
 */
public class RegistrationRecordActivity extends BaseMvpActivity<RegistrationRecordPresenter> implements RegistrationRecordView {

    /**
     * Parallel arrays: tab i shows the records of status tabValue[i] ("" is all).
     */
    String[] tabName = {"全部", "审核中", "报名成功", "已选定", "未选定", "报名失败"};
    String[] tabValue = {"", "1", "2", "3", "4", "5"};

    SmartTabLayout viewPagerTab;

    @Override
    public int getLayoutId() {
        return R.layout.activity_registration_record;
    }

    @Override
    protected void initView() {
        mPresenter = new RegistrationRecordPresenter();
        ((TextView) findViewById(R.id.toolbar_title)).setText(R.string.registration_record);
        findViewById(R.id.toolbar_back).setOnClickListener(v -> finish());
        View search = findViewById(R.id.toolbar_right_search);
        search.setVisibility(View.VISIBLE);
        search.setOnClickListener(v -> startActivity(new Intent(this, RegistrationRecordSearchActivity.class)));

        // The loop index links the two arrays, so both must keep the same length and order.
        FragmentPagerItems.Creator creator = FragmentPagerItems.with(this);
        for (int i = 0; i < tabName.length; i++) {
            Bundle bundle = new Bundle();
            // For example, tab 3 (已选定) gets "3", and tab 0 (全部) gets the empty string.
            bundle.putString("status", tabValue[i]);
            creator.add(tabName[i], ApplyRecordFragment.class, bundle);
        }
        ViewPager viewpager = findViewById(R.id.viewpager);
        viewPagerTab = findViewById(R.id.view_pager_tab);
        viewpager.setAdapter(new FragmentPagerItemAdapter(getSupportFragmentManager(), creator.create()));
        // setViewPager creates the tab views from the pager's adapter, so it must run before
        // changeTabStyle looks them up.
        viewPagerTab.setViewPager(viewpager);
        // Keeps every tab alive, so switching tabs does not reload them.
        viewpager.setOffscreenPageLimit(tabName.length);
        // onPageSelected does not fire for the page shown at start, so the first colouring is done
        // by hand.
        changeTabStyle(0);
        // The listener is set on the tab layout, which passes on page changes from the pager it is
        // attached to.
        viewPagerTab.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                changeTabStyle(position);
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * Paints the tab at current dark and the others grey.
     */
    private void changeTabStyle(int current) {
        // The loop bound is tabName.length, which equals the number of pages added above, so
        // getTabAt stays in range.
        for (int i = 0; i < tabName.length; i++) {
            // Each tab view must contain a TextView with id tv_tab. Otherwise findViewById returns
            // null and the next line throws.
            TextView tv = viewPagerTab.getTabAt(i).findViewById(R.id.tv_tab);
            tv.setTextColor(getResources().getColor(i == current ? R.color.c_000a1f : R.color.c_9a9b9c));
        }
    }
}
