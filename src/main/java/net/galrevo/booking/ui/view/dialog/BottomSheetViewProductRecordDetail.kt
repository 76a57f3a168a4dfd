/*
 * Shows one product record in a bottom sheet: the quantity, unit price, total value, date,
 * description and product photo, plus a profit or loss line for records whose amount is not
 * positive. Callers configure it through Builder, whose record, product and listener are copied
 * into fields at construction. The record's sign sets isGreenRecord in init, and that flag drives
 * colours, icons and whether profit is computed. onCreateView creates the view model and binding;
 * onViewCreated then fills the views, wires the buttons, starts the photo load and finally
 * observes uiState. Delete goes through a confirmation prompt to the view model, and its loading,
 * success or error states come back to onUiStateChanged; edit hands the record to the listener and
 * closes.
 */
package net.galrevo.booking.ui.view.dialog

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.google.android.material.R as MaterialR
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode

import javax.inject.Inject

import net.galrevo.booking.R
import net.galrevo.booking.server.ErrorResponseHandlerBuilder
import net.galrevo.booking.utilModule.ActivityUtils
import net.galrevo.booking.utilModule.general.CurrencyHelp
import net.galrevo.booking.utilModule.general.ShareHelper
import net.galrevo.booking.utilModule.general.captureView
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.visibleIf

import unnamed.ActionResult
import unnamed.BottomSheetViewProductRecordDetailBinding
import unnamed.AppHelpers
import unnamed.ErrorResult
import net.galrevo.booking.ui.viewModel.ViewModelProductRecordDetailView
import unnamed.LoadingState
import unnamed.ProductEntity
import unnamed.ProductRecord
import org.bson.types.ObjectId
import unnamed.RecordListener
import unnamed.DialogCallback
import unnamed.formatDate
import unnamed.formatTime
import unnamed.parseDateTimeLenient
import unnamed.SuccessResult
import unnamed.DialogHelper as PromptHelper
import com.google.android.material.bottomsheet.BottomSheetDialog

@AndroidEntryPoint
class BottomSheetViewProductRecordDetail private constructor(builder: Builder) : Hilt_BottomSheetViewProductRecordDetail() {
    /**
     * The no-arg constructor, which the Android fragment framework calls when it recreates a
     * fragment, builds a record from fresh ObjectIds with a zero amount and no product or
     * listener; with amount zero the init block sets isGreenRecord to false.
     */
    constructor() : this(Builder().setProductRecord(ProductRecord(ObjectId(), ObjectId(), false, false, 0, BigDecimal.ZERO, null, ObjectId(), null, "", null, 0, 0, null)))

    /**
     * Assigned in onCreateView; every view method here reads it, so none of them may run before
     * onCreateView.
     */
    lateinit var binding: BottomSheetViewProductRecordDetailBinding

    /**
     * Injected by Hilt when the fragment attaches; passed to showAskDeleteWithDefaults for the
     * delete confirmation.
     */
    @Inject
    lateinit var promptHelper: PromptHelper
    /**
     * Created in onCreateView with this fragment as owner; it supplies file loading, deletion,
     * uiState and the shared error handler builder.
     */
    private lateinit var viewModel: ViewModelProductRecordDetailView

    private var listener: RecordListener? = builder.getListener()
    private var product: ProductEntity? = builder.getProduct()
    private var productRecord: ProductRecord = builder.getProductRecord()
    /**
     * Drives green versus red styling, the choice of type icon, the entered/exited wording and
     * whether the profit section is computed.
     */
    private var isGreenRecord: Boolean = true

    init {
        // Runs after the property initializers above, so productRecord is already set. Example:
        // amount 5 gives true; amount -3 or 0 gives false.
        isGreenRecord = productRecord.amount > BigDecimal.ZERO
    }

    /**
     * setProductRecord must be called before build(), because the lateinit productRecord is read
     * during construction and throws UninitializedPropertyAccessException if unset; product and
     * listener may stay null.
     */
    class Builder {
        private var listener: RecordListener? = null
        private var product: ProductEntity? = null
        private lateinit var productRecord: ProductRecord

        fun getListener(): RecordListener? = listener
        fun getProduct(): ProductEntity? = product
        fun getProductRecord(): ProductRecord = productRecord

        /**
         * Each setter returns the builder through apply so calls can be chained.
         */
        fun setProduct(product: ProductEntity?) = apply { this.product = product }
        fun setListener(listener: RecordListener) = apply { this.listener = listener }
        fun setProductRecord(productRecord: ProductRecord) = apply { this.productRecord = productRecord }
        fun build() = BottomSheetViewProductRecordDetail(this)
    }

    @SuppressLint("RestrictedApi")
    fun createMaterialShapeDrawable(bottomSheet: View): MaterialShapeDrawable {
        val shapeAppearanceModel = ShapeAppearanceModel.builder(
            context,
            0,
            R.style.CustomShapeAppearanceBottomSheetDialog
        ).build()

        val currentMaterialShapeDrawable: MaterialShapeDrawable =
            bottomSheet.background as MaterialShapeDrawable

        val newMaterialShapeDrawable =
            MaterialShapeDrawable(
                shapeAppearanceModel,
            )

        // Copy the properties to the new drawable
        newMaterialShapeDrawable.initializeElevationOverlay(
            context
        )
        newMaterialShapeDrawable.setFillColor(
            currentMaterialShapeDrawable.fillColor
        )
        newMaterialShapeDrawable.setTintList(
            currentMaterialShapeDrawable.tintList
        )
        newMaterialShapeDrawable.setElevation(
            currentMaterialShapeDrawable.elevation
        )
        newMaterialShapeDrawable.strokeWidth = currentMaterialShapeDrawable.strokeWidth
        newMaterialShapeDrawable.strokeColor = currentMaterialShapeDrawable.strokeColor
        return newMaterialShapeDrawable
    }

    private fun fillDescription() {
        // A null desc is treated as empty; the text is set even when the views are hidden, and it
        // is set untrimmed.
        val description = productRecord.desc ?: ""
        // if description is empty hide textView
        if (description.trim().isEmpty()) {
            binding.tvDescription.visibility = View.GONE
            binding.tvDescriptionTitle.visibility = View.GONE
            binding.icDescription.visibility = View.GONE
        } else {
            binding.tvDescription.visibility = View.VISIBLE
            binding.tvDescriptionTitle.visibility = View.VISIBLE
            binding.icDescription.visibility = View.VISIBLE
        }
        binding.tvDescription.text = description
    }

    private fun initPhoto() {
        // Only the first name in product.photo is used; a null product, a null list and an empty
        // list all leave the type icon showing.
        val isProductHasPhoto: Boolean = product?.photo?.isNotEmpty() == true
        // Resetting first means the type icon shows while the file loads and stays if loading
        // fails.
        photoNotAvailableView() // reset to default views
        if (!isProductHasPhoto) {
            photoNotAvailableView()
            return
        }

        val photoName: String =
            product?.photo?.first() ?: return

        binding.root.context.let { context ->

            val handler = CoroutineExceptionHandler { _, exception ->
                "Photo Error Handler\nException: ${exception.message}"
                exception.printStackTrace()
            }

            // Runs on the IO dispatcher because loadFile and Glide's blocking submit().get() must
            // stay off the main thread; any thrown exception goes to handler, which prints the
            // stack trace and leaves the type icon shown.
            lifecycleScope.launch(Dispatchers.IO + handler) {
                // The photo name is resolved relative to the app's private files directory.
                val photoFile = File(requireActivity().filesDir, photoName)
                // loadFile returns a Result; both a failure and a null file keep the default icon.
                val response = viewModel.loadFile(photoFile)
                if (response.isFailure) {
                    photoNotAvailableView() // show product default photo
                } else {
                    val file: File? = response.getOrNull()
                    if (file == null) {
                        photoNotAvailableView() // show product default photo
                    } else {
                        // Decodes the file as a circle-cropped bitmap with disk caching off,
                        // blocking this coroutine until it is ready.
                        val image: Bitmap = Glide
                            .with(context).asBitmap()
                            .load(file)
                            .transition(BitmapTransitionOptions.withCrossFade(300))
                            .diskCacheStrategy(
                                DiskCacheStrategy.NONE
                            )
                            .transform(
                                CircleCrop()
                            )
                            .circleCrop()
                            .submit().get()

                        // Switch to the main thread to update the UI
                        withContext(Dispatchers.Main) {
                            // Showing the photo hides both type icons, whichever was visible.
                            binding.ivProductImage.visibility = View.VISIBLE
                            binding.ivTypeIcon.visibility = View.GONE
                            binding.ivTypeIconRed.visibility = View.GONE
                            binding.ivProductImage.setImageBitmap(image)
                        }
                    }
                }
            }
        }
    }

    private fun initViews() {
        // The sign is dropped for display, and direction is shown by colour and wording instead.
        // Example: amount -4 shows 4.
        binding.tvTotalAmount.text = productRecord.amount.abs().toString()
        binding.tvTotalAmountUnit.text =
            "${product?.unit} ${
                if (isGreenRecord) getString(R.string.was_entered)
                else getString(R.string.was_exited)
            }"
        binding.tvRecordName.text = product?.name
        binding.tvPriceUnitTypeTitle.text = "\u0641\u06cc \u0647\u0631 ${product?.unit}"
        // unitPrice is divided by 10 with Long integer division before formatting.
        binding.tvPriceUnitTypeValue.text = "${
            AppHelpers.formatLong(productRecord.unitPrice / 10L)
        } \u062a\u0648\u0645\u0627\u0646"

        // The division happens on the Long before conversion, so the remainder is lost: unitPrice
        // 125 gives 12, and with amount -3 the total is 12 × 3 = 36.
        val productPrice: BigDecimal =
            productRecord.unitPrice.div(10L)
                .toBigDecimal()
        val recordAmount: BigDecimal =
            productRecord.amount.abs()

        val result: BigDecimal = productPrice.multiply(recordAmount)
        // Flooring to zero decimals drops any fraction from a fractional amount, e.g. 12 × 1.3 =
        // 15.6 shows as 15.
        val totalPriceFinal: BigDecimal = result.setScale(0, RoundingMode.FLOOR)

        binding.tvRecordValueAmount.text =
            "${AppHelpers.formatDecimal(totalPriceFinal)} \u062a\u0648\u0645\u0627\u0646"

        // The date string is parsed twice, once for the date part and once for the time part,
        // joined by " . ".
        binding.tvDate.text =
            "${
                productRecord.date.parseDateTimeLenient().formatDate()
            } . ${
                productRecord.date.parseDateTimeLenient().formatTime()
            }"

        // A null product counts as not deleted, so edit and delete show and the archive label
        // hides; a deleted product flips all three.
        binding.btnEdit.visibleIf(product?.deleted != true)
        binding.btnDelete.visibleIf(product?.deleted != true)
        binding.tvArchive.visibleIf(product?.deleted == true)

    }

    private fun listeners() {
        binding.btnClose.setOnClickListener { dismiss() }
        // On API 33 (TIRAMISU) and above no storage permission is checked; below it, sharing
        // starts only if read access is already granted, otherwise read and write access are
        // requested with code 1234 and this click shares nothing.
        binding.btnShare.setOnClickListener {
            viewModel
            // Check read storage permission on older Android versions
            if (
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ||
                ContextCompat.checkSelfPermission(
                    requireActivity(),
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                shareScreenShot()
            } else {
                requestPermissions(
                    arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    ), 1234
                )
            }
        }
        binding.btnDelete.setOnClickListener {
            // Deletion happens only after approval; the request's progress and outcome reach
            // onUiStateChanged through the uiState observer set in onViewCreated, and rejecting
            // does nothing.
            PromptHelper.showAskDeleteWithDefaults(
                promptHelper,
                viewLifecycleOwner,
                Dialog(requireActivity()),
                getString(R.string.ask_delete_product_record),
                object : DialogCallback {
                    override fun onApprove() {
                        viewModel.deleteRecord(productRecord)
                    }

                    override fun onReject() {}
                },
                56
            )
        }
        binding.btnEdit.setOnClickListener {
            // Hands the record to the listener, if there is one, then closes; with no listener the
            // sheet just closes.
            listener?.continueProductRecord(productRecord)
            dismiss()
        }
    }

    private fun onUiStateChanged(actionResult: ActionResult<*>) {

        // Any state other than LoadingState is treated as finished.
        val loadingState = actionResult is LoadingState
        // disable the delete button while loading
        binding.btnDelete.isEnabled = !loadingState

        binding.btnDelete.visibleIf(loadingState && !productRecord.deleted)
        // The progress bar shows only while loading.
        binding.progressBar.visibleIf(loadingState)

        // if API call finished
        if (!loadingState) {
            // A finished state must be SuccessResult or ErrorResult; any other ActionResult throws
            // NoWhenBranchMatchedException.
            when (actionResult) {
                is SuccessResult -> {
                    // refresh list and close dialog after deleting product record
                    listener?.onProductRecordDeleted(productRecord)
                    dismiss()
                }

                is ErrorResult -> {
                    // Built on the view model's shared builder; approving or rejecting the error
                    // prompt both close this sheet.
                    viewModel.errorResponseHandlerBuilder.setDialog(Dialog(requireContext()))
                        .setText(actionResult.error)
                        .setListener(object : ErrorResponseHandlerBuilder.ErrorResponseHandlerListener {
                            override fun onAskPromptApprove() = dismiss()
                            override fun onAskPromptReject() = dismiss()
                        })
                        .translateError(viewLifecycleOwner)
                }

                else -> {
                    throw NoWhenBranchMatchedException()
                }
            }
        }
    }

    private fun photoNotAvailableView() {
        // Hides the photo and shows exactly one type icon: green for a positive amount, red
        // otherwise.
        binding.ivProductImage.gone()
        binding.ivTypeIcon.visibility = if (isGreenRecord) View.VISIBLE else View.GONE
        binding.ivTypeIconRed.visibility = if (!isGreenRecord) View.VISIBLE else View.GONE
    }

    /**
     * this code make modal dialog full height when opening
     * @param dialog instance of BottomSheetDialog
     */
    private fun setExpanded(dialog: BottomSheetDialog) {
        // Runs each time the dialog is shown: it finds the sheet container by the Material
        // design_bottom_sheet id and forces its behaviour to STATE_EXPANDED; the cast fails if
        // that container is missing or not a FrameLayout.
        dialog.setOnShowListener { di: DialogInterface ->
            val view = (di as BottomSheetDialog).findViewById<View>(
                MaterialR.id.design_bottom_sheet
            )
            val bottomSheetBehavior = BottomSheetBehavior.from(
                (view as FrameLayout)
            )
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun setProductRecordTypeViews() {
        // Every styled view gets a resource in both branches, so green and red resources never mix
        // on one sheet.
        binding.tvRecordType.text = getString(if (isGreenRecord) R.string.enter else R.string.exit)
        if (isGreenRecord) {
            binding.layoutToolbar.setBackgroundResource(R.drawable.bg_header_green)
            binding.btnClose.setBackgroundResource(R.drawable.bg_btn_icon_green)
            binding.btnDelete.setBackgroundResource(R.drawable.bg_btn_icon_green)
            binding.ivHeaderIcon.setImageResource(R.drawable.bubble_star_top_right_green)
            binding.layoutTotalPrice.setBackgroundResource(R.drawable.bg_rounded_corner_colored_green)
            binding.tvTotalAmount.setTextColor(ContextCompat.getColor(requireActivity(), R.color.green_800))
            binding.tvTotalAmountUnit.setTextColor(ContextCompat.getColor(requireActivity(), R.color.green_800))
        } else {
            binding.layoutToolbar.setBackgroundResource(R.drawable.bg_header_red)
            binding.btnClose.setBackgroundResource(R.drawable.bg_btn_icon_red)
            binding.btnDelete.setBackgroundResource(R.drawable.bg_btn_icon_red)
            binding.ivHeaderIcon.setImageResource(R.drawable.bubble_star_top_right_red)
            binding.layoutTotalPrice.setBackgroundResource(R.drawable.bg_rounded_corner_colored_red)
            binding.tvTotalAmount.setTextColor(ContextCompat.getColor(requireActivity(), R.color.red_800))
            binding.tvTotalAmountUnit.setTextColor(ContextCompat.getColor(requireActivity(), R.color.red_800))
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast requires the superclass to create a BottomSheetDialog; both hooks are installed
        // before the dialog is returned and shown.
        val dialog = super.onCreateDialog(savedInstanceState) as
                BottomSheetDialog
        setExpanded(dialog)
        setRoundedCornersWhenExpanded(dialog)
        return dialog
    }

    private fun setRoundedCornersWhenExpanded(dialog: BottomSheetDialog) {
        // A fresh drawable is built on each move into STATE_EXPANDED; other states leave the
        // sheet's current background as it is.
        dialog.behavior.addBottomSheetCallback(
            object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // use the custom rounded shape once the sheet is fully expanded
                    if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                        ViewCompat.setBackground(bottomSheet, createMaterialShapeDrawable(bottomSheet))
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            }
        )
    }

    private fun shareScreenShot() {
        // The share event is recorded before the capture runs.
        ActivityUtils.trackInMetrix(
            R.string.metrix_event_entry_shared,
            "type" to "share_product_record",
        )
        // Posting to the main looper with a 1 ms delay runs the capture on the main thread after
        // the current click handling returns.
        Handler(Looper.getMainLooper()).postDelayed(
            { // Capture the screenshot and share it after a delay
                captureAndShare()
            },
            1,
        )
    }

    private fun captureAndShare() {
        // Only screenLayout is captured, not the whole dialog; the file name includes the current
        // millis so successive shares get distinct names, and a null Uri from saveBitmap ends the
        // share silently.
        val bitmap: Bitmap = binding.screenLayout.captureView()

        // Save the screenshot to a file to share
        val file: Uri = ShareHelper.saveBitmap(
            bitmap,
            "remain_ss${System.currentTimeMillis()}.png",
            requireContext()
        ) ?: return

        ShareHelper.shareImage(file, requireActivity(), null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Created before inflation so onViewCreated can rely on it; ViewModelProvider(this) scopes
        // it to this fragment.
        viewModel = ViewModelProvider(this)[ViewModelProductRecordDetailView::class.java]
        binding = BottomSheetViewProductRecordDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        product.toString()
        productRecord.toString()


        // init view based on clicked record
        setProductRecordTypeViews()
        initViews()
        // init dialogViews
        fillDescription()
        listeners()
        // init product photo
        initPhoto()

        // Profit is computed only for non-green records, that is with amount zero or negative.
        if (!isGreenRecord) {
            val profit: Long? =
                productRecord.purchasePrice?.let {
                    try {
                        // Example: unitPrice 500, purchasePrice 300, amount -2, discount 100 gives
                        // per 200, 2 × 200 = 400, minus 100 = 300.
                        val per: Long = productRecord.unitPrice - it
                        val recordAmount: BigDecimal = productRecord.amount.abs()

                        val result2: BigDecimal = recordAmount.multiply(BigDecimal.valueOf(per))
                        val discountBD =
                            BigDecimal.valueOf(productRecord.discount)
                        val totalPrice: BigDecimal = result2.subtract(discountBD)
                        val totalPriceFinal: BigDecimal =
                            totalPrice.setScale(0, RoundingMode.FLOOR)

                        // longValueExact throws ArithmeticException if the value does not fit in a
                        // Long, and the catch turns that into null.
                        totalPriceFinal.longValueExact()
                    } catch (_: ArithmeticException) {
                        null
                    }
                }

            // Null and exactly zero share this branch, and the message is chosen only by whether
            // purchasePrice is null, so a null from the catch above with a purchase price set gets
            // the same text as zero.
            if (profit == null || profit == 0L) {
                binding.layoutProfit.visibility = View.VISIBLE
                binding.tvProfit.text = if (productRecord.purchasePrice == null)
                    "\u0628\u0631\u0627\u06cc \u0645\u062d\u0627\u0633\u0628\u0647 \u0633\u0648\u062f \u0627\u06cc\u0646 \u0641\u0627\u06a9\u062a\u0648\u0631\u060c \u0642\u06cc\u0645\u062a \u062e\u0631\u06cc\u062f \u0647\u0631 \u06a9\u062f\u0627\u0645 \u0627\u0632 \u0645\u062d\u0635\u0648\u0644\u0627\u062a \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f"
                else "\u0634\u0645\u0627 \u062f\u0631 \u0627\u06cc\u0646 \u0641\u0627\u06a9\u062a\u0648\u0631 \u0633\u0648\u062f\u06cc \u0646\u06a9\u0631\u062f\u06cc\u062f"
            } else {
                // A loss switches the box to a red background tinted red_700 with white text; a
                // profit keeps the layout's own styling.
                if (profit < 0) {
                    binding.layoutProfit.setBackgroundResource(R.drawable.bg_rounded_corner_colored_red)
                    ViewCompat.setBackgroundTintList(
                        binding.layoutProfit,
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.red_700
                            ),
                        ),
                    )
                    binding.tvProfit.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                }
                binding.layoutProfit.visibility = View.VISIBLE
                // The sign of profit picks between two message templates, and CurrencyHelp formats
                // the amount inside the chosen one.
                val str: String = if (profit < 0) {
                    "\u062f\u0631 \u0627\u06cc\u0646 \u0641\u0631\u0648\u0634 ${CurrencyHelp.toTomanDelimited(profit)} \u062a\u0648\u0645\u0627\u0646 \u0632\u06cc\u0627\u0646 \u06a9\u0631\u062f\u06cc\u062f"
                } else {
                    "\u062f\u0631 \u0627\u06cc\u0646 \u0641\u0631\u0648\u0634 ${CurrencyHelp.toTomanDelimited(profit)} \u062a\u0648\u0645\u0627\u0646 \u0633\u0648\u062f \u06a9\u0631\u062f\u06cc\u062f"
                }
                binding.tvProfit.text = str
            }
        }

        // observe the delete state of the product record
        viewModel.uiState.observe(viewLifecycleOwner) { onUiStateChanged(it) }
    }

}
