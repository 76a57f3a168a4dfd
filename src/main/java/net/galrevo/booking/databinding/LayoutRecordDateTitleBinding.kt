package net.galrevo.booking.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import net.galrevo.booking.R

/** View binding of res/layout/layout_record_date_title.xml: the date header over a record row. */
class LayoutRecordDateTitleBinding private constructor(
    @JvmField val dateLayout: FrameLayout,
    @JvmField val dateText: TextView,
) : ViewBinding {
    override fun getRoot(): View = dateLayout

    companion object {
        @JvmStatic
        fun bind(root: View) = LayoutRecordDateTitleBinding(root as FrameLayout, root.findViewById(R.id.tv_record_date))
    }
}
