package net.galrevo.booking.compose.components.custom_textfield

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import unnamed.ScreenTextStyles

/** An outlined field for a quantity (digits and a decimal point), with the unit beside it. */
@Composable
fun NumberTextField(
    modifier: Modifier = Modifier,
    value: String,
    label: String = "",
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    singleLine: Boolean = true,
    prefix: @Composable (() -> Unit)? = null,
    suffix: @Composable (() -> Unit)? = null,
    textColor: Color = Color.Unspecified,
    isError: Boolean = false,
    onValueChange: (String) -> Unit,
) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        textStyle = ScreenTextStyles.body.copy(color = textColor, textAlign = TextAlign.Start, textDirection = TextDirection.Ltr),
        label = { Text(text = label) },
        prefix = prefix,
        suffix = suffix,
        isError = isError,
        keyboardOptions = keyboardOptions,
        singleLine = singleLine,
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 12.dp, top = 10.dp, end = 12.dp)
            .then(modifier),
        shape = RoundedCornerShape(8.dp),
    )
}
