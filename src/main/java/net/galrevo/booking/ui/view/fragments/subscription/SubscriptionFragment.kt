/*
 * Shows a subscription screen: a RecyclerView driven by one FaqAdapter that lists benefit, FAQ and
 * info items, plus a plan list loaded through the activity-scoped SubscriptionViewModel.
 * onCreateView builds the binding by hand, and onViewCreated then fills the adapter on the main
 * thread before setUpSubScrPlans fetches plans on IO. The plans are inserted at index 1, so the
 * local items must already be in the adapter. If the fetch fails, the coroutine handler hides the
 * loader and shows an error dialog whose retry calls setUpSubScrPlans again. A tap on a plan card
 * stores the plan in the view model and sets the buy button label, and the buy button opens the
 * plans bottom sheet.
 */
package net.galrevo.booking.ui.view.fragments.subscription

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.galrevo.booking.databinding.LoadingBinding
import net.galrevo.booking.databinding.XFragmentSubscriptionBinding
import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar
import hivatec.ir.hivatectools.views.HivaButton
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.galrevo.booking.App
import net.galrevo.booking.R
import net.galrevo.booking.entities.Plan
import net.galrevo.booking.entities.SubScrPlans
import net.galrevo.booking.ui.view.dialog.DialogShowError
import net.galrevo.booking.ui.viewModel.SubscriptionViewModel
import net.galrevo.booking.utilModule.ActivityUtils
import net.galrevo.booking.utilModule.ApiGenerator
import net.galrevo.booking.utilModule.BaseFragment
import net.galrevo.booking.utilModule.NetworkUtils
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.printTime
import net.galrevo.booking.utilModule.general.visible
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import unnamed.ErrorDialogListener
import unnamed.FaqAdapter
import unnamed.PictureDownloadError

@Deprecated("use FragmentSubscriptionPurchase")
class SubscriptionFragment : BaseFragment(), ErrorDialogListener {
    /**
     * Set in onCreate, so it is ready before onCreateView and onViewCreated run.
     */
    private lateinit var subscriptionViewModel: SubscriptionViewModel
    /**
     * Assigned only in onCreateView; any access before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: XFragmentSubscriptionBinding
    /**
     * Set only when a plan card is clicked; reading it before the first click throws.
     */
    lateinit var selectedPlan: Plan
    /**
     * One adapter holds every row type; click listeners are registered in its itemClickListeners
     * map, keyed by item class.
     */
    val adapter = FaqAdapter()
    /**
     * Built when the fragment is constructed from four image, title and description slides; the
     * titles and descriptions are null if App.getAppContext() returns null.
     */
    var sliderView: SubscriptionSlider = SubscriptionSlider(
        mutableListOf<SubscriptionSlide>().apply {
            add(
                SubscriptionSlide(
                    R.drawable.xz_plan_img, App.getAppContext()
                        ?.getString(R.string.subscription_unlimited_slide_bills_expire)
                    , App.getAppContext()?.getString(R.string.subscription_unlimited_slide_bills_expire_description)
                )
            )
            add(
                SubscriptionSlide(
                    R.drawable.xz_plan_img_4,
                    App.getAppContext()?.getString(R.string.subscription_unlimited_slide_system_alerts)
                    , App.getAppContext()?.getString(R.string.subscription_unlimited_slide_system_alerts_description)
                )
            )

            add(
                SubscriptionSlide(
                    R.drawable.xz_plan_img_3,
                    App.getAppContext()
                        ?.getString(R.string.subscription_unlimited_slide_multiple_users),
                    App.getAppContext()
                        ?.getString(R.string.subscription_unlimited_slide_multiple_users_description)
                )
            )

            add(
                SubscriptionSlide(
                    R.drawable.xz_plan_img_2,
                    App.getAppContext()
                        ?.getString(R.string.subscription_unlimited_slide_investment_section)
                    , App.getAppContext()
                        ?.getString(R.string.subscription_unlimited_slide_investment_section_description)
                )
            )

        }

    )

    companion object {
        private const val TAG = "subscribee"
        // 24 × 60 × 60 × 1000 = 86,400,000 ms.
        private const val TWENTY_FOUR_HOURS_IN_MILLISECONDS = 24 * 60 * 60 * 1000L
    }

    private fun initViewModel() {

        // Scoped to the activity, so other fragments of the same activity that ask for
        // SubscriptionViewModel this way share its plans and selectedPlan.
        subscriptionViewModel = ViewModelProvider(requireActivity())[SubscriptionViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The nested checks below bind each child view in order. missingId always holds the id of
        // the view being looked up, so the exception names the first one not found.
        val view: View = inflater.inflate(R.layout.x_fragment_subscription, container, false)
        // Bind the required child views; the id of the first missing one is reported
        var missingId = R.id.btBuy
        val buyButton = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.btBuy) as HivaButton?
        if (buyButton != null) {
            missingId = R.id.subScrPlans
            val subScrPlans = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.subScrPlans) as RecyclerView?
            if (subScrPlans != null) {
                missingId = R.id.itemLoading
                val itemLoading = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.itemLoading)
                if (itemLoading != null) {
                    // The included loading layout is cast to RelativeLayout and passed as both the
                    // root and the layout of LoadingBinding.
                    val loadingLayout = itemLoading as RelativeLayout
                    val loadingBinding = LoadingBinding(loadingLayout, loadingLayout)
                    missingId = R.id.backButton
                    val backButton = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.backButton) as ImageView?
                    if (backButton != null) {
                        missingId = R.id.messagesSection
                        // messagesSection must exist, but it is not stored in the binding.
                        if ((androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.messagesSection) as LinearLayout?) != null) {
                            missingId = R.id.loading
                            val loading = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.loading) as ProgressBar?
                            if (loading != null) {
                                binding = XFragmentSubscriptionBinding(
                                    view as ConstraintLayout,
                                    buyButton,
                                    subScrPlans,
                                    loadingBinding,
                                    backButton,
                                    loading
                                )
                                return binding.root
                            }
                        }
                    }
                }
            }
        }
        // Example: if btBuy is found but subScrPlans is not, missingId is still R.id.subScrPlans,
        // and that resource name goes into the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onErrorRetryClicked() {
        // Called from the error dialog; it reloads only the plans, not the local rows.
        setUpSubScrPlans()

    }

    override fun onErrorBackClicked() {
        requireActivity().onBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ActivityUtils.trackEvent("visited_subscriptions", requireContext())
        // The !! makes a null posted to isLimited throw.
        subscriptionViewModel.isLimited.observe(viewLifecycleOwner) { isLimited: Boolean? ->
            if (isLimited!!) {
                setSubscriptionStatusToLimited()
            } else {
                setSubscriptionStatusToUnlimited()
            }
        }
        binding.btBuy.setOnClickListener { view1: View? ->
            if (SharedPreferencesSettingFile.isUserGuest(requireContext())) {
                registerUserIfNotRegistered(
                    childFragmentManager, "لطفا قبل از خرید اشتراک ثبت‌نام کنید"
                ) {
                    ActivityUtils.trackInMetrix(getString(R.string.metrix_event_reg_on_purchase))
                    openBottomSheet()
                    }
            } else {
                openBottomSheet()
            }
        }
        binding.backButton.setOnClickListener { view1: View? -> requireActivity().onBackPressed() }
        // Every step inside runs on the main thread without suspending. The adapter
        // therefore has its list items before setUpSubScrPlans starts loading plans.
        // setUpRecyclerView runs first so the adapter is attached before items are added.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main.immediate) {
            withContext(Dispatchers.Main.immediate) {
                setUpRecyclerView()
                // After these calls the adapter order is benefits at 0, the FAQ form at 1 and the
                // four inform rows at 2 to 5. setPlansToRecyclerView later pushes the FAQ form
                // down to 2.
                setUpBenefits()
                setUpFAQFormView(
                    R.drawable.xz_ic_question_mark,
                    "چطور می‌توانم از رقم اشتراک هدیه رایگان دریافت کنم؟"
                )
                setUpInformView(
                    R.drawable.xz_ic_login_error,
                    "اگر از خریدم پشیمان شدم، چه کنم؟",
                    "در صورت انصراف از خرید، تا یک هفته پس از خرید کل وجه پرداختی با احترام به شما بازگردانده می‌شود"
                )
                setUpInformView(
                    R.drawable.xz_ic_login_error,
                    "نگران امنیت درگاه پرداخت هستم",
                    "پرداخت اشتراک رقم از طریق درگاه پرداخت امن بانکی انجام می‌شود. در این درگاه همه ملاحظات امنیتی رعایت شده و امکان کلاهبرداری وجود ندارد"
                )
                setUpInformView(
                    R.drawable.xz_ic_login_error,
                    "آیا اشتراک ویژه رقم فقط روی یک دستگاه فعال می شود؟",
                    "  خیر. با خرید اشتراک ویژه روی یک شماره، میتوانید از آن حساب کاربری روی تلفن همراه، تبلت، لپتاپ و کامپیوتر به صورت همزمان استفاده کنید"
                )
                setUpInformView(
                    R.drawable.xz_ic_login_error,
                    "آیا پس از انقضای اشتراک ویژه، به اطلاعاتم دسترسی خواهم داشت؟",
                    "بله. اطلاعات شما همیشه، بدون هیچ پیش‌شرط و شرایطی در دسترس شما خواهد بود و اشتراک ویژه فقط برای برداشتن محدودیت ثبت مبالغ جدید است"
                )
            }
        }
        // Runs after the launch block has already filled the adapter, so the insert at index 1 has
        // a list to insert into.
        setUpSubScrPlans()

    }

    private fun checkPlansAvailabilityOnZpayFlavor() {
        // Anything other than exactly 3 cached plans triggers a refetch, with the progress bar on
        // the buy button shown for the duration of the call.
        if (subscriptionViewModel.plans.size != 3) {
            lifecycleScope.launch {
                toggleProgressOnBuyButton(true)
                val result = subscriptionViewModel.fetchPlans()
                toggleProgressOnBuyButton(false)
                // After a PictureDownloadError result, the sheet opens only if there are now
                // exactly 3 plans; otherwise a no-plans toast is shown. Any other result shows a
                // server-error toast.
                if (result is PictureDownloadError) {
                    if (subscriptionViewModel.plans.size != 3) {
                        ActivityUtils.showLongToast(R.string.no_plans_x_pay)
                    } else openBottomSheet()
                } else {
                    ActivityUtils.showLongToast(R.string.error_communicating_server)
                }
            }
        } else openBottomSheet()
    }

    /**
     * Receives exceptions thrown in setUpSubScrPlans' coroutine, including the
     * IllegalStateException from getPlans.
     */
    val handler = CoroutineExceptionHandler { exception, throwable ->
        lifecycleScope.launch(Dispatchers.Main) {
            binding.itemLoading.root.gone()
            val errorDialog = DialogShowError(
                icon = R.drawable.xz_style_cloud_off,
                title = "اشکال در اتصال به اینترنت",
                showsSecondButton = false
            )
            // With this fragment as the listener, the dialog's retry and back actions reach
            // onErrorRetryClicked and onErrorBackClicked.
            errorDialog.listenr = this@SubscriptionFragment
            errorDialog.show(childFragmentManager, errorDialog.tag)
        }

    }

    fun openBottomSheet() {
        safeNavigate(R.id.action_subscriptionFragment_to_plansBottomSheet)
    }

    fun setClickListenerOnProductItems() {
        val adapterButtonListener = object : SubScrPlans.ClickedListener {
            override fun onCardClicked2(plan: Plan) {
                selectedPlan = plan
                binding.btBuy.visible()
                // Months come from integer division: 90 days give 3 and 365 days give 12.
                val string = "فعال سازی اشتراک ${plan.durationDays / 30} ماهه"
                binding.btBuy.textView.text = string
                // Also stored in the shared view model so other screens of the activity can read
                // the choice.
                subscriptionViewModel.selectedPlan = plan
            }
        }
        // put replaces any earlier listener for SubScrPlans, so calling this again after a retry
        // leaves one listener.
        adapter.itemClickListeners.put(SubScrPlans::class.java, adapterButtonListener)
    }

    fun setPlansToRecyclerView(plans: List<Plan>) {
        val productItems: MutableList<Plan> = ArrayList(plans)
        val item = SubScrPlans(productItems)
        // Inserts the plans row at index 1, right after the benefits row. This needs at least one
        // item already in the list, or add throws IndexOutOfBoundsException.
        adapter.items.add(1, item)
        adapter.setItems(adapter.items)
        adapter.notifyDataSetChanged()
    }

    private fun setSubscriptionStatusToUnlimited() {
        binding.btBuy.textView.setText(R.string.subscription_button_text_unlimited)
        // expirationDate must hold a value; otherwise the !! here or in
        // expirationDateIsInLessThan24Hours throws.
        if (expirationDateIsInLessThan24Hours(subscriptionViewModel.expirationDate?.value)) {
            val timeDescription: String =
                PersianCalendar(subscriptionViewModel.expirationDate?.value!!).persianLongDate
            val numberOfDays =
                ((subscriptionViewModel.expirationDate?.value!! - System.currentTimeMillis()) / (24 * 60 * 60 * 1000)).toString()

        } else {
            val timeDescription: String =
                PersianCalendar(subscriptionViewModel.expirationDate?.value!!).persianLongDate
            val numberOfDays =
                ((subscriptionViewModel.expirationDate?.value!! - System.currentTimeMillis()) / (24 * 60 * 60 * 1000)).toString()

        }
    }

    private fun setSubscriptionStatusToLimited() {
        binding.btBuy.textView.setText(R.string.subscription_button_text)
        // Both expirationDate and newBillsCount must hold values, or the !! below throws.
        val freeNewTotal = SharedPreferencesSettingFile.getNumberOfInitialLimitedBills(requireContext())
        val freeNewTotalDescription = "$freeNewTotal"
        val timeDescription: String =
            PersianCalendar(subscriptionViewModel.expirationDate?.value!!).persianLongDate
        val canUseForFreeNewTotal: Boolean =
            subscriptionViewModel.newBillsCount?.value!! < freeNewTotal
    }

    private fun expirationDateIsInLessThan24Hours(expirationDateInMilliSeconds: Long?): Boolean {
        // Past dates give a negative duration and so also return true. Example: expiry 10 h ahead
        // gives 36,000,000 < 86,400,000, which is true. A null argument throws.
        val durationInMilliSeconds = expirationDateInMilliSeconds!! - System.currentTimeMillis()
        return durationInMilliSeconds < TWENTY_FOUR_HOURS_IN_MILLISECONDS
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setUpSubScrPlans() {
        // The loader stays visible until the plans are shown or the error handler hides it.
        binding.itemLoading.root.visible()
        // Fetching runs on IO with handler attached, so a failure goes to the error dialog instead
        // of crashing.
        lifecycleScope.launch(Dispatchers.IO + handler) {
            val plans = getPlans()
            // Adapter and view updates are done back on the main thread.
            withContext(Dispatchers.Main) {
                setPlansToRecyclerView(plans)
                setClickListenerOnProductItems()
                binding.itemLoading.root.gone()
            }
        }

    }

    private suspend fun getPlans(): List<Plan> {
        val result = subscriptionViewModel.fetchPlans()
        // Only a PictureDownloadError result counts as success here; any other result throws with
        // its message, and that exception reaches handler.
        if (result !is PictureDownloadError) throw IllegalStateException(result.message)
        return subscriptionViewModel.plans
    }

    @SuppressLint("NotifyDataSetChanged")
    suspend fun setUpSlidingVIew() {
        withContext(Dispatchers.IO) {
            // Appends the slider row after whatever is already in the adapter.
            adapter.addItem(sliderView)
            adapter.notifyDataSetChanged()
        }

    }

    @SuppressLint("NotifyDataSetChanged")
    suspend fun setUpFAQFormView(icFaq: Int, title: String) {
        withContext(Dispatchers.Main.immediate) {
            // The form carries a single answer taken from a string resource; it is null if the app
            // context is null.
            val quest = mutableListOf<SubscriptionFaqAnswer>().apply {
                add(SubscriptionFaqAnswer(App.getAppContext()?.getString(R.string.subscription_faq_answer)))
            }
            adapter.addItem(SubscriptionFaqForm(icFaq, title, quest))
            adapter.notifyDataSetChanged()

            // The FAQ row's "more questions" action navigates to the FAQ screen; the listener is
            // keyed by SubscriptionFaqForm.
            val navigationListener = object : SubscriptionFaqForm.MoreQuestionsListener {
                override fun onMoreQuestions() {
                    safeNavigate(R.id.action_subscriptionFragment_to_FAQFragment)
                }
            }
            adapter.itemClickListeners.put(SubscriptionFaqForm::class.java, navigationListener)
        }


    }

    suspend fun setUpBenefits() {
        withContext(Dispatchers.Main.immediate) {
            val benefits = mutableListOf<SubscriptionBenefit>().apply {
                // These strings contain <b> tags, so the benefit row is expected to render them as
                // HTML.
                add(SubscriptionBenefit(" با اشتراک ویژه، محدودیتی در ثبت مبالغ نخواهید داشت و می\u200cتوانید <b> بی نهایت مبلغ جدید</b>  ثبت کنید"))
                add(SubscriptionBenefit("می\u200cتوانید به همه طرف\u200cحساب\u200cهای خود   <b>پیامک اطلاع\u200cرسانی رایگان </b> ارسال کنید"))
                add(SubscriptionBenefit("با یک بار پرداخت اشتراک، از حساب کاربری\u200cتان روی   <b> دستگاه\u200cهای مختلف </b> استفاده کنید"))
            }
            adapter.addItem(SubscriptionBenefits(benefits))
            adapter.notifyDataSetChanged()
            // Passes the name of the method enclosing an anonymous object to printTime.
            printTime(object {}.javaClass.enclosingMethod.name)
        }

    }

    @SuppressLint("NotifyDataSetChanged")
    suspend fun setUpInformView(icon: Int, title: String, desc: String) {
        withContext(Dispatchers.Main.immediate) {
            // Each call appends one row, so rows appear in the order of the calls.
            adapter.addItem(SubscriptionInform(icon, title, desc))
            adapter.notifyDataSetChanged()
        }


    }

    private fun toggleProgressOnBuyButton(show: kotlin.Boolean) {
        // Logs only when isDebug is set; it then shows or hides the ProgressBar bound as loading.
        if (isDebug) Log.i(TAG, "toggleProgressOnBuyButton() called with: show = $show")
        if (show) {
            binding.loading.visibility = View.VISIBLE
        } else {
            binding.loading.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        with(subscriptionViewModel) {
            // Runs each time the fragment resumes, inside a scope whose receiver is the shared
            // view model.
            NetworkUtils.getSubscription()
        }

    }

    suspend fun setUpRecyclerView() {
        withContext(Dispatchers.Main.immediate) {
            // The adapter is attached before clear(), so the later additions and their
            // notifyDataSetChanged calls reach the RecyclerView.
            binding.subScrPlans.layoutManager = LinearLayoutManager(context)
            binding.subScrPlans.adapter = adapter
            // Clearing here makes the indices built in onViewCreated start from an empty list,
            // even when the fragment keeps its adapter across view recreation.
            adapter.clear()
        }

    }

    suspend fun setUpMessage(message: String) {
        withContext(Dispatchers.IO) {
            // Appends a message row at the end of the adapter list.
            adapter.addItem(SubscriptionMessage(message))
            adapter.notifyDataSetChanged()
        }
    }


}
