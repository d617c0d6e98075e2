/*
 * Shows service menus as groups, each with a header (name and icon) followed by its detail items,
 * and lets the user pick one detail. oldGroup and oldChild remember the last pick across clicks so
 * it can be unselected later. Both start at -1, meaning nothing has been picked yet. A pick marks
 * the item selected, redraws the affected rows, finishes the hosting activity and posts an
 * EventBus message naming the chosen group and child.
 */
package com.talrenia.yubuild.activity.engineer.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.talrenia.netlib.bean.response.party_service.ServiceListMenu;
import com.talrenia.netlib.bean.response.party_service.ServiceListMenuDetail;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.entity.MessageEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ServiceTypeChooseAdapter extends GroupedRecyclerViewAdapter {
    List<ServiceListMenu> listData;
    Activity activity;
    int oldGroup = -1;
    int oldChild = -1;
    public ServiceTypeChooseAdapter(Context context, List<ServiceListMenu> listData) {
        super(context);
        this.listData = listData;
        // The context is cast to Activity so a click can finish it; passing a non-Activity context
        // throws ClassCastException here.
        this.activity = (Activity) context;
    }

    @Override
    public int getGroupCount() {
        return listData.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return listData.get(groupPosition).getDetailList().size();
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.item_service_type_head;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_service_type_child;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        try {
            final ServiceListMenu entity = listData.get(groupPosition);
            holder.setText(R.id.tv_name, entity.getName());
            ImageView tvIco = holder.get(R.id.iv_ico);
            // The icon fades in as it loads; any exception while binding is printed and the header
            // is left as it was.
            Glide.with(mContext).load(entity.getIcon()).
                    transition(DrawableTransitionOptions.withCrossFade()).
                    into(tvIco);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, final int childPosition) {
        // groupPosition is copied to a final local so the anonymous click listener can capture it.
        final int position = groupPosition;
        try {
            final ServiceListMenuDetail entity = listData.get(groupPosition).getDetailList().get(childPosition);
            TextView tvDetailName = holder.get(R.id.tv_detail_name);
            tvDetailName.setText(entity.getName());
            ImageView ivSelected = holder.get(R.id.iv_selected);
            // The selected flag lives on the detail entity, so a recycled row is repainted from
            // the data each time: blue text and a visible check when selected, dark text and a
            // hidden check otherwise.
            if (entity.isSelected()){
                tvDetailName.setTextColor(mContext.getResources().getColor(R.color.c_0080FF));
                ivSelected.setVisibility(View.VISIBLE);
            }else {
                tvDetailName.setTextColor(mContext.getResources().getColor(R.color.c_000a1f));
                ivSelected.setVisibility(View.GONE);
            }

            tvDetailName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: picking group 1 child 2 and then group 0 child 0 unsets 1/2, sets
                    // 0/0 and redraws both rows.
                    if (oldGroup >= 0) {
                        listData.get(oldGroup).getDetailList().get(oldChild).setSelected(false);
                    }
                    entity.setSelected(true);
                    notifyChildChanged(position,childPosition);
                    notifyChildChanged(oldGroup, oldChild);
                    // The new pick is stored before the event is built, so listData.get(oldGroup)
                    // below reads the group just clicked, not the earlier one.
                    oldGroup = position;
                    oldChild = childPosition;
                    activity.finish();
                    MessageEvent messageEvent = new MessageEvent();
                    // The event carries the child index as flag and the whole group menu as
                    // object, so a receiver must index into that group's detail list to find the
                    // chosen item.
                    messageEvent.setTYPE(546);
                    messageEvent.setFlag(childPosition);
                    messageEvent.setObject(listData.get(oldGroup));
                    EventBus.getDefault().post(messageEvent);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
