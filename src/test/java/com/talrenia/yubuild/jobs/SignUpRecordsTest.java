/*
 * Seeds a backend with five projects whose sign-ups by company d4 carry statuses 1 to 5, then
 * drives the construction party's sign-up record screens under Robolectric. Every test calls
 * start(seed()) before opening a screen. The helpers tab, page and collect read the text of one
 * pager page, so assertions can check which project names and status labels land on which tab.
 * Other tests follow a record to the screen its status opens, search the records against a stored
 * history, resubmit a failed sign-up and read the countdown of a successful one.
 */
package com.talrenia.yubuild.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.chip.ChipGroup;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.talrenia.netlib.bean.general.EngineeringBean;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.construction.RecordAuditActivity;
import com.talrenia.yubuild.activity.construction.RecordDesignateActivity;
import com.talrenia.yubuild.activity.construction.RegistrationRecordActivity;
import com.talrenia.yubuild.activity.construction.RegistrationRecordSearchActivity;
import com.talrenia.yubuild.activity.construction.RegistrationSuccessActivity;
import com.talrenia.yubuild.activity.construction.SignContractActivity;
import com.talrenia.yubuild.activity.engineering.EngineeringInfo1Activity;
import com.talrenia.yubuild.activity.take_order.ToSignUpActivity;
import com.talrenia.yubuild.entity.sql.SqlSearchName;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The construction party's sign-up records, their search, and the screen of each status. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class SignUpRecordsTest extends ContractorTestBase {

    /** Projects e1-e5 with the company's sign-ups in status 1-5, and another company's sign-up. */
    static String seed() {
        // Closing time is now plus two days and one hour, formatted to the second. The extra hour
        // keeps the remaining time above two whole days while the test runs, so the countdown test
        // can expect day digits 0 and 2 and an hour tens digit of 0.
        String closes = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + 2 * 86_400_000L + 3_600_000L));
        // names[i - 1] belongs to project e{i}, so, for example, the d4 sign-up with status 2 is
        // on 城西配电房新建.
        String[] names = {"滨江泵站改造", "城西配电房新建", "下沙厂区扩容", "萧山园区照明", "临平变电所检修"};
        StringBuilder projects = new StringBuilder(), signUps = new StringBuilder();
        // Project i gets price i * 10000 and its d4 sign-up gets status i. Only status 5 gets the
        // remark 资质证书已过期, which the failed sign-up test expects to see.
        for (int i = 1; i <= 5; i++) {
            // A comma goes before every project after the first, so the array stays valid JSON.
            projects.append(i > 1 ? "," : "").append("{\"engineeringId\":\"e").append(i).append("\",\"engineeringName\":\"").append(names[i - 1])
                    .append("\",\"constructionType\":\"2\",\"constructionTime\":\"").append(closes).append("\",\"priceTotal\":\"").append(i * 10000)
                    .append("\",\"engineeringAddress\":\"杭州市\",\"deptName\":\"华建置业\"}");
            // Each d4 sign-up starts with a comma because it is appended after the d9 entry, which
            // is written first in the signUps array below.
            signUps.append(",{\"engineeringId\":\"e").append(i).append("\",\"deptId\":\"d4\",\"status\":\"").append(i)
                    .append("\",\"remarks\":\"").append(i == 5 ? "资质证书已过期" : "").append("\"}");
        }
        // The d9 sign-up is another company's status 2 record on e1, next to d4's own status 1
        // record on the same project.
        return "{\"users\":[" + BUILDER + "],\"engineering\":[" + projects + "],"
                + "\"signUps\":[{\"engineeringId\":\"e1\",\"deptId\":\"d9\",\"status\":\"2\"}" + signUps + "],"
                + "\"marginConfigs\":[{\"type\":\"1\",\"bank\":\"中国银行杭州分行\",\"margin\":\"5000\"}]}";
    }

    /** The page of a tabbed screen (its R.id.viewpager) at a position. */
    static View tab(Activity host, int position) {
        // The cast to FragmentPagerItemAdapter assumes the screen's pager uses that adapter;
        // getPage gives the fragment at the position, and its view is the page.
        ViewPager pager = host.findViewById(R.id.viewpager);
        return ((FragmentPagerItemAdapter) pager.getAdapter()).getPage(position).getView();
    }

    /** The texts of that page. */
    static List<String> page(Activity host, int position) {
        // Texts come in depth-first view order with duplicates kept; callers only test membership
        // with contains.
        List<String> out = new ArrayList<>();
        collect(tab(host, position), out);
        return out;
    }

    /**
     * Walks the tree depth-first and adds the text of every TextView, including subclasses such as
     * EditText and Button. It descends only into ViewGroups, so other views add nothing.
     */
    static void collect(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void recordsListByStatusTab() throws Exception {
        start(seed());
        RegistrationRecordActivity records = Robolectric.buildActivity(RegistrationRecordActivity.class).setup().get();
        // Tab 0 lists every record and tab 5 the status 5 ones. Waiting for both ensures the pages
        // have loaded before the assertions below read them once.
        waitFor(() -> page(records, 0).contains("临平变电所检修") && page(records, 5).contains("临平变电所检修"));
        // The labels for statuses 1 to 5, in order, must each appear on the all-records tab.
        for (String label : new String[]{"审核中", "报名成功", "已选定", "未选定", "报名失败"}) {
            assertTrue(label, page(records, 0).contains(label));
        }
        // On this screen the tab position matches the status: tab 1 holds e1 (status 1) but not
        // e2, and tab 3 holds e3 but not e1.
        assertTrue(page(records, 1).contains("滨江泵站改造"));
        assertFalse(page(records, 1).contains("城西配电房新建"));
        assertTrue(page(records, 3).contains("下沙厂区扩容"));
        assertFalse(page(records, 3).contains("滨江泵站改造"));
    }

    @Test
    public void eachRecordOpensTheScreenOfItsStatus() throws Exception {
        start(seed());
        RegistrationRecordActivity records = Robolectric.buildActivity(RegistrationRecordActivity.class).setup().get();
        waitFor(() -> page(records, 0).contains("临平变电所检修"));
        View all = tab(records, 0);
        // Each row gives a project name, the screen its status opens and the expected int extra
        // type. Status 1 opens RecordAudit with 0 and status 5 with 1. Statuses 3 and 4 open
        // RecordDesignate with 0 and 1. Status 2 opens RegistrationSuccess, whose type is not
        // checked.
        Object[][] expected = {{"滨江泵站改造", RecordAuditActivity.class, 0}, {"城西配电房新建", RegistrationSuccessActivity.class, null},
                {"下沙厂区扩容", RecordDesignateActivity.class, 0}, {"萧山园区照明", RecordDesignateActivity.class, 1},
                {"临平变电所检修", RecordAuditActivity.class, 1}};
        for (Object[] row : expected) {
            tap(all, (String) row[0]);
            // getNextStartedActivity takes the intent off Robolectric's queue, so each loop pass
            // reads the intent of the tap just made.
            Intent intent = shadowOf(records).getNextStartedActivity();
            assertEquals(((Class<?>) row[1]).getName(), intent.getComponent().getClassName());
            // A null third column skips the type check.
            if (row[2] != null) {
                assertEquals(row[2], intent.getIntExtra("type", -1));
            }
            // The record passes its project as the Serializable extra engineering, and the name
            // must match the row tapped.
            assertEquals(row[0], ((EngineeringBean) intent.getSerializableExtra("engineering")).getEngineeringName());
        }
    }

    @Test
    public void searchFindsRecordsByNameAndKeepsTheHistory() throws Exception {
        start(seed());
        RegistrationRecordActivity records = Robolectric.buildActivity(RegistrationRecordActivity.class).setup().get();
        click(records, R.id.toolbar_right_search);
        RegistrationRecordSearchActivity search = next(records, RegistrationRecordSearchActivity.class);
        click(search, R.id.tv_search);
        // A search with an empty field must store no history row of type 114, the type this test
        // reads for this screen.
        assertEquals(0, LitePal.where("type = ?", "114").find(SqlSearchName.class).size());

        ((EditText) search.findViewById(R.id.det_text)).setText("变电所");
        // The query 变电所 matches only e5's name, so 滨江泵站改造 must be absent from the results.
        click(search, R.id.tv_search);
        waitFor(() -> texts(search).contains("临平变电所检修"));
        assertFalse(texts(search).contains("滨江泵站改造"));
        tap(search.findViewById(R.id.rv_list), "临平变电所检修");
        // The found project e5 has status 5, so its record opens with type 1.
        assertEquals(1, shadowOf(search).getNextStartedActivity().getIntExtra("type", -1));

        // A fresh search screen shows the history saved by the 变电所 search as a single chip, and
        // clicking that chip runs the search again.
        RegistrationRecordSearchActivity again = Robolectric.buildActivity(RegistrationRecordSearchActivity.class).setup().get();
        ChipGroup chips = again.findViewById(R.id.cg_search);
        assertEquals(1, chips.getChildCount());
        chips.getChildAt(0).performClick();
        waitFor(() -> texts(again).contains("临平变电所检修"));
        // Clear all empties both the chips and the stored rows of type 114.
        click(again, R.id.tv_clear_all);
        assertEquals(0, chips.getChildCount());
        assertEquals(0, LitePal.where("type = ?", "114").find(SqlSearchName.class).size());
    }

    @Test
    public void theTabbedSignUpScreenListsRecordsPerTab() throws Exception {
        start(seed());
        SignContractActivity screen = Robolectric.buildActivity(SignContractActivity.class).setup().get();
        // On this screen e1, d4's status 1 record, sits on tab 2 and e2, status 2, sits on tab 3,
        // one place later than on the records screen.
        waitFor(() -> page(screen, 0).contains("临平变电所检修") && page(screen, 2).contains("滨江泵站改造"));
        assertFalse(page(screen, 2).contains("城西配电房新建"));
        assertTrue(page(screen, 3).contains("城西配电房新建"));
    }

    @Test
    public void aFailedSignUpShowsWhyAndIsSentAgain() throws Exception {
        start(seed());
        // Type 1 with project e5 shows the failed sign-up, whose remark comes from the seed.
        Intent intent = new Intent().putExtra("type", 1).putExtra("engineering", TakeOrderTest.engineering("e5", "临平变电所检修"));
        RecordAuditActivity audit = Robolectric.buildActivity(RecordAuditActivity.class, intent).setup().get();
        waitFor(() -> texts(audit).contains("资质证书已过期"));
        assertTrue(texts(audit).contains("审核失败"));
        click(audit, R.id.rtv_resubmit);
        ToSignUpActivity signUp = next(audit, ToSignUpActivity.class);
        picture();
        post(504, null);
        // The sign-up button is pressed only after the screen's isAccessory field, read through
        // state, turns false.
        waitFor(() -> !(Boolean) state(signUp, "isAccessory"));
        click(signUp, R.id.rtv_sign_up);
        waitFor(signUp::isFinishing);
        // Resubmitting puts d4's sign-up on e5 back to status 1, in review.
        assertEquals("1", field(backend.where("signUps", Map.of("engineeringId", "e5", "deptId", "d4")).get(0), "status"));

        // Type 0 is the in-review view: it shows 审核中, hides the resubmit button, and its toolbar
        // link opens the project details with the project's id.
        RecordAuditActivity review = Robolectric.buildActivity(RecordAuditActivity.class,
                new Intent().putExtra("type", 0).putExtra("engineering", TakeOrderTest.engineering("e5", "临平变电所检修"))).setup().get();
        assertTrue(texts(review).contains("审核中"));
        assertEquals(View.GONE, review.findViewById(R.id.rtv_resubmit).getVisibility());
        click(review, R.id.toolbar_right_text);
        assertEquals("e5", next(review, EngineeringInfo1Activity.class).getIntent().getStringExtra("projectId"));
    }

    @Test
    public void aSelectedOrUnselectedSignUpShowsItsResult() throws Exception {
        start(seed());
        // Type 0 shows 已选定 and type 1 shows 未选定, matching the seeded statuses 3 and 4 of e3 and
        // e4.
        RecordDesignateActivity chosen = Robolectric.buildActivity(RecordDesignateActivity.class,
                new Intent().putExtra("type", 0).putExtra("engineering", TakeOrderTest.engineering("e3", "下沙厂区扩容"))).setup().get();
        assertTrue(texts(chosen).contains("已选定") && texts(chosen).contains("下沙厂区扩容"));
        click(chosen, R.id.toolbar_right_text);
        assertEquals("e3", next(chosen, EngineeringInfo1Activity.class).getIntent().getStringExtra("projectId"));
        RecordDesignateActivity other = Robolectric.buildActivity(RecordDesignateActivity.class,
                new Intent().putExtra("type", 1).putExtra("engineering", TakeOrderTest.engineering("e4", "萧山园区照明"))).setup().get();
        assertTrue(texts(other).contains("未选定"));
    }

    @Test
    public void aSuccessfulSignUpCountsDownToTheDeadline() throws Exception {
        start(seed());
        RegistrationRecordActivity records = Robolectric.buildActivity(RegistrationRecordActivity.class).setup().get();
        // Tab 2 holds the status 2 record, which opens RegistrationSuccessActivity.
        waitFor(() -> page(records, 2).contains("城西配电房新建"));
        tap(tab(records, 2), "城西配电房新建");
        RegistrationSuccessActivity screen = next(records, RegistrationSuccessActivity.class);
        // Idling the main looper for one second lets the countdown tick. With two days and about
        // an hour left, the days read 02, so tv_day1 is 0 and tv_day2 is 2, and the hours read 00,
        // so tv_hour1 is 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("0", text(screen, R.id.tv_day1));
        assertEquals("2", text(screen, R.id.tv_day2));
        assertEquals("0", text(screen, R.id.tv_hour1));
        click(screen, R.id.toolbar_right_text);
        assertEquals("e2", next(screen, EngineeringInfo1Activity.class).getIntent().getStringExtra("projectId"));
    }
}
