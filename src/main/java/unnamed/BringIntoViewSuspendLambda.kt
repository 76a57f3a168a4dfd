package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import kotlinx.coroutines.android.awaitFrame

/**
 * Calls bringIntoView(null) at once, without the frame wait that bringIntoViewAfterFrame adds.
 */
@Suppress("NOTHING_TO_INLINE")
@OptIn(ExperimentalFoundationApi::class)
internal inline suspend fun ne1.bringIntoViewFirst() {
    bringIntoView(null)
}

// Waits for the next frame before bringing the content into view
@OptIn(ExperimentalFoundationApi::class)
internal suspend fun ne1.bringIntoViewAfterFrame() {
    awaitFrame()
    bringIntoView(null)
}
