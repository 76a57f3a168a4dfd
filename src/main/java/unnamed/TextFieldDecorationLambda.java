/*
 * Implements a two-argument Compose lambda that draws a text field's container, with variant
 * choosing among four bodies that share colors, enabled and isError. Variants 0 and 1 draw the
 * outlined container with border thicknesses, and variant 2 draws the filled container with
 * indicator thicknesses, each using arg as the InteractionsProvider. Any other variant animates
 * the container color and draws a background Box shaped by arg. Each body runs only when the
 * composer does not skip it, and is bracketed by trace events while tracing is on.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.animation.SingleValueAnimationKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.material3.OutlinedTextFieldDefaults;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TextFieldDefaults;
import androidx.compose.material3.internal.TextFieldImplKt;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextFieldDecorationLambda implements Function2 {
    public final int variant;
    public final TextFieldColors colors;
    public final boolean enabled;
    public final boolean isError;
    /**
     * Holds an InteractionsProvider for variants 0 to 2 and a Shape for the rest; invoke casts it
     * according to variant, so a mismatched pair fails with ClassCastException.
     */
    public final Object arg;

    /**
     * Accepts any variant, but only 0, 1 and 2 get their own branch; any other value takes the
     * default body, which needs arg to be a Shape.
     */
    public TextFieldDecorationLambda(boolean enabled, boolean isError, InteractionsProvider interactionsProvider, TextFieldColors textFieldColors, int variant) {
        this.variant = variant;
        this.enabled = enabled;
        this.isError = isError;
        this.arg = interactionsProvider;
        this.colors = textFieldColors;
    }

    /**
     * Always selects the default background body by setting variant to 3.
     */
    public TextFieldDecorationLambda(TextFieldColors textFieldColors, boolean enabled, boolean isError, Shape shape) {
        this.variant = 3;
        this.colors = textFieldColors;
        this.enabled = enabled;
        this.isError = isError;
        this.arg = shape;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        Unit unit = Unit.INSTANCE;
        Object arg = this.arg;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerObj;
                int intValue = ((Number) changedObj).intValue();
                // When the low two bits of the changed flags equal 2, the inputs are unchanged and
                // the composer may skip; the else branch then calls skipToGroupEnd to keep the
                // earlier output.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        // Trace calls run only while a trace is in progress and are paired with
                        // traceEventEnd below.
                        ComposerKt.traceEventStart(-896270173, intValue, -1, "androidx.compose.material3.OutlinedTextFieldDefaults.DecorationBox.<anonymous> (TextFieldDefaults.kt:1157)");
                    }
                    OutlinedTextFieldDefaults outlinedTextFieldDefaults = OutlinedTextFieldDefaults.INSTANCE;
                    InteractionsProvider interactionsProvider = (InteractionsProvider) arg;
                    Shape shape = outlinedTextFieldDefaults.getShape(composer, 6);
                    TextFieldColors textFieldColors = this.colors;
                    // Passes the modifier companion explicitly with a final argument of 0, whereas
                    // variants 1 and 2 pass null and 8.
                    outlinedTextFieldDefaults.Container_4EFweAY(this.enabled, this.isError, interactionsProvider, ModifierCompanion.INSTANCE, textFieldColors, shape, outlinedTextFieldDefaults.getFocusedBorderThickness_D9Ej5fM(), outlinedTextFieldDefaults.getUnfocusedBorderThickness_D9Ej5fM(), composer, 114822144, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                Composer composer2 = (Composer) composerObj;
                int intValue2 = ((Number) changedObj).intValue();
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-163468598, intValue2, -1, "androidx.compose.material3.OutlinedTextFieldDefaults.decorator.<anonymous> (TextFieldDefaults.kt:983)");
                    }
                    OutlinedTextFieldDefaults outlinedTextFieldDefaults2 = OutlinedTextFieldDefaults.INSTANCE;
                    InteractionsProvider interactionsProvider2 = (InteractionsProvider) arg;
                    Shape shape2 = outlinedTextFieldDefaults2.getShape(composer2, 6);
                    TextFieldColors textFieldColors2 = this.colors;
                    // Draws the same outlined container as variant 0, but with a null modifier and
                    // a final argument of 8.
                    outlinedTextFieldDefaults2.Container_4EFweAY(this.enabled, this.isError, interactionsProvider2, null, textFieldColors2, shape2, outlinedTextFieldDefaults2.getFocusedBorderThickness_D9Ej5fM(), outlinedTextFieldDefaults2.getUnfocusedBorderThickness_D9Ej5fM(), composer2, 114819072, 8);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            case 2:
                Composer composer3 = (Composer) composerObj;
                int intValue3 = ((Number) changedObj).intValue();
                if (composer3.shouldExecute((intValue3 & 3) != 2, intValue3 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(245572296, intValue3, -1, "androidx.compose.material3.TextFieldDefaults.decorator.<anonymous> (TextFieldDefaults.kt:168)");
                    }
                    TextFieldDefaults textFieldDefaults = TextFieldDefaults.INSTANCE;
                    InteractionsProvider interactionsProvider3 = (InteractionsProvider) arg;
                    Shape shape3 = textFieldDefaults.getShape(composer3, 6);
                    TextFieldColors textFieldColors3 = this.colors;
                    // Uses the filled-field defaults: the shape comes from TextFieldDefaults, and
                    // indicator thicknesses replace border thicknesses.
                    textFieldDefaults.Container_4EFweAY(this.enabled, this.isError, interactionsProvider3, null, textFieldColors3, shape3, textFieldDefaults.getFocusedIndicatorThickness_D9Ej5fM(), textFieldDefaults.getUnfocusedIndicatorThickness_D9Ej5fM(), composer3, 114819072, 8);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            default:
                Composer composer4 = (Composer) composerObj;
                int intValue4 = ((Number) changedObj).intValue();
                if (composer4.shouldExecute((intValue4 & 3) != 2, intValue4 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1551441816, intValue4, -1, "androidx.compose.material3.SearchBarDefaults.InputField.<anonymous> (SearchBar.kt:1586)");
                    }
                    TextFieldColors textFieldColors4 = this.colors;
                    // The container color comes from colors for enabled and isError, with the
                    // middle argument fixed at false, and is animated with the fast-effects motion
                    // spec read from the composer.
                    StateHolder4 animateColorAsState_euL9pac = SingleValueAnimationKt.animateColorAsState_euL9pac(textFieldColors4.containerColor_XeAY9LY$material3(this.enabled, false, this.isError), BaseStateHolder.motionSpec(SpatialEffectsMode.FastEffects, composer4), null, null, composer4, 0, 12);
                    // Wraps a property reference to the animated state's getValue, rather than a
                    // color read now.
                    ColorHolder background = new ColorHolder(new PropertyGetterRef(0, 6, StateHolder4.class, animateColorAsState_euL9pac, "value", "getValue()Ljava/lang/Object;"), 0);
                    // Draws an empty Box whose only content is the background modifier, shaped by
                    // arg cast to Shape.
                    BoxKt.Box(TextFieldImplKt.textFieldBackground(ModifierCompanion.INSTANCE, background, (Shape) arg), composer4, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer4.skipToGroupEnd();
                }
                // Every branch returns Unit.
                return unit;
        }
    }
}
