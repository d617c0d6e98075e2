/*
 * Feeds a grouped RecyclerView of brands in which each BrandsListLetter becomes one group: its
 * header shows the letter, its children are its BrandsListResponse entries, and there are no
 * footers. Group and child counts are read from the constructor's list on every call, so changes
 * to that list show only after the adapter is notified. Each child row shows a name, score, area
 * and rounded logo, and its three-point icon opens EnterprisePageActivity for that entry's deptId.
 */
package com.talrenia.yubuild.activity.engineer.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.talrenia.netlib.bean.response.suppliers.BrandsListResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.enterprise.EnterprisePageActivity;
import com.talrenia.yubuild.entity.BrandsListLetter;
import com.talrenia.yubuild.utils.GlideRoundTransform;

import java.util.List;

public class BrandsListStickyAdapter extends GroupedRecyclerViewAdapter {
    Activity activity;
    List<BrandsListLetter> listData;
    /**
     * The context must be an Activity, because it is cast here for Glide loading and for starting
     * the enterprise page; any other Context throws ClassCastException.
     */
    public BrandsListStickyAdapter(Context context, List<BrandsListLetter> list) {
        super(context);
        listData = list;
        activity = ((Activity)context);
    }

    @Override
    public int getGroupCount() {
        return listData.size();
    }

    @Override
    public int getChildrenCount(int i) {
        return listData.get(i).getListData().size();
    }

    @Override
    public boolean hasHeader(int i) {
        return true;
    }

    @Override
    public boolean hasFooter(int i) {
        return false;
    }

    @Override
    public int getHeaderLayout(int i) {
        return R.layout.item_brand_list_head;
    }

    /**
     * Never inflated, because hasFooter returns false for every group.
     */
    @Override
    public int getFooterLayout(int i) {
        return 0;
    }

    @Override
    public int getChildLayout(int i) {
        return R.layout.item_brand_list_sidebar;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder baseViewHolder, int i) {
        try{
            baseViewHolder.setText(R.id.tv_letter,listData.get(i).getLetter());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder baseViewHolder, int i) {

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder baseViewHolder, int i, int i1) {
        try{
            BrandsListResponse item = listData.get(i).getListData().get(i1);
            baseViewHolder.setText(R.id.tv_simple_name,item.getSimpleName());
            baseViewHolder.setText(R.id.tv_score,item.getScore());
            baseViewHolder.setText(R.id.tv_area,item.getArea());
            ImageView imageView = baseViewHolder.get(R.id.iv_logo);
            // Passing the activity to Glide ties the request to that activity's lifecycle, and
            // GlideRoundTransform(3) rounds the logo's corners.
            Glide.with(activity).load(item.getLogo()).apply(RequestOptions.bitmapTransform(new GlideRoundTransform(3))).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
            ImageView imageThreePoint = baseViewHolder.get(R.id.iv_three_point);
            // The listener is replaced on each bind and captures this bind's item, so a recycled
            // row opens the page for the entry it currently shows.
            imageThreePoint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(activity, EnterprisePageActivity.class);
                    intent.putExtra("deptId",item.getDeptId());
                    activity.startActivity(intent);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
