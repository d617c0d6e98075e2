/*
 * Tests how a project's information reads from the owner's side and from the construction party's,
 * against one seeded backend. The owner's screen builds its summary line from dictionary codes,
 * and its edit form writes the chosen code back to the server record. The construction party logs
 * in with its own phone to see the owner's company and the prices. The tender screen passes its
 * project id on to the technical documents. The in-use screen shows the signed-up construction
 * company, puts its own project in Constants.projectId before opening the drawings, and lists the
 * progress records newest first.
 */
package com.talrenia.yubuild.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.chip.ChipGroup;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.engineering.ConstructionInfoIntoActivity;
import com.talrenia.yubuild.activity.engineering.EngineeringInfo1Activity;
import com.talrenia.yubuild.activity.engineering.EngineeringInfo2Activity;
import com.talrenia.yubuild.activity.engineering.EngineeringInfo3Activity;
import com.talrenia.yubuild.activity.engineering.EngineeringInfoActivity;
import com.talrenia.yubuild.activity.engineering.MyEngineeringIntoActivity;
import com.talrenia.yubuild.base.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A project's information as the owner, the tender, the construction party and the in-use project show it. */
@RunWith(RobolectricTestRunner.class)
public class ProjectInfoTest extends ScreenTestBase {

    /**
     * Dept 7 owns p3, and dept 8 is the construction party linked to p3 through signUps. The dicts
     * map codes to labels (level 35, nature 20 or 10). The two progress records differ in type and
     * creation time.
     */
    static final String SEED = """
            {"users":[{"id":"1","phone":"13800000001","type":"1","deptId":"7","deptName":"华建置业"},
                      {"id":"2","phone":"13800000004","type":"4","deptId":"8","deptName":"宏达施工"}],
             "depts":[{"id":"7","fullName":"华建置业有限公司","simpleName":"华建置业"},{"id":"8","fullName":"宏达施工有限公司","simpleName":"宏达施工"}],
             "dicts":[{"dictTypeCode":"level","code":"10","name":"10kV"},{"dictTypeCode":"level","code":"35","name":"35kV"},
                      {"dictTypeCode":"unit_nature","code":"20","name":"新建工程"},{"dictTypeCode":"unit_nature","code":"10","name":"翻新改造"}],
             "engineering":[{"engineeringId":"p3","deptId":"7","deptName":"华建置业","engineeringName":"滨江配电工程","status":"3",
               "engineeringNumber":"GC2024001","engineeringNature":"20","engineeringLevel":"35","engineeringScope":"1200",
               "engineeringCapacity":"800kVA","remarks":"新建两台变压器","engineeringAddress":"滨江园区+滨江路8号",
               "engineeringHead":"张工","engineeringPhone":"13900000009","createTime":"2024-03-01 09:00:00",
               "planTime":"2024-06-30","priceTotal":"1280000","period":"90","totalPrice":"1250000","equipmentPrice":"830000",
               "constructionPrice":"420000","constructionHead":"李经理","constructionPhone":"13700000007","putTime":"2024-07-01"}],
             "signUps":[{"engineeringId":"p3","deptId":"8","status":"3"}],
             "progress":[{"progressId":"n1","engineeringId":"p3","type":"1","name":"电缆敷设","describeRemake":"已完成80%",
                          "createTime":"2024-05-02 10:00:00"},
                         {"progressId":"n2","engineeringId":"p3","type":"5","name":"验收通过","describeRemake":"质量合格",
                          "createTime":"2024-06-28 15:00:00"}]}
            """;

    @Test
    public void theOwnersInfo_showsTheProject_andItsEditReachesTheServer() throws Exception {
        ownerWith(SEED);
        Constants.projectId = "p3";
        EngineeringInfoActivity info = open(EngineeringInfoActivity.class, new Intent().putExtra("status", "3"));
        // The summary joins the nature label for code 20, the scope with ㎡, the level label for
        // code 35 and the capacity, each separated by two spaces, a bar and two spaces.
        waitFor(() -> texts(info).contains("新建工程  |  1200 ㎡  |  35kV  |  800kVA"));
        // The address is stored with a plus sign between its parts and shown with a line break
        // there.
        assertTrue(texts(info).contains("滨江园区\n滨江路8号"));
        // The head and the phone are joined by a slash with a space on each side.
        assertTrue(texts(info).contains("张工 / 13900000009"));
        // With status 3 passed in the intent, the supplier-selection button is shown.
        assertEquals(View.VISIBLE, info.findViewById(R.id.rtv_select_suppliers).getVisibility());
        // The edit chips are built from these two dictionary lists, two entries each, so both must
        // be loaded before editing.
        waitFor(() -> ScreenTestBase.<java.util.List<?>>state(info, "listVoltageClasses").size() == 2
                && ScreenTestBase.<java.util.List<?>>state(info, "listEngineeringProperties").size() == 2);
        // Chip index 1 is the second nature entry in dicts order, code 10 (翻新改造), since code 20
        // comes first.
        click(info, R.id.tv_complete_info);
        ((ChipGroup) info.findViewById(R.id.cg_engineering_properties)).getChildAt(1).performClick();
        ((EditText) info.findViewById(R.id.et_transformer_capacity)).setText("1000kVA");
        info.findViewById(R.id.tv_submit).performClick();
        // The summary is rebuilt from the submitted values, with the new label and capacity.
        waitFor(() -> texts(info).contains("翻新改造  |  1200 ㎡  |  35kV  |  1000kVA"));
        // The server stores the dictionary code, not the label.
        assertEquals("10", field("engineering", "p3", "engineeringNature"));
    }

    @Test
    public void theConstructionPartysInfo_showsTheOwnersCompany() throws Exception {
        // Logs in with the type 4 user of dept 8 instead of the owner.
        startBackend(SEED);
        loginAs("13800000004");
        EngineeringInfo1Activity info = open(EngineeringInfo1Activity.class, new Intent().putExtra("projectId", "p3"));
        waitFor(() -> texts(info).contains("华建置业"));
        assertTrue(texts(info).contains("滨江配电工程"));
    }

    @Test
    public void theInfoDuringConstruction_showsThePrices() throws Exception {
        startBackend(SEED);
        loginAs("13800000004");
        EngineeringInfo2Activity info = open(EngineeringInfo2Activity.class, new Intent().putExtra("projectId", "p3"));
        // 830000 is equipmentPrice; the total price, the period and the name follow.
        waitFor(() -> texts(info).contains("830000"));
        assertTrue(texts(info).containsAll(java.util.List.of("1250000", "90", "滨江配电工程")));
    }

    @Test
    public void theInfoDuringTheTender_showsThePricesAndLeadsToTheDocuments() throws Exception {
        ownerWith(SEED);
        EngineeringInfo3Activity info = open(EngineeringInfo3Activity.class, new Intent().putExtra("projectId", "p3"));
        waitFor(() -> texts(info).contains("830000"));
        // The documents screen receives the same project id through its projectId extra.
        click(info, R.id.tv_technical_document);
        assertEquals("p3", started(info, com.talrenia.yubuild.activity.engineering.TechnicalDocumentActivity.class)
                .getStringExtra("projectId"));
    }

    @Test
    public void theInUseProject_showsItsOverview_andItsConstructionRecord() throws Exception {
        ownerWith(SEED);
        MyEngineeringIntoActivity into = open(MyEngineeringIntoActivity.class, new Intent().putExtra("projectId", "p3"));
        // The construction company comes from the signUps entry for dept 8.
        waitFor(() -> texts(into).contains("宏达施工"));
        // Construction head and phone are joined by a space, a bar and a space.
        assertTrue(texts(into).containsAll(java.util.List.of("GC2024001", "420000", "李经理 | 13700000007", "2024-07-01")));
        Constants.projectId = "p1"; // the project viewed before
        // The right toolbar icon opens the menu that holds ll_cad.
        click(into, R.id.toolbar_right_logo);
        into.findViewById(R.id.ll_cad).performClick();
        started(into, com.talrenia.yubuild.activity.engineering.CadDrawingActivity.class);
        // Opening the drawings replaced the earlier id with this screen's project.
        assertEquals("p3", Constants.projectId);
        click(into, R.id.tv_const_info);
        // Opens the record screen with the exact intent the overview started.
        ConstructionInfoIntoActivity record = follow(into, ConstructionInfoIntoActivity.class);
        waitFor(() -> rows(record, R.id.rv_list) == 2);
        // n2 was created later than n1, so it is listed first.
        assertTrue(textsOf(row(record, R.id.rv_list, 0)).contains("验收通过"));
        assertTrue(textsOf(row(record, R.id.rv_list, 1)).contains("电缆敷设"));
    }
}
