package unnamed

import androidx.fragment.app.FragmentManager
import ir.dravitix.persiandatepicker.datepicker.MaterialDatePicker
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
