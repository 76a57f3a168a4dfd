// Stand-in for the store's in-app billing helper (see ../billing/BillingHelper.kt): the inventory
// query run on its own thread. No store is bound, so it answers on the handler's thread that
// billing is unavailable and that nothing was bought.
package tasks

import android.os.Handler
import billing.BillingHelper
import billing.PurchaseResult

class InventoryQueryTask(
    private val helper: BillingHelper,
    private val listener: Listener,
    private val handler: Handler,
) : Runnable {

    interface Listener {
        fun onInventoryQueried(result: PurchaseResult, ownedSkus: List<String>)
    }

    override fun run() {
        val result = PurchaseResult(
            BillingHelper.BILLING_UNAVAILABLE,
            BillingHelper.getResponseDesc(BillingHelper.BILLING_UNAVAILABLE)
        )
        handler.post {
            helper.flagEndAsync()
            listener.onInventoryQueried(result, emptyList())
        }
    }
}
