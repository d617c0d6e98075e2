/*
 * Fills construction engineering rows with the name, the total price behind a ￥ sign, a one-line
 * info summary, the construction time and a rounded logo. The summary joins three parts with "  |
 * ": how long ago the record was created, a shortened address, and the simple name or, failing
 * that, the department name.
 */
package com.talrenia.yubuild.activity.homepage.fragment.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrenia.netlib.bean.general.EngineeringBean;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.utils.DateUtils;
import com.talrenia.yubuild.utils.GlideRoundTransform;

import java.util.List;

public class ConstructionEngineeringAdapter extends BaseQuickAdapter<EngineeringBean, BaseViewHolder> {
    public ConstructionEngineeringAdapter(int layoutResId, @Nullable List<EngineeringBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, EngineeringBean item) {
        try {
            holder.setText(R.id.tv_name,item.getEngineeringName());
            holder.setText(R.id.tv_price,"￥" + item.getPriceTotal());

            StringBuffer info = new StringBuffer();
            info.append(DateUtils.getBeforeTimeFormatText(DateUtils.stringToDateYMD_HMS_2(item.getCreateTime())));
            String address = item.getEngineeringAddress();
            if(!TextUtils.isEmpty(address)){
                // Keeps the address up to and including the first 市, else the first 区, else its
                // first half. A mark at index 0 does not count. For "AB市CD区" this gives "AB市", and
                // a 7-character address with neither mark gives its first 3 characters. An empty
                // or null address is left unchanged.
                int cityIndex = address.indexOf("市");
                if(cityIndex > 0){
                    address = address.substring(0,cityIndex+1);
                }else {
                    int districtIndex = address.indexOf("区");
                    if(districtIndex > 0){
                        address = address.substring(0,districtIndex+1);
                    }else {
                        address = address.substring(0,address.length()/2);
                    }
                }
            }
            info.append("  |  "+address);

            // An empty simple name falls back to the department name.
            if(TextUtils.isEmpty(item.getSimpleName())){
                info.append("  |  "+item.getDeptName());
            }else {
                info.append("  |  "+item.getSimpleName());
            }
            holder.setText(R.id.tv_info,info.toString());

            holder.setText(R.id.by_time,item.getConstructionTime());

            ImageView iv_logo = holder.getView(R.id.iv_logo);

            // Only GlideRoundTransform(4) is applied as the bitmap transform.
            Glide.with(getContext()).
                    load(item.getLogo()).
                    apply(RequestOptions.bitmapTransform(new GlideRoundTransform(4))).
                    into(iv_logo);
        } catch (Exception e) {
            e.printStackTrace();
            // 输出异常信息
        }
    }
}
