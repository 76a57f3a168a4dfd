package net.galrevo.booking.compose.components.datepicker.shamsi_datepicker

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import java.util.Calendar
import net.galrevo.booking.R
import unnamed.JalaliDate

/**
 * Picks a range of Persian (Jalali) days: the first tap sets the start, the second the end (a day
 * before the start starts again). The arrows move a month. Confirm gives start and end, in order,
 * to onConfirm; cancel, back or a tap outside calls onDismiss.
 */
@Composable
fun ShamsiRangedDatePicker(
    onDismiss: () -> Unit,
    onConfirm: (JalaliDate, JalaliDate) -> Unit,
) {
    val today = remember { JalaliDate() }
    var year by remember { mutableStateOf(today.year) }
    var month by remember { mutableStateOf(today.month) }
    var start by remember { mutableStateOf<JalaliDate?>(null) }
    var end by remember { mutableStateOf<JalaliDate?>(null) }

    AlertDialog(
        onDismissRequest = onDismiss,
        title = {
            Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.CenterVertically) {
                TextButton({
                    if (month == 1) { month = 12; year-- } else month--
                }) { Text("<") }
                Text("$year/$month")
                TextButton({
                    if (month == 12) { month = 1; year++ } else month++
                }) { Text(">") }
            }
        },
        text = {
            // Weeks start on Saturday; the first row is padded up to the first day's weekday.
            val firstWeekDay = Calendar.getInstance().apply { time = JalaliDate(year, month, 1).toDate() }
                .get(Calendar.DAY_OF_WEEK) % 7
            val days = List(firstWeekDay) { " " } + (1..daysInMonth(year, month)).map { it.toString() }
            Column {
                days.chunked(7).forEach { week ->
                    Row(Modifier.fillMaxWidth()) {
                        week.forEach { cell ->
                            val day = cell.trim().toIntOrNull()
                            val date = day?.let { JalaliDate(year, month, it) }
                            val inRange = date != null && date == start ||
                                date != null && start != null && end != null && date.isBetween(start!!, end!!)
                            Box(
                                Modifier
                                    .weight(1f)
                                    .aspectRatio(1f)
                                    .clip(CircleShape)
                                    .background(if (inRange) MaterialTheme.colorScheme.primaryContainer else Color.Transparent)
                                    .clickable(enabled = date != null) {
                                        val rangeStart = start
                                        if (rangeStart == null || end != null || date!!.isBefore(rangeStart)) {
                                            start = date
                                            end = null
                                        } else {
                                            end = date
                                        }
                                    },
                                contentAlignment = Alignment.Center,
                            ) { Text(cell) }
                        }
                        repeat(7 - week.size) { Box(Modifier.weight(1f)) }
                    }
                }
            }
        },
        confirmButton = {
            TextButton({
                val rangeStart = start
                if (rangeStart != null) onConfirm(rangeStart, end ?: rangeStart)
            }) { Text(stringResource(R.string.confirm)) }
        },
        dismissButton = { TextButton(onDismiss) { Text(stringResource(R.string.cancel)) } },
    )
}

/** Farvardin to Shahrivar have 31 days, Mehr to Bahman 30, Esfand 30 in a leap year, else 29. */
private fun daysInMonth(year: Int, month: Int): Int = when {
    month <= 6 -> 31
    month <= 11 -> 30
    else -> if (JalaliDate(year, 12, 30).toDate().let { JalaliDate(it).month } == 12) 30 else 29
}

private fun JalaliDate.isBefore(other: JalaliDate): Boolean =
    compareValuesBy(this, other, { it.year }, { it.month }, { it.day }) < 0

private fun JalaliDate.isBetween(start: JalaliDate, end: JalaliDate): Boolean =
    !isBefore(start) && !end.isBefore(this)
