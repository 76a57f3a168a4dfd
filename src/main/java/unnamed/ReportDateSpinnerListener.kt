package unnamed

import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import net.galrevo.booking.R
import net.galrevo.booking.ui.view.customView.ReportDateFilter

/**
 * The report date filter's spinner: shows the chosen item and applies it. Items (R.array.spinnerItem):
 * all, last week, last month, a day, a range (the filter selects 4 after a range is picked).
 */
class ReportDateSpinnerListener(private val filter: ReportDateFilter) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        filter.findViewById<TextView>(R.id.tv_spinner_selected).text = parent.getItemAtPosition(position).toString()
        when (position) {
            0 -> filter.setDateToAll()
            1 -> filter.setDateToLastWeek()
            2 -> filter.setDateToLastMonth()
            3 -> filter.showSpecificDayItems()
            4 -> filter.showStartRangeDialog()
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>) {}
}
