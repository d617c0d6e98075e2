/*
 * Looks up the review screen's views from a root view, stores them in the activity's fields and
 * routes taps on four of them to the activity's onClick. All lookups happen in the constructor, so
 * the layout must exist when it runs. unbind clears the activity's fields and then the listeners,
 * using its own saved references to the clicked views, and may run only once.
 */
package com.talrenia.yubuild.activity.party_service;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.ui.ScrollViewScroll;

public class UnderReviewActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; the null value is how unbind detects that it already ran.
   */
  private UnderReviewActivity target;

  /**
   * These four views keep click listeners, and the references here let unbind detach them after
   * the activity's fields are nulled.
   */
  private View toolbarBackBoundView;

  private View tvStatusBoundView;

  private View tvSceneNameBoundView;

  private View toolbarRightTextBoundView;

  /**
   * Searches the window decor view, so it must be called after the activity has set its content
   * view.
   */
  public UnderReviewActivity_ViewBinding(UnderReviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing view or a wrong type stops construction with an exception naming the field, leaving
   * any later fields unassigned.
   */
  public UnderReviewActivity_ViewBinding(final UnderReviewActivity target, View source) {
    this.target = target;

    View view;
    target.svsScroll = Utils.findRequiredViewAsType(source, R.id.svs_scroll, "field 'svsScroll'", ScrollViewScroll.class);
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onClick'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    toolbarBackBoundView = view;
    // The debounced listener forwards the tapped view, and the activity's onClick switches on its
    // id to act.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_status, "field 'tvStatus' and method 'onClick'");
    target.tvStatus = Utils.castView(view, R.id.tv_status, "field 'tvStatus'", TextView.class);
    tvStatusBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_scene_name, "field 'tvSceneName' and method 'onClick'");
    target.tvSceneName = Utils.castView(view, R.id.tv_scene_name, "field 'tvSceneName'", TextView.class);
    tvSceneNameBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.lavAnimation = Utils.findRequiredViewAsType(source, R.id.lav_animation, "field 'lavAnimation'", LottieAnimationView.class);
    target.tvStatusM = Utils.findRequiredViewAsType(source, R.id.tv_status_m, "field 'tvStatusM'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right_text, "field 'toolbarRightText' and method 'onClick'");
    // Cast to plain TextView, matching the activity field that gets a compound drawable and text
    // in initView.
    target.toolbarRightText = Utils.castView(view, R.id.toolbar_right_text, "field 'toolbarRightText'", TextView.class);
    toolbarRightTextBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    UnderReviewActivity target = this.target;
    // Clearing target first makes any second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svsScroll = null;
    target.toolbarBack = null;
    target.tvStatus = null;
    target.tvSceneName = null;
    target.tvCreateTime = null;
    target.lavAnimation = null;
    target.tvStatusM = null;
    target.tvTip = null;
    target.toolbarRightText = null;
    target.toolbar = null;

    // Each listener captures the activity, so detaching them stops the views from keeping it
    // reachable after release.
    toolbarBackBoundView.setOnClickListener(null);
    toolbarBackBoundView = null;
    tvStatusBoundView.setOnClickListener(null);
    tvStatusBoundView = null;
    tvSceneNameBoundView.setOnClickListener(null);
    tvSceneNameBoundView = null;
    toolbarRightTextBoundView.setOnClickListener(null);
    toolbarRightTextBoundView = null;
  }
}
