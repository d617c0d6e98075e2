/*
 * Connects WaitReceivingFinishActivity's view fields to the views of its layout and routes clicks
 * on six of them to its onClick. The constructor looks up each id under a root view and assigns
 * the field. For each clickable view it also keeps the view in a field of its own and sets a
 * debouncing listener. unbind reverses this: it nulls the activity's fields, clears each stored
 * listener and drops the target, and it can succeed only once.
 */
package com.talrenia.yubuild.activity.party_service;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrenia.yubuild.R;
import com.talrenia.yubuild.ui.ScrollViewScroll;

public class WaitReceivingFinishActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which uses that null to detect a second call.
   */
  private WaitReceivingFinishActivity target;

  /**
   * Each clickable view is kept so unbind can remove the listener set on it.
   */
  private View toolbarBackClickable;
  private View tvStatusClickable;
  private View tvSceneNameClickable;
  private View toolbarRightTextClickable;
  private View tvNumberClickable;
  private View tvCopyClickable;

  public WaitReceivingFinishActivity_ViewBinding(WaitReceivingFinishActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public WaitReceivingFinishActivity_ViewBinding(final WaitReceivingFinishActivity target,
      View source) {
    this.target = target;

    View view;
    // The findRequiredView helpers throw when an id is missing from the layout, and they put the
    // description given here into the message.
    target.svsScroll = Utils.findRequiredViewAsType(source, R.id.svs_scroll, "field 'svsScroll'", ScrollViewScroll.class);
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onClick'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    toolbarBackClickable = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, then passes the
    // view to onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_status, "field 'tvStatus' and method 'onClick'");
    target.tvStatus = Utils.castView(view, R.id.tv_status, "field 'tvStatus'", TextView.class);
    tvStatusClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_scene_name, "field 'tvSceneName' and method 'onClick'");
    target.tvSceneName = Utils.castView(view, R.id.tv_scene_name, "field 'tvSceneName'", TextView.class);
    tvSceneNameClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four views take no clicks, so they are only found and cast.
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.ivAnimation = Utils.findRequiredViewAsType(source, R.id.iv_animation, "field 'ivAnimation'", ImageView.class);
    target.tvStatusM = Utils.findRequiredViewAsType(source, R.id.tv_status_m, "field 'tvStatusM'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right_text, "field 'toolbarRightText' and method 'onClick'");
    target.toolbarRightText = Utils.castView(view, R.id.toolbar_right_text, "field 'toolbarRightText'", TextView.class);
    toolbarRightTextClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_number, "field 'tvNumber' and method 'onClick'");
    target.tvNumber = Utils.castView(view, R.id.tv_number, "field 'tvNumber'", TextView.class);
    tvNumberClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onClick'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    tvCopyClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WaitReceivingFinishActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svsScroll = null;
    target.toolbarBack = null;
    target.tvStatus = null;
    target.tvSceneName = null;
    target.tvCreateTime = null;
    target.ivAnimation = null;
    target.tvStatusM = null;
    target.tvTip = null;
    target.toolbarRightText = null;
    target.tvNumber = null;
    target.tvCopy = null;

    // Listeners are removed so the views no longer reference this binding and, through it, the
    // activity.
    toolbarBackClickable.setOnClickListener(null);
    toolbarBackClickable = null;
    tvStatusClickable.setOnClickListener(null);
    tvStatusClickable = null;
    tvSceneNameClickable.setOnClickListener(null);
    tvSceneNameClickable = null;
    toolbarRightTextClickable.setOnClickListener(null);
    toolbarRightTextClickable = null;
    tvNumberClickable.setOnClickListener(null);
    tvNumberClickable = null;
    tvCopyClickable.setOnClickListener(null);
    tvCopyClickable = null;
  }
}
