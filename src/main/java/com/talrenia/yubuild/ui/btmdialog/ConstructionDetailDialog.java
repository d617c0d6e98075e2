/*
 * Bottom popup showing one quantity line: its name, quantity with unit, unit price, description,
 * remarks and a total equal to quantity times price. onCreate looks up every view with
 * findViewById rather than ButterKnife, fills the views from the QuantityDocumentDetail given at
 * construction and makes the confirm button close the popup. No binding is held, so onDismiss has
 * nothing to release.
 */
package com.talrenia.yubuild.ui.btmdialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.lxj.xpopup.core.BottomPopupView;
import com.talrenia.netlib.bean.response.engineering.QuantityDocumentDetail;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.utils.TextUtil;

public class ConstructionDetailDialog extends BottomPopupView {

    /**
     * These fields are filled in onCreate by findViewById.
     */
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_price_2)
    TextView tvPrice2;
    @BindView(R.id.tv_amount_unit)
    TextView tvAmountUnit;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_remarks)
    TextView tvRemarks;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    /**
     * Read field by field in onCreate, so it must not be null.
     */
    QuantityDocumentDetail quantity;

    public ConstructionDetailDialog(@NonNull Context context, QuantityDocumentDetail quantity) {
        super(context);
        this.quantity = quantity;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_construction_detail;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvName = findViewById(R.id.tv_name);
        tvPrice2 = findViewById(R.id.tv_price_2);
        tvAmountUnit = findViewById(R.id.tv_amount_unit);
        tvPrice = findViewById(R.id.tv_price);
        tvInfo = findViewById(R.id.tv_info);
        tvRemarks = findViewById(R.id.tv_remarks);
        tvConfirm = findViewById(R.id.tv_confirm);

        tvName.setText(quantity.getName());
        // The two values are concatenated with nothing between them, so 12 and m2 read as 12m2.
        tvAmountUnit.setText(quantity.getQuantities() + quantity.getUnit());
        tvPrice.setText(quantity.getPrice());
        tvInfo.setText(quantity.getDescribeRemake());
        tvRemarks.setText(quantity.getRemarks());
        // Total = quantity * unit price
        Double price = Double.valueOf(quantity.getQuantities()) * Double.valueOf(quantity.getPrice());
        // The total is formatted by TextUtil rather than shown as a raw double.
        tvPrice2.setText(TextUtil.formatDouble2String(price));

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    /**
     * Left empty because onCreate sets up no binding to release.
     */
    @Override
    protected void onDismiss() {

    }
}
