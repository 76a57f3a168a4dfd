/*
 * Displays attachment tiles in a three-column grid whose list starts as a single EmptyAttachment
 * placeholder. The layout is inflated into this view and the adapter attached during construction.
 * removeAtIndex, updateItemAt and setStatus each copy the adapter's current list, edit the copy
 * and submit it back, ignoring out-of-range indexes. After a removal, or an update to a DONE item,
 * a placeholder is appended when fewer than three items remain and none is present.
 * getInProgressItem reports the first local item still loading.
 */
package net.galrevo.booking.ui.view.customView

import androidx.viewbinding.ViewBindings
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import net.galrevo.booking.R
import net.galrevo.booking.ui.adapter.AdapterAttachmentListView
import net.galrevo.booking.utilModule.AttachmentController
import net.galrevo.booking.utilModule.AttachmentItem
import net.galrevo.booking.utilModule.EmptyAttachment
import net.galrevo.booking.utilModule.LocalAttachmentItem

import unnamed.AttachmentListAdapterListener
import unnamed.AttachmentListBinding
import unnamed.AttachmentListViewListener

class AttachmentListView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    /**
     * Held only for callers through setListener and getListener.
     */
    private var listener: AttachmentListViewListener? = null
    /**
     * Lazy, but forced in init, so inflation happens during construction.
     */
    private val binding: AttachmentListBinding by lazy {
        createBinding(context, this)
    }

    private val initialList = listOf<AttachmentItem>(EmptyAttachment())
    /**
     * Once a list reaches this size, no placeholder is appended.
     */
    private val MAX_ITEMS_COUNT = 3
    private val adapter by lazy {
        createAdapter(this)
    }

    val TAG = "AttachmentListView"

    init {
        binding.recyclerView.layoutManager = GridLayoutManager(context, 3)
        binding.recyclerView.adapter = adapter
        adapter.submitList(initialList)
    }

    /**
     * Example: [A, B, C] minus index 1 gives [A, C]; size 2 is under 3 and no placeholder exists,
     * so it becomes [A, C, Empty]. Removing index 0 from [A, Empty] leaves [Empty] with nothing
     * added.
     */
    fun removeAtIndex(index: Int) {
        val oldItems = adapter.currentList.toMutableList()
        if (index !in oldItems.indices) return

        oldItems.removeAt(index)
        if (oldItems.size < MAX_ITEMS_COUNT && (oldItems.isEmpty() || oldItems.none { it is EmptyAttachment })) {
            oldItems.add(EmptyAttachment())
        }

        adapter.submitList(oldItems)
    }

    /**
     * A placeholder is added only when the new item is DONE. Example: [A, Empty] with a DONE item
     * B at index 1 becomes [A, B], then [A, B, Empty]; the same update on [A, B, Empty] at index 2
     * gives [A, B, C] with no addition.
     */
    fun updateItemAt(index: Int, newItem: AttachmentItem) {
        val oldItems = adapter.currentList.toMutableList()
        if (index !in oldItems.indices) return

        oldItems[index] = newItem

        if (newItem.photoStatus == AttachmentController.UploadStatus.DONE && oldItems.size < MAX_ITEMS_COUNT) {
            if (oldItems.isEmpty() || oldItems.none { it is EmptyAttachment }) {
                oldItems.add(EmptyAttachment())
            }
        }

        adapter.submitList(oldItems)
    }

    fun setStatus(index: Int, status: AttachmentController.UploadStatus) {
        val oldItems = adapter.currentList.toMutableList()
        if (index !in oldItems.indices) return

        val currentItem = oldItems[index]
        // LocalAttachmentItem keeps its other fields through copy, and EmptyAttachment is rebuilt
        // with the status; any other AttachmentItem type throws.
        val newItem = when (currentItem) {
            is LocalAttachmentItem -> currentItem.copy(photoStatus = status)
            is EmptyAttachment -> EmptyAttachment(status)
            else -> throw NoWhenBranchMatchedException()
        }

        oldItems[index] = newItem
        adapter.submitList(oldItems)
    }

    fun setListener(listener: AttachmentListViewListener) {
        this.listener = listener
    }

    fun getListener(): AttachmentListViewListener? = listener

    /**
     * When nothing is loading the result is (0, null), so callers must test the second value,
     * because index 0 is also a valid hit.
     */
    fun getInProgressItem(): Pair<Int, AttachmentItem?> {
        val oldItems = adapter.currentList
        for ((key, value) in oldItems.withIndex()) {
            if (value.photoStatus == AttachmentController.UploadStatus.LOADING && value is LocalAttachmentItem) {
                return Pair(key, value)
            }
        }
        return Pair(0, null)
    }


    companion object {
        /**
         * Inflates without attaching, adds the root to this view, then requires the R.id.rv
         * RecyclerView, throwing a NullPointerException that names the missing resource.
         */
        private fun createBinding(
            context: Context,
            view: AttachmentListView,
        ): AttachmentListBinding {
            val root =
                LayoutInflater.from(context)
                    .inflate(R.layout.layout_attachment_list_view, view, false)
            view.addView(root)
            val id = ViewBindings.findChildViewById(root, R.id.rv) as RecyclerView?
            if (id == null) {
                val missingId = root.getResources().getResourceName(R.id.rv)
                throw NullPointerException("Missing required view with ID: $missingId")
            }
            return AttachmentListBinding(id)
        }

        private fun createAdapter(
            view: AttachmentListView,
        ): AdapterAttachmentListView {
            // The adapter's listener wraps this view, so adapter events can reach it.
            return AdapterAttachmentListView(AttachmentListAdapterListener(view))
        }
    }
}
