/*
 * A Function2 that repeats one of two composable calls with captured arguments when invoked with a
 * Composer and an Integer. The first constructor sets kind 0 and targets MenuKt.a; the second sets
 * kind 1 and targets NmberTextFieldKt.dashedNumberTextFieldContent. Both kinds share the same
 * Object-typed fields, so the type each field holds depends on the kind.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.MenuItemColors;
import androidx.compose.material3.MenuKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import net.galrevo.booking.compose.components.custom_textfield.NmberTextFieldKt;

public final class TextFieldContentLambda3 implements Function2 {
    /**
     * The constructors set only 0 or 1, and invoke sends any value other than 0 to the kind 1
     * call.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Modifier modifier;
    public final Object third;
    public final Object fourth;
    public final boolean enabled;
    public final Object fifth;
    public final Object sixth;
    public final InteractionSource seventh;
    public final int changedFlags;

    /**
     * Kind 0 layout: first, third and fourth hold Function2s, second a Function0, fifth the
     * MenuItemColors, sixth the PaddingValues and seventh the InteractionSource.
     */
    public TextFieldContentLambda3(Function2 function2, Function0 function0, Modifier modifier2, Function2 function22, Function2 function23, boolean z, MenuItemColors menuItemColors, PaddingValues paddingValues, InteractionSource interactionSource, int i) {
        this.kind = 0;
        this.first = function2;
        this.second = function0;
        this.modifier = modifier2;
        this.third = function22;
        this.fourth = function23;
        this.enabled = z;
        this.fifth = menuItemColors;
        this.sixth = paddingValues;
        this.seventh = interactionSource;
        this.changedFlags = i;
    }

    /**
     * Kind 1 layout: first holds a FocusManager, second the TextFieldDecorator, third a
     * ValueWithSetter, fourth a Function1, fifth the KeyboardOptions and sixth a StateHolder4; i
     * is stored in changedFlags.
     */
    public TextFieldContentLambda3(FocusManager focusManager, boolean z, Modifier modifier2, ValueWithSetter valueWithSetter, Function1 function1, TextFieldDecorator zq8, KeyboardOptions keyboardOptions, int i, InteractionSource interactionSource, StateHolder4 stateHolder4) {
        this.kind = 1;
        this.first = focusManager;
        this.enabled = z;
        this.modifier = modifier2;
        this.third = valueWithSetter;
        this.fourth = function1;
        this.second = zq8;
        this.fifth = keyboardOptions;
        this.changedFlags = i;
        this.seventh = interactionSource;
        this.sixth = stateHolder4;
    }

    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                Function2 function2 = (Function2) this.first;
                Function0 function0 = (Function0) this.second;
                Function2 function22 = (Function2) this.third;
                Function2 function23 = (Function2) this.fourth;
                MenuItemColors menuItemColors = (MenuItemColors) this.fifth;
                PaddingValues paddingValues = (PaddingValues) this.sixth;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Argument order: first, second, modifier, third, fourth, enabled, fifth, sixth,
                // seventh and changedFlags, then the Composer and the unboxed Integer.
                return MenuKt.a(function2, function0, this.modifier, function22, function23, this.enabled, menuItemColors, paddingValues, this.seventh, this.changedFlags, composer, intValue);
            default:
                FocusManager focusManager = (FocusManager) this.first;
                ValueWithSetter textFieldValue = (ValueWithSetter) this.third;
                Function1 function1 = (Function1) this.fourth;
                TextFieldDecorator interactionSource = (TextFieldDecorator) this.second;
                KeyboardOptions keyboardOptions = (KeyboardOptions) this.fifth;
                StateHolder4 placeholder = (StateHolder4) this.sixth;
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                InteractionSource contentPaddingValues = seventh;
                boolean z = this.enabled;
                Modifier content = this.modifier;
                // Argument order: first, enabled, modifier, third, fourth, second, fifth,
                // changedFlags, seventh and sixth, then the Composer and the unboxed Integer.
                return NmberTextFieldKt.dashedNumberTextFieldContent(focusManager, z, content, textFieldValue, function1, interactionSource, keyboardOptions, changedFlags, contentPaddingValues, placeholder, composer2, intValue2);
        }
    }
}
