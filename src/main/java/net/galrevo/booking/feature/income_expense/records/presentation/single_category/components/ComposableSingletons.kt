/*
 * Provides three standalone composables with fixed content and no shared state. The first renders
 * IncomeExpenseRecordListItem with a hard-coded record. The second shows a centred progress
 * indicator inside a padded full-width box. The third draws a tinted arrow icon from resources.
 * None of them takes parameters, so each one always draws the same content.
 */
package net.galrevo.booking.feature.income_expense.records.presentation.single_category.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import net.galrevo.booking.R
import net.galrevo.booking.feature.income_expense.categories.domain.model.IncomeExpenseCategoryType

import unnamed.ColorPalette
import unnamed.IncomeExpenseRecordModel

@Composable
internal fun previewRecordListItem() {
    // The record is built from positional arguments, so their order has to match the
    // IncomeExpenseRecordModel constructor exactly. It gets a twelve-digit amount, a fixed
    // timestamp string, several long text values and a null last field.
    IncomeExpenseRecordListItem(
        IncomeExpenseRecordModel(
            "income_record_1",
            "income_1",
            999999999999L,
            "2026-06-02T05:34:19.000Z",
            "\u0627\u06cc\u0646 \u0628\u0631\u0627\u06cc \u062a\u0633\u062a \u0627\u062a\u0635\u0627\u0644 \u0647\u0632\u06cc\u0646\u0647 \u0628\u0647 \u062d\u0633\u0627\u0628 \u0627\u0633\u062a \u0627\u0645\u0627 \u0645\u06cc\u062e\u0648\u0627\u0647\u0645 \u0647\u0645\u0632\u0645\u0627\u0646 \u0627\u06cc\u0646 \u0631\u0627 \u0647\u0645 \u062a\u0633\u062a \u06a9\u0646\u0645 \u06a9\u0647 \u0622\u06cc\u0627 \u0627'\u0631 \u0645\u062a\u0646 \u0637\u0648\u0644\u0627\u0646\u06cc \u0634\u0648\u062f \u0647\u0645 \u0645\u06cc\u062a\u0648\u0627\u0646 \u0645\u0634\u06a9\u0644\u06cc \\\u06cc\u062f\u0627 \u06a9\u0631\u062f \u06cc\u0627 \u0646\u0645\u06cc\u0634\u0647 \u0645\u0634\u06a9\u0644\u06cc\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\ \u06cc\u062f\u0627\u0631 \u06a9\u0631\u062f \u0648 \u06a9\u0627\u0631 \u0645\u0627\u0647\u0627\u0646 \u0628\u0647 \u062f\u0631\u062f \u0646\u0645\u06cc\u062e\u0648\u0631\u062f' \u0646\u0647 \u06a9\u0627\u0631\u0634 \u0628\u0647 \u062f\u0631\u062f \u0645\u06cc\u062e\u0648\u0631\u062f \u0648 \u0646\u0647 \u0627\u06cc\u0646\u06a9\u0647 \u062e\u0648\u062f\u0634 \u0628\u0647 \u062f\u0631\u062f \u0645\u06cc\u062e\u0648\u0631\u062f \u0648 \u0627\u06cc\u0646\u06a9\u0647 \u062f\u06cc",
            "\u062f\u0631\u0622\u0645\u062f \u062e\u062f\u0645\u0627\u062a",
            "ic_income_service",
            IncomeExpenseCategoryType.EXPENSE,
            "account_1",
            "\u0646\u0646\u0646\u0646\u0646\u0646\u0646\u0646\u0646\u0646\u0646\u0646\u0646\u0646\u0646\u0646\u0646\u0646\u0646\u0646\u0646\u0646\u0646\u0646\u0646\u0646\u0646\u0646\u0646\u0646",
            null
        ),
        {},
        { R.drawable.ic_mehriranian_bank_big }
    )
}

/**
 * As a LazyItemScope extension, this can only be called inside a lazy list item block, although
 * its body uses no members of that scope.
 */
@Composable
internal fun LazyItemScope.previewLoadingList() {
    Box(
        modifier = Modifier.fillMaxWidth()
            .padding(vertical = 16.dp),
        contentAlignment = Alignment.Center
    ) {
        // Called without a progress value, the indicator is indeterminate and keeps spinning.
        CircularProgressIndicator()
    }
}

@Composable
internal fun previewScrollUpIcon() {
    // A null contentDescription leaves the icon unlabeled for accessibility services, and tint
    // recolors the drawable with the palette's icon colour.
    Icon(
        painter = painterResource(R.drawable.ic_arrow_scroll_up),
        tint = ColorPalette.iconTint,
        contentDescription = null
    )
}
