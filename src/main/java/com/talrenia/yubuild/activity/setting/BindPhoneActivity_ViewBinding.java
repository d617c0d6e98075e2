/*
 * Wires a BindPhoneActivity to its layout. The constructors look up fourteen views by id, cast
 * each to the type of its field and store it on the activity. They also attach debounced click
 * listeners to the back icon, the toolbar and the submit button, and all three forward to
 * target.onClick. The three clickable views are kept in this object's own fields so that unbind
 * can detach their listeners after it clears every view field on the activity.
 */
package com.talrenia.yubuild.activity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.tuo.customview.VerificationCodeView;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.ui.DelEditText;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  /**
   * Held only so unbind can remove the listener from the back icon; the next two fields do the
   * same for the toolbar and the submit button.
   */
  private View view7f080454;

  private View view7f080453;

  private View view7f080397;

  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // Searches from the window's decor view, so any view in the activity's content can be found;
    // the content view must already be set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent and uses this description string in its
    // message, so a layout change that drops a bound id fails here at bind time instead of leaving
    // a null field.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onClick'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    view7f080454 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap on back reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar' and method 'onClick'");
    target.toolbar = Utils.castView(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view7f080453 = view;
    // The toolbar itself is clickable too and reports to the same onClick, which then receives the
    // toolbar as its view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvOldPhone = Utils.findRequiredViewAsType(source, R.id.tv_old_phone, "field 'tvOldPhone'", TextView.class);
    target.rlPhone1 = Utils.findRequiredViewAsType(source, R.id.rl_phone1, "field 'rlPhone1'", RelativeLayout.class);
    target.newPhone = Utils.findRequiredViewAsType(source, R.id.new_phone, "field 'newPhone'", TextView.class);
    target.detNewPhone = Utils.findRequiredViewAsType(source, R.id.det_new_phone, "field 'detNewPhone'", DelEditText.class);
    target.tvTipNew = Utils.findRequiredViewAsType(source, R.id.tv_tip_new, "field 'tvTipNew'", TextView.class);
    target.rlPhone2 = Utils.findRequiredViewAsType(source, R.id.rl_phone2, "field 'rlPhone2'", RelativeLayout.class);
    target.icvCode = Utils.findRequiredViewAsType(source, R.id.icv_code, "field 'icvCode'", VerificationCodeView.class);
    target.tvInput = Utils.findRequiredViewAsType(source, R.id.tv_input, "field 'tvInput'", TextView.class);
    target.tvRetCode = Utils.findRequiredViewAsType(source, R.id.tv_ret_code, "field 'tvRetCode'", TextView.class);
    target.rlPhone3 = Utils.findRequiredViewAsType(source, R.id.rl_phone3, "field 'rlPhone3'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rtv_submit, "field 'rtvSubmit' and method 'onClick'");
    target.rtvSubmit = Utils.castView(view, R.id.rtv_submit, "field 'rtvSubmit'", RoundTextView.class);
    view7f080397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    // target is cleared right after this check, so any later call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.tvOldPhone = null;
    target.rlPhone1 = null;
    target.newPhone = null;
    target.detNewPhone = null;
    target.tvTipNew = null;
    target.rlPhone2 = null;
    target.icvCode = null;
    target.tvInput = null;
    target.tvRetCode = null;
    target.rlPhone3 = null;
    target.rtvSubmit = null;

    // Listeners are removed as well because each anonymous listener captures the activity and
    // would otherwise keep it reachable through the views.
    view7f080454.setOnClickListener(null);
    view7f080454 = null;
    view7f080453.setOnClickListener(null);
    view7f080453 = null;
    view7f080397.setOnClickListener(null);
    view7f080397 = null;
  }
}
