/*
 * Stores every argument of one deferred composable call and makes that call when invoke gets the
 * Composer and changed flags: mode 0 calls SearchBarDefaults.e and mode 1 calls
 * TextFieldDefaults.b. The two call shapes share one set of fields, so several fields are typed
 * Object and hold different types in each mode. The constructor that wrote them sets mode, and
 * invoke casts each field back to the type that mode stored. Each constructor's parameters come in
 * the argument order of its target call, with the composer and the unboxed changed value added
 * last.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.material3.SearchBarDefaults;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TextFieldDefaults;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldLambda5 implements Function2 {
    /**
     * A TextFieldState in mode 0 and a String in mode 1.
     */
    public final Object state;
    /**
     * A VisualTransformationHolder in mode 1.
     */
    public final Object onValueChange;
    /**
     * A SearchBarDefaults in mode 0 and a TextFieldDefaults in mode 1; it is the first argument of
     * both calls.
     */
    public final Object defaults;
    public final boolean layoutFunction;
    /**
     * An InteractionsProvider in mode 1.
     */
    public final Object onLabelChange;
    /**
     * A Function2 in mode 1.
     */
    public final Object colors;
    public final boolean expanded;
    public final boolean active;
    /**
     * A Function2 in mode 1.
     */
    public final Object shape;
    public final Function2 content;
    public final Function2 enabled;
    public final Function2 trailingIcon;
    public final Function2 prefix;
    public final Function2 suffix;
    /**
     * A Function2 in mode 1.
     */
    public final Object scrollState;
    /**
     * A PaddingValues in mode 1.
     */
    public final Object shapeState;
    public final Shape containerShape;
    public final TextFieldColors fieldColors;
    /**
     * An InteractionSource in mode 0 and a Function2 in mode 1.
     */
    public final Object interactionSource;
    /**
     * changedFlags, changedFlags1 and defaultFlags pass unchanged to both calls, just ahead of the
     * composer.
     */
    public final int changedFlags;
    public final int changedFlags1;
    public final int defaultFlags;
    /**
     * Set to 0 or 1 by the constructors; invoke sends any value other than 0 to the mode-1 call.
     */
    public final int mode;

    /**
     * In mode 0, onValueChange and onLabelChange hold Function1 callbacks, colors holds a
     * Modifier, shape an InputFieldStyle, scrollState a VisualTransformation and shapeState a
     * ScrollState.
     */
    public TextFieldLambda5(SearchBarDefaults defaults, TextFieldState state, Function1 onValueChange, boolean layoutFunction, Function1 onLabelChange, Modifier colors,
                            boolean expanded, boolean active, InputFieldStyle shape, Function2 content, Function2 enabled,
                            Function2 trailingIcon, Function2 prefix, Function2 suffix, VisualTransformation scrollState,
                            ScrollState shapeState, Shape containerShape, TextFieldColors fieldColors, InteractionSource interactionSource, int changedFlags, int changedFlags1, int defaultFlags) {
        // All fields are final and written only by the two constructors, so the casts in invoke
        // match whichever constructor set mode.
        this.mode = 0;
        this.defaults = defaults;
        this.state = state;
        this.onValueChange = onValueChange;
        this.layoutFunction = layoutFunction;
        this.onLabelChange = onLabelChange;
        this.colors = colors;
        this.expanded = expanded;
        this.active = active;
        this.shape = shape;
        this.content = content;
        this.enabled = enabled;
        this.trailingIcon = trailingIcon;
        this.prefix = prefix;
        this.suffix = suffix;
        this.scrollState = scrollState;
        this.shapeState = shapeState;
        this.containerShape = containerShape;
        this.fieldColors = fieldColors;
        this.interactionSource = interactionSource;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.defaultFlags = defaultFlags;
    }
    public TextFieldLambda5(TextFieldDefaults defaults, String state, Function2 content, boolean layoutFunction, boolean expanded, VisualTransformationHolder onValueChange,
                            InteractionsProvider onLabelChange, boolean active, Function2 enabled, Function2 trailingIcon, Function2 prefix,
                            Function2 suffix, Function2 colors, Function2 shape, Function2 scrollState, Shape containerShape,
                            TextFieldColors fieldColors, PaddingValues shapeState, Function2 interactionSource, int changedFlags, int changedFlags1, int defaultFlags) {
        // Each of the 22 parameters sets one of the same 22 data fields as in mode 0; only the
        // types held in the Object fields change.
        this.mode = 1;
        this.defaults = defaults;
        this.state = state;
        this.content = content;
        this.layoutFunction = layoutFunction;
        this.expanded = expanded;
        this.onValueChange = onValueChange;
        this.onLabelChange = onLabelChange;
        this.active = active;
        this.enabled = enabled;
        this.trailingIcon = trailingIcon;
        this.prefix = prefix;
        this.suffix = suffix;
        this.colors = colors;
        this.shape = shape;
        this.scrollState = scrollState;
        this.containerShape = containerShape;
        this.fieldColors = fieldColors;
        this.shapeState = shapeState;
        this.interactionSource = interactionSource;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Both modes share this cast, so a non-Composer argument fails with ClassCastException
        // before any mode is chosen.
        Composer composerArg = (Composer)composer;

        int changedArg;
        switch (this.mode) {
            case 0: {
                changedArg = (int)(((Integer)changed));
                // Arguments follow the first constructor's parameter order, and the booleans
                // layoutFunction, expanded and active pass without casts.
                return SearchBarDefaults.e(((SearchBarDefaults)(this.defaults)), ((TextFieldState)(this.state)), ((Function1)(this.onValueChange)), this.layoutFunction, ((Function1)(this.onLabelChange)), ((Modifier)(this.colors)), this.expanded, this.active, ((InputFieldStyle)(this.shape)), this.content, this.enabled, this.trailingIcon, this.prefix, this.suffix, ((VisualTransformation)(this.scrollState)), ((ScrollState)(this.shapeState)), this.containerShape, this.fieldColors, ((InteractionSource)(this.interactionSource)), this.changedFlags, this.changedFlags1, this.defaultFlags, composerArg, changedArg);
            }
            default: {
                changedArg = (int)(((Integer)changed));
                // Arguments follow the second constructor's order, so expanded comes before
                // onValueChange and onLabelChange here, unlike in mode 0.
                return TextFieldDefaults.b(((TextFieldDefaults)(this.defaults)), ((String)(this.state)), this.content, this.layoutFunction, this.expanded, ((VisualTransformationHolder)(this.onValueChange)), ((InteractionsProvider)(this.onLabelChange)), this.active, this.enabled, this.trailingIcon, this.prefix, this.suffix, ((Function2)(this.colors)), ((Function2)(this.shape)), ((Function2)(this.scrollState)), this.containerShape, this.fieldColors, ((PaddingValues)(this.shapeState)), ((Function2)(this.interactionSource)), this.changedFlags, this.changedFlags1, this.defaultFlags, composerArg, changedArg);
            }
        }
    }
}
