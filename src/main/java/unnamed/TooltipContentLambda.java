/*
 * A three-argument composable function that serves three content slots, chosen by variant.
 * Variants 0 and 1 each render a plain tooltip around the given anchor, using a remembered text
 * lambda over the stored text as its content. Those two differ only in their group keys and in the
 * mode passed to TooltipTextLambda. Any other variant renders the stored text directly inside a
 * row scope. Every branch follows the same Compose pattern: read the change mask, decide whether
 * to run or skip, wrap the work in trace start and end calls when tracing is active, and otherwise
 * call skipToGroupEnd to keep the previous output.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.material3.TextKt;
import androidx.compose.material3.TooltipKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class TooltipContentLambda implements Function3 {
    public final int variant;
    public final String text;

    public TooltipContentLambda(final String text, final int variant) {
        this.variant = variant;
        this.text = text;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        final String text = this.text;
        final Unit instance = Unit.INSTANCE;
        switch (this.variant) {
            case 0: {
                final TooltipAnchor tooltipAnchor = (TooltipAnchor)o;
                final Composer composer = (Composer)o2;
                int n = ((Number)o3).intValue();
                // When the anchor's change bits are unset, the composer is asked whether the
                // anchor changed, by equality or by instance when bit 0x8 is set. The mask then
                // gains 4 if it changed or 2 if not, so the skip test below can use it.
                if ((n & 0x6) == 0x0) {
                    n |= ((n & 0x8) == 0x0 ? composer.changed(tooltipAnchor) : composer.changedInstance(tooltipAnchor)) ? 4 : 2;
                }
                // The body runs unless the masked bits equal exactly 0x12; for example, n = 0x12
                // skips, while n = 0x13 (force bit set) or n = 0x14 (anchor changed) runs. The low
                // bit is also passed separately as the force flag.
                if (composer.shouldExecute((n & 0x13) != 0x12, n & 0x1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-456272562, n, -1, "androidx.compose.material3.IconButtonWithTooltip.<anonymous> (DatePicker.kt:2283)");
                    }
                    // (n & 0xE) forwards only the anchor's change bits from this call's mask to
                    // the tooltip.
                    TooltipKt.PlainTooltip_gv3ox5I(tooltipAnchor, null, null, 0.0f, null, 0L, 0L, 0.0f, 0.0f, ComposableLambdaKt.rememberComposableLambda(1905952188, true, new TooltipTextLambda(text, 0), composer, 54), composer, (n & 0xE) | 0x30000000, 255);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                else {
                    composer.skipToGroupEnd();
                }
                return instance;
            }
            // This branch is the same as variant 0 apart from its group keys, trace label and the
            // TooltipTextLambda mode 1.
            case 1: {
                final TooltipAnchor tooltipAnchor = (TooltipAnchor)o;
                final Composer composer = (Composer)o2;
                int n = ((Number)o3).intValue();
                if ((n & 0x6) == 0x0) {
                    n |= ((n & 0x8) == 0x0 ? composer.changed(tooltipAnchor) : composer.changedInstance(tooltipAnchor)) ? 4 : 2;
                }
                if (composer.shouldExecute((n & 0x13) != 0x12, n & 0x1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2059851063, n, -1, "androidx.compose.material3.DragHandleWithTooltip.<anonymous>.<anonymous> (SheetDefaults.kt:439)");
                    }
                    TooltipKt.PlainTooltip_gv3ox5I(tooltipAnchor, null, null, 0.0f, null, 0L, 0L, 0.0f, 0.0f, ComposableLambdaKt.rememberComposableLambda(-999924215, true, new TooltipTextLambda(text, 1), composer, 54), composer, (n & 0xE) | 0x30000000, 255);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                else {
                    composer.skipToGroupEnd();
                }
                return instance;
            }
            default: {
                final RowScope rowScope = (RowScope)o;
                final Composer composer = (Composer)o2;
                final int n = ((Number)o3).intValue();
                // The row-scope receiver is not checked for changes, so the test looks only at
                // 0x11; for example, n = 0x10 skips, while n = 0x11 or n = 0 runs.
                if (composer.shouldExecute((n & 0x11) != 0x10, n & 0x1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(521110564, n, -1, "androidx.compose.material3.Snackbar.<anonymous>.<anonymous> (Snackbar.kt:214)");
                    }
                    // Only the stored text is supplied; every other argument is passed as null,
                    // zero or false.
                    TextKt.Text_Nvy7gAk(this.text, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                else {
                    composer.skipToGroupEnd();
                }
                return instance;
            }
        }
    }
}
