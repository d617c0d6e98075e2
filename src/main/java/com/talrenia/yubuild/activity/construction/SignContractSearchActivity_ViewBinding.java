/*
 * Connects SignContractSearchActivity to its layout. The constructor finds each required view in
 * source and stores it in the matching target field. For toolbar_back, tv_search and tv_clear_all,
 * it also installs a DebouncingOnClickListener that passes clicks to target.onClick. unbind undoes
 * all of this by clearing the fields and listeners, and it may be called only once.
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

public class SignContractSearchActivity_ViewBinding implements Unbinder {
  private SignContractSearchActivity target;

  /**
   * References to the three clickable views are kept so unbind can remove their listeners after
   * the target's fields have been cleared.
   */
  private View view7f080454;

  private View view7f080540;

  private View view7f08049b;

  public SignContractSearchActivity_ViewBinding(SignContractSearchActivity target) {
    // With only the activity given, the window's decor view is used as the root to search for
    // views.
    this(target, target.getWindow().getDecorView());
  }

  public SignContractSearchActivity_ViewBinding(final SignContractSearchActivity target,
      View source) {
    this.target = target;

    View view;
    // The description text names the field and the method, and it appears in the error raised when
    // the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onClick'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    view7f080454 = view;
    // Clicks go through DebouncingOnClickListener, so rapid repeated taps are collapsed before
    // they reach target.onClick.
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
    SignContractSearchActivity target = this.target;
    // target is set to null below, so a second unbind call reaches this check and throws instead
    // of clearing again.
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

    // Removing the listeners drops their references to target, so the views no longer point back
    // to the activity.
    view7f080454.setOnClickListener(null);
    view7f080454 = null;
    view7f080540.setOnClickListener(null);
    view7f080540 = null;
    view7f08049b.setOnClickListener(null);
    view7f08049b = null;
  }
}
