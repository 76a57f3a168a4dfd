/*
 * Restart lambda that calls PersianDatePickerKt.Years again with the label, year range and two
 * callbacks captured at construction, plus the composer it is given.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import com.example.persian_date_picker.PersianDatePickerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class YearPickerLambda extends Lambda implements Function2 {
    public final int $changed;
    public final String $label;
    public final int $startYear;
    public final int $endYear;
    public final Function1 $onYearSelected;
    public final Function1 $onValueChange;

    public YearPickerLambda(String label, int startYear, int endYear, Function1 onYearSelected, Function1 onValueChange, int changed) {
        super(2);
        this.$label = label;
        this.$startYear = startYear;
        this.$endYear = endYear;
        this.$onYearSelected = onYearSelected;
        this.$onValueChange = onValueChange;
        this.$changed = changed;
    }

    /**
     * The changed int passed in is read but not used. Instead the captured flags are used with the
     * low bit set, so $changed 6 becomes 7 and 7 stays 7.
     */
    public final Object invoke(Object composerArg, Object changedArg) {
        ComposerHandle composer = (ComposerHandle) composerArg;
        ((Number)changedArg).intValue();
        int changed = this.$changed | 1;
        PersianDatePickerKt.Years(this.$label, this.$startYear, this.$endYear, this.$onYearSelected, this.$onValueChange, composer, changed);
        return Unit.INSTANCE;
    }
}
