/*
 * Binds SupportCenterActivity's three views (back arrow, right-hand text and service row) into its
 * fields and routes clicks on each to the activity's single onClick(View). unbind clears the
 * fields and listeners and throws if called a second time.
 */
package com.talrenia.yubuild.activity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrenia.yubuild.R;

public class SupportCenterActivity_ViewBinding implements Unbinder {
  private SupportCenterActivity target;

  /**
   * Kept only so unbind can detach the listener.
   */
  private View toolbarBackView;

  private View toolbarRightTextView;

  private View tvServiceView;

  /**
   * Roots the lookup at the window's decor view, which requires the content view to be set first.
   */
  public SupportCenterActivity_ViewBinding(SupportCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SupportCenterActivity_ViewBinding(final SupportCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and castView throw with this description if the id is missing or the view
    // has another type.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onClick'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    toolbarBackView = view;
    // The debouncing listener ignores repeat taps until it re-enables on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_right_text, "field 'toolbarRightText' and method 'onClick'");
    target.toolbarRightText = Utils.castView(view, R.id.toolbar_right_text, "field 'toolbarRightText'", TextView.class);
    toolbarRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'onClick'");
    target.tvService = Utils.castView(view, R.id.tv_service, "field 'tvService'", TextView.class);
    tvServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SupportCenterActivity target = this.target;
    // Guards against a second unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarRightText = null;
    target.tvService = null;

    // Detaching listeners frees the anonymous classes holding the activity.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    toolbarRightTextView.setOnClickListener(null);
    toolbarRightTextView = null;
    tvServiceView.setOnClickListener(null);
    tvServiceView = null;
  }
}
