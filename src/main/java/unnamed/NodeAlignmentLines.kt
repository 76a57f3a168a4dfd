/*
 * Adapts AlignmentLines to node coordinators: line values come from the coordinator's measure
 * result, and offsets are translated into the parent through the coordinator's own transform.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.node.AlignmentLines
import androidx.compose.ui.node.AlignmentLinesOwner
import androidx.compose.ui.node.NodeCoordinator

internal class NodeAlignmentLines(
    owner: AlignmentLinesOwner
) : AlignmentLines(owner) {
    /**
     * Uses the coordinator's current measure result as the source of line values.
     */
    override val NodeCoordinator.alignmentLinesMap: Map<AlignmentLine, Int>
        get() = measureResult.alignmentLines

    override fun NodeCoordinator.calculatePositionInParent(position: Offset): Offset =
        toParentPosition(position)

    override fun NodeCoordinator.getPositionFor(alignmentLine: AlignmentLine): Int =
        get(alignmentLine)
}
