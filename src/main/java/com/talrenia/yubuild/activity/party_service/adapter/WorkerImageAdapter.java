/*
 * Binds a list of WorkResponse entries to a horizontal row of rounded image cells, loading each
 * entry's getPhoto() with Glide, a cross-fade and the GlideRoundTransform. The image view is
 * registered as a clickable child, so the listener set by the owning adapter receives the tapped
 * position and posts it on.
 */
package com.talrenia.yubuild.activity.party_service.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrenia.netlib.bean.response.party_service.WorkResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.utils.GlideRoundTransform;

import java.util.List;

/**
 * 进程需工人当前工进图片适配
 */
public class WorkerImageAdapter extends BaseQuickAdapter<WorkResponse, BaseViewHolder> {

    public WorkerImageAdapter(int layoutResId, List<WorkResponse> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkResponse item) {
        try {
            ImageView rivImg = helper.getView(R.id.riv_img);
            // The photo value from the WorkResponse goes to Glide unchanged; exceptions thrown
            // while setting up the request are caught and printed.
            Glide.with(getContext())
                    .load(item.getPhoto())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(6)))
                    .into(rivImg);
            // Registering riv_img on each bind lets a tap on the photo reach the
            // OnItemChildClickListener with this row's position.
            addChildClickViewIds(R.id.riv_img);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
