/*
 * Shows drawing uploads as rows with file name, a progress bar and percent text. The item's
 * complete flag switches each row between two looks. Completed rows hide the percent, show the
 * delete icon, and use the dark name color and the normal CAD icon. Unfinished rows show the
 * percent, hide the delete icon, and use the grey color and the grey icon. The delete icon is
 * registered as a child click target for the caller's listener.
 */
package com.talrenia.yubuild.activity.engineering.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.entity.UploadDrawing;
import com.talrenia.yubuild.ui.ProgressTextView;

import java.util.List;

public class UploadDrawingAdapter extends BaseQuickAdapter<UploadDrawing, BaseViewHolder> {

    public UploadDrawingAdapter(int layoutResId, List<UploadDrawing> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UploadDrawing item) {
        try {
            TextView tvFileName = helper.getView(R.id.tv_file_name);
            tvFileName.setText(item.getFileName());//设置文件名

            ProgressTextView ptProgress = helper.getView(R.id.pt_progress);
            // One progress value drives both the bar and the text, e.g. 40 sets the bar count to
            // 40 and shows "40%".
            ptProgress.setCurrentCount(item.getProgress());//设置进度

            helper.setText(R.id.tv_percent, item.getProgress() + "%");  //设置百分比。文字显示

            // Both branches set every toggled property, so a recycled view never keeps the look of
            // a previous item.
            if (item.isComplete()) {//完成
                helper.setGone(R.id.tv_percent, true);//隐藏百分比
                helper.setGone(R.id.iv_del, false);//显示删除图标
                tvFileName.setTextColor(getContext().getResources().getColor(R.color.c_000a1f));//设置文件名字体颜色
                helper.setImageResource(R.id.iv_cad, R.drawable.ico_cad);//设置图片
            } else {//未完成
                helper.setGone(R.id.tv_percent, false);//显示百分比
                helper.setGone(R.id.iv_del, true);//隐藏删除图标
                tvFileName.setTextColor(getContext().getResources().getColor(R.color.c_9a9b9c));//设置文件名字体颜色
                helper.setImageResource(R.id.iv_cad, R.drawable.ico_cad_g);//设置图片
            }
            addChildClickViewIds(R.id.iv_del);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
