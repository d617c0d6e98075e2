/*
 * Binds the technical-document screen's toolbar back, logo and search images, its title text and
 * its list to the activity's fields through ButterKnife, and sends clicks on the three images to
 * the activity's one onClick. The one-argument constructor binds against the window's decor view,
 * so the activity's content view must already be set when it runs. unbind clears the fields and
 * listeners and may be called only once per binding.
 */
package com.talrenia.yubuild.activity.engineering;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrenia.yubuild.R;

public class TechnicalDocumentActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; a null value here marks the bindings as already cleared.
   */
  private TechnicalDocumentActivity target;

  /**
   * Clickable views are kept so unbind can detach their listeners; views bound without a listener
   * need no such reference.
   */
  private View toolbarBackView;

  private View toolbarRightLogoView;

  private View toolbarRightSearchView;

  public TechnicalDocumentActivity_ViewBinding(TechnicalDocumentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TechnicalDocumentActivity_ViewBinding(final TechnicalDocumentActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws at bind time if the layout lacks this id, and the description names the field and
    // method in the message, so a missing view fails here rather than on first use.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onClick'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    toolbarBackView = view;
    // The debouncing listener drops a repeat tap that arrives before the previous click has been
    // dispatched, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right_logo, "field 'toolbarRightLogo' and method 'onClick'");
    target.toolbarRightLogo = Utils.castView(view, R.id.toolbar_right_logo, "field 'toolbarRightLogo'", ImageView.class);
    toolbarRightLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_right_search, "field 'toolbarRightSearch' and method 'onClick'");
    target.toolbarRightSearch = Utils.castView(view, R.id.toolbar_right_search, "field 'toolbarRightSearch'", ImageView.class);
    toolbarRightSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TechnicalDocumentActivity target = this.target;
    // A second unbind fails here instead of reaching the already nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarRightLogo = null;
    target.toolbarRightSearch = null;
    target.rvList = null;

    // Removing each listener drops the activity reference that the anonymous listener captured.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    toolbarRightLogoView.setOnClickListener(null);
    toolbarRightLogoView = null;
    toolbarRightSearchView.setOnClickListener(null);
    toolbarRightSearchView = null;
  }
}
