package net.galrevo.booking.ui.view.fragments.bill

import android.os.Bundle
import net.galrevo.booking.utilModule.ActivityUtils
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.visible

internal class InvoiceUpdateCoroutine(private val fragment: InvoiceEditFragment) {

    suspend fun update() {
        with(fragment) {
            // The loader stays up while updateInvoice suspends; if that throws (the server or the
            // database refused the update), nothing below runs and the flag stays set.
            binding.itemLoading.root.visible()
            invoiceEditViewModel.updateInvoice()
            ActivityUtils.trackEvent("bill_updated", requireContext())
            Bundle().putString("message", "تصحیح شد")
            binding.itemLoading.root.gone()
            ActivityUtils.vibrateDevice(requireActivity())
            shortToast("تغییرات ذخیره شد!")
            // postValue clears the unsaved-changes flag from any thread.
            invoiceEditViewModel.saveChangesFlag.postValue(false)
        }
    }

}
