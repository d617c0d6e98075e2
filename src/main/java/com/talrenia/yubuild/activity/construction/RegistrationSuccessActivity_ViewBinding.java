/*
 * Connects RegistrationSuccessActivity to its layout. The constructor finds each of the eleven
 * bound views by id, casts it and stores it in the activity. Taps on the back and right toolbar
 * views go to the activity's onClick through debounced listeners. unbind clears those fields and
 * listeners and throws if it is called twice.
 */
package com.talrenia.yubuild.activity.construction;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.talrenia.yubuild.R;

public class RegistrationSuccessActivity_ViewBinding implements Unbinder {
  private RegistrationSuccessActivity target;

  /**
   * Held only so that unbind can remove the click listener.
   */
  private View toolbarBackView;

  private View toolbarRightTextView;

  public RegistrationSuccessActivity_ViewBinding(RegistrationSuccessActivity target) {
    // The window's decor view is the search root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RegistrationSuccessActivity_ViewBinding(final RegistrationSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onClick'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Fails with an error naming the field when toolbar_right_text is absent or is not a TextView.
    view = Utils.findRequiredView(source, R.id.toolbar_right_text, "field 'toolbarRightText' and method 'onClick'");
    target.toolbarRightText = Utils.castView(view, R.id.toolbar_right_text, "field 'toolbarRightText'", TextView.class);
    toolbarRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The eight digit boxes must be RoundTextView views, and the countdown writes one digit into
    // each.
    target.tvDay1 = Utils.findRequiredViewAsType(source, R.id.tv_day1, "field 'tvDay1'", RoundTextView.class);
    target.tvDay2 = Utils.findRequiredViewAsType(source, R.id.tv_day2, "field 'tvDay2'", RoundTextView.class);
    target.tvHour1 = Utils.findRequiredViewAsType(source, R.id.tv_hour1, "field 'tvHour1'", RoundTextView.class);
    target.tvHour2 = Utils.findRequiredViewAsType(source, R.id.tv_hour2, "field 'tvHour2'", RoundTextView.class);
    target.tvMinute1 = Utils.findRequiredViewAsType(source, R.id.tv_minute1, "field 'tvMinute1'", RoundTextView.class);
    target.tvMinute2 = Utils.findRequiredViewAsType(source, R.id.tv_minute2, "field 'tvMinute2'", RoundTextView.class);
    target.tvSecond1 = Utils.findRequiredViewAsType(source, R.id.tv_second1, "field 'tvSecond1'", RoundTextView.class);
    target.tvSecond2 = Utils.findRequiredViewAsType(source, R.id.tv_second2, "field 'tvSecond2'", RoundTextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
  }

  @Override
  public void unbind() {
    RegistrationSuccessActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarRightText = null;
    target.tvDay1 = null;
    target.tvDay2 = null;
    target.tvHour1 = null;
    target.tvHour2 = null;
    target.tvMinute1 = null;
    target.tvMinute2 = null;
    target.tvSecond1 = null;
    target.tvSecond2 = null;
    target.tvTip = null;

    // Detaching the listeners drops their reference to the activity.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    toolbarRightTextView.setOnClickListener(null);
    toolbarRightTextView = null;
  }
}
