/*
 * Binds DelAlbumActivity's pager, back icon, title and right-hand text to its fields and sends
 * clicks on the back icon and right text to its onClick. The two clickable views are also kept in
 * private fields so unbind can detach their listeners after nulling the activity's four fields. A
 * second unbind throws IllegalStateException.
 */
package com.talrenia.yubuild.activity.enterprise;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrenia.yubuild.R;

public class DelAlbumActivity_ViewBinding implements Unbinder {
    private DelAlbumActivity target;

    private View view7f080454;

    private View view7f080458;

    /**
     * Searches from the window's decor view, so the content view must already be set.
     */
    public DelAlbumActivity_ViewBinding(DelAlbumActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DelAlbumActivity_ViewBinding(final DelAlbumActivity target, View source) {
        this.target = target;

        View view;
        // The pager and the title need no listener, so each is looked up and cast in one step.
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager2.class);
        view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onClick'");
        target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
        view7f080454 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Both listeners call the same onClick, which switches on the clicked view's id.
                target.onClick(clicked);
            }
        });
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.toolbar_right_text, "field 'toolbarRightText' and method 'onClick'");
        target.toolbarRightText = Utils.castView(view, R.id.toolbar_right_text, "field 'toolbarRightText'", TextView.class);
        view7f080458 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is cleared before the fields are nulled, so a repeated call stops at the null
        // check.
        DelAlbumActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewpager = null;
        target.toolbarBack = null;
        target.toolbarTitle = null;
        target.toolbarRightText = null;

        // Detaching through the stored views drops each listener's captured reference to the
        // activity.
        view7f080454.setOnClickListener(null);
        view7f080454 = null;
        view7f080458.setOnClickListener(null);
        view7f080458 = null;
    }
}
