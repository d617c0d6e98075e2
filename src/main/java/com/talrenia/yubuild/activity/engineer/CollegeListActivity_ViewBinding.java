/*
 * Binds CollegeListActivity's four views by id and sends debounced clicks on the back button and
 * the right toolbar text to its onClick. unbind reverses this once: it nulls the view fields and
 * removes both listeners.
 */
package com.talrenia.yubuild.activity.engineer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrenia.yubuild.R;

/**
 * @description:学堂
 */
public class CollegeListActivity_ViewBinding implements Unbinder {

    /**
     * Held until unbind; null means the bindings were already cleared.
     */
    private CollegeListActivity target;

    private View view7f080454;
    private View view7f080458;

    public CollegeListActivity_ViewBinding(CollegeListActivity target) {
        // Uses the decor view as the root, so the content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    public CollegeListActivity_ViewBinding(final CollegeListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description if the id is absent from the layout.
        view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onClick'");
        target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
        view7f080454 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        // The right toolbar text gets the same onClick handler as the back button.
        view = Utils.findRequiredView(source, R.id.toolbar_right_text, "field 'toolbarRightText' and method 'onClick'");
        target.toolbarRightText = Utils.castView(view, R.id.toolbar_right_text, "field 'toolbarRightText'", TextView.class);
        view7f080458 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CollegeListActivity target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarBack = null;
        target.toolbarTitle = null;
        target.toolbarRightText = null;
        target.rvList = null;

        // Clearing the listeners drops their references to the activity.
        view7f080454.setOnClickListener(null);
        view7f080454 = null;
        view7f080458.setOnClickListener(null);
        view7f080458 = null;
    }
}
