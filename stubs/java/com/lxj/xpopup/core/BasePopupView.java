// Stand-in for XPopup's BasePopupView (com.lxj.xpopup.core): a layer over the activity's content.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * A full-screen layer added over the activity's content view. It inflates getImplLayoutId() once,
 * calls onCreate() once, then onShow() on every show(); dismiss() removes the layer at once and
 * calls onDismiss(). No animations.
 */
public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    private View implView;
    private boolean created;
    private boolean showing;

    public BasePopupView(@NonNull Context context) {
        super(context);
        setFocusableInTouchMode(true);
        // Z orders drawing and touches: stay above raised views (such as buttons), cast no shadow.
        setElevation(10000);
        setOutlineProvider(null);
        // Taps on the layer itself are taps outside the content (the content consumes its own).
        setOnClickListener(v -> {
            if (popupInfo.isDismissOnTouchOutside) {
                dismiss();
            }
        });
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** 0 means no limit on the content height. */
    protected int getMaxHeight() {
        return 0;
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    /** Sets where the inflated content sits in the layer; centred by default. */
    protected void placeContent(FrameLayout.LayoutParams lp) {
        lp.gravity = Gravity.CENTER;
    }

    public BasePopupView show() {
        if (showing) {
            return this;
        }
        ViewGroup root = activityOf(getContext()).findViewById(android.R.id.content);
        setBackgroundColor(popupInfo.hasShadowBg ? 0x80000000 : Color.TRANSPARENT);
        setClickable(!popupInfo.isClickThrough);
        if (!created && getImplLayoutId() != 0) {
            implView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
            implView.setClickable(true);
            addView(implView);
        }
        root.addView(this, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (implView != null) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) implView.getLayoutParams();
            placeContent(lp);
            implView.setLayoutParams(lp);
        }
        showing = true;
        requestFocus();
        if (!created) {
            created = true;
            onCreate();
        }
        onShow();
        return this;
    }

    /** Removes the popup at once and calls onDismiss(); does nothing when it is not showing. */
    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        onDismiss();
    }

    /** A click-through layer leaves outside touches unhandled: they go on to the views below. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean handled = super.dispatchTouchEvent(event);
        if (!handled && event.getAction() == MotionEvent.ACTION_DOWN && popupInfo.isDismissOnTouchOutside) {
            post(this::dismiss);
        }
        return handled;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP && popupInfo.isDismissOnBackPressed) {
                dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int max = getMaxHeight();
        if (implView != null && max > 0 && implView.getMeasuredHeight() > max) {
            implView.measure(MeasureSpec.makeMeasureSpec(implView.getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(max, MeasureSpec.EXACTLY));
        }
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            return (Activity) context;
        }
        throw new IllegalStateException("A popup needs an Activity context");
    }
}
