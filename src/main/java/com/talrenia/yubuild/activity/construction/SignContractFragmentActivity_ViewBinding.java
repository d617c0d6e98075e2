/*
 * Binds SignContractFragmentActivity's view fields by id, attaches debounced click handlers to the
 * back and search icons that forward to onClick, and reverses all of this in unbind. The radio
 * buttons and group are only looked up here. The group's check listener is added later in
 * initView, which relies on these fields already being set. Every lookup is required, so the
 * layout must contain each id with a matching view type or construction throws. unbind nulls each
 * field and detaches both click listeners, and a second call throws.
 */
package com.talrenia.yubuild.activity.construction;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.talrenia.yubuild.R;

public class SignContractFragmentActivity_ViewBinding implements Unbinder {
  private SignContractFragmentActivity target;

  private View toolbarBackView;

  private View toolbarRightSearchView;

  public SignContractFragmentActivity_ViewBinding(SignContractFragmentActivity target) {
    // Searches from the decor view, covering the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public SignContractFragmentActivity_ViewBinding(final SignContractFragmentActivity target,
      View source) {
    this.target = target;

    View view;
    // Looked up untyped first so the same View can be both cast into the field and given a click
    // listener.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onClick'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    toolbarBackView = view;
    // Both icons share target.onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRightLogo = Utils.findRequiredViewAsType(source, R.id.toolbar_right_logo, "field 'toolbarRightLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right_search, "field 'toolbarRightSearch' and method 'onClick'");
    target.toolbarRightSearch = Utils.castView(view, R.id.toolbar_right_search, "field 'toolbarRightSearch'", ImageView.class);
    toolbarRightSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views need no listener, so one typed lookup per field is enough.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rbCompleted = Utils.findRequiredViewAsType(source, R.id.rb_completed, "field 'rbCompleted'", RadioButton.class);
    target.rbToSignUp = Utils.findRequiredViewAsType(source, R.id.rb_to_sign_up, "field 'rbToSignUp'", RadioButton.class);
    target.rbPartySign = Utils.findRequiredViewAsType(source, R.id.rb_party_sign, "field 'rbPartySign'", RadioButton.class);
    target.rbBecameEffective = Utils.findRequiredViewAsType(source, R.id.rb_became_effective, "field 'rbBecameEffective'", RadioButton.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    SignContractFragmentActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarRightLogo = null;
    target.toolbarRightSearch = null;
    target.rvList = null;
    target.srlRefresh = null;
    target.toolbar = null;
    target.rbCompleted = null;
    target.rbToSignUp = null;
    target.rbPartySign = null;
    target.rbBecameEffective = null;
    target.group = null;

    // Only the two icons had listeners, so only they are detached; their views are kept in these
    // fields because the activity's own references were cleared above.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    toolbarRightSearchView.setOnClickListener(null);
    toolbarRightSearchView = null;
  }
}
