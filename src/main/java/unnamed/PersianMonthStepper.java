/*
 * A no-argument Kotlin lambda that moves a Persian-calendar year and month one month back or
 * forward by handing the stored year and month strings to decreaseMonth or increaseMonth. Each of
 * the two stored callbacks is wrapped in a ConsumerLambda, with a different variant number for
 * each callback and direction. invoke returns Unit.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import com.example.persian_date_picker.PersianDatePickerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PersianMonthStepper extends Lambda implements Function0 {
    // 0 steps one month back, anything else one month forward
    public final int mode;
    public final String year;
    public final String month;
    public final Function1 onYearChanged;
    public final Function1 onMonthChanged;

    /**
     * The argument order differs from the field order: mode, year callback, year, month callback,
     * month.
     */
    public PersianMonthStepper(int mode, Function1 onYearChanged, String year, Function1 onMonthChanged, String month) {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
        this.mode = mode;
        this.year = year;
        this.month = month;
        this.onYearChanged = onYearChanged;
        this.onMonthChanged = onMonthChanged;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                PersianDatePickerKt.decreaseMonth(this.year, this.month, new ConsumerLambda(5, this.onYearChanged), new ConsumerLambda(6, this.onMonthChanged));
                return Unit.INSTANCE;
            default:
                PersianDatePickerKt.increaseMonth(this.year, this.month, new ConsumerLambda(7, this.onYearChanged), new ConsumerLambda(8, this.onMonthChanged));
                return Unit.INSTANCE;
        }
    }
}
