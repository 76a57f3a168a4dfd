/*
 * Updates the bill through the view model and logs a bill_updated event. It then hides the photo
 * list view, opens the bill view with a message, and vibrates the device.
 */
package net.galrevo.booking.ui.view.fragments.bill

import android.os.Bundle
import net.galrevo.booking.R
import net.galrevo.booking.utilModule.ActivityUtils
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.visible

internal suspend fun BillEditFragment.performBillUpdate() {
    binding.itemListPhoto.visible()
    viewModel.updateBill()
    ActivityUtils.trackEvent("bill_updated", requireContext())
    val bundle = Bundle().apply {
        putString("message", "تصحیح شد")
    }
    // Reached only after updateBill returns. If it throws, the view stays shown and navigation is
    // skipped.
    binding.itemListPhoto.gone()
    safeNavigate(R.id.bill_view, bundle)
    ActivityUtils.vibrateDevice(requireActivity())
}
