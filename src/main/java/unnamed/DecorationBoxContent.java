/*
 * Composable lambda body that draws a text field decoration whose style blends between two text
 * styles. When the composer needs to run, it reads the current fraction from progressState and
 * interpolates the span and paragraph styles. If applyColor is set, it replaces the colour from
 * colorState. It then calls the decoration with the colour from textColorState and a remembered
 * lambda that wraps content and paddingValues. When no work is needed, it skips to the end of the
 * group.
 */
package unnamed;

import androidx.compose.material3.internal.TextFieldImplKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.ParagraphStyleKt;
import androidx.compose.ui.text.SpanStyleKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DecorationBoxContent implements Function2 {
    public final TextStyleSpec startStyle;
    public final TextStyleSpec endStyle;
    public final StateHolder4 progressState;
    public final StateHolder4 textColorState;
    public final boolean applyColor;
    public final StateHolder4 colorState;
    public final Function3 content;
    public final TextFieldScope paddingValues;

    public DecorationBoxContent(TextStyleSpec textStyle, TextStyleSpec textStyle2, StateHolder4 progressState, StateHolder4 textColorState, boolean applyColor, StateHolder4 colorState, Function3 function3, TextFieldScope paddingValues) {
        this.startStyle = textStyle;
        this.endStyle = textStyle2;
        this.progressState = progressState;
        this.textColorState = textColorState;
        this.applyColor = applyColor;
        this.colorState = colorState;
        this.content = function3;
        this.paddingValues = paddingValues;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        UiComposer composer = (UiComposer) o;
        int changed = ((Number) o1).intValue();
        // Despite its name, skip is true when the call should run. It is false only when the low
        // two bits of changed equal 2, which lets shouldExecute skip when nothing changed.
        boolean skip = (changed & 3) != 2;

        if (composer.shouldExecute(skip, changed & 1)) {
            // Every traceEventStart here is paired with the traceEventEnd below under the same
            // check, so the two must stay matched.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1076580032, changed, -1, "androidx.compose.material3.internal.CommonDecorationBox.<anonymous>.<anonymous>.<anonymous> (TextFieldImpl.kt:139)");
            }
            // A fraction of 0 yields startStyle and 1 yields endStyle. For example, 0.5 gives a
            // style midway between the two.
            float fraction = ((Number) this.progressState.getValue()).floatValue();
            TextStyleSpec s1 = this.startStyle;
            TextStyleSpec s2 = this.endStyle;

            TextStyleSpec recordValue = new TextStyleSpec(
                    SpanStyleKt.lerp(s1.spanStyle, s2.spanStyle, fraction),
                    ParagraphStyleKt.lerp(s1.paragraphStyle, s2.paragraphStyle, fraction)
            );
            // The colour override applies to the interpolated style, so it wins over both end
            // styles at every fraction.
            TextStyleSpec textStyle = this.applyColor
                    ? TextStyleSpec.copy(
                        recordValue,
                        ((Color) this.colorState.getValue()).unbox_impl(),
                        0L,
                        null, null, 0L, 0, 0, 0L, null, null, 16777214
                    )
                    : recordValue;
            long value = ((Color) this.textColorState.getValue()).unbox_impl();

            // The lambda is remembered against the composer, so content and paddingValues are
            // re-wrapped without a new lambda identity on each pass.
            TextFieldImplKt._access$Decoration_3J_VO9M(value, textStyle,
                    ComposableLambdaKt.rememberComposableLambda(1157484991, true, new ComposeLambda2(17, this.content, this.paddingValues), composer, 54),
                    composer, 384);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Taken when shouldExecute reports no change, so the previous output is kept.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
