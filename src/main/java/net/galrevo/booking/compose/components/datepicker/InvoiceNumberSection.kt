package net.galrevo.booking.compose.components.datepicker

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import net.galrevo.booking.compose.components.utils.TopicInfoText

/** The invoice number beside the date and time fields; it is shown only, not edited. */
@Composable
fun InvoiceNumberSection(
    modifier: Modifier = Modifier,
    invoiceNumber: String = ""
) {
    TopicInfoText(
        modifier,
        "\u0634\u0645\u0627\u0631\u0647 \u0641\u0627\u06a9\u062a\u0648\u0631",
        invoiceNumber
    )
}
