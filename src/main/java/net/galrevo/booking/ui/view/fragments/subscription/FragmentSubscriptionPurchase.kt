package net.galrevo.booking.ui.view.fragments.subscription

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentSubscriptionPurchaseBinding
import dates.DateFormatter
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import models.SubscriptionPlan
import models.getDaysDifference
import net.galrevo.booking.R
import net.galrevo.booking.ui.adapter.AdapterSubscriptionBenefits
import net.galrevo.booking.ui.adapter.AdapterSubscriptionPlans
import net.galrevo.booking.ui.view.dialog.DialogShowError
import net.galrevo.booking.ui.view.dialog.ErrorDialogCallback
import unnamed.SubscriptionCallback
import net.galrevo.booking.ui.viewModel.SubscriptionViewModel
import net.galrevo.booking.utilModule.ActivityUtils
import unnamed.DialogHelper
import net.galrevo.booking.utilModule.general.DevelopMentUtils
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.visible
import net.galrevo.booking.utilModule.general.visibleIf
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import persiandate.CustomDate
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import unnamed.SuccessResult
import unnamed.ErrorResult

/**
 * این فقط صفحه خریداریه
 */
@AndroidEntryPoint
class FragmentSubscriptionPurchase : Hilt_FragmentSubscriptionPurchase(), ErrorDialogCallback {

    companion object {
        /**
         * 24 × 60 × 60 × 1000 = 86,400,000 milliseconds.
         */
        private const val TWENTY_FOUR_HOURS_IN_MILLISECONDS = 86400000L
    }

    /**
     * Assigned in onCreateView, so it can only be read from onViewCreated onward.
     */
    lateinit var binding: FragmentSubscriptionPurchaseBinding
    private val adapterPlans by lazy { AdapterSubscriptionPlans(this@FragmentSubscriptionPurchase) }
    private val adapterBenefits by lazy { AdapterSubscriptionBenefits() }
    val viewModel: SubscriptionViewModel by viewModels()
    /**
     * Exceptions from plan loading arrive off the main thread, so the dialog is shown from a new
     * Main launch. Only setUpSubScrPlans attaches this handler.
     */
    val handler = CoroutineExceptionHandler { _, _ ->
        lifecycleScope.launch(Dispatchers.Main) { showExceptionDialog() }
    }

    // ---------- Lifecycle ----------
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ActivityUtils.trackEvent("visited_subscriptions", context)
        observers()
        binding.rvPlans.layoutManager = LinearLayoutManager(requireActivity())
        binding.rvPlans.adapter = adapterPlans
        setUpSubScrPlans()
        setUpInfo()
        setUpBenefits()
        clickListeners()
        userBillStatus()
    }

    /**
     * Subscription status is requested again every time the fragment resumes, not only when its
     * view is first created.
     */
    override fun onResume() {
        super.onResume()

        // دریافت وضعیت سابسکریپشن از سرور هنگام ورود
        val userHandler = viewModel.getTAG()
        val callback = SubscriptionCallback(viewModel)
        viewModel.appRepository.getSubscription(userHandler, callback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated without a parent, and the fragment attaches the returned root
        // itself.
        binding = FragmentSubscriptionPurchaseBinding.inflate(
            layoutInflater,
            null,
            false
        )
        return binding.root
    }

    override fun onErrorBackClicked() {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Retry runs the full plan load again, including the loading state.
     */
    override fun onErrorRetryClicked() {
        setUpSubScrPlans()
    }

    // ---------- UI ----------
    private fun clickListeners() {
        binding.btnPurchase.setOnClickListener {
            openSubscriptionPage()
        }
        binding.btnSupport.setOnClickListener {
            safeNavigate(R.id.supportSelectionBottomSheet)
        }
    }

    private fun loadingPlansUIStatus(isLoading: Boolean) {
        if (isLoading) {
            binding.loading.root.visible()
            binding.loadingView.visible()
            binding.rvPlans.gone()
            binding.layoutBenefits.gone()
            binding.layoutBtns.gone()

        } else {
            binding.loading.root.gone()
            binding.loadingView.gone()
            binding.rvPlans.visible()
            binding.layoutBenefits.visible()
            binding.layoutBtns.visible()

        }
    }

    private fun observers() {
        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            loadingPlansUIStatus(isLoading)
        }
    }

    private fun noPlansFound() {
        binding.emptyPageLayout.visible()
    }

    private fun showPlans(plans: List<SubscriptionPlan>) {
        binding.emptyPageLayout.gone()

        // Keeps any plan already marked selected. Otherwise the first plan is selected, which is
        // the lowest sort index because the caller sorts the list.
        val defaultPlan = plans.find { it.isSelected() }

        defaultPlan?.let {
            updatePurchaseBtnText(defaultPlan)
            viewModel.selectedPlan = defaultPlan
            adapterPlans.submitList(plans)
        } ?: run {
            plans[0].setSelected(true)
            viewModel.selectedPlan = plans[0]
            adapterPlans.submitList(plans)
            updatePurchaseBtnText(plans[0])

        }

        getTAG().let {
            viewModel.selectedPlan.toString()
        }
    }

    private fun errorFetchinPlans() {
        binding.emptyPageLayout.gone()

        val errorDialog = DialogShowError(
            R.drawable.ic_no_wifi,
            "اشکال در اتصال به اینترنت",
            needActionButtons = false
        ).apply {
            callback = this@FragmentSubscriptionPurchase
        }
        errorDialog.show(childFragmentManager, errorDialog.tag)
    }

    fun updatePurchaseBtnText(plan: SubscriptionPlan) {
        // Integer division gives whole months. For example, 90 days gives 3 and 365 days gives 12.
        var monthTitle = (plan.getDays() / 30).toString() + " ماهه"
        var planTitle = "فعالسازی اشتراک $monthTitle"
        binding.btnPurchase.text = planTitle
    }

    fun limitedUser() {
        val hasLastPurchaseDate =
            viewModel.lastPurchaseDate != null && !viewModel.lastPurchaseDate?.value.isNullOrEmpty()
        val hasRemainingBills = viewModel.remainingBills?.value!! > 0
        val initialBills = viewModel.initialBills?.value.toString()
        val remainingBills = viewModel.remainingBills?.value.toString()
        // expirationDate is in seconds, while Date and CustomDate take milliseconds, so 86,400
        // becomes 86,400,000. The !! calls here and on the line above throw if remainingBills or
        // expirationDate is null, so call this only after the subscription status has loaded.
        val expirationMs = viewModel.expirationDate?.value!! * 1000L
        Calendar.getInstance().timeInMillis = expirationMs
        val formattedDate =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).format(Date(expirationMs))
        // abs drops the sign, so the text shows a positive day count whether the expiry is past or
        // future.
        val expirationDifference = abs(getDaysDifference(formattedDate))
        val lastPurchaseValue = viewModel.lastPurchaseDate?.value
        val lastPurchaseDifference =
            if (!lastPurchaseValue.isNullOrEmpty()) abs(getDaysDifference(lastPurchaseValue)) else 0L

        getTAG()
        "limitedUser -> lastPurchaseDate:${viewModel.lastPurchaseDate}"
        "lastPurchaseDate value:${viewModel.lastPurchaseDate?.value}"
        "credit value:${viewModel.remainingBills?.value}"
        "expirationTime value:${viewModel.expirationDate?.value}"
        "nInitBills value:${viewModel.initialBills?.value}"
        "nRemBills value:${viewModel.remainingBills?.value}"
        "expirationDifference value:$expirationDifference"

        // The two flags give four cases. Each case picks one message built from the values
        // computed above.
        val infoText = when {
            hasLastPurchaseDate && hasRemainingBills ->
                "اشتراک ویژه شما $expirationDifference روز پیش به اتمام رسیده و مجاز به ثبت $remainingBills مبلغ هستید. با خرید اشتراک ویژه می توانید به صورت نامحدود از خدمات برنامه استفاده کنید."

            hasLastPurchaseDate && !hasRemainingBills ->
                "اشتراک ویژه شما $lastPurchaseDifference روز پیش به اتمام رسیده و $initialBills مبلغ رایگان این ماه خود را نیز مصرف کرده اید. با خرید اشتراک ویژه می توانید به صورت نامحدود از خدمات برنامه استفاده کنید."

            !hasLastPurchaseDate && hasRemainingBills ->
                "شما مجاز به ثبت $remainingBills مبلغ هستید. با خرید اشتراک ویژه می توانید به صورت نامحدود از خدمات برنامه استفاده کنید."

            else ->
                "شما $initialBills مبلغ رایگان این ماه خود را مصرف کرده اید. برای ثبت مبلغ جدید اشتراک ویژه خریداری کنید."
        }
        binding.infoView.setInfoText(infoText)
    }

    fun premiumUser() {
        // The seconds value is converted to milliseconds as in limitedUser. The !! throws if
        // expirationDate has no value yet.
        val expirationMs = viewModel.expirationDate.value!! * 1000L
        expirationMs.toString()
        val dueDate = CustomDate(expirationMs).getPersianShortDate()
        Calendar.getInstance().timeInMillis = expirationMs
        val formattedDate =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).format(Date(expirationMs))
        // abs keeps the count positive. remainingDays is shown next to the Persian due date.
        val remainingDays = abs(getDaysDifference(formattedDate))
        val infoText =
            "شما تا تاریخ $dueDate مشترک ویژه نمونه هستید. $remainingDays روز تا پایان اشتراک شما باقی مانده. با خرید اشتراک ویژه پیش از موعد، به تاریخ اشتراک ویژه شما افزوده خواهد شد."

        getTAG()
        "premium -> expirationTime value:${viewModel.expirationDate?.value}"
        "dueDate value:$dueDate"
        "remainingDays value:$remainingDays"

        binding.infoView.setInfoBackgroundColor(resources.getColor(R.color.green_info_background))
        binding.infoView.setInfoText(infoText)
    }

    @Deprecated("use limited user function")
    private fun setSubscriptionStatusToLimited() {
        val numberOfInitialLimitedBills =
            SharedPreferencesSettingFile.getNumberOfInitialLimitedBills(requireActivity())
        numberOfInitialLimitedBills.toString()
        val expiration = viewModel.expirationDate?.value!!
        DateFormatter(expiration).format()
        viewModel.remainingBills?.value!!
    }

    @Deprecated("use premium user function")
    private fun setSubscriptionStatusToUnlimited() {
        if (expirationDateIsInLessThan24Hours(viewModel.expirationDate?.value)) {
            DateFormatter(viewModel.expirationDate?.value!!).format()
            ((viewModel.expirationDate?.value!! - System.currentTimeMillis()) / TWENTY_FOUR_HOURS_IN_MILLISECONDS).toString()
        } else {
            DateFormatter(viewModel.expirationDate?.value!!).format()
            ((viewModel.expirationDate?.value!! - System.currentTimeMillis()) / TWENTY_FOUR_HOURS_IN_MILLISECONDS).toString()
        }
    }

    private fun expirationDateIsInLessThan24Hours(expirationDateInMilliSeconds: Long?): Boolean {
        // An expiry already in the past gives a negative difference, so it also counts as less
        // than 24 hours. For example, one hour ago gives -3,600,000, which is less than
        // 86,400,000, so the result is true. The !! throws on null.
        return expirationDateInMilliSeconds!! - System.currentTimeMillis() < TWENTY_FOUR_HOURS_IN_MILLISECONDS
    }

    private fun showExceptionDialog() {
        val dialogHelper =
            DialogHelper(requireActivity())
        val dialog = Dialog(requireActivity())
        // The dialog cannot be dismissed by back or by an outside tap. Only its button closes it,
        // and that button leaves this screen.
        dialog.setCancelable(false)


        dialogHelper.showDialog(
            dialog,
            "خطا",
            viewModel.purchaseState.errorMessage ?: "خطای ناشناخته",
            getString(R.string.ok),
            "",
            {
                onErrorBackClicked()
            })
    }

    private fun setUpInfo() {
        binding.infoView.setHasAction(true) // فعال
    }

    private fun setUpBenefits() {
        val refundBenefit = HtmlCompat.fromHtml(
            "ضمانت بازگشت <b>وجه</b> در صورت انصراف به مدت یک هفته",
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        val secureGatewayBenefit =
            HtmlCompat.fromHtml("درگاه <b>امن</b> پرداخت آنلاین", HtmlCompat.FROM_HTML_MODE_LEGACY)
        HtmlCompat.fromHtml(
            "</b>پیامک اطلاع رسانی <b>نامحدود",
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        val multiDeviceBenefit = HtmlCompat.fromHtml(
            "امکان استفاده <b>همزمان</b> روی چند موبایل و کامپیوتر",
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        val unlimitedRecordsBenefit = HtmlCompat.fromHtml(
            "ثبت <b>نامحدود</b> طرف حساب، مبلغ و فاکتور",
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        // The list order here is the display order in rvBenefits.
        val benefitsList = mutableListOf(
            refundBenefit,
            secureGatewayBenefit,
            multiDeviceBenefit,
            unlimitedRecordsBenefit,
        )

        adapterBenefits.submitList(benefitsList)
        binding.rvBenefits.layoutManager = LinearLayoutManager(requireActivity())
        binding.rvBenefits.adapter = adapterBenefits
    }

    // ---------- Plans ----------
    private fun setUpSubScrPlans() {
        // The loading view is shown before the request starts. It is hidden on Main before either
        // result is handled, so both success and error end with it hidden.
        loadingPlansUIStatus(true)
        lifecycleScope.launch(Dispatchers.IO + handler) {
            val plansResponse = viewModel.loadPlans()
            withContext(Dispatchers.Main) {
                loadingPlansUIStatus(false)
                when (plansResponse) {
                    is SuccessResult -> {
                        // Plans are shown in getSortIndex order. Null data falls through to the
                        // empty page.
                        plansResponse.data?.sortedBy { it.getSortIndex() }?.let {
                            showPlans(it)
                        } ?: noPlansFound()
                    }

                    is ErrorResult -> errorFetchinPlans()
                }
            }
        }
    }

    private fun openSubscriptionPage() {
        getTAG().let {
            Pair(
                viewModel.billingHelper?.productDetails != null,
                viewModel.billingHelper?.isConnected == true,
            ).toString()
        }
        lifecycleScope.launch(Dispatchers.IO) { viewModel.startSubscriptionFlow(this@FragmentSubscriptionPurchase) }
    }

    // ---------- Result Handling ----------
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results from the purchase flow are forwarded to the view model, which interprets the
        // request and result codes.
        viewModel.handlePurchaseResult(requestCode, resultCode, data)
    }

    private fun userBillStatus() {
        // The bills count is shown and loaded only in stage or debug builds. Release builds skip
        // the request entirely.
        val isDebugMode = DevelopMentUtils.isStage() || DevelopMentUtils.isDebug()
        getTAG()
        binding.tvBillsCount.visibleIf(isDebugMode)

        if (isDebugMode)
            lifecycleScope.launch(Dispatchers.IO) { viewModel.loadBillsCount(this@FragmentSubscriptionPurchase) }

    }
}
