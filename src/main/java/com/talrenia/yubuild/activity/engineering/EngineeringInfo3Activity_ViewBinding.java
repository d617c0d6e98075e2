/*
 * Binds the views of an EngineeringInfo3Activity layout to that activity's fields, using
 * ButterKnife's runtime helpers, and routes clicks on ten of those views to the activity's single
 * onClick(View) method. The constructor looks up every id in the given source view. It stores each
 * view that received a listener in a private field, because unbind needs those views to detach the
 * listeners later. Views bound without a listener are only written into the activity. Call unbind
 * once after construction: it clears every activity field and listener, and a second call throws.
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

public class EngineeringInfo3Activity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared at the start of unbind; null means the bindings have
   * already been released.
   */
  private EngineeringInfo3Activity target;

  /**
   * Each ...View field holds a view that was given a click listener, so unbind can remove that
   * listener. Views bound without a listener, such as toolbarTitle or v1, are not kept here.
   */
  private View toolbarBackView;

  private View toolbarRightLogoView;

  private View tvCadDrawingView;

  private View tvTechnicalDocumentView;

  private View tvQuantityDocumentView;

  private View tvPriceTotalView;

  private View priceTotalView;

  private View tvCompleteInfoView;

  private View tvEquipmentPriceView;

  private View equipmentPriceView;

  /**
   * Searches the whole window's decor view, so ids in the toolbar and in the content layout are
   * both found. The layout must already be set on the activity, or every required lookup fails.
   */
  public EngineeringInfo3Activity_ViewBinding(EngineeringInfo3Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws IllegalStateException when an id is absent from source, and the quoted
   * description names the field in that message. castView fails the same way when the view is not
   * of the given class. Lookups run top to bottom, so the first missing id stops binding and
   * leaves the later fields unset.
   */
  public EngineeringInfo3Activity_ViewBinding(final EngineeringInfo3Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onClick'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    toolbarBackView = view;
    // The anonymous listener captures the final target parameter, not this.target, so clicks keep
    // reaching the activity until unbind removes the listener. DebouncingOnClickListener lets
    // rapid repeated clicks through only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right_logo, "field 'toolbarRightLogo' and method 'onClick'");
    target.toolbarRightLogo = Utils.castView(view, R.id.toolbar_right_logo, "field 'toolbarRightLogo'", ImageView.class);
    toolbarRightLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cad_drawing, "field 'tvCadDrawing' and method 'onClick'");
    target.tvCadDrawing = Utils.castView(view, R.id.tv_cad_drawing, "field 'tvCadDrawing'", TextView.class);
    tvCadDrawingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_technical_document, "field 'tvTechnicalDocument' and method 'onClick'");
    target.tvTechnicalDocument = Utils.castView(view, R.id.tv_technical_document, "field 'tvTechnicalDocument'", TextView.class);
    tvTechnicalDocumentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quantity_document, "field 'tvQuantityDocument' and method 'onClick'");
    target.tvQuantityDocument = Utils.castView(view, R.id.tv_quantity_document, "field 'tvQuantityDocument'", TextView.class);
    tvQuantityDocumentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price_total, "field 'tvPriceTotal' and method 'onClick'");
    target.tvPriceTotal = Utils.castView(view, R.id.tv_price_total, "field 'tvPriceTotal'", TextView.class);
    tvPriceTotalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.price_total, "field 'priceTotal' and method 'onClick'");
    target.priceTotal = Utils.castView(view, R.id.price_total, "field 'priceTotal'", TextView.class);
    priceTotalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a plain View with no cast, so any view type with this id is accepted.
    target.v1 = Utils.findRequiredView(source, R.id.v1, "field 'v1'");
    view = Utils.findRequiredView(source, R.id.tv_complete_info, "field 'tvCompleteInfo' and method 'onClick'");
    target.tvCompleteInfo = Utils.castView(view, R.id.tv_complete_info, "field 'tvCompleteInfo'", TextView.class);
    tvCompleteInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    // Both equipment-price views forward to the same onClick, so the activity must tell them apart
    // by view id, like every other clickable view here.
    view = Utils.findRequiredView(source, R.id.tv_equipment_price, "field 'tvEquipmentPrice' and method 'onClick'");
    target.tvEquipmentPrice = Utils.castView(view, R.id.tv_equipment_price, "field 'tvEquipmentPrice'", TextView.class);
    tvEquipmentPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.equipment_price, "field 'equipmentPrice' and method 'onClick'");
    target.equipmentPrice = Utils.castView(view, R.id.equipment_price, "field 'equipmentPrice'", TextView.class);
    equipmentPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local and cleared before any other work, so a second unbind call
    // hits the null check and throws instead of running twice.
    EngineeringInfo3Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 23 activity fields set by the constructor are nulled, both those with listeners and
    // those without.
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

    // Removing each listener drops the anonymous listener's reference to the activity. These
    // fields are all non-null here, because a constructor that throws never returns a binding that
    // could be unbound.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    toolbarRightLogoView.setOnClickListener(null);
    toolbarRightLogoView = null;
    tvCadDrawingView.setOnClickListener(null);
    tvCadDrawingView = null;
    tvTechnicalDocumentView.setOnClickListener(null);
    tvTechnicalDocumentView = null;
    tvQuantityDocumentView.setOnClickListener(null);
    tvQuantityDocumentView = null;
    tvPriceTotalView.setOnClickListener(null);
    tvPriceTotalView = null;
    priceTotalView.setOnClickListener(null);
    priceTotalView = null;
    tvCompleteInfoView.setOnClickListener(null);
    tvCompleteInfoView = null;
    tvEquipmentPriceView.setOnClickListener(null);
    tvEquipmentPriceView = null;
    equipmentPriceView.setOnClickListener(null);
    equipmentPriceView = null;
  }
}
