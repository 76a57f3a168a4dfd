/*
 * Gets a refresh token for RefreshTokenInterceptor inside a suspending block. It reads
 * getRefreshToken() from the interceptor's sessionManager and hands that value, with itself as
 * continuation, to kotlinx.coroutines.flow.b.v. What that call yields becomes the block's result,
 * either directly or, after a suspension, as the value resumed at label 1.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import net.galrevo.booking.server.RefreshTokenInterceptor

class RefreshTokenLambda(
    val `this$0`: RefreshTokenInterceptor,
    completion: Continuation<*>?
) : SuspendLambdaBase(2, completion), Function2<Any?, Any?, Any?> {

    var label: Int = 0

    /**
     * The first argument is ignored; only the interceptor and completion carry over into the new
     * instance.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        return RefreshTokenLambda(`this$0`, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as RefreshTokenLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val intrinsic = COROUTINE_SUSPENDED

        when (label) {
            0 -> {
                result.getOrThrow()
                val receiver = `this$0`.sessionManager.getRefreshToken()
                label = 1
                val token = kotlinx.coroutines.flow.b.v(receiver, this)
                // COROUTINE_SUSPENDED is passed up unchanged so the caller waits. Since label is
                // already 1, the later resumption simply returns the resumed value.
                if (token === intrinsic) {
                    return intrinsic
                }
                return token
            }
            1 -> {
                return result.getOrThrow()
            }
            else -> {
                // Any label other than 0 or 1 reaches Failures.illegalState, after which null is
                // returned.
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
    }
}
