/*
 * Drives the engineer's on-site screens under Robolectric against the fake backend seeded from
 * EngineerTasksTest, checking both what each screen shows and what it writes back. Each test
 * starts the backend, logs in as the seeded engineer and launches a screen with the extras the
 * previous screen would pass. It then taps views and polls with waitFor until the backend record
 * or the UI reaches the expected state. Arrival tests feed a fixed location through
 * AMapLocationClient.setTestLocation, which is reset after every test. The survey, addition and
 * review tests follow task status from 4 up to 7 and the offers stored beside each task.
 */
package com.talrenia.yubuild.jobs;

import static com.talrenia.yubuild.jobs.EngineerTasksTest.SEED;
import static com.talrenia.yubuild.jobs.EngineerTasksTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.talrenia.netlib.bean.response.party_service.ServiceRecord;
import com.talrenia.yubuild.AppTestSupport;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.engineer.AddEquipmentListActivity;
import com.talrenia.yubuild.activity.engineer.BrandListActivity;
import com.talrenia.yubuild.activity.engineer.ConstructionPhaseActivity;
import com.talrenia.yubuild.activity.engineer.FieldInvestigationActivity;
import com.talrenia.yubuild.activity.engineer.FieldInvestigationHalfActivity;
import com.talrenia.yubuild.activity.engineer.ForAdmissionActivity;
import com.talrenia.yubuild.activity.engineer.SchemeOfferReviewActivity;
import com.talrenia.yubuild.activity.party_service.PlanAffirmActivity;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Arrival on site, the survey's quote with its materials and brands, the customer's confirmation. */
@RunWith(RobolectricTestRunner.class)
public class EngineerSurveyTest extends AppTestSupport {

    /** Task L1 as the task list hands it on. */
    private static final ServiceRecord TASK = new Gson().fromJson("{\"sceneLogId\":\"L1\",\"sceneName\":\"配电检修\",\"status\":\"4\","
            + "\"address\":\"雁塔区锦业路69号\",\"latitude\":\"34.1935\",\"longitude\":\"108.8722\"}", ServiceRecord.class);

    /**
     * Clears the injected fix after every test, so a location set by one test cannot reach a later
     * test that expects none, such as the second arrival test.
     */
    @After
    public void noLocation() {
        AMapLocationClient.setTestLocation(null);
    }

    @Test
    public void arrivalNearTheSiteIsReportedAndOpensTheSurvey() throws Exception {
        startBackend(SEED);
        loginAs("13800000005");
        // This fix is about 14 m from the task's coordinates (34.1935, 108.8722): 0.0001° of
        // latitude is about 11 m, and 0.0001° of longitude at this latitude is about 9 m.
        AMapLocationClient.setTestLocation(location(34.1936, 108.8723, "雁塔区锦业路69号软件园"));
        // The distance extra is the limit the task list passes on from seeded worker w1.
        ForAdmissionActivity screen = started(ForAdmissionActivity.class, new Intent().putExtra("serviceRecord", TASK).putExtra("distance", "500"));
        assertTrue(texts(screen).contains("配电检修"));
        click(screen.findViewById(R.id.rtv_has_present));
        // Both conditions are read afresh from the backend on each poll: status moving from 4 to 5
        // and a progress list appearing show the arrival was reported.
        waitFor(() -> "5".equals(task("L1").get("status").getAsString()) && task("L1").has("progressList"));
        // The first progress entry holds the address of the fix, not the task's own address.
        assertEquals("雁塔区锦业路69号软件园", task("L1").getAsJsonArray("progressList").get(0).getAsJsonObject().get("contant").getAsString());
        // Component-less intents are dropped and the poll repeats, so only an intent naming a
        // screen ends the wait; that intent stays queued for the next line to take.
        waitFor(() -> {
            Intent next = shadowOf(screen).peekNextStartedActivity();
            if (next != null && next.getComponent() == null) {
                shadowOf(screen).getNextStartedActivity(); // the location permission request, not a screen
                return false;
            }
            return next != null;
        });
        Intent survey = shadowOf(screen).getNextStartedActivity();
        assertEquals(FieldInvestigationActivity.class.getName(), survey.getComponent().getClassName());
        assertEquals("L1", survey.getStringExtra("sceneLogId"));
    }

    @Test
    public void arrivalWithoutAFixSendsNothingAndFarAwayAsksFirst() throws Exception {
        startBackend(SEED);
        loginAs("13800000005");
        ForAdmissionActivity screen = started(ForAdmissionActivity.class, new Intent().putExtra("serviceRecord", TASK).putExtra("distance", "500"));
        // No fix is injected yet, so the tap sends nothing and the record keeps status 4.
        click(screen.findViewById(R.id.rtv_has_present));
        assertEquals("4", task("L1").get("status").getAsString());
        // This fix is roughly 10 km from the task, so the next tap asks for confirmation instead
        // of reporting.
        AMapLocationClient.setTestLocation(location(34.2610, 108.9423, "碑林区东大街1号"));
        // Advances the main looper by three simulated seconds before the second tap, so work
        // posted after the new location was set can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        click(screen.findViewById(R.id.rtv_has_present));
        assertTrue(texts(screen).contains(screen.getString(R.string.ccwzsfrc)));
        // Confirming despite the distance reports the arrival and moves the status to 5.
        click(screen.findViewById(R.id.tv_yes));
        waitFor(() -> "5".equals(task("L1").get("status").getAsString()));
    }

    @Test
    public void arrivalAtAnAddressTheMapCannotPlaceAsksFirst() throws Exception {
        startBackend(SEED);
        loginAs("13800000005");
        AMapLocationClient.setTestLocation(location(34.1936, 108.8723, "雁塔区锦业路69号软件园"));
        // This record has no latitude or longitude, so there is nothing to measure the fix
        // against, even though the fix lies on that road's address.
        ServiceRecord unplaced = new Gson().fromJson("{\"sceneLogId\":\"L1\",\"sceneName\":\"配电检修\",\"status\":\"4\",\"address\":\"无名路1号\"}", ServiceRecord.class);
        ForAdmissionActivity screen = started(ForAdmissionActivity.class, new Intent().putExtra("serviceRecord", unplaced).putExtra("distance", "500"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        click(screen.findViewById(R.id.rtv_has_present));
        assertTrue(texts(screen).contains(screen.getString(R.string.ccwzsfrc)));
        // Only the question is shown; without a confirming tap the status stays 4.
        assertEquals("4", task("L1").get("status").getAsString());
    }

    @Test
    public void surveyQuotesHoursAndMaterialsAndSubmitsTheOffer() throws Exception {
        startBackend(SEED);
        loginAs("13800000005");
        FieldInvestigationActivity survey = started(FieldInvestigationActivity.class, new Intent().putExtra("sceneLogId", "L2"));
        // 3 hours at 80 and 2 breakers at 35
        waitFor(() -> texts(survey).containsAll(List.of("断路器", "高压开关柜", "￥240", "￥310")));
        // One more hour: 4 × 80 + 2 × 35 = 390.
        click(survey.findViewById(R.id.iv_add));
        waitFor(() -> "￥390".equals(text(survey, R.id.tv_total_price)));
        RecyclerView materials = survey.findViewById(R.id.rv_list);
        // Adds a breaker in the first material row: 4 × 80 + 3 × 35 = 425.
        materials.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_add).performClick();
        waitFor(() -> "￥425".equals(text(survey, R.id.tv_total_price)));
        // The submit dialog repeats the total before tv_yes sends it.
        click(survey.findViewById(R.id.rtv_submit_price));
        assertEquals("￥425", text(survey, R.id.tv_price));
        click(survey.findViewById(R.id.tv_yes));
        waitFor(() -> shadowOf(survey).peekNextStartedActivity() != null);
        assertEquals(SchemeOfferReviewActivity.class.getName(), shadowOf(survey).getNextStartedActivity().getComponent().getClassName());
        // Submitting moves L2 to status 6, copies the total onto the task and stores an offer with
        // the edited hours (4) and breaker count (3).
        assertEquals("6", task("L2").get("status").getAsString());
        assertEquals("425", task("L2").get("totalPrice").getAsString());
        JsonObject offer = backend.find("sceneOffers", "sceneLogId", "L2");
        assertEquals("4", offer.get("workingHours").getAsString());
        assertEquals("3", offer.getAsJsonArray("list").get(0).getAsJsonObject().get("num").getAsString());
    }

    @Test
    public void materialsAreAddedToTheDraftAndFilteredByTheChosenBrand() throws Exception {
        startBackend(SEED);
        loginAs("13800000005");
        AddEquipmentListActivity add = started(AddEquipmentListActivity.class, new Intent().putExtra("sceneLogId", "L2"));
        RecyclerView list = add.findViewById(R.id.rv_list);
        // All three catalogue materials are listed at first, whatever their supplier.
        waitFor(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 3 && texts(add).contains("接触器"));
        // Adding from row 1 appends to the task's draft, which held one material (m1) in the seed,
        // so the draft grows to two.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_add_num).performClick();
        waitFor(() -> task("L2").getAsJsonArray("materials").size() == 2);
        click(add.findViewById(R.id.tv_all_brands));
        // Robolectric only records the started intent, so the brand screen is built separately on
        // the next line.
        assertEquals(BrandListActivity.class.getName(), shadowOf(add).getNextStartedActivity().getComponent().getClassName());
        BrandListActivity brands = Robolectric.buildActivity(BrandListActivity.class).setup().get();
        RecyclerView groups = brands.findViewById(R.id.rv_list);
        // sorted by initial: A 安达电气, B 博远线缆; the equipment supplier is not a material brand
        waitFor(() -> groups.getAdapter().getItemCount() == 4);
        assertEquals(List.of("A", "安达电气", "B", "博远线缆"), List.of(row(groups, 0, R.id.tv_letter), row(groups, 1, R.id.tv_simple_name),
                row(groups, 2, R.id.tv_letter), row(groups, 3, R.id.tv_simple_name)));
        // Choosing 博远线缆 closes the brand screen. The equipment list then narrows to that brand's
        // one material (m3), and the brand name replaces the all-brands label.
        groups.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertTrue(brands.isFinishing());
        waitFor(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);
        assertEquals("博远线缆", text(add, R.id.tv_all_brands));
        assertTrue(texts(add).contains("铜芯电缆"));
    }

    @Test
    public void aBrandWhoseNameStartsWithADigitIsListedUnderThatDigit() throws Exception {
        startBackend(SEED);
        loginAs("13800000005");
        // Adds a third material supplier, with supplyType 5 like s1 and s2, after the seed is
        // loaded and before the brand list is built.
        backend.insert("depts", new Gson().fromJson("{\"id\":\"s5\",\"deptId\":\"s5\",\"simpleName\":\"3M电工\",\"supplyType\":\"5\"}", JsonObject.class));
        BrandListActivity brands = Robolectric.buildActivity(BrandListActivity.class).setup().get();
        RecyclerView groups = brands.findViewById(R.id.rv_list);
        // Three brands with three headers make six items, and the digit group sorts ahead of A.
        waitFor(() -> groups.getAdapter().getItemCount() == 6);
        assertEquals(List.of("3", "3M电工"), List.of(row(groups, 0, R.id.tv_letter), row(groups, 1, R.id.tv_simple_name)));
    }

    @Test
    public void additionDuringBuildingNeedsHoursOrMaterialsAndBecomesAProgressOffer() throws Exception {
        startBackend(SEED);
        loginAs("13800000005");
        FieldInvestigationHalfActivity half = started(FieldInvestigationHalfActivity.class, new Intent().putExtra("sceneLogId", "L4"));
        // A hours field reading 0 shows that task L4 has loaded.
        waitFor(() -> "0".equals(text(half, R.id.et_working_hours)));
        // With zero hours and no materials, submit only shows the qsrgshtjsb toast and opens no
        // dialog.
        click(half.findViewById(R.id.rtv_submit_price));
        assertEquals(half.getString(R.string.qsrgshtjsb), ShadowToast.getTextOfLatestToast());
        click(half.findViewById(R.id.iv_add));
        // 1 hour at 60 (the low-voltage detail)
        waitFor(() -> "￥60".equals(text(half, R.id.tv_total_price)));
        click(half.findViewById(R.id.rtv_submit_price));
        click(half.findViewById(R.id.tv_yes));
        // A confirmed submit closes the screen.
        waitFor(half::isFinishing);
        // The addition leaves L4 at status 7 and puts a type 3 progress entry first, ahead of the
        // seed's type 2 arrival entry. The stored offer carries that entry's sceneProgressId.
        JsonObject record = task("L4"), entry = record.getAsJsonArray("progressList").get(0).getAsJsonObject();
        assertEquals("7", record.get("status").getAsString());
        assertEquals("3", entry.get("type").getAsString());
        assertEquals(entry.get("sceneProgressId"), backend.find("sceneOffers", "sceneLogId", "L4").get("sceneProgressId"));
        ConstructionPhaseActivity phase = started(ConstructionPhaseActivity.class, new Intent().putExtra("sceneLogId", "L4"));
        waitFor(() -> texts(phase).contains("增加工时材料"));
        // The row's tv_see starts the plan confirmation screen, which is rebuilt here from the
        // intent it was started with.
        click(row(phase.findViewById(R.id.rv_list), 0).findViewById(R.id.tv_see));
        PlanAffirmActivity plan = started(PlanAffirmActivity.class, shadowOf(phase).getNextStartedActivity());
        // The plan text shows the single hour that was added.
        waitFor(() -> texts(plan).contains("施工需要1工时"));
    }

    @Test
    public void reviewOffersShareAndSkipWhileTheCustomerHasNotConfirmed() throws Exception {
        startBackend(SEED);
        loginAs("13800000005");
        // Built through a controller so it can be destroyed in finally, which tears the screen
        // down even when an assertion fails.
        ActivityController<SchemeOfferReviewActivity> controller = Robolectric.buildActivity(SchemeOfferReviewActivity.class,
                new Intent().setClass(org.robolectric.RuntimeEnvironment.getApplication(), SchemeOfferReviewActivity.class)
                        .putExtra("sceneLogId", "L3")).setup();
        SchemeOfferReviewActivity review = controller.get();
        try {
            // Waits for the poll to reveal skip while L3 is still at status 6.
            waitFor(() -> review.findViewById(R.id.tv_skip).getVisibility() == View.VISIBLE);
            click(review.findViewById(R.id.tv_skip));
            waitFor(() -> shadowOf(review).peekNextStartedActivity() != null);
            // Skipping opens the construction phase for L3 and moves the task to status 7.
            Intent phase = shadowOf(review).getNextStartedActivity();
            assertEquals(ConstructionPhaseActivity.class.getName(), phase.getComponent().getClassName());
            assertEquals("L3", phase.getStringExtra("sceneLogId"));
            assertEquals("7", task("L3").get("status").getAsString());
            // the polling sees the new status: nothing left to share or skip
            waitFor(() -> review.findViewById(R.id.rtv_share).getVisibility() == View.GONE);
        } finally {
            controller.destroy();
        }
    }

    @Test
    public void reviewOffersNoShareOrSkipBeforeThePollAnswers() throws Exception {
        startBackend(SEED);
        loginAs("13800000005");
        // L0 is not in the seed, so the poll ends in the backend's not-found toast.
        ActivityController<SchemeOfferReviewActivity> controller = Robolectric.buildActivity(SchemeOfferReviewActivity.class,
                new Intent().putExtra("sceneLogId", "L0")).setup();
        try {
            waitFor(() -> "数据不存在".equals(ShadowToast.getTextOfLatestToast()));
            // With no record returned, share and skip both stay hidden.
            assertEquals(View.GONE, controller.get().findViewById(R.id.rtv_share).getVisibility());
            assertEquals(View.GONE, controller.get().findViewById(R.id.tv_skip).getVisibility());
        } finally {
            controller.destroy();
        }
    }

    /**
     * Reads the record anew on every call, so waitFor lambdas see writes the screen makes to the
     * backend.
     */
    private JsonObject task(String id) {
        return backend.find("sceneLogs", "sceneLogId", id);
    }

    /**
     * Builds a fix with only coordinates and address set, in the form setTestLocation takes.
     */
    private static AMapLocation location(double latitude, double longitude, String address) {
        AMapLocation location = new AMapLocation("gps");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAddress(address);
        return location;
    }

    /**
     * Reads the TextView with this id in the row at that position. The row must already be laid
     * out, because findViewHolderForAdapterPosition returns null otherwise.
     */
    private static String row(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }
}
