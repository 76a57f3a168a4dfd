/*
 * Resumes fetchUserIdentity on its owner and keeps the result, the label and four string slots for
 * values held across suspensions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class TokenContinuation(
    val owner: ChatwootIdentityFetcher,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0
    var value1: String? = null
    var value2: String? = null
    var value3: String? = null
    var value4: String? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return owner.fetchUserIdentity(this)
    }
}
