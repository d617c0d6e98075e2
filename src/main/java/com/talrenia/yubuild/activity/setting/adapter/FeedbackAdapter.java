/*
 * Binds the feedback screen's picture grid, where each item is an UploadFileResponse whose local
 * path Glide shows in iv_image. Position 0 doubles as the add-picture slot: with an empty local
 * path it shows the add drawable and hides the delete icon, otherwise it shows the picture like
 * every other slot. Taps on the image and on the delete icon are registered as child clicks, so
 * the screen's child-click listener decides between picking a picture and removing one.
 */
package com.talrenia.yubuild.activity.setting.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.talrenia.netlib.bean.general.UploadFileResponse;
import com.talrenia.yubuild.R;

import java.util.List;

public class FeedbackAdapter extends BaseQuickAdapter<UploadFileResponse, BaseViewHolder> {
    public FeedbackAdapter(int layoutResId, @Nullable List<UploadFileResponse> data) {
        super(layoutResId, data);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    protected void convert(BaseViewHolder holder, UploadFileResponse item) {
        RoundedImageView riv_doubt_content_album;
        try {
            riv_doubt_content_album = holder.getView(R.id.iv_image);
            if (holder.getAdapterPosition() == 0) {
                if (TextUtils.isEmpty(item.getLocal())) {
                    // Clearing first cancels any Glide load still aimed at this recycled view, so
                    // a late picture cannot overwrite the add placeholder set next.
                    Glide.with(getContext()).clear(riv_doubt_content_album);
                    riv_doubt_content_album.setImageDrawable(getContext().getDrawable(R.drawable.img_add_album));
                    holder.setGone(R.id.iv_del, true);
                } else {
                    Glide.with(getContext())
                            .load(item.getLocal())
                            .skipMemoryCache(false)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(riv_doubt_content_album);
                    holder.setGone(R.id.iv_del, false);
                }
            } else {
                // Positions after 0 never show the placeholder; whatever local path the item
                // holds, empty or not, is handed to Glide as it is.
                Glide.with(getContext())
                        .load(item.getLocal())
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(riv_doubt_content_album);
                holder.setGone(R.id.iv_del, false);
            }
            // The catch below logs any failure during binding and leaves the item as far as it
            // got.
            addChildClickViewIds(R.id.iv_del, R.id.iv_image);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
