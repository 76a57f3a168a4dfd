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
import com.google.gson.Gson
import com.yalantis.ucrop.UCrop
import dagger.hilt.android.AndroidEntryPoint
import hivatec.ir.hivatectools.helper.KeyboardHelper
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale
import javax.inject.Inject
import kotlin.math.ceil
import kotlin.math.pow
import net.galrevo.booking.R
import net.galrevo.booking.databinding.FragmentEditBankTransactionBinding
import net.galrevo.booking.server.ErrorResponseHandlerBuilder
import net.galrevo.booking.ui.view.customView.AttachmentImageView
import net.galrevo.booking.ui.view.customView.AttachmentListener
import net.galrevo.booking.ui.view.dialog.BottomSheetBillDescription
import net.galrevo.booking.ui.view.dialog.ModalBottomSheetTransactionType
import net.galrevo.booking.utilModule.ActivityUtils
import net.galrevo.booking.utilModule.general.captureBySentry
import net.galrevo.booking.utilModule.general.visibleIf
import unnamed.BankAccount
import unnamed.BankTransaction
import unnamed.DialogCallback
import unnamed.DialogHelper
import unnamed.EditBankTransactionCallbacks
import unnamed.EditBankTransactionErrorListener
import unnamed.showDatePicker
import unnamed.showTimePicker
import com.google.android.material.snackbar.Snackbar
import net.objecthunter.exp4j.ExpressionBuilder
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
 * Edits or deletes one transaction of a bank account: amount (on the app's keypad), type, date,
 * time, description and attached photo, with the account's running balance on top. The account
 * and the transaction come as JSON under BANK_ACCOUNT and TRANSACTION.
 */
@AndroidEntryPoint
class EditBankTransactionFragment : Hilt_EditBankTransactionFragment() {
    val viewModel: EditBankTransactionViewModel by viewModels()
    lateinit var binding: FragmentEditBankTransactionBinding
    lateinit var choosePhotoHelper: ChoosePhotoHelper

    @Inject
    lateinit var promptHelper: DialogHelper

    /** Raw keypad input, operators included; the evaluated amount is kept in edtPriceTransaction. */
    var digit_on_screen = StringBuilder()
    private var globalFileName: String? = null
    private val keyboardHeightPercent = 0.3f
    private var isPictureUploadSuccessful = true
    private var isPictureUploadInProgress = false

    private val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            findNavController().popBackStack()
        }
    }

    companion object {
        const val BANK_ACCOUNT = "bank_account_key"
        const val TRANSACTION = "transaction_key"
    }

    private fun initializePhotoChooseHelper(savedInstanceState: Bundle?): ChoosePhotoHelper =
        ChoosePhotoHelper
            .with(this)
            .asUri()
            .withState(savedInstanceState)
            .build { uri ->
                if (uri != null) {
                    val options = UCrop.Options()
                    options.setCompressionFormat(Bitmap.CompressFormat.JPEG)
                    options.setCompressionQuality(100)
                    options.setShowCropFrame(true)
                    UCrop.of(uri, Uri.fromFile(File(requireActivity().cacheDir, "${ObjectId().toHexString()}.jpg")))
                        .withMaxResultSize(1000, 1000)
                        .withOptions(options)
                        .start(requireActivity(), this)
                }
            }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        choosePhotoHelper = initializePhotoChooseHelper(savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
        // Set only on the first creation; afterwards the view model keeps the edited copy.
        if (savedInstanceState == null) {
            val gson = Gson()
            val account = gson.fromJson(requireArguments().getString(BANK_ACCOUNT), BankAccount::class.java)
            val transaction = gson.fromJson(requireArguments().getString(TRANSACTION), BankTransaction::class.java)
            viewModel.setTransactionAndAccount(account, transaction)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEditBankTransactionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Permission request codes used by the photo chooser
        if (requestCode != 103 && requestCode != 104) return
        choosePhotoHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        choosePhotoHelper.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listeners()
        binding.edtPriceTransaction.addTextChangedListener {
            setDigitError(false)
            // As in the add screen; the loaded amount (set before the keypad holds it) is no change.
            if (digit_on_screen.isNotEmpty()) viewModel.cureateAndSaveBillPriceInBillMode((it.toString().replace(",", "").toDoubleOrNull() ?: 0.0).toLong().toString())
        }
        initUI()
        observers()
        initializeButtons()
        binding.keyboard.root.showAnimated()
        KeyboardHelper.hideKeyboard(requireActivity())
    }

    private fun observers() {
        viewModel.getBankAccount().observe(viewLifecycleOwner) { setFragmentSubtitle(it.name) }
        viewModel.observeTransactionColor().observe(viewLifecycleOwner) {
            if (it == TransactionColorCode.GREEN_POSITIVE_TRANSACTION) {
                setStyleForGreenBill()
                setFragmentTitle("ویرایش واریز")
            } else {
                setStyleForRedBill()
                setFragmentTitle("ویرایش برداشت")
            }
        }
        // The amount shown is the stored credit in toman, without its sign.
        viewModel.getTransactionToBeEdited().observe(viewLifecycleOwner) {
            if (digit_on_screen.isEmpty()) {
                val toman = Math.abs(it.credit / 10)
                binding.edtPriceTransaction.setText(toman.toString())
                binding.editQuery.text = toman.toString()
                digit_on_screen.append(toman)
            }
        }
        viewModel.observeRunningBalance().observe(viewLifecycleOwner) {
            binding.infoRunningBalance.setRunningBalanceBankAccount(it)
        }
        viewModel.observeTransactionType().observe(viewLifecycleOwner) {
            binding.itemListTransactionType.setHintText(it.title)
        }
        viewModel.observeDescription().observe(viewLifecycleOwner) {
            binding.itemListTransactionDescription.setActionText(if (!it.isNullOrEmpty()) "ویرایش" else "افزودن")
            binding.itemListTransactionDescription.setHintText(it)
        }
        viewModel.observeTransactionCreatedAt().observe(viewLifecycleOwner) {
            val time = it.parseIsoDateTime()
            binding.itemListTransactionDate.setHintText(time.formatDateWithTime())
            binding.itemListTransactionTime.setHintText(time.formatTime())
        }
        // The save button is enabled only after the first change.
        viewModel.getSaveChangesFlag().observe(viewLifecycleOwner) {
            binding.btnSaveTransaction.isEnabled = it.first
        }
        viewModel.getResponseUpdateTransaction().observe(viewLifecycleOwner) {
            if (it == null) return@observe
            binding.itemLoading.root.visibleIf(false)
            if (it) {
                leavePage()
            } else {
                val errorBuilder = viewModel.getErrorBuilder()
                errorBuilder.dialog = Dialog(requireActivity())
                errorBuilder.text = getString(R.string.error_try_again)
                errorBuilder.listener = EditBankTransactionErrorListener(this)
                ErrorResponseHandlerBuilder(errorBuilder).translateError(viewLifecycleOwner)
            }
            viewModel.getResponseUpdateTransaction().value = null
        }
        viewModel.getResponseDeleteTransaction().observe(viewLifecycleOwner) {
            if (it == null) return@observe
            binding.itemLoading.root.visibleIf(false)
            if (it) leavePage()
            else Toast.makeText(requireActivity(), getString(R.string.error_try_again), Toast.LENGTH_SHORT).show()
            viewModel.getResponseDeleteTransaction().value = null
        }
        observePhotoResponses()
    }

    /**
     * The photo flow of AddBankTransactionFragment: an upload URL and name first, then the chooser;
     * the cropped picture is kept under that name in the pictures directory and uploaded.
     */
    private fun observePhotoResponses() {
        viewModel.get_responsePutPreSignedUrl().observe(viewLifecycleOwner) {
            if (it == null) return@observe
            binding.attachmentView.photoStatus = AttachmentImageView.PhotoStatus.DONE
            binding.attachmentView.preSignedUrl = it
            binding.attachmentView.preSignedName = ObjectId().toHexString() + ".jpg"
            globalFileName = binding.attachmentView.preSignedName
            choosePhotoHelper.showChooser()
            viewModel.get_responsePutPreSignedUrl().value = null
        }
        viewModel.getResponseUploadPicture().observe(viewLifecycleOwner) {
            if (it == null) return@observe
            isPictureUploadInProgress = false
            isPictureUploadSuccessful = it
            if (it) {
                binding.attachmentView.photoStatus = AttachmentImageView.PhotoStatus.DONE
                viewModel.setTransactionPhoto(globalFileName)
            } else {
                binding.attachmentView.photoStatus = AttachmentImageView.PhotoStatus.ERROR_UPLOAD
            }
            viewModel.getResponseUploadPicture().value = null
        }
        viewModel.observeTransactionPhoto().observe(viewLifecycleOwner) {
            if (it == null) {
                binding.attachmentView.photo = null
                return@observe
            }
            val file = File(requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES), it)
            if (file.exists()) {
                binding.attachmentView.photo = file
                binding.attachmentView.photoStatus = AttachmentImageView.PhotoStatus.DONE
            } else {
                binding.attachmentView.preSignedName = it
                binding.attachmentView.photoStatus = AttachmentImageView.PhotoStatus.LOADING
                viewModel.getPreSignedUrl(it)
            }
        }
        viewModel.getResponseGetPreSignedUrl().observe(viewLifecycleOwner) {
            if (it == null) return@observe
            binding.attachmentView.preSignedUrl = it
            viewModel.downLoadFileWithPreSignedUrl(it)
            viewModel.getResponseGetPreSignedUrl().value = null
        }
        viewModel.getResponseDownloadPicture().observe(viewLifecycleOwner) {
            if (it == null) return@observe
            val file = File(
                requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                binding.attachmentView.preSignedName ?: ""
            )
            if (it && file.exists()) {
                binding.attachmentView.photo = file
                binding.attachmentView.photoStatus = AttachmentImageView.PhotoStatus.DONE
            } else {
                binding.attachmentView.photoStatus = AttachmentImageView.PhotoStatus.ERROR_DOWNLOAD
            }
            viewModel.getResponseDownloadPicture().value = null
        }
    }

    private fun leavePage() {
        // Disabled first, so the back press goes past this fragment's own handler.
        if (callback.isEnabled) callback.isEnabled = false
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            val resultUri = data?.let { UCrop.getOutput(it) }
            val file = saveFileToInternalStorage(resultUri, binding.attachmentView.preSignedName)
            val url = binding.attachmentView.preSignedUrl
            if (file != null && url != null) {
                binding.attachmentView.photo = file
                binding.attachmentView.photoStatus = AttachmentImageView.PhotoStatus.LOADING
                isPictureUploadInProgress = true
                viewModel.uploadPictureToServer(url, file)
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            data?.let { UCrop.getError(it) }
            shortToast(getString(R.string.error_try_again))
        } else if (requestCode == 101 || requestCode == 102) {
            // Request codes used by the photo chooser
            choosePhotoHelper.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun saveFileToInternalStorage(resultUri: Uri?, fileName: String?): File? {
        val bitmap = try {
            MediaStore.Images.Media.getBitmap(requireActivity().contentResolver, resultUri)
        } catch (e: IOException) {
            e.captureBySentry()
            null
        }
        return bitmap?.let { bmp ->
            val file = File(requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES), fileName ?: "")
            try {
                FileOutputStream(file).use { if (!bmp.compress(Bitmap.CompressFormat.JPEG, 100, it)) throw IOException("bitmap could not be written") }
            } catch (e: IOException) {
                e.captureBySentry()
                return null
            }
            file
        }
    }

    private fun listeners() {
        val callbacks = EditBankTransactionCallbacks(this)
        binding.itemListTransactionDescription.setOnListItemClick {
            BottomSheetBillDescription.Builder()
                .setPredefinedValue(viewModel.observeDescription().value)
                .setErrorMessage("")
                .setListener(callbacks)
                .build().show(childFragmentManager, "desc_bill")
        }
        binding.itemListTransactionType.setOnListItemClick {
            ModalBottomSheetTransactionType().apply {
                settypes(viewModel.getTransactionTypes())
                activeType = viewModel.observeTransactionType().value
                listener = callbacks
            }.show(childFragmentManager, "transactionType")
        }
        binding.itemListTransactionDate.setOnListItemClick {
            showDatePicker(
                childFragmentManager,
                viewModel.observeTransactionCreatedAt().value.parseIsoDateTime(),
                { time -> viewModel.setDateFromPicker(time) }
            )
        }
        binding.itemListTransactionTime.setOnListItemClick {
            showTimePicker(
                childFragmentManager,
                viewModel.observeTransactionCreatedAt().value.parseIsoDateTime(),
                { hour, minute -> viewModel.setTimeFromPicker(hour, minute) },
            )
        }
        binding.attachmentView.setListener(object : AttachmentListener {
            override fun onDownloadPhoto(preSignedUrl: String?) {
                viewModel.getPreSignedUrl(binding.attachmentView.preSignedName)
            }

            override fun onUploadPhoto(photo: File?, preSignedName: String?) {
                if (!isConnected()) {
                    showDialogCheckConnection()
                    return
                }
                viewModel.fetchPutPreSignedUrl()
            }

            override fun onDeletePhoto() {
                isPictureUploadSuccessful = true
                viewModel.setTransactionPhoto(null)
            }

            override fun onRetry() {
                viewModel.getPreSignedUrl(binding.attachmentView.preSignedName)
            }

            override fun onPhotoClicked(photo: File?, view: View?, photoStatus: AttachmentImageView.PhotoStatus?) {
                if (photo != null) ActivityUtils.showFullScreenPicture(requireActivity(), photo, view)
            }
        })
        // Asked first, in the app's delete prompt (flag 56: its own "حذف"); the delete follows on approval.
        binding.btnDeleteTransaction.setOnClickListener {
            DialogHelper.showAskDeleteWithDefaults(promptHelper, viewLifecycleOwner, Dialog(requireActivity()),
                "آیا از حذف این تراکنش مطمئن هستید؟", object : DialogCallback {
                    override fun onApprove() = viewModel.deleteTransaction()
                    override fun onReject() {}
                }, 56)
        }
        binding.btnSaveTransaction.setOnClickListener {
            if (isPictureUploadInProgress) {
                Toast.makeText(requireActivity(), "تا بارگذاری کامل تصویر ضمیمه، صبور باشید...", Toast.LENGTH_LONG).show()
                return@setOnClickListener
            }
            if (!isPictureUploadSuccessful) {
                Toast.makeText(requireActivity(), "ضمیمه بارگذاری نشد، دوباره تلاش کنید", Toast.LENGTH_LONG).show()
                return@setOnClickListener
            }
            val price = binding.edtPriceTransaction.text.toString().replace(",", "")
            if (price.isEmpty() || price.toDouble() <= 0) {
                val message = resources.getString(R.string.error_price_field_is_empty)
                setDigitError(true, message)
                binding.edtPriceTransaction.error = message
                return@setOnClickListener
            }
            viewModel.cureateAndSaveBillPriceInBillMode(price.toDouble().toLong().toString())
            binding.itemLoading.root.visibleIf(true)
            viewModel.updateTransaction()
        }
        binding.edtPriceTransaction.setOnClickListener {
            binding.keyboard.root.showAnimated()
            KeyboardHelper.hideKeyboard(requireActivity())
        }
    }

    /** The keypad takes 30% of the display height, rounded up. */
    private fun initUI() {
        val layoutParams = binding.keyboard.root.layoutParams
        layoutParams.height = ceil(resources.displayMetrics.heightPixels.times(keyboardHeightPercent)).toInt()
        layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT
        binding.keyboard.root.layoutParams = layoutParams
    }

    private fun initializeButtons() {
        val keys = mapOf(
            binding.keyboard.btnOne to "1", binding.keyboard.btnTwo to "2",
            binding.keyboard.btnThree to "3", binding.keyboard.btnFour to "4",
            binding.keyboard.btnFive to "5", binding.keyboard.btnSix to "6",
            binding.keyboard.btnSeven to "7", binding.keyboard.btnEight to "8",
            binding.keyboard.btnNine to "9", binding.keyboard.btnZero to "0",
            binding.keyboard.btnTripleZero to "000", binding.keyboard.btnDot to ".",
            binding.keyboard.btnAdd to "+", binding.keyboard.btnSubtract to "-",
            binding.keyboard.btnMultiply to "*", binding.keyboard.btnDivide to "/"
        )
        keys.forEach { (button, key) ->
            button.setOnClickListener {
                it.startAnimation(AnimationUtils.loadAnimation(requireActivity(), R.anim.bounce))
                appendToDigitOnScreen(key)
            }
        }
        binding.keyboard.btnClear.setOnClickListener {
            it.startAnimation(AnimationUtils.loadAnimation(requireActivity(), R.anim.bounce))
            if (digit_on_screen.isNotEmpty()) clearDigit()
        }
        binding.keyboard.btnHide.setOnClickListener {
            it.startAnimation(AnimationUtils.loadAnimation(requireActivity(), R.anim.bounce))
            binding.keyboard.root.hideViewAnimated()
        }
    }

    private fun clearDigit() {
        val end = digit_on_screen.length
        if (digit_on_screen.isNotEmpty()) digit_on_screen.deleteCharAt(end - 1)
        binding.editQuery.text = if (end <= 0) "0" else digit_on_screen.toString()
        calculate()
    }

    /** Leading "0" or "000" is ignored while nothing is typed. */
    private fun appendToDigitOnScreen(digit: String) {
        setDigitError(false)
        if ((digit == "0" || digit == "000") && digit_on_screen.isEmpty()) return
        digit_on_screen.append(digit)
        binding.editQuery.text = digit_on_screen.toString()
        calculate()
    }

    /**
     * As in AddBankTransactionFragment: a trailing operator or point is completed ("12+" is 12),
     * and an expression that cannot be evaluated loses its last character.
     */
    private fun calculate() {
        var expression = binding.editQuery.text.toString()
        if (expression.length > 1) {
            when (expression.last()) {
                '+', '-' -> expression += "0"
                '*', '/' -> expression += "1"
            }
        }
        if (expression.isNotEmpty() && expression.last() == '.') expression += "0"
        try {
            val result = ExpressionBuilder(expression).build().evaluate()
            if (result > 9.0 * 10.0.pow(14.0)) throw ArithmeticException("شما به محدودیت محاسباتی رسیدید")
            binding.edtPriceTransaction.setText(result.toString())
        } catch (e: ArithmeticException) {
            Snackbar.make(requireActivity().findViewById(android.R.id.content), e.message.toString(), Snackbar.LENGTH_SHORT).show()
            clearDigit()
        } catch (e: IllegalArgumentException) {
            clearDigit()
        }
    }

    private fun setStyleForGreenBill() = setStyle(
        R.drawable.bg_price_green_in_bill_creation, R.string.was_deposited,
        R.color.green_600, R.color.green_100
    )

    private fun setStyleForRedBill() = setStyle(
        R.drawable.bg_price_red_in_bill_creation, R.string.was_withdrawal,
        R.color.red_600, R.color.red_100
    )

    private fun setStyle(background: Int, label: Int, color: Int, dividerColor: Int) {
        binding.clPriceInTransactionCreationFragment.background =
            ContextCompat.getDrawable(requireContext(), background)
        binding.tvCurrencyTransactionCreation.text =
            String.format(Locale.US, "%s %s", getString(R.string.toman), getString(label))
        binding.tvCurrencyTransactionCreation.setTextColorCompat(requireContext(), color)
        binding.btnSaveTransaction.setBackgroundColor(ContextCompat.getColor(requireContext(), color))
        binding.edtPriceTransaction.setTextColor(ContextCompat.getColor(requireContext(), color))
        binding.editQuery.setTextColor(ContextCompat.getColor(requireContext(), color))
        binding.viewPriceDivider.setBackgroundColor(ContextCompat.getColor(requireContext(), dividerColor))
    }

    private fun setDigitError(setError: Boolean, errorMessage: String = "") {
        binding.tvPriceError.visibleIf(setError)
        if (setError) binding.tvPriceError.text = errorMessage
    }
}
