/*
 * Shows a project's progress as a timeline of five row types, each with its own layout, chosen
 * from the item's type string by setItemViewType. Each bind first draws the timeline column
 * through setViewTime, which compares the row with its neighbours in getData() to decide whether
 * to print the month-day and the year badge. A per-type branch then fills the content and
 * registers that row's tappable views. Type 1 rows hold a horizontal image strip, and its taps are
 * posted on EventBus rather than handled here. Callers convert the server list with
 * setItemViewType before giving it to the adapter, so each item carries its type.
 */
package com.talrenia.yubuild.activity.supplier.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talrenia.netlib.bean.response.suppliers.ProgressListResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.entity.MessageEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EngineeringProgressMultiAdapter extends BaseMultiItemQuickAdapter<EngineeringProgressMultiItem, BaseViewHolder> {

    /**
     * Used to build the image strip's layout manager and to inflate its empty view.
     */
    private Context mContext;
    /**
     * Both fields hold values from the most recent bind. Each row compares against its
     * neighbours in getData(), so bind order does not matter.
     */
    String moDay;//月日期
    String year;//年

    public EngineeringProgressMultiAdapter(Context context, List<EngineeringProgressMultiItem> data) {
        super(data);
        mContext = context;
        // Type numbers 1 to 5 here must match the ones assigned in setItemViewType.
        addItemType(1, R.layout.item_engineering_progress_1);
        addItemType(2, R.layout.item_engineering_progress_2);//申报验收的布局
        addItemType(3, R.layout.item_engineering_progress_3);//确认验收的布局
        addItemType(4, R.layout.item_engineering_progress_4);//投入使用的布局
        addItemType(5, R.layout.item_engineering_progress_5);
        // Registers the remark and arrow for child clicks up front; convert adds each type's own
        // button as rows bind.
        addChildClickViewIds(R.id.tv_describe_remake, R.id.iv_go);
    }

    @Override
    protected void convert(BaseViewHolder helper, EngineeringProgressMultiItem item) {
        try {
            // The timeline column is drawn for every type before the switch runs.
            setViewTime(helper, item);
            switch (helper.getItemViewType()) {
                case 1:
                    setViewData(helper, item);
                    // The arrow is visible only when the node has quantities. With false,
                    // setVisible keeps the arrow's space, unlike setGone. A null quantities list
                    // throws and is caught below.
                    if (item.getQuantities().size() > 0) {
                        helper.setVisible(R.id.iv_go, true);
                    } else {
                        helper.setVisible(R.id.iv_go, false);
                    }
                    addChildClickViewIds(R.id.tv_describe_remake, R.id.iv_go);
                    // The image strip is rebuilt on every bind; an empty list shows the empty view.
                    RecyclerView rvImg = helper.getView(R.id.rv_img);//图片
                    setImgAdapter(rvImg, item);
                    break;
                case 2:
                    addChildClickViewIds(R.id.rtv_apply_acceptance);
                    break;
                case 3:
                    addChildClickViewIds(R.id.rtv_confirm_acceptance);
                    break;
                case 4:
                    addChildClickViewIds(R.id.rtv_into_use);
                    break;
                case 5:
                    setViewData(helper, item);
                    // When the remark is empty it is removed from the layout, so a type 5 row
                    // without a remark collapses.
                    if (TextUtils.isEmpty(item.getDescribeRemake())) {
                        helper.setGone(R.id.tv_describe_remake, true);
                    } else {
                        helper.setGone(R.id.tv_describe_remake, false);
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws the left-hand timeline column: node icon, hour-minute, month-day and year badge, each
     * cut from fixed positions in createTime. A createTime shorter than 16 characters throws
     * StringIndexOutOfBoundsException, which convert catches, so the rest of that row stays
     * unbound.
     */
    private void setViewTime(BaseViewHolder helper, EngineeringProgressMultiItem item) {
        //设置节点图标
        int adapterPosition = helper.getAdapterPosition();
        // Only the first row uses the highlighted node drawable.
        if (adapterPosition == 0) {
            helper.setImageResource(R.id.iv_progress_node_n, R.drawable.ico_progress_node_y);
        } else {
            helper.setImageResource(R.id.iv_progress_node_n, R.drawable.ico_progress_node_n);
        }
        if (!TextUtils.isEmpty(item.getCreateTime())) {
            //获取时分
            String hoursSecond = item.getCreateTime().substring(10, 16);
            helper.setText(R.id.tv_hours_second, hoursSecond);
        }

        //设置月日
        if (!TextUtils.isEmpty(item.getCreateTime())) {
            // The month-day shows only when it differs from the previous row's. A run of
            // entries on the same day prints the date once. Position 0 restarts the run.
            if (helper.getAdapterPosition() == 0) {
                moDay = item.getCreateTime().substring(5, 10);
                helper.setText(R.id.tv_mo_day, moDay);
            } else {
                String month = item.getCreateTime().substring(5, 10);
                String prevTime = getData().get(adapterPosition - 1).getCreateTime();
                // If the previous item has no createTime, this row prints its own month-day.
                if (!TextUtils.isEmpty(prevTime) && prevTime.substring(5, 10).equals(month)) {
                    helper.setText(R.id.tv_mo_day, "");
                } else {
                    moDay = month;
                    helper.setText(R.id.tv_mo_day, month);
                }
            }
        }

        //设置年份
        year = TextUtils.isEmpty(item.getCreateTime()) ? "" : item.getCreateTime().substring(0, 4);
        // The badge marks the last row of each run of items from the same year. With years Y1, Y1,
        // Y2 in order, row 0 hides it, row 1 shows Y1 because the next row differs, and row 2
        // shows Y2 because it is the last.
        int nextPosition = adapterPosition + 1;
        if (nextPosition == getData().size()) {
            helper.setText(R.id.rtv_year, year);
            helper.setVisible(R.id.rtv_year, true);
        } else {
            String createTime = getData().get(nextPosition).getCreateTime();
            // If the next item has no createTime, this row's badge is hidden.
            if (TextUtils.isEmpty(createTime)) {
                helper.setText(R.id.rtv_year, "");
                helper.setVisible(R.id.rtv_year, false);
            } else {
                String month = createTime.substring(0, 4);
                if (year.equals(month)) {
                    helper.setText(R.id.rtv_year, "");
                    helper.setVisible(R.id.rtv_year, false);
                } else {
                    helper.setText(R.id.rtv_year, year);
                    helper.setVisible(R.id.rtv_year, true);
                    year = month;
                }
            }
        }
    }

    //设置View数据
    private void setViewData(BaseViewHolder helper, EngineeringProgressMultiItem item) {
        // Shared by types 1 and 5, whose layouts both have a name view and a remark view.
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_describe_remake, item.getDescribeRemake());
    }

    //设置图片水平布局
    private void setImgAdapter(RecyclerView recyclerView, EngineeringProgressMultiItem item) {
        //水平方向的布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        // A new layout manager and adapter are built on each bind, so a recycled row always shows
        // this item's paths.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        // Inflated with a null parent, so the layout_ attributes on the empty view's root are not
        // applied.
        View empty = LayoutInflater.from(mContext).inflate(R.layout.item_empty_view, null);
        HorizontalImageEngineeringAdapter horizontalImageAdapter = new HorizontalImageEngineeringAdapter(R.layout.item_horizontal_image, item.getPathList());
        horizontalImageAdapter.setEmptyView(empty);//添加空布局
        recyclerView.setAdapter(horizontalImageAdapter);
        horizontalImageAdapter.addChildClickViewIds(R.id.riv_img);
        // The listener captures this bind's item. A tapped image posts a MessageEvent of type 514,
        // with the image position as the flag and this node as the object, for an EventBus
        // subscriber to handle.
        horizontalImageAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MessageEvent event = new MessageEvent();
                event.setTYPE(514);
                event.setFlag(position);
                event.setObject(item);
                EventBus.getDefault().post(event);
            }
        });
    }

    /**
     * Converts server responses into adapter items by writing them to JSON with Gson and reading
     * that JSON back as the item type. Fields are copied by matching JSON names, and fields the
     * item lacks are dropped. Each type string "1" to "5" becomes the matching view type; for any
     * other string setItemType is not called. An empty input gives an empty list.
     */
    public List<EngineeringProgressMultiItem> setItemViewType(List<ProgressListResponse> data) {

        Gson gson = new Gson();
        String json = gson.toJson(data);//把已有的响应数据转成json形式的字符串

        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // EngineeringProgressMultiItem objects rather than plain maps.
        List<EngineeringProgressMultiItem> mItemList = gson.fromJson(json, new TypeToken<List<EngineeringProgressMultiItem>>() {
        }.getType());
        for (EngineeringProgressMultiItem item : mItemList
        ) {
            if ("1".equals(item.getType())) {
                item.setItemType(1);
            } else if ("2".equals(item.getType())) {
                item.setItemType(2);
            } else if ("3".equals(item.getType())) {
                item.setItemType(3);
            } else if ("4".equals(item.getType())) {
                item.setItemType(4);
            } else if ("5".equals(item.getType())) {
                item.setItemType(5);
            }
        }

        return mItemList;
    }

}
