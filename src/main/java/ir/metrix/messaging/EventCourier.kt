/*
 * Turns SDK calls into Event objects and hands each one to the PostOffice: session start and stop,
 * push tokens, deeplink re-attribution, revenue and custom events. Each event gets a freshly
 * generated id and the current network type name. All of them except system events also carry the
 * session id and number read from SessionIdProvider at call time. Session events go out with
 * IMMEDIATE priority and the rest with WHENEVER. Custom events and global user attributes must
 * first pass the server-configured size limits, and input that fails them is logged and dropped.
 */
package ir.metrix.messaging

import ir.metrix.UserConfiguration
import ir.metrix.internal.ServerConfig
import ir.metrix.internal.log.Mlog
import ir.metrix.internal.utils.common.IdGenerator
import ir.metrix.internal.utils.common.Time
import ir.metrix.internal.utils.common.now
import ir.metrix.session.LastSessionHolder
import ir.metrix.session.SessionActivity
import ir.metrix.session.SessionIdProvider
import ir.metrix.utils.NetworkInfoHelper

class EventCourier(
    private val postOffice: PostOffice,
    private val sessionIdProvider: SessionIdProvider,
    private val serverConfig: ServerConfig,
    private val userConfiguration: UserConfiguration,
    private val lastSessionHolder: LastSessionHolder,
    private val networkInfoHelper: NetworkInfoHelper,
) {

    fun newSession(firstSession: Boolean) {
        // Only a first session produces a start event, and later sessions send nothing from here.
        if (firstSession) {
            postOffice.sendEvent(
                SessionStartEvent(
                    id = IdGenerator.generateId(),
                    sessionId = sessionIdProvider.sessionId,
                    sessionNum = sessionIdProvider.sessionNumber,
                    time = now(),
                    sendPriority = SendPriority.IMMEDIATE,
                    connectionType = networkInfoHelper.networkType.name
                )
            )
        }
    }

    fun sessionStopped(
        sessionFlow: List<SessionActivity>,
        stopTime: Time,
    ) {
        // The timestamp is the given stopTime, not now, and the duration is the sum of the
        // per-activity durations, for example activities of 3 and 2 give 5.
        postOffice.sendEvent(
            SessionStopEvent(
                id = IdGenerator.generateId(),
                sessionId = sessionIdProvider.sessionId,
                sessionNum = sessionIdProvider.sessionNumber,
                time = stopTime,
                sendPriority = SendPriority.IMMEDIATE,
                sessionFlow = sessionFlow.map { it.name },
                duration = sessionFlow.map { it.duration }.sum(),
                connectionType = networkInfoHelper.networkType.name
            )
        )
    }

    fun pushTokenReceived(token: String?) {
        // A null or empty token returns silently, and no event is queued.
        if (token.isNullOrEmpty()) {
            return
        }
        postOffice.sendEvent(
            SystemEvent(
                id = IdGenerator.generateId(),
                time = now(),
                sendPriority = SendPriority.WHENEVER,
                message = MetrixMessage.FCM_TOKEN,
                attributes = mapOf(FCM_TOKEN_KEY to token),
                connectionType = networkInfoHelper.networkType.name
            )
        )
    }


    fun callForReAttribution(token: String?) {
        if (token.isNullOrEmpty()) {
            return
        }
        Mlog.info(
            "Attribution",
            "Deeplink received. Calling for reAttribution"
        )
        // The attributes carry the token plus the last session's end time, converted to
        // milliseconds and written as a decimal string.
        postOffice.sendEvent(
            SystemEvent(
                id = IdGenerator.generateId(),
                time = now(),
                sendPriority = SendPriority.WHENEVER,
                message = MetrixMessage.DEEPLINK_RE_ATTRIBUTION,
                attributes = mapOf(
                    "metrix_token" to token,
                    LAST_SESSION_KEY to lastSessionHolder.lastSessionEndTime.toMillis().toString()
                ),
                connectionType = networkInfoHelper.networkType.name
            )
        )
    }

    /**
     * currency falls back to IRR only when a Kotlin caller omits it, and a null orderId is passed
     * through unchanged.
     */
    fun newRevenue(
        slug: String,
        revenue: Double,
        currency: RevenueCurrency = RevenueCurrency.IRR,
        orderId: String?,
    ) {

        Mlog.info(
            "Event",
            "New revenue received",
            "Slug" to slug,
            "Revenue" to revenue,
            "Currency" to currency,
            "OrderId" to orderId
        )
        postOffice.sendEvent(
            Revenue(
                id = IdGenerator.generateId(),
                sessionId = sessionIdProvider.sessionId,
                sessionNum = sessionIdProvider.sessionNumber,
                time = now(),
                sendPriority = SendPriority.WHENEVER,
                slug = slug,
                orderId = orderId,
                value = revenue,
                currency = currency,
                connectionType = networkInfoHelper.networkType.name
            )
        )
    }

    fun newCustomEvent(
        name: String,
        attributes: Map<String, String>?,
    ) {
        // A null map is checked as an empty one, and for an empty map the per-entry check is
        // trivially true.
        if (!checkAttributesLimits(attributes ?: mapOf())) {
            Mlog.warn("Event", "Event attributes exceed the limits. The event will be ignored", "EventName" to name)
            return
        }
        Mlog.info(
            "Event", "New custom event received",
            "Slug" to name,
            "Attributes" to attributes
        )
        postOffice.sendEvent(
            CustomEvent(
                id = IdGenerator.generateId(),
                sessionId = sessionIdProvider.sessionId,
                sessionNum = sessionIdProvider.sessionNumber,
                time = now(),
                sendPriority = SendPriority.WHENEVER,
                slug = name,
                attributes = attributes ?: mapOf(),
                globalAttributes = mapOf(),
                connectionType = networkInfoHelper.networkType.name
            )
        )
    }

    fun setGlobalUserAttributes(attributes: Map<String, String>?) {
        if (!checkAttributesLimits(attributes ?: mapOf())) {
            Mlog.warn("Event", "User attributes exceed the limits. They will be ignored.")
            return
        }
        // The map is added only if it passes as a whole, so entries within the limits are dropped
        // too when any entry fails.
        userConfiguration.addUserGlobalAttributes(attributes ?: mapOf())
    }

    // A null value (possible from Java callers) counts as zero bytes
    private fun checkAttributesLimits(attributes: Map<String, String>): Boolean {
        // Lengths are counted in encoded bytes from toByteArray, which is UTF-8 by default, not in
        // characters. Both the key and the value must fit. For example, with a maximum length of
        // 5, the key "color" (5 bytes) passes, but "colour" (6 bytes) makes the whole map fail.
        return attributes.size <= serverConfig.config.maxEventAttributesCount &&
                attributes.map {
                    it.key.toByteArray().size <= serverConfig.config.maxEventAttributesLength && (it.value?.toByteArray()?.size ?: 0) <= serverConfig.config.maxEventAttributesLength
                }.all { it }
    }

    companion object {
        /**
         * These are the attribute keys used in system events, one for the push token and one for
         * the last session end time.
         */
        private const val FCM_TOKEN_KEY = "token"
        private const val LAST_SESSION_KEY = "last_session"
    }

}
