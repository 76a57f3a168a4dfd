/*
 * Forwards books screen callbacks to BooksFragment: filter choices go to its view model, a
 * selected id drives navigation to the archived book partners destination, the empty page button
 * adds a customer, dismissal clears the report response, and the two file callbacks pass the
 * file's absolute path to the PDF helpers.
 */
package unnamed

import androidx.core.os.bundleOf
import files.openPdf
import files.sharePdf
import java.io.File
import kotlin.Pair
import net.galrevo.booking.R
import net.galrevo.booking.RoomDatabases.SealedFilter
import net.galrevo.booking.ui.view.fragments.book.BooksFragment
import net.galrevo.booking.utilModule.ActivityUtils
import net.galrevo.booking.utilModule.BaseFragment

class BooksFragmentListener(@JvmField val fragment: BooksFragment) : InvoiceActions, BookSelectedListener,
    FilterListener, EmptyPageActionListener {

    override fun onFiltersSelected(pair: Pair<List<SealedFilter>, List<SealedFilter>>) {
        fragment.booksViewModel.setCurrentFilterAndSort(pair.first, pair.second)
        fragment.TAG
        pair.first.size
        pair.second.size
        // Checked after setCurrentFilterAndSort, so it sees the choice just stored; the event is
        // tracked through ActivityUtils only when thereIsNoFilter returns false.
        if (fragment.booksViewModel.thereIsNoFilter())
            return
        ActivityUtils.trackInMetrix(
            fragment.getString(R.string.metrix_event_filter_activated),
            Pair("on","search_partners")
        )
    }

    override fun onSelected(s: String) {
        // The selected id travels in the navigation arguments under the key intent_key_bookId.
        fragment.safeNavigate(
            R.id.action_bottom_nav_books_to_archived_book_partners, bundleOf(
                "intent_key_bookId" to s
            )
        )
    }

    override fun onButtonClick() {
      fragment.addCustomer()
    }

    override fun onContinue(file: File) {
        sharePdf(fragment.requireActivity(), file.absolutePath)
    }

    override fun onShare(file: File) {
        openPdf(fragment.requireActivity(), file.absolutePath)
    }

    override fun onDismiss() {
        fragment.booksViewModel.clearReportResponse()
    }

}
