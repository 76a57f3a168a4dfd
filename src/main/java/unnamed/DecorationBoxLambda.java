/*
 * Composable body that forwards a captured color, text style and nested composable to the
 * text-field decoration helper in TextFieldImplKt, running it only when the composer does not
 * skip. The three values are fixed at construction and read again on every run.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.material3.internal.TextFieldImplKt;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DecorationBoxLambda implements Function2 {
    public final Function2 accessor;
    public final long containerColor;
    /**
     * Holds a TextStyle despite its name; it goes to the helper as the second argument, after the
     * color.
     */
    public final TextStyle colors;

    public DecorationBoxLambda(long j, TextStyle textStyle, Function2 function2) {
        this.containerColor = j;
        this.colors = textStyle;
        this.accessor = function2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Same skip rule as the other composable bodies: low two bits equal to 2 allow the
        // composer to skip.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(837168720, intValue, -1, "androidx.compose.material3.internal.CommonDecorationBox.<anonymous>.<anonymous>.<anonymous> (TextFieldImpl.kt:218)");
            }
            Function2 function2 = this.accessor;
            TextFieldImplKt._access$Decoration_3J_VO9M(this.containerColor, this.colors, function2, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
