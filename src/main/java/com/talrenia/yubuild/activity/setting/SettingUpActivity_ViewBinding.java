/*
 * Binds SettingUpActivity's views into its fields. Clicks on seven views (back arrow, name,
 * account, email, clear-cache row, exit-dept and logout) go to the activity's one onClick(View),
 * which tells them apart by id. The title, the right-hand text, the cache label and the two
 * switches are only looked up and stored. unbind clears all twelve fields, removes the seven click
 * listeners, and may run only once.
 */
package com.talrenia.yubuild.activity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrenia.yubuild.R;

/**
 * Keeps the target only between construction and unbind.
 */
public class SettingUpActivity_ViewBinding implements Unbinder {
  private SettingUpActivity target;

  /**
   * Each clickable view is held here solely so unbind can clear its listener.
   */
  private View toolbarBackView;

  private View tvNameView;

  private View tvAccountView;

  private View tvEmailView;

  private View llClearCacheView;

  private View tvExitDeptView;

  private View tvLogoutView;

  /**
   * The decor view is the search root, so the activity must have set its content view before this
   * runs.
   */
  public SettingUpActivity_ViewBinding(SettingUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingUpActivity_ViewBinding(final SettingUpActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw an IllegalStateException that quotes this
    // description; castView throws likewise if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onClick'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    toolbarBackView = view;
    // Debouncing drops further clicks until the listener re-enables itself on a later main-thread
    // pass, so one tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRightText = Utils.findRequiredViewAsType(source, R.id.toolbar_right_text, "field 'toolbarRightText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onClick'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account, "field 'tvAccount' and method 'onClick'");
    target.tvAccount = Utils.castView(view, R.id.tv_account, "field 'tvAccount'", TextView.class);
    tvAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_email, "field 'tvEmail' and method 'onClick'");
    target.tvEmail = Utils.castView(view, R.id.tv_email, "field 'tvEmail'", TextView.class);
    tvEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvClearCache is only the label; the click target for clearing is the surrounding
    // ll_clear_cache row bound next.
    target.tvClearCache = Utils.findRequiredViewAsType(source, R.id.tv_clear_cache, "field 'tvClearCache'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_clear_cache, "field 'llClearCache' and method 'onClick'");
    target.llClearCache = Utils.castView(view, R.id.ll_clear_cache, "field 'llClearCache'", LinearLayout.class);
    llClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The switches get no click binding here; the activity attaches its own checked-change
    // listeners to them.
    target.scMessageNotice = Utils.findRequiredViewAsType(source, R.id.sc_message_notice, "field 'scMessageNotice'", SwitchCompat.class);
    target.scServiceNotice = Utils.findRequiredViewAsType(source, R.id.sc_service_notice, "field 'scServiceNotice'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.tv_exit_dept, "field 'tvExitDept' and method 'onClick'");
    target.tvExitDept = Utils.castView(view, R.id.tv_exit_dept, "field 'tvExitDept'", TextView.class);
    tvExitDeptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'onClick'");
    target.tvLogout = Utils.castView(view, R.id.tv_logout, "field 'tvLogout'", TextView.class);
    tvLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingUpActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to views of the torn-down layout.
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarRightText = null;
    target.tvName = null;
    target.tvAccount = null;
    target.tvEmail = null;
    target.tvClearCache = null;
    target.llClearCache = null;
    target.scMessageNotice = null;
    target.scServiceNotice = null;
    target.tvExitDept = null;
    target.tvLogout = null;

    // Removing listeners releases the anonymous classes that capture the activity.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    tvAccountView.setOnClickListener(null);
    tvAccountView = null;
    tvEmailView.setOnClickListener(null);
    tvEmailView = null;
    llClearCacheView.setOnClickListener(null);
    llClearCacheView = null;
    tvExitDeptView.setOnClickListener(null);
    tvExitDeptView = null;
    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
  }
}
