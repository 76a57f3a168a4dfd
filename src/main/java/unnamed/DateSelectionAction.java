/*
 * A no-argument callback that first reports loading through onLoading(true) and then hands
 * onDateSelected a map with the keys "day", "month" and "year". The values are read from the three
 * selection holders, and the month is turned from the selected month value into its one-based
 * position in months.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import com.example.persian_date_picker.PersianDatePickerKt;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DateSelectionAction extends Lambda implements Function0 {
    public final Function1 onDateSelected;
    public final Function1 onLoading;
    public final List months;
    public final ValueWithSetter daySelection;
    public final ValueWithSetter monthSelection;
    public final ValueWithSetter yearSelection;

    public DateSelectionAction(Function1 onLoading, Function1 onDateSelected, List months, ValueWithSetter daySelection, ValueWithSetter monthSelection, ValueWithSetter yearSelection) {
        super(0);
        this.onLoading = onLoading;
        this.onDateSelected = onDateSelected;
        this.months = months;
        this.daySelection = daySelection;
        this.monthSelection = monthSelection;
        this.yearSelection = yearSelection;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Loading is signalled before the date map is built and delivered. Nothing here sets it
        // back to false.
        this.onLoading.invoke(Boolean.TRUE);
        Function1 callback = this.onDateSelected;
        // The month is the list position plus one. If the selected month is the third entry,
        // indexOf returns 2 and "month" is "3". A value not in months gives -1, so "month" becomes
        // "0".
        Map date = kotlin.collections.l.mapOf(new Pair("day", PersianDatePickerKt._access$PersianDatePicker$lambda_10(this.daySelection)), new Pair("month", String.valueOf(this.months.indexOf(PersianDatePickerKt._access$PersianDatePicker$lambda_4(this.monthSelection)) + 1)), new Pair("year", PersianDatePickerKt._access$PersianDatePicker$lambda_7(this.yearSelection)));
        callback.invoke(date);
        return Unit.a;
    }
}
