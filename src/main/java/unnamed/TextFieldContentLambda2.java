/*
 * Composable content lambda that renders one text field from 27 captured values plus a variant.
 * The constructor stores them unchanged. invoke passes them in the same order, together with the
 * Composer and the unboxed changed flags, to OutlinedTextFieldKt.f when variant is 0 and to
 * TextFieldKt.e otherwise. Both targets take the identical argument list, so adding or reordering
 * a field means changing the constructor and both calls together.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TextFieldKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldContentLambda2 implements Function2 {

    /**
     * 0 selects OutlinedTextFieldKt.f and every other value selects TextFieldKt.e. It is the last
     * constructor parameter and is not forwarded.
     */
    public final int variant;
    public final String value;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean readOnly;
    public final TextStyle label;
    public final Function2 placeholder;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final Function2 prefix;
    public final Function2 suffix;
    public final Function2 supportingText;
    public final Function2 errorMessage;
    public final boolean singleLine;
    public final VisualTransformationHolder visualTransformation;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActionsSpec interactionSource;
    public final boolean isError;
    public final int minLines;
    public final int maxLines;
    public final InteractionSource shape;
    public final Shape containerShape;
    public final TextFieldColors textFieldColors;
    /**
     * The four trailing ints are forwarded as they are; nothing here reads or checks them.
     */
    public final int paddingStart;
    public final int paddingEnd;
    public final int paddingTop;
    public final int paddingBottom;

    /**
     * Arguments are positional, and several share a type, such as the seven Function2 slots. A
     * swapped argument therefore still compiles but reaches the wrong parameter.
     */
    public TextFieldContentLambda2(String value, Function1 onValueChange, Modifier modifier, boolean enabled, boolean readOnly, TextStyle label, Function2 placeholder, Function2 leadingIcon, Function2 trailingIcon, Function2 prefix, Function2 suffix, Function2 supportingText, Function2 errorMessage, boolean singleLine, VisualTransformationHolder visualTransformation, KeyboardOptions keyboardOptions, KeyboardActionsSpec interactionSource, boolean isError, int minLines, int maxLines, InteractionSource shape, Shape containerShape, TextFieldColors textFieldColors, int paddingStart, int paddingEnd, int paddingTop, int paddingBottom, int variant) {
        super();
        this.variant = variant;
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.label = label;
        this.placeholder = placeholder;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.prefix = prefix;
        this.suffix = suffix;
        this.supportingText = supportingText;
        this.errorMessage = errorMessage;
        this.singleLine = singleLine;
        this.visualTransformation = visualTransformation;
        this.keyboardOptions = keyboardOptions;
        this.interactionSource = interactionSource;
        this.isError = isError;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.shape = shape;
        this.containerShape = containerShape;
        this.textFieldColors = textFieldColors;
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
        this.paddingTop = paddingTop;
        this.paddingBottom = paddingBottom;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        if(this.variant != 0) {
            // changed must be an Integer, since it is unboxed for the call. A non-Integer changed,
            // or a composer that is not a Composer, throws ClassCastException.
            return TextFieldKt.e(this.value, this.onValueChange, this.modifier, this.enabled, this.readOnly, this.label, this.placeholder, this.leadingIcon, this.trailingIcon, this.prefix, this.suffix, this.supportingText, this.errorMessage, this.singleLine, this.visualTransformation, this.keyboardOptions, this.interactionSource, this.isError, this.minLines, this.maxLines, this.shape, this.containerShape, this.textFieldColors, this.paddingStart, this.paddingEnd, this.paddingTop, this.paddingBottom, ((Composer)composer), ((int)(((Integer)changed))));
        }

        return OutlinedTextFieldKt.f(this.value, this.onValueChange, this.modifier, this.enabled, this.readOnly, this.label, this.placeholder, this.leadingIcon, this.trailingIcon, this.prefix, this.suffix, this.supportingText, this.errorMessage, this.singleLine, this.visualTransformation, this.keyboardOptions, this.interactionSource, this.isError, this.minLines, this.maxLines, this.shape, this.containerShape, this.textFieldColors, this.paddingStart, this.paddingEnd, this.paddingTop, this.paddingBottom, ((Composer)composer), ((int)(((Integer)changed))));
    }
}
