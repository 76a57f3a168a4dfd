/*
 * Applies constraint state. The scope overload does nothing by default, and isDirty returns true
 * unless overridden.
 */
package unnamed;

import androidx.constraintlayout.compose.State;

import java.util.List;

public interface StateApplier {
    void applyTo(State state, List list);

    default void applyTo(ComposeScope composeScope, int i) {
    }

    default boolean isDirty(List list) {
        return true;
    }
}
