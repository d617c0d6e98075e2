/*
 * Connects DeptCaseFragment's five view fields to the views with matching ids under a source view,
 * and later clears them. The constructor assigns each field once, and unbind nulls the same fields
 * and may be called only once.
 */
package com.talrenia.yubuild.activity.enterprise.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrenia.yubuild.R;

public class DeptCaseFragment_ViewBinding implements Unbinder {
  private DeptCaseFragment target;

  @UiThread
  public DeptCaseFragment_ViewBinding(DeptCaseFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is absent or the view is not of the given class;
    // the quoted field name goes into that error message.
    target.rbEngineering = Utils.findRequiredViewAsType(source, R.id.rb_engineering, "field 'rbEngineering'", RadioButton.class);
    target.rbService = Utils.findRequiredViewAsType(source, R.id.rb_service, "field 'rbService'", RadioButton.class);
    target.rgCase = Utils.findRequiredViewAsType(source, R.id.rg_case, "field 'rgCase'", RadioGroup.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.rvScene = Utils.findRequiredViewAsType(source, R.id.rv_scene, "field 'rvScene'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeptCaseFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbEngineering = null;
    target.rbService = null;
    target.rgCase = null;
    target.rvList = null;
    target.rvScene = null;
  }
}
