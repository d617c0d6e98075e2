/*
 * Binds each ServiceRecord to a row of the given layout: names, start time, two remote images, a
 * coloured status label and an optional department line. The label text depends on both the detail
 * name and the status code. The text colours show whether the record's isOperation flag is "1",
 * and the two link ids are registered so the fragment's child-click listener receives their taps.
 */
package com.talrenia.yubuild.activity.party_service.fragment.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.talrenia.netlib.bean.response.party_service.ServiceRecord;
import com.talrenia.yubuild.R;

import java.util.List;

public class ServiceRecordAdapter extends BaseQuickAdapter<ServiceRecord, BaseViewHolder> {

    public ServiceRecordAdapter(int layoutResId, @Nullable List<ServiceRecord> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceRecord item) {
        // Any exception while binding is printed, and the row keeps whatever was set before it.
        try {
            helper.setText(R.id.tv_scene_nmame, item.getSceneName());
            helper.setText(R.id.tv_detail_name, item.getDetailName());
            helper.setText(R.id.tv_create_time, "发起时间：" + item.getCreateTime());

            ImageView iv_logo = helper.getView(R.id.iv_status);
            // The status icon and the logo are loaded from the record's icon and logo values with
            // a cross-fade.
            Glide.with(getContext())
                    .load(item.getIcon())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(iv_logo);

            RoundedImageView riv_logo = helper.getView(R.id.riv_logo);
            Glide.with(getContext())
                    .load(item.getLogo())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(riv_logo);

            TextView tv_status = helper.getView(R.id.tv_status);
            // Status 10, the last code in both mappings below, takes colour c_CCCDCE; every other
            // status, including null, takes c_FF9E00.
            if ("10".equals(item.getStatus())) {
                tv_status.setTextColor(getContext().getResources().getColor(R.color.c_CCCDCE));
            } else {
                tv_status.setTextColor(getContext().getResources().getColor(R.color.c_FF9E00));
            }


            // The label is cleared first, so a status with no label below (for a purchase record,
            // one other than 1, 7 or 10) shows none rather than what a recycled view last held.
            tv_status.setText("");
            // A purchase record maps only 1, 7 and 10 to labels; any other record maps codes 1
            // through 10, with 4, 5 and 6 sharing one label, and codes outside 1 to 10 keep the
            // cleared label.
            if("安全用具采购".equals(item.getDetailName())){
                // 1 备货中  7 待收货 10 已完成
                if("1".equals(item.getStatus())){
                    tv_status.setText("备货中");
                }else  if("7".equals(item.getStatus())){
                    //可以确认收货
                    tv_status.setText("待收货");
                } else if("10".equals(item.getStatus())){
                    //已完成
                    tv_status.setText("已完成");
                }
            }else {

                if ("1".equals(item.getStatus())) {
                    tv_status.setText("审核中");
                } else if ("2".equals(item.getStatus())) {
                    tv_status.setText("审核失败");
                } else if ("3".equals(item.getStatus())) {
                    tv_status.setText("派单中");
                } else if ("4".equals(item.getStatus())||
                        "6".equals(item.getStatus())||
                        "5".equals(item.getStatus())
                ) {
                    tv_status.setText("现场勘探");
                }else  if ("7".equals(item.getStatus())) {
                    tv_status.setText("施工中");
                }else if ("8".equals(item.getStatus())) {
                    tv_status.setText("施工已完成");
                }else if ("9".equals(item.getStatus())) {
                    tv_status.setText("已验收待付款");
                } else if ("10".equals(item.getStatus())){
                    tv_status.setText("已付款已完工");
                }
            }


            // The department row is hidden when deptName is empty or null, but the visible text
            // comes from fullName, so a record with a fullName and no deptName shows no row.
            if(TextUtils.isEmpty(item.getDeptName())){
                helper.setGone(R.id.ll_dept,true);
                helper.setText(R.id.tv_dept_name,"");
            }else {
                helper.setGone(R.id.ll_dept, false);
                helper.setText(R.id.tv_dept_name, item.getFullName());
            }
            // isOperation "1" gives the three texts c_000a1f; any other value, including null,
            // gives c_9a9b9c.
            if ("1".equals(item.getIsOperation())) {
                helper.setTextColor(R.id.tv_scene_nmame, getContext().getResources().getColor(R.color.c_000a1f));
                helper.setTextColor(R.id.tv_detail_name, getContext().getResources().getColor(R.color.c_000a1f));
                helper.setTextColor(R.id.tv_dept_name, getContext().getResources().getColor(R.color.c_000a1f));
            } else {
                helper.setTextColor(R.id.tv_scene_nmame, getContext().getResources().getColor(R.color.c_9a9b9c));
                helper.setTextColor(R.id.tv_detail_name, getContext().getResources().getColor(R.color.c_9a9b9c));
                helper.setTextColor(R.id.tv_dept_name, getContext().getResources().getColor(R.color.c_9a9b9c));
            }
            // Registers the ids whose taps the fragment's onItemChildClick handles.
            addChildClickViewIds(R.id.tv_scene_nmame);
            addChildClickViewIds(R.id.tv_dept_name);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
