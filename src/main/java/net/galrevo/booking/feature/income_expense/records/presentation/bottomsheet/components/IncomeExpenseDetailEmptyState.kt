package net.galrevo.booking.feature.income_expense.records.presentation.bottomsheet.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import unnamed.StatusColors
import unnamed.ScreenTextStyles as TextStyles

/** Shown in the record detail sheet when no record could be loaded: the message and a retry action. */
@Composable
fun IncomeExpenseDetailEmptyState(message: String, onRetry: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(220.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = message, style = TextStyles.description.copy(color = StatusColors.descriptionColor))
        TextButton(onClick = onRetry) {
            Text(text = "تلاش مجدد", style = TextStyles.label.copy(color = StatusColors.accent))
        }
    }
}
