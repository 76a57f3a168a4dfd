package net.galrevo.booking.utilModule

import androidx.fragment.app.FragmentManager
import com.google.android.material.datepicker.CalendarConstraints
import ir.dravitix.persiandatepicker.datepicker.MaterialDatePicker
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import unnamed.showTimePicker

/** The screens' date pickers. */
object DateRangePickers {
    /**
     * Opens the single date picker ("انتخاب تاریخ") at date (today when null); only dates within
     * yearRange years of today can be picked, and none before today when fromToday. On confirm
     * onDateSelected gets the picked day.
     */
    fun showDatePicker(
        fragmentManager: FragmentManager,
        date: LocalDateTime?,
        fromToday: Boolean,
        onDateSelected: (LocalDateTime) -> Unit,
        yearRange: Int,
    ) {
        val zone = ZoneId.systemDefault()
        val now = LocalDateTime.now()
        val start = if (fromToday) LocalDate.now().atStartOfDay() else now.minusYears(yearRange.toLong())
        val constraints = CalendarConstraints.Builder()
            .setStart(start.atZone(zone).toInstant().toEpochMilli())
            .setEnd(now.plusYears(yearRange.toLong()).atZone(zone).toInstant().toEpochMilli())
            .build()
        val picker = MaterialDatePicker.Builder.datePicker()
            .setTitleText("انتخاب تاریخ")
            .setSelection((date ?: now).atZone(zone).toInstant().toEpochMilli())
            .setCalendarConstraints(constraints)
            .build()
        picker.addOnPositiveButtonClickListener { selection ->
            onDateSelected(LocalDateTime.ofInstant(Instant.ofEpochMilli(selection), zone))
        }
        picker.show(fragmentManager, null)
    }

    /**
     * Opens the date picker (as showDatePicker, within ten years of today) and then the time picker
     * at dateTime's hour and minute; onDateTimeSelected gets the picked day at the picked time.
     */
    fun showDateTimePicker(
        fragmentManager: FragmentManager,
        dateTime: LocalDateTime,
        fromToday: Boolean,
        onDateTimeSelected: (LocalDateTime) -> Unit,
    ) {
        showDatePicker(fragmentManager, dateTime, fromToday, { pickedDay ->
            showTimePicker(fragmentManager, dateTime) { hour, minute ->
                onDateTimeSelected(pickedDay.toLocalDate().atTime(hour, minute))
            }
        }, 10)
    }
}
