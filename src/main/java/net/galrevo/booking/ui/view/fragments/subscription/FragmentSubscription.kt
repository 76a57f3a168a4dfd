/*
 * Runs the subscription purchase screen: it lists the plans, keeps one selected, explains the
 * subscription in a FAQ list and starts in-app purchases through PurchaseHelper. The lifecycle
 * sets the call order: onAttach takes the activity's ActivityResultRegistry, onCreateView inflates
 * the binding, and onViewCreated wires the lists, LiveData observers and click listeners. Plans
 * LiveData switches between loading, plan list, empty page and error dialog. The subscription
 * state LiveData starts the purchase helper once it is ready. The helper reports back through
 * purchaseListener, and the selected plan is kept both in the ViewModel and in the purchase
 * button's text.
 */
package net.galrevo.booking.ui.view.fragments.subscription

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultRegistry
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.galrevo.booking.R
import net.galrevo.booking.entities.Plan
import net.galrevo.booking.feature.chatwoot.presentation.SupportNavigator
import net.galrevo.booking.market.payment.PurchaseHelper
import net.galrevo.booking.market.payment.PurchaseScenario
import net.galrevo.booking.ui.adapter.AdapterSubscriptionPlans
import net.galrevo.booking.ui.view.dialog.BottomSheetAskOptions
import net.galrevo.booking.ui.view.dialog.DialogShowError
import net.galrevo.booking.utilModule.ActivityUtils
import net.galrevo.booking.utilModule.general.DevelopMentUtils
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.visible
import net.galrevo.booking.utilModule.general.visibleIf
import unnamed.BSAskOption
import databinding.FragmentSubscriptionPurchaseBinding
import unnamed.DefaultPlaceholder
import unnamed.ErrorDialogListener
import unnamed.ErrorResult
import unnamed.ErrorResult2
import unnamed.FaqAdapter
import unnamed.FaqItem
import unnamed.JsonPayload
import unnamed.PaymentRequest
import unnamed.PictureDownloadError
import unnamed.PurchaseListener
import unnamed.DialogHelper as PromptHelper

@AndroidEntryPoint
class FragmentSubscription : Hilt_FragmentSubscription() {

    @Inject
    lateinit var promptHelper: PromptHelper

    @Inject
    lateinit var supportNavigator: SupportNavigator

    private lateinit var binding: FragmentSubscriptionPurchaseBinding

    val viewModel: ViewModelSubscription by viewModels()

    private lateinit var activityResultRegistry: ActivityResultRegistry

    /**
     * Created on first access in initViews; each tap on a plan stores it as the ViewModel's
     * selection and relabels the purchase button, so the two stay in step.
     */
    private val adapterPlans by lazy {
        AdapterSubscriptionPlans { selectedPlan ->
            viewModel.updateSelectedPlan(selectedPlan)
            updatePurchaseBtnText(selectedPlan)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Taken in onAttach so it exists before goToPayment can launch a purchase flow, which is
        // handed this registry.
        activityResultRegistry = requireActivity().activityResultRegistry
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Every method that touches binding runs from onViewCreated or from observers bound to
        // viewLifecycleOwner, so it is always set by then.
        binding = FragmentSubscriptionPurchaseBinding.inflate(inflater, container, false)
        return binding.root
    }

    private val adapterPremiumFAQ by lazy {
        FaqAdapter()
    }

    override fun onDetach() {
        super.onDetach()
        // Reading the lazy property here creates the helper even if it was never used, and then
        // stops its service.
        purchaseHelper.stopService()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // observers() runs after both lists are set up, because LiveData can deliver a stored
        // value as soon as it is observed, and that value reaches showPlans and
        // loadingPlansUIStatus at once.
        ActivityUtils.trackEvent("visited_subscriptions", requireContext())
        initViews()
        setUpPremiumFAQ()
        observers()
        clickListeners()
        userBillStatus()
    }

    /**
     * Lazy, so purchaseListener, declared further down, is already initialized when the helper is
     * first built; an eager initializer here would see it still null.
     */
    private val purchaseHelper: PurchaseHelper by lazy {
        PurchaseHelper(purchaseListener)
    }

    /**
     * What the purchase helper and the purchase sheet report: errors shown in the error dialog, a
     * completed purchase refreshes the subscription status, and the direct gateway's link opens.
     */
    val purchaseListener = object : PurchaseListener {
        override fun showDialog(error: ErrorResult2) {
            // Errors whose dialogEnabled is false are dropped without any feedback.
            if (error.dialogEnabled) DialogShowError(null, error.title, error.message, false).show(childFragmentManager, null)
        }

        override fun onPurchaseCompleted(purchase: PaymentRequest) {
            // Re-fetches the status; a failed fetch surfaces as the toast in the
            // responseSubscriptionStatus observer.
            viewModel.getLatestSubscriptionStatus()
            if (isDebug) shortToast("Done!")
        }

        override fun onDirectPayment(link: String) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        }

        override fun goToPayment(plan: Plan?) {
            // A null plan does nothing.
            plan?.let { purchaseHelper.launchPurchaseFlow(it, "", activityResultRegistry) {} }
        }
    }

    /**
     * Suspends, so every caller launches it in lifecycleScope, which cancels it when the fragment
     * is destroyed.
     */
    private suspend fun plansCheck() = PlanPurchaseCheck(this).check()

    /** Does nothing, like logD; used as `TAG.e(message)` and `"message".e()`. */
    private fun String.e(message: String = this) {}

    /** Does nothing, like logD. */
    private fun String.eCrash() {}

    private fun clickListeners() {
        binding.btnPurchase.setOnClickListener {
            // fetchQuota is called before the coroutine running plansCheck is launched.
            viewModel.fetchQuota()
            lifecycleScope.launch {
                plansCheck()
            }
        }
        binding.btnSupport.setOnClickListener {
            supportNavigator.openSupport(requireActivity())
        }
    }

    private fun errorFetchingPlans() {
        // The empty page is hidden so only the dialog tells the user that loading failed.
        binding.emptyPageLayout.gone()
        DialogShowError(
            R.drawable.ic_no_wifi,
            "اشکال در اتصال به اینترنت",
            null,
            false,
        ).apply {
            // The dialog dismisses itself before either callback runs.
            this.listenr = object : ErrorDialogListener {
                override fun onErrorRetryClicked() {
                    // The running purchase service is stopped, and the plans fetched again, before
                    // plansCheck runs again from the retry action.
                    purchaseHelper.stopService()
                    viewModel.retryPlans()
                    lifecycleScope.launch { plansCheck() }
                }

            }
            // Shown on the child fragment manager, so the dialog belongs to this fragment.
            this.show(this@FragmentSubscription.childFragmentManager, this.tag)
        }
    }

    private fun contactSupport(supportPhone: String, message: String) {
        // Both options pass the same phone number and message, one to ActivityUtils.contactSupport
        // and one to ActivityUtils.sendSms.
        val listOfItems = listOf(
            BSAskOption("واتساپ") {
                ActivityUtils.contactSupport(requireActivity(), supportPhone, message)
            },
            BSAskOption("پیامک") {
                ActivityUtils.sendSms(requireActivity(), supportPhone, message)
            },
        )
        BottomSheetAskOptions.Builder()
            .setDescription("تماس از طریق:")
            .setOptions(listOfItems)
            .build()
            .show(childFragmentManager, null)
    }

    private fun initViews() {
        binding.rvPlans.apply {
            layoutManager = LinearLayoutManager(requireActivity())
            adapter = adapterPlans
        }
    }

    private fun loadingPlansUIStatus(isLoading: Boolean) {
        // The two branches are exact opposites. emptyPageLayout is not touched here; noPlansFound,
        // showPlans and errorFetchingPlans manage it.
        if (isLoading) {
            binding.loading.root.visible()
            binding.loadingView.visible()
            binding.rvPlans.gone()
            binding.layoutBtns.gone()
            binding.layoutBenefits.gone()
        } else {
            binding.loading.root.gone()
            binding.loadingView.gone()
            binding.rvPlans.visible()
            binding.layoutBtns.visible()
            binding.layoutBenefits.visible()
        }
    }

    private fun noPlansFound() {
        binding.emptyPageLayout.visible()
    }

    private fun observers() {
        // Null when the fragment has no arguments or no "error" entry; the
        // S11InitFailureSecException scenario then stands in when the helper starts.
        val error: PurchaseScenario? = arguments?.getParcelable("error")
        TAG.e(error.toString())

        viewModel.subscriptionStateLive.observe(viewLifecycleOwner) { current ->
            TAG
            "<<<<<<<<\u2593\u2593\u2593\u2593\u2593\u2593\u2593\u2593\u2593\u2593\u2593\u2593\u2593\u2593\u2593\u2593\u2593\u2593\u2593\u2593\u2593\u2593\u2593\u2593\u2593\u2593\u2593>>>>>>>>\ncurrent: $current".e()
            "scenario: $error".e()
            // The purchase helper starts only when the state is ready and the helper is not yet
            // ready; every other emission is ignored.
            if (!current.isReady || current.isPurchaseHelperReady) return@observe
            TAG
            "scenario: $error".e()
            purchaseHelper.startIAP(
                requireActivity(),
                current,
                error ?: PurchaseScenario.S11InitFailureSecException
            )
        }

        viewModel.plans.observe(viewLifecycleOwner) { state ->
            loadingPlansUIStatus(state is DefaultPlaceholder)
            when (state) {
                is PictureDownloadError -> {
                    (state.data as List<Plan>?)?.sortedBy { it.index }.let {
                        it?.let { allPlans ->
                            showPlans(allPlans)
                        } ?: run {
                            noPlansFound()
                        }
                    }
                }

                is JsonPayload -> {
                    // Other states change nothing beyond the loading toggle.
                    errorFetchingPlans()
                }

                else -> {}
            }
        }

        viewModel.responseSubscriptionStatus.observe(viewLifecycleOwner) { status ->
            when (status) {
                is ErrorResult -> {
                    TAG
                    "error fetching subscription status: ${status.message}".eCrash()
                    shortToast("error fetching subscription status")
                }

                else -> {}
            }
        }

    }

    private fun populateFaqAdapter() {
        val faqList = listOf(
            //Premium
            FaqItem().apply {
                question = "با دریافت اشتراک ویژه چه امکاناتی برای من فراهم می‌شود؟"
                answer = "با فعال‌سازی اشتراک می‌توانید به تعداد نامحدود از امکانات اپلیکیشن نظیر ایجاد دفتر، ساخت طرف‌حساب، ثبت تراکنش، صدور فاکتور، مدیریت حساب‌ها، ورود و خروج انبار و سایر امکانات درون برنامه استفاده کنید، همچنین تعداد مشخصی پیامک اطلاع‌رسانی نیز به عنوان هدیه دریافت خواهید کرد"
            },
            FaqItem().apply {
                question = "آیا بر روی چند دستگاه می‌توانم از اشتراک خودم استفاده کنم؟"
                answer = "بله! با یک شماره موبایل دارای اشتراک فعال نمونه، بدون محدودیت و همزمان می‌توانید بر روی تعداد نامحدودی دستگاه موبایل و کامپیوتر استفاده کنید"
            },
            FaqItem().apply {
                question = "آیا در صورت حذف اپلیکیشن از روی موبایل اشتراک من از بین میرود؟"
                answer = "خیر! به راحتی می‌توانید با ورود مجدد به اپلیکیشن و وارد کردن شماره موبایلی که با آن عضو نمونه هستید تمام اطلاعات و باقی مانده اشتراک خود را از فضای ابری نمونه بازیابی کنید"
            },
            FaqItem().apply {
                question = "آیا بعد از اتمام اشتراک اطلاعات من حذف می‌شوند؟"
                answer = "خیر! با اتمام اشتراک، اطلاعات شما حذف نمی‌شود و می‌توانید همچنان آنها را مشاهده و حتی گزارش‌گیری کنید اما قابلیت ثبت تراکنش یا ایجاد فاکتور جدید غیرفعال خواهد شد و نیاز به تمدید اشتراک دارید"
            },
            FaqItem().apply {
                question = "در صورت نارضایتی از تمدید اشتراک امکان بازگشت وجه وجود دارد؟"
                answer = "اپلیکیشن نمونه بیش از 100هزار کاربر فعال داشته و مفتخر هستیم که در این خدمتگذاری تا به امروز نارضایتی به این شکل نبوده اما در صورتی که به هر دلیلی از تمدید اشتراک خود منصرف شدید به مدت 7روز امکان بازگشت وجه بدون پرسیدن هیچ سوالی برای شما فراهم می‌باشد"
            },
            )

        // Replaces the adapter's contents with these fixed question/answer pairs.
        adapterPremiumFAQ.submitList(faqList)
    }

    private fun setUpPremiumFAQ() {
        binding.rvPremiumFaq.apply {
            layoutManager = LinearLayoutManager(requireActivity())
            adapter = adapterPremiumFAQ
        }
        // Filled only after the adapter is attached.
        populateFaqAdapter()
    }

    private fun showPlans(allPlans: List<Plan>) {
        binding.emptyPageLayout.gone()
        // A plan already chosen in the ViewModel takes priority over the featured flag when
        // picking which plan to select.
        val currentPlan = viewModel.getCurrentPlan()
        // Selection below searches the sorted allPlans, while the adapter receives the reversed
        // order, e.g. indexes 1, 2, 3 are shown as 3, 2, 1.
        val plans = allPlans.reversed()
        val isAnyOfthemFeatured = allPlans.isNotEmpty() && allPlans.any { it.isFeatured }
        if (isAnyOfthemFeatured || currentPlan != null) {
            if (currentPlan == null) {
                allPlans.firstOrNull { it.isFeatured }?.let {
                    updatePurchaseBtnText(it)
                    viewModel.updateSelectedPlan(it)
                }
            } else {
                // If the current plan's id is not in the new list, nothing is selected and the
                // button keeps its old text.
                allPlans.firstOrNull { it.id == currentPlan.id }?.let {
                    updatePurchaseBtnText(it)
                    viewModel.updateSelectedPlan(it)
                }
            }
        } else {
            // Nothing featured and nothing selected yet: feature the last plan
            val plan = allPlans.lastOrNull()?.apply {
                isFeatured = true
            }
            if (plan != null) {
                viewModel.updateSelectedPlan(plan)
                updatePurchaseBtnText(plan)
            }
        }
        // Submitted after the featured flag may have been set, so the adapter sees the flagged
        // plan.
        adapterPlans.submitList(plans)
        TAG
        viewModel.getCurrentPlan().toString().e()
    }

    @SuppressLint("SetTextI18n")
    private fun updatePurchaseBtnText(plan: Plan) {
        // Integer division by 30: 90 days gives 3, 45 gives 1, and anything under 30 gives 0.
        val month = plan.durationDays.div(30).toString() + " ماهه"
        binding.btnPurchase.text = "فعالسازی اشتراک $month"
    }

    private fun userBillStatus() {
        val isDevelopBuild = DevelopMentUtils.isStage() || DevelopMentUtils.isDebug()
        TAG
        // The bills count view is shown only on stage or debug builds and hidden otherwise.
        binding.tvBillsCount.visibleIf(isDevelopBuild)
        if (isDevelopBuild)
            lifecycleScope.launch(Dispatchers.IO) {
            }
    }
}
