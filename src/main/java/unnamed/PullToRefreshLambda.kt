/*
 * Suspend helpers that move a pull-to-refresh node's indicator state: snap it by refreshing
 * status, track the drag offset, or settle at threshold or hidden.
 */
package unnamed

import androidx.compose.material3.pulltorefresh.PullToRefreshModifierNode

internal suspend fun PullToRefreshModifierNode.snapToRefreshing() {
    val animatable = (state as AnimatableValueHolder).animatable
    animatable.snapTo(if (isRefreshing) 1.0f else 0.0f)
}

private suspend fun PullToRefreshModifierNode.snapToOffset() {
    val animatable = (state as AnimatableValueHolder).animatable
    if (!animatable.isRunning) {
        // Progress is offset over threshold, so 60 px over 120 px gives 0.5. The snap is skipped
        // while an animation runs.
        animatable.snapTo(targetValue = verticalOffset / thresholdPx)
    }
}

private suspend fun PullToRefreshModifierNode.settleRefresh() {
    if (isRefreshing) {
        animateToThreshold()
    } else {
        animateToHidden()
    }
}
