/*
 * Binds a RecordAuditActivity's views to its fields and sends clicks on the back icon, the right
 * toolbar text and the resubmit button to the activity's onClick. The one-argument constructor
 * searches the window's decor view, and the two-argument one searches a given root. The three
 * clickable views are kept here so unbind can remove their listeners after clearing the activity's
 * references.
 */
package com.talrenia.yubuild.activity.construction;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.flyco.roundview.RoundTextView;
import com.talrenia.yubuild.R;

public class RecordAuditActivity_ViewBinding implements Unbinder {
  private RecordAuditActivity target;

  private View toolbarBackView;

  private View toolbarRightTextView;

  private View rtvResubmitView;

  @UiThread
  public RecordAuditActivity_ViewBinding(RecordAuditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordAuditActivity_ViewBinding(final RecordAuditActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id. The description names the field and method for the error
    // message.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onClick'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    toolbarBackView = view;
    // The debouncing listener drops a repeat click while the first is still being handled, so a
    // double tap starts only one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right_text, "field 'toolbarRightText' and method 'onClick'");
    target.toolbarRightText = Utils.castView(view, R.id.toolbar_right_text, "field 'toolbarRightText'", TextView.class);
    toolbarRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both animation views are required, because initView toggles one or the other depending on
    // the type extra.
    target.lavAnimation = Utils.findRequiredViewAsType(source, R.id.lav_animation, "field 'lavAnimation'", LottieAnimationView.class);
    target.ivAnimation = Utils.findRequiredViewAsType(source, R.id.iv_animation, "field 'ivAnimation'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    // The resubmit button must exist even for type 0, where initView only hides it.
    view = Utils.findRequiredView(source, R.id.rtv_resubmit, "field 'rtvResubmit' and method 'onClick'");
    target.rtvResubmit = Utils.castView(view, R.id.rtv_resubmit, "field 'rtvResubmit'", RoundTextView.class);
    rtvResubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordAuditActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarRightText = null;
    target.lavAnimation = null;
    target.ivAnimation = null;
    target.tvStatus = null;
    target.tvTip = null;
    target.rtvResubmit = null;

    // Listeners are removed through the views kept here, since the activity's fields were nulled
    // just above.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    toolbarRightTextView.setOnClickListener(null);
    toolbarRightTextView = null;
    rtvResubmitView.setOnClickListener(null);
    rtvResubmitView = null;
  }
}
