package com.talrenia.yubuild.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.talrenia.yubuild.AppTestSupport;
import com.talrenia.yubuild.R;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.function.Predicate;

import org.robolectric.Robolectric;

/** What the party-service tests share: a seed and ways to tap what a screen shows. */
abstract class PartyServiceTestSupport extends AppTestSupport {

    /**
     * An owner ("1") and a construction party ("4", company 20 with engineers 31 and 32); the
     * catalogue; the service deposit; service records of the owner in several states (r3 with a
     * plan offered, r7 with a work-hours report, r8 taken by company 20, r5 and r9 goods).
     */
    static final String SEED = "{\"users\":["
            + "{\"id\":\"1\",\"phone\":\"13800000001\",\"type\":\"1\",\"name\":\"王业主\"},"
            + "{\"id\":\"2\",\"phone\":\"13800000004\",\"type\":\"4\",\"name\":\"李施工\",\"deptId\":\"20\"}],"
            + "\"depts\":[{\"id\":\"20\",\"fullName\":\"宏达建设工程有限公司\",\"simpleName\":\"宏达施工\",\"nature\":\"民营\",\"scale\":\"50人\",\"logo\":\"http://127.0.0.1/l.png\"}],"
            + "\"workers\":[{\"workerId\":\"31\",\"deptId\":\"20\",\"name\":\"张工\",\"phone\":\"13800000005\"},"
            + "{\"workerId\":\"32\",\"deptId\":\"20\",\"name\":\"刘工\",\"phone\":\"13800000006\"}],"
            + "\"addresses\":[{\"id\":\"41\",\"addressId\":\"41\",\"userId\":\"1\",\"remarks\":\"总部大楼\",\"content\":\"解放路1号\",\"isDefault\":\"1\"}],"
            + "\"marginConfigs\":[{\"type\":\"2\",\"margin\":\"200\",\"explain\":\"服务完成后退还\",\"serviceExplain\":\"http://127.0.0.1/explain\","
            + "\"bank\":\"建设银行城南支行\",\"account\":\"平台服务有限公司\",\"cardNumber\":\"6222000011112222\",\"accountAddress\":\"杭州市\"}],"
            + "\"scenes\":[{\"sceneId\":\"s1\",\"name\":\"系统维保\",\"type\":\"1\",\"detailList\":[{\"sceneDetailId\":\"d1\",\"name\":\"年度检测\"},{\"sceneDetailId\":\"d2\",\"name\":\"故障维修\"}]},"
            + "{\"sceneId\":\"s2\",\"name\":\"安全用具采购\",\"type\":\"2\",\"detailList\":[]},"
            + "{\"sceneId\":\"s3\",\"name\":\"其他服务\",\"type\":\"3\",\"detailList\":[]}],"
            + "\"sceneLogs\":["
            + record("r1", "1", "2024-05-01", "") + record("r2", "3", "2024-05-02", "")
            + record("r3", "6", "2024-05-03", "20") + record("r4", "8", "2024-05-04", "20")
            + record("r6", "10", "2024-05-06", "20") + record("r7", "7", "2024-05-07", "20")
            + record("r8", "3", "2024-05-08", "20").replace("\"nodes\"", "\"workersId\":[\"31\"],\"nodes\"")
            + "{\"id\":\"r5\",\"sceneLogId\":\"r5\",\"userId\":\"1\",\"sceneName\":\"劳保用品\",\"detailName\":\"安全用具采购\",\"status\":\"7\","
            + "\"createTime\":\"2024-05-05 09:00:00\",\"courier\":\"顺丰 SF1234567\",\"nodes\":[{\"name\":\"已发货\",\"date\":\"2024-05-05 10:00:00\"}]},"
            + "{\"id\":\"r9\",\"sceneLogId\":\"r9\",\"userId\":\"1\",\"sceneName\":\"安全帽\",\"detailName\":\"安全用具采购\",\"type\":\"2\",\"status\":\"1\","
            + "\"createTime\":\"2024-04-30 09:00:00\"}],"
            + "\"sceneOffers\":[{\"sceneLogId\":\"r3\",\"status\":\"0\",\"workingHours\":\"4\",\"workHours\":\"400\",\"totalPrice\":\"1000\",\"createTime\":\"2024-05-03 12:00:00\","
            + "\"list\":[{\"materialName\":\"断路器\",\"num\":\"2\",\"unit\":\"个\",\"purchasePrice\":\"300\"}]},"
            + "{\"sceneLogId\":\"r7\",\"sceneProgressId\":\"r7-1\",\"status\":\"0\",\"workingHours\":\"2\",\"workHours\":\"200\",\"totalPrice\":\"200\",\"createTime\":\"2024-05-07 12:00:00\",\"list\":[]}]}";

    /** An owner's record of 系统维保/年度检测 in a status, taken by a company or none, with one progress entry (type 4 once built, else 3). */
    private static String record(String id, String status, String day, String dept) {
        return "{\"id\":\"" + id + "\",\"sceneLogId\":\"" + id + "\",\"userId\":\"1\",\"sceneId\":\"s1\",\"sceneName\":\"系统维保" + id + "\","
                + "\"detailName\":\"年度检测\",\"type\":\"1\",\"status\":\"" + status + "\",\"createTime\":\"" + day + " 09:00:00\","
                + (dept.isEmpty() ? "" : "\"pickDeptId\":\"" + dept + "\",\"pickTime\":\"" + day + " 10:00:00\",")
                + "\"address\":\"解放路1号\",\"phone\":\"13800000001\",\"totalPrice\":\"800\",\"workingHours\":\"3\","
                + "\"nodes\":[{\"name\":\"订单已提交\",\"date\":\"" + day + " 09:00:00\"}],"
                + "\"progressList\":[{\"sceneProgressId\":\"" + id + "-1\",\"type\":\"" + ("8".equals(status) ? "4" : "3")
                + "\",\"name\":\"进度" + id + "\",\"contant\":\"说明\",\"createTime\":\"" + day + " 11:00:00\"}]},";
    }

    JsonObject record(String id) {
        return backend.find("sceneLogs", "sceneLogId", id);
    }

    String status(String id) {
        return record(id).get("status").getAsString();
    }

    /** Clicks a view of the screen, then runs what the click posted (ButterKnife takes one click at a time). */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the nearest clickable view around the (first) view showing the text. */
    static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    static void tap(View root, String text) {
        View view = findText(root, text);
        if (view == null) {
            throw new AssertionError("no view shows " + text);
        }
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View findText(View root, String text) {
        return find(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T find(View root, Class<T> type) {
        return (T) find(root, type::isInstance);
    }

    private static View find(View view, Predicate<View> which) {
        if (which.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), which);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts of the page of a tabbed screen (its R.id.viewpager) at a position. */
    static List<String> page(Activity host, int position) {
        return texts(pageView(host, position));
    }

    /** The record names of a list page (the rows' scene names, in order). */
    static List<String> names(List<String> page) {
        page.removeIf(t -> !t.startsWith("系统维保") && !t.equals("劳保用品"));
        return page;
    }

    static View pageView(Activity host, int position) {
        ViewPager pager = host.findViewById(R.id.viewpager);
        return ((FragmentPagerItemAdapter) pager.getAdapter()).getPage(position).getView();
    }

    /** Taps the list row (a RecyclerView child) that shows the text. */
    static void tapRow(View root, String text) {
        View view = findText(root, text);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Posts a form to the stand-in as another user, logged in on its own, as that user's app would. */
    void as(String phone, String path, String form) throws Exception {
        String token = JsonParser.parseString(backend.loginJson(phone)).getAsJsonObject().get("authorization").getAsString();
        HttpURLConnection http = (HttpURLConnection) new URL(backend.url() + path).openConnection();
        http.setDoOutput(true);
        http.setRequestProperty("authorization", "Bearer " + token);
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = http.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        String answer;
        try (InputStream in = http.getInputStream()) {
            answer = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        if (!answer.contains("\"code\":200")) {
            throw new AssertionError(answer);
        }
    }

    /** Starts the screen that the activity started last, as the app would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity activity, Class<T> type) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + ", started " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
