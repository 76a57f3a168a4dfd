package net.galrevo.booking.compose.components.customTextField.chipTextFiled

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import unnamed.ChipSegment
import unnamed.InputElement

/**
 * The SMS template field: the template's text, then the chips not yet in it; a tapped chip is
 * added to the template and onChange gets the new template and the chips still left.
 */
@Composable
fun ChipTextFiled(
    chips: List<InputElement>,
    allChips: List<InputElement>,
    onChange: (List<InputElement>, List<InputElement>) -> Unit,
) {
    Column {
        Text(joinElementsToString(chips).toString())
        Row {
            allChips.filterIsInstance<ChipSegment>().forEach { chip ->
                Text(chip.text, Modifier.padding(4.dp).clickable { onChange(chips + chip, allChips - chip) })
            }
        }
    }
}
