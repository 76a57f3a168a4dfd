/*
 * A screen for adding one transaction to a bank account. An in-app keypad builds an arithmetic
 * expression that exp4j evaluates into the price field. The price field's text watcher sends the
 * whole-toman amount to the view model and recalculates the running balance. An optional photo
 * attachment runs as a chain of LiveData results: a put pre-signed URL is fetched, then the photo
 * chooser and a uCrop crop run, then the file is saved locally and uploaded. Existing photo names
 * are resolved through a get pre-signed URL, a check for a local copy, and a download. The create
 * button checks the upload flags and the price before calling createTransaction, and success
 * leaves the screen through the back dispatcher.
 */
package net.galrevo.booking.ui.view.fragments.bankAccount

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.aminography.choosephotohelper.ChoosePhotoHelper
import com.yalantis.ucrop.UCrop
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale
import javax.inject.Inject
import kotlin.math.ceil
import kotlin.math.pow
import net.galrevo.booking.R
import net.galrevo.booking.server.ErrorResponseHandlerBuilder
import net.galrevo.booking.ui.view.customView.AttachmentImageView
import net.galrevo.booking.ui.view.dialog.BottomSheetBillDescription
import net.galrevo.booking.ui.view.dialog.ModalBottomSheetTransactionType
import net.galrevo.booking.utilModule.ActivityUtils
import net.galrevo.booking.utilModule.general.captureBySentry
import net.galrevo.booking.utilModule.general.saveToFile
import net.galrevo.booking.utilModule.general.visibleIf
import hivatec.ir.hivatectools.helper.KeyboardHelper
import unnamed.LoadingState
import unnamed.JsonPayload
import unnamed.PictureDownloadError
import net.objecthunter.exp4j.ExpressionBuilder
import unnamed.ApiResult
import unnamed.DefaultPlaceholder
import unnamed.AttachmentViewListener
import unnamed.BankTransactionCallbacks
import unnamed.DialogHelper
import unnamed.ErrorResult
import unnamed.FragmentAddBankTransactionBinding
import unnamed.showDatePicker
import unnamed.showTimePicker
import net.galrevo.booking.utilModule.general.RepeatListener
import com.google.android.material.snackbar.Snackbar
import okhttp3.ResponseBody
import unnamed.SuccessResult
import unnamed.TransactionErrorListener
import unnamed.TransactionColorCode
import unnamed.TransactionType
import net.galrevo.booking.utilModule.general.showAnimated
import net.galrevo.booking.utilModule.general.hideViewAnimated
import unnamed.parseIsoDateTime
import org.bson.types.ObjectId
import unnamed.setTextColorCompat
import unnamed.formatDateWithTime
import unnamed.formatTime

/**
 * Hilt injects promptHelper and supplies the view model through the viewModels delegate. onCreate
 * prepares the chooser and the view-model inputs from the arguments, and onViewCreated wires the
 * views to them.
 */
@AndroidEntryPoint
class AddBankTransactionFragment : Hilt_AddBankTransactionFragment() {
    val viewModel: AddBankTransactionViewModel by viewModels()
    /**
     * Raw keypad input such as "12+3*2", mirrored into editQuery. calculate reads editQuery's
     * text, not this builder, so the two must be kept equal by every writer.
     */
    var digit_on_screen = StringBuilder()
    /**
     * Name of the attachment as the server knows it. It is set from the put pre-signed response
     * and again after cropping, and the upload success branch copies it into viewModel.photo.
     */
    private var globalFileName: String? = null
    /**
     * Fraction of the screen height given to the keypad in initUI.
     */
    private val keyboardHeightPercent = 0.3f
    /**
     * Enabled from onCreate and pops the navigation back stack. The create-success branch disables
     * it before dispatching back, so that press goes to the next handler instead.
     */
    private val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            findNavController().popBackStack()
        }
    }

    /**
     * Read from the arguments in onCreate, and false when absent. When true, onViewCreated presets
     * the description to the initial deposit string.
     */
    private var isInitialDeposit: Boolean = false

    /**
     * Used only to show the check-connection dialog when creation fails without internet.
     */
    @Inject
    lateinit var promptHelper: DialogHelper

    /**
     * Starts true so a transaction with no attachment can be created. Every upload response first
     * sets it to false, and SuccessResult sets it back to true, as deleting the photo does
     * (AttachmentViewListener). After a failed upload, creation is blocked until one succeeds or
     * the photo is deleted.
     */
    var isPictureUploadSuccessful = true
    /**
     * True only while the latest upload emission is DefaultPlaceholder. While it holds, the create
     * button refuses to submit.
     */
    private var isPictureUploadInProgress = false

    /**
     * Argument keys read through requireArguments in onCreate, so a caller must supply the
     * arguments bundle or requireArguments throws.
     */
    companion object {
        const val BANK_ACCOUNT_ID = "bank_account_id"
        const val TRANSACTION_COLOR = "transaction_id"
        const val INITIAL_DEPOSIT = "initial_deposit"
    }


    /**
     * Assigned in onCreateView, and every observer and listener reaches views through it, so
     * nothing may touch it before the view exists.
     */
    lateinit var binding: FragmentAddBankTransactionBinding
    /**
     * Built in onCreate with the saved state, so a chooser flow survives recreation together with
     * onSaveInstanceState.
     */
    lateinit var choosePhotoHelper: ChoosePhotoHelper

    /**
     * A non-null picked Uri is cropped into the cache directory with the size cap from basisConfig
     * and the JPEG options from advancedConfig. start is given this fragment, so the crop result
     * comes back to this fragment's onActivityResult with UCrop.REQUEST_CROP. A null Uri starts
     * nothing.
     */
    private fun initializePhotoChooseHelper(savedInstanceState: Bundle?): ChoosePhotoHelper =
        ChoosePhotoHelper
            .with(this)
            .asUri()
            .withState(savedInstanceState)
            .build { uri ->
                if (uri != null) {
                    // A fresh ObjectId hex only names the temporary crop output; the kept copy is
                    // written under preSignedName in onActivityResult.
                    val fileName = ObjectId().toHexString()
                    advancedConfig(
                        basisConfig(
                            UCrop.of(
                                uri,
                                Uri.fromFile(File(requireActivity().cacheDir, "$fileName.jpg"))
                            )
                        )
                    )?.start(requireActivity(), this)
                }
            }


    /**
     * The chooser is built here rather than in onViewCreated so it can restore state before any
     * result arrives. The view-model inputs are set once per fragment instance, not once per view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        choosePhotoHelper = initializePhotoChooseHelper(savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
        // With no account id the view model is not told a parent account, and the subtitle
        // observer then has nothing to show.
        val parentBankId = requireArguments().getString(BANK_ACCOUNT_ID)
        parentBankId?.let { viewModel.setParentBankAccountId(it) }
        // getInt returns 0 when the argument is missing. The value must match the code of some
        // TransactionColorCode, or the !! throws during creation.
        val transactionColors = requireArguments().getInt(TRANSACTION_COLOR)
        viewModel.setTransactionColorCode(
            TransactionColorCode.values().find { it.code == transactionColors }!!
        )
        // getBoolean yields false when the key is missing, so only callers that pass true get the
        // preset description.
        isInitialDeposit = requireArguments().getBoolean(INITIAL_DEPOSIT)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAddBankTransactionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Permission request codes used by the photo chooser
        if (requestCode != 103 && requestCode != 104) {
            return
        }
        // Only the chooser's permission results are forwarded; all other codes are dropped here.
        choosePhotoHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Written after super so the chooser's entries sit in the same bundle that withState reads in
     * onCreate.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        choosePhotoHelper.onSaveInstanceState(outState)
    }

    /**
     * The keypad is sized by initUI before it is shown, and the soft keyboard is hidden because
     * price entry goes through the in-app keypad. The initial deposit description is set after
     * observers exist, so the description row updates from it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listeners()
        setTextWatcherForPriceEditText()
        initUI()
        observers()
        initializeButtons()
        binding.keyboard.root.showAnimated()
        KeyboardHelper.hideKeyboard(requireActivity())
        if (isInitialDeposit) {
            viewModel.setTransactionDescription(getString(R.string.initial_deposit))
        }

    }

    /**
     * All observers use viewLifecycleOwner, so they stop with the view. Three one-shot results
     * (put URL, get URL, download) are set back to null once handled, so a new view does not
     * replay them. That is why those observers return early on null.
     */
    private fun observers() {
        viewModel.bankAccount.observe(viewLifecycleOwner) {
            if (it != null) {
                setFragmentSubtitle(it.name)
            }
        }
        // Only the green and red codes restyle the screen and set a title; any other code keeps
        // the layout defaults.
        viewModel.observeTransactionColor().observe(viewLifecycleOwner) {
            when (it) {
                TransactionColorCode.GREEN_POSITIVE_TRANSACTION -> {
                    setStyleForGreenBill()
                    setFragmentTitle("واریز جدید")
                }

                TransactionColorCode.RED_NEGATIVE_TRANSACTION -> {
                    setStyleForRedBill()
                    setFragmentTitle("برداشت جدید")
                }
            }
        }
        // The loading overlay follows every emission; only LoadingState shows it.
        viewModel.responseCreateTransaction.observe(viewLifecycleOwner) {
            binding.itemLoading.root.visibleIf(it is LoadingState)
            when (it) {
                is SuccessResult -> {
                    ActivityUtils.trackInMetrix(R.string.metrix_event_cash_account_transaction_created)
                    // Disabling first keeps handleOnBackPressed from popping here again, so the
                    // dispatched press is handled once by the next handler.
                    if (callback.isEnabled) {
                        callback.isEnabled = false
                    }
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }

                is ErrorResult -> {
                    val message = it.message
                    // A message containing the no-internet marker gets the connection dialog; any
                    // other non-empty message is translated by the error handler. A null or empty
                    // message is only logged.
                    if (message != null && message.contains("No_internet_connection")) {
                        promptHelper.showCheckConnectionDialog(viewLifecycleOwner, Dialog(requireActivity()))
                    } else if (!message.isNullOrEmpty()) {
                        val errorBuilder = viewModel.errorBuilder
                        errorBuilder.dialog = Dialog(requireActivity())
                        errorBuilder.text = message
                        errorBuilder.listener = TransactionErrorListener(this)
                        ErrorResponseHandlerBuilder(errorBuilder).translateError(viewLifecycleOwner)
                    }
                    Log.d(TAG, "createTransaction failed")
                }

                is LoadingState, null -> {
                }
            }
        }
        // The balance arrives as a string; a non-numeric value reaches the view as null.
        viewModel.observeRunningBalance().observe(viewLifecycleOwner) {
            binding.infoRunningBalance.setRunningBalanceBankAccount(
                it.toLongOrNull()
            )
        }
        viewModel.observeTransactionType().observe(viewLifecycleOwner) {
        }
        // The action label switches between the edit and add wording depending on whether a
        // description exists, and the hint shows the description itself, possibly null.
        viewModel.observeDescription().observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty()) {
                binding.itemListTransactionDescription.setActionText("ویرایش")
            } else {
                binding.itemListTransactionDescription.setActionText("افزودن")
            }
            binding.itemListTransactionDescription.setHintText(it)
        }
        // createdAt is an ISO date-time string; the same parsed value fills both the date row and
        // the time row.
        viewModel.observeTransactionCreatedAt().observe(viewLifecycleOwner) {
            val time = it.parseIsoDateTime()
            binding.itemListTransactionDate.setHintText(time.formatDateWithTime())
            binding.itemListTransactionTime.setHintText(time.formatTime())
        }
        // This step is started by showPhotoHelperAndFetchPreSignedUrl. The chooser opens only
        // after an upload destination exists, so every later crop has a preSignedUrl and
        // preSignedName to use.
        viewModel._responsePutPreSignedUrl.observe(viewLifecycleOwner) {
            Log.d(TAG, "responsePutPreSignedUrl: $it")
            if (it == null) return@observe
            // Every non-null emission first shows LOADING; the success and error branches then
            // replace it with DONE.
            binding.attachmentView.photoStatus = AttachmentImageView.PhotoStatus.LOADING
            when (it) {
                is LoadingState -> {
                }

                is SuccessResult -> {
                    binding.attachmentView.photoStatus = AttachmentImageView.PhotoStatus.DONE
                    val preSignedUrlResponse = it.data
                    if (preSignedUrlResponse != null) {
                        Log.d(TAG, preSignedUrlResponse.toString())
                        binding.attachmentView.preSignedUrl = preSignedUrlResponse.url
                        // ".jpg" is appended here, so the name stored on the view, the local file
                        // name and globalFileName all carry the extension, e.g. server name "abc"
                        // becomes "abc.jpg".
                        binding.attachmentView.preSignedName = preSignedUrlResponse.name + ".jpg"
                        globalFileName = binding.attachmentView.preSignedName
                        choosePhotoHelper.showChooser()
                    } else {
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.error_try_again),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                is ErrorResult -> {
                    binding.attachmentView.photoStatus = AttachmentImageView.PhotoStatus.DONE
                    val errorBuilder = viewModel.errorBuilder
                    errorBuilder.dialog = Dialog(requireActivity())
                    errorBuilder.text = it.message
                    ErrorResponseHandlerBuilder(errorBuilder).translateError(viewLifecycleOwner)
                }
            }
            // The null write re-enters this observer, and the early return above drops it.
            viewModel._responsePutPreSignedUrl.value = null
        }
        viewModel.responseUploadPicture.observe(viewLifecycleOwner) {
            // The flags are set before the branch so every emission updates them, even one that
            // matches no branch.
            isPictureUploadInProgress = it is DefaultPlaceholder
            isPictureUploadSuccessful = false
            Log.d(TAG, "responseUploadPicture")
            when (it) {
                is DefaultPlaceholder -> {
                    isPictureUploadSuccessful = false
                }

                is JsonPayload -> {
                    isPictureUploadSuccessful = false
                    binding.attachmentView.photoStatus = AttachmentImageView.PhotoStatus.ERROR_UPLOAD
                    val errorBuilder = viewModel.errorBuilder
                    errorBuilder.dialog = Dialog(requireActivity())
                    errorBuilder.text = it.message
                    ErrorResponseHandlerBuilder(errorBuilder).translateError(viewLifecycleOwner)
                }

                is PictureDownloadError -> {
                    binding.attachmentView.photoStatus = AttachmentImageView.PhotoStatus.DONE
                    isPictureUploadSuccessful = true
                    // Only a non-null payload commits the name. The inequality check avoids
                    // setting the same value again and re-running the photo observer.
                    if (it.data != null) {
                        val fileName = globalFileName
                        if (fileName != null && viewModel.photo.value != fileName) {
                            viewModel.photo.value = fileName
                        }
                    }
                }
            }
        }
        // Photo names are relative to the app's external pictures directory. An existing local
        // copy is shown at once. A missing one starts the get pre-signed URL and download chain,
        // and null clears the attachment view.
        viewModel.photo.observe(viewLifecycleOwner) {
            if (it != null) {
                val file = File(
                    requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                    it
                )
                if (file.exists()) {
                    binding.attachmentView.photo = file
                    binding.attachmentView.photoStatus = AttachmentImageView.PhotoStatus.DONE
                } else {
                    downloadPicture(it)
                }
            } else {
                binding.attachmentView.photo = null
            }
        }
        // The payload is a pair of name (first) and URL (second). preSignedName!! throws if the
        // payload or the name is null. Storing both on the attachment view is what the download
        // branch later uses to name the saved file.
        viewModel.responseGetPreSignedUrl.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            when (it) {
                is DefaultPlaceholder -> {
                    binding.attachmentView.photoStatus = AttachmentImageView.PhotoStatus.LOADING
                }

                is PictureDownloadError -> {
                    Log.d(TAG, "getPreSignedUrl: ${it.data?.first} ${it.data?.second}")
                    val preSignedUrl = it.data?.second
                    val preSignedName = it.data?.first
                    binding.attachmentView.preSignedUrl = preSignedUrl
                    binding.attachmentView.preSignedName = preSignedName
                    if (File(
                            requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                            preSignedName!!
                        ).exists()
                    ) {
                        Log.d(TAG, "picture already downloaded")
                        // Setting photo re-enters the photo observer, which now finds the file and
                        // shows it.
                        viewModel.photo.value = preSignedName
                    } else {
                        Log.d(TAG, "downloading picture")
                        viewModel.downLoadFileWithPreSignedUrl(preSignedUrl)
                    }
                }

                is JsonPayload -> {
                    Log.d(TAG, "getPreSignedUrl failed")
                    val message = it.message
                    binding.attachmentView.photoStatus = AttachmentImageView.PhotoStatus.ERROR_DOWNLOAD
                    val errorBuilder = viewModel.errorBuilder
                    errorBuilder.dialog = Dialog(requireActivity())
                    errorBuilder.text = message
                    ErrorResponseHandlerBuilder(errorBuilder).translateError(viewLifecycleOwner)
                }
            }
            viewModel.responseGetPreSignedUrl.value = null
        }
        // The body is written under the attachment view's preSignedName, which the get pre-signed
        // branch set just before. A null body or a failed save ends in ERROR_DOWNLOAD.
        viewModel.responseDownloadPicture.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            when (it) {
                is JsonPayload -> {
                    Log.d(TAG, "downloadPicture failed")
                    val message = it.message
                    binding.attachmentView.photoStatus = AttachmentImageView.PhotoStatus.ERROR_DOWNLOAD
                    val errorBuilder = viewModel.errorBuilder
                    errorBuilder.dialog = Dialog(requireActivity())
                    errorBuilder.text = message
                    ErrorResponseHandlerBuilder(errorBuilder).translateError(viewLifecycleOwner)
                }

                is DefaultPlaceholder -> {
                    binding.attachmentView.photoStatus = AttachmentImageView.PhotoStatus.LOADING
                }

                is PictureDownloadError -> {
                    Log.d(TAG, "downloadPicture succeeded")
                    val responseBody = it.data as ResponseBody?
                    val file: File?
                    val isSaved: Boolean
                    if (responseBody != null) {
                        file = File(
                            requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                            binding.attachmentView.preSignedName!!
                        )
                        isSaved = responseBody.saveToFile(file)
                    } else {
                        isSaved = false
                        file = null
                    }
                    if (isSaved && file != null) {
                        Log.d(TAG, "picture saved")
                        binding.attachmentView.photoStatus = AttachmentImageView.PhotoStatus.DONE
                        binding.attachmentView.photo = file
                    } else {
                        binding.attachmentView.photoStatus = AttachmentImageView.PhotoStatus.ERROR_DOWNLOAD
                    }
                }
            }
            viewModel.responseDownloadPicture.value = null
        }
    }

    /**
     * Three cases are routed here. A successful crop saves the result under preSignedName and
     * uploads it. A crop error shows a toast, whatever the request code. Codes 101 and 102 go to
     * the chooser, which in turn launches the crop.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d(
            TAG,
            "onActivityResult: ${binding.attachmentView.preSignedUrl} ${binding.attachmentView.preSignedName}"
        )
        binding.attachmentView.apply {
            if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
                val resultUri = data?.let { UCrop.getOutput(it) }

                // The cropped image is copied out of the cache into the pictures directory under
                // the server name, so the photo observer can later find it locally.
                val file = saveFileToInternalStorage(resultUri, preSignedName)
                globalFileName = preSignedName
                file?.let {
                    photo = it
                    // A saved file with no preSignedUrl is shown but not uploaded, so the upload
                    // flags stay as they were.
                    if (preSignedUrl != null) {
                        photoStatus = AttachmentImageView.PhotoStatus.LOADING
                        viewModel.uploadPictureToServer(preSignedUrl!!, file)
                    } else {
                        Log.d(TAG, "preSignedUrl is null")
                    }
                }
            } else if (resultCode == UCrop.RESULT_ERROR) {
                data?.let { UCrop.getError(it) }
                shortToast(getString(R.string.error_try_again))
            } else if (requestCode == 101 || requestCode == 102) {
                // Request codes used by the photo chooser
                choosePhotoHelper.onActivityResult(requestCode, resultCode, data)
            }
        }


    }


    /**
     * Decodes the cropped image and writes it again as JPEG at quality 100 into the app's external
     * pictures directory under fileName. That directory is the one the photo and download
     * observers check for an existing local copy. A write error is reported and null returned.
     */
    private fun saveFileToInternalStorage(resultUri: Uri?, fileName: String?): File? {
        // If the bitmap cannot be read, the whole method returns null through the let below.
        val bitmap = try {
            MediaStore.Images.Media.getBitmap(requireActivity().contentResolver, resultUri)
        } catch (e: IOException) {
            e.printStackTrace()
            e.captureBySentry()
            null
        }

        return bitmap?.let { bmp ->
            val directory = requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            val file = File(directory, fileName)

            // A false return from compress is turned into an IOException, so it ends in the same
            // logged null result as a failed write.
            try {
                FileOutputStream(file).use { outputStream ->
                    if (!bmp.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)) throw IOException("bitmap could not be written")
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

            file
        }
    }

    /**
     * The clear button gets both a click listener and a RepeatListener touch listener, and both
     * run the same clear action.
     */
    private fun functionalButtons() {
        binding.keyboard.btnClear.setOnClickListener {
            functionalButtonsLambdaClear(it)
        }

        binding.keyboard.btnClear.setOnTouchListener(RepeatListener(400, 150) {
            functionalButtonsLambdaClear(it)
        })

    }

    private fun functionalButtonsLambdaClear(view: View) {
        val animation = AnimationUtils.loadAnimation(requireActivity(), R.anim.bounce)
        view.startAnimation(animation)
        // Guarding on a non-empty builder keeps a clear on an empty expression from reaching
        // clearDigit.
        if (digit_on_screen.isNotEmpty()) {
            clearDigit()
        }
    }


    /**
     * end is the length before deleting. For "5", end is 1, so editQuery becomes "" rather than
     * "0". calculate then hands exp4j an empty expression; if that raises
     * IllegalArgumentException, clearDigit runs again with end 0, shows "0", and the price becomes
     * 0.0.
     */
    private fun clearDigit() {
        val end = digit_on_screen.length
        if (digit_on_screen.isNotEmpty()) {
            digit_on_screen.deleteCharAt(end - 1)
        }

        if (end <= 0) {
            binding.editQuery.text = "0"
        } else {
            binding.editQuery.text = digit_on_screen.toString()
        }

        calculate()
    }

    /**
     * A leading "0" or "000" on an empty expression is ignored, so "000" then "5" gives "5". A
     * leading operator or "." is still accepted. Any key press hides an earlier price error.
     */
    private fun appendToDigitOnScreen(digit: String) {
        setDigitError(false)
        if ((digit == "0" || digit == "000") && digit_on_screen.isEmpty()) {
        } else {
            digit_on_screen.append(digit)
            binding.editQuery.text = digit_on_screen.toString()
            calculate()
        }
    }

    /**
     * A trailing operator is completed with a neutral operand before evaluating: "12+" becomes
     * "12+0" and "12*" becomes "12*1", both giving 12. A trailing "." becomes ".0". A single
     * character such as "+" is left as it is, and the parse error path removes it.
     */
    private fun calculate() {
        var duplicatedDigit = binding.editQuery.text.toString()

        if (duplicatedDigit.length > 1) {
            duplicatedDigit = if (duplicatedDigit.last().toString() == "+") {
                "${duplicatedDigit + "0"}"
            } else if (duplicatedDigit.last().toString() == "-") {
                "${duplicatedDigit + "0"}"
            } else if (duplicatedDigit.last().toString() == "*") {
                "${duplicatedDigit + "1"}"
            } else if (duplicatedDigit.last().toString() == "/") {
                "${duplicatedDigit + "1"}"
            } else {
                duplicatedDigit
            }
        }

        if (duplicatedDigit.isNotEmpty() && duplicatedDigit.last().toString() == ".") {
            duplicatedDigit += "0"
        }

        try {
            val calculator = ExpressionBuilder(duplicatedDigit)
            val result = calculator.build().evaluate()
            // The cap is 9×10^14. A larger result takes the same path as exp4j's
            // ArithmeticException, such as division by zero: a snackbar with the message, then the
            // last character is dropped.
            if (result > 9.0 * 10.0.pow(14.0)) throw ArithmeticException("شما به محدودیت محاسباتی رسیدید")
            binding.edtPriceTransaction.setText(result.toString())
        } catch (e: ArithmeticException) {
            val mainLayout = requireActivity().findViewById<View>(android.R.id.content)
            Snackbar.make(mainLayout, e.message.toString(), Snackbar.LENGTH_SHORT).show()
            clearDigit()
        } catch (e: IllegalArgumentException) {
            clearDigit()
        }
    }

    private fun listeners() {
        binding.itemListTransactionDescription.setOnListItemClick {
            startDescriptionBottomSheet()
        }
        binding.itemListTransactionDate.setOnListItemClick {
            startDateSelectionDialog()
        }
        binding.itemListTransactionTime.setOnListItemClick {
            startTimeSelectionDialog()
        }
        binding.attachmentView.setListener(
            AttachmentViewListener(this)
        )

        // The checks run in order: an upload in progress, then a failed upload, then the price.
        // Each failure returns before createTransaction, so no request is sent.
        binding.btnMakeTranaction.setOnClickListener {
            if (isPictureUploadInProgress) {
                Toast.makeText(
                    requireActivity(),
                    "تا بارگذاری کامل تصویر ضمیمه، صبور باشید...",
                    Toast.LENGTH_LONG
                ).show()
                return@setOnClickListener
            }
            if (!isPictureUploadSuccessful) {
                Toast.makeText(
                    requireActivity(),
                    "ضمیمه بارگذاری نشد، دوباره تلاش کنید",
                    Toast.LENGTH_LONG
                ).show()
                return@setOnClickListener
            }
            Log.d(
                TAG,
                "createTransaction: ${viewModel.SignedCreditInToman} ${
                    binding.edtPriceTransaction.text.toString().replace(",", "")
                }"
            )
            // Commas are stripped, non-numeric text counts as 0.0, and toLong truncates toward
            // zero. For example, "0.5" becomes 0 and hits the empty-price error, and "5-8"
            // evaluated to "-3.0" hits the negative one.
            val price = (binding.edtPriceTransaction.text.toString().replace(",", "").toDoubleOrNull() ?: 0.0).toLong()
            if (price < 0) {
                val message = resources.getString(R.string.error_price_field_is_negative)
                setDigitError(true, message)
                binding.edtPriceTransaction.error =
                    resources.getString(R.string.error_price_field_is_negative)
                return@setOnClickListener
            }
            if (price == 0L) {
                val message = resources.getString(R.string.error_price_field_is_empty)
                setDigitError(true, message)
                binding.edtPriceTransaction.error =
                    resources.getString(R.string.error_price_field_is_empty)
                return@setOnClickListener
            }
            viewModel.createTransaction()
        }
        // Tapping the price field brings back the keypad that btnHide can hide.
        binding.edtPriceTransaction.setOnClickListener {
            binding.keyboard.root.showAnimated()
            KeyboardHelper.hideKeyboard(requireActivity())
        }
    }

    /**
     * The cast throws if the current transaction type is null or not a TransactionType.
     */
    private fun startTransactionTypeBottomSheet() {
        ModalBottomSheetTransactionType().apply {
            settypes(viewModel.getTransactionTypes())
            activeType = viewModel.observeTransactionType().value as TransactionType
            show(
                childFragmentManager, "transactionType"
            )
            listener = BankTransactionCallbacks(this@AddBankTransactionFragment)
        }
    }


    /**
     * The picker opens on the current createdAt; the chosen date is handed to the view model.
     */
    private fun startDateSelectionDialog() {
        ActivityUtils.trackEvent("bill_custom_date_clicked", requireContext())
        showDatePicker(
            childFragmentManager,
            viewModel.createdAt.value.parseIsoDateTime(),
            { time ->
                viewModel.setDateFromPicker(time)
            }
        )
    }

    /**
     * The picker opens on the current createdAt, and hour and minute go to the view model
     * separately from the date.
     */
    private fun startTimeSelectionDialog() {
        showTimePicker(
            childFragmentManager,
            viewModel.createdAt.value.parseIsoDateTime(),
            { hour, minute ->
                viewModel.setTimeFromPicker(hour, minute)
            },
        )

    }


    /**
     * The sheet is prefilled with the current description and reports back through
     * BankTransactionCallbacks bound to this fragment.
     */
    private fun startDescriptionBottomSheet() {
        BottomSheetBillDescription.Builder()
            .setPredefinedValue(viewModel.observeDescription().value)
            .setErrorMessage("")
            .setListener(
                BankTransactionCallbacks(this)
            ).build().show(childFragmentManager, "desc_bill")
    }

    private fun initUI() {
        val displayMetrics = resources.displayMetrics
        // Int.times(Float) yields a Float that is rounded up below: a 2337-pixel screen gives
        // 701.1, then 702.
        val currentKeyboardHeightPixels = displayMetrics.heightPixels.times(keyboardHeightPercent)
        val layoutParams = binding.keyboard.root.layoutParams
        layoutParams.height = ceil(currentKeyboardHeightPixels).toInt()
        layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT
        binding.keyboard.root.layoutParams = layoutParams
    }

    /**
     * Only requests the get pre-signed URL; that observer decides between showing a local copy and
     * downloading.
     */
    fun downloadPicture(billPhoto: String?) {
        Log.d(TAG, "downloadPicture: $billPhoto")
        viewModel.getPreSignedUrl(billPhoto)
    }

    private fun initializeButtons() {
        functionalButtons()
        operationalButtons()
        numericalButtons()
    }

    /**
     * The watcher fires for every change, including the setText done by calculate, so each keypad
     * result updates the view model amount and the running balance straight away.
     */
    private fun setTextWatcherForPriceEditText() {
        binding.edtPriceTransaction.addTextChangedListener {
            setDigitError(false)
            // The keypad writes its result as a decimal ("1250.0"); the view model takes whole toman.
            viewModel.cureateAndSaveBillPriceInBillMode((it.toString().replace(",", "").toDoubleOrNull() ?: 0.0).toLong().toString())
            viewModel.calculateRunningBalance()
        }
    }

    /**
     * The operators are appended as exp4j symbols; calculate evaluates them with normal
     * precedence.
     */
    private fun operationalButtons() {
        binding.keyboard.btnAdd.setOnClickListener {
            val animation = AnimationUtils.loadAnimation(requireActivity(), R.anim.bounce)
            it.startAnimation(animation)
            appendToDigitOnScreen("+")
        }
        binding.keyboard.btnSubtract.setOnClickListener {
            val animation = AnimationUtils.loadAnimation(requireActivity(), R.anim.bounce)
            it.startAnimation(animation)
            appendToDigitOnScreen("-")
        }
        binding.keyboard.btnDivide.setOnClickListener {
            val animation = AnimationUtils.loadAnimation(requireActivity(), R.anim.bounce)
            it.startAnimation(animation)
            appendToDigitOnScreen("/")
        }
        binding.keyboard.btnMultiply.setOnClickListener {
            val animation = AnimationUtils.loadAnimation(requireActivity(), R.anim.bounce)
            it.startAnimation(animation)
            appendToDigitOnScreen("*")
        }
    }

    /**
     * Each digit key appends through appendToDigitOnScreen, so leading-zero filtering and error
     * clearing apply to every key. btnHide only hides the keypad and leaves the expression as it
     * is.
     */
    private fun numericalButtons() {
        binding.keyboard.btnOne.setOnClickListener {
            val animation = AnimationUtils.loadAnimation(requireActivity(), R.anim.bounce)
            it.startAnimation(animation)
            appendToDigitOnScreen("1")
        }
        binding.keyboard.btnTwo.setOnClickListener {
            val animation = AnimationUtils.loadAnimation(requireActivity(), R.anim.bounce)
            it.startAnimation(animation)
            appendToDigitOnScreen("2")
        }
        binding.keyboard.btnThree.setOnClickListener {
            val animation = AnimationUtils.loadAnimation(requireActivity(), R.anim.bounce)
            it.startAnimation(animation)
            appendToDigitOnScreen("3")
        }
        binding.keyboard.btnFour.setOnClickListener {
            val animation = AnimationUtils.loadAnimation(requireActivity(), R.anim.bounce)
            it.startAnimation(animation)
            appendToDigitOnScreen("4")
        }
        binding.keyboard.btnFive.setOnClickListener {
            val animation = AnimationUtils.loadAnimation(requireActivity(), R.anim.bounce)
            it.startAnimation(animation)
            appendToDigitOnScreen("5")
        }
        binding.keyboard.btnSix.setOnClickListener {
            val animation = AnimationUtils.loadAnimation(requireActivity(), R.anim.bounce)
            it.startAnimation(animation)
            appendToDigitOnScreen("6")
        }
        binding.keyboard.btnSeven.setOnClickListener {
            val animation = AnimationUtils.loadAnimation(requireActivity(), R.anim.bounce)
            it.startAnimation(animation)
            appendToDigitOnScreen("7")
        }
        binding.keyboard.btnEight.setOnClickListener {
            val animation = AnimationUtils.loadAnimation(requireActivity(), R.anim.bounce)
            it.startAnimation(animation)
            appendToDigitOnScreen("8")
        }
        binding.keyboard.btnNine.setOnClickListener {
            val animation = AnimationUtils.loadAnimation(requireActivity(), R.anim.bounce)
            it.startAnimation(animation)
            appendToDigitOnScreen("9")
        }
        binding.keyboard.btnZero.setOnClickListener {
            val animation = AnimationUtils.loadAnimation(requireActivity(), R.anim.bounce)
            it.startAnimation(animation)
            appendToDigitOnScreen("0")
        }
        binding.keyboard.btnTripleZero.setOnClickListener {
            val animation = AnimationUtils.loadAnimation(requireActivity(), R.anim.bounce)
            it.startAnimation(animation)
            appendToDigitOnScreen("000")
        }
        binding.keyboard.btnDot.setOnClickListener {
            val animation = AnimationUtils.loadAnimation(requireActivity(), R.anim.bounce)
            it.startAnimation(animation)
            appendToDigitOnScreen(".")
        }
        binding.keyboard.btnHide.setOnClickListener {
            val animation = AnimationUtils.loadAnimation(requireActivity(), R.anim.bounce)
            it.startAnimation(animation)
            binding.keyboard.root.hideViewAnimated()
        }
    }

    /**
     * Locale.US formatting joins the toman label, a space and the deposited label. The green
     * palette colors the price area, the button, the price text and editQuery.
     */
    private fun setStyleForGreenBill() {
        binding.clPriceInTransactionCreationFragment.background =
            ContextCompat.getDrawable(fragmentContext, R.drawable.bg_price_green_in_bill_creation)
        val priceText =
            String.format(
                Locale.US,
                "%s%s%s",
                getString(R.string.toman),
                " ",
                getString(R.string.was_deposited)

            )

        binding.tvCurrencyTransactionCreation.text = priceText
        binding.tvCurrencyTransactionCreation.setTextColorCompat(fragmentContext, R.color.green_600)
        binding.btnMakeTranaction.setBackgroundColor(resources.getColor(R.color.green_600))
        binding.btnMakeTranaction.setTextColor(resources.getColor(R.color.white))
        binding.edtPriceTransaction.setTextColor(resources.getColor(R.color.green_600))
        binding.editQuery.setTextColor(resources.getColor(R.color.green_600))
        binding.viewPriceDivider.setBackgroundColor(resources.getColor(R.color.green_100))


    }

    /**
     * Builds the same label as the green style but ends with the withdrawal string, and uses red
     * colors read through ContextCompat.
     */
    private fun setStyleForRedBill() {
        binding.clPriceInTransactionCreationFragment.background =
            ContextCompat.getDrawable(fragmentContext, R.drawable.bg_price_red_in_bill_creation)
        val priceText =
            String.format(
                Locale.US,
                "%s%s%s",
                getString(R.string.toman),
                " ",
                getString(R.string.was_withdrawal)
            )
        binding.tvCurrencyTransactionCreation.text = priceText
        binding.tvCurrencyTransactionCreation.setTextColorCompat(fragmentContext, R.color.red_700)
        binding.btnMakeTranaction.setBackgroundColor(
            ContextCompat.getColor(
                fragmentContext, R.color.red_600
            )
        )
        binding.btnMakeTranaction.setTextColor(ContextCompat.getColor(fragmentContext, R.color.white))
        binding.edtPriceTransaction.setTextColor(
            ContextCompat.getColor(
                fragmentContext, R.color.red_600
            )
        )
        binding.editQuery.setTextColor(ContextCompat.getColor(fragmentContext, R.color.red_600))
        binding.viewPriceDivider.setBackgroundColor(
            ContextCompat.getColor(
                fragmentContext, R.color.red_100
            )

        )

    }

    /**
     * Hiding leaves the old text in place; text is written only when showing, so each caller that
     * shows an error must pass a message.
     */
    private fun setDigitError(setError: Boolean, errorMessage: String = "") {
        binding.tvPriceError.visibleIf(setError)

        if (setError) {
            binding.tvPriceError.text = errorMessage
        }

    }

    /**
     * Without a connection only the connection dialog is shown. Otherwise just the put pre-signed
     * URL is requested, and its observer opens the chooser.
     */
    fun showPhotoHelperAndFetchPreSignedUrl() {
        Log.d(TAG, "showPhotoHelperAndFetchPreSignedUrl")
        if (!isConnected()) {
            showDialogCheckConnection()
            return
        }
        viewModel.fetchPutPreSignedUrl()
    }

    /**
     * JPEG at quality 100 for the crop output; saveFileToInternalStorage re-encodes it with the
     * same settings.
     */
    private fun advancedConfig(uCrop: UCrop?): UCrop? {
        val options = UCrop.Options()
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG)
        options.setCompressionQuality(100)
        options.setShowCropFrame(true)
        return uCrop?.withOptions(options)
    }

    /**
     * uCrop's builder methods change and return the same instance, so returning the argument keeps
     * the 1000 by 1000 result cap.
     */
    private fun basisConfig(uCrop: UCrop?): UCrop? {
        uCrop?.withMaxResultSize(1000, 1000)
        return uCrop
    }

}
