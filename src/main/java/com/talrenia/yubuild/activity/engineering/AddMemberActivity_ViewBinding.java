/*
 * ButterKnife view binding for the add-member screen: the constructor finds and casts each
 * required view by id, gives four of them a debouncing listener that calls the activity's onClick,
 * and fills the display-only fields; unbind nulls everything and removes those listeners once.
 */
package com.talrenia.yubuild.activity.engineering;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrenia.yubuild.R;

/**
 * Binds the fields and the onClick handler declared in AddMemberActivity.
 */
public class AddMemberActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and used to refuse a second unbind.
   */
  private AddMemberActivity target;

  /**
   * Only the four clickable views are kept, because only they have listeners for unbind to remove.
   */
  private View toolbarBackView;
  private View tvShareInviteView;
  private View tvManuallyAddView;
  private View tvLinkInviteView;

  /**
   * Binds against the decor view, so the ids are searched for across the activity's whole window.
   */
  public AddMemberActivity_ViewBinding(AddMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddMemberActivity_ViewBinding(final AddMemberActivity target, View source) {
    this.target = target;

    View view;
    // ivLogo, tvName, toolbarTitle and ivQrcode get no listener; their lookup throws if the id is
    // absent or the type does not match.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onClick'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    toolbarBackView = view;
    // Debouncing means a fast double tap on back or an invite option calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_share_invite, "field 'tvShareInvite' and method 'onClick'");
    target.tvShareInvite = Utils.castView(view, R.id.tv_share_invite, "field 'tvShareInvite'", TextView.class);
    tvShareInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_manually_add, "field 'tvManuallyAdd' and method 'onClick'");
    target.tvManuallyAdd = Utils.castView(view, R.id.tv_manually_add, "field 'tvManuallyAdd'", TextView.class);
    tvManuallyAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_link_invite, "field 'tvLinkInvite' and method 'onClick'");
    target.tvLinkInvite = Utils.castView(view, R.id.tv_link_invite, "field 'tvLinkInvite'", TextView.class);
    tvLinkInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Looked up last, but like the others it is required, so a layout without iv_qrcode fails the
    // whole binding.
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is nulled.
    AddMemberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.tvName = null;
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.tvShareInvite = null;
    target.tvManuallyAdd = null;
    target.tvLinkInvite = null;
    target.ivQrcode = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // at the activity.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    tvShareInviteView.setOnClickListener(null);
    tvShareInviteView = null;
    tvManuallyAddView.setOnClickListener(null);
    tvManuallyAddView = null;
    tvLinkInviteView.setOnClickListener(null);
    tvLinkInviteView = null;
  }
}
