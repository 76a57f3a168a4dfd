/*
 * Resumes the repository's SMS-connection update through the
 * `_access$updateSmsConnections_gIAlu_s` accessor, after storing the result and setting label's
 * sign bit.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

import net.galrevo.booking.feature.bank_sms.data.repository.BankSmsRepositoryImpl

class BankSmsConnectionsContinuation(val repository: BankSmsRepositoryImpl, continuation: Continuation<Any?>) : ContinuationImpl(continuation) {
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = label or Integer.MIN_VALUE
        val updateSmsConnection: Any? = BankSmsRepositoryImpl.`_access$updateSmsConnections_gIAlu_s`(repository, null, this)
        // A suspension marker is handed back untouched so the caller also suspends, and any
        // finished value is wrapped in ResultWrapper before it is returned.
        return if (updateSmsConnection === CoroutineSingletons.COROUTINE_SUSPENDED) {
            updateSmsConnection
        } else ResultWrapper(updateSmsConnection)
    }
}
