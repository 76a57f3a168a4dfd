/*
 * Renders one comparison row: a title on the left and, on the right, balance1, an arrow, then the
 * magnitude of balance2. Both amounts are formatted with CurrencyHelp.toTomanDelimited and get the
 * same currency suffix. The row keeps no state, so the caller supplies both amounts on every
 * recomposition.
 */
package net.galrevo.booking.feature.income_expense.categorySettings.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlin.math.abs
import net.galrevo.booking.R
import net.galrevo.booking.utilModule.general.CurrencyHelp
import unnamed.AppColors
import unnamed.AppTypography

@Composable
fun BalanceComparisonItem(
    title: String,
    balance1: Long,
    balance2: Long,
    modifier: Modifier = Modifier,
) {

    // Non-negative differences use the positive color, negative ones the negative color
    val color = if (balance2 >= 0) {
        AppColors.Positive

    } else {
        AppColors.Negative


    }

    // The minus sign is dropped here, so the user sees the sign of balance2 only through its
    // color. For example, balance2 = -250000 shows as 250000 in the negative color, and balance2 =
    // 0 shows as 0 in the positive color.
    val remaining = abs(balance2)
    // Border and background share the same 12dp rounded shape, so the faint accent fill stays
    // inside the outlined corners. Padding comes last, so it sits inside both.
    Row(
        modifier
            .fillMaxWidth()
            .border(1.dp, AppColors.Accent.copy(alpha = 0.2f), RoundedCornerShape(12.dp))
            .background(AppColors.Accent.copy(alpha = 0.05f), RoundedCornerShape(12.dp))
            .padding(horizontal = 16.dp, vertical = 14.dp), verticalAlignment = Alignment.CenterVertically
    ) {
        // Weights 0.4 and 0.6 split the width left after padding between the title and the
        // amounts. A long title wraps to two lines and is then cut off with an ellipsis instead of
        // pushing the amounts aside.
        Text(
            text = title,
            Modifier.weight(0.4f),
            color = AppColors.Accent,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = AppTypography.LabelStyle
        )
        Row (Modifier.weight(0.6f), horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.CenterVertically){
            Text(
                text = CurrencyHelp.toTomanDelimited(balance1)+" تومان",
                color = AppColors.TextPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTypography.ValueStyle
            )
            Spacer(Modifier.width(4.dp))
            Icon(
                painter = painterResource(R.drawable.ic_arrow_left),
                contentDescription = null,
                modifier = Modifier.size(14.dp).minimumInteractiveComponentSize(),
                tint = Color.Gray
            )
            Spacer(Modifier.width(4.dp))
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = CurrencyHelp.toTomanDelimited(remaining) + " تومان",
                    color = color,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTypography.ValueStyle
                )
            }
        }
    }

}
