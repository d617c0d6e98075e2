/*
 * Shows project cases in a paged list inside a scroll view, filtered by a two-tab type switch ("1"
 * or "2") that appears in two radio groups kept in step. The inline group is always shown, and a
 * pinned copy appears once the page has scrolled past 180 pixels. Either group's change, a
 * pull-to-refresh or a load-more calls getCaseList with the current type and the inherited page
 * counter. The results arrive in onGetCaseListSuccess, which fills a per-type list and the
 * adapter's list. The error callbacks step the page back and stop both refresh indicators.
 */
package com.talrenia.yubuild.activity.engineering;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.talrenia.netlib.bean.general.ServiceEngineeringBean;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.engineering.adapter.ProjectCaseAdapter;
import com.talrenia.yubuild.activity.engineering.presenter.ProjectCasePresenter;
import com.talrenia.yubuild.activity.engineering.view.ProjectCaseView;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;
import com.talrenia.yubuild.ui.ScrollViewScroll;

import java.util.ArrayList;
import java.util.List;

public class ProjectCaseActivity extends BaseMvpActivity<ProjectCasePresenter> implements ProjectCaseView {

    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.rb_engineering_dynamic)
    RadioButton rbEngineeringDynamic;
    @BindView(R.id.rb_service_dynamic)
    RadioButton rbServiceDynamic;
    @BindView(R.id.rg_dynamic)
    RadioGroup rgDynamic;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.svs_scroll)
    ScrollViewScroll svsScroll;
    @BindView(R.id.rg_dynamic2)
    RadioGroup rgDynamic2;
    @BindView(R.id.rb_engineering_dynamic2)
    RadioButton rbEngineeringDynamic2;
    @BindView(R.id.rb_service_dynamic2)
    RadioButton rbServiceDynamic2;


    /**
     * The current tab's type sent with every request: "1" for the first tab, and "2" for the
     * second.
     */
    String type = "1";
    List<ServiceEngineeringBean> listEngineering = new ArrayList<>();
    List<ServiceEngineeringBean> listService = new ArrayList<>();
    /**
     * The only list the adapter shows; listEngineering and listService collect the same rows by
     * type.
     */
    List<ServiceEngineeringBean> listData = new ArrayList<>();
    ProjectCaseAdapter adapterProjectCase;


    @Override
    public int getLayoutId() {
        return R.layout.activity_project_case;
    }

    @Override
    protected void initView() {
        mPresenter = new ProjectCasePresenter();
        // Show the pinned tab bar and a solid header once the page has scrolled past the banner
        svsScroll.setOnScrollChangedCallback(new ScrollViewScroll.OnScrollChangedCallback() {
            @Override
            public void onScroll(int x, int y) {
                // Reads the view's own scroll position rather than the callback's y argument. Past
                // 180 the pinned tab group is shown with a dark back icon and a solid header;
                // otherwise it is hidden and the header is transparent.
                if (svsScroll.getScrollY() > 180) {
                    rgDynamic.setVisibility(View.VISIBLE);
                    toolbarBack.setImageResource(R.drawable.nav_back_b);
                    rlHead.setBackgroundResource(R.color.c_2B1A80);
                } else {
                    rgDynamic.setVisibility(View.GONE);
                    toolbarBack.setImageResource(R.drawable.nav_back_w);
                    rlHead.setBackgroundResource(R.color.transparent);
                }
            }
        });

        // Both tab groups mirror each other's selection
        rgDynamic.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Checking the twin button fires the other group's listener once. That listener's
                // setChecked targets a button already checked, which makes no change, so the
                // mirroring stops after one round.
                switch (i) {
                    case R.id.rb_engineering_dynamic:
                        rbEngineeringDynamic2.setChecked(true);
                        type = "1";
                        // Switching tabs restarts at page 1, so the list is cleared and refilled
                        // with the new type.
                        page = 1;
                        mPresenter.getCaseList(type, page, limit);
                        break;
                    case R.id.rb_service_dynamic:
                        rbServiceDynamic2.setChecked(true);
                        type = "2";
                        page = 1;
                        mPresenter.getCaseList(type, page, limit);
                        break;
                }
            }
        });

        rgDynamic2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_engineering_dynamic2:
                        rbEngineeringDynamic.setChecked(true);
                        type = "1";
                        page = 1;
                        mPresenter.getCaseList(type, page, limit);
                        break;
                    case R.id.rb_service_dynamic2:
                        rbServiceDynamic.setChecked(true);
                        type = "2";
                        page = 1;
                        mPresenter.getCaseList(type, page, limit);
                        break;
                }
            }
        });


        srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter moves forward before the request; a failure or an empty page moves
                // it back.
                page++;
                mPresenter.getCaseList(type, page, limit);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                mPresenter.getCaseList(type, page, limit);
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvList.setLayoutManager(manager);
        // The adapter gets listData by reference, so changes to it followed by
        // notifyDataSetChanged are shown.
        adapterProjectCase = new ProjectCaseAdapter(R.layout.item_project_case, listData);
        View view = LayoutInflater.from(this).inflate(R.layout.item_empty_view, null);
        adapterProjectCase.setEmptyView(view);
        rvList.setAdapter(adapterProjectCase);

        rvList.setHasFixedSize(true);
        // Nested scrolling is turned off so the outer ScrollViewScroll does the scrolling, which
        // the pinned-tab logic depends on.
        rvList.setNestedScrollingEnabled(false);
        rvList.setFocusable(false);
    }

    @Override
    public void onGetCaseListSuccess(List<ServiceEngineeringBean> list) {
        // Page 1 clears all three lists. On a later page, an empty result rolls the counter back:
        // page 3 returning nothing leaves page at 2, so the next load-more asks for 3 again.
        if (page == 1) {
            listData.clear();
            listEngineering.clear();
            listService.clear();
        } else {
            if (list.size() == 0) {
                page--;
            }
        }
        // Any type other than "1" goes into listService; an empty result adds nothing to either
        // list.
        if ("1".equals(type)) {
            if (list.size() > 0) {
                listEngineering.addAll(list);
                listData.addAll(list);
            }
        } else {
            if (list.size() > 0) {
                listService.addAll(list);
                listData.addAll(list);
            }
        }
        adapterProjectCase.notifyDataSetChanged();
    }

    @Override
    protected void initData() {
        showLoading();
        // The first request uses the default type "1" and the inherited starting page.
        mPresenter.getCaseList(type, page, limit);
    }

    @Override
    public void showLoading() {
        // Assigns the inherited popupView, which hideLoading dismisses.
        popupView = new XPopup.Builder(this)
                .asLoading("正在加载中");
        popupView.show();
    }

    @Override
    public void hideLoading() {
        if (popupView != null) {
            popupView.dismiss();
        }
        srlRefresh.finishRefresh();
        srlRefresh.finishLoadMore();
    }

    @Override
    public void onError(Throwable e) {
        Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
        // Only pages past 1 are rolled back, so the next load-more retries the page that failed.
        if (page > 1) {
            page--;
        }
        srlRefresh.finishRefresh();
        srlRefresh.finishLoadMore();
    }

    @Override
    public void onNetError() {
        Toast.makeText(this, R.string.net_error, Toast.LENGTH_SHORT).show();
        if (page > 1) {
            page--;
        }
        srlRefresh.finishRefresh();
        srlRefresh.finishLoadMore();
    }

    @Override
    public void onMsg(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        if (page > 1) {
            page--;
        }
        srlRefresh.finishRefresh();
        srlRefresh.finishLoadMore();
    }

    @Override
    public void needLogin() {
        // Indicators are stopped before leaving for the login screen, which gets jumpType 1.
        srlRefresh.finishRefresh();
        srlRefresh.finishLoadMore();
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("jumpType", 1);
        startActivity(intent);
    }

    @OnClick(R.id.toolbar_back)
    public void onClick() {
        finish();
    }
}
