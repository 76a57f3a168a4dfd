package net.galrevo.booking.ui.create_bill_invoice.composable.invoice_setting

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import net.galrevo.booking.ui.create_bill_invoice.composable.invoice.setting.InvoiceSettingItems
import net.galrevo.booking.ui.sharedpartner_compose.composable.utils.MainTopAppBar
import unnamed.ScreenBackgroundColor

/**
 * The invoice settings, as the invoice form's side drawer (closed through onDismiss) and as the
 * "more" tab's invoice-settings page (left through onBackClick): a bar with the title and a back
 * button over the setting items.
 */
@Composable
fun InvoiceSettingDrawer(
    onDismiss: () -> Unit = {},
    onBackClick: () -> Unit = onDismiss,
    tag: String = "",
) {
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        Column(Modifier.fillMaxSize().background(ScreenBackgroundColor)) {
            MainTopAppBar(title = "تنظیمات فاکتور", onBackClick = onBackClick)
            InvoiceSettingItems()
        }
    }
}
