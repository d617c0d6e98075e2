/*
 * Exercises the settings screen and the screens reached from it (name, email and phone editing,
 * feedback, support and about) against a seeded test backend that holds one user with a
 * department. settings() seeds the backend, logs in and waits until the user's name is shown. Each
 * test then drives the screens and checks both the backend record read back through user() and the
 * stored preferences. Several tests switch the login token in preferences or in the network
 * constants; the feedback test saves the global token and puts it back, because other screens read
 * that value. Intent and picture helpers are shared from LoginTest.
 */
package com.talrenia.yubuild.jobs;

import static com.talrenia.yubuild.jobs.LoginTest.field;
import static com.talrenia.yubuild.jobs.LoginTest.open;
import static com.talrenia.yubuild.jobs.LoginTest.picture;
import static com.talrenia.yubuild.jobs.LoginTest.started;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;

import com.google.gson.JsonObject;
import com.talrenia.yubuild.AppTestSupport;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.basics.LoginActivity;
import com.talrenia.yubuild.activity.homepage.HomePageEquipmentActivity;
import com.talrenia.yubuild.activity.setting.AboutYurenActivity;
import com.talrenia.yubuild.activity.setting.BindPhoneActivity;
import com.talrenia.yubuild.activity.setting.ChangeUserInfoActivity;
import com.talrenia.yubuild.activity.setting.FeedbackActivity;
import com.talrenia.yubuild.activity.setting.SettingUpActivity;
import com.talrenia.yubuild.activity.setting.SupportCenterActivity;
import com.talrenia.yubuild.base.Constants;
import com.talrenia.yubuild.utils.PreferenceUtils;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The settings screen and the screens it and the "mine" tabs open. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AppTestSupport {

    /**
     * Seeds one user of type 3 who belongs to department 9 and has both notice flags at "1", which
     * shows as a checked switch.
     */
    static final String SEED = "{\"users\":["
            + "{\"id\":\"4\",\"phone\":\"13800000003\",\"account\":\"13800000003\",\"name\":\"赵设备\",\"type\":\"3\","
            + "\"deptId\":\"9\",\"deptName\":\"远航设备\",\"messageNotice\":\"1\",\"serviceNotice\":\"1\"}],"
            + "\"depts\":[{\"id\":\"9\",\"fullName\":\"远航设备\",\"simpleName\":\"远航\"}]}";

    JsonObject user() {
        // Looks the user up in the backend on every call, so assertions see what the screens
        // actually saved.
        return backend.find("users", "id", "4");
    }

    ActivityController<SettingUpActivity> settings() throws Exception {
        startBackend(SEED);
        loginAs("13800000003");
        ActivityController<SettingUpActivity> controller = Robolectric.buildActivity(SettingUpActivity.class).setup();
        // Waits for the name so callers start from a loaded screen; later tests use this to know
        // the user request has finished.
        waitFor(() -> text(controller.get(), R.id.tv_name).equals("赵设备"));
        return controller;
    }

    @Test
    public void settingsShowTheUserAndSaveTheNoticeSwitches() throws Exception {
        SettingUpActivity settings = settings().get();
        assertEquals("13800000003", text(settings, R.id.tv_account));
        // The seed has no email, so the screen shows the placeholder 未填写.
        assertEquals("未填写", text(settings, R.id.tv_email));
        assertTrue(((SwitchCompat) settings.findViewById(R.id.sc_service_notice)).isChecked());
        click(settings.findViewById(R.id.sc_message_notice));
        // One tap on the message switch saves "2" for messageNotice while serviceNotice stays "1",
        // so each switch writes its own field.
        waitFor(() -> "2".equals(user().get("messageNotice").getAsString()));
        assertEquals("1", user().get("serviceNotice").getAsString());
        click(settings.findViewById(R.id.ll_clear_cache));
        // After clearing, the cache size reads 0KB.
        assertEquals("0KB", text(settings, R.id.tv_clear_cache));
    }

    @Test
    public void theNameAndTheEmailAreChangedAndShownBackInTheSettings() throws Exception {
        ActivityController<SettingUpActivity> controller = settings();
        click(controller.get().findViewById(R.id.tv_name));
        ChangeUserInfoActivity name = open(ChangeUserInfoActivity.class, parceled(started(controller.get())));
        assertEquals("赵设备", text(name, R.id.et_text));
        ((EditText) name.findViewById(R.id.et_text)).setText(" ");
        click(name.findViewById(R.id.toolbar_right_text));
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) name.findViewById(R.id.et_text)).setText("赵远航");
        click(name.findViewById(R.id.toolbar_right_text));
        waitFor(name::isFinishing);
        assertEquals("赵远航", user().get("name").getAsString());

        click(controller.get().findViewById(R.id.tv_email));
        ChangeUserInfoActivity email = open(ChangeUserInfoActivity.class, parceled(started(controller.get())));
        ((EditText) email.findViewById(R.id.et_text)).setText("zhao@");
        click(email.findViewById(R.id.toolbar_right_text));
        assertEquals("邮箱格式不正确", ShadowToast.getTextOfLatestToast());
        ((EditText) email.findViewById(R.id.et_text)).setText("zhao@example.com");
        click(email.findViewById(R.id.toolbar_right_text));
        waitFor(email::isFinishing);
        // Pausing and resuming makes the settings screen reload the user, which is how both new
        // values reach it.
        controller.pause().resume();
        waitFor(() -> text(controller.get(), R.id.tv_email).equals("zhao@example.com"));
        assertEquals("赵远航", text(controller.get(), R.id.tv_name));
    }

    @Test
    public void thePhoneIsChangedWithTheCodeSentToTheNewNumber() throws Exception {
        ActivityController<SettingUpActivity> controller = settings();
        click(controller.get().findViewById(R.id.tv_account));
        BindPhoneActivity bind = open(BindPhoneActivity.class, started(controller.get()));
        assertEquals("13800000003", text(bind, R.id.tv_old_phone));
        // Submitting with the field empty is tried first; only the same-number attempt after it is
        // checked against the toast.
        click(bind.findViewById(R.id.rtv_submit));
        ((EditText) bind.findViewById(R.id.det_new_phone)).setText("13800000003");
        click(bind.findViewById(R.id.rtv_submit));
        assertEquals("请填写新手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) bind.findViewById(R.id.det_new_phone)).setText("13900000009");
        click(bind.findViewById(R.id.rtv_submit));
        // A new, different number makes the screen reveal the code row, which is the second step
        // of the form.
        waitFor(() -> bind.findViewById(R.id.rl_phone3).isShown());
        // The old token is kept so the test can show that rebinding stores a new one.
        String oldToken = PreferenceUtils.getString(Constants.AUTH);
        ((EditText) LoginTest.find(bind.findViewById(R.id.icv_code), EditText.class)).setText(backend.smsCode("13900000009"));
        click(bind.findViewById(R.id.rtv_submit));
        waitFor(bind::isFinishing);
        assertEquals("13900000009", user().get("phone").getAsString());
        assertFalse(oldToken.equals(PreferenceUtils.getString(Constants.AUTH)));
        controller.pause().resume();
        waitFor(() -> text(controller.get(), R.id.tv_account).equals("13900000009"));
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void feedbackIsSentWithItsTypeContactAndPhoto() throws Exception {
        startBackend(SEED);
        loginAs("13800000003");
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) feedback.findViewById(R.id.et_content)).setText("报价页面加载慢");
        click(feedback.findViewById(R.id.rtv_submit));
        assertEquals("联系方式不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.et_contact)).setText("13800000003");
        picture("screen.png");
        String token = com.talrenia.netlib.net.DomainConstants.TOKEN;
        // The token is swapped only around the first pick, so the first upload fails and the
        // second succeeds with the restored token.
        com.talrenia.netlib.net.DomainConstants.TOKEN = "expired"; // the upload is answered with success false
        // Row 0's image opens the picker, and the album entry picks the picture written by
        // picture("screen.png").
        click(row(feedback.findViewById(R.id.rv_list), 0).findViewById(R.id.iv_image));
        click(feedback.findViewById(R.id.iv_album));
        waitFor(() -> "上传图片失败".equals(ShadowToast.getTextOfLatestToast()));
        com.talrenia.netlib.net.DomainConstants.TOKEN = token;
        click(row(feedback.findViewById(R.id.rv_list), 0).findViewById(R.id.iv_image));
        click(feedback.findViewById(R.id.iv_album));
        // The screen's upload list reaches two entries, read by reflection, yet the feedback sent
        // carries one picture in its list.
        waitFor(() -> ((List<?>) field(feedback, "listUpload")).size() == 2);
        click(feedback.findViewById(R.id.rtv_submit));
        waitFor(feedback::isFinishing);
        JsonObject sent = backend.records("feedback").get(0);
        // No type is chosen in the test, so "1" is the type the screen sends without one.
        assertEquals("1", sent.get("type").getAsString());
        assertEquals("报价页面加载慢", sent.get("content").getAsString());
        assertEquals("13800000003", sent.get("contact").getAsString());
        assertEquals(1, sent.getAsJsonArray("list").size());
    }

    @Test
    public void leavingTheEnterpriseIsConfirmedAndDropsTheRole() throws Exception {
        SettingUpActivity settings = settings().get();
        click(settings.findViewById(R.id.tv_exit_dept));
        click(settings.findViewById(R.id.tv_yes));
        waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        // Leaving removes deptId from the user and sets the role type to "0".
        assertFalse(user().has("deptId"));
        assertEquals("0", user().get("type").getAsString());
    }

    @Test
    public void logOutEndsTheSessionClosesTheHomeAndOpensTheLogin() throws Exception {
        ActivityController<SettingUpActivity> controller = settings();
        // A home screen is opened first so the test can check that logging out finishes it.
        HomePageEquipmentActivity home = Robolectric.buildActivity(HomePageEquipmentActivity.class).setup().get();
        String token = PreferenceUtils.getString(Constants.AUTH);
        click(controller.get().findViewById(R.id.tv_logout));
        assertEquals(LoginActivity.class.getName(), started(controller.get()).getComponent().getClassName());
        assertTrue(home.isFinishing());
        assertEquals("", PreferenceUtils.getString(Constants.AUTH));
        assertEquals("", PreferenceUtils.getString(Constants.USERINFO));
        // The old token is checked against the backend to prove logout ended the session there,
        // not only on the device.
        assertFalse(backendKnows(token));
    }

    /** Whether the stand-in still takes this token. */
    boolean backendKnows(String token) throws Exception {
        // Calls the user endpoint directly over HTTP with the token as a bearer header, outside
        // the app's own client.
        okhttp3.Response answer = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(backend.url() + "mobileUser/getUser").header("authorization", "Bearer " + token).build()).execute();
        // Only a body containing the code 1401 counts as the token being refused; any other answer
        // counts as still known.
        return !answer.body().string().contains("\"code\":1401");
    }

    @Test
    public void anExpiredLoginSendsToTheLoginWhichClearsIt() throws Exception {
        startBackend(SEED);
        loginAs("13800000003");
        // Both the stored preference and the network constant are set to the same value, so the
        // request the screen makes is refused.
        PreferenceUtils.putString(Constants.AUTH, "expired");
        com.talrenia.netlib.net.DomainConstants.TOKEN = "expired";
        SettingUpActivity settings = Robolectric.buildActivity(SettingUpActivity.class).setup().get();
        Intent login = started(settings);
        // The login is started with jumpType 1, and opening that login clears the stored user and
        // token.
        assertEquals(1, login.getIntExtra("jumpType", 0));
        open(LoginActivity.class, login);
        assertEquals("", PreferenceUtils.getString(Constants.USERINFO));
        assertEquals("", PreferenceUtils.getString(Constants.AUTH));
    }

    @Test
    public void supportCenterCallsTheHotlineAndLeadsToFeedback_aboutOpensThePolicies() throws Exception {
        startBackend(SEED);
        SupportCenterActivity support = Robolectric.buildActivity(SupportCenterActivity.class).setup().get();
        click(support.findViewById(R.id.tv_service));
        // tv_yes confirms the call dialog, and only then is a dial intent started with the hotline
        // number.
        click(support.findViewById(R.id.tv_yes));
        Intent call = started(support);
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:4000000000", call.getDataString());
        click(support.findViewById(R.id.toolbar_right_text));
        assertEquals(FeedbackActivity.class.getName(), started(support).getComponent().getClassName());

        AboutYurenActivity about = Robolectric.buildActivity(AboutYurenActivity.class).setup().get();
        click(about.findViewById(R.id.tv_privacy_protection));
        assertEquals(Constants.url_privacy_protection, started(about).getStringExtra("url"));
        click(about.findViewById(R.id.tv_service_agreement));
        assertEquals(Constants.url_service_agreement, started(about).getStringExtra("url"));
        // Fetches both policy pages and checks their headings, so the URLs the about screen passes
        // on are served.
        assertTrue(new String(fetch(Constants.url_privacy_protection), UTF_8).contains("<h1>隐私政策</h1>"));
        assertTrue(new String(fetch(Constants.url_service_agreement), UTF_8).contains("<h1>服务协议</h1>"));
    }
}
