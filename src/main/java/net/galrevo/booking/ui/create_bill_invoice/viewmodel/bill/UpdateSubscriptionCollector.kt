/*
 * Applies a subscription update result to the view model. It refreshes the SMS remainder, records
 * the bill's ids and marks the success sheet as loaded with the new balance.
 */
package net.galrevo.booking.ui.create_bill_invoice.viewmodel.bill

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import unnamed.BillWithBankTransaction
import unnamed.LoadStatus

internal class UpdateSubscriptionCollector(
    private val model: CreateBillViewModel,
    private val bill: BillWithBankTransaction?,
    private val newBalance: Long
) : FlowCollector<String> {

    /**
     * The emitted string is never read; remainingBalance comes from the Long passed to the
     * constructor.
     */
    override suspend fun emit(newBalance: String) {
        this.model.remainingSmsLiveData.value = SharedPreferencesSettingFile.getSmsRemainder()
        // A null bill sets both billId and partnerId to null.
        this.model.billId = this.bill?.billId?.toHexString()
        this.model.partnerId = this.bill?.partnerId?.toHexString()
        this.model._successSheetState.update {
            it.copy(requestLoadingState = LoadStatus.Success, remainingBalance = this.newBalance)
        }
    }
}
