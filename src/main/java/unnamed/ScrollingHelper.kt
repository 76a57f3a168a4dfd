/*
 * Gives scroll helpers shared singletons for fling velocity, decay, nested-scroll mapping and drag
 * handling, plus two entry points. One entry point runs a fling through ScrollingLogic and returns
 * the consumed offset. The other appends a scrollable element to a modifier.
 */
package unnamed

import androidx.compose.ui.Modifier

import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.ui.geometry.Offset

object ScrollingHelper {

    val flingVelocityTracker: FlingVelocityTracker = FlingVelocityTracker(19)
    val flingDecayer: FlingDecayer = FlingDecayer()
    val nestedScrollMapper: NestedScrollMapper = NestedScrollMapper(2)
    val dragHandler: DragHandler = DragHandler()

    /**
     * The box goes to the kind-4 suspend lambda and is read only after scroll returns; its float
     * is then turned into an Offset by toOffset_tuRUvjQ.
     */
    suspend fun performFling(scrollingLogic: ScrollingLogic, velocity: Long): Offset {
        val box = FloatBox()
        val o = SharedSuspendLambda(scrollingLogic, velocity, box, null, 4)
        scrollingLogic.scroll(UserInputPolicy.Default, o)
        return Offset.box_impl(scrollingLogic.toOffset_tuRUvjQ(box.value))
    }

    fun withScrollableElement(
        modifier: Modifier,
        target: ScrollableTarget,
        axis: ScrollAxis,
        overscroll: OverscrollHandler,
        enabled: Boolean,
        reverseDirection: Boolean,
        interactionSource: ScrollInteractionSource
    ): Modifier {
        // The scrollable element is placed after everything already in modifier.
        return modifier.then(ScrollableNodeElement(target, axis, overscroll, enabled, reverseDirection, interactionSource))
    }
}
