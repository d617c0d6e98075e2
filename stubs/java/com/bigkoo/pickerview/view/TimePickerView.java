// Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview.view).
package com.bigkoo.pickerview.view;

import android.widget.DatePicker;
import android.widget.TimePicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

/**
 * Android's DatePicker (when year, month or day is picked) and 24-hour TimePicker (when hours or
 * minutes are), limited to the range dates; seconds are always 0.
 */
public class TimePickerView extends BasePickerView {
    private DatePicker datePicker;
    private TimePicker timePicker;

    public TimePickerView(PickerOptions options) {
        super(options);
        boolean[] type = options.type;
        if (type[0] || type[1] || type[2]) {
            datePicker = new DatePicker(options.context);
            if (options.startDate != null) {
                datePicker.setMinDate(options.startDate.getTimeInMillis());
            }
            if (options.endDate != null) {
                datePicker.setMaxDate(options.endDate.getTimeInMillis());
            }
            addContent(datePicker);
        }
        if (type[3] || type[4]) {
            timePicker = new TimePicker(options.context);
            timePicker.setIs24HourView(true);
            addContent(timePicker);
        }
    }

    @Override
    void returnData() {
        Calendar c = Calendar.getInstance();
        if (datePicker != null) {
            c.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        }
        if (timePicker != null) {
            c.set(Calendar.HOUR_OF_DAY, timePicker.getHour());
            c.set(Calendar.MINUTE, timePicker.getMinute());
        }
        // The seconds flag in type is ignored here, whereas the library shows a seconds wheel when
        // it is set.
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        options.timeSelectListener.onTimeSelect(c.getTime(), null);
    }
}
