/*
 * Small extension helpers used across the app: zero and null handling for Long and BigDecimal, and
 * null-aware difference checks. It also has view fade, bounce and pulse animations, a full-height
 * bottom sheet setup, list equality for ListItem, toasts and no-op logging hooks. Each function
 * stands alone, with no shared state. The only private helpers, applyAttentionScale and
 * expandBottomSheetOnShow, are reached through attentionAnimate and setupFullHeight.
 */
package net.galrevo.booking.utilModule.general

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.DialogInterface
import android.content.res.Resources
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.text.HtmlCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.math.BigDecimal
import kotlinx.coroutines.Job
import com.google.gson.Gson
import unnamed.ListItem
import com.google.android.material.bottomsheet.BottomSheetDialog

// Only inspects the job state; nothing is recorded for any state
fun Job.status(tag: String) {
    if (this.isActive) {
    } else if (this.isCompleted && this.isCancelled) {
    } else if (this.isCancelled) {
    } else if (this.isCompleted) {
    }
}
/**
 * Returns the receiver, so it can be chained after launching a job.
 */
fun Job.logStatus(tag: String): Job {
    if (this.isActive) {
    } else if (this.isCompleted && this.isCancelled) {
    } else if (this.isCancelled) {
    } else if (this.isCompleted) {
    }
    return this
}



/**
 * Only exact zero is replaced: 0L.withZeroFallback(5) gives 5, and the default fallback of 0
 * leaves any value unchanged.
 */
fun Long.withZeroFallback(zeroFallback:Long = 0) = if (this == 0L) zeroFallback else this
/**
 * Null is handled like zero, so null.withZeroFallback(7) gives 7.
 */
fun Long?.withZeroFallback(zeroFallback:Long = 0) = if (this == null || this == 0L) zeroFallback else this
/**
 * A new Gson is built on each call, and malformed JSON throws JsonSyntaxException.
 */
fun <T> String.toObject(c: Class<T>): T = Gson().fromJson(this, c) as T

/**
 * Two nulls count as equal and exactly one null counts as different; otherwise it uses string
 * inequality.
 */
fun String?.isDiffer(str: String?): Boolean{
    when{
        this==null && str==null -> return false
        this==null  || str==null -> return true
        else -> return this!=str
    }
}

/**
 * compareTo ignores scale, so 1.0 and 1.00 are not different here, although equals would say they
 * are.
 */
fun BigDecimal?.isDiffer(number: BigDecimal?): Boolean {
    when{
        this==null && number==null -> return false
        this==null  || number==null -> return true
        else -> return this.compareTo(number)!=0
    }
}

/**
 * True only for a non-null, non-zero value.
 */
fun Long?.isNotZeroOrNUll():Boolean {
    this?.let {
        return if (it == 0L) false
        else true
    } ?: run { return false }
}
fun Long?.isZeroOrNUll():Boolean {
    this?.let {
        return if (it == 0L) true
        else false
    } ?: run { return true }
}
/**
 * Maps 0 to null and leaves other values and null as they are.
 */
fun Long?.toNullableZeroSafe():Long?{
    this?.let {
        return if (it == 0L) null
        else it
    } ?: run { null }
    return null
}
/**
 * Legacy HTML mode, with a SPANNABLE buffer so spans can be changed after the text is set.
 */
fun TextView.setTextHtmlBase(source: String){
    this.setText(HtmlCompat.fromHtml(source, HtmlCompat.FROM_HTML_MODE_LEGACY), TextView.BufferType.SPANNABLE)
}

//region animate Utils Begin region
fun View.goneWithFadeAnimation() {
    // Forcing alpha 1 and VISIBLE first makes the fade start from fully shown even if the view was
    // hidden. GONE is set only when the 300 ms fade ends.
    alpha = 1f
    visibility = View.VISIBLE
    animate().alpha(0f).setDuration(300).withEndAction { visibility = View.GONE }.start()
}
fun View.visibleWithFadeAnimation() {
    alpha = 0f
    visibility = View.VISIBLE
    animate().alpha(1f).setDuration(300).start()
}
fun View.smoothAnimate(
    duration: Long = 1000,
    delay: Long = 0,
    repeatCount: Int = 7
) {
    // Moves the view 0 to 50 px down and back. With the default repeatCount 7 there are 8 passes,
    // an even number, so with REVERSE it ends at 0.
    val animator = ObjectAnimator.ofFloat(this, "translationY", 0f, 50f)
    animator.duration = duration
    animator.interpolator = AccelerateDecelerateInterpolator()
    animator.repeatMode = ObjectAnimator.REVERSE
    animator.repeatCount = repeatCount
    animator.startDelay = delay
    animator.start()
}

fun View.attentionAnimate(
    duration: Long = 1000,
    delayInMillis: Long = 0,
    repeatCount: Int = 7,
    finalScale: Float = 1.2f
) {
    // Scales from 1 to finalScale and back. The 8 passes of the default repeatCount end on scale
    // 1.
    val animator = ValueAnimator.ofFloat(1f, finalScale)
    animator.duration = duration
    animator.addUpdateListener { applyAttentionScale(it, this) }
    animator.repeatCount = repeatCount
    animator.repeatMode = ValueAnimator.REVERSE
    animator.startDelay = delayInMillis
    animator.start()
}

private fun applyAttentionScale(animation: ValueAnimator, view: View) {
    // The cast holds because the animator was built with ofFloat.
    view.scaleX = animation.animatedValue as Float
    view.scaleY = animation.animatedValue as Float
}
//endregion animate Utils -------- end region


fun BigDecimal.isZero() = compareTo(BigDecimal.ZERO) == 0

/**
 * signum works regardless of scale, so 0.00 is neither negative nor positive.
 */
fun BigDecimal.isNegative() = signum() == -1

fun BigDecimal.isPositive() = signum() == 1

/**
 * Recomputed on each access from the root window insets, so the view must be attached to a window.
 */
val View.keyboardIsVisible: Boolean
    get() = WindowInsetsCompat.toWindowInsetsCompat(rootWindowInsets)
        .isVisible(WindowInsetsCompat.Type.ime())

fun BottomSheetDialog.setupFullHeight() {
    // Replaces any show listener set earlier on this dialog.
    setOnShowListener { it.expandBottomSheetOnShow() }
}

private fun DialogInterface.expandBottomSheetOnShow() {
    // The cast and !! throw if the dialog has no Material bottom sheet container.
    val bottomSheet =
        (this as BottomSheetDialog)
            .findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)!!

    bottomSheet.let {
        val behavior = BottomSheetBehavior.from(it)
        val layoutParams = it.layoutParams
        // Uses the full screen height from system display metrics for both the sheet height and
        // the peek height, then expands, so the sheet opens at full height.
        val windowHeight = Resources.getSystem().displayMetrics.heightPixels

        layoutParams?.height = windowHeight
        it.layoutParams = layoutParams

        behavior.apply {
            peekHeight = windowHeight
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
fun List<ListItem>.isEqualsToItems(other: List<ListItem>?): Boolean{
    // Compares pairs by position, so order matters. A null or different-size list gives false, and
    // two empty lists give true.
    if (other == null || this.size != other.size) return false
    return this.zip(other).all { (thisItem, compareItem) ->
        thisItem.areItemsTheSame(compareItem) && thisItem.areContentsTheSame(compareItem)
    }
}
/**
 * A null string shows the literal text "NULL"; isLong selects LENGTH_LONG or LENGTH_SHORT.
 */
fun String?.showAsToast(context: Context, isLong:Boolean = true) {
    this?.let {
        if(isLong) Toast.makeText(context,it,Toast.LENGTH_LONG).show()
        else Toast.makeText(context,it,Toast.LENGTH_SHORT).show()
    }?: kotlin.run {
        if(isLong) Toast.makeText(context,"NULL",Toast.LENGTH_LONG).show()
        else Toast.makeText(context,"NULL",Toast.LENGTH_SHORT).show()
    }

}

/**
 * Empty body: nothing is logged, and the messages are discarded.
 */
fun Any?.logD(from: String? = this?.javaClass?.simpleName, vararg messages: String) {}

/**
 * Does nothing, like logD; arguments are still evaluated at the call site.
 */
fun Any?.logI(from: String? = this?.javaClass?.simpleName, vararg messages: String) {}

/**
 * Does nothing, like logD; used as `TAG debug "searchText: $text"`.
 */
infix fun String.debug(message: String) {}
