/*
 * Shows a popup window holding a vertical list of EngineeringBean rows and reports which row was
 * tapped. The constructor wires the given content view, its RecyclerView and an adapter that
 * shares dataList. setListData later refills that same list and refreshes the adapter. A row tap
 * sends its position to the listener given through setOnDialogSinglenClickLitener, and that
 * listener must be set before the first tap because the click handler calls it with no null check.
 */
package com.talrenia.yubuild.ui.btmdialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.talrenia.netlib.bean.general.EngineeringBean;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.homepage.fragment.adapter.PullProjectDialogAdapter;
import com.talrenia.yubuild.ui.inter.OnDialogSinglenClickLitener;

import java.util.ArrayList;
import java.util.List;

public class PullProjectDialog extends PopupWindow {

    /**
     * Handed to the adapter as is, so setListData changes it in place and it is never reassigned.
     */
    private List<EngineeringBean> dataList = new ArrayList<>();
    RecyclerView rvList;

    private OnDialogSinglenClickLitener mOnClickLitener;
    PullProjectDialogAdapter adapter;


    public PullProjectDialog(View mMenuView, int w, int h) {
        super(mMenuView, w, h);
        this.setContentView(mMenuView);
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#FFFFFF")));// 白色背景
        setOutsideTouchable(true);// 设置popupwindow外部可点击
        rvList = mMenuView.findViewById(R.id.rv_list);

        LinearLayoutManager manager = new LinearLayoutManager(mMenuView.getContext());
        rvList.setLayoutManager(manager);
        adapter = new PullProjectDialogAdapter(mMenuView.getContext(),R.layout.item_pull_project_dialog,dataList);
        rvList.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position indexes dataList, so it matches the order of the last list given to
                // setListData.
                mOnClickLitener.onDialogClickType(position);
            }
        });
    }

    //设置接口
    public void setOnDialogSinglenClickLitener(OnDialogSinglenClickLitener onClickLitener) {
        this.mOnClickLitener = onClickLitener;
    }

    /**
     * Copies the given items into the shared list. For example, a list of 3 replaces whatever rows
     * were shown with those 3, and an empty list leaves the popup with no rows.
     */
    public void setListData(List<EngineeringBean> list){
        dataList.clear();
        dataList.addAll(list);
        adapter.notifyDataSetChanged();
    }
}
