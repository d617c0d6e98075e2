/*
 * Looks up the views of an EngineeringInfo2Activity inside a given root view, stores them in that
 * activity's fields, and sends clicks on ten of them to the activity's onClick through debouncing
 * listeners. The constructor does all of the binding at once, and unbind reverses it by nulling
 * the activity's fields and detaching each listener. The clicked views are also kept in this
 * object's own fields, because unbind still needs them after the activity's fields are cleared.
 * The expected order is one construction followed by one unbind; a second unbind throws.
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

public class EngineeringInfo2Activity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here is how unbind tells that the bindings
   * are already gone.
   */
  private EngineeringInfo2Activity target;

  /**
   * The first of ten fields holding the views that received click listeners, kept only so unbind
   * can remove those listeners.
   */
  private View view2131231828;

  private View view2131231829;

  private View view2131231888;

  private View view2131232095;

  private View view2131232042;

  private View view2131232030;

  private View view2131231418;

  private View view2131231905;

  private View view2131231954;

  private View view2131230984;

  /**
   * Uses the activity window's decor view as the root, so the lookup covers the whole window; the
   * layout must already be set, or the required lookups below fail.
   */
  public EngineeringInfo2Activity_ViewBinding(EngineeringInfo2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView call throws if its id is not found under source, and castView throws if
   * the view has the wrong type. The quoted strings only feed those error messages.
   */
  public EngineeringInfo2Activity_ViewBinding(EngineeringInfo2Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onClick'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    view2131231828 = view;
    // ButterKnife's debouncing listener drops a click that follows another debounced click before
    // the main thread re-enables them, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The title has no click handler, so it goes straight into the activity field and is not kept
    // here for unbind.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right_logo, "field 'toolbarRightLogo' and method 'onClick'");
    target.toolbarRightLogo = Utils.castView(view, R.id.toolbar_right_logo, "field 'toolbarRightLogo'", ImageView.class);
    view2131231829 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cad_drawing, "field 'tvCadDrawing' and method 'onClick'");
    target.tvCadDrawing = Utils.castView(view, R.id.tv_cad_drawing, "field 'tvCadDrawing'", TextView.class);
    view2131231888 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_technical_document, "field 'tvTechnicalDocument' and method 'onClick'");
    target.tvTechnicalDocument = Utils.castView(view, R.id.tv_technical_document, "field 'tvTechnicalDocument'", TextView.class);
    view2131232095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quantity_document, "field 'tvQuantityDocument' and method 'onClick'");
    target.tvQuantityDocument = Utils.castView(view, R.id.tv_quantity_document, "field 'tvQuantityDocument'", TextView.class);
    view2131232042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price_total, "field 'tvPriceTotal' and method 'onClick'");
    target.tvPriceTotal = Utils.castView(view, R.id.tv_price_total, "field 'tvPriceTotal'", TextView.class);
    view2131232030 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.price_total, "field 'priceTotal' and method 'onClick'");
    target.priceTotal = Utils.castView(view, R.id.price_total, "field 'priceTotal'", TextView.class);
    view2131231418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // v1 is bound as a plain View, with no cast and no listener.
    target.v1 = Utils.findRequiredView(source, R.id.v1, "field 'v1'");
    view = Utils.findRequiredView(source, R.id.tv_complete_info, "field 'tvCompleteInfo' and method 'onClick'");
    target.tvCompleteInfo = Utils.castView(view, R.id.tv_complete_info, "field 'tvCompleteInfo'", TextView.class);
    view2131231905 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only views: no listener is attached, so unbind only has to null the activity's
    // fields for them.
    target.tvEngineeringName = Utils.findRequiredViewAsType(source, R.id.tv_engineering_name, "field 'tvEngineeringName'", TextView.class);
    target.tvNatureScope = Utils.findRequiredViewAsType(source, R.id.tv_nature_scope, "field 'tvNatureScope'", TextView.class);
    target.tvEngineeringId = Utils.findRequiredViewAsType(source, R.id.tv_engineering_id, "field 'tvEngineeringId'", TextView.class);
    target.tvEngineeringAddress = Utils.findRequiredViewAsType(source, R.id.tv_engineering_address, "field 'tvEngineeringAddress'", TextView.class);
    target.tvNamePhone = Utils.findRequiredViewAsType(source, R.id.tv_name_phone, "field 'tvNamePhone'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvPlanTime = Utils.findRequiredViewAsType(source, R.id.tv_plan_time, "field 'tvPlanTime'", TextView.class);
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", TextView.class);
    target.llDocument = Utils.findRequiredViewAsType(source, R.id.ll_document, "field 'llDocument'", LinearLayout.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvPeriod = Utils.findRequiredViewAsType(source, R.id.tv_period, "field 'tvPeriod'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_equipment_price, "field 'tvEquipmentPrice' and method 'onClick'");
    target.tvEquipmentPrice = Utils.castView(view, R.id.tv_equipment_price, "field 'tvEquipmentPrice'", TextView.class);
    view2131231954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.equipment_price, "field 'equipmentPrice' and method 'onClick'");
    target.equipmentPrice = Utils.castView(view, R.id.equipment_price, "field 'equipmentPrice'", TextView.class);
    view2131230984 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears target before anything else, so a second call fails at the null check instead of
   * detaching listeners again.
   */
  @Override
  public void unbind() {
    EngineeringInfo2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarRightLogo = null;
    target.tvCadDrawing = null;
    target.tvTechnicalDocument = null;
    target.tvQuantityDocument = null;
    target.tvPriceTotal = null;
    target.priceTotal = null;
    target.v1 = null;
    target.tvCompleteInfo = null;
    target.tvEngineeringName = null;
    target.tvNatureScope = null;
    target.tvEngineeringId = null;
    target.tvEngineeringAddress = null;
    target.tvNamePhone = null;
    target.tvCreateTime = null;
    target.tvPlanTime = null;
    target.tvRemarks = null;
    target.llDocument = null;
    target.tvTotalPrice = null;
    target.tvPeriod = null;
    target.tvEquipmentPrice = null;
    target.equipmentPrice = null;

    // Listeners are detached through the stored references, because the activity's fields were
    // nulled above. Each listener holds the activity, so this also stops later clicks from
    // reaching an unbound activity.
    view2131231828.setOnClickListener(null);
    view2131231828 = null;
    view2131231829.setOnClickListener(null);
    view2131231829 = null;
    view2131231888.setOnClickListener(null);
    view2131231888 = null;
    view2131232095.setOnClickListener(null);
    view2131232095 = null;
    view2131232042.setOnClickListener(null);
    view2131232042 = null;
    view2131232030.setOnClickListener(null);
    view2131232030 = null;
    view2131231418.setOnClickListener(null);
    view2131231418 = null;
    view2131231905.setOnClickListener(null);
    view2131231905 = null;
    view2131231954.setOnClickListener(null);
    view2131231954 = null;
    view2131230984.setOnClickListener(null);
    view2131230984 = null;
  }
}
