/*
 * Runs the engineer's home screen: a pager with a home tab (EngineerFragment) and a mine tab
 * (MineEngineerFragment), plus a button that opens AddServiceActivity. It also turns push
 * messages, which arrive as EventBus MessageEvents, into dialogs or screen changes. initView
 * creates the presenter, parses the stored user info and builds the tabs, so it must run before
 * onResume, which uses mPresenter. onResume sends the user to login when no user info is stored,
 * and it requests the app version each time. Some push types go through the presenter, and their
 * results come back in onGetContractListSuccess and onGetServiceRecordDetailSuccess, which open
 * the target screen.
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
import com.talrenia.yubuild.activity.engineer.AddServiceActivity;
import com.talrenia.yubuild.activity.engineer.ConstructionPhaseActivity;
import com.talrenia.yubuild.activity.engineer.FieldInvestigationActivity;
import com.talrenia.yubuild.activity.engineering.CadInDrawingActivity;
import com.talrenia.yubuild.activity.engineering.EngineeringInfoActivity;
import com.talrenia.yubuild.activity.engineering.WaitingAssignedActivity;
import com.talrenia.yubuild.activity.homepage.fragment.EngineerFragment;
import com.talrenia.yubuild.activity.homepage.fragment.MineEngineerFragment;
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

public class HomePageEngineerActivity extends BaseMvpActivity<HomePageEngineerPresenter> implements HomePageEngineerView {
    @BindView(R.id.viewpager)
    NoScrollViewPager viewpager;
    @BindView(R.id.viewpagertab)
    SmartTabLayout viewpagerTab;
    @BindView(R.id.iv_add_service)
    ImageView ivAddService;


    @Override
    public int getLayoutId() {
        return R.layout.activity_home_page_engineer;
    }

    @Override
    protected void initData() {

    }

    /**
     * Built once in initView from the two tab entries in mTabName.
     */
    FragmentPagerItemAdapter adapter;
    /**
     * Filled by initTabName with the home and mine titles, in that order. initView reads indices 0
     * and 1 and changeTabStyle loops over its size, so the tab order follows this list.
     */
    List<String> mTabName = new ArrayList<>();
    String type = "";
    /**
     * Parsed with Gson in initView from the JSON stored under Constants.USERINFO.
     */
    LoginResponse loginResponse;
    /**
     * Kept across calls so onGetAppVersionSuccess can tell whether an update dialog from an
     * earlier onResume is still showing.
     */
    UpdateAppDialog updateAppDialog;

    /**
     * Sticky and main-thread: an event posted before onStart registers this activity is still
     * delivered once it registers, and the handler runs on the main thread so it can start
     * activities and show dialogs. Events with any other type code fall through the switch and are
     * ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {//非主线程发送事件，事件处理也要在主线程进行
        switch (event.getTYPE()) {
            case 522:
                finish();
                break;

            case 567:
                JPushResponse jPushResponse = (JPushResponse) event.getObject();
                // A type "1" push shows no dialog while BaseApplication.activity is a
                // MessageChatActivity; every other push type always gets a dialog.
                if ("1".equals(jPushResponse.getType())) {
                    if (!(BaseApplication.activity instanceof MessageChatActivity)) {
                        // The dialog takes BaseApplication.activity as its context rather than
                        // this activity, so it is attached to whatever activity that field holds,
                        // which may not be this one.
                        JPushDialog jPushDialog = new JPushDialog(BaseApplication.activity, jPushResponse);
                        jPushDialog.show();
                        jPushDialog.setMsg(jPushResponse.getMessage());
                    }

                } else {
                    JPushDialog jPushDialog = new JPushDialog(BaseApplication.activity, jPushResponse);
                    jPushDialog.show();
                    jPushDialog.setMsg(jPushResponse.getMessage());
                }

                break;

            case 569:
                // Hands the push payload to jumpActivity, which picks the target screen from its
                // type.
                jumpActivity(HomePageEngineerActivity.this, (JPushResponse) event.getObject());
                break;
            case 565:
                // Flag 0 opens the app market through MarketUtil; any other flag opens
                // Constants.share_app_url in WebViewActivity under the "url" extra.
                if (event.getFlag() == 0) {
                    MarketUtil.goAppMarket(this);
                } else {
                    Intent intent = new Intent(this, WebViewActivity.class);
                    intent.putExtra("url", Constants.share_app_url);
                    startActivity(intent);
                }
                break;
            case 577:
                JPushResponse jPushResponse2 = (JPushResponse) event.getObject();
                // startActivity does not switch activities at once, so the dialog below is built
                // on whatever BaseApplication.activity holds at this moment, not on the newly
                // started HomePageActivity.
                Intent i = new Intent(getApplication(), HomePageActivity.class);
                startActivity(i);
                JPushDialog jPushDialog2 = new JPushDialog(BaseApplication.activity, jPushResponse2);
                jPushDialog2.show();
                jPushDialog2.setMsg(jPushResponse2.getMessage());
                break;

        }
    }

    /**
     * Routes a push payload to a screen by its type string; unknown or null-free unmatched types
     * reach default and do nothing. Types "6" and "13" only ask the presenter for data, and the
     * screen opens later in onGetContractListSuccess or onGetServiceRecordDetailSuccess. Types
     * "14" to "17" each pass the payload's sceneLogId to a different activity.
     */
    public void jumpActivity(Context context, JPushResponse jPushResponse) {
        switch (jPushResponse.getType()) {
            case "1":
                Intent i1 = new Intent(HomePageEngineerActivity.this, MessageChatActivity.class);
                i1.putExtra("rightBrandId", jPushResponse.getBrandId());
                i1.putExtra("simpleName", jPushResponse.getSimpleName());
                startActivity(i1);
                break;
            case "2":
                // Constants.projectId is overwritten before the wait type is checked, so it
                // changes even when no screen opens. Example: waitType "0", "1" or "2" opens
                // CadInDrawingActivity, "3" opens EngineeringInfoActivity, and "4" or null starts
                // nothing but still leaves the new id in Constants.projectId.
                Constants.projectId = jPushResponse.getEngineeringId();
                if ("0".equals(jPushResponse.getWaitType()) || "1".equals(jPushResponse.getWaitType())) {
                    Intent intent = new Intent(HomePageEngineerActivity.this, CadInDrawingActivity.class);
                    intent.putExtra("projectId", Constants.projectId);
                    startActivity(intent);
                } else {
                    if ("2".equals(jPushResponse.getWaitType())) {
                        Intent intent = new Intent(HomePageEngineerActivity.this, CadInDrawingActivity.class);
                        intent.putExtra("projectId", Constants.projectId);
                        startActivity(intent);
                    } else {
                        if ("3".equals(jPushResponse.getWaitType())) {
                            Intent intent = new Intent(HomePageEngineerActivity.this, EngineeringInfoActivity.class);
                            intent.putExtra("projectId", Constants.projectId);
                            startActivity(intent);
                        }
                    }
                }

                break;
            case "3":

                //跳转到抢单页面，传projectId
                Intent i = new Intent(HomePageEngineerActivity.this, EngineeringSignUpActivity.class);
                i.putExtra("projectId", jPushResponse.getEngineeringId());
                startActivity(i);

                break;
            case "5":
                Intent i2 = new Intent(HomePageEngineerActivity.this, SignContractFragmentActivity.class);
                startActivity(i2);
                break;
            case "6":
                // The result arrives in onGetContractListSuccess, which opens only the first
                // contract.
                mPresenter.getContractList(jPushResponse.getEngineeringId());
                break;
            // Types "7" and "10" share this branch and open the same progress screen with the
            // engineering id.
            case "7":
            case "10":
                Intent i7 = new Intent(HomePageEngineerActivity.this, EngineeringProgressActivity.class);//客户进度查看
                i7.putExtra("projectId", jPushResponse.getEngineeringId());
                startActivity(i7);
                break;
            case "8":
                Intent i8 = new Intent(HomePageEngineerActivity.this, RegistrationRecordActivity.class);//入驻记录
                startActivity(i8);
                break;
            case "9":
                // RecordAuditActivity receives a bean that holds only the engineering id, together
                // with type 1.
                EngineeringBean bean = new EngineeringBean();
                bean.setEngineeringId(jPushResponse.getEngineeringId());
                Intent intent = new Intent(HomePageEngineerActivity.this, RecordAuditActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("engineering", bean);
                startActivity(intent);
                break;
            case "12":
                Intent i10 = new Intent(HomePageEngineerActivity.this, ServiceRecordFragmentActivity.class);//服务记录
                i10.putExtra("index", 0);
                startActivity(i10);
                break;
            case "13":
                // The result arrives in onGetServiceRecordDetailSuccess, which opens
                // UnderConstructionActivity with a full record; type "14" opens the same activity
                // directly with only the sceneLogId.
                mPresenter.getServiceRecordDetail(jPushResponse.getSceneLogId());
                break;
            case "14":
                Intent i12 = new Intent(HomePageEngineerActivity.this, UnderConstructionActivity.class);
                i12.putExtra("sceneLogId", jPushResponse.getSceneLogId());
                startActivity(i12);
                break;
            case "15":
                Intent i13 = new Intent(HomePageEngineerActivity.this, FieldInvestigationActivity.class);
                i13.putExtra("sceneLogId", jPushResponse.getSceneLogId());
                startActivity(i13);
                break;
            case "16":
                Intent i14 = new Intent(HomePageEngineerActivity.this, ConstructionPhaseActivity.class);
                i14.putExtra("sceneLogId", jPushResponse.getSceneLogId());
                startActivity(i14);
                break;
            case "17":
                Intent i15 = new Intent(HomePageEngineerActivity.this, WaitingAssignedActivity.class);
                i15.putExtra("sceneLogId", jPushResponse.getSceneLogId());
                startActivity(i15);
                break;
            case "11":
                // The check goes by the class name "HomePageEngineerActivity". Index 1 of this pager is
                // the MineEngineerFragment tab, as added in initView. The null check covers views
                // already cleared by unbind.
                if (AppUtils.isForegroundActivity(HomePageEngineerActivity.this, "HomePageEngineerActivity")) {
                    if (viewpager != null) {
                        viewpager.setCurrentItem(1, false);
                    }
                } else {
                    // When this activity is not in front, HomePageActivity is started instead of
                    // switching tabs.
                    Intent i16 = new Intent(HomePageEngineerActivity.this, HomePageActivity.class);
                    startActivity(i16);
                }

                break;
            default:
                break;
        }
    }

    @Override
    protected void initView() {
        // Created here and used by onResume and jumpActivity, so this method must run before
        // either of them.
        mPresenter = new HomePageEngineerPresenter();

        // Makes the status bar transparent so the layout draws behind it.
        UltimateBarX.with(this)
                .transparent()
                .applyStatusBar();

        String userInfo = PreferenceUtils.getString(Constants.USERINFO);
        Gson gson = new Gson();
        // Parsed copy of the stored login; onResume checks the raw string separately to decide
        // whether a new login is needed.
        loginResponse = gson.fromJson(userInfo, LoginResponse.class);

        // The titles must be in place before the creator reads indices 0 and 1 below.
        initTabName();
        FragmentPagerItems.Creator creator = FragmentPagerItems.with(this);
        creator.add(mTabName.get(0), EngineerFragment.class);
        creator.add(mTabName.get(1), MineEngineerFragment.class);
        // The adapter creates the fragments from their classes in the order added, so
        // EngineerFragment is page 0 and MineEngineerFragment is page 1. These match the indices
        // used by changeTabStyle and by jumpActivity's type "11".
        adapter = new FragmentPagerItemAdapter(
                getSupportFragmentManager(), creator.create());
        viewpager.setAdapter(adapter);
        viewpagerTab.setViewPager(viewpager);
        viewpager.setCurrentItem(0, false);
        // changeTabStyle is called directly here because the first page is not announced through
        // onPageSelected, and the listener is only set below.
        changeTabStyle(0, mTabName.size());
        // Tab clicks switch pages without the slide animation; the page listener then restyles the
        // tabs.
        viewpagerTab.setOnTabClickListener(new SmartTabLayout.OnTabClickListener() {
            @Override
            public void onTabClicked(int position) {

                viewpager.setCurrentItem(position, false);

            }
        });
        // Set on the tab layout, which forwards page events from the pager it wraps;
        // onPageSelected keeps the highlighted tab in step with the page being shown.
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
        ivAddService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HomePageEngineerActivity.this, AddServiceActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Restyles all tabs from index 0 to count - 1: the tab at pos gets colour c_000a1f and the
     * plain icon, and the others get c_9a9b9c and the icon ending in _b. Only indices 0 and 1 have
     * icons, so any later tab would change colour only. Example: pos 1 and count 2 give tab 0
     * ico_home_page_b and tab 1 ico_mine. Each tab view must contain ll_tab, tv_tab and iv_img,
     * since the results are used without null checks.
     */
    private void changeTabStyle(int pos, int count) {
        for (int i = 0; i < count; i++) {
            View tabView = viewpagerTab.getTabAt(i);
            RelativeLayout llTab = tabView.findViewById(R.id.ll_tab);
            TextView tvTab = tabView.findViewById(R.id.tv_tab);
            ImageView ivImg = tabView.findViewById(R.id.iv_img);
            if (i == pos) {
                tvTab.setTextColor(getResources().getColor(R.color.c_000a1f));
                switch (i) {
                    case 0:
                        ivImg.setImageResource(R.drawable.ico_home_page);
                        break;
                    case 1:
                        ivImg.setImageResource(R.drawable.ico_mine);
                        break;
                }
            } else {
                tvTab.setTextColor(getResources().getColor(R.color.c_9a9b9c));
                switch (i) {
                    case 0:
                        ivImg.setImageResource(R.drawable.ico_home_page_b);
                        break;
                    case 1:
                        ivImg.setImageResource(R.drawable.ico_mine_b);
                        break;
                }
            }
            // Gives each tab 50 pixels of padding on its inner side, right for tab 0 and left for
            // the others, which pushes the two labels away from the middle.
            if (i == 0) {
                llTab.setPadding(0, 0, 50, 0);
            } else {
                llTab.setPadding(50, 0, 0, 0);
            }
        }
    }

    /**
     * Inserts the titles at explicit indices 0 and 1, which works only while the list is empty. If
     * a lookup fails, the exception is only printed and the list stays short, while initView reads
     * both indices right after.
     */
    private void initTabName() {
        try {

                mTabName.add(0, getResources().getString(R.string.home_page));
                mTabName.add(1, getResources().getString(R.string.mine));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // An empty or missing USERINFO string means no login is stored; needLogin then clears the
        // rest and finishes this activity, but the version request below still runs.
        if (TextUtils.isEmpty(PreferenceUtils.getString(Constants.USERINFO))) {
            needLogin();
        }
        // Asked on every resume, so the mandatory-version check repeats whenever the user returns
        // to this screen.
        mPresenter.getAppVersion();

    }

    @Override
    public void onGetAppVersionSuccess(GetAppVersionResponse response) {
        String versionName = AppUtils.getVersionName(this);
        // Compares the dotted version parts as numbers, so only an installed version older than the
        // mandatory one shows the dialog. It runs on every onResume, so a dialog that is already
        // showing is not shown again.
        if (AppUtils.compareVersion(versionName, response.getMandatoryVersion()) < 0
                && (updateAppDialog == null || !updateAppDialog.isShowing())) {
            updateAppDialog = new UpdateAppDialog(this);
            updateAppDialog.show();
            updateAppDialog.setContentAndVersion(versionName,response.getMandatoryVersion());
        }
    }

    @Override
    public void onGetContractListSuccess(OwnerContractListResponse response) {
        // Only the first construction contract is passed on, cast to Serializable for the extra;
        // an empty list shows a toast instead.
        if (response.getConstructionList().size() > 0) {
            Intent intent = new Intent(HomePageEngineerActivity.this, SignContractManageActivity.class);
            intent.putExtra("response", (Serializable) response.getConstructionList().get(0));
            startActivity(intent);
        } else {
            Toast.makeText(HomePageEngineerActivity.this,"没有合同内容",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onGetServiceRecordDetailSuccess(ServiceRecordDetailResponse response) {
        // Copies the detail fields into a ServiceRecord so UnderConstructionActivity receives a
        // "record" extra. response.getDept() is dereferenced directly for the dept id, so it must
        // be non-null.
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

        Intent intent = new Intent(HomePageEngineerActivity.this, UnderConstructionActivity.class);
        intent.putExtra("record", record);
        startActivity(intent);
    }

    @Override
    public void onError(Throwable e) {
        // Shows the throwable's toString, that is its class name followed by its message.
        Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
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
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void needLogin() {
        // Clears both stored preferences and the in-memory DomainConstants.TOKEN so the login
        // state reads as logged out, then opens LoginActivity and finishes this screen.
        PreferenceUtils.remove(Constants.AUTH);
        PreferenceUtils.remove(Constants.USERINFO);
        DomainConstants.TOKEN = "";
        Intent i = new Intent(HomePageEngineerActivity.this, LoginActivity.class);
        i.putExtra("jumpType", 0);//跳转到LoginActivity首页
        startActivity(i);
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on each return to the foreground, while registration lasts until onDestroy,
        // and EventBus rejects a second register for the same subscriber. Events are therefore
        // also handled while the activity is stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the one registration made in onStart.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // Back sends the whole task to the background instead of finishing this activity, so it
        // stays alive with its pager state.
        moveTaskToBack(true);
    }
}
