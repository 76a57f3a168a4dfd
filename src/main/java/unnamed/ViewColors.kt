@file:JvmName("ViewColors")

package unnamed

import android.content.Context
import android.widget.TextView
import androidx.core.content.ContextCompat

/** Sets the text colour from a colour resource (RunningBalanceCustomView calls it as ViewColors.applyColor). */
@JvmName("applyColor")
fun TextView.setTextColorCompat(context: Context, color: Int) = setTextColor(ContextCompat.getColor(context, color))
