/*
 * Binds each album item to a zoomable PhotoView by loading the item's path through Glide with a
 * cross-fade. It also registers that view for child clicks, so a child-click listener set on the
 * adapter can react to taps on the photo.
 */
package com.talrenia.yubuild.activity.enterprise.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.chrisbanes.photoview.PhotoView;
import com.talrenia.netlib.bean.response.enterprise.EnterpriseAlbumResponse;
import com.talrenia.yubuild.R;

import java.util.List;

public class DelAlbumAdapter extends BaseQuickAdapter<EnterpriseAlbumResponse, BaseViewHolder> {

    public DelAlbumAdapter(int layoutResId, @Nullable List<EnterpriseAlbumResponse> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, EnterpriseAlbumResponse item) {
        try {
            PhotoView photoView = helper.getView(R.id.photo_view);
            Glide.with(getContext()).load(item.getPath())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(photoView);
            addChildClickViewIds(R.id.photo_view);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
