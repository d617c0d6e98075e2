/*
 * Fills each apply-record row from an EngineeringBean with the project name, the total price after
 * a yuan sign, a shortened address joined to a unit name, a status label and a rounded logo loaded
 * by Glide. All binding runs in one try block. If any step throws, the fields after it keep
 * whatever this recycled view showed before, and only a stack trace is printed.
 */
package com.talrenia.yubuild.activity.construction.fragment.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrenia.netlib.bean.general.EngineeringBean;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.utils.GlideRoundTransform;

import java.util.List;

public class ApplyRecordAdapter extends BaseQuickAdapter<EngineeringBean, BaseViewHolder> {

    public ApplyRecordAdapter(@LayoutRes int layoutResId, @Nullable List<EngineeringBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, EngineeringBean item) {
        try {
            helper.setText(R.id.tv_name, item.getEngineeringName());
            helper.setText(R.id.tv_price, "￥" + item.getPriceTotal());

            StringBuffer info = new StringBuffer();
            String address = item.getEngineeringAddress();
            if (!TextUtils.isEmpty(address)) {
                // The address is cut just after the first "市", or else after the first "区", or
                // else to its first half. For example, "ABC市DEF" becomes "ABC市", and a
                // seven-character address with neither mark keeps three characters. A match at
                // index 0 does not count, because c must be greater than 0.
                int c = address.indexOf("市");
                if (c > 0) {
                    address = address.substring(0, c + 1);
                } else {
                    c = address.indexOf("区");
                    if (c > 0) {
                        address = address.substring(0, c + 1);
                    } else {
                        address = address.substring(0, address.length() / 2);
                    }
                }
            }
            // The text always starts with a separator. An empty address is appended as it is, and
            // a null one shows as the text "null".
            info.append("  |  " + address);
            // The short name is preferred, and the department name is the fallback when the short
            // name is null or empty.
            if (TextUtils.isEmpty(item.getSimpleName())) {
                info.append("  |  " + item.getDeptName());
            } else {
                info.append("  |  " + item.getSimpleName());
            }
            helper.setText(R.id.tv_info, info.toString());

            // Only codes "1" to "5" set a label. Any other code leaves the label this recycled
            // view had before.
            if ("1".equals(item.getStatus())) {
                helper.setText(R.id.tv_status, "审核中");
            } else if ("2".equals(item.getStatus())) {
                helper.setText(R.id.tv_status, "报名成功");
            } else if ("3".equals(item.getStatus())) {
                helper.setText(R.id.tv_status, "已选定");
            } else if ("4".equals(item.getStatus())) {
                helper.setText(R.id.tv_status, "未选定");
            } else if ("5".equals(item.getStatus())) {
                helper.setText(R.id.tv_status, "报名失败");
            }

            ImageView iv_logo = helper.getView(R.id.iv_logo);
            Glide.with(getContext()).load(item.getLogo())
                    .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(4)))
                    .into(iv_logo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
