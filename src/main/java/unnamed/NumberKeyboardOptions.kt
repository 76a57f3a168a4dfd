package unnamed

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

/** The keyboard of the stock forms' quantity field: digits with a decimal point, Done to close. */
fun NumberKeyboardOptions(): KeyboardOptions =
    KeyboardOptions(keyboardType = KeyboardType.Decimal, imeAction = ImeAction.Done)
