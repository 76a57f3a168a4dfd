/*
 * Captures every argument of a Material text field call together with its flag words, so invoking
 * it with a Composer repeats the same call. The id chosen at construction selects
 * OutlinedTextField when it is 0 and the filled TextField for any other value. Both branches pass
 * the captured values in the same order and return Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.jvm.internal.Lambda;

import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material.OutlinedTextFieldKt;
import androidx.compose.material.TextFieldKt;
import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldLambda4 extends Lambda implements Function2 {

    public final TextFieldValue value;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean readOnly;
    public final ContentTextStyle textStyle;
    public final Function2 label;
    public final Function2 placeholder;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final boolean isError;
    public final VisualTransformationHolder visualTransformation;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActions keyboardActions;
    public final boolean singleLine;
    /**
     * Filled from the constructor parameter n.
     */
    public final int maxLines;
    /**
     * Like every captured value, passed to the text field by position, so the constructor order
     * decides which text field parameter each value fills.
     */
    public final ChipColors2 interactionSource;
    public final ChipBorder shape;
    public final Shape colors;
    /**
     * changed and changed1 are converted by ComposeUpdateFlags before each call, while defaults is
     * forwarded unchanged.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * 0 selects OutlinedTextField, and every other value selects TextField.
     */
    public final int id;

    public TextFieldLambda4( TextFieldValue value, Function1 onValueChange,
                             Modifier modifier, boolean enabled, boolean readOnly,
                             ContentTextStyle textStyle, Function2 label,
                             Function2 placeholder, Function2 leadingIcon, Function2 trailingIcon,
                             boolean isError, VisualTransformationHolder visualTransformation,
                             KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean singleLine,
                             int n, ChipColors2 interactionSource, ChipBorder shape, Shape colors,
                             int changed, int changed1, int defaults, int id) {
        // Arity 2 matches invoke's two parameters, the Composer and the int.
        super(2);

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
        this.isError = isError;
        this.visualTransformation = visualTransformation;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.singleLine = singleLine;
        this.maxLines = n;
        this.interactionSource = interactionSource;
        this.shape = shape;
        this.colors = colors;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
        this.id = id;
    }

    @Override
    public final Object invoke(Object composer, Object n) {
        // Both branches do the same flag work and differ only in which text field they call.
        switch (this.id) {
            default: {
                // The second argument is unboxed and its value discarded, so a non-Number there
                // still throws ClassCastException.
                Composer composer2 = (Composer) composer;
                ((Number) n).intValue();
                // The lowest bit of changed is set before conversion, while changed1 is converted
                // without it.
                int updatedChanged = ComposeUpdateFlags
                        .updateChangedFlags(this.changed | 1);
                int updatedChanged1 = ComposeUpdateFlags.updateChangedFlags(this.changed1);
                int defaults = this.defaults;

                TextFieldKt.TextField(
                        this.value,
                        this.onValueChange,
                        this.modifier,
                        this.enabled,
                        this.readOnly,
                        this.textStyle,
                        this.label,
                        this.placeholder,
                        this.leadingIcon,
                        this.trailingIcon,
                        this.isError,
                        this.visualTransformation,
                        this.keyboardOptions,
                        this.keyboardActions,
                        this.singleLine,
                        this.maxLines,
                        this.interactionSource,
                        this.shape,
                        this.colors,
                        composer2,
                        updatedChanged,
                        updatedChanged1,
                        defaults
                );
                // The text field call returns nothing used here, so the lambda yields Unit.
                return Unit.INSTANCE;
            }

            // Mirrors the default branch step for step, calling the outlined variant instead.
            case 0x0000: {
                Composer composer1 = (Composer) composer;
                ((Number) n).intValue();
                int updatedChanged = ComposeUpdateFlags
                        .updateChangedFlags(this.changed | 1);
                int updatedChanged1 = ComposeUpdateFlags.updateChangedFlags(this.changed1);
                int defaults = this.defaults;

                OutlinedTextFieldKt.OutlinedTextField(
                        this.value,
                        this.onValueChange,
                        this.modifier,
                        this.enabled,
                        this.readOnly,
                        this.textStyle,
                        this.label,
                        this.placeholder,
                        this.leadingIcon,
                        this.trailingIcon,
                        this.isError,
                        this.visualTransformation,
                        this.keyboardOptions,
                        this.keyboardActions,
                        this.singleLine,
                        this.maxLines,
                        this.interactionSource,
                        this.shape,
                        this.colors,
                        composer1,
                        updatedChanged,
                        updatedChanged1,
                        defaults
                );
                return Unit.INSTANCE;
            }
        }
    }
}
