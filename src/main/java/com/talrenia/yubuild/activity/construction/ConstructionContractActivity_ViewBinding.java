/*
 * Binds the activity's layout views to its fields and routes clicks on toolbar_back,
 * ll_fill_contract, rtv_signed and toolbar_right_logo to the activity's onClick. The
 * single-argument constructor searches the window's decor view, and the two-argument form searches
 * any given root. Lookups are required, so a missing or wrongly typed view fails at bind time
 * rather than later. Each clickable view is also kept in its own field so that unbind can remove
 * its listener after clearing the activity's fields.
 */
package com.talrenia.yubuild.activity.construction;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.talrenia.yubuild.R;

public class ConstructionContractActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as already cleared.
   */
  private ConstructionContractActivity target;

  /**
   * This field and the three below hold the clickable views so unbind can detach their listeners.
   */
  private View view7f080454;

  private View view7f08020a;

  private View view7f080394;

  private View view7f080455;

  public ConstructionContractActivity_ViewBinding(ConstructionContractActivity target) {
    // Searching the decor view requires the layout to be set on the window before this binding is
    // created.
    this(target, target.getWindow().getDecorView());
  }

  public ConstructionContractActivity_ViewBinding(final ConstructionContractActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is absent; the description string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onClick'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    view7f080454 = view;
    // The debouncing listener ignores repeat clicks that arrive before it re-enables, so a double
    // tap does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views without click handling are found and cast in one call.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRightText = Utils.findRequiredViewAsType(source, R.id.toolbar_right_text, "field 'toolbarRightText'", TextView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_fill_contract, "field 'llFillContract' and method 'onClick'");
    target.llFillContract = Utils.castView(view, R.id.ll_fill_contract, "field 'llFillContract'", LinearLayout.class);
    view7f08020a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_signed, "field 'rtvSigned' and method 'onClick'");
    target.rtvSigned = Utils.castView(view, R.id.rtv_signed, "field 'rtvSigned'", RoundTextView.class);
    view7f080394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvPage = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tvPage'", TextView.class);
    target.rllFoot = Utils.findRequiredViewAsType(source, R.id.rll_foot, "field 'rllFoot'", RoundLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right_logo, "field 'toolbarRightLogo' and method 'onClick'");
    target.toolbarRightLogo = Utils.castView(view, R.id.toolbar_right_logo, "field 'toolbarRightLogo'", ImageView.class);
    view7f080455 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ConstructionContractActivity target = this.target;
    // A second unbind fails fast instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from referring to views after unbind.
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarRightText = null;
    target.rlRoot = null;
    target.llFillContract = null;
    target.rtvSigned = null;
    target.tvPage = null;
    target.rllFoot = null;
    target.toolbarRightLogo = null;

    // The listeners capture target, so each one is removed before its view reference is dropped.
    view7f080454.setOnClickListener(null);
    view7f080454 = null;
    view7f08020a.setOnClickListener(null);
    view7f08020a = null;
    view7f080394.setOnClickListener(null);
    view7f080394 = null;
    view7f080455.setOnClickListener(null);
    view7f080455 = null;
  }
}
