/*
 * Captures every argument of a text field call so the call can be repeated through invoke. invoke
 * takes the Composer from its first argument and recomputes the two changed flag words. It then
 * calls either the outlined or the filled text field from androidx.compose.material with the
 * stored arguments, and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.jvm.internal.Lambda;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.material.OutlinedTextFieldKt;
import androidx.compose.material.TextFieldKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextFieldContent2 extends Lambda implements Function2 {
    /**
     * 0 selects OutlinedTextField; any other value selects TextField.
     */
    public final int variant;
    /**
     * These captured arguments are set once in the constructor and never reassigned; each invoke
     * reads them into locals.
     */
    public final TextFieldState state;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean readOnly;
    public final TextStyle textStyle;
    public final Function2 label;
    public final Function2 placeholder;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final boolean isError;
    public final InputTransformer inputTransformation;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActionCallback keyboardActions;
    public final Defaults3 lineLimits;
    public final ScrollState scrollState;
    public final Shape shape;
    public final TextStyleHolder2 colors;
    public final InteractionSourceRef interactionSource;
    /**
     * changed, changed1 and defaultFlags are passed as the last three int arguments of the text
     * field call. The first two go through updateChangedFlags first.
     */
    public final int changed;
    public final int changed1;
    public final int defaultFlags;

    public TextFieldContent2(TextFieldState textFieldState, Modifier modifier, boolean enabled, boolean readOnly, TextStyle textStyle, Function2 label, Function2 placeholder, Function2 leadingIcon, Function2 trailingIcon, boolean isError, InputTransformer inputTransformation, KeyboardOptions keyboardOptions, KeyboardActionCallback keyboardActions, Defaults3 lineLimits, ScrollState scrollState, Shape shape, TextStyleHolder2 colors, InteractionSourceRef interactionSource, int changed, int changed1, int defaultFlags, int variant) {
        super(2);
        this.variant = variant;
        this.state = textFieldState;
        this.modifier = modifier;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.textStyle = textStyle;
        this.label = label;
        this.placeholder = placeholder;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.isError = isError;
        this.inputTransformation = inputTransformation;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.lineLimits = lineLimits;
        this.scrollState = scrollState;
        this.shape = shape;
        this.colors = colors;
        this.interactionSource = interactionSource;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TextStyle style;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 0 of changed is forced on before the update, so a stored 6 becomes 7. changed1 is
        // updated without that bit.
        int iUpdateChangedFlags = ComposeUtils.updateChangedFlags(this.changed | 1);
        int iUpdateChangedFlags2 = ComposeUtils.updateChangedFlags(this.changed1);
        int flags = this.defaultFlags;
        int which = this.variant;
        Unit unit = Unit.INSTANCE;
        TextFieldState textFieldState = this.state;
        Modifier modifier = this.modifier;
        boolean enabled = this.enabled;
        boolean readOnly = this.readOnly;
        Function2 label = this.label;
        Function2 placeholder = this.placeholder;
        Function2 leadingIcon = this.leadingIcon;
        Function2 trailingIcon = this.trailingIcon;
        boolean isError = this.isError;
        InputTransformer inputTransformation = this.inputTransformation;
        KeyboardOptions keyboardOptions = this.keyboardOptions;
        KeyboardActionCallback keyboardActions = this.keyboardActions;
        Defaults3 lineLimits = this.lineLimits;
        ScrollState scrollState = this.scrollState;
        Shape shape = this.shape;
        TextStyleHolder2 colors = this.colors;
        InteractionSourceRef interactionSource = this.interactionSource;
        // Both branches pass identical argument lists in the same order and differ only in the
        // function they call.
        switch (which) {
            case 0:
                style = this.textStyle;
                // The twelfth argument is null in both branches; every other argument comes from
                // the captured fields.
                OutlinedTextFieldKt.OutlinedTextField(textFieldState, modifier, enabled, readOnly, style, label, placeholder, leadingIcon, trailingIcon, isError, inputTransformation, null, keyboardOptions, keyboardActions, lineLimits, scrollState, shape, colors, interactionSource, composer, iUpdateChangedFlags, iUpdateChangedFlags2, flags);
                return unit;
            default:
                style = this.textStyle;
                TextFieldKt.TextField(textFieldState, modifier, enabled, readOnly, style, label, placeholder, leadingIcon, trailingIcon, isError, inputTransformation, null, keyboardOptions, keyboardActions, lineLimits, scrollState, shape, colors, interactionSource, composer, iUpdateChangedFlags, iUpdateChangedFlags2, flags);
                return unit;
        }
    }
}
