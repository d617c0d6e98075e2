/*
 * Binds ForAdmissionActivity's back button and map view to its fields with ButterKnife, and routes
 * back-button clicks to the activity's no-argument onClick. unbind() nulls both fields and
 * detaches the back listener, and it throws if called a second time.
 */
package com.talrenia.yubuild.activity.engineer;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.talrenia.yubuild.R;

public class ForAdmissionActivity_ViewBinding implements Unbinder {
  private ForAdmissionActivity target;

  private View toolbarBackView;

  public ForAdmissionActivity_ViewBinding(ForAdmissionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForAdmissionActivity_ViewBinding(final ForAdmissionActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onClick'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The activity's onClick takes no view argument, so the clicked view is dropped here.
        target.onClick();
      }
    });
    // The map view only gets assigned and no listener, so unbind() nulls it without detaching
    // anything.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
  }

  @Override
  public void unbind() {
    ForAdmissionActivity target = this.target;
    // Nulling target first makes a repeated unbind fail here instead of on the cleared listener
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.mMapView = null;

    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
