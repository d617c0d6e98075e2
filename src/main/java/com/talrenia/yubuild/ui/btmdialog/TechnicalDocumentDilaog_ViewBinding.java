/*
 * Connects the dialog's annotated fields and click handler to views in its layout. The constructor
 * finds each view by id, stores it in the dialog's field, and for the amount and confirm views
 * installs a listener that forwards clicks to the dialog's onClick. unbind undoes this by nulling
 * the fields and removing both listeners, and it can run only once per binding.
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

public class TechnicalDocumentDilaog_ViewBinding implements Unbinder {
  private TechnicalDocumentDilaog target;

  private View tvAmountUnitView;
  private View tvConfirmView;

  public TechnicalDocumentDilaog_ViewBinding(TechnicalDocumentDilaog target) {
    // The dialog is itself a View, so it is the root searched for the bound ids.
    this(target, target);
  }

  public TechnicalDocumentDilaog_ViewBinding(final TechnicalDocumentDilaog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, so the layout must
    // contain all seven views.
    target.tvComponentsDetailName = Utils.findRequiredViewAsType(source, R.id.tv_components_detail_name, "field 'tvComponentsDetailName'", TextView.class);
    target.rtvModelName = Utils.findRequiredViewAsType(source, R.id.rtv_model_name, "field 'rtvModelName'", RoundTextView.class);
    target.tvEquipmentCode = Utils.findRequiredViewAsType(source, R.id.tv_equipment_code, "field 'tvEquipmentCode'", TextView.class);
    target.tvFigureNumber = Utils.findRequiredViewAsType(source, R.id.tv_figure_number, "field 'tvFigureNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_amount_unit, "field 'tvAmountUnit' and method 'onClick'");
    target.tvAmountUnit = Utils.castView(view, R.id.tv_amount_unit, "field 'tvAmountUnit'", TextView.class);
    tvAmountUnitView = view;
    // The debouncing listener drops a click that arrives right after another, so a quick double
    // tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TechnicalDocumentDilaog target = this.target;
    // Clearing target first makes any later call throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvComponentsDetailName = null;
    target.rtvModelName = null;
    target.tvEquipmentCode = null;
    target.tvFigureNumber = null;
    target.tvAmountUnit = null;
    target.tvConfirm = null;
    target.rvList = null;

    // These two views are kept only so their listeners can be removed here.
    tvAmountUnitView.setOnClickListener(null);
    tvAmountUnitView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
