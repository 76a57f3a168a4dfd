/*
 * Routes the products screen's callbacks to its fragment and view model: the empty-page button and
 * a product tap navigate, report files are opened or shared as PDFs, a date span reloads the
 * inventory summary, files are looked up by name in app storage, and a filter choice updates the
 * view model, the chips and, when a filter is active, a metrics event.
 */
package unnamed

import android.os.Bundle

import java.io.File

import kotlin.Pair

import files.openPdf
import files.sharePdf

import net.galrevo.booking.R
import net.galrevo.booking.RoomDatabases.SealedFilter
import net.galrevo.booking.RoomDatabases.SealedLocalDateRange
import net.galrevo.booking.ui.view.fragments.product.ProductsFragment
import net.galrevo.booking.utilModule.ActivityUtils

/**
 * Listeners of the products fragment.
 *
 */
class ProductsFragmentListener(private val fragment: ProductsFragment) : InvoiceActions,
        PaymentGateway,
        EmptyPageActionListener, DateSpanClickCallback, PairRangeConsumer {
    override fun onButtonClick() {
        fragment.safeNavigate(R.id.addProductFragment)

    }

    /**
     * Opens the PDF at the file's absolute path; sharing is done by onContinue.
     */
    override fun onShare(file: File) {
        openPdf(fragment.requireActivity(), file.absolutePath)
    }

    override fun onContinue(file: File) {
        sharePdf(fragment.requireActivity(), file.absolutePath)
    }

    override fun onDismiss() {
        fragment.viewModel.clearReportResponse()
    }

    override fun onDateSpanClick(dateSpan: DateSpan?) {
        // The stock summary is recomputed from the picked span's start.
        fragment.viewModel.getInventorySummary(dateSpan)
    }

    /**
     * Resolves the name inside the activity's private files directory; the view model's Result
     * carries the file or the failure.
     */
    override suspend fun request(fileName: String): Result<File> {
        val file = File(fragment.requireActivity().filesDir, fileName)
        return fragment.viewModel.fetchFileFromInternalStorageOrDownloadFileIfItsNotAvailable(file)
    }

    override fun accept(
        filtersAndDate: Pair<List<SealedFilter>, List<SealedFilter>>,
        selectedDateRange: SealedLocalDateRange
    ) {
        val closureInstance = fragment
        closureInstance.viewModel.setFilterSortAndDate(
            filtersAndDate.first,
            filtersAndDate.second,
            selectedDateRange
        )
        fragment.showSelectedFiltersAndSortsAsChips(filtersAndDate, selectedDateRange)

        // Check if any filter is selected and track the event
        if (!fragment.viewModel.thereIsNoFilter()) {
            // Tracked only when the view model reports at least one filter after the update above.
            ActivityUtils.trackInMetrix(
                fragment.getString(R.string.metrix_event_filter_activated),
                "on" to "search_products"
            )
        }
    }

    override fun setListener(it: ProductForProductAdapter) {
        // Hands the product's hex id and name to the records screen as bundle arguments.
        val bundle = Bundle().apply {
            putString("product_id", it.product.id.toHexString())
            putString("product_name", it.product.name.toString())
        }
        fragment.safeNavigate(
            R.id.action_products_fragment_to_records_fragment,
            bundle
        )

    }
}
