/*
 * Composable decoration lambda that wraps an inner text field in Material 3 decoration. Kind 0
 * uses the outlined DecorationBox with a remembered container lambda; kind 1 uses the filled
 * TextFieldDefaults DecorationBox. The kind is set only by which constructor runs, and both paths
 * pass the captured value, flags, slot lambdas and colors straight through.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.material3.OutlinedTextFieldDefaults;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TextFieldDefaults;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TextFieldDecorator2 implements Function3 {
    public final int kind;
    public final String value;
    public final boolean enabled;
    public final boolean singleLine;
    public final VisualTransformationHolder visualTransformation;
    public final InteractionSource interactionSource;
    public final boolean isError;
    public final Function2 label;
    public final Function2 placeholder;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final Function2 prefix;
    public final Function2 suffix;
    public final Function2 supportingText;
    /**
     * Holds the Shape from either constructor; kind 0 gives it to the container lambda, and kind 1
     * passes it to DecorationBox.
     */
    public final Shape contentPadding;
    public final TextFieldColors colors;

    /**
     * This overload, with Shape before TextFieldColors, sets kind 1; the other overload, with
     * those two parameters swapped, sets kind 0.
     */
    public TextFieldDecorator2(
            String value, boolean enabled, boolean singleLine, VisualTransformationHolder visualTransformation, InteractionSource interactionSource,
            boolean isError, Function2 label, Function2 placeholder, Function2 leadingIcon, Function2 trailingIcon,
            Function2 prefix, Function2 suffix, Function2 supportingText, Shape shape,
            TextFieldColors colors) {
        this.kind = 1;
        this.value = value;
        this.enabled = enabled;
        this.singleLine = singleLine;
        this.visualTransformation = visualTransformation;
        this.interactionSource = interactionSource;
        this.isError = isError;
        this.label = label;
        this.placeholder = placeholder;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.prefix = prefix;
        this.suffix = suffix;
        this.supportingText = supportingText;
        this.contentPadding = shape;
        this.colors = colors;
    }

    public TextFieldDecorator2(
            String value, boolean enabled, boolean singleLine, VisualTransformationHolder visualTransformation, InteractionSource interactionSource,
            boolean isError, Function2 label, Function2 placeholder, Function2 leadingIcon, Function2 trailingIcon,
            Function2 prefix, Function2 suffix, Function2 supportingText, TextFieldColors colors,
            Shape shape) {
        this.kind = 0;
        this.value = value;
        this.enabled = enabled;
        this.singleLine = singleLine;
        this.visualTransformation = visualTransformation;
        this.interactionSource = interactionSource;
        this.isError = isError;
        this.label = label;
        this.placeholder = placeholder;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.prefix = prefix;
        this.suffix = suffix;
        this.supportingText = supportingText;
        this.colors = colors;
        this.contentPadding = shape;
    }

    @Override
    public final Object invoke(Object obj, Object composerObj, Object changedObj) {
        switch (kind) {
            case 0:
                Function2 innerTextField = (Function2) obj;
                Composer composer = (Composer) composerObj;
                int i = ((Number) changedObj).intValue();
                // When the caller left the innerTextField bits under mask 6 unset, the composer is
                // asked whether that instance changed: 4 is set if it did, 2 if not.
                if ((i & 6) == 0) {
                    i |= composer.changedInstance(innerTextField) ? 4 : 2;
}
                // Skipping is allowed only when the bits under mask 19 equal 18. Flags of 18 give
                // 18 & 19 = 18, so shouldExecute gets false and may skip; flags of 20 give 16, so
                // the body executes.
                if (composer.shouldExecute((i & 19) != 18, i & 1)) {
                    // Trace events are emitted only while a trace is active, and the start and end
                    // calls are paired around the body.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1189274459, i, -1, "androidx.compose.material3.OutlinedTextField.<anonymous>.<anonymous> (OutlinedTextField.kt:439)");
}
                    OutlinedTextFieldDefaults outlinedTextFieldDefaults = OutlinedTextFieldDefaults.INSTANCE;
                    String value = this.value;
                    boolean enabled = this.enabled;
                    boolean isError = this.isError;
                    InteractionSource interactionSource = this.interactionSource;
                    TextFieldColors colors = this.colors;
                    Shape shape = this.contentPadding;
                    // rememberComposableLambda with a constant key keeps one container lambda
                    // across recompositions instead of allocating a new one each time.
                    ComposableLambda composableLambda = ComposableLambdaKt.rememberComposableLambda(-656940872, true, new TextFieldContainerLambda(enabled, isError, interactionSource, colors, shape, 1), composer, 54);
                    // Shifting by three and masking with 112 moves innerTextField's change bits
                    // into the three-bit group that the callee reads for its second parameter.
                    int shifted = i << 3;
                    outlinedTextFieldDefaults.DecorationBox(value, innerTextField, enabled, this.singleLine, this.visualTransformation, interactionSource, isError, this.label, this.placeholder, this.leadingIcon, this.trailingIcon, this.prefix, this.suffix, this.supportingText, colors, null, composableLambda, composer, shifted & 112, 14155776, 32768);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
}
                } else {
                    // Nothing is recomposed; the composer jumps past this group's contents.
                    composer.skipToGroupEnd();
}
                // Returns Unit because the lambda is used only for its composition side effects.
                return Unit.INSTANCE;
            default:
                Function2 textField = (Function2) obj;
                Composer textComposer = (Composer) composerObj;
                int flags = ((Number) changedObj).intValue();
                if ((flags & 6) == 0) {
                    flags |= textComposer.changedInstance(textField) ? 4 : 2;
}
                if (textComposer.shouldExecute((flags & 19) != 18, flags & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1451491557, flags, -1, "androidx.compose.material3.TextField.<anonymous>.<anonymous> (TextField.kt:478)");
}
                    // Same flow as kind 0, except that the Shape is passed directly and no
                    // container lambda is built; flags << 3 & 112 repositions the textField bits
                    // in the same way.
                    TextFieldDefaults.INSTANCE.DecorationBox(this.value, textField, this.enabled, this.singleLine, this.visualTransformation, this.interactionSource, this.isError, this.label, this.placeholder, this.leadingIcon, this.trailingIcon, this.prefix, this.suffix, this.supportingText, this.contentPadding, this.colors, null, null, textComposer, flags << 3 & 112, 100663296, 196608);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
}
                } else {
                    textComposer.skipToGroupEnd();
}
                return Unit.INSTANCE;
        }
    }
}
