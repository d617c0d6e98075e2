/*
 * Binds the user's engineering projects. Each row shows the name and time node, and a status
 * string chooses two labels: the current stage badge and the text for the node already completed.
 * Statuses are matched as exact strings, including the sub-steps "1.1" to "1.3".
 */
package com.talrenia.yubuild.activity.engineering.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrenia.netlib.bean.general.EngineeringBean;
import com.talrenia.yubuild.R;

import java.util.List;

public class MyEngineeringAdapter extends BaseQuickAdapter<EngineeringBean, BaseViewHolder> {
    public MyEngineeringAdapter(int layoutResId, List<EngineeringBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, EngineeringBean item) {

        try {

            helper.setText(R.id.tv_engineering_name, item.getEngineeringName());
            helper.setText(R.id.tv_time_node, item.getTimeNode());
            // Statuses "1" through "3", including the decimal sub-steps, all share the gcycj
            // completed label. From "4" on, each status pairs its badge with its own completed
            // label. For example, "1.2" gives draft_confirmed_first with gcycj, and "6" gives
            // sgdwdqr with sgxqyfb.
            if ("1".equals(item.getStatus())) {
                helper.setText(R.id.rtv_status, R.string.drawing_analysis);
                helper.setText(R.id.tv_complete_node, R.string.gcycj);
            } else if ("1.1".equals(item.getStatus())) {
                helper.setText(R.id.rtv_status, R.string.draft_drawing);
                helper.setText(R.id.tv_complete_node, R.string.gcycj);
            } else if ("1.2".equals(item.getStatus())) {
                helper.setText(R.id.rtv_status, R.string.draft_confirmed_first);
                helper.setText(R.id.tv_complete_node, R.string.gcycj);
            } else if ("1.3".equals(item.getStatus())) {
                helper.setText(R.id.rtv_status, R.string.the_cad_drawing);
                helper.setText(R.id.tv_complete_node, R.string.gcycj);
            } else if ("2".equals(item.getStatus())) {
                helper.setText(R.id.rtv_status, R.string.cad_audit_failure);
                helper.setText(R.id.tv_complete_node, R.string.gcycj);
            } else if ("3".equals(item.getStatus())) {
                helper.setText(R.id.rtv_status, R.string.supplier_to_be_selected);
                helper.setText(R.id.tv_complete_node, R.string.gcycj);
            } else if ("4".equals(item.getStatus())) {
                helper.setText(R.id.rtv_status, R.string.supplier_determined);
                helper.setText(R.id.tv_complete_node, R.string.gysyxz);
            } else if ("5".equals(item.getStatus())) {
                helper.setText(R.id.rtv_status, R.string.construction_requirements_released);
                helper.setText(R.id.tv_complete_node, R.string.gysyqd);
            } else if ("6".equals(item.getStatus())) {
                helper.setText(R.id.rtv_status, R.string.sgdwdqr);
                helper.setText(R.id.tv_complete_node, R.string.sgxqyfb);
            } else if ("7".equals(item.getStatus())) {
                helper.setText(R.id.rtv_status, R.string.to_sign_up);
                helper.setText(R.id.tv_complete_node, R.string.yqdsgdw);
            } else if ("8".equals(item.getStatus())) {
                helper.setText(R.id.rtv_status, R.string.under_construction_work);
                helper.setText(R.id.tv_complete_node, R.string.yqy);
            } else if ("9".equals(item.getStatus())) {
                helper.setText(R.id.rtv_status, R.string.have_use);
                helper.setText(R.id.tv_complete_node, R.string.ywcsg);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
