/*
 * Shows a read-only bottom sheet for one shared bill, styled green when its credit is positive and
 * red otherwise. A Builder carries the bill, an optional listener and an optional attachment
 * repository into the private constructor, whose init block works out the direction and the
 * formatted amount. onCreateView inflates the binding, and onCreateDialog makes the sheet open
 * expanded and reshape its background once expanded. onViewCreated then fills the header, amount,
 * bank row, description, photos and linked cheque before hiding the edit, delete and partner-hint
 * views. Photos reach a grid adapter through an observed AttachmentController, and tapping the
 * cheque card opens a separate cheque detail sheet.
 */
package net.galrevo.booking.ui.view.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.lifecycle.asLiveData
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel

import net.galrevo.booking.R
import net.galrevo.booking.cheque.domain.model.ChequeStatus
import net.galrevo.booking.cheque.list.presentation.components.LinkedChequeCard
import net.galrevo.booking.cheque.list.presentation.components.dueDateRelativeText
import net.galrevo.booking.entities.toChequeDetailData
import net.galrevo.booking.repositories.AttachmentsRepository
import net.galrevo.booking.ui.adapter.AdapterAttachmentListView
import net.galrevo.booking.ui.adapter.AdapterBillHistory
import net.galrevo.booking.ui.sharedcheque.fragment.SharedChequeDetailBottomSheetFragment
import net.galrevo.booking.utilModule.AttachmentController
import net.galrevo.booking.utilModule.AttachmentItem
import net.galrevo.booking.utilModule.BaseBottomSheetFragment
import net.galrevo.booking.utilModule.general.CurrencyHelp
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.visible
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile

import unnamed.BankCatalog
import unnamed.BottomSheetBillBinding
import unnamed.ChequeStatus2
import unnamed.ChequeDto
import unnamed.PaymentMethod
import unnamed.SharedBill2
import unnamed.SharedPartner
import unnamed.SharedPartnerBook
import unnamed.WriterUser
import unnamed.formatIsoDateTime
import org.bson.types.ObjectId
import java.time.LocalDateTime
import unnamed.SharedBillListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import unnamed.formatDateAndTime

/** A blank shared bill, for a sheet that the system re-creates without the bill it was shown with. */
internal fun blankSharedBill() = SharedBill2(ObjectId(), ObjectId(), ObjectId(), ObjectId(), 0, 0, false, false, "", null,
    LocalDateTime.now().formatIsoDateTime(), "", null, emptyList(), false, false, 0, emptyList(), emptyList(), null,
    SharedPartner(ObjectId(), ObjectId(), ObjectId(), 0, 0, 0, null, ObjectId(), null, false, WriterUser(ObjectId(), null, null, false), false,
        SharedPartnerBook(ObjectId(), "")), null, null)

/**
 * Built only through Builder.build(), so every instance gets its bill before any view code reads
 * it.
 */
class BottomSheetViewSharedBill private constructor(builder: Builder) :
    BaseBottomSheetFragment() {

    // Used when the system re-creates the fragment with no arguments. The bill is then blank, and
    // listener and repository stay null, so the photo section is hidden and Share does nothing.
    constructor() : this(Builder().setSharedBillX(blankSharedBill()))

    // Overwritten in init; chooses the green or red styling, the title, the bank-row caption, the
    // amount caption and the partner prefix.
    private var isGreenBill = true
    private var listener: SharedBillListener? = null
    private lateinit var bill: SharedBill2
    private var bankName: String? = null
    private var transactionType: PaymentMethod? = null
    private var creditWithCurrency: String? = null
    var attachmentRepository: AttachmentsRepository? = null

    lateinit var attachmentController: AttachmentController
    lateinit var binding: BottomSheetBillBinding

    // Created lazily, so it is only built when fillPhoto reaches the grid setup or submitPhotos
    // runs.
    private val adapterPhotos: AdapterAttachmentListView by lazy {

        AdapterAttachmentListView(SharedBillAttachmentListener(this))
    }

    // Runs during construction, before onCreateView, so every view method can read these values.
    // If Builder.setSharedBillX was never called, getSharedBillX fails here with an
    // uninitialized-property error.
    init {
        listener = builder.getListener()
        bill = builder.getSharedBillX()
        // A credit of 500 gives a green bill; a credit of 0 or below gives a red one.
        isGreenBill = bill.credit > 0
        creditWithCurrency = CurrencyHelp.toBookCurrencyDelimited(bill.credit)
        attachmentRepository = builder.getAttachmentRepository()
    }


    // Builds a new background with the custom shape style and copies fill, tint, elevation and
    // stroke from the current one, so only the corners change. The cast needs the sheet's current
    // background to be a MaterialShapeDrawable.
    fun createMaterialShapeDrawable(bottomSheet: View): MaterialShapeDrawable {
        val shapeAppearanceModel = ShapeAppearanceModel.builder(
            context,
            0,
            R.style.CustomShapeAppearanceBottomSheetDialog
        ).build()
        val currentMaterialShapeDrawable = bottomSheet.background as MaterialShapeDrawable
        val newMaterialShapeDrawable = MaterialShapeDrawable(shapeAppearanceModel)
        newMaterialShapeDrawable.initializeElevationOverlay(context)
        newMaterialShapeDrawable.fillColor = currentMaterialShapeDrawable.fillColor
        newMaterialShapeDrawable.tintList = currentMaterialShapeDrawable.tintList
        newMaterialShapeDrawable.elevation = currentMaterialShapeDrawable.elevation
        newMaterialShapeDrawable.strokeWidth = currentMaterialShapeDrawable.strokeWidth
        newMaterialShapeDrawable.strokeColor = currentMaterialShapeDrawable.strokeColor
        return newMaterialShapeDrawable
    }

    // binding is already set by onCreateView at this point, and attachmentController must be
    // assigned before fillPhoto checks it.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // attachmentController is assigned only when a repository was supplied. fillPhoto uses it
        // when the bill has photos and it was assigned.
        attachmentRepository?.let {
            attachmentController = AttachmentController(
                this,
                lifecycle.coroutineScope,
                savedInstanceState,
                it,
            )
        }

        setBillTypeViews()
        initViews()
        fillBankDetails()
        fillDescription()
        fillPhoto()
        setupChequeRow()
        listeners()

        // These are hidden after every fill step, so the sheet stays view-only even though
        // setBillTypeViews styled btnDelete.
        binding.tvPartnerHintDesc.gone()
        binding.btnDelete.gone()
        binding.btnEdit.gone()

    }

    // When either the bank name or the transaction type is null, the whole bank block is hidden;
    // otherwise the account row is shown with a deposit or withdraw caption picked by bill
    // direction.
    private fun fillBankDetails() {
        if (bankName == null || transactionType == null) {
            binding.layoutBankDetails.visibility = View.GONE
        } else {
            binding.layoutBankAccount.visibility = View.VISIBLE
            binding.tvBankAccount.text = bankName

            binding.tvBankAccountTitle.text =
                if (isGreenBill) getString(R.string.deposit_to) else getString(R.string.withdraw_from)
        }
    }

    // A null or whitespace-only description hides the text, its title and its icon together; the
    // text is set either way.
    private fun fillDescription() {
        val description = bill.description.orEmpty()
        if (description.trim().isEmpty()) {

            binding.tvDescription.visibility = View.GONE
            binding.tvDescriptionTitle.visibility = View.GONE
            binding.iconDescription.visibility = View.GONE
        } else {
            binding.tvDescription.visibility = View.VISIBLE
            binding.tvDescriptionTitle.visibility = View.VISIBLE
            binding.iconDescription.visibility = View.VISIBLE
        }

        binding.tvDescription.text = description
    }

    private fun fillPhoto() {
        // With no photos or no controller, the section is hidden and the method returns before the
        // controller is touched or observed.
        if (bill.photos.isEmpty() || !::attachmentController.isInitialized) {
            noPhotoAvailableView()
            return
        }

        // Three columns of attachment thumbnails.
        binding.rvPhotos.apply {
            layoutManager = GridLayoutManager(requireContext(), 3)
            adapter = adapterPhotos
        }

        // Tied to the view lifecycle, so the observer stops when the view is destroyed. Each
        // emission is copied into a new list before it is submitted.
        attachmentController.itemsState.asLiveData().observe(viewLifecycleOwner) { updated ->
            adapterPhotos.submitList(updated.toMutableList())
        }


        val initialAttachments = bill.photos.ifEmpty { emptyList() }
        // Loads the bill's photos into the controller, whose item state then feeds the observer
        // above.
        attachmentController.setAttachments(initialAttachments, true)

        binding.rvPhotos.visibility = View.VISIBLE
        binding.iconAttachmentPhoto.visibility = View.VISIBLE
    }

    private fun submitPhotos(list: MutableList<AttachmentItem>) {

        adapterPhotos.submitList(list.toMutableList())
    }

    // Read on each access: gets the active book id from shared preferences, then that book's
    // currency symbol. requireActivity means it is only valid while the fragment is attached.
    private val currencyLabel: String?
        private get() {
            val bookId = SharedPreferencesSettingFile.getActiveBookFromSharePreference(
                requireActivity()
            ).toString()
            return SharedPreferencesSettingFile.getCurrncySymbolOfBook(bookId, requireActivity())
        }

    // Shows the header and list only when the bill has history entries.
    private fun history() {
        binding.tvHistoryHeader.visibility =
            if (bill.history.isNotEmpty()) View.VISIBLE else View.GONE
        binding.rvHistory.visibility =
            if (bill.history.isNotEmpty()) View.VISIBLE else View.GONE

        if (bill.history.isNotEmpty()) {
            val adapterHistory = AdapterBillHistory()
            adapterHistory.submitList(bill.history as MutableList)
            binding.rvHistory.apply {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = adapterHistory
            }
        }
    }




    private fun initViews() {
        binding.tvTotalPrice.text = creditWithCurrency

        binding.tvTotalPriceCurrency.text =
            (currencyLabel ?: "") + " " + if (isGreenBill) getString(R.string.i_got) else getString(R.string.i_gave)


        // The Persian prefix before the partner's name depends on bill direction.
        binding.tvPartner.text = (if (!isGreenBill) "به  " else "از  ") + bill.partner.user.name

        binding.tvDate.text = bill.createdAt.formatDateAndTime()
    }


    // Share hands the whole screen layout to the listener. With no listener, the tap does nothing.
    private fun listeners() {
        binding.btnClose.setOnClickListener { dismiss() }
        binding.btnShare.setOnClickListener {
            listener?.screenShotAndShare(binding.screenLayout)
        }
    }

    // Also hides the attachment title, which the filled path in fillPhoto leaves unchanged.
    private fun noPhotoAvailableView() {
        binding.rvPhotos.visibility = View.GONE
        binding.iconAttachmentPhoto.visibility = View.GONE
        binding.tvAttachmentPhotoTitle.visibility = View.GONE
    }




    // The two branches set the same views with green or red resources, so any new styled view
    // needs a change in both.
    private fun setBillTypeViews() {
        binding.tvTitle.text = getString(if (isGreenBill) R.string.deposit else R.string.pay)

        if (isGreenBill) {
            binding.layoutToolbar.setBackgroundResource(R.drawable.bg_header_green)
            binding.btnClose.setBackgroundResource(R.drawable.bg_btn_icon_green)
            binding.btnDelete.setBackgroundResource(R.drawable.bg_btn_icon_green)
            binding.ivTypeIcon.setImageResource(R.drawable.ic_price_green)
            binding.ivHeaderIcon.setImageResource(R.drawable.bubble_star_top_right_green)
            binding.layoutTotalPrice.setBackgroundResource(R.drawable.bg_rounded_corner_colored_green)
            binding.tvTotalPrice.setTextColor(
                ContextCompat.getColor(requireActivity(), R.color.green_800)
            )
            binding.tvTotalPriceCurrency.setTextColor(
                ContextCompat.getColor(requireActivity(), R.color.green_800)
            )

        } else {
            binding.layoutToolbar.setBackgroundResource(R.drawable.bg_header_red)
            binding.btnClose.setBackgroundResource(R.drawable.bg_btn_icon_red)
            binding.btnDelete.setBackgroundResource(R.drawable.bg_btn_icon_red)
            binding.ivTypeIcon.setImageResource(R.drawable.ic_price_red)
            binding.ivHeaderIcon.setImageResource(R.drawable.bubble_star_top_right_red)
            binding.layoutTotalPrice.setBackgroundResource(R.drawable.bg_rounded_corner_colored_red)
            binding.tvTotalPrice.setTextColor(
                ContextCompat.getColor(requireActivity(), R.color.red_800)
            )
            binding.tvTotalPriceCurrency.setTextColor(
                ContextCompat.getColor(requireActivity(), R.color.red_800)
            )
        }
    }

    // The state is forced when the dialog is shown, because the bottom sheet view is only found
    // inside the dialog by then. The non-null assertion fails if the Material container id is
    // missing.
    private fun setExpanded(dialog: BottomSheetDialog) {
        dialog.setOnShowListener { di ->
            val dialogInterface = di as BottomSheetDialog
            val bottomSheet = dialogInterface.findViewById<View>(
                com.google.android.material.R.id.design_bottom_sheet
            )
            val behavior = BottomSheetBehavior.from((bottomSheet as FrameLayout?)!!)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    // Reshapes the background only when the sheet enters the expanded state; other states leave it
    // as it is.
    private fun setRoundedCornersWhenExpanded(bottomSheetDialog: BottomSheetDialog) {
        bottomSheetDialog.behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Apply rounded corners according to the BottomSheet's state
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    // Set fully rounded corners when the BottomSheet is fully expanded
                    bottomSheet.background = createMaterialShapeDrawable(bottomSheet)
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
    }


    // With no linked cheque, the icon, label and row are hidden and no composition is set up.
    private fun setupChequeRow() {
        val cheque = bill.cheque
        if (cheque == null) {
            binding.icCheque.gone()
            binding.tvChequeInfo.gone()
            binding.llChequeInfo.gone()
            return
        }

        binding.icCheque.visible()
        binding.tvChequeInfo.visible()
        binding.llChequeInfo.visible()
        // The SPENT status is shown as PENDING, because the card's status type has only pending,
        // cleared and bounced.
        val domainStatus = ChequeStatus.fromApi(cheque.status)
        val uiStatus = when (domainStatus) {
            ChequeStatus.PENDING -> ChequeStatus2.PENDING
            ChequeStatus.CLEARED -> ChequeStatus2.CLEARED
            ChequeStatus.BOUNCED -> ChequeStatus2.BOUNCED
            ChequeStatus.SPENT -> ChequeStatus2.PENDING
        }

        binding.composeChequeCard.apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, matching the
            // fragment's view lifetime.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                composeChequeRow(cheque, uiStatus)
            }
        }
    }

    // Looks up the cheque's bank in BankCatalog by id. No match gives no logo and a fixed fallback
    // label.
    @Composable
    private fun composeChequeRow(cheque: ChequeDto, uiStatus: ChequeStatus2) {

        val relativeText = dueDateRelativeText(cheque.dueDate)
        val bankLogoRes = BankCatalog.banks.firstOrNull { it.bankId == cheque.bankId }?.logoRes
        val bankName = BankCatalog.banks.firstOrNull { it.bankId == cheque.bankId }?.name
            ?: "نامشخص"

        LinkedChequeCard(
            primaryText = relativeText,
            status = uiStatus,
            iconRes = bankLogoRes,
            secondaryText = bankName,
            onClick = {
                showChequeDetail()
            }
        )
    }

    // Does nothing when the bill yields no detail data. Otherwise the detail sheet is shown with a
    // fixed tag on the parent fragment manager.
    private fun showChequeDetail() {
        val data = bill.toChequeDetailData() ?: return
        SharedChequeDetailBottomSheetFragment.newInstance(data)
            .show(parentFragmentManager, "SharedChequeDetailBottomSheetFragment")
    }

    // Both hooks are attached before the dialog is returned, so they are in place before its first
    // show.
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        setExpanded(dialog)
        setRoundedCornersWhenExpanded(dialog)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetBillBinding.inflate(inflater, container)
        return binding.rootView
    }

    // Chained setters fill these values, and build() passes the builder itself to the private
    // constructor, which reads them back through the getters. Listener and repository may stay
    // null, but sharedBill must be set before build().
    class Builder {
        private var listener: SharedBillListener? = null
        lateinit var sharedBill: SharedBill2
        private var attachmentRepository: AttachmentsRepository? = null

        fun getListener(): SharedBillListener? = listener

        fun getAttachmentRepository(): AttachmentsRepository? = attachmentRepository

        fun getSharedBillX(): SharedBill2 = sharedBill

        fun setSharedBillX(bill: SharedBill2): Builder {
            sharedBill = bill
            return this
        }

        fun setListener(listener: SharedBillListener): Builder {
            this.listener = listener
            return this
        }

        fun setAttachmentRepository(attachmentRepository: AttachmentsRepository): Builder {
            this.attachmentRepository = attachmentRepository
            return this
        }

        fun build(): BottomSheetViewSharedBill {
            return BottomSheetViewSharedBill(this)
        }
    }
}
