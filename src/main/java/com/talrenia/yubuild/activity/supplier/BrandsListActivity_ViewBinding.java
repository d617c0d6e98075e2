/*
 * Connects BrandsListActivity's fields to their views by id and sends clicks on the back, search
 * and confirm views to the activity's onClick. The constructor finds, casts and assigns each view,
 * and keeps the three clickable ones so that unbind can remove their listeners. unbind nulls the
 * activity's fields and throws if it is called a second time.
 */
package com.talrenia.yubuild.activity.supplier;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.talrenia.yubuild.R;

public class BrandsListActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which marks the binding as used.
   */
  private BrandsListActivity target;

  private View toolbarBackView;

  private View toolbarRightSearchView;

  private View rtvSelectedView;

  public BrandsListActivity_ViewBinding(BrandsListActivity target) {
    // Without an explicit root, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BrandsListActivity_ViewBinding(final BrandsListActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws here, naming the field and method in the message.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onClick'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The title and list take no clicks, so no view reference is kept for them.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right_search, "field 'toolbarRightSearch' and method 'onClick'");
    target.toolbarRightSearch = Utils.castView(view, R.id.toolbar_right_search, "field 'toolbarRightSearch'", ImageView.class);
    toolbarRightSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rtv_selected, "field 'rtvSelected' and method 'onClick'");
    target.rtvSelected = Utils.castView(view, R.id.rtv_selected, "field 'rtvSelected'", RoundTextView.class);
    rtvSelectedView = view;
    // Debounced forwarding to onClick, where the confirm branch reads countCheck.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BrandsListActivity target = this.target;
    // A repeated unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarRightSearch = null;
    target.rvList = null;
    target.rtvSelected = null;

    // Detaching the listeners releases the anonymous callbacks that capture the activity.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    toolbarRightSearchView.setOnClickListener(null);
    toolbarRightSearchView = null;
    rtvSelectedView.setOnClickListener(null);
    rtvSelectedView = null;
  }
}
