package net.galrevo.booking.ui.view.dialog

import android.widget.TextView
import net.galrevo.booking.R
import unnamed.ResourceBinder
import unnamed.BinderViewHolder

/**
 * One line of the recent-changes dialog (DialogRecentChanges): a version's title (kind 1) or one
 * of its changes (kind 0).
 */
class RecentChangeItem(
    val text: String,
    val kind: Int,
) : ResourceBinder {
    override fun getResourceId(): Int =
        if (kind == 1) R.layout.item_recent_changes_header else R.layout.item_recent_changes

    override fun bindToHolder(holder: BinderViewHolder, listener: Any?) {
        (holder.itemView as TextView).text = text
    }
}
