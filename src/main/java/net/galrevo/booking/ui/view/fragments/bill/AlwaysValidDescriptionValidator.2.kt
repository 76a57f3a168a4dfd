package net.galrevo.booking.ui.view.fragments.bill

import net.galrevo.booking.ui.view.dialog.BottomSheetBillDescription

/**
 * Accepts every description, including null or empty, so it never blocks submission.
 */
internal class AlwaysValidDescriptionValidator : BottomSheetBillDescription.DescriptionListener {
    override fun validate(description: String?): Boolean = true
}
