/*
 * Shows one full-width button, centered in a box padded by 8dp on each side, that submits a record
 * for the given category type. The type picks the green button for INCOME and the red one for
 * EXPENSE, and tapping it calls the supplied function.
 */
package net.galrevo.booking.feature.income_expense.records.presentation.single_category.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import net.galrevo.booking.compose.components.RghmButtonGreen
import net.galrevo.booking.compose.components.RghmButtonRed
import net.galrevo.booking.feature.income_expense.categories.domain.model.IncomeExpenseCategoryType

@Composable
fun SingleCategoryActionButtonsRow(
    type: IncomeExpenseCategoryType,
    function: () -> Unit,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 8.dp),
        contentAlignment = Alignment.Center
    ) {
        // The label is built once from a fixed prefix and the type's title, and both branches
        // share it.
        val buttonLabel = "ثبت ${type.title}"
        when (type) {
            // Each button gets a fresh fillMaxWidth modifier because the caller's modifier is
            // already applied to the surrounding Box.
            IncomeExpenseCategoryType.INCOME -> RghmButtonGreen(
                modifier = Modifier.fillMaxWidth(),
                text = buttonLabel,
                onClick = function
            )

            IncomeExpenseCategoryType.EXPENSE -> RghmButtonRed(
                modifier = Modifier.fillMaxWidth(),
                text = buttonLabel,
                onClick = function
            )
        }
    }
}
