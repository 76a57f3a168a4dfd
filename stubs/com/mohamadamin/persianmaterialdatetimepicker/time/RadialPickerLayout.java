// Stand-in for PersianMaterialDateTimePicker (com.mohamadamin.persianmaterialdatetimepicker), which
// the registry doesn't serve: time.RadialPickerLayout, the view in which the time is picked (here an
// hour and a minute wheel).
package com.mohamadamin.persianmaterialdatetimepicker.time;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

public class RadialPickerLayout extends LinearLayout {
    private final NumberPicker hours;
    private final NumberPicker minutes;

    public RadialPickerLayout(Context context, int hourOfDay, int minute) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        hours = wheel(context, 23, hourOfDay);
        minutes = wheel(context, 59, minute);
        // Right to left, the minutes stand on the left as in a written time.
        addView(minutes);
        addView(hours);
    }

    private static NumberPicker wheel(Context context, int max, int value) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(0);
        picker.setMaxValue(max);
        picker.setValue(value);
        picker.setFormatter(v -> String.format(java.util.Locale.US, "%02d", v));
        return picker;
    }

    public int getHours() {
        return hours.getValue();
    }

    public int getMinutes() {
        return minutes.getValue();
    }

    public void setTime(int hourOfDay, int minute) {
        hours.setValue(hourOfDay);
        minutes.setValue(minute);
    }
}
