/*
 * Shows an inventory report in a list, toggles the loading, empty and download views, and exports
 * the report to a PDF on request. onViewCreated starts the fetch, wires the list and download
 * button, and then subscribes to three view-model LiveData streams and the date selector's range
 * stream, all tied to the view lifecycle. A date-range change goes to the view model's filter, and
 * the report and loading states come back through the observers. A download click shows a waiting
 * dialog, which gets the same download stream, and then asks the view model to write the PDF into
 * a Reports folder under the external cache directory.
 */
package net.galrevo.booking.ui.view.fragments.reports

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.time.LocalDateTime
import java.util.Locale
import net.galrevo.booking.ui.view.fragments.reports.ReportInventoryBinding
import net.galrevo.booking.R
import net.galrevo.booking.ui.adapter.ListAdapterInventoryReport
import net.galrevo.booking.ui.view.customView.DateFilterEvent
import net.galrevo.booking.ui.view.dialog.DialogWaitingCreatePdfReport
import unnamed.PdfReportType
import unnamed.InvoiceActions
import files.openPdf
import files.sharePdf
import net.galrevo.booking.utilModule.general.visibleIf
import model.LoadingState
import model.InventoryReport
import model.InventoryReportItem
import unnamed.JalaliDate
import java.time.ZoneId
import java.util.Date
import unnamed.ReportResponse
import unnamed.SuccessState
import unnamed.ErrorState
import unnamed.ErrorResult
import unnamed.ReportLoading

@AndroidEntryPoint
class ReportInventoryFragment :
    net.galrevo.booking.ui.view.fragments.reports.Hilt_ReportInventoryFragment() {
    private lateinit var binding: ReportInventoryBinding
    private val viewModel by viewModels<ViewModelReportInventory>()
    private val listAdapter by lazy { ListAdapterInventoryReport(InventoryReportItem.Diff) }
    /**
     * Set on each download click; the error path dismisses it, and it stays null until the first
     * click.
     */
    private var pdfDownloaderDialog: DialogWaitingCreatePdfReport? = null
    fun downloadPdfReport() {
        val time = LocalDateTime.now()
        // Year, month and day come from the Persian date, not from the LocalDateTime itself.
        val date = JalaliDate(Date.from(time.atZone(ZoneId.systemDefault()).toInstant()))
        // Locale.US keeps the digits ASCII under any device locale, so the name is a fixed prefix
        // plus a 14-digit stamp: Persian 1403/01/05 at 14:03:09 gives 14030105140309.pdf.
        val name =
            "گزارش_انبار_" + String.format(
                java.util.Locale.US,
                "%04d%02d%02d%02d%02d%02d",
                date.year,
                date.month,
                date.day,
                time.hour,
                time.minute,
                time.second
            ) + ".pdf"
        val nameDir = "Reports"
        val outputDirectory = File(requireActivity().externalCacheDir, nameDir)
        // Creates the Reports folder on first use, so the view model always gets an existing
        // directory.
        if (!outputDirectory.exists()) outputDirectory.mkdirs()
        viewModel.downloadBookPartnersReport(outputDirectory, name)
    }

    /**
     * Uses viewLifecycleOwner so no callbacks reach the binding once the view is destroyed; must
     * run after onCreateView has set the binding.
     */
    private fun observers() {
        viewModel.inventoryReportResponse().observe(viewLifecycleOwner) { response ->
            handleInventoryReport(response)
        }

        viewModel.loadingStateLive.observe(viewLifecycleOwner) { loadingState ->
            handleLoadingState(loadingState)
        }
        viewModel.responseDownloadReport.observe(viewLifecycleOwner) { response ->
            handleDownloadResult(response)
        }
    }

    private fun handleInventoryReport(response: ReportResponse?) {
        when (response) {
            is SuccessState<*> -> {
                // A null payload passes a null list to the adapter, not an empty one.
                val report = response.data as InventoryReport?
                listAdapter.submitList(report?.orderProducts)
            }

            is ErrorState -> {
                // Errors surface only as a dialog; the list keeps whatever it last showed.
                viewModel.errorBuilder.setDialog(Dialog(requireContext()))
                    .setText(response.message)
                    .build()
            }

            else -> Unit
        }
    }

    private fun handleLoadingState(loadingState: LoadingState) {
        Log.d(TAG, "Loading state: $loadingState")

        // Toggle visibility of progress bar based on loading state
        binding.itemLoading.newprogressBar.visibleIf(loadingState.isLoading)

        // Show empty state when not loading and data is not available
        val showEmptyState = !loadingState.isLoading && !loadingState.hasData
        // Example: isLoading false and hasData false shows the empty page and hides and disables
        // the download button; while loading, the button stays visible.
        binding.emptyPageLayout.visibleIf(showEmptyState)

        // Enable and show the download button unless the empty state is shown
        binding.btnDownloadPdf.isEnabled = !showEmptyState
        binding.btnDownloadPdf.visibleIf(!showEmptyState)
    }

    private fun handleDownloadResult(response: Any?) {
        // This shares the progress bar with the report loading state, so a download result
        // overrides the bar until the next loading update.
        binding.itemLoading.newprogressBar.visibleIf(response is ReportLoading)
        when (response) {

            is ErrorResult -> {
                // The waiting dialog is closed before the error dialog opens, so only one is on
                // screen.
                pdfDownloaderDialog?.dismiss()
                viewModel.errorBuilder.setDialog(Dialog(requireContext()))
                    .setText(response.message)
                    .build()
            }

            else -> {}
        }
    }

    private fun onDownloadButtonClick() {
        pdfDownloaderDialog = DialogWaitingCreatePdfReport.Builder()
            .setResponseDownloadReport(viewModel.responseDownloadReport)
            .setListener(object : InvoiceActions {
                override fun onShare(file: File) = openPdf(requireActivity(), file.absolutePath)
                override fun onContinue(file: File) = sharePdf(requireActivity(), file.absolutePath)
                override fun onDismiss() {}
            }).build(PdfReportType.INVENTORY)
        pdfDownloaderDialog?.show(childFragmentManager, null)
        // The waiting dialog is shown first, then the download starts at once. Its listener shares
        // or opens the PDF.
        downloadPdfReport()
    }

    private fun handleDateFilterChange(range: DateFilterEvent?) {
        Log.d(TAG, range.toString())
        // A null event clears the filter by passing a null range.
        viewModel.setDateFilter(range?.dateRange())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_report_inventory, container, false)
        // The binding is taken from the already-inflated view, so the lateinit field is set before
        // onViewCreated uses it.
        binding = ReportInventoryBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFragmentTitle(getString(R.string.store_report))
        // The first fetch starts here, before the observers are attached; LiveData still hands
        // them the latest value once they subscribe.
        viewModel.fetchProducts()

        binding.rvInventoryRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.rvInventoryRecyclerView.adapter = listAdapter
        binding.btnDownloadPdf.setOnClickListener { onDownloadButtonClick() }
        observers()
        // The selector must be initialised before its range stream is observed, since every
        // emitted range resets the view model's filter.
        binding.layoutDateSelector.initializeComponent(requireActivity())
        binding.layoutDateSelector.reportRangeLive.observe(viewLifecycleOwner) {
            handleDateFilterChange(it)
        }
    }
}
