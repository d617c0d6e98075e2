/*
 * Feeds a banner of GoodsShowPicture items. Each page is a full-size ImageView that Glide fills
 * from the item's path, and an optional OnBannerIndexListener is told which page was tapped.
 * updateData swaps the pictures in place and redraws, so the banner keeps the same adapter.
 */
package com.talrenia.yubuild.activity.shop.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.youth.banner.adapter.BannerAdapter;
import com.talrenia.netlib.bean.response.shop.GoodsShowPicture;
import com.talrenia.yubuild.activity.basics.adapter.OnBannerIndexListener;
import com.talrenia.yubuild.ui.arcbanner.ImageHolder;

import java.util.List;

public class GoodsDetailBannerAdapter extends BannerAdapter<GoodsShowPicture, ImageHolder> {

    /**
     * Read only when a page is bound. Pages bound while this is null get no click handler until
     * they are bound again, so set it before data is shown.
     */
    private OnBannerIndexListener mOnBannerIndexListener;
    /**
     * Glide requests are tied to this context, not to each page view's own context.
     */
    Context context;

    public GoodsDetailBannerAdapter(Context context, List<GoodsShowPicture> mDatas) {
        super(mDatas);
        this.context = context;
    }

    public void setOnBannerIndexListener(OnBannerIndexListener mOnBannerIndexListener) {
        this.mOnBannerIndexListener = mOnBannerIndexListener;
    }

    /**
     * Clears mDatas and then copies the incoming items in. Passing the very list held in mDatas
     * would therefore leave the banner empty.
     */
    public void updateData(List<GoodsShowPicture> mDatas) {
        this.mDatas.clear();
        this.mDatas.addAll(mDatas);
        notifyDataSetChanged();
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // FIT_CENTER scales the whole picture into the page without cropping, leaving empty bands
        // when the aspect ratios differ.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, GoodsShowPicture data, int position, int size) {
        Glide.with(context)
                .load(data.getPath())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(holder.imageView);
        // The listener gets the data item and its real index when the user taps the page.
        if (mOnBannerIndexListener != null) {
            holder.itemView.setOnClickListener(v -> {
                if (mOnBannerIndexListener != null) {
                    mOnBannerIndexListener.OnBannerIndexClick(data, position);
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ImageHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }
}
