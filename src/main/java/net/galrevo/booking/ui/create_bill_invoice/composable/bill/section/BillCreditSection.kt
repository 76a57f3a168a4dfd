/*
 * Shows a rounded, tinted row that pairs a receive-or-pay caption with a calculator-style amount
 * field. Only the exact type value "RECEIVE" gives the receive colours and caption; null or any
 * other value falls to the pay styling. A local isKeyboardVisible flag, false at first, is passed
 * to the field as enabled. Tapping the row sets it true, and the field's onClick sets it false
 * again. The amount is not stored here: value goes to the field as initialValue, and each edit is
 * passed out through onValueChange.
 */
package net.galrevo.booking.ui.create_bill_invoice.composable.bill.section

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import net.galrevo.booking.compose.components.calculatorkeyboard.CalculatorTextFiled
import unnamed.StatusColors
import unnamed.ScreenTextStyles as TextStyles

@Composable
fun BillCreditSection(
    type: String?,
    label: String?,
    value: String,
    requester: FocusRequester,
    onValueChange: (String) -> Unit
) {
    // remember keeps the flag across recompositions only. If this composable leaves the
    // composition and returns, the field starts disabled again.
    var isKeyboardVisible by remember { mutableStateOf(false) }

    // Padding is applied before background, so the 12.dp start, top and end margin stays outside
    // the coloured rounded area. indication = null means a tap shows no ripple.
    Row(
        modifier = Modifier
            .padding(start = 12.dp, top = 12.dp, end = 12.dp)
            .background(
                if (type == "RECEIVE") StatusColors.receiveBackground else StatusColors.payBackground,
                RoundedCornerShape(8.dp)
            )
            // Tapping anywhere on the row opens the calculator keyboard
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) { isKeyboardVisible = true },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // This caption is aligned to the row's bottom, while the field keeps the row's vertical
        // centring. It has 14.dp padding on every side.
        Text(
            text = if (type == "RECEIVE") "دریافت کردم" else "پرداخت کردم",
            modifier = Modifier
                .align(Alignment.Bottom)
                .padding(14.dp),
            style = TextStyles.body.copy(
                color = if (type == "RECEIVE") StatusColors.receiveContent else StatusColors.payContent,
                textAlign = TextAlign.Start
            )
        )

        // requester lets the caller move focus into this field. label is passed as amount,
        // separately from value.
        CalculatorTextFiled(
            enabled = isKeyboardVisible,
            onClick = { isKeyboardVisible = false },
            modifier = Modifier.focusRequester(requester),
            initialValue = value,
            amount = label,
            onValueChange = onValueChange,
        )
    }
}
