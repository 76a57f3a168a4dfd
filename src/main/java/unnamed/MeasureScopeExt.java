/*
 * Combines LookaheadConstraints with Compose's MeasureScope in one type and adds no members.
 */
package unnamed;

import androidx.compose.ui.layout.MeasureScope;

public interface MeasureScopeExt extends LookaheadConstraints, MeasureScope {
}
