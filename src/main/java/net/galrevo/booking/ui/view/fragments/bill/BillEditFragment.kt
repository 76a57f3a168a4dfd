/*
 * Shows one existing bill for viewing and editing. It reads the bill and partner from the fragment
 * arguments as JSON, hands them to BillEditViewModel, and redraws rows, colors and buttons from
 * the view model's LiveData. The amount is typed on an in-screen calculator whose expression is
 * evaluated with exp4j; the result goes to binding.priceText, whose text watcher formats it and
 * passes it to cureateAndSaveBillPrice. A photo attachment goes through these steps in order:
 * fetch an upload URL, pick a photo, crop it with UCrop, save it to the app's pictures directory,
 * then upload it, while a photo key already on the bill is shown from the local file or downloaded
 * first. Date, time, description, bank account and transaction type are each edited in a dialog, a
 * bottom sheet or another screen, and each pick is written back through a view model setter.
 */
package net.galrevo.booking.ui.view.fragments.bill

import net.objecthunter.exp4j.ExpressionBuilder
import com.google.gson.Gson
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.drawToBitmap
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.aminography.choosephotohelper.ChoosePhotoHelper
import com.google.android.material.snackbar.Snackbar
import unnamed.Partner
import unnamed.PhotoLinkBody
import unnamed.PhotoLinkGetBodyResponse
import unnamed.PictureDownloadError
import unnamed.TransactionTypeCallback
import unnamed.SuccessResult
import unnamed.TransactionType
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
import kotlin.math.ceil
import kotlin.math.pow
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.galrevo.booking.R
import net.galrevo.booking.entities.Bill
import net.galrevo.booking.entities.toPersianCalendar
import net.galrevo.booking.databinding.FragmentBillEditBinding
import net.galrevo.booking.ui.view.dialog.BottomSheetBillDescription
import net.galrevo.booking.ui.view.dialog.ModalBottomSheetTransactionType
import net.galrevo.booking.ui.viewModel.AddInvoiceViewModel
import net.galrevo.booking.utilModule.ActivityUtils
import net.galrevo.booking.utilModule.BaseFragment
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
 * Implements TimePickerDialog.OnTimeSetListener so that startTimeSelectionDialog can pass this
 * fragment to the picker and receive the chosen time in onTimeSet.
 */
class BillEditFragment : BaseFragment(),
    TimePickerDialog.OnTimeSetListener {

    /**
     * Assigned in onCreateView. Every observer and listener in this class reads it, so any use
     * before the view exists throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentBillEditBinding
    /**
     * Assigned in onViewCreated. onActivityResult and onRequestPermissionsResult forward results
     * to it, so they need the view to have been created first.
     */
    private lateinit var choosePhotoHelper: ChoosePhotoHelper
    internal val viewModel: BillEditViewModel by viewModels()
    /**
     * Share of the screen height that initUI gives binding.keyboard.root. For example, a 2000 px
     * tall display gives ceil(2000 * 0.3) = 600 px.
     */
    private val keyboardHeightPercent = 0.3F
    private var isPictureUploadSuccessful = true
    private var globalFileUri: Uri? = null
    /**
     * Holds the last photo that was saved after a crop or downloaded; the retry in
     * onPictureUploadFailure uploads this file again.
     */
    lateinit var globalFile: File
    /**
     * Upload URL returned by fetchPutPresignedUrl. It must be set before the crop result arrives,
     * because onActivityResult uploads to it.
     */
    private var presignedUrl: String? = null
    private var globalFileName: String? = null
    /**
     * Server-given name with ".jpg" appended. It is used both as the local file name in
     * saveFileToInternalStorage and as the photo key given to setBillPhoto.
     */
    private var preSignedName: String? = null
    private var isPictureUploadInProgress = false
    /**
     * Expression built by the in-screen buttons. It is mirrored into binding.expressionText, and calculate()
     * writes its result to binding.priceText.
     */
    var digit_on_screen = StringBuilder()
    /**
     * Used as the context element of the update and delete coroutines, so that an exception thrown
     * there is reported through captureBySentry and does not reach the default handler.
     */
    val handler = CoroutineExceptionHandler { _, throwable ->
        throwable.captureBySentry()
    }

    /**
     * While binding.keyboard.root is visible, back only hides it and the screen stays open.
     */
    private val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        // The callback is disabled before activity.onBackPressed() is called, so the dispatcher
        // passes that call to the next handler instead of calling back into this method.
        override fun handleOnBackPressed() {
            if (binding.keyboard.root.visibility == View.VISIBLE) {
                BillScreenUtils.hidePanel(binding.keyboard.root)
            } else {
                this.isEnabled = false
                activity?.onBackPressed()
            }
        }
    }

    /**
     * Hides the system soft keyboard for this fragment's window, because amounts are typed on the
     * in-screen keypad.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val inputMethodManager =
            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    /**
     * Handles two flows: a crop result, which is saved and uploaded, and the photo chooser's own
     * requests, which are passed back to choosePhotoHelper so it can continue to the crop step.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 69 is the crop request code, 96 the crop error result, 101 and 102 the photo chooser requests
        if (resultCode == Activity.RESULT_OK && requestCode == 69) {
            // UCrop returns the cropped image's Uri in this extra; a missing extra gives null, and
            // saveFileToInternalStorage then returns null.
            val resultUri = data?.getParcelableExtra("com.yalantis.ucrop.OutputUri") as Uri?
            val fileName = resultUri?.lastPathSegment
            // The file is saved under preSignedName, which showPhotoHelperAndFetchPreSignedUrl set
            // before it opened the chooser. That keeps the local name equal to the key stored on
            // the bill.
            val savedFileInfo = saveFileToInternalStorage(resultUri, preSignedName)
            globalFileUri = resultUri
            globalFileName = preSignedName
            // A null result means the bitmap could not be read or written. In that case no upload
            // starts and the attachment row stays as it was.
            if (savedFileInfo != null) {
                globalFile = savedFileInfo
                uploadPictureToServer(presignedUrl, globalFile)
            }
        } else if (resultCode == 96) {
            val cropError = data?.getSerializableExtra("com.yalantis.ucrop.Error") as Throwable?
            cropError?.captureBySentry()
            Toast.makeText(requireContext(), "خطا، دوباره تلاش کنید", Toast.LENGTH_SHORT).show()
        } else if (requestCode == 101 || requestCode == 102) {
            choosePhotoHelper.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * The callback is registered with this fragment as its lifecycle owner, so the dispatcher
     * drops it when the fragment is destroyed. The arguments are pushed into the view model here,
     * before onViewCreated, because setBillToBeEdited reads billToBeEdited.value with `!!`.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
        setArgumentsToViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The local binding shadows the field, so the qualified assignment on the next line is
        // what stores it for the rest of the class.
        val binding = FragmentBillEditBinding.inflate(layoutInflater, container, false)
        this@BillEditFragment.binding = binding
        return binding.root
    }

    /**
     * Storage permission requests are sent by onShareClicked; photo chooser permission requests
     * are passed back to choosePhotoHelper.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // photo chooser permission requests
            103,
            104,
            -> choosePhotoHelper.onRequestPermissionsResult(
                requestCode,
                permissions,
                grantResults
            )

            1234 -> {
                // Only the first result is checked, which is READ_EXTERNAL_STORAGE in the array
                // sent by onShareClicked. Sharing starts only when that permission was granted.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    shareScreenShot()
                }
            }
        }
    }

    /**
     * Called by the time picker opened in startTimeSelectionDialog; the view model applies the
     * hour and minute to the bill.
     */
    override fun onTimeSet(view: RadialPickerLayout, hourOfDay: Int, minute: Int) {
        viewModel.setBillTime(hourOfDay, minute)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The watcher must be attached before setBillToBeEdited writes the starting amount into
        // binding.priceText. That way the amount is formatted and passed to cureateAndSaveBillPrice like
        // typed input.
        setTextWatcherForPriceEditText()
        setBillToBeEdited()
        listenForVariablesOntheUi()
        choosePhotoHelper = initializePhotoChooseHelper(savedInstanceState)
        setlistener()
    }

    /**
     * Returns null when uCrop is null. Otherwise it makes the crop output JPEG at quality 100 and
     * shows the crop frame.
     */
    private fun advancedConfig(uCrop: UCrop?): UCrop? {
        val options = UCrop.Options()
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG)
        options.setCompressionQuality(100)
        options.setShowCropFrame(true)
        return uCrop?.withOptions(options)
    }

    /**
     * The guard keeps the first digit from being zero. Starting from an empty buffer, "000" is
     * ignored, but "5" followed by "000" gives "5000". A zero after an operator, as in "5+0", is
     * allowed because the buffer is no longer empty.
     */
    private fun appendToDigitOnScreen(digit: String) {
        if ((digit == "0" || digit == "000") && digit_on_screen.isEmpty()) return

        digit_on_screen.append(digit)
        binding.expressionText.text = digit_on_screen.toString()

        calculate()
    }

    /**
     * Caps the crop output at 1000 by 1000 pixels and returns the same builder; a null builder
     * stays null.
     */
    private fun basisConfig(uCrop: UCrop?): UCrop? {
        uCrop?.withMaxResultSize(1000, 1000)
        return uCrop
    }

    /**
     * The trailing operator is completed with a neutral operand, so the running result is
     * unchanged while the next number is typed. For example, "12+" is evaluated as "12+0" and
     * gives 12, "5*" as "5*1" gives 5, and "7/2" gives 3.5. A lone "+" has length 1, is not
     * completed, and fails to build.
     */
    private fun calculate() {
        val onScreenDigit = binding.expressionText.text.toString()
        // complete a trailing operator so the expression can be evaluated
        var expression = onScreenDigit
        if (onScreenDigit.length > 1) {
            if (onScreenDigit.endsWith("+")) expression = onScreenDigit + "0"
            else if (onScreenDigit.endsWith("-")) expression = onScreenDigit + "0"
            else if (onScreenDigit.endsWith("*")) expression = onScreenDigit + "1"
            else if (onScreenDigit.endsWith("/")) expression = onScreenDigit + "1"
        }
        // A trailing "." is completed too, so "12." is evaluated as "12.0".
        if (onScreenDigit.isNotEmpty() && onScreenDigit.endsWith(".")) expression = onScreenDigit + "0"

        try {
            // exp4j raises IllegalArgumentException for an empty or malformed expression and
            // ArithmeticException for a failed evaluation such as division by zero. The two catch
            // blocks below handle each case.
            val e = ExpressionBuilder(expression)
            val result = e.build().evaluate()
            // The limit is 900,000,000,000,000. For example, 999999999*1000000 is about 9.99e14,
            // so it is over the limit and goes to the ArithmeticException branch.
            if (result > 9 * 10.0.pow(14)) {
                throw ArithmeticException("شما به محدودیت محاسباتی رسیدید")
            }

            // A whole result is written without its ".0": the price watcher hands the text to
            // cureateAndSaveBillPrice, which reads whole numbers only (a fraction is rejected
            // there and the key that made it removed).
            binding.priceText.setText(if (result % 1.0 == 0.0) result.toLong().toString() else result.toString())

        } catch (e: ArithmeticException) {
            // The exception's message is shown, and clearDigit drops the last key so that the
            // expression returns to the last value that evaluated.
            Snackbar.make(requireActivity().findViewById(android.R.id.content), e.message.toString(), Snackbar.LENGTH_SHORT)
                .show()
            clearDigit()

        } catch (_: IllegalArgumentException) {
            // The keypress that broke the expression is removed without any message.
            clearDigit()
        }
    }

    private fun clearDigit() {
        // numOfchars is the length before deletion, so binding.expressionText is set to "0" only when the
        // expression was already empty. "7" becomes an empty text, not "0".
        val numOfchars = digit_on_screen.length
        if (digit_on_screen.isNotEmpty())
            digit_on_screen.deleteCharAt(numOfchars - 1)

        if (numOfchars <= 0) {
            binding.expressionText.text = "0"
        } else {
            binding.expressionText.text = digit_on_screen.toString()
        }
        // When the text is now empty, building fails and the catch in calculate calls clearDigit
        // again. That second pass sees length 0, shows "0" and evaluates it, which writes "0" to
        // binding.priceText and ends the chain.
        calculate()
    }

    /**
     * Downloads the object behind objectKey into file. On success, showProofThumbnailHavingFile
     * shows the file and wires the remove button; on failure, the row offers a retry of this same
     * download.
     */
    fun downLoadFileWithPreSignedUrl(file: File, objectKey: String?) {
        viewModel.getAttachmentFile(objectKey, file).observe(viewLifecycleOwner) { result ->
            // The download writes the file; a failed download (or write) leaves a retry on the
            // attachment row.
            if (result.isSuccess) {
                globalFile = file
                binding.itemListPhoto.attachmentThumbnail = file
                showProofThumbnailHavingFile(file)
            } else {
                val retry = View.OnClickListener {
                    downLoadFileWithPreSignedUrl(file, objectKey)
                }
                binding.itemListPhoto.setRetryState(null, retry)
                result.exceptionOrNull()?.captureBySentry()
            }
        }
    }

    /**
     * Runs in two steps. It first asks the view model for a link for objectKey and passes that
     * result's url to downLoadFileWithPreSignedUrl. The other result kind leaves a retry that
     * repeats the whole lookup.
     */
    fun downloadPicture(file: File, objectKey: String) {
        val postPreSignedUrlForUploadResult = viewModel.getAttachmentLink(objectKey)
        postPreSignedUrlForUploadResult.observe(viewLifecycleOwner) { result ->
            if (result is PictureDownloadError<*>) {
                val getResponse = result.data as PhotoLinkGetBodyResponse?
                downLoadFileWithPreSignedUrl(file, getResponse?.url)
            } else {
                val retry = View.OnClickListener {
                    downloadPicture(file, objectKey)
                }
                binding.itemListPhoto.setRetryState(null, retry)
            }
        }
    }

    /**
     * btnClear gets a click listener and a RepeatListener, and both call onDeleteDigitClicked.
     */
    private fun functionalButtons() {
        binding.keyboard.btnClear.setOnClickListener { v: View -> onDeleteDigitClicked(v) }
        binding.keyboard.btnClear
            .setOnTouchListener(
                RepeatListener(
                    400,
                    150
                ) { v: View -> v.let { onDeleteDigitClicked(it) } })
    }

    /**
     * Pressing delete with an empty buffer only plays the animation and does not call clearDigit.
     */
    private fun onDeleteDigitClicked(v: View) {
        v.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.bounce))
        if (digit_on_screen.isNotEmpty()) {
            clearDigit()
        }
    }

    /**
     * Looks up the currency symbol for the active book; the book id is read from
     * SharedPreferencesSettingFile as a string.
     */
    private fun getCurrencyLabel(): String {
        val currencyId = SharedPreferencesSettingFile.getActiveBookFromSharePreference(
            requireContext()
        ).toString()

        return SharedPreferencesSettingFile.getCurrncySymbolOfBook(
            currencyId,
            requireContext()
        )
    }

    /**
     * The sign is removed from all three targets, so -5000 appears as "5000"; whether money was
     * given or received is shown by the colors from colorState instead. Writing binding.priceText
     * goes through the price watcher, which is already attached at this point.
     */
    private fun initCreditValue(value: Long) {
        binding.priceText.setText(value.toString().replace("-", ""))
        digit_on_screen.append(value.toString().replace("-", ""))
        binding.expressionText.setText(value.toString().replace("-", ""))
    }

    /**
     * Sets the keypad height to keyboardHeightPercent of the display height and sets its width.
     */
    private fun initUI() {
        val displayMetrics = resources.displayMetrics
        val calculatorLinearLayout = binding.keyboard.root
        val params = calculatorLinearLayout.layoutParams
        params.height = ceil(displayMetrics.heightPixels * keyboardHeightPercent).toInt()
        params.width = -1
        binding.keyboard.root.layoutParams = params
    }

    private fun initializeButtons() {
        functionalButtons()
        operationalButtons()
        numericalButtons()
    }

    /**
     * withState restores the helper from savedInstanceState. Each picked Uri is passed to
     * onPhotoPicked.
     */
    private fun initializePhotoChooseHelper(savedInstanceState: Bundle?): ChoosePhotoHelper {
        val builder = ChoosePhotoHelper.with(this)
            .asUri()
        builder.withState(savedInstanceState)
        return builder.build { uri: Uri? ->
            onPhotoPicked(uri)
        }
    }

    /**
     * A null Uri (nothing picked) does nothing. Each pick gets a new ObjectId hex name, so crop
     * outputs in the cache directory do not overwrite each other.
     */
    private fun onPhotoPicked(pickedPhotoUri: Uri?) {
        if (pickedPhotoUri != null) {
            val fileName = org.bson.types.ObjectId().toHexString()
            val uriOfResultImage = Uri.fromFile(File(requireActivity().cacheDir, "$fileName.jpg"))
            advancedConfig(basisConfig(UCrop.of(pickedPhotoUri, uriOfResultImage)))
                ?.start(requireActivity())
        }
    }

    /**
     * All six rows share the itemListeners instance, and this method picks the action by comparing
     * the clicked view with each row.
     */
    private fun onItemListClicked(v: View?) {
        // Every row first hides binding.keyboard.root, as back press does while it is visible.
        BillScreenUtils.hidePanel(binding.keyboard.root)
        when (v) {
            binding.billDateItem -> {
                startDateSelectionDialog()
            }

            binding.billDescriptionItem -> {
                startDescriptionBottomSheet()
            }

            binding.itemListPhoto -> {
                showPhotoHelperAndFetchPreSignedUrl()
            }
            binding.billTimeItem -> {
                startTimeSelectionDialog()
            }
            binding.bankAccountItem -> {
                startBankAccountBottomSheet()
            }
            binding.transactionTypeItem -> {
                startTransactionTypeBottomSheet()
            }
        }
    }

    /**
     * Sets up observers that are tied to viewLifecycleOwner, so they stop when the view is
     * destroyed.
     */
    private fun listenForVariablesOntheUi() {
        // Color values other than GREEN and RED leave the current style as it is.
        viewModel.colorState.observe(viewLifecycleOwner) { color ->
            when (color) {
                AddInvoiceViewModel.InvoiceColor.GREEN -> {
                    setStyleForGreenBill()
                }

                AddInvoiceViewModel.InvoiceColor.RED -> {
                    setStyleForRedBill()
                }
                else -> {}
            }
        }

        // A null balance is still passed to binding.runningBalanceView, but the remaining-balance layout is left
        // unchanged.
        viewModel.runningBalance.observe(viewLifecycleOwner) { balance ->
            binding.runningBalanceView.setRunningBalance(balance)
            balance?.let { setRunningBalanceOnRemainingBalanceLayout(it) }
        }

        setButtonForUpdateBill()

        // With unsaved changes, binding.saveButton is shown as the save button and the share and delete
        // buttons are hidden. Otherwise the reverse.
        viewModel.saveChangesFlag.observe(viewLifecycleOwner) { flag ->
            if (flag) {
                binding.saveButton.visible()
                binding.saveButton.isEnabled = true
                binding.saveButton.alpha = 1F
                this@BillEditFragment.binding.saveButton.text = "ذخیره تغییرات"
                binding.shareButton.invisible()
                binding.deleteButton.invisible()
            } else {
                this@BillEditFragment.binding.saveButton.gone()
                binding.deleteButton.visible()
                binding.shareButton.visible()
            }
        }

        // A null or empty description gives the "add" action text; any other text gives the "edit"
        // action text. The description itself is shown as the hint either way.
        viewModel.billToBeEdited.observe(viewLifecycleOwner) { bill ->
            if (!bill.description.isNullOrEmpty())
                binding.billDescriptionItem.setActionText("ویرایش")
            else
                binding.billDescriptionItem.setActionText("افزودن")
            this@BillEditFragment.binding.billDescriptionItem.setHintText(bill.description)
        }

        // Both hints come from createdAt through toPersianCalendar; a null createdAt gives null
        // hints.
        viewModel.billToBeEdited.observe(viewLifecycleOwner) { bill ->
            val createdAtDate = bill.createdAt?.toPersianCalendar()?.persianLongDate
            binding.billDateItem.setHintText(createdAtDate)
            val time = bill.createdAt?.toPersianCalendar()?.let { BillScreenUtils.timeText(it) }
            binding.billTimeItem.setHintText(time)
        }

        // The thumbnail is cleared on every emission before it is reloaded, so a bill whose photo
        // is null ends up with an empty attachment row.
        viewModel.billToBeEdited.observe(viewLifecycleOwner) { bill ->
            val objectKey = bill.photo
            binding.itemListPhoto.attachmentThumbnail = null
            if (objectKey != null) {
                showOrDownloadPhoto(objectKey)
            }
        }

        // Both this observer and the transactionType observer set binding.transactionTypeItem's visibility;
        // whichever emits last decides.
        viewModel.bankAccount.observe(viewLifecycleOwner) { bankAccount ->
            if (bankAccount != null) {
                binding.bankAccountItem.setDividerVisibility(true)
                binding.transactionTypeItem.setDividerVisibility(false)
                binding.bankAccountItem.setHintText(bankAccount.name)
                binding.bankAccountItem.setActionText("تفییر")
                binding.transactionTypeItem.visible()
            } else {
                binding.bankAccountItem.setDividerVisibility(false)
                binding.bankAccountItem.setHintText(null)
                binding.bankAccountItem.setActionText("انتخاب")
                binding.transactionTypeItem.gone()
            }
        }

        // A null type hides binding.transactionTypeItem even when the bankAccount observer has
        // just shown it.
        viewModel.transactionType.observe(viewLifecycleOwner) { type ->
            if (type == null) {
                binding.transactionTypeItem.gone()
            } else {
                binding.transactionTypeItem.visible()
                binding.transactionTypeItem.setHintText(type.title)
                binding.transactionTypeItem.setActionText("تغییر")
            }
        }
    }

    /**
     * Every digit key, the dot and the triple-zero key go through appendToDigitOnScreen; btnHide
     * only hides the keypad.
     */
    private fun numericalButtons() {
        binding.keyboard.btnOne.setOnClickListener(
            View.OnClickListener({ v: View -> onOneClicked(v) })
        )
        binding.keyboard.btnTwo.setOnClickListener(
            View.OnClickListener({ v: View -> onTwoClicked(v) })
        )
        binding.keyboard.btnThree.setOnClickListener(
            View.OnClickListener({ v: View -> onThreeClicked(v) })
        )
        binding.keyboard.btnFour.setOnClickListener(
            View.OnClickListener({ v: View -> onFourClicked(v) })
        )
        binding.keyboard.btnFive.setOnClickListener(
            View.OnClickListener({ v: View -> onFiveClicked(v) })
        )
        binding.keyboard.btnSix.setOnClickListener(
            View.OnClickListener({ v: View -> onSixClicked(v) })
        )
        binding.keyboard.btnSeven.setOnClickListener(
            View.OnClickListener({ v: View -> onSevenClicked(v) })
        )
        binding.keyboard.btnEight.setOnClickListener(
            View.OnClickListener({ v: View -> onEightClicked(v) })
        )
        binding.keyboard.btnNine.setOnClickListener(
            View.OnClickListener({ v: View -> onNineClicked(v) })
        )
        binding.keyboard.btnZero.setOnClickListener(
            View.OnClickListener({ v: View -> onZeroClicked(v) })
        )
        binding.keyboard.btnTripleZero.setOnClickListener(
            View.OnClickListener({ v: View -> onTripleZeroClicked(v) })
        )
        binding.keyboard.btnDot.setOnClickListener(
            View.OnClickListener({ v: View -> onDecimalPointClicked(v) })
        )
        binding.keyboard.btnHide.setOnClickListener(
            View.OnClickListener({ v: View -> onHideKeyboardClicked(v) })
        )
    }

    // Keypad handlers: bounce the pressed key, then append its value
    private fun onOneClicked(v: View) {
        v.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.bounce))
        appendToDigitOnScreen("1")
    }

    private fun onTwoClicked(v: View) {
        v.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.bounce))
        appendToDigitOnScreen("2")
    }

    private fun onThreeClicked(v: View) {
        v.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.bounce))
        appendToDigitOnScreen("3")
    }

    private fun onFourClicked(v: View) {
        v.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.bounce))
        appendToDigitOnScreen("4")
    }

    private fun onFiveClicked(v: View) {
        v.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.bounce))
        appendToDigitOnScreen("5")
    }

    private fun onSixClicked(v: View) {
        v.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.bounce))
        appendToDigitOnScreen("6")
    }

    private fun onSevenClicked(v: View) {
        v.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.bounce))
        appendToDigitOnScreen("7")
    }

    private fun onEightClicked(v: View) {
        v.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.bounce))
        appendToDigitOnScreen("8")
    }

    private fun onNineClicked(v: View) {
        v.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.bounce))
        appendToDigitOnScreen("9")
    }

    private fun onZeroClicked(v: View) {
        v.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.bounce))
        appendToDigitOnScreen("0")
    }

    private fun onTripleZeroClicked(v: View) {
        v.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.bounce))
        appendToDigitOnScreen("000")
    }

    private fun onDecimalPointClicked(v: View) {
        v.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.bounce))
        appendToDigitOnScreen(".")
    }

    private fun onHideKeyboardClicked(v: View) {
        v.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.bounce))
        BillScreenUtils.hidePanel(binding.keyboard.root)
    }

    /**
     * The message is passed in the arguments bundle of the navigation to the bill list. The
     * attachment row is hidden before the screen leaves.
     */
    internal fun onBillDeletionSuccess() {
        ActivityUtils.trackEvent("bill_deleted", requireContext())
        val arguments = Bundle()
        arguments.putString("message", "مبلغ از دفتر پاک شد")
        binding.itemListPhoto.gone()
        safeNavigate(R.id.action_billEdit_to_billsFragment, arguments)
    }

    /**
     * The thumbnail keeps the local file so the picture stays visible, and the row switches to a
     * retry that uploads globalFile again to presignedUrl.
     */
    private fun onPictureUploadFailure(file: File) {
        binding.itemListPhoto.attachmentThumbnail = file
        val retry = View.OnClickListener {
            uploadPictureToServer(presignedUrl, globalFile)
        }
        binding.itemListPhoto.setRetryState(file, retry)
    }

    /**
     * Removes the row's click listener while the upload runs, so a tap cannot start a second pick.
     */
    private fun onPictureUploadProgress() {
        binding.itemListPhoto.setOnClickListener(null)
    }

    /**
     * Stores globalFileName as the bill's photo, wires the thumbnail's remove button, and keeps
     * the row's click listener off so that only the remove button acts on the row.
     */
    private fun onPictureUploadSuccess() {
        this.globalFileName?.let { viewModel.setBillPhoto(it) }
        binding.itemListPhoto.binding.ivRemoveAttachment.setOnClickListener {
            onPictureRemoveClicked(it)
        }
        binding.itemListPhoto.setOnClickListener(null)
    }

    /**
     * Clears the bill's photo and puts itemListeners back on the row, so the next tap starts a new
     * pick.
     */
    private fun onPictureRemoveClicked(v: View) {
        viewModel.setBillPhoto(null)
        binding.itemListPhoto.setOnClickListener(itemListeners)
    }

    /**
     * Each operator key appends its symbol; calculate then completes a trailing symbol before it
     * evaluates.
     */
    private fun operationalButtons() {
        binding.keyboard.btnAdd.setOnClickListener(
            View.OnClickListener({ v: View -> onPlusClicked(v) })
        )
        binding.keyboard.btnSubtract.setOnClickListener(
            View.OnClickListener({ v: View -> onMinusClicked(v) })
        )
        binding.keyboard.btnDivide.setOnClickListener(
            View.OnClickListener({ v: View -> onDivideClicked(v) })
        )
        binding.keyboard.btnMultiply.setOnClickListener(
            View.OnClickListener({ v: View -> onMultiplyClicked(v) })
        )
    }

    private fun onPlusClicked(v: View) {
        v.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.bounce))
        appendToDigitOnScreen("+")
    }

    private fun onMinusClicked(v: View) {
        v.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.bounce))
        appendToDigitOnScreen("-")
    }

    private fun onDivideClicked(v: View) {
        v.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.bounce))
        appendToDigitOnScreen("/")
    }

    private fun onMultiplyClicked(v: View) {
        v.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.bounce))
        appendToDigitOnScreen("*")
    }

    /**
     * Writes to the app-specific external pictures directory, re-encoded as JPEG at quality 100.
     * It returns null when the bitmap cannot be read or writing it fails.
     */
    private fun saveFileToInternalStorage(resultUri: Uri?, fileName: String?): File? {
        // Starts as null so that a failed read skips the write below and the method returns null.
        var bitmap: Bitmap? = null
        try {
            bitmap =
                MediaStore.Images.Media.getBitmap(requireActivity().contentResolver, resultUri)
        } catch (e: IOException) {
            e.printStackTrace()
            e.captureBySentry()
        }
        if (bitmap != null) {
            // This is the same directory that showOrDownloadPhoto searches, so a file saved here
            // is found there later under the same name.
            val directory = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            val file = File(directory, fileName)
            try {
                FileOutputStream(file).use { outputStream ->
                    if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)) throw IOException("bitmap could not be written")
                    outputStream.flush()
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

    /**
     * Both arguments are required. A missing string makes Gson return null, and the `!!` then
     * throws before the view is created.
     */
    private fun setArgumentsToViewModel() {
        val arguments = requireArguments()
        val partner =
            Gson().fromJson(arguments.getString(AddBillFragment.INTENT_KEY_PARTNER), Partner::class.java)!!
        val bill = Gson().fromJson(
            arguments.getString("bill"),
            Bill::class.java
        )!!
        viewModel.setBillAndPartner(bill, partner)
    }

    /**
     * When the currency is not rials, the stored credit is divided by 10 using integer division,
     * so 12345 becomes 1234. The `!!` throws when CurrencyHelper has no instance.
     */
    private fun setBillCreditBasedOnCurrency(bill: Bill): Long {
        val isRialsCurrency = CurrencyHelper.getInstance()?.isRialsCurrency()!!
        return if (!isRialsCurrency) bill.credit / 10 else bill.credit
    }

    /**
     * Only a positive value gets the "received" label and the on color; zero and negative values
     * get the "given" label and the off color.
     */
    private fun setBillCreditOnRemainingBillLayout(currentRunningBalance: Long) {
        if (currentRunningBalance > 0) {
            binding.remainingLayout.typeText.text = "گرفتید"
            val textColor = ContextCompat.getColor(requireContext(), R.color.toggle_text_on)
            binding.remainingLayout.billAmount.setTextColor(textColor)
        } else {
            binding.remainingLayout.typeText.text = "دادید"
            val textColor = ContextCompat.getColor(requireContext(), R.color.toggle_text_off)
            binding.remainingLayout.billAmount.setTextColor(textColor)
        }

        CurrencyHelper.getInstance()?.formatAmount(currentRunningBalance)?.let {
            binding.remainingLayout.billAmount.text = it
        }
    }

    /**
     * Fills the bill summary layout and the amount from the bill already in the view model. It
     * starts in view mode: the save button is gone and the share and delete buttons are shown.
     */
    private fun setBillToBeEdited() {
        setFragmentTitle("مشاهده و ویرایش مبلغ")
        setFragmentSubtitle(viewModel.sortablePartner.name?:"")
        binding.deleteButton.visible()
        binding.shareButton.visible()
        BillScreenUtils.hidePanel(binding.keyboard.root)
        binding.saveButton.gone()

        binding.remainingLayout.partnerName.text = viewModel.sortablePartner.name
        binding.remainingLayout.billCurrency.text = getCurrencyLabel()
        binding.remainingLayout.remainingCurrency.text = getCurrencyLabel()

        val bill = viewModel.billToBeEdited.value!!
        // createdAt must match the pattern exactly, including milliseconds and a literal Z. Any
        // other format throws DateTimeParseException. LocalDateTime keeps no zone, so the Z is
        // matched as text only.
        val billDate =
            ir.hamsaa.persiandatepicker.util.PersianCalendar(
                (BillScreenUtils.toEpochMillis(
                    LocalDateTime.parse(
                        bill.createdAt,
                        DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                    )
                ))
            )
        binding.remainingLayout.billDate.text = billDate.persianLongDate

        // The summary layout gets the raw credit with its sign, while the amount field gets the
        // currency-adjusted value without a sign.
        setBillCreditOnRemainingBillLayout(viewModel.billToBeEdited.value!!.credit)
        initCreditValue(setBillCreditBasedOnCurrency(viewModel.billToBeEdited.value!!))
    }

    /**
     * The same button shows "save changes" when saveChangesFlag is true and is gone otherwise.
     */
    private fun setButtonForUpdateBill() {
        binding.saveButton.setOnClickListener(
            View.OnClickListener({ v: View -> onUpdateBillClicked(v) })
        )
    }

    /**
     * Because credit is a whole number, an absolute value below 1 only happens for zero. A zero
     * amount is stopped here with a field error and no update call.
     */
    private fun onUpdateBillClicked(v: View) {
        if (Math.abs(viewModel.billToBeEdited.value!!.credit) < 1L) {
            binding.priceText.error = resources.getString(R.string.bill_is_not_gratherthan_zero)
            return
        }
        // The coroutine runs in lifecycleScope, so it is cancelled if the fragment is destroyed
        // mid-update; exceptions go to handler.
        lifecycleScope.launch(Dispatchers.Main + handler) {
            viewModel.updateBill()
        }
    }

    /**
     * Uses the same rule as setBillCreditOnRemainingBillLayout: only a positive balance gets the
     * on color. When CurrencyHelper has no instance, the text is left as it was.
     */
    private fun setRunningBalanceOnRemainingBalanceLayout(currentRunningBalance: Long) {
        if (currentRunningBalance > 0) {
            val textColor = ContextCompat.getColor(requireContext(), R.color.toggle_text_on)
            binding.remainingLayout.remainingAmount.setTextColor(textColor)
        } else {
            val textColor = ContextCompat.getColor(requireContext(), R.color.toggle_text_off)
            binding.remainingLayout.remainingAmount.setTextColor(textColor)
        }

        CurrencyHelper.getInstance()?.formatAmount(currentRunningBalance)?.let {
            binding.remainingLayout.remainingAmount.text = it
        }
    }

    /**
     * Applied when colorState is GREEN. It recolors the amount area, the labels and the save
     * button, and appends the "received" wording to the currency label.
     */
    private fun setStyleForGreenBill() {
        binding.amountLayout.background =
            resources.getDrawable(R.drawable.theme_green_bill_background, context?.theme)
        binding.currencyText.text = "${getCurrencyLabel()} گرفتید"
        BillScreenUtils.setTextColorRes(R.color.green_main, fragmentContext, binding.currencyText)
        binding.saveButton.setBackgroundColor(resources.getColor(R.color.green_main))
        binding.saveButton.setTextColor(resources.getColor(R.color.white))
        binding.priceText.setTextColor(resources.getColor(R.color.green_main))
        binding.accentView.setBackgroundColor(resources.getColor(R.color.green_side))
        binding.expressionText.setTextColor(resources.getColor(R.color.green_main))
    }

    /**
     * The RED counterpart of setStyleForGreenBill, with the "given" wording; the label uses
     * red_text while the other views use red_main.
     */
    private fun setStyleForRedBill() {
        binding.amountLayout.background =
            resources.getDrawable(R.drawable.theme_red_bill_background, context?.theme)
        binding.currencyText.text = "${getCurrencyLabel()} دادید"
        BillScreenUtils.setTextColorRes(R.color.red_text, fragmentContext, binding.currencyText)
        binding.saveButton.setBackgroundColor(resources.getColor(R.color.red_main))
        binding.saveButton.setTextColor(resources.getColor(R.color.white))
        binding.priceText.setTextColor(resources.getColor(R.color.red_main))
        binding.accentView.setBackgroundColor(resources.getColor(R.color.red_side))
        binding.expressionText.setTextColor(resources.getColor(R.color.red_main))
    }

    /**
     * Every write to binding.priceText passes through this watcher, whether it is typed, set by
     * calculate, or set by initCreditValue.
     */
    private fun setTextWatcherForPriceEditText() {
        binding.priceText
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence,
                    i: Int,
                    i1: Int,
                    i2: Int,
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence,
                    i: Int,
                    i1: Int,
                    i2: Int,
                ) {
                }

                override fun afterTextChanged(editable: Editable) {
                    // The watcher detaches itself while it rewrites the text, so its own setText
                    // does not call afterTextChanged again. It is attached again before the branch
                    // below.
                    binding.priceText.removeTextChangedListener(this)
                    val formattedWithSeparator: String =
                        StringUtils.getDecimalSeparated(
                            editable.toString()
                        )
                    binding.priceText.setText(formattedWithSeparator)
                    editable.replace(0, editable.length, formattedWithSeparator)
                    binding.priceText.setSelection(binding.priceText.length())
                    // The view model receives the separator-formatted string, not the raw digits.
                    viewModel.cureateAndSaveBillPrice(editable.toString())
                    binding.priceText.addTextChangedListener(this)
                    // Separators are removed before the emptiness test, so text made only of
                    // separators still counts as empty and disables saving.
                    if (editable.toString().replace(",", "").isNotEmpty()
                    ) {
                        binding.billDateItem.visible()
                        binding.billTimeItem.visible()
                        binding.billDescriptionItem.visible()
                        binding.itemListPhoto.visible()
                        binding.saveButton.isEnabled = true
                        binding.saveButton.alpha = 1F
                    } else {
                        binding.saveButton.isEnabled = false
                        binding.saveButton.alpha = 0.4F
                    }
                }
            })
    }

    /**
     * Kept as one instance so that onPictureRemoveClicked can put the same listener back on the
     * photo row.
     */
    private val itemListeners =
        View.OnClickListener { v: View? -> onItemListClicked(v) }

    /**
     * Wires the rows, the buttons, the keypad and the bank account result. It must run after
     * choosePhotoHelper is assigned, because the photo row can open the chooser.
     */
    private fun setlistener() {
        binding.billDateItem.setOnClickListener(itemListeners)
        binding.billDescriptionItem.setOnClickListener(itemListeners)
        binding.itemListPhoto.setOnClickListener(itemListeners)
        binding.billTimeItem.setOnClickListener(itemListeners)
        binding.bankAccountItem.setOnClickListener(itemListeners)
        binding.transactionTypeItem.setOnClickListener(itemListeners)

        binding.shareButton?.setOnClickListener {
            onShareClicked(it)
        }

        // Receives the account picked on the screen opened by startBankAccountBottomSheet as JSON
        // under BANK_ACCOUNT_FOR_BILL. A null value makes the `!!` throw.
        findNavController().currentBackStackEntry?.savedStateHandle
            ?.getLiveData<String>(AddBillFragment.BANK_ACCOUNT_FOR_BILL)
            ?.observe(viewLifecycleOwner) { bankAccountHashId ->
                binding.keyboard.root.gone()
                val bankAccount =
                    Gson().fromJson(bankAccountHashId, unnamed.BankAccountWithBalance::class.java)!!
                viewModel.setBankAccount(bankAccount.bankAccount)
            }

        binding.deleteButton.setOnClickListener(
            View.OnClickListener({ v: View? ->
                onDeleteBillClicked(
                    v
                )
            })
        )
        binding.priceText.setOnClickListener(
            View.OnClickListener({ v: View? ->
                onPriceFieldClicked(
                    v
                )
            })
        )

        initializeButtons()
    }

    /**
     * When viewModel.checkPermissions() is false, the permissions are requested first, and sharing
     * continues in onRequestPermissionsResult.
     */
    private fun onShareClicked(it: View) {
        val checkPermissions = viewModel.checkPermissions()
        if (checkPermissions) {
            shareScreenShot()
        } else {
            requestPermissions(
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                1234
            )
        }
    }

    /**
     * Deletion only happens after the positive button of the confirmation dialog is pressed; the
     * negative button just closes the dialog.
     */
    private fun onDeleteBillClicked(v: View?) {
        val builder = com.google.android.material.dialog.MaterialAlertDialogBuilder(requireContext())
        builder.setTitle("این مبلغ حذف شود؟")
        builder.setPositiveButton(getString(R.string.delete)) { dialog, _ ->
            runDeleteCoroutine(dialog)
        }
        builder.setNegativeButton(getString(R.string.return_message)) { dialog, _ ->
            dialog.dismiss()
        }
        builder.show()
    }

    /**
     * If deleteBill throws, the coroutine stops before onBillDeletionSuccess, so the screen stays
     * open and the error goes to handler.
     */
    private fun runDeleteCoroutine(it: DialogInterface) {
        lifecycleScope.launch(Dispatchers.Main + handler) {
            viewModel.deleteBill()
            onBillDeletionSuccess()
        }
    }

    /**
     * Shows the in-screen keypad and hides the system keyboard, so only one input method is open
     * at a time.
     */
    private fun onPriceFieldClicked(it: View?) {
        BillScreenUtils.showPanel(binding.keyboard.root)
        KeyboardHelper.hideKeyboard(requireContext())
    }

    private fun shareScreenShot() {
        binding.remainingLayout.root.visible()
        // binding.remainingLayout.root is made visible first, and the capture is posted to a later main-loop turn
        // so layout can run before binding.remainingLayout.inner is drawn.
        Handler(Looper.getMainLooper()).postDelayed({
            runShareScreenShot()
        },1)
    }

    /**
     * The bitmap is taken from the inner view, saved under a name that includes the current time
     * in milliseconds, and passed to ShareHelper.shareImage.
     */
    private fun runShareScreenShot() {
        val file = ShareHelper.saveBitmap(
            binding.remainingLayout.inner.drawToBitmap(),
            "remain_ss${System.currentTimeMillis()}.png",context=requireContext()
        )
        ShareHelper.shareImage(file, requireActivity(), null)
        // binding.remainingLayout.root is shown only for the duration of the capture.
        binding.remainingLayout.root.gone()
    }

    /**
     * The object key is used directly as the file name in the pictures directory. A photo uploaded
     * from this device was saved under that same name, so it is shown without a download.
     */
    private fun showOrDownloadPhoto(objectKey: String) {
        val directory = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val file = File(directory, objectKey)
        if (file.exists()) {
            binding.itemListPhoto.attachmentThumbnail = file
            onPictureUploadSuccess()
        } else {
            binding.itemListPhoto.setLoadingState(null)
            downloadPicture(file, objectKey)
        }
    }

    /**
     * Needs a connection, because the upload URL must be obtained before the chooser opens. The
     * row is shown while the request runs and hidden once any result arrives.
     */
    private fun showPhotoHelperAndFetchPreSignedUrl() {
        if (!isConnected()) {
            showDialogCheckConnection()
            return
        }
        binding.itemListPhoto.visible()
        val postPreSignedUrlForUploadResult = viewModel.fetchPutPresignedUrl()
        postPreSignedUrlForUploadResult.observe(viewLifecycleOwner) { result ->
            if (result is SuccessResult<*>) {
                binding.itemListPhoto.gone()
                choosePhotoHelper.showChooser()
                val putResponse = result.data as PhotoLinkBody?
                presignedUrl = putResponse?.url
                // The same name is later used for the local file and for setBillPhoto. A response
                // with no name still produces a name here.
                preSignedName = "${putResponse?.name}.jpg"
                globalFileName = preSignedName
            } else {
                binding.itemListPhoto.gone()
                Toast.makeText(
                    requireContext(),
                    "خطا، دوباره تلاش کنید",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Shows the file as the thumbnail and then runs the success handler to wire the remove button.
     */
    private fun showProofThumbnailHavingFile(file: File) {
        binding.itemListPhoto.attachmentThumbnail = file
        onPictureUploadSuccess()
    }

    /**
     * The picker opens on the bill's current date, read from createdAt with the same pattern as
     * setBillToBeEdited. The picked year, month and day go to setBillDate.
     */
    private fun startDateSelectionDialog() {
        ActivityUtils.trackEvent("bill_custom_date_clicked", requireContext())
        val font =
            Typeface.createFromAsset(requireContext().assets, "fonts/Dana-FaNum-Regular.ttf")

        val dateFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        val localDateTime = LocalDateTime.parse(viewModel.billToBeEdited.value!!.createdAt, dateFormat)
        val persianCalendar = ir.hamsaa.persiandatepicker.util.PersianCalendar(BillScreenUtils.toEpochMillis(localDateTime))
        val persianDatePickerDialog = ir.hamsaa.persiandatepicker.PersianDatePickerDialog(requireContext())
        persianDatePickerDialog.setPositiveButtonString("تایید")
        persianDatePickerDialog.setNegativeButton("انصراف")
        persianDatePickerDialog.setTodayButton("امروز")
        persianDatePickerDialog.setTodayButtonVisible(true)
        persianDatePickerDialog.setMaxYear(1408)
        persianDatePickerDialog.setInitDate(persianCalendar.persianYear, persianCalendar.persianMonth, persianCalendar.persianDay)
        persianDatePickerDialog.setTypeFace(font)
        persianDatePickerDialog.setShowInBottomSheet(true)
        persianDatePickerDialog.setListener(ir.hamsaa.persiandatepicker.api.PersianPickerListener { persianPickerDateCopy ->
            if (DevelopMentUtils.isDebug()) {
                Toast.makeText(
                    requireContext(), persianPickerDateCopy?.persianLongDate,
                    Toast.LENGTH_SHORT
                ).show()
            }

            // The `!!` throws if the picker passes a null date.
            viewModel.setBillDate(
                persianPickerDateCopy!!.persianYear,
                persianPickerDateCopy.persianMonth,
                persianPickerDateCopy.persianDay
            )
        })
        persianDatePickerDialog.show()
    }

    /**
     * Opens the sheet prefilled with the bill's current description and sends the new text to
     * setBillDescription.
     */
    private fun startDescriptionBottomSheet() {
        // Any description is accepted (the listener's isValid keeps its default).
        val descriptionSheet = BottomSheetBillDescription.Builder()
            .setPredefinedValue(viewModel.billToBeEdited.value?.description)
            .setListener(unnamed.BillDescriptionListener { newDescription ->
                viewModel.setBillDescription(newDescription)
            })
            .build()
        descriptionSheet.show(childFragmentManager, "desc_bill_edit")
    }

    /**
     * The hour and minute come from createdAt, converted with toPersianCalendar. The picker is
     * shown through the activity's platform fragmentManager, and the choice comes back through
     * onTimeSet.
     */
    private fun startTimeSelectionDialog() {
        val calendar = viewModel.billToBeEdited.value!!.createdAt!!.toPersianCalendar()
        val timePicker =
            TimePickerDialog.newInstance(
                this,
                calendar[11],
                viewModel.billToBeEdited.value!!.createdAt!!.toPersianCalendar()[12],
            )
        timePicker.show(requireActivity().fragmentManager, "timePickerDialog")
    }

    /**
     * Every TransactionType value is offered, with the current one marked. The listener is set
     * right after show() in the same main-thread call, before any pick can be made.
     */
    private fun startTransactionTypeBottomSheet() {
        val bottomSheet = ModalBottomSheetTransactionType()
        bottomSheet.apply {
            settypes(TransactionType.values().toList())
            activeType = this@BillEditFragment.viewModel.transactionType.value
        }.also { bs -> bs.show(childFragmentManager, "transactionType") }
        bottomSheet.listener = TransactionTypeCallback { type ->
            viewModel.setTransType(type)
        }
    }

    /**
     * Shows the file in a loading state and removes the row's click listener, then observes the
     * upload result. One result kind leads to the thumbnail and success handlers; any other kind
     * is logged and leads to onPictureUploadFailure with a retry.
     */
    private fun uploadPictureToServer(presignedUrl: String?, file: File) {
        isPictureUploadInProgress = true
        isPictureUploadSuccessful = false
        onPictureUploadProgress()
        binding.itemListPhoto.setLoadingState(file)
        val postPreSignedUrlForUploadResult =
            viewModel.uploadPictureWithPreSignedKey(presignedUrl, file)
        postPreSignedUrlForUploadResult.observe(viewLifecycleOwner) { result ->
            if (result is PictureDownloadError<*>) {
                isPictureUploadInProgress = false
                isPictureUploadSuccessful = true
                showProofThumbnailHavingFile(file)
                binding.itemListPhoto.attachmentThumbnail = file
                onPictureUploadSuccess()
            } else {
                Log.e(TAG, result.message.toString())
                isPictureUploadSuccessful = false
                isPictureUploadInProgress = false
                onPictureUploadFailure(file)
            }
        }
    }

    /**
     * Navigates to the bank accounts screen with the flag set to choose one account and return.
     * The choice comes back through the savedStateHandle observer in setlistener.
     */
    fun startBankAccountBottomSheet() {
        val arguments = Bundle()
        arguments.putBoolean(AddBillFragment.SHOULD_CHOOSE_ONE_BANK_ACCOUNT_AND_RETURN, true)
        safeNavigate(R.id.bankAccountsFragmentForBillEdit, arguments)
    }
}
