/*
 * Calls DismissableSheet.show as a two-argument suspend lambda and picks the ShowReason from kind.
 * invoke makes a fresh copy through create and starts it. invokeSuspend runs once at label 0. If
 * show suspended, it finishes at label 1 after rethrowing any failure it resumed with.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class ShowBottomSheetLambda(
    val sheet: DismissableSheet,
    continuation: Continuation<Any?>?,
    val kind: Int,
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // The copy keeps sheet and kind, so every instance chooses the same reason.
        return ShowBottomSheetLambda(sheet, completion as Continuation<Any?>, kind)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as ShowBottomSheetLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        if (label != 0) {
            if (label == 1) {
                result.getOrThrow()
            } else {
                Logger2.i("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        } else {
            result.getOrThrow()
            // Set before the call so that a resume after suspension takes the label 1 branch.
            label = 1
            // Kind 0 maps to ShowReason.Default. Any other value, such as 1 or 5, maps to
            // UserInput.
            val reason = if (kind == 0) ShowReason.Default else ShowReason.UserInput
            if (sheet.show(reason, this) == suspended) {
                return suspended
            }
        }
        return Unit
    }
}
