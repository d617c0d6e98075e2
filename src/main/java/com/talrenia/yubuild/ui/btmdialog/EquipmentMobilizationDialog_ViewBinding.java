/*
 * Connects EquipmentMobilizationDialog's @BindView fields to the views in its layout and wires the
 * amount and confirm views to the dialog's onClick. The constructor looks up every view and
 * attaches the listeners. unbind later nulls the fields and detaches the listeners, and it can run
 * once only.
 */
package com.talrenia.yubuild.ui.btmdialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.talrenia.yubuild.R;

public class EquipmentMobilizationDialog_ViewBinding implements Unbinder {
  private EquipmentMobilizationDialog target;

  private View tvAmountUnitView;

  private View tvConfirmView;

  @UiThread
  public EquipmentMobilizationDialog_ViewBinding(EquipmentMobilizationDialog target) {
    // The dialog is itself a View, so it serves as the root that is searched for every id.
    this(target, target);
  }

  @UiThread
  public EquipmentMobilizationDialog_ViewBinding(final EquipmentMobilizationDialog target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not of the given class. The quoted text names the
    // field in that error message.
    target.tvComponentsDetailName = Utils.findRequiredViewAsType(source, R.id.tv_components_detail_name, "field 'tvComponentsDetailName'", TextView.class);
    target.rtvModelName = Utils.findRequiredViewAsType(source, R.id.rtv_model_name, "field 'rtvModelName'", RoundTextView.class);
    target.tvEquipmentCode = Utils.findRequiredViewAsType(source, R.id.tv_equipment_code, "field 'tvEquipmentCode'", TextView.class);
    target.tvFigureNumber = Utils.findRequiredViewAsType(source, R.id.tv_figure_number, "field 'tvFigureNumber'", TextView.class);
    // The view is fetched untyped first, so the same object can be cast into the field and also
    // kept for removing its listener in unbind.
    view = Utils.findRequiredView(source, R.id.tv_amount_unit, "field 'tvAmountUnit' and method 'onClick'");
    target.tvAmountUnit = Utils.castView(view, R.id.tv_amount_unit, "field 'tvAmountUnit'", TextView.class);
    tvAmountUnitView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding one to the dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EquipmentMobilizationDialog target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvComponentsDetailName = null;
    target.rtvModelName = null;
    target.tvEquipmentCode = null;
    target.tvFigureNumber = null;
    target.tvAmountUnit = null;
    target.tvConfirm = null;
    target.rvList = null;

    // Detaching the listeners stops the views from holding the dialog through their anonymous
    // listeners.
    tvAmountUnitView.setOnClickListener(null);
    tvAmountUnitView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
