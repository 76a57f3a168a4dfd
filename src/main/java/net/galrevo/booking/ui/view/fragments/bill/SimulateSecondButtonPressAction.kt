/*
 * Zero-argument callback that, when invoked, presses the bill form's secondActionButton through
 * ActivityUtils.
 */
package net.galrevo.booking.ui.view.fragments.bill

import net.galrevo.booking.utilModule.ActivityUtils

class SimulateSecondButtonPressAction(private val billFragment: AddBillFragment) : () -> Unit {
    override fun invoke() {
        ActivityUtils.simulateButtonPress(billFragment.binding.secondActionButton)
    }
}
