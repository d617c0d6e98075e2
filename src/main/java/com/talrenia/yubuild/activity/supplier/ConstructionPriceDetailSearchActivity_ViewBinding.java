/*
 * Connects the activity's annotated view fields and its onClick handler to views in the layout.
 * The one-argument constructor searches the window's decor view, while the two-argument one looks
 * up each required view by id and casts it to the field's type. For back, search and clear-all it
 * also sets a debouncing listener that forwards to onClick. unbind may run only once: it nulls the
 * fields and removes the listeners, and a second call throws.
 */
package com.talrenia.yubuild.activity.supplier;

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

public class ConstructionPriceDetailSearchActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null to mark the bindings as cleared.
   */
  private ConstructionPriceDetailSearchActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners later.
   */
  private View backViewRef;
  private View searchViewRef;
  private View clearViewRef;

  public ConstructionPriceDetailSearchActivity_ViewBinding(
      ConstructionPriceDetailSearchActivity target) {
    // Uses the decor view as the root, so ids are looked up across the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  public ConstructionPriceDetailSearchActivity_ViewBinding(
      final ConstructionPriceDetailSearchActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is not in the layout, naming the field and method in the message.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onClick'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    backViewRef = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding to the activity's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.detText = Utils.findRequiredViewAsType(source, R.id.det_text, "field 'detText'", DelEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    searchViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_clear_all, "field 'tvClearAll' and method 'onClick'");
    target.tvClearAll = Utils.castView(view, R.id.tv_clear_all, "field 'tvClearAll'", TextView.class);
    clearViewRef = view;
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
    ConstructionPriceDetailSearchActivity target = this.target;
    // Guards against a second unbind, since the references below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.detText = null;
    target.tvSearch = null;
    target.toolbar = null;
    target.tvClearAll = null;
    target.cgSearch = null;
    target.searchHistory = null;
    target.rvList = null;

    // Removing the listeners stops these views from calling back into the released activity.
    backViewRef.setOnClickListener(null);
    backViewRef = null;
    searchViewRef.setOnClickListener(null);
    searchViewRef = null;
    clearViewRef.setOnClickListener(null);
    clearViewRef = null;
  }
}
