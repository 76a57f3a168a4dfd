/*
 * Runs the pull-to-refresh node's pre-fling handler with zero velocity and suspends until it
 * returns.
 */
package unnamed

import androidx.compose.material3.pulltorefresh.PullToRefreshModifierNode
import androidx.compose.ui.unit.Velocity

class PreFlingContinuation3(val node: PullToRefreshModifierNode) {
    suspend operator fun invoke() = node.onPreFling(Velocity(0f, 0f))
}
