/*
 * Bottom popup for picking one variant of a goods item and a quantity, then either adding it to
 * the cart or buying it now. Each entry of the response's detail list becomes a chip, and the
 * checked chip's position is kept in index. That index and the count text in tvGoodCount drive the
 * unit price and the total. The confirm button posts an EventBus MessageEvent carrying the index
 * as flag and the count as object, then closes. Its type is 542 when type is 1 and 541 otherwise.
 */
package com.talrenia.yubuild.ui.btmdialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.roundview.RoundTextView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.lxj.xpopup.core.BottomPopupView;
import com.talrenia.netlib.bean.response.shop.DetailList;
import com.talrenia.netlib.bean.response.shop.SceneGoodsDetailResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.entity.MessageEvent;
import com.talrenia.yubuild.utils.GlideRoundTransform;

import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DetailListDialog extends BottomPopupView {

    SceneGoodsDetailResponse response;
    /**
     * Position of the checked chip in detailList. It starts at 0 and is read by each price update
     * and by the posted event.
     */
    int index;//选择的条目
    Activity context;
    int type;

    ImageView ivIcon;
    TextView tvName;
    TextView tvPrice;
    TextView tvUnit;
    ImageView ivMinusCart;
    ImageView ivAddCart;
    ChipGroup cgDetailList;
    TextView tvPriceCount;
    RoundTextView rtvAddToCart;
    RoundTextView tvGoodCount;
    List<DetailList> detailList;

    public DetailListDialog(Context context, SceneGoodsDetailResponse response, int type) {
        super(context);
        // The cast fails with a ClassCastException unless an Activity is passed; the Activity's
        // inflater builds the chips.
        this.context = (Activity) context;
        this.response = response;
        this.detailList = response.getDetailList();
        this.type = type;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ivIcon = findViewById(R.id.iv_icon);
        tvName = findViewById(R.id.tv_name);
        tvPrice = findViewById(R.id.tv_price);
        tvUnit = findViewById(R.id.tv_unit);
        ivMinusCart = findViewById(R.id.iv_minus_cart);
        ivAddCart = findViewById(R.id.iv_add_cart);
        cgDetailList = findViewById(R.id.cg_detail_list);
        tvPriceCount = findViewById(R.id.tv_price_count);
        rtvAddToCart = findViewById(R.id.rtv_add_to_cart);
        tvGoodCount = findViewById(R.id.tv_good_count);

        // The count text is the only record of the quantity. The buttons parse it, change it and
        // write it back, and the totals are computed from it.
        tvGoodCount.setText("1");
        tvUnit.setText("/" + response.getUnit());
        if (type == 1) {//立即购买
            rtvAddToCart.setText(R.string.buy_now);
        }

        Glide.with(getContext())
                .load(response.getIcon())
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(6)))
                .into(ivIcon);
        // Chips are added at positions 0 to n-1 in list order, so a chip's child index equals its
        // detailList index.
        cgDetailList.removeAllViews();

        for (int i = 0; i < detailList.size(); i++) {
            Chip chip = (Chip) context.getLayoutInflater().inflate(R.layout.item_chip, null, false);
            chip.setText(detailList.get(i).getName());
            cgDetailList.addView(chip, i);
        }
        cgDetailList.setOnCheckedChangeListener(new ChipGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(ChipGroup group, int checkedId) {
                // checkedId is -1 when no chip is left checked. Re-checking the chip at index
                // keeps one variant selected.
                if (checkedId == -1) {
                    cgDetailList.check(cgDetailList.getChildAt(index).getId());
                } else {
                    // indexOfChild returns -1 if the id is not among the group's children, and
                    // then the price texts are left as they were.
                    index = group.indexOfChild(cgDetailList.findViewById(checkedId));
                    if (index >= 0) {
                        // Total is unit price times quantity in decimal, e.g. "12.5" × 3 shows
                        // "37.5". Prices must parse as numbers.
                        String x = BigDecimal.valueOf(Double.valueOf(detailList.get(index).getPrice())).multiply(new BigDecimal(tvGoodCount.getText().toString())).toPlainString();
                        tvPriceCount.setText(x + "");
                        tvPrice.setText("￥ " + detailList.get(index).getPrice());
                    }
                }
            }
        });
        // Checking the first chip fires the listener above, which fills the unit price and the
        // total for a quantity of 1. This needs at least one entry in detailList, since
        // getChildAt(0) is null otherwise.
        cgDetailList.check(cgDetailList.getChildAt(0).getId());
        ivMinusCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!"1".equals(tvGoodCount.getText())) {
                    int x = Integer.valueOf(tvGoodCount.getText().toString()) - 1;
                    tvGoodCount.setText(x + "");
                    String count = BigDecimal.valueOf(Double.valueOf(detailList.get(index).getPrice())).multiply(new BigDecimal(tvGoodCount.getText().toString())).toPlainString();
                    tvPriceCount.setText(count + "");
                }
            }
        });
        ivAddCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, with a unit price of "8" and a count of 2, a tap shows 3 and a
                // total of "24.0", because BigDecimal.valueOf of a double keeps one decimal place.
                int x = Integer.valueOf(tvGoodCount.getText().toString()) + 1;
                tvGoodCount.setText(x + "");
                String count = BigDecimal.valueOf(Double.valueOf(detailList.get(index).getPrice())).multiply(new BigDecimal(tvGoodCount.getText().toString())).toPlainString();
                tvPriceCount.setText(count + "");
            }
        });
        rtvAddToCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageEvent event = new MessageEvent();
                if (type == 1) {
                    event.setTYPE(542);
                } else {
                    event.setTYPE(541);
                }
                event.setFlag(index);
                // The quantity is parsed from the shown text, so it is whatever the buttons last
                // wrote there.
                event.setObject(Integer.valueOf(tvGoodCount.getText().toString()));
                EventBus.getDefault().post(event);
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_detail_list;
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {
    }

}
