package net.galrevo.booking.ui.view.fragments.bill

import net.galrevo.booking.utilModule.ActivityUtils

/**
 * Zero-argument callback that presses the first action button in code.
 */
class SimulateButtonPressAction(private val billFragment: AddBillFragment) : () -> Unit {
    override fun invoke() {
        ActivityUtils.simulateButtonPress(billFragment.binding.firstActionButton)
    }
}
