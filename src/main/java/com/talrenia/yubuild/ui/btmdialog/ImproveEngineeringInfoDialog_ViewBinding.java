/*
 * ButterKnife binding for ImproveEngineeringInfoDialog: the constructor looks up each annotated
 * view in the popup and assigns it to the matching dialog field, and unbind clears those fields
 * again.
 */
package com.talrenia.yubuild.ui.btmdialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.chip.ChipGroup;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.ui.DelEditText;

public class ImproveEngineeringInfoDialog_ViewBinding implements Unbinder {
  private ImproveEngineeringInfoDialog target;

  public ImproveEngineeringInfoDialog_ViewBinding(ImproveEngineeringInfoDialog target) {
    // The dialog itself is the view tree that gets searched, since the popup is a View.
    this(target, target);
  }

  public ImproveEngineeringInfoDialog_ViewBinding(ImproveEngineeringInfoDialog target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is missing or the view has the
    // wrong type. Its message names the field from the description string.
    target.cgEngineeringProperties = Utils.findRequiredViewAsType(source, R.id.cg_engineering_properties, "field 'cgEngineeringProperties'", ChipGroup.class);
    target.etAreaStructure = Utils.findRequiredViewAsType(source, R.id.et_area_structure, "field 'etAreaStructure'", DelEditText.class);
    target.etTransformerCapacity = Utils.findRequiredViewAsType(source, R.id.et_transformer_capacity, "field 'etTransformerCapacity'", DelEditText.class);
    target.cgVoltageClasses = Utils.findRequiredViewAsType(source, R.id.cg_voltage_classes, "field 'cgVoltageClasses'", ChipGroup.class);
    target.etProjectSpecificatio = Utils.findRequiredViewAsType(source, R.id.et_project_specificatio, "field 'etProjectSpecificatio'", EditText.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    ImproveEngineeringInfoDialog target = this.target;
    // Clearing target first makes a second unbind fail here, instead of touching a dialog whose
    // fields were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cgEngineeringProperties = null;
    target.etAreaStructure = null;
    target.etTransformerCapacity = null;
    target.cgVoltageClasses = null;
    target.etProjectSpecificatio = null;
    target.tvSubmit = null;
  }
}
