/*
 * Binds each scene record to a row of three texts and two images, the logo and the icon. Each
 * image is loaded through Glide with a cross-fade and its own GlideRoundTransform. Any exception
 * during binding is printed and stops the rest of that row's binding.
 */
package com.talrenia.yubuild.activity.enterprise.fragment.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrenia.netlib.bean.response.enterprise.SceneListResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.utils.GlideRoundTransform;

import java.util.List;

public class DeptSceneAdapter extends BaseQuickAdapter<SceneListResponse, BaseViewHolder> {

    public DeptSceneAdapter(int layoutResId, @Nullable List<SceneListResponse> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SceneListResponse item) {
        try {
            holder.setText(R.id.tv_dept_name, item.getDeptName());
            holder.setText(R.id.tv_scene_name, item.getSceneName());
            holder.setText(R.id.tv_full_name, item.getFullName());

            ImageView ivLogo = holder.getView(R.id.iv_logo);
            ImageView ivIco = holder.getView(R.id.iv_ico);
            // The logo and the icon are two separate requests into separate views; the logo's
            // transform is built with 10 and the icon's with 1.
            Glide.with(getContext())
                    .load(item.getLogo())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(10)))
                    .into(ivLogo);
            // This runs only if the logo request above was set up without throwing, since both
            // share the one try block.
            Glide.with(getContext())
                    .load(item.getIcon())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(1)))
                    .into(ivIco);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
