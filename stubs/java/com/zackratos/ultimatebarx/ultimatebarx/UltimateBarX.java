// Stand-in for UltimateBarX (com.zackratos.ultimatebarx.ultimatebarx): lays the activity out under
// a transparent status bar, and pads views down by the status bar's height.
package com.zackratos.ultimatebarx.ultimatebarx;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class UltimateBarX {
    private final Activity activity;
    private boolean transparent;

    private UltimateBarX(Activity activity) {
        this.activity = activity;
    }

    public static UltimateBarX with(Activity activity) {
        return new UltimateBarX(activity);
    }

    public UltimateBarX transparent() {
        transparent = true;
        return this;
    }

    /** Draws the content under the status bar, which is transparent after transparent(). */
    @SuppressWarnings("deprecation")
    public void applyStatusBar() {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (transparent) {
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /** Adds the status bar height to the view's top padding, and to its height when that is fixed. */
    public static void addStatusBarTopPadding(View view) {
        int id = view.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id == 0 ? 0 : view.getResources().getDimensionPixelSize(id);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null && lp.height > 0) {
            lp.height += height;
            view.setLayoutParams(lp);
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height, view.getPaddingRight(), view.getPaddingBottom());
    }
}
