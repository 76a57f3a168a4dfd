/*
 * Pins an element midway between the parent's top and bottom edges, with its end 16 dp in from the
 * parent's end.
 */
package net.galrevo.booking.ui.view.fragments.more

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object CtaConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            end.linkTo(parent.end, 16.dp)
        }
    }
}
