/*
 * Drives the app's entry screens under Robolectric against a backend seeded from SEED: the
 * launcher guide, SMS-code login, role choice and enterprise creation. Each test starts the
 * backend, builds a screen, types or clicks, then waits through waitFor for the screen's
 * asynchronous network work before asserting on started intents, toasts, stored preferences or
 * records read back from the backend. started and open work as a pair: started takes the next
 * intent a screen launched, and open checks that intent's target and builds that activity, so a
 * flow moves from screen to screen. Private screen fields are read by reflection where a screen
 * exposes no view for its loading state.
 */
package com.talrenia.yubuild.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonObject;
import com.talrenia.yubuild.AppTestSupport;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.ConstructionRegisterActivity;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.basics.NavigationActivity;
import com.talrenia.yubuild.activity.basics.RegistrationTypeActivity;
import com.talrenia.yubuild.activity.enterprise.CreateEnterpriseActivity;
import com.talrenia.yubuild.activity.homepage.HomePageActivity;
import com.talrenia.yubuild.base.Constants;
import com.talrenia.yubuild.utils.PreferenceUtils;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** From the launcher through the SMS login, and registration of a user without a role. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTestSupport {

    /**
     * User 1 already has the owner type "1" and a department, while user 5 has type "0" and no
     * department, which sends it to the role choice. The two "nature" and two "scale" dict entries
     * fill the enterprise form's pickers, and the first case's engineering name is what the
     * owner's home is expected to list.
     */
    static final String SEED = "{\"users\":["
            + "{\"id\":\"1\",\"phone\":\"13800000001\",\"account\":\"13800000001\",\"name\":\"王业主\",\"type\":\"1\",\"deptId\":\"7\",\"deptName\":\"华建置业\"},"
            + "{\"id\":\"5\",\"phone\":\"13800000000\",\"account\":\"13800000000\",\"type\":\"0\"}],"
            + "\"depts\":[{\"id\":\"7\",\"fullName\":\"华建置业\",\"simpleName\":\"华建\"}],"
            + "\"dicts\":[{\"dictTypeCode\":\"nature\",\"name\":\"国有企业\"},{\"dictTypeCode\":\"nature\",\"name\":\"民营企业\"},"
            + "{\"dictTypeCode\":\"scale\",\"name\":\"50人以下\"},{\"dictTypeCode\":\"scale\",\"name\":\"50-200人\"}],"
            + "\"cases\":[{\"type\":\"1\",\"engineeringName\":\"滨江泵站改造\",\"status\":\"3\",\"createTime\":\"2024/03/01\"},"
            + "{\"type\":\"2\",\"engineeringName\":\"配电检修\",\"status\":\"4\",\"createTime\":\"2024/03/02\"}]}";

    /** The activity that the screen started, once the network answered. */
    static Intent started(Activity activity) {
        // Polls because the start happens only after the screen's network reply returns; peeking
        // leaves the intent queued, so the next line still gets it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // getNextStartedActivity removes the intent from the queue, so a second started call on
        // the same screen waits for a further start instead of returning this one again.
        return shadowOf(activity).getNextStartedActivity();
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // The intent must name an explicit component, since getComponent() returns null otherwise
        // and this line throws; a mismatch fails the test before the wrong screen is built.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, so its views and any
        // loading begun in those callbacks are live.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A private field of a screen, for the state it keeps while an upload or load runs. */
    static Object field(Object screen, String name) {
        try {
            // getDeclaredField looks only at the runtime class itself, so a field declared in a
            // superclass is not found and the failure surfaces as an AssertionError.
            java.lang.reflect.Field f = screen.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(screen);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Puts a picture in the device's Pictures folder, where the photo picker takes it from. */
    static void picture(String name) throws Exception {
        // The public Pictures directory may not exist yet, hence the mkdirs before writing.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        // Files.write creates or truncates the file, so calling picture twice with one name leaves
        // a single four-byte file.
        Files.write(new File(dir, name).toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
    }

    /** Picks the option at this position in the option picker shown last, and confirms. */
    static void pick(int position) {
        // Looks only at the newest dialog, so the picker must have been opened by the click just
        // before.
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Takes the first NumberPicker in the dialog and throws IndexOutOfBoundsException if there
        // is none; in the enterprise test pick(1) on the nature picker yields the second nature
        // entry.
        find(root, NumberPicker.class).setValue(position);
        for (Button b : all(root, Button.class)) {
            // Every button labelled 确定 is clicked; if none matches, the value is set but never
            // confirmed.
            if ("确定".contentEquals(b.getText())) {
                click(b);
            }
        }
    }

    static <V extends View> V find(View root, Class<V> type) {
        // Returns the first match in depth-first order, root before children; with no match get(0)
        // throws IndexOutOfBoundsException.
        return all(root, type).get(0);
    }

    /**
     * Collects in pre-order: the root itself if it has the type, then each child's subtree in
     * child-index order, so matches nested in an earlier child come before later siblings.
     */
    static <V extends View> List<V> all(View root, Class<V> type) {
        List<V> out = new ArrayList<>();
        if (type.isInstance(root)) {
            out.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(all(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return out;
    }

    static LoginActivity enterPhone(String phone) {
        // Each call builds a new LoginActivity, so what an earlier instance persisted, such as the
        // protocol acknowledgement, shows in the next one.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        return login;
    }

    /** Logs the user of this phone in through the login screen, as the launcher leads there. */
    Intent logInThroughTheApp(String phone) {
        LoginActivity login = enterPhone(phone);
        click(login.findViewById(R.id.tv_get_code));
        // Entering the code is what the login screen reacts to; no login button is clicked, and
        // the intent returned is whichever screen the login chose for this user's role.
        typeTheSmsCode(login, phone);
        return started(login);
    }

    /** Types the code that the SMS to this phone carries, once the stand-in has issued it. */
    void typeTheSmsCode(LoginActivity login, String phone) {
        // smsCode stays null until the get-code request has reached the backend, so this waits for
        // that round trip before reading the code again to type it.
        waitFor(() -> backend.smsCode(phone) != null);
        ((EditText) login.findViewById(R.id.et_code)).setText(backend.smsCode(phone));
    }

    @Test
    public void theLauncherShowsThreeGuidePagesThenTheLoginOrTheHome() throws Exception {
        startBackend(SEED);
        NavigationActivity guide = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        ViewPager2 pages = guide.findViewById(R.id.viewpager);
        assertEquals(3, pages.getAdapter().getItemCount());
        // false skips the page animation, and idling the main looper lets the page-change
        // callbacks run before the button's visibility is read.
        pages.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, guide.findViewById(R.id.rtv_immediately).getVisibility());
        click(guide.findViewById(R.id.rtv_immediately));
        assertEquals(LoginActivity.class.getName(), started(guide).getComponent().getClassName());

        // Once a login is stored, a fresh guide screen's same button leads to the home instead of
        // the login.
        loginAs("13800000001");
        NavigationActivity again = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        click(again.findViewById(R.id.rtv_immediately));
        assertEquals(HomePageActivity.class.getName(), started(again).getComponent().getClassName());
    }

    @Test
    public void theCodeFromTheSmsLogsInToTheHomeOfTheRole() throws Exception {
        startBackend(SEED);
        LoginActivity login = enterPhone("13800000001");
        click(login.findViewById(R.id.tv_get_code));
        // Waits for the get-code label to change from its initial text, showing the request was
        // handled; the empty code field and the absent started intent then show that asking for a
        // code does not log in.
        waitFor(() -> !"获取验证码".equals(((TextView) login.findViewById(R.id.tv_get_code)).getText().toString()));
        assertEquals("", ((EditText) login.findViewById(R.id.et_code)).getText().toString());
        assertNull(shadowOf(login).getNextStartedActivity());
        typeTheSmsCode(login, "13800000001");
        // The login finishing and the backend's code turning null show the code is used up by a
        // successful login.
        HomePageActivity home = open(HomePageActivity.class, started(login));
        assertTrue(login.isFinishing());
        assertNull(backend.smsCode("13800000001"));
        assertTrue(texts(home).containsAll(Arrays.asList("首页", "服务", "消息", "我的")));
        // The case list loads after the home appears, so this waits for the first seeded case's
        // name.
        waitFor(() -> texts(home).contains("滨江泵站改造"));
    }

    @Test
    public void aWrongCodeIsRefusedWithTheServersMessage() throws Exception {
        startBackend(SEED);
        LoginActivity login = enterPhone("13800000001");
        ((EditText) login.findViewById(R.id.et_code)).setText("000000");
        // No code was requested for this phone, so 000000 is refused; the test waits for the toast
        // carrying the server's message.
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        // AUTH staying empty shows no session was saved after the refusal.
        assertEquals("", PreferenceUtils.getString(Constants.AUTH));
    }

    @Test
    public void theFirstRunShowsTheProtocolOnceAndAnEmptyPhoneNumberIsChecked() throws Exception {
        startBackend(SEED);
        LoginActivity login = enterPhone("");
        assertTrue(login.findViewById(R.id.tv_have_read).isShown());
        click(login.findViewById(R.id.tv_have_read));
        shadowOf(Looper.getMainLooper()).idle();
        // A second LoginActivity has no protocol view at all once the protocol was acknowledged on
        // the first.
        assertNull(enterPhone("").findViewById(R.id.tv_have_read));
        // Uses the first screen again, whose phone is still empty, so get-code is refused with the
        // phone-number toast.
        click(login.findViewById(R.id.tv_get_code));
        assertEquals("请正确填写手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.et_phone)).setText("1380000");
        // A seven-digit number is refused the same way by the login button, and no SMS code is
        // issued for it.
        click(login.findViewById(R.id.rtv_login));
        assertEquals("请正确填写手机号", ShadowToast.getTextOfLatestToast());
        assertNull(backend.smsCode("1380000"));
    }

    @Test
    public void oneKeyLoginIsUnavailableSoTheSmsLoginStays() throws Exception {
        startBackend(SEED);
        LoginActivity login = enterPhone("13800000001");
        click(login.findViewById(R.id.tv_switchover));
        // After the switch is handled, no started intent and the still-visible input block show
        // the screen stays on SMS login, which then still works.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals(View.VISIBLE, login.findViewById(R.id.rl_input).getVisibility());
        click(login.findViewById(R.id.tv_get_code));
        typeTheSmsCode(login, "13800000001");
        assertEquals(HomePageActivity.class.getName(), started(login).getComponent().getClassName());
    }

    @Test
    public void aUserWithoutRoleChoosesOwnerAndCreatesTheEnterprise() throws Exception {
        startBackend(SEED);
        // User 5 has type "0", so the login leads to the role choice rather than a home.
        RegistrationTypeActivity types = open(RegistrationTypeActivity.class, logInThroughTheApp("13800000000"));
        click(types.findViewById(R.id.ll_owner));
        CreateEnterpriseActivity create = open(CreateEnterpriseActivity.class, started(types));
        // The pickers need their dict lists first: both reach size 2, matching the two "nature"
        // and two "scale" seed entries.
        waitFor(() -> ((List<?>) field(create, "listType")).size() == 2 && ((List<?>) field(create, "listScale")).size() == 2);
        // Submitting before a name is entered is refused by the form's own check.
        click(create.findViewById(R.id.rtv_create_enterprise));
        assertEquals("企业名称不能为空", ShadowToast.getTextOfLatestToast());

        ((EditText) create.findViewById(R.id.et_company_name)).setText("远景能源有限公司");
        ((EditText) create.findViewById(R.id.et_abbreviation)).setText("远景");
        click(create.findViewById(R.id.tv_type_enterprise));
        // pick(1) takes the second nature entry and pick(0) the first scale entry, which the
        // department assertions below read back as 民营企业 and 50人以下.
        pick(1);
        click(create.findViewById(R.id.tv_scale));
        pick(0);
        // The same picture serves both uploads, so the logo and business URLs both end in
        // /logo.png.
        picture("logo.png");
        // Each upload control is followed by the album option, so two uploads start.
        click(create.findViewById(R.id.rtv_upload_logo));
        click(create.findViewById(R.id.iv_album));
        click(create.findViewById(R.id.rl_upload));
        click(create.findViewById(R.id.iv_album));
        // logoState and businessState turn false once each upload is done; waiting for both keeps
        // the submit after both uploads.
        waitFor(() -> field(create, "logoState").equals(false) && field(create, "businessState").equals(false));
        click(create.findViewById(R.id.rtv_create_enterprise));
        // The stored user info switching to type "1" shows the server's answer to the creation was
        // applied.
        waitFor(() -> PreferenceUtils.getString(Constants.USERINFO).contains("\"type\":\"1\""));

        JsonObject user = backend.find("users", "phone", "13800000000");
        // The new department is found through the deptId the backend gave the user.
        JsonObject dept = backend.find("depts", "id", user.get("deptId").getAsString());
        assertEquals("1", user.get("type").getAsString());
        assertEquals("远景能源有限公司", dept.get("fullName").getAsString());
        assertEquals("民营企业", dept.get("nature").getAsString());
        assertEquals("50人以下", dept.get("scale").getAsString());
        assertTrue(dept.get("logo").getAsString().endsWith("/logo.png"));
        assertTrue(dept.get("business").getAsString().endsWith("/logo.png"));
        // Advances the main looper clock by 600 ms so work the screen posted with a delay, here
        // the start of the home, can run before started reads it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        HomePageActivity home = open(HomePageActivity.class, started(create));
        // The home shows the new enterprise's short name once its data loads.
        waitFor(() -> texts(home).contains("远景"));
    }

    @Test
    public void skippingTheLoginLeadsToTheRoleChoiceWhoseEnterpriseFormAsksForTheLogin() throws Exception {
        startBackend(SEED);
        LoginActivity login = enterPhone("");
        // Skipping with no phone entered goes straight to the role choice.
        click(login.findViewById(R.id.tv_skip_login));
        RegistrationTypeActivity types = open(RegistrationTypeActivity.class, started(login));
        click(types.findViewById(R.id.ll_owner));
        CreateEnterpriseActivity create = open(CreateEnterpriseActivity.class, started(types));
        // With no one logged in, the enterprise form itself starts the login again, passing
        // jumpType 1; getIntExtra's default 0 would show the extra missing.
        Intent again = started(create);
        assertEquals(LoginActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(1, again.getIntExtra("jumpType", 0));
    }

    @Test
    public void theConstructionPartyIsToldToRegisterOnTheWebAndCopiesTheLink() throws Exception {
        startBackend(SEED);
        // Built directly, without any login.
        RegistrationTypeActivity types = Robolectric.buildActivity(RegistrationTypeActivity.class).setup().get();
        click(types.findViewById(R.id.ll_construction));
        ConstructionRegisterActivity register = open(ConstructionRegisterActivity.class, started(types));
        // The copy icon puts Constants.COPY_URL on the clipboard as the first item of the primary
        // clip.
        click(register.findViewById(R.id.iv_copy_url));
        ClipboardManager clipboard = (ClipboardManager) register.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(Constants.COPY_URL, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
