/*
 * Bottom sheet that shows one QuantitiesResponse: name, quantity with unit, description and
 * optional remarks, closed by a confirm button. The constructor stores the response, and it is
 * read only in onCreate. There the views are looked up by id, filled and given their click
 * handler, while the layout comes from getImplLayoutId.
 */
package com.talrenia.yubuild.ui.btmdialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lxj.xpopup.core.BottomPopupView;
import com.talrenia.netlib.bean.response.suppliers.QuantitiesResponse;
import com.talrenia.yubuild.R;

/**
 * 工程量
 */
public class QuantitiesDialog extends BottomPopupView {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_quantities_unit)
    TextView tvQuantitiesUnit;
    @BindView(R.id.tv_describe_remake)
    TextView tvDescribeRemake;
    @BindView(R.id.sgnr)
    TextView sgnr;
    @BindView(R.id.tv_remarks)
    TextView tvRemarks;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    QuantitiesResponse quantitiesResponse;

    public QuantitiesDialog(Context context, QuantitiesResponse quantitiesResponse) {
        super(context);
        this.quantitiesResponse = quantitiesResponse;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // Views are looked up directly here, so every field is set before any text is assigned
        // below.
        tvName = findViewById(R.id.tv_name);
        tvQuantitiesUnit = findViewById(R.id.tv_quantities_unit);
        tvDescribeRemake = findViewById(R.id.tv_describe_remake);
        sgnr = findViewById(R.id.sgnr);
        tvRemarks = findViewById(R.id.tv_remarks);
        tvConfirm = findViewById(R.id.tv_confirm);

        tvConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvName.setText(quantitiesResponse.getName());
        // Quantity and unit are joined with no space or separator between them.
        tvQuantitiesUnit.setText(quantitiesResponse.getQuantities()+quantitiesResponse.getUnit());
        tvDescribeRemake.setText(quantitiesResponse.getDescribeRemake());
        // With null or empty remarks the sgnr view is hidden and tvRemarks keeps the text the
        // layout gives it; otherwise the remarks are written into tvRemarks.
        if (TextUtils.isEmpty(quantitiesResponse.getRemarks())){
            sgnr.setVisibility(View.GONE);
        }else{
            tvRemarks.setText(quantitiesResponse.getRemarks());
        }
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_quantities;
    }

}
