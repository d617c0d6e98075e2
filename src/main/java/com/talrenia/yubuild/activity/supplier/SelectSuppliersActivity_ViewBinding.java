/*
 * Binds SelectSuppliersActivity's views to its fields by id, as a ButterKnife Unbinder. Each
 * lookup throws at once if a required view is missing or has the wrong type. The back, search and
 * select-supplier views each get a debounced listener that forwards to the activity's onClick
 * switch. unbind reverses all of this by clearing the fields and listeners, and it may run only
 * once.
 */
package com.talrenia.yubuild.activity.supplier;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.talrenia.yubuild.R;

public class SelectSuppliersActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second call checks this and throws.
   */
  private SelectSuppliersActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View toolbarBackView;

  private View toolbarRightSearchView;

  private View rtvSupplierSelectedView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  public SelectSuppliersActivity_ViewBinding(SelectSuppliersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectSuppliersActivity_ViewBinding(final SelectSuppliersActivity target, View source) {
    this.target = target;

    View view;
    // Throws an IllegalStateException if the id is absent from the layout. The description string
    // is used only in that message.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onClick'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    toolbarBackView = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, across all such
    // listeners, before calling target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right_search, "field 'toolbarRightSearch' and method 'onClick'");
    target.toolbarRightSearch = Utils.castView(view, R.id.toolbar_right_search, "field 'toolbarRightSearch'", ImageView.class);
    toolbarRightSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click binding are found and cast in one step.
    target.rbEquipment = Utils.findRequiredViewAsType(source, R.id.rb_equipment, "field 'rbEquipment'", RadioButton.class);
    target.rbComponents = Utils.findRequiredViewAsType(source, R.id.rb_components, "field 'rbComponents'", RadioButton.class);
    target.rbMaterials = Utils.findRequiredViewAsType(source, R.id.rb_materials, "field 'rbMaterials'", RadioButton.class);
    target.rgSelect = Utils.findRequiredViewAsType(source, R.id.rg_select, "field 'rgSelect'", RadioGroup.class);
    target.rvEquipment = Utils.findRequiredViewAsType(source, R.id.rv_equipment, "field 'rvEquipment'", RecyclerView.class);
    target.rvComponents = Utils.findRequiredViewAsType(source, R.id.rv_components, "field 'rvComponents'", RecyclerView.class);
    target.rvMaterials = Utils.findRequiredViewAsType(source, R.id.rv_materials, "field 'rvMaterials'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rtv_supplier_selected, "field 'rtvSupplierSelected' and method 'onClick'");
    target.rtvSupplierSelected = Utils.castView(view, R.id.rtv_supplier_selected, "field 'rtvSupplierSelected'", RoundTextView.class);
    rtvSupplierSelectedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SelectSuppliersActivity target = this.target;
    // Guards against a second unbind call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarRightSearch = null;
    target.rbEquipment = null;
    target.rbComponents = null;
    target.rbMaterials = null;
    target.rgSelect = null;
    target.rvEquipment = null;
    target.rvComponents = null;
    target.rvMaterials = null;
    target.srlRefresh = null;
    target.rtvSupplierSelected = null;

    // Removing the listeners stops the views from holding references to the activity.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    toolbarRightSearchView.setOnClickListener(null);
    toolbarRightSearchView = null;
    rtvSupplierSelectedView.setOnClickListener(null);
    rtvSupplierSelectedView = null;
  }
}
