/*
 * Animates a pager to a target page and offset with the stored animation spec, wrapping the
 * incoming scroll scope together with the pager state for the call.
 */
package unnamed

import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.animateScrollToPage

class PagerScrollToPageAction(
    private val state: PagerState,
    private val page: Int,
    private val pageOffset: Float,
    private val animationSpec: qt
) {
    suspend operator fun invoke(scope: Scrollable) {
        animateScrollToPage(
            PagerScrollScope(scope, state),
            page,
            pageOffset,
            animationSpec,
            LambdaDispatcher5(state, 4)
        )
    }
}
