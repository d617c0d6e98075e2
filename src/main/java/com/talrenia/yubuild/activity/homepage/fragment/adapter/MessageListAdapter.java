package com.talrenia.yubuild.activity.homepage.fragment.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrenia.netlib.bean.response.message.MessagesList;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.utils.DateUtils;
import com.talrenia.yubuild.utils.GlideRoundTransform;

import java.util.List;

public class MessageListAdapter extends BaseQuickAdapter<MessagesList, BaseViewHolder> {

    public MessageListAdapter(int layoutResId, @Nullable List<MessagesList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MessagesList item) {
        try {
            // 给对应的id赋值
            holder.setText(R.id.tv_dept_name, item.getSimpleName());
            holder.setText(R.id.tv_msg, item.getMessageContant());
            holder.setText(R.id.tv_time, DateUtils.showDate(item.getMessageTime()));
            ImageView iv_logo = holder.getView(R.id.iv_logo);

            // CenterCrop runs before the rounding, so corners are cut from the already cropped
            // image. No placeholder is set, because the view's current drawable is released when
            // the new load starts. ALL caches both the source and the transformed result.
            Glide.with(getContext())
                    .load(item.getLogo())
                    .transform(new CenterCrop(), new GlideRoundTransform())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(iv_logo);
        } catch (Exception e) {
            e.printStackTrace();
            // 输出异常信息
        }
    }
}
