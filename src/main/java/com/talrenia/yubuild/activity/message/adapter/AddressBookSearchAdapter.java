/*
 * Lists contacts found by a search as flat rows, each showing a Communication's short name and its
 * logo, loaded with the same crop, rounding and caching as the grouped address book rows. The row
 * layout is chosen by the caller through layoutResId and must contain tv_simple_name and iv_logo.
 */
package com.talrenia.yubuild.activity.message.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrenia.netlib.bean.response.message.Communication;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.utils.GlideRoundTransform;

import java.util.List;

public class AddressBookSearchAdapter  extends BaseQuickAdapter<Communication, BaseViewHolder> {
    public AddressBookSearchAdapter(int layoutResId, @Nullable List<Communication> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Communication data) {
        // A failure while binding one row is printed and skipped, so the other rows still draw.
        try {
            helper.setText(R.id.tv_simple_name, data.getSimpleName());
            ImageView iv_img = helper.getView(R.id.iv_logo);
            Glide.with(getContext()).load(data.getLogo())
                    .transform(new CenterCrop(), new GlideRoundTransform())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(iv_img);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
