/*
 * Turns a BalanceWidgetSummary and an integer view type into an OverallStatusState, then shows it
 * through OverallStatus inside a padded, coloured Box. The state is remembered against the summary
 * and the debt flag, so it is rebuilt only when one of them changes. The same type value is passed
 * on as the selected filter, and filter taps go back to the caller through onFilterClick.
 */
package net.galrevo.booking.feature.income_expense.categories.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import kotlin.collections.listOf

import net.galrevo.booking.ui.sharedpartner_compose.composable.utils.OverallStatus

import unnamed.BalanceStatus
import unnamed.BalanceWidgetSummary
import unnamed.OverallStatusData
import unnamed.OverallStatusState
import unnamed.StatusColors
import unnamed.OverallStatusFilter

/**
 * SummaryWidget displays balance information using the OverallStatus component.
 */
@Composable
fun SummaryWidget(
    summary: BalanceWidgetSummary,
    type: Int,
    onFilterClick: (Int) -> Unit,
) {
    // Only type 1 counts as the debt view. Any other value, including 0, takes the neutral path
    // below.
    val isDebt = (type == 1)

    // Prepare data for the OverallStatus call
    val status = remember(summary, isDebt) {
        // Example: type = 1 gives BalanceStatus.Positive with isOutgoing = true, while type = 0
        // gives BalanceStatus.Neutral with isOutgoing = false.
        val balanceStatus = if (isDebt) BalanceStatus.Positive else BalanceStatus.Neutral

        // Create balance data object
        val balanceData = OverallStatusData(
            summary.netAmount,
            summary.expenseTotalAmount,
            summary.incomeTotalAmount,
            balanceStatus
        )

        OverallStatusState(
            amounts = balanceData,
            outgoingTitle = "هزینه ها (${summary.expenseRecordsCount})",
            rightTitle = "درآمد ها (${summary.incomeRecordsCount})",
            rightColor = StatusColors.statusColor,
            isOutgoing = isDebt
        )
    }

    // Wrap the status display in a Box with any additional styling
    Box(
        modifier = Modifier
            .background(StatusColors.backgroundColor)
            .padding(top = 8.dp)
    ) {
        // Both filter entries pass empty lambdas. The caller's onFilterClick is wired in as
        // clickCurrencyFilter, and type is reused as selectedFilter.
        OverallStatus(
            data = status,
            dataFilter = listOf(
                OverallStatusFilter("خالص") { },
                OverallStatusFilter("تفکیکی") { },
            ),
            dataSubject = listOf(),
            selectedFilter = type,
            clickCurrencyFilter = onFilterClick,
        )
    }
}
