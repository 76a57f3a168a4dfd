/*
 * When resumed, suspends on establishing a text input session with two null arguments.
 */
package unnamed

import androidx.compose.ui.platform.establishTextInputSession

class TextInputSessionContinuation2 {
    suspend fun invokeSuspend(result: Any) = establishTextInputSession(null, null)
}
