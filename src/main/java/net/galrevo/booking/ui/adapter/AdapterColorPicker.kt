package net.galrevo.booking.ui.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import model.StoryColor
import net.galrevo.booking.R

/**
 * The story screen's colour swatches (item_color_picker): each row is a circle of its colour, the
 * picked one ringed. A tapped row becomes the only one flagged isDefault.
 */
class AdapterColorPicker : ListAdapter<StoryColor, AdapterColorPicker.ColorViewHolder>(
    object : DiffUtil.ItemCallback<StoryColor>() {
        override fun areItemsTheSame(oldItem: StoryColor, newItem: StoryColor) = oldItem.color == newItem.color
        override fun areContentsTheSame(oldItem: StoryColor, newItem: StoryColor) = oldItem == newItem
    }
) {
    class ColorViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorViewHolder =
        ColorViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_color_picker, parent, false))

    override fun onBindViewHolder(holder: ColorViewHolder, position: Int) {
        val item = getItem(position)
        val density = holder.itemView.resources.displayMetrics.density
        holder.itemView.background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(Color.parseColor(item.color))
            if (item.isDefault) setStroke((3 * density).toInt(), Color.BLACK)
        }
        holder.itemView.isSelected = item.isDefault
        holder.itemView.setOnClickListener {
            val picked = holder.bindingAdapterPosition
            if (picked != RecyclerView.NO_POSITION) {
                submitList(currentList.mapIndexed { index, color -> color.copy(isDefault = index == picked) })
            }
        }
    }
}
