/*
 * Lists drawings in a folder, each row with a file name and a checkbox. The checkbox writes its
 * state straight back into the UploadDrawing's selected flag, so the list data itself records
 * which files are chosen.
 */
package com.talrenia.yubuild.activity.engineering.adapter;

import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.entity.UploadDrawing;

import java.util.List;

public class FolderCadAdapter extends BaseQuickAdapter<UploadDrawing, BaseViewHolder> {
    public FolderCadAdapter(int layoutResId, List<UploadDrawing> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, UploadDrawing item) {

        try {
            helper.setText(R.id.tv_file_name, item.getFileName());
            AppCompatCheckBox appCompatCheckBox = helper.getView(R.id.cb_selected);
            // A recycled checkbox still carries the listener for the item it showed before. The
            // new listener is set before setChecked below, so that call updates this item's flag.
            // If the order were reversed, it would flip the previous item's flag instead.
            appCompatCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    if (isChecked) {
                        item.setSelected(true);
                    } else {
                        item.setSelected(false);

                    }
                }
            });

            // The check state comes from the item on every bind, so recycled rows show the right
            // state.
            if (item.isSelected()) {
                appCompatCheckBox.setChecked(true);
            } else {
                appCompatCheckBox.setChecked(false);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
