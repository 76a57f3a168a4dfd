package net.galrevo.booking.ui.adapter

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import model.Story
import net.galrevo.booking.databinding.ItemStoryBinding

/**
 * The story view's pages (item_story, filling the pager): each story's text on its background
 * colour. The screen replaces and removes items itself and tells the adapter.
 */
class StoryAdapter : RecyclerView.Adapter<StoryAdapter.StoryViewHolder>() {
    var items: MutableList<Story> = ArrayList()

    class StoryViewHolder(val binding: ItemStoryBinding) : RecyclerView.ViewHolder(binding.root) {
        val defaultBackground = binding.root.background
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoryViewHolder {
        val binding = ItemStoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // ViewPager2 takes only pages that fill it.
        binding.root.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return StoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: StoryViewHolder, position: Int) {
        val story = items[position]
        holder.binding.content.text = story.content
        // A colour the server gives that Color can't read leaves the page's default background.
        val color = story.backgroundColor?.let { runCatching { Color.parseColor(it) }.getOrNull() }
        holder.binding.root.background = if (color != null) ColorDrawable(color) else holder.defaultBackground
    }
}
