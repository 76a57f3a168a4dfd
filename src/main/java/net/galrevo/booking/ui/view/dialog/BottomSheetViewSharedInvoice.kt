/*
 * Shows one shared invoice in a bottom sheet: amount, partner, date, line items with discount, tax
 * and extra-cost totals, a linked cheque card, photos and a description. A nested Builder collects
 * the invoice, running balance, attachment repository and listener, and the private constructor
 * copies them into fields. onCreateDialog makes the sheet open expanded and swaps in a
 * custom-shaped background on later state changes. onCreateView inflates the binding, and
 * onViewCreated then builds the attachment controller and fills every section in a fixed order.
 * createInvoicePDFOnline shows a waiting dialog and asks the view model for a PDF, and an observer
 * set up in onViewCreated dismisses that dialog and shows the error when the download fails.
 */
package net.galrevo.booking.ui.view.dialog

import com.google.android.material.shape.ShapeAppearanceModel
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.shape.MaterialShapeDrawable
import dagger.hilt.android.AndroidEntryPoint
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import net.galrevo.booking.R
import net.galrevo.booking.cheque.domain.model.ChequeStatus
import net.galrevo.booking.cheque.list.presentation.components.LinkedChequeCard
import net.galrevo.booking.cheque.list.presentation.components.dueDateRelativeText
import net.galrevo.booking.entities.toChequeDetailData
import net.galrevo.booking.repositories.AttachmentsRepository
import net.galrevo.booking.server.ErrorResponseHandlerBuilder
import net.galrevo.booking.ui.adapter.AdapterAttachmentListView
import net.galrevo.booking.ui.adapter.AdapterBillHistory
import net.galrevo.booking.ui.adapter.ListAdapterShowProductSharedInvoice
import net.galrevo.booking.ui.sharedcheque.fragment.SharedChequeDetailBottomSheetFragment
import net.galrevo.booking.ui.view.customView.InvoiceBottomSheet
import net.galrevo.booking.ui.viewModel.ViewModelInvoiceView
import net.galrevo.booking.utilModule.AttachmentController
import net.galrevo.booking.utilModule.general.CurrencyHelp
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.isNotZeroOrNUll
import net.galrevo.booking.utilModule.general.isZeroOrNUll
import net.galrevo.booking.utilModule.general.visible
import net.galrevo.booking.utilModule.general.visibleIf
import unnamed.BillRecord
import unnamed.BottomSheetViewInvoiceBinding
import unnamed.ChequeStatus2
import unnamed.DividerItemDecoration
import unnamed.ErrorResponseListener
import unnamed.ErrorResult
import net.galrevo.booking.entities.InvoiceReportBody
import unnamed.InvoiceViewListener
import unnamed.PdfReportType
import unnamed.SharedBill2
import unnamed.SharedInvoiceActions
import unnamed.formatDateAndTime
import com.google.android.material.bottomsheet.BottomSheetDialog

@AndroidEntryPoint
class BottomSheetViewSharedInvoice private constructor(builder: Builder) : Hilt_BottomSheetViewSharedInvoice() {

    /**
     * The framework needs a no-argument constructor to recreate a fragment, so this one builds
     * from whatever blankSharedBill() returns, with no repository or listener.
     */
    constructor() : this(Builder().setInvoice(blankSharedBill()))

    /**
     * Set only in onViewCreated, and only when attachmentRepository is non-null; fillPhoto reads
     * it for any invoice with photos, so such invoices need a repository on the builder or this
     * access throws UninitializedPropertyAccessException.
     */
    lateinit var attachmentController: AttachmentController
    lateinit var binding: BottomSheetViewInvoiceBinding
    private var pdfDownloaderDialog: DialogWaitingCreatePdfReport? = null
    val viewModel: ViewModelInvoiceView by viewModels()
    var attachmentRepository: AttachmentsRepository? = builder.attachmentRepository
    var invoiceViewListener = builder.invoiceViewListener
    var runningBalance: Long = builder.runningBalance
    var invoice: SharedBill2 = builder.invoice
    /**
     * Computed once at construction, so replacing invoice later leaves it stale; for example
     * credit 500 with paid 0 is green, paid -200 is green, and credit 0 with paid 300 is not.
     */
    private var isGreenInvoice: Boolean = invoice.credit > 0 || invoice.paid < 0

    private fun initViews() {
        // Shows credit when isZeroOrNUll holds for paid and paid otherwise; for example paid 0
        // with credit 500 shows 500.
        binding.amountText.text =
            if (invoice.paid.isZeroOrNUll())
                CurrencyHelp.toBookCurrencyDelimited(invoice.credit)
            else CurrencyHelp.toBookCurrencyDelimited(invoice.paid)
        binding.currencyText.text = CurrencyHelp.bookCurrencySymbol

        // The prefix word before the partner name is picked by isGreenInvoice.
        binding.partnerText.text = "${if (isGreenInvoice) "از" else "به"} ${invoice.partner.user.name}"

        binding.dateText.text = invoice.createdAt.formatDateAndTime()

        // The first read of adapterInvoiceItems here creates the lazy adapter; fillItems later
        // fills it with the item list.
        binding.invoiceItemsRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireActivity())
            adapter = this@BottomSheetViewSharedInvoice.adapterInvoiceItems
        }

        // The number label is only written when the shared bill carries an invoice; otherwise the
        // layout's own text stays.
        invoice.invoice?.let {
            binding.invoiceNumberText.text = " شماره فاکتور : ${it.number}"
        }
    }

    /**
     * Lazy so the adapter and its photo loader, which holds this fragment, are built on first use
     * rather than at construction.
     */
    private val adapterInvoiceItems: ListAdapterShowProductSharedInvoice by lazy {
        ListAdapterShowProductSharedInvoice(
            SharedInvoicePhotoLoader(this)
        )
    }

    /**
     * Lazy like the item adapter; fillPhoto is the only place in the shown code that reads it, and
     * only when the invoice has photos.
     */
    private val adapterPhotos: AdapterAttachmentListView by lazy {
        AdapterAttachmentListView(SharedInvoiceAttachmentListener(this))
    }

    private fun listeners() {
        binding.closeButton.setOnClickListener { dismiss() }
        // Copies description, partner name (or "-" when null) and invoice.credit into a BillRecord
        // and shows it in an InvoiceBottomSheet owned by this fragment's child manager.
        binding.infoButton.setOnClickListener {
            val sheetData = BillRecord()
            sheetData.description = invoice.description
            sheetData.title = invoice.partner.user.name ?: "-"
            sheetData.timestamp = invoice.credit
            sheetData.account = SharedInvoiceActions(this)
            val dialogBottomSheet = InvoiceBottomSheet(sheetData)
            dialogBottomSheet.show(
                childFragmentManager, null
            )
        }

    }

    /**
     * Builds the waiting dialog around the same responseDownloadInvoice LiveData before starting
     * the download, so the dialog exists when a result arrives; the error branch of the observer
     * in onViewCreated dismisses it.
     */
    fun createInvoicePDFOnline(invoiceReportBody: InvoiceReportBody, shouldContainCard: Boolean) {
        pdfDownloaderDialog =
            DialogWaitingCreatePdfReport.Builder().setResponseDownloadReport(viewModel.responseDownloadInvoice)
                .setListener(SharedInvoiceActions(this))
                .build(PdfReportType.SHARED_INVOICE)
        pdfDownloaderDialog?.show(childFragmentManager, null)
        viewModel.downloadSharedInvoiceReport(invoiceReportBody, shouldContainCard)


    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The superclass dialog is cast to BottomSheetDialog; any other dialog type would throw
        // ClassCastException here.
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        setExpanded(bottomSheetDialog)
        setRoundedCornersWhenExpanded(bottomSheetDialog)
        return bottomSheetDialog
    }

    private fun setExpanded(dialog: BottomSheetDialog) {
        // Runs when the dialog is shown, after the sheet view exists; the !! throws if the
        // Material design_bottom_sheet view is not found.
        dialog.setOnShowListener { di ->
            val bottomSheetDialog = di as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)!!
            // 3 is the expanded sheet state
            BottomSheetBehavior.from(bottomSheet as FrameLayout).setState(3)
        }
    }

    /**
     * The callback keeps a reference to this fragment so it can call createMaterialShapeDrawable
     * on each qualifying state change.
     */
    private fun setRoundedCornersWhenExpanded(dialog: BottomSheetDialog) {
        val callback = BottomSheetBackgroundCallback(this)
        dialog.behavior.addBottomSheetCallback(callback)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetViewInvoiceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With a null repository no controller is created, and fillPhoto must then not reach
        // attachmentController.
        attachmentRepository?.let {
            attachmentController = AttachmentController(
                this,
                lifecycle.coroutineScope,
                savedInstanceState,
                it
            )
        }

        // Both spacings are 8 dp converted to pixels and truncated, for example density 2.75 gives
        // 22 px.
        binding.invoiceItemsRecyclerView.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                (resources.displayMetrics.density * 8).toInt(),
                (8 * resources.displayMetrics.density).toInt()
            )
        )
        // Colors and the type title are applied first, then initViews writes the amount text whose
        // color was just set.
        setInvoiceTypeViews(view.context)

        initViews()
        setupChequeRow()
        listeners()
        fillDescription()
        fillPhoto()
        fillItems()
        // Totals use BigDecimal amount.abs() times unitPrice truncated to Long; for example items
        // (2 × 1000, discount 200) and (1 × 500, discount 0) give totalProductsPrice 2500,
        // allProductsPrice 2300, discounts 200 and an average of "8".
        invoice.invoice?.let {
            val productList =
                invoice.invoiceItems


            val isVisibleTax = it.tax.isNotZeroOrNUll()
            val isVisibleExtraCost = it.additionalCost.isNotZeroOrNUll()
            binding.taxLayout.visibleIf(isVisibleTax)
            binding.additionalCostLayout.visibleIf(isVisibleExtraCost)
            // The discount row shows when any item has a non-zero discount; it is set again with
            // the same value at the end of this block.
            val isVisibleSumDiscount = productList.any { item -> item.discount.isNotZeroOrNUll() }
            binding.discountLayout.visibleIf(isVisibleSumDiscount)

            // Price of all items after their own discounts
            val allProductsPrice = productList.sumOf { item ->
                (item.amount.abs() * item.unitPrice.toBigDecimal()).toLong() - item.discount
            }

            binding.totalPriceText.text =
                "${CurrencyHelp.toBookCurrencyDelimited(allProductsPrice)} ${CurrencyHelp.bookCurrencySymbol}"

            val sumOfDiscountsPrice = productList.sumOf { item -> item.discount }
            val totalProductsPrice = productList.sumOf { item ->
                (item.amount.abs() * item.unitPrice.toBigDecimal()).toLong()
            }
            // The zero check avoids dividing by zero; the float percentage is formatted with at
            // most one decimal and a '.' separator from Locale.US, so 12.34 prints as "12.3".
            val averageDiscountPercent = if (totalProductsPrice == 0L)
                "0"
            else
                DecimalFormat("##0.#", DecimalFormatSymbols(Locale.US)).format(sumOfDiscountsPrice * 100f / totalProductsPrice)


            // Both the discount sum and the pre-discount total are hidden when no item carries a
            // discount.
            binding.sumDiscountLayout.visibleIf(sumOfDiscountsPrice.isNotZeroOrNUll())
            binding.totalWithoutDiscountLayout.visibleIf(sumOfDiscountsPrice.isNotZeroOrNUll())

            // Adding the discounts back to allProductsPrice gives the pre-discount total, 2300 +
            // 200 = 2500 in the example above.
            binding.totalWithoutDiscountText.text =
                "${CurrencyHelp.toBookCurrencyDelimited(allProductsPrice + sumOfDiscountsPrice)} ${CurrencyHelp.bookCurrencySymbol}"

            binding.sumDiscountText.text =
                "${CurrencyHelp.toBookCurrencyDelimited(sumOfDiscountsPrice)}${CurrencyHelp.bookCurrencySymbol}"

            binding.sumDiscountTitleText.text = "جمع تخفیفات (%$averageDiscountPercent)"

            binding.taxText.text =
                "${CurrencyHelp.toBookCurrencyDelimited(it.tax)} ${CurrencyHelp.bookCurrencySymbol}"

            binding.additionalCostText.text =
                "${CurrencyHelp.toBookCurrencyDelimited(it.additionalCost)} ${CurrencyHelp.bookCurrencySymbol}"

            binding.additionalCostLabelText.text = it.additionalCostLabel

            binding.discountLayout.visibleIf(isVisibleSumDiscount)
        }

        // This sheet offers no edit or delete actions; only the info button stays visible.
        binding.editButton.visibility = View.GONE
        binding.deleteButton.visibility = View.GONE
        binding.infoButton.visibility = View.VISIBLE

        binding.extraInfoLayout.gone()

        // Only ErrorResult is handled in this observer, which is registered with the fragment
        // itself as lifecycle owner.
        viewModel.responseDownloadInvoice.observe(this) { result ->
            if (result is ErrorResult) {
                pdfDownloaderDialog?.dismiss()
                val errorBuilder = viewModel.errorBuilder
                // The error builder gets a fresh Dialog, the server error text and a new listener,
                // and the translated error is shown for the view's lifetime.
                errorBuilder.dialog = Dialog(requireActivity())
                errorBuilder.text = result.error
                errorBuilder.listener = ErrorResponseListener()
                ErrorResponseHandlerBuilder(errorBuilder).translateError(viewLifecycleOwner)
            }
        }

    }

    private fun fillDescription() {
        // A null description is treated as empty; whitespace-only text also hides the text, title
        // and divider, but the text is still written.
        val description = invoice.description ?: ""

        if (description.trim().isEmpty()) {
            binding.descriptionText.visibility = View.GONE
            binding.descriptionTitleText.visibility = View.GONE
            binding.descriptionDivider.visibility = View.GONE
        } else {
            binding.descriptionText.visibility = View.VISIBLE
            binding.descriptionTitleText.visibility = View.VISIBLE
            binding.descriptionDivider.visibility = View.VISIBLE
        }

        binding.descriptionText.text = description

    }


    private fun fillItems() {
        // The adapter receives invoice.invoiceItems as the list to show, which may be empty.
        adapterInvoiceItems.submitList(invoice.invoiceItems)
    }

    private fun fillPhoto() {
        // The early return for no photos keeps attachmentController untouched, so invoices without
        // photos work even when no repository was supplied.
        if (invoice.photos.isEmpty()) {
            noPhotoAvailableView()
            return
        }
        binding.invoicePhotoRecyclerView.apply {
            layoutManager = GridLayoutManager(requireContext(), 3)
            adapter = adapterPhotos
        }

        // The observer is attached before setAttachments so the controller state emitted after it
        // is shown; each emission is copied into a new list before submitList.
        attachmentController.itemsState.asLiveData().observe(viewLifecycleOwner) {
            adapterPhotos.submitList(it.toMutableList())
        }
        val photos = invoice.photos
        attachmentController.setAttachments(photos.ifEmpty { emptyList() }, true)
        binding.invoicePhotoRecyclerView.visibility = View.VISIBLE
        binding.photosTitleText.visibility = View.VISIBLE
    }

    private fun setupChequeRow() {
        val cheque = invoice.cheque
        // Without a cheque the title, layout and divider are all hidden and no Compose content is
        // set.
        if (cheque == null) {
            binding.chequeTitleText.gone()
            binding.chequeLayout.gone()
            binding.chequeDivider.gone()
            return
        }

        binding.chequeTitleText.visible()
        binding.chequeLayout.visible()
        binding.chequeDivider.visible()

        // SPENT is shown as pending on the card; the when has no else branch, so a new
        // ChequeStatus value will not compile here until it is mapped.
        val status = when (ChequeStatus.fromApi(cheque.status)) {
            ChequeStatus.PENDING, ChequeStatus.SPENT -> ChequeStatus2.PENDING
            ChequeStatus.CLEARED -> ChequeStatus2.CLEARED
            ChequeStatus.BOUNCED -> ChequeStatus2.BOUNCED
        }

        binding.chequeComposeView.apply {
            // Disposing with the view tree lifecycle ties the Compose card to the fragment view
            // rather than the fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val dueText = dueDateRelativeText(cheque.dueDate)
                // Logo and name are looked up by bankId on each composition; a null name falls
                // back to a fixed placeholder label.
                val bankLogo = viewModel.getBankLogo(cheque.bankId)
                val bankName = viewModel.getBankName(cheque.bankId)

                LinkedChequeCard(
                    dueText,
                    status,
                    bankLogo,
                    bankName ?: "نامشخص"
                ) {
                    // The detail sheet opens only when toChequeDetailData returns non-null, and it
                    // goes on the parent fragment manager rather than this fragment's child
                    // manager.
                    invoice.toChequeDetailData()?.let { data ->
                        SharedChequeDetailBottomSheetFragment
                            .newInstance(data)
                            .show(
                                parentFragmentManager,
                                "SharedChequeDetailBottomSheetFragment"
                            )
                    }
                }
            }
        }
    }

    /**
     * Hides the photo list, its title and divider, leaving photoContainer as it is.
     */
    private fun noPhotoAvailableView() {
        binding.invoicePhotoRecyclerView.visibility = View.GONE
        binding.photosTitleText.visibility = View.GONE
        binding.photosDivider.visibility = View.GONE
    }

    private fun photoNotAvailableView() {
        binding.photoContainer.visibility = View.GONE
        binding.photosTitleText.visibility = View.GONE
        binding.photosDivider.visibility = View.GONE
    }

    private fun setInvoiceTypeViews(context: Context) {
        // The title joins a buy or sell string chosen by isGreenInvoice with a cash or credit word
        // chosen by whether paid is non-zero.
        val title = "${getString(if (isGreenInvoice) R.string.buy else R.string.sell)}" +
                " ${if (invoice.paid.isNotZeroOrNUll()) "نقدی" else "نسیه"}"

        binding.invoiceTypeText.text = title

        val notZeroOrNUll = invoice.paid.isNotZeroOrNUll()

        // A non-zero paid wins over the green check: paid 300 gives the primary palette and
        // ic_paid_invoice, credit 500 with paid 0 gives green, and everything else red; each Pair
        // holds the dark color, then the light color with the icon.
        val colorResId = when {
            notZeroOrNUll -> R.color.primary_700 to Pair(
                R.color.primary_500,
                R.drawable.ic_paid_invoice
            )

            isGreenInvoice -> R.color.green_700 to Pair(
                R.color.green_500,
                R.drawable.ic_invoice_green
            )

            else -> R.color.red_700 to Pair(
                R.color.red_500,
                R.drawable.ic_invoice_red
            )
        }

        // The dark color tints the header, the light one the close, edit and type badge
        // backgrounds.
        val darkColor = ContextCompat.getColorStateList(context, colorResId.first)
        val lightColor = ContextCompat.getColorStateList(context, colorResId.second.first)

        binding.headerLayout.backgroundTintList = darkColor

        binding.closeButton.backgroundTintList = lightColor
        binding.editButton.backgroundTintList = lightColor
        binding.invoiceTypeLayout.backgroundTintList = lightColor

        binding.invoiceIcon.setImageResource(colorResId.second.second)

        // The star follows the same precedence as the palette: paid first, then green, then red.
        val star = when {
            notZeroOrNUll -> R.drawable.bubble_star_top_right_blue
            isGreenInvoice -> R.drawable.bubble_star_top_right_green
            else -> R.drawable.bubble_star_top_right_red
        }

        binding.starImage.setImageResource(star)

        // Set Current Price to View with BackgroundTint and TextColor
        if (isGreenInvoice) {
            binding.priceLayout.setBackgroundResource(R.drawable.bg_rounded_corner_colored_green)
            binding.amountText.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.green_800
                )
            )
        } else {
            binding.priceLayout.setBackgroundResource(R.drawable.bg_rounded_corner_colored_red)
            binding.amountText.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.red_800
                )
            )
        }

    }


    /**
     * Held by the sheet behavior; only expanded and collapsed states replace the background, and
     * other states leave it unchanged.
     */
    private class BottomSheetBackgroundCallback(private val bottomSheetDialog: BottomSheetViewSharedInvoice) :
        BottomSheetBehavior.BottomSheetCallback() {

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_EXPANDED,
                BottomSheetBehavior.STATE_COLLAPSED -> {
                    // Replace the sheet background so it keeps the custom corner shape
                    bottomSheet.background = bottomSheetDialog.createMaterialShapeDrawable(bottomSheet)
                }
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {}

    }

    /**
     * Builds the corner shape from R.style.CustomShapeAppearanceBottomSheetDialog with 0 as the
     * default style attribute, then carries over fill, tint, elevation and stroke from the current
     * background.
     */
    fun createMaterialShapeDrawable(bottomSheet: View): MaterialShapeDrawable {
        val shapeAppearanceModel: ShapeAppearanceModel = ShapeAppearanceModel.builder(
            context,
            0,
            R.style.CustomShapeAppearanceBottomSheetDialog,
        ).build()

        // The sheet background must already be a MaterialShapeDrawable or this cast throws; after
        // the first swap it is the drawable this method returned earlier.
        val currentMaterialShapeDrawable: MaterialShapeDrawable = bottomSheet.background as MaterialShapeDrawable
        val newMaterialShapeDrawable = MaterialShapeDrawable(shapeAppearanceModel)
        newMaterialShapeDrawable.initializeElevationOverlay(context)
        newMaterialShapeDrawable.setFillColor(currentMaterialShapeDrawable.fillColor)
        newMaterialShapeDrawable.setTintList(currentMaterialShapeDrawable.tintList)
        newMaterialShapeDrawable.setElevation(currentMaterialShapeDrawable.elevation)
        newMaterialShapeDrawable.setStrokeWidth(currentMaterialShapeDrawable.strokeWidth)
        newMaterialShapeDrawable.setStrokeColor(currentMaterialShapeDrawable.strokeColor)
        return newMaterialShapeDrawable
    }

    /**
     * Shows the history title and list only when history is non-empty, and each call builds a
     * fresh adapter and layout manager.
     */
    private fun history() {
        binding.historyTitleText.visibility =
            if (invoice.history.isEmpty()) View.GONE else View.VISIBLE

        binding.historyRecyclerView.visibility =
            if (invoice.history.isEmpty()) View.GONE else View.VISIBLE

        if (invoice.history.isNotEmpty()) {
            val historyAdapter = AdapterBillHistory()
            historyAdapter.submitList(invoice.history)
            binding.historyRecyclerView.apply {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = historyAdapter
            }
        }
    }

    /**
     * setInvoice must be called before build, because the constructor reads invoice and
     * sharedInvoice is lateinit; running balance defaults to 0, while repository and listener
     * default to null.
     */
    class Builder {

        lateinit var sharedInvoice: SharedBill2

        /**
         * Reads the lateinit field, so accessing it before setInvoice throws
         * UninitializedPropertyAccessException.
         */
        val invoice: SharedBill2
            get() = sharedInvoice

        fun setInvoice(
            invoice: SharedBill2
        ): Builder {
            this.sharedInvoice = invoice
            return this
        }

        var runningBalance: Long = 0
            private set

        fun setRunningBalance(balance: Long): Builder {
            this.runningBalance = balance
            return this
        }

        var attachmentRepository: AttachmentsRepository? = null
            private set

        fun setAttachmentRepository(
            repository: AttachmentsRepository
        ): Builder {
            this.attachmentRepository = repository
            return this
        }

        var invoiceViewListener: InvoiceViewListener? = null
            private set

        fun setInvoiceViewListener(listener: InvoiceViewListener?) = apply { invoiceViewListener = listener }
        /**
         * Hands itself to the private constructor, whose field initializers copy each builder
         * value once.
         */
        fun build() = BottomSheetViewSharedInvoice(
            builder = this,
        )

    }

}
