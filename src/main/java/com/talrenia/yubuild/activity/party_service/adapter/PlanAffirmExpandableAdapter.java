/*
 * Adapts a list of PlanAffirmResponse groups to an ExpandableListView: each group header shows
 * working hours and a trimmed creation time, and each child row shows one material from the
 * group's nested list. The type string set at construction decides whether status labels are
 * written at all; only "1" enables them, in both headers and child rows. Views are recycled
 * through holder objects stored in each view's tag. Exceptions during binding are caught and
 * printed, and the row is still returned.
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

public class PlanAffirmExpandableAdapter extends BaseExpandableListAdapter {

    private List<PlanAffirmResponse> dataList;//数据源
    private Context context;
    private String type;//为"1"时显示状态

    //定制监听
    private OnDialogSinglenClickLitener mOnClickLitener;

    public void setOnDialogSinglenClickLitener(OnDialogSinglenClickLitener onDialogSinglenClickListener) {
        this.mOnClickLitener = onDialogSinglenClickListener;
    }

    /**
     * Holds the caller's list reference directly; the list and each group's getList() must be
     * non-null, since the count methods call size() on them without checks.
     */
    public PlanAffirmExpandableAdapter(Context context, List<PlanAffirmResponse> dataList, String type) {
        this.context = context;
        this.dataList = dataList;
        this.type = type;
    }

    @Override
    public int getGroupCount() {
        return dataList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group expands to as many rows as its nested list holds, so an empty list shows a
        // header with nothing beneath it.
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
        // Group and child ids are positions, and child ids start again at zero in every group.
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
        // Inflates the header layout only when there is no recycled view, caching the three
        // TextViews in a holder tag; a recycled view reuses its holder.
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
        // A failure anywhere below, such as a null createTime, is caught and printed, and the
        // header keeps whatever text was set before it.
        try {
            // Unlike the zero check in the construction adapter, the hours value always goes into
            // the sentence, so "0" shows as 施工需要0工时 and null as 施工需要null工时.
            holder.tvWorkingHours.setText("施工需要" + dataList.get(groupPosition).getWorkingHours() + "工时");

            // Removes the first five characters; yyyy-MM-dd HH:mm:ss becomes MM-dd HH:mm:ss, and a
            // string shorter than five characters throws into the catch.
            String createTime = dataList.get(groupPosition).getCreateTime().substring(5, dataList.get(groupPosition).getCreateTime().length());
            holder.tvCreateTime.setText(createTime);

            // With any type other than "1" the status TextView is never written. When it is "1",
            // status "0", "1" or "2" becomes a bracketed pending, confirmed or rejected label, and
            // other values leave the text unchanged.
            if ("1".equals(type)) {
                if ("0".equals(dataList.get(groupPosition).getStatus())) {
                    holder.tvStatus.setText("(待确认)");
                } else if ("1".equals(dataList.get(groupPosition).getStatus())) {
                    holder.tvStatus.setText("(已确认)");
                } else if ("2".equals(dataList.get(groupPosition).getStatus())) {
                    holder.tvStatus.setText("(已拒绝)");
                }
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
     * Holds the header's three TextViews for reuse when the view is recycled.
     */
    static class GroupViewHolder {
        TextView tvWorkingHours;
        TextView tvStatus;
        TextView tvCreateTime;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder = null;
        // The child row uses its own layout and a seven-field holder, following the same
        // inflate-once-then-reuse pattern as the header.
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
            // Guards the indexed reads; with an empty nested list the recycled row is returned
            // unchanged.
            if (dataList.get(groupPosition).getList().size() > 0) {
                holder.tvMaterialName.setText(dataList.get(groupPosition).getList().get(childPosition).getMaterialName());
                // Amount and unit are joined directly, so a num of 2 and a unit of kg give 2kg.
                holder.tvAmountUnit.setText(dataList.get(groupPosition).getList().get(childPosition).getNum() + "" + dataList.get(groupPosition).getList().get(childPosition).getUnit());
                holder.tvModel.setText(" | " + dataList.get(groupPosition).getList().get(childPosition).getMaterialModel());
                // Prefixes the purchase price with the currency sign exactly as the value arrives,
                // without formatting.
                holder.tvPrice.setText("￥" + dataList.get(groupPosition).getList().get(childPosition).getPurchasePrice());
                holder.tvUnit.setText(dataList.get(groupPosition).getList().get(childPosition).getUnit());
                holder.tvRegionSimplename.setText(dataList.get(groupPosition).getList().get(childPosition).getRegion() + " | " + dataList.get(groupPosition).getList().get(childPosition).getSimpleName());

                // The child label depends on the group's status, not the child's, so all rows of
                // one group match. It is shown without brackets and only when type is "1".
                if ("1".equals(type)) {
                    if ("0".equals(dataList.get(groupPosition).getStatus())) {
                        holder.tvStatus.setText("待确认");
                    } else if ("1".equals(dataList.get(groupPosition).getStatus())) {
                        holder.tvStatus.setText("已确认");
                    } else if ("2".equals(dataList.get(groupPosition).getStatus())) {
                        holder.tvStatus.setText("已拒绝");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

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
     * Returning true allows child clicks to be delivered to the list's child click listener.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

}
