/*
 * Binds the engineering-progress screen's views into the fields of an EngineeringProgressActivity
 * and routes taps on six of them to its onClick. The constructor looks up each view by resource id
 * under one root view, checks its type, and stores it in the activity. For the clickable views it
 * also keeps its own reference and attaches a debouncing listener. unbind must be called once,
 * after which every bound field and listener is cleared.
 */
package com.talrenia.yubuild.activity.supplier;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.ui.ProgressTextView;
import com.talrenia.yubuild.ui.ScrollViewScroll;

/**
 * Holds the activity and the clickable views between construction and unbind; an instance can be
 * unbound only once.
 */
public class EngineeringProgressActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private EngineeringProgressActivity target;

  /**
   * This field and the five like it keep each clickable view so unbind can remove its listener
   * after the activity's own fields are cleared.
   */
  private View toolbarBackView;

  private View toolbarRightTextView;

  private View toolbarRightTipView;

  private View tvCallView;

  private View tvPrivateLetterView;

  private View tvMoreView;

  /**
   * Searches the activity window's decor view, so the content view must already be set; any
   * missing id makes the lookup throw.
   */
  public EngineeringProgressActivity_ViewBinding(EngineeringProgressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EngineeringProgressActivity_ViewBinding(final EngineeringProgressActivity target,
      View source) {
    this.target = target;

    View view;
    // The description text only appears in the exception message when the id is not found, naming
    // the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onClick'");
    // castView fails with a message naming the field if the found view is not an ImageView.
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    toolbarBackView = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so onClick runs once per burst of taps.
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
    view = Utils.findRequiredView(source, R.id.toolbar_right_tip, "field 'toolbarRightTip' and method 'onClick'");
    target.toolbarRightTip = Utils.castView(view, R.id.toolbar_right_tip, "field 'toolbarRightTip'", RoundTextView.class);
    toolbarRightTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are only assigned to fields; no click handling is attached to them.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPeriod = Utils.findRequiredViewAsType(source, R.id.tv_period, "field 'tvPeriod'", TextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.ptProgress = Utils.findRequiredViewAsType(source, R.id.pt_progress, "field 'ptProgress'", ProgressTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_call, "field 'tvCall' and method 'onClick'");
    target.tvCall = Utils.castView(view, R.id.tv_call, "field 'tvCall'", TextView.class);
    tvCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // vPhone is bound as a plain View, so no type check is made for it.
    target.vPhone = Utils.findRequiredView(source, R.id.v_phone, "field 'vPhone'");
    view = Utils.findRequiredView(source, R.id.tv_private_letter, "field 'tvPrivateLetter' and method 'onClick'");
    target.tvPrivateLetter = Utils.castView(view, R.id.tv_private_letter, "field 'tvPrivateLetter'", TextView.class);
    tvPrivateLetterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onClick'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rbCompleted = Utils.findRequiredViewAsType(source, R.id.rb_completed, "field 'rbCompleted'", RadioButton.class);
    target.rbUnfinished = Utils.findRequiredViewAsType(source, R.id.rb_unfinished, "field 'rbUnfinished'", RadioButton.class);
    target.rgList = Utils.findRequiredViewAsType(source, R.id.rg_list, "field 'rgList'", RadioGroup.class);
    target.rvCompleted = Utils.findRequiredViewAsType(source, R.id.rv_completed, "field 'rvCompleted'", RecyclerView.class);
    target.rvUnfinished = Utils.findRequiredViewAsType(source, R.id.rv_unfinished, "field 'rvUnfinished'", RecyclerView.class);
    target.svsScroll = Utils.findRequiredViewAsType(source, R.id.svs_scroll, "field 'svsScroll'", ScrollViewScroll.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    EngineeringProgressActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the binding no longer holds the activity even
    // though the fields are reset through the local copy.
    this.target = null;

    target.toolbarBack = null;
    target.toolbarRightText = null;
    target.toolbarRightTip = null;
    target.tvName = null;
    target.tvPeriod = null;
    target.tvProgress = null;
    target.ptProgress = null;
    target.tvCall = null;
    target.vPhone = null;
    target.tvPrivateLetter = null;
    target.tvMore = null;
    target.rbCompleted = null;
    target.rbUnfinished = null;
    target.rgList = null;
    target.rvCompleted = null;
    target.rvUnfinished = null;
    target.svsScroll = null;
    target.toolbar = null;
    target.srlRefresh = null;

    // Removing each listener drops the anonymous listener's captured reference to the activity.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    toolbarRightTextView.setOnClickListener(null);
    toolbarRightTextView = null;
    toolbarRightTipView.setOnClickListener(null);
    toolbarRightTipView = null;
    tvCallView.setOnClickListener(null);
    tvCallView = null;
    tvPrivateLetterView.setOnClickListener(null);
    tvPrivateLetterView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
  }
}
