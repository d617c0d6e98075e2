/*
 * Lists engineers with their name, a rounded avatar loaded by Glide with a cross-fade, and a
 * status badge on a RoundTextView. The badge's text, text color and border color all follow
 * workStatus.
 */
package com.talrenia.yubuild.activity.construction.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.flyco.roundview.RoundTextView;
import com.talrenia.netlib.bean.response.enterprise.EngineerResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.utils.GlideRoundTransform;

import java.util.List;

/**
 * 工程师列表
 */
public class EngineerListAdapter extends BaseQuickAdapter<EngineerResponse, BaseViewHolder> {


    public EngineerListAdapter(int layoutResId, List<EngineerResponse> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, EngineerResponse item) {
        try {
            holder.setText(R.id.tv_name, item.getName());

            ImageView imageView = holder.getView(R.id.iv_head);
            Glide.with(getContext()).load(item.getLogo())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(4)))
                    .into(imageView);

            RoundTextView rtvState = holder.getView(R.id.tv_state);
            // Only the string "1" counts as working ("施工中") and is drawn in c_859bb2. Every other
            // value, including null or empty, shows idle ("空闲") in c_ff4000. Text color and stroke
            // color are set together, so the outline always matches the label.
            if("1".equals(item.getWorkStatus())){
                rtvState.setText("施工中");
                rtvState.setTextColor(getContext().getResources().getColor(R.color.c_859bb2));
                rtvState.getDelegate().setStrokeColor(getContext().getResources().getColor(R.color.c_859bb2));
            }else{
                rtvState.setText("空闲");
                rtvState.setTextColor(getContext().getResources().getColor(R.color.c_ff4000));
                rtvState.getDelegate().setStrokeColor(getContext().getResources().getColor(R.color.c_ff4000));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
