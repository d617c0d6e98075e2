/*
 * Binds ContractErrorDialog to its layout. It looks up the text, both buttons and the input field,
 * stores them in the dialog and sends taps on either button to the dialog's onClick. unbind clears
 * the fields and detaches the listeners, and it may run only once.
 */
package com.talrenia.yubuild.ui.btmdialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrenia.yubuild.R;

public class ContractErrorDialog_ViewBinding implements Unbinder {
  private ContractErrorDialog target;

  private View tvNoClickView;

  private View tvYesClickView;

  @UiThread
  public ContractErrorDialog_ViewBinding(ContractErrorDialog target) {
    // The dialog itself is the view that is searched.
    this(target, target);
  }

  @UiThread
  public ContractErrorDialog_ViewBinding(final ContractErrorDialog target, View source) {
    this.target = target;

    View view;
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    // The quoted text names both the field and the method, so an error for a missing view says
    // which binding failed.
    view = Utils.findRequiredView(source, R.id.tv_no, "field 'tvNo' and method 'onClick'");
    target.tvNo = Utils.castView(view, R.id.tv_no, "field 'tvNo'", TextView.class);
    tvNoClickView = view;
    // The debouncing listener drops a second tap that arrives right after the first, so a quick
    // double tap sends one yes and one event.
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
    // The input field is a plain lookup with no listener, so it needs no saved view for unbind.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractErrorDialog target = this.target;
    // A repeated unbind throws here, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvText = null;
    target.tvNo = null;
    target.tvYes = null;
    target.etContent = null;

    // The listeners are detached so taps after unbind no longer reach the dialog.
    tvNoClickView.setOnClickListener(null);
    tvNoClickView = null;
    tvYesClickView.setOnClickListener(null);
    tvYesClickView = null;
  }
}
