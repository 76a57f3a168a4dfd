/*
 * Renders one full-width row with a single-line title on the left and an amount on the right, such
 * as a totals line. The amount text joins the label, the price formatted by convertToCommaNumber
 * and the currency unit's value. The visible flag animates only the amount column in and out,
 * while the title stays in place.
 */
package net.galrevo.booking.ui.create_bill_invoice.composable.invoice.section

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import net.galrevo.booking.ui.create_bill_invoice.composable.invoice.item.convertToCommaNumber

import unnamed.CurrencyUnit
import unnamed.ScreenTextStyles as TextStyles

/**
 * The color parameter only matters through the default textStyle, so a caller who passes a
 * textStyle keeps that style's own color.
 */
@Composable
fun TitlePriceSection(
    modifier: Modifier = Modifier,
    title: String = "جمع اقلام:",
    label: String = "",
    price: Long = 10200,
    color: Color = Color.Black,
    visible: Boolean = true,
    textStyle: TextStyle = TextStyles.defaultStyle.copy(color = color),
    currencyUnit: CurrencyUnit? = CurrencyUnit.TOMAN,
) {
    // fillMaxWidth comes before the caller's modifier, so the caller's modifier is chained after
    // the full-width constraint.
    Box(modifier = Modifier.fillMaxWidth().then(modifier)) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both columns take weight 1f, so they split the width left after the 12dp spacer
            // equally, and long text is cut with an ellipsis instead of wrapping.
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = textStyle,
            )
            Spacer(modifier = Modifier.width(12.dp))
            // The price line is shown or hidden with an expand/fade animation
            AnimatedVisibility(
                modifier = Modifier.weight(1f),
                visible = visible,
                enter = expandVertically() + fadeIn(),
                exit = shrinkVertically() + fadeOut(),
            ) {
                // With a null currencyUnit the unit becomes empty, but the separating space is
                // still appended; TextAlign.End keeps the amount flush with the right edge.
                Text(
                    text = label + convertToCommaNumber(price) + " " + (currencyUnit?.value ?: ""),
                    modifier = Modifier.weight(1f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = textStyle.copy(textAlign = TextAlign.End),
                )
            }
        }
    }
}
