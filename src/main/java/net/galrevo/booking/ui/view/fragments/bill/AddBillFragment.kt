package net.galrevo.booking.ui.view.fragments.bill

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
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.aminography.choosephotohelper.ChoosePhotoHelper
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import com.microsoft.clarity.fj.g2
import net.galrevo.booking.databinding.LoadingBinding
import com.microsoft.clarity.fj.l3
import com.microsoft.clarity.fj.q3
import net.galrevo.booking.entities.ProductWithRecord
import net.galrevo.booking.ui.adapter.InvoiceLinesAdapter
import unnamed.Partner
import com.microsoft.clarity.ij.d0
import com.microsoft.clarity.ij.h0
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
import net.galrevo.booking.entities.SmsWithPartner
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
import net.galrevo.booking.ui.view.fragments.bankAccount.AddBankTransactionViewModel
import net.galrevo.booking.ui.viewModel.AddBillViewModel
import net.galrevo.booking.ui.viewModel.AddBillViewModel.BillColor
import net.galrevo.booking.ui.viewModel.AddBillViewModel.BillColor.GREEN
import net.galrevo.booking.ui.viewModel.AddBillViewModel.BillColor.RED
import net.galrevo.booking.utilModule.ActivityUtils
import net.galrevo.booking.utilModule.ApiGenerator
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
import net.galrevo.booking.utilModule.vo.AppRepository
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddBillFragment : BaseFragment(), TimePickerDialog.OnTimeSetListener {

    lateinit var viewModel: AddBillViewModel
    private lateinit var choosePhotoHelper: ChoosePhotoHelper
    private var globalFileName: String? = null
    private var isPictureUploadInProgress: Boolean = false
    private var isUserComingFromPreviousFragment = false
    private var smsItem: SmsWithPartner? = null
    private var activePartner: Partner? = null
    private var userIsInOnBoardingForThisBill = false
    private var thisDialogHasBeenCalled = false
    private var isPictureUploadSuccessful = true//assume upload success at first and update when upload failed

    lateinit var globalFile: File
    val keyboardHeightPercent = 0.3

    /**
     * This buffer holds the raw expression; binding.d mirrors it.
     */
    var digit_on_screen = StringBuilder()

    private var globalFileUri: Uri? = null
    private var preSignedName: String? = null
    private var presignedUrl: String? = null
    lateinit var binding: g2
    private lateinit var activityLauncher: ActivityResultLauncher<Intent>

    /**
     * Uncaught coroutine exceptions are reported through captureBySentry instead of crashing.
     */
    val handler = CoroutineExceptionHandler { _, throwable ->
        throwable.captureBySentry()
    }

    private fun advancedConfig(uCrop: UCrop?): UCrop? {
        // JPEG output, quality 100, and a visible crop frame.
        val options = UCrop.Options()
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG)
        options.setCompressionQuality(100)
        options.setShowCropFrame(true)
        return uCrop?.withOptions(options)
    }

    private val callback = object : OnBackPressedCallback(true){
        override fun handleOnBackPressed() {
            // While binding.n.a is shown, back only hides it and the press is consumed.
            if (binding.n.a.isVisible){
                d0.b(binding.n.a)
                return
            }
            // The callback is disabled before delegating, so the activity's back press is not
            // routed back into this callback.
            isEnabled = false
            activity?.onBackPressed()
        }
    }

    private val itemListeners = View.OnClickListener { view ->
        d0.b(binding.n.a)
        when (view) {
            binding.h -> {startDateSelectionDialog()}
            binding.i -> {startDescriptionBottomSheet()}
            binding.k -> {showPhotoHelperAndFetchPreSignedUrl()}
            binding.j -> {startTimeSelectionDialog()}
        }
    }

    private fun basisConfig(uCrop: UCrop?): UCrop? {
        uCrop?.withMaxResultSize(1000, 1000)
        return uCrop
    }

    private fun activatePhotoButtonIfUserIsInOnboarding(){
        if (userIsInOnBoardingForThisBill){
            setBannerTitleAndSubtitleAtTheSameTime(
                h0.b("می\u200cتوانید تصویر ضمیمه به این مبلغ اضافه کنید"),
                h0.b("تصویر ضمیمه می\u200cتواند رسید ${if(viewModel.colorState.value == GREEN) "واریز" else "برداشت"} یا هر نوع سند دیگر باشد")
            )
            binding.k.visible()
            // The press is delayed 500 ms.
            d0.a(500L) { ActivityUtils.simulateButtonPress(binding.k) }
        }
    }

    private fun appendToDigitOnScreen(digit: String) {
        // A leading "0" or "000" is dropped while the buffer is empty, so an amount never starts
        // with zeros.
        if ((digit == "0" || digit == "000") && digit_on_screen.isEmpty()) return
        digit_on_screen.append(digit)
        binding.d.text = digit_on_screen.toString()
        calculate()
    }

    private fun calculate() {
        // binding.d.text is the expression as typed. The result goes to binding.e, whose text
        // watcher saves the price into the view model.
        var expression = binding.d.text.toString() + ""
        // A trailing operator is padded with its neutral operand, so a half-typed expression shows
        // its left-hand value. "12+" becomes "12+0" = 12, "12*" becomes "12*1" = 12, and "12/"
        // becomes "12/1" = 12. A lone "+" or "-" is not padded, because of the length check.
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
        // A trailing decimal point is completed, so "5." is evaluated as "5.0".
        if (expression.isNotEmpty() && expression.endsWith(".")) {
            expression += "0"
        }
        try {
            val result = ExpressionBuilder(expression).build().evaluate()
            // Results above 9 × 10^14 are refused with the message shown in the snackbar below.
            if (result > (9 * 10.0.pow(14.0))) {
                throw ArithmeticException("شما به محدودیت محاسباتی رسیدید")
            }
            binding.e.setText("$result")
        } catch (e: ArithmeticException) {
            Snackbar.make(requireActivity().findViewById(android.R.id.content), e.message.toString(), Snackbar.LENGTH_SHORT).show()
            // clearDigit re-runs calculate, so failing input loses one character per pass until
            // the expression evaluates. An empty buffer ends this by showing "0".
            clearDigit()
        } catch (e: IllegalArgumentException) {
            clearDigit()
        }
    }

    private fun changeBannerAsUserChoseToMakeBill(){
        if (isAdded){
            val amount = StringUtils.separateDecimally(abs(viewModel.creditInRials))
            setBannerTitle(h0.b("$amount ریال به ${activePartner!!.name} داده اید"))
        }

        // The banner title updates on every key press. The subtitle and the simulated press below
        // run once per fragment instance.
        if (thisDialogHasBeenCalled) {
            return
        }else{
            thisDialogHasBeenCalled = true
        }
        setBannerSubtitle(h0.b("حسابی که از آن برداشت کردید را انتخاب کنید"))
        binding.g.visible()
        // The press on binding.g is simulated 1500 ms later.
        Handler(Looper.getMainLooper()).postDelayed({
            ActivityUtils.simulateButtonPress(binding.g)
        }, 1500)
    }

    private fun createBillAndReturnToCustomerFragment() {
        ActivityUtils.vibrateDevice(requireActivity())
        triggerAnalytics()
        NetworkUtils.getSubscription()
        ActivityUtils.hideKeyboard(requireActivity())
        makeToastSendSms(binding.o.binding.c.isChecked)
        // The callback must be off before the back press below, or the press would only hide
        // binding.n.a instead of leaving.
        if (callback.isEnabled){
            callback.isEnabled = false
        }
        // The flag is set before leaving, so MainActivity sees it when the previous screen
        // resumes.
        userJustMadeABill()
        requireActivity().onBackPressed()
    }

    private fun triggerAnalytics(){
        if (binding.o.binding.c.isChecked){
            ActivityUtils.trackEvent("amount_sms_description", context)
        }
    }

    private fun userJustMadeABill() {
        (requireActivity() as MainActivity).billJustCreated = true
    }

    private fun userJustMadeAnInvoice() {
        (requireActivity() as MainActivity).invoiceJustCreated = true
    }

    private fun clearDigit() {
        // The length is taken before deletion. Only an already-empty buffer shows "0"; deleting
        // the last remaining character leaves the text empty.
        val length = digit_on_screen.length
        if (digit_on_screen.isNotEmpty()) {
            digit_on_screen.deleteCharAt(length - 1)
        }
        if (length <= 0) {
            binding.d.text = "0"
        } else {
            binding.d.text = digit_on_screen.toString()
        }
        calculate()
    }

    private fun createBill(){
        binding.b.setOnClickListener {
            requestForMakeBill()
        }
    }

    private fun createInvoice(isSaleInvoice: Boolean, shouldContainBalance: Boolean, invoiceText: String?){
        // A negative credit means the user gave money. The user is then seller and the partner
        // buyer, and the reverse otherwise. Phones follow the same rule.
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
        // If no running balance has been emitted yet, the credit itself is used as the balance.
        val newBalance = viewModel.runningBalance.value ?: (viewModel.creditInRials + 0)
        val cardNumber = SharedPreferencesSettingFile.cardNumber
        val cardName = SharedPreferencesSettingFile.cardName

        val intent = Intent(requireActivity(), InvoiceCreatorActivity::class.java).apply {
            putExtra("sellerName", sellerName)
            putExtra("buyerName", buyerName)
            putExtra("sellerPhone", sellerPhone)
            putExtra("buyerPhone", buyerPhone)
            putExtra("invoiceItems", invoiceItems)
            putExtra("newBalance", if(shouldContainBalance) newBalance else null)
            // Card details are sent only for a sale invoice. The "isSaleInvoice" extra below
            // carries isBill, the sign of the credit, not this parameter.
            putExtra("cardNumber", if(isSaleInvoice) cardNumber else null)
            putExtra("cardOwner", if(isSaleInvoice) cardName else null)
            putExtra("customText", invoiceText?.takeIf { it.isNotEmpty() })
            putExtra("shouldContainBalance", shouldContainBalance)
            putExtra("isSaleInvoice", isBill)
        }
        activityLauncher.launch(intent)
       }

    fun downLoadFileWithPreSignedUrl(file: File, getPresignedKey: String?) {
        viewModel.getAttachmentFile(getPresignedKey)
            ?.enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {

                    if (response.isSuccessful){
                        // The thumbnail and globalFile are updated only when the body was fully
                        // written to file.
                        if (response.saveToFile(file)){
                            globalFile = file
                            binding.k.setAttachmentThumbnail(file)
                            showProofThumbnailHavingFile(file)
                        }
                    } else {
                            // The error state's retry repeats the same download with the same key.
                            binding.k.setErrorState(
                                null,
                                View.OnClickListener { downLoadFileWithPreSignedUrl(file, getPresignedKey) }
                            )
                        }
                    }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    binding.k.setErrorState(
                        null,
                        View.OnClickListener { downLoadFileWithPreSignedUrl(file, getPresignedKey) })
                    t.captureBySentry()

                }
            })
    }

    private fun functionalButtons() {
        binding.n.c.setOnClickListener {
            it.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.bounce))
            if (digit_on_screen.isNotEmpty()) {
                clearDigit()
            }
            changeBannerAsUserChoseToMakeBill()
        }
        // The touch listener runs the same deletion as the click listener, so holding the button
        // keeps deleting through RepeatListener.
        binding.n.c.setOnTouchListener(RepeatListener(400, 150) { view ->
            view.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.bounce))
            if (digit_on_screen.isNotEmpty()) {
                clearDigit()
            }
            changeBannerAsUserChoseToMakeBill()
        })
    }

    private fun getCurrencyLabel(): String {
        val currentBook = SharedPreferencesSettingFile.getActiveBookFromSharePreference(requireContext()).toString()
        return  SharedPreferencesSettingFile.getCurrncySymbolOfBook(currentBook, requireContext())
    }

    private fun initBillCreationViewModel(){
        // This is true only when this instance already had a view model, i.e. its view is being
        // recreated. Onboarding then skips resetting the banner and fields.
        isUserComingFromPreviousFragment = this::viewModel.isInitialized
        val application = requireActivity().application
        val sharedPrefs = SharedPreferencesSettingFile.getSharedPreferencesSetting(requireContext())
        val database = ApiGenerator.db
        val repo = AppRepository(database)
        val customFactory = com.microsoft.clarity.a.c(application, sharedPrefs, repo)
        viewModel = ViewModelProvider(this, customFactory).get(AddBillViewModel::class.java)

    }

    private fun initCreditValue(credit: Long) {
        // The sign is removed, so -15000 shows as 15000. Direction is carried by colorState, not
        // by the text.
        val clearCredit = java.lang.String.valueOf(credit).replace("-", "").replace(",", "")
        binding.e.setText(clearCredit)
        digit_on_screen.append(clearCredit)
        binding.d.setText(clearCredit)
    }

    private fun initUI() {
        val displayMetrics = resources.displayMetrics
        val heightPixel = displayMetrics.heightPixels
        // binding.n.a takes 30% of the screen height, rounded up. A 2400 px screen gives
        // ceil(720.0) = 720 px.
        val keyboardHeight = ceil((heightPixel * keyboardHeightPercent)).toInt()
        val lc = binding.n.a.layoutParams
        lc.height = keyboardHeight
        lc.width = LinearLayout.LayoutParams.MATCH_PARENT
        binding.n.a.layoutParams = lc
    }

    private fun initializeButtons() {
        functionalButtons()
        operationalButtons()
        numericalButtons()
    }

    private fun initializePhotoChooseHelper(savedInstanceState: Bundle?): ChoosePhotoHelper {
        return with(ChoosePhotoHelper.with(this).asUri()) {
            withState(savedInstanceState)
            build { uri ->
                if (uri != null) {
                    // The crop output goes to cacheDir under the name from ...f() plus ".jpg".
                    // saveFileToInternalStorage later copies it to the pictures directory.
                    val fileName = org.bson.types.ObjectId().toHexString()
                    val destinationUri = Uri.fromFile(File(requireActivity().cacheDir, "$fileName.jpg"))
                    advancedConfig(basisConfig(UCrop.of(uri, destinationUri)))
                        ?.start(requireActivity())
                }
            }
        }
    }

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

        viewModel.bankAccount.observe(viewLifecycleOwner) {
            if(it != null) {
                binding.g.setDividerVisibility(true)
                binding.l.setDividerVisibility(false)
                binding.g.setHintText(it.a.c)
                binding.g.setActionText("تفییر")
                binding.l.visible()
            } else {
                binding.g.setDividerVisibility(false)
                binding.g.setHintText(null)
                binding.g.setActionText("انتخاب")
                binding.l.gone()
            }
        }//set bank account name based on chosen bank account

        viewModel.transactionType.observe(viewLifecycleOwner) {
            if(it != null) {
                with(binding.l) {
                    setHintText(it.title)
                    setActionText("تفییر")
                }
            }
            else {
                with(binding.l) {
                    setHintText(null)
                    setActionText("انتخاب")
                }
            }
        }

        viewModel.creditInRialsMutable.observe(viewLifecycleOwner){
        }

        viewModel.runningBalance.observe(viewLifecycleOwner){
            binding.f.setRunningBalance(it)
            it?.let { setRunningBalanceOnRemainingBalanceLayout(it) }
        }//set running balance based on change of bill

        createBill()

        viewModel.describe.observe(viewLifecycleOwner) {
            if (it != null && it.isNotEmpty()) {
                binding.i.setActionText("ویرایش")
            } else {
                binding.i.setActionText("افزودن")
            }
            binding.i.setHintText(it)
        }

        viewModel.createdAt.observe(viewLifecycleOwner) {
            it.run {
                //Set label on date element to show user record time and date of bill:
                binding.h.setHintText(com.microsoft.clarity.ak.e.a(this).f())
                binding.j.setHintText(com.microsoft.clarity.ak.d.b(com.microsoft.clarity.ak.e.a(this)))
            }
        }

        viewModel.photo.observe(viewLifecycleOwner) {
            binding.k.setAttachmentThumbnail(null)
            if (it != null) {
                showOrDownloadPhoto(it)
            }
        }
    }

    private fun makeToastSendSms(willSendSms: Boolean) {
        if (willSendSms) {
            val inflater = (getContext() as Activity).layoutInflater
            val layout: View = inflater.inflate(
                R.layout.custom_toast,
                (getContext() as Activity).findViewById<ViewGroup>(R.id.toast_layout_root)
            )
            val text = layout.findViewById(R.id.toasttxt) as TextView
            text.text = "درخواست ارسال پیامک با موفقیت ثبت شد"

            layout.layoutParams = LinearLayout.LayoutParams(300, 60)
            val toast = Toast(requireContext())
            toast.setGravity(Gravity.BOTTOM, 0, 100)
            toast.duration = Toast.LENGTH_LONG
            toast.view = layout
            toast.show()
        }
    }

    private fun numericalButtons(){
        val digitButtonListener = View.OnClickListener { v ->
            v.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.bounce))
            // Each button's own label is appended, so every label must be something calculate can
            // parse.
            appendToDigitOnScreen((v as Button).text.toString())
            changeBannerAsUserChoseToMakeBill()
        }

        binding.n.l.setOnClickListener(digitButtonListener)
        binding.n.r.setOnClickListener(digitButtonListener)
        binding.n.p.setOnClickListener(digitButtonListener)
        binding.n.h.setOnClickListener(digitButtonListener)
        binding.n.g.setOnClickListener(digitButtonListener)
        binding.n.n.setOnClickListener(digitButtonListener)
        binding.n.m.setOnClickListener(digitButtonListener)
        binding.n.f.setOnClickListener(digitButtonListener)
        binding.n.k.setOnClickListener(digitButtonListener)
        binding.n.s.setOnClickListener(digitButtonListener)
        binding.n.q.setOnClickListener(digitButtonListener)
        binding.n.e.setOnClickListener {
            it.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.bounce))
            // This button appends its label like the digits, but does not touch the banner.
            appendToDigitOnScreen((it as Button).text.toString())
        }
        binding.n.i.setOnClickListener {
            it.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.bounce))
            d0.b(binding.n.a)
        }
    }

    private fun onPictureUploadFailure(file: File){
        binding.k.setAttachmentThumbnail(file)
        // The retry uses the fields presignedUrl and globalFile, not this method's argument.
        binding.k.setErrorState(file, View.OnClickListener {
            uploadPictureToServer(presignedUrl, globalFile)
        })
    }

    private fun onPictureUploadProgress(){
        binding.k.setOnClickListener(null)
    }

    private fun onPictureUploadSuccess(){
        if (userIsInOnBoardingForThisBill && !activePartner?.phone.isNullOrBlank()){
            binding.o.visible()
            setBannerTitleAndSubtitleAtTheSameTime(
                h0.b("برای ارسال پیامک رایگان به شماره ${activePartner?.phone}، دکمه پیامک را فعال کنید."),
                h0.b("در صورت فعال کردن این دکمه، پیامک های ارسالی به صورت رایگان ارسال خواهند شد.")
            )
            d0.a(500L) { ActivityUtils.simulateButtonPress(binding.o) }
        }else if (userIsInOnBoardingForThisBill){
            setBannerTitleAndSubtitleAtTheSameTime(
                h0.b("حال اطلاعات را ثبت کنید"),
                h0.b("اطلاعات در فضای ابری نمونه پشتیبان\u200cگیری می شود ")
            )
            d0.a(500L) { ActivityUtils.simulateButtonPress(binding.b) }
        }
        this.globalFileName?.let {
            if (viewModel.photo.value == it) {
                return
            } else {
                // Setting the photo fires the photo observer, which finds the local file and calls
                // this method again. The early return above, taken once the names match, ends that
                // cycle.
                viewModel.setBillPhoto(it)
            }
        }
        // This is reached only when the photo was just set or globalFileName is null. Tapping
        // binding.k.binding.d clears the photo and restores the chooser listener.
        binding.k.binding.d?.setOnClickListener {
            viewModel.setBillPhoto(null)
            binding.k.setOnClickListener(itemListeners)
        }
        // While a photo is attached, binding.k ignores taps, so a second upload cannot start over
        // the first.
        binding.k.setOnClickListener(null)
    }

    private fun operationalButtons() {
        binding.n.b.setOnClickListener{
            it.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.bounce))
            appendToDigitOnScreen("+")
        }
        binding.n.o.setOnClickListener{
            it.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.bounce))
            appendToDigitOnScreen("-")
        }
        binding.n.d.setOnClickListener {
            it.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.bounce))
            appendToDigitOnScreen("/")
        }
        binding.n.j.setOnClickListener{
            it.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.bounce))
            appendToDigitOnScreen("*")
        }
    }

    @SuppressLint("MissingPermission")
    private fun requestForMakeBill() {
        // Creation is blocked while an upload runs, and after a failed one until a retry succeeds.
        if (isPictureUploadInProgress) {
            Toast.makeText(requireContext(), "تا بارگذاری کامل عکس ضمیمه، صبور باشید...", Toast.LENGTH_LONG).show()
            return
        }
        if (!isPictureUploadSuccessful) {
            Toast.makeText(requireContext(), "ضمیمه بارگذاری نشد، دوباره تلاش کنید", Toast.LENGTH_LONG).show()
            return
        }

        // abs(...) < 1 rejects only a zero amount; the sign is not checked here.
        if (abs(viewModel.creditInRials) < 1) {
            binding.e.error = this.resources.getString(R.string.bill_is_not_gratherthan_zero)
            return
        }

        // Being offline only shows the dialog; creation still goes ahead.
        if (!isConnected()) showDialogCheckConnection()
        binding.m.a.visible()
        lifecycleScope
            .launch(Dispatchers.Main + handler) {
                val bill = viewModel.createBillAsync(binding.o.binding.c.isChecked)
                ActivityUtils.trackInMetrix(getString(R.string.metrix_event_bill_created))
                // An SMS-originated bill also stores the SMS linked to the created bill.
                if (smsItem != null) {
                    ActivityUtils.trackInMetrix(getString(R.string.metrix_event_bill_from_sms))
                    viewModel.saveSms(smsItem!!, bill)
                }
                createBillAndReturnToCustomerFragment()
                binding.m.a.gone()
            }
    }

     private fun saveFileToInternalStorage(resultUri: Uri?, fileName: String?): File? {
         return try {
             val getBitmap: Bitmap? = MediaStore.Images.Media.getBitmap(requireActivity().contentResolver, resultUri)
             // Files go to the app-specific external pictures directory, where showOrDownloadPhoto
             // later looks them up by name.
             getBitmap?.let {bitmap -> val file: File = File(requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), fileName)
             var fOutputStream: FileOutputStream? = null
             try {
                 fOutputStream = FileOutputStream(file)
                 bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOutputStream)
                 fOutputStream.flush()
                 fOutputStream.close()
             } catch (e: FileNotFoundException) {
                 e.printStackTrace()
                 e.captureBySentry()
             } catch (e: IOException) {
                 e.printStackTrace()
                 e.captureBySentry()
             }
                 file }
         } catch (e: IOException) {
             e.printStackTrace()
             e.captureBySentry()
             null
         }
    }

    private fun setBillCreditBasedOnCurrency(credit: Long): Long {
        return credit.let {
            // For any currency other than rials the amount is divided by 10 with integer division.
            // For example, 125005 becomes 12500.
            if (!CurrencyHelper.getInstance()?.isRialsCurrency()!!) it / 10 else it
        }
    }

    private fun setBillCreditOnRemainingBillLayout(runningBalanceInRial: Long) {
        //set label effect to red or green based on type of bill
        if (0 < runningBalanceInRial) {
            binding.p.i.setText("گرفتید")
            ContextCompat.getColor(requireContext(), R.color.runningBalanceGreen).also {
                binding.p.b.setTextColor(it)
            }
        } else {
            binding.p.i.setText("دادید")
            ContextCompat.getColor(requireContext(), R.color.runningBalanceRed).also {
                binding.p.b.setTextColor(it)
            }
        }
        CurrencyHelper.getInstance()?.formatAmount(runningBalanceInRial)?.let {
            binding.p.b.text = it
        }
    }

    private fun setDefaultValuesWhenThereIsSmsToProcess(smsItemWithPartner: SmsWithPartner){
        val color = if (smsItemWithPartner.smsItem.g) GREEN else RED
        // The color is set synchronously, so the style applies at once. Date and description are
        // posted and arrive on a later main-thread pass.
        viewModel.colorState.value = color // set default color to sms color
        initCreditValue(setBillCreditBasedOnCurrency(smsItemWithPartner.smsItem.f))//set initial price
        viewModel.createdAt.postValue(smsItemWithPartner.smsItem.h)
        viewModel.describe.postValue(smsItemWithPartner.smsItem.c)
    }

    private fun setRunningBalanceOnRemainingBalanceLayout(credit: Long){
        // As above, zero is shown in the red color.
        val textColor = if (0 < credit) ContextCompat.getColor(requireContext(), R.color.runningBalanceGreen) else ContextCompat.getColor(
            requireContext(), R.color.runningBalanceRed)
        binding.p.g.setTextColor(textColor)
        CurrencyHelper.getInstance()?.formatAmount(credit)?.let {
            binding.p.g.text = it
        }
    }

    private fun setStyleForGreenBill() {
        binding.g.setTitleText("به کدام حساب واریز کردید؟")
        binding.l.setTitleText("نوع واریز")
        with(binding.c) {
            background = ContextCompat.getDrawable(getFragmentContext(), R.drawable.bottom_sheet_background_green)
        }
        binding.q.text = "${getCurrencyLabel()} گرفتید"
        com.microsoft.clarity.zj.h.a(R.color.greenBalanceTextColor, getFragmentContext(), binding.q)
        binding.b.setBackgroundColor(resources.getColor(R.color.greenBalanceTextColor))
        binding.b.setTextColor(resources.getColor(R.color.white_text))
        binding.e.setTextColor(resources.getColor(R.color.greenBalanceTextColor))
        binding.d.setTextColor(resources.getColor(R.color.greenBalanceTextColor))
        binding.r.setBackgroundColor(resources.getColor(R.color.greenBalanceLightColor))

    }

    private fun setStyleForRedBill() {
        binding.g.setTitleText("از کدام حساب برداشت کردید؟")
        binding.l.setTitleText("نوع برداشت")
        with(binding.c) {
            background = ContextCompat.getDrawable(getFragmentContext(), R.drawable.bottom_sheet_background_red)
        }
        binding.q.text = "${getCurrencyLabel()} دادید"
        com.microsoft.clarity.zj.h.a(R.color.redBalanceTextColorDark, getFragmentContext(), binding.q)
        binding.b.setBackgroundColor(ContextCompat.getColor(getFragmentContext(), R.color.redBalanceTextColor))
        binding.b.setTextColor(ContextCompat.getColor(getFragmentContext(), R.color.white_text))
        binding.e.setTextColor(ContextCompat.getColor(getFragmentContext(), R.color.redBalanceTextColor))
        binding.d.setTextColor(ContextCompat.getColor(getFragmentContext(), R.color.redBalanceTextColor))
        binding.r.setBackgroundColor(ContextCompat.getColor(getFragmentContext(), R.color.redBalanceLightColor))
    }

    private fun setTextWatcherForPriceEditText() {
        binding.e.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // The watcher is removed while the text is rewritten, so setText does not re-enter
                // afterTextChanged. It is added back afterwards.
                binding.e.removeTextChangedListener(this)
                val theValue: String = StringUtils.getDecimalSeparated(s.toString())
                binding.e.setText(theValue)
                s.replace(0, s.length, theValue)
                // After reformatting with separators, the cursor is moved to the end.
                binding.e.setSelection(binding.e.length())
                viewModel.cureateAndSaveBillPriceInBillMode(s.toString())
                binding.e.addTextChangedListener(this)
                if (s.toString().replace(",", "").isNotEmpty()) {
                    // During onboarding the remaining fields stay hidden; onboarding reveals them
                    // step by step.
                    if (userIsInOnBoardingForThisBill) return
                    binding.b.alpha = 1f
                    binding.b.isEnabled = true
                    binding.f.visible()
                    binding.g.visible()
                    binding.i.visible()
                    binding.h.visible()
                    binding.j.visible()
                    binding.k.visible()
                    binding.o.visible()
                } else {
                    binding.b.setEnabled(false)
                    // With no digits the button is disabled and fully transparent.
                    binding.b.alpha = 0.0f
                }
            }
        })
    }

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

        // requireArguments throws when the fragment has no arguments.
        smsItem = requireArguments().getString("sms_item")?.let {
            Gson().fromJson(it, SmsWithPartner::class.java)
        }

        val selectedPartnerPhone = activePartner?.phone
        binding.o.setPartnerPhone(activePartner?.phone)

        if (selectedPartnerId != null) {
            setFragmentTitle("مبلغ جدید")
            setFragmentSubtitle(activePartner?.name.orEmpty())
            viewModel.setPartnerPhone(selectedPartnerPhone)
            // If the color is neither RED nor GREEN, no partner is set. The partner is set only
            // when a partner id argument exists.
            if (billColor == RED.toString()) {
                viewModel.setPartnerIdToCreateNewBill(selectedPartnerId, RED)
            } else if (billColor == GREEN.toString()) {
                viewModel.setPartnerIdToCreateNewBill(selectedPartnerId, GREEN)
            }
        }
    }

    private fun setlistener(){
        val listener = object : InvoiceLinesAdapter.Listener {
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

        binding.h.setOnClickListener(itemListeners)
        binding.i.setOnClickListener(itemListeners)
        binding.k.setOnClickListener(itemListeners)
        binding.j.setOnClickListener(itemListeners)

        setFragmentTitle("مبلغ جدید")
        setFragmentSubtitle(activePartner?.name.orEmpty())

        binding.e.setOnClickListener {
            d0.c(binding.n.a)
            KeyboardHelper.hideKeyboard(requireContext())
        }
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String?>(
            BANK_ACCOUNT_FOR_BILL)?.observe(viewLifecycleOwner) {
            // Choosing a bank account hides binding.n.a and moves onboarding on to the transaction
            // type.
            binding.n.a.gone()
            val bankAccountEntity = Gson().fromJson(it, unnamed.BankAccountWithBalance::class.java)
            viewModel.setActiveBankAccount(bankAccountEntity)

            triggerOnBoardingForTransactionType()
        } //user choose a bank account to save this bill with

        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String?>(
            PRODUCT_ENTITY_FOR_INVOICE)?.observe(viewLifecycleOwner) { id ->
            Handler(Looper.getMainLooper()).postDelayed({
                if (isAdded) {
                    setBannerTitle(h0.b("قیمت و فی فروش را تفیین کنید"))
                    setBannerSubtitle(h0.b("می\u200cتوانید شرح، تاریخ و ضمیمه را افزوده یا ویرایش کنید"))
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
                        return@observe
                    }
                }

                // colorState must already be set. RED is passed as -1 and GREEN as 1 under
                // "invoice_color".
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
                if (userIsInOnBoardingForThisBill){
                    recordSheet.titleText = if (viewModel.colorState.value == RED) "چند ${productWithUnit.product.unit} ${productWithUnit.product.name} به ${activePartner?.name ?: "طرف\u200cحساب"} فروختید؟"
                    else "چند ${productWithUnit.product.unit} ${productWithUnit.product.name} از ${activePartner?.name ?: "طرف\u200cحساب"} خریدید؟"
                    recordSheet.subtitleText = if (viewModel.colorState.value == RED) "هر ${productWithUnit.product.unit} ${productWithUnit.product.name} چند ریال فروختید؟"
                    else "هر ${productWithUnit.product.unit} ${productWithUnit.product.name} چند ریال خریدید؟"
                }
                recordSheet.listener = { invoiceItem -> viewModel.addInvoiceItem(invoiceItem) }
                recordSheet.arguments = scheduleBundleArgs
                recordSheet.show(childFragmentManager, "new")

            }
        }

        binding.g.setOnClickListener {
            lifecycleScope.launch(Dispatchers.Main) {
                startBankAccountSelectionFragment()
            }
        }
        binding.l.setOnClickListener {
            startTransactionTypeBottomSheet()
        }

        initializeButtons()

    }

    private fun shareScreenShot() {
        binding.p.a.visible()
        // The capture is posted rather than run inline, so it happens after the visibility change
        // is processed on the main thread.
        Handler(Looper.getMainLooper()).postDelayed({
            val bitmap = com.microsoft.clarity.ec.a_2.a(binding.p.e)
            val fileName = "remain_ss" + System.currentTimeMillis() + ".png"
            val uri = ShareHelper.saveBitmap(bitmap, fileName, requireContext())
            ShareHelper.shareImage(uri, requireActivity(), null)
            binding.p.a.gone()
        }, 1)
    }

    private fun showInvoiceDialog(){
        val invoiceSheet = InvoiceBottomSheet()
        invoiceSheet.partnerName = activePartner?.name//Send partner name
        invoiceSheet.credit = viewModel.creditInRials
        invoiceSheet.listener = object: InvoiceBottomSheet.Listener {
            override fun onCreateInvoice(dialogBox: Dialog?, isSaleInvoice: Boolean, shouldContainBalance: Boolean, invoiceText: String?) {
                dialogBox?.dismiss()
                createInvoice(isSaleInvoice, shouldContainBalance, invoiceText)
            }
            override fun onClose(dialogBox: Dialog?) {
                dialogBox?.dismiss()
                requireActivity().onBackPressed()
            }
        }
        invoiceSheet.show(childFragmentManager, "invoice")
    }

    private fun showOrDownloadPhoto(photo: String) {
        val file: File = File(requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), photo)
        // A local copy with the photo key's name avoids a download. Otherwise the link is fetched
        // first, then the file.
        if (file.exists()) {
            binding.k.setAttachmentThumbnail(file)
            onPictureUploadSuccess()
        } else {
            binding.k.setLoadingState(null)
            downloadPicture(file, photo)
        }
    }

    fun downloadPicture(file: File, photo: String) {
        viewModel.getAttachmentLink(photo)?.observe(viewLifecycleOwner) {
            if (it.a()) {
                downLoadFileWithPreSignedUrl(file, it.b?.url)
            } else {
                binding.k.setErrorState(
                    null,
                    View.OnClickListener { downloadPicture(file, photo) })
            }
        }
    }

    private fun showPhotoHelperAndFetchPreSignedUrl() {
        if (!isConnected()) {
            showDialogCheckConnection()
            return
        }
        binding.m.a.visible()
        viewModel.fetchPutPresignedUrl()?.observe(viewLifecycleOwner) {
            // The upload URL and name are fetched before the chooser opens, so they are ready when
            // the crop result arrives.
            if (it.a()) {
                binding.m.a.gone()
                choosePhotoHelper.showChooser()
                val response = it.b
                presignedUrl = response?.url
                // ".jpg" is appended, and this name is used both as the local file name and as the
                // photo key stored on the bill.
                preSignedName = response?.name.toString() + ".jpg"
                globalFileName = preSignedName
            } else {
                binding.m.a.gone()
                Toast.makeText(requireContext(), "خطا، دوباره تلاش کنید", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun showProofThumbnailHavingFile(file: File?) {
        binding.k.setAttachmentThumbnail(file)
        onPictureUploadSuccess()
    }

    suspend fun startBankAccountSelectionFragment() {
        // With no bank accounts this returns without navigating.
        if (viewModel.getAllBankAccounts().isEmpty()) {
            return
        }
        val bundle = Bundle().apply {
            putBoolean(SHOULD_CHOOSE_ONE_BANK_ACCOUNT_AND_RETURN, true)
            // activePartner and colorState must both be set here. The credit is sent unsigned.
            putLong(CREDIT_IN_RIALS, abs(viewModel.creditInRials))
            putString(PARTNER_NAME, activePartner!!.name)
            putString(INTENT_KEY_BILL_COLOR, viewModel.colorState.value!!.toString())
        }
        safeNavigate(R.id.selectBankAccountFragmentForBill, bundle)
    }

    internal fun startBankCreationBottomSheet(){
        val bankSheet = BankCreationBottomSheet()
        bankSheet.bankCreationBottomSheetInterface = object : BankCreationBottomSheet.BankCreationBottomSheetInterface{
            override fun onCancelled() {

            }
            override fun onCreateBankAccount(
                accountName: String,
                accountNumber: String?,
                cardNumber: String?,
                localId: org.bson.types.ObjectId,
                dialog: Dialog?
            ) {
              // The dialog is dismissed only after createBankAccount returns.
              lifecycleScope.launch(Dispatchers.Main) {
                viewModel.createBankAccount(accountName, accountNumber, cardNumber, localId)
                dialog?.dismiss()
            }
            }
            override fun isAccountNameValid(accountName: String?): Boolean {
                return accountName!!.isNotEmpty()
            }
        }
        bankSheet.show(childFragmentManager, bankSheet.tag)
    }

    private fun startDateSelectionDialog() {
        ActivityUtils.trackEvent("bill_custom_date_clicked", context)
        val typeface: Typeface? = Typeface.createFromAsset(requireContext().assets, "fonts/Dana-FaNum-Regular.ttf")
        // createdAt must be a String in the pattern "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", or parsing
        // throws.
        val initialDate = ir.hamsaa.persiandatepicker.util.PersianCalendar(
            com.microsoft.clarity.b9.o.b(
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
                    // The chosen date is written first; onboarding then moves on to the photo.
                    viewModel.setBillDate(persianCalendar!!.persianYear,persianCalendar.persianMonth,persianCalendar.persianDay)
                    activatePhotoButtonIfUserIsInOnboarding()
                }
            })
            show()
        }
    }

    private fun startDescriptionBottomSheet() {
        val descriptionSheet = BottomSheetBillDescription()
        descriptionSheet.description = viewModel.describe.value
        descriptionSheet.listener = object : BottomSheetBillDescription.Listener {
            override fun onPositiveClicked(description: String?) {
                viewModel.setBillDescription(description)
                // Any description, even empty, moves onboarding on to date and time, which are
                // both opened at once.
                if (userIsInOnBoardingForThisBill){
                    setBannerTitleAndSubtitleAtTheSameTime(
                        h0.b("تاریخ و ساعت انجام تراکنش را انتخاب کنید"),
                        h0.b("به صورت پیشفرض، ساعت و تاریخ انجام تراکنش برابر با زمان ایجاد این مبلغ در نظر گرفته می\u200cشود.")
                    )
                    binding.h.visible()
                    binding.b.alpha = 1f
                    binding.b.isEnabled = true
                    binding.j.visible()
                    ActivityUtils.simulateButtonPress(binding.h)
                    ActivityUtils.simulateButtonPress(binding.j)
                }

            }
        }
        // The validator accepts everything, so the error message is never needed.
        descriptionSheet.validator = { true }
        descriptionSheet.errorMessage = ""
        descriptionSheet.show(childFragmentManager, "desc_bill")
    }

    private fun startTimeSelectionDialog() {
        TimePickerDialog.newInstance(
            this,
            com.microsoft.clarity.ak.d.c(viewModel.createdAt.value!! as String).get(Calendar.HOUR_OF_DAY),
            com.microsoft.clarity.ak.d.c(viewModel.createdAt.value!! as String).get(Calendar.MINUTE)
        ).show(requireActivity().fragmentManager, "timePickerDialog")

    }

    private fun startTransactionTypeBottomSheet() {
        val typeSheet = ModalBottomSheetTransactionType()
        typeSheet.settypes(AddBankTransactionViewModel.Transaction.Type.values().toList())
        typeSheet.setActiveType(viewModel.transactionType.value)
        typeSheet.show(childFragmentManager, "transactionType")
        typeSheet.setListener(object : ModalBottomSheetTransactionType.Listener {
            override fun onTypeSelected(type: AddBankTransactionViewModel.Transaction.Type) {
                // postValue delivers the type on a later main-thread pass.
                viewModel.transactionType.postValue(type)
                if (userIsInOnBoardingForThisBill){
                    setBannerTitleAndSubtitleAtTheSameTime(
                        h0.b("جزییات تراکنش را بنویسید"),
                        h0.b("یادداشتی برای این مبلغ بنویسید")
                    )
                    binding.i.visible()
                    d0.a(500L) { ActivityUtils.simulateButtonPress(binding.i) }
                }
            }
        })
    }

    internal fun triggerOnBoardingForTransactionType(){
        binding.b.visible()
        // The banner appears 500 ms later, and binding.l is pressed 1500 ms after that, about 2000
        // ms after this call.
        Handler(Looper.getMainLooper()).postDelayed({
            setBannerTitleAndSubtitleAtTheSameTime(
                h0.b("نوع تراکنش را انتخاب کنید"),
                h0.b("اگر نوع ${if (viewModel.colorState.value == GREEN) "واریز" else "برداشت"} مدنظر خود را نیافتید، نوع \"سایر\" را انتخاب کنید")
            )
            binding.g.visible()
            d0.a(1500L) { ActivityUtils.simulateButtonPress(binding.l) }
        }, 500)
    }

    private fun uploadPictureToServer(presignedUrl: String?, file: File) {
        //set global variable
        isPictureUploadInProgress = true
        isPictureUploadSuccessful = false
        onPictureUploadProgress()
        binding.k.setLoadingState(file)
        val photoUploadResponse =
            viewModel.uploadPictureWithPreSignedKey(presignedUrl, file)
        photoUploadResponse?.observe(viewLifecycleOwner) { photos ->
            if (photos.a()) {
                isPictureUploadInProgress = false
                isPictureUploadSuccessful = true
                showProofThumbnailHavingFile(file)
                binding.k.setAttachmentThumbnail(file)
                onPictureUploadSuccess() // set uploaded photo for adapter
            } else {
                com.microsoft.clarity.fc.d1.a(photos.c.toString())
                //set global variable
                isPictureUploadSuccessful = false
                isPictureUploadInProgress = false
                onPictureUploadFailure(file)
            }
        }
    }


    //region override functions
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val inputMethodManager =
            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // Only a successful result for request code 69 is read as a cropped image, with its
            // URI taken from the uCrop output extra.
            resultCode == Activity.RESULT_OK && requestCode == 69 -> {
                val resultUri: Uri? = data?.getParcelableExtra("com.yalantis.ucrop.OutputUri")
                resultUri?.lastPathSegment
                // The cropped image is re-saved under the pre-signed name, so the local file and
                // the uploaded key share one name.
                val file: File? = saveFileToInternalStorage(resultUri, preSignedName)
                this.globalFileUri = resultUri
                this.globalFileName = preSignedName
                if (file != null) {
                    globalFile = file
                    uploadPictureToServer(presignedUrl, file)// start uploading and show progress
                }
            }
            resultCode == 96 -> {
                val error = data?.getSerializableExtra("com.yalantis.ucrop.Error") as Throwable?
            }
            // Request codes 101 and 102 belong to choosePhotoHelper and are forwarded unchanged.
            requestCode == 101 || requestCode == 102 -> {
                choosePhotoHelper.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is tied to this fragment's lifecycle, so it stops intercepting once the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)

        // registerForActivityResult must be called before the fragment is started, hence onCreate.
        // Any result, including a cancel, finishes the bill and leaves.
        activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            createBillAndReturnToCustomerFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_add_bill, container, false)

        // Views are looked up one by one; the id of the first missing one is reported
        var missingId = 2131362047
        run {
            androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362047) as LinearLayout? ?: return@run
            missingId = 2131362114
            val makeBillButton = androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362114) as MaterialButton? ?: return@run
            missingId = 2131362219
            val sheetLayout = androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362219) as ConstraintLayout? ?: return@run
            missingId = com.airbnb.lottie.R.id.edit_query
            val expressionText = androidx.viewbinding.ViewBindings.findChildViewById(view, com.airbnb.lottie.R.id.edit_query) as TextView? ?: return@run
            missingId = 2131362351
            val priceText = androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362351) as TextInputEditText? ?: return@run
            missingId = 2131362496
            val runningBalanceView = androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362496) as RunningBalanceCustomView? ?: return@run
            missingId = 2131362509
            val bankAccountItem = androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362509) as ListItem? ?: return@run
            missingId = 2131362510
            val billDateItem = androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362510) as ListItem? ?: return@run
            missingId = 2131362511
            val billDescriptionItem = androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362511) as ListItem? ?: return@run
            missingId = 2131362512
            val billTimeItem = androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362512) as ListItem? ?: return@run
            missingId = 2131362517
            val photoItem = androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362517) as ListItemAttachment? ?: return@run
            missingId = 2131362521
            val transactionTypeItem = androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362521) as ListItem? ?: return@run
            missingId = 2131362522
            val loadingView = androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362522) ?: return@run
            val loadingRoot = loadingView as RelativeLayout
            // binding.m is given this item; its root RelativeLayout is passed twice.
            val itemLoading = LoadingBinding(loadingRoot, loadingRoot)
            missingId = 2131362576
            val keyboardView = androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362576) ?: return@run
            val keyboard = q3.a(keyboardView)
            missingId = 2131362658
            val smsToggle = androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362658) as ListItemToggleButton? ?: return@run
            missingId = 2131362957
            val remainingView = androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362957) ?: return@run
            val remainingLayout = l3.a(remainingView)
            missingId = 2131363317
            val currencyText = androidx.viewbinding.ViewBindings.findChildViewById(view, 2131363317) as TextView? ?: return@run
            missingId = 2131363515
            val accentView = androidx.viewbinding.ViewBindings.findChildViewById(view, 2131363515) ?: return@run
            this.binding = g2(
                view as ConstraintLayout, makeBillButton, sheetLayout, expressionText, priceText,
                runningBalanceView, bankAccountItem, billDateItem, billDescriptionItem, billTimeItem,
                photoItem, transactionTypeItem, itemLoading, keyboard, smsToggle, remainingLayout,
                currencyText, accentView
            )
            // This return leaves onCreateView itself, because run is inline; the return@run exits
            // only leave the block. So the throw below is reached only when some lookup came back
            // null.
            return binding.a
        }
        // missingId is assigned just before each lookup, so it names the lookup that returned
        // null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Permission codes 103 and 104 belong to choosePhotoHelper. Code 1234 shares the
            // screenshot only if the first permission was granted.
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
        // The activity must contain R.id.ad_container, or this throws.
        requireActivity().findViewById<View>(R.id.ad_container).visibility = View.VISIBLE
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        choosePhotoHelper.onSaveInstanceState(outState)
    }

    override fun onTimeSet(view: RadialPickerLayout, hourOfDay: Int, minute: Int) {
        viewModel.setBillTime(hourOfDay, minute)
        activatePhotoButtonIfUserIsInOnboarding()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs first because everything after it uses viewModel.
        initBillCreationViewModel()
        binding.b.isEnabled = false
        // The watcher is attached before SMS defaults are applied, so the SMS amount written into
        // binding.e is saved to the view model.
        setTextWatcherForPriceEditText()
        setViewModelForNewBill()
        listenForVariablesOntheUi()
        choosePhotoHelper = initializePhotoChooseHelper(savedInstanceState)
        setlistener()
        initUI()

        smsItem?.let {
            setDefaultValuesWhenThereIsSmsToProcess(it)
            binding.n.a.gone()
        }

        lifecycleScope.launch {
            val billColor = arguments?.getString(INTENT_KEY_BILL_COLOR, "RED")
            // The flag stays false until this coroutine assigns it, so code that runs earlier
            // treats the bill as outside onboarding. valueOf throws for a name that is not a
            // BillColor.
            userIsInOnBoardingForThisBill = viewModel.shouldSeeBloodyOnBoarding(BillColor.valueOf(billColor ?: "RED"))
            debugToast( "userIsInOnBoardingForThisBill: $userIsInOnBoardingForThisBill")
            val userWantsToMakeSms = (smsItem == null).not()
            // An SMS-originated bill skips the onboarding button lock.
            if (userIsInOnBoardingForThisBill && !userWantsToMakeSms) {
                (requireActivity() as MainActivity).onBoardingInProgress.value = true
                binding.b.alpha = 0.4f
                binding.b.isEnabled = false
                binding.o.invisible()
            }
            if (userIsInOnBoardingForThisBill && !isUserComingFromPreviousFragment) {
                binding.b.visible()
                if (arguments?.getString(INTENT_KEY_BILL_COLOR, "RED") == "RED"){
                    setBannerTitleAndSubtitleAtTheSameTime(
                        h0.b("مبلغی که به ${activePartner?.name} داده\u200cاید را وارد کنید"),
                        h0.b("  "))
                }else{
                    setBannerTitleAndSubtitleAtTheSameTime(
                        h0.b("مبلغی که از ${activePartner?.name} گرفته\u200cاید را وارد کنید"),
                        h0.b("  "))
                }

                binding.f.gone()
                binding.g.invisible()
                binding.i.invisible()
                binding.h.invisible()
                binding.j.invisible()
                binding.k.invisible()
                binding.o.invisible()
            }
        }
        // The listener returns early outside onboarding and does nothing otherwise.
        binding.o.setBloodyListener {
            if (!userIsInOnBoardingForThisBill) return@setBloodyListener
        }
    }
    //endregion

    companion object {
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
