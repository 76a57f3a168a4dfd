/*
 * Composable contract mapping enabled state and interactions to a StateHolder4 elevation.
 */
package unnamed;

import androidx.compose.runtime.Composer;
public interface ElevationProvider {
    StateHolder4 elevation(boolean enabled, InteractionsProvider interactionSource, Composer composer, int changed);
}
