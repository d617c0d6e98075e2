/*
 * Connects ForAdmissionDialog's @BindView fields to the views in its layout and clears them again
 * in unbind. Unlike the equipment binding, it attaches no click listeners; the dialog sets its own
 * listeners in onCreate. unbind can run once only.
 */
package com.talrenia.yubuild.ui.btmdialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.talrenia.yubuild.R;

public class ForAdmissionDialog_ViewBinding implements Unbinder {
  private ForAdmissionDialog target;

  @UiThread
  public ForAdmissionDialog_ViewBinding(ForAdmissionDialog target) {
    // The dialog is itself a View and acts as the root that is searched for each id.
    this(target, target);
  }

  @UiThread
  public ForAdmissionDialog_ViewBinding(ForAdmissionDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the named class. The quoted
    // text names the field in that error.
    target.tvSceneName = Utils.findRequiredViewAsType(source, R.id.tv_scene_name, "field 'tvSceneName'", TextView.class);
    target.tvCall = Utils.findRequiredViewAsType(source, R.id.tv_call, "field 'tvCall'", TextView.class);
    // v1 is declared as a plain View, so it is fetched without a type check or cast.
    target.v1 = Utils.findRequiredView(source, R.id.v1, "field 'v1'");
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvDetailName = Utils.findRequiredViewAsType(source, R.id.tv_detail_name, "field 'tvDetailName'", TextView.class);
    target.tvAssignedTime = Utils.findRequiredViewAsType(source, R.id.tv_assigned_time, "field 'tvAssignedTime'", TextView.class);
    target.tvWorkersName = Utils.findRequiredViewAsType(source, R.id.tv_workers_name, "field 'tvWorkersName'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvDeptName = Utils.findRequiredViewAsType(source, R.id.tv_dept_name, "field 'tvDeptName'", TextView.class);
    target.tvDeptAddress = Utils.findRequiredViewAsType(source, R.id.tv_dept_address, "field 'tvDeptAddress'", TextView.class);
    target.tvHeadName = Utils.findRequiredViewAsType(source, R.id.tv_head_name, "field 'tvHeadName'", TextView.class);
    target.rtvNavigation = Utils.findRequiredViewAsType(source, R.id.rtv_navigation, "field 'rtvNavigation'", RoundTextView.class);
    target.rtvHasPresent = Utils.findRequiredViewAsType(source, R.id.rtv_has_present, "field 'rtvHasPresent'", RoundTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForAdmissionDialog target = this.target;
    // A second call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every bound field in the dialog is null, so the dialog must not touch its views.
    target.tvSceneName = null;
    target.tvCall = null;
    target.v1 = null;
    target.ivIcon = null;
    target.tvDetailName = null;
    target.tvAssignedTime = null;
    target.tvWorkersName = null;
    target.ivLogo = null;
    target.tvDeptName = null;
    target.tvDeptAddress = null;
    target.tvHeadName = null;
    target.rtvNavigation = null;
    target.rtvHasPresent = null;
  }
}
