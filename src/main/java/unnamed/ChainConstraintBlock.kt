/*
 * Acts as a constrain block for Compose ConstraintLayout, passed where a function of
 * ConstrainScope is expected. When invoked, it places one element horizontally between
 * startAnchor's end helper and endAnchor's start helper. Vertically it places the element from
 * topAnchor's top helper down to bottomAnchor's center helper.
 */
package unnamed

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

public final class ChainConstraintBlock
constructor(
    val startAnchor: LayoutIdReferences,
    val endAnchor: LayoutIdReferences,
    val topAnchor: LayoutIdReferences,
    val bottomAnchor: LayoutIdReferences,

    val mode: Int
) : Function1<ConstrainScope, Unit> {
    // The four anchors can be different references, so one element can sit between helpers of up
    // to four neighbours.
    override fun invoke(scope: ConstrainScope) {
        when (this.mode) {
            0 -> {
                scope.start.linkTo(this.startAnchor.endHelper)
                scope.end.linkTo(this.endAnchor.startHelper)
                scope.top.linkTo(this.topAnchor.topHelper)
                scope.bottom.linkTo(this.bottomAnchor.centerHelper)
                // A weight only applies to a dimension that fills its constraints. Weight 1 with
                // fillToConstraints width shares chain space equally with other weight-1 elements.
                scope.horizontalChainWeight = 1.0f
                scope.width = Dimension.fillToConstraints
            }
            else -> {
                scope.start.linkTo(this.startAnchor.endHelper)
                scope.end.linkTo(this.endAnchor.startHelper)
                scope.top.linkTo(this.topAnchor.topHelper)
                scope.bottom.linkTo(this.bottomAnchor.centerHelper)
                scope.horizontalChainWeight = 1.0f
                scope.width = Dimension.fillToConstraints
            }
        }
    }
}
