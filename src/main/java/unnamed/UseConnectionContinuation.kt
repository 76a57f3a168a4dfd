/*
 * Holds what a suspended ConnectionPoolImpl.useConnection call keeps across a suspension: a write
 * flag, two values, two object references, a coroutine context and a connection holder.
 * invokeSuspend stores the result, sets the sign bit of label and calls useConnection again with
 * this continuation.
 */
package unnamed

import androidx.room.coroutines.ConnectionPoolImpl

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref.ObjectRef

class UseConnectionContinuation(val pool: ConnectionPoolImpl, completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {

    var label: Int = 0
    var isWrite: Boolean = false
    var firstValue: Any? = null
    var secondValue: Any? = null
    var firstRef: ObjectRef<Any?>? = null
    var context: CoroutineContext? = null
    var secondRef: ObjectRef<Any?>? = null
    var holder: ConnectionHolder? = null
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = label or Int.MIN_VALUE
        return pool.useConnection(false, null, this)
    }
}
