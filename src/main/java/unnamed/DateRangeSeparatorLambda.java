/*
 * Composable body that draws a single hyphen as separator text, tinted with the color captured at
 * construction, and skips the work when the composer allows it.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DateRangeSeparatorLambda implements Function2 {
    public final long color;

    public DateRangeSeparatorLambda(long j) {
        this.color = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-320655704, intValue, -1, "androidx.compose.material3.DateRangePickerDefaults.DateRangePickerHeadline.<anonymous> (DateRangePicker.kt:423)");
            }
            // Only the text and color are set; the remaining arguments are zero or null, and the
            // final bit mask tells Text which parameters to fill with its own defaults instead.
            TextKt.Text_Nvy7gAk("-", null, this.color, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262138);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
