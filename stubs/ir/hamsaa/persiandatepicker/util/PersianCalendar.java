// Stand-in for the hamsaa Persian date picker (ir.hamsaa.persiandatepicker), which the registry
// doesn't serve: util.PersianCalendar, a calendar giving the Jalali date (months 1-12). The
// conversion is the one of the PersianMaterialDateTimePicker stand-in.
package ir.hamsaa.persiandatepicker.util;

import ir.hamsaa.persiandatepicker.api.PersianPickerDate;

public class PersianCalendar extends com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar
        implements PersianPickerDate {
    public PersianCalendar() {
        super();
    }

    public PersianCalendar(long millis) {
        super(millis);
    }
}
