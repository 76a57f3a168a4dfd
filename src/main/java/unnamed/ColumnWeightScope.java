/*
 * Declares weight and alignment hooks for column children, plus a static helper that asks a
 * ColumnScopeInstance for a filling weight of 1.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.ColumnScopeInstance;

/**
 * 权重布局作用域
 */
public interface ColumnWeightScope {
    Modifier weight(Modifier modifier, float weight, boolean fill);

    Modifier align(Modifier modifier, FlowRowItems horizontalAlignment);

    static Modifier fillWeight(ColumnScopeInstance instance, Modifier modifier) {
        return instance.weight(modifier, 1f, true);
    }
}
