/*
 * Modifier node that applies its semantics block to a FieldSetter unless cleared is set, always
 * requests merging of descendant semantics, and reports a fixed traverse key.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

public final class SemanticsClearNode extends Modifier.Node implements SemanticsModifier, TraversableModifier {
    public Function1 applier;
    /**
     * While true, applySemantics skips the applier entirely and adds nothing.
     */
    public boolean cleared;
    public final SelectionAdjustment traverseKey = SelectionAdjustment.TRAVERSE_KEY;

    public SemanticsClearNode(SemanticsBlock semanticsBlock) {
        this.applier = semanticsBlock;
    }

    @Override
    public final void applySemantics(FieldSetter fieldSetter) {
        if (!this.cleared) {
            this.applier.invoke(fieldSetter);
        }
    }

    @Override
    public final boolean getShouldMergeDescendantSemantics() {
        return true;
    }

    @Override
    public final Object getTraverseKey() {
        return this.traverseKey;
    }
}
