/*
 * Adapts a list of PlanAffirmResponse groups to an ExpandableListView, with one header row per
 * group and one row per entry in that group's nested list. The header shows the working hours, a
 * trimmed creation time and a bracketed status label. Each child row shows material name, amount
 * with unit, model, price, region and short name, plus the parent group's status. Rows are
 * recycled through holder objects kept in each view's tag. Binding errors are caught and printed,
 * so a bad record leaves a partly filled row instead of stopping the list.
 */
package com.talrenia.yubuild.activity.party_service.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.talrenia.netlib.bean.response.party_service.PlanAffirmResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.ui.inter.OnDialogSinglenClickLitener;

import java.util.List;

public class ConstructionExpandableAdapter extends BaseExpandableListAdapter {

    private List<PlanAffirmResponse> dataList;//数据源
    private Context context;

    //定制监听
    private OnDialogSinglenClickLitener mOnClickLitener;

    public void setOnDialogSinglenClickLitener(OnDialogSinglenClickLitener onDialogSinglenClickListener) {
        this.mOnClickLitener = onDialogSinglenClickListener;
    }

    /**
     * Keeps the caller's list reference itself, so later edits to that list appear once
     * notifyDataSetChanged is called; the list and every group's getList() must be non-null, or
     * the count methods throw.
     */
    public ConstructionExpandableAdapter(Context context, List<PlanAffirmResponse> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public int getGroupCount() {
        return dataList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The child count comes from the group's nested list, so an empty nested list gives a
        // group that expands to nothing.
        return dataList.get(groupPosition).getList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return dataList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return dataList.get(groupPosition).getList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, and child ids repeat in every group, because getChildId returns
        // only childPosition.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // The first call for a row inflates the header layout and stores the three looked-up
        // TextViews in a holder set as the tag. Later calls with a recycled view read the holder
        // back and skip findViewById.
        GroupViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_plan_affirm_head, parent, false);
            holder = new GroupViewHolder();
            holder.tvWorkingHours = convertView.findViewById(R.id.tv_working_hours);
            holder.tvStatus = convertView.findViewById(R.id.tv_status);
            holder.tvCreateTime = convertView.findViewById(R.id.tv_create_time);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        // Any exception while filling the header, such as a null or too short createTime, is
        // caught and printed, and the view is still returned with whatever was set before the
        // failure.
        try {
            // Only the exact string "0" gives the no-hours label. Any other value, null included,
            // is placed into the sentence, so "8" shows as 施工需要8工时.
            if ("0".equals(dataList.get(groupPosition).getWorkingHours())) {
                holder.tvWorkingHours.setText("无需工时");
            } else {
                holder.tvWorkingHours.setText("施工需要" + dataList.get(groupPosition).getWorkingHours() + "工时");
            }

            // Drops the first five characters. A value shaped like yyyy-MM-dd HH:mm:ss becomes
            // MM-dd HH:mm:ss, and a value shorter than five characters throws into the catch
            // below.
            String createTime = dataList.get(groupPosition).getCreateTime().substring(5, dataList.get(groupPosition).getCreateTime().length());
            holder.tvCreateTime.setText(createTime);

            // Status "0", "1" and "2" map to pending, confirmed and rejected labels in brackets;
            // any other value leaves the TextView's text untouched.
            if ("0".equals(dataList.get(groupPosition).getStatus())) {
                holder.tvStatus.setText("(待确认)");
            } else if ("1".equals(dataList.get(groupPosition).getStatus())) {
                holder.tvStatus.setText("(已确认)");
            } else if ("2".equals(dataList.get(groupPosition).getStatus())) {
                holder.tvStatus.setText("(已拒绝)");
            }

        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        return convertView;
    }


    /**
     * Caches the header row's three TextViews so that rebinding a recycled view needs no lookups.
     */
    static class GroupViewHolder {
        TextView tvWorkingHours;
        TextView tvStatus;
        TextView tvCreateTime;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder = null;
        // Same recycling scheme as the header, using the child layout and seven cached TextViews.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_plan_affirm, parent, false);
            holder = new ChildViewHolder();
            holder.tvMaterialName = convertView.findViewById(R.id.tv_material_name);
            holder.tvStatus = convertView.findViewById(R.id.tv_status);
            holder.tvAmountUnit = convertView.findViewById(R.id.tv_amount_unit);
            holder.tvModel = convertView.findViewById(R.id.tv_model);
            holder.tvPrice = convertView.findViewById(R.id.tv_price);
            holder.tvUnit = convertView.findViewById(R.id.tv_unit);
            holder.tvRegionSimplename = convertView.findViewById(R.id.tv_region_simplename);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        try {
            // Guards the indexed reads below; when it fails the recycled row is returned without
            // being rebound.
            if (dataList.get(groupPosition).getList().size() > 0) {
                holder.tvMaterialName.setText(dataList.get(groupPosition).getList().get(childPosition).getMaterialName());
                // Joins amount and unit with no space, so a num of 3 and a unit of m show as 3m.
                holder.tvAmountUnit.setText(dataList.get(groupPosition).getList().get(childPosition).getNum() + "" + dataList.get(groupPosition).getList().get(childPosition).getUnit());
                holder.tvModel.setText(" | " + dataList.get(groupPosition).getList().get(childPosition).getMaterialModel());
                holder.tvPrice.setText("￥" + dataList.get(groupPosition).getList().get(childPosition).getPurchasePrice());
                holder.tvUnit.setText(dataList.get(groupPosition).getList().get(childPosition).getUnit());
                // Shows region and short name separated by " | ", the same separator used as the
                // prefix of the model text.
                holder.tvRegionSimplename.setText(dataList.get(groupPosition).getList().get(childPosition).getRegion() + " | " + dataList.get(groupPosition).getList().get(childPosition).getSimpleName());

                // Reads the parent group's status, not the child's, so every row in a group shows
                // the same label, here without brackets.
                if ("0".equals(dataList.get(groupPosition).getStatus())) {
                    holder.tvStatus.setText("待确认");
                } else if ("1".equals(dataList.get(groupPosition).getStatus())) {
                    holder.tvStatus.setText("已确认");
                } else if ("2".equals(dataList.get(groupPosition).getStatus())) {
                    holder.tvStatus.setText("已拒绝");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    /**
     * Caches the child row's seven TextViews for reuse across rebinding.
     */
    static class ChildViewHolder {
        TextView tvMaterialName;
        TextView tvStatus;
        TextView tvAmountUnit;
        TextView tvModel;
        TextView tvPrice;
        TextView tvUnit;
        TextView tvRegionSimplename;
    }

    /**
     * Returning true lets the ExpandableListView pass child clicks on to its child click listener.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

}
