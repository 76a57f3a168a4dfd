/*
 * Captures every argument of a Material 3 text field call so the call can be made later as a
 * two-argument function of a Composer and a changed-flags int. kind 0 calls OutlinedTextFieldKt.e
 * and any other value calls TextFieldKt.d. Both receive the captured values in the same order,
 * followed by the composer and the flags. The captured state never changes, so each invoke passes
 * identical arguments apart from the composer and the flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TextFieldKt;
import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldContentLambda implements Function2 {
    public final TextFieldValue value;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean readOnly;
    public final TextStyle textStyle;
    public final Function2 label;
    public final Function2 placeholder;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final Function2 prefix;
    public final Function2 suffix;
    public final Function2 supportingText;
    public final boolean isError;
    public final VisualTransformationHolder visualTransformation;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActionsHolder keyboardActions;
    public final boolean singleLine;
    public final int maxLines;
    public final int minLines;
    public final InteractionSource interactionSource;
    public final Shape shape;
    public final TextFieldColors colors;
    /**
     * mask1 through mask4 are passed to the text field function unchanged, right after colors;
     * this class reads no bits from them.
     */
    public final int mask1;
    public final int mask2;
    public final int mask3;
    public final int mask4;
    public final int kind;

    /**
     * Parameter order follows field order and the argument order in invoke, except kind, which
     * comes last here and is used only for dispatch. Many parameters share a type (eight Function2
     * slots, several booleans and ints), so a misordered call still compiles.
     */
    public TextFieldContentLambda(TextFieldValue value, Function1 onValueChange, Modifier modifier, boolean enabled, boolean readOnly, TextStyle textStyle, Function2 label, Function2 placeholder, Function2 leadingIcon, Function2 trailingIcon, Function2 prefix, Function2 suffix, Function2 supportingText, boolean isError, VisualTransformationHolder visualTransformation, KeyboardOptions keyboardOptions, KeyboardActionsHolder keyboardActions, boolean singleLine, int maxLines, int minLines, InteractionSource interactionSource, Shape shape, TextFieldColors colors, int mask1, int mask2, int mask3, int mask4, int kind) {
        this.kind = kind;
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.textStyle = textStyle;
        this.label = label;
        this.placeholder = placeholder;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.prefix = prefix;
        this.suffix = suffix;
        this.supportingText = supportingText;
        this.isError = isError;
        this.visualTransformation = visualTransformation;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.singleLine = singleLine;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.interactionSource = interactionSource;
        this.shape = shape;
        this.colors = colors;
        this.mask1 = mask1;
        this.mask2 = mask2;
        this.mask3 = mask3;
        this.mask4 = mask4;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                Composer composer2 = (Composer) composer;
                int changed2 = ((Integer) changed).intValue();
                // Returns whatever OutlinedTextFieldKt.e returns, with the changed flags passed in
                // the final position.
                return OutlinedTextFieldKt.e(this.value, this.onValueChange, this.modifier, this.enabled, this.readOnly, this.textStyle, this.label, this.placeholder, this.leadingIcon, this.trailingIcon, this.prefix, this.suffix, this.supportingText, this.isError, this.visualTransformation, this.keyboardOptions, this.keyboardActions, this.singleLine, this.maxLines, this.minLines, this.interactionSource, this.shape, this.colors, this.mask1, this.mask2, this.mask3, this.mask4, composer2, changed2);
            default:
                Composer composer3 = (Composer) composer;
                // Any kind other than 0 calls TextFieldKt.d with exactly the same captured
                // arguments.
                int changed3 = ((Integer) changed).intValue();
                return TextFieldKt.d(this.value, this.onValueChange, this.modifier, this.enabled, this.readOnly, this.textStyle, this.label, this.placeholder, this.leadingIcon, this.trailingIcon, this.prefix, this.suffix, this.supportingText, this.isError, this.visualTransformation, this.keyboardOptions, this.keyboardActions, this.singleLine, this.maxLines, this.minLines, this.interactionSource, this.shape, this.colors, this.mask1, this.mask2, this.mask3, this.mask4, composer3, changed3);
        }
    }
}
