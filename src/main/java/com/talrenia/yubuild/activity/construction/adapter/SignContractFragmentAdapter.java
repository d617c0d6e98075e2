/*
 * Renders each contract as a three-step tracker. The dots iv_dot_1, iv_dot_2 and iv_dot_4 are
 * joined by the bars v_1 and v_2, and the step labels are tv_has_signed, tv_party_sign and
 * tv_became_effective. The status string decides how many steps show as done and whether
 * tv_has_signed or rtv_signed is visible. Taps on rtv_signed go to the base adapter's child-click
 * listener.
 */
package com.talrenia.yubuild.activity.construction.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrenia.netlib.bean.response.construction.SignContractResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.utils.GlideRoundTransform;

import java.util.List;

/**
 * 签约流程
 */

public class SignContractFragmentAdapter extends BaseQuickAdapter<SignContractResponse, BaseViewHolder> {
    public SignContractFragmentAdapter(int layoutResId, List<SignContractResponse> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SignContractResponse item) {
        try {
            holder.setText(R.id.tv_name, item.getName());
            holder.setText(R.id.tv_brand_name, item.getBrandName());

            //设置默认值,避免adapter重用导致  已签约对应的ui被渲染出来
            holder.setGone(R.id.tv_has_signed,true);
            holder.setGone(R.id.rtv_signed,true);

            // For status "1", the first dot marks the current step, the later dots and both bars
            // are grey, and only the first label is dark; rtv_signed is shown while tv_has_signed
            // stays hidden.
            if("1".equals(item.getStatus())){
                holder.setGone(R.id.rtv_signed,false);

                holder.setImageResource(R.id.iv_dot_1, R.drawable.circle_radio_selected_b);
                holder.setImageResource(R.id.iv_dot_2, R.drawable.iv_sign_dot_g);
                holder.setImageResource(R.id.iv_dot_4, R.drawable.iv_sign_dot_g);

                holder.setBackgroundColor(R.id.v_1,getContext().getResources().getColor(R.color.c_DDDDDE));
                holder.setBackgroundColor(R.id.v_2,getContext().getResources().getColor(R.color.c_DDDDDE));

                holder.setTextColorRes(R.id.tv_has_signed,R.color.c_000a1f);
                holder.setTextColorRes(R.id.tv_party_sign,R.color.c_9a9b9c);
                holder.setTextColorRes(R.id.tv_became_effective,R.color.c_9a9b9c);
            }else if("2".equals(item.getStatus())){
                holder.setGone(R.id.tv_has_signed,false);

                holder.setImageResource(R.id.iv_dot_1, R.drawable.ico_select_y);
                holder.setImageResource(R.id.iv_dot_2, R.drawable.circle_radio_selected_b);
                holder.setImageResource(R.id.iv_dot_4, R.drawable.iv_sign_dot_g);

                holder.setBackgroundColor(R.id.v_1,getContext().getResources().getColor(R.color.c_0080FF));
                holder.setBackgroundColor(R.id.v_2,getContext().getResources().getColor(R.color.c_DDDDDE));

                holder.setTextColorRes(R.id.tv_has_signed,R.color.c_000a1f);
                holder.setTextColorRes(R.id.tv_party_sign,R.color.c_000a1f);
                holder.setTextColorRes(R.id.tv_became_effective,R.color.c_9a9b9c);
            }
            else if("4".equals(item.getStatus())){
                // For status "4", all three steps are checked, both bars are blue and all labels
                // are dark. Any other status, such as "3", sets nothing beyond the two hidden
                // views above.
                holder.setGone(R.id.tv_has_signed,false);

                holder.setImageResource(R.id.iv_dot_1, R.drawable.ico_select_y);
                holder.setImageResource(R.id.iv_dot_2, R.drawable.ico_select_y);
                holder.setImageResource(R.id.iv_dot_4, R.drawable.ico_select_y);

                holder.setBackgroundColor(R.id.v_1,getContext().getResources().getColor(R.color.c_0080FF));
                holder.setBackgroundColor(R.id.v_2,getContext().getResources().getColor(R.color.c_0080FF));

                holder.setTextColorRes(R.id.tv_has_signed,R.color.c_000a1f);
                holder.setTextColorRes(R.id.tv_party_sign,R.color.c_000a1f);
                holder.setTextColorRes(R.id.tv_became_effective,R.color.c_000a1f);
            }

            ImageView imageView = holder.getView(R.id.iv_logo);
            // dontAnimate turns off Glide's transition, so the logo appears without fading in when
            // a row is bound again.
            Glide.with(getContext()).load(item.getLogo())
                    .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(4)))
                    .dontAnimate()
                    .into(imageView);

            // Registering rtv_signed as a child-click view lets the host receive taps on it
            // through the adapter's child-click listener.
            addChildClickViewIds(R.id.rtv_signed);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
