package unnamed

import java.io.File

import kotlin.Pair

import net.galrevo.booking.RoomDatabases.SealedFilter
import net.galrevo.booking.RoomDatabases.SealedLocalDateRange
import net.galrevo.booking.ui.view.fragments.product.ProductsArchivedFragment

/**
 * Listeners of the archived products fragment: the list's photo fetch and taps, and the filter
 * sheet's answer.
 */
class FragmentCallback(private val fragment: ProductsArchivedFragment) : PaymentGateway, PairRangeConsumer {
    override suspend fun request(fileName: String): Result<File> =
        fragment.viewModel.fetchFileFromInternalStorageOrDownloadFileIfItsNotAvailable(File(fragment.requireActivity().filesDir, fileName))

    // Archived products can only be viewed; the screen has no route onwards.
    override fun setListener(listener: ProductForProductAdapter) {}

    override fun accept(left: Pair<List<SealedFilter>, List<SealedFilter>>, right: SealedLocalDateRange) {
        fragment.viewModel.setFilterSortAndDate(left.first, left.second, right)
        fragment.showSelectedFiltersAndSortsAsChips(left, right)
    }
}
