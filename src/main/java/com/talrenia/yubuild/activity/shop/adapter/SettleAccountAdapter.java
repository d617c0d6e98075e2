/*
 * Binds each stored cart row on the checkout list. It shows the same name, detail, price, unit and
 * image as the cart screen, plus the count and a line subtotal of price times count.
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

import java.math.BigDecimal;
import java.util.List;

public class SettleAccountAdapter extends BaseQuickAdapter<ShoppingCartSql, BaseViewHolder> {

    public SettleAccountAdapter(int layoutResId, @Nullable List<ShoppingCartSql> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShoppingCartSql data) {
        try {
            helper.setText(R.id.tv_name, data.getName());
            helper.setText(R.id.tv_detail_name, data.getDetailName());
            helper.setText(R.id.tv_price, "￥ " + data.getPrice());
            helper.setText(R.id.tv_unit, "/" + data.getUnit());
            helper.setText(R.id.tv_count, "共"+data.getCount()+"件 小计:");
            // The text price is parsed and multiplied by the count: "12.5" with count 3 gives
            // 37.5. A null or non-numeric price throws here and is caught below, so the subtotal
            // and image keep whatever the recycled row last showed.
            helper.setText(R.id.tv_price_count, "" + BigDecimal.valueOf(Double.parseDouble(data.getPrice()))
                    .multiply(BigDecimal.valueOf(data.getCount())).doubleValue());
            ImageView ivPath = helper.getView(R.id.iv_icon);
            Glide.with(getContext())
                    .load(data.getPath())
                    .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(8)))
                    .into(ivPath);
            addChildClickViewIds(R.id.iv_minus_cart, R.id.iv_add_cart);
        } catch (Exception e) {
            // Printing and swallowing the exception keeps one bad row from stopping the rest of
            // the list.
            e.printStackTrace();
        }
    }
}
