package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class SuccessDialogAnimation(
    private val visible: Boolean,
    private val visibleState: MutableState<Boolean>,
    private val animState: MutableState<Boolean>,
) {
    suspend fun run(scope: CoroutineScope) {
        // When already shown, visibility is updated first and the code waits 150 ms before animState
        // changes.
        if (visibleState.value) {
            visibleState.value = visible
            delay(150L)
        }
        animState.value = visible
    }
}
