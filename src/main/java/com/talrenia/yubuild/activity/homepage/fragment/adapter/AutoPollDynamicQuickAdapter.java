/*
 * Shows the same service engineering rows as AutoPollDynamicAdapter, but on BaseQuickAdapter,
 * which inflates the given layout and hands convert the item for each row. Once it holds data,
 * getItemCount makes the list look endless. getItem and getItemViewType fold every position back
 * into range with a modulo, so the real rows repeat in a cycle.
 */
package com.talrenia.yubuild.activity.homepage.fragment.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrenia.netlib.bean.general.ServiceEngineeringBean;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.utils.DateUtils;

import java.util.List;

public class AutoPollDynamicQuickAdapter extends BaseQuickAdapter<ServiceEngineeringBean, BaseViewHolder> {
    public AutoPollDynamicQuickAdapter(int layoutResId, @Nullable List<ServiceEngineeringBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ServiceEngineeringBean item) {
        try {
            holder.setText(R.id.tv_engineering_name, item.getEngineeringName());
            // Uses the same four status codes and labels as AutoPollDynamicAdapter. Any other code
            // clears the status text.
            if ("1".equals(item.getStatus())) {
                holder.setText(R.id.tv_status, R.string.has_signed);
            } else if ("2".equals(item.getStatus())) {
                holder.setText(R.id.tv_status, R.string.under_construction);
            } else if ("3".equals(item.getStatus())) {
                holder.setText(R.id.tv_status, R.string.completed);
            } else if ("4".equals(item.getStatus())) {
                holder.setText(R.id.tv_status, R.string.has_finished);
            } else {
                holder.setText(R.id.tv_status, "");
            }
            holder.setText(R.id.tv_create_time, DateUtils.getTimeFormatText(DateUtils.stringToDate2(item.getCreateTime())));
        } catch (Exception e) {
            e.printStackTrace();
            // 输出异常信息
        }
    }

    @Override
    public ServiceEngineeringBean getItem(int position) {
        // Wraps by data size alone. With empty data there are no rows, so this is not reached.
        position = position % getData().size();
        return getData().get(position);
    }

    @Override
    public int getItemViewType(int position) {
        try {
            int size = getHeaderLayoutCount() + getData().size();
            // Example: 1 header and 4 items give a size of 5, so position 12 becomes 2 before the
            // base class picks a type. A size of 0 is replaced by 1, so the modulo never divides
            // by zero and every position becomes 0.
            position = position % (size <= 0 ? 1 : size);
        } catch (Exception e) {
            e.printStackTrace();
            position = 0;
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return getData().isEmpty() ? 0 : Integer.MAX_VALUE;
    }
}
