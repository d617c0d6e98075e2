/*
 * Builds the enterprise home screen: each resume asks the presenter for index data, and the
 * success callback fills a banner, an auto-scrolling feed of dynamics and a list of the user's
 * projects. The feed adapter holds listData, which is refilled from listEngineering or listService
 * depending on the selected tab, while listMyProject backs the project list and listPullProject
 * holds the status "9" projects offered in the title drop-down. Picking one from the drop-down
 * calls the presenter with that project's id, and onGetIndexData2Success reads the stored
 * pullProjectIndex to set the title. The fragment also posts EventBus events 500 and 568 and
 * handles 500 itself. initView must run before the first data callback, because the scroller and
 * project adapter it creates are used there.
 */
package com.talrenia.yubuild.activity.homepage.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.lxj.xpopup.XPopup;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.talrenia.netlib.bean.general.EngineeringBean;
import com.talrenia.netlib.bean.general.ProjectRequest;
import com.talrenia.netlib.bean.general.ServiceEngineeringBean;
import com.talrenia.netlib.bean.homepage.EnterpriseResponse;
import com.talrenia.netlib.bean.response.basics.LoginResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.engineering.CadInDrawingActivity;
import com.talrenia.yubuild.activity.engineering.DraftNotConfirmedActivity;
import com.talrenia.yubuild.activity.engineering.ElectricityConsumptionActivity;
import com.talrenia.yubuild.activity.engineering.EngineeringAuditFailureActivity;
import com.talrenia.yubuild.activity.engineering.EngineeringAuditIngActivity;
import com.talrenia.yubuild.activity.engineering.EngineeringInfoActivity;
import com.talrenia.yubuild.activity.engineering.MyEngineeringIntoActivity;
import com.talrenia.yubuild.activity.engineering.ProjectCaseActivity;
import com.talrenia.yubuild.activity.homepage.fragment.adapter.AutoPollDynamicQuickAdapter;
import com.talrenia.yubuild.activity.homepage.fragment.adapter.EnterpriseBannerAdapter;
import com.talrenia.yubuild.activity.homepage.fragment.adapter.MyProjectAdapter;
import com.talrenia.yubuild.activity.homepage.fragment.presenter.EnterprisePresenter;
import com.talrenia.yubuild.activity.homepage.fragment.view.EnterpriseView;
import com.talrenia.yubuild.activity.supplier.ConstructionApplyActivity;
import com.talrenia.yubuild.activity.supplier.EngineeringProgressActivity;
import com.talrenia.yubuild.activity.supplier.InvitationSignActivity;
import com.talrenia.yubuild.activity.supplier.StartConstructionDemandActivity;
import com.talrenia.yubuild.activity.supplier.SupplierQuotationActivity;
import com.talrenia.yubuild.base.Constants;
import com.talrenia.yubuild.base.activity.CaptureScanActivity;
import com.talrenia.yubuild.base.fragment.BaseMvpFragment;
import com.talrenia.yubuild.entity.MessageEvent;
import com.talrenia.yubuild.entity.RedDot;
import com.talrenia.yubuild.ui.AutoScrollRecyclerView;
import com.talrenia.yubuild.ui.LoadingDialog;
import com.talrenia.yubuild.ui.ScrollViewScroll;
import com.talrenia.yubuild.ui.btmdialog.CreateProjectDialog;
import com.talrenia.yubuild.ui.btmdialog.PullProjectDialog;
import com.talrenia.yubuild.ui.inter.OnDialogSinglenClickLitener;
import com.zackratos.ultimatebarx.ultimatebarx.UltimateBarX;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives presenter callbacks through EnterpriseView and updates the views bound by ButterKnife.
 */
public class EnterpriseFragment extends BaseMvpFragment<EnterprisePresenter> implements EnterpriseView {

    /**
     * Latest index response; it stays null until the first success, and the tab listener ignores
     * changes until then.
     */
    EnterpriseResponse homeData;
    @BindView(R.id.svs_scroll)
    ScrollViewScroll svsScroll;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.iv_3d)
    ImageView iv3d;
    @BindView(R.id.ll_head)
    RelativeLayout llHead;
    @BindView(R.id.rb_engineering_dynamic)
    RadioButton rbEngineeringDynamic;
    @BindView(R.id.rb_service_dynamic)
    RadioButton rbServiceDynamic;
    @BindView(R.id.rg_dynamic)
    RadioGroup rgDynamic;
    @BindView(R.id.vsl_dynamic)
    AutoScrollRecyclerView vslDynamic;
    @BindView(R.id.tv_more_dynamic)
    TextView tvMoreDynamic;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_room_temperature)
    TextView tvRoomTemperature;
    @BindView(R.id.tv_running_temperature)
    TextView tvRunningTemperature;
    @BindView(R.id.tv_today_battery)
    TextView tvTodayBattery;
    @BindView(R.id.rl_electric)
    RelativeLayout rlElectric;
    @BindView(R.id.rv_my_project)
    RecyclerView rvMyProject;
    EnterpriseBannerAdapter bannerImageAdapter;
    /**
     * The three dynamic lists are refilled in place and never replaced, so the feed adapter keeps
     * pointing at the same listData object.
     */
    List<ServiceEngineeringBean> listEngineering = new ArrayList<>();
    List<ServiceEngineeringBean> listService = new ArrayList<>();
    List<ServiceEngineeringBean> listData = new ArrayList<>();
    AutoPollDynamicQuickAdapter autoPollDynamicQuickAdapter;
    /**
     * Selected feed tab, "1" for engineering and "2" for service; it survives refreshes so a
     * reload keeps the current tab.
     */
    String type = "1";
    /**
     * Read from the fragment arguments; its department name is the last fallback for the title.
     */
    LoginResponse loginResponse;
    /**
     * One scroller object, reused on every auto-scroll tick with a new target position.
     */
    private LinearSmoothScroller mScroller;
    MyProjectAdapter myProjectAdapter;
    /**
     * listMyProject backs MyProjectAdapter; listPullProject is the subset of it with status "9"
     * shown in the drop-down.
     */
    List<EngineeringBean> listMyProject = new ArrayList<>();
    List<EngineeringBean> listPullProject = new ArrayList<>();
    PullProjectDialog pullProjectDialog;
    @BindView(R.id.tv_simple_name)
    TextView tvSimpleName;
    /**
     * Index into listPullProject of the last drop-down choice, read back when the second index
     * request succeeds.
     */
    int pullProjectIndex;

    /**
     * Event 500 is posted by onGetIndexDataSuccess when a current project is found, and this adds
     * the drop-down arrow to the right of the title.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.getTYPE()) {
            case 500:
                Drawable drawable = getResources().getDrawable(R.drawable.ico_pull_project);
                // setCompoundDrawables draws using the drawable's own bounds, so without setBounds
                // the icon would have no size; here it is 32 by 32 pixels.
                drawable.setBounds(0, 0, 32, 32);
                tvSimpleName.setCompoundDrawables(null, null, drawable, null);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created only once, so a recreated view keeps the same presenter;
        // attachView routes its callbacks to this fragment.
        if (mPresenter == null) {
            mPresenter = new EnterprisePresenter();
            mPresenter.attachView(this);
        }
        loadingDialog = new LoadingDialog(getActivity());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragmentent_enterprise;
    }

    @Override
    protected void initView(View view) {
        // Guarded by the isAdd flag so the status bar padding is added to the header only once,
        // even if initView runs again.
        if (isAdd) {
            UltimateBarX.addStatusBarTopPadding(llHead);
            isAdd = false;
        }

        // Expects a Serializable argument stored under "loginResponse"; the cast requires that
        // type.
        loginResponse = (LoginResponse) getArguments().getSerializable("loginResponse");

        // Fades the header with scroll position: past 80 pixels it shows the dark scan icon, a
        // white background and a dark title, otherwise a white icon and title on a transparent
        // header. It reads getScrollY rather than the callback arguments.
        svsScroll.setOnScrollChangedCallback(
                new ScrollViewScroll.OnScrollChangedCallback() {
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


        // Copies the chosen source list into listData and refreshes the feed. The homeData check
        // matters because the feed adapter is only created in the first success callback, so it is
        // null before then.
        rgDynamic.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (homeData == null)
                    return;
                switch (checkedId) {
                    case R.id.rb_engineering_dynamic:
                        type = "1";
                        listData.clear();
                        listData.addAll(listEngineering);
                        autoPollDynamicQuickAdapter.notifyDataSetChanged();
                        break;
                    case R.id.rb_service_dynamic:
                        type = "2";
                        listData.clear();
                        listData.addAll(listService);
                        autoPollDynamicQuickAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });

        // Scroll speed is 3 / density milliseconds per pixel, so on a density 2 screen one pixel
        // takes 1.5 ms and a 100 pixel item about 150 ms; SNAP_TO_START stops with the target item
        // at the top.
        mScroller = new LinearSmoothScroller(getActivity()) {
            /**
             * 返回滑过1px时经历的时间(ms)。
             */
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                return 3f / displayMetrics.density;
            }
            @Override
        /*
          可以用来设置智能滚动时的滑动位置。 比如你想将本Item移动到列表的顶端或者底部，又或者移动到中间。
          默认返回为SNAP_TO_START。
          SNAP_TO_END：从后面拉到结束的位置（列表从后面划到做前面结束）
          SNAP_TO_START ：从前面拉到结束的位置（列表从前面划到做后面结束）
          */
            protected int getVerticalSnapPreference() {
                //终点参考位置 SNAP_TO_START：靠近屏幕顶部，SNAP_TO_END：靠近屏幕底部，SNAP_TO_ANY:靠近屏幕就行
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };
        // Only the layout manager is set here; the feed adapter is attached once data arrives.
        vslDynamic.setLayoutManager(new LinearLayoutManager(getActivity()));


        // The empty view opens the create-project dialog, which can be dragged but is not closed
        // by an outside touch or the back key.
        myProjectAdapter = new MyProjectAdapter(R.layout.item_my_project, listMyProject);
        View viewEmpty = getLayoutInflater().inflate(R.layout.view_empty_my_project, null);
        viewEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CreateProjectDialog createProjectDialog = new CreateProjectDialog(getActivity());
                new XPopup.Builder(getActivity())
                        .moveUpToKeyboard(false)
                        .enableDrag(true)
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .asCustom(createProjectDialog)
                        .show();
            }
        });
        myProjectAdapter.setEmptyView(viewEmpty);
        View viewFoot = getLayoutInflater().inflate(R.layout.view_foot_my_project, null);
        // The footer is shown even while the list is empty.
        myProjectAdapter.setFooterWithEmptyEnable(true);
        myProjectAdapter.setFooterView(viewFoot);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvMyProject.setLayoutManager(layoutManager);
        rvMyProject.setAdapter(myProjectAdapter);
        myProjectAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Constants.projectId is a shared static set before any launch so the opened
                // screen can read it. The status string picks the screen: "1.1" and "1.3" both
                // open CadInDrawingActivity, "2" passes only the project and "3" passes only its
                // status. Any other status opens nothing but still changes projectId.
                Constants.projectId = listMyProject.get(position).getEngineeringId();
                if ("1".equals(listMyProject.get(position).getStatus())) {
                    Intent intent = new Intent(getActivity(), EngineeringAuditIngActivity.class);
                    intent.putExtra("projectId", Constants.projectId);
                    intent.putExtra("type", 1);
                    intent.putExtra("engineering", listMyProject.get(position));
                    startActivity(intent);
                } else if ("1.1".equals(listMyProject.get(position).getStatus())) {
                    Intent intent = new Intent(getActivity(), CadInDrawingActivity.class);
                    intent.putExtra("projectId", Constants.projectId);
                    intent.putExtra("engineering", listMyProject.get(position));
                    startActivity(intent);
                } else if ("1.2".equals(listMyProject.get(position).getStatus())) {
                    Intent intent = new Intent(getActivity(), DraftNotConfirmedActivity.class);
                    intent.putExtra("projectId", Constants.projectId);
                    intent.putExtra("engineering", listMyProject.get(position));
                    startActivity(intent);
                } else if ("1.3".equals(listMyProject.get(position).getStatus())) {
                    Intent intent = new Intent(getActivity(), CadInDrawingActivity.class);
                    intent.putExtra("projectId", Constants.projectId);
                    intent.putExtra("engineering", listMyProject.get(position));
                    startActivity(intent);
                } else if ("2".equals(listMyProject.get(position).getStatus())) {
                    Intent intent = new Intent(getActivity(), EngineeringAuditFailureActivity.class);
                    intent.putExtra("engineering", listMyProject.get(position));
                    startActivity(intent);

                } else if ("3".equals(listMyProject.get(position).getStatus())) {
                    Intent intent = new Intent(getActivity(), EngineeringInfoActivity.class);
                    intent.putExtra("status", listMyProject.get(position).getStatus());
                    startActivity(intent);
                } else if ("4".equals(listMyProject.get(position).getStatus())) {
                    Intent intent = new Intent(getActivity(), SupplierQuotationActivity.class);
                    intent.putExtra("projectId", Constants.projectId);
                    startActivity(intent);
                } else if ("5".equals(listMyProject.get(position).getStatus())) {
                    Intent intent = new Intent(getActivity(), StartConstructionDemandActivity.class);
                    intent.putExtra("projectId", Constants.projectId);
                    startActivity(intent);
                } else if ("6".equals(listMyProject.get(position).getStatus())) {
                    Intent intent = new Intent(getActivity(), ConstructionApplyActivity.class);
                    intent.putExtra("projectId", Constants.projectId);
                    startActivity(intent);
                } else if ("7".equals(listMyProject.get(position).getStatus())) {
                    Intent intent = new Intent(getActivity(), InvitationSignActivity.class);
                    intent.putExtra("projectId", Constants.projectId);
                    startActivity(intent);
                } else if ("8".equals(listMyProject.get(position).getStatus())) {
                    Intent intent = new Intent(getActivity(), EngineeringProgressActivity.class);
                    intent.putExtra("projectId", Constants.projectId);
                    startActivity(intent);
                } else if ("9".equals(listMyProject.get(position).getStatus())) {
                    Intent intent = new Intent(getActivity(), MyEngineeringIntoActivity.class);
                    intent.putExtra("projectId", Constants.projectId);
                    startActivity(intent);
                }
            }
        });
        // Nested scrolling is off, so the outer scroll view handles all scrolling and the list
        // lays out at full height inside it.
        rvMyProject.setHasFixedSize(true);
        rvMyProject.setNestedScrollingEnabled(false);
        rvMyProject.setFocusable(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from any screen started here refreshes the page.
        mPresenter.getIndexData();
    }

    @OnClick({R.id.iv_scan, R.id.tv_simple_name, R.id.iv_3d, R.id.tv_more_dynamic, R.id.rl_electric})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_electric:
                Intent intent = new Intent(getActivity(), ElectricityConsumptionActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_simple_name:
                // The drop-down opens only when at least one status "9" project exists.
                if (listPullProject.size() > 0) {
                    showPullProject();
                }
                break;
            case R.id.iv_scan:
                Intent intentSearch = new Intent(getActivity(), CaptureScanActivity.class);
                // Started through the host activity with Constants.SCAN_CODE, so the scan result
                // goes to that activity, not to this fragment.
                getActivity().startActivityIfNeeded(intentSearch, Constants.SCAN_CODE);
                break;
            case R.id.tv_more_dynamic:
                startActivity(new Intent(getActivity(), ProjectCaseActivity.class));
                break;
            default:
        }
    }

    /**
     * Creates the popup once and reuses it. The list and click listener are set again on each
     * show, and the callback's int is the chosen position in listPullProject.
     */
    public void showPullProject() {
        try {
            if (pullProjectDialog == null) {
                View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_pull_project, null);
                pullProjectDialog = new PullProjectDialog(contentView,
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            pullProjectDialog.setListData(listPullProject);
            pullProjectDialog.showAsDropDown(tvSimpleName);
            pullProjectDialog.setOnDialogSinglenClickLitener(new OnDialogSinglenClickLitener() {
                @Override
                public void onDialogClickType(int type) {
                    // The local variable shares the field's name, which is why the field is
                    // written through EnterpriseFragment.this; the stored index is read when the
                    // response arrives.
                    ProjectRequest pullProjectIndex = new ProjectRequest();
                    pullProjectIndex.setProjectId(listPullProject.get(type).getEngineeringId());
                    EnterpriseFragment.this.pullProjectIndex = type;
                    mPresenter.getIndexData(pullProjectIndex);
                }
            });
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Applies the response in a fixed order: banner, feed lists and auto-scroll, project list,
     * title, then the red dot event. Any exception stops the steps that follow.
     */
    @Override
    public void onGetIndexDataSuccess(EnterpriseResponse homeData) {
        try {
            this.homeData = homeData;
            if (banner != null) {
                // The banner adapter is created on the first response and updated afterwards; it
                // is attached again only if the banner holds a different adapter.
                if (bannerImageAdapter == null) {
                    bannerImageAdapter = new EnterpriseBannerAdapter(getActivity(), homeData.getBannerList());
                    banner.setAdapter(bannerImageAdapter);
                } else {
                    bannerImageAdapter.updateData(homeData.getBannerList());
                    if (banner.getAdapter() != bannerImageAdapter) {
                        banner.setAdapter(bannerImageAdapter);
                    }
                }
            }
            // A null engineering or service list throws here and is caught below, so the project
            // list and title are then left as they were.
            listEngineering.clear();
            listService.clear();
            listData.clear();
            listEngineering.addAll(homeData.getEngineering());
            listService.addAll(homeData.getService());
            // Keeps the tab the user had selected, because type is not reset on refresh.
            if ("1".equals(type)) {
                listData.addAll(listEngineering);
            } else {
                listData.addAll(listService);
            }
            if (vslDynamic != null) {
                if (autoPollDynamicQuickAdapter == null) {
                    autoPollDynamicQuickAdapter = new AutoPollDynamicQuickAdapter(R.layout.item_auto_poll_dynamic, listData);
                    vslDynamic.setAdapter(autoPollDynamicQuickAdapter);
                } else {
                    autoPollDynamicQuickAdapter.notifyDataSetChanged();
                }
                // Restarts auto-scroll on each refresh; startAuto disposes any earlier timer
                // first.
                vslDynamic.setAdapter(autoPollDynamicQuickAdapter);
                startAuto();
            }
            listMyProject.clear();
            if (homeData.getList() != null) {
                listMyProject.addAll(homeData.getList());
            }
            if (rvMyProject != null) {
                if (myProjectAdapter != null) {
                    myProjectAdapter.notifyDataSetChanged();
                }
            }
            if (tvSimpleName != null) {
                // With no projects the title is the response's simple name; otherwise the title
                // comes from a status "9" project marked current.
                if (homeData.getList() == null || homeData.getList().size() == 0) {
                    listPullProject.clear();
                    tvSimpleName.setText(homeData.getSimpleName());
                } else {
                    listPullProject.clear();
                    for (int i = 0; i < homeData.getList().size(); i++) {
                        if ("9".equals(homeData.getList().get(i).getStatus())) {
                            listPullProject.add(homeData.getList().get(i));
                        }
                    }
                    // Takes the first status "9" project whose current flag is "1". For example,
                    // with two such projects where only the second is current, the title becomes
                    // the second one's name and event 500 adds the arrow icon.
                    for (int i = 0; i < listPullProject.size(); i++) {
                        if ("1".equals(listPullProject.get(i).getCurrent())) {
                            tvSimpleName.setText(listPullProject.get(i).getEngineeringName());
                            MessageEvent messageEvent = new MessageEvent();
                            messageEvent.setTYPE(500);
                            EventBus.getDefault().post(messageEvent);
                            break;
                        }
                    }
                }
                // If neither rule set a title, the department name from the login data is used.
                if (TextUtils.isEmpty(tvSimpleName.getText())) {
                    if (loginResponse != null) {
                        tvSimpleName.setText(loginResponse.getDeptName());
                    }
                }
            }
            // Event 568 carries the response's bool and scene values in a RedDot for other
            // subscribers.
            RedDot redDot = new RedDot();
            redDot.setBool(homeData.getBool());
            redDot.setScene(homeData.getScene());
            MessageEvent messageEvent = new MessageEvent();
            messageEvent.setTYPE(568);
            messageEvent.setObject(redDot);
            EventBus.getDefault().post(messageEvent);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * The response body is not used. The title comes from the project picked in the drop-down, and
     * the popup is closed. A stale index throws and is caught.
     */
    @Override
    public void onGetIndexData2Success(EnterpriseResponse homeData) {
        try {
            tvSimpleName.setText(listPullProject.get(pullProjectIndex).getEngineeringName());
            if (pullProjectDialog != null) {
                pullProjectDialog.dismiss();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the fragment becomes visible, and the check prevents registering
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the timer before unregistering so no more ticks drive a view that is being
        // destroyed.
        stopAuto();
        EventBus.getDefault().unregister(this);
    }

    /*******************自动向下滚动***************************/

    private Disposable mAutoTask;

    /**
     * Observable.interval(1, 2, SECONDS) emits 0 after one second, then 1, 2, 3 every two seconds.
     * Each value is the next target position, so the feed moves one item per tick; at seven
     * seconds it scrolls to item 3.
     */
    public void startAuto() {
        if (mAutoTask != null && !mAutoTask.isDisposed()) mAutoTask.dispose();
        mAutoTask = Observable.interval(1,2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        mScroller.setTargetPosition(aLong.intValue());
                        // Ticks can arrive after the view is gone, so the list and its layout
                        // manager are checked first.
                        if (vslDynamic != null && vslDynamic.getLayoutManager() != null){
                            vslDynamic.getLayoutManager().startSmoothScroll(mScroller);
                        }
                    }
                });
    }

    /**
     * Clears the reference after disposing, so startAuto later builds a new timer.
     */
    private void stopAuto() {
        if (mAutoTask != null && !mAutoTask.isDisposed()) {
            mAutoTask.dispose();
            mAutoTask = null;
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    /**
     * Shows the Throwable's toString, which includes its class name, as a short toast.
     */
    @Override
    public void onError(Throwable e) {
        Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNetError() {
        Toast.makeText(getActivity(), R.string.net_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onMsg(String t) {
        Toast.makeText(getActivity(), t, Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens login with jumpType 0 and finishes the host activity, so back does not return to this
     * screen.
     */
    @Override
    public void needLogin() {
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        intent.putExtra("jumpType", 0);
        startActivity(intent);
        getActivity().finish();
    }

    /**
     * Streams bound through this converter are disposed when the host activity reaches ON_DESTROY,
     * not when the fragment does.
     */
    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return AutoDispose.autoDisposable(
                AndroidLifecycleScopeProvider.from(getActivity(), Lifecycle.Event.ON_DESTROY));
    }
}
