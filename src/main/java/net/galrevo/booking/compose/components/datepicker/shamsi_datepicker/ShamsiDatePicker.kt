package net.galrevo.booking.compose.components.datepicker.shamsi_datepicker

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import unnamed.DatePickerMode
import unnamed.JalaliCalendar
import unnamed.MonthData

private val weekDays = listOf("ش", "ی", "د", "س", "چ", "پ", "ج")

/**
 * A Jalali date picker opening at year/month/day (month 1-12). The header's arrows step through
 * the months, and its month and year switch to a month or year grid. The confirm button (title)
 * reports the picked "year", "month" (1-12) and "day"; a day past the end of the picked month is
 * moved to its last day.
 */
@Composable
fun ShamsiDatePicker(
    onDismiss: () -> Unit,
    title: String,
    cancelText: String,
    year: Int,
    month: Int,
    day: Int,
    onConfirm: (Map<String, String>) -> Unit,
) {
    var selectedYear by remember { mutableStateOf(year.toString()) }
    var selectedMonth by remember { mutableStateOf(MonthData.months[month - 1]) }
    var selectedDay by remember { mutableStateOf(day.toString()) }
    var mode by remember { mutableStateOf(DatePickerMode.Main) }

    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        Column(modifier = Modifier.width(320.dp).padding(bottom = 8.dp)) {
            DateHeader(
                selectedMonth, selectedYear, { selectedMonth = it }, { selectedYear = it },
                mode, { mode = it }, {}
            )
            when (mode) {
                DatePickerMode.Main -> DaysGrid(selectedYear.toInt(), selectedMonth, selectedDay) { selectedDay = it }
                DatePickerMode.Months -> MonthsGrid(selectedMonth) {
                    selectedMonth = it
                    mode = DatePickerMode.Main
                }
                DatePickerMode.Years -> Box(Modifier.height(280.dp)) {
                    Years(selectedYear, { mode = DatePickerMode.Main }) { selectedYear = it.toString() }
                }
            }
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
                horizontalArrangement = Arrangement.End
            ) {
                TextButton(onClick = onDismiss) { Text(cancelText) }
                TextButton(onClick = {
                    val lastDay = getDaysInMonth(selectedMonth, selectedYear.toInt())
                    onConfirm(
                        mapOf(
                            "year" to selectedYear,
                            "month" to (MonthData.months.indexOf(selectedMonth) + 1).toString(),
                            "day" to minOf(selectedDay.toInt(), lastDay).toString(),
                        )
                    )
                }) { Text(title) }
            }
        }
    }
}

@Composable
private fun DaysGrid(year: Int, month: String, selectedDay: String, onDaySelected: (String) -> Unit) {
    val weekDay = JalaliCalendar().firstWeekDay(year, MonthData.months.indexOf(month) + 1)
    val days = generateDaysList(weekDay, getDaysInMonth(month, year))
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 14.dp)) {
        (weekDays + days).chunked(7).forEachIndexed { row, cells ->
            Row(modifier = Modifier.fillMaxWidth()) {
                cells.forEach { cell ->
                    val selected = row > 0 && cell == selectedDay
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .padding(2.dp)
                            .size(36.dp)
                            .background(if (selected) MaterialTheme.colorScheme.primary else Color.Transparent, CircleShape)
                            .clickable(enabled = row > 0 && cell.isNotBlank()) { onDaySelected(cell) },
                        contentAlignment = Alignment.Center
                    ) {
                        Text(cell, color = if (selected) Color.White else MaterialTheme.colorScheme.onSurface, textAlign = TextAlign.Center)
                    }
                }
                repeat(7 - cells.size) { Box(Modifier.weight(1f)) }
            }
        }
    }
}

@Composable
private fun MonthsGrid(selectedMonth: String, onMonthSelected: (String) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 14.dp)) {
        MonthData.months.chunked(3).forEach { months ->
            Row(modifier = Modifier.fillMaxWidth()) {
                months.forEach { month ->
                    val selected = month == selectedMonth
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .padding(4.dp)
                            .background(
                                if (selected) MaterialTheme.colorScheme.primary else Color.Transparent,
                                RoundedCornerShape(12.dp)
                            )
                            .clickable { onMonthSelected(month) }
                            .padding(vertical = 10.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(month, color = if (selected) Color.White else MaterialTheme.colorScheme.primary)
                    }
                }
            }
        }
    }
}
