/*
 * Keeps the settings flow and the access and refresh tokens across a suspension of
 * ChatwootRepositoryImpl.resolveTokens. Resuming stores the result, sets the sign bit of label and
 * calls resolveTokens again with this continuation.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

import net.galrevo.booking.feature.chatwoot.data.repository.ChatwootRepositoryImpl

class ResolveTokensContinuation(
    val repository: ChatwootRepositoryImpl,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    var settings: SettingsFlow? = null
    var accessToken: String? = null
    var refreshToken: String? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return repository.resolveTokens(null, null, this)
    }
}
