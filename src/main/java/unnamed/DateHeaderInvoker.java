/*
 * Zero-argument callback that forwards seven stored values to one of two DateHeaderKt navigation
 * launchers and returns that launcher's result. The values are fixed at construction, so each
 * invoke repeats the same call.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import net.galrevo.booking.compose.components.datepicker.shamsi_datepicker.DateHeaderKt;

public final class DateHeaderInvoker implements Function0 {
    public final CoroutineScope context;
    public final Function1 onDateSelected;
    public final String label;
    public final String description;
    public final se8 dateState;
    // Picks which DateHeaderKt navigation call invoke() runs
    public final int mode;
    public final Function1 onPrevious;
    public final Function1 onNext;

    public DateHeaderInvoker(CoroutineScope context, Function1 onDateSelected, String label, String description, se8 dateState, Function1 onPrevious, Function1 onNext, int mode) {
        this.mode = mode;
        this.context = context;
        this.onDateSelected = onDateSelected;
        this.label = label;
        this.description = description;
        this.dateState = dateState;
        this.onPrevious = onPrevious;
        this.onNext = onNext;
    }

    @Override
    public final Object invoke() {
        // Only mode 0 takes launchNavigationRight; any other value, such as 1 or -1, goes to
        // launchNavigationLeft.
        switch (this.mode) {
            case 0:
                Function1 onPrevious = this.onPrevious;
                Function1 onNext = this.onNext;
                // Both branches pass the same arguments in the same order, so the two paths differ
                // only in which launcher is called.
                return DateHeaderKt.launchNavigationRight(this.context, this.onDateSelected,
                        this.label, this.description, this.dateState, onPrevious, onNext);
            default:
                Function1 onPrevious2 = this.onPrevious;
                Function1 onNext2 = this.onNext;
                return DateHeaderKt.launchNavigationLeft(this.context, this.onDateSelected,
                        this.label, this.description, this.dateState, onPrevious2, onNext2);
        }
    }
}
