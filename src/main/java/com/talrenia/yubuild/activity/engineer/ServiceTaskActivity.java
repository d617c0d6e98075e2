/*
 * Hosts a tabbed list of service tasks. Each of the five tabs is a ServiceTaskFragment whose
 * arguments carry one status code plus the caller's "distance" extra. The "index" extra picks the
 * starting tab. The selected tab's text is drawn dark and the others grey, and this is redone on
 * every page change. The toolbar back button closes the screen and search opens
 * ServiceTaskSearchActivity; initData loads nothing.
 */
package com.talrenia.yubuild.activity.engineer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.roundview.RoundTextView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.engineer.fragment.ServiceTaskFragment;
import com.talrenia.yubuild.activity.engineer.presenter.ServiceTaskPresenter;
import com.talrenia.yubuild.activity.engineer.view.ServiceTaskView;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;

/**
 * 文件描述：服务任务
 */

public class ServiceTaskActivity extends BaseMvpActivity<ServiceTaskPresenter> implements ServiceTaskView {

    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_logo)
    ImageView toolbarRightLogo;
    @BindView(R.id.toolbar_right_search)
    ImageView toolbarRightSearch;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.view_pager_tab)
    SmartTabLayout viewPagerTab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Starting tab from the "index" extra, default 0. It must be below tabName.length for the
     * styling and setCurrentItem calls.
     */
    int index = 0;
    String distance;

    /**
     * tabName and status are parallel arrays: tab i gets status[i]. For example, tab 2 "现场勘探" gets
     * "2", and the first tab, "全部", gets an empty string.
     */
    String[] tabName = new String[]{"全部", "待入场", "现场勘探", "施工中", "已完工"};
    String[] status = new String[]{"", "1", "2", "3", "4"};

    @Override
    public int getLayoutId() {
        return R.layout.activity_service_task;
    }

    @Override
    protected void initView() {
        mPresenter = new ServiceTaskPresenter();
        index = getIntent().getIntExtra("index", 0);
        // This may be null if the launcher left it out; it is passed on unchanged to every
        // fragment.
        distance = getIntent().getStringExtra("distance");
        toolbarTitle.setText(R.string.service_task);
        toolbarRightSearch.setVisibility(View.VISIBLE);

        FragmentPagerItems.Creator creator = FragmentPagerItems.with(this);

        for (int i = 0; i < tabName.length; i++) {
            // A new Bundle per tab, so each fragment gets its own status value.
            Bundle bundle = new Bundle();
            bundle.putString("status", status[i]);
            bundle.putString("distance", distance);
            creator.add(tabName[i], ServiceTaskFragment.class, bundle);
        }

        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), creator.create());
        viewpager.setAdapter(adapter);
        viewPagerTab.setViewPager(viewpager);
        //全部加载
        viewpager.setOffscreenPageLimit(tabName.length);

        //默认选择
        changeTabStyle(index, tabName.length);
        // The page change listener is attached only further down, so the explicit changeTabStyle
        // call above is what styles the starting tab.
        viewpager.setCurrentItem(index);

        //第n个item的点击事件
        viewPagerTab.setOnTabClickListener(new SmartTabLayout.OnTabClickListener() {
            @Override
            public void onTabClicked(int position) {
                // false jumps without the scroll animation. onPageSelected still fires and
                // restyles the tabs.
                viewpager.setCurrentItem(position, false);
            }
        });


        // Registered on the tab layout, which passes along the pager's page events.
        viewPagerTab.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                //切换到第几个tab时调用
                changeTabStyle(position, tabName.length);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @OnClick({R.id.toolbar_back, R.id.toolbar_right_search})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.toolbar_right_search:
                startActivity(new Intent(this, ServiceTaskSearchActivity.class));
                break;
            default:
                break;
        }
    }


    @Override
    protected void initData() {

    }


    //切换tab的文字样式，tabIndex：选择第几个，tabCount：一共多少个选项
    private void changeTabStyle(int tabIndex, int tabCount) {
        for (int i = 0; i < tabCount; i++) {
            // Each tab view must contain tv_tab; otherwise textView is null and setTextColor
            // fails.
            TextView textView = viewPagerTab.getTabAt(i).findViewById(R.id.tv_tab);
            RoundTextView roundTextView = viewPagerTab.getTabAt(i).findViewById(R.id.rtv_tip);

            // For example, tabIndex 2 colours tab 2 dark and tabs 0, 1, 3 and 4 grey.
            if (i == tabIndex) {
                textView.setTextColor(getResources().getColor(R.color.c_000a1f));
            } else {
                textView.setTextColor(getResources().getColor(R.color.c_9a9b9c));
            }
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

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
        intent.putExtra("jumpType", 1);
        // The screen stays open under the login screen.
        startActivity(intent);
    }

}
