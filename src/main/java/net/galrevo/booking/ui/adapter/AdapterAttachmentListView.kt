/*
 * Shows attachment rows in a RecyclerView and lets the user open or delete each row. Each holder
 * keeps a reference to this adapter, which its click lambdas use to reach currentList and
 * itemListener. A delete copies currentList without the tapped row and submits the copy.
 * onCurrentListChanged then rebinds every row and hands the new list to the listener. isInProgress
 * checks currentList for any item whose status is LOADING.
 */
package net.galrevo.booking.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.galrevo.booking.utilModule.AttachmentController
import net.galrevo.booking.utilModule.AttachmentItem
import net.galrevo.booking.utilModule.LocalAttachmentItem
import unnamed.AttachmentDiffCallback
import unnamed.AttachmentItemListener
import unnamed.AttachmentRowBinding
import unnamed.AttachmentViewHolder
import androidx.recyclerview.widget.ListAdapter as DiffListAdapter

class AdapterAttachmentListView(
    val itemListener: AttachmentItemListener? = null
) : DiffListAdapter<AttachmentItem, AttachmentViewHolder>(AttachmentDiffCallback()) {
    val TAG = "AdapterAttachmentListView"

    /**
     * Indicates whether at least one item is still loading/uploading.
     */
    val isInProgress: Boolean
        get() = currentList.any { it.photoStatus == AttachmentController.UploadStatus.LOADING }

    /**
     * Called when the RecyclerView needs a new [AttachmentViewHolder].
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AttachmentViewHolder {
        val binding = AttachmentRowBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        // The holder is given this adapter so that listeners set in onBindViewHolder can submit
        // lists and call itemListener.
        return AttachmentViewHolder(this, binding)
    }

    /**
     * Binds the data at [position] to the given [holder], setting up click listeners
     * and UI state as needed.
     */
    override fun onBindViewHolder(holder: AttachmentViewHolder, position: Int) {
        val data = getItem(position) ?: return
        val adapter = holder.adapter
        val binding = holder.binding
        val iconView = binding.ivAttachmentPhotoIcon
        val deleteView = binding.ivAttachmentPhotoDelete
        iconView.clipToOutline = true

        when (data) {
            is LocalAttachmentItem -> {
                // Local items are bound with their file as well as their status; all other items
                // are bound by status only.
                holder.bind(data.photoStatus, data.photoFile)
                deleteView.setOnClickListener {
                    // The position is read when the click happens, not when the row is bound,
                    // because earlier removals shift rows.
                    val pos = holder.bindingAdapterPosition
                    // NO_POSITION means the holder no longer maps to an adapter row, so the click
                    // is ignored.
                    if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
                    // The item is fetched before removal; the listener is told its old index.
                    val item = adapter.getItem(pos)
                    val mutableList = adapter.currentList.toMutableList()
                    mutableList.removeAt(pos)
                    // The listener gets the index the item had before removal. For example,
                    // tapping row 2 of 5 submits 4 items and reports 2.
                    adapter.submitList(mutableList)
                    if (item != null) adapter.itemListener?.onRemovePhoto(pos)
                }
            }

            else -> {
                holder.bind(data.photoStatus)
                deleteView.setOnClickListener {
                    val pos = holder.bindingAdapterPosition
                    if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
                    val item = adapter.getItem(pos)
                    val mutableList = adapter.currentList.toMutableList()
                    mutableList.removeAt(pos)
                    adapter.submitList(mutableList)
                    if (item != null) adapter.itemListener?.onRemovePhoto(pos)
                }
            }
        }

        iconView.setOnClickListener {
            adapter.itemListener?.onItemClick(holder.bindingAdapterPosition, data, iconView)
        }
    }

    /**
     * Called whenever the dataset changes; notifies listener with the full list.
     */
    override fun onCurrentListChanged(
        previousList: MutableList<AttachmentItem>,
        currentList: MutableList<AttachmentItem>
    ) {
        super.onCurrentListChanged(previousList, currentList)
        // Every row is rebound after a diff, so the icon click lambdas capture the current item.
        // With 4 items, rows 0 to 3 are rebound.
        notifyItemRangeChanged(0, currentList.size)
        // The listener is called after every submit, including ones caused by deletes in this
        // adapter.
        itemListener?.onItemsChanged(currentList)
    }
}
