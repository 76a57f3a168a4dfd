package unnamed

import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import kotlinx.coroutines.CoroutineScope

/** Coroutine body for a text selection action: 0 copies, 1 cuts, anything else pastes. */
fun selectionActionCoroutine(
    manager: TextFieldSelectionManager,
    action: Int
): suspend CoroutineScope.() -> Unit = {
    when (action) {
        // Only 0 and 1 are matched; any other value, negative included, pastes.
        0 -> manager.copy()
        1 -> manager.cut()
        else -> manager.paste()
    }
}
