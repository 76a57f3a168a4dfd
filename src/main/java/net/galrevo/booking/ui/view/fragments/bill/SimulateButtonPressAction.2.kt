package net.galrevo.booking.ui.view.fragments.bill

import net.galrevo.booking.utilModule.ActivityUtils

/**
 * Reads fragment.binding when invoked rather than at construction, then presses binding.b.
 */
internal class SimulateButtonPressAction(
    private val fragment: AddInvoiceFragment
) : () -> Unit {
    override fun invoke() {
        fragment.binding.b.let {
            ActivityUtils.simulateButtonPress(it)
        }
    }
}
