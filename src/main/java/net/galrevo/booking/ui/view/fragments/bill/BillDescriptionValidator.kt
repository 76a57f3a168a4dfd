/*
 * Description listener whose isValid returns true for every input, null included.
 */
package net.galrevo.booking.ui.view.fragments.bill

import net.galrevo.booking.ui.view.dialog.BottomSheetBillDescription

class BillDescriptionValidator : BottomSheetBillDescription.DescriptionListener {
    override fun isValid(description: String?): Boolean {
        return true
    }
}
