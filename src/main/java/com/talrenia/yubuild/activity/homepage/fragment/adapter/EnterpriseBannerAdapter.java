/*
 * Drives a home-page image banner built on the youth banner library. onCreateHolder builds a bare
 * ImageView that fills its parent and crops to center, and onBindView loads the item's picture
 * into it with Glide and a cross-fade. If a listener is set, it is called from onBindView with the
 * item and that position. It is called again from onBindViewHolder with the holder and the adapter
 * position.
 */
package com.talrenia.yubuild.activity.homepage.fragment.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.youth.banner.adapter.BannerAdapter;
import com.talrenia.netlib.bean.general.BannerResponse;
import com.talrenia.yubuild.activity.basics.adapter.OnBannerIndexListener;
import com.talrenia.yubuild.ui.arcbanner.ImageHolder;

import java.util.List;

/**
 * 首页的轮播图
 */
public class EnterpriseBannerAdapter extends BannerAdapter<BannerResponse, ImageHolder> {
    /**
     * Passed to Glide.with, so image loads follow this context's lifecycle.
     */
    Context context;
    private OnBannerIndexListener mOnBannerIndexListener;

    public void setOnBannerIndexListener(OnBannerIndexListener mOnBannerIndexListener) {
        this.mOnBannerIndexListener = mOnBannerIndexListener;
    }

    public EnterpriseBannerAdapter(Context context, List<BannerResponse> datas) {
        super(datas);
        this.context = context;
    }

    /**
     * Replaces the base class's item list in place and then rebinds all pages.
     */
    public void updateData(List<BannerResponse> data) {
        mDatas.clear();
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, BannerResponse data, int position, int size) {
        Glide.with(context).load(data.getPicture()).transition(new DrawableTransitionOptions().crossFade()).into(holder.imageView);
        if (mOnBannerIndexListener != null) {
            mOnBannerIndexListener.OnBannerIndexClick(data, position);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ImageHolder holder, int position, @NonNull List<Object> payloads) {
        // The base class's binding runs before the listener is called.
        super.onBindViewHolder(holder, position, payloads);
        if (mOnBannerIndexListener != null) {
            mOnBannerIndexListener.OnBannerIndexClick(holder, position);
        }
    }
}
