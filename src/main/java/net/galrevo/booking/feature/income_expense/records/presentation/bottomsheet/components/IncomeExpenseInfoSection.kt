/*
 * Renders one labelled row of an income or expense bottom sheet: a title with an optional badge, a
 * description under it, and a small icon beside them. The composable returns before laying
 * anything out when the description is blank, so callers can pass empty fields without checking
 * first. Colours and most text styles come from the shared StatusColors and ScreenTextStyles
 * objects, but the caller supplies the description style. A preview at the end renders it with a
 * long description.
 */
package net.galrevo.booking.feature.income_expense.records.presentation.bottomsheet.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewDynamicColors
import androidx.compose.ui.unit.dp

import net.galrevo.booking.R

import unnamed.StatusColors
import unnamed.ScreenTextStyles

@Composable
fun IncomeExpenseInfoSection(
    @DrawableRes iconRes: Int,
    title: String,
    description: String,
    showBadge: Boolean = false,
    descriptionStyle: TextStyle,
    modifier: Modifier = Modifier
) {
    // Nothing is shown without a description
    if (description.isBlank()) return

    // The outer row adds 24dp side padding and a 16dp top gap. Alignment.Top keeps the icon level
    // with the title line even when the description wraps onto many lines.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp)
            .padding(top = 16.dp),
        verticalAlignment = Alignment.Top
    ) {

        // weight(1f) gives the text column all the width left after the 8dp spacer and the 20dp
        // icon. End alignment keeps narrower children on the side nearest the icon.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End,
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The badge comes before the title, so it sits on the title's start side. Padding
                // is applied both before and after the background, so the 6dp stays outside the
                // circle shape while the 4dp by 2dp pads the label inside it.
                if (showBadge) {
                    Text(
                        text = "بایگانی شده",
                        modifier = Modifier
                            .padding(horizontal = 6.dp)
                            .background(StatusColors.badgeBackground, CircleShape)
                            .padding(horizontal = 4.dp, vertical = 2.dp),
                        style = ScreenTextStyles.badgeLabel.copy(color = Color.White)
                    )
                }

                Text(
                    text = title,
                    style = ScreenTextStyles.titleStyle.copy(
                        color = StatusColors.titleColor,
                        textAlign = TextAlign.End
                    ),
                )
            }

            Spacer(modifier = Modifier.height(6.dp))
            // No line limit is set, so a long description wraps in full instead of being cut off.
            Text(
                text = description,
                style = descriptionStyle
            )
        }
        Spacer(modifier = Modifier.width(8.dp))
        // A null contentDescription marks the icon as decorative for accessibility services.
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = StatusColors.iconTint
        )
    }
}

@Composable
@Preview(showBackground = true, locale = "fa")
@PreviewDynamicColors
fun PreviewIncomeExpenseInfoSection() {
    // showBadge is left at its false default, so this preview never shows the badge.
    IncomeExpenseInfoSection(
        iconRes = R.drawable.outline_account_balance_24,
        title = "واریز به",
        description = " سلام چطوری خوبی همه خوبن  سلام چطوری خوبی همه خوبن سلام چطوری خوبی همه خوبن سلام چطوری خوبی همه خوبن سلام چطوری خوبی همه خوبن سلام چطوری خوبی همه خوبن سلام چطوری خوبی همه خوبن سلام چطوری خوبی همه خوبن",
        descriptionStyle = ScreenTextStyles.bodyStyle.copy(
            color = StatusColors.descriptionColor,
            textAlign = TextAlign.End
        )
    )
}
