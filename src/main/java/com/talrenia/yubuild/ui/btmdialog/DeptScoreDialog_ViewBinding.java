/*
 * Generated ButterKnife binding that fills the score dialog's five view fields from the source
 * view and clears them in unbind.
 */
package com.talrenia.yubuild.ui.btmdialog;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xingliuhua.xlhratingbar.XLHRatingBar;
import com.talrenia.yubuild.R;

public class DeptScoreDialog_ViewBinding implements Unbinder {
  private DeptScoreDialog target;

  public DeptScoreDialog_ViewBinding(DeptScoreDialog target) {
    this(target, target);
  }

  public DeptScoreDialog_ViewBinding(DeptScoreDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the given
    // class. A layout change therefore fails at bind time rather than as a later null.
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", XLHRatingBar.class);
    target.acbIsAnonymous = Utils.findRequiredViewAsType(source, R.id.acb_is_anonymous, "field 'acbIsAnonymous'", AppCompatCheckBox.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.tvYes = Utils.findRequiredViewAsType(source, R.id.tv_yes, "field 'tvYes'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so its views can still be
    // nulled; a second unbind throws.
    DeptScoreDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvText = null;
    target.ratingBar = null;
    target.acbIsAnonymous = null;
    target.tvNo = null;
    target.tvYes = null;
  }
}
