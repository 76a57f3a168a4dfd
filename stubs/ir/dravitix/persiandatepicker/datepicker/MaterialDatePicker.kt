// Stand-in for the date picker of ir.dravitix.persiandatepicker (a Persian-calendar fork of
// Material's MaterialDatePicker), which the registry doesn't serve: the same builder, selection,
// positive-button listener and show calls, shown by Material's own date picker
// (com.google.android.material.datepicker, Gregorian calendar).
package ir.dravitix.persiandatepicker.datepicker

import androidx.fragment.app.FragmentManager
import com.google.android.material.datepicker.MaterialDatePicker as MaterialPicker

class MaterialDatePicker<S> private constructor(private val picker: MaterialPicker<S>) {

    /** The picked selection (for a range picker the two ends in epoch milliseconds, UTC). */
    val selection: S?
        get() = picker.selection

    fun addOnPositiveButtonClickListener(listener: MaterialPickerOnPositiveButtonClickListener<in S>): Boolean =
        picker.addOnPositiveButtonClickListener { listener.onPositiveButtonClick(it) }

    fun show(manager: FragmentManager, tag: String?) = picker.show(manager, tag)

    class Builder<S> private constructor(private val builder: MaterialPicker.Builder<S>) {
        fun setTitleText(text: CharSequence?) = apply { builder.setTitleText(text) }
        fun setPositiveButtonText(text: CharSequence?) = apply { builder.setPositiveButtonText(text) }
        fun setNegativeButtonText(text: CharSequence?) = apply { builder.setNegativeButtonText(text) }
        fun setSelection(selection: S?) = apply { builder.setSelection(selection) }
        fun setCalendarConstraints(constraints: com.google.android.material.datepicker.CalendarConstraints?) =
            apply { builder.setCalendarConstraints(constraints) }
        fun build(): MaterialDatePicker<S> = MaterialDatePicker(builder.build())

        companion object {
            @JvmStatic
            fun datePicker(): Builder<Long> = Builder(MaterialPicker.Builder.datePicker())

            @JvmStatic
            fun dateRangePicker(): Builder<androidx.core.util.Pair<Long, Long>> =
                Builder(MaterialPicker.Builder.dateRangePicker())
        }
    }
}

/** Called with the selection when the picker's positive button is pressed. */
fun interface MaterialPickerOnPositiveButtonClickListener<S> {
    fun onPositiveButtonClick(selection: S)
}
