package net.galrevo.booking.ui.view.fragments.bill

import net.galrevo.booking.ui.view.dialog.BottomSheetBillDescription

/**
 * Holds no state; null and empty text also pass.
 */
internal class BillDescriptionValidator : BottomSheetBillDescription.DescriptionListener {

    // Every description is accepted.
    override fun validate(text: String?): Boolean {
        return true
    }
}
