// Stand-in for PersianMaterialDateTimePicker (com.mohamadamin.persianmaterialdatetimepicker), which
// the registry doesn't serve: time.TimePickerDialog. It opens at the given time, and "OK" reports the
// picked hour (0-23) and minute to the OnTimeSetListener.
package com.mohamadamin.persianmaterialdatetimepicker.time;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

public class TimePickerDialog extends DialogFragment {
    private static final String KEY_HOUR = "hour_of_day";
    private static final String KEY_MINUTE = "minute";

    public interface OnTimeSetListener {
        void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute);
    }

    private OnTimeSetListener callback;
    private RadialPickerLayout picker;

    public static TimePickerDialog newInstance(OnTimeSetListener callback, int hourOfDay, int minute) {
        TimePickerDialog dialog = new TimePickerDialog();
        dialog.callback = callback;
        Bundle args = new Bundle();
        args.putInt(KEY_HOUR, hourOfDay);
        args.putInt(KEY_MINUTE, minute);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle from = savedInstanceState != null ? savedInstanceState : getArguments();
        picker = new RadialPickerLayout(getActivity(), from.getInt(KEY_HOUR), from.getInt(KEY_MINUTE));
        return new AlertDialog.Builder(getActivity())
                .setView(picker)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    if (callback != null) callback.onTimeSet(picker, picker.getHours(), picker.getMinutes());
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_HOUR, picker.getHours());
        outState.putInt(KEY_MINUTE, picker.getMinutes());
    }
}
