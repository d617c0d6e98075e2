// Stand-in for Android-PickerView's OnTimeSelectListener (com.bigkoo.pickerview.listener).
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    /** Called on confirm with the picked time; v is null (the picker was not shown from a view). */
    void onTimeSelect(Date date, View v);
}
