/*
 * Binds the two toolbar views of ElectricityConsumptionActivity and sends their clicks to its
 * onClick. The constructor finds, casts, stores and wires each view. unbind clears the activity's
 * fields and removes both listeners, and throws if it is called a second time.
 */
package com.talrenia.yubuild.activity.engineering;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrenia.yubuild.R;

public class ElectricityConsumptionActivity_ViewBinding implements Unbinder {
  private ElectricityConsumptionActivity target;

  private View backBoundView;
  private View rightTextBoundView;

  public ElectricityConsumptionActivity_ViewBinding(ElectricityConsumptionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ElectricityConsumptionActivity_ViewBinding(final ElectricityConsumptionActivity target,
      View source) {
    this.target = target;

    View view;
    // The error text names both the field and the method, so a missing toolbar_back id fails here
    // with a message pointing at both bindings.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onClick'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    backBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The right text gets a listener even though the activity's onClick ignores it, so its clicks
    // are still debounced and forwarded.
    view = Utils.findRequiredView(source, R.id.toolbar_right_text, "field 'toolbarRightText' and method 'onClick'");
    target.toolbarRightText = Utils.castView(view, R.id.toolbar_right_text, "field 'toolbarRightText'", TextView.class);
    rightTextBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The target is cleared first, so a later call finds null and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    ElectricityConsumptionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarRightText = null;

    // Resetting the listeners drops the last link from these views back to the activity.
    backBoundView.setOnClickListener(null);
    backBoundView = null;
    rightTextBoundView.setOnClickListener(null);
    rightTextBoundView = null;
  }
}
