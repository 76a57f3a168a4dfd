/*
 * Supplies a constrain block that spans a child between two references' helpers and stretches it
 * from the parent's top to its bottom.
 */
package net.galrevo.booking.compose.components

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import unnamed.LayoutIdReferences

internal class HeaderButtonsConstraints(private val okBtn: LayoutIdReferences,
                                        private val cancelBtn: LayoutIdReferences) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
	    with(constrainScope) {
		    start.linkTo(okBtn.endHelper)
		    // Only the end link has a margin: 8 dp before the second reference's start helper.
		    end.linkTo(cancelBtn.startHelper, 8.dp)
		    top.linkTo(parent.parentTop)
		    bottom.linkTo(parent.parentBottom)
	    }
    }
}
