package unnamed

import java.io.File

import net.galrevo.booking.ui.view.fragments.record.ProductRecordsFragment

class ProductRecordsListener(private val fragment: ProductRecordsFragment) : InvoiceActions,
    EmptyPageActionListener, ReportDialogListener {
    /**
     * requireActivity throws IllegalStateException if the fragment is no longer attached.
     */
    override fun onFileOpened(file: File) {
        sharePdf(fragment.requireActivity(), file.absolutePath)
    }

    override fun onFileShared(file: File) {
        openPdf(fragment.requireActivity(), file.absolutePath)
    }

    override fun onEmptyPageAction() {
        // The empty-page action opens the enter/exit screen in ENTER mode.
        fragment.launchEnterExitActivity(InventoryType.ENTER.name)
    }

    override fun onDismiss() {
        // Dismissing the report dialog clears the stored report response.
        fragment.viewModel.clearReportResponse()
    }

}
