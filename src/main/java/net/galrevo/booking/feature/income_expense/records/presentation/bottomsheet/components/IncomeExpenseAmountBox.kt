/*
 * Draws one full-width bordered row with a title on the left and a formatted currency amount on
 * the right. Both texts take the caller's textColor, and the frame uses borderColor.
 */
package net.galrevo.booking.feature.income_expense.records.presentation.bottomsheet.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import net.galrevo.booking.utilModule.general.CurrencyHelp

import unnamed.ScreenTextStyles as TextStyles
import unnamed.colorBorder

@Composable
fun IncomeExpenseAmountBox(amount: Long, title: String, textColor: Color, borderColor: Color) {
    // Modifier order sets the layout: the horizontal and top padding before colorBorder act as an
    // outer margin, and the 16/10 dp padding after it spaces the text inside the frame. Swapping
    // them would move the border.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(top = 18.dp)
            .colorBorder(borderColor, 2f)
            .padding(horizontal = 16.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The title keeps its natural width, and only the color of the label style is overridden.
        Text(
            text = title,
            style = TextStyles.label.copy(color = textColor)
        )

        Spacer(modifier = Modifier.width(8.dp))

        // weight(1f) gives the amount all width left after the title and the 8 dp spacer.
        // TextAlign.End then pins the digits to the right edge of the frame.
        Text(
            text = CurrencyHelp.toTomanDelimited(amount),
            modifier = Modifier.weight(1f),
            style = TextStyles.amount.copy(
                color = textColor,
                fontSize = 20.sp,
                textAlign = TextAlign.End,
            )
        )
    }
}
