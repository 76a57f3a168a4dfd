package net.galrevo.booking.ui.view.fragments.bill

import net.galrevo.booking.utilModule.ActivityUtils

/**
 * Simulates a press on the bill description item.
 */
internal class SimulateListItemPressAction(
    private val fragment: AddInvoiceFragment
) : () -> Unit {
    /**
     * fragment.binding is read at invoke time, so the current view is pressed.
     */
    override fun invoke() {
        val item = fragment.binding.description

        ActivityUtils.simulateButtonPress(item)
    }
}
