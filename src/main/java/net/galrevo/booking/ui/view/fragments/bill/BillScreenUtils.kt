package net.galrevo.booking.ui.view.fragments.bill

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Calendar
import java.util.Locale

/**
 * What the older bill and invoice screens share: actions run later on the main thread, the
 * calculator panel shown and hidden, a text coloured from a resource, and the times they show.
 */
object BillScreenUtils {

    /** Runs [action] on the main thread after [delayMillis]. */
    fun runDelayed(delayMillis: Long, action: () -> Unit) {
        Handler(Looper.getMainLooper()).postDelayed(action, delayMillis)
    }

    fun hidePanel(panel: View) {
        panel.visibility = View.GONE
    }

    fun showPanel(panel: View) {
        panel.visibility = View.VISIBLE
    }

    fun setTextColorRes(@ColorRes color: Int, context: Context, view: TextView) {
        view.setTextColor(ContextCompat.getColor(context, color))
    }

    /** [dateTime] read as this device's wall-clock time, in epoch milliseconds (as PersianCalendar(millis) takes it). */
    fun toEpochMillis(dateTime: LocalDateTime): Long =
        dateTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

    /** The hour and minute of [calendar], "HH:mm". */
    fun timeText(calendar: Calendar): String =
        String.format(Locale.US, "%02d:%02d", calendar[Calendar.HOUR_OF_DAY], calendar[Calendar.MINUTE])
}
