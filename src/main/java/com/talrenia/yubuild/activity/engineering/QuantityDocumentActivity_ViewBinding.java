/*
 * Binds QuantityDocumentActivity's toolbar and list views by id. Clicks on the back, right-logo
 * and search icons all go to the activity's onClick(View), which tells them apart by view id. Each
 * clickable view is kept in its own field so that unbind can detach its listener after nulling the
 * activity's fields. unbind throws if it is called a second time.
 */
package com.talrenia.yubuild.activity.engineering;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrenia.yubuild.R;

public class QuantityDocumentActivity_ViewBinding implements Unbinder {
  private QuantityDocumentActivity target;

  private View view7f080454;

  private View view7f080455;

  private View view7f080457;

  @UiThread
  public QuantityDocumentActivity_ViewBinding(QuantityDocumentActivity target) {
    // Searches from the window's decor view, so the ids may be anywhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuantityDocumentActivity_ViewBinding(final QuantityDocumentActivity target, View source) {
    this.target = target;

    View view;
    // Looking the view up first and casting it afterwards keeps the raw view for the listener and
    // for unbind.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onClick'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    view7f080454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through because onClick chooses its action from that view's id.
        target.onClick(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right_logo, "field 'toolbarRightLogo' and method 'onClick'");
    target.toolbarRightLogo = Utils.castView(view, R.id.toolbar_right_logo, "field 'toolbarRightLogo'", ImageView.class);
    view7f080455 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_right_search, "field 'toolbarRightSearch' and method 'onClick'");
    target.toolbarRightSearch = Utils.castView(view, R.id.toolbar_right_search, "field 'toolbarRightSearch'", ImageView.class);
    view7f080457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuantityDocumentActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarRightLogo = null;
    target.toolbarRightSearch = null;
    target.rvList = null;

    // Each listener holds the activity, so it is cleared before its view reference is dropped.
    view7f080454.setOnClickListener(null);
    view7f080454 = null;
    view7f080455.setOnClickListener(null);
    view7f080455 = null;
    view7f080457.setOnClickListener(null);
    view7f080457 = null;
  }
}
