/*
 * Two suspend helpers act on a BillsListViewModel: one loads a book name through its repository,
 * the other forwards a search query.
 */
package unnamed

import net.galrevo.booking.ui.view.fragments.bill.BillsListViewModel

suspend fun loadBookName(
    viewModel: BillsListViewModel,
    bookQuery: String,
) {
    viewModel._activeBookName.i(
        viewModel.bookRepository.getBookNameAsync(bookQuery)
    )
}

suspend fun searchBook(
    viewModel: BillsListViewModel,
    bookQuery: String,
) {
    viewModel.searchText(bookQuery)
}
