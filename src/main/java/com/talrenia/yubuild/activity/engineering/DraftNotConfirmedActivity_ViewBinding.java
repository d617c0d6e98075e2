/*
 * Binds the draft screen's four views into DraftNotConfirmedActivity and sends clicks on the back
 * icon and the affirm button to its onClick. The constructor finds and casts each view under the
 * given root. unbind clears the fields and listeners once, and only once.
 */
package com.talrenia.yubuild.activity.engineering;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.talrenia.yubuild.R;

public class DraftNotConfirmedActivity_ViewBinding implements Unbinder {
  private DraftNotConfirmedActivity target;

  private View toolbarBackBoundView;
  /**
   * Kept so unbind can remove the affirm listener; the title and the PDF container get no listener
   * and are not kept.
   */
  private View affirmBoundView;

  public DraftNotConfirmedActivity_ViewBinding(DraftNotConfirmedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a wrong view type throws during construction; llPdf must be a LinearLayout
   * because the activity adds the PDF pager into it.
   */
  public DraftNotConfirmedActivity_ViewBinding(final DraftNotConfirmedActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onClick'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    toolbarBackBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.llPdf = Utils.findRequiredViewAsType(source, R.id.ll_pdf, "field 'llPdf'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rtv_affirm, "field 'rtvAffirm' and method 'onClick'");
    target.rtvAffirm = Utils.castView(view, R.id.rtv_affirm, "field 'rtvAffirm'", RoundTextView.class);
    affirmBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DraftNotConfirmedActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.llPdf = null;
    target.rtvAffirm = null;

    // The listeners hold the activity, so resetting them lets the activity be freed while the
    // views are still around.
    toolbarBackBoundView.setOnClickListener(null);
    toolbarBackBoundView = null;
    affirmBoundView.setOnClickListener(null);
    affirmBoundView = null;
  }
}
