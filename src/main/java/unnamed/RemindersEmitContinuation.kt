/*
 * Keeps the suspended state of one emit call on this$0. On resumption, invokeSuspend saves the
 * resumed value in profileResult, sets the sign bit of label and re-enters emit with null and this
 * continuation.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import net.galrevo.booking.ui.view.fragments.reminders.`ViewModelReminders$getAllRemindersPaging$$inlined$map$1$2`

class RemindersEmitContinuation(
    val `this$0`: `ViewModelReminders$getAllRemindersPaging$$inlined$map$1$2`,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var profileResult: Result<Any?> = Result.success(null)
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? =
        run {
            profileResult = result
            // Marks this continuation as being resumed.
            label = label or Integer.MIN_VALUE
            // emit is the last expression in run, so its result, possibly COROUTINE_SUSPENDED, is
            // what invokeSuspend returns.
            `this$0`.emit(null, this)
        }
}
