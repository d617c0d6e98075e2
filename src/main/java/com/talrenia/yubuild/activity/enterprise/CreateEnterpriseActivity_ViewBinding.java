/*
 * Binds the views of a CreateEnterpriseActivity layout to the activity's fields and sends their
 * clicks to the activity's single onClick method. The constructor searches under a source view for
 * each id, casts the result to the field's type and stores it on the activity. For the eleven
 * clickable views it also keeps the view in a private field and attaches a debouncing listener.
 * unbind reverses this by nulling all thirteen activity fields and then detaching each stored
 * listener. unbind may run only once; a second call throws IllegalStateException.
 */
package com.talrenia.yubuild.activity.enterprise;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.ui.DelEditText;

public class CreateEnterpriseActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, and that null is what marks the bindings
     * as already cleared.
     */
    private CreateEnterpriseActivity target;

    /**
     * Each view7f… field holds the same view as one of the activity's clickable fields. unbind can
     * therefore still reach the view to remove its listener after it has nulled the activity's own
     * reference.
     */
    private View view7f0801d9;

    private View view7f0803a4;

    private View view7f080343;

    private View view7f0801ab;

    private View view7f080087;

    private View view7f080571;

    private View view7f080342;

    private View view7f08056c;

    private View view7f080538;

    private View view7f080370;

    private View view7f080184;

    /**
     * Searches from the window's decor view, so it must run after the activity's content view is
     * set. Otherwise the required-view lookups fail.
     */
    public CreateEnterpriseActivity_ViewBinding(CreateEnterpriseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every id looked up here must exist under source with a compatible type. The quoted
     * description strings are only used in the error thrown when a lookup or cast fails.
     */
    public CreateEnterpriseActivity_ViewBinding(final CreateEnterpriseActivity target, View source) {
        this.target = target;

        View view;
        // The lookup and cast are split into two steps because the raw view is needed twice: once
        // for the typed activity field and once for the stored listener field.
        view = Utils.findRequiredView(source, R.id.iv_upload_logo, "field 'ivUploadLogo' and method 'onClick'");
        target.ivUploadLogo = Utils.castView(view, R.id.iv_upload_logo, "field 'ivUploadLogo'", ImageView.class);
        view7f0801d9 = view;
        // ButterKnife's debouncing listener drops a repeat tap that arrives before the previous
        // click has been handled, so a double tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // All eleven listeners call the same onClick, which has to tell them apart by the
                // clicked view's id.
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rtv_upload_logo, "field 'rtvUploadLogo' and method 'onClick'");
        target.rtvUploadLogo = Utils.castView(view, R.id.rtv_upload_logo, "field 'rtvUploadLogo'", RoundTextView.class);
        view7f0803a4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_upload_logo, "field 'rlUploadLogo' and method 'onClick'");
        target.rlUploadLogo = Utils.castView(view, R.id.rl_upload_logo, "field 'rlUploadLogo'", RelativeLayout.class);
        view7f080343 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The two text fields get no click listener, so they have no stored view field. unbind
        // only nulls them on the activity.
        target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", DelEditText.class);
        target.etAbbreviation = Utils.findRequiredViewAsType(source, R.id.et_abbreviation, "field 'etAbbreviation'", DelEditText.class);
        view = Utils.findRequiredView(source, R.id.iv_license, "field 'ivLicense' and method 'onClick'");
        target.ivLicense = Utils.castView(view, R.id.iv_license, "field 'ivLicense'", ImageView.class);
        view7f0801ab = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_upload, "field 'btnUpload' and method 'onClick'");
        target.btnUpload = Utils.castView(view, R.id.btn_upload, "field 'btnUpload'", ImageView.class);
        view7f080087 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_upload, "field 'tvUpload' and method 'onClick'");
        target.tvUpload = Utils.castView(view, R.id.tv_upload, "field 'tvUpload'", TextView.class);
        view7f080571 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_upload, "field 'rlUpload' and method 'onClick'");
        target.rlUpload = Utils.castView(view, R.id.rl_upload, "field 'rlUpload'", RelativeLayout.class);
        view7f080342 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_type_enterprise, "field 'tvTypeEnterprise' and method 'onClick'");
        target.tvTypeEnterprise = Utils.castView(view, R.id.tv_type_enterprise, "field 'tvTypeEnterprise'", TextView.class);
        view7f08056c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_scale, "field 'tvScale' and method 'onClick'");
        target.tvScale = Utils.castView(view, R.id.tv_scale, "field 'tvScale'", TextView.class);
        view7f080538 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rtv_create_enterprise, "field 'rtvCreateEnterprise' and method 'onClick'");
        target.rtvCreateEnterprise = Utils.castView(view, R.id.rtv_create_enterprise, "field 'rtvCreateEnterprise'", RoundTextView.class);
        view7f080370 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The back icon is bound last. Its listener is also detached last in unbind, following the
        // same order as the constructor.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view7f080184 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads target into a local and clears the field before any other work. Any later call
        // then fails at the null check instead of touching views a second time.
        CreateEnterpriseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields stops the activity from holding views after unbind.
        target.ivUploadLogo = null;
        target.rtvUploadLogo = null;
        target.rlUploadLogo = null;
        target.etCompanyName = null;
        target.etAbbreviation = null;
        target.ivLicense = null;
        target.btnUpload = null;
        target.tvUpload = null;
        target.rlUpload = null;
        target.tvTypeEnterprise = null;
        target.tvScale = null;
        target.rtvCreateEnterprise = null;
        target.ivBack = null;

        // Listeners are removed through the stored views because the activity's fields are already
        // null at this point. Each listener captured target, so detaching it also drops the view's
        // reference to the activity.
        view7f0801d9.setOnClickListener(null);
        view7f0801d9 = null;
        view7f0803a4.setOnClickListener(null);
        view7f0803a4 = null;
        view7f080343.setOnClickListener(null);
        view7f080343 = null;
        view7f0801ab.setOnClickListener(null);
        view7f0801ab = null;
        view7f080087.setOnClickListener(null);
        view7f080087 = null;
        view7f080571.setOnClickListener(null);
        view7f080571 = null;
        view7f080342.setOnClickListener(null);
        view7f080342 = null;
        view7f08056c.setOnClickListener(null);
        view7f08056c = null;
        view7f080538.setOnClickListener(null);
        view7f080538 = null;
        view7f080370.setOnClickListener(null);
        view7f080370 = null;
        view7f080184.setOnClickListener(null);
        view7f080184 = null;
    }
}
