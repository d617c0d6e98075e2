/*
 * Connects PlanAffirmActivity's view fields to views found by ID under a source view, and routes
 * clicks on the back, re-plan and pass views to target.onClick through debouncing listeners. The
 * constructor must run after the layout is set, because every lookup is required and throws if the
 * ID is absent. unbind then nulls the fields and removes the listeners it set.
 */
package com.talrenia.yubuild.activity.party_service;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrenia.yubuild.R;

public class PlanAffirmActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the binding as already released.
   */
  private PlanAffirmActivity target;

  /**
   * Only the three clickable views are kept, so unbind can take their listeners off; the other
   * bound views need no reference here.
   */
  private View toolbarBackView;
  private View llRePlanView;
  private View llPassView;

  public PlanAffirmActivity_ViewBinding(PlanAffirmActivity target) {
    // Searches from the window's decor view, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public PlanAffirmActivity_ViewBinding(final PlanAffirmActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onClick'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    toolbarBackView = view;
    // DebouncingOnClickListener filters rapid repeat taps before they reach target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.elList = Utils.findRequiredViewAsType(source, R.id.el_list, "field 'elList'", ExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.ll_re_plan, "field 'llRePlan' and method 'onClick'");
    target.llRePlan = Utils.castView(view, R.id.ll_re_plan, "field 'llRePlan'", LinearLayout.class);
    llRePlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pass, "field 'llPass' and method 'onClick'");
    target.llPass = Utils.castView(view, R.id.ll_pass, "field 'llPass'", LinearLayout.class);
    llPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llManage = Utils.findRequiredViewAsType(source, R.id.ll_manage, "field 'llManage'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PlanAffirmActivity target = this.target;
    // A second unbind throws here rather than failing later on the already nulled view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.elList = null;
    target.llRePlan = null;
    target.llPass = null;
    target.llManage = null;

    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    llRePlanView.setOnClickListener(null);
    llRePlanView = null;
    llPassView.setOnClickListener(null);
    llPassView = null;
  }
}
