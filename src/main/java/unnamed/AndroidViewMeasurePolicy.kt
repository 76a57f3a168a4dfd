package unnamed

import android.view.View
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.viewinterop.AndroidViewHolder

class AndroidViewMeasurePolicy(
    private val view: AndroidViewHolder,
    private val layoutNode: LayoutNode
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Without a child view, take the minimum size the constraints allow
        return if (view.childCount == 0) {
            layout(constraints.minWidth, constraints.minHeight) {}
        } else {
            // A minimum is copied onto the child only when nonzero, so a zero minimum leaves the
            // child's own minimum in place.
            if (constraints.minWidth != 0) {
                view.getChildAt(0).minimumWidth = constraints.minWidth
            }
            if (constraints.minHeight != 0) {
                view.getChildAt(0).minimumHeight = constraints.minHeight
            }
            // The layoutParams size decides how the min/max range becomes a spec; without
            // layoutParams this throws NullPointerException.
            view.measure(
                view.obtainMeasureSpec(
                    constraints.minWidth,
                    constraints.maxWidth,
                    view.layoutParams!!.width
                ),
                view.obtainMeasureSpec(
                    constraints.minHeight,
                    constraints.maxHeight,
                    view.layoutParams!!.height
                )
            )
            // Reports the measured size, then positions the view to match the layout node during
            // placement.
            layout(view.measuredWidth, view.measuredHeight) {
                view.layoutAccordingTo(layoutNode)
            }
        }
    }

    override fun IntrinsicMeasureScope.minIntrinsicWidth(
        measurables: List<IntrinsicMeasurable>,
        height: Int
    ): Int {
        // Unbounded width makes the view report its natural width at the given height.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            view.obtainMeasureSpec(0, height, view.layoutParams!!.height)
        )
        return view.measuredWidth
    }

    override fun IntrinsicMeasureScope.minIntrinsicHeight(
        measurables: List<IntrinsicMeasurable>,
        width: Int
    ): Int {
        // Unbounded height makes the view report its natural height at the given width.
        view.measure(
            view.obtainMeasureSpec(0, width, view.layoutParams!!.width),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        return view.measuredHeight
    }

    override fun IntrinsicMeasureScope.maxIntrinsicWidth(
        measurables: List<IntrinsicMeasurable>,
        height: Int
    ): Int {
        // Same measurement as minIntrinsicWidth, so the minimum and maximum intrinsic widths are
        // always equal.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            view.obtainMeasureSpec(0, height, view.layoutParams!!.height)
        )
        return view.measuredWidth
    }

    override fun IntrinsicMeasureScope.maxIntrinsicHeight(
        measurables: List<IntrinsicMeasurable>,
        width: Int
    ): Int {
        // Same measurement as minIntrinsicHeight, so both intrinsic heights always match.
        view.measure(
            view.obtainMeasureSpec(0, width, view.layoutParams!!.width),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        return view.measuredHeight
    }
}
