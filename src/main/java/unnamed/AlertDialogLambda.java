/*
 * Captured composable body that, when Compose calls it with a Composer and a change mask, draws
 * the material alert dialog content from the seven values given at construction. The values are
 * stored once and passed unchanged, in the same order, to AlertDialogKt.AlertDialogContent_WMdw5o4
 * on every run that is not skipped.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.jvm.internal.Lambda;

import androidx.compose.material.AlertDialogKt;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AlertDialogLambda extends Lambda implements Function2 {
    public final Function2 firstContent;
    public final Modifier modifier;
    public final Function2 secondContent;
    public final Function2 thirdContent;
    public final Shape shape;
    public final long firstColor;
    public final long secondColor;

    public AlertDialogLambda(Function2 function2, Modifier modifier2, Function2 function22, Function2 function23, Shape shape, long j, long j2) {
        super(2);
        this.firstContent = function2;
        this.modifier = modifier2;
        this.secondContent = function22;
        this.thirdContent = function23;
        this.shape = shape;
        this.firstColor = j;
        this.secondColor = j2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // A mask whose low two bits equal 2 reports no parameter change and lets the composer skip
        // to the else branch; any other pattern, such as 0 or 3, reports a change and forces the
        // call. Bit 0 is passed through as the flags.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-66632952, intValue, -1, "androidx.compose.material.AlertDialogImpl.<anonymous> (AlertDialog.kt:183)");
            }
            AlertDialogKt.AlertDialogContent_WMdw5o4(this.firstContent, this.modifier, this.secondContent, this.thirdContent, this.shape, this.firstColor, this.secondColor, composer, 0, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
