// Stand-in for the hamsaa Persian date picker (ir.hamsaa.persiandatepicker), which the registry
// doesn't serve: api.PersianPickerListener, told the date picked in PersianDatePickerDialog.
package ir.hamsaa.persiandatepicker.api;

public interface PersianPickerListener {
    void onDateSelected(PersianPickerDate persianPickerDate);
}
