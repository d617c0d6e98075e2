/*
 * Lists engineers with their name, an avatar loaded by Glide with a rounded transform, a
 * cross-fade and full disk caching, and a bordered status label. A work status of "1" shows "施工中"
 * in one color; any other value shows "空闲" in another. The delete area is registered as a child
 * click target for the caller's listener.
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

public class WaitingAssignedAdapter extends BaseQuickAdapter<EngineerResponse, BaseViewHolder> {

    public WaitingAssignedAdapter(int layoutResId, List<EngineerResponse> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EngineerResponse item) {
        try {
            helper.setText(R.id.tv_name, item.getName());//设置名字

            ImageView ivHead = helper.getView(R.id.iv_head);
            Glide.with(getContext()).load(item.getLogo()).transition(DrawableTransitionOptions.withCrossFade()).diskCacheStrategy(DiskCacheStrategy.ALL).apply(RequestOptions.bitmapTransform(new GlideRoundTransform(4))).into(ivHead);
            RoundTextView tvState = helper.getView(R.id.tv_state);
            // The literal comes first, so a null work status takes the idle branch instead of
            // throwing.
            if ("1".equals(item.getWorkStatus())) {
                tvState.setText("施工中");
                tvState.setTextColor(getContext().getResources().getColor(R.color.c_859bb2));//设置状态字体颜色
                // The text color and stroke color are set to the same resource, so the label and
                // its border always match.
                tvState.getDelegate().setStrokeColor(getContext().getResources().getColor(R.color.c_859bb2));
            } else {
                tvState.setText("空闲");
                tvState.setTextColor(getContext().getResources().getColor(R.color.c_ff4000));//设置状态字体颜色
                tvState.getDelegate().setStrokeColor(getContext().getResources().getColor(R.color.c_ff4000));
            }
            addChildClickViewIds(R.id.rll_del);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
