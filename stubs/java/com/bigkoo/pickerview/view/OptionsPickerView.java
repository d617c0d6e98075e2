// Stand-in for Android-PickerView's OptionsPickerView (com.bigkoo.pickerview.view): one level of
// options in a NumberPicker, each shown by its toString().
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker picker;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        picker = new NumberPicker(options.context);
        picker.setWrapSelectorWheel(false);
        addContent(picker);
        setPicker(null);
    }

    /** Replaces the options; works before or after show(). */
    public void setPicker(List<T> optionsItems) {
        int n = optionsItems == null ? 0 : optionsItems.size();
        String[] names = new String[Math.max(n, 1)];
        names[0] = "";
        for (int i = 0; i < n; i++) {
            names[i] = String.valueOf(optionsItems.get(i));
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        picker.setValue(0);
    }

    @Override
    void returnData() {
        options.optionsSelectListener.onOptionsSelect(picker.getValue(), 0, 0, null);
    }
}
