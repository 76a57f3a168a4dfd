package unnamed

/**
 * Told which book was picked in BottomSheetPagingListBook, and whether it came from the archived
 * list.
 */
interface OnBookSelectedListener {
    fun onBookSelected(book: BookWithPartnersCount, isArchived: Boolean)
}
