/*
 * Sends an AuthRequest through the repository's remote data source API as a resumable suspend
 * lambda, calling login or register depending on action. Whatever that call returns, including the
 * suspension marker, is returned unchanged. After a resumption, the resumed value becomes the
 * result. The label field selects the step: 0 makes the call, 1 only checks the resumed value, and
 * any other value reports an illegal state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import net.galrevo.booking.server.ApiRepository

// action 0 logs in, any other value registers
class AuthRequestLambda(
    @JvmField val repository: ApiRepository,
    @JvmField val request: AuthRequest,
    continuation: Continuation<*>?,
    @JvmField val action: Int
) : BaseSuspendLambda(1, continuation), Function1<Any?, Any?> {
    /**
     * 0 before the API call, 1 once it has been made.
     */
    @JvmField
    var label: Int = 0

    /**
     * Normalises action to 0 or 1 and binds a fresh instance with label 0 to the completion.
     */
    override fun create(completion: Continuation<*>): Continuation<*> {
        val action = this.action
        val request = this.request
        val repository = this.repository
        return when (action) {
            0 -> AuthRequestLambda(repository, request, completion, 0)
            else -> AuthRequestLambda(repository, request, completion, 1)
        }
    }

    /**
     * Both branches do the same thing: they start a fresh copy with Unit as its first result.
     */
    override fun invoke(p1: Any?): Any? {
        val action = this.action
        val continuation = p1 as Continuation<*>
        return when (action) {
            0 -> (create(continuation) as AuthRequestLambda).invokeSuspend(Unit)
            else -> (create(continuation) as AuthRequestLambda).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val action = this.action
        val request = this.request
        val repository = this.repository
        when (action) {
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                val label = this.label
                var outcome = result
                if (label != 0) {
                    if (label == 1) {
                        // Rethrows a failure carried by the resumed value; otherwise that value is
                        // the login result.
                        outcome.throwOnFailure()
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    outcome.throwOnFailure()
                    val dataSource = repository.remoteDataSource
                    // Set before the call so that, if it suspends, the resume lands in the label 1
                    // branch.
                    this.label = 1
                    outcome = dataSource.api.login(request, this)
                    if (outcome === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            else -> {
                val suspended = COROUTINE_SUSPENDED
                val label = this.label
                var outcome = result
                if (label != 0) {
                    if (label == 1) {
                        // As for login, a failure is rethrown; otherwise the resumed value is the
                        // register result.
                        outcome.throwOnFailure()
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    outcome.throwOnFailure()
                    val dataSource = repository.remoteDataSource
                    this.label = 1
                    outcome = dataSource.api.register(request, this)
                    if (outcome === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
        }
    }
}
