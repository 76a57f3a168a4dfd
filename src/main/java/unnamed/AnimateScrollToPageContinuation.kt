package unnamed

import androidx.compose.foundation.pager.PagerState

// Resumes animateScrollToPage with the values kept across suspension.
internal suspend fun PagerState.animateScrollToPageContinuation(page: Int, pageOffset: Float, animationSpec: PageAnimationSpec) {
    // Passes page, offset and spec unchanged, and suspends until the scroll animation ends.
    animateScrollToPage(page, pageOffset, animationSpec)
}
