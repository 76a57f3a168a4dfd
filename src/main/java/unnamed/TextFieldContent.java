/*
 * Stores every argument of a Material 3 text field call so that the same call can be replayed
 * later as a two-argument function of a Composer and an Integer. Variant 0 replays the outlined
 * field and any other value replays the filled field; both receive the same fields in the same
 * order. None of the fields change after construction, so each replay uses the values captured
 * here.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TextFieldKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TextFieldContent implements Function2 {
    /**
     * Set last in the constructor's argument list but declared first here; it is compared only
     * against 0.
     */
    public final int variant;

    /**
     * The constructor stores the state object as given, so every replay works on that same
     * instance.
     */
    public final TextFieldState textFieldState;
    public final Modifier inputHolder;
    public final boolean enabled;
    public final boolean readOnly;
    public final TextStyle textStyle;
    public final AlignmentState labelStyle;
    /**
     * The only content slot held as a three-argument function; the other slots are two-argument
     * functions.
     */
    public final Function3 innerTextField;
    public final Function2 labelContent;
    public final Function2 placeholderContent;
    public final Function2 leadingContent;
    public final Function2 trailingContent;
    public final Function2 prefixContent;
    public final Function2 suffixContent;
    public final boolean singleLine;
    public final VisualTransformation visualTransformation;
    /**
     * Keyboard options and actions are captured as given and forwarded to both variants.
     */
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActions keyboardActions;
    public final Defaults3 defaults;
    public final Function2 supportingContent;
    /**
     * The scroll state is captured once, so every replay uses the same scroll state object.
     */
    public final ScrollState scrollState;
    public final Shape interactionSource;
    public final TextFieldColors colors;
    public final PaddingValues shape;
    public final InteractionSource contentPadding;
    /**
     * The line bounds and height bounds are forwarded unchanged to the text field call.
     */
    public final int minLines;
    public final int maxLines;
    public final int minHeight;
    public final int maxHeight;

    /**
     * Arguments are forwarded by position in constructor order. Adding or reordering one means
     * changing the constructor and both calls in invoke the same way, or values land in the wrong
     * parameter.
     */
    public TextFieldContent(TextFieldState textFieldState, Modifier inputHolder, boolean enabled, boolean readOnly, TextStyle textStyle, AlignmentState labelStyle, Function3 innerTextField, Function2 labelContent, Function2 placeholderContent, Function2 leadingContent, Function2 trailingContent, Function2 prefixContent, Function2 suffixContent, boolean singleLine, VisualTransformation visualTransformation, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, Defaults3 defaults, Function2 supportingContent, ScrollState scrollState, Shape interactionSource, TextFieldColors colors, PaddingValues shape, InteractionSource contentPadding, int minLines, int maxLines, int minHeight, int maxHeight, int variant) {
        this.variant = variant;
        this.textFieldState = textFieldState;
        this.inputHolder = inputHolder;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.textStyle = textStyle;
        this.labelStyle = labelStyle;
        this.innerTextField = innerTextField;
        this.labelContent = labelContent;
        this.placeholderContent = placeholderContent;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.prefixContent = prefixContent;
        this.suffixContent = suffixContent;
        this.singleLine = singleLine;
        this.visualTransformation = visualTransformation;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.defaults = defaults;
        this.supportingContent = supportingContent;
        this.scrollState = scrollState;
        this.interactionSource = interactionSource;
        this.colors = colors;
        this.shape = shape;
        this.contentPadding = contentPadding;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.minHeight = minHeight;
        this.maxHeight = maxHeight;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts throw ClassCastException unless the first argument is a Composer and the
        // second an Integer; a null second argument throws on unboxing.
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The outlined field receives the captured values plus the incoming composer and
                // int.
                return OutlinedTextFieldKt.restartOutlinedTextField(this.textFieldState, this.inputHolder, this.enabled, this.readOnly, this.textStyle, this.labelStyle, this.innerTextField, this.labelContent, this.placeholderContent, this.leadingContent, this.trailingContent, this.prefixContent, this.suffixContent, this.singleLine, this.visualTransformation, this.keyboardOptions, this.keyboardActions, this.defaults, this.supportingContent, this.scrollState, this.interactionSource, this.colors, this.shape, this.contentPadding, this.minLines, this.maxLines, this.minHeight, this.maxHeight, composer, intValue);
            }
            default: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Same argument list as the outlined case, sent to the filled field instead.
                return TextFieldKt.restartTextField(this.textFieldState, this.inputHolder, this.enabled, this.readOnly, this.textStyle, this.labelStyle, this.innerTextField, this.labelContent, this.placeholderContent, this.leadingContent, this.trailingContent, this.prefixContent, this.suffixContent, this.singleLine, this.visualTransformation, this.keyboardOptions, this.keyboardActions, this.defaults, this.supportingContent, this.scrollState, this.interactionSource, this.colors, this.shape, this.contentPadding, this.minLines, this.maxLines, this.minHeight, this.maxHeight, composer, intValue);
            }
        }
    }
}
