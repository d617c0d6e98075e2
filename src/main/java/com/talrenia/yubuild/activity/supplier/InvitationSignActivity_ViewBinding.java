/*
 * Connects InvitationSignActivity's view fields to the views in its layout and routes taps on
 * eight of them to the activity's single onClick(View). The constructor looks up each view by id
 * in source, casts it to the field's declared type and assigns it into the target. For each
 * clickable view it also keeps the raw View in a private field and attaches a debouncing listener.
 * unbind() undoes all of this: it nulls every target field, detaches each stored listener and
 * drops the stored views, and it may run only once per binding.
 */
package com.talrenia.yubuild.activity.supplier;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.talrenia.yubuild.R;

@UiThread
public class InvitationSignActivity_ViewBinding implements Unbinder {
  /**
   * Set only from construction until unbind(), then null; unbind() uses that null to detect a
   * second call.
   */
  private InvitationSignActivity target;

  /**
   * Kept so unbind() can remove the click listener; the other clickable views below are held for
   * the same reason.
   */
  private View tvLookOverView;

  private View toolbarBackView;

  private View toolbarRightTextView;

  private View rlNoAddView;

  private View rlYAddView;

  private View rlGoMsgView;

  private View rlMsgView;

  private View rtvInvitationSignView;

  @UiThread
  public InvitationSignActivity_ViewBinding(InvitationSignActivity target) {
    // Uses the window's decor view as the search root, so ids are found anywhere in the activity's
    // content; the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitationSignActivity_ViewBinding(final InvitationSignActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field if the id is absent
    // or the view has another type, so a layout without one of these ids fails here instead of
    // later with a null field.
    target.rtvStatus = Utils.findRequiredViewAsType(source, R.id.rtv_status, "field 'rtvStatus'", RoundTextView.class);
    // Clickable views are looked up as plain Views and then cast, because the same View object is
    // also stored for listener removal in unbind().
    view = Utils.findRequiredView(source, R.id.tv_look_over, "field 'tvLookOver' and method 'onClick'");
    target.tvLookOver = Utils.castView(view, R.id.tv_look_over, "field 'tvLookOver'", TextView.class);
    tvLookOverView = view;
    // DebouncingOnClickListener ignores taps that arrive before the main thread has moved past the
    // previous handled tap, so a fast double tap reaches onClick once; p0 is the tapped view,
    // whose id onClick can switch on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvFullName = Utils.findRequiredViewAsType(source, R.id.tv_full_name, "field 'tvFullName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onClick'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Unlike in LookContractActivity's binding, toolbarRightText here is clickable and sends its
    // taps to onClick.
    view = Utils.findRequiredView(source, R.id.toolbar_right_text, "field 'toolbarRightText' and method 'onClick'");
    target.toolbarRightText = Utils.castView(view, R.id.toolbar_right_text, "field 'toolbarRightText'", TextView.class);
    toolbarRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_no_add, "field 'rlNoAdd' and method 'onClick'");
    target.rlNoAdd = Utils.castView(view, R.id.rl_no_add, "field 'rlNoAdd'", RelativeLayout.class);
    rlNoAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only fields get no listener and no stored View; unbind() just nulls them.
    target.bankY = Utils.findRequiredViewAsType(source, R.id.bank_y, "field 'bankY'", ImageView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvBankAccount = Utils.findRequiredViewAsType(source, R.id.tv_bank_account, "field 'tvBankAccount'", TextView.class);
    target.tvBankNumber = Utils.findRequiredViewAsType(source, R.id.tv_bank_number, "field 'tvBankNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_y_add, "field 'rlYAdd' and method 'onClick'");
    target.rlYAdd = Utils.castView(view, R.id.rl_y_add, "field 'rlYAdd'", RelativeLayout.class);
    rlYAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvSimpleName = Utils.findRequiredViewAsType(source, R.id.tv_simple_name, "field 'tvSimpleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_go_msg, "field 'rlGoMsg' and method 'onClick'");
    target.rlGoMsg = Utils.castView(view, R.id.rl_go_msg, "field 'rlGoMsg'", RelativeLayout.class);
    rlGoMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivLogo2 = Utils.findRequiredViewAsType(source, R.id.iv_logo2, "field 'ivLogo2'", ImageView.class);
    target.tvSimpleName2 = Utils.findRequiredViewAsType(source, R.id.tv_simple_name2, "field 'tvSimpleName2'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_msg, "field 'rlMsg' and method 'onClick'");
    target.rlMsg = Utils.castView(view, R.id.rl_msg, "field 'rlMsg'", RelativeLayout.class);
    rlMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_invitation_sign, "field 'rtvInvitationSign' and method 'onClick'");
    target.rtvInvitationSign = Utils.castView(view, R.id.rtv_invitation_sign, "field 'rtvInvitationSign'", RoundTextView.class);
    rtvInvitationSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // toolbar is looked up last; if any required id above is missing, the throw leaves earlier
    // fields assigned and later ones null.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitationSignActivity target = this.target;
    // A second unbind() throws instead of silently doing nothing, because the first call nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so this binding stops referencing the activity even if a
    // later step throws.
    this.target = null;

    // Nulling the activity's fields lets the views be garbage-collected with the layout even if
    // the activity object lives on.
    target.rtvStatus = null;
    target.tvLookOver = null;
    target.tvFullName = null;
    target.toolbarBack = null;
    target.toolbarRightText = null;
    target.rlNoAdd = null;
    target.bankY = null;
    target.tvBankName = null;
    target.tvBankAccount = null;
    target.tvBankNumber = null;
    target.rlYAdd = null;
    target.ivLogo = null;
    target.tvSimpleName = null;
    target.rlGoMsg = null;
    target.ivLogo2 = null;
    target.tvSimpleName2 = null;
    target.tvMsg = null;
    target.tvTime = null;
    target.rlMsg = null;
    target.rtvInvitationSign = null;
    target.toolbar = null;

    // Each listener captures target; removing them keeps the view tree from holding the activity
    // reachable.
    tvLookOverView.setOnClickListener(null);
    tvLookOverView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    toolbarRightTextView.setOnClickListener(null);
    toolbarRightTextView = null;
    rlNoAddView.setOnClickListener(null);
    rlNoAddView = null;
    rlYAddView.setOnClickListener(null);
    rlYAddView = null;
    rlGoMsgView.setOnClickListener(null);
    rlGoMsgView = null;
    rlMsgView.setOnClickListener(null);
    rlMsgView = null;
    rtvInvitationSignView.setOnClickListener(null);
    rtvInvitationSignView = null;
  }
}
