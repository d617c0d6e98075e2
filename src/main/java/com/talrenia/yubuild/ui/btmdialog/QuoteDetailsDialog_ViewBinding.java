/*
 * Binds the text views, the model view and the detail list of QuoteDetailsDialog, and sends clicks
 * on the amount-unit and confirm views to the dialog's onClick; unbind undoes all of it. The
 * one-argument constructor treats the dialog itself as the view tree to search. Each required
 * lookup throws, naming the field, if its id is absent or the view has the wrong type.
 */
package com.talrenia.yubuild.ui.btmdialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.talrenia.yubuild.R;

public class QuoteDetailsDialog_ViewBinding implements Unbinder {
  private QuoteDetailsDialog target;

  /**
   * Held so unbind can detach the click listener from this view after the matching dialog field
   * has been set to null.
   */
  private View viewTvAmountUnit;

  private View viewTvConfirm;

  public QuoteDetailsDialog_ViewBinding(QuoteDetailsDialog target) {
    this(target, target);
  }

  public QuoteDetailsDialog_ViewBinding(final QuoteDetailsDialog target, View source) {
    this.target = target;

    View view;
    target.tvComponentsDetailName = Utils.findRequiredViewAsType(source, R.id.tv_components_detail_name, "field 'tvComponentsDetailName'", TextView.class);
    target.rtvModelName = Utils.findRequiredViewAsType(source, R.id.rtv_model_name, "field 'rtvModelName'", RoundTextView.class);
    target.tvEquipmentCode = Utils.findRequiredViewAsType(source, R.id.tv_equipment_code, "field 'tvEquipmentCode'", TextView.class);
    target.tvFigureNumber = Utils.findRequiredViewAsType(source, R.id.tv_figure_number, "field 'tvFigureNumber'", TextView.class);
    // Views that also need a listener are fetched with findRequiredView and then cast, so the raw
    // view can be stored and given the click handler.
    view = Utils.findRequiredView(source, R.id.tv_amount_unit, "field 'tvAmountUnit' and method 'onClick'");
    target.tvAmountUnit = Utils.castView(view, R.id.tv_amount_unit, "field 'tvAmountUnit'", TextView.class);
    viewTvAmountUnit = view;
    // Debounced: a second tap arriving before the first has been processed is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    viewTvConfirm = view;
    // Same pattern as the amount view; both listeners call the one onClick, which tells them apart
    // by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    QuoteDetailsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw IllegalStateException.
    this.target = null;

    target.tvComponentsDetailName = null;
    target.rtvModelName = null;
    target.tvEquipmentCode = null;
    target.tvFigureNumber = null;
    target.tvAmountUnit = null;
    target.tvConfirm = null;
    target.rvList = null;

    // Listeners are removed through the stored views, because the dialog's own fields were already
    // set to null above.
    viewTvAmountUnit.setOnClickListener(null);
    viewTvAmountUnit = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
  }
}
