/*
 * Shows supplier quotation rows in two layouts: one for a component whose supplier is chosen and
 * one for a component still awaiting a choice. setItemViewType converts server OfferListResponse
 * objects into items and tags each one with a type. The adapter picks the layout from that type,
 * and convert fills the shared fields through setViewData before the type-specific ones. The
 * stored context is used only to load logos.
 */
package com.talrenia.yubuild.activity.supplier.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talrenia.netlib.bean.response.suppliers.OfferListResponse;
import com.talrenia.yubuild.R;

import java.util.List;

public class SupplierQuotationMultiAdapter extends BaseMultiItemQuickAdapter<SupplierQuotationMultiItem, BaseViewHolder> {

    /**
     * Type keys that addItemType maps to layouts and that setItemViewType writes onto items; the
     * two must stay in step.
     */
    private static final int TYPE_SELECTED = 0;
    private static final int TYPE_NO_SELECTED = 1;

    private Context mContext;

    public SupplierQuotationMultiAdapter(Context context, List<SupplierQuotationMultiItem> data) {
        super(data);
        mContext = context;

        addItemType(TYPE_SELECTED, R.layout.item_supplier_quotation_selected);
        addItemType(TYPE_NO_SELECTED, R.layout.item_supplier_quotation_no_selected);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SupplierQuotationMultiItem item) {
        try {
            // This runs for both types, so both layouts must contain the three views that
            // setViewData writes.
            setViewData(helper, item);
            switch (helper.getItemViewType()) {
                case TYPE_SELECTED:
                    helper.setText(R.id.rtv_selected, "已选定");

                    ImageView ivLogo = helper.getView(R.id.iv_logo);
                    Glide.with(mContext).load(item.getLogo()).transition(DrawableTransitionOptions.withCrossFade()).into(ivLogo);

                    helper.setText(R.id.tv_simple_name, item.getSimpleName());
                    helper.setText(R.id.tv_price, "￥" + item.getPrice());
                    break;
                case TYPE_NO_SELECTED:
                    helper.setText(R.id.rtv_selected, "待选定");
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setViewData(BaseViewHolder helper, SupplierQuotationMultiItem item) {
        helper.setText(R.id.tv_components_name, item.getComponentsName());
        helper.setText(R.id.tv_amount, item.getAmount() + item.getUnit());
        // For example, alternative 4 and checkNum 2 produce "备选 4 家   报名 2 家".
        helper.setText(R.id.rtv_alternative_check_num, "备选 " + item.getAlternative() + " 家   报名 " + item.getCheckNum() + " 家");
    }

    public List<SupplierQuotationMultiItem> setItemViewType(List<OfferListResponse> offerListResponseList) {
        Gson gson = new Gson();
        // The list is serialised to JSON and parsed back, so fields copy across by matching JSON
        // names. A null input parses to null and the loop below would then throw.
        List<SupplierQuotationMultiItem> itemList = gson.fromJson(gson.toJson(offerListResponseList), new TypeToken<List<SupplierQuotationMultiItem>>() {
        }.getType());
        for (SupplierQuotationMultiItem item : itemList) {
            // An empty or null status maps to not-selected and "3" maps to selected; any other
            // status leaves the type as parsed.
            if (TextUtils.isEmpty(item.getStatus())) {
                item.setItemType(TYPE_NO_SELECTED);
            } else if ("3".equals(item.getStatus())) {
                item.setItemType(TYPE_SELECTED);
            }
        }
        return itemList;
    }
}
