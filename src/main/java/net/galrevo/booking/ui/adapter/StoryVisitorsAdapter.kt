package net.galrevo.booking.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import net.galrevo.booking.databinding.ItemStoryVisitorBinding
import stories.StoryVisitor
import androidx.recyclerview.widget.ListAdapter as DiffListAdapter

/** The story visitors sheet's list: one row a visitor, with the name and the phone. */
class StoryVisitorsAdapter :
    DiffListAdapter<StoryVisitor, StoryVisitorsAdapter.VisitorViewHolder>(VisitorDiff) {

    object VisitorDiff : DiffUtil.ItemCallback<StoryVisitor>() {
        override fun areItemsTheSame(oldItem: StoryVisitor, newItem: StoryVisitor) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: StoryVisitor, newItem: StoryVisitor) = oldItem == newItem
    }

    class VisitorViewHolder(val binding: ItemStoryVisitorBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        VisitorViewHolder(ItemStoryVisitorBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: VisitorViewHolder, position: Int) {
        val visitor = getItem(position)
        holder.binding.tvVisitorName.text = visitor.name
        holder.binding.tvVisitorPhone.text = visitor.phone
    }
}
