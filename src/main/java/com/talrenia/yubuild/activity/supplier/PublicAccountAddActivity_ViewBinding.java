/*
 * Binds PublicAccountAddActivity's views to its fields through ButterKnife's Utils lookups, and
 * sends taps on the back icon and the save button to the activity's single onClick handler. The
 * constructor looks up each view by id, so the activity's content must already be set; Utils
 * throws at bind time if a view is missing or has the wrong type. unbind reverses every field
 * assignment, detaches both listeners, and may run only once.
 */
package com.talrenia.yubuild.activity.supplier;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.ui.DelEditText;

public class PublicAccountAddActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind; unbind uses null here to detect a second
     * call.
     */
    private PublicAccountAddActivity target;

    /**
     * Held only so unbind can remove the back icon's listener; the activity's own field is cleared
     * separately.
     */
    private View view7f080454;
    private View view7f080389;

    public PublicAccountAddActivity_ViewBinding(PublicAccountAddActivity target) {
        // The window's decor view is the lookup root, so any view in the activity's window can be
        // found from it.
        this(target, target.getWindow().getDecorView());
    }

    public PublicAccountAddActivity_ViewBinding(final PublicAccountAddActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onClick'");
        target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
        view7f080454 = view;
        // Both clickable views forward to the same target.onClick, which has to tell them apart by
        // view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.detBankNumber = Utils.findRequiredViewAsType(source, R.id.det_bank_number, "field 'detBankNumber'", DelEditText.class);
        target.detBankAccount = Utils.findRequiredViewAsType(source, R.id.det_bank_account, "field 'detBankAccount'", DelEditText.class);
        target.detBankName = Utils.findRequiredViewAsType(source, R.id.det_bank_name, "field 'detBankName'", DelEditText.class);
        view = Utils.findRequiredView(source, R.id.rtv_save, "field 'rtvSave' and method 'onClick'");
        target.rtvSave = Utils.castView(view, R.id.rtv_save, "field 'rtvSave'", RoundTextView.class);
        view7f080389 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PublicAccountAddActivity target = this.target;
        // A second unbind fails here, before it could call setOnClickListener on the
        // already-nulled view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarBack = null;
        target.detBankNumber = null;
        target.detBankAccount = null;
        target.detBankName = null;
        target.rtvSave = null;

        // Removing the listeners drops each view's reference to its anonymous listener, which
        // captures the activity.
        view7f080454.setOnClickListener(null);
        view7f080454 = null;
        view7f080389.setOnClickListener(null);
        view7f080389 = null;
    }
}
