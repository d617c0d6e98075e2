/*
 * Binds a ManuallyAddActivity to its layout. The constructor fills the activity's six view fields
 * from source and routes taps on the back and save views to its onClick. unbind clears those
 * fields and removes both listeners. unbind may run only once; a second call throws
 * IllegalStateException.
 */
package com.talrenia.yubuild.activity.engineering;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrenia.yubuild.R;
import com.talrenia.yubuild.ui.DelEditText;

public class ManuallyAddActivity_ViewBinding implements Unbinder {
  private ManuallyAddActivity target;

  /**
   * The two clickable views are kept so unbind can detach their listeners after the activity's
   * fields are nulled.
   */
  private View view7f080454;

  private View view7f080458;

  public ManuallyAddActivity_ViewBinding(ManuallyAddActivity target) {
    // Uses the window's decor view, so the content view must be set before this constructor runs,
    // or the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ManuallyAddActivity_ViewBinding(final ManuallyAddActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onClick'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    view7f080454 = view;
    // Debounced listener: a repeat tap arriving before the main thread re-enables clicks is
    // dropped, so a fast double tap on save reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right_text, "field 'toolbarRightText' and method 'onClick'");
    target.toolbarRightText = Utils.castView(view, R.id.toolbar_right_text, "field 'toolbarRightText'", TextView.class);
    view7f080458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three input fields must be DelEditText in the layout, or the typed lookup throws.
    target.detMemberName = Utils.findRequiredViewAsType(source, R.id.det_member_name, "field 'detMemberName'", DelEditText.class);
    target.detMemberPhone = Utils.findRequiredViewAsType(source, R.id.det_member_phone, "field 'detMemberPhone'", DelEditText.class);
    target.detMemberEmil = Utils.findRequiredViewAsType(source, R.id.det_member_emil, "field 'detMemberEmil'", DelEditText.class);
  }

  @Override
  public void unbind() {
    ManuallyAddActivity target = this.target;
    // this.target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarRightText = null;
    target.detMemberName = null;
    target.detMemberPhone = null;
    target.detMemberEmil = null;

    view7f080454.setOnClickListener(null);
    view7f080454 = null;
    view7f080458.setOnClickListener(null);
    view7f080458 = null;
  }
}
