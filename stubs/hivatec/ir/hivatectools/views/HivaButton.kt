// Stand-in for hivatectools (hivatec.ir.hivatectools), which the registry doesn't serve:
// views.HivaButton, a button of an icon and a text (textView), whose icon can be set or hidden.
package hivatec.ir.hivatectools.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

class HivaButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {
    private val iconView: ImageView = ImageView(context)
    val textView: TextView = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        isClickable = true
        isFocusable = true
        iconView.visibility = GONE
        addView(iconView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(textView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setIcon(resId: Int) {
        iconView.setImageResource(resId)
        iconView.visibility = VISIBLE
    }

    fun setIconVisibility(visibility: Int) {
        iconView.visibility = visibility
    }
}
