/*
 * Supplies exactly three pages to a RecyclerView-backed pager, built from item_nav1 to item_nav3
 * in that order. Every page shares one container layout, and binding fills that container's v_root
 * with the layout for its position.
 */
package com.talrenia.yubuild.activity.basics.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.talrenia.yubuild.R;

import java.util.ArrayList;
import java.util.List;

public class NavigationAdapter extends RecyclerView.Adapter<NavigationAdapter.ViewPagerViewHolder> {
    /**
     * Position i maps to views.get(i), so the order of the adds fixes the page order and
     * getItemCount returns 3.
     */
    private List<Integer> views=new ArrayList<>();
    Context context;
    public NavigationAdapter(Context context) {
        views.add(R.layout.item_nav1);
        views.add(R.layout.item_nav2);
        views.add(R.layout.item_nav3);
        this.context = context;
    }

    @Override
    public ViewPagerViewHolder onCreateViewHolder(ViewGroup parent, int ViewType) {
        return new ViewPagerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_navigation,parent,false));
    }

    @Override
    public void onBindViewHolder(ViewPagerViewHolder holder, int position) {
        View itemView = LayoutInflater.from(context).inflate(views.get(position), null);
        // Holders are reused across positions, so the previous page's content is removed first;
        // without this a reused holder would stack two pages.
        holder.mView.removeAllViews();
        holder.mView.addView(itemView);//添加到父视图中
    }

    @Override
    public int getItemCount() {
        return views.size();
    }

    class ViewPagerViewHolder extends RecyclerView.ViewHolder {
        LinearLayout mView;

        public ViewPagerViewHolder(View itemView) {
            super(itemView);
            mView=itemView.findViewById(R.id.v_root);//获取到根布局

        }
    }
}
