/*
 * Runs one screen that creates a new invoice or edits an existing one, then shows a success sheet
 * when the server accepts it. onCreate builds the views, then applies the colour theme, then reads
 * an optional partner and invoice from the intent as JSON; after that it wires LiveData observers
 * and click listeners. Register goes through upsertInvoice, which runs a chain of guards and then
 * calls the view model's createInvoice or updateInvoice. The attachment photo moves through a
 * chain of observers: fetch an upload URL, pick and crop, save locally, upload, then publish the
 * name through viewModel.photo. Edit mode keeps the register button disabled until isThereAChange
 * finds a field that differs from the invoice passed in.
 */
package net.galrevo.booking.ui.view.activities

import unnamed.formatDateWithTime
import unnamed.formatIsoDateTime
import unnamed.formatTime
import unnamed.parseIsoDateTime

import unnamed.SuccessResult
import unnamed.ErrorResult
import unnamed.LoadingState
import com.google.gson.Gson
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import com.aminography.choosephotohelper.ChoosePhotoHelper
import unnamed.toLocalDateTime
import com.yalantis.ucrop.UCrop
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityInvoiceBinding
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.BillDetails
import unnamed.BillWithBankTransaction as BillWithItems
import net.galrevo.booking.entities.InvoiceReportBody
import unnamed.SortablePartner as SortablePartnerItem
import net.galrevo.booking.R
import net.galrevo.booking.ui.view.customView.AttachmentImageView
import net.galrevo.booking.ui.view.dialog.BottomSheetSuccess
import net.galrevo.booking.ui.view.dialog.DialogWaitingCreatePdfReport
import unnamed.PdfReportType
import unnamed.InvoiceActions
import unnamed.PhotoLinkBody
import unnamed.showTimePicker
import net.galrevo.booking.server.PromptListener
import okhttp3.ResponseBody
import net.galrevo.booking.ui.viewModel.ViewModelInvoice
import net.galrevo.booking.utilModule.ActivityUtils
import net.galrevo.booking.utilModule.BillChangeField
import net.galrevo.booking.utilModule.DateRangePickers
import net.galrevo.booking.utilModule.PartnerDialogs
import net.galrevo.booking.utilModule.general.CurrencyHelp
import net.galrevo.booking.utilModule.general.ShareHelper
import net.galrevo.booking.utilModule.general.afterTextChaged
import net.galrevo.booking.utilModule.general.captureBySentry
import net.galrevo.booking.utilModule.general.captureView
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.saveToFile
import net.galrevo.booking.utilModule.general.visible
import net.galrevo.booking.utilModule.general.visibleIf
import hivatec.ir.hivatectools.helper.KeyboardHelper
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import org.bson.types.ObjectId as UniqueId
import unnamed.DialogHelper as PromptHelper
import unnamed.SuccessState
import unnamed.ErrorState
import unnamed.ReportLoading

/**
 * Hilt generates the Hilt_ActivityInvoice superclass, and its onCreate injects promptHelper, so
 * promptHelper can be used anywhere after super.onCreate.
 */
@AndroidEntryPoint
class ActivityInvoice : Hilt_ActivityInvoice() {
    /**
     * Assigned in onCreate before any other setup step. Every later method reads views through it,
     * so none of them may run earlier.
     */
    lateinit var binding: ActivityInvoiceBinding

    /**
     * Scoped to the activity through viewModels(), so it outlives configuration changes. Its
     * LiveData can hand an old value to a freshly attached observer, which is why several
     * observers below reset their source to null.
     */
    val viewModel: ViewModelInvoice by viewModels()
    /**
     * Built in onCreate from savedInstanceState, and written back in onSaveInstanceState, so the
     * chooser's state survives the activity being recreated.
     */
    internal lateinit var choosePhotoHelper: ChoosePhotoHelper

    /**
     * True when the intent carried an invoice. The saveChangesFlag observer uses it: in create
     * mode the button is enabled without checking for changes. clearForm sets it back to false.
     */
    internal var isEditMode = false
    /**
     * Holds the "<name>.jpg" target of the last upload. After a successful upload it is posted to
     * viewModel.photo, which displays the file.
     */
    private var globalFileName: String? = null
    /**
     * Created by createInvoicePDFOnline. The responseDownloadInvoice observer dismisses it on
     * error.
     */
    private var pdfDownloaderDialog: DialogWaitingCreatePdfReport? = null
    @Inject
    lateinit var promptHelper: PromptHelper

    /**
     * Null means creating a new invoice. Otherwise it is the invoice being edited: upsertInvoice
     * picks update over create, and isThereAChange compares the form against it.
     */
    internal var currentInvoice: BillDetails? = null
    private var successDialog: Dialog? = null
    /**
     * Seeded from preferences and refreshed when updateSubscriptionCompletion reports "success".
     * The success sheet receives this LiveData rather than a number, so the count it shows can
     * change while the sheet is open.
     */
    private val remainingSmsLiveData =
        MutableLiveData(SharedPreferencesSettingFile.getSmsRemainder()
        )

    /**
     * Starts true, so an invoice with no attachment passes the upload checks in createInvoice and
     * updateInvoice.
     */
    private var isPictureUploadSuccessful = true
    /**
     * True only while the latest upload response is LoadingState. While it is true, submitting is
     * refused with a toast.
     */
    private var isPictureUploadInProgress = false


    /**
     * Both listener objects hold this activity. initialization hands them to the partner selector
     * and the items view.
     */
    private val partnerSelectorListener = PartnerSelectorListener(this)
    private val invoiceItemListener = InvoiceItemListener(this)

    /**
     * Registered while the activity is being constructed, before it starts, as the Activity Result
     * API requires. The callback ignores the result, so a cancelled launch still runs
     * createInvoiceAndReturnToCustomerFragment.
     */
    private val createInvoicePDFLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            createInvoiceAndReturnToCustomerFragment()
        }

    /**
     * The handler may run on any thread, so it switches to Main before showing the generic error
     * toast.
     */
    val handler = CoroutineExceptionHandler { _, exception ->
        lifecycleScope.launch(Dispatchers.Main) {
            showToast(getString(R.string.error_try_again))
        }
    }

    /**
     * The order of these steps matters. setInvoiceColor stores viewModel.invoiceColor, which
     * initialization then reads to choose the theme, and the photo helper must exist before
     * listeners() lets the attachment view use it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityInvoiceBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initToolbar()
        setInvoiceColor(intent?.getStringExtra("bill_color"))
        choosePhotoHelper = initializePhotoChooseHelper(savedInstanceState)
        initialization()
        observers()
        listeners()
    }

    /**
     * When a picked image arrives, the helper starts a crop of it. A null uri, such as a cancelled
     * pick, starts nothing.
     */
    private fun initializePhotoChooseHelper(savedInstanceState: Bundle?): ChoosePhotoHelper {
        return ChoosePhotoHelper.with(this)
            .asUri()
            .withState(savedInstanceState)
            .build { uri ->
                if (uri != null) {
                    // An ObjectId's hex string is 24 characters, so each crop writes to its own
                    // "<24 hex chars>.jpg" file in cacheDir. onActivityResult then saves the
                    // result again, under preSignedName.
                    val fileName = UniqueId().toHexString()
                    advancedConfig(
                        basisConfig(UCrop.of(uri, Uri.fromFile(File(cacheDir, "$fileName.jpg"))))
                    )?.start(this)
                }
            }
    }

    /**
     * The up arrow this enables is handled by onSupportNavigateUp.
     */
    private fun initToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    private fun initialization() {
        binding.tvPriceCurrency.text = CurrencyHelp.bookCurrencySymbol

        // Only the exact string "invoice_color_green" counts as green. Red, or any other value,
        // gets the sell titles and the non-green items view.
        val isGreenTheme = viewModel.invoiceColor == "invoice_color_green"
        binding.invoiceItemsView.initialize(
            this,
            supportFragmentManager,
            CurrencyHelp.bookCurrencySymbol,
            isGreenTheme,
            invoiceItemListener
        )

        // Both branches initialize the selector in the same way. Without the extra, the partner is
        // null and the user picks one in the form.
        intent?.getStringExtra("intent_key_partner")?.let {
            val partner = Gson().fromJson(it, SortablePartnerItem::class.java) as SortablePartnerItem?
            binding.partnerSelector.initialize(
                activity = this,
                partner = partner,
                currency = CurrencyHelp.bookCurrencySymbol,
                listener = partnerSelectorListener
            )
        } ?: run {
            binding.partnerSelector.initialize(
                activity = this,
                partner = null,
                currency = CurrencyHelp.bookCurrencySymbol,
                listener = partnerSelectorListener
            )
        }

        // Gson.fromJson returns null for a null string, so a missing extra leaves currentInvoice
        // null and the screen in create mode.
        val invoice = intent?.getStringExtra("intent_key_invoice")
        currentInvoice = Gson().fromJson(invoice, BillDetails::class.java) as BillDetails?
        isEditMode = currentInvoice != null

        // The view model receives a copy of the bill, so later edits to updatedInvoice leave
        // currentInvoice.bill as the baseline that isThereAChange compares against.
        currentInvoice?.let { billDetails ->
            enableMakeTransactionButton(false)
            viewModel.updatedInvoice.postValue(billDetails.bill.copy())
            val bill = billDetails.bill

            // Loads the bill's items. The invoiceItems observer then fills the items view.
            viewModel.fetchItems(bill.billId)

            // createdAt is stored as an ISO string. Parsing it here drives the date and time
            // buttons through the createdAtLocalDateTime observer.
            viewModel.createdAtLocalDateTime.update { bill.createdAt.parseIsoDateTime() }
            binding.etDescription.setText(bill.description?.trim() ?: "")
            val billPhoto = bill.photo
            // For a stored photo name, the app asks for a pre-signed download URL. The
            // responseGetPreSignedUrl observer then shows a local copy or downloads one.
            if (!billPhoto.isNullOrBlank()) viewModel.getPreSignedUrl(billPhoto)
            else binding.attachmentView.setPhotoStatus(AttachmentImageView.PhotoStatus.EMPTY)
        } ?: run {
            // update { it } keeps whatever time the view model already holds for a new invoice.
            viewModel.createdAtLocalDateTime.update { it }
        }


        binding.btnRegister.text = if (currentInvoice == null) getString(R.string.register) else getString(R.string.save_changes)

        supportActionBar?.let {
            it.title = if (isGreenTheme) {
                if (currentInvoice == null) getString(R.string.new_buy) else getString(R.string.edit_buy_invoice)
            } else {
                if (currentInvoice == null) getString(R.string.new_sell) else getString(R.string.edit_sell_invoice)
            }
        }

        // Runs last, so an edit starts with the button disabled and a new invoice starts with it
        // enabled.
        enableMakeTransactionButton(currentInvoice == null)
    }

    private fun observers() {
        viewModel.invoiceItems.observe(this) { newItems ->
            binding.invoiceItemsView.setInvoiceItems(newItems)
        }

        // asLiveData ties collection of the flow to this activity's lifecycle. Each new value
        // rewrites both the date and the time labels.
        viewModel.createdAtLocalDateTime.asLiveData().observe(this) { dateTime ->
            binding.btnDate.text = dateTime.formatDateWithTime()
            binding.btnTime.text = dateTime.formatTime()
        }

        // Handles the response to the request for an upload URL. The null check skips the reset
        // this observer posts at the end.
        viewModel._responsePutPreSignedUrl.observe(this) { response ->
            if (response == null) return@observe
            // The status is set to LOADING first. Success and error both overwrite it with DONE,
            // so only ReportLoading leaves the spinner showing.
            binding.attachmentView.setPhotoStatus(AttachmentImageView.PhotoStatus.LOADING)
            when (response) {
                is ReportLoading -> { }
                is SuccessState<*> -> {
                    binding.attachmentView.setPhotoStatus(AttachmentImageView.PhotoStatus.DONE)
                    val preSignedUrlInfo = response.data as PhotoLinkBody?
                    if (preSignedUrlInfo != null) {
                        binding.attachmentView.preSignedUrl = preSignedUrlInfo.url
                        // The server name gets ".jpg" appended, so a name "abc" becomes "abc.jpg".
                        // The chooser opens only after an upload target exists.
                        binding.attachmentView.preSignedName = "${preSignedUrlInfo.name}.jpg"
                        globalFileName = binding.attachmentView.preSignedName
                        choosePhotoHelper.showChooser()
                    } else {
                        Toast.makeText(this, getString(R.string.error_try_again), Toast.LENGTH_SHORT).show()
                    }
                }
                is ErrorState -> {
                    binding.attachmentView.setPhotoStatus(AttachmentImageView.PhotoStatus.DONE)
                    // Every error path below reuses the view model's single errorBuilder,
                    // replacing its dialog and message before calling build.
                    val errorBuilder = viewModel.errorBuilder
                    errorBuilder.dialog = Dialog(this)
                    errorBuilder.message = response.message
                    errorBuilder.build()
                }
            }
            // Clears the value, so a re-attached observer sees null and does not reopen the
            // chooser or show the error again.
            viewModel._responsePutPreSignedUrl.postValue(null)
        }

        // Every upload response first clears the success flag, and only SuccessResult sets it
        // back. After any attempt, createInvoice and updateInvoice refuse to send until an upload
        // has succeeded.
        viewModel.responseUploadPicture.observe(this) { response ->
            val isLoading = response is LoadingState
            isPictureUploadInProgress = isLoading
            isPictureUploadSuccessful = false
            when (response) {
                is LoadingState -> {
                    isPictureUploadSuccessful = false
                }
                is ErrorResult -> {
                    isPictureUploadSuccessful = false
                    binding.attachmentView.setPhotoStatus(AttachmentImageView.PhotoStatus.ERROR_UPLOAD)
                    val errorBuilder = viewModel.errorBuilder
                    errorBuilder.dialog = Dialog(this)
                    errorBuilder.message = response.message
                    errorBuilder.build()
                }
                is SuccessResult<*> -> {
                    binding.attachmentView.setPhotoStatus(AttachmentImageView.PhotoStatus.DONE)
                    isPictureUploadSuccessful = true
                    // The file name is posted only when it differs from the current photo, so the
                    // same upload does not run the photo observer a second time.
                    if (response.data != null) {
                        val fileName = globalFileName
                        if (fileName != null && viewModel.photo.value != fileName) {
                            viewModel.photo.postValue(fileName)
                        }
                    }
                }
            }
        }

        // A local copy in the app's external Pictures directory is shown directly. Otherwise
        // downloadPicture starts the URL-then-download chain. A null name clears the image.
        viewModel.photo.observe(this) { photo ->
            val photoName = photo as String?
            if (photoName != null) {
                val file = File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), photoName)
                if (file.exists()) {
                    binding.attachmentView.setPhoto(file)
                    binding.attachmentView.setPhotoStatus(AttachmentImageView.PhotoStatus.DONE)
                } else {
                    downloadPicture(photoName)
                }
            } else {
                binding.attachmentView.setPhoto(null)
            }
            // Every photo change is mirrored into updatedInvoice, and saveChangesFlag is raised,
            // so edit mode re-checks whether the register button should be enabled.
            viewModel.updatedInvoice.postValue(viewModel.updatedInvoice.value?.copy(photo = photoName))
            viewModel.saveChangesFlag.postValue(true)
        }

        // Handles the response to the request for a download URL. The first element of the pair is
        // the file name and the second is the URL.
        viewModel.responseGetPreSignedUrl.observe(this) { response ->
            if (response == null) return@observe
            when (response) {
                is LoadingState -> {
                    binding.attachmentView.setPhotoStatus(AttachmentImageView.PhotoStatus.LOADING)
                }
                is SuccessResult<*> -> {
                    @Suppress("UNCHECKED_CAST")
                    val nameAndUrl = response.data as Pair<String?, String?>?
                    val preSignedUrl = nameAndUrl?.second
                    val preSignedName = nameAndUrl?.first
                    binding.attachmentView.preSignedUrl = preSignedUrl
                    binding.attachmentView.preSignedName = preSignedName
                    viewModel.updatedInvoice.postValue(viewModel.updatedInvoice.value?.copy(photo = preSignedName))
                    val externalFilesDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                    // Relies on the pair carrying a non-null name. A cached file goes straight to
                    // viewModel.photo; otherwise the file is downloaded and
                    // responseDownloadPicture handles the result.
                    if (File(externalFilesDir, preSignedName!!).exists()) {
                        viewModel.photo.postValue(preSignedName)
                    } else {
                        viewModel.downLoadFileWithPreSignedUrl(preSignedUrl)
                    }
                }
                is ErrorResult -> {
                    binding.attachmentView.setPhotoStatus(AttachmentImageView.PhotoStatus.ERROR_DOWNLOAD)
                    val errorBuilder = viewModel.errorBuilder
                    errorBuilder.dialog = Dialog(this)
                    errorBuilder.message = response.message
                    errorBuilder.build()
                }
            }
            viewModel.responseGetPreSignedUrl.postValue(null)
        }

        viewModel.responseDownloadPicture.observe(this) { response ->
            if (response == null) return@observe
            when (response) {
                is ErrorResult -> {
                    val message = response.message
                    binding.attachmentView.setPhotoStatus(AttachmentImageView.PhotoStatus.ERROR_DOWNLOAD)
                    val errorBuilder = viewModel.errorBuilder
                    errorBuilder.dialog = Dialog(this)
                    errorBuilder.message = message
                    errorBuilder.build()
                }
                is LoadingState -> {
                    binding.attachmentView.setPhotoStatus(AttachmentImageView.PhotoStatus.LOADING)
                }
                is SuccessResult<*> -> {
                    // The body is saved under preSignedName in the same Pictures directory that
                    // the photo observer checks, so the next time this photo is needed the local
                    // copy is found.
                    val body = response.data as ResponseBody?
                    val file: File?
                    val saved: Boolean
                    if (body != null) {
                        file = File(
                            getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                            binding.attachmentView.preSignedName!!
                        )
                        saved = body.saveToFile(file)
                    } else {
                        saved = false
                        file = null
                    }
                    if (saved && file != null) {
                        binding.attachmentView.setPhotoStatus(AttachmentImageView.PhotoStatus.DONE)
                        binding.attachmentView.setPhoto(file)
                        // saveChangesFlag is raised whether or not the save worked, so the button
                        // state is re-evaluated either way.
                        viewModel.saveChangesFlag.postValue(true)
                    } else {
                        binding.attachmentView.setPhotoStatus(AttachmentImageView.PhotoStatus.ERROR_DOWNLOAD)
                        viewModel.saveChangesFlag.postValue(true)
                    }
                }
            }
            viewModel.responseDownloadPicture.postValue(null)
        }

        // While loading, the button is disabled and the spinner is shown. Any other response
        // re-enables the button, so a failed create can be retried.
        viewModel.responseCreateInvoice.observe(this) { response ->
            val isLoading = response is ReportLoading
            enableMakeTransactionButton(!isLoading)
            binding.itemLoading.root.visibleIf(isLoading)
            when (response) {
                is ReportLoading -> { }
                is SuccessState<*> -> {
                    // A successful create refreshes the subscription and sends a tracking event
                    // before the success sheet is shown.
                    viewModel.updateSubscription("responseCreateInvoice")
                    val billWithItems = response.data as BillWithItems
                    ActivityUtils.trackInMetrix(getString(R.string.metrix_event_invoice_created))
                    lifecycleScope.launch {
                        showInvoiceDialog(billWithItems)
                    }
                }
                is ErrorState -> {
                    val message = response.message
                    if (message != null && message.contains("No_internet_connection")) {
                        promptHelper.showCheckConnectionDialog(this, Dialog(this))
                    } else if (!message.isNullOrEmpty()) {
                        val errorBuilder = viewModel.errorBuilder
                        errorBuilder.dialog = Dialog(this)
                        errorBuilder.message = message
                        errorBuilder.callback = PromptListener { enableMakeTransactionButton(true) }
                        errorBuilder.build()
                    }
                }
            }
        }

        // Only the exact string "success" reloads the remaining SMS count from preferences into
        // the sheet's LiveData.
        viewModel.updateSubscriptionCompletion.observe(this) { completion ->
            if (!completion.isNullOrEmpty() && completion == "success") {
                remainingSmsLiveData.postValue(SharedPreferencesSettingFile.getSmsRemainder())
            }
        }

        // false values are ignored. isThereAChange is a suspend function, so the check runs inside
        // lifecycleScope.
        viewModel.saveChangesFlag.observe(this) { hasChanges ->
            if (hasChanges) {
                lifecycleScope.launch {
                    enableMakeTransactionButton(!isEditMode || isThereAChange())
                }
            }
        }

        // Handles update responses the same way as creates, without the subscription refresh or
        // the tracking event.
        viewModel.responseUpdateInvoice.observe(this) { response ->
            val isLoading = response is ReportLoading
            enableMakeTransactionButton(!isLoading)
            binding.itemLoading.root.visibleIf(isLoading)
            when (response) {
                is ErrorState -> {
                    val errorBuilder = viewModel.errorBuilder
                    errorBuilder.dialog = Dialog(this)
                    errorBuilder.message = response.message
                    errorBuilder.callback = PromptListener { enableMakeTransactionButton(true) }
                    errorBuilder.build()
                }
                is ReportLoading -> { }
                is SuccessState<*> -> {
                    val billWithItems = response.data as BillWithItems
                    lifecycleScope.launch {
                        showInvoiceDialog(billWithItems)
                    }
                }
            }
        }

        viewModel.updatedInvoice.observe(this) { }

        // Shows the spinner while the PDF loads. Success is left to the waiting dialog, which
        // observes this same LiveData through setResponseDownloadReport. On error the dialog is
        // dismissed and the error shown.
        viewModel.responseDownloadInvoice.observe(this) { response ->
            binding.itemLoading.root.visibleIf(response is ReportLoading)
            if (response is ErrorState) {
                pdfDownloaderDialog?.dismiss()
                val errorBuilder = viewModel.errorBuilder
                errorBuilder.dialog = Dialog(this)
                errorBuilder.message = response.message
                errorBuilder.callback = PromptListener { pdfDownloaderDialog?.dismiss() }
                errorBuilder.build()
            }
        }
    }

    /**
     * Reached here from permission result 1234. The hidden summary layout is made visible, and
     * capturing it is posted as a later main-thread message rather than done in this same call.
     */
    private fun shareScreenShot() {
        val eventEntryParams = arrayOf("type" to "share_invoice")
        ActivityUtils.trackInMetrix(R.string.metrix_event_entry_shared, *eventEntryParams)
        binding.remainingLayoutSss.root.visible()
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({ shareScreenShotNow() }, 1)
    }

    /**
     * Saves the captured view as "remain_ss<current millis>.png", shares that image, then hides
     * the layout again.
     */
    private fun shareScreenShotNow() {
        ShareHelper.shareImage(
            ShareHelper.saveBitmap(
                binding.remainingLayoutSss.inner.captureView(),
                "remain_ss" + System.currentTimeMillis() + ".png",
                this
            ),
            this,
            null
        )
        binding.remainingLayoutSss.root.gone()
    }

    /**
     * Posted through scrollview.post, so the scroll to the top runs after the cleared form has
     * been laid out again.
     */
    private fun clearFormLambda() = binding.scrollview.fullScroll(View.FOCUS_UP)
    /**
     * Puts the screen back into create mode: the time becomes now, and the description,
     * attachment, items and edited invoice are cleared. It also resets the view model's unique id
     * and restores the create-mode labels, then enables the button.
     */
    fun clearForm() {
        viewModel.createdAtLocalDateTime.update { System.currentTimeMillis().toLocalDateTime() }
        binding.etDescription.text.clear()
        binding.attachmentView.apply {
            setPhoto(null)
            preSignedUrl = null
            preSignedName = null
            setPhotoStatus(AttachmentImageView.PhotoStatus.EMPTY)
        }

        binding.invoiceItemsView.clearForm()
        currentInvoice = null
        viewModel.updatedInvoice.postValue(null)
        viewModel.resetUniqueId()
        isEditMode = false
        binding.scrollview.post(::clearFormLambda)
        binding.btnRegister.text = getString(R.string.register)
        supportActionBar?.title = if (viewModel.invoiceColor == "invoice_color_green") {
                getString(R.string.new_buy)
            } else {
                getString(R.string.new_sell)
            }
        enableMakeTransactionButton(true)
    }

    /**
     * A null colour is stored as green in the view model, but the when below matches the raw
     * argument. With null, neither branch runs and the icons and header keep their layout
     * defaults.
     */
    private fun setInvoiceColor(invoiceColor: String?) {
        viewModel.invoiceColor = invoiceColor ?: "invoice_color_green"
        when (invoiceColor) {
            "invoice_color_green" -> {
                binding.ivTypeIcon.setImageResource(R.drawable.ic_invoice_green)
                binding.ivHeaderIcon.setImageResource(R.drawable.bubble_star_top_right_green)
                binding.headerCard
                    .setBackgroundResource(R.drawable.bg_header_price_green)
            }
            "invoice_color_red" -> {
                binding.ivTypeIcon.setImageResource(R.drawable.ic_invoice_red)
                binding.ivHeaderIcon.setImageResource(R.drawable.bubble_star_top_right_red)
                binding.headerCard
                    .setBackgroundResource(R.drawable.bg_header_price_red)
            }
        }
    }

    private fun listeners() {
        binding.btnDate.setOnClickListener(::onDatePickerClick)
        binding.btnTime.setOnClickListener(::openTimePicker)

        binding.attachmentView.setListener(AttachmentViewListener(this))

        // Text is trimmed before it is stored, and whitespace alone becomes null. For example, "
        // hi  " is stored as "hi" and "   " as null. The counter receives the untrimmed text.
        binding.etDescription.afterTextChaged { text ->
            val description = if (text.trim().isEmpty()) null else text.trim().toString()
            viewModel.updatedInvoice.postValue(viewModel.updatedInvoice.value?.copy(description = description))
            viewModel.saveChangesFlag.postValue(true)
            setDescriptionCounter(text)
        }

        // Gaining focus and clicking while already focused both scroll the description into view.
        binding.etDescription.setOnFocusChangeListener { view, hasFocus ->
            onDescriptionFocusChanged(
                view,
                hasFocus
            )
        }
        binding.etDescription.setOnClickListener(::onDescriptionClick)

        binding.btnRegister.setOnClickListener { onRegisterClick(it)
        }
    }

    /**
     * Sets RESULT_OK with an empty intent before going back, so the caller gets a result even
     * though nothing was saved.
     */
    override fun onSupportNavigateUp(): Boolean {
        setResult(Activity.RESULT_OK, Intent())
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    /**
     * The picker starts at the current invoice time. The chosen hour and minute go back through
     * the view model, which updates the flow the buttons observe.
     */
    private fun openTimePicker(view: View) {
        showTimePicker(
            supportFragmentManager,
            viewModel.createdAtLocalDateTime.value
        ) { hour, minute ->
            viewModel.setInvoiceTimeFromPicker(hour, minute)
        }
    }

    private fun onDatePickerClick(view: View) {
        DateRangePickers.showDatePicker(
            supportFragmentManager,
            viewModel.createdAtLocalDateTime.value,
            false,
            { pickedDate -> viewModel.setInvoiceDateFromPicker(pickedDate) },
            10
        )
    }

    /**
     * The waiting dialog is bound to responseDownloadInvoice and shown before the request starts,
     * so it sees the loading state. Each of its three callbacks only dismisses it.
     */
    internal fun createInvoicePDFOnline(invoiceReportBody: InvoiceReportBody) {
        pdfDownloaderDialog = DialogWaitingCreatePdfReport.Builder()
            .setResponseDownloadReport(viewModel.responseDownloadInvoice)
            .setListener(object : InvoiceActions {
                override fun onShare(file: File) { pdfDownloaderDialog?.dismiss() }
                override fun onContinue(file: File) { pdfDownloaderDialog?.dismiss() }
                override fun onDismiss() { pdfDownloaderDialog?.dismiss() }
            })
            .build(PdfReportType.INVOICE)
        pdfDownloaderDialog?.show(supportFragmentManager, null)
        viewModel.downloadAnInvoiceReport(invoiceReportBody)
    }

    /**
     * Runs when createInvoicePDFLauncher returns: it vibrates, requests the subscription tagged
     * with TAG, and hides the keyboard.
     */
    private fun createInvoiceAndReturnToCustomerFragment() {
        ActivityUtils.vibrateDevice(this)
        triggerAnalytics()
        viewModel.getSubscription(TAG)
        ActivityUtils.hideKeyboard(this)
    }

    private fun triggerAnalytics() {
    }

    /* Create a bill */
    internal fun createInvoice() {
        // The guards run in a fixed order: partner, upload in progress, failed upload, description
        // length, items. The first one that fails returns before any request is sent.
        if (binding.partnerSelector.isPartnerValid().not()) {
            scrollToTopOfScreen()
            return
        }

        if (isPictureUploadInProgress) {
            showToast("تا بارگذاری کامل عکس ضمیمه، صبور باشید...")
            return
        }

        if (!isPictureUploadSuccessful) {
            showToast("ضمیمه بارگذاری نشد، دوباره تلاش کنید")
            return
        }

        // The raw text is measured, not the trimmed text. 250 letters plus 10 spaces is 260
        // characters and is rejected, even though only 250 would be sent.
        if (binding.etDescription.text.toString().length > 255) {
            showError(true, binding.tvDescriptionError, getString(R.string.error_description_is_too_long))
            promptHelper.showConfirmDialog(
                Dialog(this),
                "",
                getString(R.string.error_description_is_too_long),
                getString(R.string.understood),
                "",
                { scrollToDescriptionView() })
            return
        }
        val description = binding.etDescription.text.trim().toString()
        if (binding.invoiceItemsView.isInvoiceItemsValid().not()) {
            scrollToTopOfScreen()
            return
        }
        // The sign comes from the colour, not from the items. A computed 5000 or -5000 becomes
        // -5000 for red and 5000 for anything else.
        val price = binding.invoiceItemsView.calculateTotalPrice()
        val totalPrice: Long
        if (viewModel.invoiceColor == "invoice_color_red")
            totalPrice = Math.abs(price) * -1
        else
            totalPrice = Math.abs(price)

        val newPartner = binding.partnerSelector.newPartner
        val selectedPartner = binding.partnerSelector.selectedPartner

        // With no selected partner id and a new partner whose name is blank, the request is sent
        // only from the confirm dialog's callback. The callback reads the selected partner again
        // at that moment.
        if (selectedPartner?.partnerId == null && newPartner != null && newPartner.name.isBlank()) {
            PartnerDialogs.showNewPartnerConfirm(this, supportFragmentManager) {
                viewModel.createInvoice(
                    partnerCloudId = binding.partnerSelector.selectedPartner?.partnerId,
                    newPartner = newPartner,
                    totalPrice = totalPrice.toString(),
                    description = description,
                    items = binding.invoiceItemsView.getInvoiceItems(),
                    newItems = binding.invoiceItemsView.getNewInvoiceItems(),
                )

            }
            return
        } else {

            viewModel.createInvoice(
                partnerCloudId = binding.partnerSelector.selectedPartner?.partnerId,
                newPartner = newPartner,
                totalPrice = totalPrice.toString(),
                description = description,
                items = binding.invoiceItemsView.getInvoiceItems(),
                newItems = binding.invoiceItemsView.getNewInvoiceItems(),
            )
        }
    }

    /**
     * Runs the same guards, sign rule and partner confirmation as createInvoice, but sends the
     * result to viewModel.updateInvoice.
     */
    internal fun updateInvoice() {
        if (binding.partnerSelector.isPartnerValid().not()) {
            scrollToTopOfScreen()
            return
        }


        if (isPictureUploadInProgress) {
            showToast("تا بارگذاری کامل عکس ضمیمه، صبور باشید...")
            return
        }

        if (!isPictureUploadSuccessful) {
            showToast("ضمیمه بارگذاری نشد، دوباره تلاش کنید")
            return
        }

        if (binding.etDescription.text.toString().length > 255) {
            showError(true, binding.tvDescriptionError, getString(R.string.error_description_is_too_long))
            promptHelper.showConfirmDialog(
                Dialog(this),
                "",
                getString(R.string.error_description_is_too_long),
                getString(R.string.understood),
                "",
                { scrollToDescriptionView() })
            return
        }
        val description = binding.etDescription.text.trim().toString()

        if (binding.invoiceItemsView.isInvoiceItemsValid().not()) {
            scrollToTopOfScreen()
            return
        }
        val price = binding.invoiceItemsView.calculateTotalPrice()
        var totalPrice: Long
        if (viewModel.invoiceColor == "invoice_color_red")
            totalPrice = Math.abs(price) * -1
        else
            totalPrice = Math.abs(price)


        val newPartner = binding.partnerSelector.newPartner
        val selectedPartner = binding.partnerSelector.selectedPartner

        if (selectedPartner?.partnerId == null && newPartner != null && newPartner.name.isBlank()) {
            PartnerDialogs.showNewPartnerConfirm(this, supportFragmentManager) {
                viewModel.updateInvoice(
                    partnerCloudId = binding.partnerSelector.selectedPartner?.partnerId,
                    newPartner = newPartner,
                    totalPrice = totalPrice.toString(),
                    description = description,
                    items = binding.invoiceItemsView.getInvoiceItems(),
                    newItems = binding.invoiceItemsView.getNewInvoiceItems(),
                )
            }
            return
        } else {
            viewModel.updateInvoice(
                partnerCloudId = binding.partnerSelector.selectedPartner?.partnerId,
                newPartner = newPartner,
                totalPrice = totalPrice.toString(),
                description = description,
                items = binding.invoiceItemsView.getInvoiceItems(),
                newItems = binding.invoiceItemsView.getNewInvoiceItems(),
            )
        }
    }

    /**
     * The bill limit is checked before both paths, so a limited plan with no bills left blocks
     * edits as well as new invoices.
     */
    fun upsertInvoice() {
        if (userCanCreateBill()) {
            if (currentInvoice == null) {
                createInvoice()
            } else {
                updateInvoice()
            }
        }
    }

    /**
     * Only a limited plan can block: 0 or fewer remaining shows the toast and returns false, and 1
     * or more returns true. An unlimited plan returns true whatever the count.
     */
    private fun userCanCreateBill(): Boolean {
        var canCreate = true
        if (SharedPreferencesSettingFile.getIsLimited(this)) {
            if (SharedPreferencesSettingFile.getNumberOfRemainingLimitedBills(this) <= 0) {
                showBillsLimitReached()
                canCreate = false
            }
        }
        return canCreate
    }

    /** The plan's bills are used up: the form says so and sends nothing. */
    private fun showBillsLimitReached() = showToast(getString(R.string.bills_limit_reached))

    // Records which fields differ from the invoice being edited and reports whether any did
    internal suspend fun isThereAChange(): Boolean = withContext(Dispatchers.Main) {
        // Runs on Main because it reads view state. All four change-log entries are overwritten on
        // every call, so values left from an earlier check do not carry over.
        val currentPartnerId = currentInvoice?.bill?.partnerId
        if (currentPartnerId != binding.partnerSelector.selectedPartner?.partnerId) {
            viewModel.changeLog[BillChangeField.PARTNER] = true
        } else {
            viewModel.changeLog[BillChangeField.PARTNER] = false
        }

        // The dates are compared as strings, so the stored createdAt must use the same ISO format
        // for an unedited date to count as unchanged.
        val createdAt = viewModel.createdAtLocalDateTime.value.formatIsoDateTime()
        if (createdAt != currentInvoice?.bill?.createdAt) {
            viewModel.changeLog[BillChangeField.DATE] = true
        } else {
            viewModel.changeLog[BillChangeField.DATE] = false
        }

        val description = binding.etDescription.text.toString().trim()
        // The trimmed field text is compared with the stored description, trimmed and with null read as empty.
        if (description != (currentInvoice?.bill?.description?.trim() ?: "")) {
            viewModel.changeLog[BillChangeField.DESCRIPTION] = true
        } else {
            viewModel.changeLog[BillChangeField.DESCRIPTION] = false
        }

        // Compares viewModel.photo, not updatedInvoice.photo, against the stored photo name.
        if (viewModel.photo.value != currentInvoice?.bill?.photo) {
            viewModel.changeLog[BillChangeField.PHOTO] = true
        } else {
            viewModel.changeLog[BillChangeField.PHOTO] = false
        }

        viewModel.changeLog.values.any { it }
    }

    /**
     * Only asks for a download URL. The responseGetPreSignedUrl and responseDownloadPicture
     * observers do the rest.
     */
    internal fun downloadPicture(billPhoto: String) {
        viewModel.getPreSignedUrl(billPhoto)
    }

    internal fun enableMakeTransactionButton(enable: Boolean) {
        // The alpha is set to 1 whether the button is enabled or not.
        binding.btnRegister.isEnabled = enable
        binding.btnRegister.alpha = "1f".toFloat()
    }

    internal fun showPhotoHelperAndFetchPreSignedUrl() {
        // When offline, the connection dialog is shown and nothing is requested. Otherwise the
        // upload-URL observer opens the chooser once the URL arrives.
        if (!isConnected()) {
            showDialogCheckConnection()
            return
        }

        viewModel.fetchPutPreSignedUrl()
    }

    private fun basisConfig(uCrop: UCrop?): UCrop? {
        // Limits the cropped output to at most 1000×1000 pixels.
        uCrop?.withMaxResultSize(1000, 1000)
        return uCrop
    }

    private fun advancedConfig(uCrop: UCrop?): UCrop? {
        // The crop is saved as a JPEG at quality 100, with the crop frame shown.
        val options = UCrop.Options()

        options.setCompressionFormat(Bitmap.CompressFormat.JPEG)

        options.setCompressionQuality(100)

        options.setShowCropFrame(true)


        return uCrop?.withOptions(options)
    }

    /**
     * Writes to the app-specific external Pictures directory. Returns null when the bitmap could
     * not be decoded or writing it threw. Otherwise returns the target path.
     */
    private fun saveFileToInternalStorage(resultUri: Uri?, fileName: String?): File? {
        var bitmapImage: Bitmap? = null
        try {
            // An IOException while decoding is logged and reported, and leaves bitmapImage null,
            // so the method returns null at the end.
            bitmapImage =
                MediaStore.Images.Media.getBitmap(contentResolver, resultUri)
        } catch (exception: IOException) {
            exception.printStackTrace()
            exception.captureBySentry()
        }
        if (bitmapImage != null) {
            val directory = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            val myPath = File(directory, fileName)
            try {
                val fos = FileOutputStream(myPath)
                // use closes the stream even when compress returns false and the IOException is
                // thrown, which then returns null.
                fos.use {
                    if (!bitmapImage.compress(Bitmap.CompressFormat.JPEG, 100, fos)) throw IOException("bitmap could not be written")

                    fos.flush()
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
            return myPath
        }
        return null
    }

    private fun scrollToTopOfScreen() {
        lifecycleScope.launch {
            binding.scrollview.smoothScrollTo(0, 0)
        }
    }

    private fun scrollToDescriptionView() {
        lifecycleScope.launch {
            binding.scrollview.smoothScrollTo(0, binding.clInvoiceDescription.top)
        }
    }

    /**
     * The counter shows the raw length, for example "12/255". At 256 characters it turns red and
     * the too-long error appears.
     */
    private fun setDescriptionCounter(text: String) {
        val letterCount = text.length
        val finalLetterCount = "$letterCount/255"
        binding.tvDescriptionCounter.text = finalLetterCount
        if (letterCount > 255) {
            binding.tvDescriptionCounter.setTextColor(ContextCompat.getColor(this, R.color.red_700))
            showError(true, binding.tvDescriptionError, getString(R.string.error_description_is_too_long))
        }
        else {
            binding.tvDescriptionCounter.setTextColor(ContextCompat.getColor(this, R.color.text_gray))
            showError(false, binding.tvDescriptionError)
        }
    }

    private fun showError(show: Boolean, textView: TextView, text: String = "") {
        // An empty text leaves the previous message in place, so the hide call in
        // setDescriptionCounter keeps the old error text for next time.
        if (text.isNotEmpty()) textView.text = text

        textView.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * The sheet receives the theme flag, the partner details with null read as empty, the card
     * number and name from preferences, both balances, the bill's credit and the live SMS count.
     * Its listener holds the bill and the partner balance.
     */
    internal fun buildSuccessDialog(
        partnerName: String?,
        partnerPhone: String?,
        billWithItems: BillWithItems,
        partnerBalance: Long
    ): BottomSheetSuccess {
        val successDialog = BottomSheetSuccess.Builder()
            .setInvoiceData(
                viewModel.invoiceColor == "invoice_color_green",
                partnerName ?: "",
                partnerPhone ?: "",
                partnerBalance,
                SharedPreferencesSettingFile.getCardNumber(),
                "",
                SharedPreferencesSettingFile.getCardName(),
                binding.partnerSelector.balance,
                billWithItems.credit
            )
            .printInvoice(true)
            .setSmsRemaining(remainingSmsLiveData)
            .setListener(SuccessDialogListener(this, billWithItems, partnerBalance))
            .build()
        return successDialog
    }

    /**
     * Partner details are read from the selector when the sheet is shown, not when the invoice was
     * sent. A missing balance becomes 0.
     */
    internal fun showInvoiceDialog(billWithItems: BillWithItems) = lifecycleScope.launch(Dispatchers.Main) {
        val selectedPartner = binding.partnerSelector.selectedPartner
        buildSuccessDialog(
            partnerName = selectedPartner?.name,
            partnerPhone = selectedPartner?.phone,
            billWithItems = billWithItems,
            partnerBalance = selectedPartner?.balance ?: 0L
        ).show(supportFragmentManager, null)
    }

    private fun onRegisterClick(view: View) {
        upsertInvoice()
    }

    private fun onDescriptionFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            scrollToDescriptionView()
        }
    }

    private fun onDescriptionClick(view: View) {
        if (binding.etDescription.hasFocus()) {
            scrollToDescriptionView()
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // A touch that goes down outside the focused EditText clears its focus and closes the
        // keyboard. The event is still dispatched normally afterwards.
        if (event.action == MotionEvent.ACTION_DOWN) {
            val focusedView = currentFocus
            if (focusedView is EditText) {
                val rect = Rect()
                focusedView.getGlobalVisibleRect(rect)
                if (!rect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    focusedView.clearFocus()
                    KeyboardHelper.CloseKeyBorad(focusedView)
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A successful crop is saved under preSignedName. It is uploaded only if the save worked
        // and an upload URL exists; the upload observer takes over from there.
        if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            val fileDirectory = saveFileToInternalStorage(
                if (data != null) UCrop.getOutput(
                    data
                ) else null, binding.attachmentView.preSignedName)
            globalFileName = binding.attachmentView.preSignedName

            if (fileDirectory != null) {
                binding.attachmentView.setPhoto(fileDirectory)

                if (binding.attachmentView.preSignedUrl != null) {

                    binding.attachmentView.setPhotoStatus(AttachmentImageView.PhotoStatus.LOADING)

                    viewModel.uploadPictureToServer(binding.attachmentView.preSignedUrl!!, fileDirectory)

                }
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            // The crop error is read, but only the generic retry toast is shown.
            if (data != null) UCrop.getError(data)
            showToast(getString(R.string.error_try_again))
        } else if (requestCode == 101 || requestCode == 102) {
            choosePhotoHelper.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Writes the helper's state, which withState restores in onCreate.
        choosePhotoHelper.onSaveInstanceState(outState)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            1234 -> {
                // Code 1234 shares the screenshot only if the first permission was granted. Codes
                // 103 and 104 go to the photo chooser, and any other code is ignored.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    shareScreenShot()
                }
            }
            103, 104 -> {
                choosePhotoHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        }

    }

    companion object {
        const val REQUEST_SELECT_CONTACT = 13456
    }

}
