/*
 * Flow collector that shows each emitted value in a snackbar and suspends until it is dismissed:
 * kind 0 expects a plain String, and any other kind expects a SnackBarMessage whose message is
 * shown.
 */
package unnamed

import androidx.compose.material3.SnackbarHostState

class SnackbarEmitter(val hostState: SnackbarHostState, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (kind == 0) {
            val message = value as String
            hostState.showSnackbar(message)
        } else {
            val event = value as SnackBarMessage
            val message = event.message
            hostState.showSnackbar(message)
        }
    }
}
