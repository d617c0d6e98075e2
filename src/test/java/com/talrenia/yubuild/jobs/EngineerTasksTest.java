/*
 * Tests the engineer's home page, the college list, the task tabs and the task search under
 * Robolectric, all against SEED, the JSON snapshot the fake backend starts from. SEED gives
 * engineer w1 tasks at statuses 4, 5, 6, 7, 8 and 10 with rising createTime. It also adds a task
 * of another worker and one at status 3, neither of which may be listed. The shared helpers
 * started and tapRow live here too: started launches a screen with an intent aimed at its class,
 * and tapRow fires a list's item click. EngineerSurveyTest imports SEED and started, so changing
 * the seed changes its expectations as well.
 */
package com.talrenia.yubuild.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.chip.ChipGroup;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.talrenia.netlib.bean.response.party_service.ServiceRecord;
import com.talrenia.yubuild.AppTestSupport;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.PdfViewActivity;
import com.talrenia.yubuild.activity.basics.WebViewActivity;
import com.talrenia.yubuild.activity.engineer.CollegeListActivity;
import com.talrenia.yubuild.activity.engineer.ConstructionPhaseActivity;
import com.talrenia.yubuild.activity.engineer.FieldInvestigationActivity;
import com.talrenia.yubuild.activity.engineer.ForAdmissionActivity;
import com.talrenia.yubuild.activity.engineer.SchemeOfferReviewActivity;
import com.talrenia.yubuild.activity.engineer.ServiceTaskActivity;
import com.talrenia.yubuild.activity.engineer.ServiceTaskSearchActivity;
import com.talrenia.yubuild.activity.homepage.HomePageEngineerActivity;
import com.talrenia.yubuild.entity.sql.SqlSearchName;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The engineer's home, the college, the task tabs with their routing, and the task search. */
@RunWith(RobolectricTestRunner.class)
public class EngineerTasksTest extends AppTestSupport {

    /** An engineer (worker w1 of company d1) with tasks in each status, material suppliers, a catalogue. */
    static final String SEED = """
            {"users":[{"id":"3","phone":"13800000005","account":"13800000005","name":"张工程师","type":"5","deptId":"d1","deptName":"宏达施工"}],
             "depts":[{"id":"d1","deptId":"d1","deptName":"宏达施工","fullName":"宏达施工有限公司","address":"雁塔区高新路52号"},
              {"id":"s1","deptId":"s1","simpleName":"安达电气","fullName":"安达电气有限公司","area":"西安","supplyType":"5"},
              {"id":"s2","deptId":"s2","simpleName":"博远线缆","fullName":"博远线缆有限公司","area":"咸阳","supplyType":"5"},
              {"id":"s3","deptId":"s3","simpleName":"远航设备","supplyType":"3"}],
             "workers":[{"workerId":"w1","name":"张工程师","phone":"13800000005","deptId":"d1","distance":"500"},
              {"workerId":"w2","name":"王工程师","phone":"13900000002","deptId":"d1"}],
             "banners":[{"type":"3","picture":"http://127.0.0.1/b.png"}],
             "colleges":[{"name":"安全用电手册","type":"1","path":"http://127.0.0.1/a.pdf"},
              {"name":"配电柜检修课","type":"2","path":"http://127.0.0.1/b.html"},
              {"name":"电缆敷设规范","type":"1","path":"http://127.0.0.1/c.pdf"}],
             "scenes":[{"sceneId":"c1","name":"配电检修","type":"1","detailList":[{"sceneDetailId":"c11","name":"高压柜检修","hourPrice":"80"},
               {"sceneDetailId":"c12","name":"低压柜检修","hourPrice":"60"}]},
              {"sceneId":"c2","name":"空调维保","type":"1","detailList":[{"sceneDetailId":"c21","name":"中央空调清洗","hourPrice":"50"}]}],
             "materials":[{"materialId":"m1","materialName":"断路器","materialModel":"DZ47-63","unit":"个","purchasePrice":"35","deptId":"s1"},
              {"materialId":"m2","materialName":"接触器","materialModel":"CJX2","unit":"个","purchasePrice":"120","deptId":"s1"},
              {"materialId":"m3","materialName":"铜芯电缆","materialModel":"YJV-4x25","unit":"米","purchasePrice":"12.5","deptId":"s2"}],
             "addresses":[{"addressId":"a1","userId":"3","remarks":"软件园写字楼","content":"雁塔区锦业路69号","latitude":"34.1935","longitude":"108.8722"}],
             "sceneLogs":[
              {"id":"L1","sceneLogId":"L1","sceneId":"c1","sceneDetailId":"c11","sceneName":"配电检修","detailName":"高压柜检修","status":"4","workersId":["w1"],"pickDeptId":"d1","address":"雁塔区锦业路69号","latitude":"34.1935","longitude":"108.8722","headName":"刘经理","headPhone":"13700000001","createTime":"2024-05-01 09:00:00"},
              {"id":"L2","sceneLogId":"L2","sceneId":"c1","sceneDetailId":"c11","sceneName":"配电检修","detailName":"高压柜检修","status":"5","workersId":["w1"],"pickDeptId":"d1","headPhone":"13700000002","createTime":"2024-05-02 09:00:00",
               "scene":{"name":"高压开关柜","standard":"KYN28","num":"2","unit":"台"},"materials":[{"materialId":"m1","num":"2"}],"draftHours":"3"},
              {"id":"L3","sceneLogId":"L3","sceneId":"c2","sceneDetailId":"c21","sceneName":"空调维保","detailName":"中央空调清洗","status":"6","workersId":["w1"],"createTime":"2024-05-03 09:00:00"},
              {"id":"L4","sceneLogId":"L4","sceneId":"c1","sceneDetailId":"c12","sceneName":"配电检修","detailName":"低压柜检修","status":"7","workersId":["w1"],"totalPrice":"310","createTime":"2024-05-04 09:00:00",
               "nodes":[{"name":"工程师已到场","date":"2024-05-04 10:00:00"},{"name":"方案已确认，施工中","date":"2024-05-05 10:00:00"}],
               "progressList":[{"sceneProgressId":"L4-1","type":"2","name":"工程师已到场","contant":"雁塔区锦业路69号","createTime":"2024-05-04 10:00:00"}]},
              {"id":"L5","sceneLogId":"L5","sceneName":"照明维修","detailName":"路灯更换","status":"8","workersId":["w1"],"createTime":"2024-05-05 09:00:00"},
              {"id":"L6","sceneLogId":"L6","sceneName":"空调维保","detailName":"分体空调加氟","status":"10","workersId":["w1"],"createTime":"2024-05-06 09:00:00"},
              {"id":"L7","sceneLogId":"L7","sceneName":"他人任务","detailName":"他人任务","status":"5","workersId":["w2"]},
              {"id":"L8","sceneLogId":"L8","sceneName":"派单中","detailName":"派单中","status":"3","workersId":["w1"]}]}""";

    @Test
    public void homeShowsCollegeAndOpensTasksOfAStatusWithTheAllowedDistance() throws Exception {
        startBackend(SEED);
        loginAs("13800000005");
        HomePageEngineerActivity home = Robolectric.buildActivity(HomePageEngineerActivity.class).setup().get();
        Banner<?, ?> banner = home.findViewById(R.id.banner);
        RecyclerView college = home.findViewById(R.id.rv_list);
        // the first two entries head the college, the rest are its rows
        waitFor(() -> texts(home).containsAll(List.of("安全用电手册", "配电柜检修课")) && banner.getAdapter() != null
                && ((BaseQuickAdapter<?, ?>) college.getAdapter()).getData().size() == 1);
        // rl_survey opens the task list on tab 2 and passes the logged-in worker's distance, 500
        // for w1.
        click(home.findViewById(R.id.rl_survey));
        Intent tasks = shadowOf(home).getNextStartedActivity();
        assertEquals(ServiceTaskActivity.class.getName(), tasks.getComponent().getClassName());
        // getIntExtra falls back to 0 here, so a missing extra fails against 2 rather than
        // passing.
        assertEquals(2, tasks.getIntExtra("index", 0));
        assertEquals("500", tasks.getStringExtra("distance"));
    }

    @Test
    public void collegeListOpensPdfsAndWebPages() throws Exception {
        startBackend(SEED);
        loginAs("13800000005");
        CollegeListActivity college = Robolectric.buildActivity(CollegeListActivity.class).setup().get();
        waitFor(() -> texts(college).containsAll(List.of("安全用电手册", "配电柜检修课", "电缆敷设规范")));
        // Row 0 is a type 1 entry with a pdf path, so it opens the pdf viewer, named after the
        // entry.
        tapRow(college.findViewById(R.id.rv_list), 0);
        Intent pdf = shadowOf(college).getNextStartedActivity();
        assertEquals(PdfViewActivity.class.getName(), pdf.getComponent().getClassName());
        assertEquals("安全用电手册", pdf.getStringExtra("name"));
        // Row 1 is type 2 and opens the web view on its path.
        tapRow(college.findViewById(R.id.rv_list), 1);
        Intent web = shadowOf(college).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1/b.html", web.getStringExtra("url"));
    }

    @Test
    public void taskTabsHoldTheirStatusesAndEachStatusOpensItsScreen() throws Exception {
        startBackend(SEED);
        loginAs("13800000005");
        // Tab 0 is opened with the same extras the home page passes.
        ServiceTaskActivity tasks = started(ServiceTaskActivity.class, new Intent().putExtra("index", 0).putExtra("distance", "500"));
        FragmentPagerItemAdapter pages = (FragmentPagerItemAdapter) ((ViewPager) tasks.findViewById(R.id.viewpager)).getAdapter();
        // Waits until tab 0 holds all six of w1's listable tasks and tab 4 its two before the tabs
        // are read.
        waitFor(() -> statuses(pages, 0).size() == 6 && statuses(pages, 4).size() == 2);
        // newest first; another engineer's task and one still being dispatched are not listed
        assertEquals(List.of("10", "8", "7", "6", "5", "4"), statuses(pages, 0));
        // Tab 1 holds status 4, tab 2 statuses 5 and 6, tab 3 status 7, and tab 4 statuses 8 and
        // 10, each newest first.
        assertEquals(List.of("4"), statuses(pages, 1));
        assertEquals(List.of("6", "5"), statuses(pages, 2));
        assertEquals(List.of("7"), statuses(pages, 3));
        assertEquals(List.of("10", "8"), statuses(pages, 4));
        RecyclerView all = pages.getPage(0).getView().findViewById(R.id.rv_list);
        // The expected screen for each row of tab 0 in order: statuses 10, 8 and 7 go to the
        // construction phase, 6 to offer review, 5 to the survey and 4 to arrival.
        String[] opens = {ConstructionPhaseActivity.class.getName(), ConstructionPhaseActivity.class.getName(),
                ConstructionPhaseActivity.class.getName(), SchemeOfferReviewActivity.class.getName(),
                FieldInvestigationActivity.class.getName(), ForAdmissionActivity.class.getName()};
        for (int i = 0; i < opens.length; i++) {
            tapRow(all, i);
            Intent next = shadowOf(tasks).getNextStartedActivity();
            assertEquals(opens[i], next.getComponent().getClassName());
            // Rows 0 to 4 are L6 down to L2 (i = 0 gives L6), and each passes only its id.
            if (i < 5) {
                assertEquals("L" + (6 - i), next.getStringExtra("sceneLogId"));
            } else {
                // The last row, L1 at status 4, passes the whole record, with company d1's address
                // filled in as deptAddress, and also passes the distance.
                assertEquals("L1", ((ServiceRecord) next.getSerializableExtra("serviceRecord")).getSceneLogId());
                assertEquals("雁塔区高新路52号", ((ServiceRecord) next.getSerializableExtra("serviceRecord")).getDeptAddress());
                assertEquals("500", next.getStringExtra("distance"));
            }
        }
    }

    @Test
    public void searchKeepsHistoryNewestFirstAndListsMatchingTasks() throws Exception {
        startBackend(SEED);
        loginAs("13800000005");
        ServiceTaskSearchActivity search = Robolectric.buildActivity(ServiceTaskSearchActivity.class).setup().get();
        ChipGroup chips = search.findViewById(R.id.cg_search);
        // A search with an empty field stores no history row (LitePal rows of type 111).
        click(search.findViewById(R.id.tv_search));
        assertEquals(0, LitePal.where("type = ?", "111").find(SqlSearchName.class).size());
        ((EditText) search.findViewById(R.id.det_text)).setText("空调");
        click(search.findViewById(R.id.tv_search));
        RecyclerView list = search.findViewById(R.id.rv_list);
        // 空调 matches L3 and L6 by scene name; L6 is newer, so status 10 comes first.
        waitFor(() -> records(list).size() == 2);
        assertEquals(List.of("10", "6"), status(records(list)));
        ((EditText) search.findViewById(R.id.det_text)).setText("高压柜");
        click(search.findViewById(R.id.tv_search));
        // 高压柜 matches the detail name of L1 and L2. Both searches return two rows, so waiting for
        // status 5 first is what shows that the new results have replaced the old.
        waitFor(() -> records(list).size() == 2 && "5".equals(records(list).get(0).getStatus()));
        // Two non-empty searches leave two chips, with the newest at index 0.
        assertEquals(2, chips.getChildCount());
        assertEquals("高压柜", ((com.google.android.material.chip.Chip) chips.getChildAt(0)).getText().toString());
        tapRow(list, 0);
        // Row 0 is L2, which is newer than L1.
        assertEquals("L2", shadowOf(search).getNextStartedActivity().getStringExtra("sceneLogId"));
        // Clearing removes both chips and the stored history rows.
        click(search.findViewById(R.id.tv_clear_all));
        assertEquals(0, chips.getChildCount());
        assertEquals(0, LitePal.where("type = ?", "111").find(SqlSearchName.class).size());
    }

    /** Taps a row of a list as the user would (the adapter's item click). */
    static void tapRow(RecyclerView list, int position) {
        // Calls the listener directly instead of clicking the row view, so the row need not be
        // laid out. An adapter with no item click listener set would throw a NullPointerException.
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        adapter.getOnItemClickListener().onItemClick(adapter, list, position);
    }

    /**
     * The cast is unchecked and holds only for lists whose adapter data are ServiceRecord items.
     */
    @SuppressWarnings("unchecked")
    private static List<ServiceRecord> records(RecyclerView list) {
        return (List<ServiceRecord>) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    /**
     * Keeps list order, so assertions on the result also check the sort order.
     */
    private static List<String> status(List<ServiceRecord> records) {
        List<String> out = new ArrayList<>();
        records.forEach(r -> out.add(r.getStatus()));
        return out;
    }

    /**
     * getView() is null until the tab's fragment has created its view, so the tab must already
     * have been loaded by the pager.
     */
    private static List<String> statuses(FragmentPagerItemAdapter pages, int tab) {
        return status(records(pages.getPage(tab).getView().findViewById(R.id.rv_list)));
    }

    /**
     * Points the caller's own intent at the class via the application context, passes it through
     * parceled, and runs setup: create, start, resume and visible. EngineerSurveyTest also uses
     * this to relaunch an intent captured from another screen.
     */
    static <T extends Activity> T started(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, parceled(intent.setClass(RuntimeEnvironment.getApplication(), type))).setup().get();
    }
}
