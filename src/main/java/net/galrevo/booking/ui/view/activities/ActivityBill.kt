/*
 * Runs a screen that either creates a new bill or edits an existing one; it is in edit mode when
 * the launching intent carries a serialized bill under "intent_key_bill". onCreate wires the
 * views, listeners and view-model observers, then fills the form from the intent extras: an
 * existing bill, a partner, or a bank SMS. Each edit replaces viewModel.modifiedBill and posts
 * saveChangesFlag, whose observer compares the form against originalBill to enable or disable the
 * register button in edit mode. A photo attachment runs as a chain: fetch a put URL, choose and
 * crop, save under the app's pictures directory, then upload; an existing photo comes back through
 * a get URL and a download. Register runs a fixed sequence of checks, asks the view model to
 * create or update, and shows a success bottom sheet when that succeeds.
 */
package net.galrevo.booking.ui.view.activities

import unnamed.formatDateWithTime
import unnamed.formatIsoDateTime
import unnamed.formatTime
import unnamed.parseIsoDateTime

import unnamed.ActionResult
import unnamed.ErrorResult
import unnamed.LoadingState
import com.google.gson.Gson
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
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import com.aminography.choosephotohelper.ChoosePhotoHelper
import com.yalantis.ucrop.UCrop
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityBillBinding
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.time.LocalDateTime
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.galrevo.booking.entities.Bill
import model.BillDetails
import unnamed.BillWithBankTransaction
import unnamed.PhotoLinkBody
import unnamed.toBill
import unnamed.toLocalDateTime
import unnamed.showDatePicker
import unnamed.showTimePicker
import net.galrevo.booking.entities.isPositiveAmount
import net.galrevo.booking.feature.bank_sms.domain.model.BankSmsConnectingType
import net.galrevo.booking.server.ErrorResponseHandlerBuilder
import net.galrevo.booking.utilModule.general.logD
import unnamed.SortablePartner as SortablePartnerItem
import model.SmsData
import unnamed.CreatePartnerBody
import net.galrevo.booking.R
import net.galrevo.booking.ui.view.customView.AttachmentImageView
import net.galrevo.booking.ui.view.dialog.BottomSheetSuccess
import net.galrevo.booking.ui.view.dialog.KeyBoardBS
import net.galrevo.booking.ui.viewModel.ViewModelBill
import net.galrevo.booking.utilModule.PartnerDialogs
import net.galrevo.booking.utilModule.ActivityUtils
import net.galrevo.booking.utilModule.BillChangeField
import net.galrevo.booking.utilModule.general.CurrencyHelp
import net.galrevo.booking.utilModule.general.ShareHelper
import net.galrevo.booking.utilModule.general.afterTextChaged
import net.galrevo.booking.utilModule.general.captureBySentry
import net.galrevo.booking.utilModule.general.captureView
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.keyboardIsVisible
import net.galrevo.booking.utilModule.general.saveToFile
import net.galrevo.booking.utilModule.general.toObject
import net.galrevo.booking.utilModule.general.visible
import net.galrevo.booking.utilModule.general.visibleIf
import hivatec.ir.hivatectools.helper.KeyboardHelper
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import okhttp3.ResponseBody
import org.bson.types.ObjectId as UniqueId
import unnamed.DialogHelper as PromptHelper
import unnamed.ReportResponse
import unnamed.SuccessState
import unnamed.ErrorState
import unnamed.ReportLoading
import unnamed.SuccessResult

@AndroidEntryPoint
class ActivityBill : Hilt_ActivityBill() {

    /**
     * Assigned first in onCreate; every handler and the keyboard listener below read it, so none
     * of them may run before that.
     */
    lateinit var binding: ActivityBillBinding
    /**
     * Built at the end of onCreate. The put-URL observer calls showChooser on it, which works
     * because LiveData delivers values only once the activity is started, after onCreate has
     * returned.
     */
    private lateinit var choosePhotoHelper: ChoosePhotoHelper
    /**
     * Read from the "bill_color" extra. A null value is treated as TAG_BILL_COLOR_RED wherever a
     * color is needed, and any value other than red selects the deposit titles.
     */
    var billColor: String? = null

    @Inject
    lateinit var promptHelper: PromptHelper
    /**
     * File name the uploaded photo is published under. It is set from the put URL's name plus
     * ".jpg" and again after cropping, and is read when the upload succeeds.
     */
    private var globalFileName: String? = null
    /**
     * True only while the last upload result was LoadingState. Both register paths refuse to send
     * while it is set.
     */
    private var isPictureUploadInProgress = false
    /**
     * Starts true, so a bill with no attachment passes the register checks. Every upload result
     * resets it to false, and only a SuccessResult sets it true again, so a failed upload blocks
     * register until a later one succeeds.
     */
    private var isPictureUploadSuccessful = true

    /**
     * Non-null when the screen was opened from a bank SMS. The amount and date are then taken from
     * the SMS, the SMS is linked to the created bill, and the success sheet hides its
     * new-transaction button.
     */
    var smsItem: SmsData? = null
    /**
     * Custom amount keyboard. Its action clicks the register button, so submitting from the
     * keyboard runs the same checks as a tap.
     */
    private val kb: KeyBoardBS = KeyBoardBS(
        KeyBoardBS.Builder().setListener { binding.btnRegister.performClick() }
    )
    private val partnerSelectorListener = PartnerSelectorListener(this)
    private val bankAccountSelectorListener = BankAccountSelectorListener(this)

    val viewModel: ViewModelBill by viewModels()

    /**
     * Seeded from the stored SMS remainder and refreshed after a successful subscription update.
     * It is handed to the success sheet, which can then show the updated count.
     */
    private val remainingSmsLiveData = MutableLiveData(SharedPreferencesSettingFile.getSmsRemainder())
    /**
     * Set in setDefaultValues when a bill was passed in, and cleared by clearForm. It chooses
     * update over create and gates the change detection in onSaveChangesFlag.
     */
    var isEditMode = false

    private fun initToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    /**
     * Must run before setDefaultValues, because editMode and the register checks read the partner
     * selector and bank account component that this sets up.
     */
    private fun initialization() {
        billColor = intent?.getStringExtra("bill_color")
        // The partner extra is Gson JSON of a SortablePartner; without it the selector starts with
        // no partner.
        intent?.getStringExtra("intent_key_partner")?.let { partnerJson ->
            val partner = Gson().fromJson(partnerJson, SortablePartnerItem::class.java) as SortablePartnerItem
            binding.partnerSelector.initialize(
                this,
                partner,
                CurrencyHelp.bookCurrencySymbol,
                partnerSelectorListener
            )
        } ?: binding.partnerSelector.initialize(
            this,
            null,
            CurrencyHelp.bookCurrencySymbol,
            partnerSelectorListener
        )
        // In edit mode the bank account component starts from the bill's account id, as a hex
        // string, and its transfer type; otherwise it starts empty. Either way the color falls
        // back to red.
        intent?.getStringExtra("intent_key_bill")?.let {
            val model = Gson().fromJson(it, BillDetails::class.java) as BillDetails
            binding.bankAccountComponent.initialize(
                model.bankAccountId?.toHexString(),
                model.transferType,
                billColor ?: TAG_BILL_COLOR_RED,
                bankAccountSelectorListener
            )
        } ?: binding.bankAccountComponent.initialize(
            null,
            null,
            billColor ?: TAG_BILL_COLOR_RED,
            bankAccountSelectorListener
        )
    }

    /**
     * Every LiveData here is observed with the activity as owner, so delivery pauses while it is
     * stopped and ends on destroy. Registration happens before setDefaultValues posts any values.
     */
    private fun observers() {

        viewModel.apply {

            _responsePutPreSignedUrl.observe(this@ActivityBill, ::onPreSignedUrlResponse)
            responseUploadPicture.observe(this@ActivityBill, ::onUploadPictureResponse)
            photo.observe(this@ActivityBill, ::onPhotoChanged)
            responseGetPreSignedUrl.observe(this@ActivityBill, ::onGetPreSignedUrlResponse)
            responseDownloadPicture.observe(this@ActivityBill, ::onDownloadPictureResponse)
            // createdAtLocalDateTime is a flow, as the update calls on it show. It is turned into
            // LiveData so it is observed the same way as the others.
            createdAtLocalDateTime.asLiveData().observe(this@ActivityBill, ::onCreatedAtChanged)
            responseCreateBill.observe(this@ActivityBill, ::onCreateBillResponse)
            updateSubscriptionCompletion.observe(this@ActivityBill, ::onUpdateSubscriptionCompletion)
            saveChangesFlag.observe(this@ActivityBill, ::onSaveChangesFlag)
            responseUpdateBill.observe(this@ActivityBill, ::onUpdateBillResponse)
        }
    }

    /**
     * Handles the put URL requested by showPhotoHelperAndFetchPreSignedUrl. On success it stores
     * the URL and the file name in the attachment view before opening the chooser, so the crop
     * result in onActivityResult already knows where to upload; a name "abc" becomes the file
     * "abc.jpg".
     */
    private fun onPreSignedUrlResponse(res: ReportResponse?) {
        logD(TAG, "data received _responsePreSignedUrl\ndata:$res")
        if (res == null) return
        // Every non-null result first shows LOADING. Success and error then switch to DONE, while
        // ReportLoading leaves it at LOADING.
        binding.attachmentView.setPhotoStatus(AttachmentImageView.PhotoStatus.LOADING)

        when (res) {
            is ReportLoading -> Unit

            is SuccessState<*> -> {
                binding.attachmentView.setPhotoStatus(AttachmentImageView.PhotoStatus.DONE)
                val payload = res.data as PhotoLinkBody?
                payload?.let {
                    logD(TAG, "data received successfully - showChooser!\ndata:$it")
                    binding.attachmentView.setPreSignedUrl(it.url)
                    binding.attachmentView.setPreSignedName(it.name + ".jpg")
                    globalFileName = binding.attachmentView.getPreSignedName()
                    // Opening the chooser here, and not on the attach tap, means a photo is only
                    // picked once an upload target exists.
                    choosePhotoHelper.showChooser()
                } ?: Toast.makeText(
                    this@ActivityBill,
                    getString(R.string.error_try_again),
                    Toast.LENGTH_SHORT
                ).show()
            }

            is ErrorState -> {
                binding.attachmentView.setPhotoStatus(AttachmentImageView.PhotoStatus.DONE)
                viewModel.errorBuilder.apply {
                    dialog = Dialog(this@ActivityBill)
                    message = res.message
                    build()
                }
            }
        }
        // Reset to null after handling, so a later re-observation gets null and returns early
        // instead of replaying this response and reopening the chooser.
        viewModel._responsePutPreSignedUrl.postValue(null)
    }

    private fun onUploadPictureResponse(res: ActionResult<*>) {
        // LoadingState is treated as the in-flight state of the upload here, so any other
        // result ends the upload and lets the register checks go on.
        isPictureUploadInProgress = res is LoadingState
        // Reset for every result. The branches below only set it true on SuccessResult.
        isPictureUploadSuccessful = false
        logD(TAG, "Loading $isPictureUploadInProgress")
        ("Error? " + (res is ErrorResult)).logD()
        ("Success? " + (res is SuccessResult)).logD()
        when (res) {
            is LoadingState -> isPictureUploadSuccessful = false
            is ErrorResult -> {
                isPictureUploadSuccessful = false
                binding.attachmentView.setPhotoStatus(AttachmentImageView.PhotoStatus.ERROR_UPLOAD)
                viewModel.errorBuilder.apply {
                    dialog = Dialog(this@ActivityBill)
                    message = res.message
                    build()
                }
            }

            is SuccessResult<*> -> {
                binding.attachmentView.setPhotoStatus(AttachmentImageView.PhotoStatus.DONE)
                isPictureUploadSuccessful = true
                (res.data as File?)?.let {
                    val fileName = globalFileName
                    if (fileName != null) {
                        if (viewModel.photo.value != fileName) viewModel.photo.postValue(
                            fileName
                        )
                    }
                }
            }
        }
    }

    /**
     * Runs whenever viewModel.photo changes. A name whose file is already under the pictures
     * directory is shown at once; any other name starts the get-URL fetch that leads to a
     * download; null clears the image.
     */
    private fun onPhotoChanged(s: String?) {
        if (s != null) {
            File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), s).also { f ->
                if (f.exists()) {
                    binding.attachmentView.setPhoto(f)
                    binding.attachmentView.setPhotoStatus(AttachmentImageView.PhotoStatus.DONE)
                } else {
                    downloadPicture(s)
                }
            }
        } else {
            binding.attachmentView.setPhoto(null)
        }
        // For a new bill modifiedBill is null, so the copy is skipped and only the change check
        // below is posted.
        viewModel.modifiedBill = viewModel.modifiedBill?.copy(photo = s)
        viewModel.saveChangesFlag.postValue(true to "Photo observer")
    }

    /**
     * Handles the get-URL result started by downloadPicture or editMode. The success payload is a
     * Pair whose first value is the file name and whose second is the URL.
     */
    private fun onGetPreSignedUrlResponse(res: ActionResult<*>?) {
        when (res) {
            null -> {
                return
            }

            is LoadingState -> {
                binding.attachmentView.setPhotoStatus(AttachmentImageView.PhotoStatus.LOADING)
            }

            is SuccessResult<*> -> {
                logD(TAG)
                val urlAndName = res.data as Pair<*, *>?
                val url = urlAndName?.second as String?
                val name = urlAndName?.first as String?
                binding.attachmentView.setPreSignedUrl(url)
                binding.attachmentView.setPreSignedName(name)
                // The bill's photo is set to the name now, before the file exists locally, so the
                // change check compares the right name while the download runs.
                viewModel.modifiedBill = viewModel.modifiedBill?.copy(photo = name)
                // A cached file skips the network: posting the name lets onPhotoChanged show it.
                // Otherwise the download result arrives in onDownloadPictureResponse.
                if (File(
                        getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                        name!!
                    ).exists()
                ) {
                    logD(TAG)
                    viewModel.photo.postValue(name)
                } else {
                    logD(TAG)
                    viewModel.downLoadFileWithPreSignedUrl(url)
                }
            }

            is ErrorResult -> {
                logD(TAG)
                binding.attachmentView.setPhotoStatus(AttachmentImageView.PhotoStatus.ERROR_DOWNLOAD)
                viewModel.errorBuilder.apply {
                    dialog = Dialog(this@ActivityBill)
                    message = res.message
                    build()
                }
            }
        }
        // Cleared so the same response is not handled twice when observation starts again.
        viewModel.responseGetPreSignedUrl.postValue(null)
    }

    /**
     * Writes the downloaded body to the pictures directory under the name set by
     * onGetPreSignedUrlResponse, so later calls to onPhotoChanged find the file and skip the
     * network.
     */
    private fun onDownloadPictureResponse(res: ActionResult<*>?) {
        if (res == null) return
        when (res) {
            is ErrorResult -> {
                logD(TAG, "error download image: ${res.message}")
                binding.attachmentView.setPhotoStatus(AttachmentImageView.PhotoStatus.ERROR_DOWNLOAD)
                viewModel.errorBuilder.apply {
                    dialog = Dialog(this@ActivityBill)
                    message = res.message
                    build()
                }
            }

            is LoadingState -> {
                binding.attachmentView.setPhotoStatus(AttachmentImageView.PhotoStatus.LOADING)
            }

            is SuccessResult<*> -> {
                logD(TAG)
                val responseBody = res.data as ResponseBody?
                var writtenToDisk: File? = null
                // saved is false both when the body is null and when saveToFile fails; each case
                // ends in ERROR_DOWNLOAD.
                val saved = if (responseBody != null) {
                    writtenToDisk = File(
                        getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                        binding.attachmentView.getPreSignedName()!!
                    )
                    responseBody.saveToFile(writtenToDisk)
                } else {
                    false
                }
                if (saved && writtenToDisk != null) {
                    logD(TAG)
                    binding.attachmentView.setPhoto(writtenToDisk)
                    binding.attachmentView.setPhotoStatus(AttachmentImageView.PhotoStatus.DONE)
                    // Both outcomes post saveChangesFlag, so the register button state is
                    // recomputed once the photo has settled.
                    viewModel.saveChangesFlag.postValue(true to "response download - complete")
                } else {
                    binding.attachmentView.setPhotoStatus(AttachmentImageView.PhotoStatus.ERROR_DOWNLOAD)
                    viewModel.saveChangesFlag.postValue(true to "response download - error")
                }
            }
        }
        viewModel.responseDownloadPicture.postValue(null)

    }


    /**
     * Keeps the date and time buttons and modifiedBill.createdAt in step with the view model's
     * date. The date is stored as an ISO string so it compares directly with the original bill's
     * createdAt in isThereAChange.
     */
    private fun onCreatedAtChanged(d: LocalDateTime?) {
        if (d == null) return
        binding.btnDate.text = d.formatDateWithTime()
        binding.btnTime.text = d.formatTime()
        viewModel.modifiedBill = viewModel.modifiedBill?.copy(createdAt = d.formatIsoDateTime())
        viewModel.saveChangesFlag.postValue(true to "createdAt changes")
    }

    /**
     * While loading, the register button is disabled and the loading overlay is shown; any other
     * state reverses both.
     */
    private fun onCreateBillResponse(response: ReportResponse) {
        val isLoading = response is ReportLoading
        enableMakeTransactionButton(!isLoading)
        binding.itemLoading.root.visibleIf(isLoading)
        when (response) {
            is ReportLoading -> Unit

            is SuccessState<*> -> {
                val bill: Bill? = (response.data as BillWithBankTransaction?)?.toBill()
                binding.partnerSelector.requestUpdateBalance(bill?.partnerId.toString())
                // A bill made from an SMS gets the SMS saved back with this bill's id and the BILL
                // connecting type.
                if (smsItem != null) {
                    ActivityUtils.trackInMetrix(getString(R.string.metrix_event_bill_from_sms))
                    viewModel.saveSms(smsItem?.sms?.copy(smsConnectingId = bill?.billId, smsConnectingType = BankSmsConnectingType.BILL))
                }
                finalizeBillCreation(response.data)
            }

            is ErrorState -> {
                // A message containing "No_internet_connection" gets the connection dialog. Any
                // other non-empty message goes through the error builder, and a null or empty
                // message shows nothing.
                if (response.message?.contains("No_internet_connection") == true) {
                    promptHelper.showCheckConnectionDialog(this@ActivityBill, Dialog(this@ActivityBill))
                } else if (!response.message.isNullOrEmpty()) {
                    viewModel.errorBuilder.apply {
                        dialog = Dialog(this@ActivityBill)
                        message = response.message
                        listener = object : ErrorResponseHandlerBuilder.ErrorResponseHandlerListener {}
                        build()
                    }
                }
                logD(TAG)
            }
        }
    }

    /**
     * Only "success" refreshes the remaining SMS count shown in the success sheet; "error" and any
     * other value only log.
     */
    private fun onUpdateSubscriptionCompletion(result: String?) {
        if (!result.isNullOrEmpty()) {
            if (result == "error") {
                logD(TAG)
            } else if (result == "success") {
                remainingSmsLiveData.postValue(SharedPreferencesSettingFile.getSmsRemainder())
                logD(TAG)
            }
        }
    }

    /**
     * Mirrors onCreateBillResponse for edits, but without the SMS link, the vibration or the
     * subscription update; on success it tracks the event and shows the sheet directly.
     */
    private fun onUpdateBillResponse(response: ReportResponse) {
        val isLoading = response is ReportLoading
        enableMakeTransactionButton(!isLoading)
        binding.itemLoading.root.visibleIf(isLoading)
        when (response) {
            is ReportLoading -> Unit

            is SuccessState<*> -> {
                ActivityUtils.trackEvent("bill_updated", context)
                val bill: Bill? = (response.data as BillWithBankTransaction?)?.toBill()
                binding.partnerSelector.requestUpdateBalance(bill?.partnerId.toString())
                showSuccessDialog(bill!!)
            }

            is ErrorState -> {
                if (response.message?.contains("No_internet_connection") == true) {
                    promptHelper.showCheckConnectionDialog(this@ActivityBill, Dialog(this@ActivityBill))
                } else if (!response.message.isNullOrEmpty()) {
                    viewModel.errorBuilder.apply {
                        dialog = Dialog(this@ActivityBill)
                        message = response.message
                        listener = object : ErrorResponseHandlerBuilder.ErrorResponseHandlerListener {}
                        build()
                    }
                }
                logD(TAG)
            }
        }
    }

    /**
     * The subscription update requested here reports back through onUpdateSubscriptionCompletion,
     * which refreshes remainingSmsLiveData while the sheet may already be showing.
     */
    private fun finalizeBillCreation(data: BillWithBankTransaction?) {
        val newBill = data?.toBill()!!
        ActivityUtils.vibrateDevice(this)

        viewModel.updateSubscription()
        showSuccessDialog(newBill)
    }

    /**
     * The pair's first value is the trigger and its second is a label that only appears in the
     * log. In create mode nothing happens here, and the button keeps the enabled state from
     * setDefaultValues or clearForm.
     */
    private fun onSaveChangesFlag(k: kotlin.Pair<*, *>) {
        logD(TAG, "isEditMode: $isEditMode")
        logD(TAG, "saveChangesFlag: $k")
        if (isEditMode && k.first == true) {
            if (isThereAChange()) {
                enableMakeTransactionButton(true)
                logD(TAG, "Something Changed from ${k.second}!")
                logD(TAG, "changes: ${viewModel.changeLog}")
            } else {
                enableMakeTransactionButton(false)
                logD(TAG, "Remain unchanged from ${k.second}!")
                logD(TAG, "changes: ${viewModel.changeLog}")
            }
        }
    }

    private fun listeners() {
        binding.tvPriceInput.doAfterTextChanged {
            // Typing hides any earlier amount error at once; the amount is checked again only on
            // register.
            showError(false, binding.tvPriceError)
            // The typed amount is saved in the view model (0 while the field holds no number),
            // as the register checks read it from there.
            runCatching { viewModel.normalizeAndSavePrice(it.toString()) }.onFailure { viewModel.creditInRials = 0L }
        }
        binding.tvPriceInput.setOnClickListener { onPriceInputClick(it) }
        binding.btnDate.setOnClickListener { onDateClick(it) }
        binding.btnTime.setOnClickListener { onTimeClick(it) }
        binding.attachmentView.setListener(AttachmentListener(this))
        binding.btnRegister.setOnClickListener { onRegisterClick(it) }
        binding.etDescription.afterTextChaged { onDescriptionTextChanged(it) }
        // When the description field gains focus, the scroll view moves to its bottom.
        binding.etDescription.setOnFocusChangeListener { v1, hasFocus -> onDescriptionFocusChanged(v1, hasFocus) }
        binding.etDescription.setOnClickListener { onDescriptionClick(it) }
    }

    /**
     * Public entry for fetching a photo by name; the result comes back through
     * onGetPreSignedUrlResponse.
     */
    fun downloadPicture(billPhoto: String?) {
        logD(TAG, "downloadPicture: $billPhoto")
        viewModel.getPreSignedUrl(billPhoto)
    }

    /**
     * The subscription limit is checked before anything else, so a blocked user is redirected
     * without seeing any form errors.
     */
    private fun onRegisterClick(view: View) {
        if (userCanCreateBill()) {
            if (isEditMode) {
                requestUpdateBill()
            } else {
                requestCreateBill()
            }
        }
    }

    private fun onDateClick(view: View) {
        // Both pickers open at the current bill date. The picked value is handed to the view model
        // instead of being written to the buttons directly.
        showDatePicker(supportFragmentManager, viewModel.createdAtLocalDateTime.value) { pickedDate -> onBillDatePicked(pickedDate) }
    }

    private fun onTimeClick(view: View) {
        showTimePicker(supportFragmentManager, viewModel.createdAtLocalDateTime.value) { hour, minute -> onBillTimePicked(hour, minute) }
    }

    private fun onPriceInputClick(view: View) {
        // Showing an already added DialogFragment again throws, so a second tap while the keyboard
        // is up does nothing.
        if (kb.isAdded && kb.isVisible) return
        kb.show(supportFragmentManager, null)
    }

    private fun onBillDatePicked(pickedDate: LocalDateTime) {
        viewModel.setBillDateFromPicker(pickedDate)
    }

    private fun onBillTimePicked(hour: Int, minute: Int) {
        viewModel.setBillTimeFromPicker(hour, minute)
    }

    private fun onDescriptionTextChanged(text: String) {
        // The text is trimmed and empty text becomes null, so "   " is stored as no description.
        // The counter below still counts the untrimmed text.
        val desc = text.trim().takeIf { t -> t.isNotEmpty() }
        viewModel.modifiedBill = viewModel.modifiedBill?.copy(description = desc)
        viewModel.saveChangesFlag.postValue(true to "afterTextChanged")

        setDescriptionCounter(text)
    }

    private fun onDescriptionFocusChanged(view: View?, hasFocus: Boolean) {
        if (hasFocus) scrollToDescriptionView()
    }

    private fun onDescriptionClick(view: View) {
        if (binding.etDescription.hasFocus()) scrollToDescriptionView()
    }

    /**
     * Launched in lifecycleScope, so the scroll never runs on a destroyed activity.
     */
    private fun scrollToDescriptionView() {
        lifecycleScope.launch {
            binding.scrollview.fullScroll(View.FOCUS_DOWN)
        }
    }

    /**
     * Rewrites every flag in viewModel.changeLog on each call, then reports whether any flag is
     * true, so a field edited and then set back stops counting. Partner, bank account and transfer
     * type are read from their components; date, description, photo and price come from
     * modifiedBill.
     */
    private fun isThereAChange(): Boolean {
        if (viewModel.originalBill.value?.bill?.partnerId != binding.partnerSelector.selectedPartner?.partnerId) {
            logD(TAG, "partner has changed. => modified-${viewModel.modifiedBill?.partnerId} != ${binding.partnerSelector.selectedPartner?.partnerId}")
            viewModel.changeLog[BillChangeField.PARTNER] = true
        } else {
            viewModel.changeLog[BillChangeField.PARTNER] = false
        }
        if (viewModel.modifiedBill?.createdAt != viewModel.originalBill.value?.bill?.createdAt) {
            logD(TAG, "date and time has changed. => modified-${viewModel.modifiedBill?.createdAt} != ${viewModel.originalBill.value?.bill?.createdAt}")
            viewModel.changeLog[BillChangeField.DATE] = true
        } else {
            viewModel.changeLog[BillChangeField.DATE] = false
        }
        if (viewModel.modifiedBill?.description != viewModel.originalBill.value?.bill?.description) {
            // Example: original description "" and modified null differ by != but both are null or
            // empty, so the flag stays false.
            logD(TAG, "description has changed. => modified-${viewModel.modifiedBill?.description} != ${viewModel.originalBill.value?.bill?.description}")
            // Switching between null and empty text does not count as a change
            viewModel.changeLog[BillChangeField.DESCRIPTION] =
                !viewModel.modifiedBill?.description.isNullOrEmpty() || !viewModel.originalBill.value?.bill?.description.isNullOrEmpty()
        } else {
            viewModel.changeLog[BillChangeField.DESCRIPTION] = false
        }
        if (viewModel.modifiedBill?.photo != viewModel.originalBill.value?.bill?.photo) {
            logD(TAG, "photo has changed. => modified-${viewModel.modifiedBill?.photo} != ${viewModel.originalBill.value?.bill?.photo}")
            viewModel.changeLog[BillChangeField.PHOTO] = true
        } else {
            viewModel.changeLog[BillChangeField.PHOTO] = false
        }
        viewModel.changeLog[BillChangeField.BANK_ACCOUNT] =
            (viewModel.originalBill.value?.bankAccountId != binding.bankAccountComponent.getSelectedBankAccount()?.bankAccount?.id)
                .also {

                    logD(TAG, "bank account changed? => modified-${binding.bankAccountComponent.getSelectedBankAccount()?.bankAccount?.id} != ${viewModel.originalBill.value?.bankAccountId}")
                }

        // The original transfer type's code is compared with the component's value, so both must
        // use the same encoding for an unchanged type to compare equal.
        viewModel.changeLog[BillChangeField.TRANSFER_TYPE] =
            (viewModel.originalBill.value?.transferType?.code != binding.bankAccountComponent.getTransferType()?.value).also {
                logD(TAG, "TransferType changed? => modified-${binding.bankAccountComponent.getTransferType()?.value} != ${viewModel.originalBill.value?.transferType?.code}")
            }

        if (viewModel.modifiedBill?.credit != viewModel.originalBill.value?.bill?.credit) {
            logD(TAG, "price has changed. => modified-${viewModel.modifiedBill?.credit} != ${viewModel.originalBill.value?.bill?.credit}")
            viewModel.changeLog[BillChangeField.PRICE] = true
        } else {
            viewModel.changeLog[BillChangeField.PRICE] = false
        }
        // Returns at the first true flag; false only when every field matches.
        viewModel.changeLog.values.forEach {
            if (it) return true
        }
        return false
    }

    /**
     * A disabled button is also dimmed to 40% opacity.
     */
    private fun enableMakeTransactionButton(enable: Boolean) {
        logD(TAG, "enableMakeTransactionButton: $enable")
        with(binding.btnRegister) {
            alpha = if (enable) 1f else .4f
            isEnabled = enable
        }
    }

    /**
     * First step of the attachment chain. It fetches a put URL, whose observer then opens the
     * chooser; when the connectivity check fails, the connection dialog is shown instead.
     */
    fun showPhotoHelperAndFetchPreSignedUrl() {
        logD(TAG)
        if (isConnected()) {
            viewModel.fetchPutPreSignedUrl()
        } else {
            showDialogCheckConnection()
        }
    }

    /**
     * The bill color is applied before anything else, so viewModel.billColor is set before any
     * request. In edit mode the intent bill becomes originalBill, and its inner bill becomes the
     * starting modifiedBill.
     */
    private fun setDefaultValues() {
        val intentStringSmsItem = intent?.getStringExtra("sms_item")
        setBillColor(billColor)
        logD(TAG)
        intent?.getStringExtra("intent_key_bill")?.let {
            logD(TAG)
            val model = Gson().fromJson(it, BillDetails::class.java) as BillDetails
            viewModel.originalBill.postValue(model)
            // Edits replace modifiedBill through copy(), so the bill inside originalBill keeps its
            // values for the comparisons in isThereAChange.
            viewModel.modifiedBill = model.bill
            logD(TAG, "$model")
            logD(TAG, "${model.bill}")
            isEditMode = true
            editMode(model)
        } ?: run {
            viewModel.originalBill.postValue(null)
            logD(TAG)
        }
        logD(TAG)
        binding.btnRegister.text = getString(if (!isEditMode) R.string.register else R.string.save_changes)
        // A red bill gets the pay titles; every other color, null included, gets the deposit
        // titles.
        if (billColor == TAG_BILL_COLOR_RED) supportActionBar?.title =
            getString(if (!isEditMode) R.string.new_pay_bill else R.string.edit_pay_bill)
        else supportActionBar?.title =
            getString(if (!isEditMode) R.string.new_deposit_bill else R.string.edit_deposit_bill)
        // Edit mode starts disabled until a change is detected; create mode starts enabled.
        enableMakeTransactionButton(!isEditMode)
        if (!intentStringSmsItem.isNullOrEmpty()) {
            smsItem = intentStringSmsItem.toObject(SmsData::class.java)
            binding.tvPriceCurrency.text = CurrencyHelp.bookCurrencySymbol
            // The SMS credit is shown as an absolute value, so a credit of -50000 fills the field
            // with the digits of 50000.
            binding.tvPriceInput.setText(
                CurrencyHelp.toBookCurrencyNotDelimited(abs(smsItem!!.sms!!.smsCredit))
            )
            viewModel.createdAtLocalDateTime.update {
                smsItem?.sms?.smsCreatedAt.parseIsoDateTime()
            }
            if (SharedPreferencesSettingFile.getShowSMSInBillDescription()) {
                // The SMS body is copied into the description only when that setting is on.
                binding.etDescription.setText(
                    smsItem?.sms?.smsBody ?: ""
                )
            }
        } else {
            binding.tvPriceCurrency.text = CurrencyHelp.bookCurrencySymbol
            if (!isEditMode) {
                // Returns the current value unchanged, so a new bill keeps the date the view model
                // already holds.
                viewModel.createdAtLocalDateTime.update { it }
            }
        }
    }

    /**
     * The view model treats null as red, but only the two exact color strings change the header
     * images. Anything else keeps the layout defaults. (Its JVM name differs from billColor's
     * setter, which has the same signature.)
     */
    @JvmName("applyBillColor")
    private fun setBillColor(input: String?) {
        // The view model always gets a color; null becomes red here.
        viewModel.billColor = input ?: TAG_BILL_COLOR_RED
        when (input) {
            "bill_color_green" -> {
                binding.ivTypeIcon.setImageResource(R.drawable.ic_price_green)
                binding.ivHeaderIcon.setImageResource(R.drawable.bubble_star_top_right_green)
                binding.headerCard.setBackgroundResource(R.drawable.bg_header_price_green)
            }

            "bill_color_red" -> {
                binding.ivTypeIcon.setImageResource(R.drawable.ic_price_red)
                binding.ivHeaderIcon.setImageResource(R.drawable.bubble_star_top_right_red)
                binding.headerCard.setBackgroundResource(R.drawable.bg_header_price_red)
            }

            else -> {}
        }
    }

    /**
     * The order matters: the binding must exist before the other steps, the components must be
     * initialized before setDefaultValues fills them, and observers must be registered before
     * values are posted.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBillBinding.inflate(layoutInflater)

        setContentView(binding.root)

        initToolbar()
        initialization()
        listeners()
        observers()
        setDefaultValues()
        // Passing the saved state lets the helper restore a pick that was in progress before
        // recreation.
        choosePhotoHelper = initializePhotoChooseHelper(savedInstanceState)
        // The amount keyboard opens as soon as the screen is created.
        kb.show(supportFragmentManager, null)
    }

    /**
     * A touch that starts outside the focused text field clears its focus and closes the soft
     * keyboard. The event is then dispatched as usual, so the tapped view still receives it.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v is EditText) {
                val outRect = Rect()
                v.getGlobalVisibleRect(outRect)
                if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    v.clearFocus()
                    KeyboardHelper.CloseKeyBorad(v)
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * A chosen image goes to UCrop, which writes to a cache file named by a fresh ObjectId hex
     * string. The cropped result returns through onActivityResult with UCrop.REQUEST_CROP;
     * cancelling the chooser gives a null uri, and nothing starts.
     */
    private fun initializePhotoChooseHelper(savedInstanceState: Bundle?): ChoosePhotoHelper {
        val builder = ChoosePhotoHelper.with(this@ActivityBill).asUri()
        builder.withState(savedInstanceState)
        return builder.build { uri: Uri? ->
            if (uri != null) {
                val name = UniqueId().toHexString()
                advancedConfig(
                    basisConfig(UCrop.of(uri, Uri.fromFile(File(cacheDir, "$name.jpg"))))
                )?.start(this@ActivityBill)
            }
        }
    }

    /**
     * Returns the screen to an empty new-bill state after a success. It clears the fields and
     * attachment, sets the date to now, leaves edit mode, drops both bill copies and resets the
     * view model's unique id.
     */
    fun clearForm() {
        kb.clearAllDigit()
        binding.tvPriceInput.text.clear()
        binding.bankAccountComponent.resetBankAccount()
        viewModel.createdAtLocalDateTime.update {
            System.currentTimeMillis().toLocalDateTime()
        }
        binding.etDescription.text.clear()
        binding.attachmentView.apply {
            setPhoto(null)
            photo = null
            preSignedName = null
            setPhotoStatus(AttachmentImageView.PhotoStatus.EMPTY)
        }
        // Posted so the scroll runs after the cleared fields have been laid out.
        binding.scrollview.post {
            binding.scrollview.fullScroll(View.FOCUS_UP)
        }
        isEditMode = false
        viewModel.originalBill.postValue(null)
        viewModel.modifiedBill = null
        viewModel.resetUniqueId()
        binding.btnRegister.text = getString(R.string.register)
        if (billColor == TAG_BILL_COLOR_RED) supportActionBar?.title =
            getString(R.string.new_pay_bill)
        else supportActionBar?.title = getString(R.string.new_deposit_bill)
        // Enabled, because create mode does not use the change check.
        enableMakeTransactionButton(true)
    }

    /**
     * Runs the checks in a fixed order and stops at the first failure: partner, photo upload,
     * amount, description length, bank account. Only then is the bill sent.
     */
    fun requestCreateBill() {
        if (!binding.partnerSelector.isPartnerValid()) {
            scrollToTopOfScreen()
            return
        }
        if (isPictureUploadInProgress) {
            showToast("\u062a\u0627 \u0628\u0627\u0631\u06af\u0630\u0627\u0631\u06cc \u06a9\u0627\u0645\u0644 \u0639\u06a9\u0633 \u0636\u0645\u06cc\u0645\u0647\u060c \u0635\u0628\u0648\u0631 \u0628\u0627\u0634\u06cc\u062f...")
            return
        }
        if (!isPictureUploadSuccessful) {
            showToast("\u0636\u0645\u06cc\u0645\u0647 \u0628\u0627\u0631\u06af\u0630\u0627\u0631\u06cc \u0646\u0634\u062f\u060c \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f")
            return
        }
        // The amount comes from the view model, not the text field. Example: 0 fails, while -5
        // passes because abs gives 5.
        if (abs(viewModel.creditInRials) < 1L) {
            showError(true, binding.tvPriceError, getString(R.string.error_price_field_is_empty))
            scrollToTopOfScreen()
            return
        }
        // The untrimmed text is measured: 255 characters pass and 256 fail, which matches the
        // counter in setDescriptionCounter.
        if (binding.etDescription.text.toString().length > 255) {
            showError(
                true,
                binding.tvDescriptionError,
                getString(R.string.error_description_is_too_long)
            )
            promptHelper.showDialog(
                Dialog(this@ActivityBill),
                "",
                getString(R.string.error_description_is_too_long),
                getString(R.string.understood),
                ""
            ) { }
            return
        }
        // The component is not scrolled to here; the check result alone decides whether to stop.
        if (!binding.bankAccountComponent.isBankAccountValid()) {
            return
        }
        val input = binding.etDescription.text.toString().trim()

        val phone = SharedPreferencesSettingFile.getphone(this)
        val partner = binding.partnerSelector.newPartner

        // A confirmation is shown only when no existing partner is selected and a new partner with
        // a blank name is set; otherwise the bill is sent at once.
        if (
            binding
                .partnerSelector
                .selectedPartner
                ?.partnerId == null &&
            partner != null && partner.name.isBlank()
        ) {
            // The new partner is confirmed first; confirming sends the bill.
            PartnerDialogs.showNewPartnerConfirm(this, supportFragmentManager) { createBill(input, partner, phone) }
        } else {
            createBill(input, partner, phone)
        }
    }

    /**
     * The amount and date are not among the arguments; they were handed to the view model as they
     * were edited. sms is always false on this path, even when smsItem is set.
     */
    private fun createBill(input: String, partner: CreatePartnerBody?, phone: String?) {
        viewModel.createBill(
            description = input,
            sms = false,
            transferType = binding.bankAccountComponent.getTransferType()?.value,
            partnerId = binding.partnerSelector.selectedPartner?.partnerId,
            newPartner = partner,
            bankAccountId = binding.bankAccountComponent.getSelectedBankAccount()?.bankAccount?.id,
            newBankAccount = binding.bankAccountComponent.getNewBankAccount(),
            userPhone = phone,
            source = "create bill At [$TAG]"
        )
    }

    /**
     * Uses the same checks and partner confirmation as requestCreateBill. The description is not
     * passed here; it travels in modifiedBill.
     */
    fun requestUpdateBill() {
        if (!binding.partnerSelector.isPartnerValid()) {
            scrollToTopOfScreen()
            return
        }
        if (isPictureUploadInProgress) {
            showToast("\u062a\u0627 \u0628\u0627\u0631\u06af\u0630\u0627\u0631\u06cc \u06a9\u0627\u0645\u0644 \u0639\u06a9\u0633 \u0636\u0645\u06cc\u0645\u0647\u060c \u0635\u0628\u0648\u0631 \u0628\u0627\u0634\u06cc\u062f...")
            return
        }
        if (!isPictureUploadSuccessful) {
            showToast("\u0636\u0645\u06cc\u0645\u0647 \u0628\u0627\u0631\u06af\u0630\u0627\u0631\u06cc \u0646\u0634\u062f\u060c \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f")
            return
        }
        if (abs(viewModel.creditInRials) < 1L) {
            showError(true, binding.tvPriceError, getString(R.string.error_price_field_is_empty))
            scrollToTopOfScreen()
            return
        }
        if (binding.etDescription.text.toString().length > 255) {
            showError(
                true,
                binding.tvDescriptionError,
                getString(R.string.error_description_is_too_long)
            )
            promptHelper.showDialog(
                Dialog(this@ActivityBill),
                "",
                getString(R.string.error_description_is_too_long),
                getString(R.string.understood),
                ""
            ) { }
            return
        }
        if (!binding.bankAccountComponent.isBankAccountValid()) {
            return
        }

        val partner = binding.partnerSelector.newPartner
        if (binding.partnerSelector.selectedPartner?.partnerId == null && partner != null && partner.name.isBlank()) {
            PartnerDialogs.showNewPartnerConfirm(this, supportFragmentManager) { updateBill(partner) }
        } else {
            updateBill(partner)
        }
    }

    private fun updateBill(partner: CreatePartnerBody?) {
        viewModel.updateBill(
            transferType = binding.bankAccountComponent.getTransferType()?.value,
            partnerId = binding.partnerSelector.selectedPartner?.partnerId,
            newPartner = partner,
            bankAccountId = binding.bankAccountComponent.getSelectedBankAccount()?.bankAccount?.id,
            newBankAccount = binding.bankAccountComponent.getNewBankAccount()
        )
    }

    /**
     * The hidden share layout is shown first, and the capture is posted to the main looper, so it
     * runs after this call returns instead of inside it.
     */
    private fun shareScreenShot() {
        ActivityUtils.trackInMetrix(R.string.metrix_event_entry_shared, Pair("type", "share_bill"))
        binding.remainingLayoutSss.visible()
        Handler(Looper.getMainLooper()).postDelayed({
            captureAndShareScreenShot()
        }, 1.toLong())
    }

    /**
     * The bitmap is saved as "remain_ss" followed by the current millis and ".png", then shared;
     * the layout is hidden again once the share has been started.
     */
    private fun captureAndShareScreenShot() {
        binding.remainingLayoutSss.captureView().also { bitmap ->
            ShareHelper.shareImage(
                ShareHelper.saveBitmap(
                    bitmap,
                    "remain_ss" + System.currentTimeMillis() + ".png",
                    this
                ), this, null
            )
        }
        binding.remainingLayoutSss.gone()
    }

    /**
     * The result is RESULT_OK either way. While the soft keyboard is open, back only hides it, and
     * a second back leaves the screen.
     */
    override fun onBackPressed() {
        setResult(RESULT_OK, Intent())
        if (binding.root.keyboardIsVisible) {
            ActivityUtils.hideKeyboard(this)
        } else {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        setResult(RESULT_OK, Intent())
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    /**
     * Crops are written as JPEG at quality 100 with the crop frame shown; a null UCrop passes
     * through as null.
     */
    private fun advancedConfig(uCrop: UCrop?): UCrop? {
        val options = UCrop.Options()
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG)
        options.setCompressionQuality(100)
        options.setShowCropFrame(true)
        return uCrop?.withOptions(options)
    }

    /**
     * A successful crop is saved under the pre-signed name, shown, and uploaded when a put URL is
     * known. A UCrop error shows a retry toast, and the chooser's own request codes 101 and 102 go
     * back to choosePhotoHelper.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        logD(TAG, "onActivityResult: $requestCode")
        logD(TAG, "pre signed url: ${binding.attachmentView.getPreSignedUrl()}")
        "pre signed name: ${binding.attachmentView.getPreSignedName()}".logD()
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            val resultUri = if (data != null) UCrop.getOutput(data) else null
            val newFile =
                saveFileToInternalStorage(resultUri, binding.attachmentView.getPreSignedName())
            // Refreshed so that a successful upload publishes the name this file was saved under.
            globalFileName = binding.attachmentView.getPreSignedName()
            if (newFile != null) {
                binding.attachmentView.setPhoto(newFile)
                val preSignedUrl = binding.attachmentView.getPreSignedUrl()
                if (preSignedUrl != null) {
                    // LOADING is shown before the upload starts; onUploadPictureResponse replaces
                    // it with DONE or ERROR_UPLOAD.
                    binding.attachmentView.setPhotoStatus(AttachmentImageView.PhotoStatus.LOADING)
                    viewModel.uploadPictureToServer(
                        preSignedUrl,
                        newFile
                    )
                } else {
                    logD(TAG)
                }
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            if (data != null) {
                UCrop.getError(data)
            }
            Toast.makeText(this, getString(R.string.error_try_again), Toast.LENGTH_SHORT).show()
        } else if (requestCode == 101 || requestCode == 102) {
            choosePhotoHelper.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Caps the crop output at 1000 by 1000 pixels.
     */
    private fun basisConfig(uCrop: UCrop?): UCrop? {
        uCrop?.withMaxResultSize(1000, 1000)
        return uCrop
    }

    /**
     * Decodes the cropped image and writes it as a quality-100 JPEG to the app's pictures
     * directory. It returns null when reading fails, when compress returns false, or when the
     * write throws; each failure is also reported through captureBySentry.
     */
    private fun saveFileToInternalStorage(resultUri: Uri?, fileName: String?): File? {
        val bitmap: Bitmap? = try {
            MediaStore.Images.Media.getBitmap(contentResolver, resultUri)
        } catch (e: IOException) {
            e.printStackTrace()
            e.captureBySentry()
            null
        }
        if (bitmap != null) {
            val fileDirectory = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            val file = File(fileDirectory, fileName)
            try {
                // use closes the stream even when compress fails and the IOException below is
                // thrown.
                FileOutputStream(file).use {
                    if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)) throw IOException("bitmap could not be written")
                    it.flush()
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
            return file
        }
        return null
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Codes 103 and 104 belong to the photo helper and are forwarded to it.
            103, 104 -> {
                choosePhotoHelper.onRequestPermissionsResult(
                    requestCode,
                    permissions,
                    grantResults
                )
            }

            1234 -> {
                // Code 1234 shares the screenshot only when the first requested permission was
                // granted; a denial or an empty result does nothing.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    logD(TAG, "onRequestPermissionsResult: $requestCode")
                    shareScreenShot()
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Keeps the helper's state across recreation; initializePhotoChooseHelper reads it back
        // through withState.
        choosePhotoHelper.onSaveInstanceState(outState)
    }

    fun buildSuccessDialog(
        bill: Bill,
        partnerName: String?,
        partnerPhone: String?,
        balance: Long
    ): BottomSheetSuccess {
        // The sheet gets the amount's sign from isPositiveAmount, the partner details and balance,
        // and the live SMS count. Its new-transaction button is hidden for bills made from an SMS.
        return BottomSheetSuccess.Builder()
            .setBillData(
                isPositiveAmount(bill),
                partnerName,
                partnerPhone,
                balance
            )
            .setSmsRemaining(remainingSmsLiveData)
            .setShowNewTransactionButton(smsItem == null)
            .setListener(SuccessDialogListener(this, bill))
            .build()
    }

    /**
     * Example: 256 characters show "256/255" in red with the too-long error, while 255 or fewer
     * show gray and hide the error.
     */
    private fun setDescriptionCounter(text: String) {
        val counter: Int = text.length
        binding.tvDescriptionCounter.text = "$counter/255"
        if (counter > 255) {
            binding.tvDescriptionCounter.setTextColor(
                ContextCompat.getColor(
                    this@ActivityBill,
                    R.color.red_700
                )
            )
            showError(
                true,
                binding.tvDescriptionError,
                getString(R.string.error_description_is_too_long)
            )
        } else {
            binding.tvDescriptionCounter.setTextColor(
                ContextCompat.getColor(
                    this@ActivityBill,
                    R.color.text_gray
                )
            )
            showError(false, binding.tvDescriptionError)
        }
    }

    /**
     * Empty text keeps the message already in the view, so hide calls can omit it.
     */
    private fun showError(show: Boolean, view: TextView, text: String = "") {
        if (text.isNotEmpty()) {
            view.text = text
        }
        val visibility: Int = if (show) View.VISIBLE else View.GONE
        view.visibility = visibility
    }

    private fun scrollToTopOfScreen() {
        lifecycleScope.launch {
            binding.scrollview.fullScroll(View.FOCUS_UP)
        }
    }

    private fun scrollToBankAccountDropDownView() {
        lifecycleScope.launch {
            binding.scrollview.fullScroll(View.FOCUS_DOWN)
        }
    }

    /**
     * Runs on the main dispatcher in lifecycleScope, so the sheet is shown only while the activity
     * is alive. Partner details come from the selected partner, or else from the new partner's
     * name, and the balance is 0 when no partner is selected.
     */
    private fun showSuccessDialog(bill: Bill) = lifecycleScope.launch(Dispatchers.Main) {
        buildSuccessDialog(
            bill = bill,
            partnerName = binding.partnerSelector.selectedPartner?.name ?: binding.partnerSelector.newPartner?.name,
            partnerPhone = binding.partnerSelector.selectedPartner?.phone,
            balance = binding.partnerSelector.selectedPartner?.balance ?: 0L
        ).show(supportFragmentManager, null)
    }

    /**
     * Unlimited users always pass. A limited user passes while at least one bill remains; with 0
     * or fewer left, the subscription screen opens and false is returned.
     */
    private fun userCanCreateBill(): Boolean {
        val userIsLimited = SharedPreferencesSettingFile.getIsLimited(this)
        if (userIsLimited && SharedPreferencesSettingFile.getNumberOfRemainingLimitedBills(this) <= 0) {
            // The subscription plans, through MainActivity's ACTION_OPEN_SUBSCRIPTION intent.
            startActivity(
                Intent(this, MainActivity::class.java).setAction("ACTION_OPEN_SUBSCRIPTION")
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            )
            return false
        }
        return true
    }

    /**
     * Fills the form from an existing bill. The date is parsed from its ISO string, and the
     * description goes to the field, whose watcher copies it into modifiedBill. A non-blank photo
     * name starts the get-URL fetch; otherwise the attachment shows EMPTY.
     */
    private fun editMode(model: BillDetails) {
        logD(TAG, "------------------bill:\n${model.bill}")
        with(model.bill) {
            // The amount goes into the amount field, whose watcher saves it in the view model.
            binding.tvPriceInput.setText(
                CurrencyHelp.toBookCurrencyNotDelimited(credit)
            )
            viewModel.createdAtLocalDateTime.update { createdAt.parseIsoDateTime() }
            binding.etDescription.setText(description ?: "")
            if (photo.isNullOrBlank().not()) viewModel.getPreSignedUrl(photo)
            else binding.attachmentView.setPhotoStatus(AttachmentImageView.PhotoStatus.EMPTY)
        }
        // Posted after the fields are set, so the first change check runs once the posted value
        // arrives on the main thread.
        viewModel.saveChangesFlag.postValue(true to "edit data set!")
    }

    companion object {
        /**
         * Must equal the red branch string in setBillColor, and serves as the default whenever
         * billColor is null.
         */
        const val TAG_BILL_COLOR_RED = "bill_color_red"

    }



}
