/*
 * Butter Knife binding that sets MessageFragmentActivity's fragment field to the required
 * FrameLayout with id fragment, searched for in the given view or, by default, the window's decor
 * view; unbind clears the field again.
 */
package com.talrenia.yubuild.activity.message;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrenia.yubuild.R;

public class MessageFragmentActivity_ViewBinding implements Unbinder {
  private MessageFragmentActivity target;

  public MessageFragmentActivity_ViewBinding(MessageFragmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageFragmentActivity_ViewBinding(MessageFragmentActivity target, View source) {
    this.target = target;

    target.fragment = Utils.findRequiredViewAsType(source, R.id.fragment, "field 'fragment'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MessageFragmentActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragment = null;
  }
}
