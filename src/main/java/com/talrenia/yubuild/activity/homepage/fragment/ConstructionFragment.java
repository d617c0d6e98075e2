/*
 * Drives the construction-services home tab: a banner, two switchable feeds of dynamic items that
 * scroll on their own, a list of recommended projects, and shortcut tiles that open other screens.
 * onCreate attaches a ConstructionPresenter. initView wires the views and fires the first banner
 * and feed requests, and onResume reloads the user's department name and the recommended list.
 * Each result comes back through a ConstructionView callback, which fills a list in place and
 * notifies the adapter built on that list. The feed keeps one cache per tab plus listData, the
 * list actually shown. A single RxJava timer, restarted after each feed load and disposed in
 * onDestroy, steps a smooth scroller down that list.
 */
package com.talrenia.yubuild.activity.homepage.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.talrenia.netlib.bean.general.EngineeringBean;
import com.talrenia.netlib.bean.general.ServiceEngineeringBean;
import com.talrenia.netlib.bean.request.construction.ConstructionEngineeringRequest;
import com.talrenia.netlib.bean.response.basics.LoginResponse;
import com.talrenia.netlib.bean.response.construction.ConstructionEngineeringResponse;
import com.talrenia.netlib.bean.response.construction.SecondIndexResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.construction.ConstructionWorkActivity;
import com.talrenia.yubuild.activity.construction.FieldServiceFragmentActivity;
import com.talrenia.yubuild.activity.construction.IntoUseEngineeringActivity;
import com.talrenia.yubuild.activity.construction.RegistrationRecordActivity;
import com.talrenia.yubuild.activity.construction.SignContractFragmentActivity;
import com.talrenia.yubuild.activity.engineering.ProjectCaseActivity;
import com.talrenia.yubuild.activity.homepage.fragment.adapter.AutoPollDynamicQuickAdapter;
import com.talrenia.yubuild.activity.homepage.fragment.adapter.ConstructionEngineeringAdapter;
import com.talrenia.yubuild.activity.homepage.fragment.adapter.EnterpriseBannerAdapter;
import com.talrenia.yubuild.activity.homepage.fragment.presenter.ConstructionPresenter;
import com.talrenia.yubuild.activity.homepage.fragment.view.ConstructionView;
import com.talrenia.yubuild.activity.take_order.EngineeringSignUpActivity;
import com.talrenia.yubuild.base.Constants;
import com.talrenia.yubuild.base.activity.CaptureScanActivity;
import com.talrenia.yubuild.base.fragment.BaseMvpFragment;
import com.talrenia.yubuild.entity.MessageEvent;
import com.talrenia.yubuild.entity.RedDot;
import com.talrenia.yubuild.ui.AutoScrollRecyclerView;
import com.talrenia.yubuild.ui.LoadingDialog;
import com.talrenia.yubuild.ui.ScrollViewScroll;
import com.talrenia.yubuild.utils.PreferenceUtils;
import com.zackratos.ultimatebarx.ultimatebarx.UltimateBarX;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * 工程服务
 */
public class ConstructionFragment extends BaseMvpFragment<ConstructionPresenter> implements ConstructionView {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.svs_scroll)
    ScrollViewScroll svsScroll;
    @BindView(R.id.rb_engineering_dynamic)
    RadioButton rbEngineeringDynamic;
    @BindView(R.id.rb_service_dynamic)
    RadioButton rbServiceDynamic;
    @BindView(R.id.rg_dynamic)
    RadioGroup rgDynamic;
    @BindView(R.id.tv_more_dynamic)
    TextView tvMoreDynamic;
    @BindView(R.id.vsl_dynamic)
    AutoScrollRecyclerView vslDynamic;
    @BindView(R.id.rv_my_project)
    RecyclerView rvMyProject;
    @BindView(R.id.tv_simple_name)
    TextView tvSimpleName;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.ll_head)
    RelativeLayout llHead;
    @BindView(R.id.ll_registration_record)
    LinearLayout llRegistrationRecord;
    @BindView(R.id.ll_sign_contract)
    LinearLayout llSignContract;
    @BindView(R.id.ll_construction_work)
    LinearLayout llConstructionWork;
    @BindView(R.id.ll_put_use)
    LinearLayout llPutUse;
    @BindView(R.id.ll_live_service)
    LinearLayout llLiveService;

    /**
     * Created by the first feed response over listData and reused afterwards; later responses and
     * tab switches only notify it.
     */
    AutoPollDynamicQuickAdapter autoPollDynamicQuickAdapter;
    /**
     * Cache of feed items for type "1", filled by responses while that tab is selected, so
     * switching back to it can redisplay without a new request.
     */
    List<ServiceEngineeringBean> listEngineering = new ArrayList<>();
    /**
     * Cache of feed items for type "2", kept the same way as listEngineering.
     */
    List<ServiceEngineeringBean> listService = new ArrayList<>();
    /**
     * The list the feed adapter was built on; it is only cleared and refilled from one cache,
     * never reassigned, so notifyDataSetChanged is enough to show the change.
     */
    List<ServiceEngineeringBean> listData = new ArrayList<>();
    ConstructionEngineeringAdapter adapterConstructionEngineering;
    /**
     * Selected feed tab, "1" or "2"; both the request and onGetCaseListSuccess read it to pick the
     * cache, so it must be set before the request is sent.
     */
    String type = "1";
    /**
     * Handle of the auto-scroll timer; at most one runs, because startAuto disposes the old one
     * before subscribing a new one.
     */
    private Disposable mAutoTask;

    EnterpriseBannerAdapter bannerImageAdapter;
    LoginResponse loginResponse;

    /**
     * Reused on every resume, with its type set to "1" just before the recommend request.
     */
    ConstructionEngineeringRequest request = new ConstructionEngineeringRequest();
    /**
     * Backing list of the recommended-project adapter; item clicks index into it by adapter
     * position, so it must match what the adapter shows.
     */
    List<EngineeringBean> listEngineeringBean = new ArrayList<>();
    /**
     * One scroller shared by every timer tick; each tick retargets it before starting the scroll.
     */
    private LinearSmoothScroller mScroller;

    @Override
    protected void initView(View view) {
        // The status-bar padding is added only while isAdd is true, and the flag is cleared right
        // after, so repeated calls do not stack the top padding.
        if (isAdd) {
            UltimateBarX.addStatusBarTopPadding(llHead);
            isAdd = false;
        }
        // Recolours the header by scroll offset: at scrollY 81 or more the bar turns white with a
        // dark icon and text, and at 80 or less it is transparent with white ones.
        svsScroll.setOnScrollChangedCallback(new ScrollViewScroll.OnScrollChangedCallback() {
            @Override
            public void onScroll(int l, int t) {
                if (svsScroll.getScrollY() > 80) {
                    ivScan.setImageResource(R.drawable.ico_scan);
                    llHead.setBackgroundResource(R.color.white_t);
                    tvSimpleName.setTextColor(getResources().getColor(R.color.c_000a1f));
                } else {
                    ivScan.setImageResource(R.drawable.ico_scan_w);
                    llHead.setBackgroundResource(R.color.transparent);
                    tvSimpleName.setTextColor(getResources().getColor(R.color.white_t));
                }
            }
        });
        banner.setIndicator(new CircleIndicator(getActivity()));
        banner.addBannerLifecycleObserver(this);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {

            }
        });
        // initView runs for each new view, so clearing the adapter here makes the next banner
        // response create an adapter and set it on this banner, instead of only updating one
        // attached to an old view.
        bannerImageAdapter = null;
        // The same response also carries the red-dot values that onGetSecondIndexSuccess posts on
        // the EventBus.
        mPresenter.getSecondIndex();

        rgDynamic.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // An empty cache means that tab has not loaded yet, or a first-page response
                // cleared it, so a request is sent; otherwise listData is refilled from the cache
                // with no network call.
                switch (checkedId) {
                    case R.id.rb_engineering_dynamic:
                        type = "1";
                        if (listEngineering.size() == 0) {
                            mPresenter.getCaseList(type, page, limit);
                        } else {
                            listData.clear();
                            listData.addAll(listEngineering);
                            autoPollDynamicQuickAdapter.notifyDataSetChanged();
                        }
                        break;
                    case R.id.rb_service_dynamic:
                        type = "2";
                        if (listService.size() == 0) {
                            mPresenter.getCaseList(type, page, limit);
                        } else {
                            listData.clear();
                            listData.addAll(listService);
                            autoPollDynamicQuickAdapter.notifyDataSetChanged();
                        }
                        break;
                }
            }
        });

        // Speed is 3 / density ms per pixel, so at density 2 it is 1.5 ms per pixel, and a 100 px
        // move takes about 150 ms.
        mScroller = new LinearSmoothScroller(getActivity()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                return 3f / displayMetrics.density; // 每像素滚动所需的毫秒数，数字越大，滚动越慢
            }

            @Override
            protected int getVerticalSnapPreference() {
                return SNAP_TO_START; // 先置顶item
            }
        };
        // The layout manager is set before the first request, because the timer's ticks scroll
        // through it and skip when it is missing.
        vslDynamic.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Loads tab "1" first, which matches the starting value of type.
        mPresenter.getCaseList(type, page, limit);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rvMyProject.setLayoutManager(manager);
        adapterConstructionEngineering = new ConstructionEngineeringAdapter(R.layout.item_project_construction, listEngineeringBean);
        // The empty view is inflated without a parent and shown by the adapter while
        // listEngineeringBean has no items.
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.item_empty_view, null);
        adapterConstructionEngineering.setEmptyView(emptyView);
        rvMyProject.setAdapter(adapterConstructionEngineering);
        adapterConstructionEngineering.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Opens sign-up for the tapped project, passing the bean at that position under
                // the extra key "engineering".
                Intent intent = new Intent(getActivity(), EngineeringSignUpActivity.class);
                intent.putExtra("engineering", listEngineeringBean.get(position));
                startActivity(intent);
            }
        });
        //解决scrollview 嵌套 recyclerview 和 recyclerview嵌套addHeaderView 滑动卡顿的问题
        rvMyProject.setHasFixedSize(true);
        rvMyProject.setNestedScrollingEnabled(false);
        // Not focusable, so the list does not take focus and pull the outer scroll view to itself
        // when it lays out.
        rvMyProject.setFocusable(false);
    }

    @OnClick({R.id.ll_registration_record, R.id.ll_sign_contract, R.id.ll_construction_work,
            R.id.ll_put_use, R.id.ll_live_service, R.id.tv_more_dynamic, R.id.tv_simple_name, R.id.iv_scan})
    public void onClick(View view) {
        // Each tile opens its screen as a plain new activity; tv_simple_name is bound for clicks
        // but its case takes no action.
        switch (view.getId()) {
            case R.id.ll_registration_record:      //进场登记
                startActivity(new Intent(getActivity(), RegistrationRecordActivity.class));
                break;
            case R.id.ll_sign_contract:            //签约合同
                startActivity(new Intent(getActivity(), SignContractFragmentActivity.class));
                break;
            case R.id.ll_construction_work:        //施工办理
                startActivity(new Intent(getActivity(), ConstructionWorkActivity.class));
                break;
            case R.id.ll_put_use:                  //投入使用登记
                startActivity(new Intent(getActivity(), IntoUseEngineeringActivity.class));
                break;
            case R.id.ll_live_service:             //现场服务
                startActivity(new Intent(getActivity(), FieldServiceFragmentActivity.class));
                break;
            case R.id.tv_more_dynamic:              //更多动态
                startActivity(new Intent(getActivity(), ProjectCaseActivity.class));
                break;
            case R.id.tv_simple_name:
                break;
            case R.id.iv_scan:                              //扫码
                // Started through the host activity with request code Constants.SCAN_CODE, so the
                // scan result is delivered to that activity's onActivityResult and not to this
                // fragment.
                Intent intent = new Intent(getActivity(), CaptureScanActivity.class);
                getActivity().startActivityIfNeeded(intent, Constants.SCAN_CODE);
                break;
        }
    }

    @Override
    public void onGetSecondIndexSuccess(SecondIndexResponse response) {
        // The response can arrive after unbind has nulled the views. The banner adapter is created
        // once per view, and later responses only replace its data.
        if (banner != null) {
            if (bannerImageAdapter == null) {
                bannerImageAdapter = new EnterpriseBannerAdapter(getActivity(), response.getBannerList());
                banner.setAdapter(bannerImageAdapter);
            } else {
                bannerImageAdapter.updateData(response.getBannerList());
            }
        }
        // Besides the banner, the response's bool and scene values are packed into a RedDot and
        // posted as a MessageEvent of type 568. Whichever subscriber handles that type receives
        // them, even when the views are already unbound.
        RedDot redDot = new RedDot();
        redDot.setBool(response.getBool());
        redDot.setScene(response.getScene());
        MessageEvent event = new MessageEvent();
        event.setTYPE(568);
        event.setObject(redDot);
        EventBus.getDefault().post(event);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Disposal is tied to the host activity's ON_DESTROY, not to this fragment's view, so a
        // result can still arrive after unbind; the callbacks check their views for null for that
        // reason.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getActivity(), Lifecycle.Event.ON_DESTROY));
    }

    @Override
    public void onGetCaseListSuccess(List<ServiceEngineeringBean> list) {
        // A first-page response clears both caches, not just the current tab's. For example, with
        // tab "1" loaded, switching to tab "2" fetches page 1 and empties listEngineering, so
        // going back to tab "1" sends a new request.
        if (page == 1) {
            listData.clear();
            listEngineering.clear();
            listService.clear();
        }
        // New items are added to the current tab's cache and then copied into listData, so both
        // hold the same items after a first-page load.
        if ("1".equals(type)) {
            listEngineering.addAll(list);
            listData.addAll(listEngineering);
        } else {
            listService.addAll(list);
            listData.addAll(listService);
        }
        // Only the lists are updated when the views are unbound; the adapter and timer are touched
        // only while the view exists.
        if (vslDynamic != null) {
            if (autoPollDynamicQuickAdapter == null) {
                autoPollDynamicQuickAdapter = new AutoPollDynamicQuickAdapter(R.layout.item_auto_poll_dynamic, listData);
                vslDynamic.setAdapter(autoPollDynamicQuickAdapter);
            } else {
                autoPollDynamicQuickAdapter.notifyDataSetChanged();
            }
            vslDynamic.setAdapter(autoPollDynamicQuickAdapter);
            /** 开动车,滚起来 */
            startAuto();
        }
    }

    @Override
    public void onGetRecommendListSuccess(ConstructionEngineeringResponse response) {
        // Skipped once the views are unbound, so a late result leaves the list and adapter as they
        // were.
        if (rvMyProject != null) {
            listEngineeringBean.clear();
            listEngineeringBean.addAll(response.getList());
            adapterConstructionEngineering.notifyDataSetChanged();
        }
    }

    /**
     * 开启循环轮播
     */
    public void startAuto() {
        // Any earlier timer is disposed first, so reloading the feed restarts the scroll from
        // position 0 instead of running two timers.
        if (mAutoTask != null && !mAutoTask.isDisposed()) {
            mAutoTask.dispose();
        }
        // The first tick, value 0, comes after 1 s and then one every 2 s: 0 at 1 s, 1 at 3 s, 2
        // at 5 s, and so on.
        mAutoTask = Observable.interval(1, 2, TimeUnit.SECONDS) // 可设置定时间隔
                .observeOn(AndroidSchedulers.mainThread()) // 在主线程运行
                .subscribe(new Consumer<Long>() {  // 订阅
                    @Override
                    public void accept(Long pos) throws Exception {
                        // The tick count is used as the target position, so the feed advances one
                        // item per tick, starting from the top.
                        mScroller.setTargetPosition(pos.intValue()); // 滚向位置
                        if (vslDynamic != null && vslDynamic.getLayoutManager() != null) // 防止避免退出时候报：view没有从窗口中移除而内存泄露的问题
                            vslDynamic.getLayoutManager().startSmoothScroll(mScroller); // 开始滚动
                    }
                });
    }

    @Override
    public void onError(Throwable throwable) {
        // Shows the throwable's class and message as given by toString.
        Toast.makeText(getActivity(), throwable.toString(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNetError() {
        Toast.makeText(getActivity(), R.string.net_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onMsg(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void needLogin() {
        // Passes jumpType 0 to the login screen and finishes the host activity, so back does not
        // return to this tab.
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        intent.putExtra("jumpType", 0);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Stored user info is parsed again on every resume, so a department name changed elsewhere
        // appears when the user returns.
        String info = PreferenceUtils.getString(Constants.USERINFO);
        loginResponse = new Gson().fromJson(info, LoginResponse.class);
        tvSimpleName.setText(loginResponse.getDeptName());
        // The recommended list is requested on every resume with type "1"; the response replaces
        // listEngineeringBean as a whole.
        request.setType("1");
        mPresenter.getRecommendList(request);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private void stopAuto() {
        // The handle is cleared after disposing, so a later check sees no timer at all.
        if (mAutoTask != null && !mAutoTask.isDisposed()) {
            mAutoTask.dispose();
            mAutoTask = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the timer when the fragment is destroyed; the tick also skips scrolling when the
        // view is already gone.
        stopAuto(); // 停止循环滚动
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created only if absent and attached here, because onCreate runs before
        // the view is built and initView calls it.
        if (mPresenter == null) {
            mPresenter = new ConstructionPresenter();
            mPresenter.attachView(this);
        }
        loadingDialog = new LoadingDialog(getActivity());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_construction;
    }
}
