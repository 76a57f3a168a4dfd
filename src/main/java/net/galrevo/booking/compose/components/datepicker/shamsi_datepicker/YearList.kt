/*
 * Shows a picker of years as a three-column scrolling grid and reports a tapped year to the
 * caller. Years builds the grid, and yearItems fills it with one cell per entry of
 * MonthData.years, painting the cell whose number matches selectedYear. A tap calls setYear first
 * and then changeSelectedPart with 3, so the caller owns the selection and redraws the grid with
 * the new selectedYear.
 */
package net.galrevo.booking.compose.components.datepicker.shamsi_datepicker

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import unnamed.MonthData
import unnamed.roundedCorners

@Composable
fun Years(
    selectedYear: String,
    changeSelectedPart: (Int) -> Unit,
    setYear: (Int) -> Unit,
) {

    val years = MonthData.years
    // The grid state is remembered so that the scroll effect below moves the same grid the user
    // sees.
    val yearGridState = rememberLazyGridState()

    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = Modifier
            .fillMaxWidth()
            .animateContentSize(animationSpec = tween(300)),
        state = yearGridState,
        contentPadding = PaddingValues(8.dp),
        verticalArrangement = Arrangement.Center,
    ) {
        yearItems(changeSelectedPart, setYear, selectedYear)
    }

    // Bring the selected year into view once
    LaunchedEffect(Unit) {
        // selectedYear must parse as an integer, or toInt throws; a year absent from the list
        // gives -1.
        val index = years.indexOf(selectedYear.toInt())
        // Only index 1 and above scrolls: -1 (not found) and 0 (already the first cell) leave the
        // grid at its start.
        if (index > 0) {
            yearGridState.animateScrollToItem(index)
        }
    }
}


private fun LazyGridScope.yearItems(
    changeSelectedPart: (Int) -> Unit,
    setYear: (Int) -> Unit,
    selectedYear: String
) {
    val years = MonthData.years
    items(years) { year ->
        Surface(
            modifier = Modifier
                .padding(12.dp)
                .size(40.dp)
                .roundedCorners(12f)
                .clickable {
                    setYear(year)
                    changeSelectedPart(3)
                },
            color = if (selectedYear == year.toString()) MaterialTheme.colorScheme.primary
            else Color.Transparent,
        ) {
            Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    year.toString(),
                    color = if (selectedYear == year.toString())
                        Color.White
                    else MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.titleLarge
                )
            }
        }
    }
}
