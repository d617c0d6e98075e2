/*
 * Covers the home shells that each user type lands on, against a fake backend loaded from SEED.
 * Each test logs in by phone and builds HomePageActivity, which either shows its own tabs and home
 * fragment or finishes and starts the shell for its type. Push messages are posted on EventBus
 * through push(), and checks then read the activity each push starts. The version check compares
 * the server's appVersions record with BuildConfig.VERSION_NAME. open and started are shared with
 * LoginTest.
 */
package com.talrenia.yubuild.jobs;

import static com.talrenia.yubuild.jobs.LoginTest.open;
import static com.talrenia.yubuild.jobs.LoginTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.talrenia.netlib.bean.response.enterprise.EngineerResponse;
import com.talrenia.netlib.bean.response.party_service.ServiceRecord;
import com.talrenia.netlib.bean.response.suppliers.ConstructionListResponse;
import com.talrenia.yubuild.AppTestSupport;
import com.talrenia.yubuild.BuildConfig;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.take_order.EngineeringSignUpActivity;
import com.talrenia.yubuild.activity.construction.FieldServiceFragmentActivity;
import com.talrenia.yubuild.activity.basics.WebViewActivity;
import com.talrenia.yubuild.activity.engineer.AddServiceActivity;
import com.talrenia.yubuild.activity.engineering.ElectricityConsumptionActivity;
import com.talrenia.yubuild.activity.engineering.EngineeringInfoActivity;
import com.talrenia.yubuild.activity.engineering.ProjectCaseActivity;
import com.talrenia.yubuild.activity.homepage.HomePageActivity;
import com.talrenia.yubuild.activity.homepage.HomePageEngineerActivity;
import com.talrenia.yubuild.activity.homepage.HomePageEquipmentActivity;
import com.talrenia.yubuild.activity.homepage.fragment.ConstructionFragment;
import com.talrenia.yubuild.activity.homepage.fragment.EnterpriseFragment;
import com.talrenia.yubuild.base.Constants;
import com.talrenia.yubuild.entity.MessageEvent;
import com.talrenia.yubuild.jpush.JPushResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The home shells by role, their home tabs, push routing and the version check. */
@RunWith(RobolectricTestRunner.class)
public class HomeShellTest extends AppTestSupport {

    /**
     * There are four users of types 1, 4, 5 and 3, and e2 is the owner's current project. e4
     * belongs to another dept, dept 6, and only user 2 has an unread notice. The mandatory version
     * equals the build's own version, so the version check starts with no forced update.
     */
    static final String SEED = "{\"users\":["
            + "{\"id\":\"1\",\"phone\":\"13800000001\",\"account\":\"13800000001\",\"name\":\"王业主\",\"type\":\"1\",\"deptId\":\"7\",\"deptName\":\"华建置业\"},"
            + "{\"id\":\"2\",\"phone\":\"13800000004\",\"account\":\"13800000004\",\"name\":\"李施工\",\"type\":\"4\",\"deptId\":\"8\",\"deptName\":\"宏达施工\"},"
            + "{\"id\":\"3\",\"phone\":\"13800000005\",\"account\":\"13800000005\",\"name\":\"张工程师\",\"type\":\"5\",\"deptId\":\"8\",\"deptName\":\"宏达施工\"},"
            + "{\"id\":\"4\",\"phone\":\"13800000003\",\"account\":\"13800000003\",\"name\":\"赵设备\",\"type\":\"3\",\"deptId\":\"9\",\"deptName\":\"远航设备\"}],"
            + "\"depts\":[{\"id\":\"7\",\"fullName\":\"华建置业有限公司\",\"simpleName\":\"华建置业\"},"
            + "{\"id\":\"8\",\"fullName\":\"宏达施工有限公司\",\"simpleName\":\"宏达施工\",\"nature\":\"民营企业\",\"scale\":\"50-200人\"},"
            + "{\"id\":\"9\",\"fullName\":\"远航设备有限公司\",\"simpleName\":\"远航设备\"}],"
            + "\"engineering\":["
            + "{\"engineeringId\":\"e1\",\"engineeringName\":\"城西配电房新建\",\"status\":\"3\",\"deptId\":\"7\",\"constructionType\":\"1\"},"
            + "{\"engineeringId\":\"e2\",\"engineeringName\":\"滨江泵站改造\",\"status\":\"9\",\"current\":\"1\",\"deptId\":\"7\",\"constructionType\":\"1\"},"
            + "{\"engineeringId\":\"e3\",\"engineeringName\":\"江南数据中心\",\"status\":\"9\",\"current\":\"0\",\"deptId\":\"7\",\"constructionType\":\"1\"},"
            + "{\"engineeringId\":\"e4\",\"engineeringName\":\"下沙厂房扩建\",\"engineeringNumber\":\"GC-2024-04\",\"status\":\"6\",\"deptId\":\"6\",\"deptName\":\"钱塘实业\",\"constructionType\":\"2\",\"constructionTime\":\"2099-01-01 00:00:00\"}],"
            + "\"cases\":[{\"type\":\"1\",\"engineeringName\":\"萧山变电站改造\",\"status\":\"3\",\"createTime\":\"2024/03/01\"},"
            + "{\"type\":\"1\",\"engineeringName\":\"临平管网铺设\",\"status\":\"2\",\"createTime\":\"2024/03/02\"},"
            + "{\"type\":\"2\",\"engineeringName\":\"中央空调清洗\",\"status\":\"4\",\"createTime\":\"2024/03/03\"},"
            + "{\"type\":\"2\",\"engineeringName\":\"高压柜检修\",\"status\":\"1\",\"createTime\":\"2024/03/04\"}],"
            + "\"notices\":[{\"userId\":\"2\",\"isRead\":\"0\"},{\"userId\":\"1\",\"isRead\":\"1\"}],"
            + "\"workers\":[{\"workerId\":\"w1\",\"phone\":\"13800000005\",\"name\":\"张工程师\",\"number\":\"GC-001\",\"deptId\":\"8\",\"distance\":\"30\"}],"
            + "\"signUps\":[{\"engineeringId\":\"e4\",\"deptId\":\"8\",\"margin\":\"5000\",\"status\":\"2\",\"createTime\":\"2024-04-01 09:00:00\"}],"
            + "\"sceneLogs\":[{\"sceneLogId\":\"s1\",\"userId\":\"1\",\"sceneName\":\"配电检修\",\"detailName\":\"高压柜检修\",\"status\":\"4\",\"isRead\":\"0\","
            + "\"margin\":\"2000\",\"pickDeptId\":\"8\",\"createTime\":\"2024-05-01 10:00:00\"},"
            + "{\"sceneLogId\":\"s2\",\"userId\":\"1\",\"sceneName\":\"安全用具\",\"detailName\":\"安全用具采购\",\"status\":\"7\",\"isRead\":\"1\",\"margin\":\"500\"}],"
            + "\"contracts\":[{\"id\":\"c1\",\"engineeringId\":\"e2\",\"name\":\"滨江泵站施工合同\",\"status\":\"1\",\"deptId\":\"8\"}],"
            + "\"appVersions\":[{\"mandatoryVersion\":\"" + BuildConfig.VERSION_NAME + "\",\"currentVersion\":\"2.1.0\"}]}";

    /**
     * Searches only the activity's own fragment manager, not child fragments, and returns the
     * first fragment of the type.
     */
    static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        // Failing with the class name makes a missing home fragment show up as a clear test
        // failure instead of a null.
        throw new AssertionError("no " + type.getSimpleName());
    }

    static <A extends Activity> A home(Class<A> type) {
        // setup() takes the activity through create, start, resume and visible, so the views and
        // home fragment exist on return.
        return Robolectric.buildActivity(type).setup().get();
    }

    /** The tab names of a home shell. */
    static List<String> tabs(Activity home) {
        SmartTabLayout tabs = home.findViewById(R.id.viewpagertab);
        List<String> out = new ArrayList<>();
        // The tab count is taken from the tab strip's first child, which holds one view per tab;
        // each label is read from tv_tab.
        for (int i = 0; i < ((android.view.ViewGroup) tabs.getChildAt(0)).getChildCount(); i++) {
            out.add(((TextView) tabs.getTabAt(i).findViewById(R.id.tv_tab)).getText().toString());
        }
        return out;
    }

    /**
     * Fields are positional: engineeringId, sceneLogId, then waitType, and any that is left out
     * becomes null. For example push(569, "2", "e2", "", "0") sends engineering e2, an empty scene
     * log and wait type "0".
     */
    static void push(int type, String pushType, String... fields) {
        JPushResponse push = new JPushResponse();
        push.setType(pushType);
        push.setMessage("您有一条新消息");
        push.setEngineeringId(fields.length > 0 ? fields[0] : null);
        push.setSceneLogId(fields.length > 1 ? fields[1] : null);
        push.setWaitType(fields.length > 2 ? fields[2] : null);
        MessageEvent event = new MessageEvent();
        event.setTYPE(type);
        event.setObject(push);
        EventBus.getDefault().post(event);
        // Idling the main looper runs the work the event queued on the main thread, so callers can
        // check the result right away.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theOwnerHomeShowsItsProjectsCasesAndSwitchesTheCurrentProject() throws Exception {
        startBackend(SEED);
        loginAs("13800000001");
        HomePageActivity home = home(HomePageActivity.class);
        // The owner's shell has a "服务" tab where the construction shell has "接单".
        assertEquals(Arrays.asList("首页", "服务", "消息", "我的"), tabs(home));
        EnterpriseFragment page = fragment(home, EnterpriseFragment.class);
        waitFor(() -> texts(home).containsAll(Arrays.asList("城西配电房新建", "江南数据中心", "萧山变电站改造")));
        TextView title = page.getView().findViewById(R.id.tv_simple_name);
        // The title shows e2 because its current flag is "1" and e3's is "0".
        assertEquals("滨江泵站改造", title.getText().toString());

        click(title);
        // The project switcher is a PopupWindow held in a field, so the test reaches it through
        // LoginTest.field.
        PopupWindow switcher = (PopupWindow) LoginTest.field(page, "pullProjectDialog");
        RecyclerView projects = switcher.getContentView().findViewById(R.id.rv_list);
        // The popup's list needs a looper pass to lay out its rows before row 1 can be clicked.
        shadowOf(Looper.getMainLooper()).idle();
        click(row(projects, 1));
        waitFor(() -> "江南数据中心".contentEquals(title.getText()));
        // Switching moves the current flag in the backend from e2 to e3, so a single project stays
        // current.
        assertEquals("1", backend.find("engineering", "engineeringId", "e3").get("current").getAsString());
        assertEquals("0", backend.find("engineering", "engineeringId", "e2").get("current").getAsString());

        click(row(page.getView().findViewById(R.id.rv_my_project), 0));
        Intent info = started(home);
        assertEquals(EngineeringInfoActivity.class.getName(), info.getComponent().getClassName());
        // Row 0 of the owner's projects is e1, and its status "3" is passed to the info screen.
        assertEquals("3", info.getStringExtra("status"));
        click(page.getView().findViewById(R.id.rl_electric));
        ElectricityConsumptionActivity electric = open(ElectricityConsumptionActivity.class, started(home));
        click(electric.findViewById(R.id.toolbar_back));
        assertTrue(electric.isFinishing());
        click(page.getView().findViewById(R.id.tv_more_dynamic));
        assertEquals(ProjectCaseActivity.class.getName(), started(home).getComponent().getClassName());
    }

    @Test
    public void theConstructionHomeShowsRecommendedProjectsCasesShortcutsAndTheMessageDot() throws Exception {
        startBackend(SEED);
        loginAs("13800000004");
        HomePageActivity home = home(HomePageActivity.class);
        assertEquals(Arrays.asList("首页", "接单", "消息", "我的"), tabs(home));
        ConstructionFragment page = fragment(home, ConstructionFragment.class);
        waitFor(() -> texts(home).containsAll(Arrays.asList("下沙厂房扩建", "萧山变电站改造", "宏达施工")));
        SmartTabLayout tabs = home.findViewById(R.id.viewpagertab);
        // The dot on the message tab shows because user 2 has an unread notice.
        assertEquals(View.VISIBLE, tabs.getTabAt(2).findViewById(R.id.rtv_tip).getVisibility());

        // The service-dynamic button switches the case list to type 2 cases, so type 1 "萧山变电站改造"
        // disappears.
        click(page.getView().findViewById(R.id.rb_service_dynamic));
        waitFor(() -> texts(home).contains("中央空调清洗"));
        assertTrue(!texts(home).contains("萧山变电站改造"));
        RecyclerView recommended = page.getView().findViewById(R.id.rv_my_project);
        // The last recommended row is e4, and its sign-up intent carries the whole EngineeringBean
        // as a serializable extra.
        click(row(recommended, recommended.getAdapter().getItemCount() - 1));
        Intent signUp = started(home);
        assertEquals(EngineeringSignUpActivity.class.getName(), signUp.getComponent().getClassName());
        assertEquals("e4", ((com.talrenia.netlib.bean.general.EngineeringBean) signUp.getSerializableExtra("engineering")).getEngineeringId());
        click(page.getView().findViewById(R.id.ll_live_service));
        assertEquals(FieldServiceFragmentActivity.class.getName(), started(home).getComponent().getClassName());
    }

    @Test
    public void engineersAndSuppliersGetTheirOwnShells() throws Exception {
        startBackend(SEED);
        loginAs("13800000005");
        HomePageActivity home = home(HomePageActivity.class);
        // A type-5 user does not stay on HomePageActivity: it finishes and starts the engineer
        // shell.
        assertTrue(home.isFinishing());
        HomePageEngineerActivity engineer = open(HomePageEngineerActivity.class, started(home));
        assertEquals(Arrays.asList("首页", "我的"), tabs(engineer));
        // "GC-001" is the worker number of this user's worker record, matched by phone.
        waitFor(() -> texts(engineer).contains("GC-001"));
        click(engineer.findViewById(R.id.iv_add_service));
        assertEquals(AddServiceActivity.class.getName(), started(engineer).getComponent().getClassName());
        click(engineer.findViewById(R.id.info));
        assertEquals("w1", ((EngineerResponse) started(engineer).getSerializableExtra("engineerResponse")).getWorkerId());
        // Push type 11 starts nothing on the engineer shell and moves its pager to page 1.
        push(569, "11");
        assertNull(shadowOf(engineer).getNextStartedActivity());
        assertEquals(1, ((ViewPager) engineer.findViewById(R.id.viewpager)).getCurrentItem());

        loginAs("13800000003");
        HomePageActivity again = home(HomePageActivity.class);
        // A type-3 user is sent on to the equipment shell, which has only message and profile
        // tabs.
        HomePageEquipmentActivity supplier = open(HomePageEquipmentActivity.class, started(again));
        assertEquals(Arrays.asList("消息", "我的"), tabs(supplier));
        waitFor(() -> texts(supplier).contains("远航设备有限公司"));
    }

    @Test
    public void aPushShowsItsDialogAndOpensTheScreenOfItsType() throws Exception {
        startBackend(SEED);
        loginAs("13800000001");
        HomePageActivity home = home(HomePageActivity.class);
        // Event type 567 shows the push in a dialog first, and the screen opens only after
        // confirming.
        push(567, "3", "e4");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("您有一条新消息", ((TextView) dialog.findViewById(R.id.tv_msg)).getText().toString());
        click(dialog.findViewById(R.id.tv_confirm));
        Intent signUp = started(home);
        assertEquals(EngineeringSignUpActivity.class.getName(), signUp.getComponent().getClassName());
        // Here the project travels as the string extra projectId, unlike the serializable
        // EngineeringBean from the home list.
        assertEquals("e4", signUp.getStringExtra("projectId"));
    }

    @Test
    public void pushTypesRouteToTheirScreens() throws Exception {
        startBackend(SEED);
        loginAs("13800000001");
        HomePageActivity home = home(HomePageActivity.class);
        // Columns are push type, engineeringId, sceneLogId, waitType and the expected class under
        // com.talrenia.yubuild. Both type "2" rows differ only in waitType, which picks the CAD
        // screen for "0" and the info screen for "3".
        String[][] routes = {
                {"2", "e2", "", "0", "activity.engineering.CadInDrawingActivity"},
                {"2", "e2", "", "3", "activity.engineering.EngineeringInfoActivity"},
                {"5", "", "", "", "activity.construction.SignContractFragmentActivity"},
                {"7", "e2", "", "", "activity.supplier.EngineeringProgressActivity"},
                {"12", "", "", "", "activity.party_service.ServiceRecordFragmentActivity"},
                {"14", "", "s1", "", "activity.party_service.UnderConstructionActivity"},
                {"17", "", "s1", "", "activity.engineering.WaitingAssignedActivity"}};
        for (String[] r : routes) {
            push(569, r[0], r[1], r[2], r[3]);
            Intent next = started(home);
            // The push type is the assertion message, so a failure names the route that broke.
            assertEquals(r[0], "com.talrenia.yubuild." + r[4], next.getComponent().getClassName());
        }
        // Push type 4 opens no screen on the owner shell.
        push(569, "4");
        assertNull(shadowOf(home).getNextStartedActivity());
        push(569, "11");
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) home.findViewById(R.id.viewpager)).getCurrentItem());

        // Type 6 finds contract c1 through its engineeringId e2 and passes it as a
        // ConstructionListResponse.
        push(569, "6", "e2");
        ConstructionListResponse contract = (ConstructionListResponse) started(home).getSerializableExtra("response");
        assertEquals("c1", contract.getEngineeringContractId());
        // Type 13 loads scene log s1, and the record's deptId "8" comes from s1's pickDeptId.
        push(569, "13", "", "s1");
        ServiceRecord record = (ServiceRecord) started(home).getSerializableExtra("record");
        assertEquals("s1", record.getSceneLogId());
        assertEquals("8", record.getDeptId());

        // Event type 522 with no push type finishes the home shell.
        push(522, "");
        assertTrue(home.isFinishing());
    }

    @Test
    public void aScannedLinkOpensInTheWebViewAndOtherCodesAreRefused() throws Exception {
        startBackend(SEED);
        loginAs("13800000001");
        HomePageActivity home = home(HomePageActivity.class);
        // The scanner (started with startActivityIfNeeded, which Robolectric does not record) hands back its code.
        shadowOf(home).callOnActivityResult(Constants.SCAN_CODE, Activity.RESULT_OK, new Intent().putExtra(Constants.SCAN_RESULT, "hello"));
        // Text that is not a link is refused with a toast and no screen opens.
        assertEquals("请扫描正确二维码", ShadowToast.getTextOfLatestToast());
        shadowOf(home).callOnActivityResult(Constants.SCAN_CODE, Activity.RESULT_OK, new Intent().putExtra(Constants.SCAN_RESULT, "https://example.com/p/1"));
        Intent web = started(home);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://example.com/p/1", web.getStringExtra("url"));
    }

    @Test
    public void theVersionCheckComparesTheServersVersionWithTheBuild() throws Exception {
        startBackend(SEED);
        loginAs("13800000001");
        ActivityController<HomePageActivity> controller = Robolectric.buildActivity(HomePageActivity.class).setup();
        click(((SmartTabLayout) controller.get().findViewById(R.id.viewpagertab)).getTabAt(3));
        // The profile tab lists the server's current version as an update, and no dialog appears
        // because the mandatory version equals the build's.
        waitFor(() -> texts(controller.get()).contains("有更新 V 2.1.0"));
        assertNull(ShadowDialog.getLatestDialog());
        // A mandatory version older than the build asks for no update either.
        backend.records("appVersions").get(0).addProperty("mandatoryVersion", "1.0.0");
        backend.records("appVersions").get(0).addProperty("currentVersion", "2.2.0");
        controller.pause().resume();
        waitFor(() -> texts(controller.get()).contains("有更新 V 2.2.0"));
        assertNull(ShadowDialog.getLatestDialog());

        // A mandatory 2.1.0 forces the dialog, which holds only while 2.1.0 is newer than the
        // build's version name.
        backend.records("appVersions").get(0).addProperty("mandatoryVersion", "2.1.0");
        controller.pause().resume();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("当前版本：" + BuildConfig.VERSION_NAME + "\n最新版本：2.1.0\n请更新到最新版本后继续使用。",
                ((TextView) update.findViewById(R.id.tv_msg)).getText().toString());
        click(update.findViewById(R.id.tv_confirm));
        // Confirming sends the user to the market page for the app's package.
        assertEquals("market://details?id=com.talrenia.yubuild", started(controller.get()).getDataString());

        loginAs("13800000003"); // the supplier's shell checks too
        Robolectric.buildActivity(HomePageEquipmentActivity.class).setup();
        // Waiting for a dialog other than the owner's shows that the equipment shell ran its own
        // check.
        waitFor(() -> ShadowDialog.getLatestDialog() != update);
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_msg)).getText().toString().contains("最新版本：2.1.0"));
    }
}
