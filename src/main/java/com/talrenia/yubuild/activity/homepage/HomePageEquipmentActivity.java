/*
 * Hosts a home screen whose two tabs (messages and "mine") sit in a pager that changes page only
 * by tab click, and routes push notifications to other screens. Push data arrives as sticky
 * EventBus events in onMessageEvent, and jumpActivity picks a target screen from the push type
 * string. Two push types first call the presenter, whose results come back through
 * onGetContractListSuccess and onGetServiceRecordDetailSuccess. initView must run before onResume
 * and jumpActivity, because it creates mPresenter. Each onResume either asks the presenter for the
 * app version or, with no stored user info, calls needLogin.
 */
package com.talrenia.yubuild.activity.homepage;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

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
import com.talrenia.yubuild.activity.homepage.fragment.MessageFragment;
import com.talrenia.yubuild.activity.homepage.fragment.MineEquipmentFragment;
import com.talrenia.yubuild.activity.homepage.presenter.HomePageEngineerPresenter;
import com.talrenia.yubuild.activity.homepage.view.HomePageEngineerView;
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
import com.talrenia.yubuild.jpush.JPushResponse;
import com.talrenia.yubuild.ui.JPushDialog;
import com.talrenia.yubuild.ui.NoScrollViewPager;
import com.talrenia.yubuild.ui.UpdateAppDialog;
import com.talrenia.yubuild.utils.AppUtils;
import com.talrenia.yubuild.utils.MarketUtil;
import com.talrenia.yubuild.utils.PreferenceUtils;
import com.zackratos.ultimatebarx.ultimatebarx.UltimateBarX;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the view callbacks that HomePageEngineerPresenter reports its results and errors
 * through.
 */
public class HomePageEquipmentActivity extends BaseMvpActivity<HomePageEngineerPresenter> implements HomePageEngineerView {
    /**
     * Filled in by HomePageEquipmentActivity_ViewBinding and set back to null on unbind.
     */
    @BindView(R.id.viewpager)
    NoScrollViewPager viewpager;

    @BindView(R.id.viewpagertab)
    SmartTabLayout viewpagerTab;

    FragmentPagerItemAdapter adapter;
    /**
     * Tab titles in page order: index 0 is messages and index 1 is mine. initView reads both
     * indices, so both must be added before it builds the pager.
     */
    List<String> mTabName = new ArrayList<>();

    LoginResponse loginResponse;
    String type = "";
    /**
     * Kept so that a later version check can see whether the update dialog is still showing.
     */
    UpdateAppDialog updateAppDialog;

    @Override
    protected void initData() {

    }

    /**
     * Because the subscription is sticky, the last event of each type posted before registration
     * in onStart is still delivered once registered. Main-thread delivery lets the handlers start
     * activities and show dialogs. Event types not listed here are ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        switch (messageEvent.getTYPE()) {
            // Event type 522 closes this activity.
            case 522:
                finish();
                break;
            case 577:
                JPushResponse response = (JPushResponse) messageEvent.getObject();
                // Opens HomePageActivity, then shows the push dialog on the activity held in
                // BaseApplication.activity; the message text is set after show().
                startActivity(new Intent(getApplication(), HomePageActivity.class));
                JPushDialog dialog = new JPushDialog(BaseApplication.activity, response);
                dialog.show();
                dialog.setMsg(response.getMessage());
                break;
            case 565:
                // Flag 0 opens the app market; any other flag opens the share URL in
                // WebViewActivity.
                if (messageEvent.getFlag() == 0) {
                    MarketUtil.goAppMarket(this);
                } else {
                    Intent intent = new Intent(HomePageEquipmentActivity.this, WebViewActivity.class);
                    intent.putExtra("url", Constants.share_app_url);
                    startActivity(intent);
                }
                break;
            case 569:
                JPushResponse jPushResponse = (JPushResponse) messageEvent.getObject();
                jumpActivity(this, jPushResponse);
                break;
            case 567:
                JPushResponse response3 = (JPushResponse) messageEvent.getObject();
                // A type "1" push shows no dialog while MessageChatActivity is current; other push
                // types show the dialog in every case.
                if ("1".equals(response3.getType())) {
                    if (!(BaseApplication.activity instanceof MessageChatActivity)) {
                        JPushDialog dialog3 = new JPushDialog(BaseApplication.activity, (JPushResponse) messageEvent.getObject());
                        dialog3.show();
                        dialog3.setMsg(response3.getMessage());
                    }
                } else {
                    JPushDialog dialog4 = new JPushDialog(BaseApplication.activity, (JPushResponse) messageEvent.getObject());
                    dialog4.show();
                    dialog4.setMsg(response3.getMessage());
                }
                break;
        }
    }
    /**
     * Maps the push type string to a screen, passing the engineering id, scene log id or brand
     * data taken from the push. getType() must not be null, since a switch on a null String throws
     * NullPointerException. A type with no matching case does nothing.
     */
    public void jumpActivity(Context context, JPushResponse jPushResponse) {
        switch (jPushResponse.getType()) {
            case "1":
                Intent chatIntent = new Intent(this, MessageChatActivity.class);
                chatIntent.putExtra("rightBrandId", jPushResponse.getBrandId());
                chatIntent.putExtra("simpleName", jPushResponse.getSimpleName());
                startActivity(chatIntent);
                break;
            case "2":
                // Stores the engineering id in the shared static Constants.projectId before
                // choosing a screen. waitType "0", "1" or "2" opens CadInDrawingActivity and "3"
                // opens EngineeringInfoActivity. Any other waitType opens nothing, but projectId
                // has already been updated.
                Constants.projectId = jPushResponse.getEngineeringId();
                if ("0".equals(jPushResponse.getWaitType()) || "1".equals(jPushResponse.getWaitType())) {
                    Intent intent = new Intent(this, CadInDrawingActivity.class);
                    intent.putExtra("projectId", Constants.projectId);
                    startActivity(intent);
                } else if ("2".equals(jPushResponse.getWaitType())) {
                    Intent intent = new Intent(this, CadInDrawingActivity.class);
                    intent.putExtra("projectId", Constants.projectId);
                    startActivity(intent);
                } else if ("3".equals(jPushResponse.getWaitType())) {
                    Intent intent = new Intent(this, EngineeringInfoActivity.class);
                    intent.putExtra("projectId", Constants.projectId);
                    startActivity(intent);
                }
                break;
            case "3":
                Intent intent1 = new Intent(this, EngineeringSignUpActivity.class);
                intent1.putExtra("projectId", jPushResponse.getEngineeringId());
                startActivity(intent1);
                break;
            case "5":
                startActivity(new Intent(this, SignContractFragmentActivity.class));
                break;
            case "6":
                // Navigation waits for onGetContractListSuccess.
                mPresenter.getContractList(jPushResponse.getEngineeringId());
                break;
            case "7":
            // Types "7" and "10" both open the engineering progress screen.
            case "10":
                Intent intent7 = new Intent(this, EngineeringProgressActivity.class);
                intent7.putExtra("projectId", jPushResponse.getEngineeringId());
                startActivity(intent7);
                break;
            case "8":
                startActivity(new Intent(this, RegistrationRecordActivity.class));
                break;
            case "9":
                EngineeringBean engineeringBean = new EngineeringBean();
                engineeringBean.setEngineeringId(jPushResponse.getEngineeringId());
                Intent intent9 = new Intent(this, RecordAuditActivity.class);
                // RecordAuditActivity receives type 1 and an EngineeringBean whose only field set
                // here is the engineering id.
                intent9.putExtra("type", 1);
                intent9.putExtra("engineering", engineeringBean);
                startActivity(intent9);
                break;
            case "11":
                // If this activity is in the foreground, it switches straight to tab 1 (mine) with
                // no animation. Otherwise it starts HomePageActivity. The null check covers the
                // case where the view bindings have already been cleared.
                if (AppUtils.isForegroundActivity(this, "HomePageEquipmentActivity")) {
                    if (viewpager != null) {
                        viewpager.setCurrentItem(1, false);
                    }
                } else {
                    startActivity(new Intent(this, HomePageActivity.class));
                }
                break;
            case "12":
                Intent intent2 = new Intent(this, ServiceRecordFragmentActivity.class);
                intent2.putExtra("index", 0);
                startActivity(intent2);
                break;
            case "13":
                // Navigation waits for onGetServiceRecordDetailSuccess.
                mPresenter.getServiceRecordDetail(jPushResponse.getSceneLogId());
                break;
            case "14":
                Intent intent3 = new Intent(this, UnderConstructionActivity.class);
                intent3.putExtra("sceneLogId", jPushResponse.getSceneLogId());
                startActivity(intent3);
                break;
            case "15":
                Intent intent4 = new Intent(this, FieldInvestigationActivity.class);
                intent4.putExtra("sceneLogId", jPushResponse.getSceneLogId());
                startActivity(intent4);
                break;
            case "16":
                Intent intent5 = new Intent(this, ConstructionPhaseActivity.class);
                intent5.putExtra("sceneLogId", jPushResponse.getSceneLogId());
                startActivity(intent5);
                break;
            case "17":
                Intent intent6 = new Intent(this, WaitingAssignedActivity.class);
                intent6.putExtra("sceneLogId", jPushResponse.getSceneLogId());
                startActivity(intent6);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_page_equipment;
    }

    @Override
    protected void initView() {
        mPresenter = new HomePageEngineerPresenter();
        UltimateBarX.with(this)
                .transparent()
                .applyStatusBar();
        // Parses the stored user JSON into a LoginResponse.
        String userinfo = PreferenceUtils.getString(Constants.USERINFO);
        loginResponse = new Gson().fromJson(userinfo, LoginResponse.class);
        initTabName();
        // Pages are added in mTabName order, which matches the case 0 and case 1 icons in
        // changeTabStyle.
        FragmentPagerItems.Creator creator = FragmentPagerItems.with(this);
        creator.add(mTabName.get(0), MessageFragment.class);
        creator.add(mTabName.get(1), MineEquipmentFragment.class);
        adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), creator.create());
        viewpager.setAdapter(adapter);
        viewpagerTab.setViewPager(viewpager);
        /**
         * 标签点击切换事件
         */
        viewpager.setCurrentItem(0, false);
        // The page-change listener is attached only afterwards, so the first tab's selected style
        // has to be applied here.
        changeTabStyle(0, mTabName.size());
        viewpagerTab.setOnTabClickListener(new SmartTabLayout.OnTabClickListener() {
            @Override
            public void onTabClicked(int position) {
                // Clicking a tab jumps to its page without smooth scrolling.
                viewpager.setCurrentItem(position, false);
            }
        });

        // The listener is set on the tab layout, which passes on the pager's events. Each newly
        // selected page restyles every tab.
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
     * 改变TabStyle
     */
    private void changeTabStyle(int position, int tabCount) {
        // Each tab view must contain ll_tab, tv_tab and iv_img. The selected tab gets the dark
        // colour and its plain icon, and the others get the grey colour and the "_b" icon. For
        // example, with position 1, tab 0 turns grey with ico_message_b and tab 1 turns dark with
        // ico_mine. Only indices 0 and 1 get an icon change; any further tab changes colour only.
        for (int i = 0; i < tabCount; i++) {
            View tabAt = viewpagerTab.getTabAt(i);
            RelativeLayout tabLayout = tabAt.findViewById(R.id.ll_tab);
            TextView textView = tabAt.findViewById(R.id.tv_tab);
            ImageView img = tabAt.findViewById(R.id.iv_img);
            boolean showDot = position == i ? true : i == position;
            if (showDot) {
                textView.setTextColor(getResources().getColor(R.color.c_000a1f));
                switch (i) {
                    case 1:
                        img.setImageResource(R.drawable.ico_mine);
                        break;
                    case 0:
                        img.setImageResource(R.drawable.ico_message);
                        break;
                }
            } else {
                textView.setTextColor(getResources().getColor(R.color.c_9a9b9c));

                switch (i) {
                    case 1:
                        img.setImageResource(R.drawable.ico_mine_b);
                        break;
                    case 0:
                        img.setImageResource(R.drawable.ico_message_b);
                        break;
                }
            }
        }
    }

    private void initTabName() {
        try {
            // Explicit indices keep messages at 0 and mine at 1.
            mTabName.add(0, getResources().getString(R.string.message));
            mTabName.add(1, getResources().getString(R.string.mine));
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @Override
    public void onError(Throwable t) {
        // Shows the throwable's toString() text, so it includes the exception class name.
        Toast.makeText(this, t.toString(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNetError() {
        Toast.makeText(this, R.string.net_error, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void showLoading() {
    }

    @Override
    public void onMsg(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onGetContractListSuccess(OwnerContractListResponse ownerContractListResponse) {
        // Only the first construction entry is passed to SignContractManageActivity. An empty list
        // shows a toast saying there is no contract content. getConstructionList() must not be
        // null.
        if (ownerContractListResponse.getConstructionList().size() > 0) {
            Intent intent9 = new Intent(this, SignContractManageActivity.class);
            intent9.putExtra("response", (Serializable) ownerContractListResponse.getConstructionList().get(0));
            startActivity(intent9);
        } else {
            Toast.makeText(this, "没有合同内容", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onGetServiceRecordDetailSuccess(ServiceRecordDetailResponse serviceRecordDetailResponse) {
        // Copies the detail response field by field into a ServiceRecord. The dept id is read from
        // the nested dept object, which must be non-null.
        ServiceRecord serviceRecord = new ServiceRecord();
        serviceRecord.setCreateTime(serviceRecordDetailResponse.getCreateTime());
        serviceRecord.setSceneLogId(serviceRecordDetailResponse.getSceneLogId());
        serviceRecord.setSceneId(serviceRecordDetailResponse.getSceneId());
        serviceRecord.setSceneName(serviceRecordDetailResponse.getSceneName());
        serviceRecord.setPhone(serviceRecordDetailResponse.getPhone());
        serviceRecord.setPickDeptId(serviceRecordDetailResponse.getPickDeptId());
        serviceRecord.setPickTime(serviceRecordDetailResponse.getPickTime());
        serviceRecord.setStatus(serviceRecordDetailResponse.getStatus());
        serviceRecord.setTotalPrice(serviceRecordDetailResponse.getTotalPrice());
        serviceRecord.setDeptId(serviceRecordDetailResponse.getDept().getDeptId());
        Intent intent = new Intent(this, UnderConstructionActivity.class);
        // UnderConstructionActivity receives a whole record under "record" here, whereas push type
        // "14" sends only "sceneLogId".
        intent.putExtra("record",serviceRecord);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume. Non-empty stored user info triggers the version check; missing or
        // empty info forces a new login.
        String userinfo = PreferenceUtils.getString(Constants.USERINFO);
        if (!TextUtils.isEmpty(userinfo)) {
            mPresenter.getAppVersion();
        } else {
            needLogin();
        }
    }

    @Override
    public void needLogin() {
        // Clears the saved auth and user info and the in-memory token before opening login.
        // finish() keeps back navigation from returning to this screen.
        PreferenceUtils.remove(Constants.AUTH);
        PreferenceUtils.remove(Constants.USERINFO);
        DomainConstants.TOKEN = "";
        Intent loginIntent = new Intent(this, LoginActivity.class);
        loginIntent.putExtra("jumpType", 0);
        startActivity(loginIntent);
        finish();
    }

    @Override
    public void onGetAppVersionSuccess(GetAppVersionResponse getAppVersionResponse) {
        String versionName = AppUtils.getVersionName(this);
        // Compares the dotted version parts as numbers, so only an installed version older than the
        // mandatory one shows the dialog. It runs on every onResume, so a dialog that is already
        // showing is not shown again.
        if (AppUtils.compareVersion(versionName, getAppVersionResponse.getMandatoryVersion()) < 0
                && (updateAppDialog == null || !updateAppDialog.isShowing())) {
            updateAppDialog = new UpdateAppDialog(this);
            updateAppDialog.show();
            updateAppDialog.setContentAndVersion(versionName, getAppVersionResponse.getMandatoryVersion());
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs every time the activity comes back to the foreground. EventBus throws if
        // the same subscriber registers twice, so registration is guarded. The subscriber stays
        // registered while stopped and is removed only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void onBackPressed() {
        // Back sends the whole task to the background instead of finishing this activity.
        moveTaskToBack(true);
    }
}
