/*
 * Binds nine fields of the supplier search screen from a root view and attaches a debounced
 * listener to four of them, all calling the activity's onClick. unbind clears the fields and
 * listeners and may run only once.
 */
package com.talrenia.yubuild.activity.supplier;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.google.android.material.chip.ChipGroup;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.ui.DelEditText;

/**
 * Binds the fields and the onClick handler declared in BrandsListSearchActivity.
 */
public class BrandsListSearchActivity_ViewBinding implements Unbinder {
  private BrandsListSearchActivity target;

  /**
   * These four views are kept only so that unbind can remove their click listeners.
   */
  private View tvSearchView;
  private View tvClearAllView;
  private View rtvSelectedView;
  private View toolbarBackView;

  public BrandsListSearchActivity_ViewBinding(BrandsListSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BrandsListSearchActivity_ViewBinding(final BrandsListSearchActivity target, View source) {
    this.target = target;

    View view;
    target.detText = Utils.findRequiredViewAsType(source, R.id.det_text, "field 'detText'", DelEditText.class);
    // Unlike the plain field lookups, one lookup serves both the field and the listener:
    // findRequiredView finds the view, then castView checks that it is a TextView, naming the
    // field in the error if not.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    // Debounced like the others; a click on any of the four bound views briefly blocks the rest.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cgSearch = Utils.findRequiredViewAsType(source, R.id.cg_search, "field 'cgSearch'", ChipGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_clear_all, "field 'tvClearAll' and method 'onClick'");
    target.tvClearAll = Utils.castView(view, R.id.tv_clear_all, "field 'tvClearAll'", TextView.class);
    tvClearAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.searchHistory = Utils.findRequiredViewAsType(source, R.id.search_history, "field 'searchHistory'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rtv_selected, "field 'rtvSelected' and method 'onClick'");
    target.rtvSelected = Utils.castView(view, R.id.rtv_selected, "field 'rtvSelected'", RoundTextView.class);
    rtvSelectedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button also runs through onClick, so closing the screen depends on onClick handling
    // toolbar_back.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onClick'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BrandsListSearchActivity target = this.target;
    // A second unbind fails here, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detText = null;
    target.tvSearch = null;
    target.cgSearch = null;
    target.tvClearAll = null;
    target.searchHistory = null;
    target.rvList = null;
    target.llSearch = null;
    target.rtvSelected = null;
    target.toolbarBack = null;

    // Listeners are removed before the view fields are dropped, so none of the views keeps a
    // reference to the activity.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvClearAllView.setOnClickListener(null);
    tvClearAllView = null;
    rtvSelectedView.setOnClickListener(null);
    rtvSelectedView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
