package net.galrevo.booking.ui.viewModel

import billing.PurchaseResult
import billing.SetupCallback
import tasks.InventoryQueryTask

/**
 * Hears the in-app billing helper's setup and inventory answers for SubscriptionViewModel. Nothing
 * in the sources tells what the view model does with them; the user's paid state comes from the
 * server ("isLimited"), so these answers change nothing.
 */
class BillingListener(private val viewModel: SubscriptionViewModel) : SetupCallback, InventoryQueryTask.Listener {
    override fun onSetupFinished(result: PurchaseResult) {}

    override fun onInventoryQueried(result: PurchaseResult, ownedSkus: List<String>) {}
}
