package unnamed

/**
 * Tap on a book row of AdapterPagingBooksWithPartners.
 */
fun interface BookItemClickListener {
    fun onBookClick(book: BookWithPartnersCount)
}
