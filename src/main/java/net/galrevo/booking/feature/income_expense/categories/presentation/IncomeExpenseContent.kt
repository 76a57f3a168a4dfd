package net.galrevo.booking.feature.income_expense.categories.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import net.galrevo.booking.R
import net.galrevo.booking.compose.components.EmptyPageLayoutCompose
import unnamed.ColorPalette

// ============================================================================
// Empty State
// ============================================================================

@Composable
fun emptyCategoryContent() {
    // Reuses the bank-transactions empty-page image; title and subtitle are inline Persian
    // literals.
    EmptyPageLayoutCompose(
        title = "دسته بندی ای وجود ندارد!",
        subtitle = "با ایجاد دسته بندی میتوانید درآمد و هزینه های خود را مدیریت نمایید.",
        emptyPageImage = R.drawable.empty_page_bank_transactions
    )
}
// ============================================================================
// Loading Indicator
// ============================================================================

@Composable
fun loadingIndicatorContent() {
    // Width fills the parent but height wraps the indicator, so the spinner is centred
    // horizontally with 16dp padding, not vertically on the screen.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(color = ColorPalette.progressIndicator)
    }
}
