/*
 * Connects ManuallyEditActivity's annotated fields to views found under a root view and attaches
 * its three click handlers, then undoes both in unbind. Each lookup is required: a missing id or a
 * view of the wrong type throws, and the quoted field description is used in the error. The views
 * that receive listeners are also kept here so that unbind can detach them. unbind may run only
 * once per instance.
 */
package com.talrenia.yubuild.activity.engineering;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrenia.yubuild.R;
import com.talrenia.yubuild.ui.DelEditText;

public class ManuallyEditActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind sets it to null, and that null marks the
   * bindings as cleared.
   */
  private ManuallyEditActivity target;

  /**
   * This field and the two below hold the views that got click listeners, so that unbind can
   * remove those listeners.
   */
  private View view7f080454;

  private View view7f080458;

  private View view7f08018a;

  public ManuallyEditActivity_ViewBinding(ManuallyEditActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ManuallyEditActivity_ViewBinding(final ManuallyEditActivity target, View source) {
    this.target = target;

    View view;
    // A view that also takes a listener is found first and cast afterwards, so the same reference
    // serves for both the field and the listener.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onClick'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    view7f080454 = view;
    // ButterKnife's debouncing listener ignores further clicks on any such listener until the main
    // thread runs its re-enable step, so a quick double tap on back or save calls the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right_text, "field 'toolbarRightText' and method 'onClick'");
    target.toolbarRightText = Utils.castView(view, R.id.toolbar_right_text, "field 'toolbarRightText'", TextView.class);
    view7f080458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_call_phone, "field 'ivCallPhone' and method 'onClick'");
    target.ivCallPhone = Utils.castView(view, R.id.iv_call_phone, "field 'ivCallPhone'", ImageView.class);
    view7f08018a = view;
    // The call icon goes to the no-argument onClick. The two toolbar views go to onClick(View),
    // which picks the action by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.swStatus = Utils.findRequiredViewAsType(source, R.id.sw_status, "field 'swStatus'", Switch.class);
    target.tvEmil = Utils.findRequiredViewAsType(source, R.id.tv_emil, "field 'tvEmil'", TextView.class);
    target.detMemberName = Utils.findRequiredViewAsType(source, R.id.det_member_name, "field 'detMemberName'", DelEditText.class);
    target.detMemberEmil = Utils.findRequiredViewAsType(source, R.id.det_member_emil, "field 'detMemberEmil'", DelEditText.class);
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
    target.rlMember = Utils.findRequiredViewAsType(source, R.id.rl_member, "field 'rlMember'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ManuallyEditActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding its views after unbinding.
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarRightText = null;
    target.tvName = null;
    target.tvPhone = null;
    target.ivCallPhone = null;
    target.tvStatus = null;
    target.swStatus = null;
    target.tvEmil = null;
    target.detMemberName = null;
    target.detMemberEmil = null;
    target.llEdit = null;
    target.rlMember = null;

    // Each listener is removed before its reference is dropped, so the view no longer points back
    // to the activity.
    view7f080454.setOnClickListener(null);
    view7f080454 = null;
    view7f080458.setOnClickListener(null);
    view7f080458 = null;
    view7f08018a.setOnClickListener(null);
    view7f08018a = null;
  }
}
