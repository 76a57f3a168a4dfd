/*
 * Drives the subscription screen: it decides where plans come from, sets up an in-app billing
 * helper, launches a purchase and reads back the result the store activity returns. In init, two
 * coroutines start at once, and refreshJob settles whether the market must be used; fetchPlans
 * waits on that job. observeLimitations then builds a new billing helper each time isLimited
 * emits. launchPurchaseFlow and handlePurchaseResult share state through that helper: the request
 * code, listener and item type written before the store opens are read back when its result
 * arrives. A purchase can therefore only start after evaluateLimitedState has created the helper.
 */
package net.galrevo.booking.ui.viewModel

import android.app.Application
import android.app.PendingIntent
import android.content.Intent
import android.content.IntentSender
import android.content.SharedPreferences
import android.os.Handler
import android.os.RemoteException

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import billing.BillingHelper
import billing.PurchaseCallback
import billing.PurchaseInfo
import billing.PurchaseResult

import common.PurchaseSecurity
import common.SubscriptionPlan

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import net.galrevo.booking.repositories.BillInvNoteRepository
import net.galrevo.booking.server.ApiRepository
import net.galrevo.booking.utilModule.general.DevelopMentUtils
import net.galrevo.booking.utilModule.vo.AppRepository

import org.json.JSONException

import unnamed.SharedPreferenceLiveData

import tasks.InventoryQueryTask
import unnamed.PictureDownloadError
import net.galrevo.booking.entities.Plan

@HiltViewModel
class SubscriptionViewModel @Inject constructor(
    val application: Application,
    val appRepository: AppRepository,
    val billInvNoteRepository: BillInvNoteRepository,
    val apiRepository: ApiRepository,
    val sharedPreferences: SharedPreferences
) : BaseViewModel() {

    var selectedPlan: Plan? = null

    /** The plans the last fetchPlans answered with. */
    var plans: List<Plan> = emptyList()
    private var purchaseStateHolder: SubscriptionPlan? = null
    private var webPlansCache: SharedPreferenceLiveData<String?>? = null
    private var bazaarPlansCache: SharedPreferenceLiveData<String?>? = null
    /**
     * Null until evaluateLimitedState builds it. refreshInventory and launchPurchaseFlow
     * dereference it with !!, while handlePurchaseResult returns quietly when it is null.
     */
    private var billingHelper: BillingHelper? = null
    /**
     * Copied into the helper's signatureBase64, which handlePurchaseResult hands to
     * PurchaseSecurity.verifyPurchase to check each purchase signature.
     */
    private val publicKey =
        "BILLING_PUBLIC_KEY_PLACEHOLDER"
    /**
     * Filled in by evaluateLimitedState with the limitation flag, the notice to show and whether
     * the market can be bypassed.
     */
    private var purchaseState = MarketAvailability()

    /**
     * Seeded from the stored seconds value, or 0 when the key is absent. Because it starts with a
     * value, observing it in observeLimitations delivers that value at once.
     */
    val expirationDate: MutableLiveData<Long?>? = MutableLiveData(
        sharedPreferences.getLong("expirationDateInSeconds", 0)
    )

    /** Whether the user is on the free, limited plan (the "isLimited" preference). */
    val isLimited = SharedPreferenceLiveData<Boolean>(sharedPreferences, "isLimited", false)

    /** How many bills the user has recorded, against the free plan's limit (0 until it is read). */
    val newBillsCount: MutableLiveData<Int>? = MutableLiveData(0)
    private val loading = MutableLiveData<Boolean>()
    /**
     * Fixed Persian notice that evaluateLimitedState puts into purchaseState only when the user is
     * not limited; a limited user gets null instead.
     */
    private val warningMessage =
        "در حال حاضر مایکت روی دستگاه تلفن شما نصب نیست. برای خرید اشتراک ابتدا آوند را پاک کنید و بعد از نصب مایکت اقدام به نصب آوند کنید. سپس با ورود به حساب کاربری تان در آوند، اقدام به خرید اشتراک کنید"
    private val instructionMessage =
        "شما بعد از نصب آوند، یک بار مایکت را حذف و دوباره نصب کرده\u200cاید. برای خرید اشتراک، آوند را حذف کرده و پس از نصب از طریق مایکت و ورود به حساب کاربری، دوباره اقدام به خرید اشتراک کنید"

    /**
     * Must be assigned in init because it is a val. Its result is true when purchases have to go
     * through the market, and every fetchPlans call awaits this same Deferred, so the check runs
     * once.
     */
    private val refreshJob: Deferred<Boolean>

    init {

        viewModelScope.async {
            checkMarketAvailability()
        }
        // Started during construction, before any caller can reach fetchPlans, so awaiting it
        // there only suspends while the market check is still running.
        refreshJob = viewModelScope.async {
            isMarketPurchaseRequired()
        }
        TAG
        viewModelScope.launch {
            observeLimitationsTask()
        }


        // Replaces the initial 0 once the repository reports the stored bill count.
        viewModelScope.launch {
            newBillsCount?.value = billInvNoteRepository.getBillsCount()
        }

        loading.value = true
        // Registers observers that outlive any lifecycle owner. Each emission runs
        // evaluateLimitedState or evaluateExpiration in its own coroutine.
        observeLimitations()
    }

    private fun checkMarketAvailability() {
    }

    /**
     * Queries the inventory on a new thread rather than in a coroutine. The Handler is built with
     * no Looper argument, so it binds to the calling thread's Looper, and this must be called from
     * a thread that has one. billingHelper must already exist, or the !! throws.
     */
    fun refreshInventory() {
        val helper = billingHelper!!
        val listener = BillingListener(this)
        val handler = Handler()
        helper.flagStartAsync("queryInventory")
        helper.logDebug("refresh inventory")
        Thread(InventoryQueryTask(helper, listener, handler)).start()
    }

    // Decides whether plans come from the market store or from the web provider
    private suspend fun isMarketPurchaseRequired(): Boolean =
        !billInvNoteRepository.canDodgeTheMarket(application)

    private fun observeLimitationsTask() {
    }

    /**
     * Picks the plan source from refreshJob: true calls the market-plan endpoint, false the
     * web-provider one. The raw result is returned either way. plans is replaced, keeping only the
     * Plan items of the data list, only when the result is a PictureDownloadError; any other
     * result leaves plans unchanged.
     */
    suspend fun fetchPlans() =
        (if (refreshJob.await()) apiRepository.getBazaarMyketPlans() else apiRepository.getWebProviderPlans())
            .also { result ->
                if (result is PictureDownloadError) plans = (result.data as List<*>).filterIsInstance<Plan>()
            }

    /**
     * Unlike fetchPlans, always asks the web provider and never touches plans. Returns the data
     * list when the result is a PictureDownloadError, and null for any other result.
     */
    suspend fun fetchWebProviderPlans(): List<*>? {
        val result = apiRepository.getWebProviderPlans()
        return if (result is PictureDownloadError) result.data as List<*>? else null
    }

    /**
     * Asks the billing service for a buy intent and opens it for result. A non-zero response code,
     * a SendIntentException or a RemoteException ends the async flag and reports a failure to the
     * listener at once, for example -1001 for a remote exception. On success, the flag is left for
     * handlePurchaseResult to close.
     */
    fun launchPurchaseFlow(
        activity: FragmentActivity, sku: String,
        listener: PurchaseCallback, purchaseToken: String,
    ) {
        val helper = billingHelper!!
        helper.flagStartAsync("launchPurchaseFlow")
        helper.logDebug("launchPurchaseFlow")
        try {
            val service = helper.service
            val packageName =
                if (DevelopMentUtils.isDebug()) "net.galrevo.booking" else helper.context.packageName
            val bundle = service.getBuyIntent(packageName, sku, purchaseToken)
            val responseCode = BillingHelper.getResponseCodeFromBundle(bundle)
            if (responseCode != 0) {
                BillingHelper.getResponseDesc(responseCode)
                helper.flagEndAsync()
                listener.onPurchaseFinished(PurchaseResult(responseCode, "Unable to buy item"), null)
            } else {
                val pendingIntent = bundle.getParcelable<PendingIntent>("BUY_INTENT")
                // These three fields hand off to handlePurchaseResult, which accepts only request
                // code 3333 and reads the listener and item type back from the helper.
                helper.requestCode = 3333
                helper.purchaseListener = listener
                helper.purchasingItemType = "inapp"
                activity.startIntentSenderForResult(
                    pendingIntent!!.intentSender, 3333, Intent(), 0, 0, 0
                )
            }
        } catch (e: IntentSender.SendIntentException) {
            e.printStackTrace()
            helper.flagEndAsync()
            listener.onPurchaseFinished(PurchaseResult(-1004, "Failed to send intent."), null)
        } catch (e: RemoteException) {
            e.printStackTrace()
            helper.flagEndAsync()
            listener.onPurchaseFinished(
                PurchaseResult(-1001, "Remote exception while starting purchase flow"), null
            )
        }
    }


    /**
     * Returns without acting unless the request code is 3333, a helper exists and the code matches
     * the helper's stored one, so results meant for other activities pass through untouched.
     */
    fun handlePurchaseResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != 3333) return

        val helper = billingHelper ?: return
        if (requestCode != helper.requestCode) return

        // The async flag is ended here, before any outcome is reported, which is why none of the
        // branches below end it.
        helper.flagStartAsync("handleActivityResult")
        helper.flagEndAsync()

        if (data == null) {
            helper.purchaseListener?.onPurchaseFinished(PurchaseResult(-1002, "Null data in IAB result"), null)
            return
        }

        // A missing RESPONSE_CODE counts as 0, and a Long is narrowed to Int; any other type
        // throws.
        val responseCode = when (val value = data.extras!!.get("RESPONSE_CODE")) {
            null -> 0
            is Int -> value
            is Long -> value.toInt()
            else -> throw RuntimeException("Unexpected type for intent response code: ${value.javaClass.name}")
        }

        val purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA")
        val dataSignature = data.getStringExtra("INAPP_DATA_SIGNATURE")

        // Combines the activity result (-1 is Activity.RESULT_OK, 0 is RESULT_CANCELED) with the
        // service's code. Example: resultCode -1 with RESPONSE_CODE 7 skips the first branch and
        // reaches the listener as PurchaseResult(7, ...). resultCode 0 gives -1005 whatever the
        // service code is.
        when {
            resultCode == -1 && responseCode == 0 -> {
                data.extras?.toString()
                val sku = helper.purchasingItemType
                // A success needs both the purchase JSON and its signature; without either, it is
                // reported as -1008.
                if (purchaseData != null && dataSignature != null) {
                    try {
                        // The PurchaseInfo is built from the item type stored by
                        // launchPurchaseFlow together with the raw JSON. A JSONException while
                        // parsing becomes -1002, with no info passed.
                        val info = PurchaseInfo(sku, purchaseData)
                        val sku2 = info.sku
                        // A failed signature check still passes the parsed info to the listener,
                        // but with code -1003.
                        if (!PurchaseSecurity.verifyPurchase(helper.signatureBase64, purchaseData, dataSignature)) {
                            helper.purchaseListener?.onPurchaseFinished(
                                PurchaseResult(-1003, "Signature verification failed for sku $sku2"), info
                            )
                        } else {
                            helper.purchaseListener?.onPurchaseFinished(PurchaseResult(0, "Success"), info)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        helper.purchaseListener?.onPurchaseFinished(
                            PurchaseResult(-1002, "Failed to parse purchase data."), null
                        )
                    }
                } else {
                    data.extras?.toString()
                    helper.purchaseListener?.onPurchaseFinished(
                        PurchaseResult(-1008, "IAB returned null purchaseData or dataSignature"), null
                    )
                }
            }

            resultCode == -1 -> {
                BillingHelper.getResponseDesc(responseCode)
                if (helper.purchaseListener != null) {
                    helper.purchaseListener?.onPurchaseFinished(
                        PurchaseResult(responseCode, "Problem purchashing item."), null
                    )
                }
            }

            resultCode == 0 -> {
                BillingHelper.getResponseDesc(responseCode)
                helper.purchaseListener?.onPurchaseFinished(PurchaseResult(-1005, "User canceled."), null)
            }

            else -> {
                resultCode.toString()
                BillingHelper.getResponseDesc(responseCode)
                helper.purchaseListener?.onPurchaseFinished(
                    PurchaseResult(-1006, "Unknown purchase response."), null
                )
            }
        }
    }

    /**
     * Runs processPurchase on the IO dispatcher, passing sku and the key string as its planId and
     * type parameters, in that order.
     */
    suspend fun verifyPurchase(
        purchase: PurchaseInfo,
        sku: String,
        base64EncodedPublicKey: String,
    ) = withContext(Dispatchers.IO) {
        processPurchase(purchase, sku, base64EncodedPublicKey, this@SubscriptionViewModel)
    }

    /**
     * Both observers use observeForever, so they stay active without a lifecycle owner. Every
     * emission launches a new coroutine, so each change of isLimited runs evaluateLimitedState
     * again and builds a fresh billing helper.
     */
    fun observeLimitations() {
        isLimited.observeForever {
            viewModelScope.launch {
                evaluateLimitedState(this@SubscriptionViewModel, it)
            }
        }
        expirationDate!!.observeForever {
            viewModelScope.launch {
                evaluateExpiration(it)
            }
        }
    }

    companion object {

        /**
         * Switches to the main dispatcher so the activity is used on the UI thread, and returns
         * once that call finishes.
         */
        @JvmStatic
        suspend fun runOnMainDispatcher(activity: FragmentActivity) =
            withContext(Dispatchers.Main) {
                showBazaarNotice(activity)
            }

        private fun showBazaarNotice(activity: FragmentActivity) {
        }

        private fun recoverAfterError(viewModel: SubscriptionViewModel) {
        }


        private fun recoverAfterSecurityError(viewModel: SubscriptionViewModel) {
        }


        /**
         * Refreshes purchaseState from the limitation flag and the repository, then replaces
         * billingHelper with a new one and starts its setup with a BillingListener for this view
         * model. Setup failures are not rethrown: a SecurityException and any other Exception each
         * start their own recovery coroutine, and stack traces print only in debug builds.
         */
        @JvmStatic
        suspend fun evaluateLimitedState(
            viewModel: SubscriptionViewModel,
            isLimited: Boolean,
        ) {
            viewModel.TAG
            viewModel.purchaseState.isLimited = isLimited
            viewModel.purchaseState.warningMessage = if (isLimited) null else viewModel.warningMessage
            // Asks the repository on every call rather than reusing the value refreshJob computed.
            viewModel.purchaseState.canDodgeTheMarket =
                viewModel.billInvNoteRepository.canDodgeTheMarket(viewModel.application)
            viewModel.purchaseState = viewModel.purchaseState

            viewModel.billingHelper = BillingHelper().apply {
                setupDone = false
                disposed = false
                asyncInProgress = false
                serviceConnected = MutableLiveData(false)
                asyncOperation = ""
                signatureBase64 = null
                context = viewModel.application.apply {
                    if (!DevelopMentUtils.isDebug()) packageName
                }
                // signatureBase64 is first cleared above and then set here, so publicKey is the
                // value that remains.
                signatureBase64 = viewModel.publicKey
            }

            try {
                viewModel.billingHelper!!.startSetup(BillingListener(viewModel))
            } catch (se: SecurityException) {
                viewModel.TAG
                se.message
                if (DevelopMentUtils.isDebug()) se.printStackTrace()
                viewModel.viewModelScope.launch {
                    recoverAfterSecurityError(viewModel)
                }
            } catch (e: Exception) {
                viewModel.TAG
                e.message
                if (DevelopMentUtils.isDebug()) e.printStackTrace()
                viewModel.viewModelScope.launch {
                    recoverAfterError(viewModel)
                }
            }
        }
    }

    private fun evaluateExpiration(expirationDate: Long?) {
    }

    private fun processPurchase(
        purchase: PurchaseInfo,
        planId: String,
        type: String,
        viewModel: SubscriptionViewModel,
    ) {
    }
}
