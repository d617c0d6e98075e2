/*
 * Connects StartConstructionDemandActivity's annotated fields and its onClick handler to the views
 * of its layout. The constructor finds each id under the source view and stores the view in the
 * activity's field. A missing id or a view of the wrong class throws an exception naming the
 * field. Eight of the views also get a debouncing listener that forwards to target.onClick. Those
 * eight are also kept here, so unbind can detach their listeners after it clears the activity's
 * fields; unbind may run only once.
 */
package com.talrenia.yubuild.activity.supplier;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.talrenia.yubuild.R;

public class StartConstructionDemandActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as already cleared.
   */
  private StartConstructionDemandActivity target;

  /**
   * The eight views that carry click listeners, held apart from the activity's fields so unbind
   * can still reach them after nulling those fields.
   */
  private View rtvExplainClick;
  private View tvConstructionPriceClick;
  private View constructionPriceClick;
  private View tvEquipmentPriceClick;
  private View equipmentPriceClick;
  private View toolbarBackClick;
  private View tvConstructionTimeClick;
  private View rtvReleaseRequirementsClick;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content must already be set
   * or every required lookup fails.
   */
  public StartConstructionDemandActivity_ViewBinding(StartConstructionDemandActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StartConstructionDemandActivity_ViewBinding(final StartConstructionDemandActivity target,
      View source) {
    this.target = target;

    View view;
    // Finds the view and casts it in one step; the quoted description appears in the exception
    // thrown if the id is absent or the class does not match.
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvPeriod = Utils.findRequiredViewAsType(source, R.id.tv_period, "field 'tvPeriod'", TextView.class);
    // Clickable views are first found as plain Views and then cast, so the same object can be kept
    // both as the click source and as the typed field.
    view = Utils.findRequiredView(source, R.id.rtv_explain, "field 'rtvExplain' and method 'onClick'");
    target.rtvExplain = Utils.castView(view, R.id.rtv_explain, "field 'rtvExplain'", RoundTextView.class);
    rtvExplainClick = view;
    // The debouncing listener drops further clicks until the current one has been handled, then
    // passes the clicked view to target.onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_construction_price, "field 'tvConstructionPrice' and method 'onClick'");
    target.tvConstructionPrice = Utils.castView(view, R.id.tv_construction_price, "field 'tvConstructionPrice'", TextView.class);
    tvConstructionPriceClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.construction_price, "field 'constructionPrice' and method 'onClick'");
    target.constructionPrice = Utils.castView(view, R.id.construction_price, "field 'constructionPrice'", TextView.class);
    constructionPriceClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_equipment_price, "field 'tvEquipmentPrice' and method 'onClick'");
    target.tvEquipmentPrice = Utils.castView(view, R.id.tv_equipment_price, "field 'tvEquipmentPrice'", TextView.class);
    tvEquipmentPriceClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.equipment_price, "field 'equipmentPrice' and method 'onClick'");
    target.equipmentPrice = Utils.castView(view, R.id.equipment_price, "field 'equipmentPrice'", TextView.class);
    equipmentPriceClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onClick'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    toolbarBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // ivDate, gth, toolbar, tvTotalPrice and tvPeriod are only assigned; none of them gets a
    // listener.
    target.ivDate = Utils.findRequiredViewAsType(source, R.id.iv_date, "field 'ivDate'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_construction_time, "field 'tvConstructionTime' and method 'onClick'");
    target.tvConstructionTime = Utils.castView(view, R.id.tv_construction_time, "field 'tvConstructionTime'", TextView.class);
    tvConstructionTimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.gth = Utils.findRequiredViewAsType(source, R.id.gth, "field 'gth'", RoundTextView.class);
    view = Utils.findRequiredView(source, R.id.rtv_release_requirements, "field 'rtvReleaseRequirements' and method 'onClick'");
    target.rtvReleaseRequirements = Utils.castView(view, R.id.rtv_release_requirements, "field 'rtvReleaseRequirements'", RoundTextView.class);
    rtvReleaseRequirementsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    StartConstructionDemandActivity target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the already-cleared check holds from this point on.
    this.target = null;

    target.tvTotalPrice = null;
    target.tvPeriod = null;
    target.rtvExplain = null;
    target.tvConstructionPrice = null;
    target.constructionPrice = null;
    target.tvEquipmentPrice = null;
    target.equipmentPrice = null;
    target.toolbarBack = null;
    target.ivDate = null;
    target.tvConstructionTime = null;
    target.gth = null;
    target.rtvReleaseRequirements = null;
    target.toolbar = null;

    // Removing each listener drops the anonymous listener that refers back to the activity, then
    // the view reference itself is released.
    rtvExplainClick.setOnClickListener(null);
    rtvExplainClick = null;
    tvConstructionPriceClick.setOnClickListener(null);
    tvConstructionPriceClick = null;
    constructionPriceClick.setOnClickListener(null);
    constructionPriceClick = null;
    tvEquipmentPriceClick.setOnClickListener(null);
    tvEquipmentPriceClick = null;
    equipmentPriceClick.setOnClickListener(null);
    equipmentPriceClick = null;
    toolbarBackClick.setOnClickListener(null);
    toolbarBackClick = null;
    tvConstructionTimeClick.setOnClickListener(null);
    tvConstructionTimeClick = null;
    rtvReleaseRequirementsClick.setOnClickListener(null);
    rtvReleaseRequirementsClick = null;
  }
}
