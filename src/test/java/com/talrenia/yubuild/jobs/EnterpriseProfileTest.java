/*
 * Drives the enterprise profile screens under Robolectric against a fake backend loaded from SEED.
 * Each test logs in as the owner and builds a screen, then waits for network-loaded text before
 * acting on it. Edits run through ChangeInfoActivity, AddressListActivity or DelAlbumActivity,
 * which the test builds by hand from the intent the calling screen started. Every write is then
 * checked in the backend's "depts" or "files" records. The photo tests depend on picture() putting
 * a file in the Pictures folder before the picker opens.
 */
package com.talrenia.yubuild.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.talrenia.yubuild.AppTestSupport;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.engineering.AddressListActivity;
import com.talrenia.yubuild.activity.enterprise.ChangeInfoActivity;
import com.talrenia.yubuild.activity.enterprise.DelAlbumActivity;
import com.talrenia.yubuild.activity.enterprise.EnterpriseAlbumActivity;
import com.talrenia.yubuild.activity.enterprise.EnterpriseInfoActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The own enterprise's profile, its short name and address, and its album. */
@RunWith(RobolectricTestRunner.class)
public class EnterpriseProfileTest extends AppTestSupport {

    /**
     * Dept d1 gets two scores, from d2 and d3, so its profile reports two scoring companies. It
     * has one default address a1 and three type-16 files, of which only f1 and f2 belong to d1, so
     * d1's album starts with two photos.
     */
    static final String SEED = "{\"users\":[{\"id\":\"1\",\"phone\":\"13800000001\",\"type\":\"1\",\"deptId\":\"d1\",\"name\":\"王业主\"}],"
            + "\"depts\":[{\"id\":\"d1\",\"fullName\":\"华建置业有限公司\",\"simpleName\":\"华建置业\",\"isCertification\":\"1\","
            + "\"description\":\"工业厂房配电\",\"business\":\"http://127.0.0.1/licence.pdf\"}],"
            + "\"scores\":[{\"deptId\":\"d1\",\"fromDeptId\":\"d2\",\"score\":\"4.0\"},{\"deptId\":\"d1\",\"fromDeptId\":\"d3\",\"score\":\"5.0\"}],"
            + "\"addresses\":[{\"id\":\"a1\",\"addressId\":\"a1\",\"userId\":\"1\",\"remarks\":\"锦业路软件园写字楼\",\"content\":\"雁塔区锦业路69号\","
            + "\"latitude\":\"34.1935\",\"longitude\":\"108.8722\",\"isDefault\":\"1\"}],"
            + "\"files\":[{\"id\":\"f1\",\"fileId\":\"1\",\"finalName\":\"a.png\",\"path\":\"http://127.0.0.1/a.png\",\"type\":\"16\",\"deptId\":\"d1\"},"
            + "{\"id\":\"f2\",\"fileId\":\"2\",\"finalName\":\"b.png\",\"path\":\"http://127.0.0.1/b.png\",\"type\":\"16\",\"deptId\":\"d1\"},"
            + "{\"id\":\"f3\",\"fileId\":\"3\",\"finalName\":\"c.png\",\"path\":\"http://127.0.0.1/c.png\",\"type\":\"16\",\"deptId\":\"d9\"}]}";

    @Test
    public void profileShowsAndEditsShortNameAndAddress() throws Exception {
        // Every test starts its own backend from the seed, so edits made by one test do not leak
        // into another.
        startBackend(SEED);
        loginAs("13800000001");
        ActivityController<EnterpriseInfoActivity> controller = Robolectric.buildActivity(EnterpriseInfoActivity.class).setup();
        EnterpriseInfoActivity info = controller.get();
        // The full name arrives asynchronously, so the test waits for it before checking the other
        // loaded texts.
        waitFor(() -> texts(info).contains("华建置业有限公司"));
        // "共2家企业参与评分" counts the two score records, and "已认证" follows from isCertification "1".
        assertTrue(texts(info).containsAll(Arrays.asList("共2家企业参与评分", "华建置业", "已认证")));

        click(info.findViewById(R.id.ll_simple_name));
        // Tapping the short-name row starts the edit screen, and the test builds that screen
        // itself from the recorded intent.
        Intent edit = shadowOf(info).getNextStartedActivity();
        ChangeInfoActivity change = Robolectric.buildActivity(ChangeInfoActivity.class, parceled(edit)).setup().get();
        EditText text = change.findViewById(R.id.et_text);
        assertEquals("华建置业", text.getText().toString());
        // Two spaces count as empty, so the save is refused with a toast and the backend keeps
        // "华建置业".
        text.setText("  ");
        click(change.findViewById(R.id.toolbar_right_text));
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        text.setText("华建");
        click(change.findViewById(R.id.toolbar_right_text));
        // A valid save finishes the edit screen only after the backend call returns, so the test
        // waits before reading the record.
        waitFor(change::isFinishing);
        assertEquals("华建", backend.find("depts", "id", "d1").get("simpleName").getAsString());

        // Pausing and resuming makes the profile load again, which is the only way the new short
        // name reaches this screen in the test.
        controller.pause().resume();
        waitFor(() -> texts(info).contains("华建"));

        click(info.findViewById(R.id.ll_address_remark));
        // The address list is started for a result, so the test delivers the list's result intent
        // back to the profile itself.
        ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class, pick.intent).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_list);
        waitFor(() -> texts(list).contains("雁塔区锦业路69号"));
        // Row 0 is the only address, a1, whose remarks become the profile's address label.
        click(row(rows, 0));
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        waitFor(() -> texts(info).contains("锦业路软件园写字楼"));
        // Picking an address writes its id to the dept's addressId.
        assertEquals("a1", backend.find("depts", "id", "d1").get("addressId").getAsString());

        // The picture must exist before the picker opens, since the picker lists the Pictures
        // folder when it is shown.
        picture();
        click(info.findViewById(R.id.ll_logo));
        click(info.findViewById(R.id.iv_album));
        // The logo upload is asynchronous, so the test waits until the dept record has gained a
        // logo field.
        waitFor(() -> backend.find("depts", "id", "d1").has("logo"));
        assertTrue(backend.find("depts", "id", "d1").get("logo").getAsString().endsWith("/site.png"));
    }

    @Test
    public void aProfileNotWrittenYetClosesOnBack() throws Exception {
        // Removing the description field leaves d1 with no description, so its edit screen opens
        // empty.
        startBackend(SEED.replace("\"description\":\"工业厂房配电\",", ""));
        loginAs("13800000001");
        EnterpriseInfoActivity info = Robolectric.buildActivity(EnterpriseInfoActivity.class).setup().get();
        waitFor(() -> texts(info).contains("华建置业有限公司"));
        click(info.findViewById(R.id.ll_description));
        ChangeInfoActivity change = Robolectric.buildActivity(ChangeInfoActivity.class, parceled(shadowOf(info).getNextStartedActivity())).setup().get();
        click(change.findViewById(R.id.toolbar_back));
        // No wait is needed here, because back closes the edit screen at once without a backend
        // call.
        assertTrue(change.isFinishing());
    }

    /** A picture in the device's Pictures folder, which the photo picker offers first. */
    private static void picture() throws Exception {
        // Robolectric backs the public Pictures directory with a temporary folder, which may not
        // exist yet, hence mkdirs.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // The three bytes are only filler; the tests check only the name "site.png" in the
        // uploaded path.
        Files.write(new File(pictures, "site.png").toPath(), new byte[]{1, 2, 3});
    }

    @Test
    public void albumUploadsAPhotoAndDeletesOne() throws Exception {
        startBackend(SEED);
        loginAs("13800000001");
        picture();
        EnterpriseAlbumActivity album = Robolectric.buildActivity(EnterpriseAlbumActivity.class).setup().get();
        RecyclerView grid = album.findViewById(R.id.rv_list);
        // The grid holds one more item than d1 has photos, so 3 here means the two seeded photos
        // plus one extra tile.
        waitFor(() -> grid.getAdapter().getItemCount() == 3);

        // Row 0 opens the picker, and iv_album then picks site.png; the upload raises the count to
        // 4 and d1's photos to 3.
        click(row(grid, 0));
        album.findViewById(R.id.iv_album).performClick();
        waitFor(() -> grid.getAdapter().getItemCount() == 4);
        assertEquals(3, backend.where("files", Map.of("type", "16", "deptId", "d1")).size());

        // Row 1 is the first photo, so the viewer opens on "1 / 3".
        click(row(grid, 1));
        Intent open = shadowOf(album).getNextStartedActivity();
        DelAlbumActivity del = Robolectric.buildActivity(DelAlbumActivity.class, parceled(open)).setup().get();
        assertTrue(texts(del).contains("1 / 3"));
        click(del.findViewById(R.id.toolbar_right_text));
        // The delete goes through the right toolbar button and then a yes button, after which the
        // grid drops to 3 and the backend to 2 photos.
        del.findViewById(R.id.tv_yes).performClick();
        waitFor(() -> grid.getAdapter().getItemCount() == 3);
        assertEquals(2, backend.where("files", Map.of("type", "16", "deptId", "d1")).size());
        // The viewer stays open after deleting and renumbers to "1 / 2".
        assertTrue(texts(del).contains("1 / 2"));
    }
}
