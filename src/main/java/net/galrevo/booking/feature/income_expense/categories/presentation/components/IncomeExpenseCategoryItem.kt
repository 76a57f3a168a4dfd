/*
 * Renders one tappable category row: an icon, the category name, its amount formatted by
 * CurrencyHelp.toTomanDelimited with a currency word appended, and a trailing arrow, followed by a
 * thin divider. Tapping anywhere in the column, divider included, passes the same category back
 * through onClick. The name and the amount share one color rule: the income color for INCOME and
 * the expense color for every other type.
 */
package net.galrevo.booking.feature.income_expense.categories.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import net.galrevo.booking.feature.income_expense.categories.domain.model.IncomeExpenseCategoryType
import net.galrevo.booking.utilModule.general.CurrencyHelp
import unnamed.CategoryEntry
import unnamed.ColorPalette
import unnamed.ScreenTextStyles as TextStyles
import unnamed.getColor

/**
 * The icon parameter is a drawable resource id handed to painterResource. The modifier parameter
 * is applied only to the outer column, ahead of the built-in width, click and background
 * modifiers.
 */
@Composable
fun IncomeExpenseCategoryItem(
    category: CategoryEntry,
    icon: Int,
    onClick: (CategoryEntry) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onClick(category) }
            .background(Color.White),
        verticalArrangement = Arrangement.Center
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp)
                .background(Color.White),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The tint comes from the type's getColor extension, not from the ColorPalette choice
            // used for the two texts below, so the icon and the text colors can differ.
            Icon(
                painter = painterResource(id = icon),
                contentDescription = category.name,
                modifier = Modifier.size(28.dp),
                tint = category.type.getColor()
            )
            Spacer(modifier = Modifier.width(8.dp))
            // weight(1f) gives the name all the width the amount and arrow leave free, so a long
            // name narrows instead of pushing the amount off the row.
            Text(
                text = category.name,
                style = TextStyles.bodyLg.copy(
                    color = if (category.type == IncomeExpenseCategoryType.INCOME) ColorPalette.income else ColorPalette.expense
                ),
                modifier = Modifier.weight(1f)
            )
            // The amount is formatted first and then followed by a space and the currency word.
            Text(
                text = "${CurrencyHelp.toTomanDelimited(category.amount)} تومان",
                style = TextStyles.bodyLg.copy(
                    color = if (category.type == IncomeExpenseCategoryType.INCOME) ColorPalette.income else ColorPalette.expense
                ),
            )
            Spacer(modifier = Modifier.width(4.dp))
            // The auto-mirrored arrow flips direction in right-to-left layouts.
            Icon(
                imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                contentDescription = "Detail",
                modifier = Modifier.size(24.dp),
                tint = ColorPalette.arrowTint
            )
        }
        // The divider sits outside the padded row and is inset 16dp on each side.
        HorizontalDivider(
            modifier = Modifier.padding(horizontal = 16.dp),
            thickness = 0.5.dp,
            color = ColorPalette.divider
        )
    }
}
