/*
 * Shows a bills report for either a book or a partner, chosen by the "bill_report_type" argument,
 * and lets the user save it as a PDF. onViewCreated hands the matching id to the view model, then
 * wires the list, the download button, the date selector and the observers. observers() sends each
 * view model LiveData to a companion handler that gets the fragment passed in. Date-range changes
 * reach the view model's filter, bill responses fill the adapter, and loading states toggle the
 * progress bar, the empty page and the download button. A download opens a waiting dialog bound to
 * the same download LiveData, then asks the view model to write a time-stamped file into the
 * Reports cache folder.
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
import databinding.ReportBillsBinding
import net.galrevo.booking.server.ErrorResponseHandlerBuilder
import unnamed.FaqAdapter
import net.galrevo.booking.entities.Bill
import net.galrevo.booking.ui.view.customView.DateFilterEvent
import unnamed.PdfReportType
import net.galrevo.booking.ui.view.dialog.DialogWaitingCreatePdfReport
import files.openPdf
import files.sharePdf
import unnamed.InvoiceActions
import unnamed.ErrorResult
import net.galrevo.booking.utilModule.general.visibleIf
import unnamed.BookDto
import model.BookBillsReport
import model.LoadingState
import net.galrevo.booking.entities.Partner
import unnamed.JalaliDate
import java.time.ZoneId
import java.util.Date
import unnamed.ReportResponse
import unnamed.SuccessState
import unnamed.ErrorState
import unnamed.ReportLoading

/**
 * Hilt entry point, so the by viewModels() delegate below can build the view model through Hilt.
 */
@AndroidEntryPoint
class ReportBillsFragment : Hilt_ReportBillsFragment() {

    /**
     * Scoped to this fragment; its responseDownloadReport feeds both this page and the waiting
     * dialog.
     */
    private val viewModel: ViewModelReportBills by viewModels()


    /**
     * Set by each download method, dismissed when a download error arrives, and set back to null
     * by the dialog's onDismiss.
     */
    private var pdfDownloaderDialog: DialogWaitingCreatePdfReport? = null
    /**
     * Built once, on first use in onViewCreated, and shared by the book and partner handlers.
     */
    private val listAdapter: FaqAdapter by lazy { createListAdapter() }
    /**
     * Set in onCreateView; any access before that throws because it is lateinit.
     */
    private lateinit var binding: ReportBillsBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ReportBillsBinding.inflate(inflater, container, false)
        return binding.root
    }

//-----------------------------------------------------------------------------------------------

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // With no arguments no id is set, but the list, button, observers and date selector below
        // are still wired.
        arguments?.let { args ->
            val type = args.getString("bill_report_type")
            when (type) {

                "bill_report_type_book" -> {
                    val bookId = args.getString("intent_key_bookId")
                    // A missing id, or a null result from setBook, is only logged; the page stays
                    // open.
                    if (bookId == null || viewModel.setBook(bookId = bookId) == null)
                        Log.e(TAG, "Book bills report was not requested")
                }

                "bill_report_type_partner" -> {
                    val partnerId = args.getString("partnerId")
                    if (partnerId == null || viewModel.setPartner(partnerId = partnerId) == null)
                        Log.e(TAG, "Partner bills report was not requested")
                }

                else -> {
                    Log.e(TAG, "Unknown bills report type: $type")
                    shortToast("Not enough data to show report!")
                    // Leaves the page through the back dispatcher, but there is no return, so the
                    // rest of onViewCreated still runs.
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
        }

        binding.rvBillsRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = listAdapter
        }

        binding.btnDownloadPdf.setOnClickListener { downloadPDFReport() }

        observers()

        // The selector is set up with the activity before its reportRangeLive is observed on the
        // next line.
        binding.layoutDateSelector.initializeComponent(activity = requireActivity())


        binding.layoutDateSelector.reportRangeLive
            .observe(viewLifecycleOwner) { onDateFilterChanged(this, it) }


    }

//-----------------------------------------------------------------------------------------------

    private fun downloadPDFReport() {
        // Reads the same argument key as onViewCreated on every click; missing arguments or any
        // other value only log and toast.
        if (arguments?.getString("bill_report_type") == "bill_report_type_book")
            downloadBookBillsPdfReport()
        else
            if (arguments?.getString("bill_report_type") == "bill_report_type_partner")
                downloadPartnerBillsPdfReport()
            else {
                Log.e(TAG, "Unknown bills report type")
                shortToast("Not enough data to show report!")
            }

    }

    private fun downloadBookBillsPdfReport() {

        // The dialog takes the same responseDownloadReport the fragment observes, and it is shown
        // before the download starts. Closing it only drops the reference; share and view hand
        // the saved PDF on.
        pdfDownloaderDialog = DialogWaitingCreatePdfReport.Builder()
            .setResponseDownloadReport(viewModel.responseDownloadReport)
            .setListener(
                object : InvoiceActions {
                    override fun onShare(file: File) = openPdf(requireActivity(), file.absolutePath)
                    override fun onContinue(file: File) = sharePdf(requireActivity(), file.absolutePath)
                    override fun onDismiss() {
                        pdfDownloaderDialog = null
                    }

                }).build(PdfReportType.BILLS)

        pdfDownloaderDialog?.show(childFragmentManager, null)

        // A fixed fallback name is used when the view model has no book name.
        val bookName = viewModel.currentBookName ?: "دفتر"

        // Shamsi date plus wall-clock time keeps report file names unique
        val now = LocalDateTime.now()
        val shamsiDate = JalaliDate(Date.from(now.atZone(ZoneId.systemDefault()).toInstant()))

        // The stamp has year, month and day from JalaliDate and the time from now; a year of 1402,
        // month 7, day 5 at 14:03:09 gives 14020705140309. Locale.US keeps the digits ASCII
        // whatever the device locale.
        val fileName = "گزارش".plus("_").plus(bookName).plus("_").plus(
            String.format(Locale.US, "%04d%02d%02d%02d%02d%02d",
            shamsiDate.year, shamsiDate.month, shamsiDate.day,
            now.hour, now.minute, now.second)).plus(".pdf")

        val destinationPath = File(requireActivity().externalCacheDir, "Reports")
        // mkdirs also creates missing parents; both download methods write into this same Reports
        // folder.
        if (!destinationPath.exists()) destinationPath.mkdirs()

        viewModel.downloadBookBillsReport(destinationPath, fileName)
    }

    /**
     * Follows the book download step by step, but the dialog gets a PartnerBillsReport built from
     * the partner name, which may be null.
     */
    private fun downloadPartnerBillsPdfReport() {

        pdfDownloaderDialog = DialogWaitingCreatePdfReport.Builder()
            .setResponseDownloadReport(viewModel.responseDownloadReport)
            .setListener(
                object : InvoiceActions {
                    override fun onShare(file: File) = openPdf(requireActivity(), file.absolutePath)
                    override fun onContinue(file: File) = sharePdf(requireActivity(), file.absolutePath)
                    override fun onDismiss() {
                        pdfDownloaderDialog = null
                    }

                }).build(unnamed.PartnerBillsReport(viewModel.currentPartnerName))

        pdfDownloaderDialog?.show(childFragmentManager, null)

        // A fixed fallback name is used when the view model has no partner name.
        val partnerName = viewModel.currentPartnerName ?: "طرف\u200cحساب"

        val now = LocalDateTime.now()
        val shamsiDate = JalaliDate(Date.from(now.atZone(ZoneId.systemDefault()).toInstant()))

        val fileName = "گزارش".plus("_").plus(partnerName).plus("_").plus(
            String.format(Locale.US,
                "%04d%02d%02d%02d%02d%02d",
                shamsiDate.year, shamsiDate.month, shamsiDate.day,
                now.hour, now.minute, now.second)).plus(".pdf")

        val destinationPath = File(requireActivity().externalCacheDir, "Reports")
        if (!destinationPath.exists()) destinationPath.mkdirs()

        // The result comes back through responseDownloadReport, which both onDownloadStateChanged
        // and the dialog observe.
        viewModel.downloadPartnerBillsReport(destinationPath, fileName)
    }

//-----------------------------------------------------------------------------------------------

    private fun observers() {
        // The page title is the name of what the report is on, picked by type as the download is:
        // the partner's for a partner report, the book's otherwise (the other one stays null).
        if (arguments?.getString("bill_report_type") == "bill_report_type_partner")
            // Inside these lambdas `this` is the fragment, which the companion handlers take as
            // their first argument.
            viewModel.currentPartnerLive().observe(viewLifecycleOwner) { onPartnerTitleChanged(this, it) }
        else
            viewModel.currentBookLive().observe(viewLifecycleOwner) { onBookTitleChanged(this, it) }

        // Both responses are observed whatever the report type; each success replaces the
        // adapter's whole list.
        viewModel.partnerBillsResponse().observe(viewLifecycleOwner) { onPartnerBillsChanged(this, it) }
        viewModel.bookBillsResponse().observe(viewLifecycleOwner) { onBookBillsChanged(this, it) }

        viewModel.loadingStateLive
            .observe(viewLifecycleOwner) { onLoadingStateChanged(this, it) }


        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so binding
        // is only touched while it exists.
        viewModel.responseDownloadReport.observe(viewLifecycleOwner) { onDownloadStateChanged(this, it) }


    }


//-----------------------------------------------------------------------------------------------

    companion object {

        /**
         * Rows of type Bill get a click listener whose click and long click do nothing.
         */
        private fun createListAdapter() = FaqAdapter().apply {
            itemClickListeners[Bill::class.java] = object : Bill.ClickedListener {
                override fun onClick() {}
                override fun onLongClick() {}
            }
        }

        private fun onDateFilterChanged(fragment: ReportBillsFragment, dateFilter: DateFilterEvent?) {

            fragment.apply {
                Log.e(TAG, dateFilter.toString())
                // A null event passes null to setDateFilter, since dateRange() is only called on a
                // non-null filter.
                viewModel.setDateFilter(dateFilter?.dateRange())
            }
        }

        private fun onDownloadStateChanged(fragment: ReportBillsFragment, response: Any?) {

            fragment.apply {

                // The progress bar shows only while the state is ReportLoading; any other value,
                // including null, hides it.
                binding.itemLoading.newprogressBar.visibleIf(response is ReportLoading)

                if (response is ErrorResult) {

                    // The waiting dialog is closed before the error dialog opens.
                    pdfDownloaderDialog?.dismiss()

                    viewModel.errorBuilder.setDialog(Dialog(requireContext()))
                        .setText(response.message)
                        .setListener(object :
                        ErrorResponseHandlerBuilder.IErrorDialog {

                        override fun onExitPage() {}
                        override fun onRetry() {
                            // Retry reruns the whole download, so a new waiting dialog is built
                            // and a new time-stamped file name is made.
                            downloadPDFReport()
                        }
                    })
                        .build()

                }
            }
        }

        private fun onPartnerTitleChanged(fragment: ReportBillsFragment, partner: Partner?) {
            fragment.apply {
                // Formatting with %s turns a null partner or name into the text null.
                setFragmentTitle(String.format(Locale.US, "%s", partner?.name))
            }
        }

        private fun onBookTitleChanged(fragment: ReportBillsFragment, book: BookDto?) {
            fragment.apply {
                // Same as the partner title: a null book or name gives the text null.
                setFragmentTitle(String.format(Locale.US, "%s", book?.name))
            }
        }

        private fun onLoadingStateChanged(fragment: ReportBillsFragment, loadingState: LoadingState) {

            fragment.apply {

                Log.e(TAG, "Loading state: $loadingState")

                binding.itemLoading.newprogressBar.visibleIf(loadingState.isLoading)

                // Empty means loading has finished with no data; while loading, the empty page
                // stays hidden and the button stays usable.
                val empty = !loadingState.isLoading && !loadingState.hasData

                binding.emptyPageLayout.visibleIf(empty)

                // An empty report can't be downloaded: the button is disabled as well as hidden.
                binding.btnDownloadPdf.isEnabled = !empty

                binding.btnDownloadPdf.visibleIf(!empty)

            }

        }

        private fun onPartnerBillsChanged(fragment: ReportBillsFragment, response: ReportResponse){

            fragment.apply {

                if(response is SuccessState<*>){
                    // A null data object or null rows submit an empty list, which clears the page.
                    listAdapter.submitList((response.data as BookBillsReport?)?.rows ?: emptyList())
                }else{
                    if(response is ErrorState){

                        viewModel.errorBuilder.setDialog(Dialog(requireContext()))
                            .setText(response.message)
                            .setListener(object : ErrorResponseHandlerBuilder.IErrorDialog{

                            override fun onExitPage() {}
                            // Both choices do nothing, so the error dialog only informs; reloading
                            // comes from the next date filter change.
                            override fun onRetry() {}

                        })
                            .build()

                    }
                }

            }

        }

        private fun onBookBillsChanged(fragment: ReportBillsFragment, response: ReportResponse){

            fragment.apply {

                if(response is SuccessState<*>){

                    // Book data is cast to BookBillsReport, the same type the partner handler
                    // uses.
                    listAdapter.submitList((response.data as BookBillsReport?)?.rows ?: emptyList())

                }else{

                    if(response is ErrorState){

                        viewModel.errorBuilder.setDialog(Dialog(requireContext()))
                            .setText(response.message)
                            .setListener(object : ErrorResponseHandlerBuilder.IErrorDialog{

                            override fun onExitPage() {}
                            // As in the partner handler, exit and retry do nothing here.
                            override fun onRetry() {}

                        })
                            .build()

                    }

                }

            }

        }

    }
}
