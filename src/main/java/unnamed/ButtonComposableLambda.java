/*
 * Captures every argument of a Compose Material3 button call so that the call can be replayed
 * later as a Function2 taking a Composer and an int. The kind fixed at construction picks which of
 * five ButtonKt entry points invoke forwards to. Each entry point receives the same captured
 * values in the same order, followed by the composer and the int. The object holds no other state,
 * so one class serves all five variants.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.ButtonKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ButtonComposableLambda implements Function2 {
    /**
     * A kind of 0 selects ButtonKt.b, 1 selects d, 2 selects c, 3 selects a, and any other value
     * selects e.
     */
    public final int kind;
    public final Function0 onClick;
    public final Modifier shape;
    public final boolean enabled;
    public final Shape buttonShape;
    public final ButtonColors colors;
    public final ButtonElevation elevation;
    public final ChipInteractionSource border;
    public final PaddingValues contentPadding;
    public final InteractionSource interactionSource;
    public final Function3 content;
    /**
     * changed and changed1 are passed through unchanged as the two int arguments just before the
     * composer.
     */
    public final int changed;
    public final int changed1;

    /**
     * Arguments are forwarded in the order they arrive, so reordering parameters here would shift
     * values into the wrong ButtonKt slots.
     */
    public ButtonComposableLambda(Function0 function0, Modifier modifier, boolean z, Shape shapeValue, ButtonColors buttonColors, ButtonElevation buttonElevation, ChipInteractionSource chipInteractionSource, PaddingValues paddingValues, InteractionSource interactionSourceValue, Function3 function3, int i, int i2, int i3) {
        this.kind = i3;
        this.onClick = function0;
        // shape holds the Modifier argument; the Shape goes to buttonShape.
        this.shape = modifier;
        this.enabled = z;
        this.buttonShape = shapeValue;
        this.colors = buttonColors;
        this.elevation = buttonElevation;
        // Typed ChipInteractionSource and passed in the seventh slot, between elevation and
        // contentPadding.
        this.border = chipInteractionSource;
        this.contentPadding = paddingValues;
        this.interactionSource = interactionSourceValue;
        this.content = function3;
        this.changed = i;
        this.changed1 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Every branch casts obj to Composer and unboxes obj2, so a null or non-Integer second
        // argument throws before any ButtonKt call.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return ButtonKt.b(this.onClick, this.shape, this.enabled, this.buttonShape, this.colors, this.elevation, this.border, this.contentPadding, this.interactionSource, this.content, this.changed, this.changed1, composer, intValue);
            }
            case 1: {
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                return ButtonKt.d(this.onClick, this.shape, this.enabled, this.buttonShape, this.colors, this.elevation, this.border, this.contentPadding, this.interactionSource, this.content, this.changed, this.changed1, composer2, intValue2);
            }
            case 2: {
                Composer composer3 = (Composer) obj;
                int intValue3 = (Integer) obj2;
                return ButtonKt.c(this.onClick, this.shape, this.enabled, this.buttonShape, this.colors, this.elevation, this.border, this.contentPadding, this.interactionSource, this.content, this.changed, this.changed1, composer3, intValue3);
            }
            case 3: {
                Composer composer4 = (Composer) obj;
                int intValue4 = (Integer) obj2;
                return ButtonKt.a(this.onClick, this.shape, this.enabled, this.buttonShape, this.colors, this.elevation, this.border, this.contentPadding, this.interactionSource, this.content, this.changed, this.changed1, composer4, intValue4);
            }
            // Any kind outside 0 to 3, negatives included, lands here.
            default: {
                Composer composer5 = (Composer) obj;
                int intValue5 = (Integer) obj2;
                return ButtonKt.e(this.onClick, this.shape, this.enabled, this.buttonShape, this.colors, this.elevation, this.border, this.contentPadding, this.interactionSource, this.content, this.changed, this.changed1, composer5, intValue5);
            }
        }
    }
}
