/*
 * Holds the paused state of emit on the note edit-mode map collector. Each resume stores the value
 * in result, marks label and calls collector.emit again with null and this object. It returns
 * emit's own outcome.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import net.galrevo.booking.ui.view.fragments.note.`NoteCreationViewModel$isEditModeLive$$inlined$map$1$2`

class NoteEditModeContinuation(
    @JvmField val collector: `NoteCreationViewModel$isEditModeLive$$inlined$map$1$2`,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // flags a resumed call so emit continues its state machine
        label = label or Int.MIN_VALUE
        return collector.emit(null, this)
    }
}
