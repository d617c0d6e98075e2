/*
 * Binds AcceptanceOpinionDialog's fields to the views with matching ids inside a source view and
 * routes taps on the no and yes buttons to the dialog's onClick. unbind undoes all of this. The
 * one-argument constructor uses the dialog itself as the source. unbind may run once; it clears
 * target first, so a second call fails.
 */
package com.talrenia.yubuild.ui.btmdialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrenia.yubuild.R;

public class AcceptanceOpinionDialog_ViewBinding implements Unbinder {
  private AcceptanceOpinionDialog target;

  private View tvNoClickView;

  private View tvYesClickView;

  public AcceptanceOpinionDialog_ViewBinding(AcceptanceOpinionDialog target) {
    this(target, target);
  }

  public AcceptanceOpinionDialog_ViewBinding(final AcceptanceOpinionDialog target, View source) {
    this.target = target;

    View view;
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    // findRequiredView throws if the id is not found, and the quoted text names the field and
    // method in the error message.
    view = Utils.findRequiredView(source, R.id.tv_no, "field 'tvNo' and method 'onClick'");
    target.tvNo = Utils.castView(view, R.id.tv_no, "field 'tvNo'", TextView.class);
    tvNoClickView = view;
    // DebouncingOnClickListener ignores a click that follows too closely on one it has just
    // handled, so rapid repeated taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yes, "field 'tvYes' and method 'onClick'");
    target.tvYes = Utils.castView(view, R.id.tv_yes, "field 'tvYes'", TextView.class);
    tvYesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
  }

  @Override
  public void unbind() {
    AcceptanceOpinionDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvText = null;
    target.tvNo = null;
    target.tvYes = null;
    target.etContent = null;

    // Listeners are removed from the kept views so those views no longer hold a reference to the
    // dialog.
    tvNoClickView.setOnClickListener(null);
    tvNoClickView = null;
    tvYesClickView.setOnClickListener(null);
    tvYesClickView = null;
  }
}
