package com.talrenia.yubuild.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talrenia.yubuild.AppTestSupport;
import com.talrenia.yubuild.entity.MessageEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** What the construction party's sign-up and contract tests share. */
abstract class ContractorTestBase extends AppTestSupport {

    /** The construction party's user (company d4) as the seeds give it. */
    static final String BUILDER = "{\"id\":\"2\",\"phone\":\"13800000004\",\"type\":\"4\",\"deptId\":\"d4\",\"name\":\"李施工\",\"deptName\":\"宏达施工\"}";

    /** Starts the stand-in with the seed and logs the construction party in. */
    void start(String seed) throws Exception {
        startBackend(seed);
        loginAs("13800000004");
    }

    JsonObject record(String collection, String field, String value) {
        return backend.find(collection, field, value);
    }

    static String field(JsonObject record, String name) {
        return record.has(name) ? record.get(name).getAsString() : null;
    }

    /** The screen that the last start from this one opened, started with the intent it was given. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, parceled(intent)).setup().get();
    }

    static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static void post(int type, Object object) {
        MessageEvent event = new MessageEvent();
        event.setTYPE(type);
        event.setObject(object);
        EventBus.getDefault().post(event);
    }

    /** Puts a picture in the device's Pictures folder, where the photo picker takes it from. */
    static void picture() throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "receipt.png"))) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        }
    }

    /** A screen's own state that shows nowhere (an upload's result). */
    static Object state(Object screen, String name) {
        try {
            Field field = screen.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(screen);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the nearest clickable view around the first view that shows the text. */
    static void tap(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no view shows " + text);
        }
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        click(view);
    }

    static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
