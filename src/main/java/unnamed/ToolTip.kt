package unnamed

import android.app.Activity
import android.view.View
import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetView

/**
 * An onboarding highlight over one view of an activity, with a title and an optional description.
 * onTargetClick runs when the highlighted view is tapped.
 */
class ToolTip(
    private val activity: Activity,
    val targetView: View,
    val title: String,
    val description: String?,
    private val targetRadius: Int?,
    private val onTargetClick: (() -> Unit)?
) {

    /** Gives target this tooltip's radius; without one the library's default stays. */
    fun attach(target: TapTarget): TapTarget {
        targetRadius?.let { target.targetRadius(it) }
        return target
    }

    /** Shows the highlight; false when the activity is already finishing. */
    fun show(): Boolean {
        if (activity.isFinishing) return false
        TapTargetView.showFor(
            activity,
            attach(TapTarget.forView(targetView, title, description ?: "")),
            object : TapTargetView.Listener() {
                override fun onTargetClick(view: TapTargetView) {
                    super.onTargetClick(view)
                    onTargetClick?.invoke()
                }
            }
        )
        return true
    }
}
