package unnamed

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import androidx.compose.ui.graphics.toArgb
import net.galrevo.booking.cheque.domain.model.ChequeStatus
import net.galrevo.booking.cheque.list.presentation.mapper.toChequeStatusUi
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.visible

// A null view does nothing and a null status hides the view. When z is set, SPENT is shown
// as PENDING.
fun applyChequeStatus(context: Context, view: TextView?, status: ChequeStatus?, z: Boolean) {
    if (view == null) return
    val effectiveStatus = if (z && status == ChequeStatus.SPENT) ChequeStatus.PENDING else status
    if (effectiveStatus == null) {
        view.gone()
        return
    }
    val statusUi = effectiveStatus.toChequeStatusUi()
    val colorRes = statusUi.color.toArgb()

    view.visible()
    view.text = statusUi.title
    view.setTextColor(colorRes)

    // mutate() keeps the stroke change on this view's background and off other views that
    // share the same drawable state.
    val bgDrawable = view.background.mutate()
    val gradientDrawable = bgDrawable as? GradientDrawable
    // 1dp is converted to pixels and truncated, so density 2.75 gives a 2px stroke.
    val strokeWidth = android.util.TypedValue.applyDimension(
        android.util.TypedValue.COMPLEX_UNIT_DIP,
        1.0f,
        context.resources.displayMetrics
    ).toInt()
    // A background that is not a GradientDrawable gets no stroke; text and color are still
    // applied.
    gradientDrawable?.setStroke(strokeWidth, colorRes)
}
