/*
 * Looks up the required RecyclerView for DeptScoreFragment when constructed and clears it on
 * unbind. A second unbind throws because the target has already been cleared.
 */
package com.talrenia.yubuild.activity.enterprise.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrenia.yubuild.R;

public class DeptScoreFragment_ViewBinding implements Unbinder {
  private DeptScoreFragment target;

  public DeptScoreFragment_ViewBinding(DeptScoreFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DeptScoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
