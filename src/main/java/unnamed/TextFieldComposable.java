/*
 * Captures every argument of a Material text field call so the call can be made again later with a
 * Composer. Variant 0 renders OutlinedTextField, and any other variant renders TextField, both
 * with the same captured values. Each invoke draws the field again from those inputs, adjusting
 * the two change masks and passing the default mask unchanged.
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

public final class TextFieldComposable extends Lambda implements Function2 {
    /**
     * Selects which composable is drawn; it is the last constructor argument, after the three
     * masks.
     */
    public final int variant;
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
    public final boolean isError;
    public final VisualTransformationHolder visualTransformation;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActionsHolder keyboardActions;
    public final boolean singleLine;
    public final int maxLines;
    public final int minLines;
    public final InteractionSource interactionSource;
    public final Shape shape;
    public final TextStyleHolder2 colors;
    /**
     * changed and changed1 are adjusted on every invoke before they are passed on; defaultFlags is
     * forwarded untouched.
     */
    public final int changed;
    public final int changed1;
    public final int defaultFlags;

    public TextFieldComposable(TextFieldValue value, Function1 function1, Modifier modifier, boolean z, boolean z2, TextStyle textStyle, Function2 function2, Function2 function22, Function2 function23, Function2 function24, boolean z3, VisualTransformationHolder visualTransformation, KeyboardOptions keyboardOptions, KeyboardActionsHolder keyboardActions, boolean z4, int i, int i2, InteractionSource interactionSource, Shape shape, TextStyleHolder2 colors, int i3, int i4, int i5, int i6) {
        super(2);
        this.variant = i6;
        this.value = value;
        this.onValueChange = function1;
        this.modifier = modifier;
        this.enabled = z;
        this.readOnly = z2;
        this.textStyle = textStyle;
        this.label = function2;
        this.placeholder = function22;
        this.leadingIcon = function23;
        this.trailingIcon = function24;
        this.isError = z3;
        this.visualTransformation = visualTransformation;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.singleLine = z4;
        this.maxLines = i;
        this.minLines = i2;
        this.interactionSource = interactionSource;
        this.shape = shape;
        this.colors = colors;
        this.changed = i3;
        this.changed1 = i4;
        this.defaultFlags = i5;
    }

    /**
     * The first argument is the Composer; the second is an int that is unboxed but not otherwise
     * used.
     */
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The lowest bit of changed is set before updateChangedFlags runs on it, while
                // changed1 goes through updateChangedFlags unchanged.
                int i = this.changed | 1;
                int g0 = ComposeUtils.updateChangedFlags(this.changed1);
                // Arguments are forwarded in the order they were captured, with the Composer and
                // the three masks at the end.
                OutlinedTextFieldKt.OutlinedTextField(this.value, this.onValueChange, this.modifier, this.enabled, this.readOnly, this.textStyle, this.label, this.placeholder, this.leadingIcon, this.trailingIcon, this.isError, this.visualTransformation, this.keyboardOptions, this.keyboardActions, this.singleLine, this.maxLines, this.minLines, this.interactionSource, this.shape, this.colors, composer, ComposeUtils.updateChangedFlags(i), g0, this.defaultFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int i2 = this.changed | 1;
                int g02 = ComposeUtils.updateChangedFlags(this.changed1);
                // Same call shape as the outlined branch; only the composable differs.
                TextFieldKt.TextField(this.value, this.onValueChange, this.modifier, this.enabled, this.readOnly, this.textStyle, this.label, this.placeholder, this.leadingIcon, this.trailingIcon, this.isError, this.visualTransformation, this.keyboardOptions, this.keyboardActions, this.singleLine, this.maxLines, this.minLines, this.interactionSource, this.shape, this.colors, composer2, ComposeUtils.updateChangedFlags(i2), g02, this.defaultFlags);
                return Unit.INSTANCE;
        }
    }
}
