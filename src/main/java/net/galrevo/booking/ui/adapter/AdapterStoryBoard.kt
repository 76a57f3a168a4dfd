/*
 * Shows stories as colored text tiles whose frame stroke marks each story as read or unread,
 * through a ListAdapter diffed by story id and equals. Clicks and list edits go out through the
 * optional StoryItemListener's nullable function properties. removeItem and updateStoryVisit both
 * copy currentList, change the copy, submit it and then notify the listener. Each list change also
 * rebinds all current rows through onCurrentListChanged.
 */
package net.galrevo.booking.ui.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import net.galrevo.booking.R
import net.galrevo.booking.databinding.ItemStoryBinding
import net.galrevo.booking.entities.Story
import net.galrevo.booking.utilModule.general.setColor
import net.galrevo.booking.utilModule.general.toForegroundColor

class AdapterStoryBoard(private val itemListener: StoryItemListener? = null) : ListAdapter<Story, StoryViewHolder>(
        DIFF_UTIL_CALLBACK
    ) {
        private val TAG = "AdapterStoryBoard"

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoryViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(R.layout.item_story, parent, false)
            val binding = ItemStoryBinding.bind(view)
            return StoryViewHolder(this, binding)
        }

        override fun onBindViewHolder(holder: StoryViewHolder, position: Int) {
            val item: Story = getItem(position) ?: return
            val context = holder.itemView.context
            holder.binding.apply {
                content.text = item.title
                // The text color is derived from the story's color string. The same string is
                // parsed with Color.parseColor for the tile background, which throws
                // IllegalArgumentException on a string it cannot parse.
                val textColor = item.color.toForegroundColor()
                content.setTextColor(textColor)

                val backgroundDrawable = ContextCompat
                    .getDrawable(context, R.drawable.bg_story_text)
                    .apply {
                        setColor(Color.parseColor(item.color))
                    }

                content.background = backgroundDrawable
                //set frame color
                val strokeColorRes = if (item.isRead) {
                    R.color.neutral_200
                } else {
                    R.color.primary_700
                }
                val strokeWidthDp = 2f
                // 2dp is converted to pixels with the display density and then truncated. At
                // density 3.0 this gives 6px, and at 2.625 it gives 5.25, truncated to 5px.
                val strokeWidthPx = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    strokeWidthDp,
                    frame.context.resources.displayMetrics
                ).toInt()
                val drawable = frame.background
                // The stroke is set only when the frame's background is a GradientDrawable; any
                // other background is left unchanged.
                if (drawable is GradientDrawable) {
                    drawable.setStroke(
                        strokeWidthPx,
                        ContextCompat.getColor(frame.context, strokeColorRes)
                    )
                }

                root.setOnClickListener {
                    // The position is read at click time and can be RecyclerView.NO_POSITION (-1)
                    // if the row is no longer bound. A null listener or a null onStoryClicked
                    // makes the click do nothing.
                    holder.adapter.itemListener?.onStoryClicked?.invoke(item, holder.bindingAdapterPosition)
                }
            }
        }

        override fun onCurrentListChanged(previousList: List<Story>, currentList: List<Story>) {
            super.onCurrentListChanged(previousList, currentList)
            // After the diff is applied, every row from 0 to size-1 is marked changed, so all rows
            // rebind even if the diff found no change.
            notifyItemRangeChanged(0, currentList.size)
        }

        /**
         * story is an id, and every item with that id is removed. The listener receives the same
         * list that was just submitted.
         */
        fun removeItem(story: String) {
            val currentList = currentList.toMutableList()
            // Remove the item from the list
            currentList.removeIf { it.id == story }
            // Submit the new list
            submitList(currentList)
            itemListener?.onStoryRemoved?.invoke(currentList)
        }

        fun updateStoryVisit(storyId: String) {
            val publicItems = currentList.toMutableList()

            // Update the changed value
            if (publicItems.firstOrNull { it.id == storyId }?.isRead != false) return
            // markVisited changes the Story object itself. toMutableList copies only the
            // references, so the old list sees the change too. The listener is then given
            // this.currentList rather than the copy.
            publicItems.firstOrNull { it.id == storyId }?.markVisited()
            submitList(publicItems)
            itemListener?.onStoryListModified?.invoke(this.currentList)
        }

        companion object {
            private val DIFF_UTIL_CALLBACK = object : DiffUtil.ItemCallback<Story>() {
                override fun areItemsTheSame(
                    oldItem: Story,
                    newItem: Story
                ): Boolean {
                    // Stories are identified by id.
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(
                    oldItem: Story,
                    newItem: Story
                ): Boolean {
                    // Contents compare with Story's equals.
                    return oldItem.equals(newItem)
                }
            }
        }
    }
