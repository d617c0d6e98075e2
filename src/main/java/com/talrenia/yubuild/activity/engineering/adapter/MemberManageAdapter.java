/*
 * Binds team members into rows. Each row gets the name, an enabled or disabled status label in its
 * own colour, and an avatar loaded by Glide. The edit button is registered as a child-click target
 * for the owning screen.
 */
package com.talrenia.yubuild.activity.engineering.adapter;

import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.talrenia.netlib.bean.response.engineering.MemberManageResponse;
import com.talrenia.yubuild.R;

import java.util.List;

public class MemberManageAdapter extends BaseQuickAdapter<MemberManageResponse, BaseViewHolder> {
    public MemberManageAdapter(int layoutResId, List<MemberManageResponse> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberManageResponse item) {

        try {
            helper.setText(R.id.tv_name, item.getName());
            TextView textView = helper.getView(R.id.tv_status);
            // Only status "1" is treated as enabled. Null or any other value shows the disenable
            // text in c_9a9b9c.
            if ("1".equals(item.getStatus())){
                textView.setText(R.string.enable);
                textView.setTextColor(getContext().getResources().getColor(R.color.c_ffff4000));
            }else {
                textView.setText(R.string.disenable);
                textView.setTextColor(getContext().getResources().getColor(R.color.c_9a9b9c));
            }
            addChildClickViewIds(R.id.tv_edit);

            RoundedImageView roundedImageView = helper.getView(R.id.riv_avatar);
            // The same drawable shows while loading and when the load fails, so a missing or
            // broken avatar still shows a picture.
            Glide.with(this.getContext())
                    .load(item.getAvatar())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .placeholder(R.drawable.iv_member_manage_b)
                    .error(R.drawable.iv_member_manage_b)
                    .into(roundedImageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
