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
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.aminography.choosephotohelper.ChoosePhotoHelper
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.microsoft.clarity.b9.o
import com.microsoft.clarity.fc.d1
import com.microsoft.clarity.fj.g1
import net.galrevo.booking.databinding.LoadingBinding
import com.microsoft.clarity.fj.l3
import net.galrevo.booking.entities.ProductWithRecord
import unnamed.Partner
import net.galrevo.booking.ui.adapter.InvoiceLinesAdapter
import com.microsoft.clarity.ij.d0
import com.microsoft.clarity.ij.h0
import com.microsoft.clarity.zj.h
import com.mohamadamin.persianmaterialdatetimepicker.time.RadialPickerLayout
import com.mohamadamin.persianmaterialdatetimepicker.time.TimePickerDialog
import com.yalantis.ucrop.UCrop
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.Calendar
import `j$`.time.LocalDateTime
import `j$`.time.format.DateTimeFormatter
import kotlin.math.abs
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.galrevo.booking.R
import net.galrevo.booking.entities.BillWithProductRecords
import net.galrevo.booking.entities.PhotoLinkGetBodyResponse
import net.galrevo.booking.entities.PhotoLinkPutBodyResponse
import net.galrevo.booking.ui.view.activities.InvoiceCreatorActivity
import net.galrevo.booking.ui.view.activities.MainActivity
import net.galrevo.booking.ui.view.customView.InvoiceBottomSheet
import net.galrevo.booking.ui.view.customView.v4components.ListItem
import net.galrevo.booking.ui.view.customView.v4components.ListItemAttachment
import net.galrevo.booking.ui.view.customView.v4components.ListItemToggleButton
import net.galrevo.booking.ui.view.customView.v4components.RunningBalanceCustomView
import net.galrevo.booking.ui.view.dialog.BottomSheetBillDescription
import net.galrevo.booking.ui.viewModel.AddInvoiceViewModel
import net.galrevo.booking.ui.viewModel.AddInvoiceViewModel.InvoiceColor
import net.galrevo.booking.utilModule.ActivityUtils
import net.galrevo.booking.utilModule.ApiGenerator
import net.galrevo.booking.utilModule.BaseFragment
import net.galrevo.booking.utilModule.NetworkUtils
import net.galrevo.booking.utilModule.general.CurrencyHelper
import net.galrevo.booking.utilModule.general.DevelopMentUtils
import net.galrevo.booking.utilModule.general.ShareHelper
import net.galrevo.booking.utilModule.general.StringUtils
import net.galrevo.booking.utilModule.general.captureBySentry
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.saveToFile
import net.galrevo.booking.utilModule.general.visible
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import net.galrevo.booking.utilModule.vo.AppRepository
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddInvoiceFragment : BaseFragment(),
    TimePickerDialog.OnTimeSetListener {
    val keyboardHeightPercent = 0.3
    val handler: CoroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        binding.l.a.gone()
        throwable.captureBySentry()
    }
    lateinit var binding: g1

    var digit_on_screen: StringBuilder = StringBuilder()
    private lateinit var choosePhotoHelper: ChoosePhotoHelper
    private var activePartner: Partner? = null
    private var presignedUrl: String? = null
    private var preSignedName: String? = null
    private var isPictureUploadInProgress = false
    private var isPictureUploadSuccessful = true
    lateinit var globalFile: File
    var isItTheFirstInvoice = false
    lateinit var viewModel: AddInvoiceViewModel
    private var globalFileUri: Uri? = null
    private var globalFileName: String? = null
    private var isUserComingFromPreviousFragment = false
    private val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            isEnabled = false
            activity?.onBackPressed()
        }
    }

    private var shouldSeeOnBoarding = false
    private lateinit var activityLauncher: ActivityResultLauncher<Intent>

    private val itemListeners = View.OnClickListener { view ->
        when (view) {
            binding.h -> startDateSelectionDialog()
            binding.i -> startDescriptionBottomSheet()
            binding.j -> startTimeSelectionDialog()
            binding.k -> showPhotoHelperAndFetchPreSignedUrl()
        }
    }

    private fun initBillCreationViewModel() {
        isUserComingFromPreviousFragment = !this::viewModel.isInitialized

        val application = requireActivity().application
        val sharedPref = SharedPreferencesSettingFile.getSharedPreferencesSetting(requireContext())
        val appRepository = AppRepository(ApiGenerator.db)
        val factory = com.microsoft.clarity.a.f(application, sharedPref, appRepository)
        viewModel = ViewModelProvider(this, factory).get(AddInvoiceViewModel::class.java)
    }

    private fun shareScreenShot() {
        binding.n.a.visible()
        Handler(Looper.getMainLooper()).postDelayed(
            {
                val shareHelper = ShareHelper
                val screenshot = com.microsoft.clarity.ec.a_2.a(binding.n.e)
                val screenshot_name = "remain_ss${System.currentTimeMillis()}.png"
                val uri = shareHelper.saveBitmap(screenshot, screenshot_name, requireContext())
                shareHelper.shareImage(uri, requireActivity(), null)
                binding.n.a.gone()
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
            binding.f.setRunningBalance(runningBalance)
            runningBalance?.let {
                setRunningBalanceOnRemainingBalanceLayout(it)
            }
        }

        createBill()

        viewModel.describe.observe(viewLifecycleOwner) { description ->
            if (description.isNullOrEmpty()) {
                binding.i.actionText = "افزودن"
            } else {
                binding.i.actionText = "ویرایش"
            }
            binding.i.hintText = description
        }

        viewModel.createdAt.observe(viewLifecycleOwner) { date ->
            binding.h.hintText = com.microsoft.clarity.ak.e.a(date).f()
            binding.j.hintText = com.microsoft.clarity.ak.d.b(com.microsoft.clarity.ak.e.a(date))
        }

        viewModel.photo.observe(viewLifecycleOwner) { photo ->
            binding.k.attachmentThumbnail = null
            if (photo != null) showOrDownloadPhoto(photo)
        }
    }

    private fun startDescriptionBottomSheet() {
        val bottomSheetBillDescription = BottomSheetBillDescription()
        bottomSheetBillDescription.initialDescription = viewModel.describe.value
        bottomSheetBillDescription.listener = object : BottomSheetBillDescription.Listener {
            override fun onPositiveClicked(description: String?) {
                viewModel.setBillDescription(description)
                setBannerTitleAndSubtitleAtTheSameTime(
                    h0.b("تاریخ و ساعت فاکتور را تعیین کنید"),
                    h0.b("این تاریخ در فاکتور درج می‌شود")
                )
                binding.h.visible()
                binding.j.visible()

                d0.a(500L) { ActivityUtils.simulateButtonPress(binding.h) }
            }
        }
        bottomSheetBillDescription.onDismiss = { }
        bottomSheetBillDescription.title = ""
        bottomSheetBillDescription.show(getChildFragmentManager(), "desc_bill")
    }

    private fun startTimeSelectionDialog() {
        val time =
            TimePickerDialog.newInstance(this,
                com.microsoft.clarity.ak.d.c(viewModel.createdAt.value!!)[Calendar.HOUR_OF_DAY],
                com.microsoft.clarity.ak.d.c(viewModel.createdAt.value!!)[Calendar.MINUTE])
        time.show(requireActivity().fragmentManager,
            "timePickerDialog")
    }

    private fun startDateSelectionDialog() {
        ActivityUtils.trackEvent("bill_custom_date_clicked", context)
        val typeFace = Typeface.createFromAsset(requireContext().assets,
            "fonts/Dana-FaNum-Regular.ttf")
        var cal = ir.hamsaa.persiandatepicker.util.PersianCalendar(o.b(LocalDateTime.parse(viewModel.createdAt.value as String,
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
            binding.l.a.visible()
            viewModel.fetchPutPresignedUrl()?.observe(viewLifecycleOwner) {
                if (it.a()) {
                    binding.l.a.gone()
                    choosePhotoHelper.showChooser()
                    val result = it.b as PhotoLinkPutBodyResponse?
                    presignedUrl = result?.url
                    preSignedName = "${result?.name}.jpg"
                    globalFileName = preSignedName
                } else {
                    binding.l.a.gone()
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
        binding.k.setLoadingState(file)

        viewModel.uploadPictureWithPreSignedKey(url, file)?.observe(viewLifecycleOwner) {

            if (it.a()) {
                isPictureUploadInProgress = false
                isPictureUploadSuccessful = true

                showProofThumbnailHavingFile(file)
                binding.k.attachmentThumbnail = file
                onPictureUploadSuccess()
            } else {
                d1.a(it.c.toString())
                isPictureUploadSuccessful = false
                isPictureUploadInProgress = false
                onPictureUploadFailure(file)
            }
        }
    }

    fun downLoadFileWithPreSignedUrl(file: File, url: String?) {
        viewModel.getAttachmentFile(url)?.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                binding.k.setRetryState(null, View.OnClickListener {
                    downLoadFileWithPreSignedUrl(file, url)
                })
                t.captureBySentry()
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    if (response.saveToFile(file)) {
                        globalFile = file
                        binding.k.attachmentThumbnail = file
                        showProofThumbnailHavingFile(file)
                    }
                } else {
                    binding.k.setRetryState(null, View.OnClickListener {
                        downLoadFileWithPreSignedUrl(file, url)
                    })
                }
            }
        })
    }

    fun downloadPicture(file: File, fileName: String) {
        viewModel.getAttachmentLink(fileName)?.observe(viewLifecycleOwner) {
            if (it.a()) {
                val result = it.b as PhotoLinkGetBodyResponse?
                downLoadFileWithPreSignedUrl(file, result?.url)
            } else {
                binding.k.setRetryState(null, View.OnClickListener {
                    downloadPicture(file, fileName)
                })
            }
        }
    }

    private fun showOrDownloadPhoto(fileName: String) {
        val directory = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val file = File(directory, fileName)
        if (file.exists()) {
            binding.k.attachmentThumbnail = file
            onPictureUploadSuccess()
        } else {
            binding.k.setLoadingState(null)
            downloadPicture(file, fileName)
        }
    }

    private fun showProofThumbnailHavingFile(file: File) {
        binding.k.attachmentThumbnail = file
        onPictureUploadSuccess()
    }

    private fun addPhotoButtonAndAttractUsersAttention() {
        setBannerTitleAndSubtitleAtTheSameTime(h0.b("تصویر رسید یا فاکتور را ضمیمه کنید"),
            h0.b("می‌تواند تصویر فاکتور یا رسید بانکی باشد"))

        binding.k.visible()
        binding.c.apply {
            alpha = 1F
            isEnabled = true
        }

        d0.a(900L) { ActivityUtils.simulateButtonPress(binding.k) }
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
                binding.e.error = resources.getString(R.string.price_warning)
                return
            }
        }
        if (!isConnected()) {
            showDialogCheckConnection()
        }

        binding.l.a.visible()

        lifecycleScope.launch(Dispatchers.Main + handler) {
            if (viewModel.invoiceItemsAdapter.items.isNotEmpty())
            {
                val invoiceDialogData =
                    viewModel.createInvoice(binding.m.binding.c.isChecked)

                showInvoiceDialog(invoiceDialogData)
            }
            else
            {
                Toast.makeText(requireContext(), "فاکتور باید دارای حداق یک محصول باشد", Toast.LENGTH_LONG).show()
            }

            binding.l.a.visibility = View.GONE
        }
    }

    private fun showInvoiceDialog(invoiceBillData: BillWithProductRecords) {
        InvoiceBottomSheet().apply {
            customer = activePartner?.name
            remainBalance = this@AddInvoiceFragment.viewModel.creditInRials
            bottomSheetListener = object : InvoiceBottomSheet.Listener {
                override fun onInvoiceRequested(
                    dialog: Dialog?,
                    shouldExportCard: Boolean,
                    shouldContainBalance: Boolean,
                    customText: String?,
                ) {
                    dialog?.dismiss()
                    this@AddInvoiceFragment.createInvoice(shouldExportCard, shouldContainBalance, customText, invoiceBillData)
                }

                override fun onSkipped(dialog: Dialog?) {
                    dialog?.dismiss()
                    this@AddInvoiceFragment.requireActivity().onBackPressed()
                }
            }
            show(this@AddInvoiceFragment.childFragmentManager, "invoice")
        }
    }

    private fun createInvoice(
        shouldExportCard: Boolean,
        shouldContainBalance: Boolean,
        customText: String?,
        invoiceBillData: BillWithProductRecords,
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
            val runningBalance = viewModel.calculateRunningBalanceForInvoice(invoiceBillData.billId.toHexString())

            val cardNumber = pref.cardNumber
            val cardOwner = pref.cardName

            val intent = Intent(requireActivity(), InvoiceCreatorActivity::class.java)
            intent.putExtra("sellerName", sellerName)
            intent.putExtra("buyerName", buyerName)
            intent.putExtra("sellerPhone", sellerPhone)
            intent.putExtra("buyerPhone", buyerPhone)
            intent.putExtra("invoiceItems", invoiceItems)
            intent.putExtra("newBalance", if (shouldContainBalance) runningBalance else null)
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
        if (binding.m.binding.c.isChecked) {
            ActivityUtils.trackEvent("amount_sms_description", context)
        }
    }

    private fun createBillAndReturnToCustomerFragment() {
        ActivityUtils.vibrateDevice(requireActivity())
        triggerAnalytics()
        NetworkUtils.getSubscription()
        ActivityUtils.hideKeyboard(requireActivity())
        makeToastSendSms(binding.m.binding.c.isChecked)

        if (callback.isEnabled) callback.isEnabled = false
        requireActivity().onBackPressed()
    }

    private fun createBill() {
        binding.c.setOnClickListener { requestForMakeBill() }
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
        val view = inflater.inflate(2131558523, container, false)
        var missingId = 2131362047
        // binds the layout's required child views; the first one that is missing is reported below
        do {
            androidx.viewbinding.ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: break
            missingId = 2131362095
            val addItemButton = androidx.viewbinding.ViewBindings.findChildViewById<MaterialButton>(view, missingId) ?: break
            missingId = 2131362114
            val createBillButton = androidx.viewbinding.ViewBindings.findChildViewById<MaterialButton>(view, missingId) ?: break
            missingId = 2131362219
            val priceLayout = androidx.viewbinding.ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: break
            missingId = 2131362256
            androidx.viewbinding.ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: break
            missingId = 2131362351
            val priceEditText = androidx.viewbinding.ViewBindings.findChildViewById<TextInputEditText>(view, missingId) ?: break
            missingId = 2131362496
            val runningBalanceView = androidx.viewbinding.ViewBindings.findChildViewById<RunningBalanceCustomView>(view, missingId) ?: break
            missingId = 2131362506
            val itemsTitleText = androidx.viewbinding.ViewBindings.findChildViewById<TextView>(view, missingId) ?: break
            missingId = 2131362510
            val dateItem = androidx.viewbinding.ViewBindings.findChildViewById<ListItem>(view, missingId) ?: break
            missingId = 2131362511
            val descriptionItem = androidx.viewbinding.ViewBindings.findChildViewById<ListItem>(view, missingId) ?: break
            missingId = 2131362512
            val timeItem = androidx.viewbinding.ViewBindings.findChildViewById<ListItem>(view, missingId) ?: break
            missingId = 2131362517
            val photoItem = androidx.viewbinding.ViewBindings.findChildViewById<ListItemAttachment>(view, missingId) ?: break
            missingId = 2131362522
            val loadingView = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, missingId) ?: break
            val loadingRoot = loadingView as RelativeLayout
            val loadingBinding = LoadingBinding(loadingRoot, loadingRoot)
            missingId = 2131362658
            val smsToggle = androidx.viewbinding.ViewBindings.findChildViewById<ListItemToggleButton>(view, missingId) ?: break
            missingId = 2131362957
            val remainingView = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, missingId) ?: break
            val remainingBinding = l3.a(remainingView)
            missingId = 2131363003
            val itemsRecycler = androidx.viewbinding.ViewBindings.findChildViewById<RecyclerView>(view, missingId) ?: break
            missingId = 2131363317
            val currencyText = androidx.viewbinding.ViewBindings.findChildViewById<TextView>(view, missingId) ?: break
            binding = g1(view as ConstraintLayout,
                addItemButton, createBillButton, priceLayout, priceEditText, runningBalanceView,
                itemsTitleText, dateItem, descriptionItem, timeItem, photoItem,
                loadingBinding, smsToggle, remainingBinding, itemsRecycler, currencyText)
            return binding.a
        } while (false)
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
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
        binding.e.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable) {
                try {
                    binding.e.removeTextChangedListener(this)
                    if (editable.toString() == "0") {
                        binding.e.setText("مبلغ فاکتور")
                    } else {
                        val price = StringUtils.getDecimalSeparated(editable.toString())
                        binding.e.setText(price)
                        editable.replace(0, editable.length, price)
                        binding.e.setSelection(binding.e.length())
                    }

                    viewModel.cureateAndSaveBillPriceInBillMode(editable.toString())

                    binding.e.addTextChangedListener(this)

                    if (shouldSeeOnBoarding) return

                    if (editable.toString().replace(",", "").isNotEmpty()) {
                        editable.toString().toLong() // for validating text
                        binding.h.visible()
                        binding.j.visible()
                        binding.i.visible()
                        binding.k.visible()
                        binding.c.apply {
                            isEnabled = true
                            alpha = 1F
                        }
                    } else {
                        binding.c.apply {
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
                    safeNavigate(2131361809, bundle)
                }
            }
        }
        viewModel.invoiceItemsAdapter.listener = invoiceItemsAdapterListener

        binding.h.setOnClickListener(itemListeners)
        binding.i.setOnClickListener(itemListeners)
        binding.k.setOnClickListener(itemListeners)
        binding.j.setOnClickListener(itemListeners)

        viewModel.invioceItemsSum.observe(viewLifecycleOwner) { totalInvoiceSumInRials ->
            val invoiceAmountFormatted =
                CurrencyHelper.getInstance()!!.formatAmount(totalInvoiceSumInRials)
            binding.e.setText(invoiceAmountFormatted)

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
            viewModel.setCreditInRials(creditInRials)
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

        binding.e.setOnClickListener(null)

        binding.b.setOnClickListener {
            val bundle = Bundle()
            bundle.putBoolean(SHOULD_CHOOSE_ONE_PRODUCT_AND_RETURN, true)
            bundle.putString(PARTNER_NAME, activePartner?.name)
            bundle.putBoolean(IS_IT_FIRST_INVOICE, isItTheFirstInvoice)
            bundle.putString(INTENT_KEY_BILL_COLOR, viewModel.colorState.value!!.toString())
            safeNavigate(2131361809, bundle)
        }

        val currentNavEntryLiveData =
            androidx.navigation.fragment.NavHostFragment.findNavController(this).currentBackStackEntry
                ?.savedStateHandle
                ?.getLiveData<ProductWithRecord>(PRODUCT_ENTITY_FOR_INVOICE)

        currentNavEntryLiveData?.observe(viewLifecycleOwner) {
            viewModel.addNewInvoiceItem(it)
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

            var fos: FileOutputStream?
            try {
                fos = FileOutputStream(myPath)
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                fos.flush()
                fos.close()
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                e.captureBySentry()
            } catch (e: IOException) {
                e.printStackTrace()
                e.captureBySentry()
            }
            return myPath
        } else {
            return null
        }
    }

    private fun setBillCreditBasedOnCurrency(credit: Long): Long {
        val isRial = CurrencyHelper.getInstance()?.isRial()
        return if (!isRial!!) credit / 10 else credit
    }

    private fun setBillCreditOnRemainingBillLayout(credit: Long) {
        if (credit > 0L) {
            binding.n.i.text = "گرفتید"
            val color = ContextCompat.getColor(requireContext(), 2131100654)
            binding.n.b.setTextColor(color)
        } else {
            binding.n.i.text = "دادید"
            val color = ContextCompat.getColor(requireContext(), 2131100658)
            binding.n.b.setTextColor(color)
        }
        CurrencyHelper.getInstance()?.formatAmount(credit)?.let {
            binding.n.b.text = it
        }
    }

    private fun setRunningBalanceOnRemainingBalanceLayout(balance: Long) {
        if (balance > 0L) {
            val color = ContextCompat.getColor(requireContext(), 2131100654)
            binding.n.g.setTextColor(color)
        } else {
            val color = ContextCompat.getColor(requireContext(), 2131100658)
            binding.n.g.setTextColor(color)
        }
        CurrencyHelper.getInstance()?.formatAmount(balance)?.let {
            binding.n.g.text = it
        }
    }

    private fun setStyleForGreenBill() {
        binding.d.background = ContextCompat.getDrawable(getFragmentContext(), 2131231239)
        binding.p.text = "${getCurrencyLabel()} خریدید"
        h.a(2131100033, getFragmentContext(), binding.p)
        binding.c.setBackgroundColor(resources.getColor(2131100033))
        binding.c.setTextColor(resources.getColor(2131100813))
        binding.e.setTextColor(resources.getColor(2131100033))
        binding.g.text = "اقلام"
    }

    private fun setStyleForRedBill() {
        binding.d.background = ContextCompat.getDrawable(getFragmentContext(), 2131231240)
        binding.p.text = "${getCurrencyLabel()} فروختید"
        h.a(2131100739, getFragmentContext(), binding.p)
        binding.c.setBackgroundColor(ContextCompat.getColor(getFragmentContext(), 2131100739))
        binding.c.setTextColor(ContextCompat.getColor(getFragmentContext(), 2131100813))
        binding.e.setTextColor(ContextCompat.getColor(getFragmentContext(), 2131100739))
        binding.g.text = "اقلام"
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
            }
            (requestCode == 101) || (requestCode == 102) -> {
                choosePhotoHelper.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    private fun onPictureUploadSuccess() {
        globalFileName?.let { viewModel.setBillPhoto(it) }

        if (isGuestOnBoarding().value == true) {
            binding.c.apply {
                alpha = 1F
                isEnabled = true
            }
        }

        binding.k.apply {
            binding?.let {
                it.d?.setOnClickListener {
                    viewModel.setBillPhoto(null)
                    this@AddInvoiceFragment.binding.k.setOnClickListener(itemListeners)
                }
            }
            setOnClickListener(null)
        }
    }

    private fun onPictureUploadProgress() {
        binding.k.setOnClickListener(null)
    }

    private fun onPictureUploadFailure(file: File) {
        binding.k.attachmentThumbnail = file
        binding.k.setRetryState(file, View.OnClickListener {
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
        binding.m.partnerPhone = activePartner?.phone ?: null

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

        binding.o.adapter = viewModel.invoiceItemsAdapter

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
                    setBannerTitleAndSubtitleAtTheSameTime(
                        h0.b("شما در حال ایجاد فاکتور فروش برای $name هستید"),
                        h0.b("دکمه \"افزودن قلم\" را انتخاب کنید"))
                } else {
                    val name = activePartner!!.name!!
                    setBannerTitleAndSubtitleAtTheSameTime(
                        h0.b("شما در حال ایجاد فاکتور خرید برای $name هستید"),
                        h0.b("دکمه \"افزودن قلم\" را انتخاب کنید"))
                }

                binding.f.gone()
                binding.d.gone()
                binding.i.gone()
                binding.h.gone()
                binding.j.gone()
                binding.k.gone()
                binding.m.gone()

                d0.a(900L) { ActivityUtils.simulateButtonPress(binding.b) }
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
