/*
 * Bottom popup that lets the user edit an engineering record's scope, capacity, remarks, nature
 * and voltage level, then hands the edits on through EventBus. The constructor stores the record
 * and two dictionary lists. onCreate fills the text fields from the record, builds one chip per
 * dictionary entry in list order, preselects matching chips, and wires listeners that copy the
 * chosen entry's code into one shared CreateNoDrawingRequest. Submit adds the text fields to that
 * request, posts it as a type 508 MessageEvent and dismisses, and onDismiss then releases the
 * ButterKnife bindings.
 */
package com.talrenia.yubuild.ui.btmdialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.lxj.xpopup.core.BottomPopupView;
import com.talrenia.netlib.bean.general.DictResponse;
import com.talrenia.netlib.bean.request.engineering.CreateNoDrawingRequest;
import com.talrenia.netlib.bean.response.engineering.EngineeringInfoResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.entity.MessageEvent;
import com.talrenia.yubuild.ui.DelEditText;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ImproveEngineeringInfoDialog extends BottomPopupView {

    @BindView(R.id.cg_engineering_properties)
    ChipGroup cgEngineeringProperties;
    @BindView(R.id.et_area_structure)
    DelEditText etAreaStructure;
    @BindView(R.id.et_transformer_capacity)
    DelEditText etTransformerCapacity;
    @BindView(R.id.cg_voltage_classes)
    ChipGroup cgVoltageClasses;
    @BindView(R.id.et_project_specificatio)
    EditText etProjectSpecificatio;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    private Unbinder unbinder;

    List<DictResponse> listEngineeringProperties;
    List<DictResponse> listVoltageClasses;

    /**
     * One request object serves the whole dialog; the chip listeners and the submit handler both
     * write into it, so a value set earlier stays until something overwrites it.
     */
    CreateNoDrawingRequest request = new CreateNoDrawingRequest();

    Activity context;
    EngineeringInfoResponse response;

    /**
     * The context must be an Activity, because this cast throws ClassCastException otherwise and
     * onCreate needs its layout inflater for the chips. Both lists are read by index later, so
     * their order must not change while the popup is open.
     */
    public ImproveEngineeringInfoDialog(Context context, EngineeringInfoResponse response, List<DictResponse> listEngineeringProperties, List<DictResponse> listVoltageClasses) {
        super(context);
        this.context = (Activity) context;
        this.response = response;
        this.listEngineeringProperties = listEngineeringProperties;
        this.listVoltageClasses = listVoltageClasses;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_improve_engineering_info;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding must come first, because every view field used below is null until
        // ButterKnife.bind assigns it.
        unbinder = ButterKnife.bind(this);
        etAreaStructure.setText(response.getScope());
        etTransformerCapacity.setText(response.getEngineeringCapacity());
        etProjectSpecificatio.setText(response.getEngineeringRemarks());
        // Clearing first keeps each chip's child index equal to its list index, which the
        // preselection loops and both listeners rely on.
        cgEngineeringProperties.removeAllViews();
        for (int j = 0; j < listEngineeringProperties.size(); j++) {
            Chip chip = (Chip) context.getLayoutInflater().inflate(R.layout.item_chip, null);
            chip.setText(listEngineeringProperties.get(j).getName());
            cgEngineeringProperties.addView(chip, j);
        }
        cgVoltageClasses.removeAllViews();
        for (int j = 0; j < listVoltageClasses.size(); j++) {
            Chip chip = (Chip) context.getLayoutInflater().inflate(R.layout.item_chip, null);
            chip.setText(listVoltageClasses.get(j).getName());
            cgVoltageClasses.addView(chip, j);
        }
        // Preselection matches on the display name, while the listeners store the code. A stored
        // nature or level that is not set yet preselects nothing.
        for (int i = 0; i < listEngineeringProperties.size(); i++) {
            if (TextUtils.equals(response.getEngineeringNature(), listEngineeringProperties.get(i).getName())){
                cgEngineeringProperties.check(cgEngineeringProperties.getChildAt(i).getId());
            }
        }
        for (int i = 0; i < listVoltageClasses.size(); i++) {
            if (TextUtils.equals(response.getEngineeringLevel(), listVoltageClasses.get(i).getName())){
                cgVoltageClasses.check(cgVoltageClasses.getChildAt(i).getId());
            }
        }
        // These listeners are attached after preselection, so the preselected chips do not fire
        // them. The request's nature and level are set only when the user changes a selection.
        cgEngineeringProperties.setOnCheckedChangeListener(new ChipGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(ChipGroup group, int checkedId) {
                // -1 is reported when the selection is cleared, so the nature is sent as an empty
                // string instead of keeping the old code.
                if (checkedId == -1) {
                    request.setEngineeringNature("");
                }else {
                    // The checked chip is mapped back to its list entry by position. For example,
                    // checking the third chip gives index 2 and stores
                    // listEngineeringProperties.get(2).getCode().
                    int index = group.indexOfChild(cgEngineeringProperties.findViewById(checkedId));
                    request.setEngineeringNature(listEngineeringProperties.get(index).getCode());
                }
            }
        });
        cgVoltageClasses.setOnCheckedChangeListener(new ChipGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(ChipGroup group, int checkedId) {
                if (checkedId == -1) {
                    request.setEngineeringLevel("");
                }else {
                    int index = group.indexOfChild(cgVoltageClasses.findViewById(checkedId));
                    request.setEngineeringLevel(listVoltageClasses.get(index).getCode());
                }
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank or whitespace-only fields are skipped, so the request keeps any value it
                // already had for them instead of receiving an empty string.
                request.setEngineeringId(response.getEngineeringId());
                if (!TextUtils.isEmpty(etAreaStructure.getText().toString().trim())){
                    request.setEngineeringScope(etAreaStructure.getText().toString().trim());
                }
                if (!TextUtils.isEmpty(etTransformerCapacity.getText().toString().trim())){
                    request.setEngineeringCapacity(etTransformerCapacity.getText().toString().trim());
                }
                if (!TextUtils.isEmpty(etProjectSpecificatio.getText().toString().trim())){
                    request.setRemarks(etProjectSpecificatio.getText().toString().trim());
                }
                MessageEvent messageEvent = new MessageEvent();
                // Type 508 marks this event for subscribers on the default EventBus, and the
                // request travels as the event object.
                messageEvent.setTYPE(508);
                messageEvent.setObject(request);
                EventBus.getDefault().post(messageEvent);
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
        // Releases the views bound in onCreate; the binding throws IllegalStateException if unbind
        // is called a second time.
        unbinder.unbind();
    }
}
