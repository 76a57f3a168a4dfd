/*
 * Renders one clickable, full-width row of the partner list. The left column stacks the partner
 * name over the book name, and the right column shows the balance with an optional currency and
 * status line. All text comes from PartnerSelectorItemUiModel, and a null name or bookName is
 * shown as an empty string. The default argument supplies sample data, so the composable can be
 * called with no parameters.
 */
package net.galrevo.booking.compose.components.itemselector.partnerSelector

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import unnamed.AppColors
import unnamed.AppTypography
import unnamed.PartnerSelectorItemUiModel

@Composable
fun PartnerItem(partner: PartnerSelectorItemUiModel = PartnerSelectorItemUiModel(
    1000L,
    "جمشید",
    "کتاب",
    "toman"
), onClick: () -> Unit = {}) {
    // A zero corner radius lets consecutive cards stack edge to edge as a flat list instead of
    // looking like separate rounded tiles.
    Card(
        modifier = Modifier
            .fillMaxWidth(),
        shape = RoundedCornerShape(0.dp),
        onClick = onClick
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = Color.White)
                .padding(vertical = 6.dp, horizontal = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The name may wrap to two lines before it is cut with an ellipsis, while the book
                // name below is held to one line.
                Text(
                    text = partner.name ?: "",
                    style = AppTypography.body.copy(color = AppColors.textPrimary),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
                Spacer(Modifier.height(4.dp))
                Text(
                    text = partner.bookName ?: "",
                    style = AppTypography.caption.copy(color = AppColors.textSecondary),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            // This weighted spacer takes whatever width the two columns leave, which pushes the
            // balance column against the row's end edge.
            Spacer(Modifier.weight(1f))
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End
            ) {
                Text(text = partner.displayBalance, style = AppTypography.body.copy(color = AppColors.textPrimary))
                // The detail line and its 2dp gap appear only when statusText is non-empty, so
                // currency is never shown on its own.
                if (partner.statusText.isNotEmpty()) {
                    Spacer(Modifier.height(2.dp))
                    // Currency comes first, then a space, then the status; for example, currency
                    // "toman" and status "X" give "toman X".
                    val currencyString = "${partner.currency} ${partner.statusText}"
                    Text(
                        text = currencyString,
                        style = AppTypography.small.copy(color = Color(partner.statusColor.toULong()))
                    )
                }
            }
        }
    }
}
