/*
 * Connects ServiceFragment's view fields to views under the fragment's root and routes the clicks
 * of seven of them to the fragment's single onClick. The constructor looks each view up by id and
 * casts it. Each clickable view is also kept in this object and given a debouncing listener.
 * unbind nulls the fragment's fields and removes those listeners, and may run only once per
 * binding.
 */
package com.talrenia.yubuild.activity.homepage.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.talrenia.yubuild.R;

/**
 * Binds the fields and the onClick handler declared in ServiceFragment, against the fragment's
 * root view.
 */
public class ServiceFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; the check there turns a second unbind into an exception.
   */
  private ServiceFragment target;

  /**
   * Kept separately because unbind nulls the fragment's fields first and still needs these views
   * to clear their listeners.
   */
  private View tvServiceAllView;
  private View rlSurveyView;
  private View rlUnderConstructionView;
  private View rlForAcceptanceView;
  private View rlWaitPaymentView;
  private View rlServiceCompletedView;
  private View rtvServiceDescriptionView;

  /**
   * Takes the root view explicitly. It must be the inflated fragment layout, since every id below
   * is required and a missing one throws IllegalStateException.
   */
  public ServiceFragment_ViewBinding(final ServiceFragment target, View source) {
    this.target = target;

    View view;
    // The header and the list are bound as fields only; no click is routed from them here.
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", RelativeLayout.class);
    target.rvServiceList = Utils.findRequiredViewAsType(source, R.id.rv_service_list, "field 'rvServiceList'", RecyclerView.class);
    // Each clickable view is fetched untyped and kept for unbind. It is given the listener and
    // only then cast for its field.
    view = Utils.findRequiredView(source, R.id.tv_service_all, "field 'tvServiceAll' and method 'onClick'");
    target.tvServiceAll = Utils.castView(view, R.id.tv_service_all, "field 'tvServiceAll'", TextView.class);
    tvServiceAllView = view;
    // The debouncing listener ignores a click that comes right after another. All seven handlers
    // call the same onClick, which has to tell views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The five status rows, rl_survey through rl_service_completed, are clickable containers.
    // Their matching rtv_ labels, bound at the end, get no listener.
    view = Utils.findRequiredView(source, R.id.rl_survey, "field 'rlSurvey' and method 'onClick'");
    target.rlSurvey = Utils.castView(view, R.id.rl_survey, "field 'rlSurvey'", RelativeLayout.class);
    rlSurveyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_under_construction, "field 'rlUnderConstruction' and method 'onClick'");
    target.rlUnderConstruction = Utils.castView(view, R.id.rl_under_construction, "field 'rlUnderConstruction'", RelativeLayout.class);
    rlUnderConstructionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_for_acceptance, "field 'rlForAcceptance' and method 'onClick'");
    target.rlForAcceptance = Utils.castView(view, R.id.rl_for_acceptance, "field 'rlForAcceptance'", RelativeLayout.class);
    rlForAcceptanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wait_payment, "field 'rlWaitPayment' and method 'onClick'");
    target.rlWaitPayment = Utils.castView(view, R.id.rl_wait_payment, "field 'rlWaitPayment'", RelativeLayout.class);
    rlWaitPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_service_completed, "field 'rlServiceCompleted' and method 'onClick'");
    target.rlServiceCompleted = Utils.castView(view, R.id.rl_service_completed, "field 'rlServiceCompleted'", RelativeLayout.class);
    rlServiceCompletedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_service_description, "field 'rtvServiceDescription' and method 'onClick'");
    target.rtvServiceDescription = Utils.castView(view, R.id.rtv_service_description, "field 'rtvServiceDescription'", RoundTextView.class);
    rtvServiceDescriptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These RoundTextViews are bound as fields only; the fragment sets their content elsewhere.
    target.rtvSurvey = Utils.findRequiredViewAsType(source, R.id.rtv_survey, "field 'rtvSurvey'", RoundTextView.class);
    target.rtvUnderConstruction = Utils.findRequiredViewAsType(source, R.id.rtv_under_construction, "field 'rtvUnderConstruction'", RoundTextView.class);
    target.rtvForAcceptance = Utils.findRequiredViewAsType(source, R.id.rtv_for_acceptance, "field 'rtvForAcceptance'", RoundTextView.class);
    target.rtvWaitPayment = Utils.findRequiredViewAsType(source, R.id.rtv_wait_payment, "field 'rtvWaitPayment'", RoundTextView.class);
    target.rtvServiceCompleted = Utils.findRequiredViewAsType(source, R.id.rtv_service_completed, "field 'rtvServiceCompleted'", RoundTextView.class);
  }

  @Override
  public void unbind() {
    ServiceFragment target = this.target;
    // Reading target into a local first lets its fields still be cleared after this.target is
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the fragment with no references to these views once it is unbound.
    target.head = null;
    target.rvServiceList = null;
    target.tvServiceAll = null;
    target.rlSurvey = null;
    target.rlUnderConstruction = null;
    target.rlForAcceptance = null;
    target.rlWaitPayment = null;
    target.rlServiceCompleted = null;
    target.rtvServiceDescription = null;
    target.rtvSurvey = null;
    target.rtvUnderConstruction = null;
    target.rtvForAcceptance = null;
    target.rtvWaitPayment = null;
    target.rtvServiceCompleted = null;

    // Removing the listeners drops their hold on the final target from the views. Nulling the kept
    // views drops the binding's own references.
    tvServiceAllView.setOnClickListener(null);
    tvServiceAllView = null;
    rlSurveyView.setOnClickListener(null);
    rlSurveyView = null;
    rlUnderConstructionView.setOnClickListener(null);
    rlUnderConstructionView = null;
    rlForAcceptanceView.setOnClickListener(null);
    rlForAcceptanceView = null;
    rlWaitPaymentView.setOnClickListener(null);
    rlWaitPaymentView = null;
    rlServiceCompletedView.setOnClickListener(null);
    rlServiceCompletedView = null;
    rtvServiceDescriptionView.setOnClickListener(null);
    rtvServiceDescriptionView = null;
  }
}
