/*
 * Resumes a suspended isEnabled call: invokeSuspend stores the outcome (a failed Result becomes
 * null), sets the sign bit of stateBits, and re-enters provider.isEnabled with itself as the
 * continuation.
 */
package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class ProviderContinuation(
    val provider: PreferencesSessionRepository,
    completion: ContinuationImpl
    ) : ContinuationImpl(completion) {

    var result: Any? = null
    var stateBits: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.getOrNull()
        stateBits = stateBits or Integer.MIN_VALUE
        return provider.isEnabled(this)
    }

}
