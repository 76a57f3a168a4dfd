/*
 * Holds one app-wide composition local of any type whose default comes from
 * LocalDefaultFactory(13).
 */
package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

object LocalsHolder {
    @JvmField
    val compositionLocal: ProvidableCompositionLocal<Any?> = compositionLocalOf(
        defaultFactory = LocalDefaultFactory(13)
    )

}
