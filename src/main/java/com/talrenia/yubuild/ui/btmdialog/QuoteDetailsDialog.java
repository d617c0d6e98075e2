/*
 * Bottom sheet showing one TechnicalDocumentResponse: name, model, equipment code, figure number,
 * amount with unit, and a list of detail rows. onCreate binds the views with ButterKnife, fills
 * the text fields and then builds the detail adapter. Tapping a row's tv_parameter opens a bubble
 * beside that view holding the row's parameter text. Confirm closes the sheet, onDismiss releases
 * the binding, and the height is capped at seventy percent of the app height.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.flyco.roundview.RoundTextView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.xujiaji.happybubble.BubbleDialog;
import com.xujiaji.happybubble.BubbleLayout;
import com.talrenia.netlib.bean.response.engineering.TechnicalDocumentDetail;
import com.talrenia.netlib.bean.response.engineering.TechnicalDocumentResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.supplier.adapter.QuoteDetailsDialogAdapter;

/**
 * 技术文件
 */
public class QuoteDetailsDialog extends BottomPopupView {

    @BindView(R.id.tv_components_detail_name)
    TextView tvComponentsDetailName;
    @BindView(R.id.rtv_model_name)
    RoundTextView rtvModelName;
    @BindView(R.id.tv_equipment_code)
    TextView tvEquipmentCode;
    @BindView(R.id.tv_figure_number)
    TextView tvFigureNumber;
    @BindView(R.id.tv_amount_unit)
    TextView tvAmountUnit;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Set in onCreate and used in onDismiss, so dismissal relies on onCreate having run first.
     */
    private Unbinder unbinder;

    QuoteDetailsDialogAdapter adapterTechnicalDocument;
    TechnicalDocumentResponse technicalDocumentResponse;
    /**
     * Kept from the constructor for inflating the empty and bubble views, reading colours and
     * building the bubble dialog.
     */
    Context context;

    public QuoteDetailsDialog(Context context, TechnicalDocumentResponse technicalDocumentResponse) {
        super(context);
        this.context = context;
        this.technicalDocumentResponse = technicalDocumentResponse;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Must come before the code below, since every annotated field stays null until binding
        // assigns it.
        unbinder = ButterKnife.bind(this);

        // Any exception from here on, such as one from a null technicalDocumentResponse, is
        // printed and swallowed, so the sheet still shows with whatever was filled before it.
        try {

            // Amount and unit are shown joined directly, with no separator.
            tvAmountUnit.setText(technicalDocumentResponse.getAmount()+technicalDocumentResponse.getUnit());

            tvComponentsDetailName.setText(technicalDocumentResponse.getComponentsDetailName());
            tvEquipmentCode.setText(technicalDocumentResponse.getEquipmentCode());
            tvFigureNumber.setText(technicalDocumentResponse.getFigureNumber());
            rtvModelName.setText(technicalDocumentResponse.getModelName());

            LinearLayoutManager manager = new LinearLayoutManager(context);
            rvList.setLayoutManager(manager);
            adapterTechnicalDocument = new QuoteDetailsDialogAdapter(R.layout.item_technical_document_detail, technicalDocumentResponse.getDetailList());
            View emptyView = LayoutInflater.from(context).inflate(R.layout.item_empty_view, null);
            adapterTechnicalDocument.setEmptyView(emptyView);
            rvList.setAdapter(adapterTechnicalDocument);
            // Only taps on tv_parameter inside a row reach the child-click listener below; taps
            // elsewhere in the row are not handled.
            adapterTechnicalDocument.addChildClickViewIds(R.id.tv_parameter);
            adapterTechnicalDocument.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_attach_pop, null);
                    TextView text = contentView.findViewById(R.id.text);
                    // The text comes from getDetailList() at the tapped position, so that row has
                    // to sit at the same index as in the list the adapter was built with.
                    text.setText(technicalDocumentResponse.getDetailList().get(position).getParameter());
                    // A new bubble layout and dialog are built on every tap. The shadow and bubble
                    // colours come from colour resources.
                    BubbleLayout bubbleLayout = new BubbleLayout(context);
                    bubbleLayout.setShadowColor(context.getResources().getColor(R.color.white_t));
                    bubbleLayout.setBubbleColor(context.getResources().getColor(R.color.c_000a1f));
                    // Anchored to the tapped tv_parameter view and shown over a transparent
                    // background, leaving the sheet visible beneath.
                    new BubbleDialog(context)
                            .setBubbleContentView(contentView)
                            .setBubbleLayout(bubbleLayout)
                            .setClickedView(view)
                            .setTransParentBackground()
                            .show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @OnClick({R.id.tv_amount_unit, R.id.tv_confirm})
    public void onClick(View view) {
        // The amount-unit case only breaks, so tapping the amount does nothing; only confirm
        // dismisses the sheet.
        switch (view.getId()) {
            case R.id.tv_amount_unit:
                break;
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
        // Clears the fields and click listeners that ButterKnife.bind set in onCreate.
        unbinder.unbind();
    }

    @Override
    protected int getMaxHeight() {
        // For example, 1920 px of app height gives a cap of 1344 px; the cast drops any fraction.
        return (int) (XPopupUtils.getAppHeight(getContext()) * .7f);
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_technical_document;
    }
}
