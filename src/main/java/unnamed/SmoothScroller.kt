/*
 * Scrolls a LazyScrollState toward one direction in repeated short linear animations.
 * enqueueScroll launches one processing coroutine the first time it is called and posts the newest
 * request to a conflated channel. processRequests keeps reusing the last request until it receives
 * DEFAULT, has no request at all, or the state cannot move further. awaitIdle posts DEFAULT, then
 * cancels and joins the job.
 */
package unnamed

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.animateScrollBy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ReorderableItem.BACKWARD
import unnamed.ReorderableItem.FORWARD

class SmoothScroller(
    private val scrollState: LazyScrollState,
    private val scope: CoroutineScope,
    private val velocityProvider: () -> Float
) {
    private var processingJob: Job? = null
    /**
     * Conflation keeps only the newest request, so a burst of enqueueScroll calls collapses into
     * the last one, and send never suspends.
     */
    private val requests = Channel<ScrollInfo>(capacity = Channel.CONFLATED)

    private suspend fun processRequests() {
        var info: ScrollInfo? = null
        while (true) {
            val receivedInfo = requests.tryReceive().getOrNull()

            // info survives loop passes, so the last request keeps driving scrolls until a newer
            // one replaces it.
            if (receivedInfo != null) info = receivedInfo
            if (info == null ||info == ScrollInfo.DEFAULT) break

            // The division by 1000 makes amount a distance per animation millisecond, so dividing
            // a distance by it below yields milliseconds.
            val amount = velocityProvider() * info.speedMultiplier / 1000
            info.onScroll()

            if (!canScrollIn(info.direction)) break

            val maxScrollDistance = info.maxScrollDistanceProvider()
            // A zero or negative distance waits 100 ms and checks again instead of dividing by it.
            if (maxScrollDistance <= 0) {
                delay(100)
                continue
            }

            val durationMillis = maxScrollDistance / amount
            // Example: distance 500 and amount 2 give 250 ms; this is capped to 100, so
            // scrollOffset is 100/250*500=200 for this pass.
            val iterations = durationMillis.toLong().coerceIn(1, 100)
            val scrollOffset = iterations / durationMillis * maxScrollDistance

            val scrollBy = when (info.direction) {
                BACKWARD -> -scrollOffset
                FORWARD -> scrollOffset
            }

            val animationSpec = tween<Float>(iterations.toInt(), 0, LinearEasing)

            scrollState.animateScrollBy(
                value = scrollBy,
                animationSpec = animationSpec
            )
        }
    }

    fun canScrollIn(direction: ReorderableItem) = when (direction) {
        BACKWARD -> scrollState.canScrollBackward
        FORWARD -> scrollState.canScrollForward
    }

    fun enqueueScroll(
        direction: ReorderableItem,
        speedMultiplier: Float,
        maxScrollDistanceProvider: () -> Float,
        onScroll: suspend () -> Unit
    ): Boolean {
        if (!canScrollIn(direction)) return false

        if (processingJob == null) {
            processingJob = scope.launch { processRequests() }
        }

        requests.trySend(ScrollInfo(direction, speedMultiplier, maxScrollDistanceProvider, onScroll))

        return true
    }

    suspend fun awaitIdle() {
        requests.send(ScrollInfo.DEFAULT)
        processingJob?.cancelAndJoin()
        processingJob = null
    }
}
