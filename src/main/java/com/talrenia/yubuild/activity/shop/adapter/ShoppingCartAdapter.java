/*
 * Binds each stored cart row to the cart screen's item layout. ShoppingCartActivity handles the
 * quantity buttons in that layout, saving the new count and refreshing the row, so tv_good_count
 * only displays the stored count.
 */
package com.talrenia.yubuild.activity.shop.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.entity.sql.ShoppingCartSql;
import com.talrenia.yubuild.utils.GlideRoundTransform;

import java.util.List;

public class ShoppingCartAdapter extends BaseQuickAdapter<ShoppingCartSql, BaseViewHolder> {

    public ShoppingCartAdapter(int layoutResId, @Nullable List<ShoppingCartSql> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShoppingCartSql data) {
        try {
            helper.setText(R.id.tv_name, data.getName());
            // The detail name gets a trailing " >", and the count is shown as plain text, so 3
            // becomes "3".
            helper.setText(R.id.tv_detail_name, data.getDetailName()+" >");
            helper.setText(R.id.tv_good_count, ""+data.getCount());
            helper.setText(R.id.tv_price, "￥ " + data.getPrice());
            helper.setText(R.id.tv_unit, "/" + data.getUnit());
            ImageView ivPath = helper.getView(R.id.iv_icon);
            Glide.with(getContext())
                    .load(data.getPath())
                    .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(8)))
                    .into(ivPath);
            addChildClickViewIds(R.id.iv_minus_cart, R.id.iv_add_cart);
        } catch (Exception e) {
            // The exception is printed and swallowed, so a null value or failed Glide call stops
            // filling only the remaining views of that row.
            e.printStackTrace();
        }
    }
}
