/*
 * Connects the views of StockUpActivity's layout to its fields and sends clicks on the back icon,
 * scene name and right toolbar text to its one onClick. The constructor looks up each view under
 * the source and stores it on the target. It keeps the three clickable views so unbind can detach
 * their listeners after clearing the target's fields. unbind may run only once per binding.
 */
package com.talrenia.yubuild.activity.party_service;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrenia.yubuild.R;
import com.talrenia.yubuild.ui.ScrollViewScroll;

public class StockUpActivity_ViewBinding implements Unbinder {
  private StockUpActivity target;

  /**
   * These three fields exist only so unbind can remove the click listeners it set.
   */
  private View toolbarBackView;

  private View tvSceneNameView;

  private View toolbarRightTextView;

  public StockUpActivity_ViewBinding(StockUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is absent from the source view or of the wrong type. So
   * every view the activity reads in initView, including svsScroll and toolbar, is present before
   * initView uses it.
   */
  public StockUpActivity_ViewBinding(final StockUpActivity target, View source) {
    this.target = target;

    View view;
    target.svsScroll = Utils.findRequiredViewAsType(source, R.id.svs_scroll, "field 'svsScroll'", ScrollViewScroll.class);
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onClick'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // The scene name is both a display field and a click target that opens the record detail
    // dialog.
    view = Utils.findRequiredView(source, R.id.tv_scene_name, "field 'tvSceneName' and method 'onClick'");
    target.tvSceneName = Utils.castView(view, R.id.tv_scene_name, "field 'tvSceneName'", TextView.class);
    tvSceneNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.ivAnimation = Utils.findRequiredViewAsType(source, R.id.iv_animation, "field 'ivAnimation'", ImageView.class);
    target.tvStatusM = Utils.findRequiredViewAsType(source, R.id.tv_status_m, "field 'tvStatusM'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    // Clicks on the right toolbar text go, debounced, to the same onClick as the back icon and
    // scene name, which tells them apart by id.
    view = Utils.findRequiredView(source, R.id.toolbar_right_text, "field 'toolbarRightText' and method 'onClick'");
    target.toolbarRightText = Utils.castView(view, R.id.toolbar_right_text, "field 'toolbarRightText'", TextView.class);
    toolbarRightTextView = view;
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
    StockUpActivity target = this.target;
    // The target is cleared as the first step, so this check makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's hold on its views. Any callback that reads them
    // after this point gets null.
    target.svsScroll = null;
    target.toolbarBack = null;
    target.tvStatus = null;
    target.tvSceneName = null;
    target.tvCreateTime = null;
    target.ivAnimation = null;
    target.tvStatusM = null;
    target.tvTip = null;
    target.toolbarRightText = null;
    target.toolbar = null;

    // Listeners are removed using the views this binding kept, because the target's fields are
    // already null at this point.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    tvSceneNameView.setOnClickListener(null);
    tvSceneNameView = null;
    toolbarRightTextView.setOnClickListener(null);
    toolbarRightTextView = null;
  }
}
