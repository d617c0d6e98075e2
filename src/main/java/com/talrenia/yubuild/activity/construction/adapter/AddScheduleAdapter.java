/*
 * Shows image slots for a progress entry, each backed by an UploadFileResponse. A slot with a file
 * path loads that image with center crop and rounded corners and shows its delete icon. A slot
 * with an empty path shows the upload placeholder and hides the delete icon. Taps on the delete
 * icon are reported through the base adapter's child-click listener.
 */
package com.talrenia.yubuild.activity.construction.adapter;

import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.talrenia.netlib.bean.general.UploadFileResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.utils.GlideRoundTransform;

import java.util.List;

/**
 * 添加进度
 */
public class AddScheduleAdapter extends BaseQuickAdapter<UploadFileResponse, BaseViewHolder> {
    public AddScheduleAdapter(int layoutResId, List<UploadFileResponse> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, UploadFileResponse item) {
        // Any exception, including substring on a path shorter than four characters, is only
        // printed and leaves the row partly bound.
        try {
            RoundedImageView roundedImageView = holder.getView(R.id.riv_img);
            if (!TextUtils.isEmpty(item.getFile())) {
                String substring = item.getFile().substring(0, 4);
                String s = item.getFile();
                if(!"http".equals(substring)){
                    s = "http://" + item.getFile();
                }
                Glide.with(getContext()).load(s)
                        .transform(new CenterCrop(), new GlideRoundTransform())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(roundedImageView);
                holder.setGone(R.id.iv_del, false);
            }else{
                roundedImageView.setImageResource(R.drawable.img_upload_picture);
                holder.setGone(R.id.iv_del, true);
            }
            addChildClickViewIds(R.id.iv_del);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
