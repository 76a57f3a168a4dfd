// Stand-in for the time picker of ir.dravitix.persiandatepicker (a Persian fork of Material's
// MaterialTimePicker), which the registry doesn't serve: the same builder, hour/minute, positive
// button listener and show calls, shown by Material's own time picker
// (com.google.android.material.timepicker).
package ir.dravitix.persiandatepicker.timepicker

import android.view.View
import androidx.fragment.app.FragmentManager
import com.google.android.material.timepicker.MaterialTimePicker as MaterialPicker
import com.google.android.material.timepicker.TimeFormat

class MaterialTimePicker private constructor(private val picker: MaterialPicker) {
    val hour: Int get() = picker.hour
    val minute: Int get() = picker.minute

    fun addOnPositiveButtonClickListener(listener: View.OnClickListener): Boolean =
        picker.addOnPositiveButtonClickListener(listener)

    fun show(manager: FragmentManager, tag: String?) = picker.show(manager, tag)

    class Builder {
        private val builder = MaterialPicker.Builder().setTimeFormat(TimeFormat.CLOCK_24H)
        fun setHour(hour: Int) = apply { builder.setHour(hour) }
        fun setMinute(minute: Int) = apply { builder.setMinute(minute) }
        fun setTitleText(text: CharSequence?) = apply { builder.setTitleText(text) }
        fun build(): MaterialTimePicker = MaterialTimePicker(builder.build())
    }
}
