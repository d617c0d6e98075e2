/*
 * Shows contact groups in a grouped list: each ContactBookListGroup becomes a header row with its
 * name, followed by one row per Communication drawn with the contact's short name and a
 * center-cropped, rounded logo. Group and child counts are read live from listData, so the list
 * passed in must stay in step with what the adapter was last told to refresh.
 */
package com.talrenia.yubuild.activity.message.adapter;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.talrenia.netlib.bean.response.message.Communication;
import com.talrenia.netlib.bean.response.message.ContactBookListGroup;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.utils.GlideRoundTransform;

import java.util.List;

public class AddressBookAdapter extends GroupedRecyclerViewAdapter {
    List<ContactBookListGroup> listData;
    Activity activity;
    public AddressBookAdapter(Context context, List<ContactBookListGroup> listData) {
        super(context);
        this.listData = listData;
        // The context must be an Activity; any other Context makes this cast throw. It is used as
        // the lifecycle owner for the Glide loads.
        this.activity = (Activity) context;
    }

    @Override
    public int getGroupCount() {
        return listData.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return listData.get(groupPosition).getList().size();
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    /**
     * Groups have no footer row, which is why getFooterLayout returns 0 and the footer binder is
     * empty.
     */
    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.item_address_book_head;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_address_book;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        // Binding errors, such as a position past the end of the list, are printed and leave the
        // row unbound or partly bound instead of crashing the list.
        try {
            holder.setText(R.id.tv_head_name, listData.get(groupPosition).getName());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        try {
            Communication data = listData.get(groupPosition).getList().get(childPosition);
            holder.setText(R.id.tv_simple_name, data.getSimpleName());
            ImageView iv_img = holder.get(R.id.iv_logo);
            // The logo is center-cropped and then rounded, in that order, and both the source and
            // the transformed images are cached on disk.
            Glide.with(activity).load(data.getLogo())
                    .transform(new CenterCrop(), new GlideRoundTransform())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(iv_img);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
