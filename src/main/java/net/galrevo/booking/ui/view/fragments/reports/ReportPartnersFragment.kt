/*
 * Shows a book's partner report as a list and exports it as a PDF. When the view is created, the
 * fragment asks the view model for the report using the book id from its arguments. It then sets
 * up the list and download button and registers LiveData observers that drive the title, list
 * contents, loading and empty views, and download errors. A download click first opens a waiting
 * dialog fed by the same responseDownloadReport LiveData the fragment observes, then starts the
 * export. The dialog is kept in a field so a download error can dismiss it.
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

import unnamed.JalaliDate
import java.time.ZoneId
import java.util.Date
import files.openPdf
import files.sharePdf
import unnamed.InvoiceActions
import unnamed.ErrorResult
import unnamed.FaqAdapter
import unnamed.PdfReportType
import net.galrevo.booking.server.ErrorResponseHandlerBuilder

import dagger.hilt.android.AndroidEntryPoint

import java.io.File
import java.time.LocalDateTime
import java.util.Locale

import net.galrevo.booking.R
import net.galrevo.booking.entities.partner.BookPartnersReport
import net.galrevo.booking.ui.view.dialog.DialogWaitingCreatePdfReport
import net.galrevo.booking.utilModule.general.visibleIf

import databinding.ReportPartnersBinding
import unnamed.BookDto
import model.LoadingState
import unnamed.ReportResponse
import unnamed.SuccessState
import unnamed.ErrorState
import unnamed.ReportLoading

@AndroidEntryPoint
class ReportPartnersFragment : Hilt_ReportPartnersFragment() {

    private val viewModel: ViewModelReportPartners by viewModels()

    lateinit var binding: ReportPartnersBinding

    private val listAdapter: FaqAdapter by lazy { FaqAdapter() }
    private var pdfDownloaderDialog: DialogWaitingCreatePdfReport? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ReportPartnersBinding.bind(
            inflater.inflate(
                R.layout.fragment_report_partners,
                container,
                false
            )
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.apply {
            val bookId = getString("intent_key_bookId")
            // Because of short-circuiting, the report is requested only when a book id is present.
            // A missing id or a null return is only logged, and the rest of the view setup still
            // runs.
            if (bookId == null || viewModel.getBookPartnersReport(bookId) == null) {
                Log.e(TAG, "Partners report was not requested")
            }
        }

        binding.rvPartnersRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = listAdapter
        }

        binding.btnDownloadPdf.setOnClickListener { onDownloadClick(it) }
        observers()
    }

    fun downloadPdfReport() {
        // Falls back to a fixed default name when the view model has no current book.
        val bookName = viewModel.getCurrentBook()?.name ?: "دفتر"
        // The stamp combines the Jalali date of the current instant, taken in the system zone,
        // with the local hour, minute and second. Each part is zero-padded, and Locale.US keeps
        // the digits ASCII. For example, year 1402, month 7, day 5 at 09:03:07 gives
        // "14020705090307".
        val fileName = "گزارش_%s_%s.pdf".format(
            bookName,
            LocalDateTime.now().let { now ->
                JalaliDate(Date.from(now.atZone(ZoneId.systemDefault()).toInstant())).run {
                    "%04d%02d%02d%02d%02d%02d".format(
                        Locale.US,
                        year,
                        month,
                        day,
                        now.hour,
                        now.minute,
                        now.second
                    )
                }
            }
        )

        // The report is written to a "Reports" subfolder of the activity's external cache
        // directory. The folder is created on demand before the view model is asked to write the
        // file.
        val folderReport = File(requireActivity().externalCacheDir, "Reports")
        if (!folderReport.exists()) folderReport.mkdirs()
        viewModel.downloadBookPartnersReport(folderReport, fileName)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onDownloadClick(view: View) {
        // The dialog is built and shown before downloadPdfReport runs, so it is already attached
        // to responseDownloadReport when the download starts. build may return null, so show is
        // called through a safe call.
        pdfDownloaderDialog = DialogWaitingCreatePdfReport.Builder()
            .setResponseDownloadReport(viewModel.responseDownloadReport)
            .setListener(object : InvoiceActions {
                override fun onShare(file: File) = openPdf(requireActivity(), file.absolutePath)
                override fun onContinue(file: File) = sharePdf(requireActivity(), file.absolutePath)
                override fun onDismiss() {}
            }).build(PdfReportType.BOOK_PARTNERS).apply {
                this?.show(this@ReportPartnersFragment.childFragmentManager, null)
            }
        downloadPdfReport()
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so updates stop when the view is destroyed
     * and are not delivered to a dead binding.
     */
    private fun observers() {
        viewModel.currentBookLive.observe(viewLifecycleOwner) { onCurrentBookChanged(it) }
        viewModel.bookPartnerReportResponse().observe(viewLifecycleOwner) { onPartnerReportResponse(it) }
        viewModel.loadingStateLive.observe(viewLifecycleOwner) { onLoadingState(it) }
        viewModel.responseDownloadReport.observe(viewLifecycleOwner) { onDownloadReportResponse(it) }
    }

    private fun onCurrentBookChanged(book: BookDto?) {
        setFragmentTitle("طرف\u200cحساب\u200cهای دفتر %s".format(Locale.US, book?.name))
    }

    private fun onLoadingState(loading: LoadingState) {
        Log.e(TAG, "Loading state: $loading")
        binding.bLoading.root.apply {
            visibleIf(loading.isLoading)
        }
        // The page counts as empty only when nothing is loading and there is no data. In that case
        // the empty layout shows and the download button is hidden and disabled. While loading,
        // the button stays visible and enabled.
        val empty = !(loading.isLoading || loading.hasData)
        binding.apply {
            emptyPageLayout.visibleIf(empty)
            btnDownloadPdf.isEnabled = !empty
            btnDownloadPdf.visibleIf(!empty)
        }
    }

    private fun onPartnerReportResponse(response: ReportResponse) {
        when (response) {
            is SuccessState<*> -> {
                    // A success with null data clears the list instead of leaving stale rows.
                    val report: BookPartnersReport? = response.data as BookPartnersReport?
                    if (report != null) {
                        listAdapter.submitList(report.getSortablePartners())
                    } else
                        listAdapter.submitList(emptyList())
            }
            is ErrorState -> {
                    // Report errors open a dialog carrying the server message. Its retry and exit
                    // callbacks do nothing here.
                    viewModel.errorBuilder.setDialog(Dialog(requireContext()))
                        .setText(response.message)
                        .setListener(object : ErrorResponseHandlerBuilder.IErrorDialog {
                            override fun onRetry() {}
                            override fun onExitPage() {}
                        })
                        .build()
            }
            else -> {}
        }
    }

    private fun onDownloadReportResponse(response: Any?) {
        // The loading overlay is shared with onLoadingState, so whichever observer fires last
        // decides whether it is visible.
        binding.bLoading.root.visibleIf(response is ReportLoading)
        when (response) {
            is ErrorResult -> {
                // On a download error, the waiting dialog is closed before the error dialog is
                // shown.
                pdfDownloaderDialog?.dismiss()
                viewModel.errorBuilder.setDialog(Dialog(requireContext()))
                    .setText(response.message)
                    .setListener(object : ErrorResponseHandlerBuilder.IErrorDialog {
                        override fun onRetry() {}
                        override fun onExitPage() {}
                    })
                    .build()
            }
            else -> {}
        }
    }
}
