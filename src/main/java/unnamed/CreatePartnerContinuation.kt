/*
 * Suspension frame for AddCustomerFragment.createPartnerAndGoForward: on resume it stores the
 * result, flags the label and calls the method again with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import net.galrevo.booking.ui.view.fragments.customer.AddCustomerFragment

class CreatePartnerContinuation(val host: AddCustomerFragment, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        // All six value arguments are passed as null, and only this frame is passed as the
        // continuation.
        return host.createPartnerAndGoForward(null, null, null, null, null, null, this)
    }
}
