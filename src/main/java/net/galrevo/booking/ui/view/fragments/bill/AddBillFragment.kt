/*
 * Lets the user enter an amount for one partner on a built-in calculator keypad, add account,
 * transaction type, description, date, time and a photo, and then creates the bill through
 * AddBillViewModel and goes back. Key presses build an expression in digit_on_screen; calculate
 * evaluates it, and the result written to binding.billTextView reaches the view model through the
 * price text watcher. A photo needs an upload link first, then ChoosePhotoHelper and UCrop, then
 * onActivityResult, then uploadPictureToServer, whose flags gate requestForMakeBill. Account and
 * product choices return through the navigation back-stack saved state, and an onboarding mode
 * reveals rows step by step with simulated presses.
 */
package net.galrevo.booking.ui.view.fragments.bill

import unnamed.TransactionTypeCallback
import net.objecthunter.exp4j.ExpressionBuilder
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.drawToBitmap
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.aminography.choosephotohelper.ChoosePhotoHelper
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import net.galrevo.booking.databinding.FragmentAddBillBinding
import net.galrevo.booking.entities.ProductWithRecord
import net.galrevo.booking.ui.adapter.InvoiceLinesAdapter
import unnamed.Partner
import com.mohamadamin.persianmaterialdatetimepicker.time.RadialPickerLayout
import com.mohamadamin.persianmaterialdatetimepicker.time.TimePickerDialog
import com.yalantis.ucrop.UCrop
import hivatec.ir.hivatectools.helper.KeyboardHelper
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.pow
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.galrevo.booking.R
import net.galrevo.booking.entities.ProductForProductAdapter
import net.galrevo.booking.entities.toPersianCalendar
import unnamed.BankSmsType
import unnamed.BankSmsWithPartnerAndBook
import unnamed.PhotoLinkBody
import unnamed.PhotoLinkGetBodyResponse
import unnamed.PictureDownloadError
import unnamed.SuccessResult
import unnamed.TransactionType
import unnamed.BillDescriptionListener
import unnamed.BillRecord
import unnamed.ItemDialogActions
import net.galrevo.booking.ui.view.activities.InvoiceCreatorActivity
import net.galrevo.booking.ui.view.activities.MainActivity
import net.galrevo.booking.ui.view.customView.InvoiceBottomSheet
import net.galrevo.booking.ui.view.customView.v4components.ListItem
import net.galrevo.booking.ui.view.customView.v4components.ListItemAttachment
import net.galrevo.booking.ui.view.customView.v4components.ListItemToggleButton
import net.galrevo.booking.ui.view.customView.v4components.RunningBalanceCustomView
import net.galrevo.booking.ui.view.dialog.BankCreationBottomSheet
import net.galrevo.booking.ui.view.dialog.BottomSheetBillDescription
import net.galrevo.booking.ui.view.dialog.InvoiceRecordBottomSheet
import net.galrevo.booking.ui.view.dialog.ModalBottomSheetTransactionType
import net.galrevo.booking.ui.viewModel.AddBillViewModel
import net.galrevo.booking.ui.viewModel.AddBillViewModel.BillColor
import net.galrevo.booking.ui.viewModel.AddBillViewModel.BillColor.GREEN
import net.galrevo.booking.ui.viewModel.AddBillViewModel.BillColor.RED
import net.galrevo.booking.utilModule.ActivityUtils
import net.galrevo.booking.utilModule.BaseFragment
import net.galrevo.booking.utilModule.NetworkUtils
import net.galrevo.booking.utilModule.general.CurrencyHelper
import net.galrevo.booking.utilModule.general.DevelopMentUtils
import net.galrevo.booking.utilModule.general.RepeatListener
import net.galrevo.booking.utilModule.general.ShareHelper
import net.galrevo.booking.utilModule.general.StringUtils
import net.galrevo.booking.utilModule.general.captureBySentry
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.invisible
import net.galrevo.booking.utilModule.general.saveToFile
import net.galrevo.booking.utilModule.general.visible
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile

/**
 * Also acts as the TimePickerDialog listener: startTimeSelectionDialog passes this fragment, and
 * the picked time arrives in onTimeSet.
 */
class AddBillFragment : BaseFragment(), TimePickerDialog.OnTimeSetListener {

    /**
     * Obtained in initBillCreationViewModel with this fragment as owner, so its state outlives a
     * destroyed view and a recreated view sees the values entered before.
     */
    lateinit var viewModel: AddBillViewModel
    /**
     * Built in onViewCreated; onActivityResult, onRequestPermissionsResult and onSaveInstanceState
     * forward to it, so those callbacks expect onViewCreated to have run.
     */
    private lateinit var choosePhotoHelper: ChoosePhotoHelper
    /**
     * Server-issued name of the current attachment with .jpg appended; onPictureUploadSuccess
     * hands it to viewModel.setBillPhoto.
     */
    private var globalFileName: String? = null
    /**
     * True from the start of uploadPictureToServer until its result arrives; requestForMakeBill
     * refuses to create the bill meanwhile.
     */
    private var isPictureUploadInProgress: Boolean = false
    /**
     * Set in initBillCreationViewModel to whether viewModel was already assigned on this instance,
     * which happens when the view is created again for the same fragment; onViewCreated then skips
     * the first-step onboarding layout.
     */
    private var isUserComingFromPreviousFragment = false
    /**
     * Bank SMS parsed from the sms_item argument; when present it prefills color, amount, date and
     * description, and requestForMakeBill saves it against the created bill.
     */
    private var smsItem: BankSmsWithPartnerAndBook? = null
    /**
     * Partner parsed from the INTENT_KEY_PARTNER JSON argument; it may stay null, so most uses go
     * through ?. and fall back to an empty name.
     */
    private var activePartner: Partner? = null
    /**
     * Result of shouldSeeBloodyOnBoarding, written inside a coroutine in onViewCreated, so it
     * reads false until that call returns.
     */
    private var userIsInOnBoardingForThisBill = false
    /**
     * Lets the one-time part of changeBannerAsUserChoseToMakeBill run only on the first key press
     * of this fragment instance.
     */
    private var thisDialogHasBeenCalled = false
    /**
     * requestForMakeBill blocks while this is false; uploadPictureToServer sets it false when it
     * starts and the observed upload result decides the final value.
     */
    private var isPictureUploadSuccessful = true//assume upload success at first and update when upload failed

    /**
     * Last saved or downloaded attachment file; the retry set up in onPictureUploadFailure reads
     * it, so it must be assigned before that retry runs.
     */
    lateinit var globalFile: File
    /**
     * Share of the screen height given to binding.keyboard.root in initUI.
     */
    val keyboardHeightPercent = 0.3

    /**
     * This buffer holds the raw expression; binding.expressionText mirrors it.
     */
    var digit_on_screen = StringBuilder()

    /**
     * Output URI of the last successful crop; it is only stored.
     */
    private var globalFileUri: Uri? = null
    /**
     * Server-issued name plus .jpg; used both as the local file name in saveFileToInternalStorage
     * and as globalFileName.
     */
    private var preSignedName: String? = null
    /**
     * Upload target returned by fetchPutPresignedUrl; the first upload and its retry both read it.
     */
    private var presignedUrl: String? = null
    lateinit var binding: FragmentAddBillBinding
    private lateinit var activityLauncher: ActivityResultLauncher<Intent>

    /**
     * Combined with Dispatchers.Main for the bill-creation coroutine in requestForMakeBill; an
     * exception there is reported through captureBySentry, and the rest of that block does not
     * run.
     */
    val handler = CoroutineExceptionHandler { _, throwable ->
        throwable.captureBySentry()
    }

    /**
     * Takes the builder from basisConfig and returns it with these options; a null builder stays
     * null, so the ?.start in initializePhotoChooseHelper is skipped.
     */
    private fun advancedConfig(uCrop: UCrop?): UCrop? {
        // JPEG output, quality 100, and a visible crop frame.
        val options = UCrop.Options()
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG)
        options.setCompressionQuality(100)
        options.setShowCropFrame(true)
        return uCrop?.withOptions(options)
    }

    /**
     * Registered in onCreate with this fragment as lifecycle owner, so the dispatcher only uses it
     * while the fragment is started.
     */
    private val callback = object : OnBackPressedCallback(true){
        override fun handleOnBackPressed() {
            // While binding.keyboard.root is shown, back only hides it and the press is consumed.
            if (binding.keyboard.root.isVisible){
                BillScreenUtils.hidePanel(binding.keyboard.root)
                return
            }
            // Disabling first lets the activity's onBackPressed reach the next handler instead of
            // calling this callback again.
            isEnabled = false
            activity?.onBackPressed()
        }
    }

    /**
     * Shared by the date, description, attachment and time rows in setlistener; every tap first
     * hides the keypad, then opens the chooser for the tapped view.
     */
    private val itemListeners = View.OnClickListener { view ->
        BillScreenUtils.hidePanel(binding.keyboard.root)
        when (view) {
            binding.billDateItem -> {startDateSelectionDialog()}
            binding.billDescriptionItem -> {startDescriptionBottomSheet()}
            binding.attachmentItem -> {showPhotoHelperAndFetchPreSignedUrl()}
            binding.billTimeItem -> {startTimeSelectionDialog()}
        }
    }

    /**
     * Caps the cropped output at 1000 by 1000 pixels; withMaxResultSize is called for its effect
     * on uCrop and the same builder is returned.
     */
    private fun basisConfig(uCrop: UCrop?): UCrop? {
        uCrop?.withMaxResultSize(1000, 1000)
        return uCrop
    }

    /**
     * Called after a date or time is set; in onboarding it moves on to the attachment row,
     * revealing it and pressing it 500 ms later. The subtitle picks one wording for GREEN and the
     * other for any other color.
     */
    private fun activatePhotoButtonIfUserIsInOnboarding(){
        if (userIsInOnBoardingForThisBill){
            setFragmentTitle("می\u200cتوانید تصویر ضمیمه به این مبلغ اضافه کنید")
            setFragmentSubtitle("تصویر ضمیمه می\u200cتواند رسید ${if(viewModel.colorState.value == GREEN) "واریز" else "برداشت"} یا هر نوع سند دیگر باشد")
            binding.attachmentItem.visible()
            BillScreenUtils.runDelayed(500L) { ActivityUtils.simulateButtonPress(binding.attachmentItem) }
        }
    }

    /**
     * A 0 or 000 key is ignored while the buffer is empty, so the expression never starts with
     * zeros: pressing 0 then 5 gives "5". Every accepted key refreshes expressionText and
     * reevaluates.
     */
    private fun appendToDigitOnScreen(digit: String) {
        if ((digit == "0" || digit == "000") && digit_on_screen.isEmpty()) return
        digit_on_screen.append(digit)
        binding.expressionText.text = digit_on_screen.toString()
        calculate()
    }

    /**
     * A trailing operator is completed with its neutral value so a half-typed expression still
     * evaluates: "12+" becomes "12+0" = 12.0, "12*" becomes "12*1" = 12.0, and "5." becomes "5.0".
     * Operators are padded only when the text is longer than one character.
     */
    private fun calculate() {
        // binding.expressionText.text is the expression as typed. The result goes to binding.billTextView, whose text
        // watcher saves the price into the view model.
        var expression = binding.expressionText.text.toString() + ""
        if (expression.length > 1 && expression.endsWith("+")) {
            expression += "0"
        }
        if (expression.length > 1 && expression.endsWith("-")) {
            expression += "0"
        }
        if (expression.length > 1 && expression.endsWith("*")) {
            expression += "1"
        }
        if (expression.length > 1 && expression.endsWith("/")) {
            expression += "1"
        }
        if (expression.isNotEmpty() && expression.endsWith(".")) {
            expression += "0"
        }
        // exp4j returns a Double, so billTextView receives text such as "12.0" and its watcher
        // formats it from there.
        try {
            val result = ExpressionBuilder(expression).build().evaluate()
            // Results above 9 × 10^14 are refused by throwing here, which lands in the
            // ArithmeticException branch below.
            if (result > (9 * 10.0.pow(14.0))) {
                throw ArithmeticException("شما به محدودیت محاسباتی رسیدید")
            }
            binding.billTextView.setText("$result")
        } catch (e: ArithmeticException) {
            Snackbar.make(requireActivity().findViewById(android.R.id.content), e.message.toString(), Snackbar.LENGTH_SHORT).show()
            clearDigit()
        } catch (e: IllegalArgumentException) {
            clearDigit()
        }
    }

    /**
     * Runs after each digit or delete press and does nothing outside onboarding. In onboarding the
     * title shows the absolute amount, so a creditInRials of -250000 is shown as
     * separateDecimally(250000); the isAdded check skips the title once the fragment is detached.
     */
    private fun changeBannerAsUserChoseToMakeBill(){
        if (!userIsInOnBoardingForThisBill) return
        if (isAdded){
            val amount = StringUtils.separateDecimally(abs(viewModel.creditInRials))
            setFragmentTitle("$amount ریال به ${activePartner?.name.orEmpty()} داده اید")
        }

        // In onboarding the banner title updates on every key press. The subtitle and the
        // simulated press below run once per fragment instance.
        if (thisDialogHasBeenCalled) {
            return
        }else{
            thisDialogHasBeenCalled = true
        }
        setFragmentSubtitle("حسابی که از آن برداشت کردید را انتخاب کنید")
        binding.bankAccountItem.visible()
        // The press on binding.bankAccountItem is simulated 1500 ms later.
        Handler(Looper.getMainLooper()).postDelayed({
            ActivityUtils.simulateButtonPress(binding.bankAccountItem)
        }, 1500)
    }

    /**
     * Ends a successful creation: vibration, analytics, subscription refresh, hidden system
     * keyboard, the SMS toast when the toggle is on, the MainActivity flag, then back navigation.
     * It also runs when InvoiceCreatorActivity returns through activityLauncher.
     */
    private fun createBillAndReturnToCustomerFragment() {
        ActivityUtils.vibrateDevice(requireActivity())
        triggerAnalytics()
        NetworkUtils.getSubscription()
        ActivityUtils.hideKeyboard(requireActivity())
        makeToastSendSms(binding.smsToggle.binding.toggleSwitch.isChecked)
        // The callback must be off before the back press below, or the press would only hide
        // binding.keyboard.root instead of leaving.
        if (callback.isEnabled){
            callback.isEnabled = false
        }
        userJustMadeABill()
        requireActivity().onBackPressed()
    }

    /**
     * Tracks an event only when the SMS toggle is on.
     */
    private fun triggerAnalytics(){
        if (binding.smsToggle.binding.toggleSwitch.isChecked){
            ActivityUtils.trackEvent("amount_sms_description", requireContext())
        }
    }

    /**
     * Sets a flag on the host activity; the cast requires the host to be MainActivity.
     */
    private fun userJustMadeABill() {
        (requireActivity() as MainActivity).billJustCreated = true
    }

    /**
     * Counterpart of userJustMadeABill for invoices, with the same MainActivity requirement.
     */
    private fun userJustMadeAnInvoice() {
        (requireActivity() as MainActivity).invoiceJustCreated = true
    }

    /**
     * Removes the last character, if any. The length is read before deleting, so the "0" fallback
     * shows only when the buffer was already empty on entry; deleting the only character leaves
     * expressionText empty. Either way calculate runs again.
     */
    private fun clearDigit() {
        val length = digit_on_screen.length
        if (digit_on_screen.isNotEmpty()) {
            digit_on_screen.deleteCharAt(length - 1)
        }
        if (length <= 0) {
            binding.expressionText.text = "0"
        } else {
            binding.expressionText.text = digit_on_screen.toString()
        }
        calculate()
    }

    /**
     * Only wires the main button; requestForMakeBill does the checks and the creation.
     */
    private fun createBill(){
        binding.firstActionButton.setOnClickListener {
            requestForMakeBill()
        }
    }

    /**
     * Picks the sides from the sign of creditInRials: below zero the user is seller and the
     * partner buyer, otherwise the reverse. A guest user gets a fixed label instead of the stored
     * name. Invoice lines travel as Gson JSON of the adapter's items, and InvoiceCreatorActivity's
     * result is handled by activityLauncher.
     */
    private fun createInvoice(isSaleInvoice: Boolean, shouldContainBalance: Boolean, invoiceText: String?){
        val isBill = viewModel.creditInRials < 0
        val userName = if (SharedPreferencesSettingFile.isUserGuest(requireContext())) "کاربر مهمان" else SharedPreferencesSettingFile.getUserName(requireContext())
        val sellerName = when(isBill) {
            true -> userName
            false -> activePartner?.name.orEmpty()
        }
        val buyerName = when(isBill){
            true -> activePartner?.name.orEmpty()
            false -> userName
        }
        val sellerPhone = when(isBill) {
            true -> SharedPreferencesSettingFile.getphone(requireContext())
            false -> activePartner?.phone.orEmpty()
        }
        val buyerPhone = when(isBill) {
            true -> activePartner?.phone.orEmpty()
            false -> SharedPreferencesSettingFile.getphone(requireContext())
        }

        val invoiceItems = Gson().toJson(viewModel.invoiceItemsAdapter.items)
        // Falls back to creditInRials when runningBalance has no value yet.
        val newBalance = viewModel.runningBalance.value ?: (viewModel.creditInRials + 0)
        val cardNumber = SharedPreferencesSettingFile.getCardNumber()
        val cardName = SharedPreferencesSettingFile.getCardName()

        val intent = Intent(requireActivity(), InvoiceCreatorActivity::class.java).apply {
            putExtra("sellerName", sellerName)
            putExtra("buyerName", buyerName)
            putExtra("sellerPhone", sellerPhone)
            putExtra("buyerPhone", buyerPhone)
            putExtra("invoiceItems", invoiceItems)
            // The balance is sent only when requested, card number and owner only for a sale
            // invoice, and an empty custom text is sent as null.
            putExtra("newBalance", if(shouldContainBalance) newBalance else null)
            putExtra("cardNumber", if(isSaleInvoice) cardNumber else null)
            putExtra("cardOwner", if(isSaleInvoice) cardName else null)
            putExtra("customText", invoiceText?.takeIf { it.isNotEmpty() })
            putExtra("shouldContainBalance", shouldContainBalance)
            putExtra("isSaleInvoice", isBill)
        }
        activityLauncher.launch(intent)
       }

    /**
     * Downloads through the view model into file; a null key is passed as an empty string. On
     * failure the row offers a retry that repeats this same call with the same file and key, and
     * the error is reported.
     */
    fun downLoadFileWithPreSignedUrl(file: File, getPresignedKey: String?) {
        // Launched in lifecycleScope on the main dispatcher, so the download ends with the
        // fragment.
        lifecycleScope.launch(Dispatchers.Main) {
            // The thumbnail and globalFile are updated only when the file was fully written.
            viewModel.downloadAttachment(getPresignedKey.orEmpty(), file)
                .onSuccess {
                    globalFile = file
                    binding.attachmentItem.attachmentThumbnail = file
                    showProofThumbnailHavingFile(file)
                }
                .onFailure {
                    binding.attachmentItem.setRetryState(
                        null,
                        View.OnClickListener { downLoadFileWithPreSignedUrl(file, getPresignedKey) })
                    it.captureBySentry()
                }
        }
    }

    /**
     * The delete key acts on a tap and, through RepeatListener, while held; both paths remove one
     * character per call and refresh the onboarding banner.
     */
    private fun functionalButtons() {
        binding.keyboard.keyDelete.setOnClickListener {
            it.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.bounce))
            if (digit_on_screen.isNotEmpty()) {
                clearDigit()
            }
            changeBannerAsUserChoseToMakeBill()
        }
        binding.keyboard.keyDelete.setOnTouchListener(RepeatListener(400, 150) { view ->
            view.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.bounce))
            if (digit_on_screen.isNotEmpty()) {
                clearDigit()
            }
            changeBannerAsUserChoseToMakeBill()
        })
    }

    /**
     * Looks up the currency symbol for the active book kept in shared preferences; the book value
     * is turned into a string to serve as the lookup key.
     */
    private fun getCurrencyLabel(): String {
        val currentBook = SharedPreferencesSettingFile.getActiveBookFromSharePreference(requireContext()).toString()
        return  SharedPreferencesSettingFile.getCurrncySymbolOfBook(currentBook, requireContext())
    }

    /**
     * Must run before anything touches viewModel. The isInitialized check is taken before the
     * assignment, so it reports whether an earlier view of this same instance already set it.
     */
    private fun initBillCreationViewModel(){
        isUserComingFromPreviousFragment = this::viewModel.isInitialized
        viewModel = ViewModelProvider(this).get(AddBillViewModel::class.java)

    }

    /**
     * Seeds the keypad from a stored amount with sign and commas removed, so -125000 becomes
     * "125000". Writing billTextView fires the price watcher; the text is appended to
     * digit_on_screen, so with an empty buffer the expression equals the amount.
     */
    private fun initCreditValue(credit: Long) {
        val clearCredit = java.lang.String.valueOf(credit).replace("-", "").replace(",", "")
        binding.billTextView.setText(clearCredit)
        digit_on_screen.append(clearCredit)
        binding.expressionText.setText(clearCredit)
    }

    private fun initUI() {
        val displayMetrics = resources.displayMetrics
        val heightPixel = displayMetrics.heightPixels
        // binding.keyboard.root takes 30% of the screen height, rounded up. A 2400 px screen gives
        // ceil(720.0) = 720 px.
        val keyboardHeight = ceil((heightPixel * keyboardHeightPercent)).toInt()
        // The params object is changed and then assigned back so the view is laid out with the new
        // size.
        val lc = binding.keyboard.root.layoutParams
        lc.height = keyboardHeight
        lc.width = LinearLayout.LayoutParams.MATCH_PARENT
        binding.keyboard.root.layoutParams = lc
    }

    /**
     * Wires every keypad key; called once from setlistener.
     */
    private fun initializeButtons() {
        functionalButtons()
        operationalButtons()
        numericalButtons()
    }

    /**
     * Restores its state from savedInstanceState and asks for a Uri. Each picked image is cropped
     * by UCrop into a cache file named with a fresh ObjectId hex string, started from the hosting
     * activity; onActivityResult reads the output in its branch for request code 69. A null Uri
     * starts nothing.
     */
    private fun initializePhotoChooseHelper(savedInstanceState: Bundle?): ChoosePhotoHelper {
        return with(ChoosePhotoHelper.with(this).asUri()) {
            withState(savedInstanceState)
            build { uri ->
                if (uri != null) {
                    val fileName = org.bson.types.ObjectId().toHexString()
                    val destinationUri = Uri.fromFile(File(requireActivity().cacheDir, "$fileName.jpg"))
                    advancedConfig(basisConfig(UCrop.of(uri, destinationUri)))
                        ?.start(requireActivity())
                }
            }
        }
    }

    /**
     * Binds the view-model LiveData to the rows with viewLifecycleOwner, so the observers end with
     * the view. It also installs the main button's click listener through createBill.
     */
    private fun listenForVariablesOntheUi(){
        viewModel.colorState.observe(viewLifecycleOwner){
            when(it){
                GREEN -> {
                    setStyleForGreenBill()
                }
                RED -> {
                    setStyleForRedBill()
                }
                else -> {}
            }
        }//set bill color based on ui

        // The transaction type row is shown only once an account is chosen; clearing the account
        // hides it again and moves the divider back to the account row.
        viewModel.bankAccount.observe(viewLifecycleOwner) {
            if(it != null) {
                binding.bankAccountItem.setDividerVisibility(true)
                binding.transactionTypeItem.setDividerVisibility(false)
                binding.bankAccountItem.setHintText(it.bankAccount.name)
                binding.bankAccountItem.setActionText("تفییر")
                binding.transactionTypeItem.visible()
            } else {
                binding.bankAccountItem.setDividerVisibility(false)
                binding.bankAccountItem.setHintText(null)
                binding.bankAccountItem.setActionText("انتخاب")
                binding.transactionTypeItem.gone()
            }
        }//set bank account name based on chosen bank account

        viewModel.transactionType.observe(viewLifecycleOwner) {
            if(it != null) {
                with(binding.transactionTypeItem) {
                    setHintText(it.title)
                    setActionText("تفییر")
                }
            }
            else {
                with(binding.transactionTypeItem) {
                    setHintText(null)
                    setActionText("انتخاب")
                }
            }
        }

        viewModel.creditInRialsMutable.observe(viewLifecycleOwner){
        }

        // The value goes to runningBalanceView even when null, while the remaining-balance card is
        // updated only for a non-null value.
        viewModel.runningBalance.observe(viewLifecycleOwner){
            binding.runningBalanceView.setRunningBalance(it)
            it?.let { setRunningBalanceOnRemainingBalanceLayout(it) }
        }//set running balance based on change of bill

        createBill()

        viewModel.describe.observe(viewLifecycleOwner) {
            if (it != null && it.isNotEmpty()) {
                binding.billDescriptionItem.setActionText("ویرایش")
            } else {
                binding.billDescriptionItem.setActionText("افزودن")
            }
            binding.billDescriptionItem.setHintText(it)
        }

        // Date and time labels both come from the same createdAt value converted to the Persian
        // calendar.
        viewModel.createdAt.observe(viewLifecycleOwner) {
            it.run {
                //Set label on date element to show user record time and date of bill:
                binding.billDateItem.setHintText(toPersianCalendar().persianLongDate)
                binding.billTimeItem.setHintText(BillScreenUtils.timeText(toPersianCalendar()))
            }
        }

        // The thumbnail is cleared on every change, so a null photo leaves the row empty; a name
        // loads the local copy or downloads it.
        viewModel.photo.observe(viewLifecycleOwner) {
            binding.attachmentItem.attachmentThumbnail = null
            if (it != null) {
                showOrDownloadPhoto(it)
            }
        }
    }

    /**
     * Only when SMS is requested: inflates custom_toast, sets its text and shows it as a long
     * toast near the bottom. The context is cast to Activity to reach its layout inflater.
     */
    private fun makeToastSendSms(willSendSms: Boolean) {
        if (willSendSms) {
            val inflater = (getContext() as Activity).layoutInflater
            val layout: View = inflater.inflate(
                R.layout.custom_toast,
                (getContext() as Activity).findViewById<ViewGroup>(R.id.toast_layout_root)
            )
            val text = layout.findViewById(R.id.toasttxt) as TextView
            text.text = "درخواست ارسال پیامک با موفقیت ثبت شد"

            // Layout size is given in pixels, 300 by 60, and the toast sits 100 pixels above the
            // bottom edge.
            layout.layoutParams = LinearLayout.LayoutParams(300, 60)
            val toast = Toast(requireContext())
            toast.setGravity(Gravity.BOTTOM, 0, 100)
            toast.duration = Toast.LENGTH_LONG
            toast.view = layout
            toast.show()
        }
    }

    /**
     * One listener serves all digit keys and appends each button's label text, so the key's
     * visible text is what enters the expression.
     */
    private fun numericalButtons(){
        val digitButtonListener = View.OnClickListener { v ->
            v.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.bounce))
            appendToDigitOnScreen((v as Button).text.toString())
            changeBannerAsUserChoseToMakeBill()
        }

        binding.keyboard.key1.setOnClickListener(digitButtonListener)
        binding.keyboard.key2.setOnClickListener(digitButtonListener)
        binding.keyboard.key3.setOnClickListener(digitButtonListener)
        binding.keyboard.key4.setOnClickListener(digitButtonListener)
        binding.keyboard.key5.setOnClickListener(digitButtonListener)
        binding.keyboard.key6.setOnClickListener(digitButtonListener)
        binding.keyboard.key7.setOnClickListener(digitButtonListener)
        binding.keyboard.key8.setOnClickListener(digitButtonListener)
        binding.keyboard.key9.setOnClickListener(digitButtonListener)
        binding.keyboard.key0.setOnClickListener(digitButtonListener)
        binding.keyboard.key000.setOnClickListener(digitButtonListener)
        // The dot key appends its label but, unlike digits, leaves the onboarding banner
        // unchanged.
        binding.keyboard.keyDot.setOnClickListener {
            it.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.bounce))
            appendToDigitOnScreen((it as Button).text.toString())
        }
        binding.keyboard.keyHide.setOnClickListener {
            it.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.bounce))
            BillScreenUtils.hidePanel(binding.keyboard.root)
        }
    }

    /**
     * Shows the local file as thumbnail and offers a retry that uploads globalFile to the stored
     * presignedUrl; the file argument is used only for the thumbnail and retry state.
     */
    private fun onPictureUploadFailure(file: File){
        binding.attachmentItem.attachmentThumbnail = file
        binding.attachmentItem.setRetryState(file, View.OnClickListener {
            uploadPictureToServer(presignedUrl, globalFile)
        })
    }

    /**
     * Clearing the row listener keeps the chooser from opening while an upload runs.
     */
    private fun onPictureUploadProgress(){
        binding.attachmentItem.setOnClickListener(null)
    }

    /**
     * Runs after an upload, after a download, or when the photo already exists locally. In
     * onboarding it points to the SMS toggle when the partner has a phone, otherwise to the save
     * button, pressing it after 500 ms.
     */
    private fun onPictureUploadSuccess(){
        if (userIsInOnBoardingForThisBill && !activePartner?.phone.isNullOrBlank()){
            binding.smsToggle.visible()
            setFragmentTitle("برای ارسال پیامک رایگان به شماره ${activePartner?.phone}، دکمه پیامک را فعال کنید.")
            setFragmentSubtitle("در صورت فعال کردن این دکمه، پیامک های ارسالی به صورت رایگان ارسال خواهند شد.")
            BillScreenUtils.runDelayed(500L) { ActivityUtils.simulateButtonPress(binding.smsToggle) }
        }else if (userIsInOnBoardingForThisBill){
            setFragmentTitle("حال اطلاعات را ثبت کنید")
            setFragmentSubtitle("اطلاعات در فضای ابری نمونه پشتیبان\u200cگیری می شود ")
            BillScreenUtils.runDelayed(500L) { ActivityUtils.simulateButtonPress(binding.firstActionButton) }
        }
        // Hands the new name to the view model only when it differs from the current photo; when
        // it is already set the method stops here.
        this.globalFileName?.let {
            if (viewModel.photo.value == it) {
                return
            } else {
                viewModel.setBillPhoto(it)
            }
        }
        // This is reached only when the photo was just set or globalFileName is null. Tapping
        // binding.attachmentItem.binding.ivRemoveAttachment clears the photo and restores the chooser listener.
        binding.attachmentItem.binding.ivRemoveAttachment?.setOnClickListener {
            viewModel.setBillPhoto(null)
            binding.attachmentItem.setOnClickListener(itemListeners)
        }
        // While a photo is attached, binding.attachmentItem ignores taps, so a second upload cannot start over
        // the first.
        binding.attachmentItem.setOnClickListener(null)
    }

    /**
     * Operators go through appendToDigitOnScreen like digits; calculate completes a trailing one
     * before evaluating, so "7*" still shows 7.0.
     */
    private fun operationalButtons() {
        binding.keyboard.keyPlus.setOnClickListener{
            it.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.bounce))
            appendToDigitOnScreen("+")
        }
        binding.keyboard.keyMinus.setOnClickListener{
            it.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.bounce))
            appendToDigitOnScreen("-")
        }
        binding.keyboard.keyDivide.setOnClickListener {
            it.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.bounce))
            appendToDigitOnScreen("/")
        }
        binding.keyboard.keyMultiply.setOnClickListener{
            it.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.bounce))
            appendToDigitOnScreen("*")
        }
    }

    /**
     * Guards run in order: an upload still running, a failed upload, a zero amount, then
     * connectivity; each shows a message or dialog and stops. Only then is the loading layout
     * shown and the bill created in a coroutine.
     */
    @SuppressLint("MissingPermission")
    private fun requestForMakeBill() {
        if (isPictureUploadInProgress) {
            Toast.makeText(requireContext(), "تا بارگذاری کامل عکس ضمیمه، صبور باشید...", Toast.LENGTH_LONG).show()
            return
        }
        if (!isPictureUploadSuccessful) {
            Toast.makeText(requireContext(), "ضمیمه بارگذاری نشد، دوباره تلاش کنید", Toast.LENGTH_LONG).show()
            return
        }

        // An absolute value below 1 means the amount is zero in either direction; the error is
        // attached to billTextView.
        if (abs(viewModel.creditInRials) < 1) {
            binding.billTextView.error = this.resources.getString(R.string.bill_is_not_gratherthan_zero)
            return
        }

        // Offline, the dialog is shown and nothing is created.
        if (!isConnected()) {
            showDialogCheckConnection()
            return
        }
        binding.loadingLayout.root.visible()
        lifecycleScope
            .launch(Dispatchers.Main + handler) {
                // Creates the bill with the SMS toggle state, then saves the source SMS against
                // the returned bill when this screen was opened from one. The loading layout is
                // hidden after back navigation has been requested.
                val bill = viewModel.createBillAsync(binding.smsToggle.binding.toggleSwitch.isChecked)
                ActivityUtils.trackInMetrix(getString(R.string.metrix_event_bill_created))
                if (smsItem != null) {
                    ActivityUtils.trackInMetrix(getString(R.string.metrix_event_bill_from_sms))
                    viewModel.saveSms(smsItem!!, bill)
                }
                createBillAndReturnToCustomerFragment()
                binding.loadingLayout.root.gone()
            }
    }

     /**
      * Decodes the cropped image and rewrites it as JPEG at quality 100 into the app's external
      * pictures directory under fileName. Returns the file on success and null when decoding gives
      * no bitmap, the file cannot be opened or compress fails; each caught error is reported
      * through captureBySentry.
      */
     private fun saveFileToInternalStorage(resultUri: Uri?, fileName: String?): File? {
         return try {
             val getBitmap: Bitmap? = MediaStore.Images.Media.getBitmap(requireActivity().contentResolver, resultUri)
             getBitmap?.let {bitmap -> val file: File = File(requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), fileName)
             try {
                 FileOutputStream(file).use { fOutputStream ->
                     if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOutputStream)) throw IOException("bitmap could not be written")
                     fOutputStream.flush()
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
                 file }
         } catch (e: IOException) {
             e.printStackTrace()
             e.captureBySentry()
             null
         }
    }

    /**
     * Converts a stored amount for entry: unchanged when the currency is rials, otherwise divided
     * by 10 with integer division, so 125005 becomes 12500.
     */
    private fun setBillCreditBasedOnCurrency(credit: Long): Long {
        return credit.let {
            if (!CurrencyHelper.getInstance()?.isRialsCurrency()!!) it / 10 else it
        }
    }

    /**
     * A positive balance gets one label and green; zero or negative gets the other label and red.
     * The amount text is set only when a CurrencyHelper instance formats it.
     */
    private fun setBillCreditOnRemainingBillLayout(runningBalanceInRial: Long) {
        //set label effect to red or green based on type of bill
        if (0 < runningBalanceInRial) {
            binding.remainingBalanceCard.typeText.setText("گرفتید")
            ContextCompat.getColor(requireContext(), R.color.runningBalanceGreen).also {
                binding.remainingBalanceCard.billAmount.setTextColor(it)
            }
        } else {
            binding.remainingBalanceCard.typeText.setText("دادید")
            ContextCompat.getColor(requireContext(), R.color.runningBalanceRed).also {
                binding.remainingBalanceCard.billAmount.setTextColor(it)
            }
        }
        CurrencyHelper.getInstance()?.formatAmount(runningBalanceInRial)?.let {
            binding.remainingBalanceCard.billAmount.text = it
        }
    }

    /**
     * The color is set at once through value, while date and description go through postValue and
     * reach their observers later on the main thread. The amount is converted for the currency and
     * stripped of its sign before it is shown.
     */
    private fun setDefaultValuesWhenThereIsSmsToProcess(smsItemWithPartner: BankSmsWithPartnerAndBook){
        val color = if (smsItemWithPartner.bankSmsItem.bankSmsType == BankSmsType.DEPOSIT) GREEN else RED
        viewModel.colorState.value = color // set default color to sms color
        initCreditValue(setBillCreditBasedOnCurrency(smsItemWithPartner.bankSmsItem.smsCredit))//set initial price
        viewModel.createdAt.postValue(smsItemWithPartner.bankSmsItem.smsCreatedAt)
        viewModel.describe.postValue(smsItemWithPartner.bankSmsItem.smsBody)
    }

    /**
     * Same threshold as the bill card: only a strictly positive value is green, so 0 is shown red.
     */
    private fun setRunningBalanceOnRemainingBalanceLayout(credit: Long){
        val textColor = if (0 < credit) ContextCompat.getColor(requireContext(), R.color.runningBalanceGreen) else ContextCompat.getColor(
            requireContext(), R.color.runningBalanceRed)
        binding.remainingBalanceCard.remainingAmount.setTextColor(textColor)
        CurrencyHelper.getInstance()?.formatAmount(credit)?.let {
            binding.remainingBalanceCard.remainingAmount.text = it
        }
    }

    /**
     * Restyles the screen for GREEN: row titles, sheet background, currency label, button and text
     * colors. It is driven by the colorState observer, so changing the color in the view model is
     * enough to switch styles.
     */
    private fun setStyleForGreenBill() {
        binding.bankAccountItem.setTitleText("به کدام حساب واریز کردید؟")
        binding.transactionTypeItem.setTitleText("نوع واریز")
        with(binding.bottomSheetLayout) {
            background = ContextCompat.getDrawable(fragmentContext, R.drawable.bottom_sheet_background_green)
        }
        binding.currencyText.text = "${getCurrencyLabel()} گرفتید"
        BillScreenUtils.setTextColorRes(R.color.greenBalanceTextColor, fragmentContext, binding.currencyText)
        binding.firstActionButton.setBackgroundColor(resources.getColor(R.color.greenBalanceTextColor))
        binding.firstActionButton.setTextColor(resources.getColor(R.color.white_text))
        binding.billTextView.setTextColor(resources.getColor(R.color.greenBalanceTextColor))
        binding.expressionText.setTextColor(resources.getColor(R.color.greenBalanceTextColor))
        binding.accentView.setBackgroundColor(resources.getColor(R.color.greenBalanceLightColor))

    }

    /**
     * Mirror of setStyleForGreenBill for RED, reading colors through ContextCompat.
     */
    private fun setStyleForRedBill() {
        binding.bankAccountItem.setTitleText("از کدام حساب برداشت کردید؟")
        binding.transactionTypeItem.setTitleText("نوع برداشت")
        with(binding.bottomSheetLayout) {
            background = ContextCompat.getDrawable(fragmentContext, R.drawable.bottom_sheet_background_red)
        }
        binding.currencyText.text = "${getCurrencyLabel()} دادید"
        BillScreenUtils.setTextColorRes(R.color.redBalanceTextColorDark, fragmentContext, binding.currencyText)
        binding.firstActionButton.setBackgroundColor(ContextCompat.getColor(fragmentContext, R.color.redBalanceTextColor))
        binding.firstActionButton.setTextColor(ContextCompat.getColor(fragmentContext, R.color.white_text))
        binding.billTextView.setTextColor(ContextCompat.getColor(fragmentContext, R.color.redBalanceTextColor))
        binding.expressionText.setTextColor(ContextCompat.getColor(fragmentContext, R.color.redBalanceTextColor))
        binding.accentView.setBackgroundColor(ContextCompat.getColor(fragmentContext, R.color.redBalanceLightColor))
    }

    /**
     * Reformats billTextView on every change. The watcher removes itself before writing so its own
     * setText does not fire it again, then reattaches.
     */
    private fun setTextWatcherForPriceEditText() {
        binding.billTextView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                binding.billTextView.removeTextChangedListener(this)
                // The formatted text replaces both the view text and the Editable, and the cursor
                // moves to the end.
                val theValue: String = StringUtils.getDecimalSeparated(s.toString())
                binding.billTextView.setText(theValue)
                s.replace(0, s.length, theValue)
                binding.billTextView.setSelection(binding.billTextView.length())
                // The view model receives the text with separators.
                viewModel.cureateAndSaveBillPriceInBillMode(s.toString())
                binding.billTextView.addTextChangedListener(this)
                // A non-empty amount, ignoring commas, enables the button and reveals every detail
                // row, except in onboarding, where the steps reveal rows one by one. An empty
                // amount disables the button and makes it fully transparent.
                if (s.toString().replace(",", "").isNotEmpty()) {
                    if (userIsInOnBoardingForThisBill) return
                    binding.firstActionButton.alpha = 1f
                    binding.firstActionButton.isEnabled = true
                    binding.runningBalanceView.visible()
                    binding.bankAccountItem.visible()
                    binding.billDescriptionItem.visible()
                    binding.billDateItem.visible()
                    binding.billTimeItem.visible()
                    binding.attachmentItem.visible()
                    binding.smsToggle.visible()
                } else {
                    binding.firstActionButton.setEnabled(false)
                    binding.firstActionButton.alpha = 0.0f
                }
            }
        })
    }

    /**
     * Reads the launch arguments. INTENT_KEY_BILL_COLOR defaults to "RED"; a bill is set up only
     * with a partner id and only for the exact names RED or GREEN. requireArguments throws when
     * the fragment was opened without arguments.
     */
    private fun setViewModelForNewBill() {
        val selectedPartnerId: String? = arguments?.getString(INTENT_KEY_PARTNER_ID, null)
        val billColor: String? = arguments?.getString(INTENT_KEY_BILL_COLOR, "RED")
        val billOrInvoice: String? = arguments?.getString("is_bill_or_invoice", "is_bill")

        if (arguments != null) {
            val partnerJson = arguments?.getString(INTENT_KEY_PARTNER, null)
            partnerJson?.let {
                val partner = Gson().fromJson(partnerJson, Partner::class.java)
                activePartner = partner
            }
        }

        // sms_item is optional JSON; without it this is a manual bill.
        smsItem = requireArguments().getString("sms_item")?.let {
            Gson().fromJson(it, BankSmsWithPartnerAndBook::class.java)
        }

        val selectedPartnerPhone = activePartner?.phone
        binding.smsToggle.setPartnerPhone(activePartner?.phone)

        if (selectedPartnerId != null) {
            setFragmentTitle("مبلغ جدید")
            setFragmentSubtitle(activePartner?.name.orEmpty())
            viewModel.setPartnerPhone(selectedPartnerPhone)
            if (billColor == RED.toString()) {
                viewModel.setPartnerIdToCreateNewBill(selectedPartnerId, RED)
            } else if (billColor == GREEN.toString()) {
                viewModel.setPartnerIdToCreateNewBill(selectedPartnerId, GREEN)
            }
        }
    }

    /**
     * Installs the row listeners, the navigation results and then the keypad; called from
     * onViewCreated after listenForVariablesOntheUi.
     */
    private fun setlistener(){
        val listener = object : InvoiceLinesAdapter.Listener {
            // Editing reopens the record sheet with the product JSON, without the invoice_color
            // sent for a new item.
            override fun onEdit(invoiceItem: ProductWithRecord) {
                lifecycleScope.launch(Dispatchers.Main) {
                    // Reopen the record sheet for the chosen item
                    val recordSheet = InvoiceRecordBottomSheet()
                    recordSheet.arguments = Bundle().apply {
                        putString("productInRecordDetailsFragment", Gson().toJson(invoiceItem.product))
                    }
                    recordSheet.show(childFragmentManager, "edit")
                }
            }

            override fun onRemove(invoiceItem: ProductWithRecord) {
                viewModel.removeInvoiceItem(invoiceItem)
            }
        }
        viewModel.invoiceItemsAdapter.listener = listener

        binding.billDateItem.setOnClickListener(itemListeners)
        binding.billDescriptionItem.setOnClickListener(itemListeners)
        binding.attachmentItem.setOnClickListener(itemListeners)
        binding.billTimeItem.setOnClickListener(itemListeners)

        setFragmentTitle("مبلغ جدید")
        setFragmentSubtitle(activePartner?.name.orEmpty())

        binding.billTextView.setOnClickListener {
            BillScreenUtils.showPanel(binding.keyboard.root)
            KeyboardHelper.hideKeyboard(requireContext())
        }
        // Result from the bank account selection screen, written into this entry's saved state as
        // BankAccountWithBalance JSON.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String?>(
            BANK_ACCOUNT_FOR_BILL)?.observe(viewLifecycleOwner) {
            // Choosing a bank account hides binding.keyboard.root and moves onboarding on to the transaction
            // type.
            binding.keyboard.root.gone()
            val bankAccountEntity = Gson().fromJson(it, unnamed.BankAccountWithBalance::class.java)
            viewModel.setActiveBankAccount(bankAccountEntity)

            triggerOnBoardingForTransactionType()
        } //user choose a bank account to save this bill with

        // Result from product selection under PRODUCT_ENTITY_FOR_INVOICE, as
        // ProductForProductAdapter JSON.
        val savedStateHandle = findNavController().currentBackStackEntry?.savedStateHandle
        savedStateHandle?.getLiveData<String?>(
            PRODUCT_ENTITY_FOR_INVOICE)?.observe(viewLifecycleOwner) { id ->
            // Removed once read, so a recreated view does not get the product again.
            savedStateHandle?.remove<String?>(PRODUCT_ENTITY_FOR_INVOICE)
            // The banner text is set 300 ms later, and only if the fragment is still attached by
            // then.
            Handler(Looper.getMainLooper()).postDelayed({
                if (isAdded) {
                    setFragmentTitle("قیمت و فی فروش را تفیین کنید")
                    setFragmentSubtitle("می\u200cتوانید شرح، تاریخ و ضمیمه را افزوده یا ویرایش کنید")
                }
            }, 300)
            val productWithUnit =
                Gson().fromJson(id, ProductForProductAdapter::class.java)
            val productId = productWithUnit.product.id
            run {

                //check if exist in list or not
                viewModel.invoiceItemsAdapter.items.forEach { containerItem ->
                    if (containerItem.product.product.id == productId) {
                        Toast.makeText(
                            requireContext(),
                            "این محصول در لیست موجود است!",
                            Toast.LENGTH_SHORT
                        ).show()
                        // Returns from the observer lambda, so a product already in the list opens
                        // no sheet.
                        return@observe
                    }
                }

                // RED maps to -1 and GREEN to 1, passed as invoice_color; colorState must already
                // hold a value or the !! throws.
                val addMode = viewModel.colorState.value!!.let {
                    when (it) {
                        RED -> -1L
                        GREEN -> 1L
                    }
                }

                val scheduleBundleArgs = Bundle().apply {
                    putString("productInRecordDetailsFragment", id)
                    putLong("invoice_color", addMode)
                }

                debugToast(productWithUnit.product.name)
                val recordSheet = InvoiceRecordBottomSheet()
                // In onboarding the sheet gets question titles worded for a sale when RED and a
                // purchase otherwise; a missing partner name gets a generic label.
                if (userIsInOnBoardingForThisBill){
                    recordSheet.titleText = if (viewModel.colorState.value == RED) "چند ${productWithUnit.product.unit} ${productWithUnit.product.name} به ${activePartner?.name ?: "طرف\u200cحساب"} فروختید؟"
                    else "چند ${productWithUnit.product.unit} ${productWithUnit.product.name} از ${activePartner?.name ?: "طرف\u200cحساب"} خریدید؟"
                    recordSheet.subtitleText = if (viewModel.colorState.value == RED) "هر ${productWithUnit.product.unit} ${productWithUnit.product.name} چند ریال فروختید؟"
                    else "هر ${productWithUnit.product.unit} ${productWithUnit.product.name} چند ریال خریدید؟"
                }
                // Saving in the sheet adds the item through the view model.
                recordSheet.listener = object : InvoiceRecordBottomSheet.Listener {
                    override fun onSaveClicked(invoiceItem: ProductWithRecord) {
                        viewModel.addInvoiceItem(invoiceItem)
                    }
                }
                recordSheet.arguments = scheduleBundleArgs
                recordSheet.show(childFragmentManager, "new")

            }
        }

        // Bank account selection is a suspend function, so it runs in a lifecycleScope coroutine
        // on the main thread.
        binding.bankAccountItem.setOnClickListener {
            lifecycleScope.launch(Dispatchers.Main) {
                startBankAccountSelectionFragment()
            }
        }
        binding.transactionTypeItem.setOnClickListener {
            startTransactionTypeBottomSheet()
        }

        initializeButtons()

    }

    /**
     * Makes the remaining-balance card visible, then in a posted step draws its inner view into a
     * PNG named with the current time, shares it and hides the card again. The capture is posted
     * so it runs after the card has been made visible.
     */
    private fun shareScreenShot() {
        binding.remainingBalanceCard.root.visible()
        Handler(Looper.getMainLooper()).postDelayed({
            val bitmap = binding.remainingBalanceCard.inner.drawToBitmap()
            val fileName = "remain_ss" + System.currentTimeMillis() + ".png"
            val uri = ShareHelper.saveBitmap(bitmap, fileName, requireContext())
            ShareHelper.shareImage(uri, requireActivity(), null)
            binding.remainingBalanceCard.root.gone()
        }, 1)
    }

    /**
     * Opens InvoiceBottomSheet for the active partner, with creditInRials carried in
     * sheetData.timestamp. Confirming dismisses the dialog and builds the invoice through
     * createInvoice.
     */
    private fun showInvoiceDialog(){
        val sheetData = BillRecord()
        sheetData.title = activePartner?.name//Send partner name
        sheetData.timestamp = viewModel.creditInRials
        // The build's invoice sheet confirms with its card switch (a sale invoice carries the
        // card) and its text; like the build's other invoice sheets, the balance is always sent.
        // A changed card is first saved to the profile.
        sheetData.account = object : ItemDialogActions {
            override fun showConfirmDialog(dialogBox: Dialog?, cardNumber: String?, iban: String?, cardOwner: String?, invoiceText: String?, isSaleInvoice: Boolean) {
                dialogBox?.dismiss()
                createInvoice(isSaleInvoice, true, invoiceText)
            }

            // Writes the entered card number, owner and iban into the stored profile object and
            // returns whatever upsertCardBank gives back.
            override suspend fun showItemPicker(cardNumber: String?, iban: String?, cardOwner: String?): Any? {
                val profile = SharedPreferencesSettingFile.getUserProfile(requireActivity())
                profile.cardNumber = cardNumber
                profile.cardOwner = cardOwner
                profile.iban = iban
                return viewModel.upsertCardBank(profile)
            }
        }
        InvoiceBottomSheet(sheetData).show(childFragmentManager, "invoice")
    }

    /**
     * Looks for the photo by name in the app's external pictures directory, where
     * saveFileToInternalStorage writes uploads. A local hit is shown directly; otherwise the row
     * shows loading while it downloads.
     */
    private fun showOrDownloadPhoto(photo: String) {
        val file: File = File(requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), photo)
        if (file.exists()) {
            binding.attachmentItem.attachmentThumbnail = file
            onPictureUploadSuccess()
        } else {
            binding.attachmentItem.setLoadingState(null)
            downloadPicture(file, photo)
        }
    }

    /**
     * Requests a download link and observes it for the view's lifetime. A PictureDownloadError
     * result carries the link response, whose url goes to downLoadFileWithPreSignedUrl; any other
     * result shows a retry that repeats this call.
     */
    fun downloadPicture(file: File, photo: String) {
        viewModel.getAttachmentLink(photo).observe(viewLifecycleOwner) {
            if (it is PictureDownloadError) {
                downLoadFileWithPreSignedUrl(file, (it.data as PhotoLinkGetBodyResponse?)?.url)
            } else {
                binding.attachmentItem.setRetryState(
                    null,
                    View.OnClickListener { downloadPicture(file, photo) })
            }
        }
    }

    /**
     * Fetches the upload link before the chooser opens, so a picked image already has a target.
     * Offline it only shows the connection dialog. On success it stores the url and name for the
     * crop and upload steps; otherwise a short error toast appears.
     */
    private fun showPhotoHelperAndFetchPreSignedUrl() {
        if (!isConnected()) {
            showDialogCheckConnection()
            return
        }
        binding.loadingLayout.root.visible()
        viewModel.fetchPutPresignedUrl().observe(viewLifecycleOwner) {
            if (it is SuccessResult<*>) {
                binding.loadingLayout.root.gone()
                choosePhotoHelper.showChooser()
                val response = it.data as PhotoLinkBody?
                presignedUrl = response?.url
                preSignedName = response?.name.toString() + ".jpg"
                globalFileName = preSignedName
            } else {
                binding.loadingLayout.root.gone()
                Toast.makeText(requireContext(), "خطا، دوباره تلاش کنید", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Shows file as the row thumbnail and runs the attached-photo handling.
     */
    private fun showProofThumbnailHavingFile(file: File?) {
        binding.attachmentItem.attachmentThumbnail = file
        onPictureUploadSuccess()
    }

    /**
     * Does nothing when there are no bank accounts. Otherwise navigates to account selection with
     * the absolute amount, partner name and color, which requires activePartner and colorState to
     * be set. The choice comes back through BANK_ACCOUNT_FOR_BILL, observed in setlistener.
     */
    suspend fun startBankAccountSelectionFragment() {
        if (viewModel.getAllBankAccounts().isEmpty()) {
            return
        }
        val bundle = Bundle().apply {
            putBoolean(SHOULD_CHOOSE_ONE_BANK_ACCOUNT_AND_RETURN, true)
            putLong(CREDIT_IN_RIALS, abs(viewModel.creditInRials))
            putString(PARTNER_NAME, activePartner!!.name)
            putString(INTENT_KEY_BILL_COLOR, viewModel.colorState.value!!.toString())
        }
        safeNavigate(R.id.selectBankAccountFragmentForBill, bundle)
    }

    /**
     * bankSheet is lateinit so the click handler can refer to the sheet built after it; a click
     * can only come once the sheet is shown.
     */
    internal fun startBankCreationBottomSheet(){
        lateinit var bankSheet: BankCreationBottomSheet
        val builder = BankCreationBottomSheet.Builder()
        builder.onCreateBankClicked = { body, initialBalance ->
            // The sheet is dismissed only after createBankAccount returns.
            lifecycleScope.launch(Dispatchers.Main) {
                viewModel.createBankAccount(body, initialBalance)
                bankSheet.dismiss()
            }
        }
        bankSheet = builder.build()
        bankSheet.show(childFragmentManager, bankSheet.tag)
    }

    /**
     * Parses createdAt with milliseconds and a literal Z, so the stored text must be in exactly
     * that form or parsing throws. The picker opens on that day in the Persian calendar, and the
     * chosen day goes to setBillDate.
     */
    private fun startDateSelectionDialog() {
        ActivityUtils.trackEvent("bill_custom_date_clicked", requireContext())
        val typeface: Typeface? = Typeface.createFromAsset(requireContext().assets, "fonts/Dana-FaNum-Regular.ttf")
        val initialDate = ir.hamsaa.persiandatepicker.util.PersianCalendar(
            BillScreenUtils.toEpochMillis(
                LocalDateTime.parse(
                    viewModel.createdAt.value as String,
                    DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                )
            )
        )
        ir.hamsaa.persiandatepicker.PersianDatePickerDialog(requireContext()).run {
            setPositiveButtonString("تایید")
            setNegativeButton("انصراف")
            setTodayButton("امروز")
            setTodayButtonVisible(true)
            setMaxYear(1408)//set max year of calendar
            setInitDate(initialDate.persianYear, initialDate.persianMonth, initialDate.persianDay)
            setTypeFace(typeface)
            setShowInBottomSheet(true)
            setListener(object : ir.hamsaa.persiandatepicker.api.PersianPickerListener {
                override fun onDateSelected(persianCalendar: ir.hamsaa.persiandatepicker.api.PersianPickerDate?) {
                    if (DevelopMentUtils.isDebug()) {
                        Toast.makeText(requireContext(), persianCalendar?.persianLongDate, Toast.LENGTH_SHORT)
                            .show()
                    }
                    // The listener expects a non-null date. After saving it, onboarding moves on
                    // to the attachment step.
                    viewModel.setBillDate(persianCalendar!!.persianYear,persianCalendar.persianMonth,persianCalendar.persianDay)
                    activatePhotoButtonIfUserIsInOnboarding()
                }
            })
            show()
        }
    }

    /**
     * Opens the description sheet prefilled with the current description. In onboarding, saving
     * reveals the date and time rows, enables the save button and presses date, then time.
     */
    private fun startDescriptionBottomSheet() {
        // The listener's validator accepts everything, so the error message is never needed.
        val listener = object : BillDescriptionListener {
            override fun onPositiveClicked(description: String?) {
                viewModel.setBillDescription(description)
                if (userIsInOnBoardingForThisBill){
                    setFragmentTitle("تاریخ و ساعت انجام تراکنش را انتخاب کنید")
                    setFragmentSubtitle("به صورت پیشفرض، ساعت و تاریخ انجام تراکنش برابر با زمان ایجاد این مبلغ در نظر گرفته می\u200cشود.")
                    binding.billDateItem.visible()
                    binding.firstActionButton.alpha = 1f
                    binding.firstActionButton.isEnabled = true
                    binding.billTimeItem.visible()
                    ActivityUtils.simulateButtonPress(binding.billDateItem)
                    ActivityUtils.simulateButtonPress(binding.billTimeItem)
                }

            }
        }
        val descriptionSheet = BottomSheetBillDescription.Builder()
            .setPredefinedValue(viewModel.describe.value)
            .setListener(listener)
            .setErrorMessage("")
            .build()
        descriptionSheet.show(childFragmentManager, "desc_bill")
    }

    /**
     * Opens at the hour and minute of createdAt in the Persian calendar, so createdAt must be set.
     * It is shown through the activity's fragmentManager, and the picked time comes back in
     * onTimeSet.
     */
    private fun startTimeSelectionDialog() {
        TimePickerDialog.newInstance(
            this,
            viewModel.createdAt.value!!.toPersianCalendar().get(Calendar.HOUR_OF_DAY),
            viewModel.createdAt.value!!.toPersianCalendar().get(Calendar.MINUTE)
        ).show(requireActivity().fragmentManager, "timePickerDialog")

    }

    /**
     * Offers every TransactionType value with the current one marked. The choice is posted to the
     * view model; in onboarding the description row is revealed and pressed 500 ms later.
     */
    private fun startTransactionTypeBottomSheet() {
        val typeSheet = ModalBottomSheetTransactionType()
        typeSheet.settypes(TransactionType.values().toList())
        typeSheet.activeType = viewModel.transactionType.value
        typeSheet.show(childFragmentManager, "transactionType")
        typeSheet.listener = TransactionTypeCallback { type ->
            viewModel.transactionType.postValue(type)
            if (userIsInOnBoardingForThisBill){
                setFragmentTitle("جزییات تراکنش را بنویسید")
                setFragmentSubtitle("یادداشتی برای این مبلغ بنویسید")
                binding.billDescriptionItem.visible()
                BillScreenUtils.runDelayed(500L) { ActivityUtils.simulateButtonPress(binding.billDescriptionItem) }
            }
        }
    }

    /**
     * Called when an account comes back from selection; the save button is revealed at once and
     * the bank account row with the delayed banner.
     */
    internal fun triggerOnBoardingForTransactionType(){
        binding.firstActionButton.visible()
        // The banner appears 500 ms later, and binding.transactionTypeItem is pressed 1500 ms after that, about 2000
        // ms after this call.
        Handler(Looper.getMainLooper()).postDelayed({
            setFragmentTitle("نوع تراکنش را انتخاب کنید")
            setFragmentSubtitle("اگر نوع ${if (viewModel.colorState.value == GREEN) "واریز" else "برداشت"} مدنظر خود را نیافتید، نوع \"سایر\" را انتخاب کنید")
            binding.bankAccountItem.visible()
            BillScreenUtils.runDelayed(1500L) { ActivityUtils.simulateButtonPress(binding.transactionTypeItem) }
        }, 500)
    }

    /**
     * Marks an upload as running and not yet successful, so requestForMakeBill blocks in both
     * cases; the row stops taking taps and shows loading. A PictureDownloadError result takes the
     * success path and clears both flags; any other result logs its JSON, keeps the failure flag
     * and offers a retry.
     */
    private fun uploadPictureToServer(presignedUrl: String?, file: File) {
        //set global variable
        isPictureUploadInProgress = true
        isPictureUploadSuccessful = false
        onPictureUploadProgress()
        binding.attachmentItem.setLoadingState(file)
        val photoUploadResponse =
            viewModel.uploadPictureWithPreSignedKey(presignedUrl, file)
        photoUploadResponse.observe(viewLifecycleOwner) { photos ->
            if (photos is PictureDownloadError) {
                isPictureUploadInProgress = false
                isPictureUploadSuccessful = true
                showProofThumbnailHavingFile(file)
                binding.attachmentItem.attachmentThumbnail = file
                onPictureUploadSuccess() // set uploaded photo for adapter
            } else {
                Log.e(TAG, photos.json.toString())
                //set global variable
                isPictureUploadSuccessful = false
                isPictureUploadInProgress = false
                onPictureUploadFailure(file)
            }
        }
    }


    //region override functions
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Hides the soft keyboard for this view's window once the activity exists.
        super.onActivityCreated(savedInstanceState)
        val inputMethodManager =
            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    /**
     * Three cases, tried in order: a successful result for request 69 carries the crop output,
     * which is saved under preSignedName and uploaded; result code 96 carries an error that is
     * reported and toasted; requests 101 and 102 go to choosePhotoHelper.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            resultCode == Activity.RESULT_OK && requestCode == 69 -> {
                val resultUri: Uri? = data?.getParcelableExtra("com.yalantis.ucrop.OutputUri")
                resultUri?.lastPathSegment
                val file: File? = saveFileToInternalStorage(resultUri, preSignedName)
                this.globalFileUri = resultUri
                this.globalFileName = preSignedName
                // Saving returns null on failure, and then no upload starts.
                if (file != null) {
                    globalFile = file
                    uploadPictureToServer(presignedUrl, file)// start uploading and show progress
                }
            }
            resultCode == 96 -> {
                val error = data?.getSerializableExtra("com.yalantis.ucrop.Error") as Throwable?
                error?.captureBySentry()
                Toast.makeText(requireContext(), "خطا، دوباره تلاش کنید", Toast.LENGTH_SHORT).show()
            }
            requestCode == 101 || requestCode == 102 -> {
                choosePhotoHelper.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * Registers the back callback and the result launcher here, since registerForActivityResult
     * must be called before the fragment is created. Whatever InvoiceCreatorActivity returns, the
     * launcher finishes as for a created bill.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)

        activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            createBillAndReturnToCustomerFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Keeps the binding in a field; every other method reaches its views through it.
        binding = FragmentAddBillBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Requests 103 and 104 go to choosePhotoHelper; 1234 shares the balance screenshot only when
     * the first result is granted.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            103, 104 -> {
                choosePhotoHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
            1234 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    shareScreenShot()
                }
            }

        }
    }

    override fun onResume() {
        super.onResume()
        getCurrencyLabel()
        // The activity's ad container is made visible again on each resume.
        requireActivity().findViewById<View>(R.id.ad_container).visibility = View.VISIBLE
    }

    /**
     * choosePhotoHelper keeps its state here and gets it back through withState in
     * initializePhotoChooseHelper.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        choosePhotoHelper.onSaveInstanceState(outState)
    }

    /**
     * Stores the picked time and moves onboarding on to the attachment step.
     */
    override fun onTimeSet(view: RadialPickerLayout, hourOfDay: Int, minute: Int) {
        viewModel.setBillTime(hourOfDay, minute)
        activatePhotoButtonIfUserIsInOnboarding()
    }

    /**
     * The view model is set up first, then the watcher, arguments, observers, photo helper,
     * listeners and keypad height; SMS defaults need smsItem from setViewModelForNewBill. The save
     * button starts disabled.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initBillCreationViewModel()
        binding.firstActionButton.isEnabled = false
        // The watcher is attached before SMS defaults are applied, so the SMS amount written into
        // binding.billTextView is saved to the view model.
        setTextWatcherForPriceEditText()
        setViewModelForNewBill()
        listenForVariablesOntheUi()
        choosePhotoHelper = initializePhotoChooseHelper(savedInstanceState)
        setlistener()
        initUI()

        // Opened from an SMS: the fields are prefilled and the keypad starts hidden.
        smsItem?.let {
            setDefaultValuesWhenThereIsSmsToProcess(it)
            binding.keyboard.root.gone()
        }

        // Onboarding is decided asynchronously. The host enters onboarding mode only when no SMS
        // is handled, and the first-step layout is applied only on this instance's first view:
        // rows become invisible and keep their space, while runningBalanceView is removed.
        lifecycleScope.launch {
            val billColor = arguments?.getString(INTENT_KEY_BILL_COLOR, "RED")
            userIsInOnBoardingForThisBill = viewModel.shouldSeeBloodyOnBoarding(BillColor.valueOf(billColor ?: "RED"))
            debugToast( "userIsInOnBoardingForThisBill: $userIsInOnBoardingForThisBill")
            val userWantsToMakeSms = (smsItem == null).not()
            if (userIsInOnBoardingForThisBill && !userWantsToMakeSms) {
                (requireActivity() as MainActivity).isOnBoarding.value = true
                binding.firstActionButton.alpha = 0.4f
                binding.firstActionButton.isEnabled = false
                binding.smsToggle.invisible()
            }
            if (userIsInOnBoardingForThisBill && !isUserComingFromPreviousFragment) {
                binding.firstActionButton.visible()
                // The default RED gets the wording for money given; any other value gets the
                // wording for money received.
                if (arguments?.getString(INTENT_KEY_BILL_COLOR, "RED") == "RED"){
                    setFragmentTitle("مبلغی که به ${activePartner?.name} داده\u200cاید را وارد کنید")
                    setFragmentSubtitle("  ")
                }else{
                    setFragmentTitle("مبلغی که از ${activePartner?.name} گرفته\u200cاید را وارد کنید")
                    setFragmentSubtitle("  ")
                }

                binding.runningBalanceView.gone()
                binding.bankAccountItem.invisible()
                binding.billDescriptionItem.invisible()
                binding.billDateItem.invisible()
                binding.billTimeItem.invisible()
                binding.attachmentItem.invisible()
                binding.smsToggle.invisible()
            }
        }
        binding.smsToggle.setBloodyListener {
            if (!userIsInOnBoardingForThisBill) return@setBloodyListener
        }
    }
    //endregion

    companion object {
        /**
         * Argument and result keys shared with the screens that open this one or return to it;
         * BANK_ACCOUNT_FOR_BILL and PRODUCT_ENTITY_FOR_INVOICE name the saved-state results read
         * in setlistener.
         */
        @JvmField val INTENT_KEY_PARTNER = "intent_key_partner"
        const val INTENT_KEY_PARTNER_ID = "partnerId"
        const val INTENT_KEY_PARTNER_PHONE = "partnerPhone"
        const val INTENT_KEY_BILL = "bill"
        const val INTENT_KEY_BILL_COLOR = "bill_color"
        const val INTENT_KEY_IS_BILL = "is_bill"
        const val INTENT_KEY_IS_INVOICE = "is_invoice"
        const val INTENT_KEY_BILL_OR_INVOICE = "is_bill_or_invoice"
        @JvmField val BANK_ACCOUNT_FOR_BILL: String = "bank_account_for_bill"
        const val PARTNER_NAME: String = "partner_name"
        const val CREDIT_IN_RIALS: String = "credit_in_rials"
        const val INVOICE_ITEM: String = "invoice_item"
        @JvmField val PRODUCT_ENTITY_FOR_INVOICE: String = "product"
        @JvmField val SHOULD_CHOOSE_ONE_BANK_ACCOUNT_AND_RETURN: String = "shhould_choose_one_and_return"
        @JvmField val SHOULD_CHOOSE_ONE_PRODUCT_AND_RETURN: String = "shhould_choose_one_and_return"
    }

}
