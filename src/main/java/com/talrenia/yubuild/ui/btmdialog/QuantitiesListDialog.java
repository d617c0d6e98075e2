/*
 * Bottom sheet that lists QuantitiesResponse items through a RecyclerView and closes on its
 * confirm button. The constructor keeps the list, and it is used only in onCreate. There it is
 * handed straight to QuantitiesListDialogAdapter together with an empty-state view, so an empty
 * list shows that placeholder instead of rows.
 */
package com.talrenia.yubuild.ui.btmdialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lxj.xpopup.core.BottomPopupView;
import com.talrenia.netlib.bean.response.suppliers.QuantitiesResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.supplier.adapter.QuantitiesListDialogAdapter;

import java.util.List;

/**
 * 工程量
 */
public class QuantitiesListDialog extends BottomPopupView {

    RecyclerView rvList;
    @BindView(R.id.sgnr)
    TextView sgnr;
    @BindView(R.id.tv_remarks)
    TextView tvRemarks;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;


    List<QuantitiesResponse> quantitiesResponse;

    QuantitiesListDialogAdapter adapter;

    public QuantitiesListDialog(Context context, List<QuantitiesResponse> quantitiesResponse) {
        super(context);
        this.quantitiesResponse = quantitiesResponse;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Views are found by id here. Of them, only the confirm button gets a click handler, and
        // the list gets its layout manager and adapter.
        rvList = findViewById(R.id.rv_list);
        sgnr = findViewById(R.id.sgnr);
        tvRemarks = findViewById(R.id.tv_remarks);
        tvConfirm = findViewById(R.id.tv_confirm);

        tvConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rvList.setLayoutManager(manager);
        adapter = new QuantitiesListDialogAdapter(R.layout.item_dialog_quantities_list, quantitiesResponse);
        // Inflated with no parent, so any layout parameters on the root of item_empty_view are not
        // applied when it is created.
        View empty = LayoutInflater.from(getContext()).inflate(R.layout.item_empty_view, null);
        adapter.setEmptyView(empty);
        rvList.setAdapter(adapter);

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
        return R.layout.dialog_quantities_list;
    }

}
