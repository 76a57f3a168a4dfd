/*
 * Captures every argument of a PersianDatePicker call so it can be replayed later as a
 * two-argument composable lambda. Each invoke passes the stored values to the picker with the
 * given composer.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.internal.Lambda;

import com.example.persian_date_picker.PersianDatePickerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PersianDatePickerContent extends Lambda implements Function2 {
    public final Function1 onDateSelected;
    public final int year;

    public final int month;

    public final String title;

    public final String hint;

    public final boolean enabled;

    public final Function1 dayFormatter;

    /**
     * The stored flag values are used instead of the ones passed to invoke.
     */
    public final int changedFlags;

    public final int defaultFlags;

    public PersianDatePickerContent(Function1 onDateSelected, int year, int month, String title, String hint, boolean enabled, Function1 dayFormatter, int changedFlags, int defaultFlags) {
        super(2);
        this.onDateSelected = onDateSelected;
        this.year = year;
        this.month = month;
        this.title = title;
        this.hint = hint;
        this.enabled = enabled;
        this.dayFormatter = dayFormatter;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        ((Number) changed).intValue();
        // Sets the lowest bit of the stored changed flags before the call.
        int changedValue = this.changedFlags | 1;
        int defaults = this.defaultFlags;
        PersianDatePickerKt.PersianDatePicker(this.onDateSelected, this.year, this.month, this.title, this.hint, this.enabled, this.dayFormatter, composer, changedValue, defaults);
        // Always returns Unit, as a Function2 needs an object result.
        return Unit.INSTANCE;
    }
}
