package ir.metrix

import android.app.Activity
import android.content.Intent
import android.net.Uri

import ir.metrix.internal.MetrixLifecycle
import ir.metrix.internal.MetrixStorage
import ir.metrix.internal.cpuExecutor
import ir.metrix.internal.log.Mlog
import ir.metrix.internal.uiExecutor
import ir.metrix.internal.utils.common.ApplicationInfoHelper
import ir.metrix.internal.utils.common.callBy
import ir.metrix.internal.utils.common.secondsExponentialBackoff
import ir.metrix.messaging.EventCourier
import ir.metrix.network.NetworkCourier
import ir.metrix.session.MetrixAppLifecycleListener

/**
 * Manager class for fetching attribution data from server and calling
 * related [OnAttributionChangeListener] with the data.
 *
 * @property metrixLifecycle Used for executing actions on different lifecycle events of SDK
 * @property networkCourier Used for manage network calls
 */
internal class AttributionManager(
    private val metrixLifecycle: MetrixLifecycle,
    private val networkCourier: NetworkCourier,
    private val eventCourier: EventCourier,
    private val applicationInfoHelper: ApplicationInfoHelper,
    private val appLifecycleListener: MetrixAppLifecycleListener,
    metrixStorage: MetrixStorage,
) {
    companion object {
        /**
         * Duration of first possible delay before retrying a failed attribution request in seconds.
         */
        private const val ATTRIBUTION_REQUEST_BACKOFF_BASE = 10
    }

    private var attributionListener: OnAttributionChangeListener? = null
    private var requestRetryCount: Int = 0
    /**
     * This flag is persisted, so once attribution is captured it survives restarts and no further
     * request is made.
     */
    private var attributionRetrieved: Boolean by metrixStorage.storedBoolean("attribution_captured", false)

    /**
     * Stores last available attribution data in storage
     *
     * Set to default initial value to avoid unnecessary NPE
     */
    var attributionData: AttributionData by metrixStorage.storedObject(
        "attribution_data",
        AttributionData(),
        AttributionData::class.java
    )
        /**
         * Only attributionInfoReceived replaces this, and only with a response whose status is not
         * NOT_ATTRIBUTED_YET.
         */
        private set

    /**
     * Process info object from network call
     *
     * Retries data capture in case attribution status was not attributed yet
     * Calls attribution listener with received data
     *
     * @param attributionData Data captured by server and sent to SDK
     *
     */
    private fun attributionInfoReceived(attributionData: AttributionData) {
        // NOT_ATTRIBUTED_YET keeps polling with backoff and leaves the stored data and the flag
        // untouched.
        if (attributionData.attributionStatus == AttributionStatus.NOT_ATTRIBUTED_YET) {
            retryDataCapture()
        } else {
            attributionRetrieved = true
            this.attributionData = attributionData
        }
        // The listener always gets the stored data. On NOT_ATTRIBUTED_YET that is the previous
        // value, initially the default AttributionData().
        callAttributionListener()
    }

    /**
     * Runs callback for attribution changes if it's available
     */
    private fun callAttributionListener() {
        // The listener is always invoked through uiExecutor, never on the calling thread.
        attributionListener?.let { listener -> uiExecutor { listener.onAttributionChanged(attributionData) } }
    }

    /**
     * Extract metrix token from given uri if exists and trigger re-attribution with it
     *
     * @param uri  [Uri] object to extract metrix token from
     *
     */
    private fun checkForReAttribution(uri: Uri?) {
        if (uri == null) {
            return
        }

        Mlog.trace("Attribution", "Extracting metrix token and calling for re-attribution", "uri" to uri.toString())

        // Android's getQueryParameter throws UnsupportedOperationException on opaque URIs such as
        // "mailto:x", so those are skipped.
        if (uri.isOpaque) {
            return
        }

        /**
         * Checks if uri has any value attached to the "metrix_token" query param
         */
        uri.getQueryParameter("metrix_token")?.let {
            eventCourier.callForReAttribution(it)
            // Clearing the flag means a listener set afterwards is not called right away, and a
            // fresh install will request attribution again.
            attributionRetrieved = false
        }
    }

    /**
     * Obtain data from intent of activity launched by a deeplink
     *
     * @param activity [Activity] to extract intent from
     *
     * @return [Uri] object of intent data, Returns null if fail to obtain uri from intent
     */
    private fun getActivityIntentData(activity: Activity): Uri? {
        val intent = activity.intent
        val action = intent.action

        // Only ACTION_VIEW intents are treated as deeplinks. Any other action yields null.
        if (action == Intent.ACTION_VIEW) {
            Mlog.debug("Session", "activity launched by a deeplink", "action" to action, "data" to intent.data.toString())

            return intent.data ?: run {
                Mlog.debug("Session", "deeplink intent data was null")
                null
            }
        } else {
            Mlog.debug("Session", "activity launched normally")
        }
        return null
    }

    /**
     * Sends request to server for fresh attribution data
     *
     * If data received successfully calls [attributionInfoReceived]
     * In case of failure calls [retryDataCapture]
     */
    private fun requestForAttributionInfo() {
        Mlog.debug("Attribution", "Requesting for attribution info", "Retry count" to requestRetryCount)
        networkCourier.getAttributionInfo()
            .callBy({
                Mlog.debug("Attribution", "User attribution info retrieved", "Attribution Info" to it)
                attributionInfoReceived(it)
            }, {
                Mlog.error("Attribution", "Failed to retrieve attribution info. Scheduling a retry", it, "Retry count" to requestRetryCount)
                retryDataCapture()
            })
    }

    /**
     * Calls [requestForAttributionInfo] after a certain amount of time
     */
    private fun retryDataCapture() {
        // The count is incremented before the delay is computed, so the first retry already uses
        // count 1. Network failures and NOT_ATTRIBUTED_YET responses share this counter.
        requestRetryCount++
        val delay = secondsExponentialBackoff(ATTRIBUTION_REQUEST_BACKOFF_BASE, requestRetryCount)
        cpuExecutor(delay) {
            requestForAttributionInfo()
        }
    }

    /**
     * Checks whether attribution capture has already performed or not
     *
     * In case of not, performs request for attribution data
     * Calls metrixLifecycle.waitForUserId to wait for the user id to be available
     */
    fun checkAttributionState() {
        // Nothing is requested once attribution has been captured.
        if (!attributionRetrieved) {
            // Installs that are not fresh never request attribution.
            if (applicationInfoHelper.isFreshInstall) {
                // The request waits until a user id exists.
                metrixLifecycle.waitForUserId {
                    requestForAttributionInfo()
                }
            } else {
                Mlog.debug("Attribution", "This is not considered as a fresh installation. No request for attribution will be made.")
            }
        }
    }

    /**
     * Process received uri for metrix token to trigger re-attribution
     *
     * The conditions for extracting metrix token:
     * Has been called by activity created
     * Intent action equals [Intent.ACTION_VIEW] and has data attached to intent
     * Uri must be hierarchical (not [Uri.isOpaque])
     * Uri must have a query param with the key name "metrix_token"
     *
     * @param activity [Activity] object
     *
     */
    fun doOnActivityCreated(activity: Activity) {
        val uri = getActivityIntentData(activity)
        if (uri != null) {
            Mlog.trace("Attribution", "Triggering re-attribution due to deeplink launch.", "uri" to uri.toString())
            checkForReAttribution(uri)
        }
    }

    /**
     * Sets the [OnAttributionChangeListener] which receives [AttributionData]
     *
     * Calls [attributionListener] with [attributionData] when set if attribution is already
     * captured [attributionRetrieved] is true
     *
     * @param listener [OnAttributionChangeListener] object
     */
    fun setAttributionListenerCallback(listener: OnAttributionChangeListener?) {
        attributionListener = listener
        // If attribution is not captured yet, the listener is only called when a response arrives.
        if (attributionRetrieved) {
            callAttributionListener()
        }
    }
}
