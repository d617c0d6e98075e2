/*
 * Exercises a company's public page and the screens it opens, against a seeded backend and a
 * logged-in user. An owner sees a pager with tabs for engineers, cases and ratings, while a
 * construction-type user sees only the profile page. From there the tests open an engineer's card
 * and certificate, rate the company once through a dialog, and open the company's address on a map
 * with a distance from a fixed location. Helpers reach the fragment page views through the pager
 * adapter and switch tabs by clicking the tab strip, and a test clears the fixed location
 * afterwards.
 */
package com.talrenia.yubuild.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.talrenia.yubuild.AppTestSupport;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.PdfViewActivity;
import com.talrenia.yubuild.activity.engineer.EngineerHomePageActivity;
import com.talrenia.yubuild.activity.enterprise.DeptAddressMapActivity;
import com.talrenia.yubuild.activity.enterprise.EnterprisePageActivity;
import com.xingliuhua.xlhratingbar.XLHRatingBar;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** A company's public page (engineers, cases, ratings, profile), an engineer's card and the company map. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class CompanyPageTest extends AppTestSupport {

    /**
     * Company d2 is the one viewed: it has two engineers (w3 belongs to d9 and must stay hidden),
     * two engineering cases (resultsType 1), one service case (resultsType 2) and a single 3.0
     * score from d3; user 1 belongs to d1 and user 2 to d2.
     */
    static final String SEED = "{\"users\":["
            + "{\"id\":\"1\",\"phone\":\"13800000001\",\"type\":\"1\",\"deptId\":\"d1\",\"name\":\"王业主\"},"
            + "{\"id\":\"2\",\"phone\":\"13800000004\",\"type\":\"4\",\"deptId\":\"d2\",\"name\":\"李施工\"}],"
            + "\"depts\":[{\"id\":\"d1\",\"fullName\":\"华建置业有限公司\"},"
            + "{\"id\":\"d2\",\"fullName\":\"宏达施工有限公司\",\"nature\":\"民营\",\"scale\":\"50-100人\",\"description\":\"机电安装与维保\","
            + "\"address\":\"雁塔区高新路52号\",\"area\":\"雁塔区\",\"business\":\"http://127.0.0.1/licence.pdf\"}],"
            + "\"workers\":["
            + "{\"workerId\":\"w1\",\"deptId\":\"d2\",\"name\":\"张工\",\"number\":\"HD001\",\"years\":\"8\",\"results\":\"12\",\"workStatus\":\"0\","
            + "\"type\":\"一次安装工程师\",\"label\":\"配电,消防\",\"list\":[{\"name\":\"电工证\",\"path\":\"http://127.0.0.1/cert.pdf\"}]},"
            + "{\"workerId\":\"w2\",\"deptId\":\"d2\",\"name\":\"李工\",\"type\":\"二次安装工程师\",\"workStatus\":\"1\"},"
            + "{\"workerId\":\"w3\",\"deptId\":\"d9\",\"name\":\"外单位工程师\"}],"
            + "\"deptCases\":["
            + "{\"deptId\":\"d2\",\"resultsType\":\"1\",\"engineeringName\":\"滨江泵站改造\",\"deptName\":\"华建置业\",\"constructionPrice\":\"120000\"},"
            + "{\"deptId\":\"d2\",\"resultsType\":\"1\",\"engineeringName\":\"城西配电房新建\",\"deptName\":\"华建置业\",\"constructionPrice\":\"80000\"},"
            + "{\"deptId\":\"d2\",\"resultsType\":\"2\",\"sceneName\":\"中央空调清洗\",\"fullName\":\"远航设备\"}],"
            + "\"scores\":[{\"deptId\":\"d2\",\"fromDeptId\":\"d3\",\"deptName\":\"远航设备有限公司\",\"score\":\"3.0\",\"isAnonymous\":\"0\",\"createTime\":\"2024-05-01 10:00\"}]}";

    /**
     * Only the map test sets a location, but clearing it after every test keeps it from leaking
     * into any later one.
     */
    @After
    public void noLocation() {
        AMapLocationClient.setTestLocation(null);
    }

    private static EnterprisePageActivity open(String deptId) {
        return Robolectric.buildActivity(EnterprisePageActivity.class, new Intent().putExtra("deptId", deptId)).setup().get();
    }

    /**
     * Returns the root view of the fragment the pager adapter holds at that position, so lookups
     * stay inside one tab's page.
     */
    private static View page(EnterprisePageActivity activity, int position) {
        ViewPager pager = activity.findViewById(R.id.viewpager);
        return ((FragmentPagerItemAdapter) pager.getAdapter()).getPage(position).getView();
    }

    /**
     * Switches tabs the way a user would, by clicking the tab view in the tab strip.
     */
    private static void tab(EnterprisePageActivity activity, int position) {
        click(((SmartTabLayout) activity.findViewById(R.id.viewpagertab)).getTabAt(position));
    }

    @Test
    public void engineersTabOpensTheEngineerCardAndItsCertificate() throws Exception {
        startBackend(SEED);
        loginAs("13800000001");
        EnterprisePageActivity page = open("d2");
        // The profile header combines nature and scale into one "nature | scale" line.
        waitFor(() -> texts(page).containsAll(Arrays.asList("宏达施工有限公司", "民营 | 50-100人", "张工", "李工")));
        assertFalse(texts(page).contains("外单位工程师"));

        click(row((RecyclerView) page(page, 0).findViewById(R.id.rv_list), 0));
        EngineerHomePageActivity card = Robolectric.buildActivity(EngineerHomePageActivity.class,
                parceled(shadowOf(page).getNextStartedActivity())).setup().get();
        // Years and results from the worker record fill one summary line, workStatus 0 shows as
        // free, and the comma-separated label becomes two separate tags.
        assertTrue(texts(card).containsAll(Arrays.asList("张工", "从业8年 丨 业绩12项", "空闲", "电工证", "配电", "消防")));
        TextView type = card.findViewById(R.id.tv_type);
        // An installation type of "一次" selects the ico_type_once background drawable.
        assertEquals(R.drawable.ico_type_once, shadowOf(type.getBackground()).getCreatedFromResId());

        // The first child of the certificate group is the single certificate, whose path must
        // reach the PDF viewer as the "pdf" extra.
        click(((ViewGroup) card.findViewById(R.id.cg_certificate)).getChildAt(0));
        Intent pdf = shadowOf(card).getNextStartedActivity();
        assertEquals(PdfViewActivity.class.getName(), pdf.getComponent().getClassName());
        assertEquals("http://127.0.0.1/cert.pdf", pdf.getStringExtra("pdf"));
    }

    @Test
    public void casesAndRatingsTabsListAndTheViewerRatesOnce() throws Exception {
        startBackend(SEED);
        loginAs("13800000001");
        EnterprisePageActivity page = open("d2");
        tab(page, 1);
        waitFor(() -> texts(page).containsAll(Arrays.asList("滨江泵站改造", "城西配电房新建")));
        // The cases tab first lists engineering cases; the service radio button switches it to the
        // resultsType 2 case.
        click(page(page, 1).findViewById(R.id.rb_service));
        assertTrue(texts(page).contains("中央空调清洗"));

        tab(page, 2);
        View scores = page(page, 2);
        waitFor(() -> texts(page).containsAll(Arrays.asList("远航设备有限公司", "- 共1家企业参与评分 -")));
        click(scores.findViewById(R.id.rtv_score));
        // Confirming before choosing any stars is refused with a toast.
        click(page.findViewById(R.id.tv_yes));
        assertEquals("请进行评分", ShadowToast.getTextOfLatestToast());
        View dialog = page.findViewById(R.id.acb_is_anonymous);
        // The rating bar lies outside the anonymous checkbox's own subtree, so the search climbs
        // parents until an ancestor contains it.
        while (dialog.findViewById(R.id.rating_bar) == null) {
            dialog = (View) dialog.getParent();
        }
        // Child index 3 is the fourth star; averaged with the existing 3.0, a score of 4 gives the
        // 3.5 the next wait expects.
        click(((XLHRatingBar) dialog.findViewById(R.id.rating_bar)).getChildAt(3));
        click(page.findViewById(R.id.tv_yes));
        waitFor(() -> texts(page).contains("(3.5)"));
        // The new score is appended as the second record and carries the viewer's own company
        // name, taken from d1.
        assertEquals(2, backend.records("scores").size());
        assertEquals("华建置业有限公司", backend.records("scores").get(1).get("deptName").getAsString());
        // Once the viewer has rated, the rating button is hidden, so a company can be rated only
        // once by the same viewer.
        assertEquals(View.GONE, scores.findViewById(R.id.rtv_score).getVisibility());
    }

    @Test
    public void aCompanyNobodyRatedYetShowsTheRatingHeaderToRateIt() throws Exception {
        // Moving the only score to d9 leaves d2 with no ratings while everything else stays the
        // same.
        startBackend(SEED.replace("{\"deptId\":\"d2\",\"fromDeptId\"", "{\"deptId\":\"d9\",\"fromDeptId\""));
        loginAs("13800000001");
        EnterprisePageActivity page = open("d2");
        tab(page, 2);
        waitFor(() -> texts(page).containsAll(Arrays.asList("评分", "暂无评分")));
    }

    /**
     * User 2 has type 4, and for that viewer the pager holds only one page, the profile.
     */
    @Test
    public void constructionViewerSeesOnlyTheProfileAndItsMapWithDistance() throws Exception {
        startBackend(SEED);
        loginAs("13800000004");
        AMapLocation here = new AMapLocation("gps");
        here.setLatitude(34.1935);
        here.setLongitude(108.8722);
        AMapLocationClient.setTestLocation(here);
        EnterprisePageActivity page = open("d2");
        waitFor(() -> texts(page).containsAll(Arrays.asList("机电安装与维保", "雁塔区高新路52号")));
        // The adapter count of 1 shows the engineers, cases and ratings tabs are not offered to
        // this viewer.
        assertEquals(1, ((ViewPager) page.findViewById(R.id.viewpager)).getAdapter().getCount());

        click(page(page, 0).findViewById(R.id.tv_address));
        DeptAddressMapActivity map = Robolectric.buildActivity(DeptAddressMapActivity.class,
                parceled(shadowOf(page).getNextStartedActivity())).setup().get();
        // The distance is shown in km with two decimals, so the check matches the format rather
        // than an exact value.
        waitFor(() -> texts(map).contains("雁塔区高新路52号") && texts(map).stream().anyMatch(t -> t.matches("距离当前\\d+\\.\\d\\dkm")));
        assertTrue(texts(map).contains("雁塔区"));
    }
}
