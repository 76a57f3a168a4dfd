/*
 * Draws one month of a grid as a 60dp circle that is filled with the theme's primary color only
 * when its name equals mMonth. The cell reads the month name by grid index, hands it to MonthLabel
 * for the text, and builds its click handler from setMonth, setSelected and that name.
 */
package com.example.persian_date_picker

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import unnamed.GridItemScope
import unnamed.MonthClickAction

class MonthItemCell(
    private val items: List<String>, private val setMonth: (String) -> Unit,
    private val setSelected: () -> Unit, private val mMonth: String
) : @Composable() (
    GridItemScope, Int
) -> Unit {

    @Composable
    override fun invoke(scope: GridItemScope, index: Int) {
        // The index must lie inside items; an index past its end throws.
        val month = items[index]
        val selectMonth = setMonth
        val selected = setSelected
        // The click handler is remembered against both setters and the month, so the same instance
        // is kept until one of those changes. The clip comes before clickable so the ripple stays
        // inside the circle.
        Surface(
            modifier = Modifier
                .padding(5.dp)
                .size(60.dp)
                .clip(CircleShape)
                .clickable(
                    onClick = remember(selectMonth, month, selected) { MonthClickAction(selectMonth, selected, month) }
                ),
            shape = CircleShape,
            color = if (mMonth == month)
                MaterialTheme.colors.primary
            else
                Color.Transparent,
            content = MonthLabel(
                month = month, mMonth
            )
        )
    }
}
