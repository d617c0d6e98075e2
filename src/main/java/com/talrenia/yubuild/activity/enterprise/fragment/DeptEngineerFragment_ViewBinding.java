/*
 * Assigns DeptEngineerFragment's single RecyclerView field from the source view by id and clears
 * it again on unbind. unbind throws if called a second time.
 */
package com.talrenia.yubuild.activity.enterprise.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrenia.yubuild.R;

public class DeptEngineerFragment_ViewBinding implements Unbinder {
  private DeptEngineerFragment target;

  @UiThread
  public DeptEngineerFragment_ViewBinding(DeptEngineerFragment target, View source) {
    this.target = target;

    // Throws if rv_list is missing from source or is not a RecyclerView.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeptEngineerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
