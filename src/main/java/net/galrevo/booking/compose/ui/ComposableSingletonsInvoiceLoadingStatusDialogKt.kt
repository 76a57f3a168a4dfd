/*
 * Keeps fixed composable lambdas for an invoice loading dialog: a currency caption, and two
 * loading rows that differ only in their message.
 */
package net.galrevo.booking.compose.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import unnamed.AppTextStyles
import unnamed.ColorPalette

object ComposableSingletonsInvoiceLoadingStatusDialogKt {

    /**
     * Because the explicit 12sp is passed to Text, it overrides any size that the caption style
     * sets.
     */
    internal val Currency: @Composable () -> Unit = {
        Text(
            "-IR",
            fontSize = 12.sp,
            style = AppTextStyles.caption.copy(color = ColorPalette.currencyText)
        )
    }

    /**
     * Emits a 28dp spacer and then the text as sibling nodes. The gap appears above the text only
     * when the caller stacks its children vertically.
     */
    internal val SendingSmsLoading: @Composable () -> Unit = {
        Spacer(Modifier.height(28.dp))
        DotsLoadingText(Modifier.fillMaxWidth(), "درحال ارسال پیامک", textAlign = TextAlign.Start)
    }

    internal val PreparingInvoiceLoading: @Composable () -> Unit = {
        Spacer(Modifier.height(28.dp))
        DotsLoadingText(Modifier.fillMaxWidth(), "درحال آماده سازی فاکتور", textAlign = TextAlign.Start)
    }
}
