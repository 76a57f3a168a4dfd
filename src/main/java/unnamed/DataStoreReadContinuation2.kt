/*
 * Keeps the saved state of one suspended readDataOrHandleCorruption call on a DataStoreImpl so
 * that the call can continue where it stopped. On resumption, invokeSuspend stores the resumed
 * value, sets the sign bit of label and calls the method again with this object as its
 * continuation.
 */
package unnamed

import androidx.datastore.core.DataStoreImpl
import java.io.Serializable
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class DataStoreReadContinuation2(
    val `this$0`: DataStoreImpl<Any?>,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var label: Int = 0
    var `L$0`: Any? = null
    var `L$1`: Any? = null
    var `L$2`: Serializable? = null
    var `L$3`: Ref.ObjectRef<*>? = null
    var `Z$0`: Boolean = false
    var `I$0`: Int = 0
    var result: Result<Any?> = Result.success(null)

    override fun invokeSuspend(result: Result<Any?>): Any? =
        run {
            this.result = result
            // Marks this continuation as being resumed.
            label = label or Integer.MIN_VALUE
            // Whatever the call returns, including COROUTINE_SUSPENDED, goes straight back to the
            // caller of invokeSuspend.
            return `this$0`.readDataOrHandleCorruption(
                false,
                this
            )
        }
}
