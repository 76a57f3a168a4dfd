/*
 * Lists tutorials, with one expandable row at a time and an optional embedded video player. The
 * expanded flag on each TutorialItem is the shared state. handleItemClick sets it and records the
 * row in expandedPosition, onBindViewHolder reads it to show the description and turn the arrow,
 * and onCurrentListChanged clears both whenever a new list arrives. Each holder is built with a
 * reference to this adapter.
 */
package net.galrevo.booking.ui.adapter

import android.animation.ObjectAnimator
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import net.galrevo.booking.utilModule.general.setTextHtmlBase
import androidx.recyclerview.widget.DiffUtil
import net.galrevo.booking.compose.components.embeddedVideoPlayer.EmbeddedVideoPlayer
import unnamed.ItemTutorialBinding
import unnamed.TutorialItem
import unnamed.TutorialViewHolder
import androidx.recyclerview.widget.ListAdapter as DiffListAdapter

class AdapterTutorials :
    DiffListAdapter<TutorialItem, TutorialViewHolder>(TutorialDiff) {

    /** Kind 17 of the app's shared diff callback: the same item by id, the same content by equality. */
    object TutorialDiff : DiffUtil.ItemCallback<TutorialItem>() {
        override fun areItemsTheSame(oldItem: TutorialItem, newItem: TutorialItem) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: TutorialItem, newItem: TutorialItem) = oldItem == newItem
    }

    /**
     * -1 means no row is expanded; any other value is the index of the row that handleItemClick
     * last expanded.
     */
    private var expandedPosition = -1 // Keep track of the expanded item
    /**
     * Example: with row 2 expanded, tapping row 5 collapses and redraws row 2, then expands row 5
     * and stores 5. Tapping row 5 again flips it back to collapsed and resets the index to -1.
     * Only the affected rows are notified.
     */
    fun handleItemClick(position: Int) {
        // Toggle expanded state
        if (expandedPosition == position) {
            // Tapping on the currently expanded item
            val item = getItem(position)
            val newExpandedState = !item.expanded
            item.expanded = newExpandedState

            // If we're collapsing the item, reset expandedPosition
            if (!newExpandedState) {
                expandedPosition = -1
            }
            notifyItemChanged(position)
        } else {
            // Collapse previously expanded item if exists
            if (expandedPosition != -1 && expandedPosition < currentList.size) {
                val prevItem = getItem(expandedPosition)
                prevItem.expanded = false
                notifyItemChanged(expandedPosition)
            }

            val item = getItem(position)
            item.expanded = true
            expandedPosition = position
            notifyItemChanged(position)
        }
    }

    override fun onBindViewHolder(holder: TutorialViewHolder, position: Int) {
        val item = getItem(position) ?: return

        with(holder.binding) {

            tvTitle.setTextHtmlBase(item.title)
            tvDescription.setTextHtmlBase(item.description)

            layoutDescription.visibility = if (item.expanded) View.VISIBLE else View.GONE

            val arrowRotation = if (item.expanded) 180f else 0f
            val previousRotation = holder.binding.ivArrow.rotation
            holder.binding.ivArrow.rotation = arrowRotation

            // The delayed transition on the row root animates the layout changes from this bind,
            // such as the description appearing or disappearing.
            holder.binding.root.let { constraintLayout ->
                TransitionManager.beginDelayedTransition(constraintLayout, AutoTransition())
            }

            val isExpanded = item.expanded
            // This animation overrides the rotation set above, and the 300 ms spin only plays
            // when the arrow's previous rotation differs from the new state.
            val startRotation = if (isExpanded) 0f else 180f
            val endRotation = if (isExpanded) 180f else 0f

            if (previousRotation != arrowRotation) {
                ObjectAnimator.ofFloat(
                    holder.binding.ivArrow,
                    "rotation",
                    startRotation,
                    endRotation
                ).apply {
                    duration = 300
                    start()
                }
            }

            val hasVideo = item.videoUrl.isNotBlank()

            if (hasVideo) {

                videoPlayerCompose.visibility = View.VISIBLE

                // The composition is disposed when the hosting view tree's lifecycle is destroyed,
                // not when the view detaches, so it survives the row scrolling out and back in.
                videoPlayerCompose.setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                )

                // Each bind replaces the content, so a recycled row shows the current item's
                // videoUrl.
                videoPlayerCompose.setContent {

                    EmbeddedVideoPlayer(
                        videoUrl = item.videoUrl,
                    )

                }

            } else {
                videoPlayerCompose.visibility = View.GONE
                // Releases any player composed for a previous item bound to this recycled row.
                videoPlayerCompose.disposeComposition()
            }

        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TutorialViewHolder {

        val binding = ItemTutorialBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return TutorialViewHolder(this, binding)
    }

    // Reset the expanded state whenever the list changes
    override fun onCurrentListChanged(
        previousList: MutableList<TutorialItem>,
        currentList: MutableList<TutorialItem>
    ) {
        super.onCurrentListChanged(previousList, currentList)
        expandedPosition = -1
        currentList.forEach { it.expanded = false }
        // Redraws every row of the new list so the cleared flags show as collapsed.
        notifyItemRangeChanged(0, currentList.size)
    }
}
