/*
 * Robolectric tests of the construction party's take-order tab, its project and service-order
 * lists, the sign-up for a project and the grab of a service order. Each test seeds the backend
 * from SEED, drives a screen through clicks and typed text, and checks both the views and the
 * stored records. openTakeOrder must run before list or rows, since both read the home activity it
 * stores. list walks from the home's fragments into the TakeOrderFragment's child fragments to
 * find one list by type, and rows reads the project name off each row that list currently shows.
 */
package com.talrenia.yubuild.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.talrenia.netlib.bean.general.EngineeringBean;
import com.talrenia.netlib.bean.response.enterprise.DeptDetailParamType4;
import com.talrenia.netlib.bean.response.party_service.ServiceRecord;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.engineering.CadDrawingActivity;
import com.talrenia.yubuild.activity.homepage.HomePageActivity;
import com.talrenia.yubuild.activity.homepage.fragment.TakeOrderFragment;
import com.talrenia.yubuild.activity.engineering.WaitingAssignedActivity;
import com.talrenia.yubuild.activity.take_order.EngineeringSignUpActivity;
import com.talrenia.yubuild.activity.take_order.OrderDetailsActivity;
import com.talrenia.yubuild.activity.take_order.ToSignUpActivity;
import com.talrenia.yubuild.activity.take_order.fragment.EngineeringOrderFragment;
import com.talrenia.yubuild.activity.take_order.fragment.ServiceOrderFragment;
import com.talrenia.yubuild.base.Constants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The construction party's take-order tab, its two lists, sign-up and grabbing an order. */
@RunWith(RobolectricTestRunner.class)
public class TakeOrderTest extends ContractorTestBase {

    /**
     * e1 and e2 differ in priceTotal (120000 vs 80000), which the sort test uses to tell them
     * apart. Only e1 carries an engineeringNumber (GC001) and only e2 a deptId (d1), and each is
     * checked on a detail screen. e3's past constructionTime, e4's other constructionType and s3's
     * pickDeptId mark records the tab must not list. The duplicate sign-up test splices text in
     * before the quoted "cases" key, so that key has to stay in this string.
     */
    static final String SEED = "{\"users\":[" + BUILDER + "],"
            + "\"engineering\":["
            + "{\"engineeringId\":\"e1\",\"engineeringName\":\"滨江泵站改造\",\"constructionType\":\"2\",\"priceTotal\":\"120000\",\"createTime\":\"2024/03/01 10:00:00\","
            + "\"constructionTime\":\"2099-01-01 00:00:00\",\"engineeringAddress\":\"杭州市滨江区江南大道1号\",\"deptName\":\"华建置业\",\"engineeringNumber\":\"GC001\"},"
            + "{\"engineeringId\":\"e2\",\"engineeringName\":\"城西配电房新建\",\"constructionType\":\"2\",\"priceTotal\":\"80000\",\"createTime\":\"2024/04/01 10:00:00\","
            + "\"constructionTime\":\"2099-01-01 00:00:00\",\"engineeringAddress\":\"杭州市西湖区文三路5号\",\"deptId\":\"d1\",\"deptName\":\"华建置业\"},"
            + "{\"engineeringId\":\"e3\",\"engineeringName\":\"报名已截止\",\"constructionType\":\"2\",\"constructionTime\":\"2020-01-01 00:00:00\"},"
            + "{\"engineeringId\":\"e4\",\"engineeringName\":\"未发布工程\",\"constructionType\":\"1\"}],"
            + "\"marginConfigs\":[{\"type\":\"1\",\"bank\":\"中国银行杭州分行\",\"account\":\"杭州平台有限公司\",\"cardNumber\":\"6216000011112222\",\"accountAddress\":\"杭州市\",\"margin\":\"5000\"}],"
            + "\"sceneLogs\":["
            + "{\"sceneLogId\":\"s1\",\"sceneName\":\"配电检修\",\"detailName\":\"高压柜检修\",\"status\":\"3\",\"isRead\":\"0\",\"address\":\"杭州市西湖区\",\"createTime\":\"2024-05-01 10:00:00\"},"
            + "{\"sceneLogId\":\"s2\",\"sceneName\":\"空调维保\",\"detailName\":\"中央空调清洗\",\"status\":\"3\",\"isRead\":\"1\",\"address\":\"杭州市上城区\",\"createTime\":\"2024-05-02 10:00:00\"},"
            + "{\"sceneLogId\":\"s3\",\"sceneName\":\"已被抢\",\"detailName\":\"已被抢\",\"status\":\"3\",\"pickDeptId\":\"d9\"}],"
            + "\"cases\":[{\"type\":\"1\",\"engineeringName\":\"案例工程\",\"status\":\"1\",\"createTime\":\"2024/01/01\"}]}";

    /**
     * Set only by openTakeOrder; tests that build a single screen directly leave it unset.
     */
    HomePageActivity home;

    /** The construction party's home, on the take-order tab, once both lists have loaded. */
    void openTakeOrder() throws Exception {
        // Every test starts from a freshly seeded backend, so records written by one test do not
        // carry into the next.
        start(SEED);
        home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        // Waits for one row of each list, e2's name from the projects and s2's detailName from the
        // services, so both fragments have loaded before anything is asserted.
        waitFor(() -> texts(home).contains("城西配电房新建") && texts(home).contains("中央空调清洗"));
    }

    /**
     * Returns the first child fragment of the requested type. It fails with an AssertionError
     * naming the type rather than returning null, so a missing tab gives a readable failure
     * instead of a later NullPointerException.
     */
    Fragment list(Class<? extends Fragment> type) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof TakeOrderFragment) {
                for (Fragment child : f.getChildFragmentManager().getFragments()) {
                    if (type.isInstance(child)) {
                        return child;
                    }
                }
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    List<String> rows(Class<? extends Fragment> type) {
        // Only views attached to the RecyclerView are read, so the result is the visible rows in
        // display order, not the adapter's whole data set; each row must hold a
        // tv_engineering_name TextView.
        RecyclerView rv = list(type).getView().findViewById(R.id.rv_list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            out.add(((TextView) rv.getChildAt(i).findViewById(R.id.tv_engineering_name)).getText().toString());
        }
        return out;
    }

    @Test
    public void takeOrderTabListsOpenProjectsAndServiceOrdersWithCountsAndDots() throws Exception {
        openTakeOrder();
        // The project with the past constructionTime, the one with constructionType 1 and the
        // service order already picked by d9 appear nowhere in the home's text.
        assertFalse(texts(home).contains("未发布工程") || texts(home).contains("报名已截止") || texts(home).contains("已被抢"));
        SmartTabLayout tabs = home.findViewById(R.id.stl_take_order);
        // Tab 0 and tab 1 each show "(2)", matching the two listable projects (e1, e2) and the two
        // listable orders (s1, s2), and each tab's dot view is visible.
        for (int tab = 0; tab < 2; tab++) {
            assertEquals("(2)", ((TextView) tabs.getTabAt(tab).findViewById(R.id.tv_num)).getText().toString());
            assertEquals(View.VISIBLE, tabs.getTabAt(tab).findViewById(R.id.v_dot).getVisibility());
        }
    }

    @Test
    public void projectsSortByPriceAndTheSearchBoxFiltersBothLists() throws Exception {
        openTakeOrder();
        // Before any sort, e2 (80000) comes before e1 (120000).
        assertEquals(Arrays.asList("城西配电房新建", "滨江泵站改造"), rows(EngineeringOrderFragment.class));
        // The first tap puts the dearer e1 (120000) first, and the second tap brings e2 back to
        // the top, so the checkbox toggles the price order.
        click(home, R.id.cb_engineering_price);
        waitFor(() -> rows(EngineeringOrderFragment.class).get(0).equals("滨江泵站改造"));
        click(home, R.id.cb_engineering_price);
        waitFor(() -> rows(EngineeringOrderFragment.class).get(0).equals("城西配电房新建"));

        EditText search = home.findViewById(R.id.et_search);
        search.setText("滨江");
        // The keyword is applied through the search editor action, not just by setting the text.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The same keyword also filters the service list, so s2's "中央空调清洗" disappears even though
        // only the project list is checked by rows.
        waitFor(() -> rows(EngineeringOrderFragment.class).equals(Arrays.asList("滨江泵站改造"))
                && !texts(home).contains("中央空调清洗"));
        // Clearing the box restores both lists without another search action.
        search.setText("");
        waitFor(() -> rows(EngineeringOrderFragment.class).size() == 2 && texts(home).contains("中央空调清洗"));
    }

    @Test
    public void signingUpWithTheDepositReceiptRecordsTheSignUp() throws Exception {
        openTakeOrder();
        tap(list(EngineeringOrderFragment.class).getView(), "滨江泵站改造");
        EngineeringSignUpActivity detail = next(home, EngineeringSignUpActivity.class);
        // GC001 is e1's engineeringNumber, which shows the detail screen was opened for the tapped
        // row.
        assertTrue(texts(detail).contains("GC001"));
        // Constants.projectId is a shared static. Presetting it to e2 proves that opening the CAD
        // drawing writes the viewed project's id (e1) into it rather than leaving the earlier
        // value.
        Constants.projectId = "e2"; // the project viewed before
        click(detail, R.id.tv_cad_drawing);
        next(detail, CadDrawingActivity.class);
        assertEquals("e1", Constants.projectId);
        click(detail, R.id.rtv_sign_up);
        ToSignUpActivity signUp = next(detail, ToSignUpActivity.class);
        waitFor(() -> texts(signUp).contains("6216000011112222") && texts(signUp).contains("5000"));

        // Without a receipt picture the submit is refused with the hdswscwc string as a toast, and
        // no signUps record is written for e1.
        click(signUp, R.id.rtv_sign_up);
        assertEquals(signUp.getString(R.string.hdswscwc), toast());
        assertNull(record("signUps", "engineeringId", "e1"));

        picture();
        post(504, null);
        // The second submit waits for the screen's isAccessory state to turn false after the
        // picture step.
        waitFor(() -> !(Boolean) state(signUp, "isAccessory"));
        click(signUp, R.id.rtv_sign_up);
        waitFor(signUp::isFinishing);
        // The stored sign-up carries dept d4, status "1" and the same fileId the screen holds.
        // Both the sign-up screen and the project detail screen finish afterwards.
        JsonObject record = record("signUps", "engineeringId", "e1");
        assertEquals("d4", field(record, "deptId"));
        assertEquals("1", field(record, "status"));
        assertEquals(state(signUp, "fileId"), field(record, "fileId"));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aSecondSignUpForTheSameProjectIsRefusedWithANotice() throws Exception {
        // Seeds an existing sign-up by d4 for e2 ahead of the "cases" key. String.replace changes
        // every match, so this relies on that quoted key appearing once.
        start(SEED.replace("\"cases\"", "\"signUps\":[{\"engineeringId\":\"e2\",\"deptId\":\"d4\",\"status\":\"1\"}],\"cases\""));
        Intent intent = new Intent().putExtra("engineering", engineering("e2", "城西配电房新建"));
        // The sign-up screen is started directly with an EngineeringBean extra named
        // "engineering", holding only id and name.
        ToSignUpActivity signUp = Robolectric.buildActivity(ToSignUpActivity.class, intent).setup().get();
        picture();
        post(504, null);
        waitFor(() -> !(Boolean) state(signUp, "isAccessory"));
        click(signUp, R.id.rtv_sign_up);
        // The refusal comes as a dialog with the duplicate-sign-up notice, and the screen stays
        // open.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(find(dialog, "您已报名该工程，请勿重复报名") != null);
        assertFalse(signUp.isFinishing());
    }

    @Test
    public void aNoticeOpensTheProjectByItsIdAlone() throws Exception {
        start(SEED);
        // Only a "projectId" extra is passed, so the screen has to load e2 itself before its name
        // can appear.
        EngineeringSignUpActivity detail = Robolectric.buildActivity(EngineeringSignUpActivity.class,
                new Intent().putExtra("projectId", "e2")).setup().get();
        waitFor(() -> texts(detail).contains("城西配电房新建"));
        click(detail, R.id.tv_dept_name);
        // The department link passes e2's deptId "d1", and the address link passes a
        // DeptDetailParamType4 holding e2's address.
        assertEquals("d1", shadowOf(detail).getNextStartedActivity().getStringExtra("deptId"));
        click(detail, R.id.tv_engineering_address);
        DeptDetailParamType4 place = (DeptDetailParamType4) shadowOf(detail).getNextStartedActivity().getSerializableExtra("detailParam");
        assertEquals("杭州市西湖区文三路5号", place.getAddress());
        click(detail, R.id.rtv_sign_up);
        ToSignUpActivity signUp = next(detail, ToSignUpActivity.class);
        // The sign-up screen's title is the name loaded by id, so the loaded project is handed on
        // to it.
        assertEquals("城西配电房新建", text(signUp, R.id.toolbar_title));
    }

    @Test
    public void grabbingAServiceOrderTakesItAndOpensTheDispatch() throws Exception {
        openTakeOrder();
        tap(list(ServiceOrderFragment.class).getView(), "高压柜检修");
        OrderDetailsActivity order = next(home, OrderDetailsActivity.class);
        // s1's id shows on the detail screen opened from the tapped "高压柜检修" row.
        assertEquals("s1", text(order, R.id.tv_scene_log_id));
        click(order, R.id.rtv_take_order);
        waitFor(order::isFinishing);
        // Taking the order stores d4 as s1's pickDeptId, finishes the detail screen and starts
        // WaitingAssignedActivity with sceneLogId s1. The home list then drops s1.
        assertEquals("d4", field(record("sceneLogs", "sceneLogId", "s1"), "pickDeptId"));
        Intent dispatch = shadowOf(order).getNextStartedActivity();
        assertEquals(WaitingAssignedActivity.class.getName(), dispatch.getComponent().getClassName());
        assertEquals("s1", dispatch.getStringExtra("sceneLogId"));
        waitFor(() -> !texts(home).contains("高压柜检修"));
    }

    @Test
    public void anOrderAlreadyTakenCannotBeGrabbed() throws Exception {
        start(SEED);
        // Only sceneLogId is set on the ServiceRecord, so the grab depends on that id alone; s3 is
        // already picked by d9 in the seed.
        ServiceRecord taken = new ServiceRecord();
        taken.setSceneLogId("s3");
        OrderDetailsActivity order = Robolectric.buildActivity(OrderDetailsActivity.class,
                new Intent().putExtra("serviceRecord", taken)).setup().get();
        click(order, R.id.rtv_take_order);
        // The grab is refused with a toast, pickDeptId stays "d9", and the screen does not finish.
        waitFor(() -> "该订单已被抢".equals(toast()));
        assertEquals("d9", field(record("sceneLogs", "sceneLogId", "s3"), "pickDeptId"));
        assertFalse(order.isFinishing());
    }

    /**
     * Builds the minimal bean the sign-up screen is started with; every other field stays unset.
     */
    static EngineeringBean engineering(String id, String name) {
        EngineeringBean bean = new EngineeringBean();
        bean.setEngineeringId(id);
        bean.setEngineeringName(name);
        return bean;
    }
}
