package com.talrenia.yubuild.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.talrenia.yubuild.AppTestSupport;
import com.talrenia.yubuild.entity.MessageEvent;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * What the owner's project screen tests share: screens opened as their callers open them and destroyed
 * after each test (so no polling or EventBus subscriber outlives it), rows of lists, the stand-in's
 * records.
 */
abstract class ScreenTestBase extends AppTestSupport {

    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** Brings an opened screen back to the front, as when the screen above it closes. */
    void back(Activity activity) {
        for (ActivityController<?> controller : opened) {
            if (controller.get() == activity) {
                controller.pause().stop().restart().start().resume();
            }
        }
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> controller : opened) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
    }

    /** Starts the owner's stand-in with the seed, logged in as the owner. */
    void ownerWith(String seed) throws Exception {
        startBackend(seed);
        loginAs("13800000001");
    }

    <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        opened.add(controller);
        return controller.setup().get();
    }

    <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent());
    }

    /** Opens the screen that another one started, with the intent it was started with. */
    <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent intent = started(from, type);
        return open(type, intent);
    }

    /** The intent of the screen that the activity started (once its network answer arrived). */
    static Intent started(Activity from, Class<? extends Activity> type) {
        waitFor(() -> {
            Intent next = shadowOf(from).peekNextStartedActivity();
            boolean match = next != null && next.getComponent() != null && type.getName().equals(next.getComponent().getClassName());
            if (next != null && !match) {
                shadowOf(from).getNextStartedActivity();
            }
            return match;
        });
        return shadowOf(from).getNextStartedActivity();
    }

    /** Taps a view of the screen (after the main looper ran, as ButterKnife takes one tap a frame). */
    static void click(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }

    /** Waits for the toast the screen shows. */
    static void toast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Lets the polling screens' next 300 ms tick run. */
    static void tick() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    static void post(int type, Object object) {
        MessageEvent event = new MessageEvent();
        event.setTYPE(type);
        event.setObject(object);
        EventBus.getDefault().post(event);
    }

    /** The row of a list at a position, laid out. */
    static View row(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The number of rows a list shows (not counting the view it shows when empty). */
    static int rows(Activity activity, int listId) {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(listId)).getAdapter()).getData().size();
    }

    /** The visible texts of a view and its children. */
    static List<String> textsOf(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                out.add(((TextView) view).getText().toString());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    out.addAll(textsOf(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return out;
    }

    /** The first view of a type under a root. */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view under a root that shows this text. */
    static void tapText(View root, String text) {
        for (View view : root.getTouchables()) {
            if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
                view.performClick();
                return;
            }
        }
        throw new AssertionError("no " + text);
    }

    /** A record of the stand-in. */
    JsonObject record(String collection, String field, String value) {
        return backend.find(collection, field, value);
    }

    String field(String collection, String id, String field) {
        JsonObject record = backend.find(collection, "engineeringId", id);
        return record == null || !record.has(field) ? null : record.get(field).getAsString();
    }

    /** Sets fields of a stand-in record as the server would after its own work. */
    void serverSets(String collection, String idField, String id, String... pairs) {
        synchronized (backend) {
            JsonObject record = backend.find(collection, idField, id);
            for (int i = 0; i < pairs.length; i += 2) {
                record.addProperty(pairs[i], pairs[i + 1]);
            }
        }
    }

    /** A field of the screen that only its own code reads (a pending upload, the request built). */
    @SuppressWarnings("unchecked")
    static <T> T state(Object screen, String name) {
        try {
            Field field = screen.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(screen);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
