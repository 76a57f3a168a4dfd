/*
 * Continuation for a suspended saveSmsConnectionAndSync call on the bank SMS repository. It keeps
 * the sender, body and connecting type beside the usual result and label. invokeSuspend re-enters
 * the repository method with itself and returns the suspension marker unchanged; any other value
 * is wrapped in ResultWrapper.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import net.galrevo.booking.feature.bank_sms.data.repository.BankSmsRepositoryImpl
import net.galrevo.booking.feature.bank_sms.domain.model.BankSmsConnectingType

class SaveSmsConnectionContinuation(
    val repository: BankSmsRepositoryImpl,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var senderAddress: String? = null
    var messageBody: String? = null
    var connectingType: BankSmsConnectingType? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        val value = this.repository.saveSmsConnectionAndSync_BWLJW6A(null, null, null, this)
        // The marker must pass through unwrapped so the caller sees the suspension; only a
        // finished value is boxed.
        if (value === CoroutineSignal.COROUTINE_SUSPENDED) return value
        return ResultWrapper(value)
    }
}
