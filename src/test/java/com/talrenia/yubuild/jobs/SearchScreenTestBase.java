package com.talrenia.yubuild.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.google.android.material.chip.ChipGroup;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.entity.sql.SqlSearchName;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.litepal.LitePal;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** What the construction-work and message tests share: screens laid out, searches with their history, a picture. */
abstract class SearchScreenTestBase extends ScreenTestBase {

    /** Clicks a view of the screen, then lets the main looper run. */
    static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The visible texts of a screen, its lists laid out. */
    static List<String> shown(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 6000);
        return texts(activity);
    }

    /** Types the text into a search screen and taps search. */
    static void search(Activity screen, String text) {
        ((EditText) screen.findViewById(R.id.det_text)).setText(text);
        tap(screen, R.id.tv_search);
    }

    /** The search history of a type, newest first, and the chips the screen shows. */
    static List<SqlSearchName> history(int type) {
        return LitePal.where("type = ?", String.valueOf(type)).order("createTime desc").find(SqlSearchName.class);
    }

    static int chips(Activity screen) {
        return ((ChipGroup) screen.findViewById(R.id.cg_search)).getChildCount();
    }

    static String toast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** Taps the button with this text in the dialog shown last (a picker's confirm). */
    static void confirmDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        tapButton(dialog.getWindow().getDecorView(), text);
    }

    private static void tapButton(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                tapButton(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    /** A picture in the device's Pictures folder, the newest one there (what the album picks). */
    static File picture(String name) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        return file;
    }
}
