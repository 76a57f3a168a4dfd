/*
 * Runs a screen that shows one product, picked by the "product_id" argument. It lets the user
 * change the product's name, unit, description, catalog price, minimum order amount, category and
 * catalog visibility, archive the product and attach a photo. Each edit is made in a bottom sheet
 * and passed to ProductDetailsViewModel. The view model's LiveData streams then come back through
 * observers() and redraw the row hints. A new photo takes this path: a PUT presigned url, the
 * chooser, UCrop, a local JPEG in the Pictures directory, then the upload, whose state decides
 * whether saving is allowed. A photo name with no local file is fetched again through a GET
 * presigned url and a download, and each one-shot result is reset to null once it has been
 * handled.
 */
package net.galrevo.booking.ui.view.fragments.product

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.InputType
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.text.color
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.lifecycle.lifecycleScope

import com.aminography.choosephotohelper.ChoosePhotoHelper
import com.yalantis.ucrop.UCrop

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.math.BigDecimal
import java.util.Objects

import net.galrevo.booking.R
import net.galrevo.booking.server.ErrorResponseHandlerBuilder
import net.galrevo.booking.ui.view.customView.AttachmentImageView
import net.galrevo.booking.ui.view.customView.AttachmentListener
import net.galrevo.booking.ui.view.customView.CategoryBottomSheet
import net.galrevo.booking.ui.view.dialog.BottomSheetAskArchiveProduct
import net.galrevo.booking.ui.view.dialog.BottomSheetBillDescription
import net.galrevo.booking.utilModule.ActivityUtils
import net.galrevo.booking.utilModule.general.DevelopMentUtils
import net.galrevo.booking.utilModule.general.captureBySentry
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.safeNavigate
import net.galrevo.booking.utilModule.general.saveToFile
import net.galrevo.booking.utilModule.general.visible
import net.galrevo.booking.utilModule.general.visibleIf

import okhttp3.ResponseBody

import unnamed.ActionResult
import unnamed.ApiResult
import unnamed.AppHelpers
import unnamed.BillDescriptionListener
import unnamed.DefaultPlaceholder
import unnamed.ErrorResult
import unnamed.LoadingState
import unnamed.JsonPayload
import unnamed.LocalIdUtils
import unnamed.PhotoLinkBody
import unnamed.ProductDetailsBinding
import unnamed.PictureDownloadError
import unnamed.SingleLineBottomSheetBuilder
import unnamed.SingleLineValidator
import unnamed.SingleSelectionBuilder
import unnamed.SingleSelectionListener
import unnamed.SuccessResult
import unnamed.UnitSelectionListener

/**
 * Fields marked lateinit are set in onCreateView and onViewCreated, so nothing that uses binding
 * or choosePhotoHelper may run before those callbacks.
 */
@AndroidEntryPoint
class ProductDetailsFragment : Hilt_ProductDetailsFragment() {

    /**
     * Name of the photo being attached, which is the presigned name with ".jpg" added. It is set
     * when a PUT url arrives and again after cropping. Once the upload reports a File, it is
     * passed to the view model as the product's photo.
     */
    private var globalFileName: String? = null
    /**
     * True only while responseUploadPicture holds DefaultPlaceholder; during that time isFormValid
     * refuses to save and shows a wait toast.
     */
    private var isPictureUploadInProgress = false
    /**
     * Starts as true, so a product saved without touching the photo passes isFormValid. Every
     * upload state first sets it to false, and only the PictureDownloadError branch of
     * onPictureUploadStateChanged sets it back to true. An unfinished or failed upload therefore
     * keeps saving blocked.
     */
    private var isPictureUploadSuccessful = true

    /**
     * Built in onViewCreated before observers() is attached, because onPhotoNameChanged and
     * onPutPreSignedUrlResult call it; the forwarded activity, permission and save-state callbacks
     * also need it.
     */
    lateinit var choosePhotoHelper: ChoosePhotoHelper
    lateinit var binding: ProductDetailsBinding
    /**
     * Created through viewModels(), so it is scoped to this fragment and keeps its LiveData values
     * across configuration changes.
     */
    val viewModel: ProductDetailsViewModel by viewModels()

    /**
     * Turns an uncaught coroutine exception into a debug toast, launched on the main dispatcher so
     * the toast is shown from the UI thread.
     */
    val handler = CoroutineExceptionHandler { _, exception ->
        lifecycleScope.launch(Dispatchers.Main) {
            debugToast(exception.toString())
        }
    }

    /**
     * Makes the crop output JPEG at quality 100 and shows the crop frame; a null UCrop gives null.
     */
    private fun advancedConfig(uCrop: UCrop?): UCrop? {
        val options = UCrop.Options()
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG)
        options.setCompressionQuality(100)
        options.setShowCropFrame(true)
        return uCrop?.withOptions(options)
    }


    /**
     * Limits the cropped result to 1000 by 1000 pixels and returns the same instance it received,
     * so onPhotoPicked can chain advancedConfig onto it.
     */
    private fun basisConfig(uCrop: UCrop?): UCrop? {
        uCrop?.withMaxResultSize(1000, 1000)
        return uCrop
    }

    /**
     * Asks for a GET presigned url for a stored photo name. The answer arrives in
     * onGetPreSignedUrlResult, which either reuses a local file or starts the download.
     */
    fun downloadPicture(billPhoto: String?) {
        "downloadPicture: $billPhoto"
        viewModel.getPreSignedUrl(billPhoto)
    }

    /**
     * Free-text unit entry. It is used when there are no unit predictions, or when the user picks
     * the custom action in the prediction list. Blank input is rejected by the validator, and the
     * box starts with the current unit or an empty string, so a null unit does not reach the
     * sheet.
     */
    fun importUnitManually() {
        val config = SingleLineBottomSheetBuilder().apply {
            title = "واحد"
            errorMessage = "واحد نمی تواند خالی باشد"
            validator = SingleLineValidator { !it.isNullOrBlank() }
            listener = object : UnitSelectionListener {
                override fun onPositiveClicked(result: String?) {
                    result?.let {
                        viewModel.setUnit(it)
                    }
                }
            }
        }.build()

        config.predefinedValue = viewModel.getCurrentUnit() ?: ""
        config.boxTitle = "واحد"
        config.boxHint = "مثلا کیلو، عدد، کارتن، گرم، لیتر..."
        config.boxInputType = InputType.TYPE_CLASS_TEXT
        config.show(childFragmentManager, "unit")
    }

    /**
     * One-time row setup: every row shows its value as a hint, and the wholesale price row is
     * hidden entirely.
     */
    private fun initViews() {
        binding.listItemProductName.setHintVisibility(true)
        binding.listItemProductDesc.setHintVisibility(true)
        binding.listItemProductUnit.setHintVisibility(true)
        binding.listItemRetailPrice.setHintVisibility(true)
        binding.listItemWholesalePrice.setHintVisibility(true)
        binding.listItemMinAmount.setHintVisibility(true)
        binding.listItemCategory.setHintVisibility(true)
        binding.listItemWholesalePrice.setDividerVisibility(false)
        binding.listItemWholesalePrice.gone()
        binding.listItemRetailPrice.setDividerVisibility(false)


        // Builds the catalog notice with its middle phrase in red_700, while the rest uses the
        // action color neutral_400 set below.
        val spannable = SpannableStringBuilder()
            .append("اگر قیمت فروش ثبت نشود، در کاتالوگ به ")
            .color(
                ContextCompat.getColor(requireActivity(), R.color.red_700)
            ) {
                append("صورت استعلام")
            }
            .append(" نمایش داده خواهد شد")
        binding.inquiryInfo.setActionColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.neutral_400
            )
        )
        binding.inquiryInfo.setActionSpannableText(spannable)
        // Removes the line limit, so a long multi-line description is shown in full in its row.
        binding.listItemProductDesc.setMaxLines(Int.MAX_VALUE)
    }

    /**
     * Passes the saved state to the helper, so the state it wrote in onSaveInstanceState is
     * restored after recreation. Every uri it delivers goes to onPhotoPicked.
     */
    private fun initializePhotoChooseHelper(savedInstanceState: Bundle?): ChoosePhotoHelper {
        val builder = ChoosePhotoHelper.with(this).asUri()
        builder.withState(savedInstanceState)
        return builder.build { uri ->
            onPhotoPicked(uri)
        }
    }

    /**
     * A null uri, as from a cancelled pick, does nothing. Otherwise the crop output goes to a
     * cache file named by a new local id. UCrop is started against this fragment, so the crop
     * result comes back to onActivityResult with UCrop.REQUEST_CROP.
     */
    private fun onPhotoPicked(uri: Uri?) {
        if (uri != null) {
            val filename = LocalIdUtils.newLocalId()
            val destinationFile = File(requireActivity().cacheDir, "$filename.jpg")
            val uCrop = UCrop.of(uri, Uri.fromFile(destinationFile))
            basisConfig(uCrop)?.run {
                advancedConfig(this)?.start(requireActivity(), this@ProductDetailsFragment)
            }
        }
    }


    /**
     * Checks in this order: connection, upload in progress, failed upload, then name and unit. The
     * first three stop at once with a dialog or toast. An empty name marks its row and carries on,
     * so an empty unit can be marked too, and the unit check itself returns false at once. A null
     * name or null unit is not checked and passes. Example: name "  " with unit "kg" returns false
     * and shows only the name error.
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
            Toast.makeText(
                requireActivity(),
                "لطفا تصویر را انتخاب کنید",
                Toast.LENGTH_SHORT
            ).show()
            return false
        }
        var isValid = true
        if (viewModel.getCurrentName()?.trim()?.isEmpty() == true) {
            binding.listItemProductName.setError("لطفا نام محصول را وارد کنید")
            isValid = false
        }

        viewModel.getCurrentUnit()?.let {
            val isValidUnit = it.trim().isNotEmpty()
            if (!isValidUnit) {
                binding.listItemProductUnit.setError("لطفا واحد محصول را وارد کنید")
                return false
            }
        }
        return isValid
    }

    /**
     * Wires every row and button to its handler; onViewCreated calls it last, after the observers.
     */
    private fun listeners() {

        // Only the photo's upload action is named by the screen's code; the view's other actions do nothing here.
        binding.attachmentView.setListener(object : AttachmentListener {
            override fun onDownloadPhoto(preSignedUrl: String?) {}
            override fun onUploadPhoto(photo: File?, preSignedName: String?) = showPhotoHelperAndFetchPreSignedUrl()
            override fun onDeletePhoto() {}
            override fun onRetry() {}
            override fun onPhotoClicked(photo: File?, view: View?, photoStatus: AttachmentImageView.PhotoStatus?) {}
        })

        binding.listItemProductName.setOnListItemClick { onNameClicked(it) }
        binding.listItemProductUnit.setOnListItemClick { onUnitClicked(it) }
        binding.listItemProductDesc.setOnListItemClick { onDescClicked(it) }

        // A short press only shows a toast telling the user to hold the button; archiving needs
        // the long press below.
        binding.actionItemProductDelete.setOnClickListener { view ->
            onArchiveHintClick(view)
        }
        binding.actionItemProductDelete.setOnLongClickListener { view ->
            onDeleteLongClick(view)
        }
        binding.btnCreateProduct.setOnClickListener { view ->
            onSaveClick(view)
        }

        // The switch's own listener sends the new state to the view model through
        // onShowInCatalogToggled.
        binding.showCatalogForm.binding.toggleSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            onShowInCatalogToggled(buttonView, isChecked)
        }

        binding.listItemRetailPrice.setOnListItemClick { onRetailPriceClicked(it) }

        binding.listItemWholesalePrice.setOnListItemClick { onWholesalePriceClicked(it) }

        binding.listItemMinAmount.setOnListItemClick { onMinAmountClicked(it) }

        binding.listItemCategory.setOnListItemClick { onCategoryClicked(it) }
    }

    /**
     * Like the unit, category, description, price and amount handlers, this ignores the click when
     * the loaded product is deleted; the Boolean the row passes is not used.
     */
    private fun onNameClicked(it: Boolean) {
        if (viewModel.getProductOriginal()?.deleted == true) return
        startNameBottomSheet()
    }

    private fun onUnitClicked(it: Boolean) {
        if (viewModel.getProductOriginal()?.deleted == true) return
        startUnitBottomSheet()
    }

    /**
     * The category sheet loads its choices through viewModel.fetchCategories and starts on the
     * current category. The chosen category goes to setCategory and comes back through
     * onCategoryChange as the row hint.
     */
    private fun onCategoryClicked(it: Boolean) {
        if (viewModel.getProductOriginal()?.deleted == true) return
        CategoryBottomSheet.Builder()
            .setTitle(getString(R.string.category))
            .setStringType(1)
            .setBoxTitle("نام دسته")
            .setPredefinedCategory(viewModel.getCurrentCategory())
            .setListener { category ->
                viewModel.setCategory(category)
            }
            .setCategoriesSource { viewModel.fetchCategories() }
            .build()
            .show(childFragmentManager, "category")
    }

    private fun onDescClicked(it: Boolean) {
        if (viewModel.getProductOriginal()?.deleted == true) return
        startDescBottomSheet()
    }

    private fun onArchiveHintClick(view: View?) {
        Toast.makeText(
            requireActivity(),
            "برای بایگانی محصول دکمه را نگه\u200cدارید",
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Returns true in every case, so the long press counts as handled; without a connection, only
     * the connection dialog appears.
     */
    private fun onDeleteLongClick(view: View?): Boolean {
        if (!isConnected()) {
            showDialogCheckConnection()
            return true
        }
        showProductDeletionDialog()
        return true
    }

    /**
     * Runs updateChanges only after isFormValid passes; the outcome arrives in onUpdateResult.
     */
    private fun onSaveClick(view: View?) {
        if (isFormValid()) {
            viewModel.updateChanges()
        }
    }

    private fun onShowInCatalogToggled(
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        // Because of this guard, a switch state that already matches the view model, such as one
        // set by onShowInCatalogStateChanged, changes nothing and is not stored again.
        if (viewModel.getCurrentShowInCatalog() == isChecked) return
        binding.catalogFormLayout.visibility = if (isChecked) View.VISIBLE else View.GONE
        viewModel.setShowInCatalog(isChecked)
    }

    private fun onRetailPriceClicked(it: Boolean) {
        if (viewModel.getProductOriginal()?.deleted == true) return
        startRetailSalePriceBottomSheet()
    }

    private fun onWholesalePriceClicked(it: Boolean) {
        if (viewModel.getProductOriginal()?.deleted == true) return
        startWholesalePriceBottomSheet()
    }

    private fun onMinAmountClicked(it: Boolean) {
        if (viewModel.getProductOriginal()?.deleted == true) return
        startMinAmountBottomSheet()
    }

    /**
     * Links each view model stream to the handler that draws it, tied to viewLifecycleOwner so
     * updates stop when the view is destroyed. The casts assume the value types the view model
     * posts and fail on any other type.
     */
    private fun observers() {
        viewModel.onNameChange().observe(viewLifecycleOwner) { newName ->
            onNameHintChanged(newName)
        }

        viewModel.onUnitChange().observe(viewLifecycleOwner) { newUnit ->
            onUnitHintChanged(newUnit)
        }

        viewModel.onDescChange().observe(viewLifecycleOwner) { newDesc ->
            onDescHintChanged(newDesc)
        }
        viewModel.onShowInCatalogChange().observe(viewLifecycleOwner)
        { newShowInCatalogState ->
            onShowInCatalogStateChanged(newShowInCatalogState)
        }

        viewModel.onMinOrderAmountChange().observe(viewLifecycleOwner)
        { newMinOrderAmount ->
            onMinAmountChanged(newMinOrderAmount)
        }

        viewModel.onCategoryChange().observe(viewLifecycleOwner)
        { newCategory ->
            onCategoryHintChanged(newCategory)
        }

        viewModel.onSellPriceChange().observe(viewLifecycleOwner)
        { newSellPrice ->
            onSellPriceChanged(newSellPrice)
        }

        viewModel.onPhotoChange().observe(viewLifecycleOwner)
        { newPhotoName ->
            onPhotoNameChanged(newPhotoName)
        }

        // The data stream controls only the save button's visibility, through
        // onDeleteVisibilityChanged.
        viewModel.onDataChange().observe(viewLifecycleOwner) { onDeleteVisibilityChanged(it) }

        // The unit prediction request state drives the unit row's loading spinner.
        viewModel.unitPredictionsResponse.observe(viewLifecycleOwner)
        { onLoadingPairChanged(it as Pair<*, *>) }

        viewModel.responseDeleteProduct.observe(viewLifecycleOwner)
        { onDeleteResult(it as ActionResult<*>?) }

        viewModel.responseUpdateProduct.observe(viewLifecycleOwner)
        { onUpdateResult(it as ActionResult<*>) }

        // The photo upload path: PUT url result, then upload state. The photo display path: GET
        // url result, then download state. Three of these handlers reset their LiveData to null
        // after use.
        viewModel._responsePutPreSignedUrl.observe(viewLifecycleOwner)
        { onPutPreSignedUrlResult(it as ActionResult<*>?) }

        viewModel.responseUploadPicture.observe(viewLifecycleOwner)
        { onPictureUploadStateChanged(it as ApiResult<Any?>) }

        viewModel.responseGetPreSignedUrl.observe(viewLifecycleOwner)
        { onGetPreSignedUrlResult(it as ApiResult<Any?>?) }

        viewModel.responseDownloadPicture.observe(viewLifecycleOwner) {
            onPhotoDownloadStateChanged(it as ApiResult<Any?>?)
        }

        // Switches the whole screen between the editable and the read-only archived mode.
        viewModel.isArchived().observe(viewLifecycleOwner) { isArchived ->
            onArchivedChanged(isArchived)
        }
    }


    private fun onNameHintChanged(newName: String?) {
        binding.listItemProductName.setHintText(newName)
    }


    private fun onUnitHintChanged(newUnit: String?) {
        binding.listItemProductUnit.setHintText(newUnit)
    }

    private fun onDescHintChanged(newDesc: String?) {
        binding.listItemProductDesc.setHintText(newDesc)
    }


    /**
     * The loading overlay is shown only while the result is LoadingState. A success is consumed
     * (null) before navigating, so the screen shown again does not leave again. On error, the retry
     * action reopens the deletion dialog.
     */
    private fun onDeleteResult(result: ActionResult<*>?) {
        binding.itemLoadingFragmentProductDetails.root.visibleIf(result is LoadingState)
        when (result) {
            is SuccessResult -> {
                debugToast("deleted")
                viewModel.responseDeleteProduct.value = null
                findNavController().safeNavigate(
                    R.id.action_product_details_fragment_to_products_fragment
                )
            }

            is ErrorResult -> {
                val errorBuilder = viewModel.errorBuilder
                errorBuilder.dialog = Dialog(requireContext())
                errorBuilder.text = result.message
                errorBuilder.listener = object : ErrorResponseHandlerBuilder.ErrorResponseHandlerListener {
                    override fun onAskPromptApprove() = showProductDeletionDialog()
                }
                val errorResponseHandler = ErrorResponseHandlerBuilder(errorBuilder)
                errorResponseHandler.translateError(viewLifecycleOwner)
            }

            is LoadingState, null -> {}
        }
    }

    /**
     * On success the device vibrates, a saved toast is shown and the screen is left through the
     * back dispatcher. On error, the retry action runs updateChanges again, and its result comes
     * back here.
     */
    private fun onUpdateResult(result: ActionResult<*>) {
        binding.itemLoadingFragmentProductDetails.root.visibleIf(result is LoadingState)
        when (result) {
            is SuccessResult -> {
                ActivityUtils.vibrateDevice(requireActivity())
                Toast.makeText(
                    requireActivity(),
                    "تغییرات با موفقیت ذخیره شد",
                    Toast.LENGTH_SHORT
                ).show()
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }

            is ErrorResult -> {
                val errorBuilder = viewModel.errorBuilder
                errorBuilder.dialog = Dialog(requireContext())
                errorBuilder.text = result.message
                errorBuilder.listener = object : ErrorResponseHandlerBuilder.ErrorResponseHandlerListener {
                    override fun onAskPromptApprove() {
                        viewModel.updateChanges()
                    }
                }
                val errorResponseHandler = ErrorResponseHandlerBuilder(errorBuilder)
                errorResponseHandler.translateError(viewLifecycleOwner)
            }

            is LoadingState -> {}
        }
    }

    /**
     * Handles the PUT presigned url. A null value, including this handler's own reset, returns at
     * once. The status is set to LOADING first, then success or error sets it to DONE. The chooser
     * opens only after a url has been stored, so every picked photo has an upload target.
     */
    private fun onPutPreSignedUrlResult(result: ActionResult<*>?) {
        result.toString()
        result ?: return
        binding.attachmentView.setPhotoStatus(AttachmentImageView.PhotoStatus.LOADING)

        when (result) {
            is LoadingState -> {}

            is SuccessResult -> {
                binding.attachmentView.setPhotoStatus(AttachmentImageView.PhotoStatus.DONE)
                val data = result.data as PhotoLinkBody?

                if (data != null) {
                    data.toString()
                    binding.attachmentView.setPreSignedUrl(data.url)
                    // Example: a data.name of "abc" gives the preSignedName "abc.jpg", which later
                    // names both the local file and globalFileName.
                    binding.attachmentView.setPreSignedName("${data.name}.jpg")
                    globalFileName = binding.attachmentView.getPreSignedName()
                    choosePhotoHelper.showChooser()
                } else {
                    shortToast(getString(R.string.error_try_again))
                }
            }

            is ErrorResult -> {
                binding.attachmentView.setPhotoStatus(AttachmentImageView.PhotoStatus.DONE)
                val errorBuilder = viewModel.errorBuilder
                errorBuilder.dialog = Dialog(requireActivity())
                errorBuilder.text = result.message
                val errorResponseHandler = ErrorResponseHandlerBuilder(errorBuilder)
                errorResponseHandler.translateError(viewLifecycleOwner)
            }
        }

        // Resetting the one-shot result means a recreated view, which observes again, does not
        // reopen the chooser.
        viewModel._responsePutPreSignedUrl.value = null

    }

    /**
     * Handles the GET presigned url for an existing photo: DefaultPlaceholder means loading, the
     * PictureDownloadError branch carries the url and JsonPayload carries an error message.
     */
    private fun onGetPreSignedUrlResult(it: ApiResult<Any?>?) {
        it ?: return
        when (it) {
            is DefaultPlaceholder -> {
                binding.attachmentView.setPhotoStatus(AttachmentImageView.PhotoStatus.LOADING)
            }

            is PictureDownloadError -> {
                // The Pair holds the file name first and the url second. The name stored on the
                // attachment view here is the one onPhotoDownloadStateChanged uses to name the
                // downloaded file.
                val preSignedData = it.data as Pair<*, *>?
                val fileName = preSignedData?.first as String?
                val url = preSignedData?.second as String?
                binding.attachmentView.setPreSignedUrl(url)
                binding.attachmentView.setPreSignedName(fileName)

                val file = File(requireActivity().getExternalFilesDir(
                    Environment.DIRECTORY_PICTURES
                ), fileName!!)
                // If a copy already exists in the Pictures directory, the download is skipped and
                // only the name is stored again in the view model.
                if (file.exists()) {
                    viewModel.setPhoto(fileName)
                } else {
                    viewModel.downLoadFileWithPreSignedUrl(url)
                }
            }

            is JsonPayload<*> -> {
                val error = it.message
                binding.attachmentView.setPhotoStatus(AttachmentImageView.PhotoStatus.ERROR_DOWNLOAD)
                val errorBuilder = viewModel.errorBuilder
                errorBuilder.dialog = Dialog(requireActivity())
                errorBuilder.text = error
                val errorResponseHandler = ErrorResponseHandlerBuilder(errorBuilder)
                errorResponseHandler.translateError(viewLifecycleOwner)
            }
        }
        // Reset, so the same result is not handled again when the view is created again.
        viewModel.responseGetPreSignedUrl.value = null

    }

    /**
     * Every state clears the success flag first, so only the PictureDownloadError branch can allow
     * saving again. Example: DefaultPlaceholder leaves in progress true and success false; a later
     * PictureDownloadError leaves in progress false and success true.
     */
    private fun onPictureUploadStateChanged(it: ApiResult<Any?>) {
        isPictureUploadInProgress = it is DefaultPlaceholder
        isPictureUploadSuccessful = false

        when (it) {
            is DefaultPlaceholder -> isPictureUploadSuccessful = false

            is JsonPayload<*> -> {
                isPictureUploadSuccessful = false
                binding.attachmentView.setPhotoStatus(AttachmentImageView.PhotoStatus.ERROR_UPLOAD)
                val errorBuilder = viewModel.errorBuilder
                errorBuilder.dialog = Dialog(requireActivity())
                errorBuilder.text = it.message
                val errorResponseHandler = ErrorResponseHandlerBuilder(errorBuilder)
                errorResponseHandler.translateError(viewLifecycleOwner)
            }

            is PictureDownloadError -> {
                binding.attachmentView.setPhotoStatus(AttachmentImageView.PhotoStatus.DONE)
                isPictureUploadSuccessful = true
                // The photo name is stored only when the result carries a File. It is
                // globalFileName, set after cropping, so onPhotoChange then redraws the photo from
                // the local copy.
                if (it.data as File? != null) {
                    globalFileName?.let { fileName -> viewModel.setPhoto(fileName) }
                }
            }
        }
    }

    /**
     * Handles the photo download: loading, error or a response body to write to disk.
     */
    private fun onPhotoDownloadStateChanged(it: ApiResult<Any?>?) {
        it ?: return
        when (it) {
            is JsonPayload<*> -> {
                val error = it.message
                binding.attachmentView.setPhotoStatus(AttachmentImageView.PhotoStatus.ERROR_DOWNLOAD)
                val errorBuilder = viewModel.errorBuilder
                errorBuilder.dialog = Dialog(requireActivity())
                errorBuilder.text = error
                val errorResponseHandler = ErrorResponseHandlerBuilder(errorBuilder)
                errorResponseHandler.translateError(viewLifecycleOwner)
            }

            is DefaultPlaceholder -> binding.attachmentView.setPhotoStatus(AttachmentImageView.PhotoStatus.LOADING)

            is PictureDownloadError -> {
                // The body is written to the Pictures directory under the attachment view's
                // preSignedName; requireNonNull throws if no name was set before.
                val body = it.data as ResponseBody?
                var file: File? = null
                val saved = if (body != null) {
                    file = File(
                        requireActivity().getExternalFilesDir(
                            Environment.DIRECTORY_PICTURES
                        ), Objects.requireNonNull(binding.attachmentView.getPreSignedName())
                    )
                    body.saveToFile(file)
                } else {
                    false
                }
                // A null body or a failed save both show ERROR_DOWNLOAD; only a written file is
                // shown with status DONE.
                if (saved && file != null) {
                    binding.attachmentView.setPhoto(file)
                    binding.attachmentView.setPhotoStatus(AttachmentImageView.PhotoStatus.DONE)
                } else {
                    binding.attachmentView.setPhotoStatus(AttachmentImageView.PhotoStatus.ERROR_DOWNLOAD)
                }
            }
        }
        // Reset, so a returning view does not write the same body again.
        viewModel.responseDownloadPicture.value = null

    }

    /**
     * Called with the archived state. When archived, a banner with the product name and a
     * read-only notice is shown and the delete action is hidden. The editable flag below is set on
     * every call, in both directions.
     */
    private fun onArchivedChanged(isArchived: Boolean) {
        viewModel.getProductOriginal().toString()

        if (isArchived) {
            // The product name is wrapped in HTML bold tags, which setInfoTextSpanned renders as
            // styled text.
            val bannerText =
                "<b>${viewModel.getProductName()}</b>  بایگانی شده است و فقط امکان مشاهده آن وجود دارد."
            binding.infoBannerArchive.setInfoTextSpanned(bannerText)
            binding.actionItemProductDelete.visibility = View.GONE
        }

        // Despite its name, this is the editable flag for every row, for the catalog switch form
        // and for the photo title.
        val visibility = !isArchived
        binding.listItemProductName.setEditable(visibility)
        binding.listItemProductDesc.setEditable(visibility)
        binding.listItemProductUnit.setEditable(visibility)
        binding.listItemRetailPrice.setEditable(visibility)
        binding.listItemWholesalePrice.setEditable(visibility)
        binding.listItemMinAmount.setEditable(visibility)
        binding.listItemCategory.setEditable(visibility)
        binding.showCatalogForm.visibleIf(visibility)
        binding.actionItemProductDelete.setActionDescription(if (isArchived) null else getString(R.string.delete_product_hint))
        binding.tvAttachmentPhotoTitle.visibleIf(visibility)
        if (isArchived) {
            binding.attachmentView.setPhotoStatus(AttachmentImageView.PhotoStatus.VIEW_ONLY)
        }
        binding.attachmentView.setArchivedMode(isArchived)
    }

    /**
     * Keeps the switch and the catalog form layout matching the view model's value.
     */
    private fun onShowInCatalogStateChanged(showInCatalog: Boolean) {
        binding.showCatalogForm.setChecked(showInCatalog)
        binding.catalogFormLayout.visibility =
            if (showInCatalog) View.VISIBLE else View.GONE
    }

    /**
     * Null and zero clear the hint. Zero is compared by value, so a zero of any scale is
     * treated as empty here. Other amounts get the unit appended, e.g. 2.5 becomes
     * formatDecimal(2.5) + " کیلو". When no unit is set, "واحد" is used instead.
     */
    private fun onMinAmountChanged(minOrderAmount: BigDecimal?) {
        if (minOrderAmount != null) {
            if (minOrderAmount.compareTo(BigDecimal.ZERO) == 0) {
                binding.listItemMinAmount.setHintText("")
                return
            }
            val unit = viewModel.getCurrentUnit() ?: "واحد"
            val displayed = AppHelpers.formatDecimal(minOrderAmount) + " $unit"
            binding.listItemMinAmount.setHintText(displayed)
        } else {
            binding.listItemMinAmount.setHintText("")
        }
    }

    private fun onCategoryHintChanged(newCategory: String?) {
        binding.listItemCategory.setHintText(newCategory)
    }

    /**
     * sellPrice is held in rials. Both null and 0 show the "no price" text.
     */
    private fun onSellPriceChanged(sellPrice: Long?) {
        if (sellPrice == null || sellPrice == 0L) {
            binding.listItemRetailPrice.setHintText("بدون قیمت")
            return
        }
        // Whole-number division converts rials to toman for display: 250000 is shown as
        // formatLong(25000), and 255 as formatLong(25).
        val displayed = AppHelpers.formatLong(sellPrice / 10)
        binding.listItemRetailPrice.setHintText(displayed)
    }

    /**
     * Redraws the attachment from the view model's photo name.
     */
    private fun onPhotoNameChanged(photoName: String?) {
        if (photoName == null) {
            // With no photo, the chooser's remove option is hidden and the view is cleared.
            choosePhotoHelper.hideRemoveOption()
            binding.attachmentView.setPhoto(null)
        } else {
            val file = File(requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES), photoName)
            if (file.exists()) {
                file.absolutePath
                binding.attachmentView.setPhoto(file)
                binding.attachmentView.setPhotoStatus(AttachmentImageView.PhotoStatus.DONE)
            } else {
                // A name with no file in the Pictures directory is fetched from the server,
                // starting with downloadPicture.
                downloadPicture(photoName)
            }
        }
    }

    /**
     * Both null and true show the save button; only false hides it.
     */
    private fun onDeleteVisibilityChanged(deletable: Boolean?) {

        if (deletable == null) {
            binding.btnCreateProduct.visible()
            return
        }

        if (deletable) {
            binding.btnCreateProduct.visible()
        } else {
            binding.btnCreateProduct.gone()
        }

    }


    /**
     * The first item of the Pair is the request state for the unit predictions.
     */
    private fun onLoadingPairChanged(it: Pair<*, *>) {
        val state = it.first as ApiResult<Any?>?
        binding.listItemProductUnit.setLoading(
            state is DefaultPlaceholder
        )

        // Only an error whose message contains "No_internet_connection" is reported, as a
        // connection toast; other errors pass silently.
        if (state is JsonPayload<*> && state.message.orEmpty().contains("No_internet_connection")) {
            shortToast(getString(R.string.check_internet_connection))
        }
    }


    /**
     * Decodes the cropped image and writes it again as a JPEG at quality 100 into the Pictures
     * directory. It returns null when decoding or the write throws.
     */
    private fun saveFileToInternalStorage(resultUri: Uri?, fileName: String?): File? {
        // Returns null when decoding throws, since file is still null at that point.
        var file: File? = null
        val bitmap: Bitmap? = try {
            MediaStore.Images.Media.getBitmap(
                requireActivity().contentResolver,
                resultUri
            )
        } catch (e: IOException) {
            e.printStackTrace()
            e.captureBySentry()
            return file
        }
        // A null bitmap skips the write, and the method returns null.
        if (bitmap != null) {
            val outputDir = requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            file = File(outputDir, fileName)
            try {
                FileOutputStream(file).use { stream ->
                    if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)) throw IOException("bitmap could not be written")
                    stream.flush()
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
     * This method only asks for the PUT url. The chooser opens later in onPutPreSignedUrlResult,
     * once the url has arrived. When offline, only the connection dialog appears.
     */
    fun showPhotoHelperAndFetchPreSignedUrl() {

        if (!isConnected()) {
            showDialogCheckConnection()
            return
        }
        viewModel.fetchPutPreSignedUrl()
    }

    /**
     * Shows the archive prompt for the loaded product. Confirming calls deleteProduct, whose
     * outcome arrives in onDeleteResult.
     */
    private fun showProductDeletionDialog() {
        BottomSheetAskArchiveProduct.Builder()
            .setProduct(viewModel.getProductOriginal())
            .setListener {
                viewModel.deleteProduct()
            }.build().show(childFragmentManager, null)
    }

    /**
     * The validator accepts any text, including empty text.
     */
    private fun startDescBottomSheet() {
        BottomSheetBillDescription.Builder()
            .setBottomSheetTitle(getString(R.string.description))
            .setErrorMessage("توضیحات نمی تواند خالی باشد")
            .setListener(object : BillDescriptionListener {
                override fun isValid(loadedDesc: String?): Boolean {
                    return true
                }

                override fun onPositiveClicked(result: String?) {
                    // An empty result is stored as null, which clears the description.
                    viewModel.setDesc(if (result == null || result.length <= 0) null else result)
                }
            })
            .setPredefinedValue(viewModel.getCurrentDesc())
            .setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE)
            .build()
            .show(childFragmentManager, "desc")
    }

    /**
     * The amount sheet accepts any input; the listener decides whether to clear or set the value.
     */
    private fun startMinAmountBottomSheet() {
        val builder = SingleLineBottomSheetBuilder().apply {
            title = getString(R.string.minimum_order_amount)
            errorMessage = "نمی تواند خالی باشد"
            validator = SingleLineValidator { true }
            listener = UnitSelectionListener { result ->
                // Both empty and "0" clear the minimum order amount; the sheet groups digits with commas.
                if (result != null) {
                    if (result.isEmpty() || result == "0") {
                        viewModel.setMinOrderAmount(null)
                    } else {
                        viewModel.setMinOrderAmount(BigDecimal(result.trim().replace(",", "")))
                    }
                }
            }
        }
        val bottomSheet = builder.build()
        bottomSheet.boxTitle = "مقدار"
        // Prefilled only when an amount exists, in the same formatDecimal form that the row hint
        // uses.
        if (viewModel.getCurrentMinOrderAmount() != null) {
            bottomSheet.predefinedValue = viewModel.getCurrentMinOrderAmount()?.let { AppHelpers.formatDecimal(it) }
        }
        // The hint and the suffix both use the current unit, or "واحد" when it is null.
        val unit = viewModel.getCurrentUnit() ?: "واحد"
        bottomSheet.boxHint = "چند $unit "
        bottomSheet.boxSuffix = viewModel.getCurrentUnit() ?: "واحد"
        bottomSheet.boxInputType = 8194
        bottomSheet.show(childFragmentManager, "min_amount")
    }

    /**
     * Blank names are rejected by the validator, so setName only receives text that is not blank.
     */
    private fun startNameBottomSheet() {
        val b = SingleLineBottomSheetBuilder().apply {
            title = "نام محصول"
            errorMessage = "نام محصول نمی تواند خالی باشد"
            validator = SingleLineValidator { !it.isNullOrBlank() }
            listener = UnitSelectionListener { result ->
                result?.let { viewModel.setName(it) }
            }
        }
        val bottomSheet = b.build()
        bottomSheet.predefinedValue = viewModel.getCurrentName()
        bottomSheet.boxTitle = "نام محصول"
        bottomSheet.boxHint = "نام محصول"
        bottomSheet.boxInputType = InputType.TYPE_CLASS_TEXT
        bottomSheet.show(childFragmentManager, "name")
    }


    /**
     * The price sheet takes up to 12 characters and shows the amount in toman.
     */
    private fun startRetailSalePriceBottomSheet() {
        val b = SingleLineBottomSheetBuilder().apply {
            title = getString(R.string.retail_price)
            errorMessage = "قیمت فروش نمی تواند خالی باشد"
            maxChar = 12
            validator = SingleLineValidator { true }
            listener = UnitSelectionListener { result ->
                // Empty clears the price; otherwise the toman typed is stored in rials (x 10), without
                // the sheet's digit-grouping commas.
                if (result != null) {
                    if (result.isEmpty()) {
                        viewModel.setSellPriceInRials(null)
                    } else {
                        viewModel.setSellPriceInRials(result.trim().replace(",", "").toLong() * 10)
                    }
                }
            }
        }
        val bottomSheet = b.build()
        bottomSheet.boxTitle = "قیمت درج شده در کاتالوگ"
        viewModel.getCurrentSellPrice()
        // Prefilled only when the price is not zero, and shown in toman: 250000 rials fills the
        // box as formatNullableLong(25000).
        if (!(viewModel.getCurrentSellPrice() == 0L || viewModel.getCurrentSellPrice() == null)) {
            val sellPriceDisplayed = viewModel.getCurrentSellPrice()?.div(10)
            bottomSheet.predefinedValue = AppHelpers.formatNullableLong(sellPriceDisplayed)
        }
        bottomSheet.boxHint = ""
        bottomSheet.boxSuffix = "تومان"
        bottomSheet.boxInputType = 2
        bottomSheet.show(childFragmentManager, "retail_sell_price")
    }

    /**
     * Offers the predicted units as a list when there are any; otherwise it goes straight to
     * free-text entry.
     */
    private fun startUnitBottomSheet() {
        if (viewModel.unitPredictions.isNotEmpty()) {
            viewModel.getCurrentUnit()
            val predictions =
                viewModel.unitPredictions.map { cat -> cat.category }.toMutableList()
            // The list starts on the current unit, or on the first prediction when the unit is
            // blank; index 0 exists because the list was checked to be non-empty.
            val selected =
                if (viewModel.getCurrentUnit().isNullOrBlank()) predictions[0] else viewModel.getCurrentUnit()!!
            val config = SingleSelectionBuilder().apply {
                listOfItems = predictions
                defaultValue = selected
                title = "واحد را انتخاب کنید"
                // As the compiled ProductDetailsCallbacks did: a custom action opens the manual entry.
                singleSelectionListener = SingleSelectionListener { _, item, isCustomAction ->
                    if (isCustomAction) importUnitManually() else viewModel.setUnit(item)
                }
            }
            config.build().show(childFragmentManager, null)
        } else {
            importUnitManually()
        }
    }


    private fun startWholesalePriceBottomSheet() {
        val b = SingleLineBottomSheetBuilder().apply {
            title = getString(R.string.wholesale_price)
            errorMessage = "قیمت فروش نمی تواند خالی باشد"
            maxChar = 12
            validator = SingleLineValidator { true }
            listener = UnitSelectionListener { }
        }
        val bottomSheet = b.build()
        bottomSheet.boxTitle = "قیمت درج شده در کاتالوگ"
        bottomSheet.boxHint = ""
        bottomSheet.boxSuffix = "تومان"
        bottomSheet.boxInputType = 2
        bottomSheet.show(childFragmentManager, "retail_sell_price")
    }

    /**
     * The presigned url and name are read from the attachment view before the branches. A
     * successful crop is saved under the presigned name, so the local file and the upload share
     * that name. The upload starts only when a url is set. If the saved photo is null, nothing is
     * shown or uploaded.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val preSignedUrl = binding.attachmentView.getPreSignedUrl()
        val preSignedName = binding.attachmentView.getPreSignedName()
        if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            val resultUri = data?.let { UCrop.getOutput(it) }
            val photo = saveFileToInternalStorage(resultUri, preSignedName)
            globalFileName = preSignedName
            if (photo != null) {
                binding.attachmentView.setPhoto(photo)
                if (binding.attachmentView.getPreSignedUrl() != null) {
                    binding.attachmentView.setPhotoStatus(AttachmentImageView.PhotoStatus.LOADING)
                    viewModel.uploadPictureToServer(binding.attachmentView.getPreSignedUrl()!!, photo)
                } else {
                    TAG
                }
            }
        } else if (requestCode == 101 || requestCode == 102) {
            // Any other result, including a crop that is not RESULT_OK, reaches the chooser helper
            // only when its code is 101 or 102.
            choosePhotoHelper.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * binding is assigned here, before onViewCreated and any handler read it.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ProductDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Only codes 103 and 104 are passed to the photo helper; others are ignored here.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == 103 || requestCode == 104) {
            choosePhotoHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Stores the helper's state so initializePhotoChooseHelper can restore it on recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        choosePhotoHelper.onSaveInstanceState(outState)
    }

    /**
     * The order matters. The helper is created first, because observed photo names may use it.
     * Then the product id goes to the view model, followed by views, observers and listeners.
     * Without a bundle or a "product_id", the view model receives no id.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        choosePhotoHelper = initializePhotoChooseHelper(savedInstanceState)
        val bundle = this.arguments
        if (bundle != null) {
            bundle.getString("product_id")?.let {
                if (DevelopMentUtils.isDebug()) {
                    TAG
                }
                viewModel.productIdIs(it)
            }
        }
        initViews()
        observers()
        listeners()
    }



}
