/*
 * Collects a new product's fields through bottom sheets, optionally attaches a cropped photo
 * uploaded to a presigned URL, and asks AddProductViewModel to save. Each sheet writes into a
 * LiveData field of the view model, and observers registered in onViewCreated push those values
 * back into the list items as hint text. The photo path runs from a presigned URL request to the
 * chooser, then UCrop, then a JPEG written to filesDir under the presigned name, then the upload,
 * whose state gates isFormValid. Save results lead either to navigation with the new product's id
 * and name or to an error dialog.
 */
package net.galrevo.booking.ui.view.fragments.product

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.aminography.choosephotohelper.ChoosePhotoHelper
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.model.AspectRatio

import dagger.hilt.android.AndroidEntryPoint

import io.sentry.Sentry
import io.sentry.SentryLevel

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.math.BigDecimal
import org.bson.types.ObjectId as EntityId

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import net.galrevo.booking.R
import net.galrevo.booking.server.ErrorResponseHandlerBuilder
import net.galrevo.booking.ui.view.customView.CategoryBottomSheet
import net.galrevo.booking.ui.view.dialog.BottomSheetBillDescription
import net.galrevo.booking.ui.view.dialog.BottomSheetSingleSelection
import net.galrevo.booking.utilModule.ActivityUtils
import net.galrevo.booking.utilModule.general.captureBySentry
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.visible
import net.galrevo.booking.utilModule.general.visibleIf

import unnamed.ActionResult
import unnamed.AddProductFragmentBinding
import unnamed.JsonPayload
import unnamed.DefaultPlaceholder
import unnamed.ApiResult
import unnamed.PictureDownloadError
import unnamed.BillDescriptionListener
import unnamed.CategoryWithScoreResponse2
import unnamed.ErrorResponseHandlerImpl
import unnamed.ErrorResult
import unnamed.LoadingState
import unnamed.LocalIdUtils
import unnamed.PhotoLinkBody
import unnamed.SingleLineBottomSheetBuilder
import unnamed.SingleSelectionBuilder
import unnamed.SingleSelectionListener
import unnamed.SingleLineValidator
import unnamed.SuccessResult
import unnamed.UnitSelectionListener
import unnamed.toAmountText
import unnamed.toPriceInput
import unnamed.toPriceText

@AndroidEntryPoint
class AddProductFragment : Hilt_AddProductFragment() {

    /**
     * Holds every form field as LiveData; the bottom sheets below write to it and the observers
     * read from it, so the hints always reflect the view model rather than local state.
     */
    val viewModel: AddProductViewModel by viewModels()
    lateinit var binding: AddProductFragmentBinding
    private lateinit var choosePhotoHelper: ChoosePhotoHelper
    /**
     * Assigned in onActivityResult before the first upload; the retry button that reads it is
     * wired only after an upload has failed, so it is set by then.
     */
    lateinit var globalFile: File
    /**
     * The presigned name with its .jpg suffix; copied into viewModel.pictureName once an upload
     * reaches the success branch, which is how the save learns the picture.
     */
    private var globalFileName: String? = null
    private var globalFileUri: Uri? = null
    /**
     * True only while the upload state is DefaultPlaceholder; isFormValid refuses to save during
     * that time.
     */
    private var isPictureUploadInProgress: Boolean = false
    /**
     * Name returned with the presigned URL plus ".jpg"; used both as the file name in filesDir and
     * as the picture name sent with the product.
     */
    private var preSignedName: String? = null
    private var presignedUrl: String? = null
    /**
     * Starts true so a product with no photo passes isFormValid; it drops to false as soon as an
     * upload state arrives and returns to true only in the PictureDownloadError branch.
     */
    private var isPictureUploadSuccessful: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFragmentTitle("محصول جدید")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AddProductFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The helper must exist before observers and listeners are attached, because
        // onPictureStateChanged and onPhotoUrlChanged call it; passing savedInstanceState lets it
        // restore a chooser session after recreation.
        choosePhotoHelper = initializePhotoChooseHelper(savedInstanceState)
        initViews()
        observers()
        listeners()
    }

    private fun initViews() {
        binding.run {
            listItemRetailPrice.setHintVisibility(true)
            listItemWholesalePrice.setHintVisibility(true)
            listItemMinAmount.setHintVisibility(true)
            listItemCategory.setHintVisibility(true)
            listItemWholesalePrice.setDividerVisibility(false)
            // The wholesale row is hidden, so its sheet is reachable only if something shows it
            // again.
            listItemWholesalePrice.gone()
            listItemRetailPrice.setDividerVisibility(false)
            inquiryInfo.setActionColor(ContextCompat.getColor(requireActivity(), R.color.neutral_400))
            // Builds the notice in three appends; only the middle phrase gets the red span,
            // because start is read before that append and the span ends at the new length.
            inquiryInfo.setActionSpannableText(
                SpannableStringBuilder().apply {
                    append("اگر قیمت فروش ثبت نشود، در کاتالوگ به ")
                    ForegroundColorSpan(ContextCompat.getColor(requireActivity(), R.color.red_700))
                        .also { colorSpan ->
                            val start = length
                            append("صورت استعلام")
                            setSpan(colorSpan, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        }
                    append(" نمایش داده خواهد شد")
                }
            )
            // Lets a long description show in full instead of being cut to the list item's default
            // line count.
            listItemProductDesc.setMaxLines(Int.MAX_VALUE)
        }
    }

    /**
     * A null Uri means the user left the chooser, so nothing happens. Otherwise the image is sent
     * to UCrop with a fresh cache file named by a new local id, and the crop result returns
     * through onActivityResult with UCrop.REQUEST_CROP.
     */
    private fun onPhotoChosen(selectedImage: Uri?) {
        if (selectedImage != null) {
            val file = LocalIdUtils.newLocalId()
            val destination = Uri.fromFile(File(requireActivity().cacheDir, "$file.jpg"))

            val uCrop = basisConfig(UCrop.of(selectedImage, destination))
            advancedConfig(uCrop)?.start(requireActivity())
        }
    }

    /**
     * Checks run in order and the first three return at once with a dialog or toast, so field
     * errors appear only once connectivity and the photo upload are settled. A null name or unit
     * does not flag an error, since null compared with true is false; only a set but blank value
     * does.
     */
    fun isFormValid(): Boolean {
        if (!isConnected()) {
            showDialogCheckConnection()
            return false
        }
        if (isPictureUploadInProgress) {
            Toast.makeText(
                requireActivity(),
                "تا بارگذاری کامل تصویر محصول منتظر بمانید",
                Toast.LENGTH_SHORT
            ).show()
            return false
        }

        if (!isPictureUploadSuccessful) {
            Toast.makeText(requireActivity(), "لطفا تصویر را انتخاب کنید", Toast.LENGTH_SHORT)
                .show()
            return false
        }

        var isValid = true

        if (viewModel.name.value?.trim()?.isEmpty() == true) {
            binding.listItemProductName.setError("لطفا نام محصول را وارد کنید")
            isValid = false
        }

        // Name and unit are both checked before returning, so both errors can show at the same
        // time.
        if (viewModel.unit.value?.trim()?.isEmpty() == true) {
            binding.listItemProductUnit.setError("لطفا واحد محصول را وارد کنید")
            isValid = false
        }

        return isValid
    }

    private fun observers() {
        // Every observer is bound to viewLifecycleOwner, so they stop when the view is destroyed
        // and are added again on each onViewCreated.
        viewModel.run {
            name.observe(viewLifecycleOwner, ::onNameHintChanged)
            unit.observe(viewLifecycleOwner, ::onUnitHintChanged)
            description.observe(viewLifecycleOwner, ::onDescriptionHintChanged)
            price.observe(viewLifecycleOwner, ::onRetailPriceChanged)
            minAmount.observe(viewLifecycleOwner, ::onMinAmountChanged)
            category.observe(viewLifecycleOwner, ::onCategoryChanged)

            unitsState.observe(viewLifecycleOwner, ::onUnitStateChanged)
            preSignedUrlState.observe(viewLifecycleOwner, ::onPictureStateChanged)
            pictureName.observe(viewLifecycleOwner, ::onPhotoUrlChanged)
            saveResult.observe(viewLifecycleOwner, ::onSaveStateChanged)
        }
    }

    private fun onNameHintChanged(name: String?) {
        binding.listItemProductName.setHintText(name)
    }

    private fun onUnitHintChanged(unit: String?) {
        binding.listItemProductUnit.setHintText(unit)

    }

    private fun onDescriptionHintChanged(desc: String?) {
        binding.listItemProductDesc.setHintText(desc)
    }

    /**
     * The view model stores ten times the amount typed in the sheet, so the hint divides by 10;
     * for example a stored 250000 is shown as 25000 formatted. Null or zero shows the no-price
     * text, and toLong drops any fraction.
     */
    private fun onRetailPriceChanged(price: BigDecimal?) {
        val retail = price?.toLong()
        if (retail == 0L || retail == null) {
            binding.listItemRetailPrice.setHintText("بدون قیمت")
        } else {
            val retailInToman = retail / 10
            binding.listItemRetailPrice.setHintText(retailInToman.toPriceText())
        }
    }

    private fun onMinAmountChanged(minAmount: BigDecimal?) {
        if (minAmount != null) {
            // Appends the current unit to the amount, falling back to a default word while no unit
            // is set, so 5 with unit "kg" reads "5 kg".
            val unit = viewModel.unit.value ?: "واحد"
            binding.listItemMinAmount.setHintText(minAmount.toAmountText() + " " + unit)
        } else {
            binding.listItemMinAmount.setHintText("")
        }
    }

    private fun onCategoryChanged(category: String?) {
        binding.listItemCategory.setHintText(category.orEmpty())
    }

    private fun onUnitStateChanged(state: ApiResult<List<CategoryWithScoreResponse2>>?) {
        // The unit row spins while the suggestion request is in the DefaultPlaceholder state.
        binding.listItemProductUnit.setLoading(state is DefaultPlaceholder)
        if (state is JsonPayload && state.message.orEmpty().contains("No_internet_connection")) {
            shortToast(getString(R.string.check_internet_connection))
        }
        // When suggestions arrive and the user has not chosen a unit, the first suggestion becomes
        // the unit and any earlier "unit required" error is cleared; a unit already set is never
        // replaced.
        if (state is PictureDownloadError) {
            val unit = viewModel.unit.value
            if (unit.isNullOrBlank() && viewModel.units.isNotEmpty()) {
                val suggested = viewModel.units[0]
                viewModel.unit.value = suggested.category
                binding.listItemProductUnit.hideError()
            }
        }
    }

    /**
     * Reacts to the presigned URL request made in showPhotoHelperAndFetchPreSignedUrl. The chooser
     * is opened here, not on the click, so a photo can be picked only once a URL and name exist to
     * upload it under.
     */
    private fun onPictureStateChanged(state: ActionResult<PhotoLinkBody>?) {
        state.toString()
        if (state == null) return

        when (state) {
            is LoadingState -> Unit

            is SuccessResult -> {
                val photoLink = state.data
                if (photoLink != null) {
                    binding.itemLoadingFragmentProductDetails.root.gone()
                    choosePhotoHelper.showChooser()
                    presignedUrl = photoLink.url
                    preSignedName = photoLink.name + ".jpg"
                    globalFileName = preSignedName
                } else {
                    binding.itemLoadingFragmentProductDetails.root.gone()
                    Toast.makeText(
                        requireActivity(),
                        "خطا، دوباره تلاش کنید",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            is ErrorResult -> {
                binding.itemLoadingFragmentProductDetails.root.gone()
                viewModel.errorResponseHandlerBuilder.run {
                    dialog = Dialog(requireContext())
                    text = state.message
                    listener = ErrorResponseHandlerImpl()
                    ErrorResponseHandlerBuilder(this).translateError(viewLifecycleOwner)
                }
            }
        }
        // Clearing the state stops a re-delivered success from opening the chooser again; the null
        // dispatch this causes returns at the check above.
        viewModel.preSignedUrlState.value = null
    }

    /**
     * A null picture name, as set by onRemovePictureClicked, hides the helper's remove option.
     */
    private fun onPhotoUrlChanged(url: String?) {
        if (url == null) {
            choosePhotoHelper.hideRemoveOption()
        }
    }

    private fun onSaveStateChanged(state: Result<ResultResponse<EntityId>>?) {
        // The view model posts null while the save runs, then its result. The loading overlay is
        // visible only while it runs.
        binding.itemLoadingFragmentProductDetails.root.visibleIf(state == null)

        when {
            state == null -> Unit

            state.isSuccess -> {
                val bundle = Bundle()
                val productName = viewModel.name.value
                // The saved product's id comes from the result wrapper; it is sent as the
                // 24-character hex form of the ObjectId.
                val productId = state.getOrNull()?.result
                // Navigation needs both the product's name and its id. A success without them
                // leaves the user on this screen.
                if (productName != null && productId != null) {
                    bundle.putString("product_id", productId.toHexString())
                    bundle.putString("product_name", productName)
                    // The device vibrates to confirm the save, then the records screen opens with
                    // the id and name in the bundle.
                    ActivityUtils.vibrateDevice(requireActivity())
                    safeNavigate(
                        R.id.action_add_product_fragment_to_records_fragment,
                        bundle
                    )
                }
            }

            else -> {
                // The failure's exception message is handed to the error builder, with
                // AddProductApprovalListener as the dialog's listener, instead of the generic
                // handler used for picture errors.
                viewModel.errorResponseHandlerBuilder.run {
                    dialog = Dialog(requireContext())
                    text = state.exceptionOrNull()?.message
                    listener = AddProductApprovalListener(this@AddProductFragment)
                    ErrorResponseHandlerBuilder(this).translateError(viewLifecycleOwner)
                }
            }
        }
    }

    private fun listeners() {
        binding.run {
            listItemProductName.setOnListItemClick { startNameBottomSheet() }
            listItemProductUnit.setOnListItemClick { startUnitBottomSheet() }
            listItemProductDesc.setOnListItemClick { startDescBottomSheet() }
            listItemProductPhoto.setPickPhotoListener { showPhotoHelperAndFetchPreSignedUrl() }
            // Switching the toggle shows or hides the catalog fields and stores the same flag as
            // the product's active state.
            showCatalogForm.binding.toggleSwitch.setOnCheckedChangeListener(
                ::onCatalogToggleChanged
            )
            listItemRetailPrice.setOnListItemClick { startRetailSalePriceBottomSheet() }
            listItemWholesalePrice.setOnListItemClick { startWholesalePriceBottomSheet() }
            listItemMinAmount.setOnListItemClick { startMinAmountBottomSheet() }
            listItemCategory.setOnListItemClick { openCategorySheet() }
            btnCreateProduct.setOnClickListener {
                onSaveClicked(it)
            }
        }
    }

    private fun onCatalogToggleChanged(
        @Suppress("UNUSED_PARAMETER") buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        binding.catalogFormLayout.visibleIf(isChecked)
        viewModel.isActive.value = isChecked
    }

    /**
     * Saving starts only after isFormValid passes; the outcome arrives later through saveResult
     * and onSaveStateChanged.
     */
    private fun onSaveClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        if (isFormValid()) {
            viewModel.saveChanges()
        }
    }

    /**
     * Shows the overlay and asks for a presigned URL; the overlay is hidden again in
     * onPictureStateChanged on either success or error.
     */
    fun showPhotoHelperAndFetchPreSignedUrl() {
        if (!isConnected()) {
            showDialogCheckConnection()
            return
        }
        binding.itemLoadingFragmentProductDetails.root.visible()
        viewModel.requestPresignedUrl()
    }

    /**
     * Retries with the last presigned URL and the file already written, so no new crop or URL
     * request is made.
     */
    private fun onRetryUploadClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        uploadPictureToServer(presignedUrl, globalFile)
    }

    /**
     * Clears only the thumbnail and picture name; the file on disk stays, and the null name makes
     * onPhotoUrlChanged hide the remove option.
     */
    private fun onRemovePictureClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        binding.listItemProductPhoto.setAttachmentThumbnail(null)
        viewModel.pictureName.value = null
    }

    /**
     * The sheet shows the current category, loads its choices through viewModel.fetchCategories,
     * and writes the picked name back to viewModel.category.
     */
    private fun openCategorySheet() {
        CategoryBottomSheet.Builder()
            .setTitle(getString(R.string.category)).setStringType(1)
            .setBoxTitle("نام دسته")
            .setPredefinedCategory(viewModel.category.value)
            .setListener { category -> viewModel.category.value = category }
            .setCategoriesSource { viewModel.fetchCategories() }
            .build()
            .show(childFragmentManager, "category")
    }

    /**
     * Blank names are rejected by the validator. Confirming a name also requests unit suggestions
     * for it, which come back through unitsState and may prefill the unit.
     */
    private fun startNameBottomSheet() {
        val sheet = SingleLineBottomSheetBuilder().apply {
            title = "نام محصول"
            errorMessage = "نام محصول نمی تواند خالی باشد"
            validator = SingleLineValidator { !it.isNullOrBlank() }
            listener = object : UnitSelectionListener {
                override fun onPositiveClicked(unit: String?) {
                    if (unit != null) {
                        viewModel.name.value = unit
                        viewModel.getListOfUnits(unit)
                    }
                }
            }
        }.build()
        sheet.boxTitle = "نام محصول"
        sheet.boxHint = "نام محصول"
        sheet.predefinedValue = viewModel.name.value
        sheet.boxInputType = InputType.TYPE_CLASS_TEXT
        sheet.show(childFragmentManager, "name")
    }

    /**
     * With suggestions, the user picks from their category labels, defaulting to the current unit
     * or else the first suggestion; with none, manual entry opens directly.
     */
    private fun startUnitBottomSheet() {
        if (viewModel.units.isNotEmpty()) {
            viewModel.unit.value.toString()
            val mapped = viewModel.units.map(::toUnitLabel).toMutableList()
            val selectedPrediction = if (viewModel.unit.value.isNullOrBlank()) {
                mapped[0]
            } else {
                viewModel.unit.value!!
            }
            val options = SingleSelectionBuilder().apply {
                listOfItems = mapped
                defaultValue = selectedPrediction
                title = "واحد را انتخاب کنید"
                addExtraOption = true
                // The extra "other" option opens the manual unit entry instead.
                singleSelectionListener = SingleSelectionListener { _, chosen, isOther ->
                    if (isOther) importUnitManually() else viewModel.unit.value = chosen
                }
            }
            options.build().show(childFragmentManager, null)

        } else {
            importUnitManually()
        }
        viewModel.units.joinToString(transform = ::toUnitLabel)
    }

    /**
     * Manual unit entry; confirming clears the unit error even when the returned text is null.
     */
    fun importUnitManually() {
        val sheet = SingleLineBottomSheetBuilder().apply {
            title = "واحد"
            errorMessage = "واحد نمی تواند خالی باشد"
            validator = SingleLineValidator { !it.isNullOrBlank() }
            listener = object : UnitSelectionListener {
                override fun onPositiveClicked(unit: String?) {
                    if (unit != null) {
                        viewModel.unit.value = unit
                    }
                    binding.listItemProductUnit.hideError()
                }
            }
        }.build()
        // The empty fallback keeps the text box free of the word "null" when no unit is set.
        sheet.predefinedValue = viewModel.unit.value ?: ""
        sheet.boxTitle = "واحد"
        sheet.boxHint = "مثلا کیلو، عدد، کارتن، گرم، لیتر..."
        sheet.boxInputType = InputType.TYPE_CLASS_TEXT
        sheet.show(childFragmentManager, "unit")
    }

    /**
     * Price entry in toman: commas are stripped, the text is parsed as a Long and multiplied by 10
     * before storing. For example "25,000" becomes 25000, then 250000. Text that does not parse
     * stores null, which the hint shows as no price.
     */
    private fun startRetailSalePriceBottomSheet() {
        val sheet = SingleLineBottomSheetBuilder().apply {
            title = getString(R.string.retail_price)
            errorMessage = "مقدار وارد شده صحیح نیست"
            // Caps input at 12 characters, which keeps the parsed value and its ×10 product well
            // within Long range.
            maxChar = 12
            validator = SingleLineValidator { !it.isNullOrBlank() }
            listener = object : UnitSelectionListener {
                override fun onPositiveClicked(unit: String?) {
                    viewModel.price.value = unit?.replace(",", "")?.toLongOrNull()?.times(10)?.toBigDecimal()
                }
            }
        }.build()
        sheet.boxTitle = "قیمت درج شده در کاتالوگ"
        val retailPrice = viewModel.price.value?.toLong()
        // Prefills only when a non-zero price is stored, dividing by 10 to undo the scaling; for
        // example 250000 is shown as 25000.
        if ((retailPrice == null || retailPrice != 0L) && viewModel.price.value != null) {
            sheet.predefinedValue = (retailPrice?.div(10)).toPriceInput().toString()
        }
        sheet.boxHint = ""
        sheet.boxSuffix = "تومان"
        sheet.boxInputType = InputType.TYPE_CLASS_NUMBER
        sheet.show(childFragmentManager, "retail_sell_price")
    }

    /**
     * Built like the retail sheet; it prefills a tenth of viewModel.wholesalePrice unless that
     * value is exactly zero.
     */
    private fun startWholesalePriceBottomSheet() {
        val sheet = SingleLineBottomSheetBuilder().apply {
            title = getString(R.string.wholesale_price)
            errorMessage = "قیمت فروش نمی تواند خالی باشد"
            validator = SingleLineValidator { !it.isNullOrBlank() }
            listener = object : UnitSelectionListener {
                override fun onPositiveClicked(unit: String?) {
                }
            }
        }.build()
        sheet.boxTitle = "قیمت درج شده در کاتالوگ"
        if ((viewModel.wholesalePrice.value != null && viewModel.wholesalePrice.value == 0.toLong()).not()) {
            val toman = viewModel.wholesalePrice.value?.div(10)
            sheet.predefinedValue = toman.toString()
        }
        sheet.boxHint = ""
        sheet.boxSuffix = "تومان"
        sheet.boxInputType = InputType.TYPE_CLASS_NUMBER
        sheet.show(childFragmentManager, "retail_sell_price")
    }

    /**
     * Minimum order amount: commas are stripped and the rest parsed as a BigDecimal, so "1,500"
     * gives 1500 and "2.5" gives 2.5; text that does not parse clears the amount.
     */
    private fun startMinAmountBottomSheet() {
        val sheet = SingleLineBottomSheetBuilder().apply {
            title = getString(R.string.minimum_order_amount)
            errorMessage = "نمی تواند خالی باشد"
            validator = SingleLineValidator { !it.isNullOrBlank() }
            listener = object : UnitSelectionListener {
                override fun onPositiveClicked(unit: String?) {
                    viewModel.minAmount.value = unit?.replace(",", "")?.toBigDecimalOrNull()
                }
            }
        }.build()
        sheet.boxTitle = "مقدار"
        if (viewModel.minAmount.value != null) {
            sheet.predefinedValue = viewModel.minAmount.value?.toString()
        }
        // The hint and suffix use the current unit, or a default word while none is set, so the
        // sheet reads in the same unit as the hint from onMinAmountChanged.
        sheet.boxHint = "چند ${viewModel.unit.value ?: "واحد"} "
        sheet.boxSuffix = viewModel.unit.value ?: "واحد"
        sheet.boxInputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        sheet.show(childFragmentManager, "min_amount")
    }

    /**
     * isValid accepts any text, so an empty description can be confirmed; any non-null text, empty
     * included, ends up stored as typed.
     */
    private fun startDescBottomSheet() {
        BottomSheetBillDescription.Builder()
            .setBottomSheetTitle(getString(R.string.description))
            .setErrorMessage("توضیحات نمی تواند خالی باشد")
            .setListener(object : BillDescriptionListener {
                override fun isValid(text: String?): Boolean = true

                override fun onPositiveClicked(content: String?) {
                    val result = if (content != null && content.isNotEmpty())
                        content
                    else null
                    viewModel.description.value = result
                    if (content != null) {
                        viewModel.description.value = content
                    }
                }
            })
            .setPredefinedValue(viewModel.description.value)
            .setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE)
            .build()
            .show(childFragmentManager, "desc")
    }

    /**
     * Suggestion labels are the raw category strings, and the same strings are stored as the unit
     * when picked.
     */
    private fun toUnitLabel(category: CategoryWithScoreResponse2): String {
        return category.category
    }

    /**
     * Shows the loading state on the photo row, then starts the upload only when a URL exists.
     * Earlier observers are removed first so repeated retries do not stack observers that each
     * hold an older file.
     */
    private fun uploadPictureToServer(presignedUrl: String?, file: File) {
        binding.listItemProductPhoto.setLoadingState(file)
        if (presignedUrl != null) {
            viewModel.uploadImage(presignedUrl, file)
        }
        viewModel.uploadState.removeObservers(viewLifecycleOwner)
        viewModel.uploadState.observe(viewLifecycleOwner) {
            onUploadStateChanged(file, it)
        }
    }

    private fun onUploadStateChanged(
        file: File?,
        state: ApiResult<*>
    ) {
        // The success flag is reset before the branch, so only PictureDownloadError leaves it true.
        isPictureUploadInProgress = state is DefaultPlaceholder
        isPictureUploadSuccessful = false

        when (state) {
            is DefaultPlaceholder -> isPictureUploadSuccessful = false

            is JsonPayload -> {
                // Upload failures are reported to Sentry at INFO level with the response message
                // before the retry UI is shown.
                Sentry.captureMessage(state.message.toString(), SentryLevel.INFO)
                isPictureUploadSuccessful = false
                isPictureUploadInProgress = false
                onPictureUploadFailure(file)
            }

            is PictureDownloadError -> {
                isPictureUploadInProgress = false
                isPictureUploadSuccessful = true
                // Sets the thumbnail and copies the picture name into the view model, so a later
                // save includes the uploaded image.
                showProofThumbnailHavingFile(file)
                binding.listItemProductPhoto.setAttachmentThumbnail(file)
                onPictureUploadSuccess()
            }
        }
    }

    /**
     * Keeps the thumbnail and turns the retry button into a translucent preview of the file, or a
     * camera icon when there is no file; the remove button and loading text are hidden so retry is
     * the only action.
     */
    private fun onPictureUploadFailure(file: File?) {
        binding.listItemProductPhoto.run {
            setAttachmentThumbnail(file)
            this.binding.run {
                retryButton.setImageBitmap(if (file == null) drawableToBitmap(R.drawable.ic_baseline_photo_camera_24) else BitmapFactory.decodeFile(file.absolutePath))
                retryButton.alpha = 0.8f
                retryButton.visible()
                retryButton.setOnClickListener { onRetryUploadClicked(it) }
                removeButton.gone()
                loadingText.gone()
            }
        }
    }

    /**
     * Skips the copy when no name was recorded; otherwise the view model's picture name becomes
     * the presigned name, and the remove button is wired to clear it.
     */
    private fun onPictureUploadSuccess() {
        globalFileName?.let { viewModel.pictureName.value = it }
        binding.listItemProductPhoto.binding.removeButton.setOnClickListener {
            onRemovePictureClicked(it)
        }
    }

    private fun showProofThumbnailHavingFile(file: File?) {
        binding.run {
            listItemProductPhoto.setAttachmentThumbnail(file)
        }
        onPictureUploadSuccess()
    }

    /**
     * Decodes the crop output into a bitmap and writes it as a JPEG at quality 100 to filesDir
     * under fileName. A decode failure leaves bitmap null, so no file is made and null is
     * returned; write failures are logged and also return null.
     */
    private fun saveFileToInternalStorage(resultUri: Uri?, fileName: String?): File? {
        var bitmap: Bitmap? = null
        try {
            bitmap = MediaStore.Images.Media.getBitmap(
                requireActivity().contentResolver,
                resultUri
            )
        } catch (e: IOException) {
            e.printStackTrace()
            e.captureBySentry()
        }
        var file: File? = null
        if (bitmap != null) {
            file = File(requireActivity().filesDir, fileName)
            try {
                // use closes the stream even when compress fails and the IOException is thrown.
                FileOutputStream(file).use { fileOutputStream ->
                    if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)) throw IOException("bitmap could not be written")
                    fileOutputStream.flush()
                }
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                e.captureBySentry()
                return null
            } catch (e: IOException) {
                e.printStackTrace()
                e.captureBySentry()
                return null
            }
        }
        return file
    }

    /**
     * Restricts cropping to a single 1:1 option and keeps JPEG output at full quality, so the
     * upload is a square image.
     */
    private fun advancedConfig(uCrop: UCrop?): UCrop? {
        val options = UCrop.Options()
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG)
        options.setAspectRatioOptions(
            0,
            AspectRatio("1:1", 1F, 1F)
        )
        options.setCompressionQuality(100)
        options.setShowCropFrame(true)
        return uCrop?.withOptions(options)
    }

    /**
     * Caps the cropped output at 1000×1000 pixels; advancedConfig then adds the remaining options
     * to the same builder.
     */
    private fun basisConfig(uCrop: UCrop?): UCrop? {
        uCrop?.withMaxResultSize(1000, 1_000)
        return uCrop
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            val resultUri = if (data != null) UCrop.getOutput(data) else null
            // The file is named by preSignedName, so it needs the presigned URL from
            // onPictureStateChanged to have arrived first. If writing fails, no upload starts and
            // the photo row stays as it was.
            val file = saveFileToInternalStorage(resultUri, preSignedName)
            globalFileUri = resultUri
            globalFileName = preSignedName
            if (file != null) {
                globalFile = file
                uploadPictureToServer(presignedUrl, globalFile)
            }
        } else if (resultCode != UCrop.RESULT_ERROR && (requestCode == 101 || requestCode == 102)) {
            // Any other result for request codes 101 or 102 goes to the chooser helper, which then
            // calls onPhotoChosen; a crop that returns UCrop.RESULT_ERROR matches neither branch
            // and is ignored.
            choosePhotoHelper.onActivityResult(
                requestCode,
                resultCode,
                data
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Permission results for codes 103 and 104 belong to the chooser helper; any other
            // code is left to the base class.
            103, 104 -> {
                choosePhotoHelper.onRequestPermissionsResult(
                    requestCode,
                    permissions,
                    grantResults
                )
            }

            else -> Unit
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The helper writes its own state here, and initializePhotoChooseHelper reads it back
        // through withState.
        choosePhotoHelper.onSaveInstanceState(outState)
    }

    /**
     * Configured with asUri so the callback receives a content Uri, which onPhotoChosen passes
     * straight to UCrop.
     */
    private fun initializePhotoChooseHelper(savedInstanceState: Bundle?): ChoosePhotoHelper {
        val choosePhotoHelper =
            ChoosePhotoHelper.with(this)
                .asUri()
        choosePhotoHelper.withState(savedInstanceState)

        return choosePhotoHelper.build { selectedImage ->
            onPhotoChosen(
                selectedImage
            )
        }
    }

    val handler: CoroutineExceptionHandler = CoroutineExceptionHandler { _, _ ->
        lifecycleScope.launch(Dispatchers.Main) { }
    }

}
