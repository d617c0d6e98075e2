/*
 * Connects EngineeringSignUpActivity's view fields and its onClick method to the views of a layout
 * tree. The constructor looks up each required id under the source view, casts it to the field's
 * type and stores it in the activity. For the 14 ids the activity handles clicks on, it also keeps
 * the view in a private field and attaches a DebouncingOnClickListener that forwards to
 * target.onClick. unbind reverses this: it nulls the activity's 21 view fields, then detaches and
 * drops each stored click view, and it accepts only one call per binding.
 */
package com.talrenia.yubuild.activity.take_order;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.talrenia.yubuild.R;

public class EngineeringSignUpActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; it also serves as the bound-or-cleared flag checked at the start of unbind.
   */
  private EngineeringSignUpActivity target;

  /**
   * Each clickable view is held here so unbind can remove its listener after the activity's own
   * field has already been nulled.
   */
  private View toolbarBackClickView;
  private View tvConstructionPriceClickView;
  private View constructionPriceClickView;
  private View tvPeriodClickView;
  private View periodClickView;
  private View tvCadDrawingClickView;
  private View tvTechnicalDocumentClickView;
  private View tvQuantityDocumentClickView;
  private View tvLogoClickView;
  private View tvEngineeringNameClickView;
  private View tvEngineeringAddressClickView;
  private View rlAddressClickView;
  private View tvDeptNameClickView;
  private View rtvSignUpClickView;

  /**
   * Binds against the window's decor view, so any id in the activity's content layout can be
   * found.
   */
  public EngineeringSignUpActivity_ViewBinding(EngineeringSignUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener below captures it.
   */
  public EngineeringSignUpActivity_ViewBinding(final EngineeringSignUpActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting the description text when the id is
    // absent, so a layout lacking any of these ids fails here instead of leaving a null field to
    // fail later.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onClick'");
    // castView checks the view's class and throws IllegalStateException on a mismatch, again
    // quoting the field description.
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    toolbarBackClickView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks on every view bound this way
    // until a re-enable posted to the main thread runs, so a quick double tap opens one screen,
    // not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each listener passes its own view, so the activity's switch on getId chooses the action.
        target.onClick(p0);
      }
    });
    // Views bound with findRequiredViewAsType get no listener and no stored click view; this holds
    // for toolbarTitle, tvInfo, tvEngineeringNumber, tvPlanTime, tvCreateTime, tvConstructionTime
    // and tvRemarks.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_construction_price, "field 'tvConstructionPrice' and method 'onClick'");
    target.tvConstructionPrice = Utils.castView(view, R.id.tv_construction_price, "field 'tvConstructionPrice'", TextView.class);
    tvConstructionPriceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // construction_price gets its own listener apart from tv_construction_price; both reach the
    // same case in the activity.
    view = Utils.findRequiredView(source, R.id.construction_price, "field 'constructionPrice' and method 'onClick'");
    target.constructionPrice = Utils.castView(view, R.id.construction_price, "field 'constructionPrice'", TextView.class);
    constructionPriceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_period, "field 'tvPeriod' and method 'onClick'");
    target.tvPeriod = Utils.castView(view, R.id.tv_period, "field 'tvPeriod'", TextView.class);
    tvPeriodClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.period, "field 'period' and method 'onClick'");
    target.period = Utils.castView(view, R.id.period, "field 'period'", TextView.class);
    periodClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cad_drawing, "field 'tvCadDrawing' and method 'onClick'");
    target.tvCadDrawing = Utils.castView(view, R.id.tv_cad_drawing, "field 'tvCadDrawing'", TextView.class);
    tvCadDrawingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_technical_document, "field 'tvTechnicalDocument' and method 'onClick'");
    target.tvTechnicalDocument = Utils.castView(view, R.id.tv_technical_document, "field 'tvTechnicalDocument'", TextView.class);
    tvTechnicalDocumentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quantity_document, "field 'tvQuantityDocument' and method 'onClick'");
    target.tvQuantityDocument = Utils.castView(view, R.id.tv_quantity_document, "field 'tvQuantityDocument'", TextView.class);
    tvQuantityDocumentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logo, "field 'tvLogo' and method 'onClick'");
    target.tvLogo = Utils.castView(view, R.id.tv_logo, "field 'tvLogo'", ImageView.class);
    tvLogoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_engineering_name, "field 'tvEngineeringName' and method 'onClick'");
    target.tvEngineeringName = Utils.castView(view, R.id.tv_engineering_name, "field 'tvEngineeringName'", TextView.class);
    tvEngineeringNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvEngineeringNumber = Utils.findRequiredViewAsType(source, R.id.tv_engineering_number, "field 'tvEngineeringNumber'", TextView.class);
    target.tvPlanTime = Utils.findRequiredViewAsType(source, R.id.tv_plan_time, "field 'tvPlanTime'", TextView.class);
    // The address text and its surrounding RelativeLayout each get a listener; the clickable text
    // takes taps on itself, the layout takes the rest of its area, and both lead to the same map
    // screen.
    view = Utils.findRequiredView(source, R.id.tv_engineering_address, "field 'tvEngineeringAddress' and method 'onClick'");
    target.tvEngineeringAddress = Utils.castView(view, R.id.tv_engineering_address, "field 'tvEngineeringAddress'", TextView.class);
    tvEngineeringAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onClick'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    rlAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvConstructionTime = Utils.findRequiredViewAsType(source, R.id.tv_construction_time, "field 'tvConstructionTime'", TextView.class);
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_dept_name, "field 'tvDeptName' and method 'onClick'");
    target.tvDeptName = Utils.castView(view, R.id.tv_dept_name, "field 'tvDeptName'", TextView.class);
    tvDeptNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rtv_sign_up is cast to RoundTextView, so the layout must declare that class or a subclass
    // for the cast to pass.
    view = Utils.findRequiredView(source, R.id.rtv_sign_up, "field 'rtvSignUp' and method 'onClick'");
    target.rtvSignUp = Utils.castView(view, R.id.rtv_sign_up, "field 'rtvSignUp'", RoundTextView.class);
    rtvSignUpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EngineeringSignUpActivity target = this.target;
    // A second call finds target already null and throws IllegalStateException before it reaches
    // the click-view fields, which are null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this binding no longer refers to the activity.
    this.target = null;

    // Nulling these fields releases the activity's view references; code that reads them
    // afterwards gets null.
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.tvConstructionPrice = null;
    target.constructionPrice = null;
    target.tvPeriod = null;
    target.period = null;
    target.tvCadDrawing = null;
    target.tvTechnicalDocument = null;
    target.tvQuantityDocument = null;
    target.tvLogo = null;
    target.tvEngineeringName = null;
    target.tvInfo = null;
    target.tvEngineeringNumber = null;
    target.tvPlanTime = null;
    target.tvEngineeringAddress = null;
    target.rlAddress = null;
    target.tvCreateTime = null;
    target.tvConstructionTime = null;
    target.tvRemarks = null;
    target.tvDeptName = null;
    target.rtvSignUp = null;

    // Removing each listener breaks the chain from view to listener to activity, since every
    // listener still holds the captured target.
    toolbarBackClickView.setOnClickListener(null);
    toolbarBackClickView = null;
    tvConstructionPriceClickView.setOnClickListener(null);
    tvConstructionPriceClickView = null;
    constructionPriceClickView.setOnClickListener(null);
    constructionPriceClickView = null;
    tvPeriodClickView.setOnClickListener(null);
    tvPeriodClickView = null;
    periodClickView.setOnClickListener(null);
    periodClickView = null;
    tvCadDrawingClickView.setOnClickListener(null);
    tvCadDrawingClickView = null;
    tvTechnicalDocumentClickView.setOnClickListener(null);
    tvTechnicalDocumentClickView = null;
    tvQuantityDocumentClickView.setOnClickListener(null);
    tvQuantityDocumentClickView = null;
    tvLogoClickView.setOnClickListener(null);
    tvLogoClickView = null;
    tvEngineeringNameClickView.setOnClickListener(null);
    tvEngineeringNameClickView = null;
    tvEngineeringAddressClickView.setOnClickListener(null);
    tvEngineeringAddressClickView = null;
    rlAddressClickView.setOnClickListener(null);
    rlAddressClickView = null;
    tvDeptNameClickView.setOnClickListener(null);
    tvDeptNameClickView = null;
    rtvSignUpClickView.setOnClickListener(null);
    rtvSignUpClickView = null;
  }
}
