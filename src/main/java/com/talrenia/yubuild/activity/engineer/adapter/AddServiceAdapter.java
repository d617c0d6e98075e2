/*
 * Binds engineer rows showing a name, a rounded logo and a work-status badge, and registers the
 * delete area as a child-click target for the host. Any exception during binding is printed and
 * the remaining steps for that row are skipped.
 */
package com.talrenia.yubuild.activity.engineer.adapter;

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

public class AddServiceAdapter extends BaseQuickAdapter<EngineerResponse, BaseViewHolder> {

    public AddServiceAdapter(int layoutResId, List<EngineerResponse> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, EngineerResponse item) {
        try{
            baseViewHolder.setText(R.id.tv_name,item.getName());//服务名称
            ImageView imageView = baseViewHolder.getView(R.id.iv_head);
            // Loads the logo with a cross-fade and corner rounding from GlideRoundTransform(4);
            // DiskCacheStrategy.ALL caches both the source and the transformed image.
            Glide.with(getContext()).load(item.getLogo()).transition(DrawableTransitionOptions.withCrossFade()).
                    diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(4))).into(imageView);
            RoundTextView rtvState = baseViewHolder.getView(R.id.tv_state);
            // Only a workStatus of exactly "1" shows the busy label, in c_859bb2 for both text and
            // stroke; null or any other value shows the idle label in c_ff4000. Putting the
            // constant first in equals keeps a null status from throwing.
            if("1".equals(item.getWorkStatus())){
                rtvState.setText("施工中");
                rtvState.setTextColor(getContext().getResources().getColor(R.color.c_859bb2));
                rtvState.getDelegate().setStrokeColor(getContext().getResources().getColor(R.color.c_859bb2));
            }else {
                rtvState.setText("空闲");
                rtvState.setTextColor(getContext().getResources().getColor(R.color.c_ff4000));
                rtvState.getDelegate().setStrokeColor(getContext().getResources().getColor(R.color.c_ff4000));
            }
            addChildClickViewIds(R.id.rll_del);//删除点击
        }catch (Exception  e){
            e.printStackTrace();
        }
    }
}
