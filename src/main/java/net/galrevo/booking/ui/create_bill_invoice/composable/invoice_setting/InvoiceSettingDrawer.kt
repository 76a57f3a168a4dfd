package net.galrevo.booking.ui.create_bill_invoice.composable.invoice_setting

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import net.galrevo.booking.ui.create_bill_invoice.composable.invoice.setting.InvoiceSettingItems
import net.galrevo.booking.ui.sharedpartner_compose.composable.utils.MainTopAppBar
import unnamed.ScreenBackgroundColor
import unnamed.TopBarColor
import unnamed.TopBarIconColor

/**
 * Invoice settings (shop name, address, signature, logo, stamp) under a top bar. Hosts lay it out
 * left-to-right, so its own content switches back to right-to-left. The back button calls
 * onBackClick (the fragment host) and then onDismiss (the drawer hosts). tag names the host.
 */
@Composable
fun InvoiceSettingDrawer(
    modifier: Modifier = Modifier,
    tag: String = "",
    onBackClick: () -> Unit = {},
    onDismiss: () -> Unit = {},
) {
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        Scaffold(
            modifier = modifier.fillMaxSize(),
            topBar = {
                MainTopAppBar(
                    title = "\u062a\u0646\u0638\u06cc\u0645\u0627\u062a \u0641\u0627\u06a9\u062a\u0648\u0631",
                    backgroundColor = TopBarColor,
                    titleColor = Color.White,
                    iconColor = TopBarIconColor,
                    onBackClick = {
                        onBackClick()
                        onDismiss()
                    }
                )
            },
            containerColor = ScreenBackgroundColor
        ) { paddingValues ->
            InvoiceSettingItems(Modifier.padding(paddingValues))
        }
    }
}
