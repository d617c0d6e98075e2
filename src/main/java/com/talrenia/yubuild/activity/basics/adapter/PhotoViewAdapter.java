/*
 * Shows each string in the list as an image that Glide loads into a zoomable PhotoView, fading in
 * as it arrives. The adapter is built with the caller's item layout, which must contain
 * photo_view.
 */
package com.talrenia.yubuild.activity.basics.adapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.chrisbanes.photoview.PhotoView;
import com.talrenia.yubuild.R;

import java.util.List;

public class PhotoViewAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PhotoViewAdapter(int layoutResId, List<String> data) {
        super(layoutResId,data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {
        try {
            PhotoView pv_big_image = baseViewHolder.getView(R.id.photo_view);
            Glide.with(getContext())
                    .load(s)
                    .transition(DrawableTransitionOptions.withCrossFade())//渐入渐出动画
                    .into(pv_big_image);

            // Registers the image so taps reach the adapter's child-click listener. Any exception
            // while binding is printed rather than thrown.
            addChildClickViewIds(R.id.photo_view);//添加子view点击事件
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
