/*
 * Binds the search screen's views to fields of WaitingConstructionSearchActivity and sends clicks
 * on the back button, the search text and the clear-all text to its onClick. The one-argument
 * constructor passes the window's decor view as the root to the two-argument constructor. That
 * constructor looks up each view by id, casts it and stores it on the target. The three clickable
 * views are also kept in this class's own View fields, so that unbind, which may run only once,
 * can detach their listeners after nulling the activity's fields.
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

public class WaitingConstructionSearchActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings are already cleared.
   */
  private WaitingConstructionSearchActivity target;

  /**
   * Holds the back-button view only so unbind can remove its click listener.
   */
  private View view7f080454;

  /**
   * Kept for the same reason for the search text view.
   */
  private View view7f080540;

  /**
   * Kept for the same reason for the clear-all text view.
   */
  private View view7f08049b;

  public WaitingConstructionSearchActivity_ViewBinding(WaitingConstructionSearchActivity target) {
    // Searches the whole window, so every id must exist somewhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public WaitingConstructionSearchActivity_ViewBinding(final WaitingConstructionSearchActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the quoted description names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onClick'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    view7f080454 = view;
    // The debouncing listener drops rapid repeat taps before forwarding to the activity's single
    // onClick, which tells the three buttons apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    WaitingConstructionSearchActivity target = this.target;
    // A second call to unbind throws instead of doing nothing.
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

    // Removing the listeners drops the anonymous listeners' reference to the target activity.
    view7f080454.setOnClickListener(null);
    view7f080454 = null;
    view7f080540.setOnClickListener(null);
    view7f080540 = null;
    view7f08049b.setOnClickListener(null);
    view7f08049b = null;
  }
}
