/*
 * Shows the photo list view, deletes the bill through the view model, then reports success.
 */
package net.galrevo.booking.ui.view.fragments.bill

import net.galrevo.booking.utilModule.general.visible

internal suspend fun BillEditFragment.performBillDelete() {
    binding.itemListPhoto.visible()
    viewModel.deleteBill()
    onBillDeletionSuccess()
}
