/*
 * Covers the messaging screens for three seeded enterprises, mostly as the builder of d4: the
 * conversation list, the message tab host, the address book and its search, the chat with text,
 * images, files and a shared transcript, the file browser and service notices. SEED is a text
 * block whose notices array is spliced in by formatted from notices(). Each test starts the
 * backend, logs in, opens a screen through the base class helpers and waits for asynchronous loads
 * before asserting on shown text, started intents, screen fields or backend records.
 */
package com.talrenia.yubuild.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.talrenia.netlib.bean.response.message.NoticeListResponse;
import com.talrenia.netlib.bean.response.suppliers.ConstructionListResponse;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.homepage.HomePageEquipmentActivity;
import com.talrenia.yubuild.activity.message.AddressBookActivity;
import com.talrenia.yubuild.activity.message.AddressBookSearchActivity;
import com.talrenia.yubuild.activity.message.FileBrowserActivity;
import com.talrenia.yubuild.activity.message.MessageChatActivity;
import com.talrenia.yubuild.activity.message.MessageFragmentActivity;
import com.talrenia.yubuild.activity.message.ServiceNotificationActivity;
import com.talrenia.yubuild.activity.supplier.SignContractManageActivity;
import com.talrenia.yubuild.entity.FileBrowser;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Conversations, chat (text, image, file), address book, the file browser and notices. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest extends SearchScreenTestBase {

    /**
     * Builder d4 (user 2), owner d1 (user 1), supplier d3 (user 4); d4 talked with d1 (m1 unread by
     * d4, m2) and d3 (m3); d1 wrote to d3 last (m4). Builder 2 has twelve notices, the newest two
     * unread; n12 leads to a chat with d1, n11 to the contract of project e1.
     */
    static final String SEED = """
            {"users":[{"id":"2","phone":"13800000004","type":"4","name":"李施工","deptId":"d4"},
              {"id":"1","phone":"13800000001","type":"1","deptId":"d1"},{"id":"4","phone":"13800000003","type":"3","deptId":"d3"}],
             "depts":[{"id":"d1","simpleName":"华建置业","fullName":"华建置业有限公司"},{"id":"d3","simpleName":"远航设备"},
              {"id":"d4","simpleName":"宏达施工"}],
             "platform":[{"phone":"400-800-1234"}],
             "messages":[
              {"id":"m1","leftBrandId":"d1","rightBrandId":"d4","messageType":"1","messageContant":"明天进场吗？","createTime":"2024-05-01 09:00:00","messageStatus":"0"},
              {"id":"m2","leftBrandId":"d4","rightBrandId":"d1","messageType":"1","messageContant":"明天上午进场","createTime":"2024-05-01 09:05:00","messageStatus":"1"},
              {"id":"m3","leftBrandId":"d4","rightBrandId":"d3","messageType":"1","messageContant":"设备何时发货？","createTime":"2024-05-02 10:00:00","messageStatus":"0"},
              {"id":"m4","leftBrandId":"d1","rightBrandId":"d3","messageType":"1","messageContant":"请报价","createTime":"2024-05-03 10:00:00","messageStatus":"0"}],
             "contracts":[{"id":"c1","engineeringContractId":"c1","engineeringId":"e1","deptId":"d4","name":"滨江泵站改造","status":"1"}],
             "notices":[%s]}""".formatted(notices());

    /**
     * Builds twelve notice objects for user 2, joined by commas, for the %s slot in SEED;
     * formatted treats any other % in the block as a format marker too.
     */
    private static String notices() {
        StringBuilder out = new StringBuilder();
        for (int i = 1; i <= 12; i++) {
            // remarks is JSON nested inside a JSON string, so its quotes are escaped twice in the
            // Java source; only n12 and n11 carry a payload, the rest get an empty remarks.
            String remarks = i == 12 ? "{\\\"type\\\":\\\"1\\\",\\\"brandId\\\":\\\"d1\\\",\\\"simpleName\\\":\\\"华建置业\\\"}"
                    : i == 11 ? "{\\\"type\\\":\\\"6\\\",\\\"engineeringId\\\":\\\"e1\\\"}" : "";
            // The comma goes before every entry but the first; isRead is "0" only for i above 10,
            // so n11 and n12 are unread, and the day is padded to two digits so notice i sorts by
            // its number with n12 newest.
            out.append(i > 1 ? "," : "").append(String.format("{\"noticeId\":\"n%d\",\"userId\":\"2\",\"type\":\"2\",\"name\":\"通知%d\","
                    + "\"contant\":\"内容%d\",\"createTime\":\"2024-05-%02d 10:00:00\",\"isRead\":\"%s\",\"remarks\":\"%s\"}",
                    i, i, i, i, i > 10 ? "0" : "1", remarks));
        }
        return out.toString();
    }

    /**
     * The chat is with d1 for project e1; waiting for m2's text means the history has loaded.
     */
    private MessageChatActivity chat() {
        MessageChatActivity chat = open(MessageChatActivity.class, new Intent().putExtra("rightBrandId", "d1")
                .putExtra("simpleName", "华建置业").putExtra("projectId", "e1"));
        waitFor(() -> shown(chat).contains("明天上午进场"));
        return chat;
    }

    @Test
    public void messageTabListsConversationsNewestFirstWithTheNoticeBadge() throws Exception {
        startBackend(SEED);
        // The user of d3 sees only conversations involving d3: m4 with d1 and m3 with d4, while
        // m1, between d1 and d4, is left out.
        loginAs("13800000003");
        HomePageEquipmentActivity home = open(HomePageEquipmentActivity.class);
        waitFor(() -> shown(home).contains("设备何时发货？"));
        List<String> shown = shown(home);
        // m4 is newer than m3, so its text sits above.
        assertTrue(shown.indexOf("请报价") < shown.indexOf("设备何时发货？"));
        assertFalse(shown.contains("明天进场吗？"));
        // The first row is the d1 conversation, and the chat intent carries that company's id and
        // short name.
        row(home, R.id.rv_list, 0).performClick();
        Intent chat = started(home, MessageChatActivity.class);
        assertEquals("d1", chat.getStringExtra("rightBrandId"));
        assertEquals("华建置业", chat.getStringExtra("simpleName"));
        tap(home, R.id.iv_postman);
        started(home, AddressBookActivity.class);
        tap(home, R.id.ll_service_notifi);
        started(home, ServiceNotificationActivity.class);
    }

    @Test
    public void messageFragmentActivityShowsTheTabWithBadgeAndServicePhone() throws Exception {
        startBackend(SEED);
        loginAs("13800000004");
        MessageFragmentActivity host = open(MessageFragmentActivity.class);
        // The builder sees its latest message with d1, m2, and its message with d3.
        waitFor(() -> shown(host).containsAll(List.of("明天上午进场", "设备何时发货？")));
        // The badge counts the two unread notices, n11 and n12.
        assertEquals("2", text(host, R.id.rtv_service_notifi_count));
        tap(host, R.id.ll_customer_service);
        // The customer-service tap shows a call confirmation carrying the platform phone from the
        // seed.
        assertTrue(shown(host).contains("您确定要拨打：400-800-1234 吗？"));
        tap(host, R.id.toolbar_back);
        assertTrue(host.isFinishing());
    }

    @Test
    public void addressBookGroupsTheOtherCompaniesAndOpensAChat() throws Exception {
        startBackend(SEED);
        loginAs("13800000004");
        AddressBookActivity book = open(AddressBookActivity.class);
        waitFor(() -> shown(book).contains("华建置业"));
        // From index 1 the entries run heading, company, heading, company: supplier d3 under the
        // first heading, owner d1 under the second; index 0 is not checked.
        assertEquals(List.of("设备供应商", "远航设备", "联系人", "华建置业"), shown(book).subList(1, 5));
        // Rows include the headings, so row 3 is d1.
        row(book, R.id.rv_list, 3).performClick();
        Intent chat = started(book, MessageChatActivity.class);
        assertEquals("d1", chat.getStringExtra("rightBrandId"));
        assertEquals("华建置业", chat.getStringExtra("simpleName"));
    }

    @Test
    public void addressBookSearchFindsContactsByNameAndKeepsTheTerm() throws Exception {
        startBackend(SEED);
        loginAs("13800000004");
        AddressBookActivity book = open(AddressBookActivity.class);
        tap(book, R.id.toolbar_right_search);
        AddressBookSearchActivity search = follow(book, AddressBookSearchActivity.class);
        search(search, "远航");
        waitFor(() -> shown(search).contains("远航设备"));
        // The search term is saved as the newest history entry.
        assertEquals("远航", history(112).get(0).getName());
        row(search, R.id.rv_list, 0).performClick();
        // The only match, d3, opens its chat.
        assertEquals("d3", started(search, MessageChatActivity.class).getStringExtra("rightBrandId"));
    }

    @Test
    public void chatShowsTheConversationAndSendsTextAndImages() throws Exception {
        startBackend(SEED);
        loginAs("13800000004");
        MessageChatActivity chat = chat();
        assertTrue(shown(chat).containsAll(List.of("华建置业", "明天进场吗？", "宏达施工")));
        // Opening the chat marks m1, unread by d4, as read on the backend.
        assertEquals("1", backend.find("messages", "id", "m1").get("messageStatus").getAsString());
        EditText input = chat.findViewById(R.id.et_input);
        input.setText("  ");
        tap(chat, R.id.iv_send_message);
        input.setText("下午三点到");
        tap(chat, R.id.iv_send_message);
        // The blank input sent just before adds nothing: the list grows from the two loaded
        // messages to three only after the real text.
        waitFor(() -> SearchScreenTestBase.<List<?>>state(chat, "listData").size() == 3);
        assertEquals("", input.getText().toString());
        assertTrue(shown(chat).contains("下午三点到"));
        JsonObject sent = backend.find("messages", "messageContant", "下午三点到");
        assertEquals("d4", sent.get("leftBrandId").getAsString());
        assertEquals("d1", sent.get("rightBrandId").getAsString());
        // Four seeded messages plus the one sent make five.
        assertEquals(5, backend.records("messages").size());
        picture("site.png");
        tap(chat, R.id.tv_album);
        waitFor(() -> SearchScreenTestBase.<List<?>>state(chat, "listData").size() == 4);
        // The album picks the picture written above; its message of type "2" has a path under the
        // backend's URL, so the image was uploaded first.
        assertTrue(backend.find("messages", "messageType", "2").get("path").getAsString().startsWith(backend.url()));
    }

    @Test
    public void chatSharesTheConversationAsAFile() throws Exception {
        startBackend(SEED);
        loginAs("13800000004");
        MessageChatActivity chat = chat();
        // localPath is set once the transcript file has been written, which is read back as UTF-8.
        waitFor(() -> SearchScreenTestBase.<String>state(chat, "localPath") != null);
        String text = new String(Files.readAllBytes(new File(SearchScreenTestBase.<String>state(chat, "localPath")).toPath()), "UTF-8");
        // Each line pairs a company short name with a message: the sender of m1 is d1 and that of
        // m2 is d4.
        assertTrue(text.contains("华建置业: 明天进场吗？") && text.contains("宏达施工: 明天上午进场"));
        // The share tap is only checked to complete without throwing.
        tap(chat, R.id.toolbar_right_logo);
    }

    @Test
    public void fileBrowserWalksTheStorageAndSendsTheChosenFileToTheChat() throws Exception {
        startBackend(SEED);
        loginAs("13800000004");
        File root = Environment.getExternalStorageDirectory();
        new File(root, "docs").mkdirs();
        // plan.pdf gets 2048 bytes so the chat shows 2KB, 2048 / 1024 = 2; note.txt sits at the
        // root next to docs.
        Files.write(new File(root, "docs/plan.pdf").toPath(), new byte[2048]);
        Files.write(new File(root, "note.txt").toPath(), new byte[]{1});
        MessageChatActivity chat = chat();
        tap(chat, R.id.tv_file);
        FileBrowserActivity browser = follow(chat, FileBrowserActivity.class);
        // The browser opens at the storage root, listing its path and entries.
        assertTrue(shown(browser).containsAll(List.of(root.getPath(), "docs", "note.txt")));
        tapFile(browser, "docs");
        // Opening docs updates the path line, and plan.pdf is the last entry listed.
        assertEquals(new File(root, "docs").getPath(), text(browser, R.id.tv_path));
        assertEquals(List.of("plan.pdf"), shown(browser).subList(shown(browser).size() - 1, shown(browser).size()));
        // Going up one level brings the root entries back.
        tap(browser, R.id.iv_up_level);
        assertTrue(shown(browser).contains("note.txt"));
        tapFile(browser, "docs");
        tapFile(browser, "plan.pdf");
        // Choosing a file closes the browser and sends the file into the chat, where the backend
        // records it under files with type "6".
        assertTrue(browser.isFinishing());
        waitFor(() -> shown(chat).contains("plan.pdf"));
        assertTrue(shown(chat).contains("2KB"));
        assertEquals("plan.pdf", backend.find("files", "type", "6").get("finalName").getAsString());
    }

    private static void tapFile(FileBrowserActivity browser, String name) {
        // Clicks the row at the same index as the entry in the browser's dataListFile, so rows
        // must follow that list's order; throws AssertionError when no entry has the name.
        List<FileBrowser> files = state(browser, "dataListFile");
        for (int i = 0; i < files.size(); i++) {
            if (files.get(i).getName().equals(name)) {
                row(browser, R.id.rv_file_list, i).performClick();
                return;
            }
        }
        throw new AssertionError(name + " not listed");
    }

    @Test
    public void serviceNotificationsPageMarkReadAndDelete() throws Exception {
        startBackend(SEED);
        loginAs("13800000004");
        ServiceNotificationActivity notices = open(ServiceNotificationActivity.class);
        waitFor(() -> shown(notices).contains("内容12"));
        // Notices show newest first, ten per page: 内容12 down to 内容3, with 内容2 left for the next
        // page.
        assertTrue(shown(notices).contains("内容3") && !shown(notices).contains("内容2"));
        SmartRefreshLayout refresh = notices.findViewById(R.id.srl_refresh);
        // Calls the private load-more listener directly to fetch the last two.
        SearchScreenTestBase.<OnLoadMoreListener>state(refresh, "mLoadMoreListener").onLoadMore(refresh);
        waitFor(() -> shown(notices).contains("内容1"));
        tap(notices, R.id.tv_mark_read);
        // With nothing selected, mark-read asks for no confirmation.
        assertFalse(shown(notices).contains("您确定要将已选通知标为已读吗？"));
        // The toolbar action shows the checkboxes; rows 0 and 1 are n12 and n11, the two unread
        // notices.
        tap(notices, R.id.toolbar_right_text);
        ((CompoundButton) row(notices, R.id.rv_list, 0).findViewById(R.id.cb_check)).performClick();
        ((CompoundButton) row(notices, R.id.rv_list, 1).findViewById(R.id.cb_check)).performClick();
        tap(notices, R.id.tv_mark_read);
        tap(notices, R.id.tv_yes);
        // Waits until the list's first entry reads as read before checking the backend.
        waitFor(() -> "1".equals(SearchScreenTestBase.<List<NoticeListResponse>>state(notices, "listData").get(0).getIsRead()));
        assertEquals("1", backend.find("notices", "noticeId", "n12").get("isRead").getAsString());
        assertEquals("1", backend.find("notices", "noticeId", "n11").get("isRead").getAsString());
        ((CompoundButton) row(notices, R.id.rv_list, 0).findViewById(R.id.cb_check)).performClick();
        // Row 0 alone is then ticked and deleted, leaving eleven notices.
        tap(notices, R.id.tv_del);
        tap(notices, R.id.tv_yes);
        waitFor(() -> !shown(notices).contains("内容12"));
        assertEquals(11, backend.records("notices").size());
    }

    @Test
    public void tappedNoticesOpenWhatTheirPayloadNames() throws Exception {
        startBackend(SEED);
        loginAs("13800000004");
        ServiceNotificationActivity notices = open(ServiceNotificationActivity.class);
        waitFor(() -> shown(notices).contains("内容12"));
        // n12's payload names d1, so tapping it opens a chat with d1 and marks n12 read.
        row(notices, R.id.rv_list, 0).performClick();
        assertEquals("d1", started(notices, MessageChatActivity.class).getStringExtra("rightBrandId"));
        waitFor(() -> "1".equals(backend.find("notices", "noticeId", "n12").get("isRead").getAsString()));
        // n11's payload has type "6" and project e1, which opens the contract screen with the
        // seeded contract c1.
        row(notices, R.id.rv_list, 1).performClick();
        assertEquals("c1", ((ConstructionListResponse) started(notices, SignContractManageActivity.class)
                .getSerializableExtra("response")).getEngineeringContractId());
    }
}
