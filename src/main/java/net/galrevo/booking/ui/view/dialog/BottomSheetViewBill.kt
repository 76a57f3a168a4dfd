/*
 * Shows one bill in a bottom sheet: its amount, partner, date, description, bank details,
 * attachments, linked cheque and the partner's running balance, plus close, share, edit and delete
 * buttons. A caller fills a Builder, and the private constructor copies its values into fields
 * once, in init. onViewCreated then creates the attachment controller, sets static views from
 * those fields, and starts collecting or observing the view model's cheque state, partner balance
 * and delete result to update the views. Edits and successful deletes go back to the caller
 * through the OnAddTransactionListener, and the sheet dismisses itself. The color scheme and most
 * labels depend on isGreenBill, which is true only for a positive amount.
 */
package net.galrevo.booking.ui.view.dialog

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager

import com.google.android.material.R as MaterialR
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.launch

import net.galrevo.booking.utilModule.general.BillType
import net.galrevo.booking.R
import net.galrevo.booking.cheque.domain.model.ChequeStatus
import net.galrevo.booking.cheque.list.presentation.components.ChequeDetailBottomSheet
import net.galrevo.booking.cheque.list.presentation.components.LinkedChequeCard
import net.galrevo.booking.cheque.list.presentation.components.linkedChequeDescription
import net.galrevo.booking.cheque.list.presentation.mapper.toChequeStatusUi
import net.galrevo.booking.server.ErrorResponseHandlerBuilder
import net.galrevo.booking.ui.adapter.AdapterAttachmentListView
import net.galrevo.booking.ui.viewModel.ViewModelBillView
import net.galrevo.booking.utilModule.ActivityUtils
import net.galrevo.booking.utilModule.AttachmentController
import net.galrevo.booking.utilModule.general.CurrencyHelp
import net.galrevo.booking.utilModule.general.ShareHelper
import net.galrevo.booking.utilModule.general.captureView
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.isNotZeroOrNUll
import net.galrevo.booking.utilModule.general.visible
import net.galrevo.booking.utilModule.general.visibleIf
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile

import unnamed.BillErrorCallback
import unnamed.BillItem
import net.galrevo.booking.entities.bill.BillEntity
import org.bson.types.ObjectId
import unnamed.BankModel
import unnamed.BillModel
import unnamed.BottomSheetViewBillBinding
import unnamed.ChequeStatus2
import unnamed.DialogCallback
import unnamed.ErrorResult
import unnamed.LoadingState
import unnamed.SuccessResult
import unnamed.IssuerBank
import unnamed.OnAddTransactionListener
import unnamed.Partner
import unnamed.TransactionType
import unnamed.formatDateAndTime
import unnamed.toBillModel
import unnamed.DialogHelper
import unnamed.DialogHelper as PromptHelper
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Hilt injects promptHelper and provides the view model through viewModels(). Instances are
 * normally made through Builder.build().
 */
@AndroidEntryPoint
class BottomSheetViewBill private constructor(builder: Builder) : Hilt_BottomSheetViewBill() {

    /**
     * The no-argument constructor wraps a BillEntity with two new ObjectIds, zero amounts and an
     * empty list. Because 0 is not greater than 0, such a sheet gets isGreenBill = false and uses
     * the red styling.
     */
    constructor() : this(Builder().setBill(BillItem(BillEntity(ObjectId(), ObjectId(), 0, 0, false, false, false, BillType.BILL.title, null, null, emptyList()), null, null, null, null)))

    /**
     * Assigned in onCreateView. Every view helper below needs it, so none of them may run before
     * the view is inflated.
     */
    lateinit var binding: BottomSheetViewBillBinding
    /**
     * Overwritten on each billChequeState emission collected in onViewCreated. setBillTypeViews
     * reads it before the first emission arrives.
     */
    var chequeStatus: ChequeStatus? = null
    var isBillConnectedToCheque: Boolean = false
    private var issuerBank: IssuerBank? = null
    private var isGreenBill: Boolean = true

    private var partner: Partner? = null
    val viewModel: ViewModelBillView by viewModels()
    /**
     * Converted from the builder's BillItem in init. It has no default, so the builder must always
     * carry a bill.
     */
    var bill: BillModel
    private var listener: OnAddTransactionListener? = null
    private var creditWithCurrency: String? = null
    private var isChequeItemClickable = true
    private var billWithBankNameTransactionType: BillItem? = null
    private var isArchived: Boolean = false
    private var chequeAmount: String = ""
    /**
     * Returns the same instance as viewModel; the code below uses the two names interchangeably.
     */
    val lazyViewModel by lazy {
        viewModel
    }

    @Inject
    lateinit var promptHelper: PromptHelper

    /**
     * Created on first use in fillPhoto. Attachment taps go to a BillAttachmentListener bound to
     * this sheet.
     */
    private val adapterPhotos: AdapterAttachmentListView by lazy {
        AdapterAttachmentListView(
            BillAttachmentListener(this)
        )
    }

    /**
     * Assigned at the start of onViewCreated. Reading it earlier throws
     * UninitializedPropertyAccessException, so fillPhoto must run after that assignment.
     */
    lateinit var attachmentController: AttachmentController

    private var bankName: String? = null
    private var transactionType: TransactionType? = null

    init {
        // The !! throws NullPointerException if the builder was never given a bill.
        bill = builder.getBill()?.let { it.bill.toBillModel() }!!
        billWithBankNameTransactionType = builder.getBill()
        partner = builder.getPartner()
        // The sign of the amount chooses the whole styling. For example, an amount of -500 gives
        // false: red drawables, the pay title, "withdraw_from" for bank details and the i_gave
        // label.
        isGreenBill = bill.amount > 0
        // Formatted once here from the signed amount with the partner's book id, then shown by
        // initViews. A null partner passes a null book id.
        creditWithCurrency = CurrencyHelp.toBookCurrencyDelimited(
            bill.amount, partner?.bookId?.toHexString()
        )
        // Despite the getter name, this value only decides whether tapping the linked-cheque card
        // opens the cheque detail sheet.
        isChequeItemClickable = builder.getShowLinkedCheque()
        bankName = builder.getBill()?.bankAccount?.name
        transactionType = builder.getBill()?.transactionType
        listener = builder.getListener()
        isArchived = builder.isArchived()
    }

    /**
     * Casts the dialog from the superclass to BottomSheetDialog so the two extension helpers below
     * can reach its behavior.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            setExpanded()
            setRoundedCornersWhenExpanded()
        }
    }

    /**
     * Replaces the sheet background with a freshly shaped drawable each time the sheet settles
     * expanded or collapsed. Dragging, settling and hidden states leave the background as it is.
     */
    private fun BottomSheetDialog.setRoundedCornersWhenExpanded() {
        behavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        bottomSheet.background =
                            createMaterialShapeDrawable(bottomSheet)
                    }

                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        bottomSheet.background =
                            createMaterialShapeDrawable(bottomSheet)
                    }
                }
            }

            // Slide progress is ignored; only final states change the shape.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
    }

    /**
     * Waits for the show event because the design_bottom_sheet view can only be found after the
     * dialog has been laid out. It then forces the expanded state so the sheet opens at full
     * height.
     */
    private fun BottomSheetDialog.setExpanded() {
        setOnShowListener { dialogInterface ->
            val bottomSheet = (dialogInterface as BottomSheetDialog)
                .findViewById<View>(MaterialR.id.design_bottom_sheet)!!
            BottomSheetBehavior.from(bottomSheet as FrameLayout).apply {
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    /**
     * Builds the shape from the CustomShapeAppearanceBottomSheetDialog style and copies fill,
     * tint, elevation and stroke from the current background, so only the corners change. The
     * sheet's current background must be a MaterialShapeDrawable, or the cast throws.
     */
    fun createMaterialShapeDrawable(bottomSheet: View): MaterialShapeDrawable {
        val shapeAppearanceModel =
            ShapeAppearanceModel.builder(context, 0, R.style.CustomShapeAppearanceBottomSheetDialog)
                .build()
        val currentMaterialShapeDrawable = bottomSheet.background as MaterialShapeDrawable
        return MaterialShapeDrawable(shapeAppearanceModel).apply {
            initializeElevationOverlay(context)
            fillColor = currentMaterialShapeDrawable.fillColor
            tintList = currentMaterialShapeDrawable.tintList
            elevation = currentMaterialShapeDrawable.elevation
            strokeWidth = currentMaterialShapeDrawable.strokeWidth
            strokeColor = currentMaterialShapeDrawable.strokeColor
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the container, passed as the root in the two-argument inflate form.
        binding = BottomSheetViewBillBinding.inflate(inflater, container)
        return binding.root
    }


    /**
     * The order matters: the controller must exist before fillPhoto, binding-based static views
     * are set before the flows deliver data, and the balance request goes out last, after its
     * observer is registered.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        attachmentController =
            AttachmentController(
                this,
                viewModel.viewModelScope,
                savedInstanceState,
                viewModel.attachmentsRepository
            )
        // Runs with the cheque fields as they are now, usually not connected. The cheque collector
        // below later rewrites tvBillType and the bank container.
        setBillTypeViews()

        // Starts loading by the bill's hex id. The results arrive through billChequeState and
        // chequeDetail.
        viewModel.loadBillChequeInfo(bill.id.toHexString())
        // The collector is tied to the view lifecycle, so it stops when the view is destroyed.
        // Each state updates both cheque fields, then refreshes the type title and bank card.
        // bill.amount is passed as the chequeAmount argument.
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            viewModel.billChequeState.collect { state ->
                isBillConnectedToCheque = state.isConnectedToCheque
                chequeStatus = state.chequeStatus
                updateChequeViews(state.isConnectedToCheque, bill.amount, state.bankModel)
            }
        }

        with(binding.composeView) {
            // Disposes the composition when the view tree's lifecycle is destroyed, matching the
            // sheet's view rather than the fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val billChequeState by viewModel.billChequeState.collectAsStateWithLifecycle()
                val chequeDetail by viewModel.chequeDetail.collectAsStateWithLifecycle()
                val showChequeDetailSheet by viewModel.showChequeDetailSheet.collectAsStateWithLifecycle()
                // The card is drawn only when all four values are present. The title and separator
                // are then forced visible, overriding what setBillTypeViews hid.
                if (chequeDetail != null && billChequeState.isConnectedToCheque &&
                    billChequeState.chequeStatus != null && billChequeState.bankModel != null
                ) {
                    binding.tvLinkedChequeTitle.visible()
                    binding.linkedChequeSeparator.visible()
                    LinkedChequeCard(
                        chequeDetail?.linkedChequeDescription(bill.amount, "bill") ?: "",
                        chequeDetail?.status ?: ChequeStatus2.PENDING,
                        billChequeState.bankModel?.logoRes,
                        billChequeState.bankModel?.name ?: ""
                    ) {
                        // A tap only opens the detail when the builder's setShowLinkedCheque flag
                        // was true.
                        if (isChequeItemClickable) viewModel.showChequeDetail()
                    }
                }
                // The detail sheet needs both the flag and a loaded detail. Closing it calls
                // clearChequeDetail, which is expected to turn the flag off.
                if (showChequeDetailSheet) {
                    chequeDetail?.let {
                        ChequeDetailBottomSheet(it, { viewModel.clearChequeDetail() })
                    }
                }
            }
        }
        initViews()
        fillBankDetails()
        fillDescription()
        fillPhoto()
        listeners()
        // A null balance hides the line. Otherwise the absolute value is formatted and the sign
        // picks color and wording. For example, -1500 formats 1500, colors it red_700 and appends
        // i_indept.
        lazyViewModel.partnersBalance.observe(this) { balance ->
            if (balance == null) {
                binding.runningBalanceOperator.gone()
                return@observe
            }
            binding.runningBalanceOperator.visible()
            val currncySymbolOfBook =
                SharedPreferencesSettingFile.getCurrncySymbolOfBook(partner?.bookId?.toHexString())
            val delimitedBalance = CurrencyHelp.toBookCurrencyDelimited(
                Math.abs(balance), partner?.bookId?.toHexString()
            )
            setTextColorBasedOnRunningBalanceValue(balance, binding.runningBalanceOperator)
            setTextStringBasedOnRunningBalanceValue(balance, delimitedBalance, currncySymbolOfBook)
        }
        // The button and progress swap visibility while loading. Success reports the deleted bill
        // to the listener and dismisses. An error opens the error handler dialog with
        // BillErrorCallback.
        lazyViewModel.responseDeleteBill.observe(viewLifecycleOwner) { state ->
            if (state == null) return@observe
            val isLoading = state is LoadingState
            binding.btnDelete.isEnabled = !isLoading
            binding.btnDelete.visibility = if (isLoading) View.GONE else View.VISIBLE
            binding.progressDelete.visibility = if (!isLoading) View.GONE else View.VISIBLE
            if (!isLoading) {
                when (state) {
                    is SuccessResult<*> -> {
                        listener?.onBillDeleted(bill)
                        dismiss()
                    }

                    is ErrorResult -> {
                        val errorBuilder = lazyViewModel.getErrorBuilder()
                        errorBuilder.dialog = Dialog(requireContext())
                        errorBuilder.text = state.error
                        errorBuilder.listener = BillErrorCallback(this)
                        ErrorResponseHandlerBuilder(errorBuilder).translateError(viewLifecycleOwner)
                    }

                    is LoadingState -> {}
                }
            }
            // Clearing the value stops the same result from being handled again: LiveData hands
            // its last value to any new observer. The null check above skips this cleared value
            // when it comes back.
            lazyViewModel.responseDeleteBill.value = null
        }

        // partner?.partnerId.toString() gives the text "null" when no partner was set. The balance
        // is requested as of the bill's date.
        lazyViewModel.updatePartnerBalance(
            partner?.partnerId.toString(),
            bill.date
        )
    }

    private fun listeners() {
        binding.btnClose.setOnClickListener {
            dismiss()
        }
        // Shares right away when checkPermissions passes; otherwise it asks for storage
        // permissions with request code 1234.
        binding.btnShare.setOnClickListener {
            if (lazyViewModel.checkPermissions(requireActivity())) {
                shareScreenShot()
            } else {
                requestPermissions(
                    arrayOf(
                        "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE"
                    ), 1234
                )
            }
        }
        // Asks for confirmation first. On approval the delete runs in the view model, and its
        // outcome comes back through the responseDeleteBill observer.
        binding.btnDelete.setOnClickListener {
            DialogHelper.showAskDeleteWithDefaults(
                promptHelper,
                viewLifecycleOwner,
                Dialog(requireActivity()),
                getString(R.string.ask_delete_bill),
                object : DialogCallback {
                    override fun onApprove() {
                        lazyViewModel.deleteBill(bill.id.toHexString())
                    }

                    override fun onReject() {}
                },
                56
            )
        }
        binding.btnEdit.setOnClickListener {
            // Both !! require the builder to have been given a bill and a partner; otherwise this
            // throws. The sheet closes after handing them over.
            listener?.onEditBill(billWithBankNameTransactionType!!, partner!!)
            dismiss()
        }
    }

    /**
     * Each setter stores a value and returns the builder for chaining. The sheet reads every value
     * once in init, so changes made to a builder after build() do not reach that sheet.
     */
    class Builder {
        private var bill: BillItem? = null
        private var partner: Partner? = null
        private var listener: OnAddTransactionListener? = null
        /**
         * Defaults to true, so the cheque card is tappable unless setShowLinkedCheque(false) is
         * called.
         */
        private var isChequeItemClickable = true
        private var isArchived: Boolean = false

        fun getBill(): BillItem? {
            return bill
        }

        fun getListener(): OnAddTransactionListener? {
            return listener
        }

        fun getPartner(): Partner? {
            return partner
        }

        fun getShowLinkedCheque(): Boolean {
            return isChequeItemClickable
        }

        fun setBill(bill: BillItem): Builder {
            this.bill = bill
            return this
        }

        fun setArchived(archived: Boolean): Builder {
            this.isArchived = archived
            return this
        }

        fun isArchived(): Boolean {
            return isArchived
        }

        fun setPartner(partner: Partner): Builder {
            this.partner = partner
            return this
        }

        fun setListener(listener: OnAddTransactionListener): Builder {
            this.listener = listener
            return this
        }

        fun setShowLinkedCheque(show: Boolean): Builder {
            this.isChequeItemClickable = show
            return this
        }

        fun build(): BottomSheetViewBill {
            return BottomSheetViewBill(this)
        }
    }


    /**
     * A zero balance shows the fixed settled sentence with the partner's name; a null partner puts
     * the text "null" in it. Any other value fills placeholder_running_balance_up_to with the
     * formatted amount and currency, then adds i_indept for negative values and i_owe for positive
     * ones.
     */
    private fun setTextStringBasedOnRunningBalanceValue(
        balance: Long,
        runningBalanceOperatorMessage: String,
        activeBookCurrencyString: String?
    ) {
        if (Math.abs(balance) == 0L) {
            binding.runningBalanceOperator.text = ("حساب من با " + partner?.name + " تسویه است.")
        } else {
            binding.runningBalanceOperator.text = (String.format(
                getString(R.string.placeholder_running_balance_up_to),
                runningBalanceOperatorMessage,
                activeBookCurrencyString

            ) + " " + if (balance < 0) getString(R.string.i_indept) else getString(R.string.i_owe))
        }
    }


    /**
     * Negative values use red_700, positive ones green_700, and zero text_gray.
     */
    private fun setTextColorBasedOnRunningBalanceValue(
        balance: Long,
        runningBalance: TextView
    ) {
        // set color based on positive or negative balance value
        if (balance < 0) {
            runningBalance.setTextColor(resources.getColor(R.color.red_700))
        } else if (balance > 0) {
            runningBalance.setTextColor(resources.getColor(R.color.green_700))
        } else {
            runningBalance.setTextColor(resources.getColor(R.color.text_gray))
        }
    }

    private fun noPhotoAvailableView() {
        binding.rvPhotoList.visibility = View.GONE
        binding.containerRvPhotoList.visibility = View.GONE
        binding.tvNoPhotoAvailable.visibility = View.GONE
    }

    /**
     * A null or empty attachment list hides the photo views. Otherwise a three-column grid shows
     * the controller's items: each itemsState emission is copied into a new mutable list for the
     * adapter.
     */
    private fun fillPhoto() {
        if (bill.attachments.isNullOrEmpty()) noPhotoAvailableView()
        else {
            binding.rvPhotoList.setLayoutManager(GridLayoutManager(requireContext(), 3))
            binding.rvPhotoList.setAdapter(adapterPhotos)
            attachmentController.itemsState.asLiveData().observe(viewLifecycleOwner) {
                adapterPhotos.submitList(it.toMutableList())
            }
            // The observer is registered before the attachments are handed over, so the list the
            // controller produces reaches the adapter. A null list cannot occur here because of
            // the check above.
            attachmentController.setAttachments(
                bill.attachments ?: listOf(), true
            )
            binding.rvPhotoList.visibility = View.VISIBLE
            binding.containerRvPhotoList.visibility = View.VISIBLE
        }
    }

    /**
     * A null description counts as empty, and whitespace alone also hides the title, text and
     * separator. The text is set in both cases.
     */
    private fun fillDescription() {
        val description = bill.description ?: ""
        if (description.trim().isEmpty()) {
            binding.tvBillDescriptionTitle.visibility = View.GONE
            binding.tvBillDescription.visibility = View.GONE
            binding.tvBillDescriptionSeparator.visibility = View.GONE
        } else {
            binding.tvBillDescriptionTitle.visibility = View.VISIBLE
            binding.tvBillDescription.visibility = View.VISIBLE
            binding.tvBillDescriptionSeparator.visibility = View.VISIBLE
        }
        binding.tvBillDescription.text = description
    }

    private fun fillBankDetails() {
        // Copied to a local so the null check below smart-casts it. Bank details appear only when
        // both a bank name and a transaction type came from the builder's BillItem.
        val bankName = this.bankName
        if (bankName == null || transactionType == null) {
            binding.bankDetailGroup.visibility = View.GONE
        } else {
            binding.bankDetailContainer.visibility = View.VISIBLE
            binding.tvBankAccountName.text = bankName
            // Positive bills read as a deposit into the account; zero or negative bills read as a
            // withdrawal from it.
            binding.tvBankDetailTransactionType.text =
                if (isGreenBill) getString(R.string.deposit_to)
                else getString(R.string.withdraw_from)
        }
    }

    private fun initViews() {
        // Edit and delete are hidden for archived bills.
        binding.groupButtons.visibleIf(isArchived)
        // The warning shows whenever the builder's BillItem carries a cheque.
        binding.tvBillTypeWarning.visibleIf(billWithBankNameTransactionType?.cheque != null)
        binding.btnEdit.visibleIf(!isArchived)
        binding.btnDelete.visibleIf(!isArchived)
        binding.tvRunningBalance.text = creditWithCurrency
        // The currency label is read from settings on each access. A missing label leaves an empty
        // string before the direction word.
        binding.tvRunningBalanceCurrencyTypeTitle.text = "${currencyLabel ?: ""} ${
            if (isGreenBill) getString(R.string.i_got) else getString(R.string.i_gave)
        }"
        binding.tvBillPersonName.text =
            if (isGreenBill) "از  ${partner?.name ?: "-"}" else "به  ${partner?.name ?: "-"}"
        binding.tvBillDate.text = bill.date.formatDateAndTime()
    }

    /**
     * Logs the share event, then posts the capture to the main looper with a 1 ms delay, so it
     * runs after the current click has been handled. The PNG name includes the current time in
     * milliseconds, so each share writes a new file.
     */
    private fun shareScreenShot() {
        ActivityUtils.trackInMetrix(
            R.string.metrix_event_entry_shared,
            Pair("type", "share_bill")
        )
        Handler(Looper.getMainLooper()).postDelayed({
            val bitmap = binding.container.captureView()
            val bitmapUri = ShareHelper.saveBitmap(
                bitmap,
                "remain_ss${System.currentTimeMillis()}.png",
                requireContext()
            )
            ShareHelper.shareImage(bitmapUri, requireActivity(), null)
        }, 1L)
    }

    /**
     * Rebuilds the type title from the deposit or pay string plus one of three hard-coded
     * suffixes. A connected cheque wins; otherwise the suffix depends on whether paidAmount is
     * non-zero. The bank card shows only when the bill is connected and a bank model is present.
     */
    fun updateChequeViews(isConnected: Boolean, chequeAmount: Long, bankModel: BankModel?) {
        binding.tvBillType.text = this.getString(if (isGreenBill) R.string.deposit else R.string.pay)
            .plus(if (isConnected) " چکی" else if (bill.paidAmount.isNotZeroOrNUll()) " نقدی" else " نسیه")
        val transacCard =
            if (isConnected && bankModel != null) View.VISIBLE else View.GONE
        binding.chequeBankContainer.visibility = transacCard

    }


    /**
     * Sets the cheque-related views from the current fields, then applies the green or red set of
     * drawables and colors to the header, buttons, icon, bubble and balance box.
     */
    private fun setBillTypeViews() {
        // Set icon and type of transaction (cash/cheque) and title (withdraw/deposit)
        if (isBillConnectedToCheque) {
            binding.run {
                val chequeStatusUi =
                    chequeStatus.let { it?.toChequeStatusUi() }
                chequeBankContainer.visibility = View.VISIBLE
                linkedChequeSeparator.visibility = View.VISIBLE
                tvLinkedChequeTitle.visibility = View.VISIBLE
                binding.tvBillType.text =
                    if (isGreenBill) "دریافت چکی" else "پرداخت چکی"
            }
        } else {
            binding.run {
                chequeBankContainer.visibility = View.GONE
                linkedChequeSeparator.visibility = View.GONE
                tvLinkedChequeTitle.visibility = View.GONE
                binding.tvBillType.text =
                    getString(if (isGreenBill) R.string.deposit else R.string.pay)
            }
        }
        if (isGreenBill) {
            binding.constraintLayout.setBackgroundResource(R.drawable.bg_header_green)
            binding.btnClose.setBackgroundResource(R.drawable.bg_btn_icon_green)
            binding.btnDelete.setBackgroundResource(R.drawable.bg_btn_icon_green)
            // The bank variant of the icon is used only when the builder's BillItem has a
            // transaction type.
            binding.imvBillIcon.setImageResource(if (billWithBankNameTransactionType?.transactionType == null) R.drawable.ic_price_green else R.drawable.ic_price_bank_green)
            binding.ivTopRightBubble.setImageResource(R.drawable.bubble_star_top_right_green)
            binding.containerRunningBalance.setBackgroundResource(R.drawable.bg_rounded_corner_colored_green)
            binding.tvRunningBalance.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.green_800
                )
            )
            binding.tvRunningBalanceCurrencyTypeTitle.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.green_800
                )
            )
        } else {
            binding.constraintLayout.setBackgroundResource(R.drawable.bg_header_red)
            binding.btnClose.setBackgroundResource(R.drawable.bg_btn_icon_red)
            binding.btnDelete.setBackgroundResource(R.drawable.bg_btn_icon_red)
            binding.imvBillIcon.setImageResource(if (billWithBankNameTransactionType?.transactionType == null) R.drawable.ic_price_red else R.drawable.ic_price_bank_red)
            binding.ivTopRightBubble.setImageResource(R.drawable.bubble_star_top_right_red)
            binding.containerRunningBalance.setBackgroundResource(R.drawable.bg_rounded_corner_colored_red)
            binding.tvRunningBalance.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.red_800
                )
            )
            binding.tvRunningBalanceCurrencyTypeTitle.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.red_800
                )
            )
        }
    }

    /**
     * Read fresh from settings on every access, keyed by the partner's book id.
     */
    private val currencyLabel: String?
        get() = SharedPreferencesSettingFile.getCurrncySymbolOfBook(partner?.bookId?.toHexString())
}
