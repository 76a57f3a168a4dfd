package net.galrevo.booking.feature.income_expense.records.presentation.bottomsheet.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import net.galrevo.booking.R
import net.galrevo.booking.feature.income_expense.categories.domain.model.IncomeExpenseCategoryType

import unnamed.ChequePhoto
import unnamed.IncomeExpenseRecordDetails
import unnamed.StatusColors
import unnamed.ScreenTextStyles as TextStyles

/**
 * Each section is composed only when its source field holds content, so a record with none of them
 * leaves an empty column.
 */
@Composable
fun IncomeExpenseDetailBody(
    record: IncomeExpenseRecordDetails,
    list: List<ChequePhoto>,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 14.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Shown when the record names a bank account; the badge marks an archived account. The
        // first title is used only for INCOME, and every other type gets the second.
        record.bankAccountName?.takeIf { it.isNotBlank() }?.let {
            IncomeExpenseInfoSection(
                iconRes = R.drawable.outline_account_balance_24,
                title = if (record.type == IncomeExpenseCategoryType.INCOME) "واریز به" else "برداشت از",
                description = record.bankAccountName ?: "",
                showBadge = record.bankAccountDeleted,
                descriptionStyle = TextStyles.infoValue.copy(color = StatusColors.accent, textAlign = TextAlign.End)
            )
        }
        // Null and blank descriptions are both skipped. Unlike the bank section, no badge is shown.
        record.description.takeIf { !it.isNullOrBlank() }?.let { description ->
            IncomeExpenseInfoSection(
                R.drawable.ic_baseline_text_snippet_24,
                "توضیحات",
                description,
                descriptionStyle = TextStyles.description.copy(color = StatusColors.accent, textAlign = TextAlign.End)
            )
        }
        // Visibility follows record.photos, and null or empty hides it. The photos drawn come
        // from list.
        record.photos?.takeIf { it.isNotEmpty() }?.let {
            IncomeExpensePhotosSection(list)
        }
    }
}
