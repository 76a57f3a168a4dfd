/*
 * Invoked with no arguments, this action simulates a press on binding.h through ActivityUtils,
 * then passes 50 and a DelayedBannerAction for this fragment to d0.a.
 */
package net.galrevo.booking.ui.view.fragments.bill

import com.microsoft.clarity.ij.d0
import net.galrevo.booking.utilModule.ActivityUtils

internal class DelayedListItemPressAction(
    private val fragment: AddInvoiceFragment
) : () -> Unit {
    override fun invoke() {
        fragment.binding.h.let {
            ActivityUtils.simulateButtonPress(it)

            d0.a(50, DelayedBannerAction(fragment))
        }
    }
}
