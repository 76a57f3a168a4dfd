package net.galrevo.booking.compose.components.custom_textfield

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import net.galrevo.booking.R
import net.galrevo.booking.compose.components.utils.AnimatedErrorText
import unnamed.BorderColor
import unnamed.FocusedColor
import unnamed.HintColor
import unnamed.InputTextStyle
import unnamed.LabelColor

/**
 * InputTextField - A custom text input field with error handling, label and clear button.
 *
 * @param modifier Modifier for styling the TextField
 * @param value text entered in TextField
 * @param label Label for the TextField
 * @param placeholder text that shows when no input is entered
 * @param maxLength Maximum number of character that can be entered in TextFiled
 * @param maxLines Maximum number of lines that the TextField can grow to
 * @param suffix Suffix content of the TextField
 * @param trailingIcon Trailing icon, a clear button is shown when it is null
 * @param keyboardOptions Keyboard options of the TextField
 * @param textColor Color of the label when the TextField is focused
 * @param isError Is there any error in TextField
 * @param readOnly Is the TextField read-only
 * @param enabled Is the TextField enabled
 * @param errorText Error message
 * @param onValueChange callback function that you can access TextField value from.
 */

@Composable
fun InputTextField(
    modifier: Modifier = Modifier,
    value: String = "",
    label: String = "",
    placeholder: String = "",
    maxLength: Int = 0,
    maxLines: Int = Int.MAX_VALUE,
    suffix: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default.copy(
        keyboardType = KeyboardType.Text,
        imeAction = ImeAction.Done
    ),
    textColor: Color = FocusedColor,
    isError: Boolean = false,
    readOnly: Boolean = false,
    enabled: Boolean = true,
    errorText: String = "",
    onValueChange: (String) -> Unit
) {
    /** Input Data **/
    var text by rememberSaveable { mutableStateOf(value) }
    // Keyed on isError, so flipping it resets the message to errorText, replacing any over-length
    // message shown meanwhile.
    var errorMessage by remember(isError) { mutableStateOf(errorText) }
    // Tracks only the local length rejection, kept apart from the caller's isError and saved
    // across configuration changes.
    var errorState by rememberSaveable { mutableStateOf(false) }

    // Copies a new value from the caller into the local text, so outside changes replace what is
    // shown.
    LaunchedEffect(key1 = value) {
        text = value
    }

    // Forces right-to-left layout for the field and the error text whatever the device locale, so
    // start means the right edge.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            OutlinedTextField(
                value = text,
                onValueChange = { newText ->
                    if (maxLength <= 0 || newText.length <= maxLength) {
                        // An edit within the limit clears the local length error; the caller's
                        // message comes back only while isError is set.
                        errorState = false
                        if (isError) {
                            errorMessage = errorText
                        }

                        // The length check above counts the untrimmed text: with maxLength 5, "ab
                        // " (6 chars) is rejected though it trims to "ab". Accepted text is always
                        // stored and reported trimmed, e.g. "  ab " becomes "ab".
                        if (newText.trim().isNotEmpty()) {
                            text = newText.trim()
                            onValueChange(newText.trim())
                        } else {
                            // Whitespace-only input is stored and reported as an empty string.
                            text = ""
                            onValueChange("")
                        }
                    } else {
                        // Over-length input is dropped: text stays as it was and onValueChange is
                        // not called; only the error is raised. With maxLength 10, an 11th
                        // character never reaches the caller.
                        errorState = true
                        // The limit is interpolated into the message; it stays until a valid edit
                        // or a change of isError replaces it.
                        errorMessage = "\u0628\u06cc\u0634 \u0627\u0632 $maxLength \u062d\u0631\u0641 \u0646\u0645\u06cc \u062a\u0648\u0627\u0646\u06cc\u062f \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f "
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 12.dp, top = 10.dp, end = 12.dp)
                    .then(modifier),
                enabled = enabled,
                readOnly = readOnly,
                textStyle = InputTextStyle,
                label = {
                    Text(
                        text = label,
                        modifier = Modifier.background(Color.Transparent),
                        fontSize = 14.sp,
                        fontFamily = FontFamily(Font(R.font.dana_fanum_regular)),
                        textAlign = TextAlign.End
                    )
                },
                placeholder = {
                    Text(
                        text = placeholder,
                        modifier = Modifier.fillMaxWidth(),
                        fontSize = 14.sp,
                        style = InputTextStyle.copy(color = HintColor)
                    )
                },
                isError = isError,
                trailingIcon = trailingIcon ?: {
                    // Clear button, only shown while there is text
                    if (text.isNotEmpty()) {
                        // Only reached when the caller passes no trailingIcon.
                        Icon(
                            imageVector = Icons.Filled.Close,
                            contentDescription = "Clear text",
                            modifier = Modifier
                                .clip(CircleShape)
                                .clickable {
                                    // Clearing skips the length check and leaves errorState as it
                                    // is, so an over-length error stays visible until the next
                                    // edit.
                                    text = ""
                                    onValueChange("")
                                }
                                .padding(4.dp),
                            tint = HintColor
                        )
                    }
                },
                suffix = suffix,
                keyboardOptions = keyboardOptions,
                keyboardActions = KeyboardActions(onDone = {}),
                maxLines = maxLines,
                shape = RoundedCornerShape(8.dp),
                colors = OutlinedTextFieldDefaults.colors(
                    disabledTextColor = Color.Black,
                    focusedContainerColor = Color.White,
                    unfocusedContainerColor = Color.White,
                    disabledContainerColor = Color.White,
                    errorContainerColor = Color.White,
                    focusedBorderColor = FocusedColor,
                    unfocusedBorderColor = BorderColor,
                    disabledBorderColor = BorderColor,
                    disabledTrailingIconColor = Color.Black,
                    focusedLabelColor = textColor,
                    unfocusedLabelColor = LabelColor,
                    disabledLabelColor = LabelColor
                )
            )

            // Shown while either the caller reports an error or the last edit went over maxLength.
            AnimatedErrorText(
                Modifier
                    .padding(start = 12.dp, top = 4.dp)
                    .align(Alignment.Start),
                isError || errorState,
                errorMessage
            )
        }
    }
}
