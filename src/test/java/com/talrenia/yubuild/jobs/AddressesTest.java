/*
 * Drives the saved-address screens for a logged-in owner against a seeded backend: the list shows
 * only that user's addresses, and an edit or delete made on the edit screen reaches the stored
 * record. The list also returns a tapped address as its result. A new address is filled from the
 * map picker's nearby or searched places and saved as the new default. Each test starts the
 * backend and logs in before any screen opens, and a screen is built from the intent its
 * predecessor started. A fixed map location set by a test is cleared afterwards.
 */
package com.talrenia.yubuild.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.google.gson.JsonObject;
import com.talrenia.netlib.bean.response.engineering.AddressListResponse;
import com.talrenia.yubuild.AppTestSupport;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.engineering.AddEditAddressActivity;
import com.talrenia.yubuild.activity.engineering.AddressListActivity;
import com.talrenia.yubuild.activity.engineering.ChooseAddressActivity;

import java.util.Arrays;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The saved addresses (pick, add on the map, edit, delete) and the map picker. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp", shadows = AppTestSupport.StartIfNeeded.class)
public class AddressesTest extends AppTestSupport {

    /**
     * User 1 owns a1, the default ("1"), and a2 ("2"); a3 belongs to user 2, so its remark must
     * never appear in user 1's list.
     */
    static final String SEED = "{\"users\":[{\"id\":\"1\",\"phone\":\"13800000001\",\"type\":\"1\",\"name\":\"王业主\"},"
            + "{\"id\":\"2\",\"phone\":\"13800000004\",\"type\":\"4\"}],"
            + "\"addresses\":["
            + "{\"id\":\"a1\",\"addressId\":\"a1\",\"userId\":\"1\",\"remarks\":\"锦业路软件园写字楼\",\"content\":\"雁塔区锦业路69号\","
            + "\"latitude\":\"34.1935\",\"longitude\":\"108.8722\",\"isDefault\":\"1\"},"
            + "{\"id\":\"a2\",\"addressId\":\"a2\",\"userId\":\"1\",\"remarks\":\"小寨商业广场\",\"content\":\"雁塔区长安中路18号\","
            + "\"latitude\":\"34.2245\",\"longitude\":\"108.9475\",\"isDefault\":\"2\"},"
            + "{\"id\":\"a3\",\"addressId\":\"a3\",\"userId\":\"2\",\"remarks\":\"他人地址\",\"content\":\"未央区\",\"latitude\":\"1\",\"longitude\":\"1\"}]}";

    /**
     * The fixed location is process-wide test state; clearing it after every test keeps one test's
     * position from reaching the next.
     */
    @After
    public void noLocation() {
        AMapLocationClient.setTestLocation(null);
    }

    /**
     * Every test opens the list with type 1, the mode in which tapping a row returns that address
     * as the activity result.
     */
    private static ActivityController<AddressListActivity> openList() {
        return Robolectric.buildActivity(AddressListActivity.class, new Intent().putExtra("type", 1)).setup();
    }

    @Test
    public void savedAddressIsEditedDeletedAndPicked() throws Exception {
        startBackend(SEED);
        loginAs("13800000001");
        ActivityController<AddressListActivity> controller = openList();
        AddressListActivity list = controller.get();
        RecyclerView rows = list.findViewById(R.id.rv_list);
        waitFor(() -> texts(list).containsAll(Arrays.asList("锦业路软件园写字楼", "小寨商业广场")));
        // a3 is stored but owned by user 2, so its absence shows the list is filtered to the
        // logged-in user.
        assertFalse(texts(list).contains("他人地址"));

        click(row(rows, 0).findViewById(R.id.tv_edit));
        // The edit screen is built from the intent the list started, so it receives exactly the
        // extras the tapped row passed.
        ActivityController<AddEditAddressActivity> editing = Robolectric.buildActivity(AddEditAddressActivity.class,
                parceled(shadowOf(list).getNextStartedActivity())).setup();
        AddEditAddressActivity edit = editing.get();
        assertEquals("雁塔区锦业路69号", text(edit, R.id.et_content));
        ((EditText) edit.findViewById(R.id.et_content)).setText("雁塔区锦业路69号A座");
        click(edit.findViewById(R.id.rtv_save));
        // Saving finishes the edit screen, so waiting on isFinishing marks the point where the
        // backend write is done and can be checked.
        waitFor(edit::isFinishing);
        assertEquals("雁塔区锦业路69号A座", backend.find("addresses", "id", "a1").get("content").getAsString());
        // The first edit screen is taken through its remaining lifecycle before the second row
        // opens another edit screen from the same list.
        editing.pause().stop().destroy();

        click(row(rows, 1).findViewById(R.id.tv_edit));
        AddEditAddressActivity delete = Robolectric.buildActivity(AddEditAddressActivity.class,
                parceled(shadowOf(list).getNextStartedActivity())).setup().get();
        click(delete.findViewById(R.id.tv_del));
        // Deleting needs the confirmation dialog's yes; the first click only asks.
        click(delete.findViewById(R.id.tv_yes));
        waitFor(delete::isFinishing);
        assertEquals(null, backend.find("addresses", "id", "a2"));

        // Pausing and resuming the list is the step this test relies on to show the edited text
        // and drop the deleted row.
        controller.pause().resume();
        waitFor(() -> texts(list).contains("雁塔区锦业路69号A座") && !texts(list).contains("小寨商业广场"));
        click(row(rows, 0));
        // Tapping a row ends the list with RESULT_OK and the address as a serializable "address"
        // extra; with a2 deleted, row 0 is a1.
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        AddressListResponse picked = (AddressListResponse) shadowOf(list).getResultIntent().getSerializableExtra("address");
        assertEquals("a1", picked.getAddressId());
        assertTrue(list.isFinishing());
    }

    @Test
    public void newAddressIsPickedOnTheMapAndBecomesTheOnlyDefault() throws Exception {
        startBackend(SEED);
        loginAs("13800000001");
        AMapLocation here = new AMapLocation("gps");
        here.setLatitude(34.2610);
        here.setLongitude(108.9423);
        // The map picker and the edit screen read this fixed position instead of a real location
        // fix.
        AMapLocationClient.setTestLocation(here);
        AddressListActivity list = openList().get();
        click(list.findViewById(R.id.tv_add));
        AddEditAddressActivity add = Robolectric.buildActivity(AddEditAddressActivity.class,
                parceled(shadowOf(list).getNextStartedActivity())).setup().get();
        // Saving an empty form is refused with a toast and writes nothing.
        click(add.findViewById(R.id.rtv_save));
        assertEquals("地址不能为空", ShadowToast.getTextOfLatestToast());

        click(add.findViewById(R.id.tv_remarks));
        Intent pick = shadowOf(add).getNextStartedActivity();
        ChooseAddressActivity map = Robolectric.buildActivity(ChooseAddressActivity.class, parceled(pick)).setup().get();
        RecyclerView places = map.findViewById(R.id.rv_poi);
        waitFor(() -> texts(map).containsAll(Arrays.asList("钟楼", "0.0m", "小寨商业广场")));
        // In the collected texts a place's name comes directly before its address, so the entry
        // just before the bell tower's address must be its name.
        assertEquals("钟楼", texts(map).get(texts(map).indexOf("碑林区东大街1号") - 1));

        ((EditText) map.findViewById(R.id.et_input_key)).setText("枫林");
        click(map.findViewById(R.id.tv_search));
        // A keyword search replaces the nearby list, so the nearby place must be gone once the
        // search result is shown.
        waitFor(() -> texts(map).contains("唐延路枫林小区") && !texts(map).contains("钟楼"));
        click(row(places, 0));
        assertTrue(map.isFinishing());
        // Picking a place closes the picker and fills the remark with the place name and the
        // content with its address.
        assertEquals("唐延路枫林小区", text(add, R.id.tv_remarks));
        assertEquals("雁塔区唐延路3号", text(add, R.id.et_content));

        ((Switch) add.findViewById(R.id.sw_is_default)).setChecked(true);
        click(add.findViewById(R.id.rtv_save));
        waitFor(add::isFinishing);
        JsonObject saved = backend.where("addresses", Map.of("remarks", "唐延路枫林小区")).get(0);
        // The new record is stored as default ("1") with the coordinates of the picked place, not
        // those of the fixed location.
        assertEquals(Arrays.asList("1", "34.224", "108.882"), Arrays.asList(saved.get("isDefault").getAsString(),
                saved.get("latitude").getAsString(), saved.get("longitude").getAsString()));
        // Making the new address default demotes the former default a1 to "2", so only one default
        // remains.
        assertEquals("2", backend.find("addresses", "id", "a1").get("isDefault").getAsString());
    }
}
