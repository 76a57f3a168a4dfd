/*
 * Provides a phone-number text field that keeps only digits, caps the length and checks the number
 * against a fixed set of rules. Typed input and a number imported from outside both go through the
 * same path: filter digits, pass the result to onPhoneNumberChange, then validate it. Validation
 * results go out only through onValidationError, while the field's error look depends only on the
 * supportingText the caller passes back in.
 */
package net.galrevo.booking.compose.components

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import net.galrevo.booking.R
import net.galrevo.booking.utilModule.general.toValidPhoneNo
import unnamed.ColorPalette

/**
 * The field is controlled: it shows value and never stores text itself, so typing has no effect
 * unless the caller writes the number from onPhoneNumberChange back into value.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PhoneInput(
    value: String, onPhoneNumberChange: (String) -> Unit, ownerPhoneNumber: String,
    modifier: Modifier = Modifier, maxLength: Int = 11, importedPhoneNumber: String = "",
    clearImportedPhoneNumber: () -> Unit = {},
    label: String = stringResource(R.string.phone_number), enabled: Boolean = true,
    supportingText: String? = null, onValidationError: (String?) -> Unit = {},
) {
    // Reports the first failed rule for the entered number, or null when it is valid
    fun validate(phoneNumber: String) {
        val error = when {
            phoneNumber.isEmpty() -> null
            // The prefix rule waits for two characters, so a lone "0" passes it and is caught by
            // the length rule below instead.
            phoneNumber.length >= 2 && !phoneNumber.startsWith("09") ->
                "\u0634\u0645\u0627\u0631\u0647 \u0645\u0648\u0628\u0627\u06cc\u0644 \u0628\u0627\u06cc\u062f \u0628\u0627 '\u06f0\u06f9' \u0634\u0631\u0648\u0639 \u0634\u0648\u062f"
            // For example, "091" passes the prefix rule but is 3 long, under the default maxLength
            // of 11, so it stops here.
            phoneNumber.length < maxLength ->
                "\u0634\u0645\u0627\u0631\u0647 \u0645\u0648\u0628\u0627\u06cc\u0644 \u0628\u0627\u06cc\u062f \u06f1\u06f1 \u0631\u0642\u0645 \u0628\u0627\u0634\u062f"
            // This pattern fixes the count at 11 digits whatever maxLength is set to.
            !Regex("\\d{11}").matches(phoneNumber) ->
                " \u0634\u0645\u0627\u0631\u0647 \u0645\u0648\u0628\u0627\u06cc\u0644 \u0628\u0627\u06cc\u062f \u0641\u0642\u0637 \u0634\u0627\u0645\u0644 \u0627\u0631\u0642\u0627\u0645 \u0628\u0627\u0634\u062f"
            // Only a number that passed every format rule reaches the comparison with
            // ownerPhoneNumber.
            ownerPhoneNumber == phoneNumber.trim().toValidPhoneNo() ->
                "\u0634\u0645\u0627\u0631\u0647 \u0645\u0648\u0628\u0627\u06cc\u0644 \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0645\u062a\u0639\u0644\u0642 \u0628\u0647 \u0634\u0645\u0627\u0633\u062a"
            else -> null
        }
        // A null here means the number is valid or empty.
        onValidationError(error)
    }

    // This flag comes from the caller's supportingText, not from validate.
    val isError = supportingText != null
    // Keyed on importedPhoneNumber, so the effect reruns each time a new value arrives.
    LaunchedEffect(importedPhoneNumber) {
        if (importedPhoneNumber.isNotEmpty()) {
            val phoneNumber =
                importedPhoneNumber.filter { it.isDigit() }.toValidPhoneNo().take(maxLength)
            onPhoneNumberChange(phoneNumber)
            validate(phoneNumber)
            // Clearing afterwards resets the key, so importing the same number again still
            // triggers the effect.
            clearImportedPhoneNumber()
        }
    }
    // Typed input loses every non-digit before truncation, so "0912-345 6789" becomes
    // "09123456789".
    OutlinedTextField(
        value = value,
        onValueChange = { newValue ->
            val phoneNumber = newValue.filter { it.isDigit() }.take(maxLength)
            onPhoneNumberChange(phoneNumber)
            validate(phoneNumber)

        },
        modifier = modifier,
        enabled = enabled,
        label = { TextRegular14(text = label) },
        supportingText = {
            if (isError && value.isNotEmpty()) TextMedium12(text = supportingText ?: "", color = ColorPalette.Error)
            else TextMedium12(text = "${value.length}/$maxLength")
        },
        isError = isError,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
        singleLine = true,
        textStyle = TextStyle(
            fontSize = 14.sp, fontFamily = FontFamily(
                Font(R.font.dana_fanum_regular)
            )

        ),
        colors = ExposedDropdownMenuDefaults.outlinedTextFieldColors(
            focusedBorderColor = if (isError) ColorPalette.Error else ColorPalette.FocusedBorder,
            unfocusedBorderColor = if (isError) ColorPalette.Error else ColorPalette.UnfocusedBorder,
            errorBorderColor = ColorPalette.Error,
        )
    )
}



@Composable
@Preview(showBackground = true)
fun PhoneInputPreview() {
    // The remembered state holds the field's text so the preview can be typed into.
    val state = remember {
        mutableStateOf("")
    }
    MaterialTheme {
        // With supportingText null, the preview always shows the length counter and never the
        // error style.
        PhoneInput(
            value = state.value,
            onPhoneNumberChange = { state.value = it },
            ownerPhoneNumber = "09123456789",
            supportingText = null
        )
    }
}
