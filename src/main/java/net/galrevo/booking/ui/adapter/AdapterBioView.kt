package net.galrevo.booking.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import unnamed.BioItem
import unnamed.BioItemListener
import unnamed.BioViewHolder
import unnamed.formatDate
import unnamed.parseIsoDateTime
import unnamed.ModelBioViewItemBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter as DiffListAdapter

/**
 * Lists bio entries as text plus a creation date. Rows have no click handling.
 */
class AdapterBioView(
    itemListener: BioItemListener? = null
) : DiffListAdapter<BioItem, BioViewHolder>(object : DiffUtil.ItemCallback<BioItem>() {
    override fun areItemsTheSame(oldItem: BioItem, newItem: BioItem) = oldItem == newItem
    override fun areContentsTheSame(oldItem: BioItem, newItem: BioItem) = oldItem == newItem
}) {

    // Not set from the constructor parameter; stays null.
    private var itemListener: BioItemListener? = null

    private val TAG = "AdapterBioView"

    /**
     * Creates and binds a new ViewHolder for a single bio item.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BioViewHolder {
        // Inflate model_bio_view_item.xml
        val binding = ModelBioViewItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return BioViewHolder(binding)
    }

    /**
     * Binds data at [position] to the given ViewHolder.
     * No listeners are needed since the item is not clickable.
     */
    override fun onBindViewHolder(holder: BioViewHolder, position: Int) {
        val item = getItem(position) ?: return
        holder.binding.apply {
            tvText.text = item.text
            // createdAt is parsed as an ISO date-time, then shown as a formatted date.
            tvDate.text = item.createdAt.parseIsoDateTime().formatDate()
        }
    }

    /**
     * Called whenever the data set changes in the ListAdapter.
     * Forces a full rebind to refresh the displayed data.
     */
    override fun onCurrentListChanged(
        previousList: MutableList<BioItem>,
        currentList: MutableList<BioItem>
    ) {
        super.onCurrentListChanged(previousList, currentList)
        // Rebinds all rows after each change, including rows the diff left unchanged.
        notifyItemRangeChanged(0, currentList.size)
    }
}
