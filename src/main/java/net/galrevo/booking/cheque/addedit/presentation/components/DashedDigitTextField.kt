/*
 * Draws a single-line numeric input with a dashed underline, kept in step with a caller-owned
 * string in both directions. The caller's value seeds a TextFieldState. One effect reports each
 * later edit through onValueChange, and another pushes outside changes of value back into the
 * state. Each edit must pass maxLength and then DigitOnlyInputTransformation before it lands. The
 * field sits under a right-to-left layout direction, while the digits themselves are drawn left to
 * right.
 */
package net.galrevo.booking.cheque.addedit.presentation.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.maxLength
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import androidx.compose.foundation.text.input.then
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.LayoutDirection
import kotlinx.coroutines.flow.drop

import net.galrevo.booking.compose.components.custom_textfield.dashedBottomBorder

import unnamed.AppColors
import unnamed.AppTextStyles
import unnamed.DigitFieldConfig
import unnamed.DigitFieldConfigs

@Composable
fun DashedDigitTextField(
    modifier: Modifier = Modifier,
    value: String,
    config: DigitFieldConfig = DigitFieldConfigs.Default,
    isError: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default.copy(
        keyboardType = KeyboardType.Number,
        imeAction = ImeAction.Next,
    ),
    onValueChange: (String) -> Unit,
) {
    val focusManager = LocalFocusManager.current

    val interactionSource = remember { MutableInteractionSource() }
    // Feeds the focused flag to the dashed border, so the underline reacts to focus.
    val isFocused by interactionSource.collectIsFocusedAsState()

    // The value seeds the state only on the first composition; later values reach the state
    // through the second effect below.
    val state = rememberTextFieldState(value)

    LaunchedEffect(state) {
        // Emits after each edit. The text it was seeded with is the caller's own value and is not
        // sent back: by the time this starts the caller may hold a newer one (a loaded cheque).
        snapshotFlow { state.text.toString() }.drop(1).collect { onValueChange(it) }
    }
    // Keeps the field in step when the value is changed from outside
    LaunchedEffect(value) {
        // When value is just the echo of the user's own edit, the two are equal, so typing keeps
        // its cursor. A differing value replaces the text: for example, "987" loaded while the
        // field shows "12". The first effect then reports that new text through onValueChange.
        if (state.text.toString() != value) {
            state.setTextAndPlaceCursorAtEnd(value)
        }
    }

    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Rtl
    ) {
        // Text colour: red while isError is set, otherwise the default text colour.
        val error = if (isError) Color.Red else AppColors.DefaultText

        // The caller's modifier is applied after the dashed border. maxLength runs before the
        // digit check, and both revert an edit rather than trimming it, so an over-long or mixed
        // paste is dropped whole. The keyboard action always moves focus to the next field,
        // whatever imeAction is set.
        BasicTextField(
            state = state,
            modifier = Modifier
                .dashedBottomBorder(isFocused, isError)
                .then(modifier),
            textStyle = AppTextStyles.DigitInput
                .copy(
                    color = error, textAlign = TextAlign.Start,
                    textDirection = TextDirection.Ltr,
                ),
            decorator = DashedDigitBoxDecorator,
            inputTransformation = InputTransformation.maxLength(config.maxLength).then(
                DigitOnlyInputTransformation()
            ),
            keyboardOptions = keyboardOptions,
            onKeyboardAction = {
                focusManager.moveFocus(FocusDirection.Next)
            },
            lineLimits = TextFieldLineLimits.SingleLine,
            interactionSource = interactionSource,
        )
    }
}
