/*
 * Holds the state of the subscription screen. It loads the user's subscription status, chooses
 * which plan source to query, exposes the plans and a status message as LiveData, and checks a
 * selected plan against the payment quota. Construction starts two jobs: one works out
 * canDodgeMarket and then marks the config ready, and the other fetches the subscription status.
 * The plans stream waits for that ready flag. It fetches again whenever the config changes or
 * retryPlans bumps its counter. The purchase checks then read the selected plan, config and quota
 * state synchronously.
 */
package net.galrevo.booking.ui.view.fragments.subscription

import unnamed.formatDate

import net.galrevo.booking.repositories.BillInvNoteRepository
import android.content.Context
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.qualifiers.ApplicationContext
import androidx.lifecycle.asLiveData
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.galrevo.booking.entities.Plan
import net.galrevo.booking.entities.getDateDiff
import net.galrevo.booking.server.ApiRepository
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import unnamed.ActionResult
import unnamed.ErrorResult
import unnamed.PaymentQuotaResponse
import unnamed.PictureDownloadError
import unnamed.SelectedPlanState
import unnamed.SubscriptionRequest
import unnamed.SubscriptionWithLatestPlan
import unnamed.SuccessResult
import unnamed.ViewModelBase
import androidx.lifecycle.MutableLiveData as Mutex

class ViewModelSubscription @Inject constructor(
    @ApplicationContext val context: Context,
    val billInvNoteRepository: BillInvNoteRepository,
    val apiRepository: ApiRepository
) : ViewModelBase() {

    /**
     * Config that drives plan loading. isReady stays false until init has resolved canDodgeMarket,
     * so plans emits nothing before then.
     */
    private val _subscriptionConfigState = MutableStateFlow<SubscriptionRequest>(
        SubscriptionRequest()
    )
    private val subscriptionConfigState: StateFlow<SubscriptionRequest> = _subscriptionConfigState

    //Think of this as the final subscription's state
    private val _subscriptionStatusState = MutableStateFlow<SubscriptionWithLatestPlan?>(null)
    private val subscriptionStatusState: StateFlow<SubscriptionWithLatestPlan?> = _subscriptionStatusState

    /**
     * Starts with no plan, so canPurchaseSelectedPlan returns false and getCurrentPlan returns
     * null until updateSelectedPlan is called.
     */
    private val _selectedPlanState = MutableStateFlow<SelectedPlanState>(
        SelectedPlanState(false, null, SubscriptionRequest())
    )
    private val selectedPlanState: StateFlow<SelectedPlanState> = _selectedPlanState

    /**
     * Mutex is an import alias for MutableLiveData. This receives every status response, success
     * or not, after the state flow has been updated.
     */
    val responseSubscriptionStatus = Mutex<ActionResult<*>>()

    /**
     * Stays null until fetchQuota stores a response. While it is null, canPurchaseSelectedPlan
     * allows any plan.
     */
    val _quotaState = MutableStateFlow<PaymentQuotaResponse?>(null)
    val quotaState: StateFlow<PaymentQuotaResponse?> = _quotaState

    init {
        // The async call runs on viewModelScope's default dispatcher. The IO job below suspends on
        // await until it finishes.
        val isPowerUser = viewModelScope.async {
            billInvNoteRepository.canDodgeTheMarket(context)
        }
        // Always false here, so every ready config carries isMarketAvailable = false.
        val isMarketAvailable = false
        viewModelScope.launch(Dispatchers.IO) {
            _subscriptionConfigState.update {
                // One update sets the ready flag and the resolved canDodgeMarket value together,
                // so plans never sees a ready config with a stale provider choice.
                it.copy(isReady = true, canDodgeMarket = isPowerUser.await(), isMarketAvailable = isMarketAvailable)
            }
        }
        getLatestSubscriptionStatus()
    }

    val printableSubscription
        get() = subscriptionStatusState.map {
            if (it == null) {
                Pair(true, "Initializing...")
            } else {
                val message = if (it.isLimited) buildLimitedUserMessage(it) else buildPremiumUserMessage(it)
                Pair(it.isLimited, message)
            }
        }.flowOn(Dispatchers.IO).asLiveData()

    val subscriptionStateLive get() = subscriptionConfigState.asLiveData()
    /**
     * Snapshot of the latest status; null until getLatestSubscriptionStatus has finished.
     */
    val subscriptionStatus: SubscriptionWithLatestPlan? get() = subscriptionStatusState.value

    fun fetchQuota() {
        viewModelScope.launch(Dispatchers.IO) {
            val response = apiRepository.getSubscriptionQuota()
            // Only a PictureDownloadError result fills _quotaState, with its data cast to
            // PaymentQuotaResponse. Any other result leaves the previous quota in place.
            if (response is PictureDownloadError) {
                _quotaState.value = response.data as PaymentQuotaResponse
            }
        }
    }

    suspend fun getBillsCount(): Int {
        return billInvNoteRepository.getBillsCount()
    }

    /** Each retry of a failed plans fetch counts up here, and the plans are fetched again. */
    private val plansRetries = MutableStateFlow(0)

    /**
     * Each read builds a new LiveData. combine re-emits the config on every retry count, and
     * flatMapLatest cancels any fetch still running when a new config or retry arrives.
     */
    val plans
        get() = subscriptionConfigState
            .filter { it.isReady }
            .combine(plansRetries) { config, _ -> config }
            .flatMapLatest { config ->
                flow {
                    // canDodgeMarket chooses the source: getWebProviderPlans when true,
                    // getBazaarMyketPlans otherwise.
                    emit(if (config.canDodgeMarket) apiRepository.getWebProviderPlans() else apiRepository.getBazaarMyketPlans())
                }
            }.flowOn(Dispatchers.IO).asLiveData()

    fun updateSelectedPlan(plan: Plan) {
        _selectedPlanState.update {
            // Keeps a snapshot of the config as it is at selection time, and marks the plan copy
            // with status = true.
            SelectedPlanState(true, plan.copy(status = true), subscriptionConfigState.value)
        }
    }

    /**
     * Setting canDodgeMarket to true makes the plans stream switch to getWebProviderPlans on its
     * next emission.
     */
    fun bazaarIsNotAvailableChangeThePlanBabe() {
        _subscriptionConfigState.update {
            subscriptionConfigState.value.copy(isPurchaseHelperReady = false, canDodgeMarket = true)
        }
    }

    fun purchaseHelperIsInitialized() {
        _subscriptionConfigState.update {
            it.copy(isPurchaseHelperReady = true)
        }
    }

    fun retryPlans() {
        // Bumping the counter makes combine emit again, so plans fetches again even when the
        // config is unchanged.
        plansRetries.update { it + 1 }
        // StateFlow skips values equal to the current one, so this only sets the purchase helper
        // up again when isPurchaseHelperReady was true.
        _subscriptionConfigState.update {
            subscriptionConfigState.value.copy(isPurchaseHelperReady = false)
        }
    }

    /**
     * Chooses one of four Persian messages from two flags: whether a last purchase date exists and
     * whether any bills remain. For example, a purchase date with nRemainingBills = 3 takes the
     * first branch, with want = "3". No purchase date and 0 remaining bills falls to else, using
     * nInitBills.
     */
    fun buildLimitedUserMessage(sub: SubscriptionWithLatestPlan): String {
        logToTAG("$sub")
        val noPayments = sub.lastPurchaseDate.isNullOrEmpty()
        val hasBillTraffic = (sub.nRemainingBills ?: 0) > 0
        val finite = (sub.nInitBills ?: 0).toString()
        val want = (sub.nRemainingBills ?: 0).toString()
        // The expiration is stored in seconds, so it is scaled to milliseconds before formatting.
        // For example, 1000 s becomes 1000000 ms.
        val expirationMillis = sub.expirationDateInSeconds * 1000L
        Calendar.getInstance().timeInMillis = expirationMillis
        val dueDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).format(Date(expirationMillis))
        val remainingDays = abs(dueDate.getDateDiff())
        // Days since the last purchase; 0 when lastPurchaseDate is null or empty. Only the second
        // branch uses it.
        val headLess = sub.lastPurchaseDate
            ?.takeIf { it.isNotEmpty() }
            ?.let { abs(it.getDateDiff()) }
            ?: 0L

        return when {
            !noPayments && hasBillTraffic -> {
                "اشتراک ویژه شما $remainingDays روز پیش به اتمام رسیده و مجاز به ثبت $want مبلغ هستید. با خرید اشتراک ویژه می توانید به صورت نامحدود از خدمات برنامه استفاده کنید."
            }

            (!noPayments && !hasBillTraffic) -> {
                "اشتراک ویژه شما $headLess روز پیش به اتمام رسیده و $finite مبلغ رایگان این ماه خود را نیز مصرف کرده اید. با خرید اشتراک ویژه می توانید به صورت نامحدود از خدمات برنامه استفاده کنید."
            }

            (noPayments && hasBillTraffic) -> {
                "شما مجاز به ثبت $want مبلغ هستید. با خرید اشتراک ویژه می توانید به صورت نامحدود از خدمات برنامه استفاده کنید."
            }

            else -> {
                "شما $finite مبلغ رایگان این ماه خود را مصرف کرده اید. برای ثبت مبلغ جدید اشتراک ویژه خریداری کنید."
            }
        }
    }

    /**
     * Builds the premium message from the day count only; dueDate is computed just for logging.
     */
    fun buildPremiumUserMessage(sub: SubscriptionWithLatestPlan): String {
        logToTAG("premiumUser -> sub: $sub")
        val expirationMillis = sub.expirationDateInSeconds * 1000L
        val dueDate = Instant.ofEpochMilli(expirationMillis).atZone(ZoneId.systemDefault()).toLocalDateTime().formatDate()
        // Whole days between the expiration date and today
        val remainingDays = abs(
            ChronoUnit.DAYS.between(
                Instant.ofEpochMilli(expirationMillis).atZone(ZoneId.systemDefault()).toLocalDateTime().with(LocalTime.MIN),
                LocalDateTime.now().with(LocalTime.MIN)
            )
        )
        val message = "$remainingDays روز تا پایان اشتراک ویژه شما باقی مانده است و با تمدید اشتراک پیش از موعد به این تاریخ افزوده می\u200cشود."
        logToTAG("premium -> expirationTime value:${sub.expirationDateInSeconds}")
        logToTAG("dueDate value:$dueDate")
        logToTAG("remainingDays value:$remainingDays")
        return message
    }

    /**
     * Runs on IO, which is why the response is posted rather than set on the LiveData.
     */
    fun getLatestSubscriptionStatus(): Job = viewModelScope.launch(Dispatchers.IO) {
        val response = apiRepository.getSubscriptionStatus(TAG)

        when (response) {
            is SuccessResult<*> -> {
                val result = response.data as SubscriptionWithLatestPlan
                _subscriptionStatusState.update {
                    result
                }
            }
            is ErrorResult -> {
                logToTAG("Error getLatestSubscriptionStatus() -> ${response.message}")
                _subscriptionStatusState.update {
                    // On error, the last status saved in shared preferences stands in for the
                    // server result. Any other result type leaves the state unchanged.
                    SharedPreferencesSettingFile.getSubscriptionStatusLocal(context)
                }
            }
            else -> {}
        }
        responseSubscriptionStatus.postValue(response)
    }

    fun canPurchaseSelectedPlan(): Boolean {
        val selectedPlan = selectedPlanState.value.plan ?: return false
        val currentQuota = _quotaState.value ?: return true // Allow if data not loaded yet
        val used = currentQuota.subscription.current
        val max = currentQuota.subscription.max

        // Quota usage plus the plan's days must fit the maximum. For example, used 300 +
        // durationDays 30 = 330 ≤ 365 is allowed, while used 340 would give 370 and is refused.
        return used + selectedPlan.durationDays <= max
    }

    fun canDodgeTheMarket(): Boolean {
        // Reads the current config, which is false until the init job has resolved it.
        return subscriptionConfigState.value.canDodgeMarket
    }

    fun getCurrentPlan(): Plan? {
        return selectedPlanState.value.plan
    }

}
