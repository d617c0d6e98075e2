/*
 * Binds the activity's annotated fields to views in its layout and routes clicks on seven of those
 * views to the activity's onClick. The constructor looks up each view by id as a required view, so
 * a missing id or a wrong view type fails at bind time and the message names the field. Clickable
 * views are also kept in private fields, which lets unbind clear their listeners. unbind nulls
 * every field it set and may run only once.
 */
package com.talrenia.yubuild.activity.enterprise;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xingliuhua.xlhratingbar.XLHRatingBar;
import com.talrenia.yubuild.R;

public class EnterpriseInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private EnterpriseInfoActivity target;

  private View toolbarBackView;
  private View llLogoView;
  private View llSimpleNameView;
  private View llPhotoAlbumView;
  private View llIsCertificationView;
  private View llAddressRemarkView;
  private View llDescriptionView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set.
   */
  public EnterpriseInfoActivity_ViewBinding(EnterpriseInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException naming the field and method if the id is
   * absent or has the wrong type.
   */
  public EnterpriseInfoActivity_ViewBinding(final EnterpriseInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onClick'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    toolbarBackView = view;
    // A debouncing listener drops a rapid second click, so one tap cannot start the same action
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views without a click handler are only assigned; no reference to them is kept for unbind.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvFullName = Utils.findRequiredViewAsType(source, R.id.tv_full_name, "field 'tvFullName'", TextView.class);
    target.rbScore = Utils.findRequiredViewAsType(source, R.id.rb_score, "field 'rbScore'", XLHRatingBar.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    // The logo row follows the same pattern as the back button: field, kept reference and click
    // forwarding.
    view = Utils.findRequiredView(source, R.id.ll_logo, "field 'llLogo' and method 'onClick'");
    target.llLogo = Utils.castView(view, R.id.ll_logo, "field 'llLogo'", LinearLayout.class);
    llLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvSimpleName = Utils.findRequiredViewAsType(source, R.id.tv_simple_name, "field 'tvSimpleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_simple_name, "field 'llSimpleName' and method 'onClick'");
    target.llSimpleName = Utils.castView(view, R.id.ll_simple_name, "field 'llSimpleName'", LinearLayout.class);
    llSimpleNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_photo_album, "field 'llPhotoAlbum' and method 'onClick'");
    target.llPhotoAlbum = Utils.castView(view, R.id.ll_photo_album, "field 'llPhotoAlbum'", LinearLayout.class);
    llPhotoAlbumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvIsCertification = Utils.findRequiredViewAsType(source, R.id.tv_is_certification, "field 'tvIsCertification'", TextView.class);
    // The certification row forwards to onClick, which opens the licence in a PDF or web viewer.
    view = Utils.findRequiredView(source, R.id.ll_is_certification, "field 'llIsCertification' and method 'onClick'");
    target.llIsCertification = Utils.castView(view, R.id.ll_is_certification, "field 'llIsCertification'", LinearLayout.class);
    llIsCertificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvAddressRemark = Utils.findRequiredViewAsType(source, R.id.tv_address_remark, "field 'tvAddressRemark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_address_remark, "field 'llAddressRemark' and method 'onClick'");
    target.llAddressRemark = Utils.castView(view, R.id.ll_address_remark, "field 'llAddressRemark'", LinearLayout.class);
    llAddressRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The description row is the last of the seven clickable views bound here.
    view = Utils.findRequiredView(source, R.id.ll_description, "field 'llDescription' and method 'onClick'");
    target.llDescription = Utils.castView(view, R.id.ll_description, "field 'llDescription'", LinearLayout.class);
    llDescriptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    EnterpriseInfoActivity target = this.target;
    // A second unbind fails because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding its views after unbind.
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.tvFullName = null;
    target.rbScore = null;
    target.tvNumber = null;
    target.ivLogo = null;
    target.llLogo = null;
    target.tvSimpleName = null;
    target.llSimpleName = null;
    target.llPhotoAlbum = null;
    target.tvIsCertification = null;
    target.llIsCertification = null;
    target.tvAddressRemark = null;
    target.llAddressRemark = null;
    target.llDescription = null;

    // Removing the listeners drops their references to the activity, and nulling the kept views
    // releases them from this binding.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    llLogoView.setOnClickListener(null);
    llLogoView = null;
    llSimpleNameView.setOnClickListener(null);
    llSimpleNameView = null;
    llPhotoAlbumView.setOnClickListener(null);
    llPhotoAlbumView = null;
    llIsCertificationView.setOnClickListener(null);
    llIsCertificationView = null;
    llAddressRemarkView.setOnClickListener(null);
    llAddressRemarkView = null;
    llDescriptionView.setOnClickListener(null);
    llDescriptionView = null;
  }
}
