/*
 * Lets a caller suspend on resume, which calls the stored AnchoredDraggableNestedScroll's
 * onPreFling with zero velocity and returns the velocity it gives back.
 */
package unnamed

import androidx.compose.ui.unit.Velocity

class PreFlingContinuation5(private val scrollOwner: AnchoredDraggableNestedScroll) {
    private suspend fun resumeNow(): Velocity = this.scrollOwner.onPreFling(Velocity.Zero)

    suspend fun resume(): Velocity = this.resumeNow()
}
