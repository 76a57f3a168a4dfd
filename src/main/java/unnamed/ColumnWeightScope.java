package unnamed;

import androidx.compose.foundation.layout.ColumnScopeInstance;

/**
 * 权重布局作用域
 */
public interface ColumnWeightScope {
    Modifier2 weight(Modifier2 modifier, float weight, boolean fill);

    Modifier2 align(Modifier2 modifier, FlowRowItems horizontalAlignment);

    /**
     * Shortcut for weight 1 with fill true, so the child fills the whole share of space it is
     * given.
     */
    static Modifier2 fillWeight(ColumnScopeInstance instance, Modifier2 modifier) {
        return instance.weight(modifier, 1f, true);
    }
}
