/*
 * Binds all of QuoteDetailsActivity's view fields by id with ButterKnife's Utils. It wires the
 * back, search, select-supplier and enterprise-card views so their taps go to the activity's
 * onClick switch. Each view with a listener is also kept in a field here so unbind can detach it
 * later. unbind nulls every target field and may run only once.
 */
package com.talrenia.yubuild.activity.supplier;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.talrenia.yubuild.R;

public class QuoteDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which afterwards treats null as already unbound.
     */
    private QuoteDetailsActivity target;

    /**
     * The four views that have listeners, held only so unbind can remove them.
     */
    private View view7f080454;
    private View view7f080457;
    private View view7f08038d;
    private View view7f080325;

    public QuoteDetailsActivity_ViewBinding(QuoteDetailsActivity target) {
        // Searches from the decor view, so the activity's content must already be set when this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    public QuoteDetailsActivity_ViewBinding(final QuoteDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing and names the field and method from the
        // description string, so a layout without toolbar_back fails at bind time rather than on
        // first use.
        view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onClick'");
        target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
        view7f080454 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Forwards to the same onClick as the other three views; the activity's switch
                // picks the case by id.
                target.onClick(p0);
            }
        });
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.toolbar_right_search, "field 'toolbarRightSearch' and method 'onClick'");
        target.toolbarRightSearch = Utils.castView(view, R.id.toolbar_right_search, "field 'toolbarRightSearch'", ImageView.class);
        view7f080457 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvFullName = Utils.findRequiredViewAsType(source, R.id.tv_full_name, "field 'tvFullName'", TextView.class);
        target.rtvComponentsNum = Utils.findRequiredViewAsType(source, R.id.rtv_components_num, "field 'rtvComponentsNum'", RoundTextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rtv_selected_supplier, "field 'rtvSelectedSupplier' and method 'onClick'");
        target.rtvSelectedSupplier = Utils.castView(view, R.id.rtv_selected_supplier, "field 'rtvSelectedSupplier'", RoundTextView.class);
        view7f08038d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivSelected = Utils.findRequiredViewAsType(source, R.id.iv_selected, "field 'ivSelected'", ImageView.class);
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
        target.tvSimpleName = Utils.findRequiredViewAsType(source, R.id.tv_simple_name, "field 'tvSimpleName'", TextView.class);
        target.ivThreePoint = Utils.findRequiredViewAsType(source, R.id.iv_three_point, "field 'ivThreePoint'", ImageView.class);
        target.ratingFull = Utils.findRequiredViewAsType(source, R.id.rating_full, "field 'ratingFull'", ImageView.class);
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
        target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
        // The view is found as a plain View and then cast; castView fails at bind time if the
        // layout uses a type other than RelativeLayout.
        view = Utils.findRequiredView(source, R.id.rl_enterprise, "field 'rlEnterprise' and method 'onClick'");
        target.rlEnterprise = Utils.castView(view, R.id.rl_enterprise, "field 'rlEnterprise'", RelativeLayout.class);
        view7f080325 = view;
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
        QuoteDetailsActivity target = this.target;
        // A second unbind throws here, before it could call setOnClickListener on the
        // already-nulled view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Field references are nulled so the activity no longer holds the views after unbind.
        target.toolbarBack = null;
        target.toolbarTitle = null;
        target.toolbarRightSearch = null;
        target.tvFullName = null;
        target.rtvComponentsNum = null;
        target.tvPrice = null;
        target.rtvSelectedSupplier = null;
        target.ivSelected = null;
        target.ivLogo = null;
        target.tvSimpleName = null;
        target.ivThreePoint = null;
        target.ratingFull = null;
        target.tvScore = null;
        target.tvArea = null;
        target.rlEnterprise = null;
        target.rvList = null;

        // Detaching each listener removes the view's reference to its anonymous listener, which
        // holds the activity.
        view7f080454.setOnClickListener(null);
        view7f080454 = null;
        view7f080457.setOnClickListener(null);
        view7f080457 = null;
        view7f08038d.setOnClickListener(null);
        view7f08038d = null;
        view7f080325.setOnClickListener(null);
        view7f080325 = null;
    }
}
