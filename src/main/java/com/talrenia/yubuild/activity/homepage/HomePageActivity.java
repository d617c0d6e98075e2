/*
 * Runs the main tabbed home screen for logged-in users, except user types "5" and "3", which it
 * forwards to other home activities and finishes. initView parses the stored login JSON, fills
 * four tab titles and four fragments by user type, and wires a SmartTabLayout to a
 * NoScrollViewPager whose tabs are restyled on every page change. While registered, it takes
 * sticky EventBus MessageEvents that switch tabs, show push dialogs, route push taps through
 * jumpActivity, toggle badge dots, finish, or open the market or a share page. Some presenter
 * callbacks complete a push jump that jumpActivity started, by opening the screen once data has
 * arrived.
 */
package com.talrenia.yubuild.activity.homepage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.talrenia.netlib.bean.general.EngineeringBean;
import com.talrenia.netlib.bean.response.basics.GetAppVersionResponse;
import com.talrenia.netlib.bean.response.basics.LoginResponse;
import com.talrenia.netlib.bean.response.party_service.ServiceRecord;
import com.talrenia.netlib.bean.response.party_service.ServiceRecordDetailResponse;
import com.talrenia.netlib.bean.response.suppliers.OwnerContractListResponse;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.basics.WebViewActivity;
import com.talrenia.yubuild.activity.construction.RecordAuditActivity;
import com.talrenia.yubuild.activity.construction.RegistrationRecordActivity;
import com.talrenia.yubuild.activity.construction.SignContractFragmentActivity;
import com.talrenia.yubuild.activity.engineer.ConstructionPhaseActivity;
import com.talrenia.yubuild.activity.engineer.FieldInvestigationActivity;
import com.talrenia.yubuild.activity.engineering.CadInDrawingActivity;
import com.talrenia.yubuild.activity.engineering.EngineeringInfoActivity;
import com.talrenia.yubuild.activity.engineering.WaitingAssignedActivity;
import com.talrenia.yubuild.activity.homepage.fragment.ConstructionFragment;
import com.talrenia.yubuild.activity.homepage.fragment.EnterpriseFragment;
import com.talrenia.yubuild.activity.homepage.fragment.MessageFragment;
import com.talrenia.yubuild.activity.homepage.fragment.MineConstructionFragment;
import com.talrenia.yubuild.activity.homepage.fragment.MineFragment;
import com.talrenia.yubuild.activity.homepage.fragment.ServiceFragment;
import com.talrenia.yubuild.activity.homepage.fragment.TakeOrderFragment;
import com.talrenia.yubuild.activity.homepage.presenter.HomePagePresenter;
import com.talrenia.yubuild.activity.homepage.view.HomePageView;
import com.talrenia.yubuild.activity.message.MessageChatActivity;
import com.talrenia.yubuild.activity.party_service.ServiceRecordFragmentActivity;
import com.talrenia.yubuild.activity.party_service.UnderConstructionActivity;
import com.talrenia.yubuild.activity.supplier.EngineeringProgressActivity;
import com.talrenia.yubuild.activity.supplier.SignContractManageActivity;
import com.talrenia.yubuild.activity.take_order.EngineeringSignUpActivity;
import com.talrenia.yubuild.base.BaseApplication;
import com.talrenia.yubuild.base.Constants;
import com.talrenia.yubuild.base.activity.BaseMvpActivity;
import com.talrenia.yubuild.entity.MessageEvent;
import com.talrenia.yubuild.entity.RedDot;
import com.talrenia.yubuild.jpush.JPushResponse;
import com.talrenia.yubuild.ui.JPushDialog;
import com.talrenia.yubuild.ui.NoScrollViewPager;
import com.talrenia.yubuild.ui.UpdateAppDialog;
import com.talrenia.yubuild.utils.AppUtils;
import com.talrenia.yubuild.utils.MarketUtil;
import com.talrenia.yubuild.utils.PreferenceUtils;
import com.talrenia.yubuild.utils.RegexUtils;
import com.zackratos.ultimatebarx.ultimatebarx.UltimateBarX;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the HomePageView for HomePagePresenter; initView creates the presenter, and onResume
 * and jumpActivity send it requests.
 */
public class HomePageActivity extends BaseMvpActivity<HomePagePresenter> implements HomePageView {

    /**
     * Assigned by HomePageActivity_ViewBinding from R.id.viewpager; pages are switched without
     * animation throughout.
     */
    @BindView(R.id.viewpager)
    NoScrollViewPager viewpager;
    @BindView(R.id.viewpagertab)
    SmartTabLayout viewpagerTab;
    /**
     * Tab titles at positions 0 to 3, in the same order as the fragments added in initView; its
     * size sets how many tabs changeTabStyle restyles.
     */
    List<String> mTabName = new ArrayList<>();
    FragmentPagerItemAdapter adapter;
    String type = "";
    /**
     * Parsed from the USERINFO preference in initView; its type picks the home activity, the tab
     * titles and the fragments.
     */
    LoginResponse loginResponse;
    String userinfo;
    /**
     * Starting page, read from the "index" intent extra with 0 as the default.
     */
    int index = 0;
    /**
     * Kept so that repeated version checks can tell whether a dialog is already open.
     */
    UpdateAppDialog updateAppDialog;   //更新

    /**
     * Sticky, so an event posted before onStart registers this activity is still delivered on
     * registration; MAIN mode lets each case touch views directly. Event types not listed are
     * ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        switch (messageEvent.getTYPE()) {
            case 570:
                // Shows page 1 without animation; the page-change listener then restyles the tabs.
                // jumpActivity posts this event for push type "11".
                viewpager.setCurrentItem(1, false);
                break;
            case 567:
                JPushResponse response = (JPushResponse) messageEvent.getObject();
                // For push type "1" the dialog is skipped while BaseApplication.activity is a
                // MessageChatActivity; every other push type always gets a dialog.
                if ("1".equals(response.getType())) {
                    if (!(BaseApplication.activity instanceof MessageChatActivity)) {
                        // Built on BaseApplication.activity rather than on this activity, so it
                        // appears over whichever screen that field holds.
                        JPushDialog jPushDialog = new JPushDialog(BaseApplication.activity, response);
                        jPushDialog.show();
                        jPushDialog.setMsg(response.getMessage());
                    }

                } else {
                    JPushDialog jPushDialog = new JPushDialog(BaseApplication.activity, response);
                    jPushDialog.show();
                    jPushDialog.setMsg(response.getMessage());
                }

                break;
            case 569:
                // A tapped push notification: jumpActivity picks the target screen from its type.
                JPushResponse jPushResponse = (JPushResponse) messageEvent.getObject();
                jumpActivity(HomePageActivity.this, jPushResponse);
                break;
            case 577: {
                JPushResponse jpushResponse = (JPushResponse) messageEvent.getObject();
                // Starts a HomePageActivity from the application context, then shows the push
                // dialog on BaseApplication.activity.
                Intent MainIntent = new Intent(getApplication(), HomePageActivity.class);
                startActivity(MainIntent);
                JPushDialog jPushDialog = new JPushDialog(BaseApplication.activity, jpushResponse);
                jPushDialog.show();
                jPushDialog.setMsg(jpushResponse.getMessage());
            }
            break;
            case 568:
                // getBool drives the badge on tab 2 and getScene the one on tab 1; "1" shows the
                // rtv_tip view inside that tab and any other value hides it. Tab 2 changes only
                // while its page is a MessageFragment.
                RedDot redDot = (RedDot) messageEvent.getObject();
                if ("1".equals(redDot.getBool())) {
                    if (adapter.getItem(2) instanceof MessageFragment) {
                        RoundTextView badge = viewpagerTab.getTabAt(2).findViewById(R.id.rtv_tip);
                        badge.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (adapter.getItem(2) instanceof MessageFragment) {
                        RoundTextView badge = viewpagerTab.getTabAt(2).findViewById(R.id.rtv_tip);
                        badge.setVisibility(View.GONE);
                    }
                }
                if ("1".equals(redDot.getScene())) {
                    // Tab 1 holds a ServiceFragment or a TakeOrderFragment depending on user type,
                    // and either one gets the badge.
                    if (adapter.getItem(1) instanceof ServiceFragment) {
                        RoundTextView badge = viewpagerTab.getTabAt(1).findViewById(R.id.rtv_tip);
                        badge.setVisibility(View.VISIBLE);
                    } else if (adapter.getItem(1) instanceof TakeOrderFragment) {
                        RoundTextView badge = viewpagerTab.getTabAt(1).findViewById(R.id.rtv_tip);
                        badge.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (adapter.getItem(1) instanceof ServiceFragment) {
                        RoundTextView badge = viewpagerTab.getTabAt(1).findViewById(R.id.rtv_tip);
                        badge.setVisibility(View.GONE);
                    } else if (adapter.getItem(1) instanceof TakeOrderFragment) {
                        RoundTextView badge = viewpagerTab.getTabAt(1).findViewById(R.id.rtv_tip);
                        badge.setVisibility(View.GONE);
                    }
                }
                break;
            case 522: {
                // Closes this home screen on request from elsewhere in the app.
                finish();
            }
            break;
            case 565:
                // Flag 0 sends the user to an app market through MarketUtil; any other flag opens
                // Constants.share_app_url in WebViewActivity.
                if (messageEvent.getFlag() == 0) {
                    MarketUtil.goAppMarket(this);
                } else {
                    Intent intent = new Intent(HomePageActivity.this, WebViewActivity.class);
                    intent.putExtra("url", Constants.share_app_url);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * 根据推送消息类型跳转到对应页面
     */
    public void jumpActivity(Context context, JPushResponse jPushResponse) {
        // Routes on the push type string, and an unknown type does nothing. Types "6" and "13"
        // only start a presenter request; the matching onGet...Success callback opens the screen.
        // Intents are built on this activity.
        switch (jPushResponse.getType()) {
            case "1": //聊天消息
                Intent intent = new Intent(this, MessageChatActivity.class);
                intent.putExtra("rightBrandId", jPushResponse.getBrandId());
                intent.putExtra("simpleName", jPushResponse.getSimpleName());
                startActivity(intent);
                break;
            case "2":
                // Stores the engineering id in the static Constants.projectId before navigating,
                // so it stays set afterwards. waitType "0", "1" and "2" open CadInDrawingActivity,
                // "3" opens EngineeringInfoActivity, and any other value opens nothing.
                Constants.projectId = jPushResponse.getEngineeringId();
                if ("0".equals(jPushResponse.getWaitType())) {
                    Intent intent_drawing = new Intent(this, CadInDrawingActivity.class);
                    intent_drawing.putExtra("projectId", Constants.projectId);
                    startActivity(intent_drawing);
                } else if ("1".equals(jPushResponse.getWaitType())) {
                    Intent intent_drawing = new Intent(this, CadInDrawingActivity.class);
                    intent_drawing.putExtra("projectId", Constants.projectId);
                    startActivity(intent_drawing);
                } else if ("2".equals(jPushResponse.getWaitType())) {
                    Intent intent_drawing = new Intent(this, CadInDrawingActivity.class);
                    intent_drawing.putExtra("projectId", Constants.projectId);
                    startActivity(intent_drawing);
                } else if ("3".equals(jPushResponse.getWaitType())) {
                    Intent intent_drawing = new Intent(this, EngineeringInfoActivity.class);
                    intent_drawing.putExtra("projectId", Constants.projectId);
                    startActivity(intent_drawing);
                }
                break;
            case "3":  //报名审核
                Intent intent_sign = new Intent(this, EngineeringSignUpActivity.class);
                intent_sign.putExtra("projectId", jPushResponse.getEngineeringId());
                startActivity(intent_sign);
                break;
            case "5": //签订合同
                startActivity(new Intent(this, SignContractFragmentActivity.class));
                break;
            case "6": //需要请求合同再跳转签订合同
                // The contract list is returned in onGetContractListSuccess, which opens the
                // signing screen.
                mPresenter.getContractList(jPushResponse.getEngineeringId());
                break;
            case "7":
            // Types "7" and "10" open the same progress screen for the pushed engineering id.
            case "10":
                Intent intent_contract = new Intent(this, EngineeringProgressActivity.class);
                intent_contract.putExtra("projectId", jPushResponse.getEngineeringId());
                startActivity(intent_contract);
                break;
            case "8": //注册记录
                startActivity(new Intent(this, RegistrationRecordActivity.class));
                break;
            case "9":
                // RecordAuditActivity gets an EngineeringBean with only its engineering id filled,
                // plus type 1.
                EngineeringBean engineeringBean = new EngineeringBean();
                engineeringBean.setEngineeringId(jPushResponse.getEngineeringId());
                Intent record = new Intent(this, RecordAuditActivity.class);
                record.putExtra("type", 1);
                record.putExtra("engineering", engineeringBean);
                startActivity(record);

                break;
            case "11":  //首页切换到第二个标签页
                // Posted as a normal, non-sticky event, so the tab switch takes place in
                // onMessageEvent case 570.
                MessageEvent event = new MessageEvent();
                event.setTYPE(570);
                EventBus.getDefault().post(event);
                break;
            case "12":
                Intent intent_sevice = new Intent(this, ServiceRecordFragmentActivity.class);
                // Opens the service record screen with index 0.
                intent_sevice.putExtra("index", 0);
                startActivity(intent_sevice);
                break;
            case "13":
                // The detail arrives in onGetServiceRecordDetailSuccess, which opens
                // UnderConstructionActivity with a full record; type "14" opens it with only the
                // sceneLogId.
                mPresenter.getServiceRecordDetail(jPushResponse.getSceneLogId());
                break;
            case "14":
                Intent under = new Intent(this, UnderConstructionActivity.class);
                under.putExtra("sceneLogId", jPushResponse.getSceneLogId());
                startActivity(under);
                break;
            case "15":
                // Types "15", "16" and "17" each pass the pushed sceneLogId to their screen.
                Intent investigation = new Intent(this, FieldInvestigationActivity.class);
                investigation.putExtra("sceneLogId", jPushResponse.getSceneLogId());
                startActivity(investigation);
                break;
            case "16":
                Intent phase = new Intent(this, ConstructionPhaseActivity.class);
                phase.putExtra("sceneLogId", jPushResponse.getSceneLogId());
                startActivity(phase);
                break;
            case "17":
                Intent assigned = new Intent(this, WaitingAssignedActivity.class);
                assigned.putExtra("sceneLogId", jPushResponse.getSceneLogId());
                startActivity(assigned);
                break;
        }
    }

    /**
     * From Lollipop on, the status and navigation bars stop being translucent, the layout extends
     * under the status bar with stable insets and the status bar is painted transparent. KitKat
     * only sets a translucent status bar; older versions change nothing.
     */
    private void hideStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // Shows throwable.toString(), which gives the class name followed by the message.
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
        // Removes the stored auth and user info and empties the in-memory token, then opens
        // LoginActivity with jumpType 0 and closes this screen. onResume also calls this when
        // USERINFO is empty.
        PreferenceUtils.remove(Constants.AUTH);
        PreferenceUtils.remove(Constants.USERINFO);
        DomainConstants.TOKEN = "";
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("jumpType", 0);
        startActivity(intent);
        finish();
    }

    @Override
    public void onGetAppVersionSuccess(GetAppVersionResponse response) {
        // Receives the result of the getAppVersion request sent on each onResume.
        String versionName = AppUtils.getVersionName(HomePageActivity.this);
        // Compares the dotted version parts as numbers. Only an installed version older than the
        // mandatory one shows the dialog, for example installed "1.2.0" against mandatory "1.2.1".
        // It runs on every onResume, so a dialog that is already showing is not shown again.
        if (AppUtils.compareVersion(versionName, response.getMandatoryVersion()) < 0
                && (updateAppDialog == null || !updateAppDialog.isShowing())) {
            updateAppDialog = new UpdateAppDialog(this);
            updateAppDialog.show();
            updateAppDialog.setContentAndVersion(versionName, response.getMandatoryVersion());
        }
    }

    /**
     * This screen shows no progress indicator for presenter requests.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * The layout must contain R.id.viewpager and R.id.viewpagertab, because the view binding
     * requires both.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_home_page;
    }

    @Override
    protected void initView() {
        // The presenter is created here; the requests in onResume and jumpActivity go through it.
        mPresenter = new HomePagePresenter();
        UltimateBarX.with(this)
                .transparent()
                .applyStatusBar();
        // USERINFO holds the LoginResponse as JSON, and Gson rebuilds it here.
        userinfo = PreferenceUtils.getString(Constants.USERINFO);
        Gson gson = new Gson();
        loginResponse = gson.fromJson(userinfo, LoginResponse.class);
        // Types "5" and "3" leave for their own home activity and return before any tabs or
        // adapter are set up.
        if ("5".equals(loginResponse.getType())) {
            startActivity(new Intent(this, HomePageEngineerActivity.class));
            finish();
            return;
        } else if ("3".equals(loginResponse.getType())) {
            startActivity(new Intent(this, HomePageEquipmentActivity.class));
            finish();
            return;
        }

        index = getIntent().getIntExtra("index", 0);

        initTabName();

        // Fragment order must match mTabName. Page 0 is EnterpriseFragment for type "1" (with
        // loginResponse in its bundle) or ConstructionFragment for type "4". Page 1 is
        // TakeOrderFragment for "4" and ServiceFragment otherwise, page 2 is MessageFragment, and
        // page 3 is MineConstructionFragment for "4" and MineFragment otherwise. onMessageEvent
        // case 568 depends on these positions.
        final FragmentPagerItems.Creator creator = FragmentPagerItems.with(this);
        if ("1".equals(loginResponse.getType())) {  //业主
            Bundle bundle = new Bundle();
            bundle.putSerializable("loginResponse", loginResponse);
            creator.add(mTabName.get(0), EnterpriseFragment.class, bundle);
        } else if ("4".equals(loginResponse.getType())) { //施工方
            creator.add(mTabName.get(0), ConstructionFragment.class);
        }
        if ("4".equals(loginResponse.getType())) {   //施工方
            creator.add(mTabName.get(1), TakeOrderFragment.class);
        } else {
            creator.add(mTabName.get(1), ServiceFragment.class);
        }
        creator.add(mTabName.get(2), MessageFragment.class);
        if ("4".equals(loginResponse.getType())) {    //施工方
            creator.add(mTabName.get(3), MineConstructionFragment.class);
        } else {
            creator.add(mTabName.get(3), MineFragment.class);
        }

        adapter = new FragmentPagerItemAdapter(
                getSupportFragmentManager(), creator.create());
        viewpager.setAdapter(adapter);
        // setViewPager creates the tab views, so it must run before changeTabStyle and the badge
        // code look them up with getTabAt.
        viewpagerTab.setViewPager(viewpager);
        viewpager.setCurrentItem(index, false);
        changeTabStyle(index, mTabName.size());
        // Tab clicks switch pages without the smooth scroll.
        viewpagerTab.setOnTabClickListener(new SmartTabLayout.OnTabClickListener() {
            @Override
            public void onTabClicked(int position) {
                viewpager.setCurrentItem(position, false);
            }
        });
        // The listener is set on the tab layout, and onPageSelected restyles the tabs each time a
        // page is selected.
        viewpagerTab.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                changeTabStyle(position, mTabName.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * The selected tab gets c_000a1f text and the filled icon; every other tab gets c_9a9b9c text
     * and the "_b" icon. Only positions 0 to 3 have icons. For example, index 2 with count 4 gives
     * ico_message on tab 2 and ico_home_page_b, ico_service_b and ico_mine_b on tabs 0, 1 and 3.
     */
    private void changeTabStyle(int index, int count) {
        for (int i = 0; i < count; i++) {
            TextView tv = viewpagerTab.getTabAt(i).findViewById(R.id.tv_tab);
            ImageView iv = viewpagerTab.getTabAt(i).findViewById(R.id.iv_img);
            if (i == index) {
                tv.setTextColor(getResources().getColor(R.color.c_000a1f));
                switch (i) {
                    case 0:
                        iv.setImageResource(R.drawable.ico_home_page);
                        break;
                    case 1:
                        iv.setImageResource(R.drawable.ico_service);
                        break;
                    case 2:
                        iv.setImageResource(R.drawable.ico_message);
                        break;
                    case 3:
                        iv.setImageResource(R.drawable.ico_mine);
                        break;
                }
            } else {
                tv.setTextColor(getResources().getColor(R.color.c_9a9b9c));
                switch (i) {
                    case 0:
                        iv.setImageResource(R.drawable.ico_home_page_b);
                        break;
                    case 1:
                        iv.setImageResource(R.drawable.ico_service_b);
                        break;
                    case 2:
                        iv.setImageResource(R.drawable.ico_message_b);
                        break;
                    case 3:
                        iv.setImageResource(R.drawable.ico_mine_b);
                        break;
                }
            }
        }
    }

    /**
     * Adds titles at fixed positions. List.add(index, …) needs the list to hold at least index
     * entries, so position 1 must be filled by the type check before positions 2 and 3 can follow.
     * An exception is only printed, which leaves the list partly filled.
     */
    private void initTabName() {
        try {
            mTabName.add(0, getResources().getString(R.string.home_page));
            if ("1".equals(loginResponse.getType())) {  //业主
                mTabName.add(1, getResources().getString(R.string.service));
            } else if ("4".equals(loginResponse.getType())) { //施工方
                mTabName.add(1, getResources().getString(R.string.order_receiving));
            }
            mTabName.add(2, getResources().getString(R.string.message));
            mTabName.add(3, getResources().getString(R.string.mine));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reads USERINFO again on each resume, so clearing it while the user is away sends them to
        // login on return. The version check is requested in both cases.
        userinfo = PreferenceUtils.getString(Constants.USERINFO);
        if (TextUtils.isEmpty(userinfo)) {
            needLogin();
        }
        mPresenter.getAppVersion();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles scanner results only. A null intent is ignored, a valid URL opens in
        // WebViewActivity with a title bar, and any other text shows the qsmzqewm toast.
        if (requestCode == Constants.SCAN_CODE) {
            if (data != null) {
                String res = data.getStringExtra(Constants.SCAN_RESULT);
                if (RegexUtils.isValidUrl(res)) {
                    Intent intent = new Intent(this, WebViewActivity.class);
                    intent.putExtra("url", res);
                    intent.putExtra("isTitle", true);
                    startActivity(intent);
                } else {
                    Toast.makeText(this, R.string.qsmzqewm, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // onStart runs on each return to the foreground, but registration lasts until onDestroy,
        // so the check stops a second register call.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy, so no further events reach this instance.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onGetContractListSuccess(OwnerContractListResponse response) {
        // Opens the signing screen with only the first entry of the construction list; an empty
        // list shows a toast instead.
        if (response.getConstructionList().size() > 0) {
            Intent intent = new Intent(this, SignContractManageActivity.class);
            intent.putExtra("response", (Serializable) response.getConstructionList().get(0));
            startActivity(intent);
        } else {
            Toast.makeText(this, "没有合同内容", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onGetServiceRecordDetailSuccess(ServiceRecordDetailResponse response) {
        // Copies the detail fields into a ServiceRecord, taking the dept id from the nested dept
        // object, so that UnderConstructionActivity receives the record type it reads.
        ServiceRecord record = new ServiceRecord();
        record.setCreateTime(response.getCreateTime());
        record.setSceneLogId(response.getSceneLogId());
        record.setSceneId(response.getSceneId());
        record.setSceneName(response.getSceneName());
        record.setPhone(response.getPhone());
        record.setPickDeptId(response.getPickDeptId());
        record.setPickTime(response.getPickTime());
        record.setStatus(response.getStatus());
        record.setTotalPrice(response.getTotalPrice());
        record.setDeptId(response.getDept().getDeptId());
        Intent under = new Intent(this, UnderConstructionActivity.class);
        under.putExtra("record", record);
        startActivity(under);
    }

    @Override
    public void onBackPressed() {
        // Back sends the whole task to the background instead of finishing, so this home screen
        // stays alive.
        moveTaskToBack(true);
    }
}
