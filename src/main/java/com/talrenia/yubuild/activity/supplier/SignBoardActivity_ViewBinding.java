/*
 * Connects SignBoardActivity's annotated fields to views in its layout and sends clicks on the
 * back, clear and confirm buttons to its onClick. The constructor throws if a required view is
 * missing or has the wrong type. unbind nulls the fields, detaches the click listeners and may run
 * only once.
 */
package com.talrenia.yubuild.activity.supplier;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.ui.DrawingBoardView;

public class SignBoardActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, which marks the binding as
   * cleared.
   */
  private SignBoardActivity target;

  /**
   * The three clickable views are held here so unbind can remove their listeners.
   */
  private View view2131231108;

  private View view2131231590;

  private View view2131231582;

  public SignBoardActivity_ViewBinding(SignBoardActivity target) {
    // Lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SignBoardActivity_ViewBinding(final SignBoardActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131231108 = view;
    // All three buttons share the activity's onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.dbvBoard = Utils.findRequiredViewAsType(source, R.id.dbv_board, "field 'dbvBoard'", DrawingBoardView.class);
    view = Utils.findRequiredView(source, R.id.rtv_cls, "field 'rtvCls' and method 'onClick'");
    target.rtvCls = Utils.castView(view, R.id.rtv_cls, "field 'rtvCls'", RoundTextView.class);
    view2131231590 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_affirm, "field 'rtvAffirm' and method 'onClick'");
    target.rtvAffirm = Utils.castView(view, R.id.rtv_affirm, "field 'rtvAffirm'", RoundTextView.class);
    view2131231582 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SignBoardActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.dbvBoard = null;
    target.rtvCls = null;
    target.rtvAffirm = null;

    // Removing the listeners drops the views' references to the activity.
    view2131231108.setOnClickListener(null);
    view2131231108 = null;
    view2131231590.setOnClickListener(null);
    view2131231590 = null;
    view2131231582.setOnClickListener(null);
    view2131231582 = null;
  }
}
