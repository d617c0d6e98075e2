/*
 * Tests the owner's service catalogue on the home screen's service tab, then ordering a service
 * and paying its deposit offline or online, against the inherited SEED. catalogue starts the
 * backend, logs in as the owner and opens the home screen on that tab. It then waits until the
 * catalogue and its badges have loaded. An offline order needs a service type and an uploaded
 * receipt before it is stored with status 1 and appears under review. Online orders through WeChat
 * and Alipay fail in the test environment but are still stored with status 0. Each new order is
 * appended to sceneLogs after the seeded records.
 */
package com.talrenia.yubuild.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.google.gson.JsonObject;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.homepage.HomePageActivity;
import com.talrenia.yubuild.activity.party_service.AddContactActivity;
import com.talrenia.yubuild.activity.party_service.EarnestMoneyBankActivity;
import com.talrenia.yubuild.activity.party_service.FieldServiceActivity;
import com.talrenia.yubuild.activity.party_service.RestsServiceActivity;
import com.talrenia.yubuild.activity.party_service.ServiceRecordFragmentActivity;
import com.talrenia.yubuild.activity.party_service.UnifyServiceActivity;
import com.talrenia.yubuild.activity.shop.GoodsListActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The owner's service catalogue, ordering a service and paying its deposit. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class ServiceOrderTest extends PartyServiceTestSupport {

    /** The owner's home on its service tab. */
    private Activity catalogue() throws Exception {
        startBackend(SEED);
        loginAs("13800000001");
        // Index 1 opens the home screen on its service tab.
        Intent intent = new Intent().putExtra("index", 1);
        Activity home = Robolectric.buildActivity(HomePageActivity.class, intent).setup().get();
        // Waiting also for the wait-payment badge to hide makes the badge checks see the loaded
        // state, not the initial layout.
        waitFor(() -> texts(home).contains("其他服务") && home.findViewById(R.id.rtv_wait_payment).getVisibility() == View.GONE);
        return home;
    }

    @Test
    public void catalogueShowsServicesAndStatusBadgesAndOpensEachKind() throws Exception {
        Activity home = catalogue();
        // Badges: survey (r3), building (r7, r5), acceptance (r4), paid (r6); nothing waits for payment.
        for (int badge : new int[]{R.id.rtv_survey, R.id.rtv_under_construction, R.id.rtv_for_acceptance, R.id.rtv_service_completed}) {
            assertEquals(View.VISIBLE, home.findViewById(badge).getVisibility());
            // An empty badge text means the badge is drawn as a dot.
            assertEquals("", text(home, badge)); // a dot, not a count
        }
        click(home, R.id.rl_survey);
        // The survey entry opens the service records on tab 3.
        assertEquals(3, next(home, ServiceRecordFragmentActivity.class).getIntent().getIntExtra("index", 0));
        tap(home, "安全用具采购");
        assertEquals(GoodsListActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        tap(home, "其他服务");
        assertEquals("其他服务", text(next(home, RestsServiceActivity.class), R.id.toolbar_title));
        tap(home, "系统维保");
        FieldServiceActivity field = next(home, FieldServiceActivity.class);
        assertEquals("系统维保", text(field, R.id.toolbar_title));
        // The field service's order button opens the shared order form under the same title.
        click(field, R.id.tv_order);
        assertEquals("系统维保", text(next(field, UnifyServiceActivity.class), R.id.toolbar_title));
    }

    @Test
    public void orderWithOfflineDepositGoesToReviewOnceTheReceiptIsUploaded() throws Exception {
        Activity home = catalogue();
        tap(home, "系统维保");
        FieldServiceActivity field = next(home, FieldServiceActivity.class);
        click(field, R.id.tv_order);
        UnifyServiceActivity order = next(field, UnifyServiceActivity.class);
        // Waits until the default address has been loaded into the form.
        waitFor(() -> texts(order).contains("解放路1号"));
        // Submitting without a service type only shows the toast.
        click(order, R.id.rtv_submit_service);
        assertTrue(ShadowToast.showedToast("服务类型不能为空"));

        click(order, R.id.tv_type_service);
        pick("年度检测");
        assertEquals("年度检测", text(order, R.id.tv_type_service));
        ((EditText) order.findViewById(R.id.et_input_key)).setText("配电柜异响");
        click(order, R.id.rtv_submit_service);
        // Choosing bank payment closes the order form and opens the bank details.
        click(order, R.id.rb_bank);
        assertTrue(order.isFinishing());

        EarnestMoneyBankActivity bank = next(order, EarnestMoneyBankActivity.class);
        waitFor(() -> texts(bank).contains("建设银行城南支行"));
        // The bank screen shows the account and a deposit of 200.
        assertTrue(texts(bank).contains("6222000011112222") && texts(bank).contains("200"));
        // Confirming payment before any receipt is uploaded is refused.
        click(bank, R.id.rtv_have_pay);
        assertTrue(ShadowToast.showedToast("回单尚未上传完成"));

        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // The file written here is what the album picker returns.
        Files.write(new File(pictures, "receipt.png").toPath(), new byte[]{1, 2, 3});
        click(bank, R.id.rtv_upload_receipt);
        click(bank, R.id.iv_album);
        // Waits until the file reached the backend and the screen's isAccessory flag is false
        // again.
        waitFor(() -> !backend.records("files").isEmpty() && !uploading(bank));
        click(bank, R.id.rtv_have_pay);
        // The seed holds nine service records, so the new order makes ten and sits at index 9.
        waitFor(() -> backend.records("sceneLogs").size() == 10);
        JsonObject placed = backend.records("sceneLogs").get(9);
        // Status 1 marks an order with a deposit paid offline, waiting for review.
        assertEquals("1", placed.get("status").getAsString());
        assertEquals("年度检测", placed.get("detailName").getAsString());
        assertEquals("配电柜异响", placed.get("content").getAsString());
        assertEquals("解放路1号", placed.get("address").getAsString());
        // lav_cad appears on the bank screen only after a successful offline submit; the online
        // test checks that it stays absent.
        waitFor(() -> bank.findViewById(R.id.lav_cad) != null);

        // The records' tab "审核中" now lists it beside r1.
        Intent records = new Intent().putExtra("index", 1);
        ServiceRecordFragmentActivity list = Robolectric.buildActivity(ServiceRecordFragmentActivity.class, records).setup().get();
        // Tab 1 lists the new order beside seeded r1 but not r2.
        waitFor(() -> page(list, 1).contains("系统维保") && page(list, 1).contains("系统维保r1"));
        assertFalse(page(list, 1).contains("系统维保r2"));
    }

    @Test
    public void otherServiceNeedsAContactAndDescriptionAndOnlinePaymentStaysUnpaid() throws Exception {
        Activity home = catalogue();
        tap(home, "其他服务");
        RestsServiceActivity order = next(home, RestsServiceActivity.class);
        click(order, R.id.rl_member);
        // Keeps the request intent so that the contact's result can be delivered to the order
        // screen by hand.
        Intent edit = shadowOf(order).peekNextStartedActivityForResult().intent;
        AddContactActivity contact = next(order, AddContactActivity.class);
        // The contact form opens with the owner's name filled in.
        assertEquals("王业主", text(contact, R.id.det_name));
        ((EditText) contact.findViewById(R.id.det_name)).setText(" ");
        click(contact, R.id.toolbar_right_text);
        assertTrue(ShadowToast.showedToast("工程负责人不能为空"));
        assertFalse(contact.isFinishing());
        ((EditText) contact.findViewById(R.id.det_name)).setText("赵联系");
        ((EditText) contact.findViewById(R.id.det_phone)).setText("13900000009");
        click(contact, R.id.toolbar_right_text);
        assertEquals(Activity.RESULT_OK, shadowOf(contact).getResultCode());
        // Robolectric does not pass results between separately built activities, so the result is
        // delivered directly.
        shadowOf(order).receiveResult(edit, Activity.RESULT_OK, shadowOf(contact).getResultIntent());
        assertEquals("赵联系", text(order, R.id.tv_name));

        click(order, R.id.rtv_submit_service);
        // Submitting without a description is refused.
        assertTrue(ShadowToast.showedToast("服务说明详情不能为空"));
        ((EditText) order.findViewById(R.id.et_input_key)).setText("更换灯具");
        click(order, R.id.rtv_submit_service);
        // WeChat is not installed under Robolectric, but the order is stored before payment.
        click(order, R.id.rb_weixin);
        waitFor(() -> ShadowToast.showedToast("未安装微信"));
        click(order, R.id.rtv_submit_service);
        click(order, R.id.rb_zfb);
        waitFor(() -> ShadowToast.showedToast("取消支付"));
        // Nine seeded records plus one order for each payment attempt make eleven.
        assertEquals(11, backend.records("sceneLogs").size());
        for (JsonObject placed : backend.records("sceneLogs").subList(9, 11)) {
            // Both orders stay unpaid with status 0 and carry the new contact's name.
            assertEquals("0", placed.get("status").getAsString());
            assertEquals("赵联系", placed.get("name").getAsString());
            assertEquals("其他服务", placed.get("detailName").getAsString());
        }
        // No success view appears after the failed online payments.
        assertNull(order.findViewById(R.id.lav_cad));
    }

    /** Submits the open option picker on the option of that text. */
    private static void pick(String option) {
        // Works on the dialog shown last.
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        NumberPicker picker = find(root, NumberPicker.class);
        // The picker's index is the option's position among its displayed values; an option that
        // is absent gives -1.
        picker.setValue(Arrays.asList(picker.getDisplayedValues()).indexOf(option));
        // Confirms through the dialog's 确定 button.
        findText(root, "确定").performClick();
    }

    private static boolean uploading(EarnestMoneyBankActivity bank) {
        try {
            // Reads the bank screen's private isAccessory flag through reflection; the test treats
            // true as an upload still running.
            java.lang.reflect.Field field = EarnestMoneyBankActivity.class.getDeclaredField("isAccessory");
            field.setAccessible(true);
            return field.getBoolean(bank);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
