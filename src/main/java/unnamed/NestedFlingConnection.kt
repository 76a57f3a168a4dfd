/*
 * Nested scroll handler that, while enabled, passes leftover scroll and fling on to flinger; when
 * disabled, it consumes nothing.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Velocity

class NestedFlingConnection(
    val flinger: FlingScrollState,
    var enabled: Boolean
) : NestedScrollHandler {
    override suspend fun onPostFling_RZ2iAVY(consumed: Long, available: Long): Velocity {
        if (!enabled) return Velocity.Zero
        // reports as consumed whatever the fling animation did not leave over
        val remaining =
            if (flinger.isFlinging()) Velocity.Zero else flinger.doFlingAnimation_QWom1Mo(available)
        return Velocity(available) - remaining
    }

    override fun onPostScroll_DzOQY0M(
        consumed: Long,
        available: Long,
        source: Int
    ): Long = if (enabled) flinger.performRawScroll_MK_Hz9U(available) else Offset.Zero.packedValue
}
