/*
 * Connects AddConstructionScheduleActivity's eight view fields to views found by id under a root.
 * Clicks on the back icon and on the completion button are forwarded to its onClick. Each lookup
 * fails if the view is absent or of the wrong type, so the layout must contain all eight ids.
 * unbind may be called only once: it nulls the fields, removes the two click listeners and drops
 * the references kept for that purpose.
 */
package com.talrenia.yubuild.activity.construction;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.talrenia.yubuild.R;

public class AddConstructionScheduleActivity_ViewBinding implements Unbinder {
  private AddConstructionScheduleActivity target;

  /**
   * These two views are kept only so unbind can clear their click listeners.
   */
  private View toolbarBackView;

  private View completeConstructionView;

  public AddConstructionScheduleActivity_ViewBinding(AddConstructionScheduleActivity target) {
    // Searching the window's decor view requires the activity's content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  public AddConstructionScheduleActivity_ViewBinding(final AddConstructionScheduleActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onClick'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    toolbarBackView = view;
    // Clicks pass through a debouncing listener, so rapid repeat taps on back or complete are
    // dropped before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvContentCount = Utils.findRequiredViewAsType(source, R.id.tv_content_count, "field 'tvContentCount'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rtv_complete_construction, "field 'rtvCompleteConstruction' and method 'onClick'");
    target.rtvCompleteConstruction = Utils.castView(view, R.id.rtv_complete_construction, "field 'rtvCompleteConstruction'", RoundTextView.class);
    completeConstructionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddConstructionScheduleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.etTitle = null;
    target.tvCount = null;
    target.etContent = null;
    target.tvContentCount = null;
    target.rvList = null;
    target.rtvCompleteConstruction = null;

    // Listeners are removed through the views kept here, because the target's fields are already
    // null at this point.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    completeConstructionView.setOnClickListener(null);
    completeConstructionView = null;
  }
}
