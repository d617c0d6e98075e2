/*
 * Connects the album activity's four view fields to views found under a root view, and sends
 * back-icon taps through a debouncing listener to the no-argument target.onClick(). unbind sets
 * the fields back to null, detaches that listener and throws if called twice.
 */
package com.talrenia.yubuild.activity.enterprise;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrenia.yubuild.R;

public class EnterpriseAlbumActivity_ViewBinding implements Unbinder {
  private EnterpriseAlbumActivity target;

  /**
   * Kept so that unbind can remove the click listener from the back icon.
   */
  private View toolbarBackView;

  public EnterpriseAlbumActivity_ViewBinding(EnterpriseAlbumActivity target) {
    // With no root given, the window's decor view is searched, which covers the full activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public EnterpriseAlbumActivity_ViewBinding(final EnterpriseAlbumActivity target, View source) {
    this.target = target;

    View view;
    // This single lookup fills the toolbarBack field and also attaches the click handler.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onClick'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.toolbarRightText = Utils.findRequiredViewAsType(source, R.id.toolbar_right_text, "field 'toolbarRightText'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    EnterpriseAlbumActivity target = this.target;
    // The target is cleared on the first call, so a repeat unbind is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarRightText = null;
    target.rvList = null;
    target.toolbarTitle = null;

    // Detaching the listener stops the view from keeping a reference to the activity.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
