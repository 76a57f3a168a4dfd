// Stand-in for the hamsaa Persian date picker (ir.hamsaa.persiandatepicker), which the registry
// doesn't serve: api.PersianPickerDate, the date the picker reports (Jalali, months 1-12).
package ir.hamsaa.persiandatepicker.api;

public interface PersianPickerDate {
    int getPersianYear();

    int getPersianMonth();

    int getPersianDay();

    String getPersianLongDate();
}
