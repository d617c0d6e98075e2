/*
 * Bottom sheet listing QuantityDocumentDetail rows, with a confirm button that closes it and a
 * height capped at seventy percent of the app height. onCreate binds the annotated views through
 * ButterKnife, which has to happen before the RecyclerView is used. It then builds the adapter
 * over the constructor's list with an empty-state view, and onDismiss releases that binding.
 */
package com.talrenia.yubuild.ui.btmdialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.talrenia.netlib.bean.response.engineering.QuantityDocumentDetail;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.engineering.adapter.QuantityDocumentDetailAdapter;

import java.util.List;

/**
 * 工程量清单
 */
public class QuantityDocumentDialog extends BottomPopupView {

    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private Unbinder unbinder;

    QuantityDocumentDetailAdapter adapterTechnicalDocument;
    Context context;
    List<QuantityDocumentDetail> list;

    public QuantityDocumentDialog(Context context, List<QuantityDocumentDetail> list) {
        super(context);
        this.context=context;
        this.list = list;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding fills tvConfirm and rvList and routes confirm clicks to onClick. The returned
        // Unbinder is kept for onDismiss.
        unbinder = ButterKnife.bind(this);

        // Any exception while building the list is printed and swallowed, so the sheet still opens
        // with whatever was set up before the failure.
        try {

            LinearLayoutManager manager = new LinearLayoutManager(context);
            rvList.setLayoutManager(manager);
            adapterTechnicalDocument = new QuantityDocumentDetailAdapter(R.layout.item_quantity_document_detail, list);
            View emptyView = LayoutInflater.from(context).inflate(R.layout.item_empty_view, null);
            adapterTechnicalDocument.setEmptyView(emptyView);
            rvList.setAdapter(adapterTechnicalDocument);
            // Marks tv_parameter inside each row as a child-click target; this class sets no
            // child-click listener for it.
            adapterTechnicalDocument.addChildClickViewIds(R.id.tv_parameter);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @OnClick({  R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                dismiss();
                break;
        }
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {
        unbinder.unbind();
    }

    @Override
    protected int getMaxHeight() {
        // For example, an app height of 2000 px gives a maximum of 1400 px; the cast drops any
        // fraction.
        return (int) (XPopupUtils.getAppHeight(getContext()) * .7f);
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_quantity_document;
    }
}
