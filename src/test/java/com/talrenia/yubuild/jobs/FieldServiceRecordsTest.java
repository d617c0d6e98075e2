/*
 * Tests the construction party's field-service screens as user 13800000004, against a fake backend
 * loaded from the support class's seed. It covers the status tabs of the record list, search with
 * its saved history, and choosing and dispatching engineers for a taken order. Backend writes are
 * checked through the support class's record and status lookups. The h3000dp qualifier makes the
 * screen 3000dp tall, so lists lay out more rows at once than on a default-size screen.
 */
package com.talrenia.yubuild.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.construction.FieldServiceFragmentActivity;
import com.talrenia.yubuild.activity.construction.FieldServiceSearchActivity;
import com.talrenia.yubuild.activity.engineering.EngineerListAssignActivity;
import com.talrenia.yubuild.activity.engineering.WaitingAssignedActivity;
import com.talrenia.yubuild.activity.party_service.UnderConstructionActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The construction party's field-service records, their search, and dispatching engineers. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class FieldServiceRecordsTest extends PartyServiceTestSupport {

    @Test
    public void tabsListTheCompanysRecordsByStatusAndOpenTheirScreens() throws Exception {
        startBackend(SEED);
        loginAs("13800000004");
        FieldServiceFragmentActivity list = Robolectric.buildActivity(FieldServiceFragmentActivity.class).setup().get();
        // Each tab page loads separately, so the test waits until both tab 0 and tab 1 show r8
        // before reading any page.
        waitFor(() -> page(list, 0).contains("系统维保r8") && page(list, 1).contains("系统维保r8"));
        List<String> all = names(page(list, 0));
        // The names are sorted because the order the backend returns is not part of what is
        // tested.
        Collections.sort(all);
        // Tab 0 lists all five of the company's records, while tab 1 shows only r8, waiting for
        // assignment with 张工, and tab 2 only r3.
        assertEquals(Arrays.asList("系统维保r3", "系统维保r4", "系统维保r6", "系统维保r7", "系统维保r8"), all);
        assertTrue(page(list, 1).containsAll(Arrays.asList("待指派", "张工")));
        assertEquals(Arrays.asList("系统维保r8"), names(page(list, 1)));
        assertEquals(Arrays.asList("系统维保r3"), names(page(list, 2)));
        // The screen a row opens depends on its record: r8 leads to the waiting-for-assignment
        // screen and r3 to the under-construction screen.
        tapRow(pageView(list, 0), "系统维保r8");
        next(list, WaitingAssignedActivity.class);
        tapRow(pageView(list, 0), "系统维保r3");
        next(list, UnderConstructionActivity.class);
    }

    @Test
    public void searchFindsRecordsByNameAndKeepsTheHistory() throws Exception {
        startBackend(SEED);
        loginAs("13800000004");
        FieldServiceSearchActivity search = Robolectric.buildActivity(FieldServiceSearchActivity.class).setup().get();
        // Searching with an empty box does nothing, so the result list stays hidden.
        click(search, R.id.tv_search);
        assertEquals(View.GONE, search.findViewById(R.id.rv_list).getVisibility());
        ((EditText) search.findViewById(R.id.det_text)).setText("r7");
        click(search, R.id.tv_search);
        waitFor(() -> texts(search).contains("系统维保r7"));
        // Matching is by name, so searching "r7" leaves out r3.
        assertFalse(texts(search).contains("系统维保r3"));

        // A fresh search screen shows one chip, which proves the keyword was saved beyond the
        // first activity.
        FieldServiceSearchActivity again = Robolectric.buildActivity(FieldServiceSearchActivity.class).setup().get();
        ChipGroup chips = again.findViewById(R.id.cg_search);
        assertEquals(1, chips.getChildCount());
        // Tapping the chip puts "r7" back in the box and runs the search again.
        chips.getChildAt(0).performClick();
        waitFor(() -> texts(again).contains("系统维保r7"));
        assertEquals("r7", text(again, R.id.det_text));
        click(again, R.id.tv_clear_all);
        assertEquals(0, chips.getChildCount());
        // A third instance also has no chips, so clearing removes the saved history, not only the
        // chips on screen.
        assertEquals(0, Robolectric.buildActivity(FieldServiceSearchActivity.class).setup().get()
                .<ChipGroup>findViewById(R.id.cg_search).getChildCount());
    }

    @Test
    public void engineersAreChosenForATakenServiceAndDispatched() throws Exception {
        startBackend(SEED);
        loginAs("13800000004");
        // As the order's detail screen opens it once the order is taken.
        Intent intent = new Intent().putExtra("sceneLogId", "r8");
        ActivityController<WaitingAssignedActivity> controller = Robolectric.buildActivity(WaitingAssignedActivity.class, intent).setup();
        WaitingAssignedActivity waiting = controller.get();
        // The order starts with 张工 assigned, and the screen loads the record's name and company
        // along with him.
        waitFor(() -> texts(waiting).contains("张工"));
        assertTrue(texts(waiting).containsAll(Arrays.asList("系统维保r8", "宏达建设工程有限公司")));
        RecyclerView engineers = waiting.findViewById(R.id.rv_list);
        // The delete control on the first engineer row removes 张工, which leaves no engineer, so
        // the confirm below is refused.
        engineers.getChildAt(0).findViewById(R.id.rll_del).performClick();
        waitFor(() -> !texts(waiting).contains("张工"));
        click(waiting, R.id.rtv_confirm_assigned);
        assertTrue(ShadowToast.showedToast("未选择工程师"));

        click(waiting, R.id.tv_add);
        EngineerListAssignActivity assign = next(waiting, EngineerListAssignActivity.class);
        waitFor(() -> texts(assign).contains("刘工"));
        // Confirming with no engineer ticked in the list is refused with its own toast.
        click(assign, R.id.toolbar_right_text);
        assertTrue(ShadowToast.showedToast("请选择工程师"));
        tapRow(assign.findViewById(R.id.rv_list), "刘工");
        click(assign, R.id.toolbar_right_text);
        waitFor(assign::isFinishing);
        // Choosing an engineer saves at once: r8's workersId becomes a one-element array holding
        // the chosen engineer's id.
        assertEquals("[\"32\"]", record("r8").get("workersId").toString());

        // Resuming reloads the order, so the newly chosen 刘工 appears on the waiting screen.
        controller.pause().resume();
        waitFor(() -> texts(waiting).contains("刘工"));
        click(waiting, R.id.rtv_confirm_assigned);
        waitFor(waiting::isFinishing);
        // Dispatching moves r8 to status "4" and adds a progress entry whose annotation is the
        // engineer's name.
        assertEquals("4", status("r8"));
        assertEquals("刘工", record("r8").getAsJsonArray("progressList").get(0).getAsJsonObject().get("annotation").getAsString());
    }
}
