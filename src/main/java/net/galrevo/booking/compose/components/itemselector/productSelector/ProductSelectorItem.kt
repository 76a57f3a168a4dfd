/*
 * Renders one tappable product row for a selector list: a full-width card whose left side shows
 * the item's name and description, and whose right side shows its stock quantity over a colored
 * stock label. Taps go to the caller's onClick, and the card is disabled whenever the model's
 * enabled flag is false. Default arguments supply a sample item with a long description and a
 * stock of 1000, so the function can be called with no parameters.
 */
package net.galrevo.booking.compose.components.itemselector.productSelector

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
import java.math.BigDecimal
import unnamed.AppHelpers
import unnamed.ColorPalette
import unnamed.ProductSelectorItemUiModel
import unnamed.ScreenTextStyles as TextStyles

@Composable
fun ProductItem(
    item: ProductSelectorItemUiModel = ProductSelectorItemUiModel(
        description = "یک توضیح طولنی و بی فایده که اصلا مفید نیست و فقط برای پرکردن فضا هست",
        stockNumber = BigDecimal.valueOf(1000)
    ), onClick: () -> Unit = {}
) {

    // A zero corner radius makes the card a plain rectangle rather than a rounded tile.
    Card(
        onClick = onClick, modifier = Modifier
            .fillMaxWidth(),
        enabled = item.enabled,
        shape = RoundedCornerShape(0.dp)

    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .padding(horizontal = 12.dp, vertical = 6.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With weight 1f this column takes all width left over after the unweighted stock
            // column is measured, so long text is clipped here instead of pushing the stock
            // figures out of the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // A null name shows as an empty line, and the text is cut with an ellipsis after
                // two lines.
                Text(
                    text = item.name ?: "",
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = TextStyles.primary.copy(color = ColorPalette.primaryText)
                )

                Spacer(modifier = Modifier.height(4.dp))
                // The description is limited to a single line, and a null value shows nothing.
                Text(
                    text = item.description ?: "",
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyles.secondary.copy(color = ColorPalette.secondaryText)
                )
            }

            // The sign is dropped before display, so a stock of -5 is shown as 5 and only the
            // status text and color can mark it as negative.
            val decimal = item.stockNumber.abs()

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End,
            ) {
                Text(
                    text = AppHelpers.formatDecimal(decimal),
                    style = TextStyles.primary.copy(color = ColorPalette.primaryText)
                )
                Spacer(Modifier.height(2.dp))
                // Both the label and its color are read as-is from the model and are not computed
                // from the stock number here.
                Text(
                    text = item.stockText,
                    style = TextStyles.status.copy(color = item.statusColor)
                )
            }

        }
    }
}
