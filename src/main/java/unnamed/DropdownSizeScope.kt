package unnamed

import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.material.ExposedDropdownMenuBoxScope
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density

/**
 * ExposedDropdownMenuBoxScope that sizes the dropdown from the measured menu height and width.
 */
class DropdownSizeScope(
    val density: Density,
    val heightState: State<Int>,
    val widthState: State<Int>
) : ExposedDropdownMenuBoxScope() {

    /**
     * Returns a Modifier that applies size to the dropdown menu.
     *
     * @param matchTextFieldWidth If true, match the text field's width
     * @return Modifier with height constraint and optional width
     */
    override fun Modifier.exposedDropdownSize(matchTextFieldWidth: Boolean): Modifier {
        // The states hold pixel values, which are converted with the scope's density; heightIn
        // caps the menu at the measured height instead of fixing it.
        return this.heightIn(
            max = with(density) { heightState.value.toDp() }
        ).let { modifier ->
            if (matchTextFieldWidth) {
                modifier.width(with(density) { widthState.value.toDp() })
            } else {
                // Without matching, the menu keeps its own content width.
                modifier
            }
        }
    }
}
