/*
 * Robolectric tests of the owner's tender flow: releasing a project's construction demand, listing
 * the units that signed up, confirming one, and searching the units by name. Each test seeds the
 * backend through ownerWith, opens a screen with a "projectId" extra, then checks its text and the
 * stored engineering fields. p5 has quotes and a construction price for the demand totals. p6 has
 * a past constructionTime and three sign-ups with different status values. p0 has a past
 * constructionTime and no sign-ups.
 */
package com.talrenia.yubuild.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.chip.ChipGroup;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.supplier.ConstructionApplyActivity;
import com.talrenia.yubuild.activity.supplier.ConstructionApplySearchActivity;
import com.talrenia.yubuild.activity.supplier.InvitationSignActivity;
import com.talrenia.yubuild.activity.supplier.StartConstructionDemandActivity;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The owner releases the construction demand, sees who signed up and confirms the chosen party. */
@RunWith(RobolectricTestRunner.class)
public class TenderTest extends ScreenTestBase {

    /**
     * Dept 10 ("未过审") signs up for p6 with status 5 and is expected to be left off the list.
     */
    static final String SEED = """
            {"users":[{"id":"1","phone":"13800000001","type":"1","deptId":"7","deptName":"华建置业"}],
             "depts":[{"id":"7","fullName":"华建置业有限公司","simpleName":"华建置业"},
                      {"id":"8","fullName":"宏达施工有限公司","simpleName":"宏达施工","area":"杭州"},
                      {"id":"9","fullName":"远东电力工程公司","simpleName":"远东电力","area":"宁波"},
                      {"id":"10","fullName":"未过审施工队","simpleName":"未过审"}],
             "engineering":[
              {"engineeringId":"p5","deptId":"7","engineeringName":"滨江配电工程","status":"5","period":"90"},
              {"engineeringId":"p6","deptId":"7","engineeringName":"城西变电站","status":"6","totalPrice":"980000",
               "constructionType":"2","constructionTime":"2020-01-01 10:00:00"},
              {"engineeringId":"p0","deptId":"7","engineeringName":"无人报名工程","status":"6",
               "constructionType":"2","constructionTime":"2020-01-01 10:00:00"}],
             "signUps":[{"engineeringId":"p6","deptId":"9","status":"2"},{"engineeringId":"p6","deptId":"8","status":"3"},
                        {"engineeringId":"p6","deptId":"10","status":"5"}],
             "components":[{"componentsId":"c1","projectId":"p5","type":"2","componentsName":"变压器"},
                           {"componentsId":"c2","projectId":"p5","type":"1","componentsName":"电缆桥架"}],
             "quotes":[{"projectId":"p5","componentsId":"c1","brandId":"s1","status":"3","price":"800000"},
                       {"projectId":"p5","componentsId":"c1","brandId":"s2","status":"2","price":"760000"},
                       {"projectId":"p5","componentsId":"c2","brandId":"s3","status":"3","price":"30000"}],
             "constructionDetails":[{"projectId":"p5","totalPrice":"420000"}]}
            """;

    @Test
    public void theDemand_needsADeadline_thenOpensTheSignUpUntilIt() throws Exception {
        ownerWith(SEED);
        StartConstructionDemandActivity demand = open(StartConstructionDemandActivity.class, new Intent().putExtra("projectId", "p5"));
        waitFor(() -> texts(demand).contains("计划工期 90 天"));
        // The 830000 equals the two status-3 quotes, 800000 for c1 plus 30000 for c2, without s2's
        // status-2 760000. Adding the 420000 construction price gives 1250000.
        assertTrue(texts(demand).containsAll(java.util.List.of("1250000", "420000", "830000")));
        click(demand, R.id.rtv_release_requirements);
        // Releasing before a deadline is chosen is refused with a toast asking for the sign-up
        // closing date.
        toast("请选择施工报名截至日期");
        click(demand, R.id.tv_construction_time);
        Calendar day = Calendar.getInstance();
        // Picks a date seven days after today in the picker dialog and confirms it with "确定".
        day.add(Calendar.DAY_OF_MONTH, 7);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        find(picker, DatePicker.class).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        tapText(picker, "确定");
        click(demand, R.id.rtv_release_requirements);
        // The release goes through a second confirmation view, tv_yes, before
        // ConstructionApplyActivity starts.
        demand.findViewById(R.id.tv_yes).performClick();
        Intent apply = started(demand, ConstructionApplyActivity.class);
        // p5 moves from status 5 to 6. The stored constructionTime equals the shown date text plus
        // ":00", so the screen shows the time without seconds.
        assertEquals("6", field("engineering", "p5", "status"));
        assertEquals(((TextView) demand.findViewById(R.id.tv_construction_time)).getText() + ":00",
                field("engineering", "p5", "constructionTime"));
        ConstructionApplyActivity units = open(ConstructionApplyActivity.class, apply);
        waitFor(() -> texts(units).contains("施工单位报名中"));
        // While sign-up is still open, the submit button is hidden.
        assertEquals(View.GONE, units.findViewById(R.id.rtv_submit).getVisibility());
    }

    @Test
    public void afterTheDeadline_theUnitsThatPassedAreListed_theChosenFirst_andConfirmingLeadsToTheContract() throws Exception {
        ownerWith(SEED);
        ConstructionApplyActivity units = open(ConstructionApplyActivity.class, new Intent().putExtra("projectId", "p6"));
        // Of p6's three sign-ups only two are listed, and "(2家)" counts them. The status-3 unit,
        // dept 8 宏达, comes first, ahead of dept 9 with status 2.
        waitFor(() -> rows(units, R.id.rv_list) == 2);
        assertTrue(textsOf(row(units, R.id.rv_list, 0)).contains("宏达施工有限公司"));
        assertTrue(texts(units).contains("(2家)"));
        click(units, R.id.rtv_submit);
        started(units, InvitationSignActivity.class);
        // Confirming moves p6 to status 7 and writes a brandContracts record for it with isRead
        // "0".
        assertEquals("7", field("engineering", "p6", "status"));
        assertEquals("0", record("brandContracts", "engineeringId", "p6").get("isRead").getAsString());
    }

    @Test
    public void aSignUpWithoutUnits_saysSo_andIsReleasedAgain() throws Exception {
        ownerWith(SEED);
        ConstructionApplyActivity units = open(ConstructionApplyActivity.class, new Intent().putExtra("projectId", "p0"));
        waitFor(() -> texts(units).contains("重新发起施工单位报名"));
        // With the deadline past and no sign-ups, the button restarts the demand screen for the
        // same project id, p0.
        assertTrue(texts(units).contains("报名已截止，没有施工单位报名"));
        click(units, R.id.rtv_submit);
        assertEquals("p0", started(units, StartConstructionDemandActivity.class).getStringExtra("projectId"));
    }

    @Test
    public void theUnitsAreSearchedByName_andTheSearchIsKept() throws Exception {
        ownerWith(SEED);
        Intent intent = new Intent().putExtra("projectId", "p6");
        ConstructionApplySearchActivity search = open(ConstructionApplySearchActivity.class, intent);
        ((EditText) search.findViewById(R.id.det_text)).setText("远东");
        click(search, R.id.tv_search);
        waitFor(() -> rows(search, R.id.rv_list) == 1);
        // The keyword "远东" matches one unit, dept 9, among p6's sign-ups.
        assertTrue(textsOf(row(search, R.id.rv_list, 0)).contains("远东电力工程公司"));
        ConstructionApplySearchActivity again = open(ConstructionApplySearchActivity.class, intent);
        // A new search screen opened with the same intent shows one chip in cg_search, so the
        // earlier keyword is kept between screens.
        assertEquals(1, ((ChipGroup) again.findViewById(R.id.cg_search)).getChildCount());
    }
}
