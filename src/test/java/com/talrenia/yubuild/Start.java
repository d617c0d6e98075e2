package com.talrenia.yubuild;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;

import androidx.viewpager2.widget.ViewPager2;

import backend.Backend;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The program's start, run by ./start (not by the test suite): the backend stand-in on 127.0.0.1
 * with stubs/backend/seed.json, the app pointed at it, then the manifest's MAIN/LAUNCHER activity
 * started as the host would, each screen printed (and saved as a PNG under target/). With a phone
 * (-Dstart.phone), it walks the guide, logs in with the code the stand-in issued, and follows the
 * screens that open up to the home screen of that user's role.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends AppTestSupport {

    @Test
    public void start() throws Exception {
        backend = Backend.fromFile(Paths.get("stubs/backend/seed.json")).start().pointApp();
        Context app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(main, 0);
        main.setClassName(app, launcher.activityInfo.name);
        Activity screen = open(main);
        String phone = System.getProperty("start.phone", "");
        if (phone.isEmpty()) {
            return;
        }
        ViewPager2 guide = screen.findViewById(R.id.viewpager);
        for (int page = 1; page < guide.getAdapter().getItemCount(); page++) {
            guide.setCurrentItem(page, false);
            waitFor(() -> true); // the page is laid out on the main looper
            show(screen, "guide page " + (page + 1));
        }
        screen.findViewById(R.id.rtv_immediately).performClick();
        screen = follow(screen);
        ((EditText) screen.findViewById(R.id.et_phone)).setText(phone);
        screen.findViewById(R.id.tv_get_code).performClick();
        waitFor(() -> backend.smsCode(phone) != null);
        ((EditText) screen.findViewById(R.id.et_code)).setText(backend.smsCode(phone));
        Activity login = screen;
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        follow(screen);
    }

    /** Opens each screen that the last one started, until none is left: the last one opened. */
    private Activity follow(Activity screen) throws Exception {
        Intent next;
        while ((next = shadowOf(screen).getNextStartedActivity()) != null) {
            screen = open(next);
        }
        return screen;
    }

    private Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(type, intent).setup().get();
        waitFor(() -> true);
        Thread.sleep(500); // the screen's first requests
        waitFor(() -> true);
        show(screen, type.getSimpleName());
        return screen;
    }

    private static void show(Activity screen, String name) throws Exception {
        System.out.println("== " + name + " ==");
        for (String text : texts(screen)) {
            System.out.println("  " + text);
        }
        View root = screen.getWindow().getDecorView();
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            Files.createDirectories(Paths.get("target/start"));
            try (OutputStream out = new FileOutputStream("target/start/" + name.replace(' ', '-') + ".png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }
}
