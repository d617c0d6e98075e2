/*
 * Binds a list of image address strings to a horizontal row of image cells, loading each one with
 * Glide into riv_img with a cross-fade and the GlideRoundTransform. The image view is registered
 * as a clickable child so the owner's child click listener receives the tapped position.
 */
package com.talrenia.yubuild.activity.party_service.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.utils.GlideRoundTransform;

import java.util.List;

/**
 * 横向图片列表适配
 */
public class HorizontalImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public HorizontalImageAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        try {
            ImageView rivImg = helper.getView(R.id.riv_img);
            // Glide is bound to the adapter's context and loads the string as given; a load error
            // is handled by Glide itself, while a failure raised here is caught and printed.
            Glide.with(getContext())
                    .load(item)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(6)))
                    .into(rivImg);
            // Registering the image id on each bind is what lets BaseQuickAdapter route taps on
            // the image to the OnItemChildClickListener set by the owner.
            addChildClickViewIds(R.id.riv_img);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
