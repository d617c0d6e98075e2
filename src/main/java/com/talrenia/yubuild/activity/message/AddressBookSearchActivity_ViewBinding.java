/*
 * Connects AddressBookSearchActivity's annotated fields to the views in its layout and routes
 * clicks on the back button, the search button and the clear-history text to its onClick. Each
 * lookup fails if the id is missing or the view has the wrong type. The one-argument constructor
 * searches under the window's decor view. unbind nulls all eight fields and the three click
 * listeners, and it throws if it is called a second time.
 */
package com.talrenia.yubuild.activity.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.chip.ChipGroup;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.ui.DelEditText;

public class AddressBookSearchActivity_ViewBinding implements Unbinder {
  private AddressBookSearchActivity target;

  /**
   * Each of these three saved views exists only so unbind can remove its click listener.
   */
  private View toolbarBackView;

  private View tvSearchView;

  private View tvClearAllView;

  @UiThread
  public AddressBookSearchActivity_ViewBinding(AddressBookSearchActivity target) {
    // Binds against the whole window's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressBookSearchActivity_ViewBinding(final AddressBookSearchActivity target, View source) {
    this.target = target;

    View view;
    // The message passed to findRequiredView names both the field and the onClick handler that
    // need this id.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onClick'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    toolbarBackView = view;
    // The debouncing wrapper ignores a repeat click that arrives before the previous one has been
    // handled. This keeps a double tap from running finish or a search twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType both looks up the view and checks that it is a DelEditText, failing
    // with the field name if not.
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
    // The clear-history text shares onClick with the other two views; the activity switches on the
    // view id.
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
  @CallSuper
  public void unbind() {
    AddressBookSearchActivity target = this.target;
    // Clearing target before anything else makes any later unbind throw instead of acting on a
    // released activity.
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

    // The stored view references are used because the activity's fields were just set to null.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvClearAllView.setOnClickListener(null);
    tvClearAllView = null;
  }
}
