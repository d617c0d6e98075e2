/*
 * Binds equipment rows with a name, an "x"-prefixed amount and a strip of up to five department
 * logos built by hand in a LinearLayout. The strip is cleared and rebuilt on every bind, because a
 * recycled row would otherwise keep the previous item's logos. The count field is scratch state
 * reset at the start of each bind, so its value only holds for the row being bound.
 */
package com.talrenia.yubuild.activity.supplier.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrenia.netlib.bean.response.suppliers.ComponentResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.utils.GlideRoundTransform;

import java.util.List;

/**
 * 关联构件列表适配器
 */
public class EquipmentAdapter extends BaseQuickAdapter<ComponentResponse, BaseViewHolder> {

    Activity activity;
    int count = 5;

    public EquipmentAdapter(@Nullable Activity activity, int layoutResId, @Nullable List<ComponentResponse> data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, ComponentResponse item) {
        try {
            helper.setText(R.id.tv_components_name, item.getComponentsName());
            helper.setText(R.id.tv_amount, "x" + item.getAmount());
            //最多显示5个logo
            count = 5;
            if (item.getDeptList().size() < 5) {
                count = item.getDeptList().size();
            }
            LinearLayout ll_logo = helper.getView(R.id.ll_logo);
            ll_logo.removeAllViews();
            // A lone logo gets all margins zeroed, the same treatment the loop gives its last
            // logo.
            if (count == 1) {
                View inflate = LayoutInflater.from(getContext()).inflate(R.layout.item_ll_logo, null);
                ImageView iv_logo = inflate.findViewById(R.id.iv_logo);
                // The cast needs iv_logo's parent in item_ll_logo to be a LinearLayout; any other
                // parent throws ClassCastException, which is caught below.
                LinearLayout.LayoutParams params_iv_icon = (LinearLayout.LayoutParams) iv_logo.getLayoutParams();
                params_iv_icon.leftMargin = 0;
                params_iv_icon.setMargins(0, 0, 0, 0);
                params_iv_icon.setMarginEnd(0);
                iv_logo.setLayoutParams(params_iv_icon);
                // Index 0 always exists here, because a count of 1 means the list has exactly one
                // entry.
                Glide.with(getContext()).load(item.getDeptList().get(0).getLogo()).apply(RequestOptions.bitmapTransform(new GlideRoundTransform(3)))
                        .transition(DrawableTransitionOptions.withCrossFade()).into(iv_logo);
                ll_logo.addView(inflate);
            } else {
                // Departments past the fifth are never shown, because i stays below count, and
                // count never exceeds the list size.
                for (int i = 0; i < count; i++) {
                    View inflate = LayoutInflater.from(getContext()).inflate(R.layout.item_ll_logo, null);
                    ImageView iv_logo = inflate.findViewById(R.id.iv_logo);
                    // The last logo drops its margins.
                    if (i == count - 1) {
                        LinearLayout.LayoutParams params_iv_icon = (LinearLayout.LayoutParams) iv_logo.getLayoutParams();
                        params_iv_icon.leftMargin = 0;
                        params_iv_icon.setMargins(0, 0, 0, 0);
                        params_iv_icon.setMarginEnd(0);
                        iv_logo.setLayoutParams(params_iv_icon);
                    }
                    Glide.with(getContext()).load(item.getDeptList().get(i).getLogo()).apply(RequestOptions.bitmapTransform(new GlideRoundTransform(3)))
                            .transition(DrawableTransitionOptions.withCrossFade()).into(iv_logo);
                    ll_logo.addView(inflate);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
