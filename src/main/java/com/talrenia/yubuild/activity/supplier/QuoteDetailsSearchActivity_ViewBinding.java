/*
 * Binds QuoteDetailsSearchActivity's annotated fields to views inside a root view. It also routes
 * clicks on the back, search and clear-all views to the activity's single onClick method. The
 * constructor does all the binding. unbind reverses it once, clearing the fields and detaching the
 * listeners.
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

public class QuoteDetailsSearchActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. The three View fields keep the clickable views so that unbind can remove
   * their listeners.
   */
  private QuoteDetailsSearchActivity target;

  private View toolbarBackView;
  private View tvSearchView;
  private View tvClearAllView;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be set.
   */
  public QuoteDetailsSearchActivity_ViewBinding(QuoteDetailsSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuoteDetailsSearchActivity_ViewBinding(final QuoteDetailsSearchActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the root; the description string is used in that error
    // message.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onClick'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    toolbarBackView = view;
    // The debouncing listener ignores repeated clicks in quick succession, so a double tap calls
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Finds the view and checks its type in one step. These fields have no click handler.
    target.detText = Utils.findRequiredViewAsType(source, R.id.det_text, "field 'detText'", DelEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_clear_all, "field 'tvClearAll' and method 'onClick'");
    target.tvClearAll = Utils.castView(view, R.id.tv_clear_all, "field 'tvClearAll'", TextView.class);
    tvClearAllView = view;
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
    QuoteDetailsSearchActivity target = this.target;
    // A second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fields so the activity no longer refers to the destroyed views.
    target.toolbarBack = null;
    target.detText = null;
    target.tvSearch = null;
    target.toolbar = null;
    target.tvClearAll = null;
    target.cgSearch = null;
    target.searchHistory = null;
    target.rvList = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvClearAllView.setOnClickListener(null);
    tvClearAllView = null;
  }
}
