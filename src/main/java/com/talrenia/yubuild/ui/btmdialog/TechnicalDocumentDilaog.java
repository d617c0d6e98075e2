/*
 * Shows one technical-document record in a bottom popup capped at 70% of the app height. The
 * constructor stores the record, and onCreate binds views through ButterKnife, fills the header
 * text views and gives the record's detail list to a RecyclerView adapter. Tapping an item's
 * parameter view opens a bubble pointing at that view with the item's parameter text. Confirm
 * dismisses the popup, and dismissal releases the bindings made in onCreate.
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
import com.talrenia.netlib.bean.response.engineering.TechnicalDocumentResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.engineering.adapter.TechnicalDocumentDetailAdapter;

public class TechnicalDocumentDilaog extends BottomPopupView {

    /**
     * Set only by the constructor and read in onCreate and on each parameter tap; if it is null,
     * the first getter throws and the catch below only prints it.
     */
    TechnicalDocumentResponse technicalDocumentResponse;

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

    TechnicalDocumentDetailAdapter adapterTechnicalDocument;

    /**
     * Assigned in onCreate and used in onDismiss, so onDismiss relies on onCreate having run
     * first.
     */
    private Unbinder unbinder;
    Context context;

    public TechnicalDocumentDilaog(Context context,TechnicalDocumentResponse technicalDocumentResponse){
        super(context);
        this.context=context;
        this.technicalDocumentResponse=technicalDocumentResponse;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Must come before the setText calls, since the annotated fields stay null until binding
        // runs.
        unbinder = ButterKnife.bind(this);
        // An exception anywhere below is printed and the later steps are skipped, which leaves the
        // popup partly filled.
        try {
            tvAmountUnit.setText(technicalDocumentResponse.getAmount() + technicalDocumentResponse.getUnit());
            tvComponentsDetailName.setText(technicalDocumentResponse.getComponentsDetailName());
            tvEquipmentCode.setText(technicalDocumentResponse.getEquipmentCode());
            tvFigureNumber.setText(technicalDocumentResponse.getFigureNumber());
            rtvModelName.setText(technicalDocumentResponse.getModelName());

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            rvList.setLayoutManager(linearLayoutManager);
            adapterTechnicalDocument = new TechnicalDocumentDetailAdapter(R.layout.item_technical_document_detail, technicalDocumentResponse.getDetailList());

            // The adapter shows this view instead of rows when the detail list is empty.
            View view = LayoutInflater.from(context).inflate(R.layout.item_empty_view, null);
            adapterTechnicalDocument.setEmptyView(view);
            rvList.setAdapter(adapterTechnicalDocument);


            // Only each row's tv_parameter view is registered, so the listener fires for taps on
            // it and not on the rest of the row.
            adapterTechnicalDocument.addChildClickViewIds(R.id.tv_parameter);
            adapterTechnicalDocument.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_attach_pop, null);
                    TextView textView = contentView.findViewById(R.id.text);
                    // The adapter was built from this same list, so the position picks the tapped
                    // row's item.
                    textView.setText(technicalDocumentResponse.getDetailList().get(position).getParameter());

                    BubbleLayout bubbleLayout = new BubbleLayout(context);
                    bubbleLayout.setShadowColor(context.getResources().getColor(R.color.white_t));
                    bubbleLayout.setBubbleColor(context.getResources().getColor(R.color.c_000a1f));
                    BubbleDialog bubbleDialog = new BubbleDialog(context)
                            .setBubbleContentView(contentView)
                            .setBubbleLayout(bubbleLayout)
                            .setClickedView(view)
                            .setTransParentBackground();

                    bubbleDialog.show();
                }
            });

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {
        // Nulls the bound fields; a second call throws because the binding's target is already
        // cleared.
        unbinder.unbind();
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_technical_document;

    }

    @Override
    protected int getMaxHeight() {
        // For example, an app height of 2000 pixels caps the popup at 1400.
        return (int) (XPopupUtils.getAppHeight(getContext()) * .7f);
    }

    /**
     * Both views route here, but only confirm has a case, so a tap on the amount view matches
     * nothing.
     */
    @OnClick({R.id.tv_amount_unit, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_confirm:
                dismiss();
                break;
        }
    }
}
