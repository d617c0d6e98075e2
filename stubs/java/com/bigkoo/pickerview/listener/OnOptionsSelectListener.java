// Stand-in for Android-PickerView's OnOptionsSelectListener (com.bigkoo.pickerview.listener).
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    /** Called on confirm with the picked index; there is one level only, so options2/3 are 0. */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
