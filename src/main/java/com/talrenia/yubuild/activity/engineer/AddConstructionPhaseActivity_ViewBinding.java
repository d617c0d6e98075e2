/*
 * Wires an AddConstructionPhaseActivity to its layout views through Butter Knife. The constructor
 * looks up each required view under a root view and casts it into the activity's field. It also
 * routes clicks on the back button and the confirm button to the activity's onClick. unbind undoes
 * this by clearing the fields and detaching both listeners, and only one call is allowed per
 * binding.
 */
package com.talrenia.yubuild.activity.engineer;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.talrenia.yubuild.R;

public class AddConstructionPhaseActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private AddConstructionPhaseActivity target;

  /**
   * Kept only so unbind can detach the listener from this exact view later; rtvSureAddView serves
   * the same purpose.
   */
  private View toolbarBackView;

  private View rtvSureAddView;

  @UiThread
  public AddConstructionPhaseActivity_ViewBinding(AddConstructionPhaseActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be resolved.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddConstructionPhaseActivity_ViewBinding(final AddConstructionPhaseActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming this field and method when the id is missing
    // from the layout, instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onClick'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    toolbarBackView = view;
    // A debouncing listener drops extra clicks that arrive while one is still being handled. Both
    // clickable views forward to the same onClick, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvContentCount = Utils.findRequiredViewAsType(source, R.id.tv_content_count, "field 'tvContentCount'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rtv_sure_add, "field 'rtvSureAdd' and method 'onClick'");
    target.rtvSureAdd = Utils.castView(view, R.id.rtv_sure_add, "field 'rtvSureAdd'", RoundTextView.class);
    rtvSureAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddConstructionPhaseActivity target = this.target;
    // Calling unbind twice fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.etContent = null;
    target.tvContentCount = null;
    target.rvList = null;
    target.rtvSureAdd = null;

    // Detaching the listeners drops the anonymous listeners' hold on the activity, so the released
    // binding no longer references it.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    rtvSureAddView.setOnClickListener(null);
    rtvSureAddView = null;
  }
}
