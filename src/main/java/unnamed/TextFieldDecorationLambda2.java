/*
 * Supplies the decoration slot of a Compose Material text field: given the inner text field, a
 * composer and change flags, it draws the stored label, placeholder, icons, shape and colors
 * around the field's current text. Variant 0 uses the outlined decoration box plus a remembered
 * composable lambda built from enabled, isError, interactionSource, colors and shape; other
 * variants use the filled decoration box. Both branches return Unit and skip their body when the
 * composer declines.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import androidx.compose.material.TextFieldDefaults;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TextFieldDecorationLambda2 extends Lambda implements Function3 {
    /**
     * 0 picks the outlined branch; any other value the filled one.
     */
    public final int variant;
    public final TextFieldValue value;
    public final boolean enabled;
    public final boolean singleLine;
    public final VisualTransformationHolder visualTransformation;
    public final InteractionSourceHolder interactionSource;
    public final boolean isError;
    public final Function2 label;
    public final Function2 placeholder;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final ShapeHolder shape;
    public final TextFieldColorsHolder colors;

    public TextFieldDecorationLambda2(TextFieldValue textFieldValue, boolean z, boolean z2, VisualTransformationHolder visualTransformationHolder, InteractionSourceHolder interactionSourceHolder, boolean z3, Function2 function2, Function2 function22, Function2 function23, Function2 function24, ShapeHolder shapeHolder, TextFieldColorsHolder textFieldColorsHolder, int i) {
        super(3);
        this.variant = i;
        this.value = textFieldValue;
        this.enabled = z;
        this.singleLine = z2;
        this.visualTransformation = visualTransformationHolder;
        this.interactionSource = interactionSourceHolder;
        this.isError = z3;
        this.label = function2;
        this.placeholder = function22;
        this.leadingIcon = function23;
        this.trailingIcon = function24;
        this.shape = shapeHolder;
        this.colors = textFieldColorsHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        TextFieldValue value = this.value;
        switch (i) {
            case 0: {
                Function2 innerTextField = (Function2) obj;
                ComposerHandle composer = (ComposerHandle) obj2;
                int intValue = ((Number) obj3).intValue();
                // When the caller has not said whether innerTextField changed, the flags gain 4 if
                // the composer sees a new instance and 2 if it is the same.
                if ((intValue & 6) == 0) {
                    intValue |= composer.changedInstance(innerTextField) ? 4 : 2;
                }
                // shouldExecute gets whether the masked flags differ from the skip pattern 18,
                // plus the lowest force bit; if it declines, skipToGroupEnd keeps the previously
                // composed output.
                if (!composer.shouldExecute((intValue & 19) != 18, intValue & 1)) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    // Trace events are emitted only while a trace is in progress, and each start
                    // is matched by the end after the call.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1001528775, intValue, -1, "androidx.compose.material.OutlinedTextField.<anonymous> (OutlinedTextField.kt:591)");
                    }
                    TextFieldDefaults textFieldDefaults = TextFieldDefaults.INSTANCE;
                    String text = value.getText();
                    // rememberComposableLambda keeps one lambda instance across recompositions
                    // under this key instead of allocating one each time.
                    ComposableLambda5 rememberComposableLambda = ComposableLambdaKt.rememberComposableLambda(-794566495, true, new OutlinedTextFieldLambda(this.enabled, this.isError, this.interactionSource, this.colors, this.shape, 0), composer, 54);
                    // Shifting the flags left by 3 and masking with 112 moves innerTextField's
                    // change bits from the first parameter slot to the second, where the
                    // decoration box takes it after the text. Example: flag 4 becomes 32.
                    textFieldDefaults.OutlinedTextFieldDecorationBox(text, innerTextField, this.enabled, this.singleLine, this.visualTransformation, this.interactionSource, this.isError, this.label, this.placeholder, this.leadingIcon, this.trailingIcon, this.shape, this.colors, null, rememberComposableLambda, composer, (intValue << 3) & 112, 221184, 8192);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    break;
                }
            }
            default: {
                Function2 innerTextField2 = (Function2) obj;
                ComposerHandle composer2 = (ComposerHandle) obj2;
                int intValue2 = ((Number) obj3).intValue();
                // Change detection, skipping and tracing here mirror the outlined branch.
                if ((intValue2 & 6) == 0) {
                    intValue2 |= composer2.changedInstance(innerTextField2) ? 4 : 2;
                }
                if (!composer2.shouldExecute((intValue2 & 19) != 18, intValue2 & 1)) {
                    composer2.skipToGroupEnd();
                    break;
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-126640971, intValue2, -1, "androidx.compose.material.TextField.<anonymous> (TextField.kt:568)");
                    }
                    // No extra composable lambda is built here; the slot after colors receives
                    // null in both branches.
                    TextFieldDefaults.INSTANCE.TextFieldDecorationBox(value.getText(), innerTextField2, this.enabled, this.singleLine, this.visualTransformation, this.interactionSource, this.isError, this.label, this.placeholder, this.leadingIcon, this.trailingIcon, this.shape, this.colors, null, composer2, (intValue2 << 3) & 112, 24576, 8192);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    break;
                }
            }
        }
        return unit;
    }
}
