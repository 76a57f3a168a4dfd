/*
 * Builds the More tab as a Compose list. MoreScreen reads one flag from LiveData and one from a
 * state flow in MoreViewModel. It builds an ordered list of title and callback pairs and renders
 * it in a LazyColumn, with the shared spacer item above and below. A change in either flag
 * recomposes the screen and rebuilds the list, so the optional rows appear or vanish with the
 * flags.
 */
package net.galrevo.booking.ui.view.fragments.more

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import net.galrevo.booking.ui.viewModel.MoreViewModel

// List item that only adds vertical space between sections
internal val moreScreenSpacerItem: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(16.dp))
}

/**
 * The More tab: one row per entry, each calling its callback. The SMS panel row shows only while
 * the SMS wallet is on, and the tutorials row only when tutorials are available. No row calls
 * onEntrySelected.
 */
@Composable
fun MoreScreen(
    viewModel: MoreViewModel,
    onProfileClick: () -> Unit,
    onSubscriptionClick: () -> Unit,
    onSmsPanelClick: () -> Unit,
    onSupportClick: () -> Unit,
    onTermsClick: () -> Unit,
    onPolicyClick: () -> Unit,
    onLockClick: () -> Unit,
    onRemindersClick: () -> Unit,
    onInstagramClick: () -> Unit,
    onReferralClick: () -> Unit,
    onEntrySelected: (String) -> Unit,
    onTutorialsClick: () -> Unit,
    onInvoiceSettingClick: () -> Unit
) {
    // Starts at false, so the SMS row stays hidden until the LiveData emits a value.
    val showSmsWallet by viewModel.showSmsWallet.observeAsState(false)
    val isTutorialsAvailable by viewModel.isTutorialsAvailable.collectAsState()
    // Row order follows insertion order. For example, with the SMS wallet off and tutorials
    // available there are 11 rows, and tutorials sits between referral and support.
    val entries = buildList {
        add("حساب کاربری" to onProfileClick)
        add("اشتراک" to onSubscriptionClick)
        // Comparing with true means a null value also hides the row.
        if (showSmsWallet == true) add("پنل پیامک" to onSmsPanelClick)
        add("تنظیمات فاکتور" to onInvoiceSettingClick)
        add("یادآورها" to onRemindersClick)
        add("رمز ورود" to onLockClick)
        add("دعوت از دوستان" to onReferralClick)
        if (isTutorialsAvailable) add("آموزش‌ها" to onTutorialsClick)
        add("پشتیبانی و سوالات متداول" to onSupportClick)
        add("قوانین و مقررات" to onTermsClick)
        add("حریم خصوصی" to onPolicyClick)
        add("اینستاگرام" to onInstagramClick)
    }
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        // The same spacer lambda serves as both the top and bottom item.
        item(content = moreScreenSpacerItem)
        // Each pair is destructured into title and callback. clickable comes before padding, so
        // the padded area is part of the tap target.
        items(entries) { (title, onClick) ->
            Text(
                text = title,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = onClick)
                    .padding(horizontal = 16.dp, vertical = 14.dp)
            )
            // Every row gets a divider, including the last one before the bottom spacer.
            HorizontalDivider()
        }
        item(content = moreScreenSpacerItem)
    }
}
