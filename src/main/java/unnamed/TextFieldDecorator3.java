/*
 * Composable three-argument callback that draws the decoration around a text field's inner
 * content. When kind is 0 it uses the outlined OutlinedTextFieldDefaults box, and otherwise the
 * filled TextFieldDefaults box. The two constructors take the same values and differ only in
 * whether colors or shape comes last, and that order alone sets kind. invoke receives the inner
 * text field lambda, the Composer and a change bitmask. It then either skips or passes the
 * captured text, flags, slots, colors and shape to the chosen DecorationBox.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.material3.OutlinedTextFieldDefaults;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TextFieldDefaults;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TextFieldDecorator3 implements Function3 {
    // 0 decorates an outlined text field, any other value a filled one
    public final int kind;

    public final TextFieldValue textFieldValue;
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
    public final TextFieldColors colors;
    public final Shape shape;

    /**
     * Colors before shape selects kind 0, the outlined decoration.
     */
    public TextFieldDecorator3(TextFieldValue textFieldValue, boolean enabled, boolean singleLine, VisualTransformationHolder visualTransformation, InteractionSource interactionSource, boolean isError, Function2 label, Function2 placeholder, Function2 leadingIcon, Function2 trailingIcon, Function2 prefix, Function2 suffix, Function2 supportingText, TextFieldColors colors, Shape shape) {
        this.kind = 0;
        this.textFieldValue = textFieldValue;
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
        this.shape = shape;
    }

    /**
     * Shape before colors selects kind 1, the filled decoration; the stored fields are the same
     * either way.
     */
    public TextFieldDecorator3(TextFieldValue textFieldValue, boolean enabled, boolean singleLine, VisualTransformationHolder visualTransformation, InteractionSource interactionSource, boolean isError, Function2 label, Function2 placeholder, Function2 leadingIcon, Function2 trailingIcon, Function2 prefix, Function2 suffix, Function2 supportingText, Shape shape, TextFieldColors colors) {
        this.kind = 1;
        this.textFieldValue = textFieldValue;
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
        this.shape = shape;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        Composer composer = (Composer) o1;
        int intValue = ((Number) o2).intValue();
        switch (this.kind) {
            case 0:
                Function2 innerTextField = (Function2) o;
                // When the two bits 2 and 4 say nothing yet about the inner text field, the
                // composer is asked whether that lambda changed, and 4 is set if it did, 2 if not.
                if ((intValue & 6) == 0) {
                    intValue |= composer.changedInstance(innerTextField) ? 4 : 2;
                }
                // The group runs unless the bits under mask 19 (1, 2 and 16) equal exactly 18, and
                // bit 1 is also passed to shouldExecute. Example: intValue 18 masks to 18 and
                // takes the skip branch, while 20 masks to 20 and draws the box.
                if (composer.shouldExecute((intValue & 19) != 18, intValue & 1)) {
                    // Trace start and end sit under the same isTraceInProgress check, so they stay
                    // paired when tracing is off.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(674541106, intValue, -1, "androidx.compose.material3.OutlinedTextField.<anonymous>.<anonymous> (OutlinedTextField.kt:606)");
                    }
                    // The captured value's text and the inner field go first, and null is passed
                    // between colors and the container. The container is a remembered
                    // TextFieldContainerLambda of kind 2 over enabled, isError, interactionSource,
                    // colors and shape. The inner field's change bits move from bits 2 and 4 into
                    // the 16/32/64 range by (intValue << 3) & 112, matching its place as the
                    // second argument.
                    OutlinedTextFieldDefaults.INSTANCE.DecorationBox(this.textFieldValue.getText(), innerTextField, this.enabled, this.singleLine, this.visualTransformation, this.interactionSource, this.isError, this.label, this.placeholder, this.leadingIcon, this.trailingIcon, this.prefix, this.suffix, this.supportingText, this.colors, null, ComposableLambdaKt.rememberComposableLambda(1409265477, true, new TextFieldContainerLambda(this.enabled, this.isError, this.interactionSource, this.colors, this.shape, 2), composer, 54), composer, (intValue << 3) & 112, 14155776, 32768);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // skipToGroupEnd jumps past this group's content instead of calling
                    // DecorationBox.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Function2 innerTextField2 = (Function2) o;
                if ((intValue & 6) == 0) {
                    intValue |= composer.changedInstance(innerTextField2) ? 4 : 2;
                }
                if (composer.shouldExecute((intValue & 19) != 18, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-609710734, intValue, -1, "androidx.compose.material3.TextField.<anonymous>.<anonymous> (TextField.kt:628)");
                    }
                    // Unlike the outlined branch, shape precedes colors and no container lambda is
                    // built; two nulls follow colors. The inner field's change bits are shifted in
                    // the same way as in the outlined branch.
                    TextFieldDefaults.INSTANCE.DecorationBox(this.textFieldValue.getText(), innerTextField2, this.enabled, this.singleLine, this.visualTransformation, this.interactionSource, this.isError, this.label, this.placeholder, this.leadingIcon, this.trailingIcon, this.prefix, this.suffix, this.supportingText, this.shape, this.colors, null, null, composer, (intValue << 3) & 112, 100663296, 196608);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Same skip path as the outlined branch: skipToGroupEnd jumps past the group
                    // instead of calling DecorationBox.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
