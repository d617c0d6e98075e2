/*
 * Connects a SupplierQuotationAddActivity to its views. The constructor finds the toolbar views
 * and both lists under the source root, assigns them to the target's fields and routes clicks on
 * the back and right-text views to the target's onClick through debouncing listeners. unbind
 * reverses this once, clearing the fields and listeners; a second call throws.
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

import com.talrenia.yubuild.R;

public class SupplierQuotationAddActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; nulling it is what makes a second unbind throw.
   */
  private SupplierQuotationAddActivity target;

  /**
   * Held only so unbind can detach the click listener; toolbarRightTextView works the same way.
   */
  private View toolbarBackView;

  private View toolbarRightTextView;

  @UiThread
  public SupplierQuotationAddActivity_ViewBinding(SupplierQuotationAddActivity target) {
    // The decor view is the search root, so the content view must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupplierQuotationAddActivity_ViewBinding(final SupplierQuotationAddActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onClick'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // The description string names both the field and the onClick method, so a missing id reports
    // both in the thrown error.
    view = Utils.findRequiredView(source, R.id.toolbar_right_text, "field 'toolbarRightText' and method 'onClick'");
    target.toolbarRightText = Utils.castView(view, R.id.toolbar_right_text, "field 'toolbarRightText'", TextView.class);
    toolbarRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvOfferList = Utils.findRequiredViewAsType(source, R.id.rv_offer_list, "field 'rvOfferList'", RecyclerView.class);
    target.rvNoQuotationList = Utils.findRequiredViewAsType(source, R.id.rv_no_quotation_list, "field 'rvNoQuotationList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupplierQuotationAddActivity target = this.target;
    // Rejects a repeat unbind before touching any fields or listeners.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarRightText = null;
    target.rvOfferList = null;
    target.rvNoQuotationList = null;

    // Detaching the listeners drops the anonymous classes that reference the activity.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    toolbarRightTextView.setOnClickListener(null);
    toolbarRightTextView = null;
  }
}
