/*
 * Wires the views of an equipment mobilization search screen into the activity's fields and routes
 * clicks on three of them to the activity's onClick. The constructor looks up each view by id and
 * fails at once if a view is missing or has the wrong type. unbind reverses every step and may run
 * only once per binding.
 */
package com.talrenia.yubuild.activity.construction;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.chip.ChipGroup;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.ui.DelEditText;

public class EquipmentMobilizationSearchActivity_ViewBinding implements Unbinder {
  private EquipmentMobilizationSearchActivity target;

  /**
   * Each clickable view is also kept in its own field so unbind can detach the listener it was
   * given.
   */
  private View view7f080454;

  private View view7f080540;

  private View view7f08049b;

  /**
   * Binds against the window's decor view, so it needs the activity's content view to be set
   * before it is called.
   */
  public EquipmentMobilizationSearchActivity_ViewBinding(EquipmentMobilizationSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EquipmentMobilizationSearchActivity_ViewBinding(final EquipmentMobilizationSearchActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if no view has the id, so a layout missing the
    // toolbar back button fails here rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onClick'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    view7f080454 = view;
    // The debouncing listener suppresses rapid repeated clicks before handing the view to the
    // activity's shared onClick, which tells the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Fields with no click handler are found and cast in one call.
    target.detText = Utils.findRequiredViewAsType(source, R.id.det_text, "field 'detText'", DelEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view7f080540 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_clear_all, "field 'tvClearAll' and method 'onClick'");
    target.tvClearAll = Utils.castView(view, R.id.tv_clear_all, "field 'tvClearAll'", TextView.class);
    view7f08049b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cgSearch = Utils.findRequiredViewAsType(source, R.id.cg_search, "field 'cgSearch'", ChipGroup.class);
    target.searchHistory = Utils.findRequiredViewAsType(source, R.id.search_history, "field 'searchHistory'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EquipmentMobilizationSearchActivity target = this.target;
    // A second call throws instead of silently doing nothing, because target is cleared on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from keeping stale views alive after it is destroyed.
    target.toolbarBack = null;
    target.detText = null;
    target.tvSearch = null;
    target.toolbar = null;
    target.tvClearAll = null;
    target.cgSearch = null;
    target.searchHistory = null;
    target.rvList = null;

    // Detaching the listeners breaks the anonymous classes' reference back to the activity.
    view7f080454.setOnClickListener(null);
    view7f080454 = null;
    view7f080540.setOnClickListener(null);
    view7f080540 = null;
    view7f08049b.setOnClickListener(null);
    view7f08049b = null;
  }
}
