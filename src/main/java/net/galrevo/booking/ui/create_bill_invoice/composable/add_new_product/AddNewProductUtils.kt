/*
 * Renders a stock line whose colour and status text come from the sign of quantity: shortage below
 * zero, in stock above zero, zero stock otherwise. A non-zero quantity is shown as its magnitude
 * plus the unit label, placed before the status text.
 */
package net.galrevo.booking.ui.create_bill_invoice.composable.add_new_product

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.math.BigDecimal
import unnamed.StatusColors
import unnamed.ScreenTextStyles as TextStyles

@Composable
fun ProductStockStatus(
    modifier: Modifier = Modifier,
    quantity: BigDecimal = BigDecimal.ZERO,
    label: String = "عدد"
) {
    val (colorPercentage, statusText) = when {
        quantity.signum() < 0 -> Pair(StatusColors.ShortageColor, "کسری دارید")
        quantity.signum() > 0 -> Pair(StatusColors.InStockColor, "موجودی دارید")
        else -> Pair(StatusColors.ZeroStockColor, "موجودی صفر")
    }
    Row(
        modifier = modifier
            .padding(start = 12.dp, top = 10.dp, end = 12.dp),
        horizontalArrangement = Arrangement.Start
    ) {
        when {
            // compareTo ignores scale, so 0.00 counts as zero and shows only the status text,
            // whereas equals would treat it as non-zero.
            quantity.compareTo(BigDecimal.ZERO) != 0 -> {
                val absquantity = if (quantity.signum() < 0) quantity.negate() else quantity
                // BigDecimal's string form keeps the scale, so -2.50 is shown as 2.50.
                val prefix = "$absquantity"
                Text(text = prefix, style = TextStyles.stockStatus.copy(color = colorPercentage, fontSize = 13.sp))
                Text(text = " $label ", style = TextStyles.stockStatus.copy(color = colorPercentage, fontSize = 13.sp))
            }
        }
        Text(text = statusText, style = TextStyles.stockStatus.copy(color = colorPercentage, fontSize = 13.sp))
    }
}
