/*
 * Binds the views of WaitReceivingActivity in the Butter Knife style. The constructor looks up
 * each required view by id in the source view and assigns it to the matching field on the target.
 * Seven clickable views get a debouncing listener that forwards to target.onClick, and each is
 * kept so unbind can detach it later. unbind clears every field and listener and may be called
 * only once.
 */
package com.talrenia.yubuild.activity.party_service;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.ui.ScrollViewScroll;

public class WaitReceivingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private WaitReceivingActivity target;

  /**
   * Click views are kept only so unbind can remove their listeners.
   */
  private View toolbarBackClick;
  private View tvStatusClick;
  private View tvSceneNameClick;
  private View toolbarRightTextClick;
  private View tvNumberClick;
  private View tvCopyClick;
  private View rtvConfirmReceiptClick;

  public WaitReceivingActivity_ViewBinding(WaitReceivingActivity target) {
    // With no explicit source, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public WaitReceivingActivity_ViewBinding(final WaitReceivingActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type fails here with an exception that names the field.
    target.svsScroll = Utils.findRequiredViewAsType(source, R.id.svs_scroll, "field 'svsScroll'", ScrollViewScroll.class);
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onClick'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    toolbarBackClick = view;
    // The debouncing listener ignores clicks that come in quick succession, and each click still
    // goes to the single onClick that switches on view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_status, "field 'tvStatus' and method 'onClick'");
    target.tvStatus = Utils.castView(view, R.id.tv_status, "field 'tvStatus'", TextView.class);
    tvStatusClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_scene_name, "field 'tvSceneName' and method 'onClick'");
    target.tvSceneName = Utils.castView(view, R.id.tv_scene_name, "field 'tvSceneName'", TextView.class);
    tvSceneNameClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views have no click handling, so they are bound without keeping a reference.
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.ivAnimation = Utils.findRequiredViewAsType(source, R.id.iv_animation, "field 'ivAnimation'", ImageView.class);
    target.tvStatusM = Utils.findRequiredViewAsType(source, R.id.tv_status_m, "field 'tvStatusM'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right_text, "field 'toolbarRightText' and method 'onClick'");
    target.toolbarRightText = Utils.castView(view, R.id.toolbar_right_text, "field 'toolbarRightText'", TextView.class);
    toolbarRightTextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_number, "field 'tvNumber' and method 'onClick'");
    target.tvNumber = Utils.castView(view, R.id.tv_number, "field 'tvNumber'", TextView.class);
    tvNumberClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onClick'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    tvCopyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_confirm_receipt, "field 'rtvConfirmReceipt' and method 'onClick'");
    target.rtvConfirmReceipt = Utils.castView(view, R.id.rtv_confirm_receipt, "field 'rtvConfirmReceipt'", RoundTextView.class);
    rtvConfirmReceiptClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WaitReceivingActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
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
    target.rtvConfirmReceipt = null;

    // Removing the listeners drops the views' references to the target, which the listener
    // closures capture.
    toolbarBackClick.setOnClickListener(null);
    toolbarBackClick = null;
    tvStatusClick.setOnClickListener(null);
    tvStatusClick = null;
    tvSceneNameClick.setOnClickListener(null);
    tvSceneNameClick = null;
    toolbarRightTextClick.setOnClickListener(null);
    toolbarRightTextClick = null;
    tvNumberClick.setOnClickListener(null);
    tvNumberClick = null;
    tvCopyClick.setOnClickListener(null);
    tvCopyClick = null;
    rtvConfirmReceiptClick.setOnClickListener(null);
    rtvConfirmReceiptClick = null;
  }
}
