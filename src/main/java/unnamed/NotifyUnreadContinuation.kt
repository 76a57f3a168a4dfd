/*
 * Resumes notifyUnread on the session manager: each resume stores the outcome, flags label and
 * re-enters the call with 0 and this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import net.galrevo.booking.feature.chatwoot.presentation.ChatwootSessionManager

class NotifyUnreadContinuation(@JvmField val element: ChatwootSessionManager, completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)
    @JvmField
    var label: Int = 0
    @JvmField
    var spilledInt: Int = 0

    public override fun invokeSuspend(p0: Result<Any?>): Any? {
       this.result = p0
       // Sets the sign bit and keeps the low bits, e.g. label 2 becomes Int.MIN_VALUE + 2.
       this.label = label or Integer.MIN_VALUE
        return element.notifyUnread(0, this)
    }
}
