/*
 * Draws one cheque row for a list: bank logo, a top line with an amount and a bordered status
 * badge, then a name line and a serial line. The item forces right-to-left layout, so every
 * Start/End arrangement and TextAlign.End inside it is resolved against that direction whatever
 * the app locale. All displayed fields come from the ChequeSelectorUiData argument except the
 * amount, and the whole row reports taps through the single onClick callback.
 */
package net.galrevo.booking.cheque.selector.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import net.galrevo.booking.utilModule.general.CurrencyHelp

import unnamed.ChequeSelectorUiData
import unnamed.ColorPalette
import unnamed.ScreenTextStyles

@Composable
fun ChequeSelectorItem(
    cheque: ChequeSelectorUiData = ChequeSelectorUiData(),
    onClick: () -> Unit = {},
) {
    // Under the forced Rtl direction, Alignment.Start is the right edge and TextAlign.End is the
    // left edge, so the logo sits at the right and the text column runs leftward from it.
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Rtl
    ) {
        // Item
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    onClick = onClick
                )
                .background(Color.White)
                .padding(
                    vertical = 12.dp
                ),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            // Bank logo
            Image(
                painter = painterResource(
                    id = cheque.bankIcon
                ),
                contentDescription = null,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .size(48.dp)
                    .align(Alignment.Top)
            )
            // Begin vertical alignment
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.Top),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Begin top row
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            end = 12.dp
                        ),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    // Amount
                    Text(
                        modifier = Modifier.weight(
                            weight = 1f,
                            fill = false
                        ),
                        text = CurrencyHelp.toBookCurrencyDelimited(12500000L),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = ScreenTextStyles.titleStyle.copy(
                            color = ColorPalette.textColor,
                            textAlign = TextAlign.End
                        )
                    )
                    // Status box
                    Text(
                        modifier = Modifier
                            .border(
                                width = 1.dp,
                                color = ColorPalette.borderColor,
                                shape = RoundedCornerShape(
                                    size = 8.dp
                                )
                            )
                            .padding(
                                horizontal = 12.dp,
                                vertical = 4.dp
                            ),
                        text = cheque.status,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = ScreenTextStyles.captionStyle.copy(
                            color = ColorPalette.statusColor,
                            textAlign = TextAlign.End
                        )
                    )
                } // End top row
                // Person name
                Text(
                    modifier = Modifier,
                    text = "${cheque.name}-${cheque.bookName}",
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = ScreenTextStyles.bodyStyle.copy(
                        color = ColorPalette.textColor,
                        textAlign = TextAlign.End
                    )
                )
                // Cheque serial number
                Text(
                    modifier = Modifier
                        .padding(
                            top = 6.dp
                        ),
                    text = cheque.sayadiId,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = ScreenTextStyles.captionStyle.copy(
                        color = ColorPalette.textColor,
                        textAlign = TextAlign.End
                    )
                )
                // End vertical alignment
            }
            // End horizontal arrangement
        }
        // End item
    }
}
