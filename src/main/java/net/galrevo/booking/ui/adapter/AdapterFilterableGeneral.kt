package net.galrevo.booking.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import net.galrevo.booking.R
import unnamed.LayoutHolder
import androidx.recyclerview.widget.ListAdapter as DiffListAdapter

/**
 * List adapter for the list selectors: setData keeps the full list and the selected position,
 * filter narrows the shown rows with filterItems.
 */
abstract class AdapterFilterableGeneral(diffCallback: DiffUtil.ItemCallback<Any>) :
    DiffListAdapter<Any, ItemViewHolder<Any>>(diffCallback) {
    private var originList = listOf<Any>()
    private var selectedPosition = -1

    abstract fun filterItems(target: Any, query: CharSequence): Boolean

    abstract fun provideViewHolder(layoutHolder: LayoutHolder): ItemViewHolder<Any>

    fun setData(list: MutableList<Any?>?, selectedPosition: Int) {
        originList = list.orEmpty().filterNotNull()
        this.selectedPosition = selectedPosition
        submitList(originList)
    }

    fun filter(query: String) {
        submitList(if (query.isEmpty()) originList else originList.filter { filterItems(it, query) })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<Any> {
        val layout = LayoutInflater.from(parent.context)
            .inflate(R.layout.model_jobs_item, parent, false) as ConstraintLayout
        return provideViewHolder(LayoutHolder(layout, layout, layout.findViewById(R.id.tv_name)))
    }

    override fun onBindViewHolder(holder: ItemViewHolder<Any>, position: Int) {
        // The holder compares with its place in the shown (maybe filtered) list.
        val selected = originList.getOrNull(selectedPosition)
        holder.bind(getItem(position), if (selected == null) selectedPosition else currentList.indexOf(selected))
    }
}

/** Rows of data classes (City, Province, JobTitle): the same row when equal. */
class EqualItemsDiffCallback<T : Any> : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem == newItem

    @android.annotation.SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
}
