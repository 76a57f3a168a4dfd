/*
 * Suspending block that calls settle on the captured SheetState with the captured fling velocity.
 */
package unnamed

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

class SheetSettleAction(
    val sheetState: SheetState,
    val velocity: Float,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        sheetState.settle(velocity)
    }
}
