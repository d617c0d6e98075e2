/*
 * A bottom sheet that shows one equipment entry from a TechnologiesResponse: its name, model,
 * code, figure number, amount with unit, and a scrollable list of detail rows. Views are bound by
 * EquipmentMobilizationDialog_ViewBinding in onCreate, filled from the response, and released
 * again in onDismiss. Tapping a row's parameter field shows that row's parameter in a bubble
 * anchored to the tapped view. The confirm button closes the sheet.
 */
package com.talrenia.yubuild.ui.btmdialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.talrenia.netlib.bean.response.construction.TechnologiesResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.activity.engineering.adapter.TechnicalDocumentDetailAdapter;

public class EquipmentMobilizationDialog extends BottomPopupView {
    Context context;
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
    private Unbinder unbinder;
    /**
     * The only data source for every view. It must be non-null by the time onCreate runs.
     */
    TechnologiesResponse technology;
    TechnicalDocumentDetailAdapter adapterTechnicalDocument;

    /**
     * Only stores its arguments; no view exists yet, because the layout is inflated and bound
     * later in onCreate.
     */
    public EquipmentMobilizationDialog(@NonNull Context context, TechnologiesResponse technology) {
        super(context);
        this.context = context;
        this.technology = technology;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding must run before any view field is read, since every @BindView field is null
        // until this call.
        unbinder = ButterKnife.bind(this);
        // Any exception here is printed, and setup stops at the failing step, so later steps such
        // as the adapter or its click listener may be missing.
        try {
            // Amount and unit are joined with no separator; amount 12 and unit "m" show as "12m".
            tvAmountUnit.setText(technology.getAmount() + technology.getUnit());
            tvComponentsDetailName.setText(technology.getComponentsDetailName());
            tvEquipmentCode.setText(technology.getEquipmentCode());
            tvFigureNumber.setText(technology.getFigureNumber());
            rtvModelName.setText(technology.getModelName());
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            rvList.setLayoutManager(linearLayoutManager);
            adapterTechnicalDocument = new TechnicalDocumentDetailAdapter(R.layout.item_technical_document_detail
                    , technology.getDetailList());
            // Shown by the adapter in place of rows when the detail list is empty.
            View view = LayoutInflater.from(context).inflate(R.layout.item_empty_view, null);
            adapterTechnicalDocument.setEmptyView(view);
            rvList.setAdapter(adapterTechnicalDocument);
            // Only taps on the tv_parameter child of a row reach the listener below, not taps
            // elsewhere on the row.
            adapterTechnicalDocument.addChildClickViewIds(R.id.tv_parameter);
            adapterTechnicalDocument.setOnItemChildClickListener(new OnItemChildClickListener() {

                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_attach_pop, null);
                    TextView textView = contentView.findViewById(R.id.text);
                    // The position indexes the same list that was handed to the adapter, so
                    // tapping row 3 shows item 3's parameter.
                    textView.setText(technology.getDetailList().get(position).getParameter());
                    BubbleLayout bl = new BubbleLayout(context);// 气泡布局
                    bl.setShadowColor(context.getResources().getColor(R.color.white_t));
                    bl.setBubbleColor(context.getResources().getColor(R.color.c_000a1f));
                    // The bubble points at the tapped parameter view and draws no dimmed
                    // background behind itself.
                    new BubbleDialog(context).setBubbleContentView(contentView).setBubbleLayout(bl)
                            .setClickedView(view)//点击哪个view弹出气泡
                            .setTransParentBackground().show();
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The binding class routes clicks on both ids here; only confirm has an action, and it closes
     * the sheet.
     */
    @OnClick({R.id.tv_amount_unit, R.id.tv_confirm})
    public void onClick(View view) {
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
        // Clears every bound view field, so no code may touch the views after this point.
        unbinder.unbind();
    }


    @Override
    protected int getMaxHeight() {
        // Caps the sheet at 70% of the app height; an app height of 2000 px allows at most 1400
        // px.
        return (int) (XPopupUtils.getAppHeight(getContext()) * .7f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_equipment_mobilization;
    }


}
