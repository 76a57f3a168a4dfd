/*
 * A generic base holder whose root is the LayoutHolder's contentLayout. bind forwards the item,
 * the selected position and that same binding to the subclass's bindToView.
 */
package net.galrevo.booking.ui.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import unnamed.LayoutHolder

abstract class ItemViewHolder<T>(private val binding: LayoutHolder) :
    RecyclerView.ViewHolder(binding.contentLayout) {
    val context: Context = binding.contentLayout.context

    fun bind(item: T, selectedPosition: Int) {
        bindToView(item, selectedPosition, binding)
    }

    abstract fun bindToView(item: T, selectedPosition: Int, binding: LayoutHolder)
}
