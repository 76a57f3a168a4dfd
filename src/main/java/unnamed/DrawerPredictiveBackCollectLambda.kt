/*
 * Feeds a flow of back-gesture events into the drawer's predictive back state and then tidies up:
 * a cancelled collection clears that state, and in every outcome the drawer is closed, with an
 * animation launched first when the swipe edge matches the drawer.
 */
package unnamed

import androidx.compose.material3.DrawerPredictiveBackState
import androidx.compose.material3.DrawerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

class DrawerPredictiveBackCollectLambda(
    private val predictiveBackState: DrawerPredictiveBackState,
    private val coroutineScope: CoroutineScope,
    private val drawerState: DrawerState,
    private val gesturesEnabled: Boolean,
    private val onStartCallback: FloatRef,
    private val onProgressCallback: FloatRef,
    private val onCancelCallback: FloatRef,
) {
    suspend operator fun invoke(backEvents: Flow<BackEventData>) {
        try {
            try {
                // The collector gets the state, the gestures flag and the three FloatRef holders;
                // collection lasts until the flow completes, fails or is cancelled.
                backEvents.collect(
                    BackEventCollector(
                        predictiveBackState,
                        gesturesEnabled,
                        onStartCallback,
                        onProgressCallback,
                        onCancelCallback,
                    )
                )
            } catch (e: CancellationException) {
                // The gesture was cancelled: reset the predictive back state.
                predictiveBackState.clear()
            }
        } finally {
            // However the gesture ended, the drawer is closed.
            if (predictiveBackState.swipeEdgeMatchesDrawer) {
                // Launched in coroutineScope rather than awaited, so closing the drawer below
                // starts without waiting for this animation.
                coroutineScope.launch { predictiveBackState.animate() }
            }
            drawerState.close()
        }
    }
}
