package unnamed

import net.galrevo.booking.ui.view.dialog.BottomSheetPagingListBook

/**
 * Settings of the book chooser sheet: who hears the pick, the book shown as active, the title, and
 * whether the book with most partners is picked by itself.
 */
class PagingListBookBuilder {
    var listener: OnBookSelectedListener? = null
    var activeBookId: String? = null
    var titleText: String? = null
    var selectMostPartner = false

    fun build(): BottomSheetPagingListBook = BottomSheetPagingListBook(this)
}
