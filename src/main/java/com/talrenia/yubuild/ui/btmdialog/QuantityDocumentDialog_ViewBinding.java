/*
 * Binds tvConfirm and rvList of QuantityDocumentDialog and sends confirm clicks to the dialog's
 * onClick, then undoes all of it on unbind. The confirm view is also kept in viewTvConfirm, so
 * unbind can still remove its listener after the dialog's own field has been nulled.
 */
package com.talrenia.yubuild.ui.btmdialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrenia.yubuild.R;

public class QuantityDocumentDialog_ViewBinding implements Unbinder {
  private QuantityDocumentDialog target;

  private View viewTvConfirm;

  public QuantityDocumentDialog_ViewBinding(QuantityDocumentDialog target) {
    this(target, target);
  }

  public QuantityDocumentDialog_ViewBinding(final QuantityDocumentDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    viewTvConfirm = view;
    // The debouncing listener ignores further clicks until the current one has been processed, so
    // a quick double tap reaches onClick once.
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
    QuantityDocumentDialog target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvConfirm = null;
    target.rvList = null;

    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
  }
}
