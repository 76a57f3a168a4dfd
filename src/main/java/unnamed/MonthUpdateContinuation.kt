/*
 * Forwards all four arguments unchanged to updateDisplayedMonth and suspends until that call
 * returns.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.updateDisplayedMonth

internal suspend fun updateMonthDisplay(
    lazyListState: LazyListState,
    onDisplayedChange: (DayAdapter) -> Unit,
    monthPickerState: DateFormatter,
    dateCalendar: DateCalendar
) = updateDisplayedMonth(lazyListState, onDisplayedChange, monthPickerState, dateCalendar)
