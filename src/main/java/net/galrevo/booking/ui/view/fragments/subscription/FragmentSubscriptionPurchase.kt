/*
 * Runs the subscription purchase screen. It loads the plan list once from the view model, shows it
 * with one plan preselected, and hands the selected plan to PurchaseHelper when the purchase
 * button is tapped. A separate status answer from the view model picks between the limited and
 * premium info texts, and the purchase listener asks for that status again after a purchase.
 * PurchaseHelper is started only when the observed subscription state is ready and the helper is
 * not yet marked ready. Failures in the plan-loading coroutine go to a handler that shows a
 * blocking error dialog. The binding is created in onCreateView, so every later view step depends
 * on that call having run first.
 */
package net.galrevo.booking.ui.view.fragments.subscription

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentSubscriptionPurchaseBinding
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.galrevo.booking.R
import net.galrevo.booking.entities.Plan
import net.galrevo.booking.entities.getDateDiff
import net.galrevo.booking.market.payment.PurchaseHelper
import net.galrevo.booking.ui.adapter.AdapterSubscriptionBenefits
import net.galrevo.booking.ui.adapter.AdapterSubscriptionPlans
import net.galrevo.booking.ui.view.dialog.DialogShowError
import unnamed.ErrorDialogListener
import net.galrevo.booking.utilModule.ActivityUtils
import unnamed.DialogCallback
import unnamed.DialogHelper
import net.galrevo.booking.utilModule.general.DevelopMentUtils
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.visible
import net.galrevo.booking.utilModule.general.visibleIf
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.ZoneId
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import unnamed.ErrorResult2
import unnamed.JsonPayload
import unnamed.PaymentRequest
import unnamed.PictureDownloadError
import unnamed.PurchaseListener
import unnamed.formatDate

/**
 * این فقط صفحه خریداریه
 */
@AndroidEntryPoint
class FragmentSubscriptionPurchase : Hilt_FragmentSubscriptionPurchase(), ErrorDialogListener {

    companion object {
        /**
         * Used only by the deprecated helpers to turn a millisecond gap into whole days: 24 × 60 ×
         * 60 × 1000 = 86,400,000.
         */
        private const val TWENTY_FOUR_HOURS_IN_MILLISECONDS = 86400000L
    }

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentSubscriptionPurchaseBinding
    /**
     * Each tap on a plan row stores that plan in the view model, where openSubscriptionPage later
     * reads it through getCurrentPlan. It also relabels the purchase button, so the button and the
     * stored selection stay in step.
     */
    private val adapterPlans by lazy {
        AdapterSubscriptionPlans { selectedPlan ->
            viewModel.updateSelectedPlan(selectedPlan)
            updatePurchaseBtnText(selectedPlan)
        }
    }
    private val adapterBenefits by lazy { AdapterSubscriptionBenefits() }
    val viewModel: ViewModelSubscription by viewModels()

    /** The direct gateway (PurchaseHelper), as on the plans screen; started once the plans config is ready. */
    private val purchaseHelper: PurchaseHelper by lazy { PurchaseHelper(purchaseListener) }

    /**
     * Built when the fragment is constructed, so it already exists when the lazy purchaseHelper is
     * first created with it.
     */
    private val purchaseListener = object : PurchaseListener {
        // Errors whose dialogEnabled flag is false are dropped without any UI.
        override fun showDialog(error: ErrorResult2) {
            if (error.dialogEnabled) DialogShowError(null, error.title, error.message, false).show(childFragmentManager, null)
        }

        override fun onPurchaseCompleted(purchase: PaymentRequest) {
            // Asks the view model for the status again; when the answer arrives, the
            // responseSubscriptionStatus observer redraws the info text.
            viewModel.getLatestSubscriptionStatus()
        }

        // The gateway returns a payment link, which is opened as an ACTION_VIEW intent outside the
        // app.
        override fun onDirectPayment(link: String) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        }
    }
    /**
     * The exception itself is discarded. The handler can run on the IO dispatcher, so it
     * relaunches on Main before touching views.
     */
    val handler = CoroutineExceptionHandler { _, _ ->
        lifecycleScope.launch(Dispatchers.Main) { showExceptionDialog() }
    }

    // ---------- Lifecycle ----------
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This order matters: observers are attached first, and the plans list gets its layout
        // manager and adapter before setUpSubScrPlans submits any data.
        super.onViewCreated(view, savedInstanceState)
        ActivityUtils.trackEvent("visited_subscriptions", requireContext())
        observers()
        binding.rvPlans.layoutManager = LinearLayoutManager(requireActivity())
        binding.rvPlans.adapter = adapterPlans
        setUpSubScrPlans()
        setUpInfo()
        setUpBenefits()
        clickListeners()
        userBillStatus()
    }

    override fun onResume() {
        // Runs on every return to the screen, including a return from the external payment page,
        // so the info text reflects the latest status.
        super.onResume()

        // دریافت وضعیت سابسکریپشن از سرور هنگام ورود
        viewModel.getLatestSubscriptionStatus()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with no parent and attachToRoot false; the fragment manager attaches the
        // returned root itself.
        binding = FragmentSubscriptionPurchaseBinding.inflate(
            layoutInflater,
            null,
            false
        )
        return binding.root
    }

    /**
     * Called by the network-error dialog, because errorFetchinPlans sets this fragment as the
     * dialog's listener.
     */
    override fun onErrorBackClicked() {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /**
     * A retry repeats the whole load, shows the spinner again and takes the next first value from
     * the plans LiveData.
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

    /**
     * The states are mutually exclusive: while loading, only the spinner views show; afterwards
     * the plans, benefits and buttons come back.
     */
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
        // The status answer (server, or the stored one on failure) picks the info text.
        viewModel.responseSubscriptionStatus.observe(viewLifecycleOwner) {
            // Draws nothing while subscriptionStatus is null; otherwise isLimited chooses which
            // text builder runs.
            viewModel.subscriptionStatus?.let { if (it.isLimited) limitedUser() else premiumUser() }
        }
        // The ready check stops startIAP before the plans config is available. The
        // isPurchaseHelperReady check skips it once the state reports the helper as started.
        viewModel.subscriptionStateLive.observe(viewLifecycleOwner) { current ->
            if (!current.isReady || current.isPurchaseHelperReady) return@observe
            purchaseHelper.startIAP(requireActivity(), current)
        }
    }

    private fun noPlansFound() {
        binding.emptyPageLayout.visible()
    }

    /**
     * Picks the first featured plan as the default. If none is featured, the first plan in index
     * order is marked featured so the adapter shows it as selected. For example, for plans with
     * indexes 2 and 1 and no featured flag, the index-1 plan becomes featured and selected.
     */
    private fun showPlans(plans: List<Plan>) {
        binding.emptyPageLayout.gone()

        val defaultPlan = plans.find { it.isFeatured }

        defaultPlan?.let {
            updatePurchaseBtnText(defaultPlan)
            viewModel.updateSelectedPlan(defaultPlan)
            adapterPlans.submitList(plans)
        } ?: run {
            plans[0].isFeatured = true
            viewModel.updateSelectedPlan(plans[0])
            adapterPlans.submitList(plans)
            updatePurchaseBtnText(plans[0])

        }

        TAG.let {
            viewModel.getCurrentPlan().toString()
        }
    }

    /**
     * Any empty page is hidden first, so only the dialog shows.
     */
    private fun errorFetchinPlans() {
        binding.emptyPageLayout.gone()

        val errorDialog = DialogShowError(
            R.drawable.ic_no_wifi,
            "اشکال در اتصال به اینترنت",
            showsSecondButton = false
        ).apply {
            listenr = this@FragmentSubscriptionPurchase
        }
        errorDialog.show(childFragmentManager, errorDialog.tag)
    }

    fun updatePurchaseBtnText(plan: Plan) {
        // Months come from integer division of durationDays by 30: 90 days gives 3, 45 days gives
        // 1, and 20 days gives 0.
        var monthTitle = (plan.durationDays / 30).toString() + " ماهه"
        var planTitle = "فعالسازی اشتراک $monthTitle"
        binding.btnPurchase.text = planTitle
    }

    /**
     * Needs a non-null status with non-null nRemainingBills. Two flags, a last purchase date and
     * remaining bills, select one of four texts.
     */
    fun limitedUser() {
        val status = viewModel.subscriptionStatus
        val hasLastPurchaseDate =
            status?.lastPurchaseDate != null && !status.lastPurchaseDate.isNullOrEmpty()
        val hasRemainingBills = status!!.nRemainingBills!! > 0
        val initialBills = status.nInitBills.toString()
        val remainingBills = status.nRemainingBills.toString()
        // The status holds seconds, so it is scaled to milliseconds: 1,700,000,000 s becomes
        // 1,700,000,000,000 ms. The result is formatted into the string pattern that getDateDiff
        // reads, and abs keeps the day count non-negative whichever side of now the date falls on.
        val expirationMs = status.expirationDateInSeconds * 1000L
        Calendar.getInstance().timeInMillis = expirationMs
        val formattedDate =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).format(Date(expirationMs))
        val expirationDifference = abs(formattedDate.getDateDiff())
        val lastPurchaseValue = status.lastPurchaseDate
        val lastPurchaseDifference =
            if (!lastPurchaseValue.isNullOrEmpty()) abs(lastPurchaseValue.getDateDiff()) else 0L

        TAG
        "limitedUser -> lastPurchaseDate:${status.lastPurchaseDate}"
        "lastPurchaseDate value:${status.lastPurchaseDate}"
        "credit value:${status.nRemainingBills}"
        "expirationTime value:${status.expirationDateInSeconds}"
        "nInitBills value:${status.nInitBills}"
        "nRemBills value:${status.nRemainingBills}"
        "expirationDifference value:$expirationDifference"

        // These are the four texts. With a purchase date and bills left, it shows the days since
        // expiry and the bills remaining. With a purchase date and no bills, it shows the days
        // since the last purchase and the used monthly quota. With bills but no purchase date, it
        // shows only the remaining count. In the last case, it shows only the used quota.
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

    /**
     * Needs a non-null subscriptionStatus. It builds the due date and the remaining-day count from
     * the expiration the same way limitedUser does, then switches the info box to the green
     * background.
     */
    fun premiumUser() {
        val expirationMs = viewModel.subscriptionStatus!!.expirationDateInSeconds * 1000L
        expirationMs.toString()
        val dueDate = persianShortDate(expirationMs)
        Calendar.getInstance().timeInMillis = expirationMs
        val formattedDate =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).format(Date(expirationMs))
        val remainingDays = abs(formattedDate.getDateDiff())
        val infoText =
            "شما تا تاریخ $dueDate مشترک ویژه نمونه هستید. $remainingDays روز تا پایان اشتراک شما باقی مانده. با خرید اشتراک ویژه پیش از موعد، به تاریخ اشتراک ویژه شما افزوده خواهد شد."

        TAG
        "premium -> expirationTime value:${viewModel.subscriptionStatus?.expirationDateInSeconds}"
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
        val expiration = viewModel.subscriptionStatus?.expirationDateInSeconds!!
        persianShortDate(expiration)
        viewModel.subscriptionStatus?.nRemainingBills!!
    }

    @Deprecated("use premium user function")
    private fun setSubscriptionStatusToUnlimited() {
        val expiration = viewModel.subscriptionStatus?.expirationDateInSeconds
        if (expirationDateIsInLessThan24Hours(expiration)) {
            persianShortDate(expiration!!)
            ((expiration - System.currentTimeMillis()) / TWENTY_FOUR_HOURS_IN_MILLISECONDS).toString()
        } else {
            persianShortDate(expiration!!)
            ((expiration - System.currentTimeMillis()) / TWENTY_FOUR_HOURS_IN_MILLISECONDS).toString()
        }
    }

    /** The Persian (Jalali) short date, y/m/d, of a time in milliseconds. */
    private fun persianShortDate(milliseconds: Long) =
        Instant.ofEpochMilli(milliseconds).atZone(ZoneId.systemDefault()).toLocalDateTime().formatDate()

    /**
     * True for any expiration less than a day ahead, including past ones, because the difference
     * can be negative. The argument must not be null.
     */
    private fun expirationDateIsInLessThan24Hours(expirationDateInMilliSeconds: Long?): Boolean {
        return expirationDateInMilliSeconds!! - System.currentTimeMillis() < TWENTY_FOUR_HOURS_IN_MILLISECONDS
    }

    /**
     * The dialog cannot be cancelled, so the user has to press the button, which goes back through
     * onErrorBackClicked. The reject callback does nothing.
     */
    private fun showExceptionDialog() {
        val dialogHelper =
            DialogHelper(requireActivity())
        val dialog = Dialog(requireActivity())
        dialog.setCancelable(false)


        DialogHelper.showAskDialog(
            dialogHelper,
            viewLifecycleOwner,
            dialog,
            "خطا",
            "خطای ناشناخته",
            getString(R.string.ok),
            "",
            object : DialogCallback {
                override fun onApprove() {
                    onErrorBackClicked()
                }

                override fun onReject() {}
            },
            0
        )
    }

    private fun setUpInfo() {
        // Marks the info view as having an action; the limited and premium builders only fill in
        // its text and background.
        binding.infoView.setHasAction(true) // فعال
    }

    /**
     * Four benefit lines are built from HTML so the b tags show as bold spans, and they are
     * submitted in this fixed order.
     */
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
        // The spinner is shown before the coroutine starts and hidden on Main once a result
        // arrives. first() suspends until the plans LiveData has a value.
        loadingPlansUIStatus(true)
        lifecycleScope.launch(Dispatchers.IO + handler) {
            val plansResponse = viewModel.plans.asFlow().first()
            withContext(Dispatchers.Main) {
                loadingPlansUIStatus(false)
                // A PictureDownloadError result carries the plan list, a JsonPayload result opens
                // the network-error dialog, and any other result only hides the spinner.
                when (plansResponse) {
                    is PictureDownloadError -> {
                        // Plans are shown in index order. Null data falls through to the
                        // empty page.
                        (plansResponse.data as List<Plan>?)?.sortedBy { it.index }?.let {
                            showPlans(it)
                        } ?: noPlansFound()
                    }

                    is JsonPayload -> errorFetchinPlans()
                    else -> {}
                }
            }
        }
    }

    /**
     * Does nothing when no plan has been selected. The selected plan goes to PurchaseHelper with
     * an empty second argument and an empty callback, because the outcome comes back through
     * purchaseListener.
     */
    private fun openSubscriptionPage() {
        // The selected plan goes to the gateway; its payment link opens in the browser.
        viewModel.getCurrentPlan()?.let {
            purchaseHelper.launchPurchaseFlow(it, "", requireActivity().activityResultRegistry) {}
        }
    }

    private fun userBillStatus() {
        // The bill counter only exists in stage or debug builds. In those builds the count is
        // fetched on IO and written to the view on Main.
        val isDebugMode = DevelopMentUtils.isStage() || DevelopMentUtils.isDebug()
        TAG
        binding.tvBillsCount.visibleIf(isDebugMode)

        if (isDebugMode)
            lifecycleScope.launch(Dispatchers.IO) {
                val billsCount = viewModel.getBillsCount()
                withContext(Dispatchers.Main) { binding.tvBillsCount.text = billsCount.toString() }
            }

    }
}
