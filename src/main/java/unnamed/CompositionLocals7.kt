/*
 * Holds two composition locals whose defaults come from supplied default-value factories.
 */
package unnamed

import androidx.compose.runtime.compositionLocalOf

object CompositionLocals7 {
    val primaryLocal = compositionLocalOf(defaultFactory = DefaultValueFactory(21))
    val secondaryLocal = compositionLocalOf(defaultFactory = LocalDefaults.secondaryFactory)
}
