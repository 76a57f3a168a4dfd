/*
 * Shows a full-width row with a label and a total price. The value string is parsed to a Long and
 * passed through rememberCounterPrice. The result is then formatted with the default locale's
 * grouping, and the currency text follows it. The exact string "-1" swaps the number for a fixed
 * message and drops the currency.
 */
package net.galrevo.booking.ui.create_bill_invoice.composable.add_new_product

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.abs
import unnamed.CurrencyUnit
import unnamed.StatusColors
import unnamed.ScreenTextStyles as TextStyles
import unnamed.isValidNumber

@Composable
fun ShowTotalPrice(
    modifier: Modifier = Modifier,
    label: String = "مجموع(فی x مقدار)",
    value: String? = "",
    labelStyle: TextStyle = TextStyles.totalLabel.copy(
        color = StatusColors.TotalLabelColor,
        fontSize = 15.sp,
    ),
    valueStyle: TextStyle = TextStyles.totalValue.copy(
        color = Color.Black,
        textAlign = TextAlign.End
    ),
    currency: CurrencyUnit
) {
    // Null, text failing isValidNumber, and text toLongOrNull rejects all become 0; e.g. "12500"
    // gives 12500, while "12.5" gives 0.
    val priceLong = value?.takeIf { it.isValidNumber() }?.toLongOrNull() ?: 0L
    val displayedPrice = rememberCounterPrice(price = priceLong)
    // The caller's modifier is chained after fillMaxWidth, so it adds to the full-width row rather
    // than replacing it.
    Row(
        Modifier
            .fillMaxWidth()
            .then(modifier),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            label,
            modifier = Modifier.widthIn(min = 32.dp),
            style = labelStyle
        )
        Spacer(modifier = Modifier.width(6.dp))
        Row(
            horizontalArrangement = Arrangement.Start
        ) {
            // weight with fill=false lets the number shrink so the currency keeps its room, and
            // autoSize steps 16 down to 12 sp to fit one line; abs drops the sign, so -3000 shows
            // as 3,000 in an English locale.
            Text(
                text = if (value == "-1")
                    "مبلغ کل مجاز نیست"
                else
                    NumberFormat.getNumberInstance(Locale.getDefault()).format(abs(displayedPrice)),
                style = valueStyle,
                modifier = Modifier.weight(1f, fill = false),
                autoSize = TextAutoSize.StepBased(minFontSize = 12.sp, maxFontSize = 16.sp, stepSize = 1.sp),
                maxLines = 1
            )
            // Tests the raw string, not priceLong, so only the exact text "-1" hides the currency.
            if (value != "-1") {
                Spacer(modifier = Modifier.width(4.dp))
                Text(
                    text = currency.value,
                    style = valueStyle
                )
            }
        }
    }
}

/**
 * State starts at the first price, and LaunchedEffect writes each new price after that
 * composition, so the new value is returned one recomposition later.
 */
@Composable
fun rememberCounterPrice(price: Long): Long {
    val counterState = remember { mutableLongStateOf(price) }
    LaunchedEffect(price) {
        counterState.longValue = price
    }
    return counterState.longValue
}
