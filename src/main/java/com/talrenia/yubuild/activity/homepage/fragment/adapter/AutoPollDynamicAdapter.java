/*
 * Feeds a RecyclerView that looks endless: getItemCount reports Integer.MAX_VALUE and
 * onBindViewHolder folds each position back into the list with a modulo, so the rows cycle through
 * the same service engineering items. Rows are inflated from item_auto_poll_dynamic, and
 * BaseViewHolder finds their three TextViews once. Binding fills the name, a status label and a
 * formatted creation time. The list object comes from the caller, and setList refills it in place
 * before redrawing.
 */
package com.talrenia.yubuild.activity.homepage.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talrenia.netlib.bean.general.ServiceEngineeringBean;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.utils.DateUtils;

import java.util.List;

public class AutoPollDynamicAdapter extends RecyclerView.Adapter<AutoPollDynamicAdapter.BaseViewHolder> {

    private final List<ServiceEngineeringBean> mData;
    private final Context mContext;

    public AutoPollDynamicAdapter(Context mContext, List<ServiceEngineeringBean> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    /**
     * mData is the same list that was passed to the constructor, so this clear and refill also
     * changes the caller's list. notifyDataSetChanged then rebinds every visible row.
     */
    public void setList(List<ServiceEngineeringBean> list) {
        this.mData.clear();
        this.mData.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_auto_poll_dynamic, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        try {
            // With 3 items, position 7 gives 7 % 3 = 1, which is the second item. With an empty
            // list the modulo divides by zero, and the catch below leaves the row as it was.
            ServiceEngineeringBean item = mData.get(position % mData.size());
            holder.tvEngineering_name.setText(item.getEngineeringName());
            // Status codes are matched as exact strings. Any other value clears the status text,
            // so a recycled row does not keep its earlier status text.
            if ("1".equals(item.getStatus())) {
                holder.tvStatus.setText(R.string.has_signed);
            } else if ("2".equals(item.getStatus())) {
                holder.tvStatus.setText(R.string.under_construction);
            } else if ("3".equals(item.getStatus())) {
                holder.tvStatus.setText(R.string.completed);
            } else if ("4".equals(item.getStatus())) {
                holder.tvStatus.setText(R.string.has_finished);
            } else {
                holder.tvStatus.setText("");
            }
            holder.tvCreateTime.setText(DateUtils.getTimeFormatText(DateUtils.stringToDate2(item.getCreateTime())));
        } catch (Exception e) {
            // Failures are only printed. Fields set before the failing step keep their new text,
            // and the rest keep what the recycled row already held.
            e.printStackTrace();
            // 输出异常信息
        }
    }

    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }

    class BaseViewHolder extends RecyclerView.ViewHolder {
        TextView tvStatus;
        TextView tvEngineering_name;
        TextView tvCreateTime;

        public BaseViewHolder(@NonNull View itemView) {
            super(itemView);
            tvStatus = itemView.findViewById(R.id.tv_status);
            tvEngineering_name = itemView.findViewById(R.id.tv_engineering_name);
            tvCreateTime = itemView.findViewById(R.id.tv_create_time);
        }
    }
}
