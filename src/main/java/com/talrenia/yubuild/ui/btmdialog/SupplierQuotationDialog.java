/*
 * Shows a bottom confirmation sheet with a notice taken from a string resource id and a total
 * price formatted into a second string. The constructor stores both values and onCreate applies
 * them when the popup builds its content. No only closes the sheet. Yes closes it and then posts a
 * MessageEvent with type 528 and no object or flag.
 */
package com.talrenia.yubuild.ui.btmdialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.entity.MessageEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Bottom sheet confirming the chosen suppliers: shows a notice string and the total quotation.
 * Yes posts event 528, which submits the signing.
 */
public class SupplierQuotationDialog extends BottomPopupView {

    /**
     * A string resource id, which is why it goes through setText(int).
     */
    int text;
    /**
     * Inserted as given into ui_total_price; this class does no number formatting.
     */
    String price;

    public SupplierQuotationDialog(@NonNull Context context, int text, String price) {
        super(context);
        this.text = text;
        this.price = price;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_supplier_quotation;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvText = findViewById(R.id.tv_text);
        tvText.setText(text);
        TextView tvPrice = findViewById(R.id.tv_price);
        tvPrice.setText(getContext().getString(R.string.ui_total_price, price));
        findViewById(R.id.tv_no).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_yes).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closed before posting, so receivers find no popup left open.
                dismiss();
                MessageEvent messageEvent = new MessageEvent();
                messageEvent.setTYPE(528);
                EventBus.getDefault().post(messageEvent);
            }
        });
    }
}
