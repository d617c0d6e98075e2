/*
 * Wraps an AppCompat Toolbar whose layout holds optional child views found by id: a title, a back
 * image, a right-side image and a right-side text. The title is looked up once in the constructor.
 * The other three are looked up only when their matching enable or init method runs, and until
 * then the show, hide and set methods for them do nothing. Static helpers separately configure an
 * Activity's status bar: they try two reflection-based light-mode routines in turn and fall back
 * to the platform light status bar flag on API 23 and above.
 */
package com.talrenia.yubuild.ui.toolbar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.talrenia.yubuild.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ToolbarHelper {

    /**
     * Set by the constructor, which rejects null, so every later child view lookup goes through
     * this toolbar.
     */
    protected Toolbar mToolbar = null;

    /**
     * Null until enableBack or initToolbarBack finds the view; each of those calls looks it up
     * again, so the field follows the latest lookup.
     */
    protected ImageView mToolbarBack = null;

    /**
     * Filled only by initToolbarRightLogo; before that, showToolbarRightLogo, hideToolbarRightLogo
     * and setToolbarRightLogo are no-ops.
     */
    protected ImageView mToolbarRightLogo = null;

    /**
     * Resolved in the constructor; stays null if the layout has no toolbar_title view, and then
     * every title method silently does nothing.
     */
    protected TextView mToolbarTitle = null;

    /**
     * Filled only by initToolbarRightText; showToolbarRightText and both setToolbarRightText
     * overloads do nothing until then.
     */
    protected TextView mToolbarRightText = null;

    public ToolbarHelper(Toolbar tb) {
        mToolbar = tb;
        // A null toolbar fails fast here, since every later child lookup goes through it.
        if (mToolbar == null) {
            throw new IllegalStateException("Layout file is required to include a Toolbar with id: toolbar");
        } else {
            mToolbarTitle = mToolbar.findViewById(R.id.toolbar_title);
        }
    }

    /**
     * 初始化可返回按钮
     */
    public void enableBack(final Activity activity) {
        if (mToolbar!=null){
            mToolbarBack= mToolbar.findViewById(R.id.toolbar_back);
        }

        if (mToolbarBack!=null){
            mToolbarBack.setVisibility(View.VISIBLE);
            // The listener keeps the Activity passed in and forwards each click to its
            // onBackPressed, giving the standard back behaviour.
            mToolbarBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.onBackPressed();
                }
            });
        }
    }

    /**
     * 初始化透明toolbar
     */
    public void enableTransparentToolbar() {
        // R.color.transparent is the app's own colour resource, unlike android.R.color.transparent
        // used in myStatusBar.
        if (mToolbar != null) {
            mToolbar.setBackgroundResource(R.color.transparent);
        }
    }

    public Toolbar getToolbar() {
        return mToolbar;
    }

    public TextView getToolbarTitle() {
        return mToolbarTitle;
    }

    public ImageView getToolbarBack() {
        return mToolbarBack;
    }

    public ImageView getToolbarRightLogo() {
        return mToolbarRightLogo;
    }

    public TextView getToolbarRightText() {
        return mToolbarRightText;
    }

    /**
     * 初始化toolbar back图片
     *
     * @param img 索引
     * @param cl  点击监听
     */
    public void initToolbarBack(int img, View.OnClickListener cl) {

        // Unlike enableBack, this applies a caller-chosen icon and listener, replacing any
        // listener that enableBack installed.
        if (mToolbar != null) {
            mToolbarBack = mToolbar.findViewById(R.id.toolbar_back);
        }

        if (mToolbarBack != null) {
            mToolbarBack.setImageResource(img);
            mToolbarBack.setVisibility(View.VISIBLE);
            mToolbarBack.setOnClickListener(cl);
        }
    }

    /**
     * 初始化toolbar右边logo图片
     *
     * @param resId 资源ID
     * @param cl    点击监听
     */
    public void initToolbarRightLogo(int resId, View.OnClickListener cl) {
        if (mToolbar != null) {
            mToolbarRightLogo = mToolbar.findViewById(R.id.toolbar_right_logo);
        }

        if (mToolbarRightLogo != null) {
            mToolbarRightLogo.setImageResource(resId);
            mToolbarRightLogo.setVisibility(View.VISIBLE);
            mToolbarRightLogo.setOnClickListener(cl);
        }
    }

    /**
     * 初始化toolbar右边文本
     *
     * @param rid 资源ID
     * @param cl  点击监听
     */
    public void initToolbarRightText(int rid, View.OnClickListener cl) {
        if (mToolbar != null) {
            mToolbarRightText = mToolbar.findViewById(R.id.toolbar_right_text);
        }

        if (mToolbarRightText != null) {
            // rid is read as a string resource id, not as literal text; use
            // setToolbarRightText(CharSequence) to show arbitrary text.
            mToolbarRightText.setText(rid);
            mToolbarRightText.setVisibility(View.VISIBLE);
            mToolbarRightText.setOnClickListener(cl);
        }
    }

    /**
     * GONE rather than INVISIBLE, so the hidden title takes no layout space until showTitle is
     * called.
     */
    public void hideTitle(){
        if (mToolbarTitle != null) {
            mToolbarTitle.setVisibility(View.GONE);
        }
    }

    public void hideToolbarRightLogo(){
        if (mToolbarRightLogo != null) {
            mToolbarRightLogo.setVisibility(View.GONE);
        }
    }

    public void hideToolbarBack(){
        if (mToolbarBack!=null){
            mToolbarBack.setVisibility(View.GONE);
        }
    }

    public void showTitle(){
        if (mToolbarTitle != null) {
            mToolbarTitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only re-shows a back view that was already looked up; call enableBack or initToolbarBack
     * first.
     */
    public void showToolbarBack(){
        if (mToolbarBack != null) {
            mToolbarBack.setVisibility(View.VISIBLE);
        }
    }

    public void showToolbarRightLogo(){
        if (mToolbarRightLogo != null) {
            mToolbarRightLogo.setVisibility(View.VISIBLE);
        }
    }

    public void showToolbarRightText(){
        if (mToolbarRightText != null) {
            mToolbarRightText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置标题(resourceid)
     * @param title 标题
     */
    public void setTitle(int title) {

        // The int overload treats the value as a string resource id; a number meant for display
        // must go through the CharSequence overload.
        if (mToolbarTitle != null) {
            mToolbarTitle.setText(title);
        }
    }

    /**
     * 设置标题(内容)
     * @param title 标题
     */
    public void setTitle(CharSequence title) {

        if (mToolbarTitle != null) {
            mToolbarTitle.setText(title);
        }
    }

    public void setToolbarRightText(CharSequence text) {
        if (mToolbarRightText != null) {
            mToolbarRightText.setText(text);
        }
    }

    public void setToolbarRightText(int rid) {
        if (mToolbarRightText != null) {
            mToolbarRightText.setText(rid);
        }
    }

    public void setToolbarRightLogo(int rid) {
        if (mToolbarRightLogo != null) {
            mToolbarRightLogo.setImageResource(rid);
        }
    }

    public void setToolbarBack(int rid) {
        if (mToolbarBack != null) {
            mToolbarBack.setImageResource(rid);
        }
    }

    public interface ToolbarProvider {
        void provideToolbar();
    }

    /**
     * Does nothing below API 19. Each light-mode routine applies its flag as a side effect of
     * being tested, and the else-if chain stops at the first one that returns true, so later
     * routines run only when earlier ones fail.
     */
    public static void myStatusBar(Activity activityF){
        if (Build.VERSION.SDK_INT >= 19){
            // On API 21+ the status bar colour is set to transparent directly; on API 19 and 20
            // the translucent-status window flag is used instead, together with a
            // SystemBarTintManager given a transparent tint resource.
            if (MIUISetStatusBarLightMode(activityF.getWindow(),true)){
                //小米
                if (Build.VERSION.SDK_INT >= 21){
                    activityF.getWindow().setStatusBarColor(Color.TRANSPARENT);
                }else if (Build.VERSION.SDK_INT >= 19){
                    activityF.getWindow().setFlags(
                            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    //透明状态栏
                    SystemBarTintManager tintManager = new SystemBarTintManager(activityF);
                    //开启状态栏
                    tintManager.setStatusBarTintEnabled(true);
                    tintManager.setStatusBarTintResource(android.R.color.transparent);
                    //style中也可以设置这个属性<item name="android:windowTranslucentStatus">true</item>
                }
            }else if (FlymeSetStatusBarLightMode(activityF.getWindow(),true)){
                //魅族
                if (Build.VERSION.SDK_INT >= 21){
                    activityF.getWindow().setStatusBarColor(Color.TRANSPARENT);
                }else if (Build.VERSION.SDK_INT >= 19){
                    activityF.getWindow().setFlags(
                            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    //透明状态栏
                    SystemBarTintManager tintManager = new SystemBarTintManager(activityF);
                    //开启状态栏
                    tintManager.setStatusBarTintEnabled(true);
                    tintManager.setStatusBarTintResource(android.R.color.transparent);
                    //style中也可以设置这个属性<item name="android:windowTranslucentStatus">true</item>
                }
            }else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M){
                //android 6及以上官方支持黑色图标
                activityF.getWindow().setStatusBarColor(Color.TRANSPARENT);
                activityF.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
    }
    /**
     * Returns false if the window is null or if the reflected class, field or setExtraFlags method
     * is missing; in that case the second block is skipped entirely.
     */
    public static boolean MIUISetStatusBarLightMode(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            Class clazz = window.getClass();
            try {
                int darkModeFlag = 0;
                Class layoutParams = Class
                        .forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams
                        .getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                // The flag is read from a static field, so the object passed to getInt is ignored.
                darkModeFlag = field.getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags",
                        int.class, int.class);
                // setExtraFlags takes a value and a mask: passing the flag as both sets the bit,
                // and passing 0 with the flag as the mask clears it.
                if (dark) {
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);
                } else {
                    extraFlagField.invoke(window, 0, darkModeFlag);
                }
                result = true;
            } catch (Exception e) {
                // 非 MIUI 系统
                return false;
            }

            // Reached only after the reflective call succeeded. On API 23+ it also sets the
            // platform flags, where LAYOUT_FULLSCREEN lets content draw under the status bar;
            // clearing passes 0, which resets every system UI visibility flag on the decor view.
            try {
                //android 6及以上官方支持黑色图标
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    if (dark) {
                        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    } else {
                        window.getDecorView().setSystemUiVisibility(0);
                    }
                    result = true;
                }
            } catch (Exception e) {

            }
        }
        return result;
    }
    /**
     * Reads fields through reflection on the standard WindowManager.LayoutParams; where those
     * fields are absent the lookup throws, the exception is swallowed and false is returned.
     */
    public static boolean FlymeSetStatusBarLightMode(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The bit comes from a static field, hence null as the instance, while the current
                // value comes from this window's params.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                // For example, with value 0b100 and bit 0b001, dark gives 0b101 and light gives
                // 0b100, leaving the other bits unchanged.
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                // Editing lp alone does not reach the window; setAttributes applies the changed
                // params.
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {

            }
        }
        return result;
    }
}
