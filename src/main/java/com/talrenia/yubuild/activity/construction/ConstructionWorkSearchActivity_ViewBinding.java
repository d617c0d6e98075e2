/*
 * Connects ConstructionWorkSearchActivity's annotated fields to their views by id. Clicks on the
 * back button, the search text and the clear-all text are all sent to its single onClick(View).
 * The one-argument constructor uses the activity window's decor view as the lookup root, and the
 * two-argument one accepts any root view. Each required lookup fails with the quoted field
 * description when its id is missing from the layout. unbind nulls the activity's view fields and
 * detaches the three stored click listeners, and calling it a second time throws
 * IllegalStateException.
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

public class ConstructionWorkSearchActivity_ViewBinding implements Unbinder {
  private ConstructionWorkSearchActivity target;

  /**
   * References to the three clickable views, kept so unbind can remove their listeners.
   */
  private View toolbarBackView;
  private View tvSearchView;
  private View tvClearAllView;

  public ConstructionWorkSearchActivity_ViewBinding(ConstructionWorkSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConstructionWorkSearchActivity_ViewBinding(final ConstructionWorkSearchActivity target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click listener, since the same view object is used
    // for each.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onClick'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    toolbarBackView = view;
    // The debounced listener passes the clicked view through, which lets onClick switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    // target is read into a local before the field is cleared, so the nulling below still reaches
    // the activity.
    ConstructionWorkSearchActivity target = this.target;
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

    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvClearAllView.setOnClickListener(null);
    tvClearAllView = null;
  }
}
