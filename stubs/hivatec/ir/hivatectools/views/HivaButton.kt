// Stand-in for hivatectools (hivatec.ir.hivatectools), which the registry doesn't serve:
// views.HivaButton, a button of an icon and a text (textView), whose icon can be set or hidden, its
// title set (or given as android:text, its colour as android:textColor, in a layout), and which shows a progress in
// place of its text while loading; showLoading/hideLoading leave the enabled state to their callers.
package hivatec.ir.hivatectools.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

class HivaButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {
    private val iconView: ImageView = ImageView(context)
    val textView: TextView = TextView(context)
    private val progress: ProgressBar = ProgressBar(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        isClickable = true
        isFocusable = true
        iconView.visibility = GONE
        addView(iconView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(textView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        progress.visibility = GONE
        addView(progress, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.textColor, android.R.attr.text)).run {
            getColorStateList(0)?.let { textView.setTextColor(it); progress.indeterminateTintList = it }
            textView.text = getText(1); recycle()
        }
    }

    fun setTitle(title: String) {
        textView.text = title
    }

    fun showLoading() {
        textView.visibility = GONE; progress.visibility = VISIBLE
    }

    fun hideLoading() {
        textView.visibility = VISIBLE; progress.visibility = GONE
    }

    fun setIcon(resId: Int) {
        iconView.setImageResource(resId)
        iconView.visibility = VISIBLE
    }

    fun setIconVisibility(visibility: Int) {
        iconView.visibility = visibility
    }
}
