/*
 * Connects an EngineeringInfoActivity to the views of its layout and later tears that link down
 * again. The constructor looks up each required view under source and stores it in the activity's
 * matching field. For clickable views it also keeps the view in a private field and installs a
 * listener that forwards taps to the activity's single onClick method. unbind must run once, after
 * the views are no longer needed: it clears the activity's fields and detaches each listener
 * stored here, and a second call throws IllegalStateException.
 */
package com.talrenia.yubuild.activity.engineering;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundRelativeLayout;
import com.flyco.roundview.RoundTextView;
import com.talrenia.yubuild.R;

public class EngineeringInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private EngineeringInfoActivity target;

  /**
   * Each view7f... field holds a clickable view so unbind can remove its listener. unbind nulls
   * the activity's own fields first, so these are the remaining handles to those views.
   */
  private View view7f080454;

  private View view7f080455;

  private View view7f080490;

  private View view7f08055f;

  private View view7f08052a;

  private View view7f08051e;

  private View view7f0802ba;

  private View view7f08055b;

  private View view7f080416;

  private View view7f0804a1;

  private View view7f08038b;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set, or
   * the required lookups throw.
   */
  public EngineeringInfoActivity_ViewBinding(EngineeringInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views are looked up beneath source. A missing id, or a view of the wrong class, makes the
   * Utils calls throw with the quoted field description in the message, so the layout and the
   * field types must agree.
   */
  public EngineeringInfoActivity_ViewBinding(final EngineeringInfoActivity target, View source) {
    this.target = target;

    View view;
    // Looked up untyped first so the same reference can be cast into the activity field and also
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onClick'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    view7f080454 = view;
    // DebouncingOnClickListener drops a click that arrives before its re-enable has been posted
    // back to the main thread, so a quick double tap reaches onClick once. Each listener here
    // forwards to the same target.onClick, which must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only view: bound by type with no listener and no private field, so unbind only nulls
    // the activity field.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right_logo, "field 'toolbarRightLogo' and method 'onClick'");
    target.toolbarRightLogo = Utils.castView(view, R.id.toolbar_right_logo, "field 'toolbarRightLogo'", ImageView.class);
    view7f080455 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cad_drawing, "field 'tvCadDrawing' and method 'onClick'");
    target.tvCadDrawing = Utils.castView(view, R.id.tv_cad_drawing, "field 'tvCadDrawing'", TextView.class);
    view7f080490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_technical_document, "field 'tvTechnicalDocument' and method 'onClick'");
    target.tvTechnicalDocument = Utils.castView(view, R.id.tv_technical_document, "field 'tvTechnicalDocument'", TextView.class);
    view7f08055f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quantity_document, "field 'tvQuantityDocument' and method 'onClick'");
    target.tvQuantityDocument = Utils.castView(view, R.id.tv_quantity_document, "field 'tvQuantityDocument'", TextView.class);
    view7f08052a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price_total, "field 'tvPriceTotal' and method 'onClick'");
    target.tvPriceTotal = Utils.castView(view, R.id.tv_price_total, "field 'tvPriceTotal'", TextView.class);
    view7f08051e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // priceTotal and tvPriceTotal are separate views, each with its own listener, and both are
    // routed to onClick.
    view = Utils.findRequiredView(source, R.id.price_total, "field 'priceTotal' and method 'onClick'");
    target.priceTotal = Utils.castView(view, R.id.price_total, "field 'priceTotal'", TextView.class);
    view7f0802ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.v1 = Utils.findRequiredView(source, R.id.v1, "field 'v1'");
    view = Utils.findRequiredView(source, R.id.tv_suggest_day, "field 'tvSuggestDay' and method 'onClick'");
    target.tvSuggestDay = Utils.castView(view, R.id.tv_suggest_day, "field 'tvSuggestDay'", TextView.class);
    view7f08055b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.suggest_day, "field 'suggestDay' and method 'onClick'");
    target.suggestDay = Utils.castView(view, R.id.suggest_day, "field 'suggestDay'", TextView.class);
    view7f080416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complete_info, "field 'tvCompleteInfo' and method 'onClick'");
    target.tvCompleteInfo = Utils.castView(view, R.id.tv_complete_info, "field 'tvCompleteInfo'", TextView.class);
    view7f0804a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These eight text views are bound by type only and get no click handling.
    target.tvEngineeringName = Utils.findRequiredViewAsType(source, R.id.tv_engineering_name, "field 'tvEngineeringName'", TextView.class);
    target.tvNatureScope = Utils.findRequiredViewAsType(source, R.id.tv_nature_scope, "field 'tvNatureScope'", TextView.class);
    target.tvEngineeringId = Utils.findRequiredViewAsType(source, R.id.tv_engineering_id, "field 'tvEngineeringId'", TextView.class);
    target.tvEngineeringAddress = Utils.findRequiredViewAsType(source, R.id.tv_engineering_address, "field 'tvEngineeringAddress'", TextView.class);
    target.tvNamePhone = Utils.findRequiredViewAsType(source, R.id.tv_name_phone, "field 'tvNamePhone'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvPlanTime = Utils.findRequiredViewAsType(source, R.id.tv_plan_time, "field 'tvPlanTime'", TextView.class);
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", TextView.class);
    // The cast requires a RoundTextView under this id; any other class in the layout makes binding
    // fail.
    view = Utils.findRequiredView(source, R.id.rtv_select_suppliers, "field 'rtvSelectSuppliers' and method 'onClick'");
    target.rtvSelectSuppliers = Utils.castView(view, R.id.rtv_select_suppliers, "field 'rtvSelectSuppliers'", RoundTextView.class);
    view7f08038b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Container views are bound last; each lookup is independent, so the order of these lines does
    // not matter.
    target.llDocument = Utils.findRequiredViewAsType(source, R.id.ll_document, "field 'llDocument'", LinearLayout.class);
    target.rrlPrice = Utils.findRequiredViewAsType(source, R.id.rrl_price, "field 'rrlPrice'", RoundRelativeLayout.class);
    target.rlTip = Utils.findRequiredViewAsType(source, R.id.rl_tip, "field 'rlTip'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copies target into a local before clearing the field, so the lines below still reach the
    // activity while any later call sees null and throws.
    EngineeringInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the views be released with the activity; activity code that
    // touches these fields afterwards gets a NullPointerException.
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarRightLogo = null;
    target.tvCadDrawing = null;
    target.tvTechnicalDocument = null;
    target.tvQuantityDocument = null;
    target.tvPriceTotal = null;
    target.priceTotal = null;
    target.v1 = null;
    target.tvSuggestDay = null;
    target.suggestDay = null;
    target.tvCompleteInfo = null;
    target.tvEngineeringName = null;
    target.tvNatureScope = null;
    target.tvEngineeringId = null;
    target.tvEngineeringAddress = null;
    target.tvNamePhone = null;
    target.tvCreateTime = null;
    target.tvPlanTime = null;
    target.tvRemarks = null;
    target.rtvSelectSuppliers = null;
    target.llDocument = null;
    target.rrlPrice = null;
    target.rlTip = null;

    // Each listener holds the activity through target, so each one is removed before its view
    // reference is dropped.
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
    view7f0802ba.setOnClickListener(null);
    view7f0802ba = null;
    view7f08055b.setOnClickListener(null);
    view7f08055b = null;
    view7f080416.setOnClickListener(null);
    view7f080416 = null;
    view7f0804a1.setOnClickListener(null);
    view7f0804a1 = null;
    view7f08038b.setOnClickListener(null);
    view7f08038b = null;
  }
}
