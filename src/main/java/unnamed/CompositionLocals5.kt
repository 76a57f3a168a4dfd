/*
 * Composition local that carries a ColorStateList; a read with no enclosing provider gets null.
 */
package unnamed

import android.content.res.ColorStateList
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

val LocalPasswordToggleTintList : ProvidableCompositionLocal<ColorStateList?> = compositionLocalOf { null }
