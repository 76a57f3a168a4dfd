/*
 * Callbacks for invalidating, releasing and recording reads of recompose scopes.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImpl;

public interface RecomposeScopeObserver {
    ScheduleStatus invalidate(RecomposeScopeImpl scope, Object value);

    void recomposeScopeReleased(RecomposeScopeImpl scope);

    void recordReadOf(Object value);
}
