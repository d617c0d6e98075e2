/*
 * Binds engineers for an assignment list. Each row shows the name, a rounded avatar loaded by
 * Glide, a work-status tag coloured by status, and a selection overlay driven by the item's
 * selected flag. The more button, the name and the status are registered as child-click targets
 * for the owning screen.
 */
package com.talrenia.yubuild.activity.engineering.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.flyco.roundview.RoundTextView;
import com.talrenia.netlib.bean.response.enterprise.EngineerResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.utils.GlideRoundTransform;

import java.util.List;

public class EngineerListAssignAdapter extends BaseQuickAdapter<EngineerResponse, BaseViewHolder> {
    public EngineerListAssignAdapter(int layoutResId, List<EngineerResponse> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EngineerResponse item) {
        try {
            helper.setText(R.id.tv_name, item.getName());
            ImageView imageView = helper.getView(R.id.iv_head);
            // The avatar fades in. DiskCacheStrategy.ALL keeps both the source and the transformed
            // image on disk, and GlideRoundTransform(4) rounds the corners.
            Glide.with(this.getContext())
                    .load(item.getLogo())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(4)))
                    .into(imageView);
            RoundTextView roundTextView = helper.getView(R.id.tv_state);
            // Only workStatus "1" gets the 施工中 label, with its text and stroke in c_859bb2. Any
            // other value, null included, shows 空闲 in c_ff4000. The stroke goes through the
            // RoundTextView delegate because that is where its border colour is kept.
            if ("1".equals(item.getWorkStatus())) {
                roundTextView.setText("施工中");
                roundTextView.setTextColor(getContext().getResources().getColor(R.color.c_859bb2));
                roundTextView.getDelegate().setStrokeColor(getContext().getResources().getColor(R.color.c_859bb2));
            } else {
                roundTextView.setText("空闲");
                roundTextView.setTextColor(getContext().getResources().getColor(R.color.c_ff4000));
                roundTextView.getDelegate().setStrokeColor(getContext().getResources().getColor(R.color.c_ff4000));
            }

            // The adapter only reads isSelected here. The screen must change the flag and refresh
            // the row for the overlay to change.
            if (item.isSelected()) {
                helper.setGone(R.id.rll_selected, false);
            } else {
                helper.setGone(R.id.rll_selected, true);
            }

            // These three views report through the adapter's child-click listener. Each of them
            // may lead to a different action in the owning screen.
            addChildClickViewIds(R.id.rtv_more,R.id.tv_name,R.id.tv_state);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
