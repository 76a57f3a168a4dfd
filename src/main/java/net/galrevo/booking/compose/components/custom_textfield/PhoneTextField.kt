/*
 * Renders a single-line outlined field for a phone number held as digits only, at most 11 of them.
 * It flags an error when a non-empty value does not start with "09" or is not exactly 11 long. The
 * caller owns the text: both typing and the clear icon report through onValueChange. Display
 * formatting is left to PhoneNumberTransformation, and the keyboard's Next action calls onClear.
 */
package net.galrevo.booking.compose.components.custom_textfield

import androidx.compose.foundation.clickable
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import unnamed.ColorPalette
import unnamed.ScreenTextStyles

@Composable
fun PhoneTextField(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    text: String,
    onClear: () -> Unit,
    onValueChange: (String) -> Unit
) {
    val isEditable = enabled
    val isInvalid = text.isNotEmpty() || text != ""

    // Worked examples: "0912" is an error because its length is 4, while an empty string is never
    // an error because isInvalid is false.
    val isError = isInvalid && (text.startsWith("09").not() || text.length != 11)

    OutlinedTextField(
        value = text,
        onValueChange = { input ->
            // Keep digits only and ignore input longer than a phone number
            val digits = input.filter { it.isDigit() }
            if (digits.length <= 11) {
                // Pasted text with spaces or dashes is passed on as its digits alone. A change
                // that yields 12 or more digits is dropped entirely, so the previous value stays.
                onValueChange(digits)
            }
        },
        modifier = Modifier
            .fillMaxWidth()
            .then(modifier),
        enabled = enabled,
        readOnly = isEditable.not(),

        label = { Text("Phone Number") },
        textStyle = ScreenTextStyles.inputText.copy(
            color = if (enabled) Color.Black else ColorPalette.disabledText,
            textAlign = TextAlign.Start,
            textDirection = TextDirection.Ltr
        ),

        placeholder = {
            Text(
                text = "Enter Phone Number...",
                color = ColorPalette.hint.copy(alpha = 0.80f)
            )
        },
        trailingIcon = if (text.isNotEmpty()) {
            {
                // The icon appears only while there is text, and it clears the field by sending an
                // empty string through onValueChange rather than by calling onClear.
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = "Clear text",
                    modifier = Modifier
                        .clip(CircleShape)
                        .clickable {
                            onValueChange("")
                        }
                        .padding(4.dp),
                    tint = ColorPalette.iconTint
                )
            }
        } else {
            null
        },

        isError = isError,

        visualTransformation = PhoneNumberTransformation(),

        keyboardOptions = KeyboardOptions.Default.copy(
            keyboardType = KeyboardType.Phone,
            imeAction = ImeAction.Next
        ),

        keyboardActions = KeyboardActions(onNext = { onClear() }),

        singleLine = true,

        shape = RoundedCornerShape(8.dp),
        colors = OutlinedTextFieldDefaults.colors(
            focusedContainerColor = Color.White,
            unfocusedContainerColor = Color.White,
            disabledContainerColor = Color.White,
            errorContainerColor = Color.White,
            focusedBorderColor = ColorPalette.focusedBorder,
            unfocusedBorderColor = ColorPalette.unfocusedBorder
        )
    )
}
