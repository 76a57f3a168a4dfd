/*
 * Requests a subscription update for one id and hands each result to UpdateSubscriptionCollector,
 * along with the bill and new balance given at construction.
 */
package net.galrevo.booking.ui.create_bill_invoice.viewmodel.bill

import unnamed.BillWithBankTransaction

public class TapDragGestureHandler(
    private val model: CreateBillViewModel,
    private val `$subscriptionId`: String,
    private val bill: BillWithBankTransaction?,
    private val `$newBalance`: Long
) {

    public suspend fun run() {
        val objUpdateSubscription = this.model.apiRepository.updateSubscription(this.`$subscriptionId`)
        // Suspends until the returned flow completes; every emitted value repeats the collector's
        // state updates.
        objUpdateSubscription.collect(UpdateSubscriptionCollector(this.model, this.bill, this.`$newBalance`))
    }
}
