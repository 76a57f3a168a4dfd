/*
 * Constraint block that pins a composable's top, bottom and start edges to its parent with the
 * given margins, leaving the end edge unconstrained.
 */
package unnamed

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope

class ConstrainEdgesLambda(
    private val topMargin: Dp,
    private val bottomMargin: Dp,
    private val startMargin: Dp,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(parent.top, margin = topMargin)
            bottom.linkTo(parent.bottom, margin = bottomMargin)
            start.linkTo(parent.start, margin = startMargin)
        }
    }
}
