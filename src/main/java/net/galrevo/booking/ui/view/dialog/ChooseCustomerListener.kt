package net.galrevo.booking.ui.view.dialog

import unnamed.BookWithPartnerItem

/** Told which row of BottomSheetChooseCustomer was tapped: a book, with its partner or none. */
interface ChooseCustomerListener {
    fun onCustomerChosen(item: BookWithPartnerItem)
}
