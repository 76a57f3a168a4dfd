/*
 * Resume frame for SupportNavigatorDeps.resolveIdentity. identity keeps a local across the
 * suspension. invokeSuspend stores the result, sets the label's sign bit to mark a resume, and
 * calls resolveIdentity again with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl
import net.galrevo.booking.feature.chatwoot.domain.model.ChatwootUserIdentity

class ChatwootIdentityContinuation(val repository: SupportNavigatorDeps, impl: ContinuationImpl?) : ContinuationImpl(impl) {
    var identity: ChatwootUserIdentity? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Integer.MIN_VALUE
        return repository.resolveIdentity(this)
    }
}
