/*
 * Binds brand rows: short name, reputation score, area, a rounded logo loaded by Glide with a
 * cross-fade, and a check box whose state is stored on the row's bean. Because the bean holds the
 * checked state, a recycled row shows the right box for whichever bean it is bound to. Taps on the
 * three-point icon and the check box go to the adapter's child-click listener, and any exception
 * while binding is printed and swallowed, so the row stays partly filled.
 */
package com.talrenia.yubuild.activity.supplier.adapter;

import android.app.Activity;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrenia.netlib.bean.response.suppliers.BrandsListResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.ui.inter.OnClickDialog;
import com.talrenia.yubuild.utils.GlideRoundTransform;

import java.util.List;

/**
 * 品牌设备列表适配器
 */
public class BrandsListAdapter extends BaseQuickAdapter<BrandsListResponse, BaseViewHolder> {

    private OnClickDialog mOnClickListener;

    public void setOnDialogClickListener(OnClickDialog listener) {
        mOnClickListener = listener;
    }

    Activity activity;

    public BrandsListAdapter(@Nullable Activity activity, int layoutResId, @Nullable List<BrandsListResponse> data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, BrandsListResponse bean) {
        try {
            helper.setText(R.id.tv_simple_name, bean.getSimpleName());//简称名称
            helper.setText(R.id.tv_score, bean.getScore());//信誉分
            helper.setText(R.id.tv_area, bean.getArea());//地区
            AppCompatCheckBox checkBox = helper.getView(R.id.cb_check);
            // The listener must be detached first. The view may be recycled from another row, and
            // setChecked below would then fire that row's listener and write this row's state into
            // the other bean.
            checkBox.setOnCheckedChangeListener(null);
            if (bean.isCheck()) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
            // Writes every user toggle back into this bean, so the state survives scrolling and
            // can be read from getData() later.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        bean.setCheck(true);
                    } else {
                        bean.setCheck(false);
                    }
                }
            });
            ImageView ivLogo = helper.getView(R.id.iv_logo);
            Glide.with(getContext()).load(bean.getLogo())
                    .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(3)))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(ivLogo);
            addChildClickViewIds(R.id.iv_three_point, R.id.cb_check);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
