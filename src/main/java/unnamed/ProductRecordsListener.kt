package unnamed

import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import files.openPdf
import files.sharePdf
import java.io.File
import java.math.BigDecimal
import kotlinx.coroutines.launch
import net.galrevo.booking.RoomDatabases.SealedFilter
import net.galrevo.booking.server.ErrorResponseHandlerBuilder
import net.galrevo.booking.ui.view.dialog.BottomSheetViewProductRecordDetail
import net.galrevo.booking.ui.view.fragments.record.ProductRecordsFragment

class ProductRecordsListener(private val fragment: ProductRecordsFragment) : InvoiceActions,
    EmptyPageActionListener, ErrorResponseHandlerBuilder.ErrorResponseHandlerListener, FilterListener,
    RecordListener {
    /**
     * requireActivity throws IllegalStateException if the fragment is no longer attached.
     */
    override fun onShare(file: File) {
        openPdf(fragment.requireActivity(), file.absolutePath)
    }

    override fun onContinue(file: File) {
        sharePdf(fragment.requireActivity(), file.absolutePath)
    }

    override fun onButtonClick() {
        // The empty-page action opens the enter/exit screen in ENTER mode.
        fragment.launchEnterExitActivity(InventoryType.ENTER.name)
    }

    override fun onDismiss() {
        // Dismissing the report dialog clears the stored report response.
        fragment.viewModel.clearReportResponse()
    }

    /** The filter sheet's choice replaces the list's filters and sorts; the date range stays. */
    override fun onFiltersSelected(filterAndSort: Pair<List<SealedFilter>, List<SealedFilter>>) {
        fragment.viewModel.setFilterSortDateRange(
            filterAndSort.first,
            filterAndSort.second,
            fragment.viewModel.getProductRecordsConfig().value.dateRange
        )
    }

    /**
     * A tapped row opens the record's detail sheet with the product as read at that moment; the
     * sheet belongs to the fragment (childFragmentManager) and reports back here.
     */
    fun onRecordClick(productWithBill: ProductRecordWithBill) {
        fragment.lifecycleScope.launch {
            BottomSheetViewProductRecordDetail.Builder()
                .setProductRecord(productWithBill.record)
                .setProduct(fragment.viewModel.getProduct().value)
                .setListener(this@ProductRecordsListener)
                .build()
                .show(fragment.childFragmentManager, null)
        }
    }

    /** Editing a record opens the enter/exit screen of its direction with the record to edit. */
    override fun continueProductRecord(productRecord: ProductRecord) {
        val inventoryType = if (productRecord.amount > BigDecimal.ZERO) InventoryType.ENTER else InventoryType.EXIT
        fragment.launchEnterExitActivity(inventoryType.name, mapOf("productRecord" to Gson().toJson(productRecord)))
    }

    override fun onProductRecordDeleted(productRecord: ProductRecord) {
        fragment.productRecordsPagingAdapter.refresh()
    }
}
