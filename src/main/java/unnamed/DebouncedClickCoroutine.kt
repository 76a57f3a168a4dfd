/*
 * Waits delayMillis and then calls setDebounceFlag with true, but only when readDebounceFlag
 * reports false at the start. The flag is read once, before the delay, and is not checked again
 * afterwards.
 */
package unnamed

import androidx.compose.runtime.MutableState

import kotlin.time.Duration.Companion.milliseconds

import kotlinx.coroutines.delay

import net.galrevo.booking.compose.components.readDebounceFlag
import net.galrevo.booking.compose.components.setDebounceFlag

class DebouncedClickCoroutine(
    private val delayMillis: Long,
    private val state: MutableState<Boolean>,
) {

    suspend fun run() {
        if (!readDebounceFlag(state)) {
            delay(delayMillis.milliseconds)
            setDebounceFlag(state, true)
        }
    }
}
