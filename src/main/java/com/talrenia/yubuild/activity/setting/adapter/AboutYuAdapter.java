/*
 * Feeds a banner with drawable resource ids: each page inflates item_banner_about and shows its
 * integer as the image of riv_yr. updateData replaces the adapter's list contents in place and
 * then redraws every page.
 */
package com.talrenia.yubuild.activity.setting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.adapter.BannerAdapter;
import com.talrenia.yubuild.R;

import java.util.List;

public class AboutYuAdapter extends BannerAdapter<Integer, BannerViewHolder> {
    Context context;
    public AboutYuAdapter(Context context, List<Integer> datas) {
        super(datas);
        this.context=context;
    }

    public void updateData(List<Integer> data) {
        mDatas.clear();
        mDatas.addAll(data);
        notifyDataSetChanged();
    }
    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner_about, null);
        // Inflating with a null parent drops the layout root's own params, so the page is set here
        // to fill the banner in both directions.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindView(BannerViewHolder holder, Integer data, int position, int size) {
            RoundedImageView riv_yr=holder.view.findViewById(R.id.riv_yr);
            riv_yr.setImageResource(data);
    }
}
