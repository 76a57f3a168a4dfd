/*
 * Resuming shows a snackbar with message and an optional actionLabel, returning the SnackbarResult
 * once it is dismissed or its action is taken. message must be set before resuming.
 */
package unnamed

import androidx.compose.material.SnackbarHostState

class SnackbarShowContinuation (
    private val hostState: SnackbarHostState
) {
    lateinit var message: String

    var actionLabel: String? = null

    // signature: invokeSuspend(Object) → Object
    suspend fun invokeSuspend(result: Any?): Any? =
        hostState.showSnackbar(message, actionLabel)
}
