package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TextFieldLambda3 implements Function2 {
    public final int kind;
    public final Object capturedValue;
    public final Function1 onValueChange;
    public final Modifier textState;
    public final boolean singleLine;
    public final boolean enabled;
    public final ContentTextStyle interactionSource;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActions keyboardActions;
    public final boolean readOnly;
    public final int minLines;
    public final int maxLines;
    public final VisualTransformationHolder textLayoutState;
    public final Function1 onTextLayout;
    public final ChipColors2 cursorBrush;
    public final BrushPainter decorationModifier;
    public final Function3 decorationBox;
    public final int changeCount;
    public final int changeIndex;
    public final int flags;

    public TextFieldLambda3(Object capturedValue, Function1 onValueChange, Modifier textState, boolean singleLine,
                            boolean enabled, ContentTextStyle interactionSource, KeyboardOptions keyboardOptions,
                            KeyboardActions keyboardActions, boolean readOnly, int minLines, int maxLines,
                            VisualTransformationHolder textLayoutState, Function1 onTextLayout,
                            ChipColors2 cursorBrush, BrushPainter decorationModifier,
                            Function3 decorationBox, int changeCount, int changeIndex, int flags,
                            int kind) {
        this.kind = kind;
        this.capturedValue = capturedValue;
        this.onValueChange = onValueChange;
        this.textState = textState;
        this.singleLine = singleLine;
        this.enabled = enabled;
        this.interactionSource = interactionSource;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.readOnly = readOnly;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.textLayoutState = textLayoutState;
        this.onTextLayout = onTextLayout;
        this.cursorBrush = cursorBrush;
        this.decorationModifier = decorationModifier;
        this.decorationBox = decorationBox;
        this.changeCount = changeCount;
        this.changeIndex = changeIndex;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composerObj, Object changedObj) {
        switch (this.kind) {
            case 0: {
                String value = (String) this.capturedValue;
                Function1 onValueChange = this.onValueChange;
                Modifier textState = this.textState;
                boolean singleLine = this.singleLine;
                boolean enabled = this.enabled;
                ContentTextStyle interactionSource = this.interactionSource;
                KeyboardOptions keyboardOptions = this.keyboardOptions;
                KeyboardActions keyboardActions = this.keyboardActions;
                boolean readOnly = this.readOnly;
                int minLines = this.minLines;
                int maxLines = this.maxLines;
                VisualTransformationHolder transformation = this.textLayoutState;
                Function1 onTextLayout = this.onTextLayout;
                ChipColors2 cursorBrush = this.cursorBrush;
                BrushPainter decorationModifier = this.decorationModifier;
                Function3 decorationBox = this.decorationBox;
                int changeCount = this.changeCount;
                int changeIndex = this.changeIndex;
                int flags = this.flags;
                Composer composer = (Composer) composerObj;
                int intValue = (Integer) changedObj;

                return BasicTextFieldKt.a(value, onValueChange, textState,
                        singleLine, enabled, interactionSource, keyboardOptions, keyboardActions, readOnly,
                        minLines, maxLines, transformation, onTextLayout, cursorBrush,
                        decorationModifier, decorationBox, changeCount, changeIndex, flags,
                        composer, intValue);
            }
            default: {
                TextFieldValue value = (TextFieldValue) this.capturedValue;
                KeyboardOptions keyboardOptions = this.keyboardOptions;
                KeyboardActions keyboardActions = this.keyboardActions;
                boolean readOnly = this.readOnly;
                int minLines = this.minLines;
                int maxLines = this.maxLines;
                VisualTransformationHolder transformation = this.textLayoutState;
                Function1 onTextLayout = this.onTextLayout;
                ChipColors2 cursorBrush = this.cursorBrush;
                BrushPainter decorationModifier = this.decorationModifier;
                Function3 decorationBox = this.decorationBox;
                int changeCount = this.changeCount;
                int changeIndex = this.changeIndex;
                int flags = this.flags;
                Composer composer = (Composer) composerObj;
                int intValue = (Integer) changedObj;
                return BasicTextFieldKt.i(value, onValueChange, textState, singleLine,
                        enabled, interactionSource, keyboardOptions, keyboardActions, readOnly,
                        minLines, maxLines, transformation, onTextLayout, cursorBrush,
                        decorationModifier, decorationBox, changeCount, changeIndex,
                        flags, composer, intValue);
            }
        }
    }

}
