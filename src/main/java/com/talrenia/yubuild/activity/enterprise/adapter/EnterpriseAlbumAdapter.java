/*
 * Binds album items into square image views, loading each path through Glide with disk and memory
 * caching and a rounded-corner transform. The item at adapter position 0 doubles as an add button:
 * when its path is null or empty, it shows a fixed add drawable instead of an image.
 */
package com.talrenia.yubuild.activity.enterprise.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrenia.netlib.bean.response.enterprise.EnterpriseAlbumResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.ui.SquareImageView;
import com.talrenia.yubuild.utils.GlideRoundTransform;

import java.util.List;

public class EnterpriseAlbumAdapter extends BaseQuickAdapter<EnterpriseAlbumResponse, BaseViewHolder> {

    public EnterpriseAlbumAdapter(int layoutResId, @Nullable List<EnterpriseAlbumResponse> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, EnterpriseAlbumResponse item) {
        try {
            SquareImageView mSIvAlbum = helper.getView(R.id.siv_album);
            // getAdapterPosition can report -1 (no position) while the holder is not tied to data;
            // that case falls through to the plain image load in the else branch.
            int index = helper.getAdapterPosition();
            // 第一个图，如果是有图片，设置图片，没有图就设置添加按钮
            if (index == 0) {
                if (TextUtils.isEmpty(item.getPath())) {
                    // Clearing first cancels any Glide load still aimed at this recycled view, so
                    // a late image from an earlier item cannot replace the add drawable.
                    Glide.with(getContext()).clear(mSIvAlbum);
                    mSIvAlbum.setImageDrawable(getContext().getDrawable(R.drawable.img_add_album));
                } else {
                    Glide.with(getContext()).load(item.getPath()).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).apply(RequestOptions.bitmapTransform(new GlideRoundTransform(6))).into(mSIvAlbum);
                }
            } else {
                // Positions after the first always load the path, with no empty check; an
                // exception here is swallowed by the catch below like any other.
                Glide.with(getContext()).load(item.getPath()).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).apply(RequestOptions.bitmapTransform(new GlideRoundTransform(6))).into(mSIvAlbum);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
