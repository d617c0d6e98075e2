/*
 * Connects SchemeOfferReviewActivity's four view fields to views from its layout. Clicks on the
 * back, share and skip views are sent to the activity's onClick through debouncing listeners. Each
 * view is found by id and cast to its field's type, and the description string is used in the
 * error when the view is missing or has the wrong type. unbind clears the fields and listeners
 * once.
 */
package com.talrenia.yubuild.activity.engineer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.flyco.roundview.RoundTextView;
import com.talrenia.yubuild.R;

public class SchemeOfferReviewActivity_ViewBinding implements Unbinder {
  private SchemeOfferReviewActivity target;

  private View toolbarBackView;
  private View rtvShareView;
  private View tvSkipView;

  public SchemeOfferReviewActivity_ViewBinding(SchemeOfferReviewActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set when this
    // is constructed.
    this(target, target.getWindow().getDecorView());
  }

  public SchemeOfferReviewActivity_ViewBinding(final SchemeOfferReviewActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onClick'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    // Kept so that unbind can detach the listener after the target field is cleared.
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // lavView has no click handler, so no separate View reference is kept for it.
    target.lavView = Utils.findRequiredViewAsType(source, R.id.lav_view, "field 'lavView'", LottieAnimationView.class);
    view = Utils.findRequiredView(source, R.id.rtv_share, "field 'rtvShare' and method 'onClick'");
    target.rtvShare = Utils.castView(view, R.id.rtv_share, "field 'rtvShare'", RoundTextView.class);
    rtvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_skip, "field 'tvSkip' and method 'onClick'");
    target.tvSkip = Utils.castView(view, R.id.tv_skip, "field 'tvSkip'", TextView.class);
    tvSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SchemeOfferReviewActivity target = this.target;
    // target is nulled just below, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.lavView = null;
    target.rtvShare = null;
    target.tvSkip = null;

    // The listeners hold the target, and detaching them lets the activity be released.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    rtvShareView.setOnClickListener(null);
    rtvShareView = null;
    tvSkipView.setOnClickListener(null);
    tvSkipView = null;
  }
}
