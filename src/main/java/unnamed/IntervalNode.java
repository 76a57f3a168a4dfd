/*
 * Node of an IntervalTree holding an interval's bounds, its payload, a sort index and links to
 * parent and children.
 */
package unnamed;

import androidx.compose.ui.graphics.Interval;
import androidx.compose.ui.graphics.IntervalTree;

public final class IntervalNode extends Interval {

    public IntervalNode left;
    public IntervalNode parent;
    public IntervalNode right;
    public int sortIndex;
    public float start;
    public float end;
    public final IntervalTree tree;

    public IntervalNode(IntervalTree intervalTree, float start, float end, int sortIndex, Object data) {
        super(start, end, data);
        this.tree = intervalTree;
        this.sortIndex = sortIndex;
        this.start = start;
        this.end = end;
        // Links start at the tree's shared terminator node rather than null, so a fresh node reads
        // as having no parent or children until it is linked in.
        IntervalNode intervalNode = intervalTree.terminator;
        this.left = intervalNode;
        this.right = intervalNode;
        this.parent = intervalNode;
    }
}
