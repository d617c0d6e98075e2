/*
 * Binds ConstructionCompleteDetailActivity's annotated fields to views found under a root view.
 * Clicks from the toolbar back button and the right-hand text are routed to the activity's
 * onClick. The constructor fails at once if any id is missing or has the wrong view type. unbind
 * clears all fields and both listeners, and throws if it is called a second time.
 */
package com.talrenia.yubuild.activity.construction;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrenia.yubuild.R;

public class ConstructionCompleteDetailActivity_ViewBinding implements Unbinder {
  private ConstructionCompleteDetailActivity target;

  /**
   * Only the two clickable views are kept, because unbind must remove their listeners.
   */
  private View toolbarBackView;
  private View toolbarRightTextView;

  @UiThread
  public ConstructionCompleteDetailActivity_ViewBinding(
      ConstructionCompleteDetailActivity target) {
    // Defaults the root to the window decor view, so it works only after the activity's content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConstructionCompleteDetailActivity_ViewBinding(
      final ConstructionCompleteDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onClick'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    toolbarBackView = view;
    // DebouncingOnClickListener ignores a quick repeat click, so a double tap on back calls
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right_text, "field 'toolbarRightText' and method 'onClick'");
    target.toolbarRightText = Utils.castView(view, R.id.toolbar_right_text, "field 'toolbarRightText'", TextView.class);
    toolbarRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining six views take no clicks; they are only found and type-checked.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDescribeRemake = Utils.findRequiredViewAsType(source, R.id.tv_describe_remake, "field 'tvDescribeRemake'", TextView.class);
    target.rvFileList = Utils.findRequiredViewAsType(source, R.id.rv_file_list, "field 'rvFileList'", RecyclerView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ConstructionCompleteDetailActivity target = this.target;
    // A null target means unbind already ran, and a repeat call throws instead of proceeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarRightText = null;
    target.tvTitle = null;
    target.tvDescribeRemake = null;
    target.rvFileList = null;
    target.tvTime = null;
    target.tablayout = null;
    target.rvList = null;

    // Listeners are dropped after the fields, so the views keep no reference back to the activity.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    toolbarRightTextView.setOnClickListener(null);
    toolbarRightTextView = null;
  }
}
