/*
 * Runs a coroutine body that waits for the owner's current job, if there is one, and then calls
 * the owner's onSurface callback with the surface, width and height. The scope passed to create is
 * kept in scope across the join so it can be wrapped in a PointerOwnerContinuation afterwards. The
 * label field tracks progress: 0 starts the body, 1 resumes after the join, and 2 resumes after
 * the callback and just ends.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

import android.view.Surface
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class SurfaceDrawCoroutine(
    val owner: SurfaceOwner,
    val surface: Surface,
    val width: Int,
    val height: Int,
    continuation: Continuation<Any?>?
) : SuspendLambdaBase(2, continuation),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {

    var label = 0
    var scope: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val coroutine = SurfaceDrawCoroutine(owner, surface, width, height, completion as Continuation<Any?>)
        coroutine.scope = value
        return coroutine
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as SurfaceDrawCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val currentScope: CoroutineScope?

        when (label) {
            0 -> {
                result.getOrThrow()
                currentScope = scope as CoroutineScope?
                val parentJob: JobHandle? = owner.job
                if (parentJob != null) {
                    // The scope is saved again before suspending so it is still available when
                    // invokeSuspend resumes at label 1.
                    scope = currentScope
                    label = 1
                    if (kotlinx.coroutines.CoroutineCalls.joinJob(parentJob, this) === suspended) {
                        return suspended
                    }
                }
            }
            1 -> {
                currentScope = scope as CoroutineScope?
                result.getOrThrow()
            }
            2 -> {
                result.getOrThrow()
                // Any failure from the callback is rethrown here; otherwise the body ends.
                return Unit
            }
            else -> {
                Signals.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        // Reached from label 0 when there is no job or the join did not suspend, and from label 1
        // after the join.
        val pointerOwner = PointerOwnerContinuation(currentScope, 0)

        // With no callback set, the body ends right after the join.
        val onSurfaceCallback: SurfaceCallback? = owner.onSurface
        if (onSurfaceCallback != null) {
            val widthObj = Integer(width)
            val heightObj = Integer(height)
            // The saved scope is cleared before the last suspension, since the label 2 path never
            // reads it.
            this.scope = null
            label = 2
            // Execute the onSurface callback with the surface and its size.
            if (onSurfaceCallback.invoke(pointerOwner, surface, widthObj, heightObj, this) === suspended) {
                return suspended
            }
        }

        return Unit
    }
}
