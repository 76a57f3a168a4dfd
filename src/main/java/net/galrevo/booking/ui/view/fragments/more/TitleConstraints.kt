/*
 * Anchors an element to the parent's top edge, 16 dp in from the parent's start, without bottom or
 * end links.
 */
package net.galrevo.booking.ui.view.fragments.more

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object TitleConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(parent.top)
            start.linkTo(parent.start, 16.dp)
        }
    }
}
