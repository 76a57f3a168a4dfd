/*
 * Implements the description listener so that isDescriptionValid returns true for every
 * description, including null.
 */
package net.galrevo.booking.ui.view.fragments.bill

import net.galrevo.booking.ui.view.dialog.BottomSheetBillDescription

internal class AlwaysValidDescriptionValidator : BottomSheetBillDescription.DescriptionListener {
    override fun isDescriptionValid(description: String?): Boolean {
        return true
    }
}
