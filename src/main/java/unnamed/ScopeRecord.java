/*
 * Mutable holder pairing a fixed RecomposeScopeImpl with a changeable int count and an arbitrary
 * value.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImpl;

public final class ScopeRecord {
    public final RecomposeScopeImpl scope;
    public int trackedCount;
    public Object value;

    public ScopeRecord(RecomposeScopeImpl scope, int trackedCount, Object value) {
        this.scope = scope;
        this.trackedCount = trackedCount;
        this.value = value;
    }
}
