package unnamed

import androidx.compose.material.a_2
import androidx.compose.material.f
import kotlinx.coroutines.CoroutineScope

/**
 * Returns a block that animates the given state to its closed position.
 */
fun closeSheetAction(sheetState: f): suspend CoroutineScope.() -> Unit = {
    a_2.e(sheetState.a, DrawerPosition.Closed)
}
