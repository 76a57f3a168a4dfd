/*
 * Draws one year of a lazy list as a circular clickable cell showing the year number. The year is
 * read from items by index, and the click handler is built from that year and the two callbacks.
 * The cell is highlighted when mYear matches the year as text.
 */
package com.example.persian_date_picker

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import unnamed.MainThreadCallback

@Composable
fun LazyItemScope.YearItemContent(
    index: Int,
    items: List<Int>,
    changeSelectedPart: (SelectedPart) -> Unit,
    setYear: (year: Int) -> Unit,
    mYear: String?
) {
    // index must be within items, or the list lookup throws.
    val item = items[index]
    // Click handler is kept across recompositions while its inputs stay the same
    val onClick = remember(changeSelectedPart, setYear, item) {
        MainThreadCallback(item, changeSelectedPart, setYear)
    }
    // Padding comes before size, so each 60dp circle sits inside a 90dp slot. Clipping comes
    // before clickable, which keeps the click ripple circular. mYear "1402" highlights item 1402,
    // while a null mYear highlights nothing.
    Surface(
        modifier = Modifier
            .padding(15.dp)
            .size(60.dp)
            .clip(CircleShape)
            .clickable(onClick = onClick)
        ,
        shape = CircleShape,
        color = if (mYear == item.toString()) MaterialTheme.colors.primary
        else Color.Transparent,
    )
    {
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Selected cells show white text on the primary colour, and other cells show
            // primary-coloured text on a transparent background.
            Text(
                text = item.toString(),
                color = if (mYear == item.toString()) Color.White
                else MaterialTheme.colors.primary,
                style = MaterialTheme.typography.body1,
            )
        }
    }
}
