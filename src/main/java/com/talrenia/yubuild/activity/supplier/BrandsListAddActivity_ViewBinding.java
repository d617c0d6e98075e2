/*
 * Connects BrandsListAddActivity's annotated fields and click handler to the views in its layout,
 * and releases them again. The constructor looks up each required view in the source view (the
 * window's decor view by default) and stores it on the target. For the three clickable views it
 * also keeps a reference and installs a debouncing listener that forwards to target.onClick.
 * unbind clears the target's fields and those listeners, and it may run only once.
 */
package com.talrenia.yubuild.activity.supplier;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.talrenia.yubuild.R;

public class BrandsListAddActivity_ViewBinding implements Unbinder {
  private BrandsListAddActivity target;

  /**
   * These view references exist only so that unbind can detach the listener from the same view
   * later.
   */
  private View view7f080454;

  private View view7f080457;

  private View view7f08038c;

  @UiThread
  public BrandsListAddActivity_ViewBinding(BrandsListAddActivity target) {
    // Uses the whole window as the search root for the target's view ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrandsListAddActivity_ViewBinding(final BrandsListAddActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout, the lookup fails with a message that includes this
    // description, naming the field and method.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onClick'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    view7f080454 = view;
    // DebouncingOnClickListener drops clicks that arrive right after one it has handled, so a fast
    // double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right_search, "field 'toolbarRightSearch' and method 'onClick'");
    target.toolbarRightSearch = Utils.castView(view, R.id.toolbar_right_search, "field 'toolbarRightSearch'", ImageView.class);
    view7f080457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rtv_selected, "field 'rtvSelected' and method 'onClick'");
    target.rtvSelected = Utils.castView(view, R.id.rtv_selected, "field 'rtvSelected'", RoundTextView.class);
    view7f08038c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandsListAddActivity target = this.target;
    // A second call throws here, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarRightSearch = null;
    target.rvList = null;
    target.rtvSelected = null;

    // Removing the listeners drops their captured reference to the target activity.
    view7f080454.setOnClickListener(null);
    view7f080454 = null;
    view7f080457.setOnClickListener(null);
    view7f080457 = null;
    view7f08038c.setOnClickListener(null);
    view7f08038c = null;
  }
}
