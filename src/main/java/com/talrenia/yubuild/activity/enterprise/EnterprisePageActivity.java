/*
 * Shows one enterprise's detail page for the "deptId" passed in the starting intent. initView
 * reads the stored login JSON, which decides the tab names and the fragments behind them, and
 * fills the request. initData then shows a loading popup and asks the presenter for details, and
 * onGetDeptDetailSuccess fills the header, banner and score label from the response. Score updates
 * can also arrive as EventBus events, which are delivered only between onStart and onStop. tvTip
 * is shared by changeTabStyle, onMessageEvent and the success callback, and each of them checks it
 * for null.
 */
package com.talrenia.yubuild.activity.enterprise;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.talrenia.netlib.bean.request.enterprise.DeptDetailRequest;
import com.talrenia.netlib.bean.response.basics.LoginResponse;
import com.talrenia.netlib.bean.response.enterprise.DeptDetailResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.enterprise.adapter.ManyBannerAdapter;
import com.talrenia.yubuild.activity.enterprise.fragment.DeptCaseFragment;
import com.talrenia.yubuild.activity.enterprise.fragment.DeptEngineerFragment;
import com.talrenia.yubuild.activity.enterprise.fragment.DeptProfileFragment;
import com.talrenia.yubuild.activity.enterprise.fragment.DeptScoreFragment;
import com.talrenia.yubuild.activity.enterprise.presenter.EnterprisePagePresenter;
import com.talrenia.yubuild.activity.enterprise.view.EnterprisePageView;
import com.talrenia.yubuild.base.Constants;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;
import com.talrenia.yubuild.entity.MessageEvent;
import com.talrenia.yubuild.ui.HintDialog;
import com.talrenia.yubuild.ui.NoScrollViewPager;
import com.talrenia.yubuild.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EnterprisePageActivity extends BaseMvpActivity<EnterprisePagePresenter> implements EnterprisePageView {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.iv_authentication)
    ImageView ivAuthentication;
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_logo)
    ImageView toolbarRightLogo;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.viewpagertab)
    SmartTabLayout viewpagertab;
    @BindView(R.id.tablayout)
    LinearLayout tablayout;
    @BindView(R.id.viewpager)
    NoScrollViewPager viewpager;
    /**
     * Filled in initView with the intent's deptId and paramType "1", then sent in initData.
     */
    DeptDetailRequest request = new DeptDetailRequest();
    /**
     * May be null when no user info is stored; both branches that build tabs treat null like any
     * type other than "4".
     */
    LoginResponse loginResponse;
    /**
     * Tab titles in the same order as the pages added in initView, so index i names page i; one or
     * four entries.
     */
    List<String> mTabName = new ArrayList<>();
    private ManyBannerAdapter bannerImageAdapter;
    FragmentPagerItemAdapter adapter;

    /**
     * Score label inside the score tab's view, found lazily by changeTabStyle; it stays null until
     * that tab is selected.
     */
    TextView tvTip = null;
    int type = 0;


    @Override
    public int getLayoutId() {
        return R.layout.activity_enterprise_page;
    }

    /**
     * Runs on the main thread; an event of type 519 carries a score that is shown in parentheses,
     * e.g. an object 88 becomes "(88)".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getTYPE() == 519) {
            String score = event.getObject().toString();
            if (tvTip != null) {
                tvTip.setText("(" + score + ")");
            }
        }
    }

    @Override
    protected void initView() {
        // Created here because initData calls mPresenter.
        mPresenter = new EnterprisePagePresenter();

        String userInfo = PreferenceUtils.getString(Constants.USERINFO);
        loginResponse = new Gson().fromJson(userInfo, LoginResponse.class);

        // Passed as-is to the request and to every fragment's bundle, so a missing extra reaches
        // both as null.
        String deptId = getIntent().getStringExtra("deptId");
        request.setDeptId(deptId);
        request.setParamType("1");

        toolbarRightLogo.setVisibility(View.GONE);

        // Must run before the creator below, which reads mTabName by index 0 to 3.
        initTabName();

        FragmentPagerItems.Creator creator = FragmentPagerItems.with(EnterprisePageActivity.this);

        Bundle bundle = new Bundle();
        bundle.putString("deptId", deptId);
        // Type "4" gets only the profile page; any other or missing type gets four pages. All
        // pages share one bundle holding deptId.
        if (loginResponse != null && "4".equals(loginResponse.getType())) {
            creator.add(mTabName.get(0), DeptProfileFragment.class, bundle);
        } else {
            creator.add(mTabName.get(0), DeptEngineerFragment.class, bundle);
            creator.add(mTabName.get(1), DeptCaseFragment.class, bundle);
            creator.add(mTabName.get(2), DeptScoreFragment.class, bundle);
            creator.add(mTabName.get(3), DeptProfileFragment.class, bundle);
        }

        adapter = new FragmentPagerItemAdapter(
                getSupportFragmentManager(), creator.create());

        viewpager.setAdapter(adapter);
        viewpagertab.setViewPager(viewpager);
        viewpager.setCurrentItem(0, false);
        // Colors the tabs for the first page; mTabName.size() equals the page count, so each tab
        // view exists.
        changeTabStyle(0, mTabName.size());

        viewpagertab.setOnTabClickListener(new SmartTabLayout.OnTabClickListener() {
            @Override
            public void onTabClicked(int i) { //头部标签点击时的色彩改变
                // Switches without animation and recolors; this is the only place tab styling
                // follows a selection.
                viewpager.setCurrentItem(i, false);
                changeTabStyle(i, mTabName.size());
            }
        });

        // All three callbacks are empty, so a page change alone does not recolor the tabs.
        viewpagertab.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {


            }
        });

        banner.setIndicator(new CircleIndicator(this));
        // Ties the banner to this activity's lifecycle.
        banner.addBannerLifecycleObserver(this);
    }


    @Override
    protected void initData() {
        // The popup is closed through hideLoading, which dismisses popupView.
        showLoading();
        mPresenter.getDeptDetail(request);
    }

    private void initTabName() {
        try {
            // Explicit indices match append order; an exception is only logged and would leave the
            // list short, which breaks the get calls in initView.
            if (loginResponse != null && "4".equals(loginResponse.getType())) {
                mTabName.add(0, getResources().getString(R.string.profile));
            } else {
                mTabName.add(0, getResources().getString(R.string.engineer));
                mTabName.add(1, getResources().getString(R.string.dept_case));
                mTabName.add(2, getResources().getString(R.string.score));
                mTabName.add(3, getResources().getString(R.string.profile));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * location is the selected page and Count the number of tabs. The selected title turns dark
     * and the others grey. The first time the selected page is a DeptScoreFragment, its tip view
     * is found and shown. After that it is kept, e.g. with four tabs, clicking index 2 finds it
     * and selecting index 0 later leaves it visible.
     */
    private void changeTabStyle(int location, int Count) { //tab改变样式,传入点击标签Tab
        for (int i = 0; i < Count; i++) {
            TextView tv = viewpagertab.getTabAt(i).findViewById(R.id.tv_tab);
            if (tvTip == null && adapter.getItem(location) instanceof DeptScoreFragment) {
                tvTip = viewpagertab.getTabAt(location).findViewById(R.id.tv_tip);
                tvTip.setVisibility(View.VISIBLE);
            }
            if (i == location) { //点击的标签选中状态,其他未选中
                tv.setTextColor(getResources().getColor(R.color.c_000a1f));
            } else {
                tv.setTextColor(getResources().getColor(R.color.c_9a9b9c));
            }
        }
    }

    @Override
    public void onGetDeptDetailSuccess(DeptDetailResponse response) {
        try {

            // Any exception in this block is only logged, and the remaining steps are skipped.
            tvName.setText(response.getFullName());
            // Joins two response fields, e.g. nature X and scale Y give "X | Y".
            tvInfo.setText(response.getNature()+" | "+ response.getScale());
            Glide.with(this).load(response.getLogo()).transition(DrawableTransitionOptions.withCrossFade()).into(ivLogo);

            // The score shows here only if the score tab was selected before the response arrived;
            // otherwise it relies on later events.
            if (tvTip != null) {
                tvTip.setText("(" + response.getScore() + ")");
            }

            // The first response creates and attaches the adapter; later ones only swap its data.
            if (bannerImageAdapter == null) {
                bannerImageAdapter = new ManyBannerAdapter(this, response.getMany());
                banner.setAdapter(bannerImageAdapter);
            } else {
                bannerImageAdapter.updateData(response.getMany());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.toolbar_back, R.id.toolbar_right_logo, R.id.iv_logo, R.id.tv_name, R.id.tv_info})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            // Does nothing; initView also hides this view.
            case R.id.toolbar_right_logo:
                break;
            case R.id.iv_logo:
            case R.id.tv_info:
            case R.id.tv_name:
                // Logo, name and info all open the same certification hint; its text is set after
                // show().
                HintDialog dialog = new HintDialog(this);
                dialog.show();
                dialog.setTitleMsg(R.string.enterprise_certification, R.string.ggsdjbxx);
                break;
        }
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
        // Guards against hideLoading running before any showLoading.
        if (popupView != null)
            popupView.dismiss();
    }

    @Override
    public void onError(Throwable throwable) {
        // Shows the throwable's toString, i.e. its class name plus message.
        Toast.makeText(this, throwable.toString(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNetError() {
        Toast.makeText(this, R.string.net_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onMsg(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void needLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("jumpType", 1);
        startActivity(intent);
    }


    @Override
    public void onStart() {
        super.onStart();
        // The check is needed because EventBus throws if the same subscriber registers twice, e.g.
        // when onStart runs again after a restart.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregistering here means score events posted while the page is stopped are not
        // delivered.
        EventBus.getDefault().unregister(this);
    }
}
