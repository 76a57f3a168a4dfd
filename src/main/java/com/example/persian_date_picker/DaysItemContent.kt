/*
 * Draws one day cell of a lazy grid as a 45dp circle labelled with items[index]. It is filled with
 * the primary colour when the label equals mDay. It is outlined in primary when the label matches
 * today's value and mMonth's position in monthsList equals thisMonth. A tap reports
 * SelectedPart.DAY and then the parsed day number.
 */
package com.example.persian_date_picker

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import unnamed.IntBox2

@Composable
fun LazyGridItemScope.DaysItemContent(
    index: Int,
    items: List<String>,
    changeSelectedPart: (SelectedPart) -> Unit,
    setDay: (Int) -> Unit,
    mDay: String,
    today: IntBox2,
    monthsList: List<String>,
    mMonth: String,
    thisMonth: Int
) {
    // index must be within items; this label string drives the fill, the outline and the tap
    // value.
    val day = items[index]

    // Example: with monthsList ["a","b"], mMonth "b", thisMonth 1 and today.value 5, cell "5" gets
    // the outline; an mMonth missing from the list gives indexOf -1 and no outline.
    Surface(
        modifier = Modifier
            .padding(vertical = 1.dp)
            .size(45.dp)
            .clip(CircleShape)
            .clickable {
                try {
                    // Parsing comes first, so a non-numeric label throws here, neither callback
                    // runs, and the exception is swallowed.
                    val dayInt = day.toInt()
                    changeSelectedPart(SelectedPart.DAY)
                    setDay(dayInt)
                } catch (_: NumberFormatException) {
                }
            },
        shape = CircleShape,
        color = if (mDay == day) MaterialTheme.colors.primary else Color.Transparent,
        border = BorderStroke(
            1.dp,
            if (day == today.value.toString() && monthsList.indexOf(mMonth) == thisMonth) MaterialTheme.colors.primary
            else Color.Transparent
        ),
        content = {
            Row(
                modifier = Modifier.fillMaxSize(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {
                Text(
                    text = day,
                    color = if (mDay == day) MaterialTheme.colors.onPrimary else
                        MaterialTheme.colors.onBackground.copy(alpha = 0.7f),
                    style = MaterialTheme.typography.i
                )
            }
        }
    )
}
