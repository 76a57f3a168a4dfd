package net.galrevo.booking.ui.view.dialog

import android.content.Intent
import billing.PurchaseCallback
import hivatec.ir.hivatectools.views.HivaButton
import model.SubscriptionPlan

/**
 * What the purchase sheet (BottomSheetSubscription) asks of the screen that shows it: the store's
 * buy flow, the direct payment, the plans again, and the outcome.
 */
interface SubscriptionSheetListener {
    fun onSubscriptionPurchaseAndroid(success: Boolean)

    suspend fun getPlans(): List<SubscriptionPlan>?

    fun onPayClick(plan: SubscriptionPlan?, button: HivaButton)

    fun startPurchase(sku: String, callback: PurchaseCallback, developerPayload: String)

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
