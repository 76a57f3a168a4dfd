/*
 * Suspension frame for SnackbarHostState.showSnackbar on hostState. The visuals and mutex fields
 * hold values that showSnackbar keeps across a pause. invokeSuspend stores the awaited outcome,
 * flags label and calls showSnackbar again to continue.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.SnackbarVisuals
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex

internal class SnackbarContinuation(@JvmField val hostState: SnackbarHostState, completion: Continuation<Any?>) : ContinuationImpl(completion) {
    @JvmField
    var visuals: SnackbarVisuals? = null

    @JvmField
    var mutex: Mutex? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit marks a resume, so showSnackbar reuses this frame along with its saved
        // visuals and mutex.
        label = label or Int.MIN_VALUE
        val showSnackbar: suspend SnackbarHostState.(SnackbarVisuals) -> SnackbarResult = SnackbarHostState::showSnackbar
        // Re-enters showSnackbar with this continuation; its argument comes back from the saved state.
        return (showSnackbar as (SnackbarHostState, Any?, Continuation<Any?>) -> Any?)(hostState, null, this)
    }
}
