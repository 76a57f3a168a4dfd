package net.galrevo.booking.ui.view.dialog

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.R as MaterialR
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import net.galrevo.booking.R
import net.galrevo.booking.cheque.list.presentation.components.ChequeDetailBottomSheet
import net.galrevo.booking.cheque.list.presentation.components.LinkedChequeCard
import net.galrevo.booking.cheque.list.presentation.components.linkedChequeDescription
import net.galrevo.booking.entities.InvoiceReportBody
import net.galrevo.booking.server.ErrorResponseHandlerBuilder
import net.galrevo.booking.ui.adapter.AdapterAttachmentListView
import net.galrevo.booking.ui.adapter.ListAdapterShowProductInvoice
import net.galrevo.booking.ui.create_bill_invoice.activity.BillInvoiceActivity
import net.galrevo.booking.ui.view.customView.InvoiceBottomSheet
import net.galrevo.booking.ui.viewModel.ViewModelInvoiceView
import net.galrevo.booking.utilModule.AttachmentController
import net.galrevo.booking.utilModule.general.CurrencyHelp
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.isNotZeroOrNUll
import net.galrevo.booking.utilModule.general.visible
import net.galrevo.booking.utilModule.general.visibleIf
import unnamed.BankModel
import unnamed.BillModel
import unnamed.BillItem
import unnamed.BillRecord
import unnamed.BottomSheetViewInvoiceBinding
import unnamed.ChequeStatus2
import unnamed.DialogCallback
import unnamed.DialogHelper
import unnamed.ErrorResult
import unnamed.InvoiceSheetCallbacks
import unnamed.InvoiceType
import unnamed.InvoiceViewListener
import unnamed.Partner
import unnamed.PdfReportType
import unnamed.ProductRecordWithProduct
import unnamed.SuccessResult
import unnamed.formatDateAndTime
import unnamed.isPendingInvoice
import unnamed.toBillModel

/**
 * One of the user's own invoices: its lines, totals, the partner's balance up to it, a linked
 * cheque, the description and attached photos; the info button opens the PDF/share actions and
 * the delete button removes it. Built with Builder, like BottomSheetViewBill.
 */
@AndroidEntryPoint
class BottomSheetViewInvoice private constructor(builder: Builder) : Hilt_BottomSheetViewInvoice() {

    lateinit var binding: BottomSheetViewInvoiceBinding
    val viewModel: ViewModelInvoiceView by viewModels()
    lateinit var attachmentController: AttachmentController
    private var pdfDownloaderDialog: DialogWaitingCreatePdfReport? = null

    @Inject
    lateinit var promptHelper: DialogHelper

    /** setBill is required before build(). */
    private val billItem: BillItem = builder.getBill()!!
    val bill: BillModel = billItem.bill.toBillModel()
    val partner: Partner? = builder.getPartner()
    private val invoiceViewListener: InvoiceViewListener? = builder.getInvoiceViewListener()
    private val isArchived = builder.isArchived()
    private val isChequeItemClickable = builder.getShowLinkedCheque()

    /** An invoice paid in full has no credit: its paid amount carries the sign (as getTransactionTypeLabel reads it). */
    private val signedAmount = if (isPendingInvoice(bill)) bill.paidAmount else bill.amount
    /** A positive invoice is a purchase (from the partner) shown in green; a sale is stored negative and shown in red. */
    private val isGreenInvoice = signedAmount > 0

    private val adapterInvoiceItems by lazy { ListAdapterShowProductInvoice(InvoicePhotoLoader(this), false) }
    private val adapterPhotos by lazy { AdapterAttachmentListView(InvoiceAttachmentListener(this)) }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener { di ->
            val sheet = (di as BottomSheetDialog).findViewById<View>(MaterialR.id.design_bottom_sheet)!!
            BottomSheetBehavior.from(sheet as FrameLayout).state = BottomSheetBehavior.STATE_EXPANDED
        }
        dialog.behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_EXPANDED || newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomSheet.background = createMaterialShapeDrawable(bottomSheet)
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
        return dialog
    }

    /** Copies fill, tint, elevation and stroke of the sheet's drawable; only the corners change. */
    fun createMaterialShapeDrawable(bottomSheet: View): MaterialShapeDrawable {
        val shapeAppearanceModel =
            ShapeAppearanceModel.builder(context, 0, R.style.CustomShapeAppearanceBottomSheetDialog).build()
        val current = bottomSheet.background as MaterialShapeDrawable
        return MaterialShapeDrawable(shapeAppearanceModel).apply {
            initializeElevationOverlay(context)
            fillColor = current.fillColor
            tintList = current.tintList
            elevation = current.elevation
            strokeWidth = current.strokeWidth
            strokeColor = current.strokeColor
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetViewInvoiceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        attachmentController = AttachmentController(
            this, viewModel.viewModelScope, savedInstanceState, viewModel.attachmentsRepository
        )
        initViews()
        fillDescription()
        fillPhoto()
        listeners()

        binding.invoiceItemsRecyclerView.layoutManager = LinearLayoutManager(requireActivity())
        binding.invoiceItemsRecyclerView.adapter = adapterInvoiceItems
        viewModel.invoiceItems.observe(viewLifecycleOwner) { items ->
            adapterInvoiceItems.submitList(items as List<ProductRecordWithProduct>?)
        }
        viewModel.fetchItems(bill.id)

        viewModel.loadBillChequeInfo(bill.id.toHexString())
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            viewModel.billChequeState.collect { state ->
                updateChequeViews(state.isConnectedToCheque, bill.amount, state.bankModel)
            }
        }
        binding.chequeComposeView.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val state by viewModel.billChequeState.collectAsStateWithLifecycle()
                val chequeDetail by viewModel.chequeDetail.collectAsStateWithLifecycle()
                val showSheet by viewModel.showChequeDetailSheet.collectAsStateWithLifecycle()
                if (chequeDetail != null && state.isConnectedToCheque && state.bankModel != null) {
                    LinkedChequeCard(
                        chequeDetail?.linkedChequeDescription(bill.amount, "invoice") ?: "",
                        chequeDetail?.status ?: ChequeStatus2.PENDING,
                        state.bankModel?.logoRes,
                        state.bankModel?.name ?: ""
                    ) {
                        if (isChequeItemClickable) viewModel.showChequeDetail()
                    }
                }
                if (showSheet) {
                    chequeDetail?.let { ChequeDetailBottomSheet(it, { viewModel.clearChequeDetail() }) }
                }
            }
        }

        // A null balance hides the line.
        viewModel.partnersBalance.observe(viewLifecycleOwner) { balance ->
            val value = balance as Long?
            binding.runningBalanceText.visibleIf(value != null)
            if (value != null) {
                binding.runningBalanceText.text = String.format(
                    getString(R.string.placeholder_running_balance_up_to),
                    CurrencyHelp.toBookCurrencyDelimited(Math.abs(value), partner?.bookId?.toHexString()),
                    CurrencyHelp.bookCurrencySymbol
                ) + " " + getString(if (value < 0) R.string.i_indept else R.string.i_owe)
            }
        }
        partner?.let { viewModel.updatePartnerBalance(it.partnerId.toString(), bill.date) }

        viewModel.responseDeleteInvoice.observe(viewLifecycleOwner) { state ->
            if (state == null) return@observe
            binding.progressDelete.gone()
            binding.deleteButton.visible()
            when (state) {
                is SuccessResult<*> -> {
                    invoiceViewListener?.onInvoiceDeleted(bill)
                    dismiss()
                }
                is ErrorResult -> showError(state.message)
                else -> {}
            }
            viewModel.responseDeleteInvoice.value = null
        }
        viewModel.responseDownloadInvoice.observe(viewLifecycleOwner) { result ->
            if (result is ErrorResult) {
                pdfDownloaderDialog?.dismiss()
                showError(result.message)
            }
        }
    }

    private fun showError(message: String?) {
        val errorBuilder = viewModel.errorBuilder
        errorBuilder.dialog = Dialog(requireActivity())
        errorBuilder.text = message
        ErrorResponseHandlerBuilder(errorBuilder).translateError(viewLifecycleOwner)
    }

    private fun initViews() {
        binding.invoiceTypeText.text = getString(if (isGreenInvoice) R.string.buy else R.string.sell) +
                if (bill.paidAmount.isNotZeroOrNUll()) " نقدی" else " نسیه"
        binding.amountText.text = CurrencyHelp.toBookCurrencyDelimited(Math.abs(signedAmount), partner?.bookId?.toHexString())
        binding.currencyText.text = CurrencyHelp.bookCurrencySymbol
        binding.partnerText.text = "${if (isGreenInvoice) "از" else "به"} ${partner?.name ?: "-"}"
        binding.dateText.text = bill.date.formatDateAndTime()
        binding.totalPriceText.text =
            "${CurrencyHelp.toBookCurrencyDelimited(Math.abs(signedAmount))} ${CurrencyHelp.bookCurrencySymbol}"
        // Archived invoices can be looked at only.
        binding.editButton.visibleIf(!isArchived)
        binding.deleteButton.visibleIf(!isArchived)
        val (dark, light, icon) = if (isGreenInvoice)
            Triple(R.color.green_700, R.color.green_500, R.drawable.ic_invoice_green)
        else Triple(R.color.red_700, R.color.red_500, R.drawable.ic_invoice_red)
        binding.headerLayout.backgroundTintList = ContextCompat.getColorStateList(requireContext(), dark)
        binding.closeButton.backgroundTintList = ContextCompat.getColorStateList(requireContext(), light)
        binding.invoiceTypeLayout.backgroundTintList = ContextCompat.getColorStateList(requireContext(), light)
        binding.invoiceIcon.setImageResource(icon)
        binding.starImage.setImageResource(
            if (isGreenInvoice) R.drawable.bubble_star_top_right_green else R.drawable.bubble_star_top_right_red
        )
        binding.priceLayout.setBackgroundResource(
            if (isGreenInvoice) R.drawable.bg_rounded_corner_colored_green else R.drawable.bg_rounded_corner_colored_red
        )
        binding.amountText.setTextColor(
            ContextCompat.getColor(requireContext(), if (isGreenInvoice) R.color.green_800 else R.color.red_800)
        )
    }

    private fun listeners() {
        binding.closeButton.setOnClickListener { dismiss() }
        binding.editButton.setOnClickListener {
            // The invoice form in its edit mode, with the stored invoice (BillInvoiceActivity's
            // "invoiceTransaction"); a sale is stored with a negative credit.
            invoiceViewListener?.onEditInvoice(this, Intent(requireActivity(), BillInvoiceActivity::class.java)
                .putExtra("invoiceType", (if (signedAmount < 0) InvoiceType.SALE else InvoiceType.BUY).name)
                .putExtra("invoiceTransaction", Gson().toJson(billItem)))
            dismiss()
        }
        binding.deleteButton.setOnClickListener {
            // Deletion starts only when the prompt is confirmed.
            DialogHelper.showAskDeleteWithDefaults(
                promptHelper,
                viewLifecycleOwner,
                Dialog(requireActivity()),
                getString(R.string.ask_delete_bill),
                object : DialogCallback {
                    override fun onApprove() {
                        binding.deleteButton.gone()
                        binding.progressDelete.visible()
                        viewModel.deleteInvoice(bill.id.toHexString())
                    }

                    override fun onReject() {}
                },
                56
            )
        }
        binding.infoButton.setOnClickListener {
            val sheetData = BillRecord()
            sheetData.description = bill.description
            sheetData.title = partner?.name ?: "-"
            sheetData.timestamp = bill.amount
            sheetData.account = InvoiceSheetCallbacks(this)
            InvoiceBottomSheet(sheetData).show(childFragmentManager, null)
        }
    }

    /** The waiting dialog watches the download from before it starts. */
    fun createInvoicePDFOnline(invoiceReportBody: InvoiceReportBody, shouldContainCard: Boolean) {
        pdfDownloaderDialog = DialogWaitingCreatePdfReport.Builder()
            .setResponseDownloadReport(viewModel.responseDownloadInvoice)
            .setListener(InvoiceSheetCallbacks(this))
            .build(PdfReportType.INVOICE)
        pdfDownloaderDialog?.show(childFragmentManager, null)
        viewModel.downloadAnInvoiceReport(invoiceReportBody, shouldContainCard)
    }

    /** The label says cheque, cash or credit; the cheque row shows only for a linked cheque. */
    fun updateChequeViews(isConnected: Boolean, chequeAmount: Long, bankModel: BankModel?) {
        binding.invoiceTypeText.text = getString(if (isGreenInvoice) R.string.buy else R.string.sell) +
                if (isConnected) " چکی" else if (bill.paidAmount.isNotZeroOrNUll()) " نقدی" else " نسیه"
        val visible = isConnected && bankModel != null
        binding.chequeTitleText.visibleIf(visible)
        binding.chequeComposeView.visibleIf(visible)
    }

    private fun fillDescription() {
        val description = bill.description ?: ""
        val hasDescription = description.trim().isNotEmpty()
        binding.descriptionTitleText.visibleIf(hasDescription)
        binding.descriptionText.visibleIf(hasDescription)
        binding.descriptionDivider.visibleIf(hasDescription)
        binding.descriptionText.text = description
    }

    private fun fillPhoto() {
        if (bill.attachments.isNullOrEmpty()) {
            binding.invoicePhotoRecyclerView.gone()
            binding.photosTitleText.gone()
            return
        }
        binding.invoicePhotoRecyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.invoicePhotoRecyclerView.adapter = adapterPhotos
        attachmentController.itemsState.asLiveData().observe(viewLifecycleOwner) {
            adapterPhotos.submitList(it.toMutableList())
        }
        attachmentController.setAttachments(bill.attachments ?: listOf(), true)
        binding.invoicePhotoRecyclerView.visible()
        binding.photosTitleText.visible()
    }

    /** setBill is required; the rest may stay unset. */
    class Builder {
        private var bill: BillItem? = null
        private var partner: Partner? = null
        private var invoiceViewListener: InvoiceViewListener? = null
        private var isChequeItemClickable = true
        private var isArchived = false
        private var navigateCustomerEnabled = false

        fun getBill() = bill
        fun getPartner() = partner
        fun getInvoiceViewListener() = invoiceViewListener
        fun getShowLinkedCheque() = isChequeItemClickable
        fun isArchived() = isArchived
        fun isNavigateCustomerEnabled() = navigateCustomerEnabled

        fun setBill(bill: BillItem?) = apply { this.bill = bill }
        fun setPartner(partner: Partner) = apply { this.partner = partner }
        fun setArchived(archived: Boolean) = apply { this.isArchived = archived }
        fun setShowLinkedCheque(show: Boolean) = apply { this.isChequeItemClickable = show }
        fun setNavigateCustomerEnabled(enabled: Boolean) = apply { this.navigateCustomerEnabled = enabled }
        fun setInvoiceViewListener(listener: InvoiceViewListener?) = apply { this.invoiceViewListener = listener }
        fun build() = BottomSheetViewInvoice(this)
    }
}
