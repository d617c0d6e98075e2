/*
 * Fills SearchFileActivity's view fields by looking up each id under a root view, and sends clicks
 * on the back, search and clear-all views to its single onClick. The one-argument constructor uses
 * the window's decor view as that root. unbind clears the fields and listeners and then refuses to
 * run a second time.
 */
package com.talrenia.yubuild.activity.engineering;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.chip.ChipGroup;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.ui.DelEditText;

public class SearchFileActivity_ViewBinding implements Unbinder {
  private SearchFileActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View toolbarBackClick;
  private View tvSearchClick;
  private View tvClearAllClick;

  public SearchFileActivity_ViewBinding(SearchFileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchFileActivity_ViewBinding(final SearchFileActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the message names the field and method
    // that needed it.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onClick'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    toolbarBackClick = view;
    // Each accepted click is forwarded to the activity's onClick, which tells the three views
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.detText = Utils.findRequiredViewAsType(source, R.id.det_text, "field 'detText'", DelEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_clear_all, "field 'tvClearAll' and method 'onClick'");
    target.tvClearAll = Utils.castView(view, R.id.tv_clear_all, "field 'tvClearAll'", TextView.class);
    tvClearAllClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cgSearch = Utils.findRequiredViewAsType(source, R.id.cg_search, "field 'cgSearch'", ChipGroup.class);
    target.searchHistory = Utils.findRequiredViewAsType(source, R.id.search_history, "field 'searchHistory'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchFileActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.detText = null;
    target.tvSearch = null;
    target.rvList = null;
    target.tvClearAll = null;
    target.cgSearch = null;
    target.searchHistory = null;

    // Removing the listeners means these views no longer hold a reference to the activity through
    // them.
    toolbarBackClick.setOnClickListener(null);
    toolbarBackClick = null;
    tvSearchClick.setOnClickListener(null);
    tvSearchClick = null;
    tvClearAllClick.setOnClickListener(null);
    tvClearAllClick = null;
  }
}
