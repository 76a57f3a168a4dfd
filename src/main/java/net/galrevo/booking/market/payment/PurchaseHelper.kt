/*
 * Runs an in-app purchase flow for a plan and reports each outcome to a PurchaseListener as a
 * completed purchase, a direct-payment link or a dialog. startIAP must run first: it stores the
 * subscription config that the gateway lookup reads and picks the PaymentRepository, either one
 * driven by a scenario in test mode or a DirectPaymentRepository. launchPurchaseFlow then either
 * fetches a direct payment link or launches the repository purchase flow; a successful purchase is
 * verified through the repository on a background coroutine before completion is reported. A
 * successful billing setup queries existing purchases and consumes each one. Failures are mapped
 * to dialog types by matching text in result or exception messages.
 */
package net.galrevo.booking.market.payment

import android.app.Activity

import androidx.activity.result.ActivityResultRegistry

import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import net.galrevo.booking.entities.Plan
import net.galrevo.booking.utilModule.general.DevelopMentUtils

import unnamed.ApiResult
import unnamed.BillingSetupError
import unnamed.CreateTransactionResponse
import unnamed.Gateway
import unnamed.GatewayBilling
import unnamed.GatewayDirect
import unnamed.GatewayUnavailable
import unnamed.JsonPayload
import unnamed.LinkFetchError
import unnamed.NullLinkError
import unnamed.PaymentRepository
import unnamed.PaymentRequest
import unnamed.PictureDownloadError
import unnamed.PurchaseConsumeError
import unnamed.PurchaseListener
import unnamed.PurchaseQueryError
import unnamed.PurchaseVerifyError
import unnamed.PurchaseWrapper
import unnamed.SubscriptionRequest
import unnamed.TimeoutError

/**
 * Holds per-session state: the repository and config set by startIAP and the payload from the last
 * launch; every repository callback reports back through purchaseListener.
 */
class PurchaseHelper(private val purchaseListener: PurchaseListener) {
    private val TAG = PurchaseHelper::class.java.simpleName
    private var paymentRepository: PaymentRepository? = null
    /**
     * Overwritten by each launchPurchaseFlow call with the payload passed there.
     */
    private var userPayload: String = ""
    private lateinit var config: SubscriptionRequest

    /**
     * Returns GatewayDirect whatever the config holds, so both startIAP and launchPurchaseFlow
     * take their GatewayDirect branch.
     */
    private fun getGateWay(): Gateway {
        // throws if startIAP hasn't set the config yet
        val currentConfig = config
        return GatewayDirect
    }

    /**
     * Must be called before launchPurchaseFlow, because the gateway lookup reads the config stored
     * here and the launch paths do nothing while paymentRepository is null. The scenario argument
     * is used only in test mode.
     */
    fun startIAP(
        activity: Activity,
        config: SubscriptionRequest,
        scenario: PurchaseScenario = PurchaseScenario.S11InitFailureSecException
    ) {
        this.config = config

        // In test mode the repository is built from the given scenario and billing setup is
        // reported as successful without a gateway lookup.
        if (isTestMode) {
            val repository = ScenarioPaymentRepository(scenario)
            onBillingSetupResult(Result.success("Not Reachable!"))
            paymentRepository = repository

            return
        }

        val gateway = getGateWay()
        when (gateway) {
            // Init payment repository based of each flavor
            GatewayBilling, GatewayUnavailable -> {
                val repository = DirectPaymentRepository(activity)
                // iap is not available (skip this flavor)
                onBillingSetupResult(Result.failure(Throwable("Payment Unavailable. Wrong Flavor!")))
                paymentRepository = repository
            }

            GatewayDirect -> paymentRepository = DirectPaymentRepository(activity)
        }
    }

    /**
     * Success leads to querying existing purchases; failure shows BillingSetupError with the
     * failure's message.
     */
    private fun onBillingSetupResult(result: Result<Any?>) {
        if (result.isSuccess) {
            paymentRepository?.queryPurchases { onPurchasesQueried(it) }
        } else {
            purchaseListener.showDialog(BillingSetupError(result.exceptionOrNull()?.message ?: ""))
        }
    }

    /**
     * Each returned purchase is consumed separately, so a list of three purchases gives three
     * onConsumeResult calls; a null list on success does nothing.
     */
    private fun onPurchasesQueried(result: Result<List<PaymentRequest>?>) {
        if (result.isFailure) {
            purchaseListener.showDialog(PurchaseQueryError)
        } else {
            result.getOrNull()?.forEach { purchase ->
                paymentRepository?.consumePurchase(purchase) { onConsumeResult(it) }
            }
        }
    }

    /**
     * A successful result must carry a purchase, because the !! throws on null.
     */
    private fun onConsumeResult(result: Result<PaymentRequest?>) {
        if (result.isSuccess) {
            purchaseListener.onPurchaseCompleted(result.getOrNull()!!)
        } else {
            purchaseListener.showDialog(PurchaseConsumeError)
        }
    }

    /**
     * Records the payload, then branches by gateway; in both paths onFinishLaunch runs as soon as
     * the repository answers, before any dialog or completion callback.
     */
    fun launchPurchaseFlow(plan: Plan, userPayload: String, activityResultRegistry: ActivityResultRegistry, onFinishLaunch: () -> Unit) {
        val name = plan.name
        this.userPayload = userPayload

        when (getGateWay()) {
            is GatewayDirect -> {
                directPayment(plan, onFinishLaunch)
            }

            else -> {
                paymentRepository?.let { repository ->
                    repository.launchPurchaseFlow(
                        name,
                        userPayload,
                        activityResultRegistry
                    ) { result ->
                        onFinishLaunch.invoke()

                        // Failures become dialogs by matching text in the exception message, since
                        // the result carries no error code here.
                        if (result.isFailure) {
                            val lastException = result.exceptionOrNull()?.message
                            // For GatewayBilling, a message containing "cancel" in any case, e.g.
                            // "User Canceled" lowercased to "user canceled", gives a cancelled
                            // wrapper with an empty message; any other failure keeps its message
                            // or falls back to ERROR_LAUNCH_PURCHASE.
                            if (getGateWay() is GatewayBilling) {
                                // Billing result error, I know that "error message" is not ideal
                                val isUserCancel = lastException?.lowercase(Locale.ROOT)?.contains("cancel")
                                // BILLING_RESPONSE_RESULT_USER_CANCELED
                                if (isUserCancel == true) {
                                    purchaseListener.showDialog(PurchaseWrapper(isCancelled = true, errorMessage = ""))
                                } else {
                                    purchaseListener.showDialog(
                                        PurchaseWrapper(
                                            isCancelled = false,
                                            errorMessage = result.exceptionOrNull()?.message ?: "ERROR_LAUNCH_PURCHASE"
                                        )
                                    )
                                }
                            } else {
                                // Other gateways show nothing for the case-sensitive text "Billing
                                // Unavailable"; any other message is shown with isCancelled from
                                // the same case-insensitive "cancel" test, and a null message
                                // gives isCancelled false with ERROR_LAUNCH_PURCHASE.
                                if (
                                    lastException?.contains("Billing Unavailable") == true
                                ) {
                                    // nothing is shown while billing is unavailable
                                } else {
                                    purchaseListener.showDialog(
                                        result.exceptionOrNull()?.message?.let {
                                            PurchaseWrapper(
                                                isCancelled = it.lowercase(Locale.ROOT).contains("cancel"),
                                                errorMessage = result.exceptionOrNull()?.message ?: "ERROR_LAUNCH_PURCHASE"
                                            )
                                        } ?: run {
                                            PurchaseWrapper(
                                                isCancelled = false,
                                                errorMessage = result.exceptionOrNull()?.message ?: "ERROR_LAUNCH_PURCHASE"
                                            )
                                        }
                                    )
                                }
                            }
                        } else {
                            // A successful launch that returns a purchase is verified in a new
                            // standalone scope on Dispatchers.IO, since consumePurchaseInServer
                            // suspends.
                            result.getOrNull()?.let { purchase ->
                                CoroutineScope(Dispatchers.IO).launch {
                                    consumePurchaseInServer(purchase)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Asks the repository for a payment link for the plan; nothing happens while paymentRepository
     * is null.
     */
    private fun directPayment(plan: Plan, onFinishLaunch: () -> Unit) {
        paymentRepository?.let { repository ->
            repository.fetchPaymentLink(plan) { result ->
                onFinishLaunch.invoke()
                // This result type carries the transaction response: its data must be a
                // CreateTransactionResponse or null, or the cast throws ClassCastException, and a
                // null response or link shows NullLinkError with fixed texts instead of opening a
                // link.
                if (result is PictureDownloadError<*>) {
                    val response = result.data as CreateTransactionResponse?
                    response?.link?.let {
                        purchaseListener.onDirectPayment(it)
                    } ?: run {
                        purchaseListener.showDialog(
                            NullLinkError(
                                "اشکال در پرداخت",
                                "در صورت تکرار با پشتیبانی تماس بگیرید",
                                true
                            )
                        )
                    }
                } else if (result is JsonPayload<*>) {
                    // A JsonPayload shows its message, or ERROR_FETCH_LINK when that is null; any
                    // other result type shows nothing.
                    purchaseListener.showDialog(
                        LinkFetchError(
                            result.message ?: "ERROR_FETCH_LINK"
                        )
                    )
                }
            }
        }
    }

    /**
     * Reports completion on the main dispatcher only when verification returns
     * PictureDownloadError; a null result, as when no repository is set, or any other result type
     * reports nothing.
     */
    suspend fun consumePurchaseInServer(purchase: PaymentRequest) {
        when (val result = verifyDeveloperPayload(purchase)) {
            is PictureDownloadError<*> -> {
                withContext(Dispatchers.Main) {
                    purchaseListener.onPurchaseCompleted(purchase)
                }
            }

            is JsonPayload<*> -> {
                // Messages containing the lowercase text "time out" map to TimeoutError; e.g.
                // "Connection time out" gives TimeoutError, while "Timed out" gives
                // PurchaseVerifyError.
                val errorMessage = result.message ?: "ERROR_VERIFY_ERROR"
                purchaseListener.showDialog(
                    errorMessage.takeIf { it.contains("time out") }?.let {
                        TimeoutError
                    } ?: run {
                        PurchaseVerifyError(errorMessage)
                    }
                )
            }

            else -> {}
        }
    }

    /**
     * Delegates to the repository's verifyPayload and returns null when startIAP has not set a
     * repository.
     */
    private suspend fun verifyDeveloperPayload(purchase: PaymentRequest): ApiResult<Any?>? {
        return paymentRepository?.verifyPayload()
    }

    fun stopService() {}

    /**
     * isTestMode is fixed when the class loads; with IS_TESTING false it stays false even in debug
     * builds, so startIAP takes the gateway path.
     */
    companion object {
        private const val IS_TESTING = false
        /** true for debug iab and else payment service  */
        val isTestMode: Boolean = DevelopMentUtils.isDebug() && IS_TESTING
    }
}
