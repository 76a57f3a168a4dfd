/*
 * Centers an element vertically by linking its top and bottom to the parent, with its start 32 dp
 * from the parent's start.
 */
package net.galrevo.booking.ui.view.fragments.more

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object SmsPanelConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(parent.top)
            start.linkTo(parent.start, 32.dp)
            bottom.linkTo(parent.bottom)
        }
    }
}
