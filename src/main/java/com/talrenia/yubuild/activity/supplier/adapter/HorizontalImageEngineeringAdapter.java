/*
 * Binds one image per row for the horizontal strip inside progress timeline rows, loading each
 * path with Glide using a cross-fade and GlideRoundTransform(6). Registering the image for child
 * clicks sends taps to whatever OnItemChildClickListener the owner sets;
 * EngineeringProgressMultiAdapter uses that listener to post an event.
 */
package com.talrenia.yubuild.activity.supplier.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrenia.netlib.bean.response.suppliers.PathListResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.utils.GlideRoundTransform;

import java.util.List;

public class HorizontalImageEngineeringAdapter extends BaseQuickAdapter<PathListResponse, BaseViewHolder> {

    public HorizontalImageEngineeringAdapter(int layoutResId, @Nullable List<PathListResponse> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PathListResponse item) {
        // Any exception while binding is printed and swallowed, so the image view keeps whatever
        // it showed before.
        try {
            ImageView img = helper.getView(R.id.riv_img);
            Glide.with(getContext()).load(item.getPath())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(6)))
                    .into(img);
            addChildClickViewIds(R.id.riv_img);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
