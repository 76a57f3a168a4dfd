/*
 * Two helpers, one that bridges Compose pointer input to the View parent and one that lists views.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.core.view.children
import kotlin.sequences.SequenceScope

/**
 * Waits for the first down, even an already consumed one, then asks the parent not to intercept
 * the rest of the gesture.
 */
internal suspend fun AwaitPointerEventScope.disallowInterceptOnDown(view: View) {
    awaitFirstDown(requireUnconsumed = false)
    view.parent?.requestDisallowInterceptTouchEvent(true)
}

/**
 * Yields the view and then only its direct children, not deeper descendants.
 */
internal suspend fun SequenceScope<View>.yieldViewTree(view: View) {
    yield(view)
    if (view is ViewGroup) {
        yieldAll(view.children)
    }
}
