/*
 * Carries a swipeable state, an anchor map and an offset across a suspension of processNewAnchors.
 * invokeSuspend stores the result, sets the sign bit of label and calls processNewAnchors again on
 * the same swipeableState, passing itself.
 */
package unnamed

import androidx.constraintlayout.compose.carousel.CarouselSwipeableState

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ProcessAnchorsContinuation(
    val swipeableState: CarouselSwipeableState<*>,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {

    var state: CarouselSwipeableState<*>? = null
    var anchors: Map<*, *>? = null
    var offset: Float = 0f
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = label or Int.MIN_VALUE
        return swipeableState.`processNewAnchors$constraintlayout_compose_release`(null, null, this)
    }
}
