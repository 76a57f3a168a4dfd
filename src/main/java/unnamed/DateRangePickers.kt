package unnamed

import androidx.fragment.app.FragmentManager
import com.google.android.material.datepicker.CalendarConstraints
import ir.dravitix.persiandatepicker.datepicker.MaterialDatePicker
import ir.dravitix.persiandatepicker.timepicker.MaterialTimePicker
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

/**
 * Opens the date range picker with title. The initial range is applied only when both ends are
 * given; a null fragmentManager shows nothing. On confirm onPick gets both ends as local date-times
 * (either may be null).
 */
fun showDateRangePicker(
    fragmentManager: FragmentManager?,
    title: String,
    initialStart: LocalDateTime?,
    initialEnd: LocalDateTime?,
    onPick: (LocalDateTime?, LocalDateTime?) -> Unit,
) {
    if (fragmentManager == null) return
    val builder = MaterialDatePicker.Builder.dateRangePicker()
        .setTitleText(title)
        .setPositiveButtonText("اعمال تغییرات")
        .setNegativeButtonText("انصراف")
    if (initialStart != null && initialEnd != null) {
        val zone = ZoneId.systemDefault()
        builder.setSelection(
            androidx.core.util.Pair(
                initialStart.atZone(zone).toInstant().toEpochMilli(),
                initialEnd.atZone(zone).toInstant().toEpochMilli()
            )
        )
    }
    val picker = builder.build()
    picker.addOnPositiveButtonClickListener { selection ->
        onPick(selection.first?.let { toLocalDateTime(it) }, selection.second?.let { toLocalDateTime(it) })
    }
    picker.show(fragmentManager, null)
}

/** The same picker with the fixed title "انتخاب محدوده". */
fun showDefaultDateRangePicker(
    fragmentManager: FragmentManager?,
    initialStart: LocalDateTime?,
    initialEnd: LocalDateTime?,
    onPick: (LocalDateTime?, LocalDateTime?) -> Unit,
) = showDateRangePicker(fragmentManager, "انتخاب محدوده", initialStart, initialEnd, onPick)

private fun toLocalDateTime(epochMillis: Long): LocalDateTime =
    Instant.ofEpochMilli(epochMillis).atZone(ZoneId.systemDefault()).toLocalDateTime()

/**
 * Opens the single date picker ("انتخاب تاریخ") at date; only dates within yearRange years of today
 * can be picked. On confirm onDateSelected gets the picked day.
 */
fun showDatePicker(
    fragmentManager: FragmentManager,
    date: LocalDateTime,
    onDateSelected: (LocalDateTime) -> Unit,
    yearRange: Int,
) {
    val zone = ZoneId.systemDefault()
    val now = LocalDateTime.now()
    val constraints = CalendarConstraints.Builder()
        .setStart(now.minusYears(yearRange.toLong()).atZone(zone).toInstant().toEpochMilli())
        .setEnd(now.plusYears(yearRange.toLong()).atZone(zone).toInstant().toEpochMilli())
        .build()
    val picker = MaterialDatePicker.Builder.datePicker()
        .setTitleText("انتخاب تاریخ")
        .setSelection(date.atZone(zone).toInstant().toEpochMilli())
        .setCalendarConstraints(constraints)
        .build()
    picker.addOnPositiveButtonClickListener { selection ->
        onDateSelected(toLocalDateTime(selection))
    }
    picker.show(fragmentManager, null)
}

/** Opens the time picker ("انتخاب زمان") at date's hour and minute; on confirm onTimeSelected gets them. */
fun showTimePicker(
    fragmentManager: FragmentManager,
    date: LocalDateTime,
    onTimeSelected: (Int, Int) -> Unit,
) {
    val picker = MaterialTimePicker.Builder()
        .setTitleText("انتخاب زمان")
        .setHour(date.hour)
        .setMinute(date.minute)
        .build()
    picker.addOnPositiveButtonClickListener { onTimeSelected(picker.hour, picker.minute) }
    picker.show(fragmentManager, null)
}

/**
 * Opens the single-date picker titled "انتخاب تاریخ" on currentDateTime's day (when given); on
 * confirm listener gets the picked day as a local date-time.
 */
fun showDatePicker(fm: FragmentManager, currentDateTime: LocalDateTime?, listener: (LocalDateTime) -> Unit) {
    val builder = MaterialDatePicker.Builder.datePicker().setTitleText("انتخاب تاریخ")
    if (currentDateTime != null) {
        builder.setSelection(currentDateTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli())
    }
    val picker = builder.build()
    picker.addOnPositiveButtonClickListener { selection -> listener(toLocalDateTime(selection)) }
    picker.show(fm, null)
}
