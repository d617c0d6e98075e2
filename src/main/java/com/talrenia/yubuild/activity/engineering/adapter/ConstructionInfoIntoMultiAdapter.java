/*
 * Shows an engineering progress timeline with five row layouts, one for each item type from 1 to
 * 5. setItemViewType turns server ProgressListResponse lists into EngineeringProgressMultiItem
 * beans and picks each bean's layout from its string type. convert then draws the shared timeline
 * parts on every row: the node icon, the time, the month-day label and the year badge. After that
 * it fills the content and clickable ids for that row's type. Type 1 rows with image paths get a
 * nested horizontal image list, and taps on its images are posted on EventBus. The moDay and year
 * fields are overwritten on every bind.
 */
package com.talrenia.yubuild.activity.engineering.adapter;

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
import com.talrenia.yubuild.activity.supplier.adapter.EngineeringProgressMultiItem;
import com.talrenia.yubuild.activity.supplier.adapter.HorizontalImageEngineeringAdapter;
import com.talrenia.yubuild.entity.MessageEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ConstructionInfoIntoMultiAdapter extends BaseMultiItemQuickAdapter<EngineeringProgressMultiItem, BaseViewHolder> {
    /**
     * This context builds the layout manager and inflates the empty view for each nested image
     * list.
     */
    private Context mContext;
    /**
     * moDay and year hold the month-day and year worked out from the data for the row being bound,
     * so the day and year labels do not depend on the order in which rows bind.
     */
    String moDay;
    String year;

    public ConstructionInfoIntoMultiAdapter(Context context, List<EngineeringProgressMultiItem> data) {
        super(data);
        mContext = context;
        // These type numbers must match the values setItemViewType assigns. Each one selects its
        // own progress layout.
        addItemType(1, R.layout.item_engineering_progress_1);
        addItemType(2, R.layout.item_engineering_progress_2);
        addItemType(3, R.layout.item_engineering_progress_3);
        addItemType(4, R.layout.item_engineering_progress_4);
        addItemType(5, R.layout.item_engineering_progress_5);
    }


    @Override
    protected void convert(BaseViewHolder helper, EngineeringProgressMultiItem item) {
        try {
            // This runs before the type switch, so all five layouts are filled through the same
            // node, time and date view ids.
            setViewTime(helper, item);
            switch (helper.getItemViewType()) {
                case 1:
                    setViewData(helper, item);
                    // The arrow shows only when the item has quantities. A null list would throw
                    // here, and the catch skips the rest of this row's binding.
                    if (item.getQuantities().size() > 0) {
                        helper.setVisible(R.id.iv_go, true);
                    } else {
                        helper.setVisible(R.id.iv_go, false);
                    }
                    // Registering the ids lets the owning screen's OnItemChildClickListener
                    // receive taps on the description and the arrow.
                    addChildClickViewIds(R.id.tv_describe_remake, R.id.iv_go);
                    if (item.getPathList().size() > 0) {
                        RecyclerView recyclerView = helper.getView(R.id.rv_img);
                        setImgAdapter(recyclerView, item);
                    }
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
                    // Type 5 collapses the description view when the text is null or empty, so no
                    // blank gap is left.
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
     * createTime is read by fixed offsets. Characters 0–3 are the year, 5–9 the month-day, and
     * 10–15 a separator plus hour and minute. A string shorter than 16 characters throws
     * StringIndexOutOfBoundsException, which convert catches.
     */
    private void setViewTime(BaseViewHolder helper, EngineeringProgressMultiItem item) {

        // Only the top row, position 0, gets the highlighted node icon. Every other row gets the
        // plain one.
        if (helper.getAdapterPosition() == 0) {
            helper.setImageResource(R.id.iv_progress_node_n, R.drawable.ico_progress_node_y);
        } else {
            helper.setImageResource(R.id.iv_progress_node_n, R.drawable.ico_progress_node_n);
        }
        if (!TextUtils.isEmpty(item.getCreateTime()))
            helper.setText(R.id.tv_hours_second, item.getCreateTime().substring(10, 16));
        if (!TextUtils.isEmpty(item.getCreateTime())) {

            // The first row always shows its month-day, because there is no earlier row to compare
            // it with.
            if (helper.getAdapterPosition() == 0) {
                moDay = item.getCreateTime().substring(5, 10);
                helper.setText(R.id.tv_mo_day, moDay);
            } else {
                String moDay2 = item.getCreateTime().substring(5, 10);
                // This compares against the nearest earlier row that has a createTime, so a row
                // that lacks one is skipped. If that row's month-day equals this one, the label is
                // blanked, which groups rows under one day label. If no earlier row has a time,
                // moDay becomes null, the comparison fails and the label is shown.
                String prevTime = lastCreateTime(helper.getAdapterPosition() - 1);
                moDay = prevTime == null ? null : prevTime.substring(5, 10);
                if (moDay2.equals(moDay)) {
                    helper.setText(R.id.tv_mo_day, "");
                } else {
                    helper.setText(R.id.tv_mo_day, moDay2);
                    moDay = moDay2;
                }
            }
        }


        int hours2NextPosition = helper.getAdapterPosition();
        // year comes from the latest row up to this one with a createTime, so the first row must
        // carry a createTime.
        year = lastCreateTime(hours2NextPosition).substring(0, 4);
        // The last row always shows its year badge.
        if (hours2NextPosition + 1 == getData().size()) {
            helper.setText(R.id.rtv_year, year);
            helper.setVisible(R.id.rtv_year, true);
        } else {
            // Otherwise the badge appears only when the next row's year differs. This marks the
            // last row of each run of one year. If the next row has no createTime, the badge is
            // hidden.
            String newYear = getData().get(hours2NextPosition + 1).getCreateTime();
            if (TextUtils.isEmpty(newYear)) {
                helper.setText(R.id.rtv_year, "");
                helper.setVisible(R.id.rtv_year,false);
            } else {

                newYear = newYear.substring(0, 4);
                if (year.equals(newYear)) {
                    helper.setText(R.id.rtv_year, "");
                    helper.setVisible(R.id.rtv_year,false);
                } else {
                    helper.setText(R.id.rtv_year, year);
                    helper.setVisible(R.id.rtv_year,true);
                    year = newYear;
                }
            }
        }
    }

    /**
     * Walks backward from position down to 0 and returns the first non-empty createTime, or null
     * if there is none. The month-day caller handles null. The year caller calls substring on the
     * result, so there it needs a dated row at or above the position.
     */
    private String lastCreateTime(int position) {
        for (int i = position; i >= 0; i--) {
            String time = getData().get(i).getCreateTime();
            if (!TextUtils.isEmpty(time)) {
                return time;
            }
        }
        return null;
    }

    private void setViewData(BaseViewHolder helper, EngineeringProgressMultiItem item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_describe_remake, item.getDescribeRemake());
    }

    /**
     * A new horizontal layout manager and HorizontalImageEngineeringAdapter over the item's path
     * list are built on every bind of a type 1 row that has paths. The empty view is inflated with
     * no parent.
     */
    private void setImgAdapter(RecyclerView recyclerView, EngineeringProgressMultiItem item) {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.item_empty_view, null);
        HorizontalImageEngineeringAdapter imageAdapter = new HorizontalImageEngineeringAdapter(R.layout.item_horizontal_image, item.getPathList());
        imageAdapter.setEmptyView(emptyView);
        recyclerView.setAdapter(imageAdapter);
        // riv_img has to be registered on the nested adapter, or its child-click listener below
        // never fires.
        imageAdapter.addChildClickViewIds(R.id.riv_img);
        imageAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MessageEvent messageEvent = new MessageEvent();
                // event type for a click on a progress image
                messageEvent.setTYPE(514);
                // The flag carries the tapped image's index within this row. The object is the
                // whole item, so a subscriber can tell both which row and which image was tapped.
                messageEvent.setFlag(position);
                messageEvent.setObject(item);
                EventBus.getDefault().post(messageEvent);
            }
        });


    }

    /**
     * Round-trips the list through Gson JSON, so fields are copied into
     * EngineeringProgressMultiItem by matching JSON names. Then the string type "1"–"5" becomes
     * the numeric item type. Any other type value leaves the item type unchanged. The returned
     * list is a new list, so the caller must hand it to the adapter. A null input gives a null
     * result from Gson, and the loop then throws.
     */
    public List<EngineeringProgressMultiItem> setItemViewType(List<ProgressListResponse> list) {

        Gson gson = new Gson();
        String json = gson.toJson(list);
        List<EngineeringProgressMultiItem> beans = gson.fromJson(
                json, new TypeToken<List<EngineeringProgressMultiItem>>() {
                }.getType());
        for (EngineeringProgressMultiItem item : beans) {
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
        return beans;
    }

}
