/*
 * Binds BookingAcceptanceActivity's annotated fields to views found by id under a root view.
 * Clicks on seven of those views are routed to the activity's single onClick, which tells them
 * apart by view id. The constructor looks up every view at once and fails if an id is missing or
 * has the wrong view type. unbind clears the fields and listeners and may be called only once.
 */
package com.talrenia.yubuild.activity.construction;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.talrenia.yubuild.R;

public class BookingAcceptanceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private BookingAcceptanceActivity target;

  /**
   * Clickable views are kept here as well, so unbind can still remove their listeners after it has
   * nulled the target's fields.
   */
  private View toolbarBackView;
  private View ivCertificateView;
  private View ivUploadView;
  private View tvUploadView;
  private View rlUploadView;
  private View tvAcceptanceView;
  private View rtvBookingAcceptanceView;

  @UiThread
  public BookingAcceptanceActivity_ViewBinding(BookingAcceptanceActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookingAcceptanceActivity_ViewBinding(final BookingAcceptanceActivity target, View source
  ) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description if the id is absent, and castView then
    // checks the class. A layout that changes a view's type therefore fails here rather than at
    // first use.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onClick'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    toolbarBackView = view;
    // DebouncingOnClickListener drops quick repeat clicks, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in a single step.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_certificate, "field 'ivCertificate' and method 'onClick'");
    target.ivCertificate = Utils.castView(view, R.id.iv_certificate, "field 'ivCertificate'", ImageView.class);
    ivCertificateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_upload, "field 'ivUpload' and method 'onClick'");
    target.ivUpload = Utils.castView(view, R.id.iv_upload, "field 'ivUpload'", ImageView.class);
    ivUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_upload, "field 'tvUpload' and method 'onClick'");
    target.tvUpload = Utils.castView(view, R.id.tv_upload, "field 'tvUpload'", TextView.class);
    tvUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_upload, "field 'rlUpload' and method 'onClick'");
    target.rlUpload = Utils.castView(view, R.id.rl_upload, "field 'rlUpload'", RelativeLayout.class);
    rlUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivTime = Utils.findRequiredViewAsType(source, R.id.iv_time, "field 'ivTime'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_acceptance, "field 'tvAcceptance' and method 'onClick'");
    target.tvAcceptance = Utils.castView(view, R.id.tv_acceptance, "field 'tvAcceptance'", TextView.class);
    tvAcceptanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_booking_acceptance, "field 'rtvBookingAcceptance' and method 'onClick'");
    target.rtvBookingAcceptance = Utils.castView(view, R.id.rtv_booking_acceptance, "field 'rtvBookingAcceptance'", RoundTextView.class);
    rtvBookingAcceptanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BookingAcceptanceActivity target = this.target;
    // A second call throws instead of silently touching an activity the binding no longer tracks.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.ivCertificate = null;
    target.ivUpload = null;
    target.tvUpload = null;
    target.rlUpload = null;
    target.ivTime = null;
    target.tvAcceptance = null;
    target.rtvBookingAcceptance = null;

    // Listeners are removed so the views no longer reach the activity through their click
    // callbacks.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    ivCertificateView.setOnClickListener(null);
    ivCertificateView = null;
    ivUploadView.setOnClickListener(null);
    ivUploadView = null;
    tvUploadView.setOnClickListener(null);
    tvUploadView = null;
    rlUploadView.setOnClickListener(null);
    rlUploadView = null;
    tvAcceptanceView.setOnClickListener(null);
    tvAcceptanceView = null;
    rtvBookingAcceptanceView.setOnClickListener(null);
    rtvBookingAcceptanceView = null;
  }
}
