/*
 * Renders one account row: the balance and unit label colored by the balance's sign, the name
 * truncated to one line, and an icon tinted from the account. The whole row, padding included,
 * reacts to the click.
 */
package net.galrevo.booking.compose.components.paymenttype

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import java.text.NumberFormat
import unnamed.AccountInfo
import unnamed.StatusColors
import unnamed.ScreenTextStyles

@Composable
fun PaymentTypeItem(
    accountInfo: AccountInfo,
    percentSign: String?,
    onClick: () -> Unit = {}
) {
    // The color follows the sign of the balance: 500 is positive, -500 is negative, and 0 is
    // neutral.
    val textColor = when {
        accountInfo.balance > 0 -> StatusColors.positive
        accountInfo.balance < 0 -> StatusColors.negative
        else -> StatusColors.neutral
    }
    // Because clickable is applied before the vertical padding, the 12dp bands above and below
    // also respond to taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(vertical = 12.dp),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Groups the unit and amount. With the toman unit, a balance of 12500 is shown as 1,250 in
        // an English locale, grouped by the device locale's number format.
        Row(
            modifier = Modifier.padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The unit is padded with a space on each side; a null unit leaves just the two
            // spaces.
            Text(
                text = " ${percentSign ?: ""} ",
                style = ScreenTextStyles.body.copy(color = textColor)
            )
            // Balances are stored in rial; shown divided by ten when the unit is toman.
            Text(
                text = NumberFormat.getNumberInstance(java.util.Locale.getDefault())
                    .format(if (percentSign == "تومان") accountInfo.balance / 10 else accountInfo.balance),
                style = ScreenTextStyles.body.copy(color = textColor)
            )
        }
        // Weight 1f gives the name all remaining width, so a long name is ellipsized instead of
        // pushing the balance or icon off the row.
        Text(
            text = accountInfo.name.orEmpty(),
            modifier = Modifier.weight(1f, fill = true),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = ScreenTextStyles.body.copy(
                color = StatusColors.title,
                textAlign = TextAlign.End
            )
        )

        // The icon resource and its tint both come from the AccountInfo, so each account chooses
        // its own icon.
        val painter: Painter = painterResource(accountInfo.iconRes)
        Icon(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.padding(horizontal = 16.dp),
            tint = accountInfo.color
        )
    }
}
