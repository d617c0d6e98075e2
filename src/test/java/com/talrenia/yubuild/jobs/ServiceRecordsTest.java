/*
 * Drives the owner's service records end to end against a seeded test backend. Every test reaches
 * the backend through records, which seeds it, logs in as the owner and opens the record list on
 * one status tab; open goes one step further and taps a record on the "全部" tab to get that
 * record's screen. The tests then tap through the screens of that record's state and check two
 * things: what each screen shows, and the status the backend now stores for the record. Waiting,
 * tapping and resolving the next started screen come from the support base class. The tall screen
 * qualifier on the class keeps long lists and pages laid out in one view.
 */
package com.talrenia.yubuild.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.talrenia.netlib.bean.response.party_service.ServiceRecord;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.party_service.ConstructionPriceActivity;
import com.talrenia.yubuild.activity.party_service.PlanAffirmActivity;
import com.talrenia.yubuild.activity.party_service.ServiceRecordFragmentActivity;
import com.talrenia.yubuild.activity.party_service.StockUpActivity;
import com.talrenia.yubuild.activity.party_service.UnderConstructionActivity;
import com.talrenia.yubuild.activity.party_service.UnderReviewActivity;
import com.talrenia.yubuild.activity.party_service.WaitReceivingActivity;
import com.talrenia.yubuild.activity.party_service.WaitReceivingFinishActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The owner's service records and the screens of each state, from review to payment. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class ServiceRecordsTest extends PartyServiceTestSupport {

    /** The owner's service records, opened on a status tab as the service tab's shortcuts do. */
    private ServiceRecordFragmentActivity records(int index, String seed, String shown) throws Exception {
        // The backend is started from the given seed before logging in, so every caller gets fresh
        // records and no test sees another's status changes.
        startBackend(seed);
        loginAs("13800000001");
        // The "index" extra selects the tab the list opens on, for example 4 for the tab that
        // holds the paged maintenance records in the paging test.
        Intent intent = new Intent().putExtra("index", index);
        ServiceRecordFragmentActivity list = Robolectric.buildActivity(ServiceRecordFragmentActivity.class, intent).setup().get();
        // Returns only once the tab's page contains the expected text, so callers can read or tap
        // rows right away without racing the list request.
        waitFor(() -> page(list, index).contains(shown));
        return list;
    }

    /** The record's screen, opened from the records' tab "全部". */
    private <T extends Activity> T open(String name, Class<T> type) throws Exception {
        // Always uses tab 0 and the unmodified SEED, and waits for the record's own name before
        // tapping its row.
        ServiceRecordFragmentActivity list = records(0, SEED, name);
        tapRow(pageView(list, 0), name);
        return next(list, type);
    }

    @Test
    public void statusTabsListTheirRecordsWithTheirStates() throws Exception {
        // Tab 0 lists every state, so its rows must include records and labels from all the other
        // tabs.
        ServiceRecordFragmentActivity list = records(0, SEED, "系统维保r8");
        List<String> all = page(list, 0);
        assertTrue(all.containsAll(Arrays.asList("系统维保r1", "系统维保r6", "安全帽", "审核中", "派单中", "现场勘探", "施工中",
                "施工已完成", "已付款已完工", "待收货", "备货中")));
        // Only tab 3 is waited on; the pages of tabs 4 and 2 are read directly after it.
        waitFor(() -> page(list, 3).contains("系统维保r3"));
        assertEquals(Arrays.asList("系统维保r3"), names(page(list, 3)));
        assertEquals(Arrays.asList("系统维保r7", "劳保用品"), names(page(list, 4)));
        assertEquals(Arrays.asList("系统维保r8", "系统维保r2"), names(page(list, 2)));
    }

    @Test
    public void listsPageTenAtATimeAndLeaveOutUnpaidOrders() throws Exception {
        StringBuilder many = new StringBuilder();
        for (int i = 10; i < 22; i++) {
            // Builds twelve records m10 to m21 named 维保10 to 维保21, each with a trailing comma so
            // the seed's own records still follow. All of them get status 7 except 维保21, which
            // gets 0 and must never be listed.
            many.append("{\"sceneLogId\":\"m").append(i).append("\",\"userId\":\"1\",\"sceneName\":\"维保").append(i)
                    .append("\",\"status\":\"").append(i == 21 ? "0" : "7").append("\",\"createTime\":\"2024-06-").append(i).append(" 09:00:00\"},");
        }
        // The replace puts the generated records at the front of the seed's sceneLogs array. This
        // relies on the seed containing that exact text followed by at least one record, because
        // each generated record ends with a comma.
        ServiceRecordFragmentActivity list = records(4, SEED.replace("\"sceneLogs\":[", "\"sceneLogs\":[" + many), "维保20");
        // With ten rows a page, the first page holds 维保20 down to 维保11, so 维保10 is expected only
        // after the next page loads.
        assertTrue(page(list, 4).contains("维保11") && !page(list, 4).contains("维保10"));
        // Pulling up past the end asks for the next page (the layout's load-more listener).
        SmartRefreshLayout refresh = pageView(list, 4).findViewById(R.id.srl_refresh);
        // Reads the layout's private listener field by reflection and calls it directly, which
        // triggers the same load as a pull-up. Renaming that field in the library breaks this
        // step.
        Field listener = SmartRefreshLayout.class.getDeclaredField("mLoadMoreListener");
        listener.setAccessible(true);
        ((OnLoadMoreListener) listener.get(refresh)).onLoadMore(refresh);
        waitFor(() -> page(list, 4).contains("系统维保r7"));
        // The second page brings 维保10 and the seed's 系统维保r7, while the status 0 record stays
        // absent on either page.
        assertTrue(page(list, 4).contains("维保10") && !page(list, 4).contains("维保21"));
    }

    @Test
    public void goodsBeingStockedShowsItsOrder() throws Exception {
        StockUpActivity stock = open("安全帽", StockUpActivity.class);
        // The started time is shown as month, day and time followed by "发起".
        assertTrue(texts(stock).containsAll(Arrays.asList("备货中", "安全帽", "04-30 09:00:00发起")));
    }

    @Test
    public void underReviewShowsDispatchingAndMovesOnOnceEngineersAreSent() throws Exception {
        UnderReviewActivity review = open("系统维保r8", UnderReviewActivity.class);
        assertEquals("派单中", text(review, R.id.tv_status));
        // The tap is repeated inside the wait, so it is retried until the order's progress text
        // 订单已提交 appears.
        waitFor(() -> {
            click(review, R.id.tv_status);
            return texts(review).contains("订单已提交");
        });
        // Another account calls checkAssigned for r8 on the backend, which is what lets the open
        // review screen move on.
        as("13800000004", "mobileScene/checkAssigned", "sceneLogId=r8");
        // Advances the main looper's clock by 400 ms so delayed main-thread work scheduled by the
        // review screen can run; after that the screen is expected to finish and start the
        // construction screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        waitFor(review::isFinishing);
        UnderConstructionActivity next = next(review, UnderConstructionActivity.class);
        waitFor(() -> texts(next).contains("工程师已指派"));
        assertTrue(texts(next).containsAll(Arrays.asList("宏达建设工程有限公司", "现场勘探", "张工")));
    }

    @Test
    public void offeredPlanIsConfirmedAndBuildingStarts() throws Exception {
        UnderConstructionActivity service = open("系统维保r3", UnderConstructionActivity.class);
        // The confirm-plan button only becomes visible after the record has loaded, so the test
        // waits before clicking it.
        waitFor(() -> service.findViewById(R.id.rtv_confirm_scheme).getVisibility() == View.VISIBLE);
        click(service, R.id.rtv_confirm_scheme);
        PlanAffirmActivity plan = next(service, PlanAffirmActivity.class);
        waitFor(() -> texts(plan).contains("断路器"));
        assertTrue(texts(plan).contains("施工需要4工时"));
        click(plan, R.id.ll_pass);
        // tv_yes is the confirmation dialog's button; without this second click the plan is not
        // accepted.
        click(plan, R.id.tv_yes);
        waitFor(plan::isFinishing);
        waitFor(() -> texts(service).contains("施工中"));
        // Before confirming, r3 shows 800 (see the price-list test); accepting the plan raises the
        // total to 1000 and hides the confirm button.
        assertEquals("1000", text(service, R.id.tv_price_total));
        assertEquals(View.GONE, service.findViewById(R.id.rtv_confirm_scheme).getVisibility());
        // The backend status of r3 moves to 7 once the plan is passed.
        assertEquals("7", status("r3"));
    }

    @Test
    public void serviceScreenFollowsTheRecordsStatus() throws Exception {
        // A refused plan goes back to the engineers (status 5: the plan is being made).
        UnderConstructionActivity service = open("系统维保r3", UnderConstructionActivity.class);
        waitFor(() -> service.findViewById(R.id.rtv_confirm_scheme).getVisibility() == View.VISIBLE);
        click(service, R.id.rtv_confirm_scheme);
        PlanAffirmActivity plan = next(service, PlanAffirmActivity.class);
        waitFor(() -> texts(plan).contains("断路器"));
        click(plan, R.id.ll_re_plan);
        click(plan, R.id.tv_yes);
        waitFor(() -> texts(service).contains("方案制定中"));
        // Refusing the plan sets r3 back to status 5 and hides the price row.
        assertEquals("5", status("r3"));
        assertEquals(View.GONE, service.findViewById(R.id.rrl_price).getVisibility());

        // Opened by id (as a notice does) on a record still dispatching, it hands over to the review screen.
        Intent intent = new Intent().putExtra("sceneLogId", "r8");
        // Opening by id alone, with no record extra, makes the screen load the record itself and
        // then decide which screen fits it.
        UnderConstructionActivity byId = Robolectric.buildActivity(UnderConstructionActivity.class, intent).setup().get();
        waitFor(byId::isFinishing);
        // The review screen receives the whole loaded record as the serializable "record" extra,
        // not just its id.
        ServiceRecord handed = (ServiceRecord) shadowOf(byId).peekNextStartedActivity().getSerializableExtra("record");
        assertEquals("r8", handed.getSceneLogId());
        assertEquals("派单中", text(next(byId, UnderReviewActivity.class), R.id.tv_status));
        // So does one no company has taken yet (no department, no pick time).
        UnderConstructionActivity untaken = Robolectric.buildActivity(UnderConstructionActivity.class,
                new Intent().putExtra("sceneLogId", "r2")).setup().get();
        // r2 has no department and no pick time, and this alone sends it to the review screen too.
        waitFor(untaken::isFinishing);
        assertEquals("派单中", text(next(untaken, UnderReviewActivity.class), R.id.tv_status));
    }

    @Test
    public void workHoursReportIsConfirmedAndAddsToThePrice() throws Exception {
        UnderConstructionActivity service = open("系统维保r7", UnderConstructionActivity.class);
        waitFor(() -> texts(service).contains("进度r7"));
        // "查看" on r7's progress entry opens the pending work-hours report in the plan screen.
        tap(service, "查看");
        PlanAffirmActivity report = next(service, PlanAffirmActivity.class);
        waitFor(() -> texts(report).contains("(待确认)"));
        click(report, R.id.ll_pass);
        click(report, R.id.tv_yes);
        waitFor(report::isFinishing);
        // Passing the report raises the total to 1000, and the backend stores 5 working hours on
        // r7.
        waitFor(() -> "1000".equals(text(service, R.id.tv_price_total)));
        assertEquals("5", record("r7").get("workingHours").getAsString());
    }

    @Test
    public void priceListShowsTheServicesOffers() throws Exception {
        UnderConstructionActivity service = open("系统维保r3", UnderConstructionActivity.class);
        // Waiting for 800 ensures the record has loaded before the total is tapped.
        waitFor(() -> "800".equals(text(service, R.id.tv_price_total)));
        click(service, R.id.tv_price_total);
        ConstructionPriceActivity price = next(service, ConstructionPriceActivity.class);
        waitFor(() -> texts(price).contains("断路器"));
        // The price list repeats the plan's work hours and a ￥300 line, still marked as pending.
        assertTrue(texts(price).containsAll(Arrays.asList("施工需要4工时", "(待确认)", "￥300")));
    }

    @Test
    public void acceptanceThenPaymentCompleteTheService() throws Exception {
        ServiceRecordFragmentActivity list = records(0, SEED, "系统维保r4");
        tapRow(pageView(list, 0), "系统维保r4");
        // Built from the started intent with a controller kept in hand, instead of through next,
        // so this screen can be paused, stopped and destroyed before the account changes.
        ActivityController<UnderConstructionActivity> owner =
                Robolectric.buildActivity(UnderConstructionActivity.class, shadowOf(list).getNextStartedActivity()).setup();
        UnderConstructionActivity service = owner.get();
        waitFor(() -> texts(service).contains("进度r4"));
        tap(service, "确认");
        // Confirming acceptance of r4 moves it to status 9.
        click(service, R.id.tv_yes);
        waitFor(() -> texts(service).contains("已验收待付款"));
        assertEquals("9", status("r4"));

        // The construction party urges the payment and confirms it was received.
        owner.pause().stop().destroy();
        loginAs("13800000004");
        Intent intent = new Intent().putExtra("sceneLogId", "r4");
        // The same record opened by id under the other account offers that side's actions: urging
        // and then confirming payment.
        UnderConstructionActivity taker = Robolectric.buildActivity(UnderConstructionActivity.class, intent).setup().get();
        waitFor(() -> texts(taker).contains("提醒付款"));
        tap(taker, "提醒付款");
        waitFor(() -> texts(taker).contains("已提醒付款"));
        tap(taker, "确认收款");
        click(taker, R.id.tv_yes);
        waitFor(() -> texts(taker).contains("已付款已完工"));
        // Confirming receipt of the money moves r4 to status 10.
        assertEquals("10", status("r4"));
    }

    @Test
    public void goodsReceiptIsConfirmedAndTheOrderShowsCompleted() throws Exception {
        WaitReceivingActivity receiving = open("劳保用品", WaitReceivingActivity.class);
        // The tracking line comes from record r5's shipping data.
        waitFor(() -> texts(receiving).contains("订单号：顺丰 SF1234567"));
        click(receiving, R.id.rtv_confirm_receipt);
        click(receiving, R.id.tv_yes);
        // Confirming receipt closes this screen and starts the finished-order screen, and the
        // backend moves r5 to status 10.
        waitFor(receiving::isFinishing);
        WaitReceivingFinishActivity done = next(receiving, WaitReceivingFinishActivity.class);
        waitFor(() -> texts(done).contains("订单号：顺丰 SF1234567"));
        assertTrue(texts(done).contains("已完成"));
        assertEquals("10", status("r5"));
    }
}
