/*
 * Connects LoginActivity's annotated fields and its click handler to views in the layout. The
 * constructor finds each required view by id, casts it to the field's type and assigns it onto the
 * activity. For the six clickable ids it also installs a DebouncingOnClickListener that forwards
 * to LoginActivity.onClick. References to the clickable views are kept so unbind can detach their
 * listeners. unbind works once; a second call throws IllegalStateException.
 */
package com.talrenia.yubuild.activity.basics;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.talrenia.yubuild.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes it the guard against a second unbind.
   */
  private LoginActivity target;

  /**
   * This and the following View fields exist only so unbind can remove the listener installed on
   * each clickable view.
   */
  private View rtvLoginView;

  private View tvSkipLoginView;

  private View tvGetCodeView;

  private View ivEditDelView;

  private View tvSwitchoverView;

  private View tvServiceAgreementView;

  /**
   * Uses the window's decor view as the search root, so the layout must already be set. Otherwise
   * the required-view lookups fail.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Finds and casts in two steps because the raw view is also needed for the listener. The
    // debouncing listener drops rapid repeat clicks before they reach onClick.
    view = Utils.findRequiredView(source, R.id.rtv_login, "field 'rtvLogin' and method 'onClick'");
    target.rtvLogin = Utils.castView(view, R.id.rtv_login, "field 'rtvLogin'", RoundTextView.class);
    rtvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_skip_login, "field 'tvSkipLogin' and method 'onClick'");
    target.tvSkipLogin = Utils.castView(view, R.id.tv_skip_login, "field 'tvSkipLogin'", TextView.class);
    tvSkipLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_edit_del, "field 'ivEditDel' and method 'onClick'");
    target.ivEditDel = Utils.castView(view, R.id.et_edit_del, "field 'ivEditDel'", ImageView.class);
    ivEditDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views take no clicks, so each is found and cast in one call and gets no listener.
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAuth = Utils.findRequiredViewAsType(source, R.id.tv_auth, "field 'tvAuth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_switchover, "field 'tvSwitchover' and method 'onClick'");
    target.tvSwitchover = Utils.castView(view, R.id.tv_switchover, "field 'tvSwitchover'", TextView.class);
    tvSwitchoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlInput = Utils.findRequiredViewAsType(source, R.id.rl_input, "field 'rlInput'", RelativeLayout.class);
    target.llJiguang = Utils.findRequiredViewAsType(source, R.id.ll_jiguang, "field 'llJiguang'", LinearLayout.class);
    // The service-agreement view has no field on the activity; only its click listener is bound
    // and remembered.
    view = Utils.findRequiredView(source, R.id.tv_service_agreement, "method 'onClick'");
    tvServiceAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is cleared first so a repeated call fails fast. Then the activity's fields are
    // nulled, and finally every stored listener is removed.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.rtvLogin = null;
    target.tvSkipLogin = null;
    target.tvGetCode = null;
    target.ivEditDel = null;
    target.etCode = null;
    target.etPhone = null;
    target.tvPhone = null;
    target.tvAuth = null;
    target.tvSwitchover = null;
    target.rlInput = null;
    target.llJiguang = null;

    rtvLoginView.setOnClickListener(null);
    rtvLoginView = null;
    tvSkipLoginView.setOnClickListener(null);
    tvSkipLoginView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    ivEditDelView.setOnClickListener(null);
    ivEditDelView = null;
    tvSwitchoverView.setOnClickListener(null);
    tvSwitchoverView = null;
    tvServiceAgreementView.setOnClickListener(null);
    tvServiceAgreementView = null;
  }
}
