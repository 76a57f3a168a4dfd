/*
 * Keeps the suspended state of one PageFetcherSnapshot.doLoad call. The L$ and I$ slots and label
 * hold that call's progress. On resumption, invokeSuspend records the resumed value in
 * downloadResult, sets the sign bit of label and calls doLoad again with this object as its
 * continuation.
 */
package unnamed

import androidx.paging.PageFetcherSnapshot
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class PageFetcherDoLoadContinuation(
    val `this$0`: PageFetcherSnapshot<*, *>,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var `L$0`: Any? = null
    var `L$1`: Any? = null
    var `L$2`: PagingLoadHolder? = null
    var `I$0`: Int = 0
    var `I$1`: Int = 0
    var downloadResult: Result<Any?> = Result.success(null)
    var label: Int = 0
    var `L$3`: Any? = null
    var `L$4`: Any? = null
    var `L$5`: Any? = null
    var `L$6`: Any? = null
    var `L$7`: Any? = null
    var `L$8`: Any? = null
    var `L$9`: Any? = null
    var `L$10`: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        downloadResult = result
        // Marks this continuation as being resumed.
        label = label or Integer.MIN_VALUE
        // The return value, which may be COROUTINE_SUSPENDED again, is handed unchanged to the
        // caller of invokeSuspend.
        return `this$0`.doLoad(null, null, this)
    }
}
