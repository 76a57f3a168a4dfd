/*
 * Continuation for reporter.snapshot whose fields keep that function's values across suspension.
 * On resume, invokeSuspend stores the result and calls snapshot again with this continuation as
 * the last argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import net.galrevo.booking.feature.chatwoot.domain.model.ChatwootSettings
import net.galrevo.booking.feature.chatwoot.presentation.ChatwootSentryReporter

class SnapshotContinuation(
    val reporter: ChatwootSentryReporter,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var label: Int = 0
    var settings: ChatwootSettings? = null
    var sessionId: String? = null
    var userData: Map<String, Any?>? = null
    var breadcrumbs: Map<String, Any?>? = null
    var tags: Map<String, Any?>? = null
    var eventName: String? = null
    var extras: Map<String, Any?>? = null
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Stores the raw value without throwing, so a failure is left for snapshot to deal with.
        this.result = result.value
        // Sets the sign bit and keeps the step in the low bits, so label 2 becomes Int.MIN_VALUE +
        // 2.
        label = label or Int.MIN_VALUE
        return reporter.snapshot(null, null, null, this)
    }
}
