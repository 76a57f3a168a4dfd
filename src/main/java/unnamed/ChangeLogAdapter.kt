package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import net.galrevo.booking.R

/**
 * Rows of the change log: a header per version title, then a row per message.
 */
class ChangeLogAdapter : ListAdapter<ChangeLogItem, ChangeLogAdapter.Holder>(Diff) {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun getItemViewType(position: Int): Int = if (getItem(position) is ChangeLogTitle) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val layout = if (viewType == 0) R.layout.item_recent_changes_header else R.layout.item_recent_changes
        return Holder(LayoutInflater.from(parent.context).inflate(layout, parent, false) as TextView)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.text.text = when (val item = getItem(position)) {
            is ChangeLogTitle -> item.title
            is ChangeLogItemMsg -> item.message
        }
    }

    private object Diff : DiffUtil.ItemCallback<ChangeLogItem>() {
        override fun areItemsTheSame(oldItem: ChangeLogItem, newItem: ChangeLogItem) = oldItem === newItem
        override fun areContentsTheSame(oldItem: ChangeLogItem, newItem: ChangeLogItem) = oldItem == newItem
    }
}
