/*
 * Drives an engineer's site screens under Robolectric, using EngineerTasksTest's SEED and the
 * engineer's login. The flows are a task's construction phases, adding a phase with photos,
 * opening a new service order on site, and choosing a service type. Screens are built by
 * EngineerTasksTest.started from the intents the app would send. Results are checked against the
 * backend's sceneLogs records, toasts and adapter data. Photos come from a file written into the
 * device's Pictures folder, and the saved path ending in its name shows the album used that file.
 */
package com.talrenia.yubuild.jobs;

import static com.talrenia.yubuild.jobs.EngineerTasksTest.SEED;
import static com.talrenia.yubuild.jobs.EngineerTasksTest.started;
import static com.talrenia.yubuild.jobs.EngineerTasksTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.talrenia.netlib.bean.response.engineering.AddressListResponse;
import com.talrenia.netlib.bean.response.party_service.ServiceListMenu;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.yubuild.AppTestSupport;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.engineer.AddConstructionPhaseActivity;
import com.talrenia.yubuild.activity.engineer.AddServiceActivity;
import com.talrenia.yubuild.activity.engineer.ConstructionPhaseActivity;
import com.talrenia.yubuild.activity.engineer.FieldInvestigationActivity;
import com.talrenia.yubuild.activity.engineer.ServiceTypeChooseActivity;
import com.talrenia.yubuild.activity.party_service.ConstructionPriceActivity;
import com.talrenia.yubuild.base.Constants;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Building (phases, photos, completion) and the order an engineer opens on site. */
@RunWith(RobolectricTestRunner.class)
public class EngineerConstructionTest extends AppTestSupport {

    @Test
    public void phasesShowTheProgressNodesAndPriceAndReportTheBuildingDone() throws Exception {
        startBackend(SEED);
        loginAs("13800000005");
        ConstructionPhaseActivity phase = started(ConstructionPhaseActivity.class, new Intent().putExtra("sceneLogId", "L4"));
        // Task L4 loads with its detail, a progress node, the price and a status label before any
        // click. Tapping the status shows the current state, and tv_close dismisses it again.
        waitFor(() -> texts(phase).containsAll(List.of("低压柜检修", "工程师已到场", "￥310", phase.getString(R.string.ywcsg))));
        click(phase.findViewById(R.id.tv_status));
        waitFor(() -> texts(phase).contains("方案已确认，施工中"));
        click(phase.findViewById(R.id.tv_close));
        // The price row starts ConstructionPriceActivity with type 1, and adding a node passes L4
        // on as sceneLogId.
        click(phase.findViewById(R.id.ll_price));
        Intent price = shadowOf(phase).getNextStartedActivity();
        assertEquals(ConstructionPriceActivity.class.getName(), price.getComponent().getClassName());
        assertEquals(1, price.getIntExtra("type", 0));
        click(phase.findViewById(R.id.tv_add));
        assertEquals("L4", shadowOf(phase).getNextStartedActivity().getStringExtra("sceneLogId"));
        // Confirming completion hides the complete button and sets L4 to status 8. Confirming the
        // first row's action afterwards sets it to 9.
        click(phase.findViewById(R.id.tv_complete));
        click(phase.findViewById(R.id.tv_yes));
        waitFor(() -> phase.findViewById(R.id.tv_complete).getVisibility() == View.GONE && texts(phase).contains("施工完成"));
        assertEquals("8", backend.find("sceneLogs", "sceneLogId", "L4").get("status").getAsString());
        click(row(phase.findViewById(R.id.rv_list), 0).findViewById(R.id.rtv_click));
        click(phase.findViewById(R.id.tv_yes));
        waitFor(() -> texts(phase).contains("待付款"));
        assertEquals("9", backend.find("sceneLogs", "sceneLogId", "L4").get("status").getAsString());
    }

    @Test
    public void aPhaseNeedsItsContentAndKeepsTheUploadedPhotos() throws Exception {
        AddConstructionPhaseActivity add = addPhaseWithAPicture();
        // Saving without content is refused. Tapping the first photo slot and then the album adds
        // the picture, after which the adapter holds two items.
        click(add.findViewById(R.id.rtv_sure_add));
        assertEquals(add.getString(R.string.h_qsrsgzynr), ShadowToast.getTextOfLatestToast());
        RecyclerView photos = add.findViewById(R.id.rv_list);
        tapRow(photos, 0);
        click(add.findViewById(R.id.iv_album));
        waitFor(() -> ((BaseQuickAdapter<?, ?>) photos.getAdapter()).getData().size() == 2);
        ((EditText) add.findViewById(R.id.et_content)).setText("更换二号柜断路器");
        click(add.findViewById(R.id.rtv_sure_add));
        waitFor(add::isFinishing);
        // The first progressList entry of L4 gets type 1, the typed text under the key contant,
        // and a path ending in the written file's name.
        JsonObject entry = backend.find("sceneLogs", "sceneLogId", "L4").getAsJsonArray("progressList").get(0).getAsJsonObject();
        assertEquals("1", entry.get("type").getAsString());
        assertEquals("更换二号柜断路器", entry.get("contant").getAsString());
        assertTrue(entry.getAsJsonArray("pathList").get(0).getAsString().endsWith("/site.png"));
    }

    @Test
    public void aFailedPhotoUploadIsReportedAndDoesNotHoldThePhaseBack() throws Exception {
        AddConstructionPhaseActivity add = addPhaseWithAPicture();
        // TOKEN is a static field, so it is kept and restored around the failing upload. Without
        // restoring it, the later phase save would be sent with the expired value too.
        String token = DomainConstants.TOKEN;
        DomainConstants.TOKEN = "expired"; // the upload is answered with success false
        tapRow(add.findViewById(R.id.rv_list), 0);
        click(add.findViewById(R.id.iv_album));
        // The failed upload only shows a toast, and the phase is still saved with its content
        // afterwards.
        waitFor(() -> "上传图片失败".equals(ShadowToast.getTextOfLatestToast()));
        DomainConstants.TOKEN = token;
        ((EditText) add.findViewById(R.id.et_content)).setText("更换二号柜断路器");
        click(add.findViewById(R.id.rtv_sure_add));
        waitFor(add::isFinishing);
    }

    /** The engineer adds a phase to task L4, with one picture in the device's picture folder. */
    private AddConstructionPhaseActivity addPhaseWithAPicture() throws Exception {
        startBackend(SEED);
        loginAs("13800000005");
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // Only the four leading bytes of a PNG signature are written. The file name is what
        // pathList is checked against later.
        Files.write(new File(pictures, "site.png").toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        return started(AddConstructionPhaseActivity.class, new Intent().putExtra("sceneLogId", "L4"));
    }

    @Test
    public void anEngineerOpensAnOrderOnSiteAndItsSurveyStarts() throws Exception {
        startBackend(SEED);
        loginAs("13800000005");
        AddServiceActivity add = started(AddServiceActivity.class, new Intent());
        RecyclerView engineers = add.findViewById(R.id.rv_list);
        // the engineer himself is the default engineer of the order
        waitFor(() -> ((BaseQuickAdapter<?, ?>) engineers.getAdapter()).getData().size() == 1);
        // Confirming before any field is filled is refused with the first field's message.
        click(add.findViewById(R.id.rtv_add_confirm));
        assertEquals(add.getString(R.string.start_serviceh_qsrxqdwmc), ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.det_dept_name)).setText("软件园物业");
        // the address list answers the pick (startActivityIfNeeded starts nothing under Robolectric)
        shadowOf(add).callOnActivityResult(Constants.REQUEST_CODE_BACK, Activity.RESULT_OK, new Intent().putExtra("address", new Gson().fromJson(
                "{\"addressId\":\"a1\",\"remarks\":\"软件园写字楼\",\"content\":\"雁塔区锦业路69号\"}", AddressListResponse.class)));
        // The type picker is built from the intent the order screen sent. It lists five rows, and
        // picking row 1 closes it and writes category and detail into the order screen.
        click(add.findViewById(R.id.tv_service_type));
        ServiceTypeChooseActivity choose = started(ServiceTypeChooseActivity.class, shadowOf(add).getNextStartedActivity());
        RecyclerView types = choose.findViewById(R.id.rv_list);
        waitFor(() -> types.getAdapter().getItemCount() == 5);
        click(row(types, 1).findViewById(R.id.tv_detail_name));
        assertTrue(choose.isFinishing());
        assertEquals("配电检修 > 高压柜检修", text(add, R.id.tv_service_type));
        ((EditText) add.findViewById(R.id.et_service_remark)).setText("二号柜跳闸");
        ((EditText) add.findViewById(R.id.et_name)).setText("刘经理");
        ((EditText) add.findViewById(R.id.et_phone)).setText("13700000009");
        // Confirming and answering yes saves the order asynchronously, so the test waits for the
        // started intent before taking it.
        click(add.findViewById(R.id.rtv_add_confirm));
        click(add.findViewById(R.id.tv_yes));
        waitFor(() -> shadowOf(add).peekNextStartedActivity() != null);
        Intent survey = shadowOf(add).getNextStartedActivity();
        assertEquals(FieldInvestigationActivity.class.getName(), survey.getComponent().getClassName());
        // The new order starts at status 5 with the chosen detail, the address content and the
        // typed remark. Its workersId holds only w1, the default engineer the adapter listed.
        JsonObject order = backend.find("sceneLogs", "sceneLogId", survey.getStringExtra("sceneLogId"));
        assertEquals("5", order.get("status").getAsString());
        assertEquals("高压柜检修", order.get("detailName").getAsString());
        assertEquals("雁塔区锦业路69号", order.get("address").getAsString());
        assertEquals("[\"w1\"]", order.get("workersId").toString());
        assertEquals("二号柜跳闸", order.get("content").getAsString());
    }

    @Test
    public void serviceTypesMarkTheDetailChosenBefore() throws Exception {
        startBackend(SEED);
        loginAs("13800000005");
        // serviceIndex 1 selects the second entry of detailList. In the five-row list that mark
        // lands on row 2, while row 1 stays unmarked.
        ServiceListMenu chosen = new Gson().fromJson("{\"sceneId\":\"c1\",\"name\":\"配电检修\",\"detailList\":"
                + "[{\"sceneDetailId\":\"c11\",\"name\":\"高压柜检修\"},{\"sceneDetailId\":\"c12\",\"name\":\"低压柜检修\"}]}", ServiceListMenu.class);
        ServiceTypeChooseActivity choose = started(ServiceTypeChooseActivity.class,
                new Intent().putExtra("serviceListMenu", chosen).putExtra("serviceIndex", 1));
        RecyclerView types = choose.findViewById(R.id.rv_list);
        waitFor(() -> types.getAdapter().getItemCount() == 5);
        assertTrue(texts(choose).containsAll(List.of("配电检修", "高压柜检修", "低压柜检修", "空调维保", "中央空调清洗")));
        assertEquals(View.GONE, row(types, 1).findViewById(R.id.iv_selected).getVisibility());
        assertEquals(View.VISIBLE, row(types, 2).findViewById(R.id.iv_selected).getVisibility());
    }
}
