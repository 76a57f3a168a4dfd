package net.galrevo.booking.ui.view.fragments.bill

import com.google.gson.Gson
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
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView
import android.util.Log
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.drawToBitmap
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.aminography.choosephotohelper.ChoosePhotoHelper
import net.galrevo.booking.entities.ProductWithRecord
import unnamed.BillRecord
import unnamed.BillDescriptionListener
import unnamed.BillWithBankTransaction
import unnamed.ErrorResult
import unnamed.ItemDialogActions
import unnamed.Partner
import unnamed.PhotoLinkBody
import unnamed.PhotoLinkGetBodyResponse
import unnamed.PictureDownloadError
import unnamed.SuccessResult
import net.galrevo.booking.ui.adapter.InvoiceLinesAdapter
import com.mohamadamin.persianmaterialdatetimepicker.time.RadialPickerLayout
import com.mohamadamin.persianmaterialdatetimepicker.time.TimePickerDialog
import com.yalantis.ucrop.UCrop
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.Calendar
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlin.math.abs
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.galrevo.booking.R
import net.galrevo.booking.databinding.FragmentAddInvoiceBinding
import net.galrevo.booking.entities.toPersianCalendar
import net.galrevo.booking.ui.view.activities.InvoiceCreatorActivity
import net.galrevo.booking.ui.view.activities.MainActivity
import net.galrevo.booking.ui.view.customView.InvoiceBottomSheet
import net.galrevo.booking.ui.view.dialog.BottomSheetBillDescription
import net.galrevo.booking.ui.viewModel.AddInvoiceViewModel
import net.galrevo.booking.ui.viewModel.AddInvoiceViewModel.InvoiceColor
import net.galrevo.booking.utilModule.ActivityUtils
import net.galrevo.booking.utilModule.BaseFragment
import net.galrevo.booking.utilModule.NetworkUtils
import net.galrevo.booking.utilModule.general.CurrencyHelper
import net.galrevo.booking.utilModule.general.DevelopMentUtils
import net.galrevo.booking.utilModule.general.ShareHelper
import net.galrevo.booking.utilModule.general.StringUtils
import net.galrevo.booking.utilModule.general.captureBySentry
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.visible
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile

class AddInvoiceFragment : BaseFragment(),
    TimePickerDialog.OnTimeSetListener {
    val keyboardHeightPercent = 0.3
    val handler: CoroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        binding.itemLoading.root.gone()
        throwable.captureBySentry()
    }
    lateinit var binding: FragmentAddInvoiceBinding

    var digit_on_screen: StringBuilder = StringBuilder()
    private lateinit var choosePhotoHelper: ChoosePhotoHelper
    internal var activePartner: Partner? = null
    private var presignedUrl: String? = null
    private var preSignedName: String? = null
    private var isPictureUploadInProgress = false
    private var isPictureUploadSuccessful = true
    lateinit var globalFile: File
    var isItTheFirstInvoice = false
    lateinit var viewModel: AddInvoiceViewModel
    private val addInvoiceViewModel: AddInvoiceViewModel by viewModels()
    private var globalFileUri: Uri? = null
    private var globalFileName: String? = null
    private var isUserComingFromPreviousFragment = false
    private val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            isEnabled = false
            activity?.onBackPressed()
        }
    }

    internal var shouldSeeOnBoarding = false
    private lateinit var activityLauncher: ActivityResultLauncher<Intent>

    private val itemListeners = View.OnClickListener { view ->
        when (view) {
            binding.dateItem -> startDateSelectionDialog()
            binding.description -> startDescriptionBottomSheet()
            binding.timeItem -> startTimeSelectionDialog()
            binding.attachmentItem -> showPhotoHelperAndFetchPreSignedUrl()
        }
    }

    private fun initBillCreationViewModel() {
        isUserComingFromPreviousFragment = !this::viewModel.isInitialized

        viewModel = addInvoiceViewModel
    }

    private fun shareScreenShot() {
        binding.remainingLayout.root.visible()
        Handler(Looper.getMainLooper()).postDelayed(
            {
                val screenshot = binding.remainingLayout.inner.drawToBitmap()
                val screenshot_name = "remain_ss${System.currentTimeMillis()}.png"
                val uri = ShareHelper.saveBitmap(screenshot, screenshot_name, requireContext())
                ShareHelper.shareImage(uri, requireActivity(), null)
                binding.remainingLayout.root.gone()
            },
            1
        )
    }

    private fun advancedConfig(uCrop: UCrop?): UCrop? {
        val options = UCrop.Options()
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG)
        options.setCompressionQuality(100)
        options.setShowCropFrame(true)
        return uCrop?.withOptions(options)
    }

    private fun basisConfig(uCrop: UCrop?): UCrop? {
        uCrop?.withMaxResultSize(1000, 1000)
        return uCrop
    }

    private fun getCurrencyLabel(): String {
        return SharedPreferencesSettingFile.getCurrncySymbolOfBook(
            SharedPreferencesSettingFile.getActiveBookFromSharePreference(requireContext())
                .toString(), requireContext())
    }

    private fun listenForVariablesOntheUi() {
        viewModel.colorState.observe(viewLifecycleOwner) { billColor ->
            val colorState =
                when (billColor) {
                    InvoiceColor.RED -> 1
                    InvoiceColor.GREEN -> 2
                    else -> -1
                }

            when (colorState) {
                1 -> {
                    setStyleForRedBill()
                }
                2 -> {
                    setStyleForGreenBill()
                }
            }
        }

        viewModel.creditInRialsMutable.observe(viewLifecycleOwner) { }

        viewModel.runningBalance.observe(viewLifecycleOwner) { runningBalance ->
            binding.runningBalanceView.setRunningBalance(runningBalance)
            runningBalance?.let {
                setRunningBalanceOnRemainingBalanceLayout(it)
            }
        }

        createBill()

        viewModel.describe.observe(viewLifecycleOwner) { description ->
            if (description.isNullOrEmpty()) {
                binding.description.actionText = "افزودن"
            } else {
                binding.description.actionText = "ویرایش"
            }
            binding.description.hintText = description
        }

        viewModel.createdAt.observe(viewLifecycleOwner) { date ->
            binding.dateItem.hintText = date.toPersianCalendar().persianLongDate
            binding.timeItem.hintText = BillScreenUtils.timeText(date.toPersianCalendar())
        }

        viewModel.photo.observe(viewLifecycleOwner) { photo ->
            binding.attachmentItem.attachmentThumbnail = null
            if (photo != null) showOrDownloadPhoto(photo)
        }
    }

    private fun startDescriptionBottomSheet() {
        val bottomSheetBillDescription = BottomSheetBillDescription.Builder()
            .setPredefinedValue(viewModel.describe.value)
            .setListener(object : BillDescriptionListener {
                override fun onPositiveClicked(text: String?) {
                    viewModel.setBillDescription(text)
                    setFragmentTitle("تاریخ و ساعت فاکتور را تعیین کنید")
                    setFragmentSubtitle("این تاریخ در فاکتور درج می‌شود")
                    binding.dateItem.visible()
                    binding.timeItem.visible()

                    BillScreenUtils.runDelayed(500L) { ActivityUtils.simulateButtonPress(binding.dateItem) }
                }
            })
            .setBottomSheetTitle("")
            .build()
        bottomSheetBillDescription.show(getChildFragmentManager(), "desc_bill")
    }

    private fun startTimeSelectionDialog() {
        val time =
            TimePickerDialog.newInstance(this,
                viewModel.createdAt.value!!.toPersianCalendar()[Calendar.HOUR_OF_DAY],
                viewModel.createdAt.value!!.toPersianCalendar()[Calendar.MINUTE])
        time.show(requireActivity().fragmentManager,
            "timePickerDialog")
    }

    private fun startDateSelectionDialog() {
        ActivityUtils.trackEvent("bill_custom_date_clicked", requireContext())
        val typeFace = Typeface.createFromAsset(requireContext().assets,
            "fonts/Dana-FaNum-Regular.ttf")
        var cal = ir.hamsaa.persiandatepicker.util.PersianCalendar(BillScreenUtils.toEpochMillis(LocalDateTime.parse(viewModel.createdAt.value as String,
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"))))

        ir.hamsaa.persiandatepicker.PersianDatePickerDialog(requireContext()).let {
            it.setPositiveButtonString("تایید")
            it.setNegativeButton("انصراف")
            it.setTodayButton("امروز")
            it.setTodayButtonVisible(true)
            it.setMaxYear(1408)
            it.setInitDate(cal.persianYear, cal.persianMonth, cal.persianDay)
            it.setTypeFace(typeFace)
            it.setShowInBottomSheet(true)
            it.setListener(object : ir.hamsaa.persiandatepicker.api.PersianPickerListener {
                override fun onDateSelected(persianCalendar: ir.hamsaa.persiandatepicker.api.PersianPickerDate?) {
                    if (DevelopMentUtils.isDebug()) {
                        Toast.makeText(requireContext(), persianCalendar?.persianLongDate, Toast.LENGTH_SHORT)
                            .show()
                    }
                    viewModel.setBillDate(persianCalendar!!.persianYear,
                        persianCalendar.persianMonth,
                        persianCalendar.persianDay)

                    addPhotoButtonAndAttractUsersAttention()
                }
            })
            it.show()
        }
    }

    private fun showPhotoHelperAndFetchPreSignedUrl() {
        if (isConnected()) {
            binding.itemLoading.root.visible()
            viewModel.fetchPutPresignedUrl().observe(viewLifecycleOwner) {
                if (it is PictureDownloadError) {
                    binding.itemLoading.root.gone()
                    choosePhotoHelper.showChooser()
                    val result = it.data as PhotoLinkBody?
                    presignedUrl = result?.url
                    preSignedName = "${result?.name}.jpg"
                    globalFileName = preSignedName
                } else {
                    binding.itemLoading.root.gone()
                    Toast.makeText(requireContext(),
                        "خطا، دوباره تلاش کنید",
                        Toast.LENGTH_SHORT).show()
                }
            }
        } else {
            showDialogCheckConnection()
        }
    }

    private fun uploadPictureToServer(url: String?, file: File) {
        isPictureUploadInProgress = true
        isPictureUploadSuccessful = false
        onPictureUploadProgress()
        binding.attachmentItem.setLoadingState(file)

        viewModel.uploadPictureWithPreSignedKey(url, file).observe(viewLifecycleOwner) {

            if (it is PictureDownloadError) {
                isPictureUploadInProgress = false
                isPictureUploadSuccessful = true

                showProofThumbnailHavingFile(file)
                binding.attachmentItem.attachmentThumbnail = file
                onPictureUploadSuccess()
            } else {
                Log.e(TAG, it.message.toString())
                isPictureUploadSuccessful = false
                isPictureUploadInProgress = false
                onPictureUploadFailure(file)
            }
        }
    }

    fun downLoadFileWithPreSignedUrl(file: File, url: String?) {
        viewModel.getAttachmentFile(url, file).observe(viewLifecycleOwner) { result ->
            result.onSuccess {
                globalFile = it
                binding.attachmentItem.attachmentThumbnail = it
                showProofThumbnailHavingFile(it)
            }.onFailure {
                binding.attachmentItem.setRetryState(null, View.OnClickListener {
                    downLoadFileWithPreSignedUrl(file, url)
                })
                it.captureBySentry()
            }
        }
    }

    fun downloadPicture(file: File, fileName: String) {
        viewModel.getAttachmentLink(fileName).observe(viewLifecycleOwner) {
            if (it is PictureDownloadError) {
                val result = it.data as PhotoLinkGetBodyResponse?
                downLoadFileWithPreSignedUrl(file, result?.url)
            } else {
                binding.attachmentItem.setRetryState(null, View.OnClickListener {
                    downloadPicture(file, fileName)
                })
            }
        }
    }

    private fun showOrDownloadPhoto(fileName: String) {
        val directory = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val file = File(directory, fileName)
        if (file.exists()) {
            binding.attachmentItem.attachmentThumbnail = file
            onPictureUploadSuccess()
        } else {
            binding.attachmentItem.setLoadingState(null)
            downloadPicture(file, fileName)
        }
    }

    private fun showProofThumbnailHavingFile(file: File) {
        binding.attachmentItem.attachmentThumbnail = file
        onPictureUploadSuccess()
    }

    private fun addPhotoButtonAndAttractUsersAttention() {
        setFragmentTitle("تصویر رسید یا فاکتور را ضمیمه کنید")
        setFragmentSubtitle("می‌تواند تصویر فاکتور یا رسید بانکی باشد")

        binding.attachmentItem.visible()
        binding.btnMakeTransaction.apply {
            alpha = 1F
            isEnabled = true
        }

        BillScreenUtils.runDelayed(900L) { ActivityUtils.simulateButtonPress(binding.attachmentItem) }
    }

    private fun makeToastSendSms(isSmsChecked: Boolean) {
        if (isSmsChecked) {
            val layout = (context as Activity).layoutInflater.inflate(R.layout.toast_layout,
                (context as Activity).findViewById<ViewGroup>(R.id.toast_layout_root_view))
            layout.findViewById<TextView>(R.id.toast_report_txt)
                .setText("درخواست ارسال پیامک با موفقیت ثبت شد")
            layout.layoutParams = LinearLayout.LayoutParams(300, 60)
            val toast = Toast(requireContext())
            toast.setGravity(Gravity.BOTTOM, 0, 100)
            toast.duration = Toast.LENGTH_LONG
            toast.view = layout
            toast.show()
        }
    }

    @SuppressLint("MissingPermission")
    private fun requestForMakeBill() //on create bill button clicked
    {
        when {
            isPictureUploadInProgress -> {
                Toast.makeText(requireContext(),
                    "تا بارگذاری کامل عکس ضمیمه، صبور باشید...",
                    Toast.LENGTH_LONG).show()

                return
            }
            !isPictureUploadSuccessful -> {
                Toast.makeText(requireContext(), "ضمیمه بارگذاری نشد، دوباره تلاش کنید", Toast.LENGTH_LONG).show()
                return
            }
            viewModel.invoiceItemsAdapter.items.size == 0 -> {
                Toast.makeText(requireContext(), "فاکتور باید دارای حداقل یک محصول باشد", Toast.LENGTH_LONG).show()
                return
            }
            abs(viewModel.creditInRials) < 1 -> { //if credit is below threashold
                binding.amountEditText.error = resources.getString(R.string.price_warning)
                return
            }
        }
        if (!isConnected()) {
            showDialogCheckConnection()
            return
        }

        binding.itemLoading.root.visible()

        lifecycleScope.launch(Dispatchers.Main + handler) {
            if (viewModel.invoiceItemsAdapter.items.isNotEmpty())
            {
                // A failed creation goes to the screen's handler, as a failed request did.
                when (val result = viewModel.createInvoice(binding.smsToggle.binding.toggleSwitch.isChecked)) {
                    is SuccessResult<*> -> showInvoiceDialog(result.data as BillWithBankTransaction)
                    is ErrorResult -> throw IllegalStateException(result.message)
                    else -> {}
                }
            }
            else
            {
                Toast.makeText(requireContext(), "فاکتور باید دارای حداق یک محصول باشد", Toast.LENGTH_LONG).show()
            }

            binding.itemLoading.root.visibility = View.GONE
        }
    }

    private fun showInvoiceDialog(invoiceBillData: BillWithBankTransaction) {
        val sheetData = BillRecord()
        sheetData.title = activePartner?.name
        sheetData.timestamp = this@AddInvoiceFragment.viewModel.creditInRials
        sheetData.account = object : ItemDialogActions {
            // The sheet saves a card that differs from the stored one before it confirms.
            override suspend fun showItemPicker(
                cardNumber: String?,
                iban: String?,
                cardOwner: String?,
            ): Any? {
                val profile = SharedPreferencesSettingFile.getUserProfile(requireActivity())
                profile.cardNumber = cardNumber
                profile.iban = iban
                profile.cardOwner = cardOwner
                return this@AddInvoiceFragment.viewModel.upsertCardBank(profile)
            }

            // The sheet's send: the card goes on the invoice when its switch is on, the typed text
            // is the invoice's custom text. The sheet has no balance switch; the balance is shown.
            override fun showConfirmDialog(
                dialog: Dialog?,
                cardNumber: String?,
                iban: String?,
                cardOwner: String?,
                description: String?,
                withCard: Boolean,
            ) {
                dialog?.dismiss()
                this@AddInvoiceFragment.createInvoice(withCard, true, description, invoiceBillData)
            }
        }
        InvoiceBottomSheet(sheetData).show(this@AddInvoiceFragment.childFragmentManager, "invoice")
    }

    private fun createInvoice(
        shouldExportCard: Boolean,
        shouldContainBalance: Boolean,
        customText: String?,
        invoiceBillData: BillWithBankTransaction,
    ) {
        lifecycleScope.launch {
            val shouldSellerInvoice = viewModel.creditInRials < 0
            val pref = SharedPreferencesSettingFile

            val userName = if (pref.isUserGuest(requireContext())) "کاربر مهمان" else pref.getUserName(
                requireContext())
            val sellerName = if (shouldSellerInvoice) userName
            else activePartner?.name ?: ""
            val buyerName = if (shouldSellerInvoice) activePartner?.name ?: ""
            else userName

            val buyerPhone =
                if (shouldSellerInvoice) activePartner?.phone ?: "" else pref.getphone(requireContext())
            val sellerPhone =
                if (shouldSellerInvoice) pref.getphone(requireContext()) else activePartner?.phone ?: ""

            val invoiceItems = Gson().toJson(viewModel.invoiceItemsAdapter.items)
            val runningBalance = viewModel.calculateRunningBalanceForInvoice(invoiceBillData.createdAt)

            val cardNumber = pref.getCardNumber()
            val cardOwner = pref.getCardName()

            val intent = Intent(requireActivity(), InvoiceCreatorActivity::class.java)
            intent.putExtra("sellerName", sellerName)
            intent.putExtra("buyerName", buyerName)
            intent.putExtra("sellerPhone", sellerPhone)
            intent.putExtra("buyerPhone", buyerPhone)
            intent.putExtra("invoiceItems", invoiceItems)
            if (shouldContainBalance) intent.putExtra("newBalance", runningBalance)
            intent.putExtra("cardNumber", if (shouldExportCard) cardNumber else null)
            intent.putExtra("cardOwner", if (shouldExportCard) cardOwner else null)
            intent.putExtra("customText",
                if ((customText?.length ?: 0) > 0) customText
                else null)
            intent.putExtra("shouldContainBalance", shouldContainBalance)
            intent.putExtra("isSaleInvoice", shouldSellerInvoice)

            activityLauncher.launch(intent)
        }
    }

    private fun triggerAnalytics() {
        if (binding.smsToggle.binding.toggleSwitch.isChecked) {
            ActivityUtils.trackEvent("amount_sms_description", requireContext())
        }
    }

    private fun createBillAndReturnToCustomerFragment() {
        ActivityUtils.vibrateDevice(requireActivity())
        triggerAnalytics()
        NetworkUtils.getSubscription()
        ActivityUtils.hideKeyboard(requireActivity())
        makeToastSendSms(binding.smsToggle.binding.toggleSwitch.isChecked)

        if (callback.isEnabled) callback.isEnabled = false
        requireActivity().onBackPressed()
    }

    private fun createBill() {
        binding.btnMakeTransaction.setOnClickListener { requestForMakeBill() }
    }

    private fun initializePhotoChooseHelper(savedInstanceState: Bundle?): ChoosePhotoHelper {
        val builder = ChoosePhotoHelper.with(this).asUri()
        builder.withState(savedInstanceState)
        return builder.build { uri: Uri? ->
            uri?.let {
                val destinationFileName = org.bson.types.ObjectId().toHexString() + ".jpg"
                val build = Uri.fromFile(File(requireActivity().cacheDir, destinationFileName))
                advancedConfig(basisConfig(UCrop.of(it, build)))?.let { biulder ->
                    biulder.start(requireActivity())
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
        initBillCreationViewModel()
        activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            createBillAndReturnToCustomerFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentAddInvoiceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<out String>,
                                            grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            103, 104 ->
                choosePhotoHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)
            1234 ->
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    shareScreenShot()
                }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        choosePhotoHelper.onSaveInstanceState(outState)
    }

    private fun setTextWatcherForPriceEditText() {
        binding.amountEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable) {
                try {
                    binding.amountEditText.removeTextChangedListener(this)
                    if (editable.toString() == "0") {
                        binding.amountEditText.setText("مبلغ فاکتور")
                    } else {
                        val price = StringUtils.getDecimalSeparated(editable.toString())
                        binding.amountEditText.setText(price)
                        editable.replace(0, editable.length, price)
                        binding.amountEditText.setSelection(binding.amountEditText.length())
                    }

                    viewModel.cureateAndSaveBillPriceInBillMode(editable.toString())

                    binding.amountEditText.addTextChangedListener(this)

                    if (shouldSeeOnBoarding) return

                    if (editable.toString().replace(",", "").isNotEmpty()) {
                        editable.toString().replace(",", "").toLong() // for validating text
                        binding.dateItem.visible()
                        binding.timeItem.visible()
                        binding.description.visible()
                        binding.attachmentItem.visible()
                        binding.btnMakeTransaction.apply {
                            isEnabled = true
                            alpha = 1F
                        }
                    } else {
                        binding.btnMakeTransaction.apply {
                            isEnabled = false
                            alpha = 0.4F
                        }
                    }
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                }
            }
        })
    }

    private fun setlistener() {
        val invoiceItemsAdapterListener = object : InvoiceLinesAdapter.Listener {
            override fun onRemove(item: ProductWithRecord) {
                viewModel.removeInvoiceItem(item)
            }

            override fun onEdit(item: ProductWithRecord) {
                lifecycleScope.launch(Dispatchers.Main) {
                    val bundle = Bundle()
                    bundle.putString(INVOICE_ITEM, Gson().toJson(item))
                    safeNavigate(R.id.act_invoice_to_invoiceItemDetail, bundle)
                }
            }
        }
        viewModel.invoiceItemsAdapter.listener = invoiceItemsAdapterListener

        binding.dateItem.setOnClickListener(itemListeners)
        binding.description.setOnClickListener(itemListeners)
        binding.attachmentItem.setOnClickListener(itemListeners)
        binding.timeItem.setOnClickListener(itemListeners)

        viewModel.invioceItemsSum.observe(viewLifecycleOwner) { totalInvoiceSumInRials ->
            val invoiceAmountFormatted =
                CurrencyHelper.getInstance()!!.formatAmount(totalInvoiceSumInRials)
            binding.amountEditText.setText(invoiceAmountFormatted)

            val billMode = viewModel.colorState.value!!
            var creditInRials: Long = 0
            when (billMode) {
                InvoiceColor.RED -> {
                    creditInRials = abs(totalInvoiceSumInRials) * -1
                }
                InvoiceColor.GREEN -> {
                    creditInRials = abs(totalInvoiceSumInRials)
                }
            }
            viewModel.creditInRials = creditInRials
            viewModel.creditInRialsMutable.postValue(creditInRials)
        }

        when (viewModel.colorState.value!!) {
            InvoiceColor.GREEN -> {
                setFragmentSubtitle("از ${activePartner?.name}")
                setFragmentTitle("رسید خرید جدید")
            }
            InvoiceColor.RED -> {
                setFragmentTitle("فاکتور فروش جدید")
                setFragmentSubtitle("به ${activePartner?.name}")
            }
        }

        binding.amountEditText.setOnClickListener(null)

        binding.chooseProductButton.setOnClickListener {
            val bundle = Bundle()
            bundle.putBoolean(SHOULD_CHOOSE_ONE_PRODUCT_AND_RETURN, true)
            bundle.putString(PARTNER_NAME, activePartner?.name)
            bundle.putBoolean(IS_IT_FIRST_INVOICE, isItTheFirstInvoice)
            bundle.putString(INTENT_KEY_BILL_COLOR, viewModel.colorState.value!!.toString())
            safeNavigate(R.id.act_invoice_to_invoiceItemDetail, bundle)
        }

        val savedStateHandle =
            androidx.navigation.fragment.NavHostFragment.findNavController(this).currentBackStackEntry
                ?.savedStateHandle
        val currentNavEntryLiveData =
            savedStateHandle?.getLiveData<ProductWithRecord>(PRODUCT_ENTITY_FOR_INVOICE)

        currentNavEntryLiveData?.observe(viewLifecycleOwner) {
            // Removed once read, so a recreated view does not add the line again.
            savedStateHandle?.remove<ProductWithRecord>(PRODUCT_ENTITY_FOR_INVOICE)
            viewModel.addRecord(it.amount, it.unitPrice, it.product)
            addPhotoButtonAndAttractUsersAttention()
        }
    }

    private fun saveFileToInternalStorage(resultUri: Uri?, fileName: String?): File? {
        var bitmap: Bitmap? = null
        try {
            bitmap = MediaStore.Images.Media.getBitmap(requireActivity().contentResolver, resultUri)
        } catch (e: IOException) {
            e.printStackTrace()
            e.captureBySentry()
        }
        if (bitmap != null) {
            val directory = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            val myPath = File(directory, fileName)

            try {
                FileOutputStream(myPath).use { fos ->
                    if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)) throw IOException("bitmap could not be written")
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
        } else {
            return null
        }
    }

    private fun setBillCreditBasedOnCurrency(credit: Long): Long {
        val isRial = CurrencyHelper.getInstance()?.isRialsCurrency()
        return if (!isRial!!) credit / 10 else credit
    }

    private fun setBillCreditOnRemainingBillLayout(credit: Long) {
        if (credit > 0L) {
            binding.remainingLayout.typeText.text = "گرفتید"
            val color = ContextCompat.getColor(requireContext(), R.color.toggle_text_on)
            binding.remainingLayout.billAmount.setTextColor(color)
        } else {
            binding.remainingLayout.typeText.text = "دادید"
            val color = ContextCompat.getColor(requireContext(), R.color.toggle_text_off)
            binding.remainingLayout.billAmount.setTextColor(color)
        }
        CurrencyHelper.getInstance()?.formatAmount(credit)?.let {
            binding.remainingLayout.billAmount.text = it
        }
    }

    private fun setRunningBalanceOnRemainingBalanceLayout(balance: Long) {
        if (balance > 0L) {
            val color = ContextCompat.getColor(requireContext(), R.color.toggle_text_on)
            binding.remainingLayout.remainingAmount.setTextColor(color)
        } else {
            val color = ContextCompat.getColor(requireContext(), R.color.toggle_text_off)
            binding.remainingLayout.remainingAmount.setTextColor(color)
        }
        CurrencyHelper.getInstance()?.formatAmount(balance)?.let {
            binding.remainingLayout.remainingAmount.text = it
        }
    }

    private fun setStyleForGreenBill() {
        binding.billLayout.background = ContextCompat.getDrawable(fragmentContext, R.drawable.abc_textfield_search_activated_mtrl_alpha)
        binding.currencyTextView.text = "${getCurrencyLabel()} خریدید"
        BillScreenUtils.setTextColorRes(R.color.green_main, fragmentContext, binding.currencyTextView)
        binding.btnMakeTransaction.setBackgroundColor(resources.getColor(R.color.green_main))
        binding.btnMakeTransaction.setTextColor(resources.getColor(R.color.white_text))
        binding.amountEditText.setTextColor(resources.getColor(R.color.green_main))
        binding.itemsTitle.text = "اقلام"
    }

    private fun setStyleForRedBill() {
        binding.billLayout.background = ContextCompat.getDrawable(fragmentContext, R.drawable.abc_textfield_search_default_mtrl_alpha)
        binding.currencyTextView.text = "${getCurrencyLabel()} فروختید"
        BillScreenUtils.setTextColorRes(R.color.red_main, fragmentContext, binding.currencyTextView)
        binding.btnMakeTransaction.setBackgroundColor(ContextCompat.getColor(fragmentContext, R.color.red_main))
        binding.btnMakeTransaction.setTextColor(ContextCompat.getColor(fragmentContext, R.color.white_text))
        binding.amountEditText.setTextColor(ContextCompat.getColor(fragmentContext, R.color.red_main))
        binding.itemsTitle.text = "اقلام"
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when {
            resultCode == Activity.RESULT_OK && requestCode == 69 -> {
                val resultUri: Uri? = data?.getParcelableExtra("com.yalantis.ucrop.OutputUri")
                resultUri?.lastPathSegment
                val file = saveFileToInternalStorage(resultUri, preSignedName)
                this.globalFileUri = resultUri
                this.globalFileName = preSignedName
                file?.let {
                    globalFile = it
                    uploadPictureToServer(presignedUrl, file)
                }
            }

            resultCode == 96 -> {
                val cropError: Throwable? = data?.getSerializableExtra("com.yalantis.ucrop.Error") as Throwable?
                cropError?.captureBySentry()
                Toast.makeText(requireContext(),
                    "خطا، دوباره تلاش کنید",
                    Toast.LENGTH_SHORT).show()
            }
            (requestCode == 101) || (requestCode == 102) -> {
                choosePhotoHelper.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    private fun onPictureUploadSuccess() {
        globalFileName?.let { viewModel.setBillPhoto(it) }

        if (shouldSeeOnBoarding) {
            binding.btnMakeTransaction.apply {
                alpha = 1F
                isEnabled = true
            }
        }

        binding.attachmentItem.apply {
            this.binding.ivRemoveAttachment.setOnClickListener {
                viewModel.setBillPhoto(null)
                this@AddInvoiceFragment.binding.attachmentItem.setOnClickListener(itemListeners)
            }
            setOnClickListener(null)
        }
    }

    private fun onPictureUploadProgress() {
        binding.attachmentItem.setOnClickListener(null)
    }

    private fun onPictureUploadFailure(file: File) {
        binding.attachmentItem.attachmentThumbnail = file
        binding.attachmentItem.setRetryState(file, View.OnClickListener {
            uploadPictureToServer(presignedUrl, globalFile)
        })
    }

    private fun setViewModelForNewBill() {
        val partnerId = arguments?.getString(INTENT_KEY_PARTNER_ID, null)
        val billColor = arguments?.getString(INTENT_KEY_BILL_COLOR, "RED")

        if (arguments != null) {
            val partnerName = arguments?.getString(INTENT_KEY_PARTNER, null)

            partnerName?.let {
                activePartner = Gson().fromJson(it, Partner::class.java)
            }
        }
        var partnerPhone = activePartner?.phone
        binding.smsToggle.partnerPhone = activePartner?.phone ?: null

        if (partnerId != null) {
            setFragmentTitle("مبلغ جدید")
            setFragmentSubtitle(activePartner?.name ?: "")

            viewModel.setPartnerPhone(partnerPhone)
            if (billColor == InvoiceColor.RED.toString()) {
                viewModel.setPartnerIdToCreateNewBill(partnerId, InvoiceColor.RED)

            } else if (billColor == InvoiceColor.GREEN.toString()) {
                viewModel.setPartnerIdToCreateNewBill(partnerId, InvoiceColor.GREEN)
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTextWatcherForPriceEditText()
        setViewModelForNewBill()
        listenForVariablesOntheUi()
        choosePhotoHelper = initializePhotoChooseHelper(savedInstanceState)
        setlistener()

        binding.itemsRecycler.adapter = viewModel.invoiceItemsAdapter

        lifecycleScope.launch {
            val _isItTheFirstInvoice = viewModel.isItTheFirstInvoice()
            isItTheFirstInvoice = _isItTheFirstInvoice

            shouldSeeOnBoarding = viewModel.shouldSeeBloodyOnBoarding(
                InvoiceColor.valueOf(arguments?.getString("bill_color", "RED") ?: "RED"))

            if (shouldSeeOnBoarding) {
                val _activity = requireActivity() as MainActivity
                _activity.isOnBoarding.value = true
            }

            if (shouldSeeOnBoarding && isUserComingFromPreviousFragment) {
                if (viewModel.isRed()) {
                    val name = activePartner!!.name!!
                    setFragmentTitle("شما در حال ایجاد فاکتور فروش برای $name هستید")
                    setFragmentSubtitle("دکمه \"افزودن قلم\" را انتخاب کنید")
                } else {
                    val name = activePartner!!.name!!
                    setFragmentTitle("شما در حال ایجاد فاکتور خرید برای $name هستید")
                    setFragmentSubtitle("دکمه \"افزودن قلم\" را انتخاب کنید")
                }

                binding.runningBalanceView.gone()
                binding.billLayout.gone()
                binding.description.gone()
                binding.dateItem.gone()
                binding.timeItem.gone()
                binding.attachmentItem.gone()
                binding.smsToggle.gone()

                BillScreenUtils.runDelayed(900L) { ActivityUtils.simulateButtonPress(binding.chooseProductButton) }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        getCurrencyLabel()
        requireActivity().findViewById<View>(R.id.bottom_base_navigation_bar).visibility = View.VISIBLE
    }

    companion object {
        const val INVOICE_ITEM: String = "invoice_item"
        @JvmField
        val IS_IT_FIRST_INVOICE: String = "is_it_first_invoice"

        private val SHOULD_CHOOSE_ONE_BANK_ACCOUNT_AND_RETURN: String = "shhould_choose_one_and_return"
        private val BANK_ACCOUNT_FOR_BILL: String = "bank_account_for_bill"
        private val PRODUCT_ENTITY_FOR_INVOICE: String = "product"
        @JvmField
        val SHOULD_CHOOSE_ONE_PRODUCT_AND_RETURN: String = "shhould_choose_one_and_return"

        const val INTENT_KEY_PARTNER_ID: String = "partnerId"
        private val INTENT_KEY_PARTNER: String = "intent_key_partner"
        const val INTENT_KEY_BILL: String = "bill"
        const val INTENT_KEY_BILL_COLOR: String = "bill_color"
        const val INTENT_KEY_PARTNER_PHONE: String = "partnerPhone"
        const val PARTNER_NAME: String = "partner_name"
    }

    override fun onTimeSet(view: RadialPickerLayout, hourOfDay: Int, minute: Int) {
        viewModel.setBillTime(hourOfDay, minute)
        addPhotoButtonAndAttractUsersAttention()
    }
}
