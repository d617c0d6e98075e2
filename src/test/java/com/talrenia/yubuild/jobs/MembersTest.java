/*
 * Exercises the member and engineer screens of department d2, logged in as its user 1, against a
 * seeded backend. Seed records of department d1 exist only to show each list is limited to the
 * logged-in user's department. Tests drive lists by their rows, reach private fields of the
 * refresh layout and screens through ReflectionHelpers, and check backend records after edits. The
 * h2000dp qualifier gives a tall screen, so a full page of rows is laid out at once.
 */
package com.talrenia.yubuild.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.client.j2se.BufferedImageLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.talrenia.netlib.bean.general.QRcodeResponse;
import com.talrenia.yubuild.AppTestSupport;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.construction.EngineerListActivity;
import com.talrenia.yubuild.activity.engineer.EngineerHomePageActivity;
import com.talrenia.yubuild.activity.engineering.AddMemberActivity;
import com.talrenia.yubuild.activity.engineering.ManuallyAddActivity;
import com.talrenia.yubuild.activity.engineering.ManuallyEditActivity;
import com.talrenia.yubuild.activity.engineering.MemberManageActivity;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.util.Arrays;
import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The enterprise's members (paged list, invitation, add, edit, disable) and its engineers. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class MembersTest extends AppTestSupport {

    /**
     * d2 has one user and two engineers; user 9 and engineer w3 belong to d1 and must stay out of
     * every list. w2 carries workStatus 1, a second-install type and a label, which the engineer
     * card test reads.
     */
    static final String SEED = "{\"users\":["
            + "{\"id\":\"1\",\"phone\":\"13800000004\",\"type\":\"4\",\"deptId\":\"d2\",\"name\":\"李施工\"},"
            + "{\"id\":\"9\",\"phone\":\"13900000009\",\"type\":\"1\",\"deptId\":\"d1\",\"name\":\"外单位\"}],"
            + "\"depts\":[{\"id\":\"d2\",\"fullName\":\"宏达施工有限公司\",\"simpleName\":\"宏达施工\"}],"
            + "\"workers\":["
            + "{\"workerId\":\"w1\",\"deptId\":\"d2\",\"name\":\"张工\",\"workStatus\":\"0\",\"type\":\"一次安装工程师\"},"
            + "{\"workerId\":\"w2\",\"deptId\":\"d2\",\"name\":\"李工\",\"workStatus\":\"1\",\"type\":\"二次安装工程师\",\"label\":\"暖通\"},"
            + "{\"workerId\":\"w3\",\"deptId\":\"d1\",\"name\":\"外单位工程师\"}]}";

    /** Eleven more members of d2, so the list has a second page. */
    private void addMembers() {
        // Eleven users, ids 2 through 12, give d2 twelve members, so a first page of ten leaves
        // two for the second.
        for (int i = 2; i <= 12; i++) {
            JsonObject user = new JsonObject();
            user.addProperty("id", String.valueOf(i));
            // i % 10 keeps each phone at eleven digits: i = 10, 11 and 12 end in 0, 1 and 2, so
            // members 2 and 12 share a phone.
            user.addProperty("phone", "1380000010" + (i % 10));
            user.addProperty("name", "成员" + i);
            user.addProperty("deptId", "d2");
            backend.insert("users", user);
        }
    }

    @Test
    public void memberListPagesAndAMemberIsRenamedAndDisabled() throws Exception {
        startBackend(SEED);
        addMembers();
        loginAs("13800000004");
        ActivityController<MemberManageActivity> controller = Robolectric.buildActivity(MemberManageActivity.class).setup();
        MemberManageActivity members = controller.get();
        RecyclerView list = members.findViewById(R.id.rv_list);
        // Ten rows is the first page of the twelve d2 members.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        SmartRefreshLayout refresh = members.findViewById(R.id.srl_refresh);
        // Calls the layout's private load-more listener directly instead of simulating a drag; the
        // count then reaching 12 shows the last two were appended.
        ReflectionHelpers.<OnLoadMoreListener>getField(refresh, "mLoadMoreListener").onLoadMore(refresh);
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        assertFalse(texts(members).contains("外单位"));

        // Row 0 is the logged-in user, whose name and phone the edit screen shows.
        click(row(list, 0));
        ManuallyEditActivity edit = Robolectric.buildActivity(ManuallyEditActivity.class,
                parceled(shadowOf(members).getNextStartedActivity())).setup().get();
        assertTrue(texts(edit).containsAll(Arrays.asList("李施工", "13800000004")));
        // Toggling the status switch saves at once, and the backend then holds status "2" for user
        // 1.
        click(edit.findViewById(R.id.sw_status));
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2", backend.find("users", "id", "1").get("status").getAsString());
        click(edit.findViewById(R.id.toolbar_right_text));
        EditText name = edit.findViewById(R.id.det_member_name);
        name.setText(" ");
        // A single space is refused as an empty name, so the check works on trimmed text.
        click(edit.findViewById(R.id.toolbar_right_text));
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        name.setText("李经理");
        click(edit.findViewById(R.id.toolbar_right_text));
        waitFor(() -> "李经理".equals(backend.find("users", "id", "1").get("name").getAsString()));

        // Pausing and resuming the list makes it load again, showing the new name and the disabled
        // label.
        controller.pause().resume();
        waitFor(() -> texts(members).containsAll(Arrays.asList("李经理", "已停用")));
    }

    @Test
    public void aMemberIsInvitedOrAddedByHand() throws Exception {
        startBackend(SEED);
        loginAs("13800000004");
        MemberManageActivity members = Robolectric.buildActivity(MemberManageActivity.class).setup().get();
        click(members.findViewById(R.id.toolbar_right_text));
        AddMemberActivity add;
        synchronized (backend) { // the stand-in answers no request while the test holds it
            add = Robolectric.buildActivity(AddMemberActivity.class, shadowOf(members).getNextStartedActivity()).setup().get();
            click(add.findViewById(R.id.tv_share_invite)); // before the invite code has arrived: nothing to share yet
            assertFalse(texts(add).contains("加入企业"));
        }
        // Once the lock is released the backend answers, and the department's short name appears,
        // after which sharing shows the invitation.
        waitFor(() -> texts(add).contains("宏达施工"));
        click(add.findViewById(R.id.tv_share_invite));
        assertTrue(texts(add).contains("加入企业"));
        // rcodeResponse holds the invitation the server returned: an image path and the link that
        // image encodes.
        QRcodeResponse code = ReflectionHelpers.getField(add, "rcodeResponse");
        BufferedImage qr = ImageIO.read(new ByteArrayInputStream(fetch(code.getPath())));
        // Decodes the fetched image with the ZXing QR reader and compares its text with the share
        // link.
        assertEquals(code.getSharePath(), new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new BufferedImageLuminanceSource(qr)))).getText());
        // The page served at the share link names department d2.
        assertTrue(new String(fetch(code.getSharePath()), UTF_8).contains("deptId: d2"));

        click(add.findViewById(R.id.tv_manually_add));
        ManuallyAddActivity manual = Robolectric.buildActivity(ManuallyAddActivity.class,
                shadowOf(add).getNextStartedActivity()).setup().get();
        ((EditText) manual.findViewById(R.id.det_member_name)).setText("王电工");
        // Saving with a name but no phone is refused before any request.
        click(manual.findViewById(R.id.toolbar_right_text));
        assertEquals("电话不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) manual.findViewById(R.id.det_member_phone)).setText("13700000001");
        click(manual.findViewById(R.id.toolbar_right_text));
        // The screen finishes after a successful add, and the new user belongs to the logged-in
        // user's department d2.
        waitFor(manual::isFinishing);
        JsonObject user = backend.find("users", "phone", "13700000001");
        assertEquals("d2", user.get("deptId").getAsString());
        assertEquals("王电工", user.get("name").getAsString());
    }

    @Test
    public void engineerGridListsTheOwnEngineersAndOpensTheirCard() throws Exception {
        startBackend(SEED);
        loginAs("13800000004");
        EngineerListActivity engineers = Robolectric.buildActivity(EngineerListActivity.class).setup().get();
        waitFor(() -> texts(engineers).containsAll(Arrays.asList("张工", "李工")));
        assertFalse(texts(engineers).contains("外单位工程师"));

        // Row 1 is the second d2 engineer, w2, whose work status, label and type the card shows.
        click(row((RecyclerView) engineers.findViewById(R.id.rv_list), 1));
        Intent open = parceled(shadowOf(engineers).getNextStartedActivity());
        EngineerHomePageActivity card = Robolectric.buildActivity(EngineerHomePageActivity.class, open).setup().get();
        assertTrue(texts(card).containsAll(Arrays.asList("李工", "施工中", "暖通")));
        TextView type = card.findViewById(R.id.tv_type);
        // getCreatedFromResId tells which drawable the type badge came from; the second-install
        // type maps to ico_type_twice.
        assertEquals(R.drawable.ico_type_twice, shadowOf(type.getBackground()).getCreatedFromResId());
    }
}
