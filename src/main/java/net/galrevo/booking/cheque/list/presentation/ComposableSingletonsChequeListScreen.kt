/*
 * Supplies three ready-made list-item bodies for the cheque list: an empty state when there are no
 * cheques, a progress spinner, and an empty state when a search finds nothing. Each lambda is
 * stored in a field of a singleton object, so it is built once and the same instance is returned
 * on every read. Their LazyItemScope receiver means they can only run inside a lazy list's item
 * content. Both empty states pass the same drawable to EmptyPageLayoutCompose and differ only in
 * their text, and the search variant gives an empty description.
 */
package net.galrevo.booking.cheque.list.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import net.galrevo.booking.R
import net.galrevo.booking.compose.components.EmptyPageLayoutCompose

import unnamed.StatusColors

internal object ComposableSingletonsChequeListScreen {
    // Shown when the cheque list has no items at all.
    val emptyListContent: @Composable LazyItemScope.() -> Unit = {
        EmptyPageLayoutCompose(
            title = "\u0647\u0645\u0647 \u0686\u06a9\u0647\u0627\u06cc \u0634\u0645\u0627 \u062f\u0631 \u0627\u06cc\u0646\u062c\u0627 \u0646\u0645\u0627\u06cc\u0634 \u062f\u0627\u062f\u0647 \u0645\u06cc\u0634\u0648\u062f",
            description = "\u0628\u0627 \u062b\u0628\u062a \u062a\u0631\u0627\u06a9\u0646\u0634 \u06cc\u0627 \u0641\u0627\u06a9\u062a\u0648\u0631 \u0648 \u0627\u0646\u062a\u062e\u0627\u0628 \u0686\u06a9 \u0628\u0647 \u0639\u0646\u0648\u0627\u0646 \u0631\u0648\u0634 \u067e\u0631\u062f\u0627\u062e\u062a\u060c \u0645\u06cc \u062a\u0648\u0627\u0646\u06cc\u062f \u0686\u06a9\u0647\u0627\u06cc \u062f\u0631\u06cc\u0627\u0641\u062a\u06cc \u0648 \u067e\u0631\u062f\u0627\u062e\u062a\u06cc \u062e\u0648\u062f \u0631\u0627 \u0645\u062f\u06cc\u0631\u06cc\u062a \u06a9\u0646\u06cc\u062f",
            imageRes = R.drawable.empty_page_bank_transactions,
        )
    }
    // Loading indicator shown as a list item.
    val loadingContent: @Composable LazyItemScope.() -> Unit = {
        Box(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            // Box aligns children to the top start by default, so the spinner sits at the start
            // edge of the full-width row, inset 16 dp and tinted with StatusColors.progress.
            CircularProgressIndicator(color = StatusColors.progress)
        }
    }
    // Shown when a search returns no cheques.
    val emptySearchContent: @Composable LazyItemScope.() -> Unit = {
        EmptyPageLayoutCompose(
            title = "\u0646\u062a\u06cc\u062c\u0647\u200c\u0627\u06cc \u06cc\u0627\u0641\u062a \u0646\u0634\u062f",
            description = "",
            imageRes = R.drawable.empty_page_bank_transactions,
        )
    }
}
