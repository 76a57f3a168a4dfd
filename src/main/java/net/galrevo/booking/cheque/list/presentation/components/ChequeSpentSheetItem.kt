/*
 * Renders one cheque as a clickable list row. A bank logo sits on the left, and beside it are the
 * amount in toman with the status title in the status colour, the optional issuer and receiver
 * lines, the sayadi number and the due date. A tap passes the item's id to onClick, and a long
 * press passes the whole ChequeItem to onLongClick. The composable holds no state, so every value
 * is read from item again on each recomposition.
 */
package net.galrevo.booking.cheque.list.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import net.galrevo.booking.utilModule.general.CurrencyHelp
import unnamed.ChequeItem
import unnamed.StatusColors
import unnamed.ScreenTextStyles as TextStyles
import unnamed.formatDateWithTime
import unnamed.parseIsoDateTime

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ChequeStatusListItem(
    modifier: Modifier = Modifier,
    item : ChequeItem,
    onClick : (text : String) -> Unit = {},
    onLongClick: (item : ChequeItem) -> Unit = {},
) {
    val status = item.status
    val receiverName = item.receiverPartnerName
    val issuerName = item.issuerPartnerName
    // Every Text in the row starts from body1. Lines that need a colour either copy it with a new
    // colour or pass color and fontSize directly, and those arguments override the style's own
    // values.
    val statusTextStyle = TextStyles.body1
    // The caller's modifier comes first, and combinedClickable is applied before background, so
    // the whole full-width column is one click and long-click target.
    Column(
        modifier = modifier.fillMaxWidth().combinedClickable(
            onClick = { onClick(item.id) },
            onLongClick = { onLongClick(item) }
        ).background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Image beside amount, status, names and cheque details
        Row(
            modifier = Modifier.fillMaxWidth().padding(12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With a null contentDescription, accessibility services skip the logo. Crop fills the
            // 48dp square, and the clip rounds the already-sized box.
            AsyncImage(
                model = item.bankLogoUrl,
                contentDescription = null,
                modifier = Modifier.size(48.dp)
                    .clip(RoundedCornerShape(8.dp)),
                contentScale = ContentScale.Crop
            )
            Spacer(modifier = Modifier.width(12.dp))
            // weight(1f) gives this column all the width left after the 48dp logo and the 12dp
            // spacer.
            Column(modifier = Modifier.weight(1f)) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ){
                    // The amount is formatted by CurrencyHelp.toTomanDelimited, and then a space
                    // and the toman label are appended. Both texts share SpaceBetween, so the
                    // status sits at the far end of the row.
                    Text(
                        text = CurrencyHelp.toTomanDelimited(item.amount) + " " + "تومان",
                        style = statusTextStyle
                    )
                    // The status supplies both the label and its colour, so a new status needs
                    // only its own title and color values.
                    Text(
                        text = status.title,
                        style = statusTextStyle.copy(
                            color = status.color
                        )
                    )
                }
                Spacer(modifier = Modifier.height(8.dp))
                // Issuer and receiver names
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    Column(modifier = Modifier.weight(1f)){
                        // An empty name hides its whole line instead of showing a bare label.
                        if (issuerName.isNotEmpty()){
                            // The issuer line uses an 11sp size. The receiver line only changes
                            // the colour and keeps body1's size.
                            Text(
                                text = "صادر کننده: $issuerName",
                                color = StatusColors.secondary,
                                fontSize = 11.sp,
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis,
                                style = statusTextStyle
                            )
                        }
                        // The 8dp gap appears only when both lines are shown. For example, if
                        // issuerName is "" and receiverName is set, only the receiver line
                        // renders, with no gap above it. If both are empty, this column has no
                        // content, but the 8dp and 4dp spacers around it still take space.
                        if (issuerName.isNotEmpty() && receiverName.isNotEmpty()){
                            Spacer(modifier = Modifier.height(8.dp))
                        }
                        if (receiverName.isNotEmpty()){
                            Text(
                                text = "گیرنده: $receiverName",
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis,
                                style = statusTextStyle.copy(
                                    color = StatusColors.secondary
                                )
                            )
                        }
                    }
                }
                Spacer(modifier = Modifier.height(4.dp))
               Column(
                   modifier = Modifier.fillMaxWidth()
               ) {
                   // orEmpty turns a null sayadiId into "", and ifEmpty then swaps null or "" for
                   // the "no number" label.
                   Text(
                       text = "صیادی: ${item.sayadiId.orEmpty().ifEmpty { "بدون شماره" }}",
                       color = StatusColors.secondary,
                       fontSize = 11.sp,
                       style = statusTextStyle
                   )
                   // The due date below is parsed by parseIsoDateTime and then formatted by
                   // formatDateWithTime before the due-date label is added.
                   Spacer(modifier = Modifier.height(4.dp))
                   // Due date
                   Text(
                       text = "سررسید: ${item.dueDate.parseIsoDateTime().formatDateWithTime()}",
                       color = StatusColors.secondary,
                       fontSize = 11.sp,
                       style = statusTextStyle
                   )
               }
            }
        }
    }
}
