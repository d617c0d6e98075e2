/*
 * Starts each listed Activity by class name, with no intent extras and through full setup, after
 * seeding a local backend with one user and logging in as that user. Failures, class lookup and
 * cast errors among them, are collected instead of thrown, so one run reports every screen that
 * fails to open. Network answers a screen asks for are not waited on; only its start is checked.
 */
package com.talrenia.yubuild;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Every Activity that its callers start without extras opens, logged in, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesStartTest extends AppTestSupport {

    /**
     * Names are relative to com.talrenia.yubuild; each must name an Activity subclass, and a
     * screen that needs extras to open would fail here.
     */
    private static final String[] NO_EXTRAS = {
            "activity.basics.NavigationActivity",
            "activity.basics.ConstructionRegisterActivity",
            "activity.basics.RegistrationTypeActivity",
            "activity.construction.ConstructionWorkActivity",
            "activity.construction.ConstructionWorkSearchActivity",
            "activity.construction.EngineerListActivity",
            "activity.construction.FieldServiceFragmentActivity",
            "activity.construction.FieldServiceSearchActivity",
            "activity.construction.IntoUseEngineeringActivity",
            "activity.construction.IntoUseEngineeringSearchActivity",
            "activity.construction.RegistrationRecordActivity",
            "activity.construction.RegistrationRecordSearchActivity",
            "activity.construction.SignContractActivity",
            "activity.construction.SignContractFragmentActivity",
            "activity.construction.SignContractSearchActivity",
            "activity.engineer.AddServiceActivity",
            "activity.engineer.BrandListActivity",
            "activity.engineer.CollegeListActivity",
            "activity.engineer.ServiceTaskSearchActivity",
            "activity.engineering.AddMemberActivity",
            "activity.engineering.CadDrawingActivity",
            "activity.engineering.CreateNoDrawingActivity",
            "activity.engineering.ElectricityConsumptionActivity",
            "activity.engineering.ManuallyAddActivity",
            "activity.engineering.MemberManageActivity",
            "activity.engineering.MyEngineeringListActivity",
            "activity.engineering.ProjectCaseActivity",
            "activity.enterprise.EnterpriseAlbumActivity",
            "activity.enterprise.EnterpriseInfoActivity",
            "activity.homepage.HomePageEngineerActivity",
            "activity.homepage.HomePageEquipmentActivity",
            "activity.message.AddressBookActivity",
            "activity.message.AddressBookSearchActivity",
            "activity.message.FileBrowserActivity",
            "activity.message.MessageFragmentActivity",
            "activity.message.ServiceNotificationActivity",
            "activity.setting.AboutYurenActivity",
            "activity.setting.FeedbackActivity",
            "activity.setting.SettingUpActivity",
            "activity.setting.SupportCenterActivity",
            "activity.supplier.SignBoardActivity",
            "base.activity.CaptureScanActivity"
    };

    @Test
    public void eachActivityWithoutExtrasStarts() throws Exception {
        // The seeded phone must match the one passed to loginAs, which asks the backend for that
        // phone's login.
        startBackend("{\"users\":[{\"id\":\"1\",\"phone\":\"13800000001\",\"type\":\"1\"}]}");
        // Stores the token and user info in preferences before any screen starts, so screens open
        // as a logged-in user.
        loginAs("13800000001");
        List<String> failed = new ArrayList<>();
        for (String name : NO_EXTRAS) {
            try {
                // A renamed class shows up as ClassNotFoundException, and a class that is not an
                // Activity as ClassCastException, both in the list.
                Class<? extends Activity> type = Class.forName("com.talrenia.yubuild." + name).asSubclass(Activity.class);
                // setup() drives the screen through create, start, resume and becoming visible.
                Robolectric.buildActivity(type).setup();
            } catch (Throwable e) {
                failed.add(name + ": " + e);
            }
        }
        // Comparing against an empty list makes a failure print every name with its exception.
        assertEquals(new ArrayList<String>(), failed);
    }
}
