/*
 * Follows a project record through its audit and drawing states. Each waiting screen is opened
 * with the extras a project list would pass. The test then changes the record on the server with
 * serverSets and calls tick(), and the checks after each tick() depend on the screen having
 * reacted to the change. When a screen starts the next one, follow or open builds that screen from
 * the started intent, so the intent's extras carry the state on. The static Constants.projectId is
 * set before a screen opens, because the screens can read it instead of their extras.
 */
package com.talrenia.yubuild.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.talrenia.netlib.bean.general.EngineeringBean;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.engineering.CadDrawingActivity;
import com.talrenia.yubuild.activity.engineering.CadInDrawingActivity;
import com.talrenia.yubuild.activity.engineering.CreateHaveDrawingActivity;
import com.talrenia.yubuild.activity.engineering.DraftNotConfirmedActivity;
import com.talrenia.yubuild.activity.engineering.EngineeringAuditFailureActivity;
import com.talrenia.yubuild.activity.engineering.EngineeringAuditIngActivity;
import com.talrenia.yubuild.activity.engineering.EngineeringInfoActivity;
import com.talrenia.yubuild.base.Constants;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A project's audit and drawing states as the waiting screens follow them (the server's review
 * moves the record), the failed audit and its resubmission, the first draft and the CAD drawings.
 */
@RunWith(RobolectricTestRunner.class)
public class ProjectAuditTest extends ScreenTestBase {

    /**
     * p1 is complete and points to address 11, so the edit form can show that address. p2 starts
     * at status "1.1" so that it opens in the drawing stage. Both belong to dept 7, the owner's
     * company.
     */
    static final String SEED = """
            {"users":[{"id":"1","phone":"13800000001","type":"1","deptId":"7","deptName":"华建置业"}],
             "addresses":[{"id":"a1","addressId":"11","userId":"1","remarks":"滨江园区","content":"滨江路8号"}],
             "engineering":[
              {"engineeringId":"p1","deptId":"7","engineeringName":"滨江配电工程","status":"1","engineeringStatus":"1",
               "addressId":"11","engineeringAddress":"滨江园区+滨江路8号","engineeringHead":"张工","engineeringPhone":"13900000009",
               "engineeringStart":"2030-01-01","engineeringEnd":"2030-06-30"},
              {"engineeringId":"p2","deptId":"7","engineeringName":"城西变电站","status":"1.1","engineeringStatus":"1"}]}
            """;

    /** Opens a waiting screen as MyEngineeringList does for the project. */
    Intent fromList(String id) {
        // This static is set as well as the extra, because the screens share it.
        Constants.projectId = id;
        // The seeded record is turned into an EngineeringBean with Gson, so the extra carries the
        // same fields the server holds.
        EngineeringBean engineering = new Gson().fromJson(record("engineering", "engineeringId", id), EngineeringBean.class);
        // type 1 marks an opening from the list; the creation form starts the same screen with
        // type 2.
        return new Intent().putExtra("type", 1).putExtra("projectId", id).putExtra("engineering", engineering);
    }

    @Test
    public void anAuditThatPasses_takesTheOwnerToTheProjectInfo() throws Exception {
        ownerWith(SEED);
        EngineeringAuditIngActivity audit = open(EngineeringAuditIngActivity.class, fromList("p1"));
        waitFor(() -> texts(audit).contains("图纸解析中"));
        // The project name shows only after this tick, not with the first loaded text.
        tick();
        assertTrue(texts(audit).contains("滨江配电工程"));
        // engineeringStatus 2 with status 3 is a passed audit; the info screen it starts gets
        // status "3".
        serverSets("engineering", "engineeringId", "p1", "engineeringStatus", "2", "status", "3");
        tick();
        Intent info = started(audit, EngineeringInfoActivity.class);
        assertEquals("3", info.getStringExtra("status"));
        assertTrue(audit.isFinishing());
    }

    @Test
    public void aFailedAudit_showsTheReason_andTheEditedProjectGoesBackToAudit() throws Exception {
        ownerWith(SEED);
        EngineeringAuditIngActivity audit = open(EngineeringAuditIngActivity.class, fromList("p1"));
        waitFor(() -> texts(audit).contains("图纸解析中"));
        // engineeringStatus 3 with status 2 is a failed audit; the remark given here is the reason
        // the failure screen must show.
        serverSets("engineering", "engineeringId", "p1", "engineeringStatus", "3", "status", "2", "engineeringRemark", "凭证不清晰");
        tick();
        EngineeringAuditFailureActivity failure = follow(audit, EngineeringAuditFailureActivity.class);
        assertTrue(texts(failure).contains("凭证不清晰"));
        click(failure, R.id.tv_edit);
        CreateHaveDrawingActivity form = follow(failure, CreateHaveDrawingActivity.class);
        // The address is shown as the seeded remarks and content joined by a newline.
        waitFor(() -> texts(form).contains("滨江园区\n滨江路8号"));
        assertEquals("滨江配电工程", ((EditText) form.findViewById(R.id.et_engineering_name)).getText().toString());
        ((EditText) form.findViewById(R.id.et_engineering_name)).setText("滨江配电工程二期");
        // The helpers from ProjectCreationTest are reused; the form with drawings needs a voucher
        // and at least one drawing before it submits.
        ProjectCreationTest.uploadVoucher(form);
        ProjectCreationTest.addDrawing("总平面图.dwg");
        click(form, R.id.rtv_submit_engineering);
        // The resubmission returns to the audit screen under the same id, p1.
        assertEquals("p1", started(form, EngineeringAuditIngActivity.class).getStringExtra("projectId"));
        JsonObject project = record("engineering", "engineeringId", "p1");
        assertEquals("滨江配电工程二期", project.get("engineeringName").getAsString());
        assertEquals("1", project.get("status").getAsString());
        // The record count stays at 2, which shows the edit updated p1 and did not create a new
        // project.
        assertEquals(2, backend.records("engineering").size());
    }

    @Test
    public void aFirstDraftToConfirm_isShownAndConfirmed_thenTheDrawingGoesOn() throws Exception {
        ownerWith(SEED);
        CadInDrawingActivity drawing = open(CadInDrawingActivity.class, fromList("p2"));
        waitFor(() -> texts(drawing).contains("初稿绘制中"));
        // The upload answers with JSON whose "file" value is stored as the record's draft.
        String draft = backend.upload("draft.pdf", "%PDF-1.4".getBytes(StandardCharsets.US_ASCII)).get("file").getAsString();
        // engineeringStatus 4 with status 1.2 and a draft moves the drawing screen to the draft
        // confirmation.
        serverSets("engineering", "engineeringId", "p2", "engineeringStatus", "4", "status", "1.2", "engineeringDraft", draft);
        tick();
        DraftNotConfirmedActivity confirm = follow(drawing, DraftNotConfirmedActivity.class);
        // The screen's private adapter field is read; it stays null until the draft has loaded.
        waitFor(() -> state(confirm, "adapter") != null);
        click(confirm, R.id.rtv_affirm);
        Intent next = started(confirm, CadInDrawingActivity.class);
        assertEquals("p2", next.getStringExtra("projectId"));
        // Confirming moves the status from 1.2 to 1.3, and the reopened drawing screen then shows
        // the CAD stage.
        assertEquals("1.3", field("engineering", "p2", "status"));
        CadInDrawingActivity again = open(CadInDrawingActivity.class, next);
        waitFor(() -> texts(again).contains("CAD制图中"));
    }

    @Test
    public void theCadDrawings_areListed_andDownloadedOneByOneOrTogether() throws Exception {
        ownerWith(SEED);
        // The two file ids are stored comma-joined in engineeringCadIds, which is how the record
        // lists its drawings.
        String a = backend.upload("总平面图.dwg", "A".getBytes(StandardCharsets.UTF_8)).get("fileId").getAsString();
        String b = backend.upload("配电室.dwg", "BB".getBytes(StandardCharsets.UTF_8)).get("fileId").getAsString();
        serverSets("engineering", "engineeringId", "p1", "engineeringCadIds", a + "," + b);
        Constants.projectId = "p1";
        CadDrawingActivity cad = open(CadDrawingActivity.class);
        waitFor(() -> rows(cad, R.id.rv_list) == 2);
        // Zero-width spaces are removed from the row's text before the file name is looked for.
        assertTrue(textsOf(row(cad, R.id.rv_list, 1)).toString().replace("\u200B", "").contains("配电室.dwg"));
        // The toolbar action downloads all drawings into one zip named after the project,
        // cad_p1.zip, with one entry per drawing, so 2 here.
        click(cad, R.id.toolbar_right_text);
        waitFor(() -> cad.findViewById(R.id.tv_share) != null);
        try (ZipFile zip = new ZipFile(new File(Constants.FilePath, "cad_p1.zip"))) {
            assertEquals(2, zip.size());
        }
        File one = new File(Constants.FilePath, "配电室.dwg");
        // The file is deleted first, so its reappearance proves that the row click downloaded it.
        one.delete();
        row(cad, R.id.rv_list, 1).performClick();
        waitFor(one::isFile);
    }
}
