package unnamed

import androidx.compose.material3.settleAppBarBottom
import kotlinx.coroutines.CoroutineScope

// Settles the bottom app bar using the velocity at which dragging stopped.
class AppBarSettleLambda(val holder: AppBarScrollHolder) : suspend (CoroutineScope, Float) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, velocity: Float) {
        // Only an ExitAlwaysScrollHolder is accepted here; any other holder makes this cast throw
        // ClassCastException.
        val exitAlwaysHolder = holder as ExitAlwaysScrollHolder
        settleAppBarBottom(
            exitAlwaysHolder.sheetState,
            velocity,
            exitAlwaysHolder.offsetState,
            exitAlwaysHolder.animationSpec
        )
    }
}
