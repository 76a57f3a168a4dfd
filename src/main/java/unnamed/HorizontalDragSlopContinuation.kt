/*
 * Forwards one suspend call to the material3 drag helper that awaits horizontal pointer slop or
 * cancellation, passing null and zero arguments.
 */
package unnamed

import androidx.compose.material3.internal.DragGestureDetectorCopyKt

class HorizontalDragSlopContinuation() {
    suspend fun invokeSuspend(): Any? {
        return DragGestureDetectorCopyKt.awaitHorizontalPointerSlopOrCancellation_gDDlDlE(null, 0L, 0,  null)
    }
}
