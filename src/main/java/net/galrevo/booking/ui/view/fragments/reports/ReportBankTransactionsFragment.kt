/*
 * Shows one bank account's transactions as a list and lets the user export them to a PDF.
 * onViewCreated passes the account id from the arguments to the view model, sets up the list and
 * the download button, registers LiveData observers, and sends the date selector's range to the
 * view model as a filter. Each observer calls a companion handler that takes the fragment as its
 * first argument and updates views or shows error dialogs. A download opens a waiting dialog, then
 * downloadPdfReport names the file and asks the view model to write it, with progress reported
 * through responseDownloadReport.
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

import databinding.FragmentReportBankTransactionsBinding

import unnamed.JalaliDate
import java.time.ZoneId
import java.util.Date
import files.openPdf
import files.sharePdf
import unnamed.InvoiceActions
import unnamed.ErrorResult
import net.galrevo.booking.server.ErrorResponseHandlerBuilder

import net.galrevo.booking.R
import net.galrevo.booking.ui.adapter.ListAdapterBankTransactionsReport
import net.galrevo.booking.ui.view.customView.DateFilterEvent
import net.galrevo.booking.ui.view.dialog.DialogWaitingCreatePdfReport
import unnamed.PdfReportType
import net.galrevo.booking.utilModule.general.visibleIf

import model.LoadingState
import unnamed.BankAccount
import model.BankTransactionsPage

import model.BankTransaction
import unnamed.ReportResponse
import unnamed.SuccessState
import unnamed.ErrorState
import unnamed.ReportLoading

@AndroidEntryPoint
class ReportBankTransactionsFragment: Hilt_ReportBankTransactionsFragment() {
    companion object {
        @JvmStatic
        private fun createListAdapter() = ListAdapterBankTransactionsReport(BankTransaction.Diff)

        @JvmStatic
        private fun onBankTransactionsResponse(fm: ReportBankTransactionsFragment, response: ReportResponse) {
            // The cast expects the success payload to be a BankTransactionsPage or null. A null
            // page or a null list is submitted as null, which clears the list.
            if (response is SuccessState<*>) {
                fm.listAdapter.submitList((response.data as BankTransactionsPage?)?.bankTransactions)
            }
            else if (response is ErrorState) {
                fm.viewModel.errorBuilder.setDialog(Dialog(fm.requireContext()))
                    .setText(response.message)
                    .setListener(object : ErrorResponseHandlerBuilder.IErrorDialog {
                        // Retry fetches the transactions again. Exit does nothing, so the fragment
                        // stays open.
                        override fun onRetry() { fm.viewModel.getBankTransactions() }
                        override fun onExitPage() {}
                    })
                    .build()
            }
        }

        @JvmStatic
        private fun onCurrentBankAccountChanged(fm: ReportBankTransactionsFragment, bankAccount: BankAccount?) {
            // A null account is formatted as the text "null". Locale.US keeps the formatting
            // independent of the device locale.
            fm.setFragmentTitle(String.format(Locale.US, "گزارش %s", bankAccount?.name))
        }

        @JvmStatic
        private fun onLoadingStateChanged(fm: ReportBankTransactionsFragment, loadingState: LoadingState) {
            Log.e(fm.TAG, "Loading state: $loadingState")
            fm.binding.itemLoading.newprogressBar.visibleIf(loadingState.isLoading)
            // Nothing is loading: show the empty page and hide the download button
            val isError = !loadingState.isLoading && !loadingState.hasData
            fm.binding.emptyPageLayout.visibleIf(isError)
            fm.binding.btnDownloadPdf.isEnabled = !isError
            fm.binding.btnDownloadPdf.visibleIf(!isError)
        }

        @JvmStatic
        private fun onDateFilterChanged(fm: ReportBankTransactionsFragment, event: DateFilterEvent?) {
            Log.e(fm.TAG, event.toString())
            // A null event skips dateRange and passes a null range to the view model.
            fm.viewModel.setDateFilter(event?.dateRange())
        }

        @JvmStatic
        private fun onDownloadButtonClick(fm: ReportBankTransactionsFragment, view: View) {
            // The dialog is kept in a field so that onDownloadReportResponse can dismiss it on
            // error. It is built and shown before the download starts, so it is already subscribed
            // to responseDownloadReport when results arrive.
            fm.pdfDownloaderDialog = DialogWaitingCreatePdfReport.Builder()
                .setResponseDownloadReport(fm.viewModel.responseDownloadReport)
                .setListener(object : InvoiceActions {
                    override fun onShare(file: File) = openPdf(fm.requireActivity(), file.absolutePath)
                    override fun onContinue(file: File) = sharePdf(fm.requireActivity(), file.absolutePath)
                    override fun onDismiss() {}
                })
                .build(PdfReportType.BANK_TRANSACTIONS(fm.viewModel.currentBankAccount?.name))
            fm.pdfDownloaderDialog?.show(fm.childFragmentManager, null)
            fm.downloadPdfReport()
        }

        @JvmStatic
        private fun onDownloadReportResponse(fm: ReportBankTransactionsFragment, response: Any?) {
            // The loading overlay is visible only while the value is ReportLoading. Any other
            // value, including null, hides it.
            fm.binding.itemLoading.root.visibleIf(response is ReportLoading)
            if (response is ErrorResult) {
                // The waiting dialog closes before the error dialog opens. Retry calls
                // downloadPdfReport directly and does not show a new waiting dialog.
                fm.pdfDownloaderDialog?.dismiss()
                fm.viewModel.errorBuilder.setDialog(Dialog(fm.requireContext()))
                    .setText(response.message)
                    .setListener(object : ErrorResponseHandlerBuilder.IErrorDialog {
                        override fun onRetry() = fm.downloadPdfReport()
                        override fun onExitPage() {}
                    })
                    .build()
            }
        }
    }

    /**
     * This stays null until the first download click.
     */
    private var pdfDownloaderDialog: DialogWaitingCreatePdfReport? = null
    private val viewModel: ViewModelReportBankTransactions by viewModels()
    /**
     * Being lazy, one adapter lives for the fragment instance and is reused if the view is
     * recreated.
     */
    private val listAdapter by lazy { createListAdapter() }
    /**
     * This is assigned in onCreateView. The handlers read it, so they must run only after the view
     * exists.
     */
    private lateinit var binding: FragmentReportBankTransactionsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        val v =
            inflater.inflate(R.layout.fragment_report_bank_transactions, container, false)
        val b = FragmentReportBankTransactionsBinding.bind(v)
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If there are no arguments, nothing is logged. If the key is missing, the view model
        // keeps whatever account it already had.
        arguments?.let { args ->
            args.getString("bank_account_id")?.let {
                viewModel.setBankAccount(it)
            } ?: run {
                Log.d(TAG, "Bank account id not found for BankTransactions report.")
            }
        }
        binding.rvRecordsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.rvRecordsRecyclerView.adapter = listAdapter
        binding.btnDownloadPdf.setOnClickListener { onDownloadButtonClick(this, it) }
        observers()

        // The selector is initialized before its reportRangeLive is observed.
        binding.layoutDateSelector.initializeComponent(requireActivity())
        binding.layoutDateSelector.reportRangeLive.observe(viewLifecycleOwner) {
            onDateFilterChanged(this, it)
        }
    }


    private fun observers() {
        // Observing with the view's lifecycle removes the observers when the view is destroyed, so
        // the handlers never touch a stale binding.
        val own = viewLifecycleOwner
        viewModel.currentBankAccountLive.observe(own) { onCurrentBankAccountChanged(this, it) }
        viewModel.bankAccountResponse().observe(own) { onBankTransactionsResponse(this, it) }
        viewModel.loadingStateLive.observe(own) { onLoadingStateChanged(this, it) }
        viewModel.responseDownloadReport.observe(own) { onDownloadReportResponse(this, it) }
    }

    private fun downloadPdfReport() {
        // With no account the name is empty, which leaves a double underscore in the file name.
        val bankAccountName = viewModel.currentBankAccount?.name ?: ""
        val now = LocalDateTime.now()
        // Year, month and day come from the Jalali calendar for the same instant. The time fields
        // come from now directly.
        val date = JalaliDate(Date.from(now.atZone(ZoneId.systemDefault()).toInstant()))
        // Timestamp as yyyyMMddHHmmss
        val timestamp = String.format(Locale.US, "%04d%02d%02d%02d%02d%02d",
            date.year, date.month, date.day, now.hour, now.minute, now.second)
        val fileName = "گزارش_${bankAccountName}_${timestamp}.pdf"
        // mkdirs also creates any missing parent folders.
        val downloadDir = File(requireActivity().externalCacheDir, "Reports")
        if (!downloadDir.exists()) { downloadDir.mkdirs() }
        // The outcome arrives through responseDownloadReport and is handled by
        // onDownloadReportResponse.
        viewModel.downloadBankTransacrtionsReport(downloadDir, fileName)
    }
}
