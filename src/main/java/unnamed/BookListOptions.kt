package unnamed

import net.galrevo.booking.ui.view.dialog.BottomSheetListBook

/** What BottomSheetListBook shows: the books, the active book's id, and who is told of the chosen book. */
class BookListOptions {
    var listener: ((Book, BottomSheetListBook) -> Unit)? = null
    var activeBook: String? = null
    var books: List<BookWithPartnersCount>? = null
}
