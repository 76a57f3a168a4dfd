/*
 * Runs one image request through a RealImageLoader as a suspend lambda: invoke builds a fresh copy
 * for the call and runs it, step 0 starts loader.execute, and step 1 hands back the result when
 * resumed.
 */
package unnamed

import coil3.RealImageLoader
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class ImageLoadCoroutine(
    val loader: RealImageLoader,
    val request: CoilImageRequest,
    val mode: Int,
    continuation: Continuation<Any?>?
) : SuspendLambdaBase(2, continuation), Function2<Any?, Any?, Any?> {
    var label = 0

    // Any mode other than 0 runs as request type 1
    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> =
        ImageLoadCoroutine(loader, request, if (mode == 0) 0 else 1, completion)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (create(scope, continuation as Continuation<Any?>) as ImageLoadCoroutine).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                // A failure passed in at the start is rethrown here before any request is made.
                result.getOrThrow()
                label = 1
                val execution: suspend () -> Any? = { loader.execute(request, if (mode == 0) 0 else 1) }
                // If execute finishes without suspending, its result is returned at once;
                // otherwise the suspension marker is returned, and the later resume lands in step
                // 1, which returns the value or rethrows its failure.
                return execution.startCoroutineUninterceptedOrReturn(this)
            }
            1 -> return result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
