/*
 * Composable lambda that draws one headline string of a date range picker in a given color through
 * TextKt.Text_Nvy7gAk, leaving every other text parameter at its default. The kind field picks
 * between two branches that render identically and differ only in the trace key and label they
 * report, so kind 0 and any other value give the same visible output. Each branch skips work when
 * Compose reports nothing changed, and wraps drawing in trace events only while tracing is active.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DateRangeHeadlineContent implements Function2
{
    public final String text;
    public final long color;
    /**
     * 0 selects the first branch; every other value falls to default.
     */
    public final int kind;
    
    public DateRangeHeadlineContent(final String text, final long color, final int kind) {
        this.kind = kind;
        this.text = text;
        this.color = color;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.kind) {
            case 0: {
                final Composer composer = (Composer)o;
                final int changed = ((Number)o2).intValue();
                // Skipping keeps the earlier text when the parameters are reported unchanged and
                // the composer permits it.
                if (!composer.shouldExecute((changed & 0x3) != 0x2, changed & 0x1)) {
                    composer.skipToGroupEnd();
                }
                else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(850203865, changed, -1, "androidx.compose.material3.DateRangePickerDefaults.DateRangePickerHeadline.<anonymous> (DateRangePicker.kt:421)");
                    }
                    TextKt.Text_Nvy7gAk(this.text, null, this.color, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262138);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // Reached for any kind other than 0.
            default: {
                final Composer composer2 = (Composer)o;
                final int changed2 = ((Number)o2).intValue();
                if (!composer2.shouldExecute((changed2 & 0x3) != 0x2, changed2 & 0x1)) {
                    composer2.skipToGroupEnd();
                }
                else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(282231642, changed2, -1, "androidx.compose.material3.DateRangePickerDefaults.DateRangePickerHeadline.<anonymous> (DateRangePicker.kt:422)");
                    }
                    TextKt.Text_Nvy7gAk(this.text, null, this.color, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 262138);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
