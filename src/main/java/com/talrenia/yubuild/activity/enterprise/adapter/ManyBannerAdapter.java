/*
 * Feeds a banner carousel with full-size, center-cropped ImageViews, loading each ManyResponse
 * path through Glide with a cross-fade. An optional index listener is notified from two places:
 * onBindView passes the data item, and onBindViewHolder passes the holder. Since both compile
 * against the same callback, its first parameter must accept both types.
 */
package com.talrenia.yubuild.activity.enterprise.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.youth.banner.adapter.BannerAdapter;
import com.talrenia.netlib.bean.response.enterprise.ManyResponse;
import com.talrenia.yubuild.activity.basics.adapter.OnBannerIndexListener;
import com.talrenia.yubuild.ui.arcbanner.ImageHolder;

import java.util.List;

public class ManyBannerAdapter extends BannerAdapter<ManyResponse, ImageHolder> {

    /**
     * Context used for the Glide loads; it comes from the constructor rather than from the parent
     * view.
     */
    Context context;
    private OnBannerIndexListener mOnBannerIndexListener;

    public void setOnBannerIndexListener(OnBannerIndexListener onBannerIndexListener) {
        mOnBannerIndexListener = onBannerIndexListener;
    }

    public ManyBannerAdapter(Context context, List<ManyResponse> mDatas) {
        super(mDatas);
        this.context = context;
    }

    /**
     * Replaces the contents of the base adapter's list in place and then redraws every page. A
     * null argument throws after the old items are already cleared.
     */
    public void updateData(List<ManyResponse> data) {
        mDatas.clear();
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, ManyResponse data, int position, int size) {
        Glide.with(context)
                .load(data.getPath())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(holder.imageView);
        //回调轮播的下标
        if (mOnBannerIndexListener != null) {
            mOnBannerIndexListener.OnBannerIndexClick(data, position);
        }
    }

    @Override
    public void onBindViewHolder(ImageHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        //回调轮播的下标
        if (mOnBannerIndexListener != null) {
            mOnBannerIndexListener.OnBannerIndexClick(holder, position);
        }
    }
}
