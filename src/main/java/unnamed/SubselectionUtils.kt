package unnamed

import androidx.compose.runtime.compositionLocalOf

object SubselectionUtils {
    /**
     * Helper function to check if a key has subselections.
     */
    fun hasSubselection(subselection: SubselectionRegistry?, key: Long): Boolean {
        // A null registry, null map, or missing key all give false.
        return subselection?.subselections?.containsKey(key) == true
    }

    /**
     * A CompositionLocal that provides the subselection registry down the composable tree.
     */
    val subselectionLocal = compositionLocalOf<SubselectionRegistry?> { null }
}
