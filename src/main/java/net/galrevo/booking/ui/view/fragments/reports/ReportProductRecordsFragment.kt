/*
 * Shows a product's records report in a list, filtered by a date range, and lets the user export
 * it as a PDF. onViewCreated sets the product from the fragment arguments, wires the list and the
 * download button, then observes the view model's product, records response, loading state and
 * download response, as well as the date selector's range, which it passes back to the view model.
 * A download click shows a waiting dialog bound to the same download response, then asks the view
 * model to write the PDF into a Reports folder in the external cache. Errors from either response
 * open a dialog through the view model's error builder.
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
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentReportProductRecordsBinding
import java.io.File
import java.time.LocalDateTime
import java.util.Locale
import model.LoadingState
import unnamed.ProductEntity as Product
import model.ProductRecordsReport
import net.galrevo.booking.ui.adapter.RecordsAdapter
import net.galrevo.booking.ui.view.customView.DateFilterEvent
import net.galrevo.booking.ui.view.dialog.DialogWaitingCreatePdfReport
import unnamed.PdfReportType
import net.galrevo.booking.utilModule.general.visibleIf
import unnamed.ReportResponse
import unnamed.SuccessState
import unnamed.ErrorState
import unnamed.ReportLoading
import net.galrevo.booking.server.ErrorResponseHandlerBuilder

@AndroidEntryPoint
class ReportProductRecordsFragment : Hilt_ReportProductRecordsFragment() {
    private val viewModel: ViewModelReportProductRecords by viewModels()
    /**
     * The click lambda is empty, so tapping a row does nothing here.
     */
    private val listAdapter: RecordsAdapter by lazy { RecordsAdapter { } }

    private lateinit var binding: FragmentReportProductRecordsBinding

    /**
     * Replaced on each download click and kept so an error in the download response can dismiss
     * it.
     */
    private var pdfDownloaderDialog: DialogWaitingCreatePdfReport? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentReportProductRecordsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            val productId = it.getString("intent_key_productId")
            // setProduct runs only for a non-null id; a missing id or a null result from
            // setProduct only logs a warning and the screen still loads. Without arguments nothing
            // is logged.
            if (productId == null || viewModel.setProduct(productId) == null) {
                Log.w(TAG, "Product not found")
            }
        }
        binding.rvRecordsRecyclerView.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = listAdapter
        }
        binding.btnDownloadPdf.setOnClickListener {
            onDownloadClick(it)
        }
        observers()
        binding.layoutDateSelector.run {
            initializeComponent(requireActivity())
            // Each emitted range goes through onDateFilterChanged into the view model's date
            // filter.
            reportRangeLive.observe(viewLifecycleOwner, ::onDateFilterChanged)
        }
    }

    private fun observers() {
        viewModel.currentProductLive.observe(viewLifecycleOwner, ::onProductChanged)
        viewModel.productRecordsResponse().observe(viewLifecycleOwner, ::onRecordsResponseChanged)
        viewModel.loadingStateLive.observe(viewLifecycleOwner, ::onLoadingStateChanged)
        viewModel.responseDownloadReport.observe(viewLifecycleOwner, ::onDownloadResponseChanged)
    }

    private fun onLoadingStateChanged(loadingState: LoadingState) {
        Log.d(TAG, "Loading state: $loadingState")
        binding.itemLoading.newprogressBar.visibleIf(loadingState.isLoading)
        // Nothing is loading and there is no data to show
        val isEmptyList = !loadingState.isLoading && !loadingState.hasData
        // For example, isLoading false and hasData false shows the empty page and hides and
        // disables the button, while during loading the button stays visible and enabled.
        binding.emptyPageLayout.visibleIf(isEmptyList)
        binding.btnDownloadPdf.isEnabled = !isEmptyList
        binding.btnDownloadPdf.visibleIf(!isEmptyList)
    }

    private fun onDownloadResponseChanged(response: Any?) {
        // This is the same progress bar that onLoadingStateChanged drives, so whichever observer
        // fires last sets its visibility.
        binding.itemLoading.newprogressBar.visibleIf(response is ReportLoading)

        if (response is ErrorResult) {
            pdfDownloaderDialog?.dismiss()
            viewModel.errorBuilder
                .setDialog(Dialog(requireContext()))
                .setText(response.message)
                .setListener(object : ErrorResponseHandlerBuilder.IErrorDialog {
                    // Retry builds a fresh waiting dialog and restarts the download.
                    override fun onRetry() = onDownloadClick(binding.root)
                    override fun onExitPage() {}
                })
                .build()
        }
    }

    private fun onProductChanged(product: Product?) {
        // With a null product, the %s placeholder prints the text null.
        setFragmentTitle("گزارش %s".format(Locale.US, product?.name))
        listAdapter.currentProduct = product
    }

    private fun onRecordsResponseChanged(response: ReportResponse) {
        // A success result's data is cast to ProductRecordsReport, so a null report submits a null
        // list. An error offers a prompt that navigates back, and any other state is ignored.
        when (response) {
            is SuccessState<*> -> listAdapter.submitList((response.data as ProductRecordsReport?)?.records)
            is ErrorState -> viewModel.errorBuilder
                .setDialog(Dialog(requireContext()))
                .setText(response.message)
                .setListener(object : ErrorResponseHandlerBuilder.ErrorResponseHandlerListener {
                    override fun onAskPromptApprove() = requireActivity().onBackPressedDispatcher.onBackPressed()
                })
                .build()

            else -> Unit
        }
    }

    private fun onDownloadClick(view: View) {
        pdfDownloaderDialog = DialogWaitingCreatePdfReport.Builder()
            .setResponseDownloadReport(viewModel.responseDownloadReport)
            .setListener(object : InvoiceActions {
                override fun onShare(file: File) = openPdf(requireActivity(), file.absolutePath)
                override fun onContinue(file: File) = sharePdf(requireActivity(), file.absolutePath)
                override fun onDismiss() {}
            })
            .build(PdfReportType.PRODUCT_RECORDS(viewModel.currentProduct?.name))
        pdfDownloaderDialog?.show(childFragmentManager, null)

        // The dialog is built and shown first, and only then is the request started.
        downloadPdfReport()
    }

    private fun onDateFilterChanged(event: DateFilterEvent?) {
        Log.d(TAG, event.toString())
        // A null event passes a null range to the view model.
        viewModel.setDateFilter(event?.dateRange())
    }

    private fun downloadPdfReport() {
        val product = viewModel.currentProduct
        // Without a product, the name is empty and the file name gets two adjacent underscores.
        val productName = product?.name ?: ""
        val time = LocalDateTime.now()
        // Year, month and day come from a JalaliDate of the current instant, while hour, minute
        // and second come from LocalDateTime. Each field is zero-padded, so month 3 becomes 03 and
        // second 7 becomes 07, for 14 digits in all.
        val date = JalaliDate(Date.from(time.atZone(ZoneId.systemDefault()).toInstant()))
        val timestamp = String.format(
            Locale.US,
            "%04d%02d%02d%02d%02d%02d",
            date.year,
            date.month,
            date.day,
            time.hour,
            time.minute,
            time.second
        )
        val fileName = "گزارش_${productName}_${timestamp}.pdf"

        val folder = File(requireActivity().externalCacheDir, "Reports")

        // Creates the Reports folder and any missing parents on first use.
        if (!folder.exists()) {
            folder.mkdirs()
        }
        // Progress and the result arrive through responseDownloadReport, which both this fragment
        // and the waiting dialog observe.
        viewModel.downloadBookPartnersReport(folder, fileName)
    }
}
