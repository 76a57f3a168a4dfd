/*
 * Builds a Compose form field for a cheque amount. A header row holds a fixed caption with a
 * styled required mark, a dashed amount input and the currency unit text. An animated red message
 * appears below whenever `label` is non-null. Typed text flows through `onAmountChanged`, which
 * turns it into a `Long?` for `onValueChange` and then raises an `AmountFieldEvent` for
 * `ChequeField.AMOUNT`.
 */
package net.galrevo.booking.cheque.addedit.presentation.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import net.galrevo.booking.compose.components.custom_textfield.DashedAmountTextField

import unnamed.AmountFieldEvent
import unnamed.ChequeField
import unnamed.ColorPalette
import unnamed.CurrencyUnit
import unnamed.ScreenTextStyles

@Composable
fun AmountField(
    modifier: Modifier = Modifier,
    value: Long?,
    onValueChange: (Long?) -> Unit,
    currency: CurrencyUnit = CurrencyUnit.TOMAN,
    label: String? = null,
    enabled: Boolean = true,
    onEvent: (AmountFieldEvent) -> Unit,
) {
    // This one flag drives two things: it sets `isRequired` on the input and shows or hides the
    // message row below, so a non-null `label` means an error is being shown.
    val hasLabel = label != null
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 4.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.Top
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The caption shrinks from 16 sp down to 12 sp in 1 sp steps until it fits on one
            // line, and only the trailing " *" gets the required-mark style and colour.
            Text(
                buildAnnotatedString {
                    append("مبلغ چک")
                    withStyle(ScreenTextStyles.requiredMark.copy(color = ColorPalette.requiredMark).toSpanStyle()) {
                        append(" *")
                    }
                },
                autoSize = TextAutoSize.StepBased(12.sp, 16.sp, 1.sp),
                maxLines = 1,
                style = ScreenTextStyles.fieldLabel.copy(textAlign = TextAlign.Start)
            )

            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null amount is shown as an empty field rather than the text "null".
                val valueText = value?.toString() ?: ""
                // The cap of 99,999,999,999 sits well inside Long range.
                // DashedAmountTextField draws the error line for isRequired and takes input only
                // while isError is true.
                DashedAmountTextField(
                    value = valueText,
                    isRequired = hasLabel,
                    isError = enabled,
                    maxValue = 99999999999L,
                    onValueChange = { onAmountChanged(onValueChange, onEvent, it) })

                Text(
                    currency.value,
                    style = ScreenTextStyles.unitLabel.copy(color = ColorPalette.unitText)
                )
            }
        }
        // When `label` turns null, the exit animation runs with a null label, so the row fades and
        // shrinks showing empty text.
        AnimatedVisibility(
            hasLabel,
            enter = fadeIn() + expandVertically(),
            exit = fadeOut() + shrinkVertically()
        ) { errorLabelContent(label) }
    }
}

/**
 * Reports the new value first and then the event, on every change. For example, "1500" gives
 * 1500L, while "" or "12a" gives null.
 */
private fun onAmountChanged(
    onValueChange: (Long?) -> Unit,
    onEvent: (AmountFieldEvent) -> Unit,
    value: String
) {
    // The empty check gives the same result as `toLongOrNull`, which also returns null for "", as
    // it does for text that overflows `Long`.
    if (value.isEmpty()) onValueChange.invoke(null)
    else onValueChange.invoke(value.toLongOrNull())
    onEvent(AmountFieldEvent(field = ChequeField.AMOUNT))
}

/**
 * As an extension on `AnimatedVisibilityScope`, this can only be called inside
 * `AnimatedVisibility` content. It shows the text end-aligned, red, and cut with an ellipsis.
 */
@Composable
private fun AnimatedVisibilityScope.errorLabelContent(label: String?) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 4.dp, top = 4.dp),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With `softWrap` off, text without line breaks stays on one line even though `maxLines`
        // is 2.
        Text(
            label ?: "",
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 2,
            style = ScreenTextStyles.errorText.copy(color = Color.Red)
        )
    }
}
