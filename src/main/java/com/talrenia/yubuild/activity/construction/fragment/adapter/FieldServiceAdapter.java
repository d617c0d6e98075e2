/*
 * Binds each ServiceRecord to a field-service row. It sets the scene, detail and worker names,
 * loads the icon and logo with a cross-fade, and colors and labels the status. It shows the
 * department block only when a logo exists and dims the texts unless the record is marked as
 * operating. The status label depends on both the detail name and the status code. All of this
 * runs in one try block, so an exception leaves the rest of the row unbound and only prints a
 * stack trace.
 */
package com.talrenia.yubuild.activity.construction.fragment.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.talrenia.netlib.bean.response.party_service.ServiceRecord;
import com.talrenia.yubuild.R;

import java.util.List;

public class FieldServiceAdapter extends BaseQuickAdapter<ServiceRecord, BaseViewHolder> {

    public FieldServiceAdapter(int layoutResId, @Nullable List<ServiceRecord> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ServiceRecord item) {
        try {
            helper.setText(R.id.tv_scene_name, item.getSceneName());
            helper.setText(R.id.tv_detail_name, item.getDetailName());
            // The view with the create-time id is filled with the workers' name, not a time.
            helper.setText(R.id.tv_create_time, item.getWorkersName());

            // 图标
            ImageView iv_status = helper.getView(R.id.iv_status);
            Glide.with(getContext()).load(item.getIcon())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(iv_status);

            RoundedImageView riv_logo = helper.getView(R.id.riv_logo);
            Glide.with(getContext()).load(item.getLogo())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(riv_logo);

            TextView tv_status = helper.getView(R.id.tv_status);
            // Status "8" gets one color resource and every other status another. The color is set
            // apart from the label, so the two can disagree for the safety-equipment branch.
            if ("8".equals(item.getStatus())) {
                tv_status.setTextColor(getContext().getResources().getColor(R.color.c_CCCDCE));
            } else {
                tv_status.setTextColor(getContext().getResources().getColor(R.color.c_FF9E00));
            }
            // Safety-equipment purchases use their own label set, so the same code means something
            // else here: "7" is awaiting delivery, not under construction. Codes other than "1",
            // "7" and "10" show no label: it is cleared first, so a recycled row keeps none.
            tv_status.setText("");
            if ("安全用具采购".equals(item.getDetailName())) {
                if ("1".equals(item.getStatus())) {
                    tv_status.setText("备货中");
                } else if ("7".equals(item.getStatus())) {
                    tv_status.setText("待收货");
                } else if ("10".equals(item.getStatus())) {
                    tv_status.setText("已完成");
                }
            } else {
                // Codes "4", "5" and "6" share one label. Codes outside "1" to "10" keep the empty
                // text set above.
                if ("1".equals(item.getStatus())) {
                    tv_status.setText("审核中");
                } else if ("2".equals(item.getStatus())) {
                    tv_status.setText("审核失败");
                } else if ("3".equals(item.getStatus())) {
                    tv_status.setText("待指派");
                } else if ("4".equals(item.getStatus()) || "6".equals(item.getStatus()) ||
                        "5".equals(item.getStatus())) {
                    tv_status.setText("现场勘探");
                } else if ("7".equals(item.getStatus())) {
                    tv_status.setText("施工中");
                } else if ("8".equals(item.getStatus())) {
                    tv_status.setText("施工已完成");
                } else if ("9".equals(item.getStatus())) {
                    tv_status.setText("已验收待付款");
                } else if ("10".equals(item.getStatus())) {
                    tv_status.setText("已付款已完工");
                }
            }

            // The department block's visibility depends on whether a logo exists, not on the full
            // name. The text is also cleared when the block is hidden, so a recycled view drops
            // the old name.
            if (TextUtils.isEmpty(item.getLogo())) {
                helper.setGone(R.id.ll_dept, true);
                helper.setText(R.id.tv_dept_name, "");
            } else {
                helper.setGone(R.id.ll_dept, false);
                helper.setText(R.id.tv_dept_name, item.getFullName());
            }

            // Only the exact string "1" gives the three texts the first color. Null or any other
            // value gives the second.
            if ("1".equals(item.getIsOperation())) {
                helper.setTextColor(R.id.tv_scene_name, getContext().getResources().getColor(R.color.c_000a1f));
                helper.setTextColor(R.id.tv_detail_name, getContext().getResources().getColor(R.color.c_000a1f));
                helper.setTextColor(R.id.tv_dept_name, getContext().getResources().getColor(R.color.c_000a1f));
            } else {
                helper.setTextColor(R.id.tv_scene_name, getContext().getResources().getColor(R.color.c_9a9b9c));
                helper.setTextColor(R.id.tv_detail_name, getContext().getResources().getColor(R.color.c_9a9b9c));
                helper.setTextColor(R.id.tv_dept_name, getContext().getResources().getColor(R.color.c_9a9b9c));
            }
            // This registers the scene-name view so the adapter's child-click listener fires for
            // it. The id is kept at adapter level, and the call repeats on every bind.
            addChildClickViewIds(R.id.tv_scene_name);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
