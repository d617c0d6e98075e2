/*
 * Binds the views of an EngineeringInfo1Activity layout to that activity's fields and routes
 * clicks on eleven of them to the activity's onClick. The two-argument constructor looks up each
 * id under a source view and stores the result in the matching target field. For each clickable
 * view it also keeps the view in a private field and installs a debouncing listener. unbind() may
 * run only once afterwards: it clears every target field, detaches each listener and drops its own
 * references, so this object no longer holds the views or the activity.
 */
package com.talrenia.yubuild.activity.engineering;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrenia.yubuild.R;

public class EngineeringInfo1Activity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private EngineeringInfo1Activity target;

  /**
   * Keeps the toolbar back view so unbind can remove the click listener set on it; each of the
   * view fields below plays the same role for one clickable view.
   */
  private View view7f080454;

  private View view7f080455;

  private View view7f080490;

  private View view7f08055f;

  private View view7f08052a;

  private View view7f08051e;

  private View view7f08051d;

  private View view7f08055b;

  private View view7f080416;

  private View view7f0801ac;

  private View view7f0804ba;

  /**
   * Uses the window's decor view as the search root, so every id may sit anywhere in the
   * activity's window; the activity must already have a window for getWindow() to be used here.
   */
  public EngineeringInfo1Activity_ViewBinding(EngineeringInfo1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in this fixed order. If a required id is missing or has the wrong type,
   * ButterKnife's Utils throws IllegalStateException; fields assigned before that point stay set
   * and later ones are never bound.
   */
  public EngineeringInfo1Activity_ViewBinding(final EngineeringInfo1Activity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception message when the view is absent, naming both
    // the field and the method that needed it.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onClick'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    // Stored before the listener is attached so that unbind can later reach this same view object.
    view7f080454 = view;
    // DebouncingOnClickListener drops further clicks, on this or any other view using it, until
    // the main looper has run again after the first, so a double tap calls onClick once; every
    // clickable view hands itself to the single shared onClick, which must tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only views are found and cast in one step and get no listener, so they need no
    // private field here.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right_logo, "field 'toolbarRightLogo' and method 'onClick'");
    target.toolbarRightLogo = Utils.castView(view, R.id.toolbar_right_logo, "field 'toolbarRightLogo'", ImageView.class);
    view7f080455 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cad_drawing, "field 'tvCadDrawing' and method 'onClick'");
    target.tvCadDrawing = Utils.castView(view, R.id.tv_cad_drawing, "field 'tvCadDrawing'", TextView.class);
    view7f080490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_technical_document, "field 'tvTechnicalDocument' and method 'onClick'");
    target.tvTechnicalDocument = Utils.castView(view, R.id.tv_technical_document, "field 'tvTechnicalDocument'", TextView.class);
    view7f08055f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quantity_document, "field 'tvQuantityDocument' and method 'onClick'");
    target.tvQuantityDocument = Utils.castView(view, R.id.tv_quantity_document, "field 'tvQuantityDocument'", TextView.class);
    view7f08052a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price_total, "field 'tvPriceTotal' and method 'onClick'");
    target.tvPriceTotal = Utils.castView(view, R.id.tv_price_total, "field 'tvPriceTotal'", TextView.class);
    view7f08051e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price_tip, "field 'tvPriceTip' and method 'onClick'");
    target.tvPriceTip = Utils.castView(view, R.id.tv_price_tip, "field 'tvPriceTip'", TextView.class);
    view7f08051d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // v1 is kept as a plain View, with no cast and no listener.
    target.v1 = Utils.findRequiredView(source, R.id.v1, "field 'v1'");
    view = Utils.findRequiredView(source, R.id.tv_suggest_day, "field 'tvSuggestDay' and method 'onClick'");
    target.tvSuggestDay = Utils.castView(view, R.id.tv_suggest_day, "field 'tvSuggestDay'", TextView.class);
    view7f08055b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.suggest_day, "field 'suggestDay' and method 'onClick'");
    target.suggestDay = Utils.castView(view, R.id.suggest_day, "field 'suggestDay'", TextView.class);
    view7f080416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These nine views are bound without listeners; llDocument is a LinearLayout and the rest are
    // TextViews.
    target.tvEngineeringName = Utils.findRequiredViewAsType(source, R.id.tv_engineering_name, "field 'tvEngineeringName'", TextView.class);
    target.tvNatureScope = Utils.findRequiredViewAsType(source, R.id.tv_nature_scope, "field 'tvNatureScope'", TextView.class);
    target.tvEngineeringId = Utils.findRequiredViewAsType(source, R.id.tv_engineering_id, "field 'tvEngineeringId'", TextView.class);
    target.tvEngineeringAddress = Utils.findRequiredViewAsType(source, R.id.tv_engineering_address, "field 'tvEngineeringAddress'", TextView.class);
    target.tvNamePhone = Utils.findRequiredViewAsType(source, R.id.tv_name_phone, "field 'tvNamePhone'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvPlanTime = Utils.findRequiredViewAsType(source, R.id.tv_plan_time, "field 'tvPlanTime'", TextView.class);
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", TextView.class);
    target.llDocument = Utils.findRequiredViewAsType(source, R.id.ll_document, "field 'llDocument'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_logo, "field 'ivLogo' and method 'onClick'");
    target.ivLogo = Utils.castView(view, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    view7f0801ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dept_name, "field 'tvDeptName' and method 'onClick'");
    target.tvDeptName = Utils.castView(view, R.id.tv_dept_name, "field 'tvDeptName'", TextView.class);
    view7f0804ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local first so the field can be nulled up front while the activity's fields stay
    // reachable through the local.
    EngineeringInfo1Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the views be collected even if the activity outlives
    // its layout; activity code reading these fields after unbind sees null.
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarRightLogo = null;
    target.tvCadDrawing = null;
    target.tvTechnicalDocument = null;
    target.tvQuantityDocument = null;
    target.tvPriceTotal = null;
    target.tvPriceTip = null;
    target.v1 = null;
    target.tvSuggestDay = null;
    target.suggestDay = null;
    target.tvEngineeringName = null;
    target.tvNatureScope = null;
    target.tvEngineeringId = null;
    target.tvEngineeringAddress = null;
    target.tvNamePhone = null;
    target.tvCreateTime = null;
    target.tvPlanTime = null;
    target.tvRemarks = null;
    target.llDocument = null;
    target.ivLogo = null;
    target.tvDeptName = null;

    // Removing each listener drops the anonymous listener's reference to the activity, and then
    // this object's reference to the view is released.
    view7f080454.setOnClickListener(null);
    view7f080454 = null;
    view7f080455.setOnClickListener(null);
    view7f080455 = null;
    view7f080490.setOnClickListener(null);
    view7f080490 = null;
    view7f08055f.setOnClickListener(null);
    view7f08055f = null;
    view7f08052a.setOnClickListener(null);
    view7f08052a = null;
    view7f08051e.setOnClickListener(null);
    view7f08051e = null;
    view7f08051d.setOnClickListener(null);
    view7f08051d = null;
    view7f08055b.setOnClickListener(null);
    view7f08055b = null;
    view7f080416.setOnClickListener(null);
    view7f080416 = null;
    view7f0801ac.setOnClickListener(null);
    view7f0801ac = null;
    view7f0804ba.setOnClickListener(null);
    view7f0804ba = null;
  }
}
