/*
 * Awaits vertical pointer slop or cancellation, passing null and zero arguments.
 */
package unnamed

internal suspend fun verticalSlopAwaitContinuation(): Any? =
    androidx.compose.foundation.gestures.awaitVerticalPointerSlopOrCancellation_gDDlDlE(
        null,
        0L,
        0,
        null
    )
