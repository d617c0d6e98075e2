/*
 * Fills and submits the two project creation forms against a seeded backend, then reads the
 * created engineering record to check what was sent. fillForm does the owner's steps in order: it
 * waits for the dictionary chips, then sets the name and picks a voltage chip. It picks an address
 * from AddressListActivity, whose result is handed back to the form by hand, and chooses the two
 * dates in the picker dialog before uploading the voucher. The static helpers uploadVoucher,
 * addDrawing and pickDate hold no state, so ProjectAuditTest reuses the first two.
 */
package com.talrenia.yubuild.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;

import com.google.android.material.chip.ChipGroup;
import com.google.gson.JsonObject;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.engineering.AddressListActivity;
import com.talrenia.yubuild.activity.engineering.CreateHaveDrawingActivity;
import com.talrenia.yubuild.activity.engineering.CreateNoDrawingActivity;
import com.talrenia.yubuild.activity.engineering.EngineeringAuditIngActivity;
import com.talrenia.yubuild.base.Constants;
import com.talrenia.yubuild.entity.UploadDrawing;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Creating a project with or without drawings (CreateProjectDialog's two choices). */
@RunWith(RobolectricTestRunner.class)
public class ProjectCreationTest extends ScreenTestBase {

    /**
     * Each dictionary type has two entries, so each chip group gets two chips. The first address
     * is the default one. The template's content is what the download test expects to find in the
     * written file.
     */
    static final String SEED = """
            {"users":[{"id":"1","phone":"13800000001","type":"1","deptId":"7","deptName":"华建置业"}],
             "depts":[{"id":"7","fullName":"华建置业有限公司","simpleName":"华建置业"}],
             "dicts":[{"dictTypeCode":"level","code":"10","name":"10kV"},{"dictTypeCode":"level","code":"35","name":"35kV"},
                      {"dictTypeCode":"unit_nature","code":"20","name":"新建工程"},{"dictTypeCode":"unit_nature","code":"10","name":"翻新改造"}],
             "addresses":[{"id":"a1","addressId":"11","userId":"1","remarks":"滨江园区","content":"滨江路8号","latitude":"30.2","longitude":"120.2","isDefault":"1"},
                          {"id":"a2","addressId":"12","userId":"1","remarks":"城西仓库","content":"文一路1号"}],
             "templates":[{"name":"project_template.docx","content":"授权委托书模板"}]}
            """;

    /** Fills the form as the owner would: name, address picked from the list, dates, contact, voucher. */
    void fillForm(Activity form, String name) throws Exception {
        // Both chip groups are filled from the seed's dicts, so the form is only usable once each
        // holds its two chips.
        waitFor(() -> ((ChipGroup) form.findViewById(R.id.cg_voltage_classes)).getChildCount() == 2
                && ((ChipGroup) form.findViewById(R.id.cg_engineering_properties)).getChildCount() == 2);
        ((EditText) form.findViewById(R.id.et_engineering_name)).setText(name);
        ((ChipGroup) form.findViewById(R.id.cg_voltage_classes)).getChildAt(1).performClick();
        // Clicking the address field starts AddressListActivity, and the test checks that it did.
        click(form, R.id.et_engineering_addr);
        Intent pick = started(form, AddressListActivity.class);
        AddressListActivity addresses = open(AddressListActivity.class, pick);
        waitFor(() -> rows(addresses, R.id.rv_list) == 2);
        row(addresses, R.id.rv_list, 0).performClick();
        // Robolectric does not return results between activities by itself, so the picker's result
        // intent is fed back to the form here.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, shadowOf(addresses).getResultIntent());
        // Start 10 days and completion 100 days from today, so completion always comes after the
        // start.
        pickDate(form, R.id.tv_start_work, 10);
        pickDate(form, R.id.tv_completion, 100);
        ((EditText) form.findViewById(R.id.et_name)).setText("张工");
        ((EditText) form.findViewById(R.id.et_phone)).setText("13900000009");
        uploadVoucher(form);
    }

    /** Picks the voucher photo in the album (event 504) and waits for its upload. */
    static void uploadVoucher(Activity form) throws Exception {
        // A 3-byte voucher.png is written to the public pictures directory, so the album pick has
        // a file to take.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        Files.write(new File(pictures, "voucher.png").toPath(), new byte[]{1, 2, 3});
        post(504, null);
        // stateCertificate is read from the form by reflection and cast to Boolean; the upload
        // counts as done when it turns false.
        waitFor(() -> !(Boolean) state(form, "stateCertificate"));
    }

    /** Picks one CAD file in the file dialog (event 507) and waits for its upload. */
    static UploadDrawing addDrawing(String name) throws Exception {
        // The temporary file gets a random name; the name the server sees is the one set with
        // setFileName.
        File dwg = File.createTempFile("plan", ".dwg");
        Files.write(dwg.toPath(), "CAD".getBytes(StandardCharsets.UTF_8));
        UploadDrawing drawing = new UploadDrawing();
        drawing.setFile(dwg.getPath());
        drawing.setFileName(name);
        post(507, Arrays.asList(drawing));
        // The wait is on the very object that was posted, so the form must mark that object
        // complete when it is uploaded.
        waitFor(drawing::isComplete);
        return drawing;
    }

    /** Picks the date so many days from today in the date field's picker. */
    static void pickDate(Activity form, int field, int days) {
        click(form, field);
        Calendar day = Calendar.getInstance();
        // Calendar and DatePicker.updateDate both count months from zero, so the month is passed
        // on unchanged.
        day.add(Calendar.DAY_OF_MONTH, days);
        // The latest dialog is the picker that the click on the field opened.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        find(picker, DatePicker.class).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        tapText(picker, "确定");
    }


    @Test
    public void withoutDrawings_theFormCreatesAProjectInAudit_andTheAuditScreenShowsIt() throws Exception {
        ownerWith(SEED);
        CreateNoDrawingActivity form = open(CreateNoDrawingActivity.class);
        fillForm(form, "滨江配电工程");
        click(form, R.id.rtv_submit_engineering);
        Intent next = started(form, EngineeringAuditIngActivity.class);
        String id = next.getStringExtra("projectId");
        // The form starts the audit screen with type 2, while a project list opens it with type 1.
        assertEquals(2, next.getIntExtra("type", 0));
        assertTrue(form.isFinishing());
        JsonObject project = record("engineering", "engineeringId", id);
        assertEquals("滨江配电工程", project.get("engineeringName").getAsString());
        assertEquals("1", project.get("status").getAsString());
        // Chip index 1 is the second level entry, whose code is "35".
        assertEquals("35", project.get("engineeringLevel").getAsString());
        // The stored address joins the picked address's remarks and content with "+".
        assertEquals("滨江园区+滨江路8号", project.get("engineeringAddress").getAsString());
        assertEquals("7", project.get("deptId").getAsString());
        EngineeringAuditIngActivity audit = open(EngineeringAuditIngActivity.class, next);
        waitFor(() -> texts(audit).contains("滨江配电工程"));
    }

    @Test
    public void withoutAName_nothingIsSent() throws Exception {
        ownerWith(SEED);
        CreateNoDrawingActivity form = open(CreateNoDrawingActivity.class);
        click(form, R.id.rtv_submit_engineering);
        toast(form.getString(R.string.gcmcbnwk));
        // The submit without a name only shows the toast, and the backend's engineering list stays
        // empty.
        assertTrue(backend.records("engineering").isEmpty());
    }

    @Test
    public void withDrawings_theUploadedDrawingsBelongToTheProject() throws Exception {
        ownerWith(SEED);
        CreateHaveDrawingActivity form = open(CreateHaveDrawingActivity.class);
        fillForm(form, "城西变电站");
        click(form, R.id.rtv_submit_engineering);
        // A first submit without drawings is refused with this toast; the submit after addDrawing
        // goes through.
        toast(form.getString(R.string.qwsctz));
        UploadDrawing drawing = addDrawing("总平面图.dwg");
        click(form, R.id.rtv_submit_engineering);
        String id = started(form, EngineeringAuditIngActivity.class).getStringExtra("projectId");
        String cadIds = record("engineering", "engineeringId", id).get("engineeringCadIds").getAsString();
        // With a single drawing, engineeringCadIds is exactly its file id, with no comma.
        assertEquals(drawing.getFileId(), cadIds);
    }

    @Test
    public void theVoucherTemplate_isDownloadedFromTheServerAndOfferedForSharing() throws Exception {
        ownerWith(SEED);
        // The old template file is deleted, so the content checked below must come from this
        // download.
        new File(Constants.project_template_file).delete();
        CreateNoDrawingActivity form = open(CreateNoDrawingActivity.class);
        click(form, R.id.rtv_download_template);
        waitFor(() -> texts(form).contains("凭证模板"));
        assertEquals("授权委托书模板", new String(Files.readAllBytes(new File(Constants.project_template_file).toPath()), StandardCharsets.UTF_8));
    }
}
