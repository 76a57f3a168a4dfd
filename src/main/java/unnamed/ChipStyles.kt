package unnamed

import android.content.Context
import android.widget.TextView
import androidx.core.content.ContextCompat

/**
 * Colours one span chip's text and hands back the chip at index next of the row, so a row is
 * styled chip by chip (OverallStatusViewProduct).
 */
fun styleChip(context: Context, colorRes: Int, chip: TextView, chips: List<TextView>, next: Int): TextView {
    chip.setTextColor(ContextCompat.getColor(context, colorRes))
    return chips[next]
}
