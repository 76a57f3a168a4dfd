/*
 * Moves a pager by one animated step: direction 0 goes to the previous page, and direction 1 goes
 * to the next page.
 */
package unnamed

import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.animateToNextPage
import androidx.compose.foundation.pager.animateToPreviousPage
import kotlinx.coroutines.CoroutineScope

class PagerNavigationSuspendLambda(
    private val direction: Int, // 0=previous, 1=next
    private val pagerState: PagerState
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Any direction other than 0 or 1 falls through to ChannelFactory.animateToLastPage.
        when (direction) {
            0 -> pagerState.animateToPreviousPage()
            1 -> pagerState.animateToNextPage()
            else -> ChannelFactory.animateToLastPage(pagerState)
        }
    }
}
