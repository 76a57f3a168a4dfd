/*
 * Holds two composition locals whose defaults are both produced by SyncRequestAction(12).
 */
package unnamed

import androidx.compose.runtime.compositionLocalOf

object CompositionLocalsHolder {
    val LocalPrimary = compositionLocalOf(defaultFactory = SyncRequestAction(12))
    val LocalSecondary = compositionLocalOf(defaultFactory = SyncRequestAction(12))
}
