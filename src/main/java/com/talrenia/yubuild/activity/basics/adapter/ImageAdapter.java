/*
 * Feeds DataBean items to a banner as full-size, centre-cropped ImageViews built in code, each
 * drawn from the item's imageRes. An optional OnBannerIndexListener is called during binding, not
 * on touch: onBindViewHolder passes it the holder and onBindView passes it the data, each with the
 * position.
 */
package com.talrenia.yubuild.activity.basics.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.youth.banner.adapter.BannerAdapter;
import com.talrenia.yubuild.entity.DataBean;
import com.talrenia.yubuild.ui.arcbanner.ImageHolder;

import java.util.List;

public class ImageAdapter extends BannerAdapter<DataBean, ImageHolder> {

    private OnBannerIndexListener mOnBannerIndexListener;

    public void setOnBannerIndexListener(OnBannerIndexListener onBannerIndexListener){
        this.mOnBannerIndexListener = onBannerIndexListener;
    }

    public ImageAdapter(List<DataBean> mDatas) {
        super(mDatas);
    }

    /**
     * Refills the list the banner already holds and then redraws every page. If list is the same
     * object as mDatas, clear() empties both and the banner ends up empty.
     */
    public void updateData(List<DataBean> list){
        mDatas.clear();
        mDatas.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // match_parent on both sides plus CENTER_CROP fills the whole page, cropping whichever
        // dimension overflows.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, DataBean data, int position, int size) {
        holder.imageView.setImageResource(data.imageRes);

        if (mOnBannerIndexListener != null){
            mOnBannerIndexListener.OnBannerIndexClick(data,position);
        }

    }

    @Override
    public void onBindViewHolder(ImageHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        // The listener is used raw, so here it receives the holder while onBindView gives it a
        // DataBean; a listener has to accept both types.
        if (mOnBannerIndexListener != null) {
            mOnBannerIndexListener.OnBannerIndexClick(holder, position);
        }

    }
}
