/*
 * Drives the home screen's fourth tab, the deposit lists it opens and the case showcase through
 * Robolectric, against a backend started from a JSON seed. Each test starts the backend, logs a
 * phone number in and only then builds the activity, so the screen's first requests find the
 * seeded records. Each test then waits for the asynchronous loads before it clicks. A deposit list
 * is opened from the intent the home screen started, so it gets the extras the app itself passed.
 * The checks read shown texts, started intents, toasts and the clipboard.
 */
package com.talrenia.yubuild.jobs;

import static com.talrenia.yubuild.jobs.LoginTest.open;
import static com.talrenia.yubuild.jobs.LoginTest.started;
import static com.talrenia.yubuild.jobs.HomeShellTest.SEED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.talrenia.yubuild.AppTestSupport;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.construction.EarnestMoneyListActivity;
import com.talrenia.yubuild.activity.construction.EngineerListActivity;
import com.talrenia.yubuild.activity.engineering.EngineeringInfoActivity;
import com.talrenia.yubuild.activity.engineering.ProjectCaseActivity;
import com.talrenia.yubuild.activity.homepage.HomePageActivity;
import com.talrenia.yubuild.activity.party_service.UnderConstructionActivity;
import com.talrenia.yubuild.activity.party_service.WaitReceivingActivity;
import com.talrenia.yubuild.activity.setting.SettingUpActivity;
import com.talrenia.yubuild.base.Constants;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The "mine" tabs, the case showcase and the deposit list. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest extends AppTestSupport {

    /** The home of the user of this phone, on its "mine" tab. */
    ActivityController<HomePageActivity> mine(String phone) throws Exception {
        // The order matters: backend first, login second and the activity last, so the home screen
        // loads the logged-in user's data from the seed shared with HomeShellTest.
        startBackend(SEED);
        loginAs(phone);
        ActivityController<HomePageActivity> home = Robolectric.buildActivity(HomePageActivity.class).setup();
        // getTabAt takes a zero-based position, so 3 selects the fourth tab.
        click(((SmartTabLayout) home.get().findViewById(R.id.viewpagertab)).getTabAt(3));
        return home;
    }

    @Test
    public void theOwnersMineShowsTheCompanyAndDepositsWhichOpenByKind() throws Exception {
        HomePageActivity home = mine("13800000001").get();
        // waitFor polls until all five texts are shown at the same time; containsAll ignores their
        // order on screen.
        waitFor(() -> texts(home).containsAll(Arrays.asList("华建置业有限公司", "华建置业", "保证金（2 笔 ）", "2500", "有更新 V 2.1.0")));
        click(home.findViewById(R.id.tv_earnest_money_num));
        // The list is opened from the intent the click started, so it sees the same extras as in
        // the app.
        EarnestMoneyListActivity deposits = open(EarnestMoneyListActivity.class, parceled(started(home)));
        assertTrue(texts(deposits).containsAll(Arrays.asList("配电检修", "高压柜检修", "已缴纳", "￥ 2000", "安全用具采购")));
        RecyclerView rows = deposits.findViewById(R.id.rv_list);
        // Rows of different kinds lead to different screens: row 0 opens UnderConstructionActivity
        // and row 1 opens WaitReceivingActivity.
        click(row(rows, 0));
        assertEquals(UnderConstructionActivity.class.getName(), started(deposits).getComponent().getClassName());
        click(row(rows, 1));
        assertEquals(WaitReceivingActivity.class.getName(), started(deposits).getComponent().getClassName());

        // The home screen is still set up, so its other entries can be clicked after the deposit
        // list was checked.
        click(home.findViewById(R.id.ll_setting));
        assertEquals(SettingUpActivity.class.getName(), started(home).getComponent().getClassName());
        click(home.findViewById(R.id.ll_share_app));
        // tv_copy is clicked right after the share entry, and the check below expects the
        // clipboard's first item to be exactly Constants.share_app_url.
        click(home.findViewById(R.id.tv_copy));
        ClipboardManager clipboard = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(Constants.share_app_url, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void withoutDepositsTheOwnerIsToldSo() throws Exception {
        // The controller is kept, not just the activity, so the test can drive the pause and
        // resume below.
        ActivityController<HomePageActivity> home = mine("13800000001");
        waitFor(() -> texts(home.get()).contains("保证金（2 笔 ）"));
        // Emptying sceneLogs on the backend is what turns the count from 2 to 0 once the screen
        // loads again.
        backend.records("sceneLogs").clear();
        // Pause and resume make the screen load again; the wait on "0 笔" below shows that it did.
        home.pause().resume();
        waitFor(() -> texts(home.get()).contains("保证金（0 笔 ）"));
        click(home.get().findViewById(R.id.tv_earnest_money_num));
        // With no deposits, the same click that opened the list in the test above shows this toast
        // instead.
        assertEquals("没有保证金数据", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theConstructionPartysMineListsItsSignUpDepositsAndEngineers() throws Exception {
        HomePageActivity home = mine("13800000004").get();
        waitFor(() -> texts(home).containsAll(Arrays.asList("宏达施工有限公司", "服务保证金( 1 笔)", "5000")));
        click(home.findViewById(R.id.bzj));
        EarnestMoneyListActivity deposits = open(EarnestMoneyListActivity.class, parceled(started(home)));
        assertTrue(texts(deposits).containsAll(Arrays.asList("下沙厂房扩建", "工程编号:GC-2024-04", "报名成功")));
        click(row(deposits.findViewById(R.id.rv_list), 0));
        Intent info = started(deposits);
        assertEquals(EngineeringInfoActivity.class.getName(), info.getComponent().getClassName());
        // The row click leaves its project id in the static Constants.projectId, so later code
        // sees "e4" without any extra being passed.
        assertEquals("2", info.getStringExtra("status"));
        assertEquals("e4", Constants.projectId);
        click(home.findViewById(R.id.ll_engineer));
        assertEquals(EngineerListActivity.class.getName(), started(home).getComponent().getClassName());
    }

    @Test
    public void theCaseShowcasePagesThroughEngineeringCasesAndSwitchesToService() throws Exception {
        // Builds a seed with 12 cases of type 1, then one of type 2 after the loop, and a single
        // user for the login.
        StringBuilder cases = new StringBuilder("{\"cases\":[");
        for (int i = 1; i <= 12; i++) {
            cases.append("{\"type\":\"1\",\"engineeringName\":\"案例").append(i).append("\",\"createTime\":\"2024/03/01\"},");
        }
        cases.append("{\"type\":\"2\",\"engineeringName\":\"中央空调清洗\",\"createTime\":\"2024/03/01\"}],\"users\":[{\"id\":\"1\",\"phone\":\"13800000001\"}]}");
        startBackend(cases.toString());
        loginAs("13800000001");
        ProjectCaseActivity showcase = Robolectric.buildActivity(ProjectCaseActivity.class).setup().get();
        RecyclerView list = showcase.findViewById(R.id.rv_list);
        // The first page holds 10 of the 12 type-1 cases.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        SmartRefreshLayout refresh = showcase.findViewById(R.id.srl_refresh);
        ((OnLoadMoreListener) LoginTest.field(refresh, "mLoadMoreListener")).onLoadMore(refresh); // pulled up at the end
        // Loading more adds the remaining 2, so the count reaches 10 + 2 = 12.
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        // Switching to the service button lists only the single type-2 case, hence a count of 1.
        click(showcase.findViewById(R.id.rb_service_dynamic2));
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(texts(showcase).contains("中央空调清洗"));
    }
}
