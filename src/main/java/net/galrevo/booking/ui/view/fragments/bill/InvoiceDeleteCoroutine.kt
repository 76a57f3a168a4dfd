/*
 * Shows the loading view, deletes the invoice through the view model, then calls the fragment's
 * deletion-success handler.
 */
package net.galrevo.booking.ui.view.fragments.bill

import net.galrevo.booking.utilModule.general.visible

internal class InvoiceDeleteCoroutine(private val fragment: InvoiceEditFragment) {

    suspend fun delete() {
        with(fragment) {
            binding.itemLoading.root.visible()
            invoiceEditViewModel.deleteInvoice()
            onBillDeletionSuccess()
        }
    }

}
