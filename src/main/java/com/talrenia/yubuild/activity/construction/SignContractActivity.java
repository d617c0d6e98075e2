/*
 * Shows a toolbar and a tab strip over a ViewPager whose pages are all ApplyRecordFragment
 * instances, each given a "status" string argument taken from tabValue by tab index. initView
 * builds the pages, links the tab strip to the pager and installs listeners. changeTabStyle then
 * recolors the tab labels whenever a page is selected, so the selected tab is marked only by its
 * text color. Presenter callbacks show errors and messages as toasts and open LoginActivity when
 * login is needed. The view fields must be bound before initView runs, since it uses them at once.
 */
package com.talrenia.yubuild.activity.construction;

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
import com.talrenia.yubuild.activity.construction.fragment.ApplyRecordFragment;
import com.talrenia.yubuild.activity.construction.presenter.SignContractPresenter;
import com.talrenia.yubuild.activity.construction.view.SignContractView;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;

public class SignContractActivity extends BaseMvpActivity<SignContractPresenter> implements SignContractView {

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
     * Tab labels; their count drives the page loop, the offscreen limit and the restyle loop.
     */
    String[] tabName = {"全部", "待签约", "甲方签约", "已生效"};
    /**
     * Read by tab index, so tab i gets tabValue[i]: the second tab gets "6" and the fourth gets
     * "2".
     */
    String[] tabValue = {"", "6", "1", "2", "3", "4", "5"};
    /**
     * Page shown and styled at startup; 0 opens on the first tab.
     */
    int index = 0;

    @Override
    protected void initView() {
        mPresenter = new SignContractPresenter();
        toolbarTitle.setText(R.string.sign_contract);
        toolbarRightSearch.setVisibility(View.VISIBLE);
        FragmentPagerItems.Creator creator = FragmentPagerItems.with(this);
        for (int i = 0; i < tabName.length; i++) {
            Bundle bundle = new Bundle();
            // A fresh Bundle per page, so each fragment gets its own argument object.
            bundle.putString("status", tabValue[i]);
            creator.add(tabName[i], ApplyRecordFragment.class, bundle);
        }
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), creator.create());
        viewpager.setAdapter(adapter);
        viewPagerTab.setViewPager(viewpager);
        // A limit equal to the page count keeps every page retained, so switching tabs never
        // destroys and recreates a fragment.
        viewpager.setOffscreenPageLimit(tabName.length);
        // Styling must come after setViewPager, because changeTabStyle looks up tab views that
        // exist only once the strip has been populated.
        changeTabStyle(index, tabName.length);
        viewpager.setCurrentItem(index);
        viewPagerTab.setOnTabClickListener(new SmartTabLayout.OnTabClickListener() {
            @Override
            public void onTabClicked(int position) {
                // false jumps straight to the page without the slide animation; onPageSelected
                // still fires and recolors the tabs.
                viewpager.setCurrentItem(position, false);
            }
        });
        viewPagerTab.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Recolors on every selection, whether it came from a swipe or a tab click.
                changeTabStyle(position, tabName.length);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.toolbar_back, R.id.toolbar_right_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
        }
    }

    /**
     * Colors the label of tab current dark and all other labels grey; each tab view must contain a
     * tv_tab TextView, and total should not exceed the number of tabs.
     */
    private void changeTabStyle(int current, int total) {
        for (int i = 0; i < total; i++) {
            TextView tv = viewPagerTab.getTabAt(i).findViewById(R.id.tv_tab);
            RoundTextView rtv = viewPagerTab.getTabAt(i).findViewById(R.id.rtv_tip);
            if (i == current) {
                tv.setTextColor(getResources().getColor(R.color.c_000a1f));
            } else {
                tv.setTextColor(getResources().getColor(R.color.c_9a9b9c));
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
    public void onError(Throwable e) {
        // Shows the throwable's toString, which is its class name followed by its message.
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
        // Passes jumpType 1 to LoginActivity; this screen is not finished, so it stays on the back
        // stack beneath login.
        intent.putExtra("jumpType", 1);
        startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_contract;
    }
}
