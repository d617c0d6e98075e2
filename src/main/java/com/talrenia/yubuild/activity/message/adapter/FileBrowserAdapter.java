/*
 * Shows a list of FileBrowser entries, each row with a name and an icon that depends only on
 * whether the entry is a directory.
 */
package com.talrenia.yubuild.activity.message.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.entity.FileBrowser;

import java.util.List;

public class FileBrowserAdapter extends BaseQuickAdapter<FileBrowser, BaseViewHolder>{


    public FileBrowserAdapter(int layoutResId, @Nullable List<FileBrowser> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FileBrowser fileBrowser) {
        try {
            // Directories get one icon and every other entry gets the other; the name is set after
            // the icon, so a failure in the icon step leaves the name unset for that row.
            if (fileBrowser.isDirectory()) {
                helper.setImageResource(R.id.iv_img, R.drawable.ico_quantity_document);
            } else {
                helper.setImageResource(R.id.iv_img, R.drawable.ico_registration_record);
            }

            helper.setText(R.id.tv_path, fileBrowser.getName());
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
