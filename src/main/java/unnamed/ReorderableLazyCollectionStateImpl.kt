/*
 * Concrete subclass of the library's reorderable collection state that passes every constructor
 * argument unchanged and in the same order to the base class.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import sh.calvin.reorderable.ReorderableLazyCollectionState

/**
 * Adds no members, so scrolling, auto-scroll thresholds and the bounds callback all behave exactly
 * as the base class defines them.
 */
class ReorderableLazyCollectionStateImpl(
    lazyListScroller: LazyListScroller,
    scope: CoroutineScope,
    stateHolder: StateHolder4,
    autoScrollThreshold: Float,
    horizontalThresholdPadding: AbsolutePixelPadding?,
    smoothScroller: SmoothScroller,
    scrollDispatcher: ScrollDispatcher,
    consumedScroll: j47?,
    enableAutoScroll: Boolean,
    ybounds: (Int, Int) -> Unit
) : ReorderableLazyCollectionState(lazyListScroller, scope, stateHolder, autoScrollThreshold, horizontalThresholdPadding, smoothScroller, scrollDispatcher, consumedScroll, enableAutoScroll, ybounds)
