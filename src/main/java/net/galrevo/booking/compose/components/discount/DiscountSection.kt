/*
 * Lays out a discount input row: a price field and a percentage field share one weighted inner
 * Row, followed by a fixed text label. Both fields report edits through the single onValueChange
 * callback, tagged with DiscountType so the caller can tell which field changed. The caller
 * supplies both current values as strings.
 */
package net.galrevo.booking.compose.components.discount

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import unnamed.AppTextStyles
import unnamed.CurrencyUnit
import unnamed.DiscountType

/**
 * amount is passed only to the price field as its maxValue; the percent field gets no maxValue.
 * onFocusChange is passed as each field's onInput, and onClick is shared by both fields.
 */
@Composable
fun DiscountSection(
    modifier: Modifier = Modifier,
    amount: Long = 100000L,
    priceValue: String,
    percentValue: String,
    currencyUnit: CurrencyUnit,
    onClick: () -> Unit = {},
    onFocusChange: (Boolean) -> Unit = {},
    onValueChange: (DiscountType, String) -> Unit
) {

    // The caller's modifier is chained after fillMaxWidth, so it adds to the full-width sizing
    // rather than replacing it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .then(modifier),
        horizontalArrangement = Arrangement.spacedBy(24.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {

        // weight(1f) gives this inner Row the width left after the label and the 24.dp gap; the
        // two fields split it evenly, each with a 42.dp minimum.
        Row(
            modifier = Modifier
                .weight(1f),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {

            DiscountTextField(
                modifier = Modifier
                    .widthIn(min = 42.dp)
                    .weight(1f),
                value = priceValue,
                maxValue = amount,
                discountType = DiscountType.PRICE,
                label = currencyUnit.value,
                onInput =onFocusChange,
                onClick = onClick
            ) {
                onValueChange.invoke(DiscountType.PRICE, it)
            }

            DiscountTextField(
                modifier = Modifier
                    .widthIn(min = 42.dp)
                    .weight(1f),
                value = percentValue,
                discountType = DiscountType.PERCENT,
                onInput =onFocusChange,
                onClick = onClick
            ) {
                onValueChange.invoke(DiscountType.PERCENT, it)
            }

        }


        Text(
            text = "تخفیف",
            style = AppTextStyles.base.copy(
                color = Color(0xFFFB923C),
                fontSize = 15.sp,
            ),

            )
    }
}
