package net.galrevo.booking.ui.view.fragments.bill

import net.galrevo.booking.utilModule.ActivityUtils

/**
 * Zero-argument callback that presses the first action button in code: the bill form's
 * firstActionButton, or the invoice form's add-line button. It reads the fragment's binding when
 * invoked rather than at construction.
 */
class SimulateButtonPressAction private constructor(
    private val billFragment: AddBillFragment?,
    private val invoiceFragment: AddInvoiceFragment?
) : () -> Unit {

    constructor(billFragment: AddBillFragment) : this(billFragment, null)

    constructor(fragment: AddInvoiceFragment) : this(null, fragment)

    override fun invoke() {
        billFragment?.let {
            ActivityUtils.simulateButtonPress(it.binding.firstActionButton)
        }
        invoiceFragment?.let {
            ActivityUtils.simulateButtonPress(it.binding.chooseProductButton)
        }
    }
}
