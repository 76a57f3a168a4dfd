/*
 * Shows a white summary card with three equal columns for cheques issued, received and spent, each
 * reading its count and amount from a ChequeStatusSummary. ChequeStatusCards lays out the card,
 * the row and the thin dividers, and the private StatusCardItem renders one column. In each column
 * both numbers go through rememberCounterPrice before display, and the amount also goes through
 * CurrencyHelp.toTomanDelimited with a Toman suffix. Neither composable keeps state of its own, so
 * recomposing with a new summary updates all three columns.
 */
package net.galrevo.booking.cheque.list.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import net.galrevo.booking.ui.create_bill_invoice.composable.add_new_product.rememberCounterPrice
import net.galrevo.booking.utilModule.general.CurrencyHelp
import unnamed.ChequeStatusSummary
import unnamed.StatusColors
import unnamed.ScreenTextStyles

@Composable
fun ChequeStatusCards(summary: ChequeStatusSummary, modifier: Modifier = Modifier) {
    // Modifier order matters here: background comes before padding, so the summary background
    // covers the full width including the 12dp and 16dp margins, while the white rounded card is
    // drawn only inside them.
    Card(
        modifier = modifier
            .background(StatusColors.summaryBackground)
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 16.dp),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        // The fixed 48dp height bounds the whole row. The dividers' fillMaxHeight and each item's
        // fillMaxSize are measured against it.
        Row(
            horizontalArrangement = Arrangement.Center,
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
        ) {
            // Each item has weight 1f, so the three columns split the width left after the two 1dp
            // dividers into equal thirds.
            StatusCardItem(
                title = "چک دادید",
                count = summary.issuedCount,
                amount = summary.issuedAmount,
                modifier = Modifier.weight(1f)
            )

            // Padding comes before background here, so the divider color covers only the middle
            // 40dp of the 48dp row, leaving 4dp gaps at the top and bottom.
            Spacer(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(1.dp)
                    .padding(top = 4.dp, bottom = 4.dp)
                    .background(StatusColors.dividerColor)
            )

            StatusCardItem(
                title = "چک گرفتید",
                count = summary.receivedCount,
                amount = summary.receivedAmount,
                modifier = Modifier.weight(1f)
            )

            Spacer(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(1.dp)
                    .padding(top = 4.dp, bottom = 4.dp)
                    .background(StatusColors.dividerColor)
            )

            StatusCardItem(
                title = "خرج کردید",
                count = summary.spentCount,
                amount = summary.spentAmount,
                modifier = Modifier.weight(1f)
            )
        }
    }
}

@Composable
private fun StatusCardItem(
    title: String,
    count: Int,
    amount: Long,
    modifier: Modifier = Modifier
) {
    // rememberCounterPrice takes a Long, so the count is widened for the call and narrowed back to
    // Int afterwards. The screen shows these returned values, not the raw arguments.
    val displayCount = rememberCounterPrice(count.toLong()).toInt()
    val displayAmount = rememberCounterPrice(amount)
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            horizontalArrangement = Arrangement.Center,
            modifier = Modifier.padding(top = 4.dp)
        ) {
            // The count and title sit side by side with a 4dp gap, above the amount line.
            Text(
                text = displayCount.toString(),
                style = ScreenTextStyles.countTextStyle
            )
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = title,
                style = ScreenTextStyles.titleTextStyle
            )
        }
        // maxLines = 1 keeps the formatted amount on one line, so it cannot push the column past
        // the row's fixed 48dp height.
        Text(
            text = "${CurrencyHelp.toTomanDelimited(displayAmount)} تومان",
            style = ScreenTextStyles.amountTextStyle,
            maxLines = 1,
            modifier = Modifier.padding(bottom = 4.dp)
        )
    }
}
