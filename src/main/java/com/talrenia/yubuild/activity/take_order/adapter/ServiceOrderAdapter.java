/*
 * Fills list rows from ServiceRecord items: scene and detail names, a time-and-address line, a
 * status icon and a logo that Glide fades in, an optional department row, and text colours that
 * mark the record as read or unread.
 */
package com.talrenia.yubuild.activity.take_order.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.talrenia.netlib.bean.response.party_service.ServiceRecord;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.utils.DateUtils;

import java.util.List;

public class ServiceOrderAdapter extends BaseQuickAdapter<ServiceRecord, BaseViewHolder> {
    public ServiceOrderAdapter(int layoutResId, List<ServiceRecord> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceRecord item) {
        // An exception anywhere stops this row's binding part way through and is only printed.
        try {
            helper.setText(R.id.tv_scene_nmame, item.getSceneName());
            helper.setText(R.id.tv_detail_name, item.getDetailName());

            // The address is shortened the same way as in the engineering list: up to the first 市,
            // else up to the first 区, else half the text, with a marker at index 0 ignored. Empty
            // or null addresses pass through unchanged.
            String address = item.getAddress();
            if (!TextUtils.isEmpty(address)) {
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
            // Unlike the engineering list, the date string is parsed with DateUtils.stringToDate
            // and no department is appended.
            helper.setText(R.id.tv_create_time, DateUtils.getBeforeTimeFormatTextGe(DateUtils.stringToDate(item.getCreateTime())) + " | " + address);

            ImageView ivStatus = helper.getView(R.id.iv_status);
            Glide.with(getContext()).load(item.getIcon())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(ivStatus);

            RoundedImageView rivLogo = helper.getView(R.id.riv_logo);
            Glide.with(getContext()).load(item.getLogo())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(rivLogo);

            // Visibility depends on the department name, while the text shown is the full name.
            // The text is cleared when the row is hidden, so a reused row does not keep the
            // previous record's value.
            if (TextUtils.isEmpty(item.getDeptName())) {
                helper.setGone(R.id.ll_dept, true);
                helper.setText(R.id.tv_dept_name, "");
            } else {
                helper.setGone(R.id.ll_dept, false);
                helper.setText(R.id.tv_dept_name, item.getFullName());
            }

            // Only the exact string 0 counts as unread and gets the dark colour on all three
            // texts. Any other value, including null, gets the grey colour. Both branches set all
            // three colours, so recycled rows are always repainted.
            if ("0".equals(item.getIsRead())) { // 0是未读
                helper.setTextColor(R.id.tv_scene_nmame,getContext().getResources().getColor(R.color.c_000a1f));
                helper.setTextColor(R.id.tv_detail_name,getContext().getResources().getColor(R.color.c_000a1f));
                helper.setTextColor(R.id.tv_dept_name,getContext().getResources().getColor(R.color.c_000a1f));
            } else { // 其余为已读
                helper.setTextColor(R.id.tv_scene_nmame,getContext().getResources().getColor(R.color.c_9a9b9c));
                helper.setTextColor(R.id.tv_detail_name,getContext().getResources().getColor(R.color.c_9a9b9c));
                helper.setTextColor(R.id.tv_dept_name,getContext().getResources().getColor(R.color.c_9a9b9c));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
