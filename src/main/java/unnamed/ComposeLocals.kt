/*
 * Declares one composition local whose default value comes from DefaultValueFactory.LOCAL_DEFAULT.
 */
package unnamed

import androidx.compose.runtime.compositionLocalOf

object ComposeLocals {
    val LocalDefault = compositionLocalOf(defaultFactory = DefaultValueFactory.LOCAL_DEFAULT)
}
