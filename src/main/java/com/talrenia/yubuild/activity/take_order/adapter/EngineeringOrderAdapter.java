/*
 * Fills list rows from EngineeringBean items: name, total price after the ￥ sign, a summary line
 * of relative creation time, shortened address and department, the construction time, and a logo
 * that Glide loads through GlideRoundTransform.
 */
package com.talrenia.yubuild.activity.take_order.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrenia.netlib.bean.general.EngineeringBean;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.utils.DateUtils;
import com.talrenia.yubuild.utils.GlideRoundTransform;

import java.util.List;

public class EngineeringOrderAdapter extends BaseQuickAdapter<EngineeringBean,BaseViewHolder> {

    public EngineeringOrderAdapter(int layoutResId, List<EngineeringBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EngineeringBean item) {
        // An exception while filling a row is only printed. The remaining setters for that row are
        // skipped, so those views keep whatever they last showed.
        try {
            helper.setText(R.id.tv_engineering_name, item.getEngineeringName());
            helper.setText(R.id.tv_price_total, "￥ " + item.getPriceTotal());
            String address = item.getEngineeringAddress();
            if (!TextUtils.isEmpty(address)) {
                // The address keeps text up to and including the first 市. Failing that, it keeps
                // text up to the first 区, and failing both, its first half. Example: a
                // 12-character address with 市 at index 4 becomes its first 5 characters; with
                // neither marker, its first 6. A marker at index 0 counts as absent, because the
                // index must be above 0.
                int index = address.indexOf("市");
                if (index > 0) {
                    address = address.substring(0, index + 1);
                } else {
                    int index2 = address.indexOf("区");
                    if (index2 > 0) {
                        address = address.substring(0, index2 + 1);
                    } else {
                        address = address.substring(0, address.length() / 2);
                    }
                }
            }
            helper.setText(R.id.tv_info, DateUtils.getBeforeTimeFormatTextGe(DateUtils.stringToDateYMD_HMS_2(item.getCreateTime())) + " | " + address + " | " + item.getDeptName());
            helper.setText(R.id.tv_construction_time, item.getConstructionTime());
            ImageView ivLogo = helper.getView(R.id.iv_logo);
            Glide.with(getContext()).load(item.getLogo())
                    .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(4)))
                    .into(ivLogo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
