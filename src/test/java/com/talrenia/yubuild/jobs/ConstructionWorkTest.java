/*
 * Walks the construction party's screens against one seeded backend: the list of projects under
 * construction and in use, a project's quantities to build and those built, completing a quantity
 * with a remark and photo, and booking acceptance. It also covers adding a construction plan and
 * registering equipment on site by a scanned code. Each test logs in the builder first; most then
 * open a project through a helper that waits until its quantities or state text show. Search
 * screens are checked together with the history each one stores, and results are checked both on
 * screen and in the backend records.
 */
package com.talrenia.yubuild.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import backend.Backend;
import com.google.gson.JsonObject;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.PhotoViewActivity;
import com.talrenia.yubuild.activity.construction.AddConstructionScheduleActivity;
import com.talrenia.yubuild.activity.construction.BookingAcceptanceActivity;
import com.talrenia.yubuild.activity.construction.ConstructionCompleteDetailActivity;
import com.talrenia.yubuild.activity.construction.ConstructionDetailActivity;
import com.talrenia.yubuild.activity.construction.ConstructionWorkActivity;
import com.talrenia.yubuild.activity.construction.ConstructionWorkSearchActivity;
import com.talrenia.yubuild.activity.construction.EquipmentMobilizationActivity;
import com.talrenia.yubuild.activity.construction.EquipmentMobilizationSearchActivity;
import com.talrenia.yubuild.activity.construction.IntoUseEngineeringActivity;
import com.talrenia.yubuild.activity.construction.IntoUseEngineeringSearchActivity;
import com.talrenia.yubuild.activity.construction.WaitingConstructionActivity;
import com.talrenia.yubuild.activity.construction.WaitingConstructionSearchActivity;
import com.talrenia.yubuild.activity.engineering.MyEngineeringIntoActivity;
import com.talrenia.yubuild.activity.message.MessageChatActivity;
import com.talrenia.yubuild.base.Constants;
import com.talrenia.yubuild.base.activity.CaptureScanActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The construction party's projects under construction and in use, the quantities it builds,
 * its construction plans, the acceptance it books and the equipment it receives on site.
 */
@RunWith(RobolectricTestRunner.class)
public class ConstructionWorkTest extends SearchScreenTestBase {

    /**
     * Company d4's builder; its contracts in force for e1, e2 (under construction) and e3 (in use);
     * e4 is another company's. e1 has two quantities to build and one built (p1); e2 is all built.
     */
    static final String SEED = """
            {"users":[{"id":"2","phone":"13800000004","type":"4","name":"李施工","deptId":"d4","deptName":"宏达施工"}],
             "depts":[{"id":"d1","simpleName":"华建置业","fullName":"华建置业有限公司"},{"id":"d4","simpleName":"宏达施工"}],
             "engineering":[
              {"engineeringId":"e1","engineeringName":"滨江泵站改造","status":"8","deptId":"d1","deptName":"华建置业","engineeringEnd":"2024-12-31","engineeringPhone":"13900000001"},
              {"engineeringId":"e2","engineeringName":"城西配电房新建","status":"8","deptId":"d1","deptName":"华建置业","engineeringEnd":"2025-06-30"},
              {"engineeringId":"e3","engineeringName":"老城区配网改造","status":"9","deptId":"d1","deptName":"华建置业"},
              {"engineeringId":"e4","engineeringName":"别家工程","status":"8","deptId":"d1"}],
             "contracts":[{"id":"c1","engineeringId":"e1","deptId":"d4","status":"4"},{"id":"c2","engineeringId":"e2","deptId":"d4","status":"4"},
              {"id":"c3","engineeringId":"e3","deptId":"d4","status":"4"},{"id":"c4","engineeringId":"e4","deptId":"d9","status":"4"}],
             "quantities":[
              {"quantitiesId":"q1","engineeringId":"e1","name":"电缆敷设","quantities":"300","unit":"米","describeRemake":"YJV22-3x240"},
              {"quantitiesId":"q2","engineeringId":"e1","name":"变压器安装","quantities":"2","unit":"台","describeRemake":"SCB13-1000"},
              {"quantitiesId":"q3","engineeringId":"e1","name":"配电柜安装","quantities":"6","unit":"面","progressId":"p1"},
              {"quantitiesId":"q4","engineeringId":"e2","name":"接地网","progressId":"p2"}],
             "progress":[
              {"progressId":"p1","engineeringId":"e1","type":"1","name":"配电柜安装","describeRemake":"柜体已就位","createTime":"2024-05-01 10:00:00","pathList":[]},
              {"progressId":"p2","engineeringId":"e2","type":"1","name":"接地网","createTime":"2024-05-02 10:00:00","pathList":[]}],
             "technologies":[
              {"technologyId":"t1","engineeringId":"e1","componentsDetailName":"干式变压器","equipmentCode":"SB-001","modelName":"SCB13","amount":"1","unit":"台"},
              {"technologyId":"t2","engineeringId":"e1","componentsDetailName":"干式变压器","equipmentCode":"SB-002","modelName":"SCB13","amount":"1","unit":"台"},
              {"technologyId":"t3","engineeringId":"e1","componentsDetailName":"低压开关柜","equipmentCode":"KG-001","mobilizeTime":"2024-05-01 10:00:00"}]}""";

    /**
     * Seeds the backend and logs in the construction user of d4; each test runs this before
     * opening any screen.
     */
    private void builder() throws Exception {
        startBackend(SEED);
        loginAs("13800000004");
    }

    /**
     * Opens a project screen and waits for a known text, so that later checks run only after the
     * project has loaded.
     */
    private WaitingConstructionActivity project(String id, String text) {
        WaitingConstructionActivity screen = open(WaitingConstructionActivity.class, new Intent().putExtra("projectId", id));
        waitFor(() -> shown(screen).contains(text));
        return screen;
    }

    /**
     * Returns null when the record lacks the field, as for a quantity not yet built, which has no
     * progressId.
     */
    private String field(String collection, String idField, String id, String field) {
        JsonObject record = backend.find(collection, idField, id);
        return record.has(field) ? record.get(field).getAsString() : null;
    }

    @Test
    public void constructionWorkListsOwnProjectsUnderConstructionAndOpensOne() throws Exception {
        builder();
        ConstructionWorkActivity list = open(ConstructionWorkActivity.class);
        waitFor(() -> shown(list).contains("城西配电房新建"));
        List<String> rows = shown(list);
        // e1 has one built quantity out of three, shown as 33, and e2 has all of its quantities
        // built, shown as 100.
        assertTrue(rows.containsAll(List.of("滨江泵站改造", "华建置业", "33", "100")));
        // e3 is in use (status 9) and e4's contract is held by d9, so neither belongs in this
        // list.
        assertFalse(rows.contains("老城区配网改造") || rows.contains("别家工程"));
        row(list, R.id.rv_list, 0).performClick();
        assertEquals("e1", started(list, WaitingConstructionActivity.class).getStringExtra("projectId"));
        // Opening a project also stores its id in the shared Constants.projectId, which later
        // screens can read.
        assertEquals("e1", Constants.projectId);
    }

    @Test
    public void constructionWorkSearchFindsByNameAndKeepsTheTerm() throws Exception {
        builder();
        ConstructionWorkActivity list = open(ConstructionWorkActivity.class);
        tap(list, R.id.toolbar_right_search);
        ConstructionWorkSearchActivity search = follow(list, ConstructionWorkSearchActivity.class);
        search(search, " ");
        // A blank term is not kept in the search history.
        assertEquals(0, history(106).size());
        search(search, "城西");
        waitFor(() -> shown(search).contains("城西配电房新建"));
        assertFalse(shown(search).contains("滨江泵站改造"));
        // One stored term shows as one chip on the search screen.
        assertEquals(1, chips(search));
        row(search, R.id.rv_list, 0).performClick();
        assertEquals("e2", started(search, WaitingConstructionActivity.class).getStringExtra("projectId"));
    }

    @Test
    public void waitingConstructionShowsTheQuantitiesAndSendsTheChosenOnesToComplete() throws Exception {
        builder();
        WaitingConstructionActivity screen = project("e1", "电缆敷设");
        assertTrue(shown(screen).containsAll(List.of("滨江泵站改造", "2024-12-31", "33", "变压器安装")));
        // q3 is already built under p1, so it is not among the quantities to build.
        assertFalse(shown(screen).contains("配电柜安装"));
        ((CompoundButton) row(screen, R.id.rv_unfinished, 0).findViewById(R.id.cb_selected)).performClick();
        // Ticking one row shows the bar for checking all and completing the batch.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_check).getVisibility());
        tap(screen, R.id.tv_check_all);
        tap(screen, R.id.rtv_installation_complete);
        Intent detail = started(screen, ConstructionDetailActivity.class);
        // Check all selects both unbuilt quantities of e1 (q1 and q2), and a batch completion
        // passes no title.
        assertEquals(2, ((List<?>) detail.getSerializableExtra("list")).size());
        assertNull(detail.getStringExtra("title"));
        tap(screen, R.id.tv_private_letter);
        Intent chat = started(screen, MessageChatActivity.class);
        // The private letter opens a chat with the owner company d1 under its short name.
        assertEquals("d1", chat.getStringExtra("rightBrandId"));
        assertEquals("华建置业", chat.getStringExtra("simpleName"));
    }

    @Test
    public void waitingConstructionWhoseLoadFailedIgnoresTheChatButton() throws Exception {
        builder();
        // e9 does not exist, so the load fails with a toast and the project data stays empty.
        WaitingConstructionActivity screen = open(WaitingConstructionActivity.class, new Intent().putExtra("projectId", "e9"));
        waitFor(() -> "数据不存在".equals(toast()));
        tap(screen, R.id.tv_private_letter);
        // With no project loaded, the chat button starts nothing.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void waitingConstructionSearchFindsQuantitiesOfTheTabAndOpensOne() throws Exception {
        builder();
        WaitingConstructionActivity project = project("e1", "电缆敷设");
        tap(project, R.id.rll_search);
        WaitingConstructionSearchActivity search = follow(project, WaitingConstructionSearchActivity.class);
        search(search, "安装");
        waitFor(() -> shown(search).contains("变压器安装"));
        // The term matches 变压器安装 and 配电柜安装, but the latter is built and 电缆敷设 does not match, so
        // only one result remains.
        assertFalse(shown(search).contains("配电柜安装") || shown(search).contains("电缆敷设"));
        assertEquals("安装", history(108).get(0).getName());
        row(search, R.id.rv_list, 0).performClick();
        // Opening a single search result passes that quantity's name as the title.
        assertEquals("变压器安装", started(search, ConstructionDetailActivity.class).getStringExtra("title"));
    }

    @Test
    public void constructionDetailCompletesTheQuantityWithRemarkAndPhoto() throws Exception {
        builder();
        WaitingConstructionActivity project = project("e1", "电缆敷设");
        row(project, R.id.rv_unfinished, 0).performClick();
        ConstructionDetailActivity detail = follow(project, ConstructionDetailActivity.class);
        assertTrue(shown(detail).contains("电缆敷设"));
        tap(detail, R.id.rtv_installation_completed);
        assertEquals("请输入施工内容说明", toast());
        // The refused submit must not attach q1 to any progress node.
        assertNull(field("quantities", "quantitiesId", "q1", "progressId"));
        picture("cable.png");
        post(504, null);
        // The upload list must hold two entries before the remark is typed and the submit is made.
        waitFor(() -> SearchScreenTestBase.<List<?>>state(detail, "listUpload").size() == 2);
        ((EditText) detail.findViewById(R.id.et_content)).setText("电缆已敷设完毕");
        tap(detail, R.id.rtv_installation_completed);
        waitFor(detail::isFinishing);
        // Completing q1 creates a progress node and links q1 to it through progressId; the node is
        // then found through that link.
        String progressId = field("quantities", "quantitiesId", "q1", "progressId");
        JsonObject entry = backend.find("progress", "progressId", progressId);
        assertEquals("电缆已敷设完毕", entry.get("describeRemake").getAsString());
        assertEquals(1, entry.getAsJsonArray("pathList").size());
        // With q1 built, e1 has two of three quantities done, shown as 66.
        WaitingConstructionActivity again = project("e1", "66");
        assertFalse(shown(again).contains("电缆敷设"));
    }

    @Test
    public void completeDetailShowsTheDoneStepWithItsPhotos() throws Exception {
        builder();
        // The photo is uploaded straight to the backend and attached to p1, so the detail screen
        // has one image to show.
        String photo = backend.upload("cabinet.png", new byte[]{1, 2, 3}).get("file").getAsString();
        backend.find("progress", "progressId", "p1").getAsJsonArray("pathList").add(photoOf(photo));
        WaitingConstructionActivity project = project("e1", "电缆敷设");
        tap(project, R.id.rb_completed);
        waitFor(() -> shown(project).contains("配电柜安装"));
        row(project, R.id.rv_completed, 0).performClick();
        ConstructionCompleteDetailActivity detail = follow(project, ConstructionCompleteDetailActivity.class);
        waitFor(() -> shown(detail).contains("柜体已就位"));
        assertTrue(shown(detail).containsAll(List.of("2024-05-01 10:00:00", "配电柜安装")));
        row(detail, R.id.rv_file_list, 0).findViewById(R.id.riv_img).performClick();
        // Tapping the image opens the photo viewer with the node's image paths, here only the
        // uploaded one.
        assertEquals(List.of(photo), started(detail, PhotoViewActivity.class).getSerializableExtra("listImage"));
    }

    private static JsonObject photoOf(String path) {
        JsonObject out = new JsonObject();
        out.addProperty("path", path);
        return out;
    }

    @Test
    public void bookingAcceptanceOfABuiltProjectNeedsATimeAndLeadsToAwaitingAcceptance() throws Exception {
        builder();
        // Every quantity of e2 is built, so the project shows its construction as complete.
        WaitingConstructionActivity project = project("e2", "工程施工已完成");
        tap(project, R.id.rtv_apply_acceptance);
        BookingAcceptanceActivity booking = follow(project, BookingAcceptanceActivity.class);
        tap(booking, R.id.rtv_booking_acceptance);
        assertEquals("请选择验收时间", toast());
        tap(booking, R.id.tv_acceptance);
        // The booking is refused until a time is chosen; the time is taken from the dialog and
        // read back to check the stored text later.
        confirmDialog("确定");
        String time = text(booking, R.id.tv_acceptance);
        tap(booking, R.id.rtv_booking_acceptance);
        waitFor(booking::isFinishing);
        WaitingConstructionActivity again = project("e2", "工程待验收");
        // After booking, the project shows the requested time and no longer offers to apply for
        // acceptance.
        assertTrue(shown(again).contains("验收时间：" + time));
        assertFalse(shown(again).contains("申请验收"));
    }

    @Test
    public void constructionStateFollowsTheProjectsProgressNodes() throws Exception {
        builder();
        assertFalse(shown(project("e1", "电缆敷设")).contains("工程施工已完成"));
        JsonObject accepted = new JsonObject();
        accepted.addProperty("engineeringId", "e2");
        accepted.addProperty("type", "5");
        accepted.addProperty("describeRemake", "验收合格，资料齐全");
        // An acceptance node (type 5) inserted straight into the backend is enough for the project
        // to show its remark as the state.
        backend.insert("progress", accepted);
        project("e2", "验收合格，资料齐全");
    }

    @Test
    public void addConstructionScheduleNeedsASubjectAndAddsAProgressEntry() throws Exception {
        builder();
        WaitingConstructionActivity project = project("e1", "电缆敷设");
        tap(project, R.id.iv_add_schedule);
        AddConstructionScheduleActivity add = follow(project, AddConstructionScheduleActivity.class);
        tap(add, R.id.rtv_complete_construction);
        assertEquals("请输入施工主题", toast());
        picture("site.png");
        // The first photo uploads normally; the upload list grows to two before the failing route
        // is set.
        post(504, null);
        waitFor(() -> SearchScreenTestBase.<List<?>>state(add, "listUpload").size() == 2);
        // A second photo that the server refuses does not hold the submit back.
        backend.route("info/upload", call -> {
            throw new Backend.Fail(500, "上传失败");
        });
        post(504, null);
        // The refused second upload only shows a toast, and the first photo stays in the list.
        waitFor(() -> "上传图片失败".equals(toast()));
        ((EditText) add.findViewById(R.id.et_title)).setText("第二周施工计划");
        ((EditText) add.findViewById(R.id.et_content)).setText("完成变压器基础");
        tap(add, R.id.rtv_complete_construction);
        waitFor(add::isFinishing);
        JsonObject entry = backend.find("progress", "name", "第二周施工计划");
        assertEquals("e1", entry.get("engineeringId").getAsString());
        // A construction plan is stored as a type 2 progress entry with one photo, the one that
        // did upload.
        assertEquals("2", entry.get("type").getAsString());
        assertEquals("完成变压器基础", entry.get("describeRemake").getAsString());
        assertEquals(1, entry.getAsJsonArray("pathList").size());
    }

    @Test
    public void equipmentMobilizationRegistersTheScannedEquipmentAsArrived() throws Exception {
        builder();
        WaitingConstructionActivity project = project("e1", "电缆敷设");
        tap(project, R.id.iv_equipment_mobilization);
        EquipmentMobilizationActivity equipment = follow(project, EquipmentMobilizationActivity.class);
        // e1 has t1 and t2 pending (no mobilizeTime) and t3 arrived, hence the counts 2 and 1.
        waitFor(() -> shown(equipment).containsAll(List.of("( 2 )", "( 1 )", "SB-001", "KG-001")));
        tap(equipment, R.id.iv_scan_code);
        // The scan screen is built from the intent the equipment screen started for a result.
        Intent scan = shadowOf(equipment).getNextStartedActivityForResult().intent;
        // A cancelled scan result is delivered first; the counts checked below must still change
        // only after the real scan.
        shadowOf(equipment).callOnActivityResult(Constants.SCAN_CODE, Activity.RESULT_CANCELED, null);
        CaptureScanActivity capture = open(CaptureScanActivity.class, scan);
        ((EditText) capture.findViewById(R.id.et_code)).setText(backend.url() + "htmlFile/scanCode?technologyId=t1&engineeringId=e1");
        tap(capture, R.id.tv_confirm);
        // Robolectric records startActivityIfNeeded without its request code: the result goes back as the app asked.
        shadowOf(equipment).callOnActivityResult(Constants.SCAN_CODE, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        // Registering t1 moves it from pending to arrived, turning 2 and 1 into 1 and 2.
        waitFor(() -> counts(equipment).equals(List.of("( 1 )", "( 2 )")));
        assertTrue(field("technologies", "technologyId", "t1", "mobilizeTime") != null);
        // Only the scanned item gets an arrival time; t2 stays pending.
        assertNull(field("technologies", "technologyId", "t2", "mobilizeTime"));
    }

    /** The counts of the pending and arrived sections. */
    private static List<String> counts(Activity screen) {
        // Section counts are the only texts starting with "( ", so this filter picks out exactly
        // the pending and arrived counts.
        return shown(screen).stream().filter(t -> t.startsWith("( ")).toList();
    }

    @Test
    public void equipmentMobilizationSearchFindsByNameOrCode() throws Exception {
        builder();
        EquipmentMobilizationActivity equipment = open(EquipmentMobilizationActivity.class, new Intent().putExtra("projectId", "e1"));
        tap(equipment, R.id.toolbar_right_search);
        EquipmentMobilizationSearchActivity search = follow(equipment, EquipmentMobilizationSearchActivity.class);
        search(search, "KG");
        waitFor(() -> shown(search).contains("KG-001"));
        // Only t3 has code KG-001 and it has already arrived, so the pending count is 0 and the
        // arrived count is 1.
        assertEquals(List.of("( 0 )", "( 1 )"), counts(search));
        assertEquals("KG", history(107).get(0).getName());
    }

    @Test
    public void intoUseListsProjectsInUseAndOpensOne() throws Exception {
        builder();
        IntoUseEngineeringActivity list = open(IntoUseEngineeringActivity.class);
        waitFor(() -> shown(list).contains("老城区配网改造"));
        // e1 is still under construction, so only the in-use e3 is listed.
        assertFalse(shown(list).contains("滨江泵站改造"));
        row(list, R.id.rv_list, 0).performClick();
        assertEquals("e3", started(list, MyEngineeringIntoActivity.class).getStringExtra("projectId"));
    }

    @Test
    public void intoUseSearchKeepsOneEntryPerTermUntilCleared() throws Exception {
        builder();
        IntoUseEngineeringActivity list = open(IntoUseEngineeringActivity.class);
        tap(list, R.id.toolbar_right_search);
        IntoUseEngineeringSearchActivity search = follow(list, IntoUseEngineeringSearchActivity.class);
        search(search, "滨江");
        search(search, "老城");
        waitFor(() -> shown(search).contains("老城区配网改造"));
        search(search, "滨江");
        // Repeating a term adds no second entry: after 滨江, 老城 and 滨江 again, two entries remain
        // with 滨江 first.
        assertEquals(List.of("滨江", "老城"), history(109).stream().map(h -> h.getName()).toList());
        assertEquals(2, chips(search));
        tap(search, R.id.tv_clear_all);
        // Clearing empties both the stored history and the chips shown.
        assertEquals(0, history(109).size() + chips(search));
    }
}
