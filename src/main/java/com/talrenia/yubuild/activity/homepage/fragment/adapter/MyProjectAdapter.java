/*
 * Binds engineering project rows with the name, a time node, and two labels picked by the
 * project's status code. The code is matched as an exact string, including the sub-codes "1.1" to
 * "1.3". It selects both the current status shown in rtv_status and the node text shown in
 * tv_complete_node.
 */
package com.talrenia.yubuild.activity.homepage.fragment.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrenia.netlib.bean.general.EngineeringBean;
import com.talrenia.yubuild.R;

import java.util.List;

public class MyProjectAdapter extends BaseQuickAdapter<EngineeringBean, BaseViewHolder> {

    public MyProjectAdapter(int layoutResId, @Nullable List<EngineeringBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, EngineeringBean item) {
        try {
            // 给对应的id赋值
            holder.setText(R.id.tv_engineering_name, item.getEngineeringName());
            // The time node text comes straight from the bean, with no formatting.
            holder.setText(R.id.tv_time_node, item.getTimeNode());

            // Example: status "4" sets rtv_status to supplier_determined and tv_complete_node to
            // gysyxz. Codes "1" through "3", including the sub-codes, all share gcycj as node
            // text; from "4" on, each code has its own. A code outside this list, or null, sets
            // neither label, so both keep what the row showed before.
            if ("1".equals(item.getStatus())) {
                holder.setText(R.id.rtv_status, R.string.drawing_analysis);
                holder.setText(R.id.tv_complete_node, R.string.gcycj);
            } else if ("1.1".equals(item.getStatus())) {
                holder.setText(R.id.rtv_status, R.string.draft_drawing);
                holder.setText(R.id.tv_complete_node, R.string.gcycj);
            } else if ("1.2".equals(item.getStatus())) {
                holder.setText(R.id.rtv_status, R.string.draft_confirmed_first);
                holder.setText(R.id.tv_complete_node, R.string.gcycj);
            } else if ("1.3".equals(item.getStatus())) {
                holder.setText(R.id.rtv_status, R.string.the_cad_drawing);
                holder.setText(R.id.tv_complete_node, R.string.gcycj);
            } else if ("2".equals(item.getStatus())) {
                holder.setText(R.id.rtv_status, R.string.cad_audit_failure);
                holder.setText(R.id.tv_complete_node, R.string.gcycj);
            } else if ("3".equals(item.getStatus())) {
                holder.setText(R.id.rtv_status, R.string.supplier_to_be_selected);
                holder.setText(R.id.tv_complete_node, R.string.gcycj);
            } else if ("4".equals(item.getStatus())) {
                holder.setText(R.id.rtv_status, R.string.supplier_determined);
                holder.setText(R.id.tv_complete_node, R.string.gysyxz);
            } else if ("5".equals(item.getStatus())) {
                holder.setText(R.id.rtv_status, R.string.construction_requirements_released);
                holder.setText(R.id.tv_complete_node, R.string.gysyqd);
            } else if ("6".equals(item.getStatus())) {
                holder.setText(R.id.rtv_status, R.string.sgdwdqr);
                holder.setText(R.id.tv_complete_node, R.string.sgxqyfb);
            } else if ("7".equals(item.getStatus())) {
                holder.setText(R.id.rtv_status, R.string.to_sign_up);
                holder.setText(R.id.tv_complete_node, R.string.yqdsgdw);
            } else if ("8".equals(item.getStatus())) {
                holder.setText(R.id.rtv_status, R.string.under_construction_work);
                holder.setText(R.id.tv_complete_node, R.string.yqy);
            } else if ("9".equals(item.getStatus())) {
                holder.setText(R.id.rtv_status, R.string.have_use);
                holder.setText(R.id.tv_complete_node, R.string.ywcsg);
            }
        }catch (Exception e) {
            // Failures are only printed, and any labels set before the failure stay set.
            e.printStackTrace();
            // 输出异常信息
        }
    }
}
