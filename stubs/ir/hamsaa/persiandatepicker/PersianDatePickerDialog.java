// Stand-in for the hamsaa Persian date picker (ir.hamsaa.persiandatepicker), which the registry
// doesn't serve: PersianDatePickerDialog. It opens at the initial Jalali date with year, month
// (Persian names) and day wheels; the positive button reports the picked date to the listener, the
// today button moves the wheels to today. It is shown as a plain dialog.
package ir.hamsaa.persiandatepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import ir.hamsaa.persiandatepicker.api.PersianPickerListener;
import ir.hamsaa.persiandatepicker.util.PersianCalendar;

public class PersianDatePickerDialog {
    private final Context context;
    private String positiveButton = "OK";
    private String negativeButton = "Cancel";
    private String todayButton = "Today";
    private boolean todayButtonVisible;
    private boolean showInBottomSheet;
    private int minYear = 1300;
    private int maxYear;
    private int initYear, initMonth, initDay;
    private Typeface typeFace;
    private PersianPickerListener listener;

    public PersianDatePickerDialog(Context context) {
        this.context = context;
        PersianCalendar today = new PersianCalendar();
        initYear = today.getPersianYear();
        initMonth = today.getPersianMonth();
        initDay = today.getPersianDay();
        maxYear = initYear;
    }

    public PersianDatePickerDialog setPositiveButtonString(String text) { positiveButton = text; return this; }

    public PersianDatePickerDialog setNegativeButton(String text) { negativeButton = text; return this; }

    public PersianDatePickerDialog setTodayButton(String text) { todayButton = text; return this; }

    public PersianDatePickerDialog setTodayButtonVisible(boolean visible) { todayButtonVisible = visible; return this; }

    public PersianDatePickerDialog setMaxYear(int year) { maxYear = year; return this; }

    /** Month 1-12. */
    public PersianDatePickerDialog setInitDate(int year, int month, int day) {
        initYear = year;
        initMonth = month;
        initDay = day;
        return this;
    }

    public PersianDatePickerDialog setTypeFace(Typeface typeFace) { this.typeFace = typeFace; return this; }

    public PersianDatePickerDialog setShowInBottomSheet(boolean show) { showInBottomSheet = show; return this; }

    public PersianDatePickerDialog setListener(PersianPickerListener listener) { this.listener = listener; return this; }

    public void show() {
        NumberPicker year = wheel(Math.min(minYear, initYear), Math.max(maxYear, initYear), initYear, null);
        NumberPicker month = wheel(1, 12, initMonth, PersianCalendar.MONTH_NAMES);
        NumberPicker day = wheel(1, 31, initDay, null);
        NumberPicker.OnValueChangeListener days = (p, o, n) ->
                day.setMaxValue(month.getValue() <= 6 ? 31 : month.getValue() < 12 || isLeap(year.getValue()) ? 30 : 29);
        year.setOnValueChangedListener(days);
        month.setOnValueChangedListener(days);
        days.onValueChange(year, 0, 0);
        LinearLayout row = new LinearLayout(context);
        row.addView(day);
        row.addView(month);
        row.addView(year);
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setView(row)
                .setNegativeButton(negativeButton, null)
                .setPositiveButton(positiveButton, (d, w) -> {
                    PersianCalendar picked = new PersianCalendar();
                    picked.setPersianDate(year.getValue(), month.getValue(), day.getValue());
                    if (listener != null) listener.onDateSelected(picked);
                });
        if (todayButtonVisible) builder.setNeutralButton(todayButton, null);
        AlertDialog dialog = builder.create();
        dialog.show();
        if (todayButtonVisible) {
            dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(v -> {
                PersianCalendar today = new PersianCalendar();
                year.setValue(today.getPersianYear());
                month.setValue(today.getPersianMonth());
                days.onValueChange(year, 0, 0);
                day.setValue(today.getPersianDay());
            });
        }
        if (typeFace != null) {
            for (int b : new int[]{AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL}) {
                if (dialog.getButton(b) != null) dialog.getButton(b).setTypeface(typeFace);
            }
        }
    }

    private NumberPicker wheel(int min, int max, int value, String[] names) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        if (names != null) picker.setDisplayedValues(names);
        picker.setValue(Math.max(min, Math.min(max, value)));
        picker.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        return picker;
    }

    /** Jalali leap year: Esfand 30 exists when 1 Farvardin of the next year is 366 days later. */
    private static boolean isLeap(int year) {
        int[] a = PersianCalendar.toGregorian(year, 12, 30);
        int[] b = PersianCalendar.toGregorian(year + 1, 1, 1);
        return a[0] != b[0] || a[1] != b[1] || a[2] != b[2];
    }
}
