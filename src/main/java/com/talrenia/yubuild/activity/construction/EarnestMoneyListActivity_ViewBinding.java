/*
 * Connects EarnestMoneyListActivity's toolbar and list fields to their views by id, and sends
 * debounced back-button clicks to its no-argument onClick. Lookups use the window's decor view
 * unless another root view is given, and fail with the quoted field name when an id is missing.
 * unbind clears the fields and the back-button listener, and throws IllegalStateException if
 * called a second time.
 */
package com.talrenia.yubuild.activity.construction;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrenia.yubuild.R;

public class EarnestMoneyListActivity_ViewBinding implements Unbinder {
  private EarnestMoneyListActivity target;

  /**
   * Kept only so unbind can detach the back button's click listener.
   */
  private View toolbarBackView;

  public EarnestMoneyListActivity_ViewBinding(EarnestMoneyListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EarnestMoneyListActivity_ViewBinding(final EarnestMoneyListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onClick'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EarnestMoneyListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks this binding as spent, so a later unbind call throws.
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.rvList = null;

    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
