/*
 * Lets a swipeable state take part in nested scrolling along the vertical axis. Each callback
 * casts target according to caseIndex and forwards the y delta or y velocity to performDrag or
 * performFling. Scroll callbacks report only vertical consumption.
 */
package unnamed

import androidx.compose.material.SwipeableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import androidx.constraintlayout.compose.carousel.CarouselSwipeableState

/** Nested scroll handling for a swipeable: [caseIndex] 0 drives a carousel state, any other value a material state. */
class SwipeableNestedScrollConnection(@JvmField val target: Any, @JvmField val caseIndex: Int) :
    NestedScrollHandler {

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        val offset = available.y
        // Only drags with negative y are offered to the state before the child. For example,
        // available y -30 with the state absorbing -10 returns Offset(0, -10), leaving -20 for the
        // child.
        if (offset < 0f && source == NestedScrollSource.Drag) {
            val consumed: Float
            if (caseIndex == 0) {
                val state = target as CarouselSwipeableState<*>
                consumed = state.performDrag(offset)
            } else {
                val state = target as SwipeableState<*>
                consumed = state.performDrag(offset)
            }

            return Offset(0f, consumed)
        }
        return Offset.Zero
    }

    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource
    ): Offset {
        // After the child scrolls, any leftover drag in either direction goes to the state, and
        // the amount it reports is returned. Fling-driven scroll passes through untouched.
        if (source == NestedScrollSource.Drag) {
            return if (caseIndex == 0) {
                val state = target as CarouselSwipeableState<*>
                Offset(0f, state.performDrag(available.y))
            } else {
                val state = target as SwipeableState<*>
                Offset(0f, state.performDrag(available.y))
            }
        }
        return Offset.Zero
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        val toFling: Float = available.y

        if (caseIndex == 0) {
            val state = target as CarouselSwipeableState<*>
            var result = Velocity.Zero
            // A negative fling is taken over only while the offset is still above minBound. In
            // that case the whole available velocity is reported as consumed, so the child gets
            // none.
            if (toFling < 0 && state.offset.floatValue > state.minBound) {
                state.performFling(toFling)
                result = available
            }
            return result
        }
        val state = target as SwipeableState<*>
        var result = Velocity.Zero
        if (toFling < 0 && state.offset.value > state.minBound) {
            state.performFling(toFling)
            result = available
        }
        return result
    }

    override suspend fun onPostFling(
        consumed: Velocity,
        available: Velocity
    ): Velocity {
        // Any remaining velocity, whatever its sign, is flung on the state, and all of it is
        // reported as consumed.
        val toFling: Float = available.y
        if (caseIndex == 0) {
            val state = target as CarouselSwipeableState<*>
            state.performFling(toFling)
        } else {
            val state = target as SwipeableState<*>
            state.performFling(toFling)
        }
        return available
    }
}
