/*
 * Asks the sheet's listener whether a bank card exists, in the caller's coroutine context. It then
 * switches to the main dispatcher and passes that response, with the amount, description and
 * payment method, to checkBankCardExistenceAndCreateInvoice.
 */
package net.galrevo.booking.ui.view.customView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private class BankCardInvoiceCoroutine(
    val bottomSheet: InvoiceBottomSheet,
    val invoiceFor: String,
    val bankCard: String,
    val uuid: String,
    val amount: String,
    val description: String,
    val paymentMethodId: String
) {

    suspend fun run() {
        // With no listener the response is null, and it is still passed on.
        val bankCardResponse = bottomSheet.listener?.checkBankCardExistence(invoiceFor, bankCard, uuid)
        withContext(Dispatchers.Main) {
            checkBankCardExistenceAndCreateInvoice(
                bottomSheet,
                bankCardResponse,
                amount,
                description,
                paymentMethodId
            )
        }
    }
}
