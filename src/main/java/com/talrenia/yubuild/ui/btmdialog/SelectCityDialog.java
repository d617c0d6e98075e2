/*
 * Bottom sheet with a city name entry and a cancel button, and tapping either one only dismisses
 * it. Views are looked up in onCreate and the layout comes from getImplLayoutId. No selection is
 * returned to the caller.
 */
package com.talrenia.yubuild.ui.btmdialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.talrenia.yubuild.R;

/**
 * 选择城市
 */
public class SelectCityDialog extends BottomPopupView {

    TextView tvCityName;
    TextView tvCancel;

    public SelectCityDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvCityName = findViewById(R.id.tv_city_name);
        tvCancel = findViewById(R.id.tv_cancel);

        // Tapping the city name closes the sheet just as cancel does, and nothing about the city
        // is passed on.
        tvCityName.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvCancel.setOnClickListener(new OnClickListener() {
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

    @Override
    protected void onDismiss() {

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_select_city;
    }

}
