/*
 * Binds college list entries in a BaseQuickAdapter: each row shows the entry's name as text and
 * loads its picture into iv_picture.
 */
package com.talrenia.yubuild.activity.homepage.fragment.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrenia.netlib.bean.response.enterprise.CollegeListResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.utils.GlideRoundTransform;

import java.util.List;

public class CollegeAdapter extends BaseQuickAdapter<CollegeListResponse, BaseViewHolder> {
    public CollegeAdapter(int layoutResId, @Nullable List<CollegeListResponse> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CollegeListResponse item) {
        try {
            holder.setText(R.id.tv_name, item.getName());
            ImageView iv_picture = holder.getView(R.id.iv_picture);
            // Glide ties the load to the adapter's context and fades the new image in. It applies
            // only GlideRoundTransform(8) as the bitmap transform, with no CenterCrop step before
            // the rounding as in MessageListAdapter.
            Glide.with(getContext())
                    .load(item.getPicture())
                    .transition(new DrawableTransitionOptions().crossFade())
                    .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(8))).into(iv_picture);
        } catch (Exception e) {
            // Any failure is only printed, and the row keeps its earlier contents.
            e.printStackTrace();
            // 输出异常信息
        }
    }
}
